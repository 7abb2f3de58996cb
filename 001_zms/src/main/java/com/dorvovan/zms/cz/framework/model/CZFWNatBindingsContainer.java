/*
 * Container for NAT binding entries. It wraps each data record in a generic CZFWPSData, takes its
 * label from the resource bundle and uses the generic device icons.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWNatBindingsContainer extends CZFWContainer {
	public CZFWNatBindingsContainer(CZFWBaseObject parent) {
		super("NatBindings", parent);
	}
	public CZFWBaseObject createInstance(BaseData data){
	   	return new CZFWPSData(data, this);
	}

	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device.gif");
	}
	
	protected ImageIcon initLargeIcon(){
	   	return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device32.gif");
	}
    public String getPermissionKey(){ return "NatBindings"; }
    public String createName(){
    	return CZRResBundle.getString("properties.framework", "NatBindings");
    }
    
	/**
	 * Returns null, so no template type is associated with this container, unlike the other
	 * containers shown here, which return a fixed name.
	 */
	public String getTemplateType(){ return null; }
}
