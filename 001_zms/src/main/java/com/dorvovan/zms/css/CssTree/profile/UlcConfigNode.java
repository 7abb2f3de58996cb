/*
 * Represents a ULC configuration entry whose data is anchored to the device handle two levels up
 * the tree, not to its direct parent. createData builds the handle and the data object.
 * updateAttrs then pushes the node's shelf, slot and port into that object, so it must be called
 * after createData.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.UlcConfigHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSUlcConfigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class UlcConfigNode extends TreeNode
{
	public static final String NODE_NAME = "UlcConfigNode";
	
	public int shelf = 0;
	public int slot = 0;
	public int port = 0;
	
	protected UlcConfigNode()
	{
		super();
	}

	public String getNodeName()
	{
		return NODE_NAME;
	}
	
	public void execute(NodeAction action) throws CSSException
	{
		action.execute(this);
	}

	public CSEntityData createData()
	{
	    // This skips the direct parent, so the grandparent's data must already be built and its
	    // handle must be a DeviceHandle.
	    DeviceHandle devHandle = (DeviceHandle) (parent.parent.data.getHandle());

		UlcConfigHandle handle = new UlcConfigHandle();
	
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);	
						
	    data = new CSUlcConfigData(handle);
	    data.createAllAttributes();
		
	    return data;	
	}
	
	public void updateAttrs()
	{
		CSUlcConfigData profile = (CSUlcConfigData) data;
		
		// The node's port field is stored as the profile's port index. For example, port 3 becomes
		// port index 3.
		profile.setPortIndex(port);
		profile.setSlot(slot);
		profile.setShelf(shelf);		
	}
	

}
