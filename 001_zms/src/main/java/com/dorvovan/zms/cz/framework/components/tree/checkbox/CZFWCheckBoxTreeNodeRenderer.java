/*
 * A single JCheckBox is reused to draw every row. Each call copies the text, checked state,
 * enabled state and text colour from the row's CZFWCheckBoxNode, and paint fills the background
 * before the checkbox draws itself.
 */
package com.dorvovan.zms.cz.framework.components.tree.checkbox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;

/**
 * A custom node renderer for the CheckBoxTree.
 * 
 */
public class CZFWCheckBoxTreeNodeRenderer extends JCheckBox implements
		TreeCellRenderer {

	/**
	 * Returns the component that has to be rendered.
	 * 
	 * @param tree - the tree whose node is rendered
	 */
	public Component getTreeCellRendererComponent(JTree tree, Object object,
			boolean selected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		// The node field is overwritten on each call, so it only describes the row being rendered
		// now.
		node = (DefaultMutableTreeNode) object;
		CZFWCheckBoxNode checkBoxNode = (CZFWCheckBoxNode) node.getUserObject();
		setText(checkBoxNode.toString());
		setSelected(checkBoxNode.isSelected());
		setEnabled(checkBoxNode.isEnabled());
		// Red text marks a node that is both selected and in error; all other rows use the tree's
		// foreground.
		if (checkBoxNode.isSelected()) {
			if (checkBoxNode.hasError()) {
				setForeground(Color.red);
			} else {
				setForeground(tree.getForeground());
			}
		} else {
			setForeground(tree.getForeground());
		}
		setBackground(tree.getBackground());
		// Consuming the flag here reports a rename to the model only once, so the row is
		// re-measured for its new text without repeating on every render.
		if (checkBoxNode.getAndClearNameChanged()) {
			((DefaultTreeModel) tree.getModel()).nodeChanged(node);
		}

		return this;
	}

	public void paint(Graphics g) {
		int offset = 0;
		Icon currentIcon = getIcon();
		Color bColor;
		// selected is a class-wide static flag, not the per-row selected argument; while it is
		// false, the fill uses the parent's background whenever a parent exists.
		if (selected) {
			bColor = getBackground();
		} else if (getParent() != null) {
			bColor = getParent().getBackground();
		} else {
			bColor = getBackground();
		}
		g.setColor(bColor);
		if (currentIcon != null && getText() != null) {
			g.fillRect(offset, 0, getWidth() - 1 - offset, getHeight() - 1);
		} else {
			g.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
		}

		super.paint(g);

	}

	private DefaultMutableTreeNode node;

	protected static boolean selected = false;
}
