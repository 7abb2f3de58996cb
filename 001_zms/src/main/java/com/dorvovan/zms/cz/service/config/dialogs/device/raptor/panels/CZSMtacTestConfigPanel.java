/*
 * Edits the MTAC access settings of a Raptor device: the port to test, chosen through a tree
 * selection field, and the test mode, chosen in a combo box. When the server reports a nonzero
 * interfaceIndex, the inner PortRetriever lists the Physical object with that ifIndex. Its
 * asynchronous reply sets the port text and rebuilds the test mode choices. The portType field is
 * shared by notify, validateAttrs and updateTestModeAttr, and it decides the choices. Modes 3 and
 * 4 are always offered, while 1 and 2 are added only for "Pots_Physical" ports; validation accepts
 * only 3 or 4 for any other port type.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.MTACHandle;
import com.dorvovan.zms.common.handles.RaptorDeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSMTACData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels.components.CZSMtacPortSelectionField;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Implements CZFWNotifyListener so that the port field can report a selected port back through
 * notify.
 */
public class CZSMtacTestConfigPanel extends CZPeerConfigPanel implements
		CZFWNotifyListener {

	private static final String PANEL_NAME = "MtacAccess";

	// resource keys
	private static final String PORTSELECTIONTITLE = "PortSelectionTitle";

	private static final String TESTMODE = "TestMode";

	private static final String PORT = "Port";

	private static final String MODE_BRIDGE = "Bridge";

	private static final String MODE_LOOK_IN = "LookIn";

	private static final String MODE_LOOK_OUT = "LookOut";

	private static final String MODE_NONE = "None";

	/**
	 * Filled on first use from a CSMTACData object with all attributes created, then shared by
	 * every instance.
	 */
	private static Hashtable APPLICABILITY;

	/**
	 * Cached MTAC handle; createHandle builds it once and returns the same handle on later calls.
	 */
	private MTACHandle handle;

	/**
	 * The device object given to the port selection field. It must be set before addPanelAttrs
	 * runs.
	 */
	private CZFWBaseObject deviceObj;

	private CZSMtacPortSelectionField portField;

	/**
	 * Looks up the port that matches an interface index, with the device handle as the list
	 * parent.
	 */
	private PortRetriever portRetriever;

	private CZFWRequestManager requestManager;
	/**
	 * Kept as a field because its choices, value and enabled state change after construction.
	 */
	private CZFWComboBoxAttribute testModeAttr;

	/**
	 * The order of steps matters. deviceObj is assigned before addPanelAttrs, because
	 * addPanelAttrs passes deviceObj to the port field; reversing the two would give the field
	 * null.
	 */
	public CZSMtacTestConfigPanel(int op, CZFWPanelContainer container,
			CZFWBaseObject raptorObj) {
		super(PANEL_NAME, "properties.raptorDevice", getApplicability(), op,
				container);
		// The retriever lists ports under the handle of the device's data object, not under this
		// panel's peer handle.
		portRetriever = new PortRetriever(raptorObj.getData().getHandle());
		deviceObj = raptorObj;
		addPanelAttrs();
	}

	/**
	 * Process Server Response - Overridden to set Port value in portField
	 */
	public void processServerResponse(Hashtable requestData, String objType) {

		// Lets the superclass fill the attributes first, so the port text and test mode changes
		// below are applied after that.
		super.processServerResponse(requestData, objType);

		// special processing for port
		if (getOp() == 0
				|| getOp() == 2) {
			ZInteger ifIndex = (ZInteger) requestData.get("interfaceIndex");
			// A zero interfaceIndex is treated as no port: the field is cleared and the mode is
			// disabled. Any other value starts an asynchronous lookup.
			if (ifIndex.getCurrentValue() != 0) {
				// The port text is not set here; PortRetriever.update sets it when the list reply
				// arrives.
				portRetriever.retrievePort(ifIndex.getCurrentValueAsString());
			}
			else
			{
				// clear the port field.
				portField.setDisplayText(CZFWCommonConstants.CLEAR_TEXT);
				// Disabling the test mode and resetting portType to "" means the next port
				// selection of any type rebuilds the choices in notify.
				testModeAttr.setEnabled(false);
				portType = "";
			}
		}
	}

	/**
	 * Callback method when a port is selected in portField. Rebuilds the
	 * test mode choices when the selected port type changes.
	 */
	public void notify(Object obj) {
		// Rebuilds the choices only when the type changes. For example, picking a second POTS port
		// after a first one keeps the current map and selection.
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
		if (!portType.equals(baseObj.getType())) {
			updateTestModeAttr(baseObj.getType());
		}
	}

	/**
	 * Validate Attributes: ports other than POTS only allow the Look Out
	 * and None test modes.
	 */
	public boolean validateAttrs() {
		// The port-type check runs only if the superclass validation passes, so at most one extra
		// error is added.
		boolean valid = super.validateAttrs();

		if (valid) {
			// An empty portType, as when no port has been chosen, also goes through this branch
			// and must use mode 3 or 4.
			if (!portType.equals("Pots_Physical")) {
				try {
					// If the value cannot be parsed as an integer, the panel is marked invalid
					// without adding an error message.
					int testModeValue = Integer.parseInt(testModeAttr
							.getValue());

					// For example, mode 1 or 2 on a non-POTS port fails here and adds the
					// TestMode_PortType_MisMatch message.
					if (testModeValue != 3
							&& testModeValue != 4) {
						addErrorToList(getString("TestMode_PortType_MisMatch"));
						valid = false;
					}
				} catch (Exception e) {
					valid = false;
				}
			}
		}

		return valid;
	}

	/**
	 * The peer handle must be a RaptorDeviceHandle for the cast. After the first call, later peer
	 * changes do not affect the cached handle.
	 */
	protected com.dorvovan.zms.common.basics.BaseHandle createHandle() {
		if (handle == null) {
			RaptorDeviceHandle deviceHandle = (RaptorDeviceHandle) getPeerHandle();
			handle = new MTACHandle(CZUser.instance.getCurrentGroup(), 1,
					deviceHandle);
		}
		return handle;
	}

	/**
	 * Overrides CZPeerConfigPanel.addAttributes()
	 */
	protected void addAttributes() {
	}

	/**
	 * Adds attributes portField and testMode.
	 */
	protected void addPanelAttrs() {
		CZFWTreeSelectionTextAttribute ta;

		// create portField
		if (getContainer().getParentDialog() != null) {
			portField = new CZSMtacPortSelectionField(getContainer()
					.getParentDialog(), deviceObj, getString(PORTSELECTIONTITLE));
		} else {
			portField = new CZSMtacPortSelectionField(getContainer()
					.getParentFrame(), deviceObj, getString(PORTSELECTIONTITLE));
		}
		// The port attribute is bound to interfaceIndex, the same key that processServerResponse
		// reads.
		ta = new CZFWTreeSelectionTextAttribute(new ZInteger("interfaceIndex"),
				portField, getPanelName(), getString(PORT));
		addAttribute(ta);

		// add NotifyListener callback method to the field.
		portField.addNotifyListener(this);

		// create testMode attribute list
		Map map = new HashMap();
		// Until a port type is known, only modes 3 and 4 are offered. This matches what
		// validateAttrs allows for non-POTS ports.
		map.put(new Integer(3),
				getString(MODE_LOOK_OUT));
		map.put(new Integer(4),
				getString(MODE_NONE));
		// The combo box gets its initial choices from the map built just above.
		CZFWComboBox cb = new CZFWComboBox(map);
		// create testMode Attribute.
		testModeAttr = new CZFWComboBoxAttribute(new ZInteger("testMode"), cb,
				getPanelName(), getString(TESTMODE));
		addAttribute(testModeAttr);
	}

	/**
	 * Creates all attributes so that the test data object has a value slot for every MTAC field.
	 */
	protected com.dorvovan.zms.common.basics.BaseData createTestData() {
		CSMTACData dataObj = new CSMTACData();
		dataObj.createAllAttributes();

		return dataObj;
	}

	/**
	 * Builds the applicability list once from a fully populated MTAC data object.
	 */
	private static Hashtable getApplicability() {
		// The applicability table comes from the attribute list of a fully populated CSMTACData.
		if (APPLICABILITY == null) {
			CSMTACData d = new CSMTACData();
			d.createAllAttributes();
			APPLICABILITY = d.makeAttrList();
		}
		return APPLICABILITY;
	}

	/**
	 * Helper method to update the testModeAttr.
	 * 
	 */
	private void updateTestModeAttr(String type) {
		// portType is set first, so later notify and validateAttrs calls compare against the new
		// type.
		portType = type;
		// The current selection is saved before setMap replaces the choices, then reapplied with
		// setTypeValue after the new map is set.
		String currentValue = testModeAttr.getValue();
		HashMap map = new HashMap();
		map.put(new Integer(3),
				getString(MODE_LOOK_OUT));
		map.put(new Integer(4),
				getString(MODE_NONE));
		// Only POTS ports get the two extra modes, 1 and 2, in addition to 3 and 4.
		if (portType.equals("Pots_Physical")) {
			map.put(new Integer(1),
					getString(MODE_BRIDGE));
			map.put(new Integer(2),
					getString(MODE_LOOK_IN));
		}
		testModeAttr.setMap(map);
		testModeAttr.setTypeValue(currentValue);
		// Re-enables the combo, which processServerResponse disables when no port is set.
		testModeAttr.setEnabled(true);
	}

	/**
	 * Private inner class to handle list requests for port.
	 */
	private class PortRetriever implements CZSServiceResponseListener {

		private BaseHandle devHandle;

		public PortRetriever(BaseHandle parentHandle) {
			this.devHandle = parentHandle;
		}

		/**
		 * Filters Physical objects under the device handle by the given ifIndex string.
		 */
		public void retrievePort(String ifIndex) {
			BaseFilter filter = new BaseFilter();
			filter.setType("Physical");
			filter.setQueryElement("ifIndex", ifIndex);

			CZSListServiceRequest listRequest = new CZSListServiceRequest(
					devHandle, filter);
			// The reply is delivered on the main thread, so update can change the UI fields
			// directly.
			listRequest.setReturnOnMainThread(true);

			CZSListService listService = CZSListService.instance();
			listService.list(listRequest, this);

			// Tells the container that a request is in progress. update balances this with
			// receivedPanelResponse.
			CZSMtacTestConfigPanel.super.getContainer().sentPanelRequest();
		}

		/**
		 * Uses only the first response element and the first listed object. The reply is applied
		 * when that element reports SUCCESS, or when the application is simulating.
		 */
		public void update(CZSServiceResponse response) {
			Vector responseList = new Vector();
			String portLoc;
			CSPhysicalData phyData;
			BaseResponse baseResp = response.getResponse();
			responseList = response.getList();

			// An empty response changes nothing, but the container is still told the reply
			// arrived.
			if (baseResp.size() > 0) {
				CommonResponseElement element = (CommonResponseElement) baseResp
						.getResponseElement(0);
				if (element.getStatus().getStatus() == OperationStatus.SUCCESS
						|| CZAAppController.SIMULATING == true) {
					// Takes the first listed physical object as the port for the interface index.
					phyData = (CSPhysicalData) responseList.get(0);

					// The test mode choices depend on the port type:
					// POTS ports also allow Bridge and Look In.
					CZSMtacTestConfigPanel.this.updateTestModeAttr(phyData
							.getHandle().getTypeAsString());

					if (phyData != null) {
						// Shows the port as a shelf/slot/port string built from the physical data.
						portLoc = CZSServiceUtils
								.getShelfSlotPortString(phyData);
						portField.setDisplayText(portLoc);
					}
				}
			}

			// Called on every reply, successful or not, so the container's pending-request state
			// is cleared.
			CZSMtacTestConfigPanel.super.getContainer().receivedPanelResponse();
		}

	}

	/**
	 * Starts as "", so the first notify with any real port type rebuilds the choices.
	 */
	private String portType = "";
}
