/*
 * Tree node for a remote software upgrade entity. It is named from the entity's name value and
 * draws no graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

public class CZFWRemoteSwUpgrade extends CZFWInstance
{
	public CZFWRemoteSwUpgrade()
	{
	}

	public CZFWRemoteSwUpgrade(BaseData entity, CZFWBaseObject parent)
	{
		super(entity, parent);
	}

	public String createName()
	{
		// The data must be a CSEntityData, or the cast fails.
		return ((CSEntityData) getData()).getName().getCurrentValueAsString();
	}

	// this node has no graphics
	protected void initGraphics(){
	}
}
