package app.util;

/**
 * One value held with the kind of its owner: kind 15 the content info an IME commits, kind 26 the
 * display metrics of the screen.
 */
public final class ValueHolder {
    public final int kind;
    public final Object value;

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
