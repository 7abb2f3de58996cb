package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.table.CZFWBaseObjectTableModel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZPotsDsOneVoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSVoiceCardMapRetriever;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.HashMap;
import java.util.Vector;

/**
 * This is the list panel that's used for the POTS to DSONE subscriber
 * voice connections. The panel fits mostly in the superclass, with the
 * exceptions that it requests the voice card map and the list of cards
 * when the user clicks Add.
 */
public class CZSPotsDsOneSubscriberVoiceListPanel extends CZSSubscriberVoiceListPanel
{
	/**
	 * Set by the Advanced and Wizard add callbacks before the card requests start; in this class
	 * it is never read after that.
	 */
	private boolean advancedMode = true;
	/**
	 * Index of the POTS column, recorded when the endpoint columns are appended; the DS1 and
	 * channel columns sit at +1 and +2.
	 */
	private int firstEndpointColumnNumber;

	/**
	 * Kept between the asynchronous callbacks so makeDsOneCardMapRequest and processDsOneCardMap
	 * can read the voice card map it retrieved.
	 */
	private CZSVoiceCardMapRetriever mapRetriever;

	/**
	 * Constructor
	 */
	public CZSPotsDsOneSubscriberVoiceListPanel(int op, CZFWContext con, CZFWComponentContainer container)
	{
		super(op, con, container, "POTS_To_DSONE");
	}

	public CZSPotsDsOneSubscriberVoiceListPanel(int op, CZFWContext con, CZFWComponentContainer container, String panelNameKey)
	{
		super(op, con, container, panelNameKey);
	}

	/**
	 * Updates POTSconn and DSOneConn columns
	 */
	protected void updateEndPointColumns(CSSubVoiceConnData data, int row)
	{
		// A missing endpoint leaves its cell as it was rather than blanking it.
		CSSubVoicePotsEndPointData potsEndPoint = (CSSubVoicePotsEndPointData)getFirstEndPointData(data);
		CSSubVoiceDsOneEndPointData dsoneEndPoint = (CSSubVoiceDsOneEndPointData)getSecondEndPointData(data);

		if(potsEndPoint != null)
		{
			setValueAt(row, firstEndpointColumnNumber, CZSSubscriberVoiceListPanelUtils.getPotsEndPointString(potsEndPoint, getLgIdMap()));
		}

		if(dsoneEndPoint != null)
		{
			setValueAt(row, firstEndpointColumnNumber+1, CZSSubscriberVoiceListPanelUtils.getDsOneEndPointString(dsoneEndPoint, getLgIdMap()));
			// The channel ID is only written when the DS1 endpoint exists, since it is read from
			// that endpoint.
			setValueAt(row, firstEndpointColumnNumber+2, dsoneEndPoint.getChannelId().getCurrentValueAsString());
		}
	}

	/**
	 * Panel callback when the Advanced Add button is pressed.
	 */
	protected void advancedAddWasChosen()
	{
		advancedMode = true;
		addWasChosen();
	}

	/**
	 * Panel callback when the WizardAdd button is pressed.
	 */
	protected void wizardAddWasChosen()
	{
		advancedMode = false;
		addWasChosen();
	}

	protected String getConnectionTypeString()
	{
		return getString("POTS_To_DSONE");
	}

	protected int getConnectionType()
	{
		// Connection type code shared by every panel of this kind; the GR303 panels use 6.
		return 16;
	}

	protected void addEndPointColumns()
	{
		// Appends after whatever columns the superclass has already added, so the offset depends
		// on being called after those.
		int colNumber = table.getColumnCount();
		firstEndpointColumnNumber = colNumber;
		table.addColumn( getString("PotsEndPointShelfSlotPort"), colNumber++);
		table.addColumn( getString("DS1EndPointShelfSlotPort"), colNumber++);
		table.addColumn( getString("ChannelID"), colNumber++);
	}

	protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector child)
	{
		CSSubVoicePotsEndPointData potsEndPoint = (CSSubVoicePotsEndPointData)getFirstEndPointData(data);
		CSSubVoiceDsOneEndPointData dsoneEndPoint = (CSSubVoiceDsOneEndPointData)getSecondEndPointData(data);

		// Both endpoint strings are always added, even for a null endpoint, so the row keeps its
		// first two endpoint cells.
		child.addElement(CZSSubscriberVoiceListPanelUtils.getPotsEndPointString(potsEndPoint, getLgIdMap()));
		child.addElement(CZSSubscriberVoiceListPanelUtils.getDsOneEndPointString(dsoneEndPoint, getLgIdMap()));
		// Without a DS1 endpoint the row ends one cell short of the channel ID column.
		if(dsoneEndPoint == null)
			return;
		child.addElement(dsoneEndPoint.getChannelId().getCurrentValueAsString());
	}

	/**
	 * Returns "SubVoicePots_EndPoint"
	 */
	protected String getFirstEndPointType()
	{
		return "SubVoicePots_EndPoint";
	}

	/**
	 * Returns "SubVoiceDsOne_EndPoint"
	 */
	protected String getSecondEndPointType()
	{
		return "SubVoiceDsOne_EndPoint";
	}

	/**
	 * Returns <i>false</i>
	 */
	public boolean areStatsApplicable ()
	{
	    return false;
	}

	/**
	 * Callback for when an item is added.  This requests the VoiceCardMap.
	 */
	protected void addWasChosen()
	{
		// Both the Advanced and Wizard buttons reach here; the flow is voice card map, then card
		// list, then wizard.
		makeVoiceCardMapRequest();
	}

	/**
	 * Makes the Voice Card request
	 */
	protected void makeVoiceCardMapRequest()
	{
		// Uses the first selected entity; this assumes the context has at least one selection.
		mapRetriever = new CZSVoiceCardMapRetriever((EntityHandle)getContext().getSelection(0).getHandle(),
													getContainer(),
													new CZFWNotifyListener()
													{
														public void notify(Object obj)
														{
															CSVoiceCardMapData cardMap = (CSVoiceCardMapData)obj;

															//Make the card list request
															makeDsOneCardMapRequest();
														}
													});

		// Returns before the map arrives; the listener above continues the chain once it does.
		mapRetriever.retrieveVoiceCardMap(); //Request the voice card map, then call makeDsOneCardMapRequest()
	}

	/**
	 * Requests the list of cards on the device to determine
	 * whether any DS1 capable cards exist
	 */
	protected void makeDsOneCardMapRequest()
	{
		//Check if there are any voice cards
		if(!mapRetriever.voiceCardsAvailable())
			return;

		//Lists the cards on the device
		CZSListDelegate delegate =
			new CZSListDelegate((DeviceHandle)getContext().getSelection(0).getInstance("Device").getHandle(),
								   "Card");
		// The listener runs when the card list arrives and either opens the wizard or shows an
		// error.
		delegate.addNotificationListener(new ListOfCardsListener());
		delegate.setRequestContainer(getContainer());
		delegate.list();
	}

	/**
	 * Processes the card list, and if there are any DS1 capable
	 * cards, calls processDsOneCardMap()
	 */
	private class ListOfCardsListener implements CZFWNotifyListener
	{
		public void notify(Object obj)
		{
			Vector vec = (Vector)obj;

			// Stops at the first DS1-capable card; one is enough to open the wizard.
			for(int i=0; i<vec.size(); i++)
			{
				CSCardData card = (CSCardData)vec.elementAt(i);
				String type = card.getHandle().getTypeAsString();

				// GigE cards count as DS1 capable along with the listed IMA, GR303 and TDM card
				// types.
				if(TypeUtils.isGigECard(type) ||
				   type.equals("E1Ima8Port_Card") ||
				   type.equals("T1Ima8Port_Card") ||
				   type.equals("E1ImaF8Port_Card") ||
				   type.equals("T1ImaF8Port_Card") ||
				   type.equals("T1Gr303Ima16Port_Card") ||
				   type.equals("T1Tdm64Port_Card") ||
				   type.equals("E1Tdm63Port_Card") ||
				   type.equals("E1V52Ima16Port_Card"))
				{
					processDsOneCardMap();
					return;
				}
			}
			// Reached only when no card in the list matched, including an empty list.
			CZFWOptionDialog.showSimpleError( CZSConfigService.instance().getFrame(),
											CZSPotsDsOneSubscriberVoiceListPanel.super.getString("No_Ds1_card_Exists"));
		}
	}

	/**
	 * This is called when there are some DS1 capable cards.
	 */
	private void processDsOneCardMap()
	{
		invokeMALCPotsDsOneVoiceWizard(mapRetriever.getVoiceCardMap());
	}

	/**
	 * Starts the MALC Pots DS1 Voice Wizard
	 */
	private void invokeMALCPotsDsOneVoiceWizard(CSVoiceCardMapData cardMap)
	{
		CZPotsDsOneVoiceWizardDialog dlg;
		// Parents the wizard to the enclosing dialog when there is one, otherwise to the
		// application frame.
		if(getContainer().getParentDialog() != null)
			dlg = new CZPotsDsOneVoiceWizardDialog(getAddContext(), getContainer().getParentDialog(), cardMap, getUsedChannelMap());
		else
			dlg = new CZPotsDsOneVoiceWizardDialog(getAddContext(), CZSConfigService.instance().getFrame(),
												   cardMap, getUsedChannelMap());
	}

	/**
	 * This method returns a Map of Vectors, keyed on LineGroupId.  The
	 * Vectors contain the ChannelId values used by the connections in
	 * the table.
	 * 
	 * @return Map of Vectors keyed on LineGroupId
	 */
	public HashMap getUsedChannelMap()
	{
		HashMap channelMap = new HashMap();
		int rows = table.getRowCount();

		CZFWBaseObjectTableModel model = (CZFWBaseObjectTableModel)table.getModel();
		// Walks every table row, so the map covers all connections currently listed.
		for(int i=0; i<rows; i++)
		{
			CSSubVoiceConnData data = (CSSubVoiceConnData)model.getRowData(i);
			CSSubVoiceDsOneEndPointData ds1EndPoint = (CSSubVoiceDsOneEndPointData)getSecondEndPointData(data);
			// A row without a DS1 endpoint uses no channel and is skipped.
			if(ds1EndPoint == null)
				continue;
			String lgId = ds1EndPoint.getLineGroupId().getCurrentValueAsString();
			// Rows sharing a line group add their channel to the same Vector; for example two rows
			// on group "1" with channels 3 and 5 give {"1"=[3, 5]}.
			if(channelMap.containsKey(lgId))
			{
				Vector channels = (Vector)channelMap.get(lgId);
				channels.addElement(ds1EndPoint.getChannelId().getCurrentVal());
			}
			else
			{
				Vector chs = new Vector();
				chs.addElement(ds1EndPoint.getChannelId().getCurrentVal());
				channelMap.put(lgId, chs);
			}
		}

		return(channelMap);
	}

}
