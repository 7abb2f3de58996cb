package com.dorvovan.zms.cz.service.config.dialogs.etherOam.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZPhysAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.BitSet;
import java.util.Hashtable;
import java.util.Map;

/**
 * This class is the panel for viewing the EtherOAMProfile. The addAttributes()
 * method is called for the setting up the attributes.
 * 
 */
public class CZSEtherOamPeerStatusPanel extends CZConfigPanel {

	public CZSEtherOamPeerStatusPanel(Map attrList,
			CZFWPanelContainer container, CZFWContext context) {
		// Panel mode 2 together with the trailing 2 on each attribute below makes these fields
		// display-only peer data.
		super("EtherOamProfile", "properties.physical", attrList, 2,
				container, context);
	}

	protected void addAttributes() {

		// Physical addresses are displayed in absolute form, since processServerResponse converts
		// them before showing them.
		CZFWTextField tf = new CZFWTextField(20, 32);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZPhysAddress(
				"peerMacAddress"), tf,
				getPanelName(), getString("peerMacAddress"),
				2);

		addAttribute(tfa);

		tf = new CZFWTextField(20, 32);
		tfa = new CZFWTextAttribute(new ZPhysAddress(
				"peerVendorOui"), tf,
				getPanelName(), getString("peerVendorOui"),
				2);
		addAttribute(tfa);

		// peerVendorInfo, peerMaxOamPduSize and peerConfigRevision are ZString values shown in
		// numeric fields.
		CZFWNumericTextField ntf = new CZFWNumericTextField(10);
		tfa = new CZFWTextAttribute(new ZString(
				"peerVendorInfo"), ntf,
				getPanelName(), getString("peerVendorInfo"),
				2);
		addAttribute(tfa);

		// Peer mode adds 0 for none and 3 for unknown to the passive (1) and active (2) values
		// used by the configure panel.
		Hashtable ht;
		/**
		 * creates an Hashtable which has None, Passive, Active and Unknown
		 * values, create an instance of CZFWComboBox, create an instance of
		 * CZFWComboBoxAttribute with the ZInteger()
		 */
		ht = new Hashtable();
		// add values to the hash
		ht.put(new Integer(0),
				getString("none"));
		ht.put(new Integer(1),
				getString("passive"));
		ht.put(new Integer(2),
				getString("active"));
		ht.put(new Integer(3),
				getString("unknown"));
		// The combo box is display-only here, through the mode 2 attribute.
		CZFWComboBox cb = new CZFWComboBox(ht, false);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
				"peerMode"), cb,
				getPanelName(), getString("peerMode"),
				2);
		addAttribute(cba);

		ntf = new CZFWNumericTextField(10);
		tfa = new CZFWTextAttribute(new ZString(
				"peerMaxOamPduSize"), ntf,
				getPanelName(), getString("peerMaxOamPduSize"),
				2);
		addAttribute(tfa);

		ntf = new CZFWNumericTextField(10);
		tfa = new CZFWTextAttribute(new ZString(
				"peerConfigRevision"), ntf,
				getPanelName(), getString("peerConfigRev"),
				2);
		addAttribute(tfa);

		/**
		 * An hashtable is created with the binary bit strings of all the
		 * possible functions that the peer supports and their name that
		 * describes the function shown in a enum view text field in a string
		 * format.
		 */

		ht = new Hashtable();
		// bits: 0 = unidirectional, 1 = loopback, 2 = event, 3 = variable
		BitSet uniDirectional = new BitSet(6);
		// Every supported combination of the four bits needs its own table entry; a combination
		// not listed has no display name.
		uniDirectional
				.set(0);
		BitSet loopback = new BitSet(6);
		loopback
				.set(1);
		BitSet event = new BitSet(6);
		event
				.set(2);
		BitSet var = new BitSet(6);
		var
				.set(3);
		BitSet uniDirectionalLoopback = new BitSet(6);
		uniDirectionalLoopback
				.set(0);
		uniDirectionalLoopback
				.set(1);
		BitSet uniDirectionalEvent = new BitSet(6);
		uniDirectionalEvent
				.set(0);
		uniDirectionalEvent
				.set(2);
		BitSet uniDirectionalVar = new BitSet(6);
		uniDirectionalVar
				.set(0);
		uniDirectionalVar
				.set(3);
		BitSet loopbackEvent = new BitSet(6);
		loopbackEvent
				.set(1);
		loopbackEvent
				.set(2);
		BitSet loopbackVar = new BitSet(6);
		loopbackVar
				.set(1);
		loopbackVar
				.set(3);
		BitSet eventVar = new BitSet(6);
		eventVar
				.set(2);
		eventVar
				.set(3);
		BitSet all = new BitSet(6);
		all
				.set(0);
		all
				.set(1);
		all
				.set(2);
		all
				.set(3);
		// Keys are binary bit strings derived from BitSet.toString(), for example "{0, 1}", so
		// they must match the string form the peer functions value takes when looked up.
		ht.put(ZBitSet.getBinBitStrFromBitSetStr(uniDirectional.toString()),
				getString("UniDirectional"));
		ht.put(ZBitSet.getBinBitStrFromBitSetStr(loopback.toString()),
				getString("Loopback"));
		ht.put(ZBitSet.getBinBitStrFromBitSetStr(event.toString()),
				getString("Event"));
		ht.put(ZBitSet.getBinBitStrFromBitSetStr(var.toString()),
				getString("Var"));
		ht.put(ZBitSet.getBinBitStrFromBitSetStr(uniDirectionalLoopback
				.toString()), getString("UniDirectionalLoopback"));
		ht.put(ZBitSet.getBinBitStrFromBitSetStr(uniDirectionalEvent
				.toString()), getString("UniDirectionalEvent"));
		ht.put(ZBitSet.getBinBitStrFromBitSetStr(uniDirectionalVar.toString()),
				getString("UniDirectionalVar"));
		ht.put(ZBitSet.getBinBitStrFromBitSetStr(loopbackEvent.toString()),
				getString("LoopbackEvent"));
		ht.put(ZBitSet.getBinBitStrFromBitSetStr(loopbackVar.toString()),
				getString("LoopbackVar"));
		ht
				.put(ZBitSet.getBinBitStrFromBitSetStr(eventVar.toString()),
						getString("EventVar"));
		// All is the case where bits 0 to 3 are set; the two sets of three bits have no entry.
		ht.put(ZBitSet.getBinBitStrFromBitSetStr(all.toString()),
				getString("All"));
		// create the field
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);

		// create the attribute
		CZFWEnumValueTextAttribute etfa = new CZFWEnumValueTextAttribute(
				new ZBitSet("peerFunctionsSupported"),
				etf, getPanelName(), getString("peerFunctionsSupported"),
				2);

		// add the attribute to the controller
		addAttribute(etfa);

	}

	/**
	 * Only PSData responses are handled; any other data type is ignored.
	 */
	public void processServerResponse(BaseData requestData) {
		// requestData is the recently added object on the server. The Attribute
		// list is passed to the panel here
		if (requestData instanceof PSData) {
			// The object type from the handle is used to skip attributes that belong to other
			// object types.
			processServerResponse(requestData.makeAttrList(), requestData
					.getHandle().getTypeAsString());
		}
	}

	/**
	 * Imports data from the RequestData table into the controller table.
	 * Checks for the following special cases: 1) Checks if the type is a
	 * zPhysAddress, if so converts it to the absolute form. 2) Skips all
	 * attribute entries which have a different ZMS Object Type, unless either
	 * ZMS Object Type is not set. 3) Saves the current value as the old value
	 * and marks the table row as unchanged.
	 * 
	 * This method is overridden in place of the super's method, not on top of
	 * it, so this method should call the logic from the super class that is
	 * still desired for the current action and not simply the logic from this
	 * class.
	 * 
	 * 
	 * @param requestDataTable -
	 *            table containing the new data from the server
	 * @param objType -
	 *            zmsObjectType of the returned data (used for a sanity check).
	 */
	public void processServerResponse(Hashtable requestDataTable, String objType) {
		// This replaces the super-class method rather than extending it, so any base behaviour
		// still needed has to be repeated here.
		CZFWBaseAttribute attr = null; // holds the CZBaseAttribute that is
		// currently being worked on
		ZAnyType type = null; // holds the actual ZS type returned that matches
		// the attribute
		boolean isCorrectZMSType; // Flag, when true it is ok to process the
		// type

		CZFWLog.level2Trace("CZSEtherOamPeerStatusPanel - processServerResponse()");
		CZFWLog.level2Trace("- Panel Name = " + getPanelName());

		// read the information for non-writable attributes from the server data
		// parameter
		for (int i = 0; i < attributes.size(); i++) {
			// Attributes missing from the response keep their current values.
			attr = (CZFWBaseAttribute) attributes.elementAt(i);
			// check the type of the attribute
			isCorrectZMSType = true;

			// compare the object types only when both are set
			if (objType != null && attr.getZMSObjectType() != null) {
				// When either type is null the attribute is accepted; only two set types that
				// differ cause a skip.
				isCorrectZMSType = objType.equals(attr.getZMSObjectType());
			}

			// pull the attribute from the attrList
			type = (ZAnyType) requestDataTable.get(attr.getType().getAttrName());

			// if anything was found and it was the correct type, update the
			// data
			if (type != null && isCorrectZMSType) {

				// check for a zPhysAddress attribute, if found, convert it to
				// the absolute form
				if (type instanceof ZPhysAddress) {
					((ZPhysAddress) type).setCurrentValueToAbsloute();
				}

				// The new value is stored as the old value and the row is marked unchanged, so
				// server data never shows as a user edit.
				CZFWLog.level2Trace("- Attribute = " + type.getAttrName()
						+ " - Value = " + type.getCurrentValueAsString());

				CZFWLog.level3Trace("- Type = " + type);

				// save the current value as the old value
				type.setOldValue(type.getCurrentValueAsString());
				// set the attribute
				attr.setType(type);
				// mark as in sync because this value came from the server
				if (attr.getTableRow() != null)
					attr.getTableRow().setChanged(false);
			}

		}

	}
}
