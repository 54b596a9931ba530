// Stand-in for Material BottomSheetBehavior.StateSettlingTracker (used only by unreachable code).
package sheet;

public class BottomSheetSlideHelper {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public void continueSettling(int state) {
    }
}
