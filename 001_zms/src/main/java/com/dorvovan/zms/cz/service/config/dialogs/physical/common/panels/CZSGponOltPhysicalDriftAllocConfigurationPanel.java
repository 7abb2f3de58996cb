/*
 * Builds a settings panel under the key "Drift-Alloc" that binds two check-box attributes and ten
 * numeric text attributes, each tied to a ZInteger-named field, to the base config panel through
 * addAttribute. Both constructors pass the same panel key and the "properties.gponOltPhysical"
 * string to the superclass, so either way of building the panel gives it the same identity. A
 * private helper finds the device handle by walking from the first selected object up to its
 * "Device" parent.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSGponOltPhysicalConfigDialog;

import java.util.Map;

public class CZSGponOltPhysicalDriftAllocConfigurationPanel extends CZConfigPanel
{
	
	// Identifies this panel
	private final static String PANEL_NAME_KEY		= "Drift-Alloc";

	/**
	 * Builds the panel on its own from an applicability map, an operation code and the hosting
	 * container, all handed to the superclass unchanged.
	 */
	public CZSGponOltPhysicalDriftAllocConfigurationPanel(Map applicability, int op,CZFWPanelContainer container) 
	{
		super(PANEL_NAME_KEY, "properties.gponOltPhysical", applicability, op, container);
	}
	/**
	 * Builds the panel from an existing peer panel instead of a container, and keeps the same name
	 * key and property string as the other constructor.
	 */
	public CZSGponOltPhysicalDriftAllocConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) 
	{
		super(PANEL_NAME_KEY, "properties.gponOltPhysical", peerPanel);
	}
	
	/**
	 * Add the attributes.
	 */
	protected void addAttributes()
	{
		 // Each check box and text field is a new instance, and the local variable is reassigned
		 // before each addAttribute call, so no two attributes share one component.
		 CZFWCheckBox chb  = new CZFWCheckBox(1, 2);
		 CZFWCheckBoxAttribute chba;
		 chba = new CZFWCheckBoxAttribute( new ZInteger("fecRequest"),
				 chb,
				 getPanelName(), getString("FecRequest"));
		 addAttribute(chba);
		 
		 chb = new CZFWCheckBox(1, 2);
		 chba = new CZFWCheckBoxAttribute( new ZInteger("keyExchange"),
				 chb,
				 getPanelName(), getString("KeyExchange"));
		 addAttribute(chba);
		 
		 
		 
		 CZFWTextField tf = new CZFWNumericTextField(10, 10);
		 
		 // Each label key is the attribute name with its first letter in upper case, except the
		 // last one: protectionSwitchoverTimer is looked up as "ProtectionSwitchOver". A rename of
		 // that key must follow the string used here, not the attribute name.
		 addAttribute(new CZFWTextAttribute(new ZInteger("eqDMeasureCycles"),
				 tf,
				 getPanelName(), getString("EqDMeasureCycles")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("driftControlInterval"),
				 tf,
				 getPanelName(), getString("DriftControlInterval")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("driftControlLimit"),
				 tf,
				 getPanelName(), getString("DriftControlLimit")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("allocCycleLength"),
				 tf,
				 getPanelName(), getString("AllocCycleLength")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("minUsAlloc"),
				 tf,
				 getPanelName(), getString("MinUsAlloc")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("ackTimeout"),
				 tf,
				 getPanelName(), getString("AckTimeout")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("plsMaxAllocSize"),
				 tf,
				 getPanelName(), getString("PlsMaxAllocSize")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("dbaCycle"),
				 tf,
				 getPanelName(), getString("DbaCycle")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("dbaReportingBlockSize"),
				 tf,
				 getPanelName(), getString("DbaReportingBlockSize")));
		 
		 tf = new CZFWNumericTextField(10, 10);
		 addAttribute(new CZFWTextAttribute(new ZInteger("protectionSwitchoverTimer"),
				 tf,
				 getPanelName(), getString("ProtectionSwitchOver")));
		 
	} 
	
	/**
	 * Returns the handle of the Device ancestor of the first selected object. If getParentInstance
	 * gives null or a non-CZFWBaseDevice, instanceof is false and the method returns null.
	 */
	private DeviceHandle getDeviceHandle() 
	{  
		
		DeviceHandle deviceHandle = null;
		
        // The cast runs first, so this panel must sit in that dialog type or the call throws
        // ClassCastException.
        CZSGponOltPhysicalConfigDialog parentDlg = (CZSGponOltPhysicalConfigDialog)getContainer();
        // Only the first selection is used; if it is null, the next statement throws
        // NullPointerException.
        CZFWBaseObject obj = context.getSelection(0);
        
        // The selected object should have parent object of type Device, if available
		obj = obj.getParentInstance("Device");

		if (obj instanceof CZFWBaseDevice) 
			deviceHandle = (DeviceHandle)obj.getHandle();
		
		return deviceHandle;

	}

}
