// Stand-in for the Google Mobile Ads AdLoadCallback (only the members this app calls).
package w2;

public class a_2 {
    // onAdFailedToLoad
    public void F(u2.l_2 error) {
    }

    // onAdLoaded
    public void G(Object ad) {
    }
}
