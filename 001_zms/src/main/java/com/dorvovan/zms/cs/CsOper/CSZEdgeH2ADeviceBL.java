package com.dorvovan.zms.cs.CsOper;

/**
 * Class Name: CSZEdgeH2ADeviceBL
 *
 * --------------
 *
 * Implements getSysObjectID() used in the sysObjectID verification
 * performed in CSDeviceBL
 *
 *
 */
public class CSZEdgeH2ADeviceBL extends CSZEdgeDeviceBL {
	/**
	 * Used by the sysObjectID verification inherited from CSZEdgeDeviceBL.
	 */
	protected String getSysObjectID() {
		return ".1.3.6.1.4.1.5504.1.2.1.1";
	}
}
