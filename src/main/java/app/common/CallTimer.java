/*
 * Tracks a call's start and end times and formats the elapsed time as a clock string.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class CallTimer
{
    public long startTime;
    public long endTime;
    public boolean running;
    public long offset;

    public final String formatElapsed()
    {
        // formats the current value of the timer
        long elapsed = this.running ?
                System.currentTimeMillis()
                :
                this.endTime;

        String format;
        elapsed = elapsed - this.startTime;
        long seconds = elapsed / 1000;

        // Only durations of an hour or more get an hours field, since any value of at least 3600
        // is also at least 60. Examples: 3725 s gives 01:02:05, 3599 s gives 59:59, 125 s gives
        // 02:05.
        if (seconds >= 60 && seconds >= 3600) {
            Object[] args = new Object[]{seconds / 3600L, seconds % 3600L / 60L, seconds % 3600L % 60L};
            format = String.format("%02d:%02d:%02d", Arrays.copyOf(args, 3));
        } else {
            Object[] args = new Object[]{seconds / 60L, seconds % 60L};
            format = String.format("%02d:%02d", Arrays.copyOf(args, 2));
        }

        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;

    }
}
