/*
 * Represents one bridge path under a bridge as a tree node holding its ifIndex, path type, VLAN,
 * SLAN and MAC address. Its hash key joins those five values so the owning bridge can file and
 * find it. createData builds CSBridgePathData tied to the device handle, and updateAttrs then
 * copies the fields into it.
 */
package com.dorvovan.zms.css.CssTree.bridge;

import com.dorvovan.zms.common.handles.BridgePathHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;

public final class BridgePathNode extends TreeNode
{
	public static final String NODE_NAME       = "BridgePathNode";

	public int bridgeIfIndex;
	public int vlanId;
	public int slanId;
	public int pathType;
	public String macAddr;
	
	public BridgePathNode()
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
		return (getHashKey(bridgeIfIndex, pathType, vlanId, macAddr, slanId));
	}
	
	/**
	 * Values are joined with dots in the order ifIndex, type, vId, addr, sId; for example 100, 1,
	 * 200, a null address and 0 give "100.1.200.null.0".
	 */
	public static String getHashKey(int ifIndex, int type, int vId, String addr, int sId)
	{
		return (new StringBuffer().append(ifIndex).append(".")
				.append(type).append(".")
				.append(vId).append(".")
				.append(addr).append(".")
				.append(sId).toString());
	}

	/**
	 * Finds the device by walking up from the parent, so the node must be attached and the
	 * device's data created first.
	 */
	public final CSEntityData createData()
	{
		DeviceNode device = this.getDeviceNode(parent);
		DeviceHandle devHandle = (DeviceHandle)device.data.getEntityHandle();

		BridgePathHandle handle = new BridgePathHandle(devHandle.getGroupId().getCurrentValue(), 0, devHandle);
		CSBridgePathData bPath = new CSBridgePathData(handle);
		bPath.createAllAttributes();

		data = bPath;
		return (data);
	}
	
	/**
	 * Needs createData to have run, because it casts the data field that createData sets.
	 */
	public void updateAttrs(){
		CSBridgePathData bPath = (CSBridgePathData)data;
		bPath.setBridgeIfIndex(bridgeIfIndex);
		bPath.setPathType(pathType);
		bPath.setVlanId(vlanId);
		bPath.setIpOrMacAddr(macAddr);
		bPath.setSlanId(slanId);
	}
}
