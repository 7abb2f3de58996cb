package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.ps.PsData.PSData;

/**
 * Generic tree node for PS data, named by its object name and handle id.
 */
public class CZFWPSData extends CZFWInstance {


	/**
	 * Create an empty <code>PSData</code> node. <p>
	 */
	public CZFWPSData() {
	}

	/**
	 * Create and initialize the <code>PSData</code> node with tree
	 * model data, and parent. <p>
	 *
	 * @param data Tree model data
	 * @param parent Parent to which this node must be attached
	 */
	public CZFWPSData(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}


	/**
	 * Gets name of this object.
	 *
	 * @return Returns the object name and id of this object. <p>
	 */
	public String createName() {
		String name;


		final PSData data = (PSData) getData();
		final BaseHandle handle = data.getHandle();

		// For example, object name "Foo" with id 7 gives "Foo - 7"; this needs a non-null handle
		// and id.
		name = data.getObjectName() + " - " + handle.getId().getCurrentValueAsString();
		return name;
	}


	/**
	 * Returns the key for this object used for permission purposes.
	 */
	public String getPermissionKey() {
		// Every PS node uses the "Logical" permission key.
		return "Logical";
	}


	/**
	 * Returns the service type. <p>
	 */
	public String getServiceType() {
		return "Config";
	}


	/**
	 * Initializes the graphics for this object. <p>
	 */
	protected void initGraphics() {
	}

}
