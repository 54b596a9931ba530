// Stand-in for the Google Mobile Ads AdListener (only the members this app calls).
package u2;

public class c_2 {
    // onAdFailedToLoad
    public void b(l_2 error) {
    }
}
