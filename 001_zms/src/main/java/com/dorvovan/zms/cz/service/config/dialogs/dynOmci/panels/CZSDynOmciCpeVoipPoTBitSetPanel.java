/*
 * Builds a configuration panel of eight Disabled/Enabled radio groups. Each group is bound to one
 * bit, 0 through 7, of a bit-set attribute named cpotFeatures. Both constructors pass the PoT key
 * and the properties.dynOmci bundle name to the base class. One takes an applicability map, an
 * operation code and a container; the other takes another config panel. addAttributes builds every
 * group from one shared choice table and registers each bit attribute with addAttribute in bit
 * order.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSDynOmciCpeVoipPoTBitSetPanel extends CZConfigPanel {

    /**
     * Panel name key that both constructors give to the base class; getPanelName() is passed to
     * every attribute below.
     */
    private static final String PANEL_NAME_KEY = "PoT";

    /**
     * One radio group per bit, so rbN drives bit N. They are assigned only in addAttributes and
     * stay null until it runs.
     */
    private CZFWRadioButtonGroup    rb0, rb1, rb2, rb3, rb4, rb5, rb6, rb7;

    /**
     * Constructor
     * 
     * @param applicabilityMap
     */
    public CZSDynOmciCpeVoipPoTBitSetPanel(Map applicabilityMap, int op, CZFWPanelContainer dlg)
    {
        super(PANEL_NAME_KEY, "properties.dynOmci", applicabilityMap, op, dlg);
    }

    public CZSDynOmciCpeVoipPoTBitSetPanel(CZAbstractObjectConfigPanel csPanel)
    {
        super(PANEL_NAME_KEY, "properties.dynOmci", csPanel);
    }

    protected void addAttributes()
    {

        // Add a RadioButtonGroup
        Hashtable yesNoHt = new Hashtable();
        // Keys 0 and 1 label the two choices, and this one table is passed to all eight radio
        // groups.
        yesNoHt.put(new Integer(0), "Disabled"); 
        yesNoHt.put(new Integer(1), "Enabled"); 
        rb0 = new CZFWRadioButtonGroup(yesNoHt);

        // Add the BitSetAttribute; each bit gets its own ZBitSet
        CZFWBitSetAttribute bsa = new CZFWBitSetAttribute(new ZBitSet("cpotFeatures"), 0, rb0, getPanelName(),
                "Three Way", 3);
        addAttribute(bsa);

        
        // Each remaining bit follows the same pattern: a new radio group, a new cpotFeatures
        // ZBitSet, the bit index (1 here), the label, and a final 3 that every bit in this panel
        // shares.
        rb1 = new CZFWRadioButtonGroup(yesNoHt);

        bsa = new CZFWBitSetAttribute(new ZBitSet("cpotFeatures"), 1, rb1, getPanelName(), "Call Transfer",
                3);
        addAttribute(bsa);
        
        
        rb2 = new CZFWRadioButtonGroup(yesNoHt);

        bsa = new CZFWBitSetAttribute(new ZBitSet("cpotFeatures"), 2, rb2, getPanelName(), "Call Hold",
                3);
        addAttribute(bsa);
        
        
        rb3 = new CZFWRadioButtonGroup(yesNoHt);

        bsa = new CZFWBitSetAttribute(new ZBitSet("cpotFeatures"), 3, rb3, getPanelName(), "Call Park",
                3);
        addAttribute(bsa);
        
        
        rb4 = new CZFWRadioButtonGroup(yesNoHt);

        bsa = new CZFWBitSetAttribute(new ZBitSet("cpotFeatures"), 4, rb4, getPanelName(), "Do Not Distrub",
                3);
        addAttribute(bsa);

        
        rb5 = new CZFWRadioButtonGroup(yesNoHt);

        bsa = new CZFWBitSetAttribute(new ZBitSet("cpotFeatures"), 5, rb5, getPanelName(), "Flash On Emergency",
                3);
        addAttribute(bsa);

		rb6 = new CZFWRadioButtonGroup(yesNoHt);

        bsa = new CZFWBitSetAttribute(new ZBitSet("cpotFeatures"), 6, rb6, getPanelName(), "Emergency Hold",
                3);
        addAttribute(bsa);

		rb7 = new CZFWRadioButtonGroup(yesNoHt);

        bsa = new CZFWBitSetAttribute(new ZBitSet("cpotFeatures"), 7, rb7, getPanelName(), "Six Way",
                3);
        addAttribute(bsa);
        
    }

}
