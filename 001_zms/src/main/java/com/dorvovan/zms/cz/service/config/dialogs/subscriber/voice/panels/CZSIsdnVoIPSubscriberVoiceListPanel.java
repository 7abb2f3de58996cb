/*
 * Lists ISDN-to-VoIP subscriber voice connections and adds the endpoint columns: ISDN
 * shelf/slot/port, directory number and user. An auth-user column is added only when the device
 * software version is known and not below 1.15. Adding a connection first fetches the ISDN/VoIP
 * voice card map asynchronously and opens the wizard from the callback. Deletion is refused while
 * any selected connection is admin-up or is an ISDN B channel. voiceMap groups the D, B1 and B2
 * connections of each line group and feeds the associated-connections table.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSIsdnVoIPVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.table.CZFWBaseObjectTableModel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.CZVoIPIsdnVoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSIsdnVoIPVoiceCardMapRetriever;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class CZSIsdnVoIPSubscriberVoiceListPanel extends CZSIsdnSubscriberVoiceListPanel {
	
	/**
	 * Set by addEndPointColumns to the index of the first endpoint column; the row-filling methods
	 * write at fixed offsets from it, so the columns must be added before any row is updated.
	 */
	private int firstEndpointColumnNumber;
	
	//table names
	protected static final String VOIP_ENDPT 	= "VoIPEndpt";
	protected static final String USER 		= "User";
	protected static final String AUTH_USER 	= "AuthUser";
	protected static final String DIRECTOR_NUMBER  = "DirectoryNumber";
	
	private CZSIsdnVoIPVoiceCardMapRetriever mapRetriever; 
	
	public CZSIsdnVoIPSubscriberVoiceListPanel(int op, CZFWContext context,
			CZFWComponentContainer container) {
		super(op, context, container, "ISDN_To_VOIP");
	}
	
	/**
	 * Rewrites the endpoint cells of an existing row at offsets +0 to +3, in the same order the
	 * columns were added; the casts assume the first endpoint is ISDN and the second VoIP.
	 */
	protected void updateEndPointColumns(CSSubVoiceConnData data, int row) {
		CSSubVoiceIsdnEndPointData isdnEndPoint = (CSSubVoiceIsdnEndPointData) getFirstEndPointData(data);
		CSSubVoiceVoipEndPointData voipEndPoint = (CSSubVoiceVoipEndPointData) getSecondEndPointData(data);
		setValueAt(row, firstEndpointColumnNumber, 	CZSSubscriberVoiceListPanelUtils.getIsdnEndPointString(isdnEndPoint, getLgIdMap()));
		setValueAt(row, firstEndpointColumnNumber+1, voipEndPoint.getDirNumber().getCurrentValueAsString());
		setValueAt(row, firstEndpointColumnNumber+2, voipEndPoint.getUserId().getCurrentValueAsString());
		CZFWBaseDevice device = (CZFWBaseDevice)getContext().getSelection(0).getInstance("Device");
		String swVersion = CZFWVersion.getDeviceVersion(device);
		// Same version test as addEndPointColumns, so offset +3 is written only when the auth-user
		// column exists; a missing auth user id is shown as an empty cell.
		if ((swVersion != null) && (!CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion))) {
	    	if (voipEndPoint.getAuthUserId() != null) {
	    		setValueAt(row, firstEndpointColumnNumber+3, voipEndPoint.getAuthUserId().getCurrentValueAsString());
	    	}
	    	else {
	    		setValueAt(row, firstEndpointColumnNumber+3, "");
	    	}
		}
	}
	
	/**
	 * Supplies one extra (bundle path, "properties.voIP") pair for the base panel to load along
	 * with its own resource bundles.
	 */
	protected ArrayList getAdditionalResBundles() {
		ArrayList list = new ArrayList(1);
		list.add(new CZFWPair(getResBundlePath(), "properties.voIP"));
		return list;
	}
		
	protected String getConnectionTypeString() {
		return getString("ISDN_To_VOIP");
	}
	
	protected int getConnectionType() {
		return 20;
	}
	
	/**
	 * Appends three endpoint columns, or four when the version test passes, after the generic
	 * ones; e.g. with 5 generic columns they take indexes 5, 6, 7 and, on 1.15+ devices, 8.
	 */
	protected void addEndPointColumns() {
		int colNumber = table.getColumnCount();
		
		//set the column number to whatever is the first non-generic column is
		firstEndpointColumnNumber = colNumber;
		
		table.addColumn(getString("Endpt2ShelfSlotPort"), colNumber++);
		table.addColumn(getString(DIRECTOR_NUMBER), colNumber++);
		table.addColumn(getString(USER), colNumber++);
		CZFWBaseListPanelDialog parentDialog = (CZFWBaseListPanelDialog) getContainer();
		CZFWBaseDevice device = (CZFWBaseDevice) parentDialog.getContext().getSelection(0)
				.getInstance("Device");
		String swVersion = CZFWVersion.getDeviceVersion(device);
		if ((swVersion != null) && (!CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion))) {
			table.addColumn(getString(AUTH_USER), colNumber++);	
		}
		
	}
	
	/**
	 * Builds a new row's endpoint values in column order; the ISDN string is appended only if an
	 * ISDN endpoint exists, and the three VoIP values only if a VoIP endpoint exists.
	 */
	protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector child) {
		CSSubVoiceIsdnEndPointData isdnEndPoint = (CSSubVoiceIsdnEndPointData) getFirstEndPointData(data);		
		CSSubVoiceVoipEndPointData voipEndPoint = (CSSubVoiceVoipEndPointData) getSecondEndPointData(data);
		
		if (isdnEndPoint != null) {			
			child.addElement(CZSSubscriberVoiceListPanelUtils.getIsdnEndPointString(isdnEndPoint, getLgIdMap()));
		}
	    if (voipEndPoint != null) {	    	
	    	child.addElement(voipEndPoint.getDirNumber().getCurrentValueAsString());
	    	child.addElement(voipEndPoint.getUserId().getCurrentValueAsString());
			CZFWBaseDevice device = (CZFWBaseDevice)getContext().getSelection(0).getInstance("Device");
			String swVersion = CZFWVersion.getDeviceVersion(device);
			if ((swVersion != null) && (!CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion))) {
		    	if (voipEndPoint.getAuthUserId() != null) {
		    		child.addElement(voipEndPoint.getAuthUserId().getCurrentValueAsString());
		    	}
		    	else {
		    		child.addElement("");
		    	}
			}		
	    }
	}
	
	protected String getFirstEndPointType() {
		return "SubVoiceIsdn_EndPoint";
	}
	
	protected String getSecondEndPointType() {
		return "SubVoiceVoip_EndPoint";
	}
	
	/**
	 * Opens no dialog here; the wizard appears only after the card map request completes.
	 */
	protected void addWasChosen() {
		makeVoiceCardMapRequest();
	}
	
	/**
	 * Runs two passes over the selection: any row with admin status 1 aborts with an error, and
	 * any ISDN row whose type is not 1 (type 1 is the D channel in updateChannelHashtables) aborts
	 * with an info message; only if both pass does the base delete run.
	 */
	protected void deleteWasChosen() {
		CZFWContext context = getSelectedRowContext();
		/*Check if Admin State is up*/
		for (int i = 0; i < context.getItemCount(); i++) {
			CSSubVoiceConnData vcData = (CSSubVoiceConnData)context.getSelection(i).getData();
			int adminStatus = vcData.getAdminStatus().getCurrentValue();
			if (adminStatus == 1) {
				String mesg = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", "CannotDeleteVCIfAdminUp");
				CZFWOptionDialog.showSimpleError(getContainer().getParentComponent(), mesg);
				return;
			}
		}
		/*Check for B1 and B2 channel selection*/
		boolean isB1OrB2Selected = false;
		for (int i = 0; i < context.getItemCount(); i++) {
			CSSubVoiceConnData vcData = (CSSubVoiceConnData)context.getSelection(i).getData();			
			CSSubVoiceIsdnEndPointData isdnEndPointData = 
				(CSSubVoiceIsdnEndPointData) getEndPointData(vcData, "SubVoiceIsdn_EndPoint");
			if (isdnEndPointData != null) {
				if (isdnEndPointData.getIsdnType().getCurrentValue() != 1) {
					isB1OrB2Selected = true;
					break;
				}
			}
		}
		if (isB1OrB2Selected) {
			String mesg = "B1/B2 channel voice connections can only be deleted as part of D channel corresponding voice connection deletion.";
			CZFWOptionDialog.showInfo(null, mesg, false);
		}
		else {
			super.deleteWasChosen();
		}		
	}
	/**
	 * The retriever is keyed on the first selected entity's handle and kept in mapRetriever,
	 * because the callback's processIsdnCardMap reads availability and the map back from it.
	 */
	protected void makeVoiceCardMapRequest() {
		mapRetriever = new CZSIsdnVoIPVoiceCardMapRetriever((EntityHandle)getContext().getSelection(0).getHandle(),
				getContainer(), new CZFWNotifyListener() {
			
			public void notify(Object obj) {
				CSIsdnVoIPVoiceCardMapData cardMap = (CSIsdnVoIPVoiceCardMapData) obj;
				CZSIsdnVoIPSubscriberVoiceListPanel.this.processIsdnCardMap();
				
			}
		});
		mapRetriever.retrieveVoiceCardMap();	
	}
	
	protected void processIsdnCardMap() {
		// With no voice cards available the add request simply ends without a dialog.
		if (mapRetriever.voiceCardsAvailable()) {
			invokeMALCIsdnVoiceWizard(mapRetriever.getVoiceCardMap());
		}
	}

	/**
	 * Parents the wizard on the enclosing dialog when there is one, otherwise on the service
	 * frame, and registers this panel as the wizard's update listener.
	 */
	private void invokeMALCIsdnVoiceWizard(CSIsdnVoIPVoiceCardMapData map) {
		CZVoIPIsdnVoiceWizardDialog dlg;
		if (getContainer().getParentDialog() != null) {
			dlg = new CZVoIPIsdnVoiceWizardDialog(getAddContext(), getContainer()
					.getParentDialog(), map);
		} else {
			dlg = new CZVoIPIsdnVoiceWizardDialog(getAddContext(), CZSConfigService
					.instance().getFrame(), map);
		}
		dlg.setDialogUpdateListener(this);
	}

	/**
	 * Uses the selected row's connection or, with no selection, the first row already in
	 * assocTable, and returns if that table is empty. After clearing, it lists nothing for a
	 * multi-row selection. For an ISDN connection it lists the connection plus the other channels
	 * stored for its line group; e.g. selecting the D channel of group 7 also lists the B1 and B2
	 * held under key "7".
	 */
	protected void refreshAssocTable() {
		CSSubVoiceConnData vcData = (CSSubVoiceConnData) getSelectedRowData();
		if (vcData == null) {
			CZFWBaseObjectTableModel model = (CZFWBaseObjectTableModel) assocTable.getModel();
			if (assocTable.getRowCount() <= 0) {
				return;
			}
			vcData = (CSSubVoiceConnData) model.getRowData(0);
		}

		assocTable.removeAllRows();
		/* check one item is selected only */
		if (table.getSelectedRowCount() > 1)
			return;

		Vector v = new Vector();
		CSSubVoiceIsdnEndPointData isdnEndPointData = 
			(CSSubVoiceIsdnEndPointData) getEndPointData(vcData, "SubVoiceIsdn_EndPoint");
		if (isdnEndPointData != null) {
			v.add(vcData);
			int selectedVoiceIsdnChannelId = isdnEndPointData.getIsdnChannelId().getCurrentValue();
			CSSubVoiceConnData[] isdnVoiceList = 
				(CSSubVoiceConnData[]) voiceMap.get((isdnEndPointData.getLineGroupId().getCurrentValueAsString()));
			if (isdnVoiceList != null) {
				for (int i = 0; i < isdnVoiceList.length; i++) {
					CSSubVoiceConnData tmpVCData = isdnVoiceList[i];
					if (tmpVCData != null) {
						CSSubVoiceIsdnEndPointData tmpIsdnEndPointData = 
							(CSSubVoiceIsdnEndPointData) getEndPointData(tmpVCData, "SubVoiceIsdn_EndPoint");
						// Comparing channel ids skips the selected connection, which was already
						// added first.
						if (tmpIsdnEndPointData.getIsdnChannelId().getCurrentValue() != selectedVoiceIsdnChannelId) {
							v.add(tmpVCData);
						}
					}
				}
			}
		}
		else {
			v.add(vcData);
		}

		Vector rows = createTableRowVector(v);
		Vector children = getBaseContainer().createNewInstances(v);
		Vector row = null;
		int nCols = table.getColumnCount();

		// Each row is padded to nCols + 1 and the instance created for that connection is inserted
		// at index nCols, right after the visible columns.
		for (int i = 0; i < rows.size(); i++) {
			row = (Vector) rows.elementAt(i);
			row.setSize(nCols + 1);
			row.add(nCols, children.get(i));
		}

		assocTable.addRows(rows);
		enableButtons();
		// Row 0 is always the chosen connection, because it was added to v before its sibling
		// channels.
		assocTable.setRowSelectionInterval(0, 0);
	}
	
	/**
	 * Keeps voiceMap in step with the list, keyed by the line group id string. On insert, type 1
	 * fills the D slot, type 2 with channel id 2 fills B1, and any other type 2 fills B2; other
	 * types store the array unchanged. On removal the whole line group entry is dropped, whichever
	 * channel was removed.
	 */
	protected void updateChannelHashtables(CSSubVoiceConnData vcData, boolean insert) {
		CSSubVoiceIsdnEndPointData isdnEndPointData = 
			(CSSubVoiceIsdnEndPointData) getEndPointData(vcData, "SubVoiceIsdn_EndPoint");
		if (isdnEndPointData != null) {
			boolean isBChannel = false;
			boolean isDChannel = false;
			boolean isB1 = false;
			isBChannel = isdnEndPointData.getIsdnType().getCurrentValue() == 2;
			isDChannel = isdnEndPointData.getIsdnType().getCurrentValue() == 1;
			isB1 = isdnEndPointData.getIsdnChannelId().getCurrentValue() == 2;
			String key = (isdnEndPointData.getLineGroupId()).getCurrentValueAsString();
			if (insert) {
				CSSubVoiceConnData[] tmpArr = (CSSubVoiceConnData[]) voiceMap.get(key);
				if(tmpArr == null) {
					tmpArr = new CSSubVoiceConnData[3];
				}
				if (isDChannel) {
					tmpArr[D_INDEX] = vcData;
				}
				else if (isBChannel && isB1) {
					tmpArr[B1_INDEX] = vcData;
				}
				else if (isBChannel && !isB1) {
					tmpArr[B2_INDEX] = vcData;
				}
				voiceMap.put(key, tmpArr);
			}
			else {
				voiceMap.remove(key);
			}
		}
	}
	
	/**
	 * Removes from the delete context every B channel whose line group's D channel is also being
	 * deleted; e.g. D and B1 of group 3 leave only D. The index advances only when nothing was
	 * removed, because a removal shifts the next item into position i.
	 */
	protected CZFWContext filterDeleteContext(CZFWContext deleteContext) {
		int i = 0;
		while (i < deleteContext.getItemCount()) {
			CSSubVoiceConnData vcData = (CSSubVoiceConnData) deleteContext.getSelection(i).getData();
			CSSubVoiceIsdnEndPointData isdnEndPointData = 
				(CSSubVoiceIsdnEndPointData) getEndPointData(vcData, "SubVoiceIsdn_EndPoint");
	
			boolean isBChannel = false;
			int endPointId = 0;
			
			if (isdnEndPointData != null) {
				isBChannel = isdnEndPointData.getIsdnType().getCurrentValue() == 2;
				endPointId = isdnEndPointData.getLineGroupId().getCurrentValue();
			}
			if (isBChannel) {
				//find the corresponding d channel
				if(checkForDChannel(deleteContext, endPointId)) {
					deleteContext.removeSelection(deleteContext.getSelection(i));
				} else {
					i++;	
				}
			} else {
				i++;	
			}	
		}
		return deleteContext;
	}
	
	/**
	 * Scans the whole context for a type-1 (D channel) connection whose line group id equals
	 * endPointId; connections without an ISDN endpoint are ignored.
	 */
	protected boolean checkForDChannel(CZFWContext context, int endPointId) {
		for(int i = 0; i < context.getItemCount(); i++) {
			CSSubVoiceConnData vcData = (CSSubVoiceConnData) context.getSelection(i).getData();
			CSSubVoiceIsdnEndPointData isdnEndPointData = 
				(CSSubVoiceIsdnEndPointData) getEndPointData(vcData, "SubVoiceIsdn_EndPoint");
			int dEndPointId = 0;
			if (isdnEndPointData != null) {
				if (isdnEndPointData.getIsdnType().getCurrentValue() == 1) {
					//check for d and b on same endpoint id. 
					dEndPointId = isdnEndPointData.getLineGroupId().getCurrentValue();			
					if(dEndPointId == endPointId) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	//line group id -> D, B1 and B2 channel voice connections
	private Hashtable voiceMap = new Hashtable();
	
	private final short D_INDEX = 0;
	private final short B1_INDEX = 1;
	private final short B2_INDEX = 2;
}
