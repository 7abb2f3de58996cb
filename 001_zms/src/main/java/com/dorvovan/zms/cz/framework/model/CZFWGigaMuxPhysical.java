package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.gigamux.CSDmmPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm10gfPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm2PortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm4gPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOetLinkData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOscPortData;

/**
 * Physical node for GigaMux elements that builds port labels and decides which ports allow modify
 * and stats.
 */
public class CZFWGigaMuxPhysical extends CZFWPhysical
{
	/**
	 * Constructor for GigaMux physical elements.
	 */
	public CZFWGigaMuxPhysical(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}
    
	//port elements get a "Port : <name>" label; everything else uses the default name
	public String createName()
	{
		CSPhysicalData data = (CSPhysicalData)getData();
		
		//only do this for the specific physical type of element
		if(!(data instanceof CSDmmPortData) &&
				!(data instanceof CSOcm2PortData) &&
				!(data instanceof CSOcm4gPortData) &&
				!(data instanceof CSOscPortData) &&
				!(data instanceof CSOcm10gfPortData)
				)
			return super.createName();
		
		// Example: a Dmm port named 3 becomes "Port : 3", and an Osc port named 2 becomes "Port :
		// Link 2".
		String name = "Port";
		
		//special handling for Osc Port, need to append the link port number
		if(data instanceof CSOscPortData){
			name += " : Link "+data.getName().getCurrentValue();
		}
		//special handling for Oet Link, need to append the link port number
		else if(data instanceof CSOetLinkData){
			name += " : Link "+data.getName().getCurrentValue(); 
		}
		else {
		    name += " : "+data.getName().getCurrentValue();
		}

		return name;
	}

	
	/**
	 * Modify is refused for Ocm2, Ocm4g, Ocm10gf and Osc ports and allowed for every other type,
	 * including Dmm ports.
	 */
	public boolean isModifyApplicable() {
		String type = getType();
		return !type.equals("Ocm2_Port") &&
		!type.equals("Ocm4g_Port") &&
		!type.equals("Ocm10gf_Port") &&
		!type.equals("Osc_Port");
	}
	
	/**
	 * Stats are offered only for the five object types listed here; Ocm10gf and Osc ports get
	 * none.
	 */
	public boolean areStatsApplicable()
	{
		return getObjectType().equals("Ocm2_Port") ||
		getObjectType().equals("Ocm4g_Port") ||
		getObjectType().equals("Dmm_Port") ||
		getObjectType().equals("Oet_Port") ||
		getObjectType().equals("Oet_Link");
	}
	
}
