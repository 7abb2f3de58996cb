/*
 * Configures a bonded DSL physical port by specializing the DSL port dialog. It supplies bonded
 * DSL data objects and the bonded DSL configuration panel. When the dialog edits a template, it
 * retags the template handle with a bonded DSL type string after the parent has stored the data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.BondedDslPhysicalHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.cs.CsData.CSBondedDslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSBondedDSLPortConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortConfigurationPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSBondedDSLPortConfigDialog extends CZSDSLPortConfigDialog {
	public CZSBondedDSLPortConfigDialog(CZFWContext context, 
										JFrame myParent, 
										int action) {
		super(context, myParent, action);
	}
			
	public BaseData createFakeData() {
		return new CSBondedDslPhysicalData();
	}

	/**
	 * Meant to be overridden
	 * Create and return the data object associated with this dialog
	 */
	protected BaseData createDataObject() {
		// The handle comes from the inherited createHandle, so its runtime type must be
		// BondedDslPhysicalHandle or this cast throws.
		return new CSBondedDslPhysicalData((BondedDslPhysicalHandle)createHandle());
	}
	
	/**
	 * get the DSL panel
	 * @return
	 */
	protected CZSDSLPortConfigurationPanel getDSLPortConfigurationPanel(Map attrList){
		// The bonded panel takes the place of the plain DSL panel and receives the dialog type,
		// this dialog and the attribute map.
		return new CZSBondedDSLPortConfigurationPanel(getDialogType(),this, attrList);
	}

	public static void main(String args[]) {
		new CZSBondedDSLPortConfigDialog(null, new JFrame(), 0);
	}
	
	protected void setDataObject(BaseData newData)
	{
		// The parent stores the data first, and only then is the handle type overwritten.
		super.setDataObject(newData);
		if(isTemplate()) {
			// In template mode newData must be a CSTemplateData, or this cast throws.
			TemplateHandle bondedDslHandle = (TemplateHandle) ((CSTemplateData)newData).getHandle();
			bondedDslHandle.setType("BondedDsl_PhysicalTemplate");
		}				
	}
}
