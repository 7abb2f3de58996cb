/*
 * Instance node for a DHCP lease record that is served by the Config service type and builds no
 * graphics; it is named by the lease's IP address.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDHCPLeaseData;

public class CZFWDhcpLease  extends CZFWInstance {

	public CZFWDhcpLease(){
		super();
	}
	
	public CZFWDhcpLease(BaseData data, CZFWBaseObject parent){
		super(data, parent);
	}
	
	public String createName() {
		// The data must be CSDHCPLeaseData; the name is the IP address value as a string.
		CSDHCPLeaseData data = (CSDHCPLeaseData) getData();		
		return data.getIpAddress().getCurrentValueAsString();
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
