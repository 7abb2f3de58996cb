/*
 * Lists POTS-to-AAL2 subscriber voice connections and adds three endpoint columns: POTS
 * shelf/slot/port, CID endpoint and CID shelf/slot/port. The wizard and advanced add buttons set
 * advancedMode and then request the voice card map asynchronously. When the map arrives and cards
 * are available, a wizard is chosen by device type, checked in the order MALC, ZEdge, ZRG. If the
 * device matches none of these, no dialog opens.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWWizardAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZAal2PotsVoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZVoiceBaseWizardDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZZedgeAal2PotsVoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZZrgAal2PotsVoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSVoiceCardMapRetriever;

import java.util.Vector;

public class CZSPotsAal2SubscriberVoiceListPanel extends CZSSubscriberVoiceListPanel {

	
	/**
	 * Assigned in addEndPointColumns; updateEndPointColumns writes at offsets +0 to +2 from it.
	 */
	private int firstEndpointColumnNumber;
	private CZSVoiceCardMapRetriever mapRetriever;
	
	public CZSPotsAal2SubscriberVoiceListPanel(int op, CZFWContext context,	CZFWComponentContainer container) {
		super(op, context, container, "POTS_To_AAL2");
	}

	/**
	 * A missing POTS or AAL2 endpoint leaves its cells untouched rather than clearing them.
	 */
	protected void updateEndPointColumns(CSSubVoiceConnData data, int row) {
		CSSubVoicePotsEndPointData potsEndPoint = (CSSubVoicePotsEndPointData) getFirstEndPointData(data);
		CSSubVoiceAal2EndPointData aal2EndPoint = (CSSubVoiceAal2EndPointData) getSecondEndPointData(data);

		if(potsEndPoint != null) {
			setValueAt(row, firstEndpointColumnNumber, 		CZSSubscriberVoiceListPanelUtils.getPotsEndPointString(potsEndPoint, getLgIdMap()));
		}
		if(aal2EndPoint != null) {
			setValueAt(row, firstEndpointColumnNumber+1, 		CZSSubscriberVoiceListPanelUtils.getCIDEndpointString(aal2EndPoint) );
			setValueAt(row, firstEndpointColumnNumber+2, 		CZSSubscriberVoiceListPanelUtils.getCIDShelfSlotPort(aal2EndPoint, getLgIdMap()));	
		}
	}
	
	
	protected String getConnectionTypeString() {
		return getString("POTS_To_AAL2");
	}
	
	protected int getConnectionType() {
		return 4;
	}
	
	/**
	 * The flag must be set before the request, because the wizard that later reads it is built in
	 * the asynchronous callback.
	 */
	protected void advancedAddWasChosen() {
		advancedMode = true;
		addWasChosen();
	}
	protected void wizardAddWasChosen() {
		advancedMode = false;
		addWasChosen();
	}
	
	/**
	 * Replaces the standard buttons with the wizard add/modify/delete set, which includes wizard
	 * and advanced add, and adds a Statistics button.
	 */
	protected CZFWStandardButtonSet getButtonSet()  {
		CZFWStandardButtonSet btnSet = new CZFWWizardAddModDeleteButtonSet(this);
		btnSet.addButton("CZFWStdBtn-Statistics");
		
		return btnSet;
	}
	
	/**
	 * Records where the endpoint columns start, then appends three; e.g. after 5 generic columns
	 * they take indexes 5, 6 and 7.
	 */
	protected void addEndPointColumns() {
		int colNumber = table.getColumnCount();
		
		//set the column number to whatever is the first non-generic column is
		firstEndpointColumnNumber = colNumber;
		
		table.addColumn(getString("Endpt2ShelfSlotPort"), colNumber++);
		table.addColumn(getString("CIDEndpt"), colNumber++);
		table.addColumn(getString("CIDShelfSlotPort"), colNumber++);
	}
	
	/**
	 * Appends the three values in the same order as the columns from addEndPointColumns.
	 */
	protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector child) {
		CSSubVoicePotsEndPointData potsEndPoint = (CSSubVoicePotsEndPointData) getFirstEndPointData(data);
		CSSubVoiceAal2EndPointData aal2EndPoint = (CSSubVoiceAal2EndPointData) getSecondEndPointData(data);
		child.addElement(CZSSubscriberVoiceListPanelUtils.getPotsEndPointString(potsEndPoint, getLgIdMap()));
		child.addElement(CZSSubscriberVoiceListPanelUtils.getCIDEndpointString(aal2EndPoint));
		child.addElement(CZSSubscriberVoiceListPanelUtils.getCIDShelfSlotPort(aal2EndPoint, getLgIdMap()));		
	}
	
	protected String getFirstEndPointType() {
		return "SubVoicePots_EndPoint";
	}

	protected String getSecondEndPointType() {
		return "SubVoiceAal2_EndPoint";
	}
	
	protected void addWasChosen() {
		makeVoiceCardMapRequest();
	}
	
	/**
	 * The callback ignores its argument's content beyond the cast and reads availability and the
	 * map from mapRetriever.
	 */
	protected void makeVoiceCardMapRequest() {
		mapRetriever = new CZSVoiceCardMapRetriever((EntityHandle)getContext().getSelection(0).getHandle(),
				getContainer(), new CZFWNotifyListener() {
			
			public void notify(Object obj) {
				CSVoiceCardMapData cardMap = (CSVoiceCardMapData) obj;
				CZSPotsAal2SubscriberVoiceListPanel.this.processVoiceCardMap();
				
			}
		});
		mapRetriever.retrieveVoiceCardMap();
	}	
	
	/**
	 * The first matching device test wins, so a device passing both the MALC and ZEdge checks gets
	 * the MALC wizard.
	 */
	private void processVoiceCardMap() {
		if (mapRetriever.voiceCardsAvailable()) {
			if (CZFWModelUtils.isTrueMALC(getContext().getFirst().getData())) {
				invokeMALCPotsVoiceWizard(mapRetriever.getVoiceCardMap());
			}
			else if( CZFWModelUtils.isZEdge(getContext().getFirst().getData())){
				invokeZEdgePotsVoiceWizard(mapRetriever.getVoiceCardMap());
			}
			else if (TypeUtils.isZRG(getContext().getFirst().getData())) {
				invokeZrgPotsVoiceWizard(mapRetriever.getVoiceCardMap());
			}
			
		}
	}
	
	/**
	 * The three invoke methods differ only in the wizard class; each is parented on the enclosing
	 * dialog if present, else on the service frame, and reports to this panel.
	 */
	private void invokeMALCPotsVoiceWizard(CSVoiceCardMapData map) {
		CZVoiceBaseWizardDialog dlg;
		if (getContainer().getParentDialog() != null) {
			dlg = new CZAal2PotsVoiceWizardDialog(getAddContext(), getContainer().getParentDialog(), map, advancedMode);
		} else {
			dlg = new CZAal2PotsVoiceWizardDialog(getAddContext(), CZSConfigService.instance().getFrame(), map, advancedMode);
		}
		dlg.setDialogUpdateListener(this);
	}
	private void invokeZEdgePotsVoiceWizard(CSVoiceCardMapData map) {
		CZAal2PotsVoiceWizardDialog dlg;
		if (getContainer().getParentDialog() != null) {
			dlg = new CZZedgeAal2PotsVoiceWizardDialog(getAddContext(), getContainer().getParentDialog(), map, advancedMode);
		} else {
			dlg = new CZZedgeAal2PotsVoiceWizardDialog(getAddContext(), CZSConfigService.instance().getFrame(), map, advancedMode);
		}
		dlg.setDialogUpdateListener(this);
	}
	private void invokeZrgPotsVoiceWizard(CSVoiceCardMapData map) {
		CZAal2PotsVoiceWizardDialog dlg;
		if (getContainer().getParentDialog() != null) {
			dlg = new CZZrgAal2PotsVoiceWizardDialog(getAddContext(), getContainer().getParentDialog(), map, advancedMode);
		} else {
			dlg = new CZZrgAal2PotsVoiceWizardDialog(getAddContext(), CZSConfigService.instance().getFrame(), map, advancedMode);
		}
		dlg.setDialogUpdateListener(this);
	}

	/**
	 * Keeps the mode chosen by the last add button; a direct addWasChosen call reuses it, and it
	 * starts as false.
	 */
	private boolean advancedMode = false;
	
}
