/*
 * A mouse handler for the ISDN check-box tree. It passes a single click on to the standard
 * check-box handling only when the clicked node is a card node, so single clicks on port nodes do
 * nothing here.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components;

import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxMouseListener;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class CZSIsdnTreeMouseHandler extends CZFWCheckBoxMouseListener {
	public CZSIsdnTreeMouseHandler(JTree tree) {
		super(tree);
	}

	public void singleClick(Object node)	{
		// Assumes every tree node's user object is a CZSIsdnTreeNode.
		CZSIsdnTreeNode isdnNode = (CZSIsdnTreeNode)((DefaultMutableTreeNode)node).getUserObject();
		if (isdnNode.isCardNode() == true)	{
			super.singleClick(node);
		}
	}

}
