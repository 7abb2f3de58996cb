/*
 * Builds the property panel for an OCM4G port. It is registered under the "Ocm4gPortConnection"
 * key, and its labels are looked up through getString. addAttributes adds seven attributes in a
 * fixed order: port mode, ITU number, wavelength, receive power, transmit state, transmit reach
 * and SFP serial number. Each attribute pairs a typed value, named by a key string, with an
 * editing component, the panel name and a localized label. The two combo boxes show labels for
 * integer codes that start at 0 for NotApplicable.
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
* This panel displays information about ocm4g ports
*/
public class CZSOcm4gPortConfigPanel extends CZConfigPanel
{

    /**
     * Passed to the superclass as the panel name key; every attribute below is tagged with
     * getPanelName().
     */
    private static final String PANEL_NAME_KEY = "Ocm4gPortConnection";

    public CZSOcm4gPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        // Forwards the applicability map, operation code and container unchanged, together with
        // the fixed string "properties.gigaMux" that every panel in this package passes.
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }
    
    protected void addAttributes()
    {
        // The map holds Integer codes and their localized labels, and the combo box is built from
        // it; for example, a stored portMode of 3 shows the Loopback label and 0 shows
        // NotApplicable.
        HashMap hmap = new HashMap();
        hmap.clear();
        hmap.put(new Integer(0), getString("NotApplicable"));
        hmap.put(new Integer(1), getString("Disabled"));
        hmap.put(new Integer(2), getString("Enabled"));
        hmap.put(new Integer(3), getString("Loopback"));
        CZFWComboBox cb = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
        new ZInteger("portMode"), cb, getPanelName(), getString("PortMode"), 
        2);
        addAttribute(cba);
        
        // The ITU number is a ZInteger edited in a numeric field, while wavelength and receive
        // power below are ZString values in plain text fields.
        CZFWNumericTextField ntf = new CZFWNumericTextField(20, 25);
        CZFWTextAttribute ta = new CZFWTextAttribute(
        new ZInteger("portItu"), ntf, getPanelName(), getString("ITUNumber"),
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
        
        // add the transmitter attributes
        hmap.clear();
        // The same map is cleared and refilled with codes 0 to 2 for the transmit state, so only
        // NotApplicable, On and Off are in it when the second combo box is built.
        hmap.put(new Integer(0), getString("NotApplicable"));
        hmap.put(new Integer(1), getString("On"));
        hmap.put(new Integer(2), getString("Off"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
        new ZInteger("txState"), cb, getPanelName(), getString("TxState"),
        2);
        addAttribute(cba);
        
        // A new numeric field is created for the transmit reach, which is held as a ZInteger.
        ntf = new CZFWNumericTextField(20, 25);
        ta = new CZFWTextAttribute(
        new ZInteger("txReach"), ntf, getPanelName(), getString("TxReach"),
        2); 
        addAttribute(ta);
        
        // The SFP serial number is free text, so it uses a plain field and a ZString.
        tf = new CZFWTextField(20, 25);
        ta =  new CZFWTextAttribute(new ZString("sfpSerialNumber"),
        tf, getPanelName(), getString("SfpSerialNumber"), 2);
        addAttribute(ta);
    } // end addAttributes()

} // end class CZSOcm4gPortConfigPanel
