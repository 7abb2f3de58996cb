/*
 * Builds the panel for entering a new voice gateway and turns its inputs into an add request. The
 * constructor takes the card list from the grandparent VoIP management dialog. For an add, it also
 * takes the selected device, and only then builds the fields, because the card combo box and the
 * traffic descriptor field depend on both. For ADD, getServiceRequestElement reads the traffic
 * descriptor, gateway address and chosen card slot back from the fields into a CSVoiceGatewayData.
 * Every other request type goes to the base panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSVoiceGatewayData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.components.CZFWTrafficDescTreeSelectionTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSVoIPMgmtDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSVoicegatewayConfigDialog;

import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class CZSVoicegatewayConfigPanel extends CZConfigPanel {

	private static final String PANELNAME = "VoiceGateway_Config";
	
	// Traffic Descriptor
	private CZFWTreeSelectionTextAttribute txTdAttr;

	private CZFWTrafficDescTreeSelectionTextField txTd;

	// Voice GW
	private CZFWIPAddressAttribute ipAttr;
	private CZFWIPTextField ipField;

	// VG card
	private CZFWComboBoxAttribute ifAttr;
    
	/**
	 * Assigned only for an add, from the Device instance of the first selected context object; it
	 * becomes the parent handle of the new gateway.
	 */
	private CZFWDevice device;
	
	/**
	 * Card data list taken from the management dialog; the combo box keys are indexes into this
	 * list.
	 */
	private Vector cards;
	
	public CZSVoicegatewayConfigPanel(int op, Map applicability,
			CZFWPanelContainer container) {
		super(PANELNAME, "properties.voIP", applicability, op, container);

		// The container's parent dialog must be a CZSVoicegatewayConfigDialog whose parent is a
		// CZSVoIPMgmtDialog, or these casts throw ClassCastException.
		CZSVoIPMgmtDialog vgList = (CZSVoIPMgmtDialog)((CZSVoicegatewayConfigDialog)container.getParentDialog()).getParent();
		cards = vgList.getVGCards();

		if (isAdd()) {
			device = (CZFWDevice) container.getContext().getSelection(0)
					.getInstance("Device");
		}

		// Runs last because the card combo box reads cards and the traffic descriptor field is
		// given device.
		addTheAttributes();
	}

	protected void addAttributes() {

	}

	protected void addTheAttributes() {
		CZFWTextField iftf = new CZFWTextField(25);
		CZFWTextAttribute ifa = new CZFWTextAttribute(
				new ZString("name"), iftf, getPanelName(),
				getString("Interface"), 1);
		addAttribute(ifa);

		// Only VG cards are offered, keyed by their position in the card list
		Hashtable ht = new Hashtable();
		for(int i =0; i < cards.size(); i++) {
        	CSCardData cardData = (CSCardData)cards.get(i);
        	String type = cardData.getHandle().getTypeAsString();
        	// Cards of any other type are left out, so keys can skip numbers: with VG cards at
        	// positions 0 and 3 the keys are 0 and 3, and a card in slot 5 named vg1 shows as "5
        	// vg1".
        	if(type.equals("MalcT1E1VG_Card")) {
				ht.put(new Integer(i),new StringBuffer().append(cardData.getSlotIndex().getCurrentValue())
						  						.append(" ").append(cardData.getName().getCurrentValue()).toString());
        	}
		}
		ifAttr = new CZFWComboBoxAttribute(new ZInteger("vgSlot"), new CZFWComboBox(ht), getPanelName(),
				getString("VGCard"));
		addAttribute(ifAttr);

		// Kept in a field, like txTd and ifAttr, so the add request can read its text back.
		ipField = new CZFWIPTextField();
		ipAttr = new CZFWIPAddressAttribute(new ZIPAddress("vgAddress"),
				ipField, getPanelName(), getDisplayString("VGAddress"));
		addAttribute(ipAttr);

		txTd = new CZFWTrafficDescTreeSelectionTextField(getContainer()
				.getParentDialog(), device);
		txTdAttr = new CZFWTreeSelectionTextAttribute(
				new ZInteger("tdIndex"), txTd, getPanelName(),
				getDisplayString("Td"));
		addAttribute(txTdAttr);



		CZFWIPTextField hostIPField = new CZFWIPTextField();
		CZFWIPAddressAttribute hostIPAttr = new CZFWIPAddressAttribute(
				new ZIPAddress("unnumberedIp"),
				hostIPField, getPanelName(),
				getDisplayString("HostAddress"), 1);
		addAttribute(hostIPAttr);
		
		CZFWNumericTextField tf = new CZFWNumericTextField(15);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger(
				"vpi"), tf, getPanelName(), getString("Vpi"), 1);
		addAttribute(ta);

		tf = new CZFWNumericTextField(15);
		ta = new CZFWTextAttribute(new ZInteger(
				"vci"), tf, getPanelName(), getString("Vci"), 1);
		addAttribute(ta);
		
		addingComplete();
	}


    /**
     * Only ADD is built here; every other request type is delegated to the base panel.
     */
    public CZSServiceRequestElement getServiceRequestElement(byte requestType)
    {
        if(requestType == ZMSRequestTypes.ADD)
        {
            return createServiceRequestElementForAdd();
        }
        else
        {
            return super.getServiceRequestElement(requestType);
        }
    }

    protected CZSServiceRequestElement createServiceRequestElementForAdd()
    {
        CZSServiceRequestElement reqElem = null;
        // While simulating, no data object is built and null is returned.
        if (!CZAAppController.SIMULATING) {
            CSVoiceGatewayData dataObject = new CSVoiceGatewayData();
            dataObject.getEntityHandle().setParentHandle((DeviceHandle)device.getHandle());
			// parseInt throws NumberFormatException if the traffic descriptor text is empty or not
			// a number.
			dataObject.setTDIndex(Integer.parseInt(txTd.getText()));
			dataObject.setVGAddress(ipField.getText());
            // The combo box text starts with the slot number
            StringTokenizer ifText = new StringTokenizer(ifAttr.getComponentText());
            // The first whitespace-separated token is taken as the slot, so "5 vg1" gives slot 5;
            // an empty combo text makes nextToken throw NoSuchElementException.
            dataObject.setVGSlot(Integer.parseInt(ifText.nextToken()));

            reqElem = new CZSServiceRequestElement(dataObject);
        }
        return reqElem;
    }

}
