package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWSubscriberDataConnContainer
extends CZFWContainer {
	public CZFWSubscriberDataConnContainer(CZFWBaseObject parent) {
		super("SubDataConn", parent);
	}

	/**
	 * Create a new instance of the entity represented by the container
	 * and return it
	 *
	 * @param data, entity used to initialize the new instance
	 * @return, the newly created instance.
	 */
	public CZFWBaseObject createInstance(BaseData data) {
		// Each entity becomes a CZFWSubDataConn whose parent is this container.
		return new CZFWSubDataConn(data,this);
	}

	public String getPermissionKey() {
		return "SubDataConn";
	}

    public BaseData getData() {
        // The container has no entity of its own; data and handle are taken from the parent, so
        // list requests run against the parent's entity.
        return getParent().getData();
    }
    
    public BaseHandle getHandle() {
        return getParent().getHandle();
}


	/**
	 * Create the name of the container and return it
	 *
	 * @return, name of container.
	 */
	public String createName() {
		return CZRResBundle.getString("properties.framework",  "SubscriberDataConn");
	}

	/**
	 * Return a string identifying the template type for new
	 * instances used when adding objects.
	 *
	 * @return, the template type.
	 */
	public String getTemplateType() {
		return "SubDataConnTemplate";
	}

	/**
	 *  Method used to create the small icon.
	 *
	 * @return the small icon.
	 */
	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","subscriberdata.gif");
	}
	/**
	 * Method used to create the large icon.
	 *
	 * @return the large icon.
	 */
	protected ImageIcon initLargeIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","subscriberdata32.gif");
	}
	/**
	 * Add is not applicable to this container.
	 *
	 * @return, false.
	 */
	public boolean isAddApplicable() {
		// Add is disabled, so getTemplateType is only a name and is not used for adding from this
		// container.
		return false;
	}
}
