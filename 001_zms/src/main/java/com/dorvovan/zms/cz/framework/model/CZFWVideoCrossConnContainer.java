package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZ Framework model for VideoCrossConn Container.
 */
public class CZFWVideoCrossConnContainer extends CZFWContainer {

	/** 
	 * Constructor
	 * 
	 * @param parent Parent model object.
	 */
	public CZFWVideoCrossConnContainer(CZFWBaseObject parent) {
		super("VideoCrossConn", parent);	
	}
	
	/**
	 * Gets permission key for this model object.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getPermissionKey()
	 */
	public String getPermissionKey() {
		// The permission key differs from the container type: rights are checked against the bulk
		// cross-connect permission, not "VideoCrossConn".
		return "BulkVideoCrossConn";
	}

	/**
	 * Creates instance of VideoCrossConn.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(BaseData)
	 */
	public CZFWBaseObject createInstance(BaseData inData) {
		return new CZFWVideoCrossConn(inData, this);
	}

	/**
	 * Gets type of VideoCrossConn template.
	 * 
	 * @return Name of VideoCrossConn template type.
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
	 */
	public String getTemplateType() {
		// The template type is the bulk variant as well, matching the permission key rather than
		// the container type.
		return "BulkVideoCrossConnTemplate";
	}
		
	/**
	 * Gets handle from which template list is obtained.
	 * VideoCrossConn uses the root handle for getting template list.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateListHandle()
	 */
	public BaseHandle getTemplateListHandle() {
		// Templates are listed from a fresh root handle instead of this container's device, so the
		// same template list is offered whichever device holds the container.
		return new RootHandle();
	}
	
	/**
	 * Creates name of the VideoCrossConn container used.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
	 */
	public String createName() {
		return CZRResBundle.getString("properties.framework", "VideoCrossConnects");
	}

	/**
	 * Gets whether Notification from ZMS is applicable or not on the instances of this object.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isNotificationServiceEnabled()
	 */
	public boolean isNotificationServiceEnabled() {
		// ZMS notifications are turned off for these instances; GUI updates go through the device
		// handle returned by getNotificationHandle instead.
		return false;
	}
	
	/**
	 * Gets notification handle for this container used to notify GUI about actions
	 * performed by model objects/instances of the container.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getNotificationHandle()
	 */
	public BaseHandle getNotificationHandle() {
		// The notification handle is always the owning device's handle, found either directly or
		// by walking up to the "Device" ancestor.
		CZFWBaseObject parent = getParent();
		
	    if(parent instanceof CZFWBaseDevice){
			parent = (CZFWBaseDevice)parent;
		}
	    else
	    {
	    	// If no "Device" ancestor exists, parent ends up null and the following getHandle call
	    	// throws NullPointerException.
	    	parent = (CZFWBaseDevice) parent.getParentInstance("Device");
	    }
		
		// Assumes a device model's handle is a DeviceHandle; another handle type throws
		// ClassCastException.
		return (DeviceHandle) parent.getHandle();
	}

	/**
	 * Initializes large icon image.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
	 */
	protected ImageIcon initLargeIcon() {
		// These containers reuse the generic device icons instead of icons of their own.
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
