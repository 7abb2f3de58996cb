/*
 * Lets the user add a pseudo device. The new data comes from a "Pseudo_Device" CPE handle built on
 * the first context object's physical handle, and the form is a CZSAddPseudoDevicePanel. After an
 * add, the dialog refreshes that first context object and then closes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSAddPseudoDevicePanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Add dialog for a Pseudo Device under the selected physical entity.
 */
public class CZSAddPseudoDeviceDialog extends CZSimpleConfigDialog {

    public CZSAddPseudoDeviceDialog(CZFWContext context, JFrame parent) {
        super(context, parent, CZFWBaseDialog.ADD, "properties.pseudoDevice", DIALOG_PREFERENCES);

        // The dialog uses a fixed 425x300 size. Unlike the action dialogs, it does not show itself
        // in its constructor.
        setSize(425, 300);
        setCloseAfterAdd(true);
    }

    public BaseData createFakeData() {

        return createDataObject();
    }

    protected CZFWBasePanel createPanel(Map attrList) {
		return new CZSAddPseudoDevicePanel(attrList, this, getContext());
	}

    
    protected String getDialogTitleKey() {
        
        return "PseudoDeviceAdd";
    }


    protected BaseData createDataObject() {

        PseudoDeviceHandle cpeH = (PseudoDeviceHandle)createHandle();

        return cpeH.createData();
    }


    protected BaseHandle createHandle() {

        // The first object in the context must carry a PhysicalHandle, or the cast throws
        // ClassCastException.
        PhysicalHandle phyH = (PhysicalHandle)getContext().getFirst().getHandle();

        return TypeUtils.createCpeHandle(phyH, "Pseudo_Device");
    }
    
    protected CZFWStandardButtonSet createAddButtonSet() {
        // The button row holds Add and Close, and Help is removed.
        CZFWStandardButtonSet buttonSet = new CZFWStandardButtonSet(this);
        buttonSet.addButton("CZFWStdBtn-DlgAdd");
        buttonSet.addButton("CZFWStdBtn-Close");
        buttonSet.removeButton("CZFWStdBtn-Help");
        
        return buttonSet;
    }
    

    protected void postAddProcess(BaseData newData) {
        if (context != null) {
            // The first context object is refreshed before the base post-add step runs. This is
            // skipped when context is null.
            context.getFirst().refresh();
        }
        super.postAddProcess(newData);
    }


    /**
     * Exposes the inherited button panel as a public method.
     */
    public CZFWButtonPanel getButtonPanel() {

        return buttonPanel;
    }


    /**
     * Only the fourth preference flag is true.
     */
    protected static final Preferences DIALOG_PREFERENCES = 
        new Preferences(false, false, false, true, false, false);

}
