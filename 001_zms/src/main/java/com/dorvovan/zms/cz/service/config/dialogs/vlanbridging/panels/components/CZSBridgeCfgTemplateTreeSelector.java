/*
 * A text field that opens a tree of packet rule member templates in which several templates can be
 * picked at once. The hierarchy is installed after construction with its root hidden. The dialog
 * made by the base class is switched to multiple selection and the attribute part is hidden. The
 * selection arrives as a Vector and is shown as its items' toString values joined by commas.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;

import java.util.Vector;

import javax.swing.JDialog;

public class CZSBridgeCfgTemplateTreeSelector extends CZFWTreeSelectionTextField 
{
    
    /**
     * Constructor
     */
    public CZSBridgeCfgTemplateTreeSelector( JDialog dialog ) 
    {
        super( dialog, 20, 20, 30, 60, new CZFWRoot(), new CZTTreeSelectionFilter(), null, "" );
        // This runs after super because a private instance method cannot be called before the
        // superclass constructor finishes.
        setHierarchy(createHierarchy());
        setRootVisible(false);
        showActionsOnTree( true );
        
        setTitle( "Select Templates" );
    
    }

    /**
     * 
     * @see com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField#hideAttrField()
     */
    protected boolean hideAttrField() 
    {
    	return true;
    }
    
    /**
     * 
     * @see com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField#getAttrString(java.lang.Object)
     */
    protected String getAttrString(Object selection) 
    {
        return "";
    }
    
    /**
     * 
     * @see com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField#getDisplayString(java.lang.Object)
     */
    protected String getDisplayString(Object selection) 
    {
        // With multiple selections on, the selection is handled as a Vector; any other type throws
        // ClassCastException.
        Vector selectedItems = (Vector) selection;
        StringBuffer buff = new StringBuffer();
        
        for (int i = 0; i < selectedItems.size(); i++)
        {
            // Every item is followed by a comma, so items A and B build "A,B,". The trailing comma
            // is then cut to give "A,B".
            buff.append(selectedItems.get(i).toString()).append(',');
        }
        
        // remove the last ','
        buff.setLength(buff.length()-1);
        return buff.toString();
    }
    
    /**
     * @see com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField#createTreeSelectionDialog()
     */
    protected CZFWTreeSelectionDialog createTreeSelectionDialog() 
    {    	
    	// The base class still builds and sets up the dialog; only its selection mode is changed
    	// here.
    	CZFWTreeSelectionDialog dialog = super.createTreeSelectionDialog();
    	dialog.setMultipleSelections(true);
        
        return dialog;
    }

    /**
     * Method to create the model hierarchy.
     * This method is called by constructor.  
     */
    private CZFWModelHierarchy createHierarchy() 
    {
        CZFWModelHierarchy hier = new CZFWModelHierarchy(new CZSTemplateModelFactory());        
        // Only PacketRuleMemberTemplates is added under the hidden Root, so the tree offers just
        // member templates.
        hier.addChildContainer("Root", "PacketRuleMemberTemplates");
        return hier;
    }
}
