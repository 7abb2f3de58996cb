/*
 * Builds the form for a GM6400 10GE facility port. It covers the port id, auto-negotiation, flow
 * control, laser control, frame error rate threshold and maximum frame size, media type, near- and
 * far-end link status with reasons, and primary, loopback and secondary states. addAttributes
 * fills one shared map, clears it before each later list, and builds a combo box or enum text
 * field from it. The port id's current value is read right after it is added and decides whether
 * facOpr0 is included. So the set of registered attributes depends on which port the panel is
 * built for.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSGM6400Gm10ge10gFacPortConfigPanel is the 10GE facility port configuration panel for GM6400 GigaMux integration. 
 */
public class CZSGM6400Gm10ge10gFacPortConfigPanel extends CZConfigPanel
{

	private static final String PANEL_NAME_KEY = "GM6400Gm10ge10gFacPortConnection";

	/**
	 * Compared with the port id's current value as a string through equals, so only that exact
	 * text matches.
	 */
	private static final String LINE_PORT = "11";

	public CZSGM6400Gm10ge10gFacPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
	}
	
	protected void addAttributes()
	{

		// A single map backs every list below; the first list uses it fresh and each later block
		// calls clear before putting its own entries.
		HashMap hmap = new HashMap();

		CZFWNumericTextField ntf;
		CZFWTextAttribute ta;

		ntf = new CZFWNumericTextField(5, 3);
		ta =
			new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 1);
		addAttribute(ta);
		// Read once here, so the facOpr0 decision below is made while the form is built and
		// nothing in this class revisits it.
		String portId = ta.getType().getCurrentValueAsString();

			CZFWComboBox cb;
			CZFWComboBoxAttribute cba;

     		hmap.put(new Integer(1), getString("Off"));
       		hmap.put(new Integer(2), getString("On"));
        	cb = new CZFWComboBox(hmap);
        	cba = new CZFWComboBoxAttribute(new ZInteger("facAutoNegotiate"), cb, getPanelName(), getString("FacAutoNegotiate"), 3);
        	addAttribute(cba);

		hmap.clear();
        hmap.put(new Integer(1), getString("Enabled"));
        hmap.put(new Integer(2), getString("Disabled"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facFlowControl"), cb, getPanelName(), getString("FacFlowControl"), 3);
        addAttribute(cba);

		hmap.clear();
        hmap.put(new Integer(1), getString("Apsd"));
        hmap.put(new Integer(2), getString("FarEndAlsd"));
        hmap.put(new Integer(3), getString("ForcedOff"));
        hmap.put(new Integer(4), getString("ForcedOn"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facLaserControl"), cb, getPanelName(), getString("FacLaserControl"), 3);
        addAttribute(cba);

		hmap.clear();
        // Keys 7 to 12 match the number in each label key, so key n is labelled Exp_n.
        hmap.put(new Integer(7), getString("Exp_7"));
        hmap.put(new Integer(8), getString("Exp_8"));
        hmap.put(new Integer(9), getString("Exp_9"));
        hmap.put(new Integer(10), getString("Exp_10"));
        hmap.put(new Integer(11), getString("Exp_11"));
        hmap.put(new Integer(12), getString("Exp_12"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facFrameErrRateThreshold"), cb, getPanelName(), getString("FacFrameErrRateTh"), 3);
        addAttribute(cba);

		ntf = new CZFWNumericTextField(5, 5);
		// Maximum frame size is a free numeric entry rather than a list of choices.
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("facMaxFrameSize"), ntf, getPanelName(), getString("FacMaxFrameSize"), 3);
		addAttribute(tfa);

		hmap.clear();
        hmap.put(new Integer(1), getString("Lx"));
        hmap.put(new Integer(2), getString("Sx"));
        hmap.put(new Integer(3), getString("Unknown"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facMediaType"), cb, getPanelName(), getString("FacMediaType"), 2);
        addAttribute(cba);

		hmap.clear();
        hmap.put(new Integer(1), getString("Up"));
        hmap.put(new Integer(2), getString("Down"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facLinkStatus"), cb, getPanelName(), getString("FacLinkStatus"), 2);
        addAttribute(cba);

		CZFWTextField tf = new CZFWTextField(15, 32);
		tfa = new CZFWTextAttribute(new ZString("facLinkStatusReason"), tf, getPanelName(), getString("FacLinkStatusReason"), 2);
		addAttribute(tfa);

		hmap.clear();
        hmap.put(new Integer(1), getString("LinkUp"));
        hmap.put(new Integer(2), getString("LinkDown"));
        hmap.put(new Integer(3), getString("NA"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facFarEndLinkStatus"), cb, getPanelName(), getString("FacFarEndLinkStatus"), 2);
        addAttribute(cba);

		tf = new CZFWTextField(15, 32);
		tfa = new CZFWTextAttribute(new ZString("facFarEndLinkStatusReason"), tf, getPanelName(), getString("FacFarEndLinkStatusReason"), 2);
		addAttribute(tfa);

		// facOpr0 is only shown for the line port
		tf = new CZFWTextField(5, 3);
		tfa = new CZFWTextAttribute(new ZString("facOpr0"), tf, getPanelName(), getString("FacOpr0"), 3);
		// The attribute is built for every port but passed to addAttribute only on a match. For
		// example, a port id of "11" adds it, while "3" leaves it unregistered.
		if ( portId.equals(LINE_PORT) )
		{
			addAttribute(tfa);
		}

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
        // Current primary state is shown through an enum text field built from the ten codes 0 to
        // 9, not through a combo box.
        CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);
        CZFWEnumValueTextAttribute eta =
            new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et, getPanelName(), getString("CurrentPrimaryState"), 2);
        addAttribute(eta);

        hmap.clear();
        // The settable primary state offers only codes 1 and 4, the same numbers that carry the IS
        // and OOS labels in the current-state map above.
        hmap.put(new Integer(1), getString("IS"));
        hmap.put(new Integer(4), getString("OOS"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
        addAttribute(cba);

        hmap.clear();
        hmap.put(new Integer(1), getString("Enabled"));
        hmap.put(new Integer(2), getString("Disabled"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facLoopbackState"), cb, getPanelName(), getString("LoopbackState"), 3);
		// Only the loopback attribute has its display mode's add flag set, and this happens before
		// addAttribute registers it.
		cba.getDisplayMode().setAdd(true);
        addAttribute(cba);

        hmap.clear();
        // Sixteen secondary-state codes, 1 to 16, each mapped to its own label key.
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

	}

}
