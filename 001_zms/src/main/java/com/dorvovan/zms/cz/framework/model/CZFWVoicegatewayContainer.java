package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZ Framework model for Voicegateway Container.
 */
public class CZFWVoicegatewayContainer extends CZFWContainer {

	/** 
	 * Constructor
	 * 
	 * @param parent Parent model object.
	 */
	public CZFWVoicegatewayContainer(CZFWBaseObject parent) {
		// The type string uses a capital G, "VoiceGateway", unlike the class name; the permission
		// key matches it.
		super("VoiceGateway", parent);	
	}
	
	/**
	 * Gets permission key for this model object.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getPermissionKey()
	 */
	public String getPermissionKey() {
		return "VoiceGateway";
	}

	/**
	 * Creates instance of Voicegateway.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(BaseData)
	 */
	public CZFWBaseObject createInstance(BaseData inData) {
		return new CZFWVoicegateway(inData, this);
	}

	/**
	 * Gets type of Voicegateway template; Voicegateway has none.
	 * 
	 * @return Empty template type.
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
	 */
	public String getTemplateType() {
		// An empty template type means this container offers no template for voice gateways.
		return "";
	}
		
	/**
	 * Gets handle from which template list is obtained.
	 * Voicegateway uses the root handle for getting template list.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateListHandle()
	 */
	public BaseHandle getTemplateListHandle() {
		// Returns a root handle even though the template type is empty.
		return new RootHandle();
	}
	
	/**
	 * Creates name of the Voicegateway container used.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
	 */
	public String createName() {
		return CZRResBundle.getString("properties.framework", "Voicegateway");
	}

	/**
	 * Gets whether Notification from ZMS is applicable or not on the instances of this object.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isNotificationServiceEnabled()
	 */
	public boolean isNotificationServiceEnabled() {
		// ZMS notifications are disabled for voice gateway instances.
		return false;
	}
	
	/**
	 * Initializes large icon image.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
	 */
	protected ImageIcon initLargeIcon() {
		// Uses the generic device icons.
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
