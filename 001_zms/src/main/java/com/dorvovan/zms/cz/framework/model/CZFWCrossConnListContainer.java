package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.CZSCrossConnListDialog;

/**
 * A leaf entry for cross connects that opens the list dialog for its parent instead of showing
 * children.
 */
public class CZFWCrossConnListContainer extends CZFWATMVcCrossConnContainer {
    
    public CZFWCrossConnListContainer(CZFWBaseObject parent) {

        super(parent);
    }

    /**
     * Gets the template type associated with the data that this container
     * contains.
     * 
     * @return the template type
     */
    public String getTemplateType() {

        return null;
    }

    /**
     * Indicates that this is an isinstance container.
     * 
     * @return <code>true</code>
     */
    public boolean isInstance() {

        // Reported as an instance, so it is treated as one rather than as a plain container.
        return true;
    }

    
    /**
     * Indicates that add is applicable for this type
     * @return <code>true<code> if add is applicable for this type.
     */
    public boolean isAddApplicable() {

        return false;

    }
    
    
    /**
     * Indicates whether this object is a leaf
     * @return <code>true</code> if this object is a leaf
     */
    public boolean isLeaf() {
    	
    	// Shown as a leaf so it is not expanded in the tree; the dialog takes over that role.
    	return true;
    }
    /**
     * Indicates whether this type has a 'refresh subtree' operation
     * @return <code>true</code> if 'refresh subtree' is supported
     */
    public boolean isRefreshSubtreeApplicable(){
	return false;
    }
    
    
    
    /**
     * Returns the type of this container.
     * 
     * @return the name of this container
     */
    public String getModelFactoryType() {

        // This factory type is what cloneObject passes to the model factory to rebuild this
        // container.
        return "CrossConnectsList";
    }

    /**
     * Opens the cross connect list dialog as part of the doubleclick
     */
    public void processDoubleClick(){
	CZFWContext context = new CZFWContext();
	// The dialog is keyed to the parent, not to this list node.
	context.addSelection(getParent());
	popupAddDlg(context);
    }
    public CZFWBaseDialog popupAddDlg(CZFWContext c){
	// The passed context is ignored; a new one holding only the parent is built.
	CZFWContext context = new CZFWContext();
	context.addSelection(getParent());
	new CZSCrossConnListDialog(context,CZFWParentFrame.getFrame(),CZFWBaseDialog.MOD);
	
	// The dialog is created here, and null is returned, so callers get no dialog reference.
	return null;
    }
}
