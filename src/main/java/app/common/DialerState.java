/*
 * Holds static dialer state: an AppUtils built with arguments 16 and 0, a recent-calls offset, a
 * contacts-changed flag, a start time, the last number (initially empty), an int table and two
 * date formats.
 */
package app.common;

import app.util.AppUtils;

import java.text.SimpleDateFormat;

public abstract class DialerState
{
    public static final AppUtils appUtils;
    public static int recentCallsOffset;
    public static boolean contactsChanged;
    public static long startTime;
    public static String lastNumber;
    public static final int[] encodedKeys;
    public static final SimpleDateFormat numericDateFormat;
    public static final SimpleDateFormat shortDateFormat;

    static
    {
        appUtils = new AppUtils(16, 0);
        lastNumber = "";
        encodedKeys = new int[]{-858575057, -859695013, -870746414, -872249135, -872376409, -872384149, -868708804,
                -865558728, -856327168, -857322983};
        // SimpleDateFormat is not thread-safe, so these shared formats need use from one thread at
        // a time.
        numericDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        shortDateFormat = new SimpleDateFormat("dd MMM yyyy");
    }
}
