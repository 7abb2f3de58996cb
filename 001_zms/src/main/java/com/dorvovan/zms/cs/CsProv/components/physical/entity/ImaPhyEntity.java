/*
 * Physical entity for a port belonging to an IMA group. It finds the group lazily by matching this
 * port's handle id against the group's `Physical_Id_1` under the port's parent handle. It caches
 * the resulting `ImaGroupEntity` with this entity's parent.
 */
package com.dorvovan.zms.cs.CsProv.components.physical.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSImaGroupData;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ima.entity.ImaGroupEntity;

public class ImaPhyEntity extends PhyEntity 
{
	/**
	 * Cache for `getImaGroup`; null until a matching group is found.
	 */
	ImaGroupEntity imaGroup = null;
	
	protected ImaPhyEntity()
	{
	    super();
	}
	
	
	public ImaPhyEntity(TransactionOper oper, CSImaPhysicalGroupData data)
	{
		super(oper, data);		
	}

	public CSImaPhysicalGroupData getImaPhyData()
	{
		return (CSImaPhysicalGroupData)data;
	}
	
	/**
	 * Only the first matching group is used. When no group matches, nothing is cached and the next
	 * call queries again.
	 */
	public ImaGroupEntity  getImaGroup()
	{
		if (imaGroup == null)
		{
			BaseFilter filter = new BaseFilter("ImaGroup");
			filter.setQueryElement("Physical_Id_1", data.getEntityHandle().getHandleId() + "");
			BaseData[] list = listFromDB(data.getEntityHandle().getParentHandle(), filter);
			if (list != null && list.length > 0)
			{
				imaGroup = new ImaGroupEntity(transOper, (CSImaGroupData) list[0]);
				imaGroup.setParent(getParent());
			}
 		}
		
		return imaGroup;
	}

}
