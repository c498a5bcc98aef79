// Stand-in for the fragment library's animation info (package-private there): completeSpecialEffect()
// completes its special effect once the animation is cancelled.
package androidx.fragment.app;

public interface AnimationInfo {
    void completeSpecialEffect();
}
