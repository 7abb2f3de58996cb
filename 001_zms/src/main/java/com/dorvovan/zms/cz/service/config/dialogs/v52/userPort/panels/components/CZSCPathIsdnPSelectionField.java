/*
 * Works like the other path selection variants, but its filter limits the tree to entries whose
 * pathType is "8". The base class builds the hierarchy from this filter during construction.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;

import javax.swing.JDialog;

public class CZSCPathIsdnPSelectionField extends CZSCPathSelectionField {
	
	public CZSCPathIsdnPSelectionField(final JDialog parent, final CZFWInterfaceGroup ig, final String topLabel) {
		super(parent, ig, topLabel);
	}

	/**
	 * Copy constructor - ensures cloned components are of the proper type, {@link CZSCPathIsdnPSelectionField}
	 */
	public CZSCPathIsdnPSelectionField(final CZSCPathIsdnPSelectionField that) {
		super(that);
	}
	
	/**
	 * Clones through the typed copy constructor so the clone keeps the pathType "8" filter.
	 */
	public Object sameComponentClone() {
		return new CZSCPathIsdnPSelectionField(this);
	}
	
	@Override
	public BaseFilter getFilter() {
		BaseFilter baseFilter = new BaseFilter();
		baseFilter.setType("V52CPath");
		baseFilter.setQueryElement("pathType", "8");
		return baseFilter;
	}
	
}
