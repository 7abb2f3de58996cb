/*
 * Represents an ISDN BRI physical node under a card, with at most one ISDN alarm profile child.
 * Its data handle is built from the card's handle and group id. execute acts on this node before
 * the alarm profile.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.IsdnBriPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIsdnBriPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.profile.IsdnAlarmProfileNode;

public class IsdnBriPhyNode extends PhyNode {

	public static final String NODE_NAME = "IsdnBriPhyNode";
	public String getNodeName () {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
		// The alarm profile is optional; when none was added, only this node receives the action.
		if (alarm != null) alarm.execute(action);
	}

	public void addChild(IsdnAlarmProfileNode node) {
		node.setParent(this);
		// Replaces any earlier alarm profile, since only one is held.
		alarm = node;
	}

	public IsdnAlarmProfileNode getAlarmProfile() {
		return alarm;
	}

	public final CSEntityData createData() {
		// The parent's data must already exist with a CardHandle, since the handle is cast and its
		// group id is read.
		CardHandle cardHandle = (CardHandle)parent.data.getHandle();
		IsdnBriPhysicalHandle handle = new IsdnBriPhysicalHandle();
		handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(cardHandle);
		data = new CSIsdnBriPhysicalData(handle);
		data.createAllAttributes();
		return data;
	}
	
	public IsdnAlarmProfileNode alarm = null;
}
