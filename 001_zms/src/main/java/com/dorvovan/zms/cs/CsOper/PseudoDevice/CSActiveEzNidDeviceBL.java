/*
 * Overrides the parent's sysObjectID lookup with one fixed OID string.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

public class CSActiveEzNidDeviceBL extends CSPseudoDeviceBL {

	
	protected String getSysObjectID() {
		return ".1.3.6.1.4.1.5504.1.2.9.1.3"; // Active EZ NID sysObjectID
	}
}
