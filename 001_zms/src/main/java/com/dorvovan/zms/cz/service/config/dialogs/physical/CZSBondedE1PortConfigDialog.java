/*
 * Configures a bonded E1 physical port by specializing the E1 TDM port dialog. createDataObject
 * wraps the handle returned by createHandle, which reads the first selected object from the
 * context in every mode except ADD. The configuration panel is the bonded E1 panel. setDataObject
 * lets the parent store the data, then stamps template handles with a bonded E1 template type.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BondedE1PhysicalHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.cs.CsData.CSBondedE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSE1BondedPortConfigurationPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSBondedE1PortConfigDialog extends CZSE1TDMPortConfigDialog{

	public CZSBondedE1PortConfigDialog(CZFWContext context, JFrame parent, int objectType)
	{
		super(context, parent, objectType);	
	}
	
	public BaseData createFakeData() 
	{
		return new CSBondedE1PhysicalData();
	}
			
	/**
	 * Meant to be overridden
	 * Create and return the data object associated with this dialog
	 */
	protected BaseData createDataObject()
	{
		// In ADD mode createHandle returns null, so the data object is built around a null handle.
		return new CSBondedE1PhysicalData((BondedE1PhysicalHandle)createHandle());
	}
	
	/**
	 * Meant to be overridden
	 * Create and return the Handle object associated with this dialog
	 */
	protected BaseHandle createHandle()
	{
		BondedE1PhysicalHandle handle = null;
		// Physical ports are edited but not added here, so ADD only prints a notice and leaves the
		// handle null.
		if(dialogType == CZFWBaseDialog.ADD)
		{
			System.out.println("Add is not supported for physical Ports");
		}
		else
		{
			// Only the first selection supplies the handle, and it must be a
			// BondedE1PhysicalHandle or the cast throws.
			handle = (BondedE1PhysicalHandle)context.getSelection(0).getHandle();
		}
		return handle; 
	}
	
	/**
	 * get the E1 panel
	 * @return
	 */
	protected CZConfigPanel getConfigurationPanel(Map attrList) {
		// The argument order differs from the DSL panel: attribute map first, then dialog type,
		// then the dialog.
		return new CZSE1BondedPortConfigurationPanel(attrList, getDialogType(),this);
	}
	
	public static void main(String args[]) {
		new CZSBondedE1PortConfigDialog(null, new JFrame(), 0);
	}
	
	protected void setDataObject(BaseData newData)
	{
		super.setDataObject(newData);
		if(isTemplate()) {
			// Template mode requires newData to be a CSTemplateData.
			TemplateHandle bondedE1Handle = (TemplateHandle) ((CSTemplateData)newData).getHandle();
			bondedE1Handle.setType("BondedE1_PhysicalTemplate");
		}				
	}	
}
