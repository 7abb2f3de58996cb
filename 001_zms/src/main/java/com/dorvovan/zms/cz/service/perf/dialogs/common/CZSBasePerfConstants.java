/*
 * Report-type names are read from the "baseperfdialog" resource bundle when this class
 * initializes. They are display strings that also serve as combo items and as keys of the
 * supported-type table, and DEFAULT_REPORT_TYPE reads the same key as Current.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common;

import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZSBasePerfConstants {
    public static final String  CURRENT_REPORT_TYPE_STR = getString("CurrentReportType");
    public static final String  INTERVAL_REPORT_TYPE_STR = getString("IntervalReportType");
    public static final String  TOTAL_REPORT_TYPE_STR = getString("TotalReportType");
    public static final String  PREVIOUS_REPORT_TYPE_STR = getString("PreviousReportType");
    public static final String  CURRENT_DAY_REPORT_TYPE_STR = getString("CurrentDayReportType");
    public static final String  PREVIOUS_DAY_REPORT_TYPE_STR = getString("PreviousDayReportType");
    public static final String  DEFAULT_REPORT_TYPE = getString("CurrentReportType");

    /**
     * The default polling interval, which is also the minimum that valid() enforces for most
     * cards; the interval default of 1 is the lowest allowed value.
     */
    public static final int     DEFAULT_POLLING_INTERVAL = 5;
    public static final int     DEFAULT_INTERVAL = 1;

    public static final int     TEXT_FIELD_LENGTH = 10;

    private static String getString(String key) {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.perf.", "properties.baseperfdialog", key);
    }
}
