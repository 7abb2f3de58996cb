/*
 * Represents an ATM traffic descriptor under a device. It builds data from the parent device's
 * handle and sets the descriptor index from its own index field.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class AtmTrafDescNode extends TreeNode
{
	public static final String NODE_NAME = "AtmTrafDescNode";

	/**
	 * Becomes the traffic descriptor index in the data when updateAttrs runs.
	 */
	public int                 index     = 0;

	protected AtmTrafDescNode()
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
		// Depends on the parent device's data already existing with a DeviceHandle; its group id
		// is carried over.
		DeviceHandle dh = (DeviceHandle) parent.data.getHandle();
		ATMTrafficDescHandle handle = new ATMTrafficDescHandle();
		handle.setGroupId(dh.getGroupId().getCurrentValue());
		handle.setParentHandle(dh);
    	data = new CSATMTrafficDescData(handle);
    	data.createAllAttributes();
    	return (data);
    }
    
    public final void updateAttrs() {
    	((CSATMTrafficDescData) data).setTrafficDescrIndex(index);
    }
}
