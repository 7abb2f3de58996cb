/*
 * Models one access list entry node in the Config service, labelled with the entry's IP address as
 * a string from CSAccessListEntryData. initGraphics is left empty, so no graphics delegate is set.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAccessListEntryData;

/**
 * An access list entry instance.
 * 
 */
public class CZFWAccessListEntry extends CZFWInstance
{
	/**
	 * Constructor.
	 */
	public CZFWAccessListEntry()
	{
	}

	public CZFWAccessListEntry(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	public String createName()
	{
		CSAccessListEntryData data = (CSAccessListEntryData) getData();
		return data.getAccessListIPAddress().getCurrentValueAsString();
	}

	public String getServiceType()
	{
		return "Config";
	}

	protected void initGraphics()
	{
	}
}
