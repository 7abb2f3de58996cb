/*
 * Four attribute-name string constants, three of them ending in Errs plus ifIndex, with no logic.
 */
package com.dorvovan.zms.ps.PsData;

public class PSRS232AsyncConfigConstants {
    public final static String FRAMING_ERRS   = "framingErrs";
    public final static String IF_INDEX       = "ifIndex";
    public final static String OVERRUN_ERRS   = "overrunErrs";
    public final static String PARITY_ERRS    = "parityErrs";
}
