package com.dorvovan.zms.cz.service.config.dialogs.etherOam.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * This class is the panel for configuring the EtherOAM profile of the Physical.
 * The addAttributes() method is called for the setting up the attributes.
 */
public class CZSConfigureEtherOamPanel extends CZConfigPanel {

	public CZSConfigureEtherOamPanel(Map attrList,
			CZFWPanelContainer container, CZFWContext context) {
		// Panel mode 1 here; the peer status panel passes 2.
		super("EtherOamProfile", "properties.physical", attrList, 1,
				container, context);
	}

	protected void addAttributes() {
		// use a hash table to provide a "translation" of string => int
		Hashtable ht = new Hashtable();
		// add values to the hash
		ht.put(new Integer(1), getString("passive"));
		// Key 1 maps to passive and key 2 to active; the default set below is 2.
		ht.put(new Integer(2), getString("active"));

		// create the field
		CZFWRadioButtonGroup rbg = new CZFWRadioButtonGroup(ht);

		// create the attribute
		CZFWRadioButtonGroupAttribute rbga = new CZFWRadioButtonGroupAttribute(
				new ZInteger("oamMode"), rbg,
				getPanelName(), getString("oamMode"));

		// add the attribute to the controller
		addAttribute(rbga);

		// set the default value
		rbga.setTypeValue(
				String.valueOf(2));

		/**
		 * Create an instance of CZFWTextField with the maximum length and the
		 * maximum value of the error symbol period window high, create an
		 * instance of CZFWTextAttribute with the ZLong() and set the type
		 * value.
		 */
		CZFWTextField tf = new CZFWLongNumericTextField(10,
				"4294967295", 10);
		// The window high and low fields both allow values up to 4294967295 and default to it, the
		// largest unsigned 32-bit value, which is why ZLong is used rather than ZInteger.
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZLong(
				"errSymPeriodWindowHi"), tf,
				getPanelName(), getDisplayString("oamSimPerWinHi"));
		addAttribute(ta);
		ta
				.setTypeValue(
						"4294967295");

		/**
		 * Create an instance of CZFWTextField with the maximum length and the
		 * maximum value of the error symbol period window low, create an
		 * instance of CZFWTextAttribute with the ZLong() and set the type
		 * value.
		 */
		tf = new CZFWLongNumericTextField(10,
				"4294967295", 10);
		// Same bound and default as the high word above.
		ta = new CZFWTextAttribute(new ZLong(
				"errSymPeriodWindowLo"), tf,
				getPanelName(), getDisplayString("oamSimPerWinLo"));
		addAttribute(ta);
		ta
				.setTypeValue(
						"4294967295");

		/**
		 * Create an instance of CZFWTextField with the maximum length and the
		 * maximum value of the error symbol period threshold high, create an
		 * instance of CZFWTextAttribute with the ZLong() and set the type
		 * value.
		 */
		tf = new CZFWLongNumericTextField(10,
				"0", 10);
		// The second argument is the field's maximum, so this field only accepts 0, which is also
		// its default.
		ta = new CZFWTextAttribute(new ZLong(
				"errSymPeriodThresholdHi"),
				tf, getPanelName(), getDisplayString("oamSimPerThrHi"));
		addAttribute(ta);
		ta
				.setTypeValue("0");

		/**
		 * Create an instance of CZFWTextField with the maximum length and the
		 * maximum value of the error symbol period threshold low, create an
		 * instance of CZFWTextAttribute with the ZLong() and set the type
		 * value.
		 */
		tf = new CZFWLongNumericTextField(10,
				"1", 10);
		// Maximum and default are both 1, so the low threshold word is effectively fixed at 1.
		ta = new CZFWTextAttribute(new ZLong(
				"errSymPeriodThresholdLo"),
				tf, getPanelName(), getDisplayString("oamSimPerThrLo"));
		addAttribute(ta);
		ta
				.setTypeValue("1");

		/**
		 * Creates an Hashtable which has Enabled and Disabled values, creates
		 * an instance of CZFWRadioButtonGroup, create an instance of
		 * CZFWRadioButtonGroupAttribute with the ZInteger() and set the type
		 * value.
		 */
		ht = new Hashtable();
		// add values to the hash
		ht.put(new Integer(1),
				getString("enabled"));
		// Key 1 is enabled and key 2 disabled; the same table backs every event notify group
		// below.
		ht.put(new Integer(2),
				getString("disabled"));

		// create the field
		rbg = new CZFWRadioButtonGroup(ht);

		// create the attribute
		rbga = new CZFWRadioButtonGroupAttribute(
				new ZInteger("errSymPeriodEvNotify"),
				rbg, getPanelName(), getString("oamSimPerEvtNotif"));

		// add the attribute to the controller
		addAttribute(rbga);

		// set the default value
		rbga.setTypeValue(String.valueOf(2));
		
		/**
		 * Create an instance of CZFWTextField with the maximum length and the
		 * maximum value of the error frame period window, create an instance
		 * of CZFWTextAttribute with the ZLong() and set the type value.
		 */
		tf = new CZFWLongNumericTextField(12,
				"4294967295", 10);
		// Maximum length is 12 here instead of 10, but the value bound is still 4294967295.
		ta = new CZFWTextAttribute(new ZLong(
				"errFramePeriodWindow"),
				tf, getPanelName(), getDisplayString("oamPerWin"));
		addAttribute(ta);
		ta
				.setTypeValue("4294967295");

		/**
		 * Create an instance of CZFWTextField with the maximum length and the
		 * maximum value of the error frame period threshold, create an
		 * instance of CZFWTextAttribute with the ZLong() and set the type
		 * value.
		 */
		tf = new CZFWLongNumericTextField(12,
				"1", 10);
		// Maximum and default are both 1.
		ta = new CZFWTextAttribute(new ZLong(
				"errFramePeriodThreshold"),
				tf, getPanelName(), getDisplayString("oamPerThr"));
		addAttribute(ta);
		ta
				.setTypeValue("1");

		/**
		 * Reuses the Enabled and Disabled Hashtable, creates an instance of
		 * CZFWRadioButtonGroup, create an instance of
		 * CZFWRadioButtonGroupAttribute with the ZInteger() and set the type
		 * value.
		 */

		// create the field
		rbg = new CZFWRadioButtonGroup(ht);

		// create the attribute
		rbga = new CZFWRadioButtonGroupAttribute(new ZInteger(
				"errFramePeriodEvNotify"), rbg,
				getPanelName(), getString("oamPerEvtNotif"));

		// add the attribute to the controller
		addAttribute(rbga);

		// set the default value
		rbga
				.setTypeValue(String
						.valueOf(2));

		/**
		 * Create an instance of CZFWTextField with the maximum length and the
		 * maximum value of the error frame window, create an instance of
		 * CZFWTextAttribute with the ZLong() and set the type value.
		 */
		tf = new CZFWLongNumericTextField(10,
				"10", 10);
		// Upper bound 10 and default 10.
		ta = new CZFWTextAttribute(new ZLong(
				"errFrameWindow"), tf,
				getPanelName(), getDisplayString("oamFrmWin"));
		addAttribute(ta);
		ta
				.setTypeValue("10");

		/**
		 * Create an instance of CZFWTextField with the maximum length and the
		 * maximum value of the error frame threshold, create an instance of
		 * CZFWTextAttribute with the ZLong() and set the type value.
		 */
		tf = new CZFWLongNumericTextField(10,
				"1", 10);
		// Maximum and default are both 1.
		ta = new CZFWTextAttribute(new ZLong(
				"errFrameThreshold"), tf,
				getPanelName(), getDisplayString("oamFrmThr"));
		addAttribute(ta);
		ta
				.setTypeValue("1");

		/**
		 * Reuses the Enabled and Disabled Hashtable, creates an instance of
		 * CZFWRadioButtonGroup, create an instance of
		 * CZFWRadioButtonGroupAttribute with the ZInteger() and set the type
		 * value.
		 */

		rbg = new CZFWRadioButtonGroup(ht);

		// create the attribute
		rbga = new CZFWRadioButtonGroupAttribute(new ZInteger(
				"errFrameEvNotify"), rbg,
				getPanelName(), getString("oamFrmEvtNotif"));

		// add the attribute to the controller
		addAttribute(rbga);

		// set the default value
		rbga
				.setTypeValue(String
						.valueOf(1));

		/**
		 * Create an instance of CZFWTextField with the maximum length and the
		 * maximum value of the frame's seconds summary window, create an
		 * instance of CZFWTextAttribute with the ZInteger() and set the type
		 * value.
		 */
		tf = new CZFWNumericTextField(10,
				"100",4);
				
		// The seconds fields use ZInteger with CZFWNumericTextField, unlike the ZLong frame fields
		// above; maximum and default are 100.
		ta = new CZFWTextAttribute(new ZInteger(
				"errFrameSecsSummaryWindow"),
				tf, getPanelName(), getDisplayString("oamSecWin"));
		addAttribute(ta);
		ta
				.setTypeValue("100");

		/**
		 * Create an instance of CZFWTextField with the maximum length and the
		 * maximum value of the seconds summary threshold, create an instance
		 * of CZFWTextAttribute with the ZInteger() and set the type value.
		 */
		tf = new CZFWNumericTextField(10,
				"1",3);
		// Maximum and default are both 1.
		ta = new CZFWTextAttribute(new ZInteger(
				"errFrameSecsSummaryThreshold"),
				tf, getPanelName(), getDisplayString("oamSecThr"));
		addAttribute(ta);
		ta
				.setTypeValue("1");

		/**
		 * Reuses the Enabled and Disabled Hashtable, creates an instance of
		 * CZFWRadioButtonGroup, create an instance of
		 * CZFWRadioButtonGroupAttribute with the ZInteger() and set the type
		 * value.
		 */

		rbg = new CZFWRadioButtonGroup(ht);

		
		// create the attribute
		rbga = new CZFWRadioButtonGroupAttribute(
				new ZInteger("errFrameSecsEvNotify"),
				rbg, getPanelName(), getString("oamSecEvtNotif"));

		// add the attribute to the controller
		addAttribute(rbga);

		// set the default value
		rbga.setTypeValue(String.valueOf(2));
		
		// create the field
		rbg = new CZFWRadioButtonGroup(ht);

		// create the attribute
		rbga = new CZFWRadioButtonGroupAttribute(new ZInteger(
				"dyingGaspEnable"), rbg,
				getPanelName(), getString("oamDyingGasp"));

		// add the attribute to the controller
		addAttribute(rbga);

		// set the default value
		rbga
				.setTypeValue(String
						.valueOf(2));
		
		// create the field
		rbg = new CZFWRadioButtonGroup(ht);

		// create the attribute
		rbga = new CZFWRadioButtonGroupAttribute(new ZInteger(
				"criticalEventEnable"), rbg,
				getPanelName(), getString("oamCriticalEvtNotif"));

		// add the attribute to the controller
		addAttribute(rbga);

		// set the default value
		rbga.setTypeValue(String.valueOf(2));

		
	}

}
