// Stand-in for the Google Mobile Ads RequestConfigurationParcel.
package b3;

public class w2_2 {
    public final u2.q configuration;

    public w2_2(u2.q configuration) {
        this.configuration = configuration;
    }
}
