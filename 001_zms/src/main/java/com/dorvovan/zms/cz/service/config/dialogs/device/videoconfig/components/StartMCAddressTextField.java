/*
 * Holds a multicast start IP address in an IP text field. Cloning copies the current text and
 * editability into a new field, and validity checks defer to the parent field's rules.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.components;

import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;

public class StartMCAddressTextField extends CZFWIPTextField
{
	/**
	 * Constructor
	 */
	public StartMCAddressTextField()
	{

		// With no address given, the field starts from a null address.
		this(null);

	}

	/**
	 * Constructor
	 * 
	 * @param address
	 *            the Ip address to be displayed
	 */
	public StartMCAddressTextField(String address)
	{
		super(address);
	}

	public Object clone()
	{
		// Only the text and editable state are carried over to the copy.
		StartMCAddressTextField clonedIPTXField = new StartMCAddressTextField(this
				.getText());
		clonedIPTXField.setEditable(this.isEditable());
		return clonedIPTXField;
	}

	public Object sameComponentClone()
	{
		return clone();
	}

	public boolean isTextValid()
	{
		boolean valid = false;
		valid = super.isTextValid();
		return valid;
	}

}
