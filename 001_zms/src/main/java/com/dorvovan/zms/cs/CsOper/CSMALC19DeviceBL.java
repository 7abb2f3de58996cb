/*
 * Returns one fixed dotted OID string as this device's sysObjectID.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSMALC19DeviceBL extends CSMALCDeviceBL {

	protected String getSysObjectID() {
		return ".1.3.6.1.4.1.5504.1.6.1";
	}		
}
