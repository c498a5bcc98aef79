// Stand-in for the segmented-control library's selection filter (not served here); its one user,
// SelectionListenerList, decides through its own canSelect, so no member is called through this type.
package listener;

public interface SelectionFilter {
}
