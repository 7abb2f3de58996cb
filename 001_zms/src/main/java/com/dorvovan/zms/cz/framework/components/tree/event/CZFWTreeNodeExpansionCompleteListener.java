package com.dorvovan.zms.cz.framework.components.tree.event;

import com.dorvovan.zms.cz.framework.components.tree.CZTTreeNode;

/**
 * 
 * This is the interface notified when the expansion of a node on the tree is complete
 * 
 */
public interface CZFWTreeNodeExpansionCompleteListener {

	/**
	 * This is called when the expansion of the node is complete
	 * 
	 * @param expandedNode
	 *            The treenode that was expanded
	 */
	public void expansionComplete(CZTTreeNode expandedNode);
}
