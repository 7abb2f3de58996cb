package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosActionData;

/**
 * CZFWIpSlaCosAction represents a framework object which is
 * an instance of an IP SLACosAction Object.
 */
public class CZFWIpSlaCosAction extends CZFWInstance
{
	/**
	 * Constructor
	 */
	public CZFWIpSlaCosAction()
	{
		super();
	}

	/**
	 * Constructor
	 */
	public CZFWIpSlaCosAction(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	/** 
     * Returns the createName of this row. 
     */
	public String createName()
	{
		CSIpSlaCosActionData datum = (CSIpSlaCosActionData) getData();

		// Uses getCurrentValue rather than getCurrentValueAsString, so the name is returned as the
		// field holds it.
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
