/*
 * Tree node for an FXS configuration profile that sits under a POTS physical node: createData
 * builds its data object from the parent's handle, and updateAttrs then copies the inherited
 * ifIndex into that data.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.PotsFxsConfigHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPotsFxsConfigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Fxs Config Profile  
 *
 */
public class FxsCfgNode extends PotsProfileNode {
	public static final String NODE_NAME = "FxsCfgNode";

	protected FxsCfgNode() {
	}

	public String getNodeName() { return NODE_NAME; }

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	public CSEntityData createData() {
		// The parent's data must already exist and hold a PotsPhysicalHandle, or this cast fails.
		PotsPhysicalHandle phyHandle = (PotsPhysicalHandle)parent.data.getHandle();
		PotsFxsConfigHandle handle = new PotsFxsConfigHandle();
		handle.setGroupId(phyHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(phyHandle);

		data = new CSPotsFxsConfigData(handle);
        data.createAllAttributes();
		return data;
	}

    public void updateAttrs() {
        // Relies on createData having run first so that data is a CSPotsFxsConfigData; ifIndex
        // stays 0 unless set.
        CSPotsFxsConfigData profile = (CSPotsFxsConfigData)data;

        profile.setIfIndex(ifIndex);
    }
}
