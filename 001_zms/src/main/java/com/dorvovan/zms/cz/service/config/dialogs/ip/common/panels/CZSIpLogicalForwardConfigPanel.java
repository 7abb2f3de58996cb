/*
 * Builds the Forward settings panel for IP-logical properties: two IP address fields and six
 * True/False radio groups, each added as an attribute under its own property key. The pointToPoint
 * group reports changes to this panel and also, when one is given, to an external listener that
 * the constructor attaches. On each pointToPoint change, propertyChange locks the bcastEnabled
 * group and sets it to False when point-to-point is True. Otherwise it unlocks that group, unless
 * the panel's op is 2.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;

public class CZSIpLogicalForwardConfigPanel extends CZConfigPanel implements PropertyChangeListener {
   private static final String PANEL_NAME_KEY = "Forward";

   private PropertyChangeListener propChangeListener;

   public CZSIpLogicalForwardConfigPanel(Map applicability, int op,
	     CZFWPanelContainer container, PropertyChangeListener listener) {
	super(PANEL_NAME_KEY, "properties.ipLogical",
		applicability, op, container);
	propChangeListener = listener;
	// The external listener is attached only if pointToPoint is found here and a listener was
	// passed in; otherwise nothing is registered and no error is raised.
	CZFWBaseAttribute attr = getAttribute("pointToPoint");
	if (attr != null && propChangeListener != null) {
	   attr.addPropertyChangeListener(propChangeListener);
	}
   }

   protected void addAttributes() {
	CZFWIPTextField ipTf;
	CZFWIPAddressAttribute ipTfa;

	ipTf = new CZFWIPTextField();
	ipTfa = new CZFWIPAddressAttribute(new ZString("destAddr"), ipTf,
		getPanelName(), getString("DestAddr"));
	addAttribute(ipTfa);

	ipTf = new CZFWIPTextField();
	ipTfa = new CZFWIPAddressAttribute(new ZString("farEndAddr"), ipTf,
		getPanelName(), getString("FarEndAddr"));
	addAttribute(ipTfa);

	// All six radio groups share one map, so each group's value is 1 (True label) or 2 (False
	// label).
	Hashtable ht = new Hashtable();
	ht.put(new Integer(1), getString("True"));
	ht.put(new Integer(2), getString("False"));

	CZFWRadioButtonGroup rbg;
	CZFWRadioButtonGroupAttribute rba;

	rbg = new CZFWRadioButtonGroup(ht);
	rba = new CZFWRadioButtonGroupAttribute(new ZInteger("pointToPoint"),
		rbg, getPanelName(), getString("PointToPoint"));
	// Registering this panel here is what ties the bcastEnabled state to this group; see
	// propertyChange.
	rba.addPropertyChangeListener(this);
	addAttribute(rba);

	rbg = new CZFWRadioButtonGroup(ht);
	rba = new CZFWRadioButtonGroupAttribute(new ZInteger("mcastEnabled"),
		rbg, getPanelName(), getString("MultiCastEnabled"));
	addAttribute(rba);

	rbg = new CZFWRadioButtonGroup(ht);
	rba = new CZFWRadioButtonGroupAttribute(new ZInteger("fwdEnabled"),
		rbg, getPanelName(), getString("FwdEnabled"));
	addAttribute(rba);

	rbg = new CZFWRadioButtonGroup(ht);
	rba = new CZFWRadioButtonGroupAttribute(
		new ZInteger("mcastFwdEnabled"), rbg, getPanelName(),
		getString("MultiCastFwdEnabled"));
	addAttribute(rba);

	rbg = new CZFWRadioButtonGroup(ht);
	rba = new CZFWRadioButtonGroupAttribute(new ZInteger("natEnabled"),
		rbg, getPanelName(), getString("NatEnabled"));
	addAttribute(rba);

	rbg = new CZFWRadioButtonGroup(ht);
	rba = new CZFWRadioButtonGroupAttribute(new ZInteger("bcastEnabled"),
		rbg, getPanelName(), getString("BCastEnabled"));
	addAttribute(rba);

	addingComplete();
   }

   /**
    * Called when the point-to-point value changes; a point-to-point link
    * forces broadcast off and makes it read-only.
    */
   public void propertyChange(PropertyChangeEvent e) {
	int ptopValue = 0;

	try {
	   // The new value must be a String holding an integer; a non-numeric value ends the handler
	   // and leaves bcastEnabled unchanged.
	   ptopValue = Integer.parseInt((String) e.getNewValue());
	}
	catch (NumberFormatException nfe) {
	   return;
	}

	CZFWBaseAttribute attr = getAttribute("bcastEnabled");
	if (attr != null) {
	   if (ptopValue == 1) {
		attr.setReadOnly(true);
		// 2 is the False key in the shared radio map, so this switches broadcast off.
		attr.setTypeValue(Integer.toString(2));
	   }
	   else {
		// Leaving point-to-point changes only the read-only flag and does not restore the earlier
		// broadcast value; the flag stays set when op is 2.
		boolean readOnly = false;
		if (getOp() == 2) {
		   readOnly = true;
		}
		attr.setReadOnly(readOnly);

	   }
	}
   }
}
