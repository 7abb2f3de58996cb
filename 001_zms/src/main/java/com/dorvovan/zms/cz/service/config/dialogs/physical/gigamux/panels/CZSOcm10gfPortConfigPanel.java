/*
 * Registers the attributes of an OCM 10G facility port panel. Here the port id is chosen from a
 * combo box (1 is Cpe, 2 is Link) instead of typed into a numeric field. One HashMap is cleared
 * and refilled for each combo box. The remaining attributes are text fields for wavelength,
 * receive power and serial number, and a numeric field for transmit reach.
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
 * Physical GigaMux OCM 10G Facility Optical Channel Tunable Port Information panel - config service.
 **/

public class CZSOcm10gfPortConfigPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "Ocm10gfPortConnection";

    // Methods

    /** 
     * Constructor.
     **/
    public CZSOcm10gfPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }

    /**
     * Adds the attributes for this panel.
     **/
    protected void addAttributes()
    {
        HashMap hmap = new HashMap();
        hmap.put(new Integer(1), getString("Cpe"));
        hmap.put(new Integer(2), getString("Link"));
        CZFWComboBox cb = new CZFWComboBox(hmap);
        // The port id keeps trailing value 1; every later attribute in this panel passes 2.
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("ifTypePortId"), cb, getPanelName(), getString("PortId"), 1);
        addAttribute(cba);
        
        hmap.clear();
        // Key 0 stands for NotApplicable ahead of the three real modes: 1 Disabled, 2 Enabled and
        // 3 Loopback.
        hmap.put(new Integer(0), getString("NotApplicable"));
        hmap.put(new Integer(1), getString("Disabled"));
        hmap.put(new Integer(2), getString("Enabled"));
        hmap.put(new Integer(3), getString("Loopback"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("portMode"), cb, getPanelName(), getString("PortMode"), 2);
        addAttribute(cba);
        
        CZFWTextField tf = new CZFWTextField(20,25); 
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("portWavelength"),tf, getPanelName(),getString("WaveLength"), 2);
        addAttribute(ta);
        
        tf = new CZFWTextField(20,25); 
        ta = new CZFWTextAttribute(new ZString("rxPower"),tf, getPanelName(),getString("RxPower"), 2);
        addAttribute(ta);
        
        hmap.clear();
        // Transmit state keys On as 1 and Off as 2, the reverse of the Off=1/On=2 lists in the
        // GM6400 panel.
        hmap.put(new Integer(0),getString("NotApplicable"));
        hmap.put(new Integer(1),getString("On"));
        hmap.put(new Integer(2),getString("Off"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("txState"),cb, getPanelName(),getString("TxState"), 2);
        addAttribute(cba);
        
        // Transmit reach is numeric and keyed as ZInteger, whereas wavelength and receive power
        // are ZString text.
        CZFWNumericTextField ntf = new CZFWNumericTextField(20, 25);
        ta = new CZFWTextAttribute(new ZInteger("txReach"), ntf, getPanelName(),getString("TxReach"), 2);
        addAttribute(ta);
        
        tf = new CZFWTextField(20,25); 
        // The "sfpSerialNumber" key is shown here with the XfpSerialNumber label; the OCM-2 panel
        // uses the same key with the SfpSerialNumber label.
        ta = new CZFWTextAttribute(new ZString("sfpSerialNumber"),tf, getPanelName(),getString("XfpSerialNumber"), 2);
        addAttribute(ta);
        
    }
      
}
