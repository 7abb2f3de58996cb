/*
 * Ethernet card logic with a single Ethernet physical port type. Its ATM cross-connect deletion
 * step does nothing.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;

import java.util.Vector;

public class CSEtherCardBL extends CSCardBL
{

	protected String[] getPortList()
	{
		String[] list = {"Ether_Physical"};
		return list;
	}

	protected void deleteAtmCCs(Vector phyList) throws ZMSException
	{
		// nothing to do for Ether Cards

	}
}
