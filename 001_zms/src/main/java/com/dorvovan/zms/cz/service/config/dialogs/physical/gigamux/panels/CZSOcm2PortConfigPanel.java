/*
 * Registers the attributes of an OCM-2 facility port panel: port mode and transmit state combo
 * boxes, numeric ITU number and transmit reach fields, and text fields for wavelength, receive
 * power and serial number. It follows the OCM 10G panel, but it has no port id attribute and adds
 * the ITU number. Every attribute here passes trailing value 2.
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
 * Physical GigaMux OCM-2 Facility Optical Channel Tunable Port Information panel - config service.
 **/

public class CZSOcm2PortConfigPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "Ocm2PortConnection";

    // Methods

    /** 
     * Constructor.
     **/
    public CZSOcm2PortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }

    /**
     * Adds the attributes for this panel.
     **/
    protected void addAttributes()
    {
        HashMap hmap = new HashMap();
        hmap.clear();
        // Port mode codes are 0 NotApplicable, 1 Disabled, 2 Enabled and 3 Loopback.
        hmap.put(new Integer(0), getString("NotApplicable"));
        hmap.put(new Integer(1), getString("Disabled"));
        hmap.put(new Integer(2), getString("Enabled"));
        hmap.put(new Integer(3), getString("Loopback"));
        CZFWComboBox cb = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("portMode"), cb, getPanelName(), getString("PortMode"), 2);
        addAttribute(cba);
        
        CZFWNumericTextField ntf = new CZFWNumericTextField(20, 25);
        // The ITU number is numeric and keyed as ZInteger, while the wavelength below is ZString
        // text, so the two values are held as different types.
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("portItu"), ntf, getPanelName(),getString("ITUNumber"), 2);
        addAttribute(ta);
        
        CZFWTextField tf = new CZFWTextField(20,25); 
        ta = new CZFWTextAttribute(new ZString("portWavelength"),tf, getPanelName(),getString("WaveLength"), 2);
        addAttribute(ta);
        
        tf = new CZFWTextField(20,25); 
        ta = new CZFWTextAttribute(new ZString("rxPower"),tf, getPanelName(),getString("RxPower"), 2);
        addAttribute(ta);
        
        // After clear() drops the four port-mode entries, the map holds 0 NotApplicable, 1 On and
        // 2 Off for transmit state.
        hmap.clear();
        hmap.put(new Integer(0),getString("NotApplicable"));
        hmap.put(new Integer(1),getString("On"));
        hmap.put(new Integer(2),getString("Off"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("txState"),cb, getPanelName(),getString("TxState"), 2);
        addAttribute(cba);
        
        // ntf is reassigned to a new component, so transmit reach gets its own field instead of
        // sharing the ITU number's.
        ntf = new CZFWNumericTextField(20, 25);
        ta = new CZFWTextAttribute(new ZInteger("txReach"), ntf, getPanelName(),getString("TxReach"), 2);
        addAttribute(ta);
        
        tf = new CZFWTextField(20,25); 
        ta = new CZFWTextAttribute(new ZString("sfpSerialNumber"),tf, getPanelName(),getString("SfpSerialNumber"), 2);
        addAttribute(ta);
        
    }
      
}
