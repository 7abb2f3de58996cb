/*
 * Lists the stored S100As attached to one BAN device. The list request goes to the enclosing
 * Region's handle, and the filter narrows the results by the enclosing Device's id, so both
 * ancestors must exist. Adding is disabled, and the display name is cached in a static field.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Container for stored S100As attached to an ban
 * 
 */
public class CZFWAttachedS100AContainer extends CZFWS100AContainer {

	public CZFWAttachedS100AContainer(CZFWBaseObject parent) {
		super(parent);

	}

	public String getName() {
		return getContainerName();
	}
	/**
	 * Looks up the bundle text on the first call only and shares it across all instances through
	 * the static NAME.
	 */
	public static String getContainerName() {
		if (NAME == null)
			NAME = CZRResBundle.getString("properties.framework",
					"AttachedS100As");
		return NAME;
	}

	public BaseHandle getListRequestHandle() {
		BaseHandle regionHandle = getParentInstance("Region")
				.getHandle();
		return regionHandle;
	}

	public BaseFilter getFilter() {
		BaseFilter f = new BaseFilter(this.getType());

		// The Device ancestor's handle must be a BANDeviceHandle, or this cast throws
		// ClassCastException.
		BANDeviceHandle banHandle = (BANDeviceHandle) getParentInstance(
				"Device").getHandle();
		// As in the ZEdge container, limits results to those attached to the parent BAN device.
		f.setQueryElement("attachedDeviceId", banHandle.getDeviceId()
				.getCurrentValueAsString());

		return f;
	}
	
	public boolean isAddApplicable(){
		return false;
	}

	private static String NAME = null;

	public String getModelFactoryType() {
		return "Attached_S100A";
	}
}
