/*
 * Lists the ZEdges attached to one BAN device. Queries go against the enclosing Region's handle,
 * with a filter keeping attachedDeviceId equal to the parent Device's id. validate applies the
 * same rule to a single data object. The name comes from a bundle lookup cached in a static field,
 * and adding is disabled.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSZEdgeDeviceData;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Container for ZEdges attached to a ban device
 */
public class CZFWAttachedZEdgeContainer extends CZFWZEdgeContainer {
	public CZFWAttachedZEdgeContainer(CZFWBaseObject parent) {
		super(parent);
	}

	/**
	 * Supplies the name that the base container's getName stores on first use.
	 */
	public String createName() {
		return getContainerName();
	}

	public static String getContainerName() {
		if (NAME == null)
			NAME = CZRResBundle.getString("properties.framework",
					"AttachedZEdges");
		return NAME;
	}

	public BaseHandle getListRequestHandle() {
		BaseHandle regionHandle = getParentInstance("Region")
				.getHandle();
		return regionHandle;
	}

	public BaseFilter getFilter() {
		BaseFilter f = new BaseFilter(this.getType());
		BANDeviceHandle banHandle = (BANDeviceHandle) getParentInstance(
				"Device").getHandle();
		f.setQueryElement("attachedDeviceId", banHandle.getDeviceId()
				.getCurrentValueAsString());

		return f;
	}

	/**
	 * Accepts data only when it is a ZEdge whose attached device id equals the ancestor BAN's id.
	 * For example, attached id 7 with BAN id 7 returns true, while any other id or non-ZEdge data
	 * returns false.
	 */
	public boolean validate(BaseData data) {
		boolean validated = false;
		BANDeviceHandle banHandle = (BANDeviceHandle) getParentInstance(
				"Device").getHandle();
		int banId = banHandle.getDeviceId().getCurrentValue();

		if (CZFWModelUtils.isZEdge(data)) {
			CSZEdgeDeviceData sedd = (CSZEdgeDeviceData) data;
			if (sedd.getAttachedDeviceId().getCurrentValue() == banId) {
				validated = true;
			}
		}

		return validated;
	}

	public boolean isAddApplicable() {
		return false;
	}

	private static String NAME = null;

	public String getModelFactoryType() {
		return "Attached_IAD";
	}
}
