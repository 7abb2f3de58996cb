package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.cs.CsData.CSIpRoutingDomainData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;

/**
 * CZFWIpRoutingDomain represents a framework object which is
 * an instance of an IP Routing Domain Object.
 */
public class CZFWIpRoutingDomain extends CZFWInstance
{
	/**
	 * Constructor
	 */
	public CZFWIpRoutingDomain()
	{
		super();
	}

	/**
	 * Constructor
	 */
	public CZFWIpRoutingDomain(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	/**
	 * The row label is the routing domain name only; the handle is cast but not used.
	 */
	public String createName()
	{
		CSIpRoutingDomainData datum = 
		    (CSIpRoutingDomainData) getData();

		// The cast throws if the handle is not an IpRoutingDomainHandle.
		IpRoutingDomainHandle handle = 
		    (IpRoutingDomainHandle) datum.getHandle();
		      
		return datum.getName().getCurrentValueAsString();
	}

    /**
     * Routing domains have no statistics view.
     */
    public boolean areStatsApplicable()
    {
        return false;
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

    /**
     * Brings up the statistics dialog
     *
     * @param	inContext	The context
     * @return				The dialog
     */
    public CZFWBaseDialog popupStatisticsDlg(CZFWContext inContext)
    {
        // Returns null because there is no statistics dialog, matching areStatsApplicable
        // returning false.
        return null;
    }
    
    /**
     * Routing domains cannot be deleted.
     */
    public boolean isDeleteApplicable()
	{
		return false;
	}

	/** No icons to set */
	protected void initGraphics()
	{
	}

}
