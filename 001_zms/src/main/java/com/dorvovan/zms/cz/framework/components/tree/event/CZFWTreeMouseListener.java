/*
 * Turns raw mouse and selection events on a JTree into singleClick, doubleClick and
 * rightMouseClick calls on a CZFWTreeMouseListenerIfc. mousePressed sets the rightClick flag and
 * mouseReleased clears it. The flag stops the selection change caused by a right-button press from
 * also being reported as a single click. Only the two-argument constructor registers for selection
 * events; mouse events must be registered by the caller.
 */
package com.dorvovan.zms.cz.framework.components.tree.event;

import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * 
 * This is the event listener for the tree- supports both left/right mouse clicks on a JTree
 * 
 */
public class CZFWTreeMouseListener extends MouseInputAdapter implements TreeSelectionListener {

	public CZFWTreeMouseListener(CZFWTreeMouseListenerIfc listener, JTree tree) {
		this.tree = tree;
		tree.addTreeSelectionListener(this);
		this.listener = listener;
	}

	public CZFWTreeMouseListener(CZFWTreeMouseListenerIfc listener) {
		this.listener = listener;
	}

	/**
	 * Any change of lead selection, including one made from the keyboard, becomes singleClick. A
	 * cleared selection gives a null path.
	 */
	public void valueChanged(TreeSelectionEvent evt) {
		TreePath path = evt.getNewLeadSelectionPath();
		if (path == null || rightClick) {
			return;
		}
		TreeNode selectedNode = (TreeNode) path.getLastPathComponent();
		if (listener != null) {
			listener.singleClick(selectedNode);
		}

	}

	public void mouseReleased(MouseEvent evt) {
		JTree tree = (JTree) evt.getComponent();
		TreePath path = tree.getPathForLocation(evt.getX(), evt.getY());
		if (path != null) {
			Object node = path.getLastPathComponent();
			// The modifiers must equal the mask exactly, so a right release with Shift or Ctrl
			// held is not reported.
			if (evt.getModifiers() == MouseEvent.BUTTON3_MASK) {
				// This is a right click
				listener.rightMouseClick(node, evt, path);
			}
		}
		// Reset even when the release misses every row, so the next selection change is treated
		// normally again.
		rightClick = false;
	}

	public void mousePressed(MouseEvent evt) {
		JTree tree = (JTree) evt.getComponent();
		TreePath path = tree.getPathForLocation(evt.getX(), evt.getY());
		if (path == null) {
			return;
		}
		Object node = path.getLastPathComponent();
		// Fires only on the press whose click count is exactly 2; a third rapid press does not
		// fire again.
		if (evt.getModifiers() != MouseEvent.BUTTON3_MASK) {
			// this is not a right click
			if (evt.getClickCount() == 2) {
				listener.doubleClick(node);
			}
		}
		if (evt.getModifiers() == MouseEvent.BUTTON3_MASK) {
			// This is a right click
			rightClick = true;
			// Is the mouse press over a selected node?
			int selRows[] = tree.getSelectionRows();
			boolean isSelectedNode = false;
			if (selRows != null) {
				int i = 0;
				while ((!isSelectedNode) && (i < selRows.length)) {
					isSelectedNode = (tree.getRowBounds(selRows[i]).contains(evt.getX(), evt.getY()));
					i++;
				}
			}
			// A right press on an already selected row keeps a multi-selection. Otherwise the
			// selection is replaced by the pressed path. rightClick is already true here, so
			// valueChanged skips singleClick.
			if (!isSelectedNode) {
				tree.clearSelection();
			}
			tree.addSelectionPath(path);
		} else {
			rightClick = false;
		}
	}

	protected CZFWTreeMouseListenerIfc getMouseListener() {
		return listener;
	}

	private JTree tree;

	private TreePath currentPath;

	private CZFWTreeMouseListenerIfc listener;

	private boolean rightClick = false;

}
