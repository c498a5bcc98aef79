// Stand-in for constraintlayout-core's simple object pool (package-private there): room for at most
// `size` objects, with the kind of its owner.
package o;

public final class f_2 {
    public final Object[] a;
    public final int b;

    public f_2(int size, int kind) {
        this.a = new Object[size];
        this.b = kind;
    }
}
