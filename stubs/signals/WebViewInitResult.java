// Stand-in for the Google Mobile Ads webview initialisation result (used only by unreachable code).
package signals;

public class WebViewInitResult {
}
