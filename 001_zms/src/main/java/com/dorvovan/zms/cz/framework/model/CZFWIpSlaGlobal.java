package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpSlaGlobalData;

/**
 * CZFWIpSlaGlobal represents a framework object which is
 * an instance of an IP SLAGlobal Object.
 */
public class CZFWIpSlaGlobal extends CZFWInstance
{
	/**
	 * Constructor
	 */
	public CZFWIpSlaGlobal()
	{
		super();
	}

	/**
	 * Constructor
	 */
	public CZFWIpSlaGlobal(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	/** 
     * Returns the createName of this row. 
     */
	public String createName()
	{
		CSIpSlaGlobalData datum = (CSIpSlaGlobalData) getData();

		// Assumes the name field is present; a null field throws.
		return datum.getName().getCurrentValue();
	}
    
	
	/**
	 * Returns the service type for this object
	 *
	 * @return	CZFW_SERVICE_FAULT or CZFW_SERVICE_CONFIG
	 *
	 * @see	CZFWInstance
	 */
	public String getServiceType()
	{
		return "Config";
	}

	/** No icons to set */
	protected void initGraphics()
	{
	}

}
