/*
 * Converts between decibels and raw values as 20·log10(raw/29952), so 0 dB gives 29952; dbToRaw
 * truncates.
 */
package com.dorvovan.zms.cz.framework.utils;

public class
CZFWPwrScaleConversion
{
    public static int
    dbToRaw(double pwrscale)
    {
        double rawValue = Math.pow(10.0, pwrscale / 20.0) * 29952.0;

        return((int)rawValue);
    }

    public static double
    rawToDb(double pwrscale)
    {
        return Math.log(pwrscale/29952.0)/Math.log(10.0)*20.0;
    }

}
