// Stand-in for the fragment library's animation info (package-private there): a() completes its
// special effect once the animation is cancelled.
package androidx.fragment.app;

public interface g_2 {
    void a();
}
