package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This is a class that does the unit
 * conversions for units used in the frame work.
 *
 */
public class CZFWUnitConversion
{


    /** conversion factor inner class for calculating conversions
     */
    private static class ConversionFactor
    {
        /** factor for getting converted values
         */
       double factor [][] = new double [NUM_UNITS][NUM_UNITS];

        /** constructor for this class.
         */
        ConversionFactor ()
        {

            // The factor table defaults to 0, which isComparableUnits reads as "not convertible",
            // so any new unit pair needs a non-zero entry in both directions.
            for (int i=0; i<NUM_UNITS; i++)
                factor[i][i] = 1;
            // Feet per meter; the reverse entry is meters per foot, so a round trip comes back to
            // the value only approximately.
            factor[METER][FOOT] = 3.28084;
            factor[FOOT][METER] = 0.3048;
        }

        /** gives the conversion factor used to convert from the fromUnit to the toUnit
         *
         *@param fromUnit - the unit to convert from
         *@param toUnit - the unit to convert to
         *@return the conversion factor
         */
        public double getFactor (int fromUnit, int toUnit)
        {
            return factor[fromUnit][toUnit];
        }

    }



/////////////////////////////////////////////////////////////
// Class
// members
/////////////////////////////////////////////////////////////



    /////
//
//
// Unit Types
//
//
    /////

    /** defines the number
     * of different units that are
     * supported in this class
     */
    private static final int NUM_UNITS = 2;


    /** constant used to identify a unit of length
     * units are short distances
     */
    public static final int METER = 0;


    /** constant used to define a unit of length
     * units are short distances
     */
    public static final int FOOT = 1;

    /** used to calculate unit conversion factors
     */
    private static ConversionFactor cFactor = new ConversionFactor();

/////////////////////////////////////////////////////////////
// Public
// Methods
/////////////////////////////////////////////////////////////


    /** converts the value from its fromUnit to the toUnit
     *@param fromUnit - the units to convert from
     *@param toUnit - the units to convert to
     *@param value - the value to convert
     *@return the newly converted value or null if an erroneous conversion is requested
     */
    public static Number convert(int fromUnit, int toUnit, Number value)
    {
        //catch errors here
        if ((fromUnit >= NUM_UNITS) || (toUnit >= NUM_UNITS ) || (!isComparableUnits(fromUnit, toUnit)))
        {
            // Negative unit codes are not caught here and would index outside the factor table.
            CZFWLog.level1Trace("CZFWUnitConversion.convert : " + "The units specified are not comaprable");
            return null;
        }

        // Number types other than Double, Integer, Float, Long and Short give null.
        Number newValue=null;

        //convert all values to a double for calculating
        //this way all the conversions stay valid.
        Double newDoubleValue = new Double(value.doubleValue() * getConversionFactor(fromUnit, toUnit));

        //convert the new value back to its original value.
        if (value instanceof Double)
            newValue =  newDoubleValue;

        if (value instanceof Integer)
        {
            // Integer and Short results are rounded to the nearest value, ties to even; 10 m
            // becomes 32.8084 ft and then 33.
            Double roundedDouble = new Double(Math.rint(newDoubleValue.doubleValue()));
            newValue =  new Integer(roundedDouble.intValue());
        }

        if (value instanceof Float)
            newValue =  new Float(newDoubleValue.floatValue());

        // Long uses Math.round, so half values round up rather than to even.
        if (value instanceof Long)
            newValue =  new Long(Math.round(newDoubleValue.doubleValue()));

        if (value instanceof Short)
        {
            Double roundedDouble = new Double(Math.rint(newDoubleValue.doubleValue()));
            newValue =  new Short(roundedDouble.shortValue());
        }

        return newValue;
    }


    /** this method test if two units can be converted to one another
     *@param firstUnit - the first unit
     *@param secUnit - the second unit
     *@return boolean value saying if the units are comparable
     */
    public static boolean isComparableUnits(int firstUnit, int secUnit)
     {
        boolean retValue = false;

        //check for bad units
        if ( (firstUnit >= NUM_UNITS) || (secUnit >= NUM_UNITS) )
            return retValue;

        if (cFactor.getFactor(firstUnit, secUnit) != 0)
            retValue = true;

        return retValue;
     }

    /** used to get the conversion value
     * for a given from unit and to unit
     *@param fromUnit - the unit to convert from
     *@param toUnit - the unit to convert to
     *@return the conversion factor
     */
    public static double getConversionFactor (int fromUnit, int toUnit)
    {
        double ret = 0;

        //check for bad units
        if ((fromUnit >= NUM_UNITS) || (toUnit >= NUM_UNITS ))
            return ret;

        ret = cFactor.getFactor(fromUnit, toUnit);

        return ret;
    }


    /** formats time ticks (hundredths of a second) as [days] hh:mm:ss.hundredths
     */
    public static String convertTimeTicks(long value)
    {
        int days, hh, mm, ss;

        // 8640000 hundredths are one day, 360000 one hour and 6000 one minute; 2149542011 gives
        // 248 days 18:57:0.11.
        days = (int)(value / (8640000));
        value -= (days * 8640000L);
        hh = (int)(value / 360000);
        value -= (hh*360000L);
        mm = (int)(value / 6000);
        // The minute subtraction is done in int arithmetic; this is safe because by now value is
        // below 360000.
        value -= mm*6000;
        ss=(int)(value / 100);
        value -= ss*100;

        StringBuffer ret = new StringBuffer();

        if (days > 0)
        {
            ret.append(days).append(" ");
            ret.append(CZRResBundle.getString("properties.framework", "days"));
            ret.append(" ");
        }
        // Fields are not zero padded, so 5 seconds shows as ":5" and 7 hundredths as ".7".
        ret.append(hh).append(":").append(mm).append(":").append(ss);
        ret.append(".").append(value);

        return ret.toString();
    }

    /** formats the date that lies value milliseconds before currentDate
     */
    public static String convertTimeTicksToDate(long value, Date currentDate)
    {

        long dateInMil = currentDate.getTime();
        // Here value is taken as milliseconds, unlike the hundredths that convertTimeTicks uses.
        long dateStarted = dateInMil - value;

        Date resetDate = new Date(dateStarted);

        // The pattern follows the default locale, for example "Mon, Jan 5, 2004".
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, yyyy");

        return dateFormat.format(resetDate);

    }

    /**
     * @param args the command line arguments
     */
    public static void main (String[] args)
    {
        System.out.println("The date is (248 day(s) 18:57:0.11): " + convertTimeTicks(2149542011L));
        System.out.println("The date is (457 day(s) 2:57:0.11): " + convertTimeTicks(3949542011L));
        System.out.println("The far off date is 7949542011L: " + convertTimeTicks(7949542011L));
    }
}
