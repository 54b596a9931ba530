// Stand-in for the WorkManager Configuration (used only by unreachable code).
package work;

public class WorkConfig {
    public String processName;
}
