/*
 * Registers the T3 F uplink ATM card under its own object type name, inheriting unchanged the
 * generation of four T3, one Ethernet and one RS232 port.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CST3FUplinkAtm4PortCardAdapter extends CST3UplinkAtm4PortCardAdapter
{
	public CST3FUplinkAtm4PortCardAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("T3FUplinkAtm4Port_Card"));
	}
	public CST3FUplinkAtm4PortCardAdapter(String anObjectType) throws Exception
	{
		super(anObjectType);
	}
	

}
