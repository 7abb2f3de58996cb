package com.dorvovan.zms.common.types;

/**
 * Represents a zmsc character data type.
 *
 */
public class ZClob extends ZString
{
	/**
	 * @param attrName  Attribute name
	 */
	public ZClob(String attrName)
	{
		super(attrName);
	}
	/**
	 * @param obj  ZClob object from which to create a copy
	 */
	public ZClob(ZClob obj)
	{
		// The copy is delegated entirely to the ZString copy constructor, and ZClob adds no fields
		// of its own.
		super(obj);
	}

	/**
	 * Clones this object.
	 * 
	 * @return the cloned object.
	 */
	public Object clone()
	{
		// Returns a ZClob, not a ZString, so the runtime type survives cloning.
		return new ZClob( this );
	}

    // serial version UID needed for serialization
	static final long serialVersionUID = 1248591681524598020L;
}
