/*
 * Card logic that restricts the port list to T1 ATM physical ports.
 */
package com.dorvovan.zms.cs.CsOper;

public class CST1Atm24PortCardBL extends CSDs1Atm24PortCardBL {
	
	protected String[] getPortList() {	
        String[] names = { "T1ATM_Physical" };
        return names;
	}
}
