package com.dorvovan.zms.cz.framework.dialog;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders the panel tree of a dialog: each node shows the name of its panel, without icons.
 */
public class CZFWBaseDialogTreeNodeRenderer extends DefaultTreeCellRenderer {

	public CZFWBaseDialogTreeNodeRenderer() {
		setLeafIcon(null);
		setOpenIcon(null);
		setClosedIcon(null);
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
			boolean expanded, boolean leaf, int row, boolean hasFocus) {
		Object userObject = (value instanceof DefaultMutableTreeNode)
				? ((DefaultMutableTreeNode) value).getUserObject() : value;
		if (userObject instanceof CZFWBasePanel)
			value = ((CZFWBasePanel) userObject).getPanelName();
		return super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
	}
}
