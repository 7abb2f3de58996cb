/*
 * Physical container for GponPort_Physical ports of a single ONU: it queries and listens at the
 * parent of its entity handle, narrows the query with an onuId element set to its own handle id,
 * and keeps only records whose ONU id equals that id. Add and delete notifications go to a bond
 * group change handler bound to this container.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cz.service.config.notification.CZSCBondGroupConfigChangeHandler;
import com.dorvovan.zms.cz.service.config.notification.CZSCContainerConfigChangeHandler;

public class CZFWGponPortPhysicalContainer extends CZFWPhysicalContainer 
{
	public CZFWGponPortPhysicalContainer(CZFWBaseObject parent)
	{
		super("GponPort_Physical",parent);
	}
	
	public BaseHandle getListRequestHandle()
    {  
        return ((EntityHandle)getHandle()).getParentHandle();
    }
	
	public BaseFilter createDefaultFilter()
    {
        BaseFilter filter = new BaseFilter();
        filter.setType(getType());
        // Example: a handle id of 12 adds the query element onuId with the string "12".
        filter.setQueryElement("onuId",String.valueOf(getHandle().getHandleId()));
        return filter;
    }
    
    /** Returns true only for ports belonging to this ONU. */
    public boolean validate(BaseData data)
    {
    	// The cast throws ClassCastException for any other data type.
    	CSGponPortPhysicalData gponPort = (CSGponPortPhysicalData)data;
    	if(gponPort.getOnuId().getCurrentValue() == getHandle().getHandleId())  //only include if part of onu list
    		return true;
    	else
    		return false;
    }
    
    public String getNotificationTypeString()
    {
        return "Physical";
    }

    public BaseHandle getNotificationHandle()
    {
        return ((EntityHandle)getHandle()).getParentHandle();
    }
    
    @Override
    protected CZSCContainerConfigChangeHandler getAddAndDeleteNotificationHandler()
    {
        return new CZSCBondGroupConfigChangeHandler(this);
    }
}
