package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZ Framework model for VoIPServer Container.
 */
public class CZFWVoIPServerContainer extends CZFWContainer {

	/** 
	 * Constructor
	 * 
	 * @param parent Parent model object.
	 */
	public CZFWVoIPServerContainer(CZFWBaseObject parent) {
		// The type string is spelled "VoipServer", not the class's "VoIPServer"; the permission
		// key and template type use that same spelling.
		super("VoipServer", parent);	
	}
	
	/**
	 * Gets permission key for this model object.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getPermissionKey()
	 */
	public String getPermissionKey() {
		return "VoipServer";
	}

	/**
	 * Creates instance of VoIPServer.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(BaseData)
	 */
	public CZFWBaseObject createInstance(BaseData inData) {
		return new CZFWVoIPServer(inData, this);
	}

	/**
	 * Gets type of VoIPServer template.
	 * 
	 * @return Name of VoIPServer template type.
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
	 */
	public String getTemplateType() {
		return "VoipServerTemplate";
	}
		
	/**
	 * Gets handle from which template list is obtained.
	 * VoIPServer uses the root handle for getting template list.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateListHandle()
	 */
	public BaseHandle getTemplateListHandle() {
		// Templates are listed from the root handle rather than from the device.
		return new RootHandle();
	}
	
	/**
	 * Creates name of the VoIPServer container used.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
	 */
	public String createName() {
		return CZRResBundle.getString("properties.framework", "VoIPServer");
	}

	/**
	 * Gets whether Notification from ZMS is applicable or not on the instances of this object.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isNotificationServiceEnabled()
	 */
	public boolean isNotificationServiceEnabled() {
		// Notifications from ZMS are disabled for VoIP server instances.
		return false;
	}
	
	/**
	 * Initializes large icon image.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
	 */
	protected ImageIcon initLargeIcon() {
		// Shares the generic device icon with the other root-templated containers.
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
