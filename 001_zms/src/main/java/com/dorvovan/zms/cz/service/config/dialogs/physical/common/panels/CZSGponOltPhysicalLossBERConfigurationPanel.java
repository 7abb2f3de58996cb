/*
 * Builds a settings panel under the key "Loss-Ber" that binds nine numeric text attributes to the
 * base config panel through addAttribute. They cover loss alphas, guard bits, GEM block size, BER
 * intervals and BER thresholds. The constructors and device-handle lookup follow the "Drift-Alloc"
 * panel and pass the same "properties.gponOltPhysical" string, so only the panel key and the set
 * of attributes differ.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSGponOltPhysicalConfigDialog;

import java.util.Map;

public class CZSGponOltPhysicalLossBERConfigurationPanel extends CZConfigPanel
{
	
	// Identifies this panel
	private final static String PANEL_NAME_KEY		= "Loss-Ber";

	/**
	 * Takes an applicability map, an operation code and the hosting container, and passes them
	 * unchanged to the superclass.
	 */
	public CZSGponOltPhysicalLossBERConfigurationPanel(Map applicability, int op,CZFWPanelContainer container) 
	{
		super(PANEL_NAME_KEY, "properties.gponOltPhysical", applicability, op, container);
	}
	/**
	 * The peer-panel form, which uses the same name key and property string as the other
	 * constructor.
	 */
	public CZSGponOltPhysicalLossBERConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) 
	{
		super(PANEL_NAME_KEY, "properties.gponOltPhysical", peerPanel);
	}
	
	/**
	 * Add the attributes.
	 */
	protected void addAttributes()
	{
		 
		 // Every attribute gets a new numeric field, and each label key is the attribute name with
		 // its first letter in upper case, so "berSdThreshold" is labelled through
		 // "BerSdThreshold".
		 CZFWTextField tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("losAlpha"),
				 tf,
				 getPanelName(), getString("LosAlpha")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("lofAlpha"),
				 tf,
				 getPanelName(), getString("LofAlpha")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("loamAlpha"),
				 tf,
				 getPanelName(), getString("LoamAlpha")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("guardBitCount"),
				 tf,
				 getPanelName(), getString("GuardBitCount")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("gemBlockSize"),
				 tf,
				 getPanelName(), getString("GemBlockSize")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("usBerInterval"),
				 tf,
				 getPanelName(), getString("UsBerInterval")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("dsBerInterval"),
				 tf,
				 getPanelName(), getString("DsBerInterval")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("berSfThreshold"),
				 tf,
				 getPanelName(), getString("BerSfThreshold")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("berSdThreshold"),
				 tf,
				 getPanelName(), getString("BerSdThreshold")));
		 
	} 
	
	/**
	 * Returns the first selected object's Device ancestor handle, or null when no ancestor is a
	 * CZFWBaseDevice, because instanceof is false for null.
	 */
	private DeviceHandle getDeviceHandle() 
	{  
		
		DeviceHandle deviceHandle = null;
		
        // The cast throws ClassCastException unless the container is that dialog type.
        CZSGponOltPhysicalConfigDialog parentDlg = (CZSGponOltPhysicalConfigDialog)getContainer();
        // A null first selection makes the following getParentInstance call throw
        // NullPointerException.
        CZFWBaseObject obj = context.getSelection(0);
        
        // The selected object should have parent object of type Device, if available
		obj = obj.getParentInstance("Device");

		if (obj instanceof CZFWBaseDevice) 
			deviceHandle = (DeviceHandle)obj.getHandle();
		
		return deviceHandle;

	}

}
