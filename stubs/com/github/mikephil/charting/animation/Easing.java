// Stand-in for MPAndroidChart's Easing: not served by any registry here; only the members this app calls.
package com.github.mikephil.charting.animation;

public class Easing {

    public interface EasingFunction {
        float ease(float t);
    }

    // Quadratic ease in, then ease out, for t in [0, 1].
    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float ease(float t) {
            return t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);
        }
    };
}
