package androidx.appcompat.app;

/**
 * The views of a screen or row, with the kind of its owner: the main screen (its bottom bar and
 * pager), kind 15 the loading row (its progress bar) and kind 16 the quick response row (its delete
 * icon and text).
 */
public final class d_2 {
    public final Object c;
    public final Object d;
    public final Object e;
    public final int a;

    public d_2(Object c, Object d, Object e, int a) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.a = a;
    }
}
