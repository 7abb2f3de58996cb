package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * This class defines an Cross Connect Container
 *
 */
public class CZFWGigaMuxCrossConnContainer extends CZFWContainer {
	/***********************************************************************************
	 * 
	 * 				Constructors, Initializers, Queries
	 * 
	 ***********************************************************************************/

	/**
	 * Constructor
	 * @param parent the parent of this object
	 */
	public CZFWGigaMuxCrossConnContainer(CZFWBaseObject parent) {
		super("GigaMuxCrossConn", parent);
	}

	/***********************************************************************************
	 * 
	 * 				Methods for Creation/Initialization
	 * 
	 ***********************************************************************************/		
	
	/**
	 * Create an instance of this container with the data provided.
	 * @param data the data for the instance.
	 * @return the instance created with the data.
	 */
	public CZFWBaseObject createInstance(BaseData data) {
		// Instances are created without graphics initialisation, which matches the empty
		// initGraphics() in CZFWGigaMuxCrossConn.
		return new CZFWGigaMuxCrossConn(data,this);
	}
	
	/**
	 * Templates for this container are listed from a fresh root handle and not from this
	 * container's own handle.
	 */
	public BaseHandle getTemplateListHandle() {
		return new RootHandle();
	}
	
	public String getTemplateType() {
		return "GigaMuxCrossConnTemplate";
	}
	
	/**
	 * Returns the permission key of this container.
	 * @return the permission key.
	 */
	public String getPermissionKey() {
		// Shares its key string with the container type passed to super(), so permissions and type
		// use the same name.
		return("GigaMuxCrossConn");
	}	
	
	/**
	 * Create the name of this object.
	 */
	public String createName() {
		return(CZRResBundle.getString("properties.framework",
										   "GigamuxCrossConnects"));
	}
	
	/**
	 * Is the notification service enabled for this object?
	 * @return the notification service enabled flag for this object.
	 */
	public boolean isNotificationServiceEnabled() {
		// Notifications are off, so this container does not update itself from the notification
		// service.
		return false; 
	}
	
	
	/**
	 * Retrieves the large icon used to represent this container.
	 * @return the large icon used to represent this container.
	 */
	protected ImageIcon initLargeIcon() {
	    return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","device32.gif");
	}
	
	/**
	 * Retrieves the small icon used to represent this container.
	 * @return the small icon used to represent this container.
	 */
	protected ImageIcon initSmallIcon() {
	    return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","device.gif");
	}
	
}
