package com.dorvovan.zms.common.types;

import java.io.Serializable;

/**
 * This abstract class is the parent class for all anytype attributes.
 * It contains the properties and methods that are common to all anytype
 * attributes.
 * 
 */
public abstract class ZAnyType extends ZSimpleType implements Serializable
{
	/**
	 * Keeps the serialized form stable across rebuilds of this class.
	 */
	static final long serialVersionUID = -8630921328567583722L;

	/**
	 * Constant which indicates the attribute is mandatory.
	 */
	public static final int SCOPE_MANDATORY = 1;

	/**
	 * Constant which indicates the attribute is optional.
	 */
	public static final int SCOPE_OPTIONAL = 2;

	/**
	 * Create an instance with a default attrName.
	 * 
	 * @param attrName  -  default attribute name 
	 */
	public ZAnyType(String attrName)
	{
		super(attrName);
	}

	/**
	 * Copy an instance.
	 * 
	 * @param metaData   -  an instance of zmetadata
	 */
	public ZAnyType(ZAnyType metaData)
	{
		super(metaData);
	}

	/**
	 * Retrieve the current value of the attribute.
	 * 
	 * @return returns the current value.
	 */
	public abstract Object getCurrentVal();

	/**
	 * Set the current value of the attribute.
	 * 
	 * @param value  -  current value
	 */
	public abstract void setCurrentVal(Object value);

	/**
	 * Return current old value of the anytype attribute.
	 * 
	 * @return returns the old value.
	 */
	public abstract Object getOldVal();

	/**
	 * Set the old value of the attribute.
	 * 
	 * @param value  -  old value
	 */
	public abstract void setOldVal(Object value);

	/**
	 * Set the old value of the anytype attribute.
	 * 
	 * @param value  -  old value
	 */
	public abstract void setOldValue(String value);

	/**
	 * Retrieve the old value of the attribute.
	 * 
	 * @return returns the old value as a formatted string. 
	 */
	public abstract String getOldValueAsString();

	/**
	 * Get the default value for the attribute.
	 * 
	 * @return returns the default value of the anytype attribute.
	 */
	public abstract Object getDefaultVal();

	/**
	 * Set the default value of the attribute.
	 * 
	 * @param value  -  Object value
	 */
	public abstract void setDefaultVal(Object value);

	/**
	 * Set the default value of the anytype attribute.
	 * 
	 * @param value  -  new default value
	 */
	public abstract void setDefaultValue(String value);

	/**
	 * Get the minimum value for the attribute.
	 * 
	 * @return returns a Object
	 */
	public abstract Object getMinVal();

	/**
	 * Set the minimum value.
	 * 
	 * @param value  -  minimum value
	 */
	public abstract void setMinVal(Object value);

	/**
	 * Set the minimum value of the anytype attribute.
	 * 
	 * @param value   -  minimum value
	 */
	public abstract void setMinValue(String value);

	/**
	 * Get the maximum value for the attribute.
	 * 
	 * @return returns a Object
	 */
	public abstract Object getMaxVal();

	/**
	 * Set the maximum value.
	 * 
	 * @param value  -  maximum value
	 */
	public abstract void setMaxVal(Object value);

	/**
	 * Set the maximum value of the anytype attribute.
	 * 
	 * @param value  -  maximum
	 */
	public abstract void setMaxValue(String value);

	/**
	 * Determine if the value has changed.
	 * 
	 * @return returns a boolean
	 */
	public abstract boolean hasChanged();

	/**
	 * Called to indicate that the value for this type has changed.
	 */
	public abstract void setTypeValueHasChanged();

	/**
	 * Override the Object.equals() method to verify that two anytype objects
	 * are equal, as decided by the parent class.
	 * 
	 * @param attrType       - the anytype value
	 * @return boolean value
	 */
	public boolean equals(Object attrType)
	{
		boolean status = false;
		// Arguments that are not ZAnyType are never equal; equality itself is left
		// entirely to the parent class.
		if (!(attrType instanceof ZAnyType))
			return false;
		ZAnyType attr = (ZAnyType) attrType;

		// Two anytypes whose current, old, default or limit values differ still compare equal here
		// if the parent says so.
		if (super.equals(attr))
			status = true;

		return status;
	}

	/**
	 * Reports whether a value stored in the attribute is valid.
	 * 
	 * @return  Returns a true/false value
	 */
	public abstract boolean isValid();

	/**
	 * Reports whether a value stored in the attribute is valid.
	 *
	 * @param min the minimum value for the attribute
	 * @param max the maximum value for the attribute
	 * @return returns a boolean
	 */
	public abstract boolean isValid(String min, String max);

	/**
	 * Reports whether a value stored in the attribute is valid.
	 *
	 * @param min the minimum value for the attribute
	 * @param max the maximum value for the attribute
	 * @return returns a Boundary
	 */
	public abstract Boundary validateRange(String min, String max);

	/**
	 * Write all class data to a StringBuffer for printing. 
	 * 
	 * @param buf   -  StringBuffer object  
	 * @return StringBuffer
	 */
	@Override
	public StringBuffer toString(StringBuffer buf)
	{
		// The parent writes its fields first so the old value is always appended last in the
		// output.
		buf = super.toString(buf);
		// getOldValueAsString is abstract, so each subclass decides how the old value is formatted
		// here.
		buf.append(", oldValue: ").append(getOldValueAsString());
		
		return buf;
	}
}
