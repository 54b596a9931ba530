/*
 * Mutable holder for one speed-test row. Every measurement stays a String, matching the TEXT
 * columns.
 */
package app.model;

/**
 * One row of tbl_SpeedTest, as WifiResultActivity reads it and ResultsAdapter shows it.
 */
public class SpeedTestResult {
    public int id;
    public String dateTime;
    public String download;
    public String networkType;
    public String ping;
    public String upload;
    public String networkName;
    public String hostName;
}
