/*
 * Builds the property panel for an OET port connection under the "OetPortConnection" key. The
 * attributes are added in order: port id, port enable, port mode, flow control, VLAN id,
 * apply-changes, config sync, a second port-mode list, ITU number, wavelength, receive power,
 * transmit state, transmit reach and serial number. A single HashMap is cleared and refilled
 * before each combo box is built. Integer values use numeric fields and text values use plain
 * fields, except the ITU number, which is a ZString.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/**
* This panel displays attributes for oetPort connection
*/
public class CZSOetPortConfigPanel extends CZConfigPanel
{

    private static final String PANEL_NAME_KEY = "OetPortConnection";

    public CZSOetPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }
    
    protected void addAttributes()
    {
        // The port id is a ZInteger in a numeric field, and it is the only attribute here that
        // passes 1 as the trailing argument.
        CZFWNumericTextField ntf = new CZFWNumericTextField(4, 5);
        CZFWTextAttribute ta = new CZFWTextAttribute(
        new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 
        1); 
        addAttribute(ta);
               
        // The enable choice uses codes 1 and 2, with no NotApplicable entry.
        HashMap hmap = new HashMap();
        hmap.put(new Integer(1), getString("Enable"));
        hmap.put(new Integer(2), getString("Disable"));
        CZFWComboBox cb = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
        new ZInteger("portEnable"), cb, getPanelName(), getString("PortEnable")
        );
        addAttribute(cba);
        
        // This port-mode list maps 1 to Disable, 2 to Local and 3 to Remote, and the attribute
        // passes 2 as the trailing argument.
        hmap.clear();
        hmap.put(new Integer(1), getString("Disable"));
        hmap.put(new Integer(2), getString("Local"));
        hmap.put(new Integer(3), getString("Remote"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
        new ZInteger("portMode"), cb, getPanelName(), getString("PortMode"), 
        2);
        addAttribute(cba);
        
        hmap.clear();
        hmap.put(new Integer(1), getString("Enable"));
        hmap.put(new Integer(2), getString("Disable"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
        new ZInteger("flowControl"), cb, getPanelName(), getString("PortFlowControl")
        );
        addAttribute(cba);
        
        // The variable is typed as the base text field but holds a numeric field, so the VLAN id
        // is a ZInteger; the variable is reassigned to a plain text field for the serial number at
        // the end.
        CZFWTextField  tf = new CZFWNumericTextField(3, 5);
        ta = new CZFWTextAttribute(new ZInteger("vlanId"),
        tf, getPanelName(), getString("vLanID"));
        addAttribute(ta);
        
        // For apply-changes, 1 is Clear, 2 is Apply and 3 is NotApplicable.
        hmap.clear();
        hmap.put(new Integer(1), getString("Clear"));
        hmap.put(new Integer(2), getString("Apply"));
        hmap.put(new Integer(3), getString("NotApplicable"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
        new ZInteger("applyChanges"), cb, getPanelName(), 
        getString("ApplyChanges"));
        addAttribute(cba);
        
        // The config sync value is read under the key "OetPortConfig", and the clear removes the
        // code 3 left by the apply-changes list.
        hmap.clear();
        hmap.put(new Integer(1), getString("Yes"));
        hmap.put(new Integer(2), getString("No"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
        new ZInteger("OetPortConfig"), cb, getPanelName(), getString("ConfigSync"),
        2);
        addAttribute(cba);
        
        // This attribute uses the same "portMode" key as the Disable/Local/Remote attribute above,
        // but here 0 is NotApplicable, 1 Disabled, 2 Enabled and 3 Loopback; both attributes are
        // added to the panel.
        hmap.clear();
        hmap.put(new Integer(0), getString("NotApplicable"));
        hmap.put(new Integer(1), getString("Disabled"));
        hmap.put(new Integer(2), getString("Enabled"));
        hmap.put(new Integer(3), getString("Loopback"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
        new ZInteger("portMode"), cb, getPanelName(), getString("PortMode"),
        2);
        addAttribute(cba);
        
        // The ITU number is a ZString in a text field built with (20, 32).
        CZFWTextField tf1 = new CZFWTextField(20, 32);
        ta =  new CZFWTextAttribute(new ZString("portItu"),
        tf1, getPanelName(), getString("ItuNum"), 2);
        addAttribute(ta);
        
        tf1 = new CZFWTextField(20, 25);
        ta =  new CZFWTextAttribute(new ZString("portWavelength"),
        tf1, getPanelName(), getString("WaveLength"), 2);
        addAttribute(ta);
       
        tf1 = new CZFWTextField(20, 25);
        ta =  new CZFWTextAttribute(new ZString("rxPower"),
        tf1, getPanelName(), getString("RxPower"), 2);
        addAttribute(ta);
       
        // The transmit state keeps codes 0 to 2; the clear drops code 3 (Loopback) from the mode
        // list above.
        hmap.clear();
        hmap.put(new Integer(0), getString("NotApplicable"));
        hmap.put(new Integer(1), getString("On"));
        hmap.put(new Integer(2), getString("Off"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
        new ZInteger("txState"), cb, getPanelName(), getString("TxState"),
        2);
        addAttribute(cba);
        
        // The transmit reach is a ZInteger in a new numeric field.
        ntf = new CZFWNumericTextField(20, 25);
        ta = new CZFWTextAttribute(new ZInteger("txReach"), 
        ntf, getPanelName(), getString("TxReach"), 2); 
        addAttribute(ta);
        
        
        // tf now holds a plain text field, and the serial number is labeled with the
        // "XfpSerialNumber" key.
        tf = new CZFWTextField(20, 25);
        ta =  new CZFWTextAttribute(new ZString("sfpSerialNumber"),
        tf, getPanelName(), getString("XfpSerialNumber"), 2);
        addAttribute(ta);
    } // end addAttributes()

} // end class CZSOetPortConfigPanel
