/*
 * Builds the configuration panel for one gigaMux card type. addAttributes binds a fixed set of
 * combo boxes, one enum text field and several text fields to named attributes, with labels from
 * getString. The panel listens to its own subType and primary state combos. propertyChange enables
 * the ITU channel combo only for the "LRT" subtype and the apsd combo only when the primary state
 * is 4, and it skips both rules when getOp() returns 2. Attribute applicability comes from a
 * static table built once from a CSGM6400Gmcrf10glCardData instance, and validateAttrs adds an ITU
 * channel check after the inherited checks pass.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcrf10glCardData;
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

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CZSGM6400Gmcrf10glCardConfigurationPanel extends CZSIdentityConfigPanel implements PropertyChangeListener {
    private static final String PANEL_NAME_KEY = "GM6400_Gmcrf10glCard_Configuration";
    /**
     * Shared by every instance of this panel; getApplicability fills it on first use and nothing
     * here resets it.
     */
    private static Hashtable APPLICABILITY;

    /**
     * ituNum, subType and apsd are kept as fields because propertyChange reads or toggles them
     * after addAttributes has returned.
     */
    private CZFWComboBoxAttribute ituNum;
    private CZFWComboBoxAttribute subType;
    private CZFWComboBoxAttribute apsd;
    private CZFWComboBoxAttribute primaryState;

    /**
     * Hands the superclass the shared table from getApplicability, not the applicability argument,
     * along with op, container and context; the trailing false and 3 are passed on as they stand.
     */
    public CZSGM6400Gmcrf10glCardConfigurationPanel(Map applicability, int op,
            CZFWPanelContainer container, CZFWContext context) {
        super("properties.gigaMux", "GM6400_Gmcrf10glCard_Configuration", getApplicability(), op, container, context, false, 3);
    }

    /**
     * Builds the panel as an auxiliary to another config panel; here the panel key is passed
     * before the properties bundle name, the reverse of the order in the other constructor.
     */
    public CZSGM6400Gmcrf10glCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        super("GM6400_Gmcrf10glCard_Configuration", "properties.gigaMux", auxiliaryPanelTo);
    }

    /**
     * Adds "Any_Card" to the panel object types and only then calls setDefaultPanelObjectType, so
     * the default is set after the type list has that entry.
     */
    protected void addPanelObjectTypes() {
        addToPanelObjectTypes("Any_Card");
        setDefaultPanelObjectType();
    }

    /**
     * subType must be created and added before the ITU block, because the initial enable state of
     * ituNum is read from subType's current value straight after ituNum is built.
     */
    protected void addAttributes() {
        // Instantiate components and attributes
        HashMap hmap = new HashMap();

        // Add Subtype
        hmap.put(new String("ER"), getString("ER"));
        hmap.put(new String("FC"), getString("FC"));
        hmap.put(new String("FCT"), getString("FCT"));
        hmap.put(new String("LR"), getString("LR"));
        hmap.put(new String("LRT"), getString("LRT"));
        CZFWComboBox cb = new CZFWComboBox(hmap);
        // This panel registers itself as a listener on subType here and on the primary state combo
        // further down. Edits to the other attributes do not reach propertyChange.
        subType = new CZFWComboBoxAttribute(new ZString("subType"), cb, getPanelName(), getString("SubType"), 4);
        subType.addPropertyChangeListener(this);
        subType.getDisplayMode().setAdd(true);
        addAttribute(subType);

        // Add AutoProtSwitch
        hmap.clear();
        // apsd offers key 1 for Off and key 2 for On; after creation its enable state is changed
        // only by propertyChange, when the primary state combo reports a new value.
        hmap.put (new Integer (1), getString("Off")) ;
        hmap.put (new Integer (2), getString("On")) ;

        cb = new CZFWComboBox (hmap) ;
        apsd = new CZFWComboBoxAttribute (new ZInteger("apsd"), cb, getPanelName(), getString("Apsd"), 3) ;
        addAttribute(apsd);

        // Add ITU number
        hmap.clear();
        // Key n from 1 to 40 maps to label ITU_(n+19), so key 5 gives ITU_24. Keys 41 to 54 map to
        // the copper and CW labels, and 55 maps to NOT_SET. Key n from 57 to 96 maps to
        // ITU_(n-38)P5, so key 57 gives ITU_19P5 and 96 gives ITU_58P5. Key 56, put last, maps to
        // UNKNOWN, and key 0 has no entry.
        hmap.put(new Integer(1),getString("ITU_20"));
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
        hmap.put(new Integer(56),getString("UNKNOWN"));
        cb = new CZFWComboBox(hmap);
        ituNum = new CZFWComboBoxAttribute(new ZInteger("ituNumber"), cb, getPanelName(), getString("ItuNum"), 3);
        ituNum.getDisplayMode().setAdd(true); // Shown when adding a card
        addAttribute(ituNum);
        // Set according to current value of subType
        String subTypeValue = subType.getType().getCurrentValueAsString();
        // For any subtype other than "LRT", the ITU value is set to "0", a key the map above has
        // no entry for, and the combo is disabled; validateAttrs lets "0" through for such cards.
        if (subTypeValue.equals("LRT")) {
            ituNum.setEnabled(true);
        } else {
            ituNum.setTypeValue(Integer.toString(0));
            ituNum.setEnabled(false);
        }

        // Add protocol
        hmap.clear();
        hmap.put(new Integer(1), getString("SDH"));
        hmap.put(new Integer(2), getString("SONET"));
        cb = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("protocol"), cb, getPanelName(), getString("Protocol"), 3);
        cba.getDisplayMode().setAdd(true);
        addAttribute(cba);

        // Add Current Primary State
        hmap.clear() ;
        // Keys 0 to 9 label the card's current primary state; it is shown in an enum value text
        // field rather than a combo.
        hmap.put (new Integer (0), getString("NA")) ;
        hmap.put (new Integer (1), getString("IS")) ;
        hmap.put (new Integer (2), getString("ISANR")) ;
        hmap.put (new Integer (3), getString("ISNR")) ;
        hmap.put (new Integer (4), getString("OOS")) ;
        hmap.put (new Integer (5), getString("OOSAU")) ;
        hmap.put (new Integer (6), getString("OOSAUMA")) ;
        hmap.put (new Integer (7), getString("OOSMA")) ;
        hmap.put (new Integer (8), getString("OOSMAANR")) ;
        hmap.put (new Integer (9), getString("UAS")) ;

        CZFWEnumValueTextField et = new CZFWEnumValueTextField (hmap) ;
        CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et,
                                                                     getPanelName(), getString("CurrentPrimaryState"), 2) ;
        // With getOp() equal to 1, both the current and the requested primary state fields are
        // disabled; any other op leaves them enabled.
        if (getOp() == 1) {
            eta.setEnabled(false);
        } else {
            eta.setEnabled(true) ;
        }
        addAttribute (eta);
        
        // Add Primary State
        hmap.clear() ;
        // Only keys 1 (IS) and 4 (OOS) are offered here; propertyChange enables apsd only when the
        // new value's string is "4", so these keys must stay in step with that check.
        hmap.put (new Integer (1), getString("IS")) ;
        hmap.put (new Integer (4), getString("OOS")) ;
        cb = new CZFWComboBox(hmap) ;
        cba = new CZFWComboBoxAttribute (new ZInteger("primaryState"), cb, getPanelName(), getString("PrimaryState"), 3) ;
        cba.addPropertyChangeListener(this);
        if (getOp() == 1) {
            cba.setEnabled(false);
        } else {
            cba.setEnabled(true) ;
        }
        addAttribute(cba);
        
        //Add PM status
        hmap.clear();
        hmap.put(new Integer(1), getString("ALLOWED"));
        hmap.put(new Integer(2), getString("INHIBITED"));
        hmap.put(new Integer(3), getString("NOT_REPORTED"));
        hmap.put(new Integer(4), getString("NA"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("pmStatus"), cb, getPanelName(), getString("PMStatus"), 3);
        cba.getDisplayMode().setAdd(true);
        addAttribute(cba);

        // Add clockSource
        hmap.clear();
        // The clock source keys run from 1 to 8 and then jump to 13; there are no entries for 9 to
        // 12.
        hmap.put(new Integer(1), getString("ExtThruLineInt"));
        hmap.put(new Integer(2), getString("ThruExtLineInt"));
        hmap.put(new Integer(3), getString("Ext"));
        hmap.put(new Integer(4), getString("Thru"));
        hmap.put(new Integer(5), getString("Loop"));
        hmap.put(new Integer(6), getString("Int"));
        hmap.put(new Integer(7), getString("ExtLineInt"));
        hmap.put(new Integer(8), getString("LineExtInt"));
        hmap.put(new Integer(13), getString("Line"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("clockSource"), cb, getPanelName(), getString("ClockSource"), 3);
        addAttribute(cba);

        // Add clockSelection
        hmap.clear();
        hmap.put(new Integer(1), getString("Auto"));
        hmap.put(new Integer(2), getString("Focus"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("clockSelection"), cb, getPanelName(), getString("ClockSelection"), 1);
        addAttribute(cba);

        // Add secondaryState
        hmap.clear();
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
        cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb, getPanelName(), getString("SecondaryState"), 2);
        addAttribute(cba);

        // Add cpldVersion
        CZFWTextField tf = new CZFWTextField(10, 3);
        // This and the six text attributes after it share the same CZFWTextField(10, 3) setup and
        // differ only in attribute name and label key.
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("cpldVersion"), tf, getPanelName(), getString("CpldVersion"), 2);
        addAttribute(tfa);

        // Add swVersion
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("swVersion"), tf, getPanelName(), getString("SwVersion"), 2);
        addAttribute(tfa);

        // Add hwVersion
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("hwVersion"), tf, getPanelName(), getString("HwVersion"), 2);
        addAttribute(tfa);

        // Add mfgDate
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("mfgDate"), tf, getPanelName(), getString("MfgDate"), 2);
        addAttribute(tfa);

        // Add serialNum
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("serialNum"), tf, getPanelName(), getString("SerialNum"), 2);
        addAttribute(tfa);

        // Add partNum
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("partNum"), tf, getPanelName(), getString("PartNum"), 2);
        addAttribute(tfa);

        // Add clei
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("clei"), tf, getPanelName(), getString("Clei"), 2);
        addAttribute(tfa);
    }

    /**
     * Builds the table on the first call and returns the same instance on every later call. It
     * holds one entry, keyed by the handle type string of a new CSGM6400Gmcrf10glCardData and
     * mapped to the list that makeAttrList returns after createAllAttributes has run on that
     * instance.
     */
    private static Hashtable getApplicability() {
        if (APPLICABILITY == null) {
            APPLICABILITY = new Hashtable();

            CSGM6400Gmcrf10glCardData d = new CSGM6400Gmcrf10glCardData();
            d.createAllAttributes();
            APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
        }
        return APPLICABILITY;
    }
    
    /**
     * When getOp() returns 2, the handler returns at once, so neither ituNum nor apsd changes its
     * enable state in that mode. Otherwise the event's property name is resolved to an attribute,
     * whose attribute name picks the rule, and the new value is compared as a string.
     */
    public void propertyChange(PropertyChangeEvent e) {
        if (getOp() == 2) {
            return;
        }

        // The result is used without a null check, so every attribute registered with this
        // listener must report a property name that getAttribute resolves.
        CZFWBaseAttribute changedAttr = getAttribute(e.getPropertyName());
        String attrName = changedAttr.getType().getAttrName();
        String attrValue = e.getNewValue().toString();

        // Only the enable state changes here. Switching from "LRT" to, for example, "FC" disables
        // ituNum but keeps the ITU value already chosen, whereas addAttributes also writes "0" for
        // a non-LRT subtype.
        if (attrName.equals("subType")) {
            if (attrValue.equals("LRT")) {
                ituNum.setEnabled(true);
            } else { 
                ituNum.setEnabled(false);
            }
        }

        // The primaryState field is never assigned in this class; the primary state combo is held
        // in the local cba, on which addAttributes registers this panel as a listener.
        if (attrName.equals("primaryState")) {
            // Choosing OOS sends new value 4, whose string "4" enables apsd; choosing IS sends 1,
            // which disables it.
            if (attrValue.equals(Integer.toString(4))) {
                apsd.setEnabled(true);
            } else {
                apsd.setEnabled(false);
            }
        }
    }

    public boolean validateAttrs() {
        boolean valid = super.validateAttrs();

        // The ITU check is skipped when the inherited checks fail, so the result then comes only
        // from super.validateAttrs.
        if (valid) {
            CZFWBaseAttribute attr = getAttribute("ituNumber");
            // An empty string means no ITU channel was chosen. Non-LRT cards hold "0" from
            // addAttributes and pass this check; an LRT card holding "0" has no channel chosen.
            CZFWBaseAttribute st = getAttribute("subType");
            // lrt is false when the subType attribute cannot be found, and then only an empty ITU
            // value is rejected.
            boolean lrt = st != null && st.getType().getCurrentValueAsString().equals("LRT");
            // For example, subType "LRT" with ituNumber "0" fails, subType "FC" with ituNumber "0"
            // passes, and any subtype with an empty ituNumber fails. If the ituNumber attribute is
            // absent, the check is skipped.
            if (attr != null && (attr.getType().getCurrentValueAsString().equals("")
                    || (lrt && attr.getType().getCurrentValueAsString().equals("0")))) {
                // The error goes out as a one-message Vector through fireValidationError before
                // the method returns false.
                Vector v = new Vector();
                v.add("ITU Number must be provided for adding GMCR 10G card.");
                fireValidationError(v);
                return false;
            }
        }

        // Reached with false when the inherited checks failed, or with true when they passed and
        // the ITU value was accepted.
        return valid;
    }


}
