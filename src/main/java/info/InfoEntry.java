package info;

public final class InfoEntry {
    public String first;
    public String second;
    public String third;

    /**
     * All three fields start as the literal "UnKnown", not null, until assigned.
     */
    public InfoEntry() {
        this.first = "UnKnown";
        this.second = "UnKnown";
        this.third = "UnKnown";
    }
}
