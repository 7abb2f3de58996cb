/*
 * Configures an RS-232 physical port. CZSPhysicalConfigDialog supplies the dialog, and this class
 * supplies the resource bundle, the RS232 handle and data types and the status panel. It does not
 * override getHierarchy, so it adds no configuration panel of its own.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RS232PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSRS232PhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSRS232PortStatusPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSRS232PortConfigDialog extends CZSPhysicalConfigDialog {

    public CZSRS232PortConfigDialog(CZFWContext context,JFrame parent, int dialogType) {
        super(context, parent, dialogType, "properties.rs232");
    }
    public BaseData createFakeData() {
    	return new CSRS232PhysicalData();
    }

    protected BaseHandle createHandle() {
        RS232PhysicalHandle handle = null;
        // In ADD mode only a notice is printed and the handle stays null, so createDataObject then
        // builds CSRS232PhysicalData from a null handle. Other modes cast the first selected
        // object's handle.
        if (dialogType == CZFWBaseDialog.ADD) {
        	System.out.println("Add is not supported for physical Ports");
        } else {
			handle = (RS232PhysicalHandle) context.getSelection(0).getHandle();
		}            
		return handle;	
    }
    protected BaseData createDataObject() {
		return new CSRS232PhysicalData((RS232PhysicalHandle) createHandle());			
	}

    protected CZConfigPanel getStatusPanel(Map attrList) {
        return new CZSRS232PortStatusPanel(attrList, dialogType,getContext(),this);
    }
}
