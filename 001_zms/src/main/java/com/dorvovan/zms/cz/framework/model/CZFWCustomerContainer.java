/*
 * Builds the customer node of the model tree. It lists customer records and keeps a record only if
 * the base check passes and the current user may see it. Each kept record is wrapped as a
 * CZFWCustomer child. The class also supplies the query element for group filtering, the
 * permission and template keys, icons, and four customer-specific filter fields that are added to
 * the base filter set.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWCompoundTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.phone.CZFWPhoneNumberTextField;
import com.dorvovan.zms.cz.framework.components.phone.CZFWPhoneNumberTextFieldFactory;
import com.dorvovan.zms.cz.framework.model.filter.CZFWGroupIdFilter;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.customer.CZSCustomerType;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Vector;

import javax.swing.ImageIcon;

public class CZFWCustomerContainer extends CZFWContainer implements CZFWGroupIdFilter{

	public CZFWCustomerContainer(CZFWBaseObject parent) {
		super("Customer", parent);
	}

	@Override
	public String getGroupFilterQueryElement() { 
		// Query element name that the CZFWGroupIdFilter side uses when it filters customers by
		// group.
		return "Customer_Group";
	}
	
	@Override
	public boolean validate(BaseData data) {
		// The base validation runs first and short-circuits, so the user visibility check only
		// sees records the container already accepts.
		return super.validate(data) && CZUser.instance.canBeSeen(data);
	}
	
	@Override
	public String getPermissionKey() {
		return "Customer";
	}
	
	@Override
	public CZFWBaseObject createInstance(BaseData data) {
		// Each accepted record becomes a customer object whose parent is this container.
		return new CZFWCustomer(data, this);
	}
	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "Customer");
	}
	
	@Override
	public String getTemplateType() {
		return "CustomerTemplate";
	}
	
	@Override
	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "subscriber.gif");
	}
	
	@Override
	protected ImageIcon initLargeIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "subscriber32.gif");
	}	
	
	@Override
	public String getModelFactoryType() {
		return "Customer";
	}
		
	/**
	 * Always true, so the filter UI asks for getFilterAttrs on this container.
	 */
	public boolean isFilterApplicable() {
		return true;
	}

	public Vector getFilterAttrs() {
		// Starts from the attributes the base class provides and appends type, state, zip and
		// phone in that order, so they appear after the base ones.
		Vector filter = super.getFilterAttrs();
		
		// customer type
		CZSCustomerType rbg = new CZSCustomerType();
		CZFWRadioButtonGroupAttribute rbga = new CZFWRadioButtonGroupAttribute( new ZInteger("customerType"), rbg, "", getString("properties.customer", "Type"));
		// The stored filter value is read under the same key, customerType, that names the
		// attribute, so the radio group opens with the last chosen value.
		String strValue = getFilterElement("customerType", false);
		setFilterValue(rbga, strValue);
		filter.add(rbga);
		
		// state
		CZFWTextField tf = new CZFWTextField(10);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("state"), tf, "", getString("properties.customer", "State"));
		setFilterValue(ta, getFilterElement("state", false));
		filter.add(ta);

		// zip
		tf = new CZFWTextField(10);
		ta = new CZFWTextAttribute(new ZString("zip"), tf, "", getString("properties.customer", "Zip_Code"));
		setFilterValue(ta, getFilterElement("zip", false));
		filter.add(ta);
		
		// phone
		CZFWPhoneNumberTextField pntf = CZFWPhoneNumberTextFieldFactory.instance().create();
		CZFWCompoundTextAttribute cta = new CZFWCompoundTextAttribute(new ZString("phone"), pntf, "", getString("properties.customer", "Phone"));
		setFilterValue(cta, getFilterElement("phone", false));
		filter.add(cta);

		return filter;
	}
	

}
