/*
 * A text field that opens a tree of packet rule group templates for choosing one. The attribute
 * field is hidden, and the chosen node's toString is shown as the text.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;

import javax.swing.JDialog;

public class CZSBridgeCfgGroupTemplateTreeSelector extends CZFWTreeSelectionTextField {

	public CZSBridgeCfgGroupTemplateTreeSelector(JDialog dialog) {
		super(dialog, 10, 60, 10, 60, new CZFWRoot(), new CZTTreeSelectionFilter(), null, "");
		// The hierarchy is installed after super because an instance method cannot be called
		// before the superclass constructor has run. The placeholder root passed to super is then
		// replaced.
		setHierarchy(createHierarchy());
		setRootVisible(false);
		showActionsOnTree(true);
		setTitle("Select Templates");
	}

	protected boolean hideAttrField() {
		return true;
	}

	protected String getAttrString(Object selection) {
		return "";
	}

	protected String getDisplayString(Object selection) {
		return selection.toString();
	}

	private CZFWModelHierarchy createHierarchy() {
		CZFWModelHierarchy hier = new CZFWModelHierarchy(new CZSTemplateModelFactory());
		// Only the PacketRuleGroupTemplates container is added under Root, and Root itself is
		// hidden, so only those templates are listed.
		hier.addChildContainer("Root", "PacketRuleGroupTemplates");
		return hier;
	}
}
