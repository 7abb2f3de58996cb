/*
 * Shows bits 0 to 7 of the bit set property xfpComplianceCodeFiber as eight Yes/No fields. Each
 * bit is wrapped in its own CZFWBitSetAttribute, built from a new ZBitSet with that property name,
 * the bit index, a new CZFWEnumValueTextField over one shared 0/1 table, and a label read through
 * getString. The four lowest bits have UNUSED label keys but are registered like the rest.
 * Constructors call the CZSInterfaceStatusPanel constructor before addAttributes, so the bundle
 * and panel name are ready when the attributes use them.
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

public class CZSXfpFiberComplianceCodePanel extends CZSInterfaceStatusPanel {

    /**
     * Key XfpFiberComplCode, used only by the first constructor.
     */
    protected static final String PANEL_NAME_KEY = "XfpFiberComplCode";

    public CZSXfpFiberComplianceCodePanel(Map applicability, int op,
                                 CZFWContext ctxt, CZFWPanelContainer container) {
        // Default form: the properties.physical bundle with PANEL_NAME_KEY, plus the applicability
        // map, operation and container.
        super("properties.physical", PANEL_NAME_KEY, applicability, op, container);
        addAttributes();
    }

    // use to provide a researched resource bundle
    public CZSXfpFiberComplianceCodePanel(String resBundleName, Map applicability, int op,
                                 CZFWContext ctxt, CZFWPanelContainer container) {
        // No key on this path; getPanelName returns what the superclass sets without one.
        super(resBundleName, applicability, op, container);
        addAttributes();
    }
    public CZSXfpFiberComplianceCodePanel(String resBundleName, String panelNameKey, Map applicability, int op,
                                 CZFWContext ctxt, CZFWPanelContainer container) {
        super(resBundleName, panelNameKey, applicability, op, container);
        addAttributes();
    }

    // use to provide a researched resource bundle and peerPanel
    public CZSXfpFiberComplianceCodePanel(String resBundleName, String panelNameKey, CZAbstractObjectConfigPanel peerPanel) {
        // Peer-panel form: bundle, key and peer only, with no applicability map, operation or
        // container.
        super(resBundleName, panelNameKey, peerPanel);
        addAttributes();
    }

    // use to provide a peerPanel
    public CZSXfpFiberComplianceCodePanel(CZAbstractObjectConfigPanel peerPanel) {
        // Default bundle but no key, so PANEL_NAME_KEY is not used here.
        super("properties.physical", peerPanel);
        addAttributes();
    }

    /**
     * Empty body, so calling it on this class adds nothing.
     */
    protected void addPanelComponents() {

    }

    /**
     * Registers one attribute per bit in index order 0 to 7; the blocks differ only in the index
     * and the label key.
     */
    protected void addAttributes() {

        
        // Integer keys, so the table maps the numbers 0 and 1, a bit's two possible values, to No
        // and Yes.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(0),"No");
        ht.put(new Integer(1), "Yes"); //set up the enum for the bit text field
        // ht is reused for every field below; each field is new, but the mapping is one object.
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpComplianceCodeFiber"),
                                                            0,
                                                            etf,
                                                            getPanelName(),
                                                            getString("UNUSED_0"),
                                                            2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        // Bits 1 to 3 use UNUSED_1 to UNUSED_3, and each of these keys is still passed to
        // getString.
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpComplianceCodeFiber"),
                                                           1,
                                                           etf,
                                                           getPanelName(),
                                                           getString("UNUSED_1"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpComplianceCodeFiber"),
                                                           2,
                                                           etf,
                                                           getPanelName(),
                                                           getString("UNUSED_2"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        // Same property name as the other blocks; the parenthesis on the next line closes the
        // ZBitSet call.
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpComplianceCodeFiber"
                ),
                                                           3,
                                                           etf,
                                                           getPanelName(),
                                                           getString("UNUSED_3"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        // Bit 4 starts the named codes with key INT_REACH_100_NM_FP; bit 5 uses EXT_REACH_1550_NM.
        bitSetAttr = new CZFWBitSetAttribute( new ZBitSet("xfpComplianceCodeFiber"),
                                                           4,
                                                           etf,
                                                           getPanelName(),
                                                           getString("INT_REACH_100_NM_FP"),
                                                           2);
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute( new ZBitSet("xfpComplianceCodeFiber"),
                                                            5,
                                                            etf,
                                                            getPanelName(),
                                                            getString("EXT_REACH_1550_NM"),
                                                            2);
        
        addAttribute(bitSetAttr);
        
        etf = new CZFWEnumValueTextField(ht);
        // Bits 6 and 7 use the keys SM_LL_L_1200 and MX_SN_I1200, passed to getString exactly as
        // spelled.
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpComplianceCodeFiber"),
                                                           6,
                                                           etf,
                                                           getPanelName(),
                                                           getString("SM_LL_L_1200"),
                                                           2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        // Last block, index 7; bits above 7 of xfpComplianceCodeFiber get no field on this panel.
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("xfpComplianceCodeFiber"),
                                                           7,
                                                           etf,
                                                           getPanelName(),
                                                           getString("MX_SN_I1200"),
                                                           2);
        addAttribute(bitSetAttr);
        

    }


}
