package app.util;

/**
 * Two values held together, with the kind of their owner: kind 10 the context and folder name of
 * a disk cache, kind 20 the root and text view of a message row.
 */
public final class PairHolder {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
