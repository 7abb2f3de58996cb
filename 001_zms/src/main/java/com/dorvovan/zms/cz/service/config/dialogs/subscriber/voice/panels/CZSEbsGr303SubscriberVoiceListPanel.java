/*
 * Lists subscriber voice connections whose first endpoint is EBS and second is GR-303, and adds
 * two endpoint columns to the inherited table that are filled from each connection's endpoint
 * data. Adding a connection is a chain of asynchronous steps. First the voice card map is fetched.
 * If the retriever then reports pPhone voice cards available, the GR-303 endpoint map for the
 * selected device and group is fetched. The wizard is built only when that map holds at least one
 * IG. The mapRetriever field carries the card map between these steps, and advancedMode, set by
 * the add button that was used, is handed to the wizard.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.Gr303EndPtMapHandle;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWWizardAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZEbsGr303VoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSVoiceCardMapRetriever;

import java.util.Vector;

/** 
 * Contains the list display for EBS to GR-303.
 */

public class
CZSEbsGr303SubscriberVoiceListPanel extends CZSSubscriberVoiceListPanel {
	public
	CZSEbsGr303SubscriberVoiceListPanel(int op, CZFWContext context, 
		CZFWComponentContainer container) {
		super(op, context, container, "EBS_To_GR303");
	}
	
	public
	CZSEbsGr303SubscriberVoiceListPanel(int op, CZFWContext context, 
		CZFWComponentContainer container,  String panelNameKey) {
		super(op, context, container, panelNameKey);
	}
	
	protected void
	updateEndPointColumns(CSSubVoiceConnData conn, int ii){
		// Rewrites row ii in place in the two cells that addEndPointColumns reserved, starting at
		// firstEndpointColumnNumber. A null endpoint leaves its cell as it was.
		CSSubVoiceEbsEndPointData ebs = (CSSubVoiceEbsEndPointData)this.getFirstEndPointData(conn);
		CSSubVoiceGr303EndPointData gr303 = (CSSubVoiceGr303EndPointData)this.getSecondEndPointData(conn);
		if( ebs != null ) {
			setValueAt(ii, this.firstEndpointColumnNumber, 
				CZSSubscriberVoiceListPanelUtils.getEbsEndPointString(ebs, getLgIdMap()));
		}
		if( gr303 != null ) {
			setValueAt(ii, this.firstEndpointColumnNumber + 1, 
				CZSSubscriberVoiceListPanelUtils.getGr303EndPointString(gr303));
		}
	
	}
	
	/**
	 * The two add entry points differ only in the mode they store before starting the shared add
	 * chain. The flag has to be set first, because the wizard reads it only at the end of the
	 * asynchronous chain.
	 */
	protected void
	advancedAddWasChosen() {
		this.advancedMode = true;
		this.addWasChosen();
	}

	protected void
	wizardAddWasChosen() {
		this.advancedMode = false;
		this.addWasChosen();
	}
	
	protected CZFWStandardButtonSet
	getButtonSet() {
		// Statistics is appended after the wizard add/modify/delete buttons.
		CZFWStandardButtonSet btnSet = new CZFWWizardAddModDeleteButtonSet(this);
		btnSet.addButton("CZFWStdBtn-Statistics");
		return btnSet;
	}
	
	protected String
	getConnectionTypeString() {
		return this.getString("EBS_To_GR303");
	}
	
	/**
	 * 13 is the same endpoint type value that CZSEbsPanel maps to endpoint number 1.
	 */
	protected int getConnectionType() {return 13;}
	
	protected void
	addEndPointColumns(){
		// The two endpoint columns go after every column the table already has. With five existing
		// columns, firstEndpointColumnNumber becomes 5 and the columns land at 5 and 6.
		int colNumber = table.getColumnCount();
		this.firstEndpointColumnNumber = colNumber;
		table.addColumn(this.getString("Endpt2ShelfSlotPort"), colNumber++);
		table.addColumn(this.getString("IGEndpt"), colNumber++);
	}
	
	protected void
	addEndPointColumnValues(CSSubVoiceConnData conn, Vector child){	
		CSSubVoiceEbsEndPointData ebs = (CSSubVoiceEbsEndPointData)this.getFirstEndPointData(conn);
		CSSubVoiceGr303EndPointData gr303 = (CSSubVoiceGr303EndPointData)this.getSecondEndPointData(conn);
		
		// Unlike updateEndPointColumns, both values are appended even when an endpoint is null, so
		// every row gets exactly two endpoint cells in column order.
		child.addElement(CZSSubscriberVoiceListPanelUtils.getEbsEndPointString(ebs, getLgIdMap()));
		child.addElement(CZSSubscriberVoiceListPanelUtils.getGr303EndPointString(gr303));
	}
	
	protected String getFirstEndPointType(){return "SubVoiceEbs_EndPoint";}
	protected String getSecondEndPointType(){return "SubVoiceGr303_EndPoint";}
	
	protected void
	addWasChosen() {
		// Adding begins with the voice card map; each later step runs from the previous step's
		// notification.
		this.makeVoiceCardMapRequest();
	}
	
	protected void
	makeVoiceCardMapRequest() {
		// The retriever is kept in a field so that makeGr303MapRequest and processGr303EndPtMap
		// can use its availability check and card map after the callback. The selection at index 0
		// must hold an EntityHandle.
		this.mapRetriever = new CZSVoiceCardMapRetriever((EntityHandle)this.getContext().getSelection(0).getHandle(), 
			this.getContainer(), 
			new CZFWNotifyListener() {
				public void notify(Object obj) {
					CSVoiceCardMapData cardMap = (CSVoiceCardMapData)obj;
					makeGr303MapRequest();
				}
			}
		);
		this.mapRetriever.retrieveVoiceCardMap();
	}
	
	protected void
	makeGr303MapRequest() {
		// Without pPhone voice cards the add chain ends here with no message.
		if( !this.mapRetriever.pPhoneVoiceCardsAvailable() ) {
			return;
		}
		// The map is keyed by the selected entity's device and by the group of its handle.
		Gr303EndPtMapHandle handle = new Gr303EndPtMapHandle( 
			(DeviceHandle)getContext().getSelection(0).getInstance("Device").getHandle(), 
			getContext().getSelection(0).getHandle().getGroup()
		);
		CZSGetDelegate delegate = new CZSGetDelegate(handle);
		delegate.addNotificationListener(new CZFWNotifyListener(){
			public void notify(Object obj) {
				// A null result ends the chain without a message.
				if( obj == null ) {
					return;
				}
				CSGr303EndPtMapData map = (CSGr303EndPtMapData)obj;
				processGr303EndPtMap(map);
			}
		});
		delegate.setRequestContainer(this.getContainer());
		delegate.get();
	}

	protected void
	processGr303EndPtMap(CSGr303EndPtMapData map) {
		Vector ig = map.listGr303Ig();
		// An empty IG list only produces an error message. Otherwise the wizard receives both the
		// card map and the GR-303 map.
		if(ig.size() == 0) {
		    CZFWOptionDialog.showSimpleError(
		    	CZSConfigService.instance().getFrame(), this.getString( "No_GR303_IG_Exists") );
		}
		else {
			this.invokeMALCGr303VoiceWizard(this.mapRetriever.getVoiceCardMap(), map);
		}
	}
	
	private void
	invokeMALCGr303VoiceWizard(CSVoiceCardMapData cardMap, CSGr303EndPtMapData gr303Map) {
		CZEbsGr303VoiceWizardDialog dlg;
		// The wizard is parented to the enclosing dialog when this panel sits in one, and
		// otherwise to the service's main frame.
		if( this.getContainer().getParentDialog() != null ) {
			dlg = new CZEbsGr303VoiceWizardDialog(
				this.getAddContext(),
				this.getContainer().getParentDialog(), cardMap, gr303Map, this.advancedMode);
		}
		else {
			dlg = new CZEbsGr303VoiceWizardDialog(
				this.getAddContext(),
				CZSConfigService.instance().getFrame(), cardMap, gr303Map, this.advancedMode);
		}
	}
	
	/**
	 * Starts as true; each of the two add entry points overwrites it before the chain starts.
	 */
	protected boolean advancedMode = true;
	/**
	 * Set by addEndPointColumns; updateEndPointColumns writes to this index and the next one.
	 */
	protected int firstEndpointColumnNumber;
	protected CZSVoiceCardMapRetriever mapRetriever;
}
