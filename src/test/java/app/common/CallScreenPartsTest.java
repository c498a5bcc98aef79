/*
 * Checks CallTimer.formatElapsed on the time between startTime and endTime, with and without an
 * hours field.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CallScreenPartsTest {
    @Test
    public void timerShowsMinutesAndSecondsThenHours() {
        CallTimer timer = new CallTimer();
        timer.startTime = 1_000_000L;
        timer.endTime = timer.startTime + 125_000L;
        // 125,000 ms is 2 min 5 s, shown as minutes and seconds only.
        assertEquals("02:05", timer.formatElapsed());
        timer.endTime = timer.startTime + 3_725_000L;
        // 3,725,000 ms is 1 h 2 min 5 s, so an hours field is added in front.
        assertEquals("01:02:05", timer.formatElapsed());
    }
}
