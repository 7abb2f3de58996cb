package com.dorvovan.zms.cz.service.admin.dialogs.security;

import com.dorvovan.zms.ads.AdsData.ADSClientipBlacklistData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.ClientipBlacklistHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;

import javax.swing.JDialog;

/**
 * Blacklist version of the add dialog; only the data objects change to the blacklist type.
 */
public class CZAClientipBlackAddDialog extends CZAClientipAddDialog {

    public CZAClientipBlackAddDialog(CZFWContext context, JDialog parent, int dialogType) {
    	// The dialogType argument is ignored and 1 is passed on.
    	super(context, parent, CZFWBaseDialog.ADD);
    }

    /**
     * Method to create an initialized data object
     * @return An appropriate data object
     */
    public BaseData createFakeData() {
        // createHandle returns null in the parent, so the handle given here is null.
        return new ADSClientipBlacklistData((ClientipBlacklistHandle) createHandle());
    }

    /**
     * Method to create a new initialized data object from a user modified data
     * object
     */
    protected BaseData createDataObject() {
        return new ADSClientipBlacklistData((ClientipBlacklistHandle) createHandle());
    }

}
