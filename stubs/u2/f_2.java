// Stand-in for the Google Mobile Ads AdRequest.
package u2;

public class f_2 {
    public f_2(i.i_2 builder) {
    }
}
