/*
 * Works like the other path selection variants, but its filter limits the tree to entries whose
 * pathType is "7". The base class builds the hierarchy from this filter during construction.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;

import javax.swing.JDialog;

public class CZSCPathIsdnFSelectionField extends CZSCPathSelectionField {
	
	public CZSCPathIsdnFSelectionField(final JDialog parent, final CZFWInterfaceGroup ig, final String topLabel) {
		super(parent, ig, topLabel);
	}

	/**
	 * Copy constructor - ensures cloned components are of the proper type, {@link CZSCPathIsdnFSelectionField}
	 */
	public CZSCPathIsdnFSelectionField(final CZSCPathIsdnFSelectionField that) {
		super(that);
	}
	
	/**
	 * Clones through the typed copy constructor so the clone keeps the pathType "7" filter.
	 */
	public Object sameComponentClone() {
		return new CZSCPathIsdnFSelectionField(this);
	}
	
	@Override
	public BaseFilter getFilter() {
		BaseFilter baseFilter = new BaseFilter();
		baseFilter.setType("V52CPath");
		baseFilter.setQueryElement("pathType", "7");
		return baseFilter;
	}
	
}
