package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.CustomerHandle;
import com.dorvovan.zms.cs.CsData.CSCustomerData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.graphics.port.CZFWPortGDelegate;

/**
 * A customer
 */
public class CZFWCustomer extends CZFWInstance {

	/**
	 * Declared but never assigned anywhere in this class, so it stays null.
	 */
	private CZFWPortGDelegate gDelegate = null;

	/**
	 * Constructs the object
	 */
	public CZFWCustomer(BaseData data, CZFWBaseObject parent) {

		super(data, parent);

	}

	/**
	 * Constructs the object
	 */
	public CZFWCustomer() {

		super();

	}

	/**
	 * Gets the service type that this object needs. A non-null value indicates
	 * that a service is needed.
	 * 
	 * @return the service type
	 */
	public String getServiceType() {

		return "Config";
	}

	/**
	 * Create the name from the data.
	 * 
	 * @return the name
	 */
	public String createName() {

		CSCustomerData data = (CSCustomerData) getData();

		// A missing name gives an empty string instead of throwing.
		if (data.getName() != null) {
			return data.getName().getCurrentValue();
		} else {
			return "";
		}

	}
	
	/**
	 * Gets the customer id
	 */
	public int getId(){
		// Assumes the handle is a CustomerHandle; any other handle type throws ClassCastException.
		CustomerHandle handle = (CustomerHandle) getHandle();
		return handle.getCustomerId().getCurrentValue();
	}

	/**
	 * Popup the statistics 
	 * 
	 * @param context
	 *            the current context
	 */
	public CZFWBaseDialog popupStatisticsDlg(CZFWContext context) {
		
		// Null means no statistics dialog is shown for customers.
		return null;
	}

	/**
	 * Popup the diagnostics dialog.
	 * 
	 * @param context
	 *            the current context.
	 * @return the dialog or <code>null</code> if the dialog is not to be shown
	 */
	public CZFWBaseDialog popupDiagnosticsDlg(CZFWContext context) {
		
		// Null means no diagnostics dialog is shown for customers.
		return null;
	}

	/**
	 * Indicates whether action to assign to an object is applicable
	 * 
	 * @return <code>true<code> if assign is applicable, <code>false<code>
	 *         otherwise.
	 */
	public boolean isAssignApplicable() {

		return true;
	}

	/**
	 * Indicates whether assigning subscribers to an object is applicable
	 * 
	 * @return <code>true<code> if assign subscribers is applicable, <code>false<code>
	 *         otherwise.
	 */
	public boolean isAssignSubscriberApplicable() {

		return true;
	}

	/**
	 * Initializes the graphic representation of this object. This needs to be
	 * overridden by each super class.
	 */
	protected void initGraphics() {

	}

}
