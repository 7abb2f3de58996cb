/*
 * Instance node for a DHCP host record that is served by the Config service type and builds no
 * graphics; its display name is the host's name value.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDHCPHostData;

public class CZFWDhcpHost  extends CZFWInstance {

	public CZFWDhcpHost(){
		super();
	}
	
	public CZFWDhcpHost(BaseData data, CZFWBaseObject parent){
		super(data, parent);
	}
	
	public String createName() {
		// The data must be CSDHCPHostData, or the cast throws.
		CSDHCPHostData data = (CSDHCPHostData) getData();		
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
