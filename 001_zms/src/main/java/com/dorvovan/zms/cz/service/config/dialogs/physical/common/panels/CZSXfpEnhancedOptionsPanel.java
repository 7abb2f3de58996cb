/*
 * Shows bits 0 to 7 of the bit set property xfpEnhancedOptions as eight Yes/No fields, one
 * CZFWBitSetAttribute per bit. Every attribute is built from a new ZBitSet carrying that one
 * property name, the bit index, its own CZFWEnumValueTextField and a label looked up by getString.
 * All the fields share a single table mapping 0 to No and 1 to Yes. Constructors forward their
 * arguments to CZSInterfaceStatusPanel first and call addAttributes afterwards, because the
 * attributes need getPanelName and getString.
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

public class CZSXfpEnhancedOptionsPanel extends CZSInterfaceStatusPanel {

    /**
     * Panel key for the first constructor only; the other constructors take a key from the caller
     * or pass none.
     */
    protected static final String PANEL_NAME_KEY = "XfpEnhancedOptions";

    public CZSXfpEnhancedOptionsPanel(Map applicability, int op,
                             CZFWContext ctxt, CZFWPanelContainer container) {
        // Fixed to the properties.physical bundle and the XfpEnhancedOptions key.
        super("properties.physical", PANEL_NAME_KEY, applicability, op, container);
        addAttributes();
    }

    // use to provide a researched resource bundle
    public CZSXfpEnhancedOptionsPanel(String resBundleName, Map applicability, int op,
                                 CZFWContext ctxt, CZFWPanelContainer container) {
        super(resBundleName, applicability, op, container);
        addAttributes();
    }
    public CZSXfpEnhancedOptionsPanel(String resBundleName, String panelNameKey, Map applicability, int op,
                                 CZFWContext ctxt, CZFWPanelContainer container) {
        // The caller chooses both the bundle and the key, so the labels below come from that
        // bundle.
        super(resBundleName, panelNameKey, applicability, op, container);
        addAttributes();
    }

    // use to provide a researched resource bundle and peerPanel
    public CZSXfpEnhancedOptionsPanel(String resBundleName, String panelNameKey, CZAbstractObjectConfigPanel peerPanel) {
        super(resBundleName, panelNameKey, peerPanel);
        addAttributes();
    }

    // use to provide a peerPanel
    public CZSXfpEnhancedOptionsPanel(CZAbstractObjectConfigPanel peerPanel) {
        // Default bundle but no key, so PANEL_NAME_KEY is not used on this path.
        super("properties.physical", peerPanel);
        addAttributes();
    }

    /**
     * Empty body: it adds nothing to this panel, and all content is registered in addAttributes.
     */
    protected void addPanelComponents() {

    }

    /**
     * Registers eight attributes in bit order; the index and the label key are the only parts that
     * change from block to block.
     */
    protected void addAttributes() {
       
      
        
        // Integer keys, not Strings as in the connector panel, so the table maps the numbers 0 and
        // 1 to No and Yes.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(0),"No");
        ht.put(new Integer(1), "Yes"); //set up the enum for the bit text field
        // There is one field per bit, but each is built from the same ht object.
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        // Bit 0 uses label key CMU_SUPPORT; the property name xfpEnhancedOptions is repeated in
        // every new ZBitSet below.
        CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpEnhancedOptions"),
                                                            0,
                                                            etf,
                                                            getPanelName(),
                                                            getString("CMU_SUPPORT"),
                                                            2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        // The key WAVE_LENGTH_TURNABILITY is used exactly as spelled, and the bundle entry must
        // match it.
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpEnhancedOptions"),
                                                           1,
                                                           etf,
                                                           getPanelName(),
                                                           getString("WAVE_LENGTH_TURNABILITY"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpEnhancedOptions"),
                                                           2,
                                                           etf,
                                                           getPanelName(),
                                                           getString("ACTIVE_FEC_CONTROL"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        // Bits 3 and 4 carry the keys VPS_BYPASSED_REGULATOR and VPS_LV_REGULATOR, and bit 7
        // carries VPS; each is a separate attribute on the same property name.
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpEnhancedOptions"),
                                                           3,
                                                           etf,
                                                           getPanelName(),
                                                           getString("VPS_BYPASSED_REGULATOR"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpEnhancedOptions"),
                                                           4,
                                                           etf,
                                                           getPanelName(),
                                                           getString("VPS_LV_REGULATOR"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        // Bits 5 and 6 use the keys SOFT_P_DOWN and SOFT_TX_DISABLE.
        bitSetAttr = new CZFWBitSetAttribute( new ZBitSet("xfpEnhancedOptions"),
                                                           5,
                                                           etf,
                                                           getPanelName(),
                                                           getString("SOFT_P_DOWN"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute( new ZBitSet("xfpEnhancedOptions"),
                                                            6,
                                                            etf,
                                                            getPanelName(),
                                                            getString("SOFT_TX_DISABLE"),
                                                            2);
        
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        // Highest bit registered, index 7; bits above 7 of xfpEnhancedOptions get no field on this
        // panel.
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpEnhancedOptions"),
                                                           7,
                                                           etf,
                                                           getPanelName(),
                                                           getString("VPS"),
                                                           2);
        addAttribute(bitSetAttr);
        
       
    }


}
