/*
 * Uplink card logic listing E3 unchannelized, Ethernet, RS232 and AAL5 proxy physical types. It
 * accepts only ATM configuration values 9 through 15 inclusive, so 8 or 16 is rejected.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSE3UplinkAtm4PortCardBL extends CSDs3UplinkAtm4PortCardBL
{
	protected String[] getPortList()
	{
		String[] list = {"E3Unchannelized_Physical", "Ether_Physical", "RS232_Physical", "Aal5Proxy_Physical"};
		return list;
	}
	
	@Override
	protected boolean verifyAtmConfigAttrValue(int atmConfig)
	{
		if ((atmConfig != 9) && (atmConfig != 10)
				&& (atmConfig != 11) && (atmConfig != 12)
				&& (atmConfig != 13) && (atmConfig != 14)
				&& (atmConfig != 15))
		{
			return false;
		}

		return true;
	}
	
}
