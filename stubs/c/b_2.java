// Stand-in for the Google Mobile Ads FullScreenContentCallback (only the members this app calls).
package c;

public class b_2 {
    public b_2(int kind) {
    }

    // onAdDismissedFullScreenContent
    public void h() {
    }

    // onAdImpression
    public void i() {
    }

    // onAdShowedFullScreenContent
    public void j() {
    }
}
