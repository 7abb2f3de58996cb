package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;

import javax.swing.JDialog;

/**
 *
 * The class <code>CZSDynOmciCpeVoipFeaturesTemplateTreeSelector</code> provides a 
 * UI component that display available Pon Cpe Voip Features templates.
 */
public class CZSDynOmciCpeVoipFeaturesTemplateTreeSelector
								extends CZFWTreeSelectionTextField {
									
	/**
	 * Constructor
	 * 
	 * @param parent for this dialog
	 */
	public CZSDynOmciCpeVoipFeaturesTemplateTreeSelector(JDialog parent) {
		
		// The two 10/60 pairs are passed through to the base text field and tree selector sizing.
		super(parent, 10, 60, 10, 60, 
		      // model object that will be the root of the tree
		      new CZFWRoot(), 
		      // selection filter
		      new CZTTreeSelectionFilter(), 
		      // previous value
		      null, 
		      // starting model object type
		      ""); 
		
		// The hierarchy is set after super() because it comes from an instance method.
		setHierarchy(createHierarchy());
		
		// turn off tree's root handle
		this.setRootVisible(false);
		
		// turn on actions on the template tree selector
		showActionsOnTree(true);

		// set the title
		this.setTitle("Select Templates");
		
	}	
	
	/**
	 * do not show the attribute edit field of the tree selector
	 */
	protected boolean hideAttrField() {
		// Only the tree is shown, not the attribute edit field.
		return true;	
	}

	/**
	 * supply an empty string for attr string
	 */
	protected String getAttrString(Object o) {
		// An empty attribute string, so nothing is shown beside the template.
		return "";
	}
	
	/**
	 * just use model objects toString method
	 */
	protected String getDisplayString(Object o) {
		// A null model object here would throw NullPointerException.
		return o.toString();
	}

	/**
	 * Build a model heirarchy for the tree selector
	 * 
	 * @return CZFWModelHierarchy
	 */
	private CZFWModelHierarchy createHierarchy() {
		
		CZFWModelHierarchy hier = new CZFWModelHierarchy(new CZSTemplateModelFactory());
		
		// Limits the tree to CPE VoIP features templates directly under the root.
		hier.addChildContainer("Root", "CpeVoipFeaturesTemplates");
		
		return hier;
	}
	
	
}
