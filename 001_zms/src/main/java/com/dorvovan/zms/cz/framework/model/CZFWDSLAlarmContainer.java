package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWDSLAlarmContainer extends CZFWContainer {

	public CZFWDSLAlarmContainer(CZFWBaseObject parent) {
		// Lists "DslAlarmProfile" entries, which also serves as the permission key.
		super("DslAlarmProfile", parent);
	}
	
	
	public CZFWBaseObject createInstance(BaseData data) {
		CZFWBaseObject alarm = new CZFWDSLAlarm(data, this);
		return alarm;
	}
	
	/**
	 * No template type is given, unlike the other containers here.
	 */
	public String getTemplateType() {
		return null;
	}
			
	protected ImageIcon initSmallIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dslalarm.gif");
		return icon;
	}
	
	protected ImageIcon initLargeIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dslalarm32.gif");
		return icon;
	}	
	
	public String getPermissionKey() {
		return "DslAlarmProfile";
	}
	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "DSLAlarmProfile");
	}   
}
