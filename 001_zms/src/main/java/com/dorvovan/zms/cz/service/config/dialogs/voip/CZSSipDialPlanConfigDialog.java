/*
 * Dialog for adding or editing a SIP dial plan entry on a device, built on the simple config
 * dialog base. createPanel makes the single config panel and keeps it until dispose.
 * createDataObject wraps in CSSipDialPlanData the handle from createHandle, which in ADD mode
 * builds a handle from the selected object's enclosing device and otherwise reuses the selected
 * object's own handle. createFakeData needs no selection, since it uses a default-constructed
 * handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SipDialPlanHandle;
import com.dorvovan.zms.cs.CsData.CSSipDialPlanData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSSipDialPlanConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**********************************************************************
* CZSSipDialPlanConfigDialog - HDM Implementation                     *
**********************************************************************/
/**
 * <code>CZSSipDialPlanConfigDialog</code>
 * This class configures the SipDialPlan "Service".
 */
public class CZSSipDialPlanConfigDialog extends CZSimpleConfigDialog {

    /**
     * Set by createPanel and cleared in dispose; null before the panel is made.
     */
    private CZSSipDialPlanConfigPanel sdpPanel;

    public CZSSipDialPlanConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
	super(context, parent, dialogType, "properties.voIP");
    }

    public CZSSipDialPlanConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
	super(context, parent, dialogType, "properties.voIP");
    }

    @Override
    public BaseData createFakeData() {
	return new CSSipDialPlanData(new SipDialPlanHandle());
    }

    protected CZFWBasePanel createPanel(Map attrList) {
	sdpPanel = new CZSSipDialPlanConfigPanel(getDialogType(), attrList, this);
	return sdpPanel;
    }

    protected BaseData createDataObject() {
	return new CSSipDialPlanData((SipDialPlanHandle) createHandle());
    }

    /**
     * The first selection must exist in both branches. In ADD mode the new handle gets only the
     * device handle; in other modes the selection's handle must be a SipDialPlanHandle or the cast
     * throws.
     */
    protected BaseHandle createHandle() {
	SipDialPlanHandle handle;
	// dialog type 1 adds a new entry under the selected device
	if (getDialogType() == CZFWBaseDialog.ADD) {
	    DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getParentInstance(
		    "Device").getHandle();
	    handle = new SipDialPlanHandle(deviceHandle);

	} else {
	    handle = (SipDialPlanHandle) context.getSelection(0).getHandle();
	}
	return handle;
    }

    protected String getHelpID() {
	return "ConfigModSipDialPlan";
    }

    protected String getDialogTitleKey() {
	return "SipDialPlan";
    }

    /**
     * Clears the panel reference first, then runs the base dispose.
     */
    public void dispose(){
    	sdpPanel = null;

    	super.dispose();
    }
}
