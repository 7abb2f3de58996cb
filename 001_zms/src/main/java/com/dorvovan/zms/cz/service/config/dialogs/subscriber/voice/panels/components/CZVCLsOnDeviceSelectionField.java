/*
 * Provides a tree selection text field for choosing an ATM endpoint on a device, showing its name
 * and keeping its logical interface index as the attribute value. The one-level hierarchy from
 * Device to vcl is built by a factory whose ATMVclContainer applies the caller's BaseFilter. When
 * the caller passes none, a default filter is created on first use and stored back into the field.
 * A selection filter limits choices to AtmEndPoint types, and each selection is passed to an
 * optional listener after the base class handles it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWATMVclContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

import javax.swing.JDialog;

/**
 * Tree selection field for selecting a VCL on a device.
 * 
 * @see CZFWTreeSelectionTextField
 * 
 */

public class CZVCLsOnDeviceSelectionField extends CZFWTreeSelectionTextField
{

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            The owner of a <code>CZVCLsOnDeviceSelectionField</code>.
	 */
	public CZVCLsOnDeviceSelectionField(JDialog owner, CZFWBaseDevice device, BaseFilter filter, CZFWNotifyListener listener)
	{
		// No selection filter goes to super here; the AtmEndPoint filter is applied through
		// setFilter below.
		super(owner, 5, 10, 15, 30, device, null, null, TITLE);
		this.listener = listener;
		userFilter = filter;

		CZFWModelHierarchy hierarchy = new CZFWModelHierarchy(new VCLModelFactory());
		hierarchy.addChildContainer("Device", "vcl");

		CZTTreeSelectionFilter filter2 = new CZTTreeSelectionFilter();
		filter2.addValidSuperType("AtmEndPoint");

		setHierarchy(hierarchy);
		setFilter(filter2);

		// Tree actions stay hidden, and the container also refuses adds through isAddApplicable.
		showActionsOnTree(false);

	}

	/**
	 * Copy constructor.
	 * 
	 * @param that
	 *            The template.
	 */
	public CZVCLsOnDeviceSelectionField(CZVCLsOnDeviceSelectionField that)
	{
		super(that);
		// The copy shares the same listener and filter objects as the template rather than
		// duplicating them.
		listener = that.listener;
		userFilter = that.userFilter;
	}

	/**
	 * Passes the selected object on to the listener, if any.
	 * 
	 * @param copy
	 *            java.lang.Object
	 */
	public void notify(Object copy)
	{

		// The base class handles the selection first; a null listener means nothing further
		// happens.
		super.notify(copy);
		CZFWBaseObject obj = (CZFWBaseObject) copy;
		if (listener != null)
		{
			listener.notify(obj);
		}

	}

	protected String getAttrString(Object object)
	{
		CZFWBaseObject obj = (CZFWBaseObject) object;
		CSAtmEndPointData data = (CSAtmEndPointData) obj.getData();
		// The logical interface index is the stored attribute, while the endpoint name below is
		// shown to the user.
		return data.getLogicalIfIndex().getCurrentValueAsString();

	}

	protected String getDisplayString(Object object)
	{
		CZFWBaseObject obj = (CZFWBaseObject) object;
		CSAtmEndPointData data = (CSAtmEndPointData) obj.getData();
		return data.getName().getCurrentValueAsString();

	}

	private class VCLModelFactory extends CZFWModelFactory
	{
		public VCLModelFactory()
		{
		}

		public CZFWContainer getATMVclContainer(CZFWBaseObject parent)
		{
			return new ATMVclContainer(CZVCLsOnDeviceSelectionField.this, parent);
		}

	}

	private static class ATMVclContainer extends CZFWATMVclContainer
	{
		private final CZVCLsOnDeviceSelectionField field;

		public ATMVclContainer(CZVCLsOnDeviceSelectionField field, CZFWBaseObject parent)
		{
			super(parent);
			this.field = field;

			// A default filter is created only when none is set, and it is stored in the field so
			// later containers for this field reuse it.
			if (field.userFilter == null)
			{
				field.userFilter = createDefaultFilter();
			}

			setFilter(field.userFilter);

		}

		/**
		 * Returning false keeps this container from offering to add new VCLs.
		 */
		public boolean isAddApplicable()
		{
			return false;
		}

	}

	private CZFWNotifyListener listener;

	private BaseFilter userFilter;

	private static final String TITLE = "Select VCL";

}
