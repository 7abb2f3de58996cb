/*
 * Registers the attributes of an MCM port panel: a numeric port id followed by four combo boxes
 * for connection, framing, line coding and line equalizer. All four combo boxes are filled from
 * one HashMap that is refilled between them and never cleared. Apart from the port id, every
 * attribute uses the attribute constructor without a trailing number.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * Physical GigaMux MCM Port Information panel - config service.
 **/

public class CZSMcmPortConfigPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "McmPortConnection";

    // Methods

    /** 
     * Constructor.
     **/
    public CZSMcmPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }

    /**
     * Adds the attributes for this panel.
     **/
    protected void addAttributes()
    {
        // The port id is the only attribute in this panel given the trailing value 1.
        CZFWNumericTextField ntf = new CZFWNumericTextField(4, 5);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 1);
        addAttribute(ta);
 
        HashMap hmap = new HashMap();
        hmap.put(new Integer(1), getString("Disabled"));
        hmap.put(new Integer(2), getString("Enabled"));

        CZFWComboBox cb = new CZFWComboBox(hmap);
        // The connection choice maps 1 to Disabled and 2 to Enabled.
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("PortConnection"), cb, getPanelName(), getString("Connection"));
        addAttribute(cba);

        // the same map is reused; each new set of entries overwrites the previous keys
        hmap.put(new Integer(1), getString("esf"));
        hmap.put(new Integer(2), getString("d4"));
        hmap.put(new Integer(3), getString("crc4"));
        
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("PortFrameCoding"), cb, getPanelName(),  getString("Framing"));
        addAttribute(cba);

        // Because the map is not cleared, these three line-coding entries at keys 1 to 3 replace
        // the three framing entries at the same keys.
        hmap.put(new Integer(1), getString("b8zs"));
        hmap.put(new Integer(2), getString("ami"));
        hmap.put(new Integer(3), getString("hdb3"));
        
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("PortLineCoding"), cb, getPanelName(),  getString("LineCoding"));
        addAttribute(cba);

        // The equalizer list has six keys, 1 to 6, which cover every earlier key. After these puts
        // the map therefore holds exactly these six entries.
        hmap.put(new Integer(1), getString("ft0to133"));
        hmap.put(new Integer(2), getString("ft133to266"));
        hmap.put(new Integer(3), getString("ft266to399"));
        hmap.put(new Integer(4), getString("ft399to533"));
        hmap.put(new Integer(5), getString("ft533to655"));
        hmap.put(new Integer(6), getString("minus43dB"));
                        
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("PortLineEqualizer"), cb, getPanelName(),  getString("LineEqualizer"));
        addAttribute(cba);
    }
      
}
