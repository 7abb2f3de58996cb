/*
 * Edits the six flags of the cidFeatures bit set as six Disabled/Enabled radio groups, one for
 * each bit from 0 to 5. addAttributes builds each group, wraps it in a CZFWBitSetAttribute that
 * ties it to a single bit position, and registers it with addAttribute. The panel can be built
 * either from applicability, operation and container or from a peer panel; both constructors use
 * the same panel name key and property bundle.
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

public class CZSDynOmciCpeVoipCidFeaturesBitSetPanel extends CZConfigPanel {

    private CZFWRadioButtonGroup rb0;
    private CZFWRadioButtonGroup rb1;
    private CZFWRadioButtonGroup rb2;
    private CZFWRadioButtonGroup rb3;
    private CZFWRadioButtonGroup rb4;
    private CZFWRadioButtonGroup rb5;

    // Key of the panel name in the resource file
	private final static String PANEL_NAME_KEY = "CidFeatures";
    
    public CZSDynOmciCpeVoipCidFeaturesBitSetPanel(Map applicability, int op, CZFWPanelContainer container)
    {
	super(PANEL_NAME_KEY, "properties.dynOmci", applicability, op, container);
        
    }
    
    public CZSDynOmciCpeVoipCidFeaturesBitSetPanel(CZAbstractObjectConfigPanel peerPanel)
    {
	super(PANEL_NAME_KEY, "properties.dynOmci", peerPanel);
    }


    protected void addAttributes()
    {

    	// One enabled/disabled radio group per bit of cidFeatures
    	Hashtable yesNoHt = new Hashtable();
    	yesNoHt.put(new Integer(0), "Disabled");
    	yesNoHt.put(new Integer(1), "Enabled");
        rb0 = new CZFWRadioButtonGroup(yesNoHt);
        // Each attribute gets its own ZBitSet instance under the same name "cidFeatures", and the
        // second argument picks the bit, so together the six attributes cover bits 0 to 5 of one
        // value. The trailing 3 is the same value the config panels here assign to accessType for
        // a non-template add.
        CZFWBitSetAttribute bsa = new CZFWBitSetAttribute(new ZBitSet("cidFeatures"), 0, rb0, getPanelName(), "Calling Number", 3);
        addAttribute(bsa);

        rb1 = new CZFWRadioButtonGroup(yesNoHt);
        bsa = new CZFWBitSetAttribute(new ZBitSet("cidFeatures"), 1, rb1, getPanelName(), "Calling Name", 3);
        addAttribute(bsa);

        rb2 = new CZFWRadioButtonGroup(yesNoHt);
        bsa = new CZFWBitSetAttribute(new ZBitSet("cidFeatures"), 2, rb2, getPanelName(), "CID Blocking", 3);
        addAttribute(bsa);

        rb3 = new CZFWRadioButtonGroup(yesNoHt);
        bsa = new CZFWBitSetAttribute(new ZBitSet("cidFeatures"), 3, rb3, getPanelName(), "CID Number", 3);
        addAttribute(bsa);

        rb4 = new CZFWRadioButtonGroup(yesNoHt);
        bsa = new CZFWBitSetAttribute(new ZBitSet("cidFeatures"), 4, rb4, getPanelName(), "CID Name", 3);
        addAttribute(bsa);

        rb5 = new CZFWRadioButtonGroup(yesNoHt);
        bsa = new CZFWBitSetAttribute(new ZBitSet("cidFeatures"), 5, rb5, getPanelName(), "Anonymous CID Blocking", 3);
        addAttribute(bsa);

    }
}
