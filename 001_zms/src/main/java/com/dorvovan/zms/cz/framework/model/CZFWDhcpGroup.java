/*
 * Instance node for a DHCP group record that is served by the Config service type and builds no
 * graphics; its display name is the group's name value.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDHCPGroupData;

public class CZFWDhcpGroup  extends CZFWInstance {

	public CZFWDhcpGroup(){
		super();
	}
	
	public CZFWDhcpGroup(BaseData data, CZFWBaseObject parent){
		super(data, parent);
	}
	
	public String createName() {
		// The data must be CSDHCPGroupData, or the cast throws.
		CSDHCPGroupData data = (CSDHCPGroupData) getData();		
		return data.getName().getCurrentValueAsString();
	}	
	
	public String getServiceType(){
		return "Config";
	}
	
	/**
	 * Empty override, so these nodes set up no graphics.
	 */
	protected void initGraphics(){
	}	
}
