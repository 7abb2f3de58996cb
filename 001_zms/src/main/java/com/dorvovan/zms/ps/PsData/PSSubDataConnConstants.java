/*
 * Names four status and address keys as string constants; the value of OPER_STATUS carries an ipIf
 * prefix that its constant name lacks.
 */
package com.dorvovan.zms.ps.PsData;

public class PSSubDataConnConstants {
    public static final String OPER_STATUS = "ipIfOperStatus";

    public static final String IPADDR_IN_USE = "ipAddrInUse";

    public static final String CUR_IPADDR = "curIpAddr";

    public static final String STATS_STATUS = "statsStatus";

}
