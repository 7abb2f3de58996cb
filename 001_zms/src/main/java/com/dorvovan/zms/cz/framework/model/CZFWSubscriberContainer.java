/*
 * Container listing subscriber records in one of two modes chosen by its parent. Under a
 * CZFWCustomer, the filter's customerKey is that customer's instance key, and validate accepts
 * only subscribers with a matching key. Under any other parent the key is "0", and validate
 * accepts only subscribers with customer key 0 that also pass the inherited check and are visible
 * to the current user. Each accepted record becomes a CZFWSubscriber child, and both list requests
 * and notifications use the root node's handle.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCustomerData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.attributes.CZFWCompoundTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.phone.CZFWPhoneNumberTextField;
import com.dorvovan.zms.cz.framework.components.phone.CZFWPhoneNumberTextFieldFactory;
import com.dorvovan.zms.cz.framework.model.filter.CZFWGroupIdFilter;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Vector;

import javax.swing.ImageIcon;

public class CZFWSubscriberContainer extends CZFWContainer implements CZFWGroupIdFilter {

	public CZFWSubscriberContainer(CZFWBaseObject parent) {

		super("Subscriber", parent);
		// The default "0" matches the customer key of subscribers not assigned to any customer,
		// the value validate checks for under a non-customer parent.
		String custKey = "0";
		BaseFilter filter = getFilter();
		if (parent instanceof CZFWCustomer) {
			CSCustomerData custData = (CSCustomerData) parent.getData();
			custKey = custData.getInstanceKey().getCurrentValueAsString();
		}
		// Set in the constructor so the very first list request is already restricted to one
		// customer key.
		filter.setQueryElement("customerKey", custKey);
	}
	
	public String getGroupFilterQueryElement() {
	    return "Subscriber_Group";
	}	

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getPermissionKey()
	 */
	public String getPermissionKey() {

		return "Subscriber";
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(com.dorvovan.zms.common.basics.BaseData)
	 */
	public CZFWBaseObject createInstance(BaseData data) {

		return new CZFWSubscriber(data, this);
	}

	public BaseHandle getListRequestHandle() {
		// Requests are made against the root node's handle, not this container's own position in
		// the tree.
		return CZAppDataMgr.instance.getRootNode().getHandle();
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getTemplateType()
	 */
	public String getTemplateType() {

		return "SubscriberTemplate";
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createName()
	 */
	public String createName() {
		// The label follows the same parent test as the filter: AssignedSubscriber under a
		// customer, UnAssignedSubscriber otherwise.
		if (getParent() instanceof CZFWCustomer) {
			return CZRResBundle.getString("properties.framework",
					"AssignedSubscriber"); 
		} else {
			return CZRResBundle.getString("properties.framework",
					"UnAssignedSubscriber"); //$NON-NLS-1$
		}
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initSmallIcon()
	 */
	protected ImageIcon initSmallIcon() {

		ImageIcon icon = CZRImageLoader.getImageIcon(
				"com/dorvovan/zms/cz/resources/images/", "subscriber.gif");
		return icon;
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
	 */
	protected ImageIcon initLargeIcon() {

		ImageIcon icon = CZRImageLoader.getImageIcon(
				"com/dorvovan/zms/cz/resources/images/", "subscriber32.gif");
		return icon;
	}

	public String getModelFactoryType() {

		return "subscriber";
	}

	public boolean isFilterApplicable() {

		return true;
	}

	public boolean validate(BaseData data) {
		// Example: under a customer with instance key 42, a subscriber with customer key 42 is
		// accepted and one with 7 is rejected; neither the inherited validate nor the visibility
		// check is applied in this branch.
		if (getParent() instanceof CZFWCustomer) {
			CSCustomerData custData = (CSCustomerData) getParent().getData();
			long custKey = ((CSSubscriberData) data).getCustomerKey().getCurrentValue();
			if (custData.getInstanceKey().getCurrentValue() != custKey) {
				return false;
			}
		} else {
			// Under a non-customer parent, a subscriber with key 0 still fails if the user cannot
			// see it.
			boolean valid = super.validate(data) && CZUser.instance.canBeSeen(data);
			CSSubscriberData subData = (CSSubscriberData) data;
			return subData.getCustomerKey().getCurrentValue() == 0 && valid;
		}
		return true;
	}

	public BaseHandle getNotificationHandle() {
		return CZAppDataMgr.instance.getRootNode().getHandle();
	}

	public Vector getFilterAttrs() {

		// Adds state, zip and contact phone fields to the inherited filter attributes, each
		// pre-filled from the current filter's element of the same key.
		Vector filter = super.getFilterAttrs();
		CZFWTextField tf = new CZFWTextField(10);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString(
				"state"), tf, "", getString(
				"properties.subscriber", "State")); //$NON-NLS-1$
		setFilterValue(ta, getFilterElement("state", false));
		filter.add(ta);

		tf = new CZFWTextField(10);
		ta = new CZFWTextAttribute(new ZString("zip"), tf, "",
				getString("properties.subscriber", "Zip_Code")); //$NON-NLS-1$
		setFilterValue(ta, getFilterElement("zip", false));
		filter.add(ta);

		CZFWPhoneNumberTextField pntf = CZFWPhoneNumberTextFieldFactory
				.instance().create();
		CZFWCompoundTextAttribute cta = new CZFWCompoundTextAttribute(
				new ZString("contactPhone"), pntf, "", getString(
						"properties.subscriber", "Phone")); //$NON-NLS-1$
		setFilterValue(cta, getFilterElement("contactPhone", false));
		filter.add(cta);

		return filter;
	}
}
