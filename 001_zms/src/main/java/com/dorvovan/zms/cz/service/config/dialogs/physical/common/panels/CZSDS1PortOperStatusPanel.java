/*
 * Adds DS1-specific fields to the shared physical status panel: the time of the last line status
 * change, the Alarm bit 0 of "lineStatus", a send-code choice and a loopback configuration choice.
 * Before the superclass fills the fields, an integer lineStatus is swapped for its bit set. Which
 * fields appear depends on template mode, bulk modify, whether the port is ATM, the parent
 * device's type and whether the parent card is an MTAC card.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class CZSDS1PortOperStatusPanel extends CZSPhysicalStatusPanel {

	public CZSDS1PortOperStatusPanel(Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {
		super("properties.ds1Port", applicability, op, ctxt, container);
	}

	public CZSDS1PortOperStatusPanel(CZAbstractObjectConfigPanel peerPanel) {
		super("properties.ds1Port", "Status", peerPanel);
	}

	public void processServerResponse(Hashtable requestData, String objType) {
		// Only a ZInteger is converted; any other value, or none, goes to the superclass as it is.
		Object obj = requestData.get("lineStatus");
		
		if (obj instanceof ZInteger){
			ZInteger lineStatus = (ZInteger)obj;
			ZBitSet bs = lineStatus.getZBitSet();
			requestData.put("lineStatus", bs);
		}
		
		super.processServerResponse(requestData, objType);
	}
	
	protected void addAttributes() {

		// The parent panel's fields come first, and the DS1 fields follow them.
		super.addAttributes();

		CZFWTextField tf = new CZFWTextField(16, 25);
		addAttribute(new CZFWTimeTicksAttribute(new ZLong("lineStatusLastChange"), tf,
				getPanelName(), getString("LineStatusLastChange"), 2));
		
		CZFWEnumValueTextField etf = null;
		CZFWBitSetAttribute bitSetAttr = null;
		// Unlike the alarm panels, 0 reads "Present" and 1 reads "None" for this single bit.
		Hashtable ht = new Hashtable();
		ht.put(new Integer(0), getString("Present"));
		ht.put(new Integer(1), getString("None"));

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 0, etf, getPanelName(), getString("Alarm"), 2);		
		addAttribute(bitSetAttr);		

		// In template mode there is no separator, and the send-code attribute is built but never
		// added.
		if (!isTemplate()) {
			addSeparator();
		}
		if (!isAtmDs1()) {
			// Send code is offered only for non-ATM DS1 ports; its choices come from
			// getSendCodeHashtable.
			CZFWComboBox sendCodeCb = new CZFWComboBox(getSendCodeHashtable());
			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
					"sendCode"), sendCodeCb, getPanelName(), getString("SendCode"));
			// The send-code field is excluded from bulk modify through its display mode.
			cba.getDisplayMode().setBulkModify(false);
			if (!isTemplate()) {
				addAttribute(cba);
			}
		}
		
		// In bulk modify the panel stops here, so loopback configuration is not shown.
		if (isBulkMod()) {
			return;
		}
		
		boolean isMtac = false;
		// If no parent Card is found, isMtac stays false and all four loopback choices are
		// offered.
		CZFWBaseObject parent = context.getSelection(0).getParentInstance(
				"Card");
		if (parent != null) {
			isMtac = TypeUtils.isMtacCard(parent.getType());
		}

		// For example, on an MTAC card the choices are 1 NoLoop and 2 LineLoop; on any other card
		// they also include 3 LocalLoop and 4 PayloadLoop.
		Hashtable loopbackConfig = new Hashtable();
		loopbackConfig.put(new Integer(1), getString("NoLoop"));
		loopbackConfig.put(new Integer(2), getString("LineLoop"));
		// MTAC cards offer only no loop and line loop
		if (!isMtac) {
			loopbackConfig.put(new Integer(3), getString("LocalLoop"));
			loopbackConfig.put(new Integer(4), getString("PayloadLoop"));
		}
		CZFWComboBox loopbackConfigCb = new CZFWComboBox(loopbackConfig);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
				"loopbackConfig"), loopbackConfigCb, getPanelName(), getString("LoopbackConfig"));
		// Of the fields added in this method, only loopback configuration is flagged for quick
		// config.
		cba.setQuickConfig(true);
		addAttribute(cba);
	}

	protected ArrayList getAdditionalResBundles() {
		ArrayList superList = super.getAdditionalResBundles();
		// The list is sized for the parent's bundles plus two, and the physical and ds1Port
		// properties are appended after the parent's.
		ArrayList list = new ArrayList(superList.size() + 2);
		list.addAll(superList);
		list.add(new CZFWPair(getResBundlePath(), "properties.physical"));
		list.add(new CZFWPair(getResBundlePath(), "properties.ds1Port"));
		return list;
	}

	private boolean isAtmDs1() {
		String objType = context.getSelection(0).getType();
		// ATM DS1 means exactly the E1 or T1 ATM physical types.
		return objType.equals("E1ATM_Physical")
				|| objType.equals("T1ATM_Physical");
	}

	protected Hashtable getSendCodeHashtable() {
		Hashtable sendCode = new Hashtable();
		// Code 1 is always present; codes 2-14 are added only when the parent Device has the one
		// type checked below, so any other or missing parent gives a single choice.
		sendCode.put(new Integer(1), getString("NoCode"));

		CZFWBaseObject device = context.getSelection(0).getParentInstance(
				"Device");
		if (device != null && device.getType().equals("S100AT1_Device")) {
			sendCode.put(new Integer(2), getString("LineCode"));
			sendCode.put(new Integer(3), getString("PayloadCode"));
			sendCode.put(new Integer(4), getString("ResetCode"));
			sendCode.put(new Integer(5), getString("QRSSPattern"));
			sendCode.put(new Integer(6), getString("511Pattern"));
			sendCode.put(new Integer(7), getString("3in24Pattern"));
			sendCode.put(new Integer(8), getString("OtherTestPattern"));
			sendCode.put(new Integer(9), getString("2047Pattern"));
			sendCode.put(new Integer(10), getString("lin2Pattern"));
			sendCode.put(new Integer(11), getString("InbandCode"));
			sendCode.put(new Integer(12), getString("InbandCodeOff"));
			sendCode.put(new Integer(13), getString("LineCodeOff"));
			sendCode.put(new Integer(14), getString("PayloadCodeOff"));
		}

		return sendCode;
	}
	
	/**
	 * For bonded T1/E1 support.  Returns the applicability map for the
	 * given objectType, falling back to the bonded T1 and then the
	 * bonded E1 map.
	 */
	protected Map getApplicabilityMapForAttr(String objectType) {
		Map applicabilityMap=  getApplicabilityMap();
		
		Map objectMap = (Map) applicabilityMap.get(objectType);
		if (objectMap == null) {
			objectMap = (Map) applicabilityMap.get("BondedT1_Physical");
		}
		// The first non-null lookup wins, so an exact type match takes precedence over the bonded
		// maps; if none of the three keys exists, the result is null.
		if (objectMap == null) {
			objectMap = (Map) applicabilityMap.get("BondedE1_Physical");
		}
		return objectMap;
	}
	
}
