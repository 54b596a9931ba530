// Stand-in for AndroidX ComponentActivity's super.onBackPressed accessor (used only by unreachable code).
package androidx.activity;

public class ComponentActivity {
    public static void superOnBackPressed(ComponentActivity activity) {
    }
}
