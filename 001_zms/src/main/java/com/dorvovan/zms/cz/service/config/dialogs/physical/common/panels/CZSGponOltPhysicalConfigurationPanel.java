/*
 * Builds the OLT physical configuration panel entirely from integer attributes: six numeric text
 * fields for delay, response time, equalization and power values, three check boxes, and a combo
 * box for dbaMode. The panel can be created either from an applicability map, an operation code
 * and a container, or from a peer panel. A private helper resolves a DeviceHandle by starting at
 * the context's first selection and moving up to its "Device" parent instance.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSGponOltPhysicalConfigDialog;

import java.util.Hashtable;
import java.util.Map;

public class CZSGponOltPhysicalConfigurationPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "Configuration";

    /**
     * Builds the panel from an applicability map, an operation code and its container, using the
     * shared properties.gponOltPhysical string.
     */
    public CZSGponOltPhysicalConfigurationPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.gponOltPhysical", applicability, op, container);
    }

    /**
     * Alternative constructor that takes a peer panel in place of the applicability map, operation
     * code and container.
     */
    public CZSGponOltPhysicalConfigurationPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super(PANEL_NAME_KEY, "properties.gponOltPhysical", peerPanel);
    }

    protected void addAttributes()
    {
    	CZFWTextField tf = new CZFWNumericTextField(10,10);
    	addAttribute(new CZFWTextAttribute(new ZInteger("maxRtPropagationDelay"), tf, getPanelName(), getString("MaxRtPropagationDelay")));
    		
    	tf = new CZFWNumericTextField(10,10);
    	addAttribute(new CZFWTextAttribute(new ZInteger("minRtPropagationDelay"), tf, getPanelName(), getString("MinRtPropagationDelay")));
    		
    	tf = new CZFWNumericTextField(10,10);
    	addAttribute(new CZFWTextAttribute(new ZInteger("maxOnuResponseTime"), tf, getPanelName(), getString("MaxOnuResponseTime")));
    		
    	tf = new CZFWNumericTextField(10,10);
    	addAttribute(new CZFWTextAttribute(new ZInteger("minOnuResponseTime"), tf, getPanelName(), getString("MinOnuResponseTime")));
    	
    	tf = new CZFWNumericTextField(10,10);
    	addAttribute(new CZFWTextAttribute(new ZInteger("preassignedEqD"), tf, getPanelName(), getString("PreassignedEqD")));
    	
    	// Each check box is built from the values 1 and 2 alone, without the True/False label
    	// strings that the alloc ID panel passes to its check box.
    	CZFWCheckBox chb = new CZFWCheckBox(1,2);
    	CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("scrambler"), chb, getPanelName(),getString("Scrambler"));
    	addAttribute(chba);

		
		chb = new CZFWCheckBox(1,2);
    	chba = new CZFWCheckBoxAttribute(new ZInteger("fecMode"), chb, getPanelName(),getString("FecMode"));
    	addAttribute(chba);

		chb = new CZFWCheckBox(1,2);
    	chba = new CZFWCheckBoxAttribute(new ZInteger("autoLearn"), chb, getPanelName(),getString("AutoLearn"));
    	addAttribute(chba);
    	
    	tf = new CZFWNumericTextField(10,10);
    	addAttribute(new CZFWTextAttribute(new ZInteger("powerLevel"), tf, getPanelName(), getString("PowerLevel")));
    	
    	// The choices are stored as 1, 2 and 3 with the localized Predictive, Piggyback and
    	// WholeReport labels; this combo box gets no second constructor argument, unlike the one
    	// in the alloc ID panel.
    	Hashtable ht = new Hashtable();
        ht = new Hashtable();
        ht.put(new Integer(1),getString("Predictive"));
        ht.put(new Integer(2),getString("Piggyback"));
        ht.put(new Integer(3),getString("WholeReport"));
    	
    	CZFWComboBox cb = new CZFWComboBox(ht);
    	CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("dbaMode"), cb, getPanelName(), getString("DbaMode"));
    	addAttribute(cba);
    }
    
    /**
     * Returns the handle of the selection's "Device" parent, cast to DeviceHandle, or null when
     * that parent is not a CZFWBaseDevice.
     */
    private DeviceHandle getDeviceHandle()
	{
		DeviceHandle deviceHandle = null;
		// The cast throws ClassCastException unless the panel's container is a
		// CZSGponOltPhysicalConfigDialog.
		CZSGponOltPhysicalConfigDialog parentDlg = (CZSGponOltPhysicalConfigDialog) getContainer();
		
		// Only the first selected object is consulted; any further selections in the context are
		// ignored.
		CZFWBaseObject obj = context.getSelection(0);
        obj = obj.getParentInstance("Device");
    	    		
    	if(obj instanceof CZFWBaseDevice)
    	{
    		deviceHandle = ((DeviceHandle)obj.getHandle());
    	}
    	
    	return deviceHandle;
	}
    
}
