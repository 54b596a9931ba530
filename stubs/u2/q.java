// Stand-in for the Google Mobile Ads RequestConfiguration (-1 means unspecified).
package u2;

public class q {
    public int a = -1;
    public int b = -1;
}
