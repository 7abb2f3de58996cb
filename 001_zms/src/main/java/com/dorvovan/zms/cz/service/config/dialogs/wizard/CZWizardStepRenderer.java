package com.dorvovan.zms.cz.service.config.dialogs.wizard;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders the steps of a wizard in its step tree by panel name, the step on display in bold.
 */
public class CZWizardStepRenderer extends DefaultTreeCellRenderer {

	private CZBaseWizardDialog wizard;

	public CZWizardStepRenderer(CZBaseWizardDialog wizard) {
		this.wizard = wizard;
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
			boolean expanded, boolean leaf, int row, boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

		Object step = (value instanceof DefaultMutableTreeNode)
				? ((DefaultMutableTreeNode) value).getUserObject() : value;
		boolean current = (step != null) && (step == wizard.getCurrentPanel());
		setFont(tree.getFont().deriveFont(current ? Font.BOLD : Font.PLAIN));
		setIcon(null);
		return this;
	}
}
