package com.dorvovan.zms.cs.CsOper;

/**
 * Raptor 723, 723a
 */
public class CSRaptor723DeviceBL extends CSRaptorDeviceBL
{
	public CSRaptor723DeviceBL( String deviceSubType)
	{
		this.deviceSubType = deviceSubType;
	
	}
	/**
	 * Return the sysObjectID so proper redirection can be performed.
	 */
	protected String getSysObjectID()
	{
		String retSysObjectID = null;
		
		// A null subtype falls back to the 723a value. Any other string gets the second value.
		if( deviceSubType == null
				||
			deviceSubType.equals( "Raptor723a_Device"))
		{
			retSysObjectID = ".1.3.6.1.4.1.5504.1.6.8";
		}
		else
		{
			retSysObjectID = ".1.3.6.1.4.1.5504.1.6.9";
		}
		
		return( retSysObjectID);
	}

}
