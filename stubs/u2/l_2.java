// Stand-in for the Google Mobile Ads LoadAdError.
package u2;

public class l_2 {
}
