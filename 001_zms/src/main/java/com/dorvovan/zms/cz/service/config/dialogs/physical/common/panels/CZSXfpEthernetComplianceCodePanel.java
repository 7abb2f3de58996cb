/*
 * Shows bits 0 to 7 of the bit set property xfpComplianceCodeEthernet as eight Yes/No fields. For
 * each index the code builds a new ZBitSet with that property name and a new
 * CZFWEnumValueTextField over a shared table mapping 0 to No and 1 to Yes. It wraps them in a
 * CZFWBitSetAttribute labelled through getString and hands that to addAttribute. Every constructor
 * calls the CZSInterfaceStatusPanel constructor first and addAttributes second, so the bundle and
 * panel name are set before any label or name is fetched.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceStatusPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSXfpEthernetComplianceCodePanel extends CZSInterfaceStatusPanel {

    /**
     * Key XfpEthernetComplCode, used only by the first constructor.
     */
    protected static final String PANEL_NAME_KEY = "XfpEthernetComplCode";

    public CZSXfpEthernetComplianceCodePanel(Map applicability, int op,
                                 CZFWContext ctxt, CZFWPanelContainer container) {
        // Default form: the properties.physical bundle with PANEL_NAME_KEY, plus the applicability
        // map, operation and container.
        super("properties.physical", PANEL_NAME_KEY, applicability, op, container);
        addAttributes();
    }

    // use to provide a researched resource bundle
    public CZSXfpEthernetComplianceCodePanel(String resBundleName, Map applicability, int op,
                                 CZFWContext ctxt, CZFWPanelContainer container) {
        // No panel key on this path; getPanelName returns what the superclass sets without one.
        super(resBundleName, applicability, op, container);
        addAttributes();
    }
    public CZSXfpEthernetComplianceCodePanel(String resBundleName, String panelNameKey, Map applicability, int op,
                                 CZFWContext ctxt, CZFWPanelContainer container) {
        super(resBundleName, panelNameKey, applicability, op, container);
        addAttributes();
    }

    // use to provide a researched resource bundle and peerPanel
    public CZSXfpEthernetComplianceCodePanel(String resBundleName, String panelNameKey, CZAbstractObjectConfigPanel peerPanel) {
        // Peer-panel form: only the bundle, key and peer reach the superclass.
        super(resBundleName, panelNameKey, peerPanel);
        addAttributes();
    }

    // use to provide a peerPanel
    public CZSXfpEthernetComplianceCodePanel(CZAbstractObjectConfigPanel peerPanel) {
        // Default bundle but no key, so PANEL_NAME_KEY is skipped.
        super("properties.physical", peerPanel);
        addAttributes();
    }

    /**
     * Empty body, so it contributes nothing; the fields all come from addAttributes.
     */
    protected void addPanelComponents() {

    }

    /**
     * Registers the attributes from bit 0 up to bit 7; only the index and the label key change
     * between blocks.
     */
    protected void addAttributes() {
         

        
        // Integer keys 0 and 1: a bit value of 1 shows as Yes and 0 as No in each field.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(0),"No");
        ht.put(new Integer(1),"Yes");
        // Each field is new, but all of them are built from this one ht object.
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        // Bit 0, with label key UNUSED, still gets an attribute like the other seven.
        CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpComplianceCodeEthernet"),
                                                            0,
                                                            etf,
                                                            getPanelName(),
                                                            getString("UNUSED"),
                                                            2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        // Bits 1 to 3 use the keys EW, LW and SW, in that order.
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpComplianceCodeEthernet"),
                                                           1,
                                                           etf,
                                                           getPanelName(),
                                                           getString("EW"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpComplianceCodeEthernet"),
                                                           2,
                                                           etf,
                                                           getPanelName(),
                                                           getString("LW"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpComplianceCodeEthernet"),
                                                           3,
                                                           etf,
                                                           getPanelName(),
                                                           getString("SW"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        // Bits 4 to 7 use LRM, ER, LR and SR; the bit order here is the order of the addAttribute
        // calls.
        bitSetAttr = new CZFWBitSetAttribute( new ZBitSet("xfpComplianceCodeEthernet"),
                                                           4,
                                                           etf,
                                                           getPanelName(),
                                                           getString("LRM"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        // A new ZBitSet is built per bit, every one named xfpComplianceCodeEthernet; the int that
        // follows picks the bit, 5 here.
        bitSetAttr = new CZFWBitSetAttribute( new ZBitSet("xfpComplianceCodeEthernet"),
                                                            5,
                                                            etf,
                                                            getPanelName(),
                                                            getString("ER"),
                                                            2);
        
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpComplianceCodeEthernet"),
                                                           6,
                                                           etf,
                                                           getPanelName(),
                                                           getString("LR"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        // Last block, index 7; bits above 7 of xfpComplianceCodeEthernet get no field on this
        // panel.
        bitSetAttr = new CZFWBitSetAttribute( new ZBitSet("xfpComplianceCodeEthernet"),
                                                           7,
                                                           etf,
                                                           getPanelName(),
                                                           getString("SR"),
                                                           2);
        addAttribute(bitSetAttr);
         
     
       
    }


}
