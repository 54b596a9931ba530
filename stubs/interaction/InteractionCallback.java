// Stand-in for a library callback interface (marker; used only by unreachable code).
package interaction;

public interface InteractionCallback {
}
