/*
 * Builds the configuration panel for a GM6400 Gmoat5 card. It declares which attributes the card
 * shows and which control edits or displays each one. The four-argument constructor hands the
 * superclass a class-wide applicability table. getApplicability builds that table once, from a new
 * CSGM6400Gmoat5CardData whose attribute list is keyed by its handle's type string. The
 * one-argument constructor attaches this panel as an auxiliary to an existing panel. addAttributes
 * pairs each named attribute with a combo box, a text field, a numeric field or an enum value
 * field, reusing one HashMap that is cleared and refilled between choice lists.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmoat5CardData;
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

public class CZSGM6400Gmoat5CardConfigurationPanel extends CZSIdentityConfigPanel {

	/**
	 * Panel name key passed to both superclass constructors, before "properties.gigaMux" in the
	 * auxiliary constructor and after it in the main one.
	 */
	private final static String PANEL_NAME_KEY="GM6400_Gmoat5Card_Configuration";

    /**
     * Class-wide applicability table, null until getApplicability first runs and then the same
     * object for every panel built through the four-argument constructor.
     */
    private static Hashtable APPLICABILITY;

    // data items
    
    private CZFWComboBoxAttribute ituNum;
    private CZFWComboBoxAttribute subType;
    private CZFWComboBoxAttribute primaryState;
    
    
    public CZSGM6400Gmoat5CardConfigurationPanel(Map applicability,
                                               int op,
                                               CZFWPanelContainer container,
                                               CZFWContext context) {
        // getApplicability has to be static because it is called inside the super call, before
        // this instance exists; the false and 3 arguments go to the superclass as they stand.
        super("properties.gigaMux",PANEL_NAME_KEY,getApplicability(),op,container,context, false, 3 );
    }
    
    /**
     * Builds this panel as an auxiliary to the given panel; this path never calls
     * getApplicability.
     */
    public CZSGM6400Gmoat5CardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        super(PANEL_NAME_KEY,"properties.gigaMux",auxiliaryPanelTo);
    }

    /**
     * Registers "Any_Card" as this panel's object type, then calls setDefaultPanelObjectType after
     * it.
     */
    protected void addPanelObjectTypes() {
    	addToPanelObjectTypes("Any_Card");
    	setDefaultPanelObjectType();
    }

    
    /**
     * Each attribute joins a ZString or ZInteger name, a control, getPanelName() and a label from
     * getString; the trailing integer is passed through unchanged.
     */
    protected void addAttributes() {
       	// One map serves every choice list: each list is filled just after hmap.clear() and handed
       	// to the control built next.
       	HashMap hmap = new HashMap();
        CZFWComboBoxAttribute cba;
    	
    	//subType: JComboBox
    	hmap.put(new String("T5"), getString("T5"));
    	hmap.put(new String("T5C"), getString("T5C"));
		CZFWComboBox cb = new CZFWComboBox(hmap);
		// subType is the only choice list keyed by strings, which matches its ZString name, and
		// the field keeps a reference to this attribute.
		subType = new CZFWComboBoxAttribute(new ZString("subType"),cb,getPanelName(), getString("SubType"),4);
		subType.getDisplayMode().setAdd(true);
		addAttribute(subType);
		
		//gain: JTextField
		CZFWNumericTextField ntf = new CZFWNumericTextField(10,3);
		// gain gets a numeric text field and a ZInteger name, while the power readings below use
		// plain text fields with ZString names.
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("gain"),ntf,getPanelName(), getString("Gain"),3);
		tfa.getDisplayMode().setAdd(true);
		addAttribute(tfa);
		
		//oprMode : JComboBox 
    	hmap.clear();
    	// Operating-mode choices are keyed 1 to 3; a stored value of 2, for example, shows the
    	// ConstantGain label.
    	hmap.put(new Integer(1), getString("ConstantCurrent"));
    	hmap.put(new Integer(2), getString("ConstantGain"));
    	hmap.put(new Integer(3), getString("ConstantOutputPower"));
    	cb = new CZFWComboBox(hmap);
    	cba = new CZFWComboBoxAttribute(new ZInteger("oprMode"),cb,getPanelName(), getString("OprMode"),3);
		addAttribute(cba);


		//oprControl: JComboBox
		hmap.clear();
		hmap.put(new Integer(1), getString("Eyesafe"));
		hmap.put(new Integer(2), getString("Normal"));
		hmap.put(new Integer(3), getString("Shutdown"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("oprControl"),cb,getPanelName(), getString("OprControl"),3);
		addAttribute(cba);

   		//inputPower: Text
        CZFWTextField tf = new CZFWTextField(10,3);
        // Every text attribute gets its own new CZFWTextField, so no control is shared between two
        // attributes.
        tfa = new CZFWTextAttribute(new ZString("inputPower"),tf,getPanelName(), getString("InputPower"),2);
   		tfa.getDisplayMode().setAdd(true);
		addAttribute(tfa);

   		//outputPower: Text
        tf = new CZFWTextField(10,3);
        tfa = new CZFWTextAttribute(new ZString("outputPower"),tf,getPanelName(), getString("OutputPower"),2);
   		tfa.getDisplayMode().setAdd(true);
		addAttribute(tfa);

   		//aprStatus: JComboBox
		hmap.clear();
		hmap.put(new Integer(1), getString("Active"));
		hmap.put(new Integer(2), getString("NA"));
		hmap.put(new Integer(3), getString("Inactive"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("aprStatus"),cb,getPanelName(), getString("AprStatus"),2);
		addAttribute(cba);


        //rxTrunkStatus: JComboBox
		hmap.clear();
		// rxTrunkStatus has four entries with NA under key 4, while aprStatus puts NA under key 2.
		hmap.put(new Integer(1), getString("AprSensing"));
		hmap.put(new Integer(2), getString("Dark"));
		hmap.put(new Integer(3), getString("Light"));
		hmap.put(new Integer(4), getString("NA"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("rxTrunkStatus"),cb,getPanelName(), getString("RxTrunkStatus"),2);
		addAttribute(cba);
       		
    	
    	//currentPrimaryState: EnumValueText
        hmap.clear();
        // The current-state list runs from 0 (NA) to 9 and is shown through an enum value text
        // field rather than a combo box.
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
        CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);
        CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"),et,getPanelName(), getString("CurrentPrimaryState"),2);
	    // When the operation code is 1, this field is disabled; every other code enables it.
	    if(getOp() == 1)
	    	eta.setEnabled(false);
        else eta.setEnabled(true);
        addAttribute(eta);
        		
    	//primaryState: JComboBox
    	hmap.clear();
    	// Only keys 1 and 4 are offered, the same keys that label IS and OOS in the current-state
    	// list above. A value picked here therefore shares that numbering.
    	hmap.put(new Integer(1), getString("IS"));
    	hmap.put(new Integer(4), getString("OOS"));
    	cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"),cb,getPanelName(), getString("PrimaryState"),3);
		if(getOp() == 1)
			cba.setEnabled(false);
        else cba.setEnabled(true);
	    addAttribute(cba);

	   	//pmStatus: JComboBox
    	hmap.clear();
    	hmap.put(new Integer(1), getString("ALLOWED"));
    	hmap.put(new Integer(2), getString("INHIBITED"));
    	hmap.put(new Integer(3), getString("NOT_REPORTED"));
    	hmap.put(new Integer(4), getString("NA"));
    	cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("pmStatus"),cb,getPanelName(), getString("PMStatus"),3);
		// pmStatus is the fifth attribute whose display mode gets setAdd(true), after subType,
		// gain, inputPower and outputPower.
		cba.getDisplayMode().setAdd(true);
		addAttribute(cba);
    	
		// secondaryState: JComboBox
    	hmap.clear();
    	hmap.put(new Integer(1), getString("ExtThruLineInt"));
    	hmap.put(new Integer(2), getString("ThruExtLineInt"));
    	hmap.put(new Integer(3), getString("Ext"));
    	hmap.put(new Integer(4), getString("Thru"));
    	hmap.put(new Integer(5), getString("Loop"));
    	hmap.put(new Integer(6), getString("Int"));
    	hmap.put(new Integer(7), getString("ExtLineInt"));
    	hmap.put(new Integer(8), getString("LineExtInt"));
    	hmap.put(new Integer(13), getString("Line"));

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
    	// The secondaryState combo box takes the map as it stands here, keys 1 to 16 with one
    	// label each.
    	cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"),cb,getPanelName(), getString("SecondaryState"),2);
		addAttribute(cba);
		
      	//cpldVersion : Text
        tf = new CZFWTextField(10,3);
        // cpldVersion through clei are plain ZString text fields with the same 10, 3 constructor
        // arguments and no setAdd call.
        tfa = new CZFWTextAttribute(new ZString("cpldVersion"),tf,getPanelName(), getString("CpldVersion"),2);
		addAttribute(tfa);

      	//swVersion : Text
        tf = new CZFWTextField(10,3);
        tfa = new CZFWTextAttribute(new ZString("swVersion"),tf,getPanelName(), getString("SwVersion"),2);
		addAttribute(tfa);
		
      	//hwVersion : Text
        tf = new CZFWTextField(10,3);
        tfa = new CZFWTextAttribute(new ZString("hwVersion"),tf,getPanelName(), getString("HwVersion"),2);
		addAttribute(tfa);
		
      	//mfgDate : Text
        tf = new CZFWTextField(10,3);
        tfa = new CZFWTextAttribute(new ZString("mfgDate"),tf,getPanelName(), getString("MfgDate"),2);
		addAttribute(tfa);
		
      	//serialNum : Text
        tf = new CZFWTextField(10,3);
        tfa = new CZFWTextAttribute(new ZString("serialNum"),tf,getPanelName(), getString("SerialNum"),2);
		addAttribute(tfa);
		
      	//partNum : Text
        tf = new CZFWTextField(10,3);
        tfa = new CZFWTextAttribute(new ZString("partNum"),tf,getPanelName(), getString("PartNum"),2);
		addAttribute(tfa);
		
      	//clei : Text
        tf = new CZFWTextField(10,3);
        tfa = new CZFWTextAttribute(new ZString("clei"),tf,getPanelName(), getString("Clei"),2);
		addAttribute(tfa);
		
    }
    
    
    // ----------------------------------------------------------------
    // -----------------   private methods   --------------------------
    // ----------------------------------------------------------------

    private static Hashtable getApplicability() {
        // Only the first call creates and fills the table; later calls return that same instance.
        if (APPLICABILITY == null) {
            APPLICABILITY = new Hashtable();
            CSGM6400Gmoat5CardData d = new CSGM6400Gmoat5CardData();
            d.createAllAttributes();
            // The table holds one entry: the card data's type string mapped to the attribute list,
            // which is made only after createAllAttributes has run on the same object.
            APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
        }
        return APPLICABILITY;
    }
    
}
