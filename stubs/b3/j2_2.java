// Stand-in for the Google Mobile Ads initialisation listener binder.
package b3;

public class j2_2 {
    public final k2_2 owner;

    public j2_2(k2_2 owner) {
        this.owner = owner;
    }
}
