/*
 * Lists DHCPLease records and wraps each as a CZFWDhcpLease child. It supplies the lease template
 * type, the permission key, the IP icons and the resource name.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWDhcpLeaseContainer extends CZFWContainer {

	public CZFWDhcpLeaseContainer(CZFWBaseObject parent) {
		super("DHCPLease", parent);
	}
	
	/**
	 * Each listed record becomes a lease node with this container as its parent.
	 */
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWDhcpLease(data, this);
	}
	
	public String getTemplateType() {
		return "DHCPLeaseTemplate";
	}
	
	public String getPermissionKey() {
		return "DHCPLease";
	}

	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip.gif");
	}
		
	protected ImageIcon initLargeIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip32.gif");
	}				
	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "DHCPLease");
	}
}
