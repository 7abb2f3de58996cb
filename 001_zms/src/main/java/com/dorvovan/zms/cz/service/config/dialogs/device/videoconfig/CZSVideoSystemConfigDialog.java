package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VideoSystemConfigHandle;
import com.dorvovan.zms.cs.CsData.CSVideoSystemConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels.CZSVideoSystemConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * The simple config dialog frame for Video System Configuration.
 */
public class CZSVideoSystemConfigDialog extends CZSimpleConfigDialog {

    /**
     * Create new Video System Configuration dialog with JFrame as parent.
     * @param context the context.
     * @param parent the parent JFrame
     * @param dialogType for this dialog.
     */
	public CZSVideoSystemConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent,  dialogType, "properties.videoSystemConfig");
	}

    /**
     * Create new Video System Configuration dialog with JDialog as parent.
     * @param context the context.
     * @param parent the parent dialog
     * @param dialogType for this dialog.
     */
	public CZSVideoSystemConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.videoSystemConfig");
	}

    /**
     * This method is used to create and initialize <code>CSVideoSystemConfigData</code> for 
     * a new fake call to the server to get default information.  In this case, it is a fake
     * request since default information is returned without having to contact the NE.
     * 
     * @return the Video System Configuration data to be added.
     */
    public BaseData createFakeData() {
        CSVideoSystemConfigData vsc;
        
		// The handle is built with no arguments and gets no device, so this data is meant only for
		// default values and is not tied to a selection.
		vsc = new CSVideoSystemConfigData(new VideoSystemConfigHandle());
        return vsc;
    }

    /**
     * This method creates the Video System Configuration panel.
     */
    protected CZFWBasePanel createPanel(Map attrList) {
        vscPanel = new CZSVideoSystemConfigPanel(getDialogType(), attrList, this);
        return vscPanel;
    }

    /**
     * Return a new <code>CSVideoSystemConfigData</code> data object.
     * 
     * @return the new data object.
     */
    protected BaseData createDataObject() {
        // The cast assumes createHandle always returns a VideoSystemConfigHandle, which both of
        // its branches do.
        return new CSVideoSystemConfigData((VideoSystemConfigHandle)createHandle());
    }

    /**
     * When adding, create a new handle for the device, otherwise return the handle of the selection.
     */
    protected BaseHandle createHandle() {
        VideoSystemConfigHandle handle;
        
        // When adding Video System Config get the device handle from context 
        // else get it from selected vsc modelobject.
        if(getDialogType() == CZFWBaseDialog.ADD) {
            // This throws if the selection has no "Device" parent instance.
            DeviceHandle deviceHandle = (DeviceHandle)context.getSelection(0).getParentInstance("Device").getHandle();
            handle = new VideoSystemConfigHandle(deviceHandle, CZUser.instance.getCurrentGroup(), 0);
        }
        else {
            // In every other dialog type the selection itself must be a video system config
            // object, or this cast fails.
            handle = (VideoSystemConfigHandle)context.getSelection(0).getHandle();
        }
        return handle;
    }

    /** 
     * Return the help string identifier.
     * 
     * @return the help identifier string.
     */
    protected String getHelpID() {
        return "DefaultVideoSystemConfig";
    }    

    /** The panel for the Video System Configuration. */
    private CZSVideoSystemConfigPanel vscPanel;

}
