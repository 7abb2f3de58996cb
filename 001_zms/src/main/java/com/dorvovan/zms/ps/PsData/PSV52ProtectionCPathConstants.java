/*
 * Two string keys, one for status and one for its cause.
 */
package com.dorvovan.zms.ps.PsData;

public class PSV52ProtectionCPathConstants {

	
	 public static final String STATUS = "status";
	 public static final String STATUSCAUSE = "statusCause";
}
