// Stand-in for the WorkManager WorkSpec (used only by unreachable code).
package androidx.work.impl.model;

public class WorkSpec {
}
