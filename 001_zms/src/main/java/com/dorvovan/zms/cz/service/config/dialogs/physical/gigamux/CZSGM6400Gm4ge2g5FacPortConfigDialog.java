package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gm4ge2g5FacPortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gm4ge2g5FacPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels.CZSGM6400Gm4ge2g5FacPortConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * This Object contains the Config dialog for a common GM6400Gm4ge2g5FacPort
 */
public class CZSGM6400Gm4ge2g5FacPortConfigDialog extends CZConfigDialog {

    /**
	 * Constructor
	 *
	 * @param context of the operation being performed
	 * @param parent frame that this dialog is attached to
	 * @param dialogType one of Add, Edit or View
	 */
	public CZSGM6400Gm4ge2g5FacPortConfigDialog(CZFWContext context, JFrame parent, int dialogType){
		// Dialog for a GM6400Gm4ge2g5FacPort. All properties come from the "properties.gigaMux"
		// attribute group, and dialogType is kept by the superclass for use in createHandle.
		super(context, parent, dialogType, ATTRIBUTE_GROUP_NAME);
	}

    /**
     * Returns an empty data object that is not tied to any port handle.
     */
    public BaseData createFakeData()
    {
        return new CSGM6400Gm4ge2g5FacPortData();
    }

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#createDataObject()
	 */
	protected com.dorvovan.zms.common.basics.BaseData createDataObject()
	{
		// If dialogType is 1 (Add), createHandle returns null, so the data object is built with a
		// null handle.
		return new CSGM6400Gm4ge2g5FacPortData((GM6400Gm4ge2g5FacPortHandle)createHandle());
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#createHandle()
	 */
    protected BaseHandle createHandle()
    {
        GM6400Gm4ge2g5FacPortHandle handle = null;

        // Add (type 1) only prints a message and returns null. Every other type reads the first
        // selected item, which must exist and be a GM6400Gm4ge2g5FacPortHandle, or the cast fails.
        if(dialogType == CZFWBaseDialog.ADD){
        	System.out.println("Add is not supported for physical Ports");
        }
        else {
        	handle = (GM6400Gm4ge2g5FacPortHandle) context.getSelection(0).getHandle();
        }

        return handle;
    }

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getDialogTitleKey()
	 */
	protected String getDialogTitleKey() {
		return "GM6400Gm4ge2g5FacPortConnection_DialogTitle";
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getHierarchy(java.util.Map)
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();

		// A single config panel sits at the root, and it receives this dialog as its container.
		h.addChild(CZFWHierarchy.root, new CZSGM6400Gm4ge2g5FacPortConfigPanel(attrList, dialogType, this));

		return h;

	}

	/**
	 * Attribute group name string
	 */
	protected static final String ATTRIBUTE_GROUP_NAME = "properties.gigaMux";

}
