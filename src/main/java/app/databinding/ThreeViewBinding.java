package app.databinding;

/**
 * The views of a screen or row, with the kind of its owner: the main screen (its bottom bar and
 * pager), kind 15 the loading row (its progress bar) and kind 16 the quick response row (its delete
 * icon and text).
 */
public final class ThreeViewBinding {
    public final Object root;
    public final Object first;
    public final Object second;
    public final int kind;

    public ThreeViewBinding(Object root, Object first, Object second, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
