package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessDeviceGDelegate;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import javax.swing.ImageIcon;

/**
 * A stand-alone Raptor device; the Raptor 3 variant gets its own icon.
 */
public class CZFWRaptor extends CZFWDevice implements CZFWAccessDevice {

    /**
     * Constructor.
     */
    public CZFWRaptor() {
        super();
    }

	/**
	 * Constructor for instantiating a new CZFWRaptor object, which is
	 * derived from an existing BaseData object.
	 *
	 * @param data the BaseData object
	 * @param parent the parent CZFWRaptorContainer owner of this object
	 */
	public CZFWRaptor(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWDevice#getAccessDeviceGDelegate()
	 */
	public CZFWAccessDeviceGDelegate getAccessDeviceGDelegate() {
		// This cast assumes the graphics delegate set up by graphicsInit is an access-device
		// delegate; any other type throws.
		return (CZFWAccessDeviceGDelegate) getGDelegate();
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWDevice#getMyDisplayIcon()
	 */
	public ImageIcon getMyDisplayIcon() {
		// Only Raptor 3 data gets the malc319 image; every other Raptor falls back to the default
		// device icon.
		if (CZFWModelUtils.isRaptor3(getData())) {
			return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
										"malc319.gif");
		}
		return super.getMyDisplayIcon();
	}

	/**
	 * Returns the WAN port type of this device.    
     *
     * @return WAN port type
     */
    public String getWanPortType() {
    	// No WAN port type for Raptors
        return null;
    }

	/**
	 * Returns the CZRDefines graphics type supported by this class.
	 * @return the unique string identifying the graphics type.
	 */
	public String getGraphicsType() {
		// This graphics type must match the group name used by CZFWRaptorContainer.
		return "Raptor_Device";
	}
}
