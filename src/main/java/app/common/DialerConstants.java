package app.common;

import com.bumptech.glide.manager.e_2;

/**
 * Holds the ZERO constant; loading the class also constructs an e_2 with arguments 15 and 0.
 */
public abstract class DialerConstants
{
    public static final int ZERO;

    static
    {
        ZERO = 0;
        new e_2(15, 0);
    }
}
