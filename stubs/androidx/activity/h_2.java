// Stand-in for AndroidX ComponentActivity's super.onBackPressed accessor (used only by unreachable code).
package androidx.activity;

public class h_2 {
    public static void q(h_2 activity) {
    }
}
