package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;

import javax.swing.JDialog;

/**
 * Text field that selects CPE traffic management templates from a tree
 */
public class CZSDynOmciCpeTrafficMgmtTemplateTreeSelector
	extends CZFWTreeSelectionTextField {

	/*
	 * Creates a new instance of CZSDynOmciCpeTrafficMgmtTemplateTreeSelector.
	 * This text field is used by the panels
	 * capable of showing an text field with a button that allows
	 * the user to select text using a tree dialog
	 * @param parent the parent component
	 */
	public CZSDynOmciCpeTrafficMgmtTemplateTreeSelector(JDialog parent) {
		// pass an empty string for the prompt, so
		// we don't get any prompt on the text field
		super(parent, 10, 60, 10, 60, new CZFWRoot(), new CZTTreeSelectionFilter(), null, "");
		// The hierarchy holds only the "CpeTrafficMgmtTemplates" container under "Root"; the root
		// is hidden so the templates appear as top-level nodes.
		setHierarchy(createHierarchy());
		setRootVisible(false);
		showActionsOnTree(true);
		setTitle("Select Templates");
	}

	/*
	 * The attribute field is always hidden.
	 */
	protected boolean hideAttrField() {
		// With the attribute field hidden, getAttrString returns an empty string and only the
		// display string is shown.
		return true;
	}
	protected String getAttrString(Object o) {
		return "";
	}

	protected String getDisplayString(Object o) {
		// Shows each node by its toString; a null node would throw here.
		return o.toString();
	}

	private CZFWModelHierarchy createHierarchy() {
		CZFWModelHierarchy hier = new CZFWModelHierarchy(
			new CZSTemplateModelFactory());
		hier.addChildContainer("Root", "CpeTrafficMgmtTemplates");
		return hier;
	}
}
