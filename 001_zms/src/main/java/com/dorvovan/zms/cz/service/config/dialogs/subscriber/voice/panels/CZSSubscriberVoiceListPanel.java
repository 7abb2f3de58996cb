package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.framework.utils.CZFWPositionalList;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.components.subscriber.CZFWSubVoiceAdminStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;
import com.dorvovan.zms.cz.service.perf.dialogs.voice.CZSPerfVoiceEndPointDialog;

import java.awt.Dimension;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public abstract class CZSSubscriberVoiceListPanel extends CZListConfigStatsPanel
{
	/**
	 * Constructor.
	 * 
	 * @param  operation    The operation being performed.
	 * @param  context      The context for this panel.
	 * @param  container    The component container for thie panel.
	 * @param  panelNameKey The key to retrieve the name for this panel.
	 */
	public CZSSubscriberVoiceListPanel(
		final int operation, final CZFWContext context, 
		final CZFWComponentContainer container, final String panelNameKey)
	{
		super(
			panelNameKey, "com.dorvovan.zms.cz.service.config.", "properties.subscriber",
			operation, "SubVoiceConn", context, container, true, true, true);

		// Set before retrieveLgIdMap registers its listener, so a map that arrives before the list
		// is only stored and applied later.
		listReceived = false;
		retrieveLgIdMap();
	}

	/**
	 * Dialog updated
	 *
	 * @param obj               Data object
	 * @param requestType       Request type
	 */
	public void dialogUpdated(BaseData obj, byte requestType)
	{
		// Only update notifications of request type 91 reach the base class; every other type is
		// ignored here.
		if (requestType == ZMSRequestTypes.MODIFY)
		{
			super.dialogUpdated(obj, requestType);
		}
	}

	// addConfigChange
	/**
	 * Add a new subscriber voice connection to the JTable.
	 *
	 * @param parent - parent data object
	 * @param data - subscriber voice connection data object to add
	 */
	public void addConfigChange(CZFWContainer parent, CSEntityData data)
	{
		CSSubVoiceConnData connData = (CSSubVoiceConnData)data;
		//Must make sure that the floating panel always show the same list on screen with the same filter
		if (connData.getConnectionType().getCurrentValue() == getConnectionType())
		{
			super.addConfigChange(parent, data);
			//Make a call to GetEndPoints
			getEndPoints((CSSubVoiceConnData)data);
		}

	}

	/**
	 * updateShelfSlotPort
	 * Sets the hash map of LGID table values
	 * and updates the view if the list has been loaded
	 * @param lgIdMap Hashtable
	 */
	public void updateShelfSlotPort(Hashtable lgIdMap)
	{
		lgidMap = lgIdMap;
		// Before the list has been received there are no rows to update; the stored map is used
		// when the end point columns are filled later.
		if (listReceived == true)
		{
			updateLgIdColumns();
		}
	}

	/**
	 * updateLgIdColumns
	 */
	private void updateLgIdColumns()
	{
		for (int i = 0; i < table.getRowCount(); i++)
		{
			// Get the vc data
			CSSubVoiceConnData data =
				(CSSubVoiceConnData)getRowData(i);
			updateEndPointColumns(data, i);
		}
	}

	/**
	 * Given the data, rebuild the row at row by setting the
	 * column values within row at row
	 * @param row 	the row to modify
	 * @param data 	the CSSubVoiceCOnnData contains the row info
	 */
	protected void modifyRow(int row, BaseData data)
	{
		CSSubVoiceConnData voiceData = (CSSubVoiceConnData)data;
		setValueAt(row, 0, voiceData.getName().getCurrentValue());
		setValueAt(row, 1, voiceData.getConnectionDesc().getCurrentValueAsString());
		setValueAt(
			row,
			2,
			CZFWSubVoiceAdminStatus.getItems().get(
				voiceData.getAdminStatus().getCurrentVal()));
	}

	/**
	 * Called when the list of voice connections is received.
	 *
	 * @param list
	 */
	protected void listReceived(List list)
	{
		// Keep the width of the first column across the refresh.
		int w0 = table.getColumnModel().getColumn(0).getWidth();
		super.listReceived(list);	
		table.getColumnModel().getColumn(0).setWidth(w0);		
	}

	/**
	 * setCompositeData
	 *
	 * @param compositeData
	 * @param requestType
	 */
	public void setCompositeData(CZFWPositionalList compositeData, byte requestType)
	{
		// Assumes the composite data belongs to the last table row; with an empty table the row
		// index is -1.
		int row = table.getRowCount() - 1;
		updateEndPointColumns((CSSubVoiceConnData)getRowData(row), row);
	}

	/**
	 * Converts the voice connection data into table rows.
	 *
	 * @param  dataList The list of data objects to convert to display data
	 *                  (of type VoiceConnections).
	 *
	 * @return The converted list of data to be displayed
	 *         in the panel.
	 */
	protected Vector createTableRowVector(Vector dataList)
	{
		// Marks the list as loaded so that later map updates repaint the end point columns.
		listReceived = true;
		Vector children = new Vector();

		for (int i = 0; i < dataList.size(); i++)
		{
			CSSubVoiceConnData data = (CSSubVoiceConnData)dataList.elementAt(i);
			Vector child = new Vector();
			
			child.addElement(data.getName().getCurrentValue());
			child.addElement(data.getConnectionDesc().getCurrentValueAsString());
			child.addElement(CZFWSubVoiceAdminStatus.getItems()
				.get(data.getAdminStatus().getCurrentVal()));

			// Subclasses append their end point column values after the three fixed columns, so
			// the order must match addEndPointColumns.
			addEndPointColumnValues(data, child);

			children.addElement(child);
		}

		return children;
	}

	/**
	 * Grab end point data from list and return it.
	 */
	protected CSEndPointData getEndPointData(
		CSSubVoiceConnData data, String epType)
	{

		CSEndPointData epData = null;
		List list = getChildList(data);
		if (list != null)
		{
			// Returns the first child whose handle type string equals epType; null when the
			// connection has no child list or no child matches.
			for (int j = 0; j < list.size(); j++)
			{
				BaseData endpoint = (BaseData)list.get(j);
				if (endpoint.getHandle().getTypeAsString().equals(
					epType)) 
				{
					epData = (CSEndPointData)endpoint;
					return epData;
				}
			}
			return null;
		}
		return null;
	}	

	/**
	 * Method getFirstEndPointData.
	 *
	 * @return CSEndPointData
	 */
	protected CSEndPointData getFirstEndPointData(CSSubVoiceConnData data)
	{
		return getEndPointData(data, getFirstEndPointType());
	}	


	/**
	 * Method getSecondEndPointData.
	 *
	 * @return CSEndPointData
	 */
	protected CSEndPointData getSecondEndPointData(CSSubVoiceConnData data)
	{
		return getEndPointData(data, getSecondEndPointType());
	}

	public BaseFilter getFilter()
	{
		// A card selection uses a named custom query for voice connections on that card; other
		// selections use the base filter.
		if ( getContext().getSelection(0) instanceof CZFWCard )
		{
			BaseFilter filter = new CustomQueryFilter(
				getFilterType(), "VoiceConnectionsOnCard");
			addFilterQueryElements( filter );
			return filter;
		}
		else
		{
			return super.getFilter();
		}
	}

	protected void addFilterQueryElements( final BaseFilter filter )
	{
		// A connection type of 0 adds no connectionType element, so the query is not limited to
		// one type.
		if ( getConnectionType() != 0 )
		{
			filter.setQueryElement("connectionType",	getConnectionType() + "");
		}	
		// Every list query asks for esaMode false.
		filter.setQueryElement("esaMode", Boolean.FALSE.toString());
	}

	public void makeListRequest( BaseFilter filter,	final BaseHandle responseHandle )
	{
		// The query elements are added to whatever filter the caller passes in before the base
		// class sends it.
		addFilterQueryElements( filter );
		super.makeListRequest( filter, responseHandle );
	}

	/**
	 * Add the columns to the table
	 */
	protected void addColumnsToTable()
	{
		table.addColumn(getString(NAME_KEY), 0);
		table.addColumn(getString(CONN_DESC_KEY), 1);
		table.addColumn(getString("Admin_Status"), 2);

		addEndPointColumns();
	}


	protected String getModelFactoryType(){return "SubscriberVoiceConnections";}
	 
	protected CZFWBaseDialog instantiateStatsDialog(int dialogType,
		final CZFWContext context)
	{
		// The stats dialog is given the selected row's end point children rather than the row
		// itself.
		return new CZSPerfVoiceEndPointDialog( 
			getSelectedRowContext(), CZFWParentFrame.getFrame(), 
			CZFWBaseDialog.VIEW, getChildList(getSelectedRowData()));
	}

	public boolean areStatsApplicable()
	{
		// Assumes the first selection has an enclosing Device instance.
		CZFWBaseObject device = getContext().getSelection(0).getInstance("Device");
		return device.areVoiceStatsApplicable();
	}

	protected Vector getFakeList()
	{
		Vector list = new Vector(2);
		CSSubVoiceConnData d = new CSSubVoiceConnData();
		d.setConnectionDesc(" Voice Conn");
		d.setName(" conn 1");
		list.add(d);

		d = new CSSubVoiceConnData();
		d.setConnectionDesc(" Voice Conn 2");
		d.setName(" conn 2");
		list.add(d);

		return list;
	}

	protected Dimension getPreferredPanelSize()
	{
		Dimension d = super.getPreferredPanelSize();
		// Adds 128 pixels of height to the base preferred size; the width is unchanged.
		d.height += 128;
		return d;
	}


	/**
	 * Method getLgIdMap.
	 *
	 * @return Hashtable
	 */
	protected Hashtable getLgIdMap()
	{
		return lgidMap;
	}

	/**
	 * retrieveLgIdMap
	 * Registers for the device's shelf/slot/port map and
	 * updates the panel when it arrives.
	 */
	protected void retrieveLgIdMap()
	{
		// Grab the device
		CZFWBaseObject obj = getContext().getFirst();
		String objName = obj.getData().getHandle().getObjectName();
		// If the first context object is not itself a device, the enclosing Device instance is
		// used, so the cast below expects a CZFWBaseDevice either way.
		if (objName.indexOf("Device") < 0) {
			obj = obj.getParentInstance("Device");
		}

		CZFWBaseDevice device = ((CZFWBaseDevice)obj);
		CZSShelfSlotPortRetriever retriever = device.getShelfSlotPortRetriever();

		retriever.addNotifyListener( new CZFWNotifyListener() {

           	public void notify(Object obj)
		{
			// A null notification is ignored and the current map is kept.
			if (obj != null) {

				updateShelfSlotPort ( filterLgidMap( (Hashtable)obj));
			}
		}
	} );

	}


	protected Hashtable filterLgidMap(Hashtable lgidMap)
	{
		// The result has the capacity of the input map and load factor 1.0; it is keyed by LGID
		// rather than by the input's keys.
		Hashtable tmpTable = new Hashtable(lgidMap.size(),1.0f);
		CZSShelfSlotPortList portList;
		String handleType, cardType;
		boolean valid;

		for (Enumeration e = lgidMap.elements(); e.hasMoreElements();)
		{
			portList = (CZSShelfSlotPortList)e.nextElement();
			handleType = portList.getType();
			cardType = portList.getCardType();
			valid = true;

			// Ports of type T1ATM_Physical or E1ATM_Physical on T1Ima8Port_Card or E1Ima8Port_Card
			// cards are left out of the map; all other ports are kept.
			if ((handleType.equals("T1ATM_Physical") ||
					handleType.equals("E1ATM_Physical")) &&
					(cardType.equals("T1Ima8Port_Card") ||
						cardType.equals("E1Ima8Port_Card")))
			{
				valid = false;
			}
			if (valid)
			{
				// If two ports share an LGID, the one enumerated last replaces the earlier one.
				tmpTable.put( new Integer(portList.getLgid()),
								portList);
			}
		}
		return tmpTable;
	}

	protected void addWasChosen()
	{
		new CZSCAddRequestMgr(getAddContext(), getContainer().getParentDialog(),
								  this, new Boolean(false));
	}

	/**
	 * Return whether this component supports the bulk
	 * edit operation.
	 *
	 * @return Whether this component supports bulk edit.
	 */
	protected boolean isBulkModifySupported()
	{
		return true;
	}


	// getEndPoints
	/**
	 * getEndPoints
	 * @param data CSSubVoiceConnData
	 * gets the endpoints for the voice connection given
	 * and adds them as children of that voice connection
	 * data row
	 */
	protected void getEndPoints(CSSubVoiceConnData data)
	{
		final CSSubVoiceConnData voiceData = data;
		Vector v = new Vector(1);
		v.add(data);
		try {
		    // Blocks the calling thread for two seconds before the view request is built, so a
		    // caller on the event thread freezes the UI for that time; each added connection pays
		    // this delay once.
		    Thread.sleep(2000);
		} catch(Exception ex){}
		CZSServiceRequest request = new CZSServiceRequest(v);
		CZSConfigService.instance().view(request, new CZSServiceResponseListener()
		{
			public void update(CZSServiceResponse response)
			{
				if (CZFWServiceResponseValidator.isValid(
					CZSSubscriberVoiceListPanel.super.getContainer().getParentComponent(),
					response, false) == true)
				{
					List endPointList = response.getCompositeData(0);
					// An empty endpoint list leaves the child list and the row untouched, so
					// earlier endpoint columns stay as they were.
					if (endPointList.size() <= 0) return;

					// Store the endpoints in the data object's child list
					CZSSubscriberVoiceListPanel.super.storeToChildList(
						voiceData, response.getCompositeData(0));

					// The row is looked up again when the response arrives because the table may
					// have changed since the request was made; -1 means the connection is no
					// longer shown and nothing is updated.
					int row = getRowForData(voiceData);
					if (row > -1)
					{
						updateEndPointColumns(voiceData, row);
					}
				}
			}
		});
	}

	protected boolean isListReceived()
	{
		return listReceived;
	}


	protected boolean isAppending()
	{
		return false;
	}	

	protected void getNext(List data) {};

	/**
	 * SubVoiceConnComp
	 * Compares voice connections by name. */
	private class SubVoiceConnComp
		implements Comparator
	{
		public int compare( Object o1, Object o2)
		{
			CSSubVoiceConnData data1 = (CSSubVoiceConnData)o1;
			CSSubVoiceConnData data2 = (CSSubVoiceConnData)o2;
			// Orders connections by the string form of their names, using String.compareTo, which
			// is case-sensitive.
			return data1.getName().getCurrentValueAsString().
				compareTo(data2.getName().getCurrentValueAsString());
		}
	}
		
	public void dispose()
	{
		// Clears and drops the shared map before the base class disposes, so later map
		// notifications are not applied to stale rows.
		if (lgidMap != null)
		{
			lgidMap.clear();
			lgidMap = null;
		}
		super.dispose();
	}	

	/**
	 * Override to check admin status before allowing delete
	 *
	 */
	protected void deleteWasChosen()
	{

		CZFWContext context = getSelectedRowContext();
		CZFWBaseObject obj = null;
		CSSubVoiceConnData vcData = null;
		
		int adminStatus = 0;
		
		// The delete is refused as a whole if any selected connection has admin status 1 (up);
		// nothing is deleted in that case.
		for (int i=0; i < context.getItemCount(); i++)
		{
			obj = context.getSelection(i);	
			vcData = (CSSubVoiceConnData)obj.getData();
			adminStatus = vcData.getAdminStatus().getCurrentValue();
			// admin status UP
			if (adminStatus == 1)
			{
				//show error dialog and return
				CZFWOptionDialog.showSimpleError(
					getContainer().getParentComponent(), 
					CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", "CannotDeleteVCIfAdminUp"));
				return;
			}
		}
	
		super.deleteWasChosen();
	}	


	/**
	 * The request type - connection type
	 */
	protected abstract String getConnectionTypeString();
	
	/**
	 * Method getConnectionType.
	 *
	 * @return int
	 */
	protected abstract int getConnectionType();

	/**
	 * addEndPointColumns
	 * add first and second endpoint columns to table
	 */
	protected abstract void addEndPointColumns();	

	/**
	 * addEndPointColumnValues
	 * @param data
	 * @param child
	 */
	protected abstract void addEndPointColumnValues(CSSubVoiceConnData data, Vector child);

	/**
	 * Method getFirstEndPointType.
	 *
	 * @return String
	 */
	protected abstract String getFirstEndPointType();

	/**
	 * Method getSecondEndPointType.
	 *
	 * @return String
	 */
	protected abstract String getSecondEndPointType();		


	/**
	 * updateEndPointColumns
	 * Fills in the view with the ch endpt, shelf-slot-port column info
	 * if the list has been received.
	 * @param data CSSubVoiceConnData
	 * @param row int
	 */
	protected abstract void updateEndPointColumns(
		CSSubVoiceConnData data, int row);



	private boolean listReceived = false;
	private Hashtable lgidMap;
	protected final static String PANEL_NAME_KEY			= "VoicePanel";
	protected final static String NAME_KEY 					= "Name";
	protected final static String CONN_DESC_KEY 			= "Connection_Description";
	protected final static String CONN_TYPE_KEY 			= "Connection_Type";
	protected final static String CID_ENDPT 				= "CIDEndpt";
	protected final static String CID_SHELF_SLOT_PORT 		= "CIDShelfSlotPort";
	protected final static String ENDPT_2_SHELF_SLOT_PORT 	= "Endpt2ShelfSlotPort";
	protected final static String IG_ENDPT					= "IGEndpt";
	protected final static String Id						= "Id";
}
