package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container that holds 1 instance of a GigaMux node.
 */
public class CZFWGigaMuxContainer extends CZFWBaseDeviceContainer { 
	/**
	 * Lazily loaded from the resource bundle by getContainerName() and shared by all instances.
	 */
	private static String NAME;
	
	
	/***********************************************************************************
	 * 
	 * 				Constructors, Initializers, Queries
	 * 
	 ***********************************************************************************/
	
	/**
	 * Constructor
	 * @param parent the parent of this container
	 */
	public CZFWGigaMuxContainer(CZFWBaseObject parent) { 
		super("GigaMux_Device", parent); 
	}	
	
	/***********************************************************************************
	 * 
	 * 				Methods for Creation/Initialization
	 * 
	 ***********************************************************************************/
	
	/**
	 * Create an instance of this device type.	 
	 * @param data the data for this device.
	 * @return a instance of this device type created with the data provided.
	 */
	public CZFWBaseObject createInstance(BaseData data) {
		CZFWGigaMux device = new CZFWGigaMux(data, this);
		// Graphics are initialised before the device is returned, so callers get a device that is
		// ready to draw.
		device.graphicsInit();
		return (device);
	}			
	
	/**
	 * Returns the device template type
	 * @return the device template type
	 */
	public String getTemplateType() {
		return "GigaMux_DeviceTemplate";
	}
	
	
	/***********************************************************************************
	 * 
	 * 				Methods for object data
	 * 
	 ***********************************************************************************/	
	

	/**
	 * Create the name of this container
	 */
	public String createName() {
		return (getContainerName());
	}
	/**
	 * A String to hold the name of the container.
	 * The name is obtained from the Properties.framework resource bundle.
	 * @return A String containing the name of the container.
	 */
	
	static public String getContainerName() {
		if (NAME== null) {
			NAME= CZRResBundle.getString("properties.framework","GigaMux_ContainerName");
		}
		return NAME;
	}
	
	/**
	 * Loads the small icon; no icon is returned.
	 * @return always null.
	 */
	protected ImageIcon initSmallIcon() {
		// The icon is loaded, but null is returned, so this container shows no small icon.
		ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","gigamux.gif");
		return null;
	}
	
	/**
	 * Loads the large icon; no icon is returned.
	 * @return always null.
	 */
	protected ImageIcon initLargeIcon() {
		// The icon is loaded, but null is returned, so this container shows no large icon.
		ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","gigamux32.gif");
		return null;
	}
	
	/**
	 * Ensures that the data provided by the service layer is valid for this container.
	 * @param data the data to check for validity.
	 * @return whether the data belongs to this container.
	 */
	public boolean validate(BaseData data) {
		boolean valid = false;		
	
		// GigaMuxSystem data is accepted only when its grandparent handle is this container's
		// handle, so system data never attaches to any other device.
		if (data.getHandle().getTypeAsString().equals("GigaMuxSystem")) { 
	 	 						
			// System Name (GigaMuxSystem) will appear under only GigaMux Device and nowhere else, so this 
	 		// check is necessary.
	 		if(((EntityHandle)data.getHandle()).getParentHandle().getParentHandle().equals(getHandle())) {			 				 	
	 			// A system handle without two parent levels would throw NullPointerException here.
	 			valid = true;
	 		}			
				
			return valid;
	 	}
		else{
			valid = super.validate(data);
			// Other data must pass the inherited check and must also be a GigaMux device type.
			return valid && TypeUtils.isGigaMuxDevice(data.getHandle().getTypeAsString()); 
		}
		
	}

	public String getModelFactoryType() {
		return "GigaMux_Device"; 
	}	
		
	
	
}
