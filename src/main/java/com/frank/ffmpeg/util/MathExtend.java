package com.frank.ffmpeg.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathExtend {

    /**
     * Exact division rounded to 10 decimals; a zero divisor is refused.
     */
    public static double div(double v1, double v2) throws IllegalAccessException {
        if (v2 == 0) {
            throw new IllegalAccessException("divisor is zero");
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 10, RoundingMode.HALF_UP).doubleValue();
    }
}
