package com.dorvovan.zms.cz.framework.components.tree.checkbox;

import com.dorvovan.zms.cz.framework.components.CZFWPopupMenu;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListenerIfc;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * This class is used when a mouse action is performed in a tree.
 * 
 */
public class CZFWCheckBoxMouseListener implements CZFWTreeMouseListenerIfc {

	/**
	 * Default Constructor.
	 * 
	 * @param tree the JTree this listener acts on
	 */
	public CZFWCheckBoxMouseListener(JTree tree) {
		this.tree = tree;
	}

	/**
	 * Callback when an node is checked.
	 */
	public void singleClick(Object node) {
		// The cast assumes every node passed in is a DefaultMutableTreeNode whose user object is a
		// CZFWCheckBoxNode; the selection is toggled from its current state.
		doCheck((DefaultMutableTreeNode) node);
		if (tree != null) {
			tree.repaint();
		}
	}

	/**
	 * Callback when an node is selected.
	 */
	public void doubleClick(Object node) {
		// currently not used.
	}

	/**
	 * Callback when the right mouse button is clicked on a checkbox.
	 * 
	 * @param node the node
	 * @param evt the MouseEvent of the mouse
	 */
	public void rightMouseClick(Object node, MouseEvent evt, TreePath path) {
		addPopupMenu((DefaultMutableTreeNode) node, evt);
	}


	/**
	 * A level above zero turns the mode on and at once rebuilds the tree so at most one top-level
	 * branch stays selected; zero or less only stores the value.
	 */
	public void setExclusiveBranchModeEnabled(int level) {
		exclusiveBranchModeLevel = level;
		if (!isExclusiveBranchModeEnabled()) {
			return;

		}
		makeTreeExclusive((DefaultMutableTreeNode) tree.getModel().getRoot());
	}

	public void setExclusiveBranchModeDisabled() {
		exclusiveBranchModeLevel = 0;
	}

	public boolean isExclusiveBranchModeEnabled() {
		return exclusiveBranchModeLevel > 0;
	}

	public int getExclusiveBranchModeLevel() {
		return exclusiveBranchModeLevel;
	}

	/**
	 * Add a popup menu to {@link javax.swing.JTree}
	 * 
	 * @param node the tree node where the mouse action occured
	 * @param evt the <code>MouseEvent</code>
	 */
	protected void addPopupMenu(final DefaultMutableTreeNode node,
			MouseEvent evt) {

		final DefaultMutableTreeNode treeNode = node;
		CZFWCheckBoxNode nodeAttribute = (CZFWCheckBoxNode) node.getUserObject();

		// The menu is offered only for enabled nodes that have children, so leaves and disabled
		// nodes get no popup.
		if (node.getChildCount() > 0 && nodeAttribute.isEnabled()) {
			CZFWPopupMenu popup = new CZFWPopupMenu();

			JMenuItem selectAll = new JMenuItem(CZRResBundle.getString(
					"properties.framework", "SelectAll"));
			JMenuItem clearAll = new JMenuItem(CZRResBundle.getString(
					"properties.framework", "ClearAll"));

			popup.add(selectAll);
			popup.add(clearAll);

			selectAll.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// The node itself is set first so its direct children are re-enabled before
					// the whole subtree is selected.
					doCheck(treeNode, true);
					doCheckAllChildren(treeNode, true);
					if (tree != null) {
						tree.repaint();
					}
				}
			});

			clearAll.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					doCheck(treeNode, false);
					doCheckAllChildren(treeNode, false);
					if (tree != null) {
						tree.repaint();
					}
					
				}

			});

			// Display the menu
			popup.show(tree, evt.getPoint().x, evt.getPoint().y);

		}
	}

	protected void doCheck(DefaultMutableTreeNode node) {
		if (node != null) {
			CZFWCheckBoxNode nodeAttribute = (CZFWCheckBoxNode) node
					.getUserObject();
			doCheck(node, !nodeAttribute.isSelected());
		}
	}

	protected void doCheck(DefaultMutableTreeNode node, boolean isSelected) {
		if (node != null) {
			CZFWCheckBoxNode nodeAttribute = (CZFWCheckBoxNode) node
					.getUserObject();
			if (nodeAttribute.isEnabled()) {

				// Inside an exclusive branch, selecting a node clears its siblings, and clearing
				// it clears its whole subtree.
				if (isExclusiveBranch(node)) {
					if (isSelected) {
						makeExclusive(node);
					} else {
						doCheckAllChildren(node, false);
					}
				}
				else if( unselect && !isSelected )
				{
					doCheckAllChildren(node, false);
				}
				
				// The state is set after the subtree work, so a node with an error may end up
				// unselected even when true was asked for.
				nodeAttribute.setSelected(isSelected);
				// the direct children are enabled only while this node is selected
				doEnableAllChildren(node, nodeAttribute.isSelected());

				((DefaultTreeModel) tree.getModel()).nodeChanged(node);
			}
		}
	}

	protected void doEnableAllChildren(DefaultMutableTreeNode node,
			boolean isEnabled) {

		int count = node.getChildCount();

		for (int i = 0; i < count; i++) {
			((CZFWCheckBoxNode) ((DefaultMutableTreeNode) node.getChildAt(i))
					.getUserObject()).setEnabled(isEnabled);
		}

	}

	/**
	 * The enumeration starts at the node itself, so the node is set as well; only leaves get their
	 * enabled state changed to match.
	 */
	protected void doCheckAllChildren(DefaultMutableTreeNode node,
			boolean isSelected) {

		if (node != null && node.getChildCount() > 0) {
			for (Enumeration e = node.breadthFirstEnumeration(); e.hasMoreElements();) {
				DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) e
						.nextElement();
				if (childNode != null) {
					((CZFWCheckBoxNode) childNode.getUserObject())
							.setSelected(isSelected);

					if (childNode.getChildCount() == 0) {
						((CZFWCheckBoxNode) childNode.getUserObject())
								.setEnabled(isSelected);
					}

				}
			}
			((DefaultTreeModel) tree.getModel()).nodeChanged(node);
		}

	}

	/**
	 * Levels count from the root at 0, so a level of 1 makes only the root's children mutually
	 * exclusive.
	 */
	protected boolean isExclusiveBranch(DefaultMutableTreeNode node) {
		return isExclusiveBranchModeEnabled()
				&& node.getLevel() <= getExclusiveBranchModeLevel();
	}

	protected void makeExclusive(DefaultMutableTreeNode node) {

		// The root has no parent and so no siblings to clear.
		if (node.getParent() == null) {
			return;
		}
		for (int i = 0; i < node.getParent().getChildCount(); i++) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) node
					.getParent().getChildAt(i);
			if (node != n) {
				CZFWCheckBoxNode cbn = (CZFWCheckBoxNode) n.getUserObject();
				if (cbn.isSelected()) {
					// A selected sibling goes through doCheck so its listener fires and its
					// subtree is cleared; others are cleared and disabled directly.
					doCheck(n, false);
				} else {
					doCheckAllChildren(n, false);
					doEnableAllChildren(n, false);
				}
			}
		}
	}

	protected void makeTreeExclusive(DefaultMutableTreeNode root) {
		boolean branchFound = false;

		// the first selected child of root becomes the exclusive branch;
		// if none is selected, every branch is cleared and disabled
		for (int i = 0; i < root.getChildCount(); i++) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) root
					.getChildAt(i);
			CZFWCheckBoxNode cbn = (CZFWCheckBoxNode) n.getUserObject();
			if (cbn.isSelected()) {
				makeExclusive(n);
				branchFound = true;
				break;
			}
		}
		if (!branchFound) {
			for (int i = 0; i < root.getChildCount(); i++) {
				DefaultMutableTreeNode n = (DefaultMutableTreeNode) root
						.getChildAt(i);
				doCheckAllChildren(n, false);
				doEnableAllChildren(n, false);
			}
		}
	}

	protected JTree tree;
	protected int exclusiveBranchModeLevel;
	public void setChildUnselect(boolean unselect) {
		this.unselect = unselect;
	}
	protected boolean unselect = false;
}
