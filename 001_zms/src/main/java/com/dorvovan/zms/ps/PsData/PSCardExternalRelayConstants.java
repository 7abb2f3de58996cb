/*
 * Holds a single varbind key, the plain text state, for the external relay.
 */
package com.dorvovan.zms.ps.PsData;

public class PSCardExternalRelayConstants
{
	public static final String STATE = "state";
}
