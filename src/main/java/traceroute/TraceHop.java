/*
 * Plain mutable record of one trace step: the responder's name and address, or "*" for both when
 * nothing answered.
 */
package traceroute;

/**
 * One traceroute hop: who answered at this TTL and how long it took. successful is false when
 * nothing answered in time.
 */
public class TraceHop {
    public boolean successful;
    public String hostName;
    public String ipAddress;
    /**
     * Milliseconds, either parsed from ping's time= or measured around the probe.
     */
    public float elapsedTime;

    public TraceHop(boolean successful, String hostName, String ipAddress, float elapsedTime) {
        this.successful = successful;
        this.hostName = hostName;
        this.ipAddress = ipAddress;
        this.elapsedTime = elapsedTime;
    }
}
