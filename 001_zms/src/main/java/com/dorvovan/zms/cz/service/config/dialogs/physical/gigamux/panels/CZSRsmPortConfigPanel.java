/*
 * Builds the property panel for an RSM port connection under the "RsmPortConnection" key. The
 * attributes are added in order: port id, card type, location, shelf and slot, which are all
 * ZIntegers in numeric fields, and then a port-type combo box with four codes. Only the port id
 * and the port type pass the trailing argument, both with the value 1. Unlike the SAM panel, the
 * location here is a plain number, not a local/remote choice.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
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
* This panel displays RSM port connection info
*/
public class CZSRsmPortConfigPanel extends CZConfigPanel
{

    private static final String PANEL_NAME_KEY = "RsmPortConnection";
    
    public CZSRsmPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }
    
    protected void addAttributes()
    {
        // The port id is a ZInteger in a numeric field, and it passes 1 as the trailing argument.
        CZFWNumericTextField ntf = new CZFWNumericTextField(4, 5);
        CZFWTextAttribute ta = new CZFWTextAttribute(
        new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 
        1); 
        addAttribute(ta);
        
        // tf is typed as the base text field but holds numeric fields for the card type and the
        // following location, shelf and slot values.
        CZFWTextField tf = new CZFWNumericTextField(4, 5);
        ta =  new CZFWTextAttribute(new ZInteger("connCardType"),
        tf, getPanelName(), getString("CardType"));
        addAttribute(ta);
        
        tf = new CZFWNumericTextField(4, 5);
        ta =  new CZFWTextAttribute(new ZInteger("connLocation"),
        tf, getPanelName(), getString("Location"));
        addAttribute(ta);
        
        tf = new CZFWNumericTextField(4, 5);
        ta =  new CZFWTextAttribute(new ZInteger("connShelf"),
        tf, getPanelName(), getString("Shelf"));
        addAttribute(ta);
        
        tf = new CZFWNumericTextField(4, 5);
        ta =  new CZFWTextAttribute(new ZInteger("connSlot"),
        tf, getPanelName(), getString("Slot"));
        addAttribute(ta);
        
        // The port-type codes run from 1 to 4: 1 LinkATx, 2 LinkARx, 3 LinkBTx and 4 LinkBRx, with
        // no 0 or NotApplicable entry.
        HashMap hmap = new HashMap();
        hmap.put(new Integer(1), getString("LinkATx"));        
        hmap.put(new Integer(2), getString("LinkARx"));        
        hmap.put(new Integer(3), getString("LinkBTx"));        
        hmap.put(new Integer(4), getString("LinkBRx"));        
        CZFWComboBox cb = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
        new ZInteger("portType"), cb, getPanelName(), getString("PortType"), 
        1); 
        addAttribute(cba);
    } // end addAttributes()

} // end class CZSRsmPortConfigPanel
