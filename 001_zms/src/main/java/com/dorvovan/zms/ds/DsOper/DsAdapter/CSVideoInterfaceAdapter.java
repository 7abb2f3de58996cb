/*
 * Adapter for video interface entities whose handle id is copied from the parent IP logical
 * interface's logical id, not taken from the stored key.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;

/**************************************************************
 *
 * Adapter for VideoInterface object
 *
 *************************************************************/
public class CSVideoInterfaceAdapter extends CSEntityAdapter
{

	public CSVideoInterfaceAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName(
				"VideoInterface"));
	}

	public CSVideoInterfaceAdapter(String objectName) throws Exception
	{
		super(objectName);
	}
	
	protected void setHandleAttrs(BaseHandle handle, long key) {
		// The parent handle must be an IpLogicalHandle, or this cast throws ClassCastException.
		IpLogicalHandle logicalHandle = 
			(IpLogicalHandle)((EntityHandle)handle).getParentHandle();

		// logicalId is needed for the handle
		((EntityHandle)handle).setHandleId(
				logicalHandle.getLogicalId().getCurrentValue());
	}
}
