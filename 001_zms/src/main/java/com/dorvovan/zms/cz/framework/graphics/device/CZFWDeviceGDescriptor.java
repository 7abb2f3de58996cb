/*
 * Base descriptor for device graphics that turns configured image settings into a TGO network
 * element type. Its constructor first builds the image parameters from the configured keys, then
 * registers a type for them; subclasses extend either step by overriding and calling super, and
 * delegates read the result through getDeviceType.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWTgoImageParameters;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import ilog.tgo.model.IltImageNEDrawerFactory;
import ilog.tgo.model.IltNetworkElement;

import java.awt.Image;

public abstract class CZFWDeviceGDescriptor extends CZFWGDescriptor{
	
	protected static final String DEVICE_IMAGE_KEY = "_Device_Image";

	protected static final String DEVICE_IMAGE_BT_KEY = "_Device_Image_Bright_Threshold";

	protected static final String DEVICE_IMAGE_DT_KEY = "_Device_Image_Dark_Threshold";

	protected static final String DEVICE_IMAGE_NG_KEY = "_Device_Image_Grey_Level";

	protected static final String DEVICE_IMAGE_BORDER = "_Device_Image_Show_Dotted_Border";

	private IltNetworkElement.Type deviceType;
	private CZFWTgoImageParameters deviceImageParams;

	/**
	 * The order matters: createDeviceType reads deviceImageParams, which createTgoImageParameters
	 * must already have set.
	 */
	public CZFWDeviceGDescriptor() {
		super();
		createTgoImageParameters();
		createDeviceType();
	}
	
	// DeviceType
	
	public IltNetworkElement.Type getDeviceType() {
		return this.deviceType;
	}
	
	// GDescriptor overrides
	
	protected String getDescKey() {
		return "graphics.descriptors.device";
	}
	
	protected String getRelativeDir() {
		return "";
	}
	
	// creation methods
	
	protected void createTgoImageParameters() {
		
		this.deviceImageParams = new CZFWTgoImageParameters(
			getString(DEVICE_IMAGE_KEY),
			getInt(DEVICE_IMAGE_BT_KEY),
			getInt(DEVICE_IMAGE_DT_KEY),
			getInt(DEVICE_IMAGE_NG_KEY),
			getBoolean(DEVICE_IMAGE_BORDER));
	}
	
	protected void createDeviceType() {
		
		this.deviceType = createDeviceType(deviceImageParams);
	}
	
	// utility (protected)
	
	protected IltNetworkElement.Type createDeviceType(
		CZFWTgoImageParameters imageParams) {	
	
		// Each call makes a new type named after the image filename and loads that image from the
		// images resource package.
		IltNetworkElement.Type type =
			new IltNetworkElement.Type(imageParams.getImageFilename());
		Image image = 
			CZRImageLoader.getImageIcon(
				"com/dorvovan/zms/cz/resources/images/", 
				imageParams.getImageFilename()).getImage();
		// The static SetTypeMapping call registers an image drawer for this type, built from the
		// loaded image and the parameters' thresholds, grey level and border flag.
		IltNetworkElement.SetTypeMapping(
			type,
			new IltImageNEDrawerFactory(
				image,
				imageParams.getBrightThresh(),
				imageParams.getDarkThresh(),
				imageParams.getNormGrey(),
				imageParams.showDottedBorder()));
		return type;
	}

}
