// Stand-in for the segmented-control library's base controller (not served here).
package base;

public abstract class BaseController {
    /** Set by the control once its views are built. */
    public BaseHolder holder;
}
