/*
 * Sets up a dialog that downloads a file or software from the parent device to a single CPE. A
 * menu action string given at construction picks which action handle is made. Before the data
 * object is used, it is filled with the parent device's IP taken from the current selection. Only
 * the first selection is read, and that selection must have a "Device" parent.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevActionHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSPseudoDevFileDnldFromMalcPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSPseudoDevDnldFileFromMalcDialog extends CZSAbstractPDevActionDialog {
	/**
	 * This holds the menu command that opened the dialog. It is fixed once the constructor runs
	 * and is read only when the action handle is created.
	 */
	private String menuAction = null;

	public CZSPseudoDevDnldFileFromMalcDialog(
		CZFWContext context,
		JFrame parentFrame,
		String action) {
			super(context, parentFrame);
			// The action string is stored as given; null is allowed and leads to the file download
			// path.
			menuAction = action;
	}


	protected CZFWBasePanel createPanel(Map attrList) {
		
		return new CZSPseudoDevFileDnldFromMalcPanel(attrList, getDialogType(), this);
	}

	protected String getHelpID() {
	    return "cpeFileDnldFromMalc";
    }

    
	protected String getTitlePrefix(){
		return "Download File From Malc To CPE at ";
	}	
	
	protected PseudoDevActionHandle createPseudoDevActionHandle(PseudoDeviceHandle pDevH) {
		PseudoDevActionHandle actionH = null;
		// The comparison is exact and case-sensitive. For example, "PseudoDeviceSwDnld" yields a
		// software download handle, while null or any other string falls through to a file
		// download handle.
		if (menuAction != null && menuAction.equals("PseudoDeviceSwDnld")) {
			actionH =  pDevH.createSwDnldHandle();			
		} else {
			actionH =  pDevH.createFileDnldHandle();
		}
		return actionH;
	}	
	
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSAbstractPDevActionDialog#
     *  getApplyButtonLabel()
     */
    protected String getApplyButtonLabel() {
        return "Download";
    }
    
    /**
     * For file download from the malc, the ip address of the selection's parent device
     * is set on the data object as the primary ftp server.
     */
    protected void setSpecialAttributeValues(BaseData dataObject) {
    	
        // Only the first selected object is used. If several CPEs are selected, the IP address
        // still comes from the first one's parent.
        CZFWBaseObject obj = getContext().getSelection(0);
        // The selection must have a "Device" ancestor whose data is a CSDeviceData; otherwise the
        // cast below fails.
        CZFWBaseObject devObj = obj.getParentInstance("Device");
        CSDeviceData devData = (CSDeviceData)devObj.getData();
        // The caller must pass a CSPDevSysOperationsData, or this cast throws ClassCastException.
        CSPDevSysOperationsData dnldData = (CSPDevSysOperationsData)dataObject;
        dnldData.setPrimaryFtpServer(devData.getIpString());
    }
}
