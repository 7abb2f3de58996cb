/*
 * Six attribute-name string constants, two naming versions and the rest naming status, quality,
 * progress and power, with no logic.
 */
package com.dorvovan.zms.ps.PsData;

public class PSShdslConfigProfileConstants {
    public final static String DSP_VERSION               = "dspVersion";
    public final static String FIRMWARE_VERSION          = "firmwareVersion";
    public final static String FIX_BIT_STATUS            = "fixBitStatus";
    public final static String SIGNAL_QUALITY            = "signalQuality";
    public final static String START_PROGRESS            = "startProgress";
    public final static String TRANSMIT_POWER            = "transmitPower";
}
