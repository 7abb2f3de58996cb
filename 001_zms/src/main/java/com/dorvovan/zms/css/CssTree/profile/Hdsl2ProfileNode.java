/*
 * Tree node for an HDSL2 configuration profile under a DSL physical node; createData builds its
 * handle from the parent's group id and handle, and this class does not override updateAttrs.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.DSLPhysicalHandle;
import com.dorvovan.zms.common.handles.Hdsl2ConfigProfileHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSHdsl2ConfigProfileData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class Hdsl2ProfileNode extends DSLProfileNode {
	public static final String NODE_NAME = "Hdsl2ProfileNode";

	protected Hdsl2ProfileNode() {
	}

	public String getNodeName() { return NODE_NAME; }

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	public CSEntityData createData() {
		// The cast fails unless the parent's data already exists and holds a DSLPhysicalHandle.
		DSLPhysicalHandle phyHandle = (DSLPhysicalHandle)parent.data.getHandle();
		Hdsl2ConfigProfileHandle handle = new Hdsl2ConfigProfileHandle();
		handle.setGroupId(phyHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(phyHandle);

		data = new CSHdsl2ConfigProfileData(handle);
        data.createAllAttributes();
		return data;
	}
}
