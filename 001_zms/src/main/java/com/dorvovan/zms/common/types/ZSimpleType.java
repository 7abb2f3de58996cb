package com.dorvovan.zms.common.types;

import java.io.Serializable;

/**
 * Base for simple attribute types: an attribute name with a current value
 * that can be read and set as a string.  Class can't be instantiated.
 */

public abstract class ZSimpleType implements Serializable
{
    static final long serialVersionUID = 1137992772928389670L;
    // \brief Constructor
	// \param name - Attribute name
    protected ZSimpleType(String name)
    {
        this.attrName = name;
    }

    // \brief Copy Constructor
	// \param metadata - An object containing the same type of metadata
    protected ZSimpleType(ZSimpleType metadata)
    {
        this.attrName = metadata.getAttrName();
    }

	 // \brief Get the name of the attribute.
    public String getAttrName()
    {
        return this.attrName;
    }

    // \brief Set the name of the attribute.
    public void setAttrName(String name)
    {
        this.attrName=name;
    }

	 // \brief Get the current value as a string.
	 public abstract String getCurrentValueAsString();

	 // \brief Set the current value from the passed string value.
	 public abstract void setCurrentValue(String value);

	 // \brief Get the value for NWS.  For most types this returns the
	// string value, otherwise it is overridden by a subclass that uses
	// a different value.
    public String getValueForNWS()
    {
        return getCurrentValueAsString();
    }

	 // \brief Set the value from NWS
	 public void setValueForNWS(String value)
	 {
	   setCurrentValue(value);
	 }

	 // \brief Get the value for this CSS to be used by DataService.
    public abstract String getValueForDS();

    // \brief Get the value for CSS; by default the string value.
	 public String getValueForCSS()
	 {
	   return getCurrentValueAsString();
	 }

	 // \brief Set the value from its CSS representation.
	 public void setValueForCSS(String value)
	 {
	   setCurrentValue(value);
	 }

	 // \brief Determine if the given name is the attribute name of this
	 // instance.
	 // \param name - Attribute name to check against attrName
	 // \return TRUE if the attrName of this instance is the same as the
	 // name
    public boolean isSameAttr(String name) {
        // Throws NullPointerException if attrName is null, which the default constructor value
        // allows.
        return attrName.equals(name);
    }

    // \brief Compare for equality, only attribute names compared.
	// \param attrType The value to compare with
	// \return TRUE if the passed value has the same attribute name as
	// this object, otherwise false.
    public boolean equals(Object attrType) {
        // Throws ClassCastException for a type that is not a ZSimpleType, and NullPointerException
        // for null; the subclass equals methods catch these.
        ZSimpleType type = (ZSimpleType) attrType;
        return isSameAttr(type.getAttrName());
    }

    // \brief Set the old value. No-op by default. Sub-classes should override if they support
    // maintianing old value
    public void setOldValue(String oldValue){}
    
    // \brief Make a clone of the object.  Needed for when the value needs to be duplicated,
    // but the original can't be effected if the value changes by having the same reference.
	 public abstract Object clone();

    // \brief Dump value to StringBuffer sb passed in.
    public StringBuffer toString(StringBuffer buf)
    {
		// The substring keeps the leading dot, so the output starts with, for example,
		// ".ZSimpleString".
		String classType = this.getClass().getName().substring(this.getClass().getName().lastIndexOf('.'));
		buf.append(classType);
	  	buf.append(" - ").append(this.attrName).append(":");
		buf.append("currentValue: ").append(this.getCurrentValueAsString());
        return(buf);
    }

	// \brief Dump string value.
	public String toString()
    {
       // This returns only the value, not the name; toString(StringBuffer) gives both.
       return this.getCurrentValueAsString();
    }

    // \brief Finalization routine
    public void finalize()
    {
		// Clearing the name in finalize has no effect on other references that still use this
		// object.
		this.attrName = null;
    }

	  // \brief Make a Z* type with the given type name and attribute name, or
	  // null if the type is unknown.
	  public static ZAnyType makeZAnyType(String type, String attrName)
	  {
		  // Matches exact type names; an unknown name prints a message and returns null, and a
		  // null type throws.
		  ZAnyType attr = null;
		//special purpose types
		if(type.equals("ZBoolean"))
		{
	  		attr = new ZBoolean(attrName);
		}
		else if(type.equals("ZBitSet"))
		{
			attr = new ZBitSet(attrName);
		}
		else if(type.equals("ZByte"))
		{
			attr = new ZByte(attrName);
		}
		else if(type.equals("ZDouble"))
		{
	  		attr = new ZDouble(attrName);
		}
		else if(type.equals("ZFloat"))
		{
	  		attr = new ZFloat(attrName);
		}
		else if(type.equals("ZInteger"))
		{
	  		attr = new ZInteger(attrName);
		}
		else if(type.equals("ZIPAddress"))
		{
	  		attr = new ZIPAddress(attrName);
		}
		else if(type.equals("ZLong"))
		{
	  		attr = new ZLong(attrName);
		}
		else if(type.equals("ZString"))
		{
	  		attr = new ZString(attrName);
		}
		else if(type.equals("ZClob"))
		{
	  		attr = new ZClob(attrName);
		}
		else if(type.equals("ZOIDString"))
		{
	  		attr = new ZOIDString(attrName);
		}
		else if(type.equals("ZShort"))
		{
	  		attr = new ZShort(attrName);
		}
		else if(type.equals("ZTimeStamp"))
		{
	  		attr = new ZTimeStamp(attrName);
		}
		else if(type.equals("ZPhysAddress"))
		{
		  	attr = new ZPhysAddress(attrName);
		}
		else if(type.equals("ZBinaryString"))
		{
			attr = new ZBinaryString(attrName);
		}
		else if(type.equals("ZAsciiStream"))
		{
			  attr = new ZAsciiStream(attrName);
		}
		else if(type.equals("ZDateAndTime"))
		{
			attr = new ZDateAndTime(attrName);
		}
		else if(type.equals("ZBinaryDateAndTime"))
		{
			attr = new ZBinaryDateAndTime(attrName);
		}
		else if(type.equals("ZHexBitSet"))
		{
			attr = new ZHexBitSet(attrName);
		}
		else
		{
			System.out.println("Error creating concrete Z* type. Unknown type passed for creation.");
		}
		return(attr);
	}

	// \brief Make a ZType with the given type and attributeName.
	// \return ZSimpleType representing <code> attrName </code> of <code> type </code>
	public static ZSimpleType makeZSimpleType(String type, String attrName)
    {
        ZSimpleType attr = null;

		//special purpose types
		if(type.equals("ZSimpleBoolean"))
		{
	  		attr = new ZSimpleBoolean(attrName);
		}
		else if(type.equals("ZSimpleBitSet"))
		{
			attr = new ZSimpleBitSet(attrName);
		}
		else if(type.equals("ZSimpleByte"))
		{
			// ZSimpleByte maps to ZByte; the result is stored as a ZSimpleType.
			attr = new ZByte(attrName);
		}
		else if(type.equals("ZSimpleDouble"))
		{
	  		attr = new ZSimpleDouble(attrName);
		}
		else if(type.equals("ZSimpleFloat"))
		{
	  		attr = new ZSimpleFloat(attrName);
		}
		else if(type.equals("ZSimpleInteger"))
		{
	  		attr = new ZSimpleInteger(attrName);
		}
		else if(type.equals("ZSimpleIPAddress"))
		{
	  		attr = new ZSimpleIPAddress(attrName);
		}
		else if(type.equals("ZSimpleLong"))
		{
	  		attr = new ZSimpleLong(attrName);
		}
		else if(type.equals("ZSimpleString"))
		{
	  		attr = new ZSimpleString(attrName);
		}
		else if(type.equals("ZSimpleOIDString"))
		{
	  		attr = new ZSimpleOIDString(attrName);
		}
		else if(type.equals("ZSimpleShort"))
		{
	  		attr = new ZSimpleShort(attrName);
		}
		else if(type.equals("ZSimpleTimeStamp"))
		{
	  		attr = new ZSimpleTimeStamp(attrName);
		}
		else if(type.equals("ZSimplePhysAddress"))
		{
		  	attr = new ZSimplePhysAddress(attrName);
		}
		else if(type.equals("ZSimpleBinaryString"))
		{
			attr = new ZSimpleBinaryString(attrName);
		}
		else if(type.equals("ZSimpleAsciiStream"))
		{
			attr = new ZSimpleAsciiStream(attrName);
		}
		else if(type.equals("ZSimpleDateAndTime"))
		{
			attr = new ZSimpleDateAndTime(attrName);
		}
		else
		{
			//fall back to the Z* types
            attr = makeZAnyType(type, attrName);
		}
		return(attr);
	}



    protected String attrName = null;
}
