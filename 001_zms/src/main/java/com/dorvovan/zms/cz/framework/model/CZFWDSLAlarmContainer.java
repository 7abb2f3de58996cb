/*
 * Lists DslAlarmProfile records and wraps each as a CZFWDSLAlarm child. It supplies the alarm
 * icons, the permission key and the resource name, and has no template type.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWDSLAlarmContainer extends CZFWContainer {

	public CZFWDSLAlarmContainer(CZFWBaseObject parent) {
		super("DslAlarmProfile", parent);
	}
	
	
	/**
	 * Each listed record becomes an alarm node with this container as its parent.
	 */
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWDSLAlarm(data, this);
	}
	
	public String getTemplateType() {
		// Returns null, so no template type is tied to alarm profiles.
		return null;
	}
			
	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dslalarm.gif");
	}
	
	protected ImageIcon initLargeIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dslalarm32.gif");
	}	
	
	public String getPermissionKey() {
		return "DslAlarmProfile";
	}
	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "DSLAlarmProfile");
	}   
}
