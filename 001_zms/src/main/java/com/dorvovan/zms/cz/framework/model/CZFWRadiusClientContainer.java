package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Definition of a container to handle CSRadiusClientData objects
 */
public class CZFWRadiusClientContainer extends CZFWContainer {

	/**
	 * Constructor for the container, which is responsible for creating
	 * objects in the model tree. This constructor passes on the group name
	 * to the super class.
	 *
	 * @param parent parent of this container
	 */
	public CZFWRadiusClientContainer( CZFWBaseObject parent) {
		// This group name is passed to the super class and must match the data group of the RADIUS
		// clients.
		super("RadiusClient", parent);
	}

	/**
	 * CZFWBaseObject factory. By default, this method will create a new CZFWInstance
	 * object. Users should override this method to create a new object that is an
	 * extension of CZFWInstance.
	 *
	 * @param data the data object used to initialize the object
	 * @return the newly created model object
	 */
	public CZFWBaseObject createInstance(BaseData data) {
		// Each data object becomes a CZFWRadiusClient whose parent is this container.
		return new CZFWRadiusClient(data, this);
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
	 */
	public String getTemplateType() {
		// This key selects the template used when creating new entries.
		return "RadiusClientTemplate";
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#initSmallIcon()
	 */
	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
			"dorvovanIcon.gif");
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#initLargeIcon()
	 */
	protected ImageIcon initLargeIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
			"dorvovanIcon.gif");
	}

    /**
     * Retrieve the permission key, to be used to lookup permissions to privileges
     *
     * @return permission key
     */
    public String getPermissionKey() {
        // Privileges are looked up by this key, so renaming it changes which permissions apply.
        return "RadiusClient";
    }

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
	 */
	public String createName() {
		// The display name is read from the resource bundle.
		return CZRResBundle.getString
			("properties.framework", "RadiusClients");
	}

	/**
	 * Return the string that is used to sort RadiusClient Containers.
	 * @return the clientIndex
	 */
	public String getSortAttr() {
		// Children are sorted by the clientIndex attribute of their data.
		return "clientIndex";
	}

}
