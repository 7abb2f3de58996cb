/*
 * Configures a physical port of the OLT/ONU kind, adding one configuration panel and one status
 * panel to what CZSPhysicalConfigDialog already builds. The handle comes from the first selected
 * object, or is a new blank one in ADD mode, and createDataObject wraps it in a
 * CSOltOnuPhysicalData. Both panels receive the same attribute map, the dialog type and this
 * dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.OltOnuPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSOltOnuPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSOltOnuPhysicalConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSOltOnuPhysicalStatusPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSOltOnuPhysicalConfigDialog extends CZSPhysicalConfigDialog {

	public CZSOltOnuPhysicalConfigDialog(CZFWContext  context,JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.oltOnuPhysical");
	}

	public BaseData createFakeData() {
		return new CSOltOnuPhysicalData();
	}

	protected BaseData createDataObject() {
		return new CSOltOnuPhysicalData((OltOnuPhysicalHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		OltOnuPhysicalHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {				
			System.out.println("Add is not supported for physical Ports");
			handle = new OltOnuPhysicalHandle();
		} else {
			handle = (OltOnuPhysicalHandle) context.getSelection(0).getHandle();
		}
		return handle;			
	}
	
	protected CZFWHierarchy getHierarchy(Map attrList) {            
		// The base hierarchy is built first, so the configuration panel joins whatever children
		// the superclass already put under its root.
		CZFWHierarchy h =super.getHierarchy(attrList);		
		h.addChild(CZFWHierarchy.root,new CZSOltOnuPhysicalConfigurationPanel(attrList, dialogType,this));
		return h;
	}
	
	protected CZConfigPanel getStatusPanel(Map attrList) {
		// Unlike the configuration panel, the status panel is also handed the dialog's context.
		return new CZSOltOnuPhysicalStatusPanel(attrList, dialogType, getContext(), this);
	}
	
	public static void main(String[] args) {
		new CZSOltOnuPhysicalConfigDialog(null,new JFrame(),CZFWBaseDialog.MOD);
	}
}
