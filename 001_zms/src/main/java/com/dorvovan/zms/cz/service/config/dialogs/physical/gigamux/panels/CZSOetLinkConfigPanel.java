/*
 * Builds the property panel for an OET link backplane connection under the "OetLinkConnection"
 * key. Thirteen attributes are added in order: port id, link enable, protocol, apply-changes, VLAN
 * id, config sync, link mode, ITU number, wavelength, receive power, transmit state, transmit
 * reach and serial number. One HashMap is cleared and refilled before each combo box is built from
 * it. The enable, protocol and apply-changes attributes use the constructor without a trailing
 * integer, and the rest pass 1, 2 or 3.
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
* This panel displays attributes for oetLink backplane connection
*/
public class CZSOetLinkConfigPanel extends CZConfigPanel
{

    private static final String PANEL_NAME_KEY = "OetLinkConnection";

    public CZSOetLinkConfigPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }
    
    protected void addAttributes()
    {
        // The port id is a ZInteger in a numeric field, and it is the only attribute in this panel
        // that passes 1 as the trailing argument.
        CZFWNumericTextField ntf = new CZFWNumericTextField(4, 5);
        CZFWTextAttribute ta = new CZFWTextAttribute(
        new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 
        1); 
        addAttribute(ta);
        
        // The codes here start at 1 (1 Enable, 2 Disable), and there is no 0 entry, unlike the
        // mode and transmit-state lists further down.
        HashMap hmap = new HashMap();
        hmap.put(new Integer(1), getString("Enable"));
        hmap.put(new Integer(2), getString("Disable"));
        CZFWComboBox cb = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
        new ZInteger("linkEnable"), cb, getPanelName(), getString("LinkEnable")
        );
        addAttribute(cba);
        
        // Clearing first keeps the protocol list to exactly codes 1 and 2, with the Otu and Remote
        // labels replacing Enable and Disable.
        hmap.clear();
        hmap.put(new Integer(1), getString("Otu"));
        hmap.put(new Integer(2), getString("Remote"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
        new ZInteger("linkProtocol"), cb, getPanelName(), getString("Protocol")
        );
        addAttribute(cba);
        
        hmap.clear();
        // In this list NotApplicable is code 3, not the code 0 it has in the mode and
        // transmit-state lists.
        hmap.put(new Integer(1), getString("Clear"));
        hmap.put(new Integer(2), getString("Apply"));
        hmap.put(new Integer(3), getString("NotApplicable"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
        new ZInteger("linkApplyChanges"), cb, getPanelName(), 
        getString("ApplyChanges")
        );
        addAttribute(cba);
        
        // The VLAN id is stored as a ZString in a plain text field, and it is the only attribute
        // here that passes 3 as the trailing argument.
        CZFWTextField tf = new CZFWTextField(4, 5);
        ta = new CZFWTextAttribute(
	    new ZString("linkVlanId"), tf, getPanelName(), getString("vLanID"), 3);
        addAttribute(ta);
        
        // Here the clear matters: the previous list held codes 1 to 3, so without it code 3
        // (NotApplicable) would stay in this Yes/No list.
        hmap.clear();
        hmap.put(new Integer(1), getString("Yes"));
        hmap.put(new Integer(2), getString("No"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
        new ZInteger("linkConfig"), cb, getPanelName(), getString("ConfigSync"),
        2);
        addAttribute(cba);
        
        // The link mode uses the same 0 to 3 codes and labels as the port mode of the OCM4G panel.
        hmap.clear();
        hmap.put(new Integer(0), getString("NotApplicable"));
        hmap.put(new Integer(1), getString("Disabled"));
        hmap.put(new Integer(2), getString("Enabled"));
        hmap.put(new Integer(3), getString("Loopback"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
        new ZInteger("linkMode"), cb, getPanelName(), getString("LinkMode"),
        2);
        addAttribute(cba);
        
        // The ITU number is a ZString in a text field built with (20, 32), whereas the other
        // panels use (20, 25) for their text fields.
        CZFWTextField tf1 = new CZFWTextField(20, 32);
        ta =  new CZFWTextAttribute(new ZString("linkItu"),
        tf1, getPanelName(), getString("ItuNum"), 2);
        addAttribute(ta);
        
        tf1 = new CZFWTextField(20, 25);
        ta =  new CZFWTextAttribute(new ZString("linkWavelength"),
        tf1, getPanelName(), getString("WaveLength"), 2);
        addAttribute(ta);
      
        tf1 = new CZFWTextField(20, 25);
        ta =  new CZFWTextAttribute(new ZString("linkRxPower"),
        tf1, getPanelName(), getString("RxPower"), 2);
        addAttribute(ta);
        
        // The transmit state is refilled with codes 0 to 2 after the four-entry mode list, so the
        // clear drops code 3.
        hmap.clear();
        hmap.put(new Integer(0), getString("NotApplicable"));
        hmap.put(new Integer(1), getString("On"));
        hmap.put(new Integer(2), getString("Off"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
        new ZInteger("txState"), cb, getPanelName(), getString("TxState"),
        2);
        addAttribute(cba);
        
        // The ntf variable is reused for a new numeric field that holds the transmit reach as a
        // ZInteger.
        ntf = new CZFWNumericTextField(20, 25);
        ta = new CZFWTextAttribute(new ZInteger("txReach"), 
        ntf, getPanelName(), getString("TxReach"), 2); 
        addAttribute(ta);
        
        // The value is read under the key "sfpSerialNumber", but the label is looked up with
        // "XfpSerialNumber".
        tf = new CZFWTextField(20, 25);
        ta =  new CZFWTextAttribute(new ZString("sfpSerialNumber"),
        tf, getPanelName(), getString("XfpSerialNumber"), 2);
        addAttribute(ta);
     } // end addAttributes()
} // end class CZSOetLinkConfigPanel
