/*
 * Lists VoIP hunt group connections, showing only the VoIP endpoint. Its columns are directory
 * number and user, plus auth user when the device version is known and not below 1.15. The
 * connection type comes from the device when TypeUtils.isZEdge6200 accepts its data, and is 14
 * otherwise. That type is computed in the constructor and again on each getConnectionType call,
 * which also stores it in connType for the wizard. Adding opens the hunt group wizard at once, and
 * only rows with hunt group 1 are accepted.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWCPEDevice;
import com.dorvovan.zms.cz.framework.model.CZFWSubVoiceConn;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.CZVoIPHuntGroupVoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSVoiceCardMapRetriever;

import java.util.ArrayList;
import java.util.Vector;

/**
 * CZSVoIPHuntGroupListPanel.java
 * This panel extends on VoICE to manage the mapping between POTS 
 * Endpoints and VoIP endpoints for a hunt group to reach multiple
 * devices at one phone number. 
*/

public class CZSVoIPHuntGroupListPanel extends CZSSubscriberVoiceListPanel {

	protected static final String VOIP_ENDPT = "VoIPEndpt";
	protected static final String DIRECTOR_NUMBER = "DirectoryNumber";
	protected static final String USER = "User";
	protected static final String AUTH_USER = "AuthUser";

	/**
	 * Offsets from here: +0 directory number, +1 user, +2 auth user.
	 */
	private int firstEndpointColumnNumber;
	private CZSVoiceCardMapRetriever mapRetriever;
	/**
	 * Set in the constructor and overwritten by every getConnectionType call. The wizard receives
	 * whichever value was stored last.
	 */
	private int connType;

	public CZSVoIPHuntGroupListPanel(int name, CZFWContext context, CZFWComponentContainer owner) {
		super(name, context, owner, "VOIP_TO_POTS");
		// The device is taken from the context's first item, while the column code uses
		// getSelection(0).
		CZFWBaseDevice device = (CZFWBaseDevice)context.getFirst().getInstance("Device");
				
		if (TypeUtils.isZEdge6200(device.getData())){
		    // The cast relies on any device that isZEdge6200 accepts being a CZFWCPEDevice.
		    connType =  ((CZFWCPEDevice)device).getVoiceConnectionType();
		    
		}else{
		    connType = 14;
		}
	}

	public boolean areStatsApplicable() {
		return false;
	}

	protected void updateEndPointColumns(CSSubVoiceConnData psvcData, int row) {
		CSSubVoiceVoipEndPointData voipData = (CSSubVoiceVoipEndPointData)getFirstEndPointData(psvcData);
		// The trace dereferences voipData, so a missing VoIP endpoint leaves the row as it is.
		if (voipData == null) return;
		CZFWLog.level2Trace("CZSVoIPHuntGroupListPanel - updateEndPointColumns(), directory number "+ voipData.getDirNumber().getCurrentValueAsString());
		// Cells are written at the first column number, plus 1 for user.
		setValueAt(row, firstEndpointColumnNumber, voipData.getDirNumber().getCurrentValueAsString());
		setValueAt(row, firstEndpointColumnNumber + 1, voipData.getUserId().getCurrentValueAsString());

		CZFWBaseDevice cpeDevice = (CZFWBaseDevice)getContext().getSelection(0).getInstance("Device");
		String swVersion = CZFWVersion.getDeviceVersion(cpeDevice);
		// Same version test as addEndPointColumns, so the +2 auth cell exists only when it is
		// written.
		if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion)) {
			if (voipData.getAuthUserId() != null) {
				setValueAt(row, firstEndpointColumnNumber + 2, voipData.getAuthUserId().getCurrentValueAsString());
			}
			else {
				setValueAt(row, firstEndpointColumnNumber + 2, "");
			}
		}

	}

	protected void modifyRow(int row, BaseData data){
		// Endpoints are fetched for the changed connection before the base row update.
		getEndPoints((CSSubVoiceConnData)data);
		super.modifyRow(row, data);
	}

	protected String getConnectionTypeString() {
		return getString("VOIP_TO_POTS");
	}

	protected int getConnectionType() {
		
	    // The device is re-read on every call and connType is updated as a side effect. For
	    // example, a device that isZEdge6200 rejects yields 14, and the filter query gets "14".
	    CZFWBaseDevice device = (CZFWBaseDevice)getContext().getFirst().getInstance("Device");
	    
	    if (TypeUtils.isZEdge6200(device.getData())){
	          connType =  ((CZFWCPEDevice)device).getVoiceConnectionType();
	           }else{
	           connType = 14;
                }
		return connType;
		
	}

	protected void addEndPointColumns() {
		// Adds two or three columns, with no EBS column, appended after the existing ones.
		int colNumber = table.getColumnCount();
		firstEndpointColumnNumber = colNumber;
		table.addColumn(getString("DirectoryNumber"), colNumber++);
		table.addColumn(getString("User"), colNumber++);
		CZFWBaseListPanelDialog parentDialog = (CZFWBaseListPanelDialog)getContainer();
		CZFWBaseDevice cpeDevice = (CZFWBaseDevice)parentDialog.getContext().getSelection(0).getInstance("Device");
		String swVersion = CZFWVersion.getDeviceVersion(cpeDevice);
		if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion)) {
			table.addColumn(getString("AuthUser"), colNumber++);
		}

	}

	protected void addEndPointColumnValues(CSSubVoiceConnData psvcData, Vector child) {
		CSSubVoiceVoipEndPointData voipData = (CSSubVoiceVoipEndPointData)getFirstEndPointData(psvcData);
		// Nothing is appended when the connection has no VoIP endpoint.
		if (voipData != null) {
			child.addElement(voipData.getDirNumber().getCurrentValueAsString());
			child.addElement(voipData.getUserId().getCurrentValueAsString());
			CZFWBaseDevice cpeDevice = (CZFWBaseDevice)getContext().getSelection(0).getInstance("Device");
			String swVersion = CZFWVersion.getDeviceVersion(cpeDevice);
			if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion)) {
				if (voipData.getAuthUserId() != null) {
					child.addElement(voipData.getAuthUserId().getCurrentValueAsString());
				}
				else {
					child.addElement("");
				}
			}
		}
	}

	protected ArrayList getAdditionalResBundles() {
		ArrayList list = new ArrayList(1);
		list.add(new CZFWPair(getResBundlePath(), "properties.voIP"));
		return list;
	}

	protected String getFirstEndPointType() {
		return "SubVoiceVoip_EndPoint";
	}

	/**
	 * Hunt group rows use only the first endpoint; no second type is named.
	 */
	protected String getSecondEndPointType() {
		return "";
	}

	protected void addWasChosen() {
		// Unlike the EBS panel, no card map is requested; the wizard gets the current connType
		// directly.
		invokeHuntGroupVoiceWizard();
	}
	/**
	 * Invokes the voice wizard for configuring POTS Voice in POTS capable
	 * environment
	 */
	private void invokeHuntGroupVoiceWizard() {
		CZVoIPHuntGroupVoiceWizardDialog dialog;
		if (getContainer().getParentDialog() != null){
            dialog = new CZVoIPHuntGroupVoiceWizardDialog(getAddContext(), getContainer().getParentDialog(),connType);
       } else {
           dialog = new CZVoIPHuntGroupVoiceWizardDialog(getAddContext(),
					CZSConfigService.instance().getFrame(),connType);
       }
        dialog.setDialogUpdateListener(this);
	}

	private boolean isSelectedObjectEnabled() {
		CZFWContext context = getSelectedRowContext();
		CZFWSubVoiceConn voiceConn = null;

		for (int count = 0; count < context.getItemCount(); count++) {
			voiceConn = (CZFWSubVoiceConn)context.getSelection(count);
			CSSubVoiceConnData attrData = (CSSubVoiceConnData)voiceConn.getData();

			if (attrData.getAdminStatus().getCurrentValue() == 1) {
				return CZFWOptionDialog.showYesNo(getContainer().getParentDialog(), 
						getString("Modify_On_Enabled_VoiceConn"));
			}
		}
		return true;
	}
	
	protected void addFilterQueryElements(BaseFilter filter) {
		// The query is restricted by connection type as a string, for example "14", and by hunt
		// group 1.
		super.addFilterQueryElements(filter);
		filter.setQueryElement("connectionType", ""+getConnectionType());
		filter.setQueryElement("huntGroup", "1");
	}
	
	protected boolean dataIsOkToAdd(BaseData data) {
		boolean valid = false;
		CSSubVoiceConnData voiceData = (CSSubVoiceConnData)data;
		// Only the hunt group is checked here; the connection type is limited solely through the
		// query filter.
		if (voiceData.getHuntGroup().getCurrentValue() == 1) {
			valid = true;
		}
		return valid;
	}
}
