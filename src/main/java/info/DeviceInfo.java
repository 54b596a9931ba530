/*
 * A plain mutable record of one device's IP, MAC and host name. Callers read and write the public
 * fields directly.
 */
package info;

public final class DeviceInfo {
    public String ip;
    public String mac;
    public String hostName;

    /**
     * All three fields start as the literal "UnKnown", not null, until assigned.
     */
    public DeviceInfo() {
        this.ip = "UnKnown";
        this.mac = "UnKnown";
        this.hostName = "UnKnown";
    }
}
