/*
 * Models one access list node in the Config service, labelled by the access list index from
 * CSAccessListData. It sets up no graphics delegate.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAccessListData;

/**
 * An access list instance.
 * 
 */
public class CZFWAccessList extends CZFWInstance
{
	/**
	 * Constructor.
	 */
	public CZFWAccessList()
	{
	}

	public CZFWAccessList(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	public String createName()
	{
		CSAccessListData data = (CSAccessListData) getData();
		return data.getAccessListIndex().getCurrentValueAsString();
	}

	public String getServiceType()
	{
		return "Config";
	}

	protected void initGraphics()
	{
	}
}
