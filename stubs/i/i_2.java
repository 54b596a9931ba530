// Stand-in for the Google Mobile Ads AdRequest.Builder.
package i;

public class i_2 {
    public i_2(int kind) {
    }
}
