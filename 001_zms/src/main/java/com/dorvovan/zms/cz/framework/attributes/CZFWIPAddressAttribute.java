/*
 * An IP address attribute on top of the compound text attribute, edited in a CZFWIPTextField. It
 * accepts either a ZString or a ZIPAddress as its type. clone keeps whichever of the two the
 * attribute holds, and clearComponentValue defers to the field's own clear.
 */
package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;

public class CZFWIPAddressAttribute extends CZFWCompoundTextAttribute
{
	public CZFWIPAddressAttribute(ZString type, CZFWIPTextField ip, String category, String addrName)
	{
		super(type, ip, category, addrName);
	}

	public CZFWIPAddressAttribute(ZString type, CZFWIPTextField ip, String category, String addrName, int access)
	{
		super(type, ip, category, addrName, access);
	}

	public CZFWIPAddressAttribute(ZIPAddress type, CZFWIPTextField ip, String category, String addrName)
	{
		super(type, ip, category, addrName);
	}

	public CZFWIPAddressAttribute(ZIPAddress type, CZFWIPTextField ip, String category, String addrName, int access)
	{
		super(type, ip, category, addrName, access);
	}

	public CZFWIPAddressAttribute(ZString type, CZFWIPTextField ip)
	{
		super(type, ip);
	}
	
	public CZFWIPAddressAttribute(ZString type, CZFWIPTextField ip, int access)
	{
		super(type, ip, access);
	}

	/** 
	 * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#clone()
	 */
	public Object clone()
	{
		// Any type that isn't a ZString is cast to ZIPAddress, so the clone is built with the same
		// kind of type the attribute was constructed with. Any other type class fails with
		// ClassCastException.
		if (getType() instanceof ZString) {
			return new CZFWIPAddressAttribute((ZString) getType().clone(),
					(CZFWIPTextField) ((CZFWIPTextField) getEditableComponent()).sameComponentClone(),
					getCategory(), getAttributeName(), getAccess());
		} else {
			return new CZFWIPAddressAttribute((ZIPAddress) getType().clone(),
					(CZFWIPTextField) ((CZFWIPTextField) getEditableComponent()).sameComponentClone(),
					getCategory(), getAttributeName(), getAccess());
		}
	}

	/**
	 * Clears the editable component's value
	 */
	public void clearComponentValue()
	{
		// Only the field is cleared here; the stored attribute value is not touched.
		CZFWIPTextField tf = (CZFWIPTextField) getEditableComponent();
		tf.clear();
	}
}
