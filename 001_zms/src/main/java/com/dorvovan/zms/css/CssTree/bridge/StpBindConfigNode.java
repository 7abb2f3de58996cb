/*
 * Represents an STP binding of a line group and an instance under a bridge, keyed by those two
 * ids. createData builds CSStpBindConfigData linked to the device handle, and updateAttrs then
 * writes both ids into it.
 */
package com.dorvovan.zms.css.CssTree.bridge;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.StpBindConfigHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSStpBindConfigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class StpBindConfigNode extends TreeNode
{
	public static final String NODE_NAME       = "StpBindConfigNode";

	public int lineGroupId;
	public int instanceId;
	
	public StpBindConfigNode()
	{
	}
	
	public String getNodeName()
	{
		return (NODE_NAME);
	}
	public void execute(NodeAction action) throws CSSException
	{
		action.execute(this);
	}

	public String getHashKey()
	{
		return (getHashKey(lineGroupId, instanceId));
	}
	
	/**
	 * Joins the two ids with a dot, e.g. 3 and 1 give "3.1".
	 */
	public static String getHashKey(int ifIndex, int instanceId)
	{
		return (new StringBuffer().append(ifIndex).append(".")
				.append(instanceId).toString());
	}

	public final CSEntityData createData()
	{
		// Takes the parent handle of the parent node's entity handle; under a BridgeNode, whose
		// createData links its handle to the device, this is the device handle.
		EntityHandle devHandle = parent.data.getEntityHandle().getParentHandle();
		StpBindConfigHandle handle = new StpBindConfigHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		CSStpBindConfigData bPath = new CSStpBindConfigData(handle);
		bPath.createAllAttributes();

		data = bPath;
		return (data);
	}
	
	public void updateAttrs(){
		CSStpBindConfigData stpBindConfigData = (CSStpBindConfigData)data;
		stpBindConfigData.setLineGroupId(lineGroupId);
		stpBindConfigData.setInstanceId(instanceId);
	}
}
