// Stand-in for the WorkManager Result.retry() (used only by unreachable code).
package workers;

public class RetryResult {
}
