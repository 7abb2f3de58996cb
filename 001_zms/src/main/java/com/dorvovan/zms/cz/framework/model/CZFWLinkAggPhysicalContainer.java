/*
 * Physical bond group container narrowed to link aggregation. validate accepts only data that
 * TypeUtils.isLinkAgg recognizes, and the group is labelled from the "LinkAggGroups" bundle entry.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWLinkAggPhysicalContainer extends CZFWBondGroupPhyContainer {
	/**
	 * @param parent
	 */
	public CZFWLinkAggPhysicalContainer(CZFWBaseObject parent)
	{
		// "LinkAgg_Physical" is the type key given to the CZFWBondGroupPhyContainer constructor.
		super("LinkAgg_Physical", parent);
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBondGroupPhyContainer#validate(com.dorvovan.zms.common.basics.BaseData)
	 */
	public boolean validate(BaseData data)
	{
		if (TypeUtils.isLinkAgg(data))
		{
			return true;
		}
		
		// Data that is not link aggregation, by TypeUtils.isLinkAgg, is rejected.
		return false;
	}
    
    public String createName()
    {
        return CZRResBundle.getString(
                "properties.framework",
                "LinkAggGroups");
    }
}
