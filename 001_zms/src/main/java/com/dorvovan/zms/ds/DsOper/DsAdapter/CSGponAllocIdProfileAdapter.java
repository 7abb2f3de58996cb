package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSGponAllocIdProfileData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;

/**
 * CSGponAllocIdProfileAdapter
 * 
 */
public class CSGponAllocIdProfileAdapter extends CSEntityAdapter 
{
	/**
	 * CSGponAllocIdProfileAdapter constructor
	 * 
	 * @throws Exception
	 * 
	 */
	public CSGponAllocIdProfileAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("GponAllocIdProfile"));
	}

	/**
	 * @param objectName - the name of the object
	 * 
	 * @throws Exception
	 */
	public CSGponAllocIdProfileAdapter(String objectName) throws Exception
	{
		super(objectName);
	}

	/**
	 * Override for a Gpon Port parent
	 * 
	 * @see BaseAdapter#setAutoGenObjAttrs(BaseData, BaseData, int)
	 */
	protected void setAutoGenObjAttrs (BaseData data, 
									  BaseData parentData,
									  int id)
	{			
		//to set the onu id and port id
		int portId = ((CSGponPortPhysicalData)parentData).getHandle().getHandleId();
		// The parent must be a GPON port physical, otherwise ClassCastException. The profile's
		// handle id and port id both become the parent's handle id, and the ONU id is copied from
		// it.
		int onuId = ((CSGponPortPhysicalData)parentData).getOnuId().getCurrentValue();
		((CSGponAllocIdProfileData)data).setOnuId(onuId);
		data.getHandle().setHandleId(portId);
		((CSGponAllocIdProfileData)data).setGponPortId(portId);
	}
}
