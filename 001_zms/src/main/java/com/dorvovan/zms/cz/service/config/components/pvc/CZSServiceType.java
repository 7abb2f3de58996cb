package com.dorvovan.zms.cz.service.config.components.pvc;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Combobox to hold the Service Type
 * 
*/

public class CZSServiceType extends CZFWComboBox{
	
	/**
	 * Constructor.
	 * @param typeStr
	 */
	public CZSServiceType(String typeStr, CZFWBaseDevice device){
		// typeStr is passed through but getItems never uses it; the available items depend only on
		// the device.
		super(getItems(typeStr, device));
	}
	
	/**
	 * Static and replaced on every call to getItems, so each combo box receives its own new map,
	 * but this field always refers to the one built last.
	 */
	private static Map itemMap;
	
    /**
     * Creates a list of valid ServiceType value for the specific device.
     * @param typeStr Given Service Type string
     * 
     * @return Items collection
     */
	private static Map getItems(String typeStr, CZFWBaseDevice device) {
		// The map keys are the numeric service type codes, and the values are localized labels;
		// the comments below give the key for each service.
		itemMap = new HashMap();

		// Just Create all service Types
		if (device == null){
			// With no device, all four service types are offered: 2 CBR, 6 UBR, 3 RTVBR and 4
			// NRTVBR.
			itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
					"properties.components", "CBR"));
			itemMap.put(new Integer(6), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
					"properties.components", "UBR"));
			itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
					"properties.components", "RTVBR"));
			itemMap.put(new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
					"properties.components", "NRTVBR"));
 
			return itemMap;
		}
		
		BaseHandle handle = device.getHandle();
				
		boolean isBAN = CZFWModelUtils.isBAN(handle);
		boolean isS100 = CZFWModelUtils.isSechtor(handle);
		boolean isZEdge = CZFWModelUtils.isZEdge(handle);
		boolean isRaptor100 = TypeUtils.isRaptor100(handle);
		boolean isRaptor50 = TypeUtils.isRaptor50(handle);		
		boolean isZRG = TypeUtils.isZRG(handle);	


		// Requires the device data to be CSDeviceData with a subtype; a different data class
		// throws ClassCastException.
		String deviceSubTypeStr = ((CSDeviceData)device.getData()).getDeviceSubType().getCurrentValue();
		boolean isSingleCardGigE = TypeUtils.isSingleCardGigeDevice(deviceSubTypeStr);


		// A single-card GigE device gets CBR even when it is BAN, Raptor100 or Raptor50.
		if(isSingleCardGigE || (!isBAN && !isRaptor100 && !isRaptor50) ) { // Single card GigE or all beside BAN, Raptor100 and Raptor50
			itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
					"properties.components", "CBR"));
		}
		if(!isS100) { // All beside S100
			itemMap.put(new Integer(6), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
					"properties.components", "UBR"));
		}
		if(!isZEdge && !isZRG) { // All beside ZEdge and ZRG
			itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
					"properties.components", "RTVBR"));
		}
		// Only devices that are not S100, ZEdge, BAN or ZRG get all four types. For example, a
		// ZEdge device that is not a single-card GigE gets only CBR and UBR.
		if(!isS100 && !isZEdge && !isBAN && !isZRG) { // All beside S100, ZEdge, BAN and ZRG
			itemMap.put(new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
					"properties.components", "NRTVBR"));
		}

		return itemMap;
	}

}
