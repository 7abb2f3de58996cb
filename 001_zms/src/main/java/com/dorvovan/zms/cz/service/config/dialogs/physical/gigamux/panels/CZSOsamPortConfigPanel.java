/*
 * Builds the property panel that describes the far end of a SAM port connection, under the
 * "OsamPortConnection" key. The attributes are added in order: port id, card type, location,
 * shelf, slot, port direction, chassis id, system name and IP address. Integer values use numeric
 * fields, the location and port direction are combo boxes, and the IP address uses its own
 * attribute and field types with a ZIPAddress value.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * This class handles the display of SAM port configurations.
 */
public class CZSOsamPortConfigPanel extends CZConfigPanel
{

    /**
     * Passed to the superclass as the panel name key, which getPanelName() then supplies to every
     * attribute.
     */
    private static final String PANEL_NAME_KEY = "OsamPortConnection";
    
    /**
     * @param applicability
     * @param op
     * @param container
     */
    public CZSOsamPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        // Forwards the arguments unchanged, together with the shared "properties.gigaMux" string.
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }
    
    protected void addAttributes()
    {
        // The port id passes 1 as the trailing argument, and it is the only attribute in this
        // panel that passes one.
        CZFWNumericTextField ntf = new CZFWNumericTextField(4, 5);
        CZFWTextAttribute ta = new CZFWTextAttribute(
        new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 
        1); 
        addAttribute(ta);
        
        // tf is typed as the base text field, so it can hold numeric fields for the card type,
        // shelf and slot, and later plain fields for the chassis and system name.
        CZFWTextField tf = new CZFWNumericTextField(4, 5);
        ta =  new CZFWTextAttribute(new ZInteger("connCardType"),
        tf, getPanelName(), getString("CardType"));
        addAttribute(ta);
        
        // The location codes are 1 for local and 2 for remote, with label keys looked up in
        // lowercase.
        HashMap hmap = new HashMap();
        hmap.put(new Integer(1), getString("local"));
        hmap.put(new Integer(2), getString("remote"));
        CZFWComboBox cb = new CZFWComboBox(hmap);
        
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
        new ZInteger("connLocation"), cb, getPanelName(), getString("Location")
        );
        addAttribute(cba);
        
        tf = new CZFWNumericTextField(4, 5);
        ta =  new CZFWTextAttribute(new ZInteger("connShelf"),
        tf, getPanelName(), getString("Shelf"));
        addAttribute(ta);
 
        tf = new CZFWNumericTextField(4, 5);
        ta =  new CZFWTextAttribute(new ZInteger("connSlot"),
        tf, getPanelName(), getString("Slot"));
        addAttribute(ta);
        
        // A new map is created instead of clearing the old one, so the location map stays as it
        // was after the port combo box is built; the port codes are 1 for In and 2 for Out.
        hmap = new HashMap();
        hmap.put(new Integer(1), getString("In"));
        hmap.put(new Integer(2), getString("Out"));        
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
        new ZInteger("connPort"), cb, getPanelName(), getString("Port"));
        addAttribute(cba);
        
        // connChassisID is a ZString edited in a plain, non-numeric text field.
        tf = new CZFWTextField(10, 15);
        ta =  new CZFWTextAttribute(new ZString("connChassisID"),
        tf, getPanelName(), getString("Chassis"));
        addAttribute(ta);
        
        // connSystemName is also a ZString in a plain text field that allows up to 32 characters.
        tf = new CZFWTextField(15, 32);
        ta =  new CZFWTextAttribute(new ZString("connSystemName"),
        tf, getPanelName(), getString("SystemName"));
        addAttribute(ta);
        
        // The IP address uses a dedicated field and attribute, with its value held as a ZIPAddress
        // under "connIpAddress".
        CZFWIPTextField ipField = new CZFWIPTextField();
        CZFWIPAddressAttribute ipAttr = new CZFWIPAddressAttribute(
        new ZIPAddress("connIpAddress"), ipField, getPanelName(), getString("IpAddress"));
        addAttribute(ipAttr);

    } // end addAttributes()

} // end class CZSOsamPortConfigPanel
