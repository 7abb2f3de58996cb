/*
 * Offers two ring settings for a POTS port: a ring cadence chosen from ten fixed options and a
 * numeric ring timer. addAttributes registers both and then calls addingComplete.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSPotsRingPhonePanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "PotsRingPhone";

    public CZSPotsRingPhonePanel(Map attrList, int op, CZFWPanelContainer container, CZFWContext context) {
        super(PANEL_NAME_KEY, "properties.zedgePotsPort", attrList, op, container, context);
    }

    protected void addAttributes()
    {
        // Cadence keys 1 to 10 map to literal labels that are not passed through getString, unlike
        // the attribute labels. Keys 1 to 8 show "ring-cadence-r" followed by the key minus one,
        // so 3 shows "ring-cadence-r2". Keys 9 and 10 are the common and splash cadences.
        Map map = new HashMap();
        map.put(new Integer(1), "ring-cadence-r0");
        map.put(new Integer(2), "ring-cadence-r1");
        map.put(new Integer(3), "ring-cadence-r2");
        map.put(new Integer(4), "ring-cadence-r3");
        map.put(new Integer(5), "ring-cadence-r4");
        map.put(new Integer(6), "ring-cadence-r5");
        map.put(new Integer(7), "ring-cadence-r6");
        map.put(new Integer(8), "ring-cadence-r7");
        map.put(new Integer(9), "ring-cadence-common");
        map.put(new Integer(10), "ring-cadence-splash");
        CZFWComboBox cb = new CZFWComboBox(map, true);

        CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute(new ZInteger("ringCadence"), cb, getPanelName(), getString("ringCadence"));
        addAttribute(cbAttr);

        // Unlike cadence, the timer is free numeric entry rather than a fixed list; its field is
        // constructed with the arguments 5 and 15.
        CZFWNumericTextField tf = new CZFWNumericTextField(5, 15);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("ringTimer"), tf, getPanelName(), getString("ringTimer"));
        addAttribute(ta);

        // addingComplete comes last, after both attributes have been registered.
        addingComplete();
    }
}
