/*
 * Gives the TDM card logic a port list of only T1 physical ports.
 */
package com.dorvovan.zms.cs.CsOper;

public class CST1Tdm64PortCardBL extends CSTdmCardBL{
	
	protected String[] getPortList() {
        String[] names = { "T1_Physical"};
        return names;
	}	
	
}
