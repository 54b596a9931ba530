// Stand-in for a spinner View (used only by unreachable code).
package spinner;

public class SpinnerView {
    public void invalidate() {
    }
}
