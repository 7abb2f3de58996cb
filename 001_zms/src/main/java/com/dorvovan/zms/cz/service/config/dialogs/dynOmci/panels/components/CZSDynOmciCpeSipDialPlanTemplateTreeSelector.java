/*
 * Provides a text field with a tree picker for choosing templates from the
 * "CpeSipDialPlanTemplates" container of the template model. The root node is hidden, tree actions
 * are enabled, and items show only their toString, with the attribute field hidden.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;

import javax.swing.JDialog;

public class CZSDynOmciCpeSipDialPlanTemplateTreeSelector extends CZFWTreeSelectionTextField { 

    public CZSDynOmciCpeSipDialPlanTemplateTreeSelector  (JDialog parent){

        // The base class gets a placeholder root and an empty string; setHierarchy right after
        // swaps in the template hierarchy.
        super(parent, 10, 60, 10, 60, new CZFWRoot(), new CZTTreeSelectionFilter(), null, "");

        setHierarchy(createHierarchy());

        setRootVisible(false);

        showActionsOnTree(true);

        setTitle("Select Templates");

    }



    protected boolean hideAttrField() {
    	
        return true;
    	
    }



    protected String getAttrString(Object value) {
    	
        return "";
    	
    }



    protected String getDisplayString(Object value) {
    	
        // A null value throws NullPointerException here.
        return value.toString();
    	
    }



    private  CZFWModelHierarchy   createHierarchy()  {

        CZFWModelHierarchy hier = new CZFWModelHierarchy(new CZSTemplateModelFactory());

        // The only container added under "Root"; the template model factory builds its nodes.
        hier.addChildContainer("Root", "CpeSipDialPlanTemplates");
        

        return hier;

    }
	
}
