package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSZEdgeDeviceData;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWStandaloneZEdgeContainer extends CZFWZEdgeContainer{
	/**
	 * The container name.
	 */
	private static String NAME;

	public CZFWStandaloneZEdgeContainer(CZFWBaseObject regInst) {
		super(regInst);
	}

	public String createName() {
		return getContainerName();
	}

	/**
	 * Returns the Container's name
	 * @return the Container's name
	 */
	public static String getContainerName()
	{
		if(NAME == null)
		{
			NAME = CZRResBundle.getString("properties.framework","StandAloneZEdges");
		}
		return NAME;
	}
	
	
	 /**
     * Returns the handle of the parent region, used to request the zEDGE list
     */
    public BaseHandle getListRequestHandle()
    {  
			// Throws NullPointerException if no ancestor of type Region exists.
			return this.getParentInstance("Region").getHandle();
        
    }
    /**
     * Return the filter for getting zEDGE list
     * 
     */
    public BaseFilter getFilter(){    
         // Attached device id "0" selects zEDGEs not attached to any device; validate uses the
         // same rule.
         BaseFilter filter = new BaseFilter(this.getType() );
         filter.setQueryElement("attachedDeviceId", "0");
         return filter;
    }
    
    /**
     * Validates if the specified object with deviceData belongs to this container or not.
     * @param deviceData the device data to validate
     * @return true, if the specified objects belongs to this container.
     */
    public boolean validate(BaseData deviceData) {
       boolean isValid = false;
    
    if (CZFWModelUtils.isZEdge(deviceData)){
        
        // Must stay in step with the filter: only an id of 0 counts as standalone.
        int id = ((CSZEdgeDeviceData)deviceData).getAttachedDeviceId().getCurrentValue();
        if (id == 0){
            isValid = true;
        }        
    }
    return isValid;
}
	
	public String getModelFactoryType()
	{
		return "standaloneZEDGE";
	}


}
