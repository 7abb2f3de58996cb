/*
 * Builds the PWE configuration panel by registering one attribute per PWE setting, in the order
 * numbered 1 to 41 by the step comments. The constructor hands the panel name and the
 * "properties.dynOmci" key to CZConfigPanel. addAttributes then creates each input component,
 * wraps it in a text or combo-box attribute bound to a named ZInteger or ZString value, and passes
 * it to addAttribute. Its last step calls addingComplete. One Hashtable is reused for every combo
 * box and is cleared before each new set of entries is put.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * This class represents the configuration panel for the CPE_PWE Config
 * 
 */
public class CZSDynOmciCpePweConfigPanel extends CZConfigPanel {
	
	/**
	 * PANELNAME is the name of the panel.
	 */
	private final static String PANELNAME = "Pwe_Config";

	/**
     * Creates the CZSDynOmciCpePweConfigPanel
     * 
     * @param a_nAddSubOpt		Flag to denote the operation setting (NOOP, ADD, MOD)
     * @param a_ghtApplicabilty
     * @param a_parentContainer
     */
	public CZSDynOmciCpePweConfigPanel(int a_nAddSubOpt, Map a_ghtApplicabilty,
			CZFWPanelContainer a_parentContainer) {
		// The parameters are passed on in a different order from the one this constructor takes
		// them in: the applicability map comes before the add/modify flag.
		super(PANELNAME, "properties.dynOmci", a_ghtApplicabilty,
				a_nAddSubOpt, a_parentContainer);

	}

	/**
	 * Add attributes to the panel
	 */
	protected void addAttributes() {
		
		// ttc is reassigned before each numeric attribute, so every attribute gets its own new
		// field instance rather than sharing one component.
		CZFWNumericTextField ttc;		
		// Default access value for the PWE index attribute. It stays 1 for a template, and for any
		// operation other than add. For example, a modify of an existing entry keeps adminState at
		// 1.
		int adminState = 1;
		CZFWComboBoxAttribute cba;
		CZFWComboBox cb;				
		// The same table object is handed to every CZFWComboBox below. Each block calls ht.clear()
		// and puts its own keys before building its combo box, so entries from the previous block
		// are not carried over.
		Hashtable ht = new Hashtable();

		// The PWE index is only editable when adding a new (non-template) entry
		if(!isTemplate() && isAdd()){
			// Only a non-template add reaches this value, and the step comment above ties it to an
			// editable index.
			adminState = 3;
		}
		
		// 1-1
		ttc = new CZFWNumericTextField(5,11);
		// pweIndex is the only attribute built with the five-argument constructor that takes
		// adminState. Every other attribute here uses the four-argument form.
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("pweIndex"), ttc,
				getPanelName(), "PWE Index (1..2147483647)",adminState));		
		
		// 2-2
		CZFWTextField tt3 = new CZFWTextField(20,255);
		// profileName is the only attribute bound to a ZString. Every other attribute holds a
		// ZInteger.
		this.addAttribute(new CZFWTextAttribute(
				new ZString("profileName"), tt3,
				getPanelName(), "Profile Name"));
		
		// 3-3 - lineType UNNumeric Type
		ttc = new CZFWNumericTextField(5,11);
		// Keys are Integer objects, and the selected key becomes the lineType integer value. For
		// example, choosing "E1" gives 2.
		ht.put(new Integer(1),"DS1");
		ht.put(new Integer(2), "E1");
		ht.put(new Integer(3),"Other");
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("lineType"), cb,
				getPanelName(),"Line Type");
		addAttribute(cba);
		
		// 4-4
		ht.clear();
		// Only keys 1 and 3 are put, so encoding offers two choices and no entry maps to 2.
		// Choosing "HDB3" yields 3, not 2.
		ht.put(new Integer(1),"B8ZS");
		ht.put(new Integer(3), "HDB3");		
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("encoding"), cb,
				getPanelName(),"Encoding");
		addAttribute(cba);

		// 5-5
		ht.clear();
		// ds1Mode uses keys 1 to 4. ht was cleared just above, so no lineType or encoding entries
		// remain in the table.
		ht.put(new Integer(1),"Short Haul No Power");
		ht.put(new Integer(2), "Long Haul No Power");
		ht.put(new Integer(3),"Niu Long Haul No Power");
		ht.put(new Integer(4), "Niu Long Haul Power");	
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("ds1Mode"), cb,
				getPanelName(),"DS1 Mode");
		addAttribute(cba);
		
		// 6-6
		ht.clear();
		// ds1Framing has five choices, keyed 1 to 5 in the order shown.
		ht.put(new Integer(1),"Extended Super Frame");
		ht.put(new Integer(2), "Super Frame");
		ht.put(new Integer(3),"Unframed");
		ht.put(new Integer(4), "G 704");	
		ht.put(new Integer(5), "JTG 704");	
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("ds1Framing"), cb,
				getPanelName(),"DS1 Framing");
		addAttribute(cba);
		
		// 7-7
		ht.clear();
		ht.put(new Integer(1),"Ethernet");
		ht.put(new Integer(2), "UDP");
		ht.put(new Integer(3),"MPLS");
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("transport"), cb,
				getPanelName(),"Transport");
		addAttribute(cba);
		
		// 8-8
		ht.clear();
		ht.put(new Integer(1),"Unstructured");
		ht.put(new Integer(2), "Octet Aligned Unstruct");
		ht.put(new Integer(3),"Structured");
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("serviceType"), cb,
				getPanelName(),"Service Type");
		addAttribute(cba);
		
		// 9-9
		ht.clear();
		ht.put(new Integer(1),"No Signalling");
		ht.put(new Integer(2), "Inband CAS");
		ht.put(new Integer(3),"OutOfBand CAS");
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("signalling"), cb,
				getPanelName(),"Signalling");
		addAttribute(cba);
		
		// 10-10
		ttc = new CZFWNumericTextField(5,11);
		// The 0..65535 range appears only in the label text. The field is built with the same
		// (5,11) arguments as every other numeric field, so this call passes no per-field bound.
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("payloadSize"), ttc,
				getPanelName(), "Payload Size (0..65535)"));
		
		// 11-11 - PayloadEncapsDelay
		ht.clear();
		// The labels describe signalling cases, but the stored payloadEncapsDelay value is just
		// the key 1 to 5. For example, "E1 CAS" stores 5.
		ht.put(new Integer(1),"No Signalling 1");
		ht.put(new Integer(2), "No Signalling 2-4");
		ht.put(new Integer(3),"No Signalling > 4");
		ht.put(new Integer(4),"DS1 CAS");
		ht.put(new Integer(5),"E1 CAS");
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("payloadEncapsDelay"), cb,
				getPanelName(),"Payload Encapsulation Delay (in frames)");
		addAttribute(cba);
		
		// 12-12
		ht.clear();
		// timingMode numbers its own labels. "Differential" is key 2 here but key 3 in
		// rtpTimeStampMode below, so keys must not be copied between combo boxes.
		ht.put(new Integer(1),"Network");
		ht.put(new Integer(2), "Differential");
		ht.put(new Integer(3),"Adaptive");		
		ht.put(new Integer(4),"Loop");	
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("timingMode"), cb,
				getPanelName(),"Timing Mode");
		addAttribute(cba);
		
		// 13-13 clockReference
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("clockReference"), ttc,
				getPanelName(), "Clock Reference (1..65535) (in KHz)"));

		// 14-14 - rtpTimeStampMode
		ht.clear();
		// Key 3 here means "Differential". The same label is key 2 in the timingMode table above.
		ht.put(new Integer(1),"Network");
		ht.put(new Integer(2), "Absolute");
		ht.put(new Integer(3),"Differential");		
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("rtpTimeStampMode"), cb,
				getPanelName(),"RTP Time Stamp Mode");
		addAttribute(cba);
		
		// 15-15 ptypePayload
		ttc = new CZFWNumericTextField(5,11);
		// This is the only numeric label whose lower bound is not 0 or 1. The 96..127 range exists
		// only in the label text.
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("ptypePayload"), ttc,
				getPanelName(), "Ptype Payload (96..127)"));
		
		// 16-16 ptypeSignalling
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("ptypeSignalling"), ttc,
				getPanelName(), "Ptype Signalling (0..127)"));
		
		// 17-17 ssrcPayload
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("ssrcPayload"), ttc,
				getPanelName(), "Ssrc Payload (0..2147483647)"));
		
		// 18-18 ssrcSignalling			
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("ssrcSignalling"), ttc,
				getPanelName(), "Ssrc Signalling (0..2147483647)"));
		
		// 19-19 expectedPTypePayload
		ttc = new CZFWNumericTextField(5,11);
		// The expected payload type labels allow 0..255, which is wider than the 0..127 shown for
		// the transmitted ptypeSignalling.
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("expectedPTypePayload"), ttc,
				getPanelName(), "Expected Ptype Payload (0..255)"));
		
		// 20-20 expectedPTypeSignalling
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("expectedPTypeSignalling"), ttc,
				getPanelName(), "Expected Ptype Signalling (0..255)"));
		
		// 21-21 expectedSsrcPayload
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("expectedSsrcPayload"), ttc,
				getPanelName(), "Expected Ssrc Payload (0..2147483647)"));
		
		// 22-22 expectedSsrcSignalling
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("expectedSsrcSignalling"), ttc,
				getPanelName(), "Expected Ssrc Signalling (0..2147483647)"));
		
		// 23-23 jitterBufMax 
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("jitterBufMax"), ttc,
				getPanelName(), "Jitter Buffer Max (0..65535) (in micro seconds)"));
		
		// 24-24 jitterBufDesired
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("jitterBufDesired"), ttc,
				getPanelName(), "Jitter Buffer Desired (0..65535) (in micro seconds)"));
		
		// 25-25 - fillPolicy
		ht.clear();
		ht.put(new Integer(1),"Vendor Specific");
		ht.put(new Integer(2), "AIS");
		ht.put(new Integer(3),"All 1s");		
		ht.put(new Integer(4),"All 0s");
		ht.put(new Integer(5),"Repeat Previous Data");
		ht.put(new Integer(6),"DS1 Idle");
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("fillPolicy"), cb,
				getPanelName(),"Fill Policy");
		addAttribute(cba);
		
		// 26-26  misconnDeclarePolicy
		ttc = new CZFWNumericTextField(5,11);
		// Each declare policy in this group is labelled 0..100, while the matching clear policy
		// below is labelled 0..255.
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("misconnDeclarePolicy"), ttc,
				getPanelName(), "MisConnect Declare Policy (0..100)"));
	    
		// 27-27  misconnClearPolicy
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("misconnClearPolicy"), ttc,
				getPanelName(), "MisConnect Clear Policy (0..255)"));
		
		// 28-28  lossPktDeclarePolicy
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("lossPktDeclarePolicy"), ttc,
				getPanelName(), "Loss Pocket Declare Policy (0..100)"));
		
		// 29-29  lossPktClearPolicy
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("lossPktClearPolicy"), ttc,
				getPanelName(), "Loss Pocket Clear Policy (0..255)"));	
		
		// 30-30  ouDeclarePolicy
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("ouDeclarePolicy"), ttc,
				getPanelName(), "Ou Declare Policy (0..100)"));	
		
		// 31-31 ouClearPolicy
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("ouClearPolicy"), ttc,
				getPanelName(), "Ou Clear Policy (0..255)"));	
		
		// 32-32 malformDeclarePolicy
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("malformDeclarePolicy"), ttc,
				getPanelName(), "Malform Declare Policy (0..100)"));	
		
		// 33-33 malformClearPolicy
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("malformClearPolicy"), ttc,
				getPanelName(), "Malform Clear Policy (0..255)"));	
		
		// 34-34 rbitTxSetPolicy
		ttc = new CZFWNumericTextField(5,11);
		// The rbit transmit set and clear policies are both labelled 0..255, unlike the
		// declare/clear pairs above.
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("rbitTxSetPolicy"), ttc,
				getPanelName(), "Rbit Tx SetPolicy (0..255)"));	
		
		// 35-35 rbitTxClearPolicy
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("rbitTxClearPolicy"), ttc,
				getPanelName(), "Rbit Tx Clear Policy (0..255)"));
		
		// 36-36 - rbitRxPolicy UNNumeric Type
		ht.clear();
		// rbitRxPolicy and lbitRxPolicy each map keys 1 to 3 to different labels, and both use
		// "Idle Channel" for key 3.
		ht.put(new Integer(1),"Nothing");
		ht.put(new Integer(2), "Alarm");
		ht.put(new Integer(3),"Idle Channel");
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("rbitRxPolicy"), cb,
				getPanelName(),"Rbit Rx Policy");
		addAttribute(cba);
		
		// 37-37 - lbitRxPolicy UNNumeric Type
		ht.clear();
		ht.put(new Integer(1),"AIS");
		ht.put(new Integer(2), "Repeat Last Packet");
		ht.put(new Integer(3),"Idle Channel");
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("lbitRxPolicy"), cb,
				getPanelName(),"Lbit Rx Policy");
		addAttribute(cba);
		
		// 38-38 sesThreshold		
		ttc = new CZFWNumericTextField(5,11);
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("sesThreshold"), ttc,
				getPanelName(), "SES Threshold (0..65535)"));
		
		// 39-39 cdvTolerance		
		
		
		ttc = new CZFWNumericTextField(5,11);
		// The blank lines above are left inside this step. The attribute itself is built the same
		// way as sesThreshold.
		this.addAttribute(new CZFWTextAttribute(
				new ZInteger("cdvTolerance"), ttc,
				getPanelName(), "CDV Tolerance (0..65535) (in micro seconds)"));
		
		// 40-40 - caSignalling 
		ht.clear();
		// caSignalling keys 1 to 5. "E1 CAS" is key 2 here but key 5 in payloadEncapsDelay.
		ht.put(new Integer(1),"Base");
		ht.put(new Integer(2), "E1 CAS");
		ht.put(new Integer(3),"SF CAS");		
		ht.put(new Integer(4),"DS1 ESF CAS");
		ht.put(new Integer(5),"J2 CAS");
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("caSignalling"), cb,
				getPanelName(),"CA Signalling");
		addAttribute(cba);
		
		// 41-41 - mplsTpType
		ht.clear();
		// mplsTpType offers only two keys, 1 and 2, and is the last attribute registered.
		ht.put(new Integer(1),"Ethernet");
		ht.put(new Integer(2), "GEM");		
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("mplsTpType"), cb,
				getPanelName(),"MPLS Tp Type");
		addAttribute(cba);
		
		// Runs once, after all 41 addAttribute calls. Any new attribute must be added above this
		// line to be part of the same registration pass.
		addingComplete();
		
	}
}
