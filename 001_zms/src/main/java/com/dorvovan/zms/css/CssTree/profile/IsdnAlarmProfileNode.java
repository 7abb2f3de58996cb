/*
 * Tree node for an ISDN alarm profile: createData parents its handle on the card handle of the
 * grandparent node, skipping the immediate parent, and updateAttrs writes ifIndex into the created
 * data.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.IsdnAlarmProfileHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIsdnAlarmProfileData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class IsdnAlarmProfileNode extends TreeNode {
	public static final String NODE_NAME = "IsdnAlarmProfileNode";

	public int lgId = 0;
	public int shelf = 0;
	public int slot = 0;
	public int port = 0;
	public int subPort = 0;

	public int ifIndex = 0;

	protected IsdnAlarmProfileNode() {
		;
	}

	public String getNodeName() { return NODE_NAME; }

	public void execute(NodeAction action) throws CSSException {
		 action.execute(this);
	}

	public CSEntityData createData() {
		// Needs two parent levels, with the grandparent's data holding a CardHandle.
		CardHandle cardHandle = (CardHandle) parent.parent.data.getHandle();
		IsdnAlarmProfileHandle handle = new IsdnAlarmProfileHandle();
		handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(cardHandle);
		data = new CSIsdnAlarmProfileData(handle);
		data.createAllAttributes();
		return data;
	}
	
    public void updateAttrs() {
        // Call after createData; ifIndex stays 0 unless it is set before this runs.
        CSIsdnAlarmProfileData profile = (CSIsdnAlarmProfileData)data;
        profile.setIfIndex(ifIndex);
    }
}
