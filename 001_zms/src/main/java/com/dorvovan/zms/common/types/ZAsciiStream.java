package com.dorvovan.zms.common.types;

/**
 * This class is used to model an attribute type for an ASCII
 * encoded Stream.
 */

public class ZAsciiStream extends ZBinaryString
{
	static final long serialVersionUID = 8280587023410778923L;

	/**
	 * Create an instance with a default attrName.
	 * 
	 * @param attrName  - default attribute name
	 */
    public ZAsciiStream(String attrName)
	{
		// Starts with empty current, default and old values and a length range of 0 to 1024.
		super(attrName, "", "", "", 0, 1024);
	}

	/**
	 * Copy an instance.
	 * 
	 * @param obj   - an instance of zmetadata
	 */
    public ZAsciiStream(ZAsciiStream obj)
	{
		super(obj);
	}

	/**
	 * Returns the current value of the attributes.
	 * 
	 * @return the attributes value
	 */
	public final String getValueForNWS()
	{
		return getCurrentValue();
	}

	/**
	 * Compares the plain text of both values, as getValueForNWS returns it.
	 */
	public final int compareTo(Object other)
	{
		return getValueForNWS().compareTo(((ZBinaryString) other).getValueForNWS());
	}

	/**
	 * Check the input value against the minimum and maximum number of characters
	 * as well as for invalid characters.
	 *
	 * @param asciizStr the value to be checked
	 * @param min the minimum length allowed
	 * @param max the maximum length allowed
	 * @return boolean
	 */
	protected boolean isValid(String asciizStr, int min, int max)
	{
		// The ASCII value is first turned into binary display form, so the length limits apply to
		// that form rather than the raw characters.
		return validateBinDispStr(asciizToBinDisp(asciizStr, getSeparator(), getRadix()),
			min, max);
	}

	/**
	 * Set the current ASCII Stream value for the attribute.
	 *
	 * @param value the new ASCII Stream value
	 */
	public final void setCurrentValue(String value)
	{
		// Null is stored as an empty string so later conversions never see null.
		this.currentValue = (value == null) ? "" : value;
	}

	/**
	 * Set the default value for the attribute.
	 * 
	 * @param value  -  a string type default value
	 */
	public final void setDefaultValue(String value)
	{
		defaultValue = (value == null) ? "" : value;
	}

	/**
	 * Set the old value for the attribute.
	 *
	 * @param value the new old value
	 */
	public final void setOldValue(String value)
	{
		this.oldValue = (value == null) ? "" : value;
	}

	/**
	 * Sets the display value of an attribute of type Binary String.
	 * 
	 * @param binDispStr the binary display string
	 */
	public final void setValueForCSS(String binDispStr)
	{
		if (binDispStr == null)
		{
			binDispStr = "";
		}
		// Converts display form back to ASCII before storing; null input becomes an empty value.
		setCurrentValue(binDispToAsciiz(binDispStr, getSeparator(), getRadix()));
	}

	/**
	 * Sets the value of an attribute of type Binary String.
	 *
	 * @param asciizStr the binary string value
	 */
	public final void setValueForNWS(String asciizStr)
	{
		setCurrentValue(asciizStr);
	}

	/**
	 * Validates the value against the lower and upper bounds.
	 * 
	 * @param min the lower bounds
	 * @param max the upper bounds
	 * @return a Boundary with state SUCCESS or FAILED
	 */
	public final Boundary validateRange(String min, String max)
	{
		Boundary bval = new Boundary();
		// Only SUCCESS or FAILED are produced; the value field of the Boundary stays null.
		if (isValid(min, max) == true)
		{
			bval.setState(Boundary.SUCCESS);
		}
		else
		{
			bval.setState(Boundary.FAILED);
		}

		return bval;
	}

	/**
	 * Copies the object type.
	 */
	
    public Object clone()
	{
		return new ZAsciiStream(this);
	}

}
