package app.util;

/**
 * Holds the views of one list row; callers cast each field back to its view type.
 */
public final class ValueHolder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
