/*
 * Checks only the end points of DampedInterpolator: 0 maps to 0 and 1 maps to 1, each within 1e-6.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DampedInterpolatorTest {
    @Test
    public void startsAtZeroAndSettlesAtOne() {
        DampedInterpolator interpolator = new DampedInterpolator();
        assertEquals(0f, interpolator.getInterpolation(0f), 1e-6f);
        assertEquals(1f, interpolator.getInterpolation(1f), 1e-6f);
    }
}
