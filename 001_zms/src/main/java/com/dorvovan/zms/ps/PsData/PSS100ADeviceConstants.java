/*
 * Five attribute-name constants: one fan status, plus a status and a temperature name for each of
 * thermo A and thermo B.
 */
package com.dorvovan.zms.ps.PsData;

public class PSS100ADeviceConstants {

    public final static String FAN_OPER_STATUS           = "fanOperStatus";
    public final static String THERMO_A_OPER_STATUS      = "thermoAOperStatus";
    public final static String THERMO_A_TEMP             = "thermoATemp";
    public final static String THERMO_B_OPER_STATUS      = "thermoBOperStatus";
    public final static String THERMO_B_TEMP             = "thermoBTemp";

}
