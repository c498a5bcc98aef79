package app.fastscroll;

public abstract class FastScrollerAttrs {
    // android:textAppearance and android:textColor, followed by the app's own attributes
    public static final int[] FAST_SCROLLER_ATTRS = {16842804, 16842904, 2130969131, 2130969736};
    /**
     * Shares its first three entries with FAST_SCROLLER_ATTRS. Only the fourth differs.
     */
    public static final int[] FAST_SCROLLER_THUMB_ATTRS = {16842804, 16842904, 2130969131, 2130969724};
}
