// Stand-in for a library type that ActionModeCallbackWrapper keeps as its context in one role;
// nothing calls its members.
package n3;

public interface h0_2 {
}
