package com.dorvovan.zms.cz.framework.graphics.port;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWTgoImageParameters;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import ilog.tgo.model.IltImageNEDrawerFactory;
import ilog.tgo.model.IltNetworkElement;

import java.awt.Image;

/**
 * This is the abstract base descriptor for a port. It holds the image
 * parameters read from the port properties (_Port_Image,
 * _Port_Image_Bright_Threshold, _Port_Image_Dark_Threshold,
 * _Port_Image_Grey_Level, _Port_Image_Show_Dotted_Border) and the port type.
 */

public abstract class CZFWPortGDescriptor extends CZFWGDescriptor {
	private static final String PORT_DIR = "port/";

	/**
	 * Property keys read from the "graphics.descriptors.port" section named by getDescKey.
	 */
	private static final String PORT_IMAGE_KEY = "_Port_Image";
	private static final String PORT_IMAGE_BT_KEY = "_Port_Image_Bright_Threshold";
	private static final String PORT_IMAGE_DT_KEY = "_Port_Image_Dark_Threshold";
	private static final String PORT_IMAGE_NG_KEY = "_Port_Image_Grey_Level";
	private static final String PORT_IMAGE_BORDER = "_Port_Image_Show_Dotted_Border";

	private IltNetworkElement.Type portType;

	private CZFWTgoImageParameters imageParams;

	/**
	 * Constructor - creates the image parameters and the port type
	 */
	public CZFWPortGDescriptor() {
		// Image parameters must be created before the port type, because createPortType reads
		// imageParams. Reversing these calls would throw NullPointerException.
		super();

		// create image parameters and port type
		createTgoImageParameters();
		// This runs inside the superclass constructor, before any subclass instance fields are
		// set. Overrides must rely only on static data, as the TYPE_KEY constants do.
		createPortType();
	}

	/**
	 * Gets the port type
	 * 
	 * @return portType
	 */
	public IltNetworkElement.Type getPortType() {
		return portType;
	}

	/**
	 * @return the key to the appropriate section of the descriptor properties
	 *         file
	 */
	protected String getDescKey() {
		return "graphics.descriptors.port";
	}

	/**
	 * Convenience method
	 * 
	 * @return the relative directory
	 */
	protected String getRelativeDir() {
		return PORT_DIR;
	}

	/**
	 * For subclasses to override
	 */
	protected void createTgoImageParameters() {
		this.imageParams = new CZFWTgoImageParameters(getFilename(PORT_IMAGE_KEY), getInt(PORT_IMAGE_BT_KEY),
				getInt(PORT_IMAGE_DT_KEY), getInt(PORT_IMAGE_NG_KEY), getBoolean(PORT_IMAGE_BORDER));
	}

	/**
	 * For subclasses to override
	 */
	protected void createPortType() {
		// Registers the drawer for this type with the TGO network-element model. Each concrete
		// descriptor is a singleton, so this runs once per subclass.
		this.portType = new IltNetworkElement.Type(createPortTypeString());

		// Get the image and create an IltImageNEDrawerFactory
		// for it
		Image portImage = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/graphics/backgrounds/",
				imageParams.getImageFilename()).getImage();
		IltNetworkElement.SetTypeMapping(
				this.portType,
				new IltImageNEDrawerFactory(portImage, imageParams.getBrightThresh(), imageParams.getDarkThresh(),
						imageParams.getNormGrey(), imageParams.showDottedBorder()));
	}

	/**
	 * Creates a String "unique" for the port type
	 * 
	 * @return the port type
	 */
	private String createPortTypeString() {
		// The type name joins the key and the image file. For example, "RJ45_ZRG" and "a.gif" give
		// "RJ45_ZRG-a.gif". Two descriptors that share both parts map to the same type name.
		StringBuffer portTypeStr = new StringBuffer(40);
		portTypeStr.append(getTypeKey());
		portTypeStr.append("-");
		portTypeStr.append(imageParams.getImageFilename());
		return portTypeStr.toString();
	}
}
