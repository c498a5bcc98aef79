package app.common;

import app.util.AppUtils;

/**
 * Holds the ZERO constant; loading the class also constructs an AppUtils with arguments 15 and 0.
 */
public abstract class DialerConstants
{
    public static final int ZERO;

    static
    {
        ZERO = 0;
        new AppUtils(15, 0);
    }
}
