/*
 * Adds SONET parts to the physical configuration dialog for concrete subclasses. After the
 * superclass hierarchy is built, a SONET configuration panel is appended under the root. The
 * status panel is replaced by a SONET status panel built from the same attribute list, the dialog
 * type and the context.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSSonetPhysicalConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSSonetPhysicalStatusPanel;

import java.util.Map;

import javax.swing.JFrame;

public abstract class CZSSonetPhysicalConfigDialog extends CZSPhysicalConfigDialog {

	/**
	 * Constructor for the dialog.
	 * 
	 * @param dialogType
	 *            - the dialog operation type
	 * @param resBundleName
	 *            - resource bundle name to use for labels, etc.
	 */
	public CZSSonetPhysicalConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName) {

		super(context, parent, dialogType, resBundleName);
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {

		// Calling super first keeps every inherited panel ahead of the SONET configuration panel.
		CZFWHierarchy hierarchy = super.getHierarchy(attrList);

		hierarchy
				.addChild(CZFWHierarchy.root, new CZSSonetPhysicalConfigurationPanel(attrList, dialogType, this));

		return hierarchy;
	}

	protected CZConfigPanel getStatusPanel(Map attrList) {
		return new CZSSonetPhysicalStatusPanel(attrList, dialogType, getContext(), this);
	}
}
