/*
 * Builds the gigaMux configuration panel for another card type under the "Any_Card" object type,
 * using the same pattern as its sibling panel. addAttributes() fills one reused map with stored
 * values and localized labels for each enumerated field, adds the current and settable primary
 * state, the secondary state and the identity text fields, and enables the primary state fields
 * according to getOp(). The applicability table is built lazily from this card's data object and
 * shared by every instance. Unlike the sibling, there is no property listener and no subType,
 * apsd, pmStatus or ituNumber field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmmr4CardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSGM6400Gmmr4CardConfigurationPanel extends CZSIdentityConfigPanel {

    private static final String PANEL_NAME_KEY = "GM6400_Gmmr4Card_Configuration";

    /**
     * Shared by all instances and filled once, keyed by the card data handle's type string.
     */
    private static Hashtable APPLICABILITY = null;

    public CZSGM6400Gmmr4CardConfigurationPanel( Map applicability, 
                                          int op, 
                                          CZFWPanelContainer container, 
                                          CZFWContext context) {

        // Calling the static getApplicability() here builds the shared table before the superclass
        // constructor runs.
        super("properties.gigaMux", PANEL_NAME_KEY, getApplicability(), op, container, context, false, 3);

    }

    /**
     * Auxiliary form: the panel key comes first here and the superclass is given the panel it
     * assists.
     */
    public CZSGM6400Gmmr4CardConfigurationPanel (CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
        
    }

    protected void addPanelObjectTypes () {
        addToPanelObjectTypes("Any_Card");
        
        // Called only after the single "Any_Card" type has been registered.
        setDefaultPanelObjectType();       
    }

    protected void addAttributes () {

        CZFWComboBox cb = null;
        CZFWComboBoxAttribute cba = null;
        CZFWEnumValueTextField et = null;
        CZFWEnumValueTextAttribute eta = null;
        CZFWTextField tf = null;
        CZFWTextAttribute tfa = null;

        // The same map is cleared and refilled for each enumerated field, so each field sees only
        // its own keys.
        HashMap hmap = new HashMap();

        hmap.put(new Integer(0), getString("NA"));
        hmap.put(new Integer(1), getString("IS"));
        hmap.put(new Integer(2), getString("ISANR"));
        hmap.put(new Integer(3), getString("ISNR"));
        hmap.put(new Integer(4), getString("OOS"));
        hmap.put(new Integer(5), getString("OOSAU"));
        hmap.put(new Integer(6), getString("OOSAUMA"));
        hmap.put(new Integer(7), getString("OOSMA"));
        hmap.put(new Integer(8), getString("OOSMAANR"));
        hmap.put(new Integer(9), getString("UAS"));

        et = new CZFWEnumValueTextField(hmap);
        eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et,getPanelName(), getString("CurrentPrimaryState"), 2);
        // Both primary state fields are disabled when getOp() returns 1 and enabled otherwise.
        if (getOp() == 1) {
            eta.setEnabled(false);
        } else {
            eta.setEnabled(true);
        }
        addAttribute((CZFWBaseAttribute)eta);
        
        hmap.clear();
        // The settable primary state offers only keys 1 and 4, with the same labels those keys
        // have in the current state map above.
        hmap.put(new Integer(1), getString("IS"));
        hmap.put(new Integer(4), getString("OOS"));
         
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
        if (getOp() == 1) {
            cba.setEnabled(false);
        } else {
            cba.setEnabled(true);
        }
        addAttribute((CZFWBaseAttribute)cba);
         
        hmap.clear();
        // The secondary state keys run without gaps from 1 to 16; there is no 0 entry, unlike the
        // primary state map.
        hmap.put(new Integer(1), getString("Act"));
        hmap.put(new Integer(2), getString("Busy"));
        hmap.put(new Integer(3), getString("Dsbld"));
        hmap.put(new Integer(4), getString("Flt"));
        hmap.put(new Integer(5), getString("Frcd"));
        hmap.put(new Integer(6), getString("Idle"));
        hmap.put(new Integer(7), getString("Lpbk"));
        hmap.put(new Integer(8), getString("Mea"));
        hmap.put(new Integer(9), getString("Nil"));
        hmap.put(new Integer(10), getString("Pwr"));
        hmap.put(new Integer(11), getString("Sgwo"));
        hmap.put(new Integer(12), getString("Swtch"));
        hmap.put(new Integer(13), getString("Swto"));
        hmap.put(new Integer(14), getString("Trmt"));
        hmap.put(new Integer(15), getString("Uas"));
        hmap.put(new Integer(16), getString("Ueq"));
         
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb,getPanelName(), getString("SecondaryState"), 2);
        addAttribute((CZFWBaseAttribute)cba);

        // Each identity attribute gets its own new text field with the same (10,3) arguments.
        tf = new CZFWTextField(10,3);
        tfa = new CZFWTextAttribute(new ZString("cpldVersion"), tf,getPanelName(), getString("CpldVersion"), 2);
        addAttribute(tfa);

        tf = new CZFWTextField(10,3);
        tfa = new CZFWTextAttribute(new ZString("swVersion"), tf,getPanelName(), getString("SwVersion"), 2);
        addAttribute(tfa);

        tf = new CZFWTextField(10,3);
        tfa = new CZFWTextAttribute(new ZString("hwVersion"), tf,getPanelName(), getString("HwVersion"), 2);
        addAttribute(tfa);

        tf = new CZFWTextField(10,3);
        tfa = new CZFWTextAttribute(new ZString("mfgDate"), tf,getPanelName(), getString("MfgDate"), 2);
        addAttribute(tfa);

        tf = new CZFWTextField(10,3);
        tfa = new CZFWTextAttribute(new ZString("serialNum"), tf,getPanelName(), getString("SerialNum"), 2);
        addAttribute(tfa);

        tf = new CZFWTextField(10,3);
        tfa = new CZFWTextAttribute(new ZString("partNum"), tf,getPanelName(), getString("PartNum"), 2);
        addAttribute(tfa);

        tf = new CZFWTextField(10,3);
        tfa = new CZFWTextAttribute(new ZString("clei"), tf,getPanelName(), getString("Clei"), 2);
        addAttribute(tfa);

    }

    private static Hashtable getApplicability () {
      
        // Builds the table on the first call only; later calls return the same instance.
        if (APPLICABILITY == null) {
            APPLICABILITY = new Hashtable();
      
            CSGM6400Gmmr4CardData d = new CSGM6400Gmmr4CardData();
            // Attributes are created before makeAttrList() reads them into the stored list.
            d.createAllAttributes();
            APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
        }
      
        return APPLICABILITY;
    }

}
