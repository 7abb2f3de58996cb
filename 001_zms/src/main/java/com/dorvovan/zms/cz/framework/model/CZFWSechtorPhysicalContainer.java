/*
 * Physical container that builds the handle used for notifications from its parent's object type:
 * a T1 card handle under S100AT1_Device, an E1 card handle under S100AE1_Device, and its own
 * handle for any other parent.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.S100AE1CardHandle;
import com.dorvovan.zms.common.handles.S100AT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class CZFWSechtorPhysicalContainer extends CZFWPhysicalContainer {
	public CZFWSechtorPhysicalContainer(CZFWBaseObject parent){
		super(parent);
	}

	public CZFWSechtorPhysicalContainer(String type, CZFWBaseObject parent) {
	    super(type, parent);
	}
	/**
	 * Sechtor uses the Card handle for config modification.
	 */
	public BaseHandle getNotificationHandle()
	{
		String parentObjType = getParent().getObjectType();
		// The group id comes from the parent handle and feeds both the shelf handle and the card
		// handle.
		int groupId = getParentHandle().getGroupId().getCurrentValue();

		if (parentObjType.equals("S100AT1_Device")){

			// Both card branches cast getHandle to DeviceHandle and pass the fixed value 1 to the
			// shelf and card constructors.
			return new S100AT1CardHandle(
					new ShelfHandle(groupId,1,(DeviceHandle)getHandle()),
					groupId,
					1);
		}
		else if (parentObjType.equals("S100AE1_Device")){

			return new S100AE1CardHandle(
					new ShelfHandle(groupId,1,(DeviceHandle)getHandle()),
					groupId,
					1);
		}
		else
			return getHandle();
	}
	
	  public String getModelFactoryType() {
	    	return "sechtorPhysical";
	    }

}
