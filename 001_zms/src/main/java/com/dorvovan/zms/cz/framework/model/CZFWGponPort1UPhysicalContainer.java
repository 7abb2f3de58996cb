/*
 * Physical container for GponPort1U_Physical ports that works one level up: list requests and
 * notifications both target the parent of this container's entity handle, every incoming record
 * passes validation, and add or delete notifications go to a bond group change handler bound to
 * this container.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.service.config.notification.CZSCBondGroupConfigChangeHandler;
import com.dorvovan.zms.cz.service.config.notification.CZSCContainerConfigChangeHandler;

public class CZFWGponPort1UPhysicalContainer extends CZFWPhysicalContainer 
{
	public CZFWGponPort1UPhysicalContainer(CZFWBaseObject parent)
	{
		super("GponPort1U_Physical",parent);
	}
	
	public BaseHandle getListRequestHandle()
    {  
        // The cast requires the handle to be an EntityHandle, else ClassCastException.
        return ((EntityHandle)getHandle()).getParentHandle();
    }
    
    /** Accepts every child. */
    public boolean validate(BaseData data)
    {
        return true;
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
