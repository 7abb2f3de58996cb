/*
 * Descriptor base for access termination devices that adds front and back images and a fixed size
 * to the base device descriptor. It hooks into the base constructor: the overridden
 * createTgoImageParameters and createDeviceType run while super() executes, building front and
 * back image parameters and then their TGO types; the size is read afterwards in this constructor.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWTgoImageParameters;

import ilog.tgo.model.IltNetworkElement;

import java.awt.Dimension;

abstract public class CZFWAccessTerminationDeviceGDescriptor 
extends CZFWDeviceGDescriptor {
	
	private static final String ACCESS_TERM_DEVICE_FRONT_IMAGE_KEY = 
		"_Access_Termination_Device_Front_Image";
	
	private static final String ACCESS_TERM_DEVICE_BACK_IMAGE_KEY = 
		"_Access_Termination_Device_Back_Image";
	
	private static final String ACCESS_TERM_DEVICE_WIDTH = 
		"_Access_Termination_Device_Width";
	
	private static final String ACCESS_TERM_DEVICE_HEIGHT = 
		"_Access_Termination_Device_Height";

	/**
	 * These fields are set during the superclass constructor, so they must keep having no
	 * initializers; an initializer would run after super() returns and overwrite the values.
	 */
	private IltNetworkElement.Type accessTerminationDeviceFrontType;
	private IltNetworkElement.Type accessTerminationDeviceBackType;
	private CZFWTgoImageParameters frontImageParams;
	private CZFWTgoImageParameters backImageParams;
	private Dimension accessTerminationDeviceSize;

	public CZFWAccessTerminationDeviceGDescriptor() {

		super();
		createAccessTerminationDeviceSize();
	}
	
	// DeviceType
	
	public IltNetworkElement.Type getAccessTerminationDeviceFrontType() {
		return this.accessTerminationDeviceFrontType;
	}
	
	public IltNetworkElement.Type getAccessTerminationDeviceBackType() {
		return this.accessTerminationDeviceBackType;
	}
	
	// AccessTerminationDeviceSize

	public Dimension getAccessTerminationDeviceSize() {
		return this.accessTerminationDeviceSize;
	}
	
	// creation methods
	
	protected void createTgoImageParameters() {
		
		// Front and back reuse the main image's threshold, grey level and border settings; only
		// the image file key differs.
		super.createTgoImageParameters();
		this.frontImageParams = new CZFWTgoImageParameters(
			getString(ACCESS_TERM_DEVICE_FRONT_IMAGE_KEY),
			getInt(DEVICE_IMAGE_BT_KEY),
			getInt(DEVICE_IMAGE_DT_KEY),
			getInt(DEVICE_IMAGE_NG_KEY),
			getBoolean(DEVICE_IMAGE_BORDER));
		this.backImageParams = new CZFWTgoImageParameters(
			getString(ACCESS_TERM_DEVICE_BACK_IMAGE_KEY),
			getInt(DEVICE_IMAGE_BT_KEY),
			getInt(DEVICE_IMAGE_DT_KEY),
			getInt(DEVICE_IMAGE_NG_KEY),
			getBoolean(DEVICE_IMAGE_BORDER));
	}
	
	protected void createDeviceType() {
		
		// Relies on createTgoImageParameters having already run, which the base constructor's call
		// order guarantees.
		super.createDeviceType();
		this.accessTerminationDeviceFrontType =
			createDeviceType(this.frontImageParams);
		this.accessTerminationDeviceBackType =
			createDeviceType(this.backImageParams);		
	}
	
	protected void createAccessTerminationDeviceSize() {
		
		this.accessTerminationDeviceSize = 
			new Dimension(
				getInt(ACCESS_TERM_DEVICE_WIDTH),
				getInt(ACCESS_TERM_DEVICE_HEIGHT));
	}

}
