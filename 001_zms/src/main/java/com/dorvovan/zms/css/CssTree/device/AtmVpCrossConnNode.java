/*
 * Holds both ends of an ATM VP cross connect, each as an ifIndex, LG id and VPI, plus an index.
 * Its data is built under the parent device's handle, and only the two LG ids are copied into it.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.AtmVpCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
 * Data structure holding information that can be used to setup a ATM VP
 * connection.
 */
public class AtmVpCrossConnNode extends TreeNode
{
	public static final String NODE_NAME = "AtmVpCrossConnNode";

	/**
	 * Fields prefixed hi and low describe the two ends; unlike the VC form there is no VCI.
	 */
	public int                 hiIfIndex;

	public int                 hiLgId    = 0;

	public int                 hiVpi;

	public int                 lowIfIndex;

	public int                 lowLgId   = 0;

	public int                 lowVpi;

	public int                 index;

	protected AtmVpCrossConnNode()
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
		// The parent's data must already exist with a DeviceHandle; the new handle takes its group
		// id and is attached to it as parent.
		DeviceHandle dh = (DeviceHandle) parent.data.getHandle();
		AtmVpCrossConnHandle handle = new AtmVpCrossConnHandle();
		handle.setGroupId(dh.getGroupId().getCurrentValue());
		handle.setParentHandle(dh);
		data = new CSAtmVpCrossConnData(handle);
    	data.createAllAttributes();
    	return (data);
    }

    /**
     * Only the two LG ids reach the data here; the ifIndex, VPI and index fields are left out.
     */
    public final void updateAttrs() {
		((CSAtmVpCrossConnData) data).setLowLgid(lowLgId);
		((CSAtmVpCrossConnData) data).setHiLgid(hiLgId);
    }
}
