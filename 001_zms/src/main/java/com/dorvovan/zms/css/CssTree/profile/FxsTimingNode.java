package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Fxs Timing Profile  
 *
 */
public class FxsTimingNode extends PotsProfileNode {
	public static final String NODE_NAME = "FxsTimingNode";

	protected FxsTimingNode() {
	}

	public String getNodeName() { return NODE_NAME; }

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	// Returns the existing data unchanged; no new data object is built here
	public CSEntityData createData() { return data; }

    /**
     * Timing profiles carry no per-node attributes to copy.
     */
    public void updateAttrs() { ; } // NOP
}
