// Stand-in for the Google Mobile Ads service registry (used only by unreachable code).
package core;

public class AdServices {
    public static final AdServices instance = new AdServices();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static class ErrorReporter {
        public void reportException(String where, Throwable throwable) {
        }
    }
}
