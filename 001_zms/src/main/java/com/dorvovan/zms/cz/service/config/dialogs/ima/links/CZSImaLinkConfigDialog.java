package com.dorvovan.zms.cz.service.config.dialogs.ima.links;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ImaLinkHandle;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ima.links.panels.CZSImaLinkConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ima.links.panels.CZSImaLinkIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ima.links.panels.CZSImaLinkStatePanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * 
 * This class implements the IMA Link dialog and is the container for the panels.
 *  
 *
 */
public class CZSImaLinkConfigDialog extends CZConfigDialog {
	
	/**
	 * Construct the IMA Link dialog.
	 * 
	 * @param context The selection context that this dialog depends on.
	 * @param parent The parent of the dialog.
	 * @param dialogType The dialogType of this dialog.
	 */
	public CZSImaLinkConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.imaLink");
	}
	/**
	 * Override of CZBaseDialog function for getting a dummy data object.
	 *
	 */	
	public BaseData createFakeData() {	
		return new CSImaLinkData();
	}
	
	/**
	 * Builds the panel tree for this dialog. The three panels are all direct children of the root,
	 * added in the order identity, configuration, state, and each one reads its attributes from
	 * the same attrList.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy hier = new CZFWHierarchy();
		
		hier.addChild(CZFWHierarchy.root, new CZSImaLinkIdentityPanel(attrList, getDialogType(), this));
		hier.addChild(CZFWHierarchy.root, new CZSImaLinkConfigPanel(attrList, getDialogType(), this));
		hier.addChild(CZFWHierarchy.root, new CZSImaLinkStatePanel(attrList, getDialogType(), this));
		
		return hier;
	}
    
    /**
	 * Override the base data object creator because we know the data object to create.
	 *
	 */
    protected BaseData createDataObject()
    {
    	// The data object wraps whatever handle createHandle returns. For dialog type 1 that
    	// handle is null.
    	return new CSImaLinkData((ImaLinkHandle)createHandle());
    }
	
    /**
     * Override the base handle creator because we know the handle to create.
     *
     */
    protected BaseHandle createHandle()
    {
    	// Stays null for dialog type 1, so callers must be ready for a null handle in that case.
    	ImaLinkHandle handle = null;	
    	// dialog type 1 is add
    	if (getDialogType() == CZFWBaseDialog.ADD)
    	{	
    		// unsupported so far
    		System.out.println("  Add is not supported for IMA Groups ");
    	}
    	else
		{
    		// Any type other than 1 edits the first selected object in the context. The cast fails
    		// if that selection does not hold an ImaLinkHandle.
    		handle = (ImaLinkHandle) getContext().getSelection(0).getHandle();
		}
		
		return handle;
    }
    
    /**
     * Temporary main for testing.
     * @param args Unused.
     * 
     */
    public static void main(String[] args) {
        // With a null context and type 1, createHandle never touches the context, because the add
        // branch only prints a message.
        new CZSImaLinkConfigDialog(null, new JFrame(), CZFWBaseDialog.ADD);
    }


}
