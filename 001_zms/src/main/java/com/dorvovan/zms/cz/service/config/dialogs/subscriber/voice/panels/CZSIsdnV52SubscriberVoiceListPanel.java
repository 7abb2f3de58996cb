/*
 * Lists subscriber voice connections that join an ISDN endpoint to a V5.2 endpoint. Each
 * connection gets three extra table columns, and a second association table shows the connections
 * related to the selected one. Adding a connection runs two asynchronous requests in turn: the
 * voice card map is fetched first, and only its listener starts the V5.2 endpoint map request.
 * When that map lists an interface group, the wizard dialog is built from both maps. A hashtable
 * keyed by ISDN line group id holds the D, B1 and B2 connections of each group; it feeds the
 * association table.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.V52EndPtMapHandle;
import com.dorvovan.zms.cs.CsData.CSIsdnV52VoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.table.CZFWBaseObjectTableModel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZIsdnV52VoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSIsdnV52VoiceCardMapRetriever;

import java.util.Hashtable;
import java.util.Vector;

public class CZSIsdnV52SubscriberVoiceListPanel extends CZSIsdnSubscriberVoiceListPanel {
	/**
	 * Index of the first of the three endpoint columns, taken from the column count when
	 * addEndPointColumns runs. For example, with 4 existing columns the ISDN endpoint goes in 4,
	 * the V5.2 endpoint in 5 and the ISDN type in 6. addEndPointColumns must run before
	 * updateEndPointColumns.
	 */
	private int firstEndpointColumnNumber;

	/**
	 * Set by makeVoiceCardMapRequest and read back by makeV52MapRequest and processV52EndPtMap, so
	 * those two only work after the retrieval has started.
	 */
	private CZSIsdnV52VoiceCardMapRetriever mapRetriever;

	public CZSIsdnV52SubscriberVoiceListPanel(int op, CZFWContext context,
			CZFWComponentContainer container) {
		super(op, context, container, "ISDN_To_V52");
	}

	/**
	 * Each cell is written only when its endpoint exists, so a missing endpoint leaves that cell's
	 * earlier value in place.
	 */
	protected void updateEndPointColumns(CSSubVoiceConnData vcData, int row) {
		CSSubVoiceIsdnEndPointData isdnEndPoint = (CSSubVoiceIsdnEndPointData)getFirstEndPointData(vcData);
		CSSubVoiceV52EndPointData v52EndPoint = (CSSubVoiceV52EndPointData)getSecondEndPointData(vcData);

		if (isdnEndPoint != null) {
			setValueAt(row, firstEndpointColumnNumber, CZSSubscriberVoiceListPanelUtils.getIsdnEndPointString(
					isdnEndPoint, getLgIdMap()));
			setValueAt(row, firstEndpointColumnNumber + 2, CZSSubscriberVoiceListPanelUtils.getIsdnTypeString(isdnEndPoint));
		}
		if (v52EndPoint != null) {
			setValueAt(row, firstEndpointColumnNumber + 1, CZSSubscriberVoiceListPanelUtils.getV52EndPointString(
					v52EndPoint));
		}
	}

	/**
	 * 
	 * @return string that corresponds to the ISDN to V5.2 connection type
	 */
	protected String getConnectionTypeString() {
		return getString("ISDN_To_V52");
	}

	protected int getConnectionType() {
		return 12;
	}

	protected void addEndPointColumns() {
		int colNumber = table.getColumnCount();
		firstEndpointColumnNumber = colNumber;

		table.addColumn(getString("Endpt2ShelfSlotPort"), colNumber++);
		table.addColumn(getString("IGEndpt"), colNumber++);
		table.addColumn(getString("ISDN_Type"), colNumber++);

	}

	/**
	 * Elements must be added in the same order as the columns from addEndPointColumns. Unlike
	 * updateEndPointColumns, null endpoints are passed straight to the utility methods.
	 */
	protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector child) {
		CSSubVoiceIsdnEndPointData isdnEndPoint = (CSSubVoiceIsdnEndPointData)getFirstEndPointData(data);
		CSSubVoiceV52EndPointData v52EndPoint = (CSSubVoiceV52EndPointData)getSecondEndPointData(data);

		child.addElement(CZSSubscriberVoiceListPanelUtils.getIsdnEndPointString(isdnEndPoint, getLgIdMap()));
		child.addElement(CZSSubscriberVoiceListPanelUtils.getV52EndPointString(v52EndPoint));
		child.addElement(CZSSubscriberVoiceListPanelUtils.getIsdnTypeString(isdnEndPoint));

	}

	protected String getFirstEndPointType() {
		return "SubVoiceIsdn_EndPoint";
	}

	protected String getSecondEndPointType() {
		return "SubVoiceV52_EndPoint";
	}

	/**
	 * Adding starts the request chain rather than opening a dialog directly.
	 */
	protected void addWasChosen() {
		makeVoiceCardMapRequest();
	}

	protected void makeVoiceCardMapRequest() {

		// The retriever is built for the first selected entity. Its listener only moves on to the
		// V5.2 request; the card map is later read back from the retriever.
		mapRetriever = new CZSIsdnV52VoiceCardMapRetriever((EntityHandle)getContext().getSelection(0).getHandle(),
				getContainer(), new CZFWNotifyListener() {
					public void notify(Object obj) {
						CSIsdnV52VoiceCardMapData cardMap = (CSIsdnV52VoiceCardMapData)obj;
						makeV52MapRequest();
					}
				});
		mapRetriever.retrieveVoiceCardMap();
	}

	protected void makeV52MapRequest() {
		// When no voice cards are available, the chain stops here and no wizard opens.
		if (mapRetriever.voiceCardsAvailable()) {
			// The map handle pairs the device of the first selection with the group of that
			// selection's own handle.
			V52EndPtMapHandle handle = new V52EndPtMapHandle((DeviceHandle)getContext().getSelection(0).getInstance(
					"Device").getHandle(), getContext().getSelection(0).getHandle().getGroup());

			CZSGetDelegate delegate = new CZSGetDelegate(handle);
			delegate.addNotificationListener(new CZFWNotifyListener() {
				public void notify(Object obj) {
					// A null result ends the chain without any message.
					if (obj == null) {
						return;
					}
					CSV52EndPtMapData map = (CSV52EndPtMapData)obj;
					processV52EndPtMap(map);
				}

			});
			delegate.setRequestContainer(getContainer());
			delegate.get();
		}
	}

	private void processV52EndPtMap(CSV52EndPtMapData map) {
		Vector ig = map.listV52Ig();
		// An empty interface group list shows an error, and no wizard is opened.
		if (ig.size() == 0) {
			CZFWOptionDialog.showSimpleError(CZSConfigService.instance().getFrame(), getString("No_V52_IG_Exists"));
		} else {
			invokeMALCV52VoiceWizard(mapRetriever.getVoiceCardMap(), map);
		}
	}

	private void invokeMALCV52VoiceWizard(CSIsdnV52VoiceCardMapData cardMap, CSV52EndPtMapData v52Map) {
		CZIsdnV52VoiceWizardDialog dlg;
		// The wizard is owned by the parent dialog when there is one, otherwise by the service's
		// main frame.
		if (getContainer().getParentDialog() != null) {
			dlg = new CZIsdnV52VoiceWizardDialog(getAddContext(), getContainer().getParentDialog(), cardMap, v52Map);
		} else {
			dlg = new CZIsdnV52VoiceWizardDialog(getAddContext(),
					CZSConfigService.instance().getFrame(), cardMap, v52Map);
		}
	}

	protected void refreshAssocTable() {
		// find the subscriber voice connection that is currently selected.
		CSSubVoiceConnData vcData = (CSSubVoiceConnData)getSelectedRowData();
		// With no selected row, the first row already in the association table supplies the
		// connection. If that table is empty, nothing changes.
		if (vcData == null) {
			// could be a deletion, so get current topmost row data
			CZFWBaseObjectTableModel model = (CZFWBaseObjectTableModel)assocTable.getModel();
			if (assocTable.getRowCount() <= 0) {
				return;
			} else {
				vcData = (CSSubVoiceConnData)model.getRowData(0);
			}
		}

		// delete all existing rows from the assoc view
		assocTable.removeAllRows();

		// If more than one row is selected in the main table, the association table is left empty
		// after clearing.
		if (table.getSelectedRowCount() > 1) {
			return;
		}

		CSSubVoiceConnData tmpVCData = null;
		Vector v = new Vector();
		CSSubVoiceIsdnEndPointData isdnEndPointData = ((CSSubVoiceIsdnEndPointData)getEndPointData(vcData,
				"SubVoiceIsdn_EndPoint"));
		// The selected connection goes first, so it becomes row 0. It is followed by the other
		// connections of its line group whose ISDN channel id differs. Connections without an ISDN
		// endpoint are shown alone.
		if (isdnEndPointData != null) {
			v.add(vcData);
			int selectedVoiceIsdnChannelId = isdnEndPointData.getIsdnChannelId().getCurrentValue();
			CSSubVoiceConnData[] isdnVoiceList = (CSSubVoiceConnData[])voiceMap.get(isdnEndPointData.getLineGroupId().getCurrentValueAsString());
			if (isdnVoiceList != null) {
				for (int i = 0; i < isdnVoiceList.length; i++) {
					tmpVCData = isdnVoiceList[i];
					if (tmpVCData != null) {
						CSSubVoiceIsdnEndPointData tmpIsdnEndPointData = ((CSSubVoiceIsdnEndPointData)getEndPointData(
								tmpVCData, "SubVoiceIsdn_EndPoint"));
						if (tmpIsdnEndPointData.getIsdnChannelId().getCurrentValue() != selectedVoiceIsdnChannelId) {
							v.add(tmpVCData);
						}
					}
				}
			}

		} else {
			v.add(vcData);
		}

		// add the data corresponding to the selected voice connection
		Vector rows = createTableRowVector(v);

		// obtain data children given the data and icon row data
		Vector children = getBaseContainer().createNewInstances(v);

		Vector row = null;
		int nCols = table.getColumnCount();

		// Each row is padded to nCols + 1 entries, and the matching child instance is then
		// inserted at index nCols, after the column values.
		for (int i = 0; i < rows.size(); i++) {
			row = (Vector)rows.elementAt(i);
			row.setSize(nCols + 1);
			row.add(nCols, children.get(i));
		}

		// Add rows to the table
		assocTable.addRows(rows);
		enableButtons();

		assocTable.setRowSelectionInterval(0, 0);
	}

	/**
	 * ISDN type 1 marks a D channel and 2 a B channel; a B channel with channel id 2 goes in the
	 * B1 slot, any other B channel in the B2 slot. Removal drops the whole line group entry, not
	 * just one slot.
	 */
	protected void updateChannelHashtables(CSSubVoiceConnData vcData, boolean insert) {
		CSSubVoiceIsdnEndPointData isdnEndPointData = ((CSSubVoiceIsdnEndPointData)getEndPointData(vcData,
				"SubVoiceIsdn_EndPoint"));
		if (isdnEndPointData != null) {
			boolean isBChannel = false;
			boolean isDChannel = false;
			boolean isB1 = false;
			isBChannel = isdnEndPointData.getIsdnType().getCurrentValue() == 2;
			isDChannel = isdnEndPointData.getIsdnType().getCurrentValue() == 1;
			isB1 = isdnEndPointData.getIsdnChannelId().getCurrentValue() == 2;
			String key = isdnEndPointData.getLineGroupId().getCurrentValueAsString();

			if (insert) {
				CSSubVoiceConnData[] tmpArr = (CSSubVoiceConnData[])voiceMap.get(key);
				if (tmpArr == null) {
					// The first connection seen for a line group creates its three-slot array.
					tmpArr = new CSSubVoiceConnData[3];
				}
				// A type other than 1 or 2 fills no slot, but the array is still stored.
				if (isDChannel) {
					tmpArr[D_INDEX] = vcData;
				} else if (isBChannel && isB1) {
					tmpArr[B1_INDEX] = vcData;
				} else if (isBChannel && !isB1) {
					tmpArr[B2_INDEX] = vcData;
				}
				voiceMap.put(key, tmpArr);

			} else {
				voiceMap.remove(key);
			}
		}
	}

	/**
	 * Removes each selected B channel whose line group also has a selected D channel. After a
	 * removal the index stays put, because the next item shifts into position i. Example:
	 * selections [D g5, B g5, B g6] become [D g5, B g6].
	 */
	protected CZFWContext filterDeleteContext(CZFWContext deleteContext) {
		int i = 0;
		while (i < deleteContext.getItemCount()) {
			CSSubVoiceConnData vcData = (CSSubVoiceConnData)deleteContext.getSelection(i).getData();
			CSSubVoiceIsdnEndPointData isdnEndPointData = ((CSSubVoiceIsdnEndPointData)getEndPointData(vcData,
					"SubVoiceIsdn_EndPoint"));
			boolean isBChannel = false;
			int endPointId = 0;
			if (isdnEndPointData != null) {
				isBChannel = isdnEndPointData.getIsdnType().getCurrentValue() == 2;
				endPointId = isdnEndPointData.getLineGroupId().getCurrentValue();
			}
			if (isBChannel) {
				if (checkForDChannel(deleteContext, endPointId)) {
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
	 * Linear scan that returns true at the first type-1 (D channel) endpoint whose line group id
	 * equals endPointId. Entries without an ISDN endpoint are skipped.
	 */
	protected boolean checkForDChannel(CZFWContext context, int endPointId) {
		for (int i = 0; i < context.getItemCount(); i++) {
			CSSubVoiceConnData vcData = (CSSubVoiceConnData)context.getSelection(i).getData();
			CSSubVoiceIsdnEndPointData isdnEndPointData = ((CSSubVoiceIsdnEndPointData)getEndPointData(vcData,
					"SubVoiceIsdn_EndPoint"));
			boolean isDChannel = false;
			int dEndPointId = 0;
			String dIgName = null;
			if (isdnEndPointData != null) {
				if (isdnEndPointData.getIsdnType().getCurrentValue() == 1) {
					dEndPointId = isdnEndPointData.getLineGroupId().getCurrentValue();
					if (dEndPointId == endPointId) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Maps a line group id string to a CSSubVoiceConnData[3] indexed by D_INDEX, B1_INDEX and
	 * B2_INDEX; slots may be null.
	 */
	private Hashtable voiceMap = new Hashtable();

	private final short D_INDEX = 0;

	private final short B1_INDEX = 1;

	private final short B2_INDEX = 2;

}
