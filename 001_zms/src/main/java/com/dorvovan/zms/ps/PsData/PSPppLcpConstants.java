/*
 * Attribute names held as public static final String constants, with no behaviour. The string on
 * the right is the attribute name, so where a constant's own name reads differently, go by the
 * string.
 */
package com.dorvovan.zms.ps.PsData;

public class PSPppLcpConstants {

	public final static String PHY_INDEX        = "phyIndex";
	public final static String BAD_ADDR         = "badAddrs";
	public final static String BAD_STRL         = "badCtrls";
	public final static String PKT_TOO_LONG     = "pktTooLongs";
	public final static String BAD_FCS          = "badFCS";
	public final static String LOCAL_MRU        = "localMRU";
	public final static String REMOT_MRU        = "remoteMRU";
	/**
	 * These names and the four below come in direction pairs, l2p/p2l and l2r/r2l; keep both
	 * halves of a pair when adding or renaming one.
	 */
	public final static String L2P_ACCM         = "l2pACCM";
	public final static String P2L_ACCM         = "p2lACCM";
	
	public final static String L2R_ACCM         = "l2rProtoComp";
	public final static String R2L_ACCM         = "r2lProtoComp";
	public final static String L2R_ACC_COMP     = "l2rACCComp";
	public final static String R2L_ACC_COMP     = "r2lACCComp";
	
	public final static String TX_FCS_SIZE      = "txFCSSize";
	public final static String RX_FCS_SIZE      = "rxFCSSize";
	public final static String QUALITY          = "quality";
	public final static String IN_FOOD_OCTS     = "inGoodOctets";
	public final static String LOCAL_PERIOD     = "localPeriod";
	public final static String REMOTE_RECIOD    = "remotePeriod";
	public final static String OUT_LQR          = "outLQRs";
	public final static String IN_LQR           = "inLQRs";
	public final static String LAST_RECV_LQR_PKT= "lastRecvLqrPkt";
	
}
