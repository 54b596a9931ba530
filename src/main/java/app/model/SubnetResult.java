/*
 * Holder for one subnet's addressing details. sizeAllocated is a long, unlike the int
 * sizeRequired.
 */
package app.model;

/**
 * One allocated subnet of a VLSM plan, as ResultAdapter shows it.
 */
public class SubnetResult {
    public String name;
    public String network;
    public int mask;
    public String hostsRange;
    public String broadcast;
    public int sizeRequired;
    public long sizeAllocated;
}
