/*
 * Lists POTS-to-GR303 subscriber voice connections and drives an add flow made of chained
 * asynchronous callbacks. Either add button records advancedMode and calls addWasChosen, which
 * starts a voice card map retrieval. Its listener calls makeGr303MapRequest, which stops when no
 * voice cards are available and otherwise fetches the GR303 endpoint map for the selected entity's
 * group. That listener hands the map to processGr303EndPtMap, which shows an error when the map
 * lists no IG or else opens the wizard with both maps and the recorded mode. mapRetriever links
 * the steps: later steps read the card map from the retriever that the latest add created.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.Gr303EndPtMapHandle;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWWizardAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZPotsGr303VoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSVoiceCardMapRetriever;

import java.util.Vector;

public class CZSPotsGr303SubscriberVoiceListPanel extends CZSSubscriberVoiceListPanel
{
	/**
	 * Set by the two add callbacks and read only when the wizard is built at the end of the
	 * asynchronous chain.
	 */
	protected boolean advancedMode = true;
	/**
	 * Index of the first endpoint column; set by addEndPointColumns, and subclasses write their
	 * extra columns at offsets from it.
	 */
	protected int firstEndpointColumnNumber;

	/**
	 * Replaced on every add; makeGr303MapRequest checks its voice card availability and
	 * processGr303EndPtMap reads its card map.
	 */
	protected CZSVoiceCardMapRetriever mapRetriever;
	
	/**
	 * Constructor
	 */
	public CZSPotsGr303SubscriberVoiceListPanel(int op, CZFWContext con, CZFWComponentContainer container)
	{
		super(op, con, container, "POTS_To_GR303");
	}

	/**
	 * Lets subclasses supply their own panel name key, as the ESA panel does with
	 * "POTS_To_GR303_ESA".
	 */
	public CZSPotsGr303SubscriberVoiceListPanel(int op, CZFWContext con, CZFWComponentContainer container, String panelNameKey)
	{
		super(op, con, container, panelNameKey);
	}
	
	/**
	 * Updates POTSconn and GRconn columns
	 */
	protected void updateEndPointColumns(CSSubVoiceConnData data, int row)
	{
		CSSubVoicePotsEndPointData potsEndPoint = (CSSubVoicePotsEndPointData)getFirstEndPointData(data);
		CSSubVoiceGr303EndPointData gr303EndPoint = (CSSubVoiceGr303EndPointData)getSecondEndPointData(data);

		// Each cell is updated only when its endpoint exists, so a missing endpoint leaves that
		// cell unchanged.
		if(potsEndPoint != null)
		{
			setValueAt(row, firstEndpointColumnNumber, CZSSubscriberVoiceListPanelUtils.getPotsEndPointString(potsEndPoint, getLgIdMap()));
		}

		if(gr303EndPoint != null)
		{
			setValueAt(row, firstEndpointColumnNumber+1, CZSSubscriberVoiceListPanelUtils.getGr303EndPointString(gr303EndPoint));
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
	
	/**
	 * Overrides the button set to include the Statistics button.
	 */
	protected CZFWStandardButtonSet getButtonSet()
	{
		// Starts from the wizard add/modify/delete set and appends the Statistics button.
		CZFWStandardButtonSet btnSet = new CZFWWizardAddModDeleteButtonSet(this);
		btnSet.addButton("CZFWStdBtn-Statistics");
		return(btnSet);
	}
	
	protected String getConnectionTypeString()
	{
		return getString("POTS_To_GR303");
	}

	protected int getConnectionType()
	{
		return 6;
	}

	protected void addEndPointColumns()
	{
		int colNumber = table.getColumnCount();
		// With a 3-column base table, the POTS column lands at 3, the GR303 column at 4, and
		// firstEndpointColumnNumber becomes 3.
		firstEndpointColumnNumber = colNumber;
		table.addColumn( getString("Endpt2ShelfSlotPort"), colNumber++);
		table.addColumn(getString("IGEndpt"), colNumber++);
	}

	protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector child)
	{
		CSSubVoicePotsEndPointData potsEndPoint = (CSSubVoicePotsEndPointData)getFirstEndPointData(data);
		CSSubVoiceGr303EndPointData gr303EndPoint = (CSSubVoiceGr303EndPointData)getSecondEndPointData(data);

		// Endpoints are passed even when null; the value order must match the column order in
		// addEndPointColumns.
		child.addElement(CZSSubscriberVoiceListPanelUtils.getPotsEndPointString(potsEndPoint, getLgIdMap()));
		child.addElement(CZSSubscriberVoiceListPanelUtils.getGr303EndPointString(gr303EndPoint));
	}
	
	/**
	 * Returns "SubVoicePots_EndPoint"
	 */
	protected String getFirstEndPointType()
	{
		return "SubVoicePots_EndPoint";
	}

	/**
	 * Returns "SubVoiceGr303_EndPoint"
	 */
	protected String getSecondEndPointType()
	{
		return "SubVoiceGr303_EndPoint";
	}

	/**
	 * Callback for when an item is added.  This requests the VoiceCardMap.
	 */
	protected void addWasChosen()
	{
		// Add only starts the request chain; the wizard opens later, from inside the listeners.
		makeVoiceCardMapRequest();
	}

	/**
	 * Makes the Voice Card request
	 */
	protected void makeVoiceCardMapRequest()
	{
		// The retriever targets the handle of the first selected entity and reports requests
		// through this panel's container.
		mapRetriever = new CZSVoiceCardMapRetriever((EntityHandle)getContext().getSelection(0).getHandle(),
													getContainer(),
													new CZFWNotifyListener()
													{
														public void notify(Object obj)
														{
															CSVoiceCardMapData cardMap = (CSVoiceCardMapData)obj;

															//Make the Gr303 map request
															makeGr303MapRequest();
														}
													});

		// This call returns before the map arrives, so the next step runs only from the listener
		// above.
		mapRetriever.retrieveVoiceCardMap(); //Request the voice card map, then call makeGr303MapRequest()
	}

	/**
	 * Makes the Gr303 request
	 */
	protected void makeGr303MapRequest()
	{
		//Check if there are any voice cards
		if(!mapRetriever.voiceCardsAvailable())
			return;

		//Requests the GR303 endpoint map for the selected group
		Gr303EndPtMapHandle handle = new Gr303EndPtMapHandle(
						(DeviceHandle)getContext().getSelection(0).getInstance("Device").getHandle(),
						(getContext().getSelection(0).getHandle().getGroup()));

		// The GR303 map is fetched with a get delegate; the listener is registered and the
		// container set before get() is called.
		CZSGetDelegate delegate = new CZSGetDelegate(handle);
		delegate.addNotificationListener(new CZFWNotifyListener()
		{
			public void notify(Object obj)
			{
				// A null result ends the add flow without an error dialog.
				if(obj == null)
					return;
				CSGr303EndPtMapData map = (CSGr303EndPtMapData)obj;
				// Dispatched through an overridable method so subclasses can open a different
				// wizard.
				processGr303EndPtMap(map);
			}
		});
		delegate.setRequestContainer(getContainer());
		delegate.get();
	}
	
	/**
	 * This method checks for available GR303 IG's.  If there are any
	 * available, it starts the MALC Gr303 Wizard.
	 */
	protected void processGr303EndPtMap(CSGr303EndPtMapData map)
	{
		Vector ig = map.listGr303Ig();
		// An empty IG list stops the flow with an error on the config service frame.
		if(ig.size() == 0)
		{
			CZFWOptionDialog.showSimpleError( CZSConfigService.instance().getFrame(), getString("No_GR303_IG_Exists"));
		}
		else
		{
			// The card map is taken from the shared retriever, which holds the result of this
			// add's first request.
			invokeMALCGr303VoiceWizard(mapRetriever.getVoiceCardMap(), map);
		}
	}
	
	/**
	 * Starts the MALC GR303 Voice Wizard
	 */
	private void invokeMALCGr303VoiceWizard(CSVoiceCardMapData cardMap, CSGr303EndPtMapData gr303Map)
	{
		CZPotsGr303VoiceWizardDialog dlg;
		// The wizard is owned by the parent dialog when there is one, otherwise by the config
		// service frame.
		if(getContainer().getParentDialog() != null)
			dlg = new CZPotsGr303VoiceWizardDialog(getAddContext(), getContainer().getParentDialog(), cardMap, gr303Map, advancedMode);
		else
			dlg = new CZPotsGr303VoiceWizardDialog(getAddContext(), CZSConfigService.instance().getFrame(), cardMap, gr303Map, advancedMode);
	}

}
