/*
 * Adapter for bond group alarm configuration that changes how the query attribute map is built
 * from a handle and its parents.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Hashtable;

public class CSBondGroupAlarmConfigAdapter extends CSEntityAdapter
{
	public CSBondGroupAlarmConfigAdapter()  throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("BondGroupAlarmConfig"));
	}
	
	public CSBondGroupAlarmConfigAdapter(String groupName)  throws Exception
	{
		super(groupName);
	}
	
	@Override
    protected Hashtable makeHandleAttrList(BaseHandle queryHandle)
	{
		Hashtable result = new Hashtable();

		EntityHandle itHandle = (EntityHandle) queryHandle;
		// Walks up the parent chain and stops at null or at a handle typed Root, so the root adds
		// nothing. Each level adds its attributes keyed by attribute name, and a parent with the
		// same name overwrites the value added below it.
		while (itHandle != null && !itHandle.getTypeAsString().equals("Root"))
		{
			//Physical_Id_2 不放入属性列表，group 属性始终放入
			String idAttrName = itHandle.getIdAttrName();
			// Levels whose id attribute is Physical_Id_2 add only their group value.
			if(!idAttrName.equals("Physical_Id_2"))
			{
				result.put(itHandle.getIdAttrName(), String
					.valueOf(itHandle.getHandleId()));
			}

			result.put(itHandle.getGroupAttrName(), String
				.valueOf(itHandle.getGroup()));

			itHandle = itHandle.getParentHandle();
		}

		return result;
    }
}
