/*
 * Shows bits 0 to 7 of the bit set property xfpEncodingSupport as eight separate Yes/No fields.
 * Each bit gets its own CZFWBitSetAttribute, built from a new ZBitSet with that same property
 * name, the bit index, a CZFWEnumValueTextField and a label from the resource bundle. One table
 * mapping 0 to No and 1 to Yes is shared by all eight fields. Each constructor passes its
 * arguments to CZSInterfaceStatusPanel and then calls addAttributes, so the panel name and bundle
 * are in place before the attributes read them.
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

public class CZSXfpEncodingSupportPanel extends CZSInterfaceStatusPanel {

    /**
     * Panel key used only by the first constructor.
     */
    protected static final String PANEL_NAME_KEY = "XfpEncoding";

    public CZSXfpEncodingSupportPanel(Map applicability, int op,
                             CZFWContext ctxt, CZFWPanelContainer container) {
        super("properties.physical", PANEL_NAME_KEY, applicability, op, container);
        addAttributes();
    }

    // use to provide a researched resource bundle
    public CZSXfpEncodingSupportPanel(String resBundleName, Map applicability, int op,
                                 CZFWContext ctxt, CZFWPanelContainer container) {
        // No panel key on this path; getPanelName in addAttributes returns what the superclass
        // sets without one.
        super(resBundleName, applicability, op, container);
        addAttributes();
    }
    public CZSXfpEncodingSupportPanel(String resBundleName, String panelNameKey, Map applicability, int op,
                                 CZFWContext ctxt, CZFWPanelContainer container) {
        super(resBundleName, panelNameKey, applicability, op, container);
        addAttributes();
    }

    // use to provide a researched resource bundle and peerPanel
    public CZSXfpEncodingSupportPanel(String resBundleName, String panelNameKey, CZAbstractObjectConfigPanel peerPanel) {
        super(resBundleName, panelNameKey, peerPanel);
        addAttributes();
    }

    // use to provide a peerPanel
    public CZSXfpEncodingSupportPanel(CZAbstractObjectConfigPanel peerPanel) {
        // Default bundle but no panel key, so PANEL_NAME_KEY plays no part here.
        super("properties.physical", peerPanel);
        addAttributes();
    }

    /**
     * Empty body: calling it on this class does nothing, and the bit fields all come from
     * addAttributes.
     */
    protected void addPanelComponents() {

    }

    /**
     * Registers one attribute per bit, in bit order 0 to 7; each block differs only in the index
     * and the label key.
     */
    protected void addAttributes() {
      
        
        // Integer keys 0 and 1 give a single bit's value its text: a bit of 1 shows as Yes, a bit
        // of 0 as No.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(0),"No");
        ht.put(new Integer(1), "Yes");        //set up the enum for the bit text field
        // ht is the same object for every field built below, so one 0/1 mapping governs all eight
        // bits.
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        // A new ZBitSet is built for each bit, always named xfpEncodingSupport; the int after it,
        // 0 here, selects the bit.
        CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpEncodingSupport"),
                                                            0,
                                                            etf,
                                                            getPanelName(),
                                                            getString("UNUSED_0"),
                                                            2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        // Bits 1 and 2, like bit 0, each still get an attribute even though their label keys read
        // UNUSED.
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpEncodingSupport"),
                                                           1,
                                                           etf,
                                                           getPanelName(),
                                                           getString("UNUSED_1"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpEncodingSupport"),
                                                           2,
                                                           etf,
                                                           getPanelName(),
                                                           getString("UNUSED_2"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpEncodingSupport"),
                                                           3,
                                                           etf,
                                                           getPanelName(),
                                                           getString("RZ"),
                                                           2);
        // Bit 3 starts the named encodings with key RZ; bit 4 uses NRZ.
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpEncodingSupport"),
                                                           4,
                                                           etf,
                                                           getPanelName(),
                                                           getString("NRZ"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        // Bits 5 to 7 use the keys SONET_SCRAMBLED, EIGHT_B10_B and SIXTY_FOUR_B_PER_66B, which
        // are passed to getString exactly as spelled.
        bitSetAttr = new CZFWBitSetAttribute( new ZBitSet("xfpEncodingSupport"),
                                                           5,
                                                           etf,
                                                           getPanelName(),
                                                           getString("SONET_SCRAMBLED"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute( new ZBitSet("xfpEncodingSupport"),
                                                            6,
                                                            etf,
                                                            getPanelName(),
                                                            getString("EIGHT_B10_B"),
                                                            2);
        
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        // Last bit, index 7. A further bit would need another block with index 8, its own new
        // field and a new label key.
        bitSetAttr = new CZFWBitSetAttribute( new ZBitSet("xfpEncodingSupport"),
                                                            7,
                                                            etf,
                                                            getPanelName(),
                                                            getString("SIXTY_FOUR_B_PER_66B"),
                                                            2);
        addAttribute(bitSetAttr);
        
       
    }


}
