/*
 * Supplies the bond group alarm settings tab of a peer config dialog: the bit rate threshold
 * switch, its value and hold time, the status trap and admin-up alarm switches, and the alarm
 * severity. Its attribute list is built once per class and shared by every instance, and its
 * handle is derived from the peer's physical handle. On save, only a MODIFY for a record whose
 * handle id is "0" is sent, and it goes out as an ADD that carries the port's ifIndex. The request
 * and its response are reported to the owning Ethernet port dialog's request manager in matching
 * sentRequest/receivedResponse calls.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.BondGroupAlarmConfigHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSBondGroupAlarmConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSEthernetPortConfigDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * 
 * 
 * Panel is responsible for configurating Alart for a physical (Bondgroups).
 * 
 */
public class CZSBondGroupAlarmConfigPanel extends CZPeerConfigPanel implements CZSServiceResponseListener {

	/** Name displayed on config dialog tab */
	private static final String PANEL_NAME_KEY = "BondGroupAlarmConfig";

	/** Hashtable of attributes supported for Bond Grpup Rate Alarm Config */
	private static Hashtable APPLICABILITY;

	/**
	 * Create the panel
	 * 
	 * @param op
	 *            INSERT, UPDATE, DELETE, LOOK
	 * @param container
	 *            The CZFWPanelContainer that is the parent of this panel.
	 */
	public CZSBondGroupAlarmConfigPanel(int op, CZFWPanelContainer container) {
		// The applicability table comes from a static method because it must exist before this
		// instance is constructed.
		super(PANEL_NAME_KEY, "properties.bondGroup", getApplicability(), op, container);

	}

	/**
	 * Add attributest to the panel.
	 */
	protected void addAttributes() {
		
		// This map holds option value to label pairs for the combo boxes below: 1 is Enabled and 2
		// is Disabled.
		HashMap hmap = new HashMap();		
		CZFWComboBox cb = new CZFWComboBox(hmap );		
		handle.toString();
		
		hmap.put(new Integer(1), getString("Enabled") );
		hmap.put(new Integer(2), getString("Disabled") );	
		cb = new CZFWComboBox(hmap );
		
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger("bitRateThreshold"), cb, getPanelName(), getString("BitRateThresh") );
        addAttribute(cba);
		
		 // The threshold value field accepts at most 6 characters.
		 CZFWNumericTextField ntf = new CZFWNumericTextField(10);
	     ntf.setMaxLength(6);  

	     CZFWTextAttribute  ta = new CZFWTextAttribute( new ZInteger("bitRateThresholdValue"), ntf, getPanelName(), getString("BitRateThreshValue") );
	     addAttribute(ta);
		
	   	 // The hold time field also takes 6 characters, but only digits, so it cannot take a sign
	   	 // or a decimal point.
	   	 ntf = new CZFWNumericTextField(10);
	     ntf.setMaxLength(6);
	     ntf.setValidCharString("0123456789");

	     ta = new CZFWTextAttribute( new ZInteger("bitRateThresholdHoldTime"), ntf, getPanelName(), getString("BitRateThreshHoldTime") );
	     addAttribute(ta);
	     
	     // The status trap and admin-up alarm combos use the same Enabled (1) and Disabled (2)
	     // map.
	     cb = new CZFWComboBox(hmap );
	     ntf.setValidCharString("0123456789");
	     
	     cba = new CZFWComboBoxAttribute( new ZInteger("statusTrapEnable"), cb, getPanelName(), getString("StatusTrapEnable") );
		 addAttribute(cba);
		 
		 cb = new CZFWComboBox(hmap );		
		 cba = new CZFWComboBoxAttribute( new ZInteger("adminUpAlarm"), cb, getPanelName(), getString("AdminUpAlarm") );
		 addAttribute(cba);
		 
		 // The shared map is emptied and refilled, so the severity combo offers 1 Critical, 2
		 // Major, 3 Minor and 4 Warning.
		 hmap.clear();     
		 hmap.put(new Integer(1), getString("Critical") );
	     hmap.put(new Integer(2), getString("Major") );
		 hmap.put(new Integer(3), getString("Minor") );	 
		 hmap.put(new Integer(4), getString("Warning") );	 
		 cb = new CZFWComboBox(hmap );		 
		 cba = new CZFWComboBoxAttribute( new ZInteger("alarmSeverity"), cb, getPanelName(), getString("AlarmSeverity") );
		 addAttribute(cba);
				
	}

	/**
	 * Retrieve the applicablity from the TestData object.
	 * 
	 * @return Hashtable of applicable attributes.
	 */
	private static Hashtable getApplicability() {
		// The table is built on the first call and then reused by every panel instance.
		if (APPLICABILITY == null) {

			CSBondGroupAlarmConfigData d = new CSBondGroupAlarmConfigData();
			d.createAllAttributes();
			APPLICABILITY = d.makeAttrList();
		}
		return APPLICABILITY;
	}

	/**
	 * Create the handle from the peer's physical handle.
	 * 
	 * @return BaseHandle
	 */
	protected BaseHandle createHandle() {
		// The handle is built once and then reused on later calls.
		if (handle == null) {
			PhysicalHandle bgPhysicalHandle = (PhysicalHandle) getPeerHandle();
			// The peer physical's parent handle is used as the card, together with the user's
			// current group and the physical's own id.
			handle = new BondGroupAlarmConfigHandle((CardHandle) bgPhysicalHandle.getParentHandle(), CZUser.instance
					.getCurrentGroup(), bgPhysicalHandle.getHandleId());
		}
		return handle;
	}

	protected BaseData createTestData() {
		CSBondGroupAlarmConfigData dataObj = new CSBondGroupAlarmConfigData();
		dataObj.createAllAttributes();

		return dataObj;
	}

	/**
	 * Make a Service Request object for the requested type. Add data to the
	 * request. Then make the service request.
	 * 
	 * @param requestType
	 *            byte specifying the requestType - i. e. ADD, DELETE, etc.
	 */

	public void makeServerRequest(byte requestType) {
		CZFWLog.level2Trace("CZBondGroupAlarmConfigPanel - makeServerRequest(...)");

		CZSServiceRequestElement reqElement = getServiceRequestElement(requestType);
		// A null element means there is nothing to send.
		if (reqElement == null) {
			return;
		}

		// Any request type other than MODIFY is ignored.
		if (requestType == ZMSRequestTypes.MODIFY) {

			// An id of "0" means no alarm config record exists yet. For example, a MODIFY whose
			// handle id is "0" is sent below as an ADD.
			if (reqElement.getData().getHandle().getId().getCurrentValueAsString().equals("0")) { // new
				// record
				if ("BondGroupAlarmConfig".equals(reqElement.getData().getTypeAsString())) {
					reqElement.getData().setHandle(this.getHandle());

					// The request is sent only when this panel sits inside an Ethernet port
					// dialog, because the ifIndex and the request manager come from that dialog.
					if (getContainer() instanceof CZSEthernetPortConfigDialog) {
						CZSEthernetPortConfigDialog dialog = (CZSEthernetPortConfigDialog) getContainer();
						// The port's ifIndex is copied into the new record so the ADD is tied to
						// this port.
						ZInteger ifIndex = (ZInteger) dialog.getEtherPhysicalData().getAttrList().get("ifIndex");
						reqElement.getData().setAttrValue("ifIndex",ifIndex.getCurrentValueAsString());
						
						CZSServiceRequest request = new CZSServiceRequest();
						request.setRequestType(ZMSRequestTypes.ADD);
						request.add(reqElement);
						getService().makeRequest(request, this, ZMSRequestTypes.ADD);
						// Every sentRequest here is matched by the receivedResponse call in
						// update, which lets the dialog track outstanding requests.
						dialog.getRequestManager().sentRequest(dialog);
					}
				}
			}
		}
	}

	/**
	 * Tells the dialog's request manager that the response has been received.
	 * 
	 * @param response
	 *            CZSServiceResponse object
	 * 
	 */
	public void update(CZSServiceResponse response) {
		// The response content is not read; only its arrival is reported.
		if (getContainer() instanceof CZSEthernetPortConfigDialog) {
			CZSEthernetPortConfigDialog dialog = (CZSEthernetPortConfigDialog) getContainer();
			dialog.getRequestManager().receivedResponse(dialog);
		}

	}

}
