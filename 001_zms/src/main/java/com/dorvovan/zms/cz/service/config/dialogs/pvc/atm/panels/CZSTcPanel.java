package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.pvc.CZSAtmTfCListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Traffic container panel
 * 
 */
public class CZSTcPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "Traffic_Containers";
	private static final String TC_KEY = "Traffic_Container";

	private DeviceHandle deviceHandle;
	
	private CZSAtmTfCListSelector listSelector;
	
	
	
	/**
	 * Constructor
	 *  
	 * @param applicability
	 * @param op
	 * @param deviceHandle
	 * @param container
	 */
	public CZSTcPanel(Map applicability, int op, 
			DeviceHandle deviceHandle, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.atmVclEndPoint", applicability, op, container);
		
		this.deviceHandle = deviceHandle;
		// Attributes are added here, after deviceHandle is set, because the selector needs it.
		// Adding them in addAttributes would see a null handle.
		addPanelAttributes();
	}
	
	
	/**
	 * Add the list of object types that are applicable to this panel
	 */
	protected void addPanelObjectTypes()
	{
		// Only OtherVcl endpoints have traffic containers.
		addToPanelObjectTypes("OtherVcl_AtmEndPoint");
	}
	
	
	/**
	 * Changes the OltTrafficContainerIndex attribute and refreshes
	 * the list selector.
	 * 
	 * @param newTcIndex
	 */
	public void setOltTrafficContainerIndex(int newTcIndex)
	{
		// If no data object is loaded yet, nothing changes.
		CSVclAtmEndPointData dataObj = (CSVclAtmEndPointData) this.getDataObject();
		
		if(dataObj != null)
		{
			dataObj.setOltTrafficContainerIndex(newTcIndex);
			// Refreshes the component from the data object after the index is set directly on it.
			listSelector.getAttribute().setComponentValueFromAttribute();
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
		// setup the list selectors
		listSelector = new CZSAtmTfCListSelector(deviceHandle, 
				this.getContainer().getParentDialog(),
				new ZInteger("oltTrafficContainerIndex"), getPanelName(), 
				getDisplayString(TC_KEY));
		// Excluded from bulk modify. The container index belongs to a single endpoint.
		listSelector.getAttribute().getDisplayMode().setBulkModify(false);
		addAttribute(listSelector.getAttribute());	
		listSelector.getAttribute().setQuickConfig(true);
		
		addingComplete();
	}
	
	
}
