package com.jalroren.go.utils;

public class NumbersUtil {

    /**
     * True for null, NaN or either infinity. False for every finite value.
     */
    public static boolean isFloatingPointsOrNull(Double input) {
         // Java floating point types (float, double) use IEEE 754.
         // Writing x/0 is permitted and gives infinity (which is also float/double).
        return (input == null) ? true : (input.isNaN() | input.isInfinite());
    }

}
