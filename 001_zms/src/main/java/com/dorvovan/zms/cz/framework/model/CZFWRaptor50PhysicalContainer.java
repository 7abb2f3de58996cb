package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.R50GshdslCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

public class CZFWRaptor50PhysicalContainer extends CZFWPhysicalContainer {

	/**
	 * Constructor for a physical container
	 *
	 * @param parent parent for this container
	 */
	public CZFWRaptor50PhysicalContainer(CZFWBaseObject parent) {
		super(parent);
	}

	/**
	 * Constructor for a physical container
	 *
	 * @param type type of physical
	 * @param parent the parent container
	 */
	public CZFWRaptor50PhysicalContainer(String type, CZFWBaseObject parent) {
		super(type, parent);
	}

	/**
	 * @see CZFWPhysicalContainer#getNotificationHandle()
	 */
	public BaseHandle getNotificationHandle() {

		// The parent must be a device whose data is CSDeviceData, or this cast throws.
		CSDeviceData device = (CSDeviceData) getParent().getData();
		// The subtype is read but does not affect the handle that is built.
		String deviceSubType = device.getDeviceSubType().getCurrentValue();

		// Get the handles
		int group = getParentHandle().getGroupId().getCurrentValue();
		// Shelf and slot are fixed at 1, so every container of this type reports the card at
		// (group, 1, 1).
		int shelf = 1;
		int slot = 1;
		DeviceHandle parentHandle = (DeviceHandle) getHandle();

		// Create and return the handle of the card at (group, 1, 1)
		ShelfHandle shelfHandle = new ShelfHandle(group, shelf, parentHandle);
		// The group id is passed to both the shelf handle and the card handle.
		return new R50GshdslCardHandle(shelfHandle, group, slot);
	}    

	/**
	 * Return the type of the model factory.
	 * @see com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer#getModelFactoryType()
	 */
	public String getModelFactoryType() {
		return "raptor50Physical";
	}

	/**
	 * Returns true if the data is acceptable for the physical container
	 * and is not an ADSL physical.
	 *
	 * @param data the data to be validated.
	 */
	public boolean validate(BaseData data) {
		// Data must pass the base check and must not be any of the three ADSL physical types, so
		// ADSL entries are never placed here.
		boolean valid = super.validate(data);
		return valid && (!data.getHandle().getTypeAsString().equals("AdslFast_Physical")) &&
				(!data.getHandle().getTypeAsString().equals("AdslInterleaved_Physical")) &&
				(!data.getHandle().getTypeAsString().equals("Adsl_Physical"));
	}
}
