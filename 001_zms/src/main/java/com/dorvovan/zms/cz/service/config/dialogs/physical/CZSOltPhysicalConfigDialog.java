/*
 * Configures an OLT physical port on top of CZSPhysicalConfigDialog, plugging in its data and
 * handle types, four configuration panels and a status panel. createHandle picks the handle by
 * mode and createDataObject wraps it in a CSOltPhysicalData. getHierarchy and getStatusPanel turn
 * the shared attribute map into panels bound to this dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.OltPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSOltPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSOltPhysicalCdrConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSOltPhysicalConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSOltPhysicalCpeLcdConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSOltPhysicalHecConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSOltPhysicalStatusPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSOltPhysicalConfigDialog extends CZSPhysicalConfigDialog {

	public CZSOltPhysicalConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context,parent, dialogType, "properties.oltPhysical");
	}

	public BaseData createFakeData() {
		return new CSOltPhysicalData();
	}

	protected BaseData createDataObject() {
		return new CSOltPhysicalData((OltPhysicalHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		OltPhysicalHandle handle = null;
		// ADD mode only logs a notice and returns a fresh OltPhysicalHandle. Every other mode
		// casts the handle of the first selected object to OltPhysicalHandle.
		if (dialogType == CZFWBaseDialog.ADD) {				
			System.out.println("Add is not supported for physical Ports");
			handle = new OltPhysicalHandle();
		} else {
			handle = (OltPhysicalHandle) context.getSelection(0).getHandle();
		}
		return handle;			
	}
	
	protected CZFWHierarchy getHierarchy(Map attrList) {            
		// The superclass hierarchy comes first. The general, HEC, CDR and CPE LCD panels are then
		// attached directly to its root in that order, each sharing the same attribute map and
		// dialog type.
		CZFWHierarchy h =super.getHierarchy(attrList);
		h.addChild(CZFWHierarchy.root,new CZSOltPhysicalConfigurationPanel(attrList,dialogType,this));
		h.addChild(CZFWHierarchy.root,new CZSOltPhysicalHecConfigurationPanel(attrList,dialogType,this));
		h.addChild(CZFWHierarchy.root,new CZSOltPhysicalCdrConfigurationPanel(attrList,dialogType,this));
		h.addChild(CZFWHierarchy.root,new CZSOltPhysicalCpeLcdConfigurationPanel(attrList,dialogType,this));
		return h;
	}
	
	protected CZConfigPanel getStatusPanel(Map attrList) {
		// Only the status panel also gets the context, through getContext().
		return new CZSOltPhysicalStatusPanel(attrList, dialogType, getContext(), this);
	}
	
	public static void main(String[] args) {
		// Constructs the dialog in modify mode with a null context and a fresh JFrame as parent.
		new CZSOltPhysicalConfigDialog(null,new JFrame(),CZFWBaseDialog.MOD);
	}
}
