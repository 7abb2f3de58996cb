package com.dorvovan.zms.cs.CsOper;

/**
 * Raptor 719, 719a
 */
public class CSRaptor719DeviceBL extends CSRaptorDeviceBL
{
	public CSRaptor719DeviceBL( String deviceSubType)
	{
		this.deviceSubType = deviceSubType;
	
	}

	
	/**
	 * Return the sysObjectID so proper redirection can be performed.
	 */
	protected String getSysObjectID()
	{
		String retSysObjectID = null;
		
		// A null subtype falls back to the 719a value. Any other string gets the second value.
		if( deviceSubType == null
				||
			deviceSubType.equals( "Raptor719a_Device"))
		{
			retSysObjectID = ".1.3.6.1.4.1.5504.1.6.6";
		}
		else
		{
			retSysObjectID = ".1.3.6.1.4.1.5504.1.6.7";
		}
		
		return( retSysObjectID);
	}

}
