// Stand-in for okio Timeout/AsyncTimeout (used only by unreachable code).
package w6;

public class x_2 {
    // enter
    public void h() {
    }

    // exitAndThrowIfTimedOut
    public void l() {
    }
}
