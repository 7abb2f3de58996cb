/*
 * Dialog for adding or editing an ISDN signaling entry on a device, built on the simple config
 * dialog base. createPanel makes the single config panel and keeps it until dispose.
 * createDataObject wraps the handle from createHandle in CSIsdnSigData, and createHandle either
 * builds a new handle under the selected object's device or reuses the selected object's own
 * handle. createFakeData returns data around a default-constructed handle, so it needs no
 * selection.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IsdnSigHandle;
import com.dorvovan.zms.cs.CsData.CSIsdnSigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSIsdnSigConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**********************************************************************
* CZSIsdnSigConfigDialog - HDM Implementation                         *
**********************************************************************/
/**
 * <code>CZSIsdnSigConfigDialog</code>
 * This class configures the Isdn Signaling "Service".
 */
public class CZSIsdnSigConfigDialog extends CZSimpleConfigDialog {
    /**
     * Set by createPanel and cleared in dispose; null before the panel is made.
     */
    private CZSIsdnSigConfigPanel isigPanel;

    public CZSIsdnSigConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
	super(context, parent, dialogType, "properties.voIP");
    }

    public CZSIsdnSigConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
	super(context, parent, dialogType, "properties.voIP");
    }

    @Override
    public BaseData createFakeData() {
	return new CSIsdnSigData(new IsdnSigHandle());
    }

    protected CZFWBasePanel createPanel(Map attrList) {
	isigPanel = new CZSIsdnSigConfigPanel(getDialogType(), attrList, this);
	return isigPanel;
    }

    protected BaseData createDataObject() {
	return new CSIsdnSigData((IsdnSigHandle) createHandle());
    }

    /**
     * Both branches read the context's first selection, so one must exist. In ADD mode it walks up
     * to the enclosing Device and builds the handle from that device's group, 0 and the device
     * handle; in other modes the selection's own handle must be an IsdnSigHandle or the cast
     * throws.
     */
    protected BaseHandle createHandle() {
	IsdnSigHandle handle;
	// dialog type 1 adds a new entry under the selected device
	if (getDialogType() == CZFWBaseDialog.ADD) {
	    DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getParentInstance(
		    "Device").getHandle();
	    handle = new IsdnSigHandle(deviceHandle.getGroup(), 0, deviceHandle);
	} else {
	    handle = (IsdnSigHandle) context.getSelection(0).getHandle();
	}
	return handle;
    }

    protected String getHelpID() {
	return "ConfigModIsdnSig";
    }

    protected String getDialogTitleKey() {
	return "IsdnSig";
    }

    /**
     * Drops the panel reference before the base class disposes the dialog.
     */
    public void dispose(){
    	isigPanel = null;
    	
    	super.dispose();
    }
}
