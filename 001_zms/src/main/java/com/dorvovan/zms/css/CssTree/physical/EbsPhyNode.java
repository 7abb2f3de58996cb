/*
 * Represents an EBS port as a physical node with at most one EbsProfileNode child. createData
 * builds its physical record under the parent card's handle and group id, and execute visits this
 * node and then the profile, if there is one, with the same action.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EbsPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEbsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.profile.EbsProfileNode;

public class EbsPhyNode extends PhyNode {

	public static final String NODE_NAME = "EbsPhyNode";

	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
		if (cfg != null) {
			cfg.execute(action);
		}
	}

	/**
	 * Throws NumberFormatException if dorvovanVaIfCfgImpedance is missing or not numeric.
	 */
	public int getEbsInterfaceType() {
		String value = (String) attrs.get("dorvovanVaIfCfgImpedance");
		return Integer.parseInt(value);
	}

	public final CSEntityData createData() {
		CardHandle cardHandle = (CardHandle) parent.data.getHandle();
		EbsPhysicalHandle daHandle = new EbsPhysicalHandle();
		daHandle.setGroupId(cardHandle.getGroupId().getCurrentValue());
		daHandle.setParentHandle(cardHandle);
		data = new CSEbsPhysicalData(daHandle);
		data.createAllAttributes();
		return data;
	}

	/**
	 * Only one profile is held; a later call replaces it, so execute reaches only the last profile
	 * added.
	 */
	public void addChild(EbsProfileNode node) {
		node.setParent(this);
		cfg = node;
	}

	/**
	 * Stays null until addChild runs, and execute skips it while it is null.
	 */
	private EbsProfileNode cfg = null;

}
