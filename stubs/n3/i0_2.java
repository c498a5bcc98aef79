// Stand-in for a library type that ActionModeCallbackWrapper keeps as its callback in one role;
// nothing calls its members.
package n3;

public interface i0_2 {
}
