/*
 * Checks that NumbersUtil.isFloatingPointsOrNull returns true for null, infinity and NaN, and
 * false for a finite amount such as 12.5.
 */
package com.jalroren.go.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NumbersUtilTest {

    @Test
    public void onlyFiniteAmountsAreNumbers() {
        assertTrue(NumbersUtil.isFloatingPointsOrNull(null));
        assertTrue(NumbersUtil.isFloatingPointsOrNull(1.0 / 0));
        assertTrue(NumbersUtil.isFloatingPointsOrNull(0.0 / 0));
        assertFalse(NumbersUtil.isFloatingPointsOrNull(12.5));
    }
}
