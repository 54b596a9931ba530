/*
 * A mutable holder for one list row. Only kind is fixed at construction, and the three view slots
 * stay null until a caller assigns them.
 */
package app.util;

/**
 * Holds the views of one list row; callers cast each field back to its view type.
 */
public final class PasswordRowHolder {
    public final int kind;
    public Object passwordText;
    public Object copyButton;
    public Object saveButton;

    public PasswordRowHolder(int kind) {
        this.kind = kind;
    }
}
