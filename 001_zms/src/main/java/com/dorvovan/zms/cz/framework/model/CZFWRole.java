/*
 * Admin-service tree node for a role. It is named from the role handle's role name and has no
 * graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.ads.AdsData.ADSRoleData;
import com.dorvovan.zms.common.basics.BaseData;

public class CZFWRole  extends CZFWInstance{
	
	public CZFWRole(){	
	}

	public CZFWRole(BaseData data, CZFWBaseObject parent){
        super(data,parent);
	}
	
    public String createName()
    {
        // The data must be ADSRoleData, and the name is read through its role handle.
        ADSRoleData data = (ADSRoleData) getData();
		return data.getRoleHandle().getRoleName().getCurrentValueAsString();
    }

    public String getServiceType(){
    	return("Admin");
    }
    
    protected void initGraphics() {
	}
}
