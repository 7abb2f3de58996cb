package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.card.CardNode;

/**
 * MxK Device Nodes in the CS Node tree.
 * 
 */
public abstract class MxKNode extends DeviceNode {

	/**
	 * MxK nodes are only created using the builder, thus making the
	 * construtor protected
	 */
	protected MxKNode(int numSlots) {
		super(numSlots);
	} // end protected MxKNode constructor

	/**
	 * Special handling for MxKs because of the 2 uplinks in
	 * the last two slots of the chassis.
	 */
	protected void executeCardNodes(NodeAction action) throws CSSException {
		// Requires at least 31 card slots. The uplinks in slots 29 and 30 are acted on first, then
		// slots 0 to 28.
		CardNode uplinkNodes[] = new CardNode[2];
		uplinkNodes[0] = cardNodes[29];
		uplinkNodes[1] = cardNodes[30];
		action.execute(uplinkNodes);

		// Entries for empty slots are passed along as they are.
		CardNode mxkCardNodes[] = new CardNode[29];
		for (int i = 0; i < 29; i++) {
			mxkCardNodes[i] = cardNodes[i];
		}
		action.execute(mxkCardNodes);
	}

} // end class MxKNode
