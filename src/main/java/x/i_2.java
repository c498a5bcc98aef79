package x;

/**
 * Two values held together, with the kind of their owner: kind 10 the context and folder name of
 * a disk cache, kind 20 the root and text view of a message row.
 */
public final class i_2 {
    public final int a;
    public final Object c;
    public final Object d;

    public i_2(int a, Object c, Object d) {
        this.a = a;
        this.c = c;
        this.d = d;
    }
}
