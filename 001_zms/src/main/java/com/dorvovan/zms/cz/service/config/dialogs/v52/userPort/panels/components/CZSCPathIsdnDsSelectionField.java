/*
 * Narrows the path selection tree to entries whose pathType is "6". The base class passes this
 * filter to its model factory, and the containers that factory creates accept only data with that
 * pathType.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;

import javax.swing.JDialog;

public class CZSCPathIsdnDsSelectionField extends CZSCPathSelectionField {
	public CZSCPathIsdnDsSelectionField(final JDialog parent, final CZFWInterfaceGroup ig, final String topLabel) {
		super(parent, ig, topLabel);
	}

	public CZSCPathIsdnDsSelectionField(final JDialog parent, final CZFWInterfaceGroup ig, final String topLabel,
			final int attrLength, final int attrMax, final int displayLength, final int displayMax) {
		super(parent, ig, topLabel, attrLength, attrMax, displayLength, displayMax);
	}

	/**
	 * Copy constructor - ensures cloned components are of the proper type, {@link CZSCPathIsdnDsSelectionField}
	 */
	public CZSCPathIsdnDsSelectionField(final CZSCPathIsdnDsSelectionField that) {
		super(that);
	}

	/**
	 * Uses the copy constructor so the clone keeps this subclass and therefore its pathType
	 * filter.
	 */
	public Object sameComponentClone() {
		return new CZSCPathIsdnDsSelectionField(this);
	}

	@Override
	public BaseFilter getFilter() {
		// Returns a new filter on each call. The base class calls this while its constructor runs,
		// so it must not depend on subclass fields.
		BaseFilter baseFilter = new BaseFilter();
		baseFilter.setType("V52CPath");
		baseFilter.setQueryElement("pathType", "6");
		return baseFilter;
	}

}
