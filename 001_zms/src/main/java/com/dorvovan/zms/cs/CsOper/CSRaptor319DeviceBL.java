package com.dorvovan.zms.cs.CsOper;

/**
 * Raptor 319, 319a 
 */
public class CSRaptor319DeviceBL extends CSRaptorDeviceBL
{
	/**
	 * The subtype selects which sysObjectID getSysObjectID returns.
	 */
	public CSRaptor319DeviceBL( String deviceSubType)
	{
		this.deviceSubType = deviceSubType;
	
	}

	/**
	 * Return the sysObjectID so proper redirection can be performed.
	 */
	protected String getSysObjectID()
	{
		String retSysObjectID = null;
		
		// A null subtype falls back to the 319a value. Any other string gets the second value.
		if( deviceSubType == null
				||
			deviceSubType.equals( "Raptor319a_Device"))
		{
			retSysObjectID = ".1.3.6.1.4.1.5504.1.6.4";
		}
		else
		{
			retSysObjectID = ".1.3.6.1.4.1.5504.1.6.5";
		}
		
		return( retSysObjectID);
	}

}
