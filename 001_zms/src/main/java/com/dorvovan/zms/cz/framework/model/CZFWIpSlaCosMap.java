package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosMapData;

/**
 * CZFWIpSlaCosMap represents a framework object which is
 * an instance of an IP SLACosMap Object.
 */
public class CZFWIpSlaCosMap extends CZFWInstance
{
	/**
	 * Constructor
	 */
	public CZFWIpSlaCosMap()
	{
		super();
	}

	/**
	 * Constructor
	 */
	public CZFWIpSlaCosMap(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	/** 
     * Returns the createName of this row.
     */
	public String createName()
	{
		CSIpSlaCosMapData datum = (CSIpSlaCosMapData) getData();

		// The name field may be null, so there is a fallback label.
		if(datum.getName() != null) {
		    // Returns the name as held by the field.
		    return datum.getName().getCurrentValue();
		} else {
		    // Without a name, the DSCP index labels the row
		    return "DSCP "+Integer.toString(datum.getDscpIndex());
		}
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
