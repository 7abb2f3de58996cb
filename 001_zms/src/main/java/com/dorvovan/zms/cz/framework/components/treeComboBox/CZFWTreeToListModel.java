package com.dorvovan.zms.cz.framework.components.treeComboBox;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;

/**
 * Combo box model that shows a tree as a list: the nodes in depth-first
 * order, each entry knowing its depth so that the renderer can indent it.
 * The root is listed only when the root handle is shown. The list is rebuilt
 * when the tree changes.
 */
public class CZFWTreeToListModel extends AbstractListModel implements ComboBoxModel, TreeModelListener {

	public CZFWTreeToListModel(TreeModel aTreeModel, boolean isShowRootHandle) {
		this.source = aTreeModel;
		this.isShowRootHandle = isShowRootHandle;
		aTreeModel.addTreeModelListener(this);
		rebuild();
	}

	public int getSize() {
		return entries.size();
	}

	public Object getElementAt(int index) {
		return entries.elementAt(index);
	}

	public void setSelectedItem(Object anObject) {
		selectedItem = anObject;
		fireContentsChanged(this, -1, -1);
	}

	public Object getSelectedItem() {
		return selectedItem;
	}

	/**
	 * @return the tree node of the selected entry, or null.
	 */
	public Object getSelectedTreeNode() {
		if (selectedItem instanceof CZFWListEntry) {
			return ((CZFWListEntry) selectedItem).getObject();
		}
		return null;
	}

	/**
	 * Selects the entry of the given tree node, or nothing when it is not listed.
	 */
	public void setSelectedTreeNode(Object node) {
		Object found = null;
		for (int i = 0; i < entries.size(); i++) {
			CZFWListEntry entry = (CZFWListEntry) entries.elementAt(i);
			if (entry.getObject() == node || (node != null && node.equals(entry.getObject()))) {
				found = entry;
				break;
			}
		}
		setSelectedItem(found);
	}

	/**
	 * @return the tree node of the entry at index.
	 */
	public Object getTreeNode(int index) {
		return ((CZFWListEntry) entries.elementAt(index)).getObject();
	}

	public void treeNodesChanged(TreeModelEvent e) {
		rebuild();
	}

	public void treeNodesInserted(TreeModelEvent e) {
		rebuild();
	}

	public void treeNodesRemoved(TreeModelEvent e) {
		rebuild();
	}

	public void treeStructureChanged(TreeModelEvent e) {
		rebuild();
	}

	private void rebuild() {
		Object selected = getSelectedTreeNode();
		entries.clear();
		Object root = source.getRoot();
		if (root != null) {
			if (isShowRootHandle) {
				add(root, 0);
			} else {
				for (int i = 0; i < source.getChildCount(root); i++) {
					add(source.getChild(root, i), 0);
				}
			}
		}
		selectedItem = null;
		if (selected != null) {
			setSelectedTreeNode(selected);
		}
		fireContentsChanged(this, 0, Math.max(0, entries.size() - 1));
	}

	private void add(Object node, int level) {
		entries.addElement(new CZFWListEntry(node, level, !source.isLeaf(node)));
		for (int i = 0; i < source.getChildCount(node); i++) {
			add(source.getChild(node, i), level + 1);
		}
	}

	private final TreeModel source;
	private final boolean isShowRootHandle;
	private final Vector entries = new Vector();
	private Object selectedItem;
}
