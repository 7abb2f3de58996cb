/*
 * Represents an ATM traffic container under a device. It builds its data from the parent device's
 * handle and group id, and writes its index into that data.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.ATMTrafficContainerHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMTrafficContainerData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class AtmTrafContainerNode extends TreeNode
{
	public static final String NODE_NAME = "AtmTrafContainerNode";

	/**
	 * Copied into the data as the container index by updateAttrs.
	 */
	public int                 index     = 0;

	protected AtmTrafContainerNode()
	{}

	public String getNodeName()
	{
		return (NODE_NAME);
	}

	public void execute(NodeAction action) throws CSSException
	{
		action.execute(this);
	}

	public final CSEntityData createData()
	{
		// The parent must have data with a DeviceHandle, so the device's data has to be created
		// before this node's.
		DeviceHandle dh = (DeviceHandle) parent.data.getHandle();
		ATMTrafficContainerHandle handle = new ATMTrafficContainerHandle();
		handle.setGroupId(dh.getGroupId().getCurrentValue());
		handle.setParentHandle(dh);
    	data= new CSATMTrafficContainerData(handle);
    	data.createAllAttributes();
    	return (data);
	}
    
    public final void updateAttrs() {
    	((CSATMTrafficContainerData) data).setOltTrafficContainerIndex(index);
    }
}
