/*
 * Builds transmit and receive traffic descriptor attributes for ATM endpoints and, in add mode,
 * copies each transmit change into the receive attribute. Templates and op 3 get tree selectors;
 * other cases get device list selectors. txTdAttr and rxTdAttr point at whichever pair was built,
 * so propertyChange works with either. setTxTrafficDesc and setRxTrafficDesc write an index into
 * the data object and then refresh the matching list selector.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.pvc.CZSAtmTfDListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficDescriptorTemplateTreeSelector;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

/**
 * Traffic descriptor panel
 * 
 */
public class CZSTdPanel extends CZConfigPanel 
										implements PropertyChangeListener
{	
	private static final String PANEL_NAME_KEY = "Traffic_Descriptors";
	private static final String TX_TD_KEY = "Transmit_Traffic_Descriptor";
	private static final String RX_TD_KEY = "Receive_Traffic_Descriptor";

	private DeviceHandle deviceHandle;
	
	private CZSAtmTfDListSelector listTxSelector;
	private CZSAtmTfDListSelector listRxSelector;
	
	// in add mode the rx attribute follows changes of the tx attribute,
	// so the user does not have to enter the same traffic descriptor twice
	private CZFWBaseAttribute txTdAttr;
	private CZFWBaseAttribute rxTdAttr;
	

	public CZSTdPanel(Map applicability, int op, 
			DeviceHandle deviceHandle, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.atmVclEndPoint", applicability, op, container);
		
		// The handle must be stored before addPanelAttributes runs, because both list selectors
		// receive it; that is also why addAttributes is left empty.
		this.deviceHandle = deviceHandle;
		addPanelAttributes();
	}
	
	
	/**
	 * Add the list of object types that are applicable to this panel
	 */
	protected void addPanelObjectTypes()
	{
		addToPanelObjectTypes("Aal2Vcl_AtmEndPoint");
		addToPanelObjectTypes("Aal5Vcl_AtmEndPoint");
		addToPanelObjectTypes("OtherVcl_AtmEndPoint");
		addToPanelObjectTypes("Vpl_AtmEndPoint");
	}
	
	
	/**
	 * Writes the transmit index into the data object first, then pushes it back into the
	 * selector's component so the display follows the data. Does nothing when there is no data
	 * object. It relies on listTxSelector, which addPanelAttributes sets only in the list-selector
	 * branch.
	 */
	public void setTxTrafficDesc(int newTdIndex)
	{
		CSVclAtmEndPointData dataObj = (CSVclAtmEndPointData) this.getDataObject();
		
		if(dataObj != null)
		{
			dataObj.setTxTrafficDescrIndex(newTdIndex);
			listTxSelector.getAttribute().setComponentValueFromAttribute();
		}
	}
	

	/**
	 * Same order as setTxTrafficDesc, for the receive index and listRxSelector.
	 */
	public void setRxTrafficDesc(int newTdIndex)
	{
		CSVclAtmEndPointData dataObj = (CSVclAtmEndPointData) this.getDataObject();
		
		if(dataObj != null)
		{
			dataObj.setRxTrafficDescrIndex(newTdIndex);
			listRxSelector.getAttribute().setComponentValueFromAttribute();
		}
	}
	
	
	/**
	 * Attributes are added by addPanelAttributes() from the constructor.
	 */
	protected void addAttributes()
	{
	}
	
	
	/**
	 * Add panel attributes, using the device handle passed to the constructor.
	 */
	private void addPanelAttributes()
	{
		
		// The container is cast to CZBaseConfigDialog to ask whether it edits a template, so this
		// panel must sit in that dialog type.
		if(((CZBaseConfigDialog)getContainer()).isTemplate() ||
		   getOp() == 3)
		{

			// tree selectors for templates and operation 3, list selectors otherwise
			CZSTrafficDescriptorTemplateTreeSelector tdSelection = 
				new CZSTrafficDescriptorTemplateTreeSelector(
				getContainer().getParentDialog());
			// The tree branch labels its attributes through getString with template keys, while
			// the list branch uses getDisplayString with TX_TD_KEY and RX_TD_KEY.
			txTdAttr = new CZFWTreeSelectionTextAttribute(new ZInteger("txTrafficDescrIndex"),
				tdSelection, getPanelName(), getString("TransmitTDTemplate"));
			addAttribute(txTdAttr);

			tdSelection = 
				new CZSTrafficDescriptorTemplateTreeSelector(
				getContainer().getParentDialog());
			rxTdAttr = new CZFWTreeSelectionTextAttribute(new ZInteger("rxTrafficDescrIndex"),
					tdSelection, getPanelName(), getString("ReceiveTDTemplate"));
			addAttribute(rxTdAttr);
		}
		else
		{
			// setup the list selectors
			listTxSelector = new CZSAtmTfDListSelector(deviceHandle, 
					this.getContainer().getParentDialog(),
					new ZInteger("txTrafficDescrIndex"), getPanelName(), 
					getDisplayString(TX_TD_KEY));
			// For each list selector, bulk modify is switched off before the attribute is added,
			// and quick configuration is set after.
			listTxSelector.getAttribute().getDisplayMode().setBulkModify(false);
			// Keeping this reference lets propertyChange treat list and tree attributes the same
			// way.
			txTdAttr = listTxSelector.getAttribute();
			addAttribute(listTxSelector.getAttribute());	
			listTxSelector.getAttribute().setQuickConfig(true);
		
			listRxSelector = new CZSAtmTfDListSelector(deviceHandle, 
					this.getContainer().getParentDialog(),
					new ZInteger("rxTrafficDescrIndex"), getPanelName(), 
					getDisplayString(RX_TD_KEY));
			listRxSelector.getAttribute().getDisplayMode().setBulkModify(false);
			rxTdAttr = listRxSelector.getAttribute();
			addAttribute(listRxSelector.getAttribute());
			listRxSelector.getAttribute().setQuickConfig(true);
		}
		
		addingComplete();
		
		// The listener is attached only after addingComplete and only in add mode; in other modes
		// transmit and receive stay independent.
		if(isAdd())
		{
			txTdAttr.addPropertyChangeListener(this);
		}
	}
	

	/**
	 * Implementation of the PropertyChangeListener interface.
	 * Copies changes of the tx traffic descriptor attribute to the rx attribute
	 * 
	 */
	public void propertyChange(PropertyChangeEvent e)
	{
		if(!isAdd())
			return;
			
		// The attribute is looked up by the event's property name and compared by identity, so
		// only events that resolve to txTdAttr are copied. Example: a transmit value of 12 is
		// written to the receive attribute as the string "12".
		CZFWBaseAttribute changedAttr = getAttribute(e.getPropertyName());
		if(changedAttr == txTdAttr)
		{
			String txValue = txTdAttr.getType().getCurrentValueAsString();
			rxTdAttr.setTypeValue(txValue);
		}
	}
	
}
