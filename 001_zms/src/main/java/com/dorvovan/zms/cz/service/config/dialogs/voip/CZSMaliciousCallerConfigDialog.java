/*
 * Dialog for adding or editing a malicious caller entry on a device, built on the simple config
 * dialog base. createPanel makes the one config panel and keeps it until dispose. createDataObject
 * wraps in CSMaliciousCallerData the handle from createHandle, which in ADD mode builds a new
 * handle from the selected object's enclosing device and otherwise reuses the selected object's
 * own handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MaliciousCallerHandle;
import com.dorvovan.zms.cs.CsData.CSMaliciousCallerData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSMaliciousCallerConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**********************************************************************
* CZSMaliciousCallerConfigDialog - HDM Implementation                 *
**********************************************************************/
/**
 * <code>CZSMaliciousCallerConfigDialog</code>
 * This class configures the MaliciousCaller "Service".
 */
public class CZSMaliciousCallerConfigDialog extends CZSimpleConfigDialog {
    /**
     * Holds the panel made by createPanel until dispose clears it.
     */
    private CZSMaliciousCallerConfigPanel mcPanel;

    public CZSMaliciousCallerConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
	super(context, parent, dialogType, "properties.voIP");
    }

    public CZSMaliciousCallerConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
	super(context, parent, dialogType, "properties.voIP");
    }

    @Override
    public BaseData createFakeData() {
	return new CSMaliciousCallerData(new MaliciousCallerHandle());
    }

    protected CZFWBasePanel createPanel(Map attrList) {
	mcPanel = new CZSMaliciousCallerConfigPanel(getDialogType(), attrList, this);
	return mcPanel;
    }

    protected BaseData createDataObject() {
	return new CSMaliciousCallerData((MaliciousCallerHandle) createHandle());
    }

    /**
     * Both branches read the context's first selection, so one must exist. In ADD mode only the
     * device handle is passed to the new handle; in other modes the cast throws if the selection's
     * handle is of another kind.
     */
    protected BaseHandle createHandle() {
	MaliciousCallerHandle handle;
	// dialog type 1 adds a new entry under the selected device
	if (getDialogType() == CZFWBaseDialog.ADD) {
	    DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getParentInstance(
		    "Device").getHandle();
	    handle = new MaliciousCallerHandle(deviceHandle);
	} else {
	    handle = (MaliciousCallerHandle) context.getSelection(0).getHandle();
	}
	return handle;
    }

    protected String getHelpID() {
	return "ConfigModMaliciousCaller";
    }

    protected String getDialogTitleKey() {
	return "MaliciousCaller";
    }

    /**
     * Drops the panel reference, then lets the base class dispose the dialog.
     */
    public void dispose(){
    	mcPanel = null;
    	
    	super.dispose();
    }
}
