/*
 * Builds the ONU variant of the physical status panel, taking its strings from the onuPhysical
 * properties bundle. Construction goes through CZSPhysicalStatusPanel, whose constructors call
 * addAttributes. The override here first lets the superclass add its status attributes, then
 * appends a loopback selector and twelve alarm fields, each mapping code 1 to True and 2 to False.
 * getAdditionalResBundles adds one pair after the inherited bundle list. The class keeps no
 * instance state of its own, so running addAttributes from inside the superclass constructor needs
 * no fields of this class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

/**
 *	<code>Onu Physical</code> Status panel.
 */
public class CZSOnuPhysicalStatusPanel extends CZSPhysicalStatusPanel {


	//------------------------------------------------------------------------
	// Constants
	//------------------------------------------------------------------------

	private static final String PANEL_NAME_KEY = "ONU_Status";


	//------------------------------------------------------------------------
	// Constructors
	//------------------------------------------------------------------------

	/**
	 *	Constructor.
	 *
	 *	@param	applicability	Applicability map.
	 *
	 *	@param	op		Operation being performed.
	 *
	 *	@param	ctxt		Context.
	 *
	 *	@param	container	Panel container.
	 */
	public CZSOnuPhysicalStatusPanel(Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {
		// Reaches the superclass constructor that takes no panel name key, so PANEL_NAME_KEY is
		// not passed on this path; that constructor then calls the addAttributes override below.
		super ("properties.onuPhysical", applicability, op, ctxt, container);
	}


	/**
	 *	Constructor.
	 *
	 *	@param	peerPanel	A peer panel.
	 */
	public CZSOnuPhysicalStatusPanel(CZAbstractObjectConfigPanel peerPanel) {

		// Only this constructor passes PANEL_NAME_KEY; as with the other constructor,
		// addAttributes runs inside the superclass constructor before this body is reached.
		super ("properties.onuPhysical", PANEL_NAME_KEY, peerPanel);

	}


	//------------------------------------------------------------------------
	// Other Methods
	//------------------------------------------------------------------------


	/**
	 *	Adds the ONU loopback attribute and the read-only ONU alarm
	 *	attributes after those of the physical status panel.
	 */
	protected void addAttributes() {
                // Must come first so the inherited attributes precede the ONU ones. The superclass
                // returns early for templates, but that return ends only its own method, so the
                // loopback and alarm fields below are still added for templates.
                super.addAttributes();
		// The same four locals are reused for every field below, so each block must assign all of
		// them before calling addAttribute.
		Hashtable ht = null;
		CZFWComboBox cb = null;
		CZFWComboBoxAttribute cba = null;
		CZFWEnumValueTextField etf = null;
		CZFWEnumValueTextAttribute etfa = null;
		
		// Codes 1 to 3 map to localized loopback labels; a stored onuLoopback of 3, for example,
		// selects the LoopBackLine entry in the combo box.
		ht = new Hashtable();
		ht.put(new Integer(1), getString("LoopbackNone"));
    	ht.put(new Integer(2), getString("LoopBackInward"));
    	ht.put(new Integer(3), getString("LoopBackLine"));
    	cb = new CZFWComboBox(ht);
    	cba = new CZFWComboBoxAttribute(new ZInteger("onuLoopback"), cb, getPanelName(),
    	getString("OnuLoopBackStatus"));
    	addAttribute(cba);
    	
    	// A fresh table is built for each field, so no two enum fields share one map; onuAlarmTF
    	// with value 2, for example, displays the localized False string.
    	ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
    	ht.put(new Integer(2), getString("False"));
		etf = new CZFWEnumValueTextField(ht);
		// The final argument 2 is the same value the superclass passes for its oper status and DBA
		// status fields, and every alarm field here uses it.
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("onuAlarmTF"), etf,
		getPanelName(), getString("OnuAlarmTF"), 2); 
		addAttribute(etfa);
		
		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
    	ht.put(new Integer(2), getString("False"));
		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("onuAlarmPEE"), etf,
		getPanelName(), getString("OnuAlarmPEE"), 2); 
		addAttribute(etfa);
		
		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
    	ht.put(new Integer(2), getString("False"));
		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("onuAlarmSUF"), etf,
		getPanelName(), getString("OnuAlarmSUF"), 2); 
		addAttribute(etfa);
		
		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
    	ht.put(new Integer(2), getString("False"));
		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("onuAlarmLOS"), etf,
		getPanelName(), getString("OnuAlarmLOS"), 2); 
		addAttribute(etfa);
		
		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
    	ht.put(new Integer(2), getString("False"));
		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("onuAlarmOAML"), etf,
		getPanelName(), getString("OnuAlarmOAML"), 2); 
		addAttribute(etfa);
		
		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
    	ht.put(new Integer(2), getString("False"));
		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("onuAlarmLCD"), etf,
		getPanelName(), getString("OnuAlarmLCD"), 2); 
		addAttribute(etfa);
		
		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
    	ht.put(new Integer(2), getString("False"));
		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("onuAlarmFRML"), etf,
		getPanelName(), getString("OnuAlarmFRML"), 2); 
		addAttribute(etfa);
		
		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
    	ht.put(new Integer(2), getString("False"));
		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("onuAlarmERR"), etf,
		getPanelName(), getString("OnuAlarmERR"), 2); 
		addAttribute(etfa);
		
		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
    	ht.put(new Integer(2), getString("False"));
		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("onuAlarmSD"), etf,
		getPanelName(), getString("OnuAlarmSD"), 2); 
		addAttribute(etfa);
		
		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
    	ht.put(new Integer(2), getString("False"));
		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("onuAlarmMEM"), etf,
		getPanelName(), getString("OnuAlarmMEM"), 2); 
		addAttribute(etfa);
		
		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
    	ht.put(new Integer(2), getString("False"));
		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("onuAlarmDACT"), etf,
		getPanelName(), getString("OnuAlarmDACT"), 2); 
		addAttribute(etfa);
		
		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
    	ht.put(new Integer(2), getString("False"));
		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("onuAlarmDIS"), etf,
		getPanelName(), getString("OnuAlarmDIS"), 2); 
		addAttribute(etfa);
		
		// The last of the twelve alarm fields, which all follow one pattern: the attribute key is
		// onuAlarm plus a suffix, and the label key is the same name with a capital O.
		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
    	ht.put(new Integer(2), getString("False"));
		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("onuAlarmMIS"), etf,
		getPanelName(), getString("OnuAlarmMIS"), 2); 
		addAttribute(etfa);
	}


	//------------------------------------------------------------------------
	// Overriding Methods of CZSPhysicalStatusPanel
	//------------------------------------------------------------------------


	/**
	 *	Returns the resource bundles of the superclass with the
	 *	"properties.physical" bundle appended.
	 */
	protected ArrayList getAdditionalResBundles() {
		// The inherited entries are copied first, so their order is kept and the new pair always
		// comes last.
		ArrayList superList = super.getAdditionalResBundles();
		// Sized for exactly one extra entry; if the superclass returns two pairs, the result holds
		// three, with the physical pair third.
		ArrayList list = new ArrayList(superList.size() + 1);
		list.addAll(superList);
		// Uses the same path from getResBundlePath as the other bundles, with properties.physical
		// as the bundle name in place of onuPhysical.
		list.add(new CZFWPair(getResBundlePath(), "properties.physical"));

		return list;
	}

}
