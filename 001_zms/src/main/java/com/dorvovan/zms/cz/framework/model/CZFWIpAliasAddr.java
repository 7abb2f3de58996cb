package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpAliasAddrData;

/**
 * CZFWIpAliasAddr represents a framework object which is
 * an instance of an IP Alias Address Object.
 */
public class CZFWIpAliasAddr extends CZFWInstance
{
	/**
	 * Constructor
	 */
	public CZFWIpAliasAddr()
	{
		super();
	}

	/**
	 * Constructor
	 */
	public CZFWIpAliasAddr(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	/**
	 * The row label is the current address value as a string, so two aliases with the same address
	 * show the same label.
	 */
	public String createName()
	{
		CSIpAliasAddrData datum = (CSIpAliasAddrData) getData();

		return datum.getAddr().getCurrentValueAsString();
	}

	/**
	 * Alias addresses cannot be modified in place; a change means deleting and adding an entry.
	 */
	public boolean isModifyApplicable()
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

	/** No icons to set */
	protected void initGraphics()
	{
	}

}
