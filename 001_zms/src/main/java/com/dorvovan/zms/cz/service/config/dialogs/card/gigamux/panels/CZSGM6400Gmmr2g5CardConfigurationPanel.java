/*
 * Builds the gigaMux configuration panel for one card type, shown under the "Any_Card" object
 * type. The framework calls addAttributes(), which builds each field from a map whose keys are the
 * stored values and whose values are localized labels from getString(), then adds the fields in
 * display order. The applicability table passed to the superclass is built once per class from a
 * fresh card data object. The panel listens to its own primaryState combo box and enables or
 * disables the apsd combo box from the chosen value. Several fields are enabled or disabled
 * depending on getOp().
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmmr2g5CardData;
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

public class CZSGM6400Gmmr2g5CardConfigurationPanel extends CZSIdentityConfigPanel 
                                               implements PropertyChangeListener {

    private static final String PANEL_NAME_KEY = "GM6400_Gmmr2g5Card_Configuration";

    /**
     * Shared by every instance of this panel and filled on the first getApplicability() call; it
     * maps the card data handle's type string to that data object's attribute list.
     */
    private static Hashtable APPLICABILITY = null;

    /**
     * Kept as a field so propertyChange() can switch this combo box on and off after
     * addAttributes() has created it.
     */
    private CZFWComboBoxAttribute apsd = null;
    private CZFWComboBoxAttribute primaryState = null;

    public CZSGM6400Gmmr2g5CardConfigurationPanel( Map applicability, 
                                          int op, 
                                          CZFWPanelContainer container, 
                                          CZFWContext context) {

        // getApplicability() is static, so it can run in the argument list before the superclass
        // constructor; it builds the shared table on first use.
        super("properties.gigaMux", PANEL_NAME_KEY, getApplicability(), op, container, context, false, 3);

    }

    /**
     * Builds the panel as an auxiliary to another config panel; note that this superclass
     * constructor takes the panel key before the property bundle name.
     */
    public CZSGM6400Gmmr2g5CardConfigurationPanel (CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
        
    }

    protected void addPanelObjectTypes () {
        addToPanelObjectTypes("Any_Card");
        
        // Called after "Any_Card" is registered, so the only registered type is the one available
        // to become the default.
        setDefaultPanelObjectType();       
    }

    protected void addAttributes () {

        CZFWComboBox cb = null;
        CZFWComboBoxAttribute cba = null;
        CZFWEnumValueTextField et = null;
        CZFWEnumValueTextAttribute eta = null;
        CZFWTextField tf = null;
        CZFWTextAttribute tfa = null;

        // One map is reused for every enumerated field and cleared before each new list is filled,
        // so entries from one list never leak into the next.
        HashMap hmap = new HashMap();

        // subType uses String keys to match its ZString attribute type; every other enumerated
        // field below uses Integer keys for ZInteger attributes.
        hmap.put(new String("A"), getString("A"));
        hmap.put(new String("M"), getString("M"));
        hmap.put(new String("R"), getString("R"));

        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZString("subType"), cb, getPanelName(), (getString("SubType")), 4);
        addAttribute((CZFWBaseAttribute)cba);

        hmap.clear();
        hmap.put(new Integer(1), getString("Off"));
        hmap.put(new Integer(2), getString("On"));

        cb = new CZFWComboBox(hmap);
        apsd = new CZFWComboBoxAttribute(new ZInteger("apsd"),cb, getPanelName(), getString("Apsd"), 3);
        addAttribute((CZFWBaseAttribute)apsd);
        
        hmap.clear();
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

        // currentPrimaryState shows its value as text through the enum map (for example, 4 is
        // displayed with the "OOS" label) rather than as a selectable list.
        et = new CZFWEnumValueTextField(hmap);
        eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et,getPanelName(), getString("CurrentPrimaryState"), 2);
        // The field is disabled when getOp() returns 1 and enabled for any other operation; the
        // primaryState combo below follows the same rule.
        if (getOp() == 1) {
            eta.setEnabled(false);
        } else {
            eta.setEnabled(true);
        }
        addAttribute((CZFWBaseAttribute)eta);
        
        hmap.clear();
        // Only keys 1 and 4 are offered. They reuse the labels that currentPrimaryState uses for
        // those keys, and propertyChange() compares the selection with 4.
        hmap.put(new Integer(1), getString("IS"));
        hmap.put(new Integer(4), getString("OOS"));
         
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
        // Without this registration, choosing a primary state would never reach propertyChange(),
        // and apsd would keep whatever enabled state it was given at creation.
        cba.addPropertyChangeListener(this);
        if (getOp() == 1) {
            cba.setEnabled(false);
        } else {
            cba.setEnabled(true);
        }
        addAttribute((CZFWBaseAttribute)cba);
         
        hmap.clear();
        hmap.put(new Integer(1), getString("ALLOWED"));
        hmap.put(new Integer(2), getString("INHIBITED"));
        hmap.put(new Integer(3), getString("NOT_REPORTED"));
        hmap.put(new Integer(4), getString("NA"));

        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("pmStatus"), cb,getPanelName(), getString("PMStatus"), 3);
        // pmStatus is the only attribute here whose display mode is changed after construction,
        // with setAdd(true).
        cba.getDisplayMode().setAdd(true);
        addAttribute((CZFWBaseAttribute)cba);
        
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
        cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb,getPanelName(), getString("SecondaryState"), 2);
        addAttribute((CZFWBaseAttribute)cba);

        // Each identity text field below gets a new CZFWTextField(10,3) because every attribute
        // needs its own component.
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

        hmap.clear();
        hmap.put(new Integer(0), getString("NA"));
        hmap.put(new Integer(1), getString("ITU_20"));
        hmap.put(new Integer(2), getString("ITU_21"));
        hmap.put(new Integer(3), getString("ITU_22"));
        hmap.put(new Integer(4), getString("ITU_23"));
        hmap.put(new Integer(5), getString("ITU_24"));
        hmap.put(new Integer(6), getString("ITU_25"));
        hmap.put(new Integer(7), getString("ITU_26"));
        hmap.put(new Integer(8), getString("ITU_27"));
        hmap.put(new Integer(9), getString("ITU_28"));
        hmap.put(new Integer(10), getString("ITU_29"));
        hmap.put(new Integer(11), getString("ITU_30"));
        hmap.put(new Integer(12), getString("ITU_31"));
        hmap.put(new Integer(13), getString("ITU_32"));
        hmap.put(new Integer(14), getString("ITU_33"));
        hmap.put(new Integer(15), getString("ITU_34"));
        hmap.put(new Integer(16), getString("ITU_35"));
        hmap.put(new Integer(17), getString("ITU_36"));
        hmap.put(new Integer(18), getString("ITU_37"));
        hmap.put(new Integer(19), getString("ITU_38"));
        hmap.put(new Integer(20), getString("ITU_39"));
        hmap.put(new Integer(21), getString("ITU_40"));
        hmap.put(new Integer(22), getString("ITU_41"));
        hmap.put(new Integer(23), getString("ITU_42"));
        hmap.put(new Integer(24), getString("ITU_43"));
        hmap.put(new Integer(25), getString("ITU_44"));
        hmap.put(new Integer(26), getString("ITU_45"));
        hmap.put(new Integer(27), getString("ITU_46"));
        hmap.put(new Integer(28), getString("ITU_47"));
        hmap.put(new Integer(29), getString("ITU_48"));
        hmap.put(new Integer(30), getString("ITU_49"));
        hmap.put(new Integer(31), getString("ITU_50"));
        hmap.put(new Integer(32), getString("ITU_51"));
        hmap.put(new Integer(33), getString("ITU_52"));
        hmap.put(new Integer(34), getString("ITU_53"));
        hmap.put(new Integer(35), getString("ITU_54"));
        hmap.put(new Integer(36), getString("ITU_55"));
        hmap.put(new Integer(37), getString("ITU_56"));
        hmap.put(new Integer(38), getString("ITU_57"));
        hmap.put(new Integer(39), getString("ITU_58"));
        hmap.put(new Integer(40), getString("ITU_59"));
        // Keys run without gaps from 0 to 40, then jump to 56 for "UNKNOWN"; a value between 41
        // and 55 has no label in this list.
        hmap.put(new Integer(56), getString("UNKNOWN"));
        cb = new CZFWComboBox(hmap);
        // the ITU number can only be chosen when the card is not being modified
        int ituOperation = 2;
        if(getOp() == 1) {
          ituOperation = 4;   
        }
        // The last argument is ituOperation rather than a fixed constant, so this one attribute
        // changes its mode when getOp() returns 1.
        cba = new CZFWComboBoxAttribute(new ZInteger("ituNumber"), cb, getPanelName(), getString("ItuNum"), ituOperation);
        addAttribute((CZFWBaseAttribute)cba);
    }

    /**
     * Lazily creates the shared table; every later call returns the same Hashtable without
     * rebuilding it.
     */
    private static Hashtable getApplicability () {
      
        if (APPLICABILITY == null) {
            APPLICABILITY = new Hashtable();
      
            CSGM6400Gmmr2g5CardData d = new CSGM6400Gmmr2g5CardData();
            // createAllAttributes() runs before makeAttrList(), so the list stored in the table is
            // built after all the attributes exist.
            d.createAllAttributes();
            APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
        }
      
        return APPLICABILITY;
    }

    
    /**
     * Handles primaryState changes. When getOp() returns 2 it returns at once and leaves apsd as
     * it is. Otherwise it looks up the attribute by the event's property name and compares the
     * string form of the new value with "4". For example, a new value of Integer 4 gives "4", and
     * apsd is enabled; a value of 1 gives "1", and apsd is disabled. Events from other attributes
     * change nothing. The event's new value must be non-null, because toString() is called on it.
     */
    public void propertyChange(PropertyChangeEvent e) {
    	if (getOp() == 2) {
    		return;
    	}
    	CZFWBaseAttribute changedAttr = getAttribute(e.getPropertyName());
    	String attrName = changedAttr.getType().getAttrName();
    	String attrValue = e.getNewValue().toString();
    	// apsd is editable only while the primary state is OOS
    	if (attrName.equals("primaryState")) {
    		if (attrValue.equals(Integer.toString(4))) {
    			apsd.setEnabled(true);
    		}
    		else {
    			apsd.setEnabled(false);
    		}
    	}
    }

}
