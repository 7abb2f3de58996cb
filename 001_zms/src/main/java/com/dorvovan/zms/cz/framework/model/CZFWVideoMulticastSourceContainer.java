package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZ Framework model for VideoMulticastSource Container.
 */
public class CZFWVideoMulticastSourceContainer extends CZFWContainer {

	/** 
	 * Constructor
	 * 
	 * @param parent Parent model object.
	 */
	public CZFWVideoMulticastSourceContainer(CZFWBaseObject parent) {
		// The container type, permission key and template type all share the
		// "VideoMulticastSource" stem.
		super("VideoMulticastSource", parent);	
	}
	
	/**
	 * Gets permission key for this model object.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getPermissionKey()
	 */
	public String getPermissionKey() {
		return "VideoMulticastSource";
	}

	/**
	 * Creates instance of VideoMulticastSource.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(BaseData)
	 */
	public CZFWBaseObject createInstance(BaseData inData) {
		return new CZFWVideoMulticastSource(inData, this);
	}

	/**
	 * Gets type of VideoMulticastSource template.
	 * 
	 * @return Name of VideoMulticastSource template type.
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
	 */
	public String getTemplateType() {
		return "VideoMulticastSourceTemplate";
	}
		
	/**
	 * Gets handle from which template list is obtained.
	 * VideoMulticastSource uses the root handle for getting template list.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateListHandle()
	 */
	public BaseHandle getTemplateListHandle() {
		// A new root handle on every call means templates are taken from the root, not from the
		// device under this container.
		return new RootHandle();
	}
	
	/**
	 * Creates name of the VideoMulticastSource container used.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
	 */
	public String createName() {
		return CZRResBundle.getString("properties.framework", "VideoMulticastSource");
	}

	/**
	 * Gets whether Notification from ZMS is applicable or not on the instances of this object.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isNotificationServiceEnabled()
	 */
	public boolean isNotificationServiceEnabled() {
		// Notifications from ZMS are disabled for multicast source instances.
		return false;
	}
	
	/**
	 * Initializes large icon image.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
	 */
	protected ImageIcon initLargeIcon() {
		// Shares the generic device icon images with the other video and VoIP containers.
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
