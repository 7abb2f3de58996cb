package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;

import javax.swing.JDialog;

/**
 * This class creates the Template Selector text field. if the text
 * box is clicked, a dialog box will appear where the user can
 * add/remove/edit templates entries.
 */

public class CZSDynOmciCpeEthSubscriberTemplateTreeSelector extends CZFWTreeSelectionTextField {
	
	/**
	 * The dialog is rooted at the CpeEthSubscriberTemplates container. The root is hidden, and
	 * tree actions allow templates to be added, removed or edited.
	 */
	public CZSDynOmciCpeEthSubscriberTemplateTreeSelector(JDialog parent) {
		super(parent, 10, 60, 10, 60, new CZFWRoot(),
				new CZTTreeSelectionFilter(), null, "");
		setHierarchy(createHierarchy());
		setRootVisible(false);
		showActionsOnTree(true);
		setTitle("Select Templates");
	}

	protected boolean hideAttrField() {
		return true;
	}
	/**
	 * The attribute field is hidden, so an empty string is returned.
	 */
	protected String getAttrString(Object o) {
		return "";
	}
	protected String getDisplayString(Object o) {
		return o.toString();
	}
	
	private CZFWModelHierarchy createHierarchy() {
		CZFWModelHierarchy hier = new CZFWModelHierarchy(
				new CZSTemplateModelFactory());
		// Only the CpeEthSubscriberTemplates container is listed under the hidden root.
		hier.addChildContainer("Root", "CpeEthSubscriberTemplates");
		return hier;
	}
}
