package com.dorvovan.zms.cz.service.perf.utils;

import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfConstants;

import java.text.NumberFormat;

/**
 * This class contains static methods required to perform operations (utilities)
 * related to the performance module.  These methods are utilities that are not
 * tied to a particular data type unlike the BaseData classes.
 *
 */

public class CZSPerfUtils
{

    /**
     * Checks whether a report type is a polling report type (current or total).
     * @param reportType the report type to check.
     * @return true if the report type passed-in is a polling report type (current or
     * total).  Otherwise, return false.  
     */

    public static boolean isAPollingReportType(String reportType)
    {
        // Throws NullPointerException on a null report type; the comparison is case-sensitive.
        return reportType.equals(CZSBasePerfConstants.CURRENT_REPORT_TYPE_STR)
                               || reportType.equals(CZSBasePerfConstants.TOTAL_REPORT_TYPE_STR);
    }

    /**
     *  Converts an ATM cell rate to megabits per second.
     *  @param cellRate ATM cell rate to be converted into Megabits per second.
     *  @return converted megabits per second.
     */

    public static String convertCellsToMegabits(double cellRate)
    {
        double mbps;
        String ft;
        
        // Each ATM cell is 53 bytes of 8 bits, and the result is divided by one million; for
        // example 100000 cells/s * 424 = 42400000 bits/s, which gives 42.4.
        mbps = cellRate*53*8/1000000;

        // The format follows the default locale, so the decimal and grouping separators change
        // with it; 1234.567 gives "1,234.57" in an English locale.
        NumberFormat nf = NumberFormat.getInstance();

       nf.setMaximumFractionDigits(2);

       ft = nf.format(mbps);
       
        return ft;
    }

}
