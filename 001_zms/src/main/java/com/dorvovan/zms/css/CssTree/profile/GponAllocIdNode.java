/*
 * Tree node for a GPON alloc-id profile under a GPON port physical node. createData builds the
 * profile handle from allocIdIndex and the port's group id. updateAttrs then records the OLT
 * logical interface lgId and that logical node's instance key, taken from the card node four
 * parents up.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.GponAllocIdProfileHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponAllocIdProfileData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.card.CardNode;
import com.dorvovan.zms.css.CssTree.common.TreeNode;
import com.dorvovan.zms.css.CssTree.logical.LgNode;

public class GponAllocIdNode extends TreeNode {
	public static final String NODE_NAME = "GponAllocIdNode";

	public int lgId = 0;
	public int shelf = 0;
	public int slot = 0;
	public int port = 0;
	public int allocIdOnuId = 0;
	/**
	 * Becomes the handle id; unlike the fields above it has no explicit initializer, so it stays 0
	 * until set.
	 */
	public int allocIdIndex;

	protected GponAllocIdNode() {
		;
	}

	public String getNodeName() { return NODE_NAME; }

	public void execute(NodeAction action) throws CSSException {
		 action.execute(this);
	}

	public CSEntityData createData() {
		
		GponPortPhysicalHandle gponPortH = (GponPortPhysicalHandle) parent.data.getHandle();
		GponAllocIdProfileHandle handle = new GponAllocIdProfileHandle();
		handle.setHandleId(allocIdIndex);
		handle.setGroupId(gponPortH.getGroupId().getCurrentValue());
		handle.setParentHandle(gponPortH);
		data = new CSGponAllocIdProfileData(handle);
		data.createAllAttributes();
		
		return data;
	}
	
    public void updateAttrs() {
        // Save the OLT logical interface id and its instance key, taken from
        // the card four levels up the tree

        LgNode lg;
		// Needs four parent levels with a CardNode at the top, and getLgNode must find lgId, since
		// lg.data is read next.
		lg = ((CardNode)parent.parent.parent.parent).getLgNode(lgId);

		long lgKey = lg.data.getInstanceKey().getCurrentValue();
		CSGponAllocIdProfileData alloc = (CSGponAllocIdProfileData)data;
        alloc.setOltLgId(lgId);
        alloc.setOltLgKey(lgKey);
    }
    
}
