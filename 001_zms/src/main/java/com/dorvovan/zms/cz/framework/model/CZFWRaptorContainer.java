package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container for stand-alone Raptor 7 and Raptor 3 devices.
 */
public class CZFWRaptorContainer extends CZFWBaseDeviceContainer {

	/**
	 * The name identifying this container.
	 */
	private static String NAME;

	/**
	 * Constructor.
	 *
     * @param parent parent for this container.
	 */
	public CZFWRaptorContainer(CZFWBaseObject parent) {
		// This group name is the same string CZFWRaptor returns from getGraphicsType.
		super("Raptor_Device", parent);
	}

	/**
	 * Factory. This method will create a new CZFWRaptor
	 * object.
	 *
	 * @param data the data object used to initialize the object
	 * @return the newly created model object
	 */
	public CZFWBaseObject createInstance(BaseData data) {
		// Graphics are initialised before the device is returned, so getAccessDeviceGDelegate
		// works on the new object.
		CZFWRaptor device = new CZFWRaptor(data, this);
		device.graphicsInit();
		return device;
	}

	/**
	 * @see CZFWContainer#getTemplateType()
	 */
	public String getTemplateType() {
		return "Raptor_DeviceTemplate";
	}

	/**
	 * Returns the model factory type that matches this container.
	 *
	 * @return the model factory type identifier.
	 */
	public String getModelFactoryType() {		
		return "Raptor";
	}

	/**
	 * Validates the data and it is a Raptor 7 or Raptor 3 device
	 *
	 * @param data data to validate
	 * @return true if data type is acceptable, false otherwise.
	 */
	public boolean validate(BaseData data) {
		// Only Raptor 7 or Raptor 3 data that also passes the base check is accepted; any other
		// device is rejected.
		boolean valid =
				(super.validate(data)) &&
				(CZFWModelUtils.isRaptor7(data) || CZFWModelUtils.isRaptor3(data));
		return valid;
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
	 */
	public String createName() {
		return getContainerName();
	}

	/**
	 * Return the name of this container.
	 *
	 * @return the name of this container.
	 */
	public static String getContainerName() {
		// The name is loaded once and cached in a static field; the unsynchronised check means
		// concurrent first calls may each load it, with the same result.
		if (NAME == null) {
			NAME = CZRResBundle.getString
				("properties.framework", "StandAloneRaptors");
		}
		return NAME;
	}
    
	/**
	 * Initializes the user-friendly small icon associated with this
	 * container.
	 * @return the user-friendly small icon associated with this
	 *			container.
	 */
	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", 
			"raptor.gif");
	}

	/**
	 * Initializes the user-friendly large icon associated with this
	 * container.
	 * @return the user-friendly large icon associated with this
	 * 			container.
	 */
	protected ImageIcon initLargeIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", 
			"raptor32.gif");
	}

}
