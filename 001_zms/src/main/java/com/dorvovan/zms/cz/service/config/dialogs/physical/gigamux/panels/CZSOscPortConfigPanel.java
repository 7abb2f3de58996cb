/*
 * Builds the property panel for a data connection to an OSC card under the "OscPortConnection"
 * key. The attributes are added in order: port id, ITU number, wavelength, receive power, transmit
 * state, transmit reach and SFP serial number. Apart from the ZInteger port id, every value is
 * declared as a ZString, including those edited in numeric fields or chosen from a combo box. One
 * HashMap feeds both combo boxes, and it is cleared between them.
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
 * This class displays information for a data connection to OSC card
 */
public class CZSOscPortConfigPanel extends CZConfigPanel
{

    private static final String PANEL_NAME_KEY = "OscPortConnection";
    
    public CZSOscPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }
    
    protected void addAttributes()
    {
        // The port id offers a single choice, code 1 labeled Link, and it is the only attribute
        // here that passes 1 as the trailing argument.
        HashMap hmap = new HashMap();
        hmap.put(new Integer(1), getString("Link"));
        
        CZFWComboBox cb = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
        new ZInteger("ifTypePortId"), cb, getPanelName(), getString("PortId"), 
        1); 
        addAttribute(cba);
               
        // The ITU number is edited in a numeric field, but its value is declared as a ZString.
        CZFWNumericTextField ntf = new CZFWNumericTextField(20, 25);
        CZFWTextAttribute ta = new CZFWTextAttribute(
        new ZString("portItu"), ntf, getPanelName(), getString("ITUNumber"),
        2); 
        addAttribute(ta);
        
        CZFWTextField tf = new CZFWTextField(20, 25);
        ta =  new CZFWTextAttribute(new ZString("portWavelength"),
        tf, getPanelName(), getString("WaveLength"), 2);
        addAttribute(ta);
        
        tf = new CZFWTextField(20, 25);
        ta =  new CZFWTextAttribute(new ZString("rxPower"),
        tf, getPanelName(), getString("RxPower"), 2);
        addAttribute(ta);
        
        // The transmit-state combo box keeps Integer codes 0 to 2, while its attribute value is
        // declared as a ZString.
        hmap.clear();
        hmap.put(new Integer(0), getString("NotApplicable"));
        hmap.put(new Integer(1), getString("On"));
        hmap.put(new Integer(2), getString("Off"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
        new ZString("txState"), cb, getPanelName(), getString("TxState"), 2);
        addAttribute(cba);
        
        // The transmit reach also uses a numeric field with a ZString value.
        ntf = new CZFWNumericTextField(20, 25);
        ta = new CZFWTextAttribute(
        new ZString("txReach"), ntf, getPanelName(), getString("TxReach"), 2
        ); 
        addAttribute(ta);
        
        // The serial number is free text in a plain field.
        tf = new CZFWTextField(20, 25);
        ta =  new CZFWTextAttribute(new ZString("sfpSerialNumber"),
        tf, getPanelName(), getString("SfpSerialNumber"), 2);
        addAttribute(ta);
    } // end addAttributes()

} // end class CZSOscPortConfigPanel
