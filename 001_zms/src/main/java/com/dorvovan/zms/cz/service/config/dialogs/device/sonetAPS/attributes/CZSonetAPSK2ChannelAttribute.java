/*
 * A text attribute that displays the K2 channel held by a shared CZSonetAPSK1K2ByteProtocol object
 * instead of the attribute's own value.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.utils.CZSonetAPSK1K2ByteProtocol;

public class CZSonetAPSK2ChannelAttribute extends CZFWTextAttribute
{

	private CZSonetAPSK1K2ByteProtocol k1k2 = null;

	public CZSonetAPSK2ChannelAttribute(CZSonetAPSK1K2ByteProtocol k1k2, ZAnyType type,
			CZFWTextField tf, String category, String attributeName)
	{
		super(type, tf, category, attributeName, 2);
		this.k1k2 = k1k2;
	}

	public Object clone()
	{
		// Clones the type and text field but passes the same k1k2 reference, so the copy still
		// reads from the shared protocol object.
		return new CZSonetAPSK2ChannelAttribute(k1k2, (ZAnyType) getType().clone(),
				(CZFWTextField) ((CZFWTextField) getEditableComponent()).sameComponentClone(),
				getCategory(), getAttributeName());
	}

	public void setComponentValueFromAttribute()
	{
		CZFWTextField tf = (CZFWTextField) getEditableComponent();

		// Nothing is written when k1k2 is null, so the field shows its previous content.
		if (k1k2 != null)
		{
			// The getter's result is turned into a String by concatenation with an empty string.
			tf.setText(k1k2.getK2Channel() + "");
		}
	}



}
