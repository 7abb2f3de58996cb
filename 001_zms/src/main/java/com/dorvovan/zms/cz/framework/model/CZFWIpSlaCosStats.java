package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosStatsData;

/**
 * CZFWIpSlaCosStats represents a framework object which is
 * an instance of an IP SLACosStats Object.
 */
public class CZFWIpSlaCosStats extends CZFWInstance
{
	/**
	 * Constructor
	 */
	public CZFWIpSlaCosStats()
	{
		super();
	}

	/**
	 * Constructor
	 */
	public CZFWIpSlaCosStats(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	/** 
     * Returns the createName of this row. 
     */
	public String createName()
	{
		CSIpSlaCosStatsData datum = (CSIpSlaCosStatsData) getData();

		// Assumes a name is present; a null name field throws here, unlike in CZFWIpSlaCosMap.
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
