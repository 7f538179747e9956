/*
 * Blends two Float animation values linearly through a shared FloatEvaluator, and returns zero for
 * any blended value below 0.1, negatives included.
 */
package app.fab;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public class FloatTypeEvaluator implements TypeEvaluator {

    public FloatEvaluator floatEvaluator;

    public FloatTypeEvaluator(com.google.android.material.floatingactionbutton.d_2 fab) {
        this.floatEvaluator = new FloatEvaluator();
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Float start = (Float) startValue;
        Float end = (Float) endValue;
        // Both values must be Float, or the cast throws. For example, fraction 0.5 from 0 to 0.15
        // gives 0.075, which comes back as 0.
        float result = floatEvaluator.evaluate(fraction, start, end);
        // Values below 0.1 snap to zero
        return result < 0.1f ? 0f : result;
    }
}
