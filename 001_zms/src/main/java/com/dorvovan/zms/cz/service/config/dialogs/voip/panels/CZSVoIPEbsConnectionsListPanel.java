/*
 * Lists voice connections that pair a VoIP endpoint (first) with an EBS endpoint (second), limited
 * to connection type 19 and hunt group 2. addEndPointColumns records where its columns begin and
 * adds three, or four when the device software version is known and not below 1.15.
 * addEndPointColumnValues and updateEndPointColumns then fill those columns in the same order, so
 * all three must apply the same version test. Adding fetches the voice card map asynchronously and
 * opens the EBS wizard from the retriever's callback. Modifying asks for confirmation when a
 * selected connection has admin status 1.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWSubVoiceConn;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.CZSSubscriberVoiceConnectionsListDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanelUtils;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.CZVoIPEbsVoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSVoiceCardMapRetriever;

import java.util.ArrayList;
import java.util.Vector;

/**
 * CZSVoIPEbsConnectionsListPanel.java
* This panel extends on VoICE to manage the mapping between EBS 
 * POTS Endpoints and VoIP endpoints. 
*/

public class CZSVoIPEbsConnectionsListPanel extends CZSSubscriberVoiceListPanel {

	protected static final String VOIP_ENDPT = "VoIPEndpt";
	protected static final String USER = "User";
	protected static final String AUTH_USER = "AuthUser";
	protected static final String DIRECTOR_NUMBER = "DirectoryNumber";
	
	/**
	 * Index of the first column added by addEndPointColumns. The update code writes at this index
	 * plus 0 to 3, so it must be set before any row is updated.
	 */
	private int firstEndpointColumnNumber;
	/**
	 * Replaced by each makeVoiceCardMapRequest and read back in processVoiceCardMap once the
	 * retriever notifies.
	 */
	private CZSVoiceCardMapRetriever mapRetriever;

	public CZSVoIPEbsConnectionsListPanel(int name, CZFWContext context, CZFWComponentContainer owner) {
		super(name, context, owner, "VOIP_TO_EBS");
	}
	
	public boolean areStatsApplicable() {
		return true;
	}
	
	/**
	 * Overwrites an existing row's endpoint cells at offsets +0 EBS, +1 directory number, +2 user
	 * and +3 auth user. For example, if the columns start at 5, the cells are 5, 6, 7 and 8. The
	 * EBS cell is written even when the VoIP data is absent.
	 */
	protected void updateEndPointColumns(CSSubVoiceConnData psvcData, int row) {
		CSSubVoiceVoipEndPointData voipData = (CSSubVoiceVoipEndPointData)getFirstEndPointData(psvcData);
		CSSubVoiceEbsEndPointData endPointData = (CSSubVoiceEbsEndPointData)getSecondEndPointData(psvcData);
		
		CZFWLog.level2Trace("CZSVoIPEbsConnectionsListPanel - updateEndPointColumns()");
		setValueAt(row, firstEndpointColumnNumber, CZSSubscriberVoiceListPanelUtils.getEbsEndPointString(endPointData, getLgIdMap()));
		// With no VoIP data, the directory, user and auth cells keep their previous values.
		if (voipData == null) return;
		setValueAt(row, firstEndpointColumnNumber + 1, voipData.getDirNumber().getCurrentValueAsString());
		setValueAt(row, firstEndpointColumnNumber + 2, voipData.getUserId().getCurrentValueAsString());
		
		CZFWBaseDevice cpeDevice = (CZFWBaseDevice)getContext().getSelection(0).getInstance("Device");
		String swVersion = CZFWVersion.getDeviceVersion(cpeDevice);
		// Same version test as addEndPointColumns. When the version is null or below 1.15 the auth
		// column was never added, so it is not written.
		if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion)) {
			if (voipData.getAuthUserId() != null) {
				setValueAt(row, firstEndpointColumnNumber + 3, voipData.getAuthUserId().getCurrentValueAsString());
			}
			else {
				setValueAt(row, firstEndpointColumnNumber + 3, "");
			}
		}
	}
	
	protected String getConnectionTypeString() {
		return getString("VOIP_TO_EBS");
	}
	
	protected int getConnectionType() {
		// Must match the type that dataIsOkToAdd accepts.
		return 19;
	}

	protected void addEndPointColumns() {
		// New columns are appended after those already in the table, so the first endpoint column
		// is the current count.
		int colNumber = table.getColumnCount();
		firstEndpointColumnNumber = colNumber;
		table.addColumn(getString("Endpt2ShelfSlotPort"), colNumber++);
		table.addColumn(getString("DirectoryNumber"), colNumber++);
		table.addColumn(getString("User"), colNumber++);
		CZFWBaseListPanelDialog parentDialog = (CZFWBaseListPanelDialog)getContainer();
		CZFWBaseDevice cpeDevice = (CZFWBaseDevice)parentDialog.getContext().getSelection(0).getInstance("Device");
		String swVersion = CZFWVersion.getDeviceVersion(cpeDevice);
		if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion)) {
			table.addColumn(getString("AuthUser"), colNumber++);
		}
	}

	/**
	 * Builds a new row's endpoint cells in column order. The EBS string is appended only when EBS
	 * data exists, and the VoIP cells only when VoIP data exists.
	 */
	protected void addEndPointColumnValues(CSSubVoiceConnData psvcData, Vector child) {
		CSSubVoiceVoipEndPointData voipData = (CSSubVoiceVoipEndPointData)getFirstEndPointData(psvcData);
		CSSubVoiceEbsEndPointData endPointData = (CSSubVoiceEbsEndPointData)getSecondEndPointData(psvcData);
		
		if (endPointData != null) {
			child.addElement(CZSSubscriberVoiceListPanelUtils.getEbsEndPointString(endPointData, getLgIdMap()));
		}
		if (voipData != null) {
			child.addElement(voipData.getDirNumber().getCurrentValueAsString());
			child.addElement(voipData.getUserId().getCurrentValueAsString());
			CZSSubscriberVoiceConnectionsListDialog parentDialog = (CZSSubscriberVoiceConnectionsListDialog)getContainer();
			CZFWBaseDevice cpeDevice = (CZFWBaseDevice)parentDialog.getContext().getSelection(0).getInstance("Device");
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

	protected String getSecondEndPointType() {
		return "SubVoiceEbs_EndPoint";
	}

	/**
	 * Modify proceeds only when no selected connection has admin status 1, or when the user
	 * answers yes.
	 */
	protected void modifyWasChosen() {
		if (isSelectedObjectEnabled()) {
			super.modifyWasChosen();
		}
	}
	
	/**
	 * Endpoints are fetched for the changed connection first, ahead of the base row update.
	 */
	protected void modifyRow(int row, BaseData data) {
		getEndPoints((CSSubVoiceConnData)data);
		super.modifyRow(row, data);
	}
	
	/**
	 * Adding does not open a dialog directly; the wizard waits for the voice card map.
	 */
	protected void addWasChosen() {
		makeVoiceCardMapRequest();
	}
	
	protected void makeVoiceCardMapRequest() { 
		// The callback reads the field rather than this local instance, so a newer request
		// replaces the retriever that processVoiceCardMap will see.
		mapRetriever = new CZSVoiceCardMapRetriever((EntityHandle)getContext().getSelection(0).getHandle(), getContainer(), 
				new CZFWNotifyListener() {
					public void notify(Object arg) {
						processVoiceCardMap();
				     }
				  }
	    );
		mapRetriever.retrieveVoiceCardMap();
	}
	
	/**
	 * Processing of Voice Card Map begins here
	 *
	 */
	private void processVoiceCardMap(){
		// Check for SW version match 1.14.2 and above
		CZFWBaseDevice cpeDevice = (CZFWBaseDevice)getContext().getSelection(0).getInstance("Device");
		String swVersion = CZFWVersion.getDeviceVersion(cpeDevice);
		// The wizard opens only if the version is known, not below 1.14.2, and the retriever
		// reports p-Phone voice cards. Otherwise adding silently does nothing.
		if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_14_2(swVersion)) {
			if ( mapRetriever.pPhoneVoiceCardsAvailable()) { // If p-Phone HW available 
				invokeMALCEbsVoiceWizard(mapRetriever.getVoiceCardMap());
			}
		}
	}
	
	/**
	 * Invokes the voice wizard for configuring EBS Voice in POTS capable
	 * environment
	 * @param cardMapData
	 */
	private void invokeMALCEbsVoiceWizard(CSVoiceCardMapData cardMapData) {
		CZVoIPEbsVoiceWizardDialog dialog;
		// The wizard's parent is the container's parent dialog, falling back to the service's main
		// frame.
		if (getContainer().getParentDialog() != null){
             dialog = new CZVoIPEbsVoiceWizardDialog(getAddContext(), getContainer().getParentDialog(), cardMapData);
        } else {
        	dialog = new CZVoIPEbsVoiceWizardDialog(getAddContext(), CZSConfigService.instance().getFrame(),cardMapData);
        }
        dialog.setDialogUpdateListener(this);
	}

	/**
	 * Returns true when no selected connection has admin status 1. At the first connection that
	 * does, it returns the yes/no answer without checking the rest.
	 */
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
		super.addFilterQueryElements(filter);
		// The base query is narrowed to hunt group 2. dataIsOkToAdd repeats this check on the
		// client and also requires type 19.
		filter.setQueryElement("huntGroup", "2");
	}
	
	/**
	 * Accepts only connection type 19 with hunt group 2. For example, type 19 with hunt group 1 is
	 * rejected.
	 */
	protected boolean dataIsOkToAdd(BaseData data) {
		boolean valid = false;
		CSSubVoiceConnData voiceData = (CSSubVoiceConnData)data;
		if (voiceData.getConnectionType().getCurrentValue() == 19 &&
				voiceData.getHuntGroup().getCurrentValue() == 2) {
			valid = true;
		}
		return valid;
	}
}
