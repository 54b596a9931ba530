// Stand-in for a merged library helper under an Activity Result name (constructed only by unreachable code).
package androidx.activity.result;

public class d_2 {
}
