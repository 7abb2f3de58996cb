/*
 * Builds the system settings panel as a set of drop-downs for alarm control, audio alarm mode and
 * severity, SNMP keepalive and UPSR mode, plus a numeric keepalive interval field. Each drop-down
 * maps an integer to a localized label, and the chosen integer is stored in a ZInteger attribute
 * under the drop-down's key. No checks are added beyond those of the base CZConfigPanel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * System configuration panel for GigaMux devices: alarms, SNMP keepalive and UPSR mode.
 */
public class CZSGigaMuxSystemConfigPanel extends CZConfigPanel 
{
	private static final String PANEL_NAME_KEY = "SystemConfiguration";

    public CZSGigaMuxSystemConfigPanel(Map applicability, int op, CZFWPanelContainer container) 
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }

    /**
     * Constructor with context
     * @param applicability
     * @param op
     * @param container
     * @param context
     */
    public CZSGigaMuxSystemConfigPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) 
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container, context);
    }
    
    /**
     * Auxiliary constructor.
     */
    public CZSGigaMuxSystemConfigPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) 
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
    }

    protected void addAttributes() 
    {
    	// One map object, with 1 for Enable and 2 for Disable, backs the three alarm drop-downs;
    	// each drop-down gets its own CZFWComboBox built from that map.
    	HashMap hmap = new HashMap();
    	hmap.put(new Integer(1), getString("Enable"));
    	hmap.put(new Integer(2), getString("Disable"));
    	CZFWComboBox cb = new CZFWComboBox(hmap);
    	CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("sysAlarmCtrl"), cb, getPanelName(), getString("SysAlarmCtrl"));
    	addAttribute(cba);
    	
    	cb = new CZFWComboBox(hmap);
    	cba = new CZFWComboBoxAttribute(new ZInteger("sysAlarmSerial"), cb, getPanelName(), getString("SysAlarmSerial"));
    	addAttribute(cba);
    	
    	cb = new CZFWComboBox(hmap);
    	cba = new CZFWComboBoxAttribute(new ZInteger("sysAlarmAutoCutoff"), cb, getPanelName(), getString("SysAlarmAutoCutoff"));
    	addAttribute(cba);
    	
    	// A new map is assigned instead of clearing the old one, so the three boxes above keep the
    	// Enable/Disable map object they were given.
    	hmap = new HashMap();
    	hmap.put(new Integer(1), getString("Brief"));
    	hmap.put(new Integer(2), getString("Test"));
    	hmap.put(new Integer(3), getString("Continuous"));
    	hmap.put(new Integer(4), getString("Off"));
    	// Value 5 is the "NA" choice for the audio alarm; the severity map below uses 4 for "NA",
    	// so the same label has a different integer in each attribute.
    	hmap.put(new Integer(5), getString("NA"));
    	cb = new CZFWComboBox(hmap);
    	cba = new CZFWComboBoxAttribute(new ZInteger("sysAudioAlarm"), cb, getPanelName(), getString("SysAudioAlarm"));
    	addAttribute(cba);
    	
    	hmap = new HashMap();
    	hmap.put(new Integer(1), getString("Major"));
    	hmap.put(new Integer(2), getString("Critical"));
    	hmap.put(new Integer(3), getString("Minor"));
    	hmap.put(new Integer(4), getString("NA"));
    	cb = new CZFWComboBox(hmap);
    	cba = new CZFWComboBoxAttribute(new ZInteger("sysAudioAlarmSeverity"), cb, getPanelName(), getString("SysAudioAlarmSeverity"));
    	addAttribute(cba);
    	
     	// Keepalive and UPSR mode each get their own map with the same 1 and 2 values, and the
     	// labels read "Enabled" and "Disabled" rather than "Enable" and "Disable".
     	hmap = new HashMap();
    	hmap.put(new Integer(1), getString("Enabled"));
    	hmap.put(new Integer(2), getString("Disabled"));
    	cb = new CZFWComboBox(hmap);
    	cba = new CZFWComboBoxAttribute(new ZInteger("sysSNMPKeepaliveEnable"), cb, getPanelName(), getString("SysSNMPKeepAlive"));
    	addAttribute(cba);
    	
     	hmap = new HashMap();
    	hmap.put(new Integer(1), getString("Enabled"));
    	hmap.put(new Integer(2), getString("Disabled"));
    	cb = new CZFWComboBox(hmap);
    	cba = new CZFWComboBoxAttribute(new ZInteger("cpUpsrMode"), cb, getPanelName(), getString("UpsrMode"));
    	addAttribute(cba);
    	
        // The interval is stored as text in a ZString attribute, not as an integer, and uses (5,
        // 10) field arguments, unlike the (3, 5) used for the trap ports on the SNMP panel.
        CZFWNumericTextField numTf =  new CZFWNumericTextField(5, 10);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("sysSNMPKeepaliveInterval"),numTf, getPanelName(), getString("SysSNMPKeepAliveInterval"));
        addAttribute(ta);
    }

}
