package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSPingData;

/**
 * Ping object displays results of a Ping command
 *
 */
public class CZFWPing extends CZFWInstance {
	
	public CZFWPing() {}
	
	/**
	 * Constructor - used by the container when creating the child
	 * 
	 * @param data the instance data
	 * @param parent the parent of the instance	
	 */
	public CZFWPing(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}
	
	/**
	 * Create the object name. This is the name shown in tree, etc and the name
	 * by which the object is known internally.
	 * 
	 * @return the name
	 */
	public String createName() {
		// The ping target address serves as both display name and internal name, so two pings to
		// the same target share a name.
		CSPingData data = (CSPingData)getData();
		return data.getTargetAddress().getCurrentValueAsString();
    }
	
    protected void initGraphics() {
    	//no icon for ping
	}
    
	/**
	 * Get the type of service required for this object.
	 * @return the service type
	 */
	public String getServiceType() {
		return "Config";
	}


}
