package com.dorvovan.zms.cs.CsOper;

/**
 * Uses the behaviour of CSBLOper unchanged.
 */
public class CSIpDhcpClientResourceBL extends CSBLOper
{
	// nothing special
}
