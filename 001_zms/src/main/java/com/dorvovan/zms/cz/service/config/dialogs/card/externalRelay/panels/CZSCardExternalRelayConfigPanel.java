/*
 * Builds the edit form for one card external relay: a name text field, a numeric relay ID field,
 * and a state field that shows a stored number as a label. Each field is wrapped in an attribute
 * keyed by its property name ("name", "relayId", "state") and added to the panel. addingComplete
 * is called after all three have been added.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.externalRelay.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSCardExternalRelayConfigPanel extends CZConfigPanel {
    public CZSCardExternalRelayConfigPanel(Map attrList, int op, CZFWPanelContainer container, CZFWContext context) {
        super(PANEL_NAME_KEY, "properties.card", attrList, op, container, context);

    }

    protected void addAttributes() {
    	CZFWTextField tf;
    	CZFWTextAttribute ta;
        tf = new CZFWTextField(20, 32);
        ta = new CZFWTextAttribute(new ZString("name"), tf, getPanelName(),
         getString("RelayName"));
        addAttribute(ta);
        
        // The relay ID uses a numeric text field and an integer attribute, unlike the string name
        // above it.
        tf = new CZFWNumericTextField(15, 12);
        ta = new CZFWTextAttribute(new ZInteger("relayId"), tf, getPanelName(),
         getString("RelayID"), 1);
        addAttribute(ta);
        
      //state info
        Hashtable ht = new Hashtable();
        // Maps stored state values to display labels: 1 shows as Open and 2 shows as Closed. No
        // other value has a label here.
        ht.put(new Integer(1), getDisplayString("Open"));
        ht.put(new Integer(2), getDisplayString("Closed"));
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        CZFWEnumValueTextAttribute etfa = new CZFWEnumValueTextAttribute(
            new ZInteger("state"),
            etf, getPanelName(), getDisplayString("RelayState"), 2);

        addAttribute(etfa);

        // Called only after the last addAttribute, once the full list of attributes is in place.
        addingComplete();
    }

    private static final String PANEL_NAME_KEY = "CardExternalRelay";

 
}
