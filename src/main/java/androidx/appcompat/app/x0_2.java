package androidx.appcompat.app;

/**
 * One value held with the kind of its owner: kind 15 the content info an IME commits, kind 26 the
 * display metrics of the screen.
 */
public final class x0_2 {
    public final int a;
    public final Object c;

    public x0_2(int a, Object c) {
        this.a = a;
        this.c = c;
    }
}
