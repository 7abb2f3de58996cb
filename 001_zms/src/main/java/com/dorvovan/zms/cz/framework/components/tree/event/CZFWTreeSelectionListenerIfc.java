package com.dorvovan.zms.cz.framework.components.tree.event;

import javax.swing.tree.TreeNode;

/**
 * 
 * This is the interface of the tree selection listener
 * 
 */

public interface CZFWTreeSelectionListenerIfc {
	/**
	 * The singleSelection that is implemented
	 * 
	 * @param node
	 *            The object that was selected
	 */
	public void nodeSelected(TreeNode node);
}
