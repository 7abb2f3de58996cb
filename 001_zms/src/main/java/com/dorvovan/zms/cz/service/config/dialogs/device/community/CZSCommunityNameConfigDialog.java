/*
 * A dialog for adding or modifying one community name on a device, built on CZSimpleConfigDialog.
 * createPanel builds a CZSCNPanel for the device found as the "Device" parent of the first context
 * selection and stores it in cnamePanel. addWasChosen and processServerResponse later read that
 * panel's preferred-name checkbox. For ADD, createHandle makes a new CommunityNameHandle under
 * that device and the user's current group; otherwise it takes the selected object's handle, and
 * createDataObject wraps whichever handle it gets. On an ADD response with the checkbox set, the
 * optional listener receives the new name before the base class handles the response.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.community;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CommunityNameHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCommunityNameData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.community.panels.CZSCNPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Point;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Dialog for editing and creating community names.
 *
 */
public class CZSCommunityNameConfigDialog
    extends CZSimpleConfigDialog {

    /**
     * This is null when the dialog is built without a listener, and then add responses notify no
     * one.
     */
    private CZFWNotifyListener notifyListener;

    /**
     * createPanel sets this. addWasChosen and processServerResponse dereference it, so they need
     * createPanel to have run first.
     */
    private CZSCNPanel cnamePanel;

    /**
     * Public constructors.
     */

    public CZSCommunityNameConfigDialog(CZFWContext context, JFrame parent, 
                                        int dialogType) {
        // This delegates with a null listener, as does the JDialog form below.
        this(context, parent, dialogType, null);
    }

    public CZSCommunityNameConfigDialog(CZFWContext context, JDialog parent, 
                                        int dialogType){
        this(context, parent, dialogType, null);
    }

    /**
     * Public constructors.
     * 
     * @param notifyListener the listener to be notified on add success.
     * This object will be used to typecast the listener and so extra caution
     * needs to be exercised in case of type clashes. This should already have
     * been taken care of by the caller.
     */
    public CZSCommunityNameConfigDialog(CZFWContext context, JFrame parent, 
                                        int dialogType, Object notifyListener) {
        super(context, parent, dialogType, "properties.community");
        // The cast happens at construction, so an object that is not a CZFWNotifyListener fails
        // here with ClassCastException. A null value casts without error.
        this.notifyListener = (CZFWNotifyListener) notifyListener;
    }
    
    public CZSCommunityNameConfigDialog(CZFWContext context, JDialog parent, 
                                        int dialogType, Object notifyListener){
        super(context, parent, dialogType, "properties.community");
        this.notifyListener = (CZFWNotifyListener) notifyListener;
    }
    
    
    /**
     * Returns a record filled with fixed sample values rather than data from the server.
     */
    public BaseData createFakeData() {
        CSCommunityNameData cn =
            new CSCommunityNameData(new CommunityNameHandle());
        cn.setCommunityName("Del Boca Vista Phase III");
        cn.setCommunityAccess(33);
        cn.setCommunityAccessListIndex(44);
        return cn;
    }

    public void processServerResponse(BaseData responseData) {
	// clientData is read as a Byte request type, and a non-null value of any other type throws
	// ClassCastException. Only ADD does anything extra; the default case just breaks.
	if (clientData != null) {	    
            switch(((Byte)clientData).byteValue()) {
            case ZMSRequestTypes.ADD : // add request
		// Both a listener and a ticked preferred-name checkbox are needed. The response must be a
		// CSCommunityNameData for the cast to succeed.
		if(notifyListener != null && cnamePanel.isPrefCommunityName()) {
		    CSCommunityNameData commData = 
			(CSCommunityNameData)responseData;
		    notifyListener.notify(commData.getName());
		}
                break;
            default:
                break;
            }
        }
	// The base processing runs for every response, after any notification above.
	super.processServerResponse(responseData);
    }

    protected CZFWBasePanel createPanel(Map attrList) {
        // The first selection must exist and have a "Device" parent, or this chain throws
        // NullPointerException.
        DeviceHandle deviceHandle = (DeviceHandle)context.getSelection(0).
	    getParentInstance("Device").getHandle();
        cnamePanel = new CZSCNPanel(attrList, getDialogType(), 
				    deviceHandle, this);
	return cnamePanel;
    }

    protected void addWasChosen() {
	// The info message is shown before the base class carries out the add.
	if(cnamePanel.isPrefCommunityName()) {
	    CZFWOptionDialog.showInfo(this, 
				      getDisplayString("SetCommNameInfo"));
	}
	super.addWasChosen();
	// Each add moves the dialog one pixel to the right, so repeated adds add up.
	Point p = getLocation();
        setLocation(p.x + 1, p.y);
    }

    protected BaseData createDataObject() {
        return new CSCommunityNameData((CommunityNameHandle)createHandle());
    }

    protected BaseHandle createHandle() {
        CommunityNameHandle handle;
        // For ADD, a new handle is built from the selected device and the current user group.
        if (getDialogType() == CZFWBaseDialog.ADD) { // add dialog
	    DeviceHandle deviceHandle = (DeviceHandle)context.getSelection(0).
		getParentInstance("Device").getHandle();
            handle = new CommunityNameHandle(deviceHandle, 
					     CZUser.instance.getCurrentGroup(),
					     0);
        }
        else {
            // For any other dialog type, the first selection's handle must already be a
            // CommunityNameHandle.
            handle = (CommunityNameHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }

    public static void main(String[] args) {
        // Builds a MOD dialog with a null context and no listener.
        new CZSCommunityNameConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
    }

}
