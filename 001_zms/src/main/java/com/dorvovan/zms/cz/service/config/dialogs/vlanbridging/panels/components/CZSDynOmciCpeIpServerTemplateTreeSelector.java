/*
 * A text field that opens a tree of CPE IP server templates for choosing one. The template
 * hierarchy, with its root hidden, is set after the superclass constructor. The attribute field is
 * hidden and its string left empty.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;

import javax.swing.JDialog;

public class CZSDynOmciCpeIpServerTemplateTreeSelector extends CZFWTreeSelectionTextField {

    /**
     * Constructor
     */
    public CZSDynOmciCpeIpServerTemplateTreeSelector( JDialog dialog ) {
        super( dialog, 10, 60, 10, 60, new CZFWRoot(), new CZTTreeSelectionFilter(), null, "" );
        // Called after super because a private instance method cannot run before the superclass
        // constructor does; it replaces the placeholder root given to super.
        setHierarchy(createHierarchy());
        setRootVisible(false);
        showActionsOnTree( true );
        
        setTitle( "Select Templates" );
    
    }

    /**
     * 
     * @see com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField#hideAttrField()
     */
    protected boolean hideAttrField() {
    	return true;
    }
    
    /**
     * 
     * @see com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField#getAttrString(java.lang.Object)
     */
    protected String getAttrString(Object selection) {
        return "";
    }
    
    /**
     * 
     * @see com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField#getDisplayString(java.lang.Object)
     */
    protected String getDisplayString(Object selection) {
        // Multiple selection is not switched on here, so the selection is shown through its own
        // toString with no joining.
        return selection.toString();
    }
	
    /**
     * Method to create the model hierarchy.
     * This method is called by constructor.  
     */
    private CZFWModelHierarchy createHierarchy() {
        CZFWModelHierarchy hier = new CZFWModelHierarchy(new CZSTemplateModelFactory());        
        // Only the CpeIpServerTemplates container is added under Root, so the tree lists just
        // those templates.
        hier.addChildContainer("Root", "CpeIpServerTemplates");
        return hier;
    }
}
