/*
 * Represents a subscriber data connection and, once placed under a subscriber port node, builds
 * its data object from that port's handle. updateAttrs copies the parsed ids into the object, and
 * it relies on createData having set data first.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.common.handles.SubDataConnHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubDataConnData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class SubDataConnNode extends TreeNode
{
	public static final String NODE_NAME = "SubDataConnNode";

	/**
	 * These fields are filled by the factory from the parsed record and are written to the data
	 * object only when updateAttrs runs.
	 */
	public int subId = 0;
	public int lgId = 0;
	public int ifIndex = 0;
	
	protected SubDataConnNode()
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
	    // The parent's data handle must be a SubscriberPortHandle, and the new handle takes its
	    // group id from it.
	    SubscriberPortHandle subHandle = (SubscriberPortHandle) (parent.data.getHandle());
	    SubDataConnHandle handle = new SubDataConnHandle();	
	
		handle.setGroupId(subHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(subHandle);	
						
	    CSSubDataConnData dConn = new CSSubDataConnData(handle);
	    dConn.createAllAttributes();
		data = dConn;

	    return data;
	}
	
	public void updateAttrs()
	{
		// subId becomes the object's id and ifIndex becomes its data interface index. lgId is
		// passed through under its own name.
		CSSubDataConnData dConn = (CSSubDataConnData) data;
		
		dConn.setDataIfIndex(ifIndex);
		dConn.setLgId(lgId);
		dConn.setId(subId);
	}
}
