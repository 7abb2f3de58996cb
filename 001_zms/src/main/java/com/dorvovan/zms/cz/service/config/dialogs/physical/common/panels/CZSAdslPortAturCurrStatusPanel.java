/*
 * Shows the ADSL port's aturCurrStatus bit set as five labelled fields for bit indexes 0 through
 * 4, each mapping 0 to the localized False text and 1 to True. It follows the ATU-C current status
 * layout but stops after the loss-of-signal-quality bit and makes no column break. The standalone
 * constructor sets a titled border; the peer constructor does not.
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

public class CZSAdslPortAturCurrStatusPanel extends CZConfigPanel {
    private static final String PANEL_NAME_KEY = "AdslAturCurrStatus";

    public CZSAdslPortAturCurrStatusPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.adslPort", applicability, op, container);
        setBorder(new TitledBorder(getString(PANEL_NAME_KEY)));
    }

        public CZSAdslPortAturCurrStatusPanel(CZAbstractObjectConfigPanel peerPanel) {
            super(PANEL_NAME_KEY, "properties.adslPort", peerPanel);
        }
    protected void addAttributes() {
        CZFWAttributeLayout layout = (CZFWAttributeLayout) getLayout();
        // Shared by all five fields, so one edit changes the False/True text of every row.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(0), getString("False"));
        ht.put(new Integer(1), getString("True"));
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        // Index 0 pairs with the NoDefect label, and each following row raises the index by one
        // along with its label.
        CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("aturCurrStatus"), 0, etf, getPanelName(), getString("NoDefect"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("aturCurrStatus"), 1, etf, getPanelName(), getString("LossOfFraming"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("aturCurrStatus"), 2, etf, getPanelName(), getString("LossOfSignal"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("aturCurrStatus"), 3, etf, getPanelName(), getString("LossOfPower"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        // Bit 4 closes the list; the link and initialization-failure bits shown for ATU-C have no
        // rows here.
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("aturCurrStatus"), 4, etf, getPanelName(), getString("LossOfSignalQuality"), 2);
        addAttribute(bitSetAttr);
    }
}
