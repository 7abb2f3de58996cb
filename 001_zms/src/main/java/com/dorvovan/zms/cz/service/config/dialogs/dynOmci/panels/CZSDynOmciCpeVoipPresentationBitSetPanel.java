/*
 * Builds a configuration panel of four Disabled/Enabled radio groups. Each group is bound to one
 * bit, 0 through 3, of a bit-set attribute named callPresentationFeatures. Both constructors pass
 * the VoipPresentation key and the properties.dynOmci bundle name to the base class. They take
 * either an applicability map, an operation code and a container, or another config panel.
 * addAttributes builds all four groups from one shared choice table and registers them in bit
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

public class CZSDynOmciCpeVoipPresentationBitSetPanel extends CZConfigPanel {

    private static final String PANEL_NAME_KEY = "VoipPresentation";

    /**
     * rbN drives bit N of callPresentationFeatures; all four stay null until addAttributes assigns
     * them.
     */
    private CZFWRadioButtonGroup    rb0, rb1, rb2, rb3;

    /**
     * Constructor
     * 
     * @param applicabilityMap
     */
    public CZSDynOmciCpeVoipPresentationBitSetPanel(Map applicabilityMap, int op, CZFWPanelContainer dlg)
    {
        super(PANEL_NAME_KEY, "properties.dynOmci", applicabilityMap, op, dlg);
    }

    public CZSDynOmciCpeVoipPresentationBitSetPanel(CZAbstractObjectConfigPanel csPanel)
    {
        super(PANEL_NAME_KEY, "properties.dynOmci", csPanel);
    }

    protected void addAttributes()
    {

        // Add a RadioButtonGroup
        Hashtable yesNoHt = new Hashtable();
        // Keys 0 and 1 name the two choices, and the same table backs all four radio groups.
        yesNoHt.put(new Integer(0), "Disabled"); 
        yesNoHt.put(new Integer(1), "Enabled"); 
        rb0 = new CZFWRadioButtonGroup(yesNoHt);

        // Add the BitSetAttribute; each bit gets its own ZBitSet
        CZFWBitSetAttribute bsa = new CZFWBitSetAttribute(new ZBitSet("callPresentationFeatures"), 0, rb0,
                getPanelName(), "Message Wait Splash Ring", 3);
        addAttribute(bsa);

        
        rb1 = new CZFWRadioButtonGroup(yesNoHt);

        bsa = new CZFWBitSetAttribute(new ZBitSet("callPresentationFeatures"), 1, rb1, getPanelName(),
                "Message Wait Special Dial Tone", 3);
        addAttribute(bsa);
        
        
        rb2 = new CZFWRadioButtonGroup(yesNoHt);

        bsa = new CZFWBitSetAttribute(new ZBitSet("callPresentationFeatures"), 2, rb2, getPanelName(),
                "Message Wait Visual", 3);
        addAttribute(bsa);
        
        
        rb3 = new CZFWRadioButtonGroup(yesNoHt);

        // Bit 3 is the last one; adding a fifth feature means a new field, a new group and bit
        // index 4.
        bsa = new CZFWBitSetAttribute(new ZBitSet("callPresentationFeatures"), 3, rb3, getPanelName(),
                "Call Forward", 3);
        addAttribute(bsa);

        
    }

}
