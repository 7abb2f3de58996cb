/*
 * Shows the ADSL port's atucCurrStatus bit set as ten labelled fields, one per bit index from 0 to
 * 9. Each field maps the value 0 to the localized False text and 1 to the localized True text.
 * Both constructors pass the same panel key and the properties.adslPort bundle to the base class.
 * Only the standalone constructor also draws a titled border.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.border.TitledBorder;

public class CZSAdslPortAtucCurrStatusPanel extends CZConfigPanel {
    /**
     * Key used both as the panel name and as the resource key for the border title.
     */
    private static final String PANEL_NAME_KEY = "AdslAtucCurrStatus";

    public CZSAdslPortAtucCurrStatusPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.adslPort", applicability, op, container);
        // The title is looked up from the panel key, so renaming the key needs a matching resource
        // entry.
        setBorder(new TitledBorder(getString(PANEL_NAME_KEY)));
    }

        /**
         * Peer-based construction sets no border, so this variant is shown without a title.
         */
        public CZSAdslPortAtucCurrStatusPanel(CZAbstractObjectConfigPanel peerPanel) {
            super(PANEL_NAME_KEY, "properties.adslPort", peerPanel);
        }
    protected void addAttributes() {
        CZFWAttributeLayout layout = (CZFWAttributeLayout) getLayout();
        // One lookup table is shared by every field below, so editing it changes the False/True
        // text of all ten rows.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(0), getString("False"));
        ht.put(new Integer(1), getString("True"));
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        // Each row gets its own text field and its own ZBitSet named atucCurrStatus. The index
        // argument rises from 0 to 9 down the rows, each index paired with a defect label, so
        // moving a label without its index mislabels a bit.
        CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("atucCurrStatus"), 0, etf, getPanelName(), getString("NoDefect"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("atucCurrStatus"), 1, etf, getPanelName(), getString("LossOfFraming"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("atucCurrStatus"), 2, etf, getPanelName(), getString("LossOfSignal"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("atucCurrStatus"), 3, etf, getPanelName(), getString("LossOfPower"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("atucCurrStatus"), 4, etf, getPanelName(), getString("LossOfSignalQuality"), 2);
        addAttribute(bitSetAttr);
        // Splits the rows: bits 0 to 4 are added before this call and bits 5 to 9 after it.
        nextColumn();
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("atucCurrStatus"), 5, etf, getPanelName(), getString("LossOfLink"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("atucCurrStatus"), 6, etf, getPanelName(), getString("DataInitFailure"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("atucCurrStatus"), 7, etf, getPanelName(), getString("ConfigInitFailure"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("atucCurrStatus"), 8, etf, getPanelName(), getString("ProtocolInitFailure"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        // Bit 9 is the last row. Another status bit would need its own block with index 10 and its
        // own label key.
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("atucCurrStatus"), 9, etf, getPanelName(), getString("NoPeerAtuPresent"), 2);
        addAttribute(bitSetAttr);
    }
}
