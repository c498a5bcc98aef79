package app.util.collect;

/**
 * Throwable that skips stack trace capture.
 */
public final class NoMoreElementsException extends Throwable
{
    /**
     * Extends Throwable directly, so a catch of Exception does not intercept it.
     */
    public NoMoreElementsException()
    {
        super("No further exceptions");
    }

    // Skips capturing the stack trace.
    @Override
    public final Throwable fillInStackTrace()
    {
        return this;
    }
}
