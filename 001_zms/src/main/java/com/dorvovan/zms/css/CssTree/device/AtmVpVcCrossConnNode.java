/*
 * Reuses the VC cross connect's fields, execute and updateAttrs, and changes only the node name
 * and the kind of handle and data built under the parent device.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.ATMVpVcCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMVpVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

public class AtmVpVcCrossConnNode extends AtmCrossConnNode
{
	public static final String  NODE_NAME = "AtmVpVcCrossConnNode";

	protected AtmVpVcCrossConnNode()
	{}

	public String getNodeName()
	{
		return (NODE_NAME);
	}

    public CSEntityData createData()
    {
		// The same device handle and group id rules as the parent class apply; only the handle and
		// data types differ.
		DeviceHandle dh = (DeviceHandle) parent.data.getHandle();
		ATMVpVcCrossConnHandle handle = new ATMVpVcCrossConnHandle();
		handle.setGroupId(dh.getGroupId().getCurrentValue());
		handle.setParentHandle(dh);
    	data = new CSATMVpVcCrossConnData(handle);
    	data.createAllAttributes();
    	return (data);
    }

}
