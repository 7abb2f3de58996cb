package com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.service.config.components.ima.group.CZSTestPatternStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

/**
 * The GUI component that is based on CZConfigPanel and provides the test UI
 * for an IMA Group component
 */
public class CZSImaGroupTestPanel extends CZConfigPanel
{

    private static final String PANEL_NAME_KEY = "Test";

    public CZSImaGroupTestPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo)
    {
        super(PANEL_NAME_KEY, "properties.imaGroup", auxiliaryPanelTo);
    }

    public boolean isMainDataObjectPanel()
    {
        return false;
    }

    /**
     * Used to create attribute classes and add it to the list of attributes
     */
    protected void addAttributes()
    {

        CZFWNumericTextField ntf = new CZFWNumericTextField(12, 10);
        ntf.setAllowNegativeNum(false);
        addAttribute(new CZFWTextAttribute(new ZInteger("testLinkIfIndex"), ntf,
                getPanelName(), getString("TestLinkIfIndex")));

        // Unlike the link index field above, this one does not disallow negative numbers.
        ntf = new CZFWNumericTextField(5, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("testPattern"), ntf,
                getPanelName(), getString("TestPattern")));

        // Keys 1 and 2 are the values written to "testProcStatus"; only these two can be chosen.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("Disabled"));
        ht.put(new Integer(2), getString("Operating"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        addAttribute(new CZFWComboBoxAttribute(new ZInteger("testProcStatus"),
                cb, getPanelName(), getString("TestProcStatus")));

        // TestPattern Status is a read only field in GUI, filled from the
        // "testPatternStatus" attribute.
        // It uses a special enumerated value field to display the string that
        // describes the value of the attribute.
        CZFWEnumValueTextField etf = new CZSTestPatternStatus();
        // This label comes from getDisplayString, while the other fields use getString.
        CZFWEnumValueTextAttribute evta = new CZFWEnumValueTextAttribute(
                new ZInteger("testPatternStatus"), etf, getPanelName(),
                getDisplayString("TestPatternStatus"), 2);
        addAttribute(evta);
    }
}
