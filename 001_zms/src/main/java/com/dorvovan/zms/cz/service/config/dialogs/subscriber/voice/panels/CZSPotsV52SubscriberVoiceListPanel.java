package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.V52EndPtMapHandle;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWWizardAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZPotsV52VoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSVoiceCardMapRetriever;

import java.util.Vector;

public class CZSPotsV52SubscriberVoiceListPanel extends CZSSubscriberVoiceListPanel
	{
	/**
	 * Set by addEndPointColumns; updateEndPointColumns writes to this column and the one after it.
	 */
	private int firstEndpointColumnNumber;
	private CZSVoiceCardMapRetriever mapRetriever;

	/**
	  * Constructor, simply calls CZSSubscriberVoiceListPanel's corresponding method passing
	  * "POTS_To_V52" as the key (i.e. connection type) so that
	  * the correct name/value pairs are used during display/editor retrievals.
	  */
	public CZSPotsV52SubscriberVoiceListPanel(int operation, CZFWContext context, CZFWComponentContainer cfw)
		{super(operation, context, cfw, "POTS_To_V52");}


	/** Updates the end point columns of the given row.*/
	protected void updateEndPointColumns(CSSubVoiceConnData data, int row)
		{CSSubVoicePotsEndPointData d1 = (CSSubVoicePotsEndPointData)getFirstEndPointData(data);
		CSSubVoiceV52EndPointData d2 = (CSSubVoiceV52EndPointData)getSecondEndPointData(data);

		// Each end point is filled in on its own, so a missing end point leaves its column as it
		// was.
		if (d1 != null)
			{setValueAt(row, firstEndpointColumnNumber,
			CZSSubscriberVoiceListPanelUtils.getPotsEndPointString(d1, getLgIdMap() ));}
		if (d2 != null)
			{setValueAt(row, firstEndpointColumnNumber + 1,
			CZSSubscriberVoiceListPanelUtils.getV52EndPointString(d2));}
		}


	protected String getConnectionTypeString()
		{return getString("POTS_To_V52");}


	protected int getConnectionType()
		{return 7;}



	/** Adds two columns, one for the end point at each end.*/
	protected void addEndPointColumns()
		{int colNumber = table.getColumnCount();
			
		firstEndpointColumnNumber = colNumber;
		// The POTS column comes first and the IG column second; updateEndPointColumns relies on
		// this order through firstEndpointColumnNumber + 1.
		table.addColumn(getString("Endpt2ShelfSlotPort"), colNumber++);
		table.addColumn(getString("IGEndpt"), colNumber++);
		}
	
	/**
	  * Adds a pair of names to the vector, one for each end point.
	  */
	protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector child)
		{CSSubVoicePotsEndPointData d1 = (CSSubVoicePotsEndPointData)getFirstEndPointData(data);
		CSSubVoiceV52EndPointData d2 = (CSSubVoiceV52EndPointData)getSecondEndPointData(data);

		// Unlike updateEndPointColumns, this passes d1 and d2 with no null check, so both end
		// points are expected to be present.
		child.addElement(CZSSubscriberVoiceListPanelUtils.getPotsEndPointString(d1, getLgIdMap()));
		child.addElement(CZSSubscriberVoiceListPanelUtils.getV52EndPointString(d2));
		}




	/**
	  * Returns the object type of the POTS end point.
	  */
	protected String getFirstEndPointType()
		{return "SubVoicePots_EndPoint";}


	/**
	  * Returns the object type of the V52 end point.
	  */
	protected String getSecondEndPointType()
		{return "SubVoiceV52_EndPoint";}


	/**
	  * Starts an add by requesting the voice card map.
	  */
	protected void addWasChosen()
		{makeVoiceCardMapRequest();}


	/**
	  * Starts an add in advanced mode.
	  */
   protected void advancedAddWasChosen()
		{advancedMode = true;
		// advancedMode must be set before the add starts, because it is read only later, when the
		// wizard is built after two asynchronous replies.
		addWasChosen();}


	/**
	  * Starts an add in wizard mode.
	  */
	protected void wizardAddWasChosen()
		{advancedMode = false;
		addWasChosen();}



	protected CZFWStandardButtonSet getButtonSet()
		{CZFWStandardButtonSet btnSet = new CZFWWizardAddModDeleteButtonSet(this);
		btnSet.addButton("CZFWStdBtn-Statistics");
		return btnSet;
		}



	/**
	  * Sends a voice card map request to determine if VoiceModules exist on the device.
	  */
	protected void makeVoiceCardMapRequest()
		{mapRetriever = new CZSVoiceCardMapRetriever((EntityHandle)getContext().getSelection(0).getHandle(),
				getContainer(), 
				new CZFWNotifyListener()
					{public void notify(Object obj)
						{CSVoiceCardMapData cardMap = (CSVoiceCardMapData)obj;
						// The card map is not used here. makeV52MapRequest reads the card map from
						// mapRetriever, which therefore must stay assigned until the wizard
						// starts.
						makeV52MapRequest();}
					});
		mapRetriever.retrieveVoiceCardMap();
		}



	/**
	  * Sends a V52 end point map request if VoiceCards exist on the device.
	  */
	protected void makeV52MapRequest()
		{if (mapRetriever.voiceCardsAvailable())
			{V52EndPtMapHandle handle = new V52EndPtMapHandle(
				(DeviceHandle)getContext().getSelection(0).getInstance("Device").getHandle(),
				getContext().getSelection(0).getHandle().getGroup());
			// The handle takes the device of the first selection and the group of that selection's
			// own handle.
			CZSGetDelegate delegate = new CZSGetDelegate(handle);
			delegate.addNotificationListener(new CZFWNotifyListener()
					{public void notify(Object obj)
						{if (obj == null)
							return;
						// A null reply has already been dropped above, so the add ends with no
						// message.
						CSV52EndPtMapData map = (CSV52EndPtMapData)obj;
						processV52EndPtMap(map);}});
			delegate.setRequestContainer(getContainer());
			delegate.get();
			}
		}


	/**
	  * Determines whether there are IG's that exist, and invokes the wizard.
	  */
	private void processV52EndPtMap(CSV52EndPtMapData map)
		{Vector ig = map.listV52Ig();
		// With no IG the wizard is never opened, since a V5.2 end point needs one.
		if (ig.size() == 0)
			{CZFWOptionDialog.showSimpleError(CZSConfigService.instance().getFrame(), getString("No_V52_IG_Exists"));}
		else
			{invokeMALCV52VoiceWizard(mapRetriever.getVoiceCardMap(), map);}
		}



	/**
	  * Displays either an advanced or wizard type POTSToV52Wizard (based on the mode the user chose when he 
	  * clicked Add), owned by the container's parent dialog if there is one, otherwise by the main frame.
	  */
	private void invokeMALCV52VoiceWizard(CSVoiceCardMapData cardMap, CSV52EndPtMapData v52Map)
		{CZPotsV52VoiceWizardDialog dlg;
		// The dialog is owned by the parent dialog when there is one, otherwise by the main frame.
		// dlg itself is not used afterwards.
		if (getContainer().getParentDialog() != null)
			{dlg = new CZPotsV52VoiceWizardDialog(getAddContext(), getContainer().getParentDialog(), cardMap, v52Map, advancedMode);}
		else
			{dlg = new CZPotsV52VoiceWizardDialog(getAddContext(), CZSConfigService.instance().getFrame(), cardMap, v52Map, advancedMode);}
		}



	/**
	  * Whether the user chose the advanced add instead of the wizard.
	  */
	private boolean advancedMode = false;


	}
