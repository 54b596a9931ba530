package info;

public final class InfoRecord {
    public String first;
    public String second;
    public String third;

    /**
     * All three fields start as the literal "UnKnown", not null, until assigned.
     */
    public InfoRecord() {
        this.first = "UnKnown";
        this.second = "UnKnown";
        this.third = "UnKnown";
    }
}
