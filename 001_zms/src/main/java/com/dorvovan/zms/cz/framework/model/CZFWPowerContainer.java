/*
 * Groups power entries under one model-tree node registered with the group name "Power". Each data
 * record it is given becomes a CZFWPower child. Its label comes from the framework resource
 * bundle, and power.gif serves as both its small and large icon.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Class implementation for a Container of Power objects
 *
 */
public class CZFWPowerContainer extends CZFWContainer {

	/**
	 * Constructor
	 */
	public CZFWPowerContainer(CZFWBaseObject parent) {
		super("Power", parent);
	}

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getPermissionKey()
     */
    public String getPermissionKey() {
        // The same "Power" string is both the permission key and the group name passed to the
        // superclass.
        return "Power";
    }

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(BaseData)
	 */
	public CZFWBaseObject createInstance(BaseData data) {
		// Passing this container as parent ties each new power entry to this node.
		return new CZFWPower(data, this);
	}


	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
	 */
	public String createName() {
		return CZRResBundle.getString("properties.framework", "Power");
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
	 */
	public String getTemplateType() {
		// Power entries have no template, unlike the other containers here, which return names
		// ending in Template.
		return null; // no template.
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#initSmallIcon()
	 */
	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", 
			"power.gif");
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#initLargeIcon()
	 */
	protected ImageIcon initLargeIcon() {
		// This is the same image as the small icon.
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", 
			"power.gif");
	}
}
