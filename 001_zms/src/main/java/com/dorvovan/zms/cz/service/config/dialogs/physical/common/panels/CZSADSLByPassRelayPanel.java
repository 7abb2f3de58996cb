package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * This class implements a panel for configuring an ADSL ByPass Relay Configuration Profile.
 *
 */
public class CZSADSLByPassRelayPanel extends CZConfigPanel
{

    /**
     * Used as the panel name that every attribute below is registered under.
     */
    private static final String PANEL_NAME_KEY = "ByPassRelay";

    /**
     * Creates the panel.
     * @param applicability the applicability map.
     * @param op the OP type.
     * @param container the panel container.
     */
    public CZSADSLByPassRelayPanel(Map applicability, int op, CZFWPanelContainer container)  {
        super (PANEL_NAME_KEY, "properties.adslByPassRelayProfile", applicability, op, container);
    }

    /**
     * This function adds all attributes to this panel. The attributes is added using
     * addAttribute(AttributeComponent ac) and wraps the specific data type in the most suiting GUI
     * Component.
     */
    protected void addAttributes(){

    	// ByPass Relay Max Duration
        CZFWNumericTextField tf = new CZFWNumericTextField(4,3);
        // The field allows up to four characters, so durations are entered as integers of at most
        // four digits.
        addAttribute(new CZFWTextAttribute(new ZInteger("byPassRelayMaxDuration"),tf,getPanelName(), 
        								   getString("RelayMaxDuration")));

        // ByPass Relay Status
        Hashtable ht = new Hashtable();
        // Keys 1 and 2 are the stored relay status values; the labels come from the panel's
        // resource strings.
        ht.put(new Integer(1), getString("Normal"));
        ht.put(new Integer(2), getString("Closed"));
        CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht);
        CZFWRadioButtonGroupAttribute rba
                 = new CZFWRadioButtonGroupAttribute(new ZInteger("potsLbfRelayStatus"),rb,
        								getPanelName(),getDisplayString("ByPassRelayStatus"));
        addAttribute(rba);


        // Called once, after both attributes are added, to finish building the panel.
        addingComplete();
    }

}
