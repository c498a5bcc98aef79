/*
 * Maps progress t to 1 − cos(frequency·t)·e^(−t/decay), a damped wave that starts at 0 and settles
 * at 1; the constructor replaces the field defaults with decay 0.05 and frequency 5.
 */
package app.common;

import android.view.animation.Interpolator;

public final class DampedInterpolator implements Interpolator
{
    public double decay = 1.0D;
    public double frequency = 10.0D;

    public DampedInterpolator()
    {
        this.decay = 0.05D;
        this.frequency = 5.0D;
    }

    @Override
    public final float getInterpolation(float input)
    {
        return (float)(Math.cos(this.frequency * (double)input)
                * (Math.pow(Math.E, (double)(-input) / this.decay) * -1.0D) + 1.0D);
    }
}
