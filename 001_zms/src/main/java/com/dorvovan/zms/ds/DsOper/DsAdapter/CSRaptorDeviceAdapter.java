/*
 * Device adapter with no insert hooks of its own. The no-argument form uses "MALC_Device", and the
 * view and default names are set after super.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSRaptorDeviceAdapter extends CSDeviceAdapter 
{
	public  CSRaptorDeviceAdapter () throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("MALC_Device"));
	}

	public CSRaptorDeviceAdapter(String m_name) throws Exception
	{
		super(m_name);
		m_name = ZMSObjectTypes.convertTypeToName("Raptor_Device");
		viewName = "RAPTOR_DEVICE";
		defaultName = "Raptor Chassis";
	}
	
}
