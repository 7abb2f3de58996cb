/*
 * Builds the form for one malicious caller entry: an integer id, a uri text field and an enable
 * choice. The enable choice is a combo box whose keys 1 and 2 stand for enabled and disabled.
 * addingComplete is called after the three attributes are registered.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSMaliciousCallerConfigPanel extends CZConfigPanel
{ 

    private static final String PANELNAME = "MaliciousCaller_Config";

    private static final String ID_ATTR = "MaliciousCaller_Id";
    private static final String URI_ATTR = "MaliciousCaller_URI";
    private static final String ENABLE_ATTR = "MaliciousCaller_Enabled";

    public CZSMaliciousCallerConfigPanel(int op, Map applicability,
            CZFWPanelContainer container)
    {
        super(PANELNAME, "properties.voIP", applicability, op, container);
    }

    protected void addAttributes()
    {
        // The id field is numeric, so only numbers can be bound to the ZInteger id.
        CZFWNumericTextField ntf = new CZFWNumericTextField(15);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("id"), ntf,
                getPanelName(), getString(ID_ATTR), 1);
        addAttribute(ta);

        // The URI label comes from getDisplayString, while the id and enable labels use getString.
        CZFWTextField uritf = new CZFWTextField(20, 255);
        addAttribute(new CZFWTextAttribute(new ZString("uri"), uritf,
                getPanelName(), getDisplayString(URI_ATTR)));

        // The Integer keys are the values stored in the enable field, and the strings are what the
        // user sees. The list panel decodes the same codes 1 and 2 back into these labels.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("enabled"));
        ht.put(new Integer(2), getString("disabled"));
        CZFWComboBox cb = new CZFWComboBox(ht);

        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
                "enable"), cb, getPanelName(), getString(ENABLE_ATTR));
        addAttribute(cba);

        // Called last so all three attributes are registered first.
        addingComplete();
    }
}
