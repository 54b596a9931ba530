// Stand-in for the WorkManager Configuration (used only by unreachable code).
package androidx.work;

public class Configuration {
    public String processName;
}
