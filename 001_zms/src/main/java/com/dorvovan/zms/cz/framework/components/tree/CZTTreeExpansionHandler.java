/*
 * Forwards each expansion of a tree path to the expand method of its last node, which must be a
 * CZTTreeNode; a collapse triggers no action.
 */
package com.dorvovan.zms.cz.framework.components.tree;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreePath;

public class CZTTreeExpansionHandler implements TreeExpansionListener {

	/**
	 * Calls CZTTreeNode.expand() on the node that was expanded
	 */
	public void treeExpanded(TreeExpansionEvent evt) {
		TreePath path = evt.getPath();
		CZTTreeNode node = (CZTTreeNode) path.getLastPathComponent();
		node.expand();
	}

	public void treeCollapsed(TreeExpansionEvent evt) {

		TreePath path = evt.getPath();
		CZTTreeNode node = (CZTTreeNode) path.getLastPathComponent();
	}
}
