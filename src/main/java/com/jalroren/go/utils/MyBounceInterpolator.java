package com.jalroren.go.utils;

import android.view.animation.Interpolator;

/**
 * Damped bounce: 1 - e^(-t / amplitude) * cos(frequency * t). A smaller amplitude settles sooner,
 * a higher frequency bounces more often.
 */
public class MyBounceInterpolator implements Interpolator {
    private final double mAmplitude;
    private final double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (1 - Math.exp(-time / mAmplitude) * Math.cos(mFrequency * time));
    }
}
