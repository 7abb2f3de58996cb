/*
 * Builds a settings page of SFP connection properties from twelve attributes. Three of them are
 * drop-down lists that turn stored codes into labels, and nine are text fields: one holds a string
 * and eight hold integers. Every constructor passes its bundle name, panel key or peer panel to
 * the superclass and then calls addAttributes once. Labels come from getString with one key per
 * attribute, while the stored values are named by the ZString and ZInteger objects.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.CZFWUnknownTypeComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceStatusPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * <p>
 * Title: CZSSfpConnectionPanel.java
 * </p>
 * <p>
 * Description: Panel used to edit an the SFP Connection page. 
 * </p>
 */


public class CZSSfpConnectionPanel extends CZSInterfaceStatusPanel {
	
	/**
	 * Only the first constructor uses this default key, pairing it with the "properties.physical"
	 * bundle; the other constructors take a key from the caller or pass none.
	 */
	protected static final String PANEL_NAME_KEY = "SfpConnection";

	/**
	 * CZSSfpConnectionPanel constructor
	 */
	public CZSSfpConnectionPanel(Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {
		// addAttributes comes after super because it calls getPanelName and getString on the
		// superclass part, which must already be built.
		super("properties.physical", PANEL_NAME_KEY,
				applicability, op, container);
		addAttributes();
	}

	public CZSSfpConnectionPanel(String resBundleName, Map applicability,
			int op, CZFWContext ctxt, CZFWPanelContainer container) {
		// No panel key is passed here, so the name that addAttributes gets from getPanelName
		// depends on the superclass.
		super(resBundleName, applicability, op, container);
		addAttributes();
	}

	public CZSSfpConnectionPanel(String resBundleName, String panelNameKey,
			Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {
		super(resBundleName, panelNameKey, applicability, op, container);
		addAttributes();
	}

	public CZSSfpConnectionPanel(String resBundleName, String panelNameKey,
			CZAbstractObjectConfigPanel peerPanel) {
		// This form takes its setup from peerPanel through the superclass, not from an
		// applicability map and operation code.
		super(resBundleName, panelNameKey, peerPanel);
		addAttributes();
	}

	public CZSSfpConnectionPanel(CZAbstractObjectConfigPanel peerPanel) {
		super("properties.physical", peerPanel);
		addAttributes();
	}

	/**
	 * The body is empty, so this class adds nothing through this hook; the page's content is only
	 * the attributes registered in addAttributes.
	 */
	protected void addPanelComponents() {
	}

	/**
	 * Create an attribute for each configuration attribute
	 */
	protected void addAttributes() {
		//Connector Type
		Hashtable ht = new Hashtable();
		// The keys are Strings, so code 7 is stored as "7" and paired with "LC". No entries exist
		// for 12 through 31 or above 33.
		ht.put("0", "Unknown");
		ht.put("1", "SC"); 
		ht.put("2", "Fiber Style 1 Copper");
		ht.put("3", "Fiber Style 2 Copper");
		ht.put("4", "Bnc-Tnc");
		ht.put("5", "Fiber Coaxial Headers");
		ht.put("6", "Fiber Jack");
		ht.put("7", "LC");
		ht.put("8", "Mt-Rj");
		ht.put("9", "Mu");
		ht.put("10", "Sg");
		ht.put("11", "OpticalPigTail");
		ht.put("32", "HssdcII");
		ht.put("33", "CopperPigTail");
		// The combo box is built from this table; the table is not touched again after this point.
		CZFWUnknownTypeComboBox ucb = new CZFWUnknownTypeComboBox(ht);

		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
				new ZString("connectorType"), ucb, getPanelName(), 
				getString("ConnectorType"),
				2);

		addAttribute(cba);

		//Transceiver Type
		ht = new Hashtable();
		ht.put("0", "Unknown");
		ht.put("1", "Gbic");
		ht.put("2", "Connector");
		ht.put("3", "Sfp");
		ucb = new CZFWUnknownTypeComboBox(ht);

		// The attribute name "transcieverType" and the resource key "TranscievarType" are separate
		// strings, and changing either one affects only its own lookup.
		cba = new CZFWComboBoxAttribute(new ZString(
				"transcieverType"), ucb, getPanelName(), 
				getString("TranscievarType"),
				2);

		addAttribute(cba);


		//Extended Identifier
		CZFWTextField tf = new CZFWTextField(15);
		// This is the only text attribute backed by a ZString. Every text attribute after it wraps
		// a ZInteger.
		CZFWTextAttribute tfa = new CZFWTextAttribute(
				new ZString("extendedIdentifier"), tf, getPanelName(), 
				getString("ExtendedIdentifier"),
				2);

		addAttribute(tfa);

		//Encoded Algorithm
		ht = new Hashtable();
		ht.put("0", "Unknown");
		ht.put("1", "EightB10B"); 
		ht.put("2", "FourB5B");
		ht.put("3", "Nrz");
		ht.put("4", "Manchester");
		ucb = new CZFWUnknownTypeComboBox(ht);

		cba = new CZFWComboBoxAttribute(new ZString("encodedAlgorithm"), ucb, getPanelName(), 
				getString("EncodedAlgorithm"),
				2);

		addAttribute(cba);

		//9 To 125mm lengh Km
		tf = new CZFWTextField(15);
		// This is the first of eight integer-valued text attributes. Each one has its own new text
		// field, and its name and resource key are kept exactly as written.
		tfa = new CZFWTextAttribute(new ZInteger(
		"nineTo125mmLenghKm"), tf, getPanelName(), 
				getString("NineTo125mmLenghKm"),
				2);

		addAttribute(tfa);

		//9 To 125mm lengh 100m
		tf = new CZFWTextField(15);
		tfa = new CZFWTextAttribute(new ZInteger(
		"nineTo125mmLengh100m"), tf, getPanelName(), 
				getString("NineTo125mmLengh100m"),
				2);

		addAttribute(tfa);

		//50 To 125mm lengh 10m
		tf = new CZFWTextField(15);
		tfa = new CZFWTextAttribute(new ZInteger(
		"fiftyTo125mmLengh10m"), tf, getPanelName(), 
				getString("FiftyTo125mmLengh10m"),
				2);

		addAttribute(tfa);

		//62.5 To 125mm lengh 10m
		tf = new CZFWTextField(15);
		tfa = new CZFWTextAttribute(new ZInteger(
		"sixtyTwoDot5To125mmLengh10m"), tf, getPanelName(), 
				getString("SixtyTwoDot5To125mmLengh10m"),
				2);

		addAttribute(tfa);

		//Nominal bit rate
		tf = new CZFWTextField(15);
		// The nominal bit rate and the two margin percentages that follow are plain integer
		// fields. Nothing here checks their range or how they relate to each other.
		tfa = new CZFWTextAttribute(new ZInteger(
		"nominalBitRate"), tf, getPanelName(), 
				getString("NominalBitRate"),
				2);

		addAttribute(tfa);

		//UpperBitRateMarginPercentage
		tf = new CZFWTextField(15);
		tfa = new CZFWTextAttribute(new ZInteger(
		"upperBitRateMarginPercentage"), tf, getPanelName(), 
				getString("UpperBitRateMarginPercentage"),
				2);

		addAttribute(tfa);

		//LowerBitRateMarginPercentage
		tf = new CZFWTextField(15);
		tfa = new CZFWTextAttribute(new ZInteger(
		"lowerBitRateMarginPercentage"), tf, getPanelName(), 
				getString("LowerBitRateMarginPercentage"),
				2);

		addAttribute(tfa);

		//CopperLinkLength
		tf = new CZFWTextField(15);
		tfa = new CZFWTextAttribute(new ZInteger(
		"copperLinkLength"), tf, getPanelName(), 
				getString("CopperLinkLength"),
				2);

		// This is the last attribute registered. Any new attribute added after it is registered
		// after it too.
		addAttribute(tfa);
	} 
}
