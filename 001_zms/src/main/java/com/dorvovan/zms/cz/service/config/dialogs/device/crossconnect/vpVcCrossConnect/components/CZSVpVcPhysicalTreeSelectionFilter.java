/*
 * Selection filter for VP/VC cross-connect endpoints. An object passes only if it clears the base
 * type check and its data is an ATM-capable physical port. When a panel container is present, the
 * port must also have a valid VP/VC according to AtmUtils, which is checked against the
 * container's "AtmPortMap" data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.AtmUtils;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

public class CZSVpVcPhysicalTreeSelectionFilter extends CZTTreeSelectionFilter 
{
	private CZFWPanelContainer dialog;
	
	public CZSVpVcPhysicalTreeSelectionFilter(CZFWPanelContainer dialog)
	{
		super();
		this.dialog = dialog;
	}
	
	public boolean isAValidType(CZFWBaseObject obj)
	{
		if(super.isAValidType(obj))
		{
			BaseData data = obj.getData();
			
			if(TypeUtils.isAtmCapablePhysical(data))
			{
				// With no container there is no port map to consult, so every ATM-capable physical
				// port is accepted.
				if(dialog == null){return true;}
				
				CSPhysicalData phyData = (CSPhysicalData)obj.getData();
				
				CSAtmPortMapData portMap = 
					(CSAtmPortMapData)dialog.getDataForKey("AtmPortMap");
				
				// The port map is fetched on each call, so it reflects whatever the container
				// holds at that moment.
				return AtmUtils.doesPortHaveValidVPVC(portMap, phyData);
			}
		}
		
		return false;
	}
}
