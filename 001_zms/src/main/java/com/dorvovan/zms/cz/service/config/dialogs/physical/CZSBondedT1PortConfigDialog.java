/*
 * Configures a bonded T1 physical port by specializing the T1 TDM port dialog. createHandle takes
 * the handle of the first context selection when editing and yields null in ADD mode.
 * createDataObject wraps that handle in bonded T1 data, and the bonded T1 panel supplies the
 * fields. After the parent stores new data, template handles are given a bonded T1 template type.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BondedT1PhysicalHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.cs.CsData.CSBondedT1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZST1BondedPortConfigurationPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSBondedT1PortConfigDialog extends CZST1TDMPortConfigDialog{

	public CZSBondedT1PortConfigDialog(CZFWContext context, JFrame parent, int objectType)
	{
		super(context, parent, objectType);	
	}
	
	public BaseData createFakeData() 
	{
		return new CSBondedT1PhysicalData();
	}
	
	/**
	 * Meant to be overridden
	 * Create and return the data object associated with this dialog
	 */
	protected BaseData createDataObject()
	{
		// The cast accepts the null that createHandle returns in ADD mode, giving data with no
		// handle.
		return new CSBondedT1PhysicalData((BondedT1PhysicalHandle)createHandle());
	}
	
	/**
	 * Meant to be overridden
	 * Create and return the Handle object associated with this dialog
	 */
	protected BaseHandle createHandle()
	{
		BondedT1PhysicalHandle handle = null;
		// ADD is not supported for physical ports, so this branch only logs to standard output and
		// returns null.
		if(dialogType == CZFWBaseDialog.ADD)
		{
			System.out.println("Add is not supported for physical Ports");
		}
		else
		{
			// Selection 0 must hold a BondedT1PhysicalHandle; any other selected items are ignored
			// here.
			handle = (BondedT1PhysicalHandle)context.getSelection(0).getHandle();
		}
		return handle; 
	}
	
	/**
	 * get the T1 panel
	 * @return
	 */
	protected CZConfigPanel getConfigurationPanel(Map attrList) {
		return new CZST1BondedPortConfigurationPanel(attrList,getDialogType(), this);
	}
	
	public static void main(String args[]) {
		new CZSBondedT1PortConfigDialog(null, new JFrame(), 0);
	}
	
	protected void setDataObject(BaseData newData)
	{
		// The type is set after the parent call, so it replaces whatever type the handle held when
		// stored.
		super.setDataObject(newData);
		if(isTemplate()) {
			// In template mode newData must be a CSTemplateData, or this cast throws.
			TemplateHandle bondedT1Handle = (TemplateHandle) ((CSTemplateData)newData).getHandle();
			bondedT1Handle.setType("BondedT1_PhysicalTemplate");
		}		
	}	
}
