/*
 * Registers the attributes of a mux port and of the far end of its connection: port id, card type,
 * local or remote location, shelf, slot, port, chassis id, system name and IP address. It then
 * reads the card type from the parent object's data. Depending on that type, it appends a
 * wavelength or ITU number field plus an insertion-loss field, or appends neither. The parent data
 * must be a CSMuxCardData for this step to work.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSMuxCardData;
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
 * Physical Giga Mux Port Connection Information panel - config service.
 **/

public class CZSMuxPortConfigPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "MuxPortConnection";

    // Methods

    /** 
     * Constructor.
     **/
    public CZSMuxPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }

    /**
     * Adds the attributes for this panel.
     **/
    protected void addAttributes()
    {
        CZFWNumericTextField ntf = new CZFWNumericTextField(4, 5);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 1);
        addAttribute(ta);

        // tf is declared as CZFWTextField yet receives a numeric field, so CZFWNumericTextField is
        // a subtype of it; the same variable is later reused for plain text fields.
        CZFWTextField tf = new CZFWNumericTextField(4, 5);
        ta = new CZFWTextAttribute(new ZInteger("connCardType"), tf, getPanelName(), getString("CardType"));
        addAttribute(ta);

        // Location is a two-entry combo box: 1 is local and 2 is remote.
        HashMap hmap = new HashMap();
        hmap.put(new Integer(1), getString("local"));
        hmap.put(new Integer(2), getString("remote"));
         
        CZFWComboBox cb = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("connLocation"), cb, getPanelName(), getString("Location"));
        addAttribute(cba);
       
        tf = new CZFWNumericTextField(4, 5);
        ta = new CZFWTextAttribute(new ZInteger("connShelf"), tf, getPanelName(), getString("Shelf"));
        addAttribute(ta);

        tf = new CZFWNumericTextField(4, 5);
        ta = new CZFWTextAttribute(new ZInteger("connSlot"), tf, getPanelName(), getString("Slot"));
        addAttribute(ta);
        
        tf = new CZFWNumericTextField(4, 5);
        ta = new CZFWTextAttribute(new ZInteger("connPort"), tf, getPanelName(), getString("Port"));
        addAttribute(ta);

        // Chassis id and system name are ZString text fields rather than numeric ones. The system
        // name uses the wider (15, 32) sizing.
        tf = new CZFWTextField(10, 15);
        ta = new CZFWTextAttribute(new ZString("connChassisID"), tf, getPanelName(), getString("Chassis"));
        addAttribute(ta);
        
        tf = new CZFWTextField(15, 32);
        ta = new CZFWTextAttribute(new ZString("connSystemName"), tf, getPanelName(), getString("SystemName"));
        addAttribute(ta);

        // The IP address uses its own field and attribute types, keyed by a ZIPAddress instead of
        // ZInteger or ZString.
        CZFWIPTextField ipField = new CZFWIPTextField();
        CZFWIPAddressAttribute ipAttr = new CZFWIPAddressAttribute(new ZIPAddress("connIpAddress"), ipField, getPanelName(), getString("IpAddress"));
        addAttribute(ipAttr);
         
        // Card types 37 and 42 get no wavelength fields; types 13, 10 and 21 show the wavelength, all others the ITU number
        int cardType = ((CSMuxCardData)getContainer().getParentObject().getData()).getCardDorvovanType().getCurrentValue();

        if(!(cardType == 37 || cardType == 42))
        {
            boolean useITUNotWaveLength = true;
            
            // For example, cardType 10 sets the flag false and the field is labelled WaveLength,
            // while cardType 5 leaves it true and the label is ITUNumber. Both cases store the
            // value under the same "muxWavelength" key.
            if(cardType == 13 || cardType == 10 || cardType == 21)
                useITUNotWaveLength = false;
                
            tf = new CZFWNumericTextField(4, 5);
            ta = new CZFWTextAttribute(new ZInteger("muxWavelength"), tf, getPanelName(), (useITUNotWaveLength) ? getString("ITUNumber") : getString("WaveLength"), 2);
            addAttribute(ta);

            // Insertion loss is a free text ZString field and, like the wavelength field, carries
            // trailing value 2.
            tf = new CZFWTextField(15, 32);
            ta = new CZFWTextAttribute(new ZString("muxInsertLoss"), tf, getPanelName(), getString("InsertLoss"), 2);
            addAttribute(ta);
        }         
    }

}
