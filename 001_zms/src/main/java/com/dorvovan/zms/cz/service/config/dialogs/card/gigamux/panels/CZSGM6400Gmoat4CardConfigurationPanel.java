/*
 * Defines a configuration panel for the GMOAT4 card's properties, built on the identity
 * configuration panel. Both constructors hand the superclass this panel's name key and the
 * "properties.gigaMux" key. The first constructor also passes an applicability table that
 * getApplicability builds once from a freshly created CSGM6400Gmoat4CardData and then reuses.
 * addAttributes declares each card attribute in turn as a widget bound to a typed field name, with
 * a localized label and a trailing level number; most are combo boxes backed by integer-to-label
 * maps, or text fields. The operation code from getOp decides whether the two primary-state
 * attributes are enabled.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmoat4CardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Configuration panel for the GMOAT4 card.
 */
public class CZSGM6400Gmoat4CardConfigurationPanel extends CZSIdentityConfigPanel {
    
    /**
     * Passed to the superclass by both constructors, and also used as the key when looking up this
     * panel's name.
     */
    private static final String PANEL_NAME_KEY = "GM6400_Gmoat4Card_Configuration";
    
    /**
     * Static cache shared by every instance of this panel; it stays null until getApplicability
     * first runs, which then fills it once.
     */
    private static Hashtable APPLICABILITY;
    
    private CZFWComboBoxAttribute ituNum;
    /**
     * Holds the sub-type combo box attribute once addAttributes has created it.
     */
    private CZFWComboBoxAttribute subType;    
    private CZFWComboBoxAttribute primaryState;

    /**
     * Creates a new instance of the config panel. The given applicability is
     * ignored; the card's own applicability is used instead.
     */
    public CZSGM6400Gmoat4CardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
        // getApplicability is static, so it can be evaluated here as a superclass argument before
        // the instance exists; the applicability parameter passed in is never read.
        super("properties.gigaMux", PANEL_NAME_KEY, getApplicability(), op, container, context, false,
                3);
    }

    /**
     * Creates a new instance of the config panel as auxiliary panel to the
     * given panel.
     * 
     * @param auxiliaryPanelTo
     *            the panel this one is auxiliary to
     */
    public CZSGM6400Gmoat4CardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        // The panel key comes before the properties key here, the reverse of the other
        // constructor's order, so swapping them would change which value the superclass receives
        // for each.
        super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
    }
    
    /**
     * Method to add the list of panel object types to the list of available
     * object types.
     */
    protected void addPanelObjectTypes() {
        // The card type is registered as "Any_Card" before the default is chosen, so the default
        // is picked from a list that already holds it.
        addToPanelObjectTypes("Any_Card");
        setDefaultPanelObjectType();
    }
    
    protected void addAttributes() {

    	//--- The following attributes are specific to Gmoat4CardData ---
    	
        HashMap hmap = new HashMap();
        // This is the only map keyed by a String rather than an Integer, which matches the ZString
        // field type of subType.
        hmap.put(new String("T4C"), getString("T4C"));
        CZFWComboBox cb = new CZFWComboBox(hmap);
        subType = new CZFWComboBoxAttribute(new ZString("subType"), cb, getPanelName(), getString("SubType"),
                4);
        // Sub-type is flagged for add mode in its display mode, as are gain and PM status further
        // down.
        subType.getDisplayMode().setAdd(true);
        addAttribute(subType);
        
        hmap.clear();
        hmap.put(new Integer("1"), getString("Off"));
        hmap.put(new Integer("2"), getString("On"));
        cb = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("apr"), cb,
            getPanelName(), getString("Apr"), 3);
        addAttribute(cba);

        hmap.clear();
        hmap.put(new Integer("1"), getString("ConstantGain"));
        hmap.put(new Integer("2"), getString("Eyesafe"));
        hmap.put(new Integer("3"), getString("Shutdown"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("oprMode"), cb,
            getPanelName(), getString("OprMode"), 3);
        addAttribute(cba);
        
        // Gain alone uses a numeric text field and is bound as a ZInteger, while the thresholds
        // that follow are plain text fields bound as ZDouble, so they hold decimal values.
        CZFWNumericTextField ntf = new CZFWNumericTextField(10,3);
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("gain"), ntf,
            getPanelName(), getString("Gain"), 3);
		tfa.getDisplayMode().setAdd(true);
        addAttribute(tfa);
    	
        CZFWTextField tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZDouble("gain0"), tf,
            getPanelName(), getString("Gain_0"), 3);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZDouble("opr0"), tf,
            getPanelName(), getString("Opr_0"), 3);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZDouble("opt0"), tf,
            getPanelName(), getString("Opt_0"), 3);
        addAttribute(tfa);        
        
        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZDouble("rftOpr0"), tf,
            getPanelName(), getString("Rft_Opr_0"), 3);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZDouble("rftOprLowTh"), tf,
            getPanelName(), getString("Rft_Opr_Low_Th"), 3);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZDouble("rftOprFaultTh"), tf,
            getPanelName(), getString("Rft_Opr_Fault_Th"), 3);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZDouble("apsdTh"), tf,
            getPanelName(), getString("ApsdTh"), 3);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZDouble("gainHTh"), tf,
            getPanelName(), getString("Gain_H_Th"), 3);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZDouble("gainLTh"), tf,
            getPanelName(), getString("Gain_L_Th"), 3);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10,10);
        // The laser bias and laser temperature thresholds are bound as integers and use level 2,
        // unlike the level 3 decimal thresholds around them.
        tfa = new CZFWTextAttribute(new ZInteger("lbcHth"), tf,
            getPanelName(), getString("LbcHth"), 2);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZInteger("ltempHth"), tf,
            getPanelName(), getString("LtempHth"), 2);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZInteger("ltempLth"), tf,
            getPanelName(), getString("LtempLth"), 2);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZDouble("oprLowTh"), tf,
            getPanelName(), getString("Opr_L_Th"), 3);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10, 10);
        tfa = new CZFWTextAttribute(new ZDouble("oprFaultTh"), tf,
        		getPanelName(), getString("Opr_Fault_Th"), 3);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZDouble("optLowTh"), tf,
            getPanelName(), getString("Opt_L_Th"), 3);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZDouble("optFaultTh"), tf,
            getPanelName(), getString("Opt_Fault_Th"), 3);
        addAttribute(tfa);
        
        hmap.clear();
        hmap.put(new Integer("1"), getString("Apr"));
        hmap.put(new Integer("2"), getString("Apsd"));
        hmap.put(new Integer("3"), getString("Manual"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
            new ZInteger("operationalState"), cb, getPanelName(),
            getString("OperationalState"), 2);
        addAttribute(cba);
        
        tf = new CZFWTextField(10,10);
        // Case temperature is an integer field at level 2, the same level as the state and
        // inventory fields around it.
        tfa = new CZFWTextAttribute(new ZInteger("caseTemp"), tf,
            getPanelName(), getString("CaseTemp"), 2);
        addAttribute(tfa);        
        
        hmap.clear();
        // Current primary state codes run from 0 (NA) to 9. The enum value text field shows the
        // label for whatever integer the card reports; for example, a value of 4 displays the
        // "OOS" string.
        hmap.put(new Integer("0"), getString("NA"));
        hmap.put(new Integer("1"), getString("IS"));
        hmap.put(new Integer("2"), getString("ISANR"));
        hmap.put(new Integer("3"), getString("ISNR"));
        hmap.put(new Integer("4"), getString("OOS"));
        hmap.put(new Integer("5"), getString("OOSAU"));
        hmap.put(new Integer("6"), getString("OOSAUMA"));
        hmap.put(new Integer("7"), getString("OOSMA"));
        hmap.put(new Integer("8"), getString("OOSMAANR"));
        hmap.put(new Integer("9"), getString("UAS"));
        CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);
        CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(
                new ZInteger("currentPrimaryState"), et, getPanelName(), getString("CurrentPrimaryState"),
                2);
        // disabled for operation 1, enabled otherwise
        if (getOp() == 1) {
            eta.setEnabled(false);
        } else {
            eta.setEnabled(true);
        }
        addAttribute(eta);
        
        hmap.clear();
        // Only codes 1 and 4 can be selected. These are the same codes that map to IS and OOS in
        // the current-state table above, so a chosen value always has a matching label there.
        hmap.put(new Integer("1"), getString("IS"));
        hmap.put(new Integer("4"), getString("OOS"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
                new ZInteger("primaryState"), cb, getPanelName(), getString("PrimaryState"),
                3);
        // disabled for operation 1, enabled otherwise
        if (getOp() == 1) {
            cba.setEnabled(false);
        } else {
            cba.setEnabled(true);
        }
        addAttribute(cba);
        
        hmap.clear();
        hmap.put(new Integer("1"), getString("ALLOWED"));
        hmap.put(new Integer("2"), getString("INHIBITED"));
        hmap.put(new Integer("3"), getString("NOT_REPORTED"));
        hmap.put(new Integer("4"), getString("NA"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
                new ZInteger("pmStatus"), cb, getPanelName(), getString("PMStatus"),
                3);
        // PM status is shown in add mode, so it can be set while the card is being created.
        cba.getDisplayMode().setAdd(true);
        addAttribute(cba);
        
        hmap.clear();      
        hmap.put(new Integer("1"), getString("ExtThruLineInt"));
        hmap.put(new Integer("2"), getString("ThruExtLineInt"));
        hmap.put(new Integer("3"), getString("Ext"));
        hmap.put(new Integer("4"), getString("Thru"));
        hmap.put(new Integer("5"), getString("Loop"));
        hmap.put(new Integer("6"), getString("Int"));
        hmap.put(new Integer("7"), getString("ExtLineInt"));
        hmap.put(new Integer("8"), getString("LineExtInt"));
        hmap.put(new Integer("13"), getString("Line"));
        
        hmap.clear();
        // Secondary state codes run from 1 to 16, each mapped to a short status label, and are
        // shown at level 2.
        hmap.put(new Integer("1"), getString("Act"));
        hmap.put(new Integer("2"), getString("Busy"));
        hmap.put(new Integer("3"), getString("Dsbld"));
        hmap.put(new Integer("4"), getString("Flt"));
        hmap.put(new Integer("5"), getString("Frcd"));
        hmap.put(new Integer("6"), getString("Idle"));
        hmap.put(new Integer("7"), getString("Lpbk"));
        hmap.put(new Integer("8"), getString("Mea"));
        hmap.put(new Integer("9"), getString("Nil"));
        hmap.put(new Integer("10"), getString("Pwr"));
        hmap.put(new Integer("11"), getString("Sgwo"));
        hmap.put(new Integer("12"), getString("Swtch"));
        hmap.put(new Integer("13"), getString("Swto"));
        hmap.put(new Integer("14"), getString("Trmt"));
        hmap.put(new Integer("15"), getString("Uas"));
        hmap.put(new Integer("16"), getString("Ueq"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
                new ZInteger("secondaryState"), cb, getPanelName(), getString("SecondaryState"),
                2);
        addAttribute(cba);
        
        
        // The inventory fields from here to the end (CPLD, software and hardware versions,
        // manufacturing date, serial and part numbers, CLEI) are bound as ZString with 10/3 text
        // fields at level 2.
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("cpldVersion"), tf,
                getPanelName(), getString("CpldVersion"), 2);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("swVersion"), tf,
                getPanelName(), getString("SwVersion"), 2);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("hwVersion"), tf,
                getPanelName(), getString("HwVersion"), 2);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("mfgDate"), tf,
                getPanelName(), getString("MfgDate"), 2);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("serialNum"), tf,
                getPanelName(), getString("SerialNum"), 2);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("partNum"), tf,
                getPanelName(), getString("PartNum"), 2);
        addAttribute(tfa);
        
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("clei"), tf,
                getPanelName(), getString("Clei"), 2);
        addAttribute(tfa);               
        
    }
    
    /**
     * Builds the table the first time it is called and returns that same instance on every later
     * call. It holds one entry: the card handle's type string mapped to the card's attribute list.
     */
    private static Hashtable getApplicability() {
        if (APPLICABILITY == null) {
            APPLICABILITY = new Hashtable();
            // A throwaway data object is created only to find out which attributes this card type
            // has.
            CSGM6400Gmoat4CardData d = new CSGM6400Gmoat4CardData();
            // All attributes must exist before makeAttrList runs, so that the list it returns
            // covers every one of them.
            d.createAllAttributes();
            // Keyed by the type string from the data object's handle. The value is whatever
            // makeAttrList returns at this moment; later calls do not rebuild it.
            APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
        }
        return APPLICABILITY;
    }
    
}
