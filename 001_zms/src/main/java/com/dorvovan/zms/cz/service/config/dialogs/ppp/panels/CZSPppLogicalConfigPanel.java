/*
 * Builds the main PPP interface panel. addAttributes registers the interface name, two hidden
 * index fields, three coded combo boxes and three numeric fields, and then calls addingComplete.
 * The applicability map comes from the caller, and no auxiliary master panel is given.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ppp.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIfNameTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSPppLogicalConfigPanel extends CZConfigPanel
{
	public CZSPppLogicalConfigPanel(Map applicability, int op, 
								   	CZFWPanelContainer container)
	{
		// The caller's applicability map is passed straight through, and this class keeps no
		// cached table of its own.
		super("PPP", "properties.ppp", applicability, op, container);
    }

	protected void addAttributes()
	{
		CZFWTextField tf;
		CZFWNumericTextField ntf,ntxt;
		CZFWTextAttribute tfa;
		CZFWComboBox cb;
		CZFWComboBoxAttribute ca;
		Hashtable frameType;

		// name is the only attribute on this panel that uses the interface-name text field.
		tf = new CZFWIfNameTextField(15, 35);

		addAttribute(new CZFWTextAttribute(new ZString("name"), tf, getPanelName(), getString("Name")));

		// ifIndex and ifType are registered but hidden with setDisplayOnPanel(false), so they stay
		// attributes of the panel without being shown on it; ifIndex is held as a string even
		// though its field is numeric.
		ntf = new CZFWNumericTextField(15);
		tfa = new CZFWTextAttribute(new ZString("ifIndex"), ntf, getPanelName(), getString("IfIndex"), 1);
		tfa.getDisplayMode().setDisplayOnPanel(false);
		addAttribute(tfa);

		ntf = new CZFWNumericTextField(10);
		tfa = new CZFWTextAttribute(new ZInteger("ifType"), ntf, getPanelName(), getString("Type"), 1);
		tfa.getDisplayMode().setDisplayOnPanel(false);
		addAttribute(tfa);

		// Codes 1 to 4 map to localized labels and the attribute stores the integer key, so
		// choosing the AtmVc label stores 4.
		frameType = new Hashtable();
		frameType.put(new Integer(1), getString("None"));
		frameType.put(new Integer(2), getString("FrameRelay"));
		frameType.put(new Integer(3), getString("AtmLlc"));
		frameType.put(new Integer(4), getString("AtmVc"));

		cb = new CZFWComboBox(frameType);
		ca = new CZFWComboBoxAttribute(new ZInteger("frameType"), cb, 
									   getPanelName(), getString("FrameType"));
		// frameType, ifAdminStatus and callMode are the only attributes on this panel marked for
		// quick configuration.
		ca.setQuickConfig(true);
		addAttribute(ca);

		Hashtable adminStatus = new Hashtable();
		adminStatus.put(new Integer(1), getString("Up"));
		adminStatus.put(new Integer(2), getString("Down"));
		adminStatus.put(new Integer(3), getString("Testing"));

		cb = new CZFWComboBox(adminStatus);
		ca = new CZFWComboBoxAttribute(new ZInteger("ifAdminStatus"), cb,getPanelName(),getString("AdminStatus"));
		ca.setQuickConfig(true);
		addAttribute(ca);

		Hashtable callMode = new Hashtable();
		callMode.put(new Integer(1), getString("NoCall"));
		callMode.put(new Integer(2), getString("InCall"));
		callMode.put(new Integer(3), getString("OutCall"));

		cb = new CZFWComboBox(callMode);
		ca= new CZFWComboBoxAttribute(new ZInteger("callMode"), cb, getPanelName(),getString("CallMode"));
		ca.setQuickConfig(true);
		addAttribute(ca);

		// A new field is created for each of vpi, vci and numChannels, so each attribute is bound
		// to its own component; all three pass the same trailing 1 as the hidden index attributes.
		ntxt = new CZFWNumericTextField(5, 5);
		CZFWTextAttribute vpiTxtAttr = new CZFWTextAttribute(new ZInteger("vpi"),
							ntxt, getPanelName(), getString("Vpi"), 1);
		addAttribute(vpiTxtAttr);

		ntxt = new CZFWNumericTextField(5, 5);
		CZFWTextAttribute vciTxtAttr = new CZFWTextAttribute(new ZInteger("vci"),
							ntxt, getPanelName(), getString("Vci"), 1);
		addAttribute(vciTxtAttr);

		ntxt = new CZFWNumericTextField(5, 5);
		CZFWTextAttribute numChanTxtAttr = new CZFWTextAttribute(new ZInteger("numChannels"),
							ntxt, getPanelName(), getString("NumChannels"), 1);
		addAttribute(numChanTxtAttr);

		// Runs after the last addAttribute call, once all nine attributes are registered.
		addingComplete();

	} // end of addAttributes() method

} // end of class CZSPppLogicalConfigPanel
