// Stand-in for the WorkManager Result (used only by unreachable code).
package workers;

public class SuccessResult {
}
