// Stand-in for a library callback interface (marker; used only by unreachable code).
package signalcore;

public interface SignalCallback {
}
