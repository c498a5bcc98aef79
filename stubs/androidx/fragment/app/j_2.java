// Stand-in for the fragment library's operation state that ActionModeCallbackWrapper keeps in its
// animation role (package-private there); nothing calls its members.
package androidx.fragment.app;

public interface j_2 {
}
