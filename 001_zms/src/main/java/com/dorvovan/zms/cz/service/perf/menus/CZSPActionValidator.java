package com.dorvovan.zms.cz.service.perf.menus;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.user.CZUser;

/****************************************************************************************
 * <b>Title:</b>        CZSPActionValidator<br> 
 * <b>Description:</b>  Performance's actions are validated by viewability to their 
 * 						trees accordingly. <br> 
 ****************************************************************************************/

public class CZSPActionValidator extends CZFWAbstractActionValidator
{
    /**
     * Item-level check: passes with global view rights or membership in the item's group.
     */
    public boolean validateAction(CZFWBaseObject item, CZFWAction action) 
    {
    	boolean valid = false;
    	
    	// check global perms and then group specific perms
    	if (CZUser.instance.hasViewAllPermission() ||
    	    CZUser.instance.validateGroupId(item.getGroupId()))
    	{
    		valid = true;
    	}
    	
    	return valid;
    }

	/**
	 * Check without an item depends only on equipment read permission.
	 */
	public boolean validateAction(CZFWAction action)
	{
		return CZUser.instance.hasEquipmentReadPermission();
	}

}
