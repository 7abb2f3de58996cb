/*
 * Forwards tree selection changes to a CZFWTreeSelectionListenerIfc only when the new lead node
 * differs by reference from the last one seen, so reselecting the same node stays silent.
 */
package com.dorvovan.zms.cz.framework.components.tree.event;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * 
 * This is the selection listener for the tree- notifies when a different node is selected
 * 
 */
public class CZFWTreeSelectionListener implements TreeSelectionListener {
	public CZFWTreeSelectionListener(CZFWTreeSelectionListenerIfc listener) {
		this.listener = listener;
	}

	public void valueChanged(TreeSelectionEvent evt) {
		TreePath path = evt.getNewLeadSelectionPath();
		if (path == null) {
			return;
		}
		selectedNode = (TreeNode) path.getLastPathComponent();
		if (listener != null) {
			if (selectedNode != oldNode) {
				listener.nodeSelected(selectedNode);
			}
		}
		// Updated even without a listener, so the duplicate check stays current.
		oldNode = selectedNode;
	}

	public TreeNode getOldNode() {
		return oldNode;
	}

	/**
	 * valueChanged overwrites selectedNode before reading it, so this has no effect on the
	 * duplicate check.
	 */
	public void setNodeSelected(TreeNode node) {
		selectedNode = node;
	}

	private CZFWTreeSelectionListenerIfc listener;

	private TreeNode selectedNode;

	private TreeNode oldNode;

}
