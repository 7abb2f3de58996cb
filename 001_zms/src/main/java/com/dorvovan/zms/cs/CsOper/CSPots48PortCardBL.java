/*
 * Names Pots_Physical as the single port type this card lists.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSPots48PortCardBL extends CSPotsCardBL {

	protected String[] getPortList() {
		String arr[] = { "Pots_Physical" };
		return arr;
	}
}
