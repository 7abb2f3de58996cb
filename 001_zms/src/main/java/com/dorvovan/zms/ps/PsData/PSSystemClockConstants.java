/*
 * Names two clock-related keys as compile-time string constants, with no other members.
 */
package com.dorvovan.zms.ps.PsData;

public class PSSystemClockConstants {
    public static final String CLOCK_AVAILABILITY_STATUS = "clockAvailabilityStatus";

    public static final String TRANSMIT_CLOCK_MODE = "transmitClockMode";

}
