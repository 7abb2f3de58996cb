/*
 * Configures an ONU physical port by extending CZSPhysicalConfigDialog with its resource bundle,
 * data and handle types, one configuration panel and one status panel. createDataObject turns the
 * handle from createHandle into a CSOnuPhysicalData. getHierarchy and getStatusPanel build both
 * panels from the attribute map each is given.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.OnuPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSOnuPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSOnuPhysicalConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSOnuPhysicalStatusPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSOnuPhysicalConfigDialog extends CZSPhysicalConfigDialog {

	public CZSOnuPhysicalConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context,parent, dialogType, "properties.onuPhysical");
	}

	public BaseData createFakeData() {
		return new CSOnuPhysicalData();
	}

	protected BaseData createDataObject() {
		return new CSOnuPhysicalData((OnuPhysicalHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		OnuPhysicalHandle handle = null;
		// In ADD mode a notice is printed and an unpopulated OnuPhysicalHandle is returned. In
		// other modes the first selected object's handle is cast and returned.
		if (dialogType == CZFWBaseDialog.ADD) {				
			System.out.println("Add is not supported for physical Ports");
			handle = new OnuPhysicalHandle();
		} else {
			handle = (OnuPhysicalHandle) context.getSelection(0).getHandle();
		}
		return handle;			
	}
	
	protected CZFWHierarchy getHierarchy(Map attrList) {            
		// The ONU configuration panel is added as another child of the root of the hierarchy the
		// superclass already built.
		CZFWHierarchy h =super.getHierarchy(attrList);				
		h.addChild(CZFWHierarchy.root,new CZSOnuPhysicalConfigurationPanel(attrList, dialogType,this));
		return h;
	}
	
	protected CZConfigPanel getStatusPanel(Map attrList) {
		return new CZSOnuPhysicalStatusPanel(attrList, dialogType, getContext(), this);
	}	
}
