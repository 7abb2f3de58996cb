/*
 * Provides a text field whose tree popup lets the user pick an interface group of the given type
 * under a device. The tree goes from the device straight to containers of igType, only nodes of
 * super type "Ig" can be chosen, and the chosen group's name becomes the field's value text.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components;

import com.dorvovan.zms.cs.CsData.CSIgData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JDialog;

public class CZInterfaceGroupSelectionField extends CZFWTreeSelectionTextField
{
	public CZInterfaceGroupSelectionField(JDialog parent, CZFWBaseDevice device, String igType)
	{
		// The filter is built here for the superclass and built again after the hierarchy is set,
		// so both stages get a filter limited to super type "Ig".
		super(parent, 15, 50, device, createFilter(), null, getTitle());
		this.setHierarchy(createHierarchy(igType));
		this.setFilter(createFilter());
		this.setRootVisible(false);
		this.showActionsOnTree(true);
	}

	public CZInterfaceGroupSelectionField(CZInterfaceGroupSelectionField that)
	{
		super(that);
		this.showActionsOnTree(true);
	}

	protected String getAttrString(Object element)
	{
		// The element must be a tree object wrapping CSIgData; any other data type fails with a
		// ClassCastException.
		CSIgData ig = (CSIgData) ((CZFWBaseObject) element).getData();
		return ig.getName().getCurrentValueAsString();
	}

	protected String getDisplayString(Object element)
	{
		return null;
	}

	private CZFWModelHierarchy createHierarchy(String igType)
	{
        CZFWModelHierarchy hierarchy = new CZFWModelHierarchy();
        hierarchy.addChildContainer("Device", igType);
        return hierarchy;
    }

	private static CZTTreeSelectionFilter createFilter()
	{
		CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
		filter.addValidSuperType("Ig");
		return filter;
	}

	private static String getTitle()
	{
		return TITLE;
	}

	private int userType;
	private static final String TITLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
			"properties.baseconfigdialog", "SelectInterfaceGroup");
}
