package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.gigamux.Fc8gPortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSFc8gPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels.CZSFc8gPortConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * This Object contains the Config dialog for a common Fc8gPort
 */
public class CZSFc8gPortConfigDialog extends CZConfigDialog {

    /**
	 * Constructor
	 *
	 * @param context of the operation being performed
	 * @param parent frame that this dialog is attached to
	 * @param dialogType one of Add, Edit or View
	 */
	public CZSFc8gPortConfigDialog(CZFWContext context, JFrame parent, int dialogType){
		// Dialog for an Fc8gPort. All properties come from the "properties.gigaMux" attribute
		// group, and dialogType is kept by the superclass for use in createHandle.
		super(context, parent, dialogType, ATTRIBUTE_GROUP_NAME);
	}

    /**
     * Returns an empty data object that is not tied to any port handle.
     */
    public BaseData createFakeData()
    {
        return new CSFc8gPortData();
    }

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#createDataObject()
	 */
	protected com.dorvovan.zms.common.basics.BaseData createDataObject()
	{
		// If dialogType is 1 (Add), createHandle returns null, so the data object is built with a
		// null handle.
		return new CSFc8gPortData((Fc8gPortHandle)createHandle());
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#createHandle()
	 */
    protected BaseHandle createHandle()
    {
        Fc8gPortHandle handle = null;

        // Add (type 1) only prints a message and returns null. Every other type reads the first
        // selected item, which must exist and be an Fc8gPortHandle, or the cast fails.
        if(dialogType == CZFWBaseDialog.ADD){
        	System.out.println("Add is not supported for physical Ports");
        }
        else {
        	handle = (Fc8gPortHandle) context.getSelection(0).getHandle();
        }

        return handle;
    }

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getDialogTitleKey()
	 */
	protected String getDialogTitleKey() {
		return "Fc8gPortConnection_DialogTitle";
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getHierarchy(java.util.Map)
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();

		// A single config panel sits at the root, and it receives this dialog as its container.
		h.addChild(CZFWHierarchy.root, new CZSFc8gPortConfigPanel(attrList, dialogType, this));

		return h;

	}

	/**
	 * Attribute group name string
	 */
	protected static final String ATTRIBUTE_GROUP_NAME = "properties.gigaMux";

}
