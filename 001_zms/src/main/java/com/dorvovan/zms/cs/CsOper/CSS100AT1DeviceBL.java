/*
 * Another variant of the family device logic that differs only in its identifier string.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSS100AT1DeviceBL extends CSS100ADeviceBL {

	protected String getSysObjectID() {
		return ".1.3.6.1.4.1.5504.1.4.1.1";
	}	
}
