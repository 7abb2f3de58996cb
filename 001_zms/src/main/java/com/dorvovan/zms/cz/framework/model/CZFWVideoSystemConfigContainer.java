package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZ Framework model for VideoSystemConfig Container.
 */
public class CZFWVideoSystemConfigContainer extends CZFWContainer {

	/** 
	 * Constructor
	 * 
	 * @param parent Parent model object.
	 */
	public CZFWVideoSystemConfigContainer(CZFWBaseObject parent) {
		// "VideoSystemConfig" is used here and as the permission key, so the two must stay equal.
		super("VideoSystemConfig", parent);	
	}
	
	/**
	 * Gets permission key for this model object.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getPermissionKey()
	 */
	public String getPermissionKey() {
		return "VideoSystemConfig";
	}

	/**
	 * Creates instance of VideoSystemConfig.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(BaseData)
	 */
	public CZFWBaseObject createInstance(BaseData inData) {
		return new CZFWVideoSystemConfig(inData, this);
	}

	/**
	 * Gets type of VideoSystemConfig template.
	 * 
	 * @return Name of VideoSystemConfig template type.
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
	 */
	public String getTemplateType() {
		return "VideoSystemConfigTemplate";
	}
		
	/**
	 * Gets handle from which template list is obtained.
	 * VideoSystemConfig uses the root handle for getting template list.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateListHandle()
	 */
	public BaseHandle getTemplateListHandle() {
		// Templates come from the root handle, so the list is the same for every device.
		return new RootHandle();
	}
	
	/**
	 * Creates name of the VideoSystemConfig container used.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
	 */
	public String createName() {
		return CZRResBundle.getString("properties.framework", "VideoSystemConfig");
	}

	/**
	 * Gets whether Notification from ZMS is applicable or not on the instances of this object.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isNotificationServiceEnabled()
	 */
	public boolean isNotificationServiceEnabled() {
		// No ZMS notifications are applied to these instances.
		return false;
	}
	
	/**
	 * Initializes large icon image.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
	 */
	protected ImageIcon initLargeIcon() {
		// Uses the generic device icon, not an icon specific to system config.
		ImageIcon hdli = CZRImageLoader
				.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device32.gif");
		return hdli;
	}

	/**
	 * Initializes small icon image.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initSmallIcon()
	 */
	protected ImageIcon initSmallIcon() {
		ImageIcon hdli = CZRImageLoader
				.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device.gif");
		return hdli;
	}
		
}
