/*
 * Turns mouse gestures on a CZTTree into actions. The constructor registers a will-expand listener
 * on the inner JTree that records whether the latest expansion change was a collapse. doubleClick
 * checks that flag, then expands the child container of the hierarchy's default child type.
 * rightMouseClick shows the popup built by the optional provider, and dispose drops both
 * references.
 */
package com.dorvovan.zms.cz.framework.components.tree.event;

import com.dorvovan.zms.cz.framework.actions.CZFWPopupMenuProvider;
import com.dorvovan.zms.cz.framework.components.CZFWPopupMenu;
import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeNode;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

import java.awt.event.MouseEvent;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreePath;

public class CZFWTreeMouseAdapter implements CZFWTreeMouseListenerIfc {

	public CZFWTreeMouseAdapter(CZTTree tree) {
		this.tree = tree;
		// Every expand or collapse of any node overwrites the flag, so it reflects only the most
		// recent expansion change on this tree.
		tree.getTree().addTreeWillExpandListener(new TreeWillExpandListener() {

			public void treeWillExpand(TreeExpansionEvent e) {
				setTreeCollapsing(false);
			}

			public void treeWillCollapse(TreeExpansionEvent e) {
				setTreeCollapsing(true);
			}
		});
	}

	public void setPopupMenuProvider(CZFWPopupMenuProvider provider) {
		popupMenuProvider = provider;
	}

	public void clearPopupMenuProvider() {
		setPopupMenuProvider(null);
	}

	public CZFWPopupMenuProvider getPopupMenuProvider() {
		return popupMenuProvider;
	}

	public void singleClick(Object node) {
	}

	/**
	 * The node must be a CZTTreeNode whose user object is a CZFWBaseObject, or the casts throw
	 * ClassCastException. Nothing happens while the object is still loading, right after a
	 * collapse, or when it is not an instance.
	 */
	public void doubleClick(Object node) {
		CZTTreeNode selectedNode = (CZTTreeNode) node;
		CZFWBaseObject obj = (CZFWBaseObject) selectedNode.getUserObject();
		if (!obj.isFinishedLoading()) {
			return;
		}
		if (isTreeCollapsing()) {
			return;
		}
		if (!obj.isInstance()) {
			return;
		}
		// Expand the container of the default child type under this object
		String defaultType = getTree().getListMgr().getHierarchy().getDefaultChildTypeToSelect(obj);
		// A null type means the hierarchy names no default child for this object. A null container
		// means the node has no child container of that type.
		if (defaultType == null) {
			return;
		}
		CZTTreeNode nodeToSelect = selectedNode.findChildContainers(defaultType);
		if (nodeToSelect != null) {
			nodeToSelect.expandNode();
		}
	}

	/**
	 * A null provider or an empty popup shows nothing. The coordinates are relative to the
	 * component that fired the event.
	 */
	public void rightMouseClick(Object node, MouseEvent e, TreePath path) {
		if (getPopupMenuProvider() == null) {
			return;
		}
		CZFWPopupMenu popup = getPopupMenuProvider().getPopup();
		if (!popup.hasItems()) {
			return;
		}
		popup.show(e.getComponent(), e.getX(), e.getY());
	}

	/**
	 * Only clears the references; the will-expand listener added in the constructor stays
	 * registered on the JTree.
	 */
	public void dispose() {
		tree = null;
		popupMenuProvider = null;
	}

	protected CZTTree getTree() {
		return tree;
	}

	private boolean isTreeCollapsing() {
		return treeCollapsing;
	}

	private void setTreeCollapsing(boolean collapsing) {
		treeCollapsing = collapsing;
	}

	private CZTTree tree;

	private CZFWPopupMenuProvider popupMenuProvider;

	private boolean treeCollapsing;
}
