/*
 * Builds the configuration panel for one card type. addAttributes defines each shown attribute as
 * a combo box, enumerated text field or plain text field, each backed by a map from stored codes
 * to labels looked up through getString. The full constructor takes its applicability table from a
 * static cache, built on first use from a new card data object, and ignores the table passed in.
 * The panel listens to the primary state combo, so each change there runs propertyChange, which
 * turns editing of apsd on or off. Both addAttributes and propertyChange read getOp() to decide
 * which fields may be edited.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcr2g5CardData;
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

/**
 * 
 * This is the configuration panel for the GMCR2G5 cards.
 *
 */
public class CZSGM6400Gmcr2g5CardConfigurationPanel extends CZSIdentityConfigPanel
	implements PropertyChangeListener
{
	/**
	 * Passed to both superclass constructors as the panel's name key. It appears as the second
	 * argument in the full constructor and as the first in the auxiliary one, with
	 * "properties.gigaMux" taking the other place.
	 */
	private final static String PANEL_NAME_KEY = "GM6400_Gmcr2g5Card_Configuration";
	/**
	 * Filled once by getApplicability and then shared by every instance; it stays null until the
	 * first full constructor call.
	 */
	private static Hashtable APPLICABILITY;
	/**
	 * Attribute handles kept for use after addAttributes. propertyChange enables and disables the
	 * one held in apsd.
	 */
	private CZFWComboBoxAttribute ituNum;
	private CZFWComboBoxAttribute subType;
	private CZFWComboBoxAttribute apsd;
	private CZFWComboBoxAttribute primaryState;
	/**
	 * Constructs a new configuration panel with the passed in parameters.
	 * The passed in applicability is not used; the card's own applicability is built instead.
	 * @param applicability ignored
	 * @param op            the panel operation
	 * @param container     the container holding this panel
	 * @param context       the framework context
	 */
	public CZSGM6400Gmcr2g5CardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context)
	{
		// getApplicability() runs before this object exists, which is why it is static. Whatever
		// the caller passed as applicability plays no part.
		super("properties.gigaMux", PANEL_NAME_KEY,
		 getApplicability(), op,
		 container, context, false, 3);
	}

	/**
	 * Builds the panel attached to another config panel. The applicability cache is not touched on
	 * this path.
	 */
	public CZSGM6400Gmcr2g5CardConfigurationPanel( CZAbstractObjectConfigPanel auxiliaryPanelTo )
	{
		super(PANEL_NAME_KEY , "properties.gigaMux", auxiliaryPanelTo );
	}

	/**
	 * The panel applies to the "Any_Card" object type. The default is set only after that type has
	 * been registered, so that it has a type to select.
	 */
	protected void addPanelObjectTypes()
	{
		addToPanelObjectTypes("Any_Card");	
		setDefaultPanelObjectType();
	}


	/**
	 * Add all attributes on this panel.
	 */
	protected void addAttributes()
	{
		// The same map holds the options for each combo in turn. It is cleared before the next set
		// of entries goes in, so no codes carry over between attributes.
		HashMap hmap=new HashMap();
		CZFWComboBoxAttribute cba;
		CZFWTextAttribute tfa;
		CZFWEnumValueTextAttribute eta;
		// subType is the only combo with String keys, which matches its ZString attribute type;
		// the other combos use Integer keys with ZInteger types.
		hmap.put(new String("A"), getString("A"));
		hmap.put(new String("M"), getString("M"));
		hmap.put(new String("R"), getString("R"));
		CZFWComboBox cb=new CZFWComboBox(hmap);
		subType = new CZFWComboBoxAttribute(new ZString("subType"), cb,getPanelName(), getString("SubType"), 4);
		subType.getDisplayMode().setAdd(true);
		addAttribute(subType);
		
		subType.getType().getCurrentValueAsString();
		hmap.clear();
		// apsd is not marked for add mode. Once the panel is listening, its enabled state follows
		// the primary state choice.
		hmap.put(new Integer(1), getString("Off"));
		hmap.put(new Integer(2), getString("On"));
		cb=new CZFWComboBox(hmap);
		apsd = new CZFWComboBoxAttribute(new ZInteger("apsd"), cb, getPanelName(), getString("Apsd"), 3);
		addAttribute(apsd );
		hmap.clear();
		// Codes 1 to 40 map to labels ITU_20 to ITU_59, so each label number is the code plus 19.
		// For example, code 1 gives ITU_20 and code 40 gives ITU_59. Code 0 stands for NA and code
		// 56 for UNKNOWN. Codes 41 to 55 have no label.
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
		hmap.put(new Integer(56), getString("UNKNOWN"));
		cb=new CZFWComboBox(hmap);
		ituNum = new CZFWComboBoxAttribute(new ZInteger("ituNumber"), cb,
										   getPanelName(), getString("ItuNum"), 3);
		ituNum.getDisplayMode().setAdd(true);
		addAttribute(ituNum);
		hmap.clear();
		// Of all the attributes on the panel, only subType, ituNum, protocol and pmStatus get
		// setAdd(true) on their display mode.
		hmap.put(new Integer(1), getString("SDH"));
		hmap.put(new Integer(2), getString("SONET"));
		cb=new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("protocol"), cb, getPanelName(), getString("Protocol"), 3);
		cba.getDisplayMode().setAdd(true);
		addAttribute(cba);
		hmap.clear();
		// Codes 0 to 9 of the current primary state. IS is 1 and OOS is 4, the same two codes the
		// primaryState combo offers.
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
		// Shown as an enumerated text field rather than a combo, so the value is shown as the
		// label for its code.
		CZFWEnumValueTextField et =new CZFWEnumValueTextField(hmap);
		eta =new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"),et , getPanelName(),
								getString("CurrentPrimaryState"), 2);
		// In operation 1 the current primary state cannot be edited; in every other operation it
		// can. The primaryState combo below follows the same rule.
		if(getOp()==1)
		{
			eta.setEnabled(false);
		}
		else
		{
			eta.setEnabled(true);
		}
		addAttribute(eta);
		hmap.clear();
		// Only IS (1) and OOS (4) can be chosen. propertyChange compares against code 4.
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(4), getString("OOS"));
		cb=new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
		// Registering here is what calls propertyChange when the primary state changes. No other
		// attribute on the panel has this panel as a listener.
		cba.addPropertyChangeListener(this);
		if(getOp()==1)
		{
			cba.setEnabled(false);
		}
		else
		{
			cba.setEnabled(true);
		}
		addAttribute(cba);
		hmap.clear();
		hmap.put(new Integer(1), getString("ALLOWED"));
		hmap.put(new Integer(2), getString("INHIBITED"));
		hmap.put(new Integer(3), getString("NOT_REPORTED"));
		hmap.put(new Integer(4), getString("NA"));
		cb=new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("pmStatus"), cb, getPanelName(), getString("PMStatus"), 3);
		cba.getDisplayMode().setAdd(true);
		addAttribute(cba);
		hmap.clear();
		// The codes are not contiguous: 9 to 12 are skipped and Line uses 13.
		hmap.put(new Integer(1), getString("ExtThruLineInt"));
		hmap.put(new Integer(2), getString("ThruExtLineInt"));
		hmap.put(new Integer(3), getString("Ext"));
		hmap.put(new Integer(4), getString("Thru"));
		hmap.put(new Integer(5), getString("Loop"));
		hmap.put(new Integer(6), getString("Int"));
		hmap.put(new Integer(7), getString("ExtLineInt"));
		hmap.put(new Integer(8), getString("LineExtInt"));
		hmap.put(new Integer(13), getString("Line"));
		cb=new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("clockSource"), cb, getPanelName(), getString("ClockSource"), 3);
		addAttribute(cba);
		hmap.clear();	
		hmap.put(new Integer(1), getString("Auto"));
		hmap.put(new Integer(2), getString("Focus"));
		cb=new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("clockSelection"), cb, getPanelName(), getString("ClockSelection"), 1);
		addAttribute(cba);
		hmap.clear();
		// The sixteen secondary state labels take codes 1 to 16 in order.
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
		cb=new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb, getPanelName(), getString("SecondaryState"), 2);
		addAttribute(cba);
		
		// The seven fields from here to the end all have the same form: a String attribute with a
		// CZFWTextField(10, 3) and the final argument 2.
		CZFWTextField tf=new CZFWTextField(10, 3);
		tfa =new CZFWTextAttribute(new ZString("cpldVersion"),tf , getPanelName(),
								getString("CpldVersion"), 2);
		addAttribute(tfa);
		 tf=new CZFWTextField(10, 3);
		tfa =new CZFWTextAttribute(new ZString("swVersion"),tf , getPanelName(),
								getString("SwVersion"), 2);
		addAttribute(tfa);
		tf=new CZFWTextField(10, 3);
		tfa =new CZFWTextAttribute(new ZString("hwVersion"),tf , getPanelName(),
								getString("HwVersion"), 2);
		addAttribute(tfa);
		tf=new CZFWTextField(10, 3);
		tfa =new CZFWTextAttribute(new ZString("mfgDate"),tf , getPanelName(),
								getString("MfgDate"), 2);
		addAttribute(tfa);
		tf=new CZFWTextField(10, 3);
		tfa =new CZFWTextAttribute(new ZString("serialNum"),tf , getPanelName(),
								getString("SerialNum"), 2);
		addAttribute(tfa);
		tf=new CZFWTextField(10, 3);
		tfa =new CZFWTextAttribute(new ZString("partNum"),tf , getPanelName(),
								getString("PartNum"), 2);
		addAttribute(tfa);
		tf=new CZFWTextField(10, 3);
		tfa =new CZFWTextAttribute(new ZString("clei"),tf , getPanelName(),
								getString("Clei"), 2);
		addAttribute(tfa);
	}


	/**
	 * The cache is built on the first call only. A card data object creates all its attributes,
	 * and its attribute list is stored under the type string of its handle. Later calls return the
	 * same table without rebuilding it.
	 */
	private static Hashtable getApplicability()
	{
		if (APPLICABILITY == null)
		{
			APPLICABILITY = new Hashtable();
			CSGM6400Gmcr2g5CardData d = new CSGM6400Gmcr2g5CardData();
			d.createAllAttributes();

			// The table holds a single entry. Its key is the type string of the handle of the card
			// data object just built.
			APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}

		return APPLICABILITY;
	}
	/**
	 * Called for property changes on the primary state combo, the only attribute this panel is
	 * registered with.
	 */
	public void propertyChange(PropertyChangeEvent e)
	{
		
		// In operation 2, apsd's enabled state is left as it is.
		if (getOp() == 2) return;
		CZFWBaseAttribute changedAttr = null;

		// The property name is used to find the attribute, and that attribute's type supplies the
		// name tested below.
		changedAttr	= getAttribute(e.getPropertyName());
		
		String attrName=changedAttr.getType().getAttrName();
		String attrValue=e.getNewValue().toString();
		// apsd is only editable while the primary state is OOS
		if( attrName.equals("primaryState"))
		{
			// The new value is compared as text. Choosing OOS sends code 4, which becomes "4" and
			// enables apsd. Choosing IS sends 1, which becomes "1" and disables it.
			if( attrValue.equals(Integer.toString(4)))
			{
				apsd.setEnabled(true);
			}
			else
			{
				apsd.setEnabled(false);
			}
		}
	}

}
