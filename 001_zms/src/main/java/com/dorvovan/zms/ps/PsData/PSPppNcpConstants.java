/*
 * Five attribute-name string constants with no behaviour; two form an l2r/r2l pair and two a
 * remote/local pair.
 */
package com.dorvovan.zms.ps.PsData;

public class PSPppNcpConstants {

	public final static String OPER_STATUS     = "operStatus";
	public final static String L2R_COMP        = "l2rCompProtocol";
	public final static String R2L_COMP        = "r2lCompProtocol";
	public final static String REMOTE_MAC_SLOT_ID  = "remoteMaxSlotID";
	public final static String LOCAL_MAX_SLOT_ID   = "localMaxSlotID";

}
