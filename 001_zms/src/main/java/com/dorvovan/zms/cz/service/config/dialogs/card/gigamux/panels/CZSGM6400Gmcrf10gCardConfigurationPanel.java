/*
 * Builds a configuration panel for one card type and adds card-specific choice lists, state fields
 * and read-only text fields to the identity fields it inherits. addAttributes fills the ituNum,
 * subType and apsd fields, and propertyChange later reads them, so the attributes must be built
 * before any change event can be handled. propertyChange enables or disables ituNum and apsd as
 * subType or primaryState change, and it resets ituNum whenever subType leaves LWT. validateAttrs
 * adds one rule on top of the base checks: an ITU number must be present. A static table, built
 * once from a fresh card data object, supplies the applicability passed to the superclass.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcrf10gCardData;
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

import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * The panel registers itself as a listener on its own subType and primaryState attributes, so the
 * change events it handles come from fields it created.
 */
public class CZSGM6400Gmcrf10gCardConfigurationPanel extends CZSIdentityConfigPanel implements PropertyChangeListener {
    
    /**
     * Key passed to the superclass as the panel name by both constructors.
     */
    private static final String PANEL_NAME_KEY = "GM6400_Gmcrf10gCard_Configuration";
    
    /**
     * Built on the first call to getApplicability and then shared by every instance. It maps one
     * MO type string to that type's attribute list.
     */
    private static Hashtable APPLICABILITY;
    
    /**
     * These are kept as fields rather than locals because propertyChange enables, disables or
     * resets them after addAttributes has built them.
     */
    private CZFWComboBoxAttribute ituNum;
    private CZFWComboBoxAttribute subType;
    private CZFWComboBoxAttribute apsd;
    private CZFWComboBoxAttribute primaryState;

    /**
     * Constructor
     * @param int op - same as java.awt.ItemEvent
     * @param CZFWPanelContainer container - panelContainer to add this panel
     * @param CZFWContext context - populated context
     */
    public CZSGM6400Gmcrf10gCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, 
            CZFWContext context) {
        // Passes the cached table from getApplicability up, along with the resource prefix, panel
        // key, op, container and context. The op later decides whether the state fields are
        // editable and whether propertyChange acts at all.
        super("properties.gigaMux", PANEL_NAME_KEY, getApplicability(), op, container, context,
                false, 3);
    }

    /**
     *  Constructor for use as an auxiliary panel
     */
    public CZSGM6400Gmcrf10gCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        // Takes the panel key first and the resource prefix second, the reverse of the order in
        // the main constructor's super call.
        super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
    }

    protected void addPanelObjectTypes() {
        // Any_Card is added before setDefaultPanelObjectType runs, so it is present when the
        // default is chosen.
        addToPanelObjectTypes("Any_Card");
        setDefaultPanelObjectType();
    }

    protected void addAttributes() {
        // One map holds the value-to-label pairs for each choice list. It is handed to the new
        // component and then cleared before the next list is filled. subType uses String keys, and
        // every later list uses Integer keys.
        HashMap hmap = new HashMap();
        CZFWComboBox cb;
        CZFWTextField tf;
        CZFWTextAttribute tfa;
        CZFWComboBoxAttribute cba;
        CZFWEnumValueTextField et;
        CZFWEnumValueTextAttribute eta;
        
        //Sub Type
        hmap.put(new String("EW"), getString("EW"));
        // The stored keys are the raw codes EW, LW and LWT, and only the labels come from
        // getString. LWT is the code that propertyChange and validateAttrs test for.
        hmap.put(new String("LW"), getString("LW"));
        hmap.put(new String("LWT"), getString("LWT"));
        cb = new CZFWComboBox(hmap);
        subType = new CZFWComboBoxAttribute(new ZString("subType"), cb, getPanelName(), 
            getString("SubType"), 4);
        subType.getDisplayMode().setAdd(true);
        // subType registers this panel as a listener here, which is what drives the ituNum
        // enable and reset logic.
        subType.addPropertyChangeListener(this);
        addAttribute(subType);
        
        hmap.clear();
        
        //Apsd
        hmap.put(new Integer(1), getString("Off"));
        hmap.put(new Integer(2), getString("On"));
        cb = new CZFWComboBox(hmap);
        // Held in a field so propertyChange can enable it only while primaryState is 4 and disable
        // it for any other primary state.
        apsd = new CZFWComboBoxAttribute(new ZInteger("apsd"), cb, getPanelName(), 
            getString("Apsd"), 3);
        apsd.getDisplayMode().setAdd(true);
        addAttribute(apsd);
        
        hmap.clear();
        
        // ituNum
        hmap.put(new Integer(1),getString("ITU_20"));
        // Codes 1 to 40 and 57 to 96 carry ITU labels, 41 to 54 carry other labels, 55 is NOT_SET
        // and 56 is UNKNOWN. Code 0 has no entry, yet it is the value propertyChange writes when
        // subType leaves LWT.
        hmap.put(new Integer(2),getString("ITU_21"));
        hmap.put(new Integer(3),getString("ITU_22"));
        hmap.put(new Integer(4),getString("ITU_23"));
        hmap.put(new Integer(5),getString("ITU_24"));
        hmap.put(new Integer(6),getString("ITU_25"));
        hmap.put(new Integer(7),getString("ITU_26"));
        hmap.put(new Integer(8),getString("ITU_27"));
        hmap.put(new Integer(9),getString("ITU_28"));
        hmap.put(new Integer(10),getString("ITU_29"));
        hmap.put(new Integer(11),getString("ITU_30"));
        hmap.put(new Integer(12),getString("ITU_31"));
        hmap.put(new Integer(13),getString("ITU_32"));
        hmap.put(new Integer(14),getString("ITU_33"));
        hmap.put(new Integer(15),getString("ITU_34"));
        hmap.put(new Integer(16),getString("ITU_35"));
        hmap.put(new Integer(17),getString("ITU_36"));
        hmap.put(new Integer(18),getString("ITU_37"));
        hmap.put(new Integer(19),getString("ITU_38"));
        hmap.put(new Integer(20),getString("ITU_39"));
        hmap.put(new Integer(21),getString("ITU_40"));
        hmap.put(new Integer(22),getString("ITU_41"));
        hmap.put(new Integer(23),getString("ITU_42"));
        hmap.put(new Integer(24),getString("ITU_43"));
        hmap.put(new Integer(25),getString("ITU_44"));
        hmap.put(new Integer(26),getString("ITU_45"));
        hmap.put(new Integer(27),getString("ITU_46"));
        hmap.put(new Integer(28),getString("ITU_47"));
        hmap.put(new Integer(29),getString("ITU_48"));
        hmap.put(new Integer(30),getString("ITU_49"));
        hmap.put(new Integer(31),getString("ITU_50"));
        hmap.put(new Integer(32),getString("ITU_51"));
        hmap.put(new Integer(33),getString("ITU_52"));
        hmap.put(new Integer(34),getString("ITU_53"));
        hmap.put(new Integer(35),getString("ITU_54"));
        hmap.put(new Integer(36),getString("ITU_55"));
        hmap.put(new Integer(37),getString("ITU_56"));
        hmap.put(new Integer(38),getString("ITU_57"));
        hmap.put(new Integer(39),getString("ITU_58"));
        hmap.put(new Integer(40),getString("ITU_59"));
        hmap.put(new Integer(41),getString("COPPER"));
        hmap.put(new Integer(42),getString("CW_1270"));
        hmap.put(new Integer(43),getString("CW_1290"));
        hmap.put(new Integer(44),getString("CW_1310"));
        hmap.put(new Integer(45),getString("CW_1470"));
        hmap.put(new Integer(46),getString("CW_1490"));
        hmap.put(new Integer(47),getString("CW_1510"));
        hmap.put(new Integer(48),getString("CW_1530"));
        hmap.put(new Integer(49),getString("CW_1550"));
        hmap.put(new Integer(50),getString("CW_1570"));
        hmap.put(new Integer(51),getString("CW_1590"));
        hmap.put(new Integer(52),getString("CW_1610"));
        hmap.put(new Integer(53),getString("CW_850"));
        hmap.put(new Integer(54),getString("CW_RF"));
        hmap.put(new Integer(55),getString("NOT_SET"));
        hmap.put(new Integer(57),getString("ITU_19P5"));
        hmap.put(new Integer(58),getString("ITU_20P5"));
        hmap.put(new Integer(59),getString("ITU_21P5"));
        hmap.put(new Integer(60),getString("ITU_22P5"));
        hmap.put(new Integer(61),getString("ITU_23P5"));
        hmap.put(new Integer(62),getString("ITU_24P5"));
        hmap.put(new Integer(63),getString("ITU_25P5"));
        hmap.put(new Integer(64),getString("ITU_26P5"));
        hmap.put(new Integer(65),getString("ITU_27P5"));
        hmap.put(new Integer(66),getString("ITU_28P5"));
        hmap.put(new Integer(67),getString("ITU_29P5"));
        hmap.put(new Integer(68),getString("ITU_30P5"));
        hmap.put(new Integer(69),getString("ITU_31P5"));
        hmap.put(new Integer(70),getString("ITU_32P5"));
        hmap.put(new Integer(71),getString("ITU_33P5"));
        hmap.put(new Integer(72),getString("ITU_34P5"));
        hmap.put(new Integer(73),getString("ITU_35P5"));
        hmap.put(new Integer(74),getString("ITU_36P5"));
        hmap.put(new Integer(75),getString("ITU_37P5"));
        hmap.put(new Integer(76),getString("ITU_38P5"));
        hmap.put(new Integer(77),getString("ITU_39P5"));
        hmap.put(new Integer(78),getString("ITU_40P5"));
        hmap.put(new Integer(79),getString("ITU_41P5"));
        hmap.put(new Integer(80),getString("ITU_42P5"));
        hmap.put(new Integer(81),getString("ITU_43P5"));
        hmap.put(new Integer(82),getString("ITU_44P5"));
        hmap.put(new Integer(83),getString("ITU_45P5"));
        hmap.put(new Integer(84),getString("ITU_46P5"));
        hmap.put(new Integer(85),getString("ITU_47P5"));
        hmap.put(new Integer(86),getString("ITU_48P5"));
        hmap.put(new Integer(87),getString("ITU_49P5"));
        hmap.put(new Integer(88),getString("ITU_50P5"));
        hmap.put(new Integer(89),getString("ITU_51P5"));
        hmap.put(new Integer(90),getString("ITU_52P5"));
        hmap.put(new Integer(91),getString("ITU_53P5"));
        hmap.put(new Integer(92),getString("ITU_54P5"));
        hmap.put(new Integer(93),getString("ITU_55P5"));
        hmap.put(new Integer(94),getString("ITU_56P5"));
        hmap.put(new Integer(95),getString("ITU_57P5"));
        hmap.put(new Integer(96),getString("ITU_58P5"));
        // UNKNOWN is put last under code 56. Because this is a HashMap, insertion order does not
        // fix the order of its entries.
        hmap.put(new Integer(56),getString("UNKNOWN"));

        cb = new CZFWComboBox(hmap);
        // The attribute name is ituNumber, the key validateAttrs looks up, while the field is
        // named ituNum.
        ituNum = new CZFWComboBoxAttribute(new ZInteger("ituNumber"), cb, getPanelName(), 
            getString("ItuNum"), 3);
        ituNum.getDisplayMode().setAdd(true);
        addAttribute(ituNum);
        
        // Sets the starting state from whatever subType holds when the panel is built, leaving
        // ituNum editable only for LWT. Unlike propertyChange, this step runs for every op and
        // does not reset the value.
        String subTypeValue = subType.getType().getCurrentValueAsString();
        if(subTypeValue.equals("LWT")){
            ituNum.setEnabled(true);
        }
        else {
            ituNum.setEnabled(false);
        }
        
        hmap.clear();
        
        //protocol
        hmap.put(new Integer(1), getString("SDH"));
        hmap.put(new Integer(2), getString("SONET"));
        cb = new CZFWComboBox(hmap);
        // cba is a scratch local reused for each list, so protocol is not kept in a field and is
        // reached later only by name.
        cba = new CZFWComboBoxAttribute(new ZInteger("protocol"), cb, getPanelName(), 
            getString("Protocol"), 3);
        cba.getDisplayMode().setAdd(true);
        addAttribute(cba);

        hmap.clear();

        // currentPrimaryState
        hmap.put(new Integer(0),getString("NA"));
        // Shown through an enum-value text field instead of a combo box, with codes 0 to 9 mapped
        // to state labels.
        hmap.put(new Integer(1),getString("IS"));
        hmap.put(new Integer(2),getString("ISANR"));
        hmap.put(new Integer(3),getString("ISNR"));
        hmap.put(new Integer(4),getString("OOS"));
        hmap.put(new Integer(5),getString("OOSAU"));
        hmap.put(new Integer(6),getString("OOSAUMA"));
        hmap.put(new Integer(7),getString("OOSMA"));
        hmap.put(new Integer(8),getString("OOSMAANR"));
        hmap.put(new Integer(9),getString("UAS"));
        et = new CZFWEnumValueTextField(hmap);
        eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et,
            getPanelName(), getString("CurrentPrimaryState"), 2);
        // When op equals ItemEvent.SELECTED the field is locked. Any other op, including
        // DESELECTED, leaves it editable.
        if (getOp() == ItemEvent.SELECTED) {
            eta.setEnabled(false);
        }
        else {
            eta.setEnabled(true);
        }
        addAttribute(eta);
        hmap.clear();

        // primaryState
        // Oos = 4
        // Is = 1
        hmap.put(new Integer(1), getString("IS"));
        // Only the IS and OOS codes, 1 and 4, are offered here. Choosing 4 is what enables apsd.
        hmap.put(new Integer(4), getString("OOS"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"), cb, getPanelName(), 
            getString("PrimaryState"), 3);
        // Registering the listener sends changes of this list to propertyChange, where code 4
        // turns apsd on and code 1 turns it off.
        cba.addPropertyChangeListener(this);
        // Follows the same op rule as currentPrimaryState: the field is locked when op is
        // ItemEvent.SELECTED.
        if (getOp() == ItemEvent.SELECTED) {
            cba.setEnabled(false);
        }
        else {
            cba.setEnabled(true);
        }
        addAttribute(cba);
        hmap.clear();
        
        //pmStatus
        // Allowed = 1;
        // Inhibited = 2 ; NotReported = 3 ; NA = 4
        hmap.put(new Integer(1), getString("ALLOWED"));
        // Codes 1 to 4 follow the comment above. Code 4 reuses the NA label key that
        // currentPrimaryState uses for code 0.
        hmap.put(new Integer(2), getString("INHIBITED"));
        hmap.put(new Integer(3), getString("NOT_REPORTED"));
        hmap.put(new Integer(4), getString("NA"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("pmStatus"), cb, getPanelName(), 
            getString("PMStatus"), 3);
        cba.getDisplayMode().setAdd(true);
        addAttribute(cba);
        hmap.clear();

        // Secondary State
        // Act  = 1; Busy = 2; Dsbld = 3; Flt  = 4; Frcd = 5;
        // Idle = 6; Lpbk = 7; Mea  = 8; Nil  = 9; Pwr  = 10;
        // Sgwo = 11; Swtch = 12; Swto = 13; Trmt = 14; Uas  = 15;
        // Ueq  = 16;   

        hmap.put(new Integer(1), getString("Act"));
        // Sixteen codes, 1 to 16, each labelled through its own resource key. As with
        // primaryState, no setAdd call is made for this list.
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
        cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb, getPanelName(), 
            getString("SecondaryState"), 2);
        addAttribute(cba);

        // CPLD Version
        tf = new CZFWTextField(10, 3);
        // Each of the seven text fields from here to the end is built the same way, from a new
        // CZFWTextField(10, 3) and a ZString attribute name, and none of them gets a listener.
        tfa = new CZFWTextAttribute(new ZString("cpldVersion"), tf, getPanelName(), 
            getString("CpldVersion"), 2);
        addAttribute(tfa);
    
        // SW Version
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("swVersion"), tf, getPanelName(), 
            getString("SwVersion"), 2);
        addAttribute(tfa);
    
        // HW Version
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("hwVersion"), tf, getPanelName(), 
            getString("HwVersion"), 2);
        addAttribute(tfa);

        // mfgDate
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("mfgDate"), tf, getPanelName(), 
            getString("MfgDate"), 2);
        addAttribute(tfa);

        // SerialNumber
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("serialNum"), tf, getPanelName(), 
            getString("SerialNum"), 2);
        addAttribute(tfa);

        // Part Number
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("partNum"), tf, getPanelName(), 
            getString("PartNum"), 2);
        addAttribute(tfa);

        // CLEI --> Common Language Equipment Identifier
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("clei"), tf, getPanelName(), 
            getString("Clei"), 2);
        addAttribute(tfa);

    }

    private static Hashtable getApplicability() {

        // The table is built only while the static is still null. Later calls, from any instance,
        // return the same table.
        if (APPLICABILITY == null) {
            APPLICABILITY = new Hashtable();
            // A fresh card data object exists only to produce the attribute list.
            // createAllAttributes is called before makeAttrList, and the handle's type string
            // becomes the table's single key.
            CSGM6400Gmcrf10gCardData d = new CSGM6400Gmcrf10gCardData();
            d.createAllAttributes();
            // MO type
            APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
        }
        return APPLICABILITY;
    }
    
    public void propertyChange(PropertyChangeEvent e) {

        // No special handling when op is DESELECTED.
        if (getOp() == ItemEvent.DESELECTED) {
            // With op DESELECTED nothing is enabled, disabled or reset, so subType and
            // primaryState changes leave ituNum and apsd as they are.
            return;
        }
        
        //get changed attribute name and value.
        CZFWBaseAttribute changedAttr = getAttribute(e.getPropertyName());
        // The event's property name serves as the lookup key, while the name tested below comes
        // from the attribute's own type. The new value is compared by its string form.
        String attrName = changedAttr.getType().getAttrName();
        String attrValue = e.getNewValue().toString();
        
        if (attrName.equals("subType")) {
            if (attrValue.equals("LWT")) {
                ituNum.setEnabled(true);
            }
            else {
                // Example: switching subType from LWT to EW writes "0" into ituNum, a code with no
                // label in its list, and then disables it. Switching back to LWT re-enables ituNum
                // but keeps "0", which validateAttrs then rejects.
                ituNum.setTypeValue(Integer.toString(0));
                ituNum.setEnabled(false);
            }
        }
        
        if(attrName.equals("primaryState"))
        {
            // 0x0004 renders as "4", the OOS code from the primaryState list. Selecting IS gives
            // "1" and disables apsd.
            if(attrValue.equals(Integer.toString(0x0004)))
            {
                apsd.setEnabled(true);
            }
            else
            {
                apsd.setEnabled(false);
            }
        }
        
        
    }

    public boolean validateAttrs() {

        // The base checks run first. The ITU check is reached only when they pass, so a base
        // failure returns false without this message.
        boolean valid = super.validateAttrs();

        if (valid) {
            // Looked up by the attribute name ituNumber. If no such attribute is found, the check
            // is skipped and the base result stands.
            CZFWBaseAttribute attr = getAttribute("ituNumber");
            // This fails when the attribute exists and its value is an empty string, or the "0"
            // set when subType leaves LWT while the card is LWT again.
            CZFWBaseAttribute st = getAttribute("subType");
            // A missing subType attribute counts as not LWT, and in that case only an empty
            // ituNumber fails.
            boolean lwt = st != null && st.getType().getCurrentValueAsString().equals("LWT");
            // Example: subType LWT with ituNumber "0" fails, subType EW with "0" passes, and an
            // empty value fails for any subType.
            if (attr != null && (attr.getType().getCurrentValueAsString().
                equals("") || (lwt && attr.getType().getCurrentValueAsString().equals("0")))) {
                Vector v = new Vector();
                // The message is fixed English text, not looked up through getString as the field
                // labels are.
                v.add(
                        "ITU Number must be provided for adding GMCRF 10G card."
                        );
                fireValidationError(v);
                return false;
            }
        }

        return valid;

    }

}
