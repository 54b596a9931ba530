// Stand-in for the chart library's series renderer (only the fields this app sets).
package b7;

public final class e_2 {
    /** Line colour. */
    public int n = 0xFF0000FF;
    /** Fill points. */
    public boolean o;
    /** Point size. */
    public int q = 2;
    /** Point stroke width. */
    public float r = 1;
    /** Line width. */
    public float s = 1;
    /** Display values. */
    public boolean t;
    /** Values text size. */
    public float v = 10;
}
