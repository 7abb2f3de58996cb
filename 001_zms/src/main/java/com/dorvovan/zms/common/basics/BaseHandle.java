package com.dorvovan.zms.common.basics;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Overview: Abstract class to define the methods of all object types. It
 * assumes that all objects meet the requirements of having a name and a group
 * affiliation. It also has a way to be copied.
 */
public abstract class BaseHandle implements Serializable
{

	/**
	 * Stays 0 when the object is made through a path that never sets it.
	 */
	protected int groupId = 0;
	/**
	 * Most methods here call indexOf or equals on type, so a null type makes them throw
	 * NullPointerException.
	 */
	protected String type = null;

	// serial version id for backward comparability
	static final long serialVersionUID = -9063158143196731436L;


	/**
	 * Constructor taking in the type and group information- objects are usually
	 * created with a Factory.
	 *
	 * @param type   type to set the handle
	 * @param group  data group to set the handle
	 */
	protected BaseHandle(String type, int group)
	{
		this.type = type;
		this.groupId = group;
	}// eom


	/**
	 * Overview: Constructor to clone the basic information of the handle.
	 *
	 * @param copy
	 *            The handle to copy into this one.
	 */
	protected BaseHandle(BaseHandle copy)
	{

		// Copies only type and group; subclasses must copy their own Id fields.
		copyHandle(copy);
	}


	/**
	 * Overview: Called to make an attribute list of the object for setting values
	 * in the machine. This list should have all the objects this pointing to
	 * the correct values. The list should have all objects that are required to
	 * be set on the machine.
	 *
	 * @return A hashtable of all the attribute names and their values to set at
	 *         the machine.
	 */
	public abstract Hashtable makeAttrList();


	/**
	 * Overview: Called to make an attribute list from the Id object. The list
	 * should contain all the attributes required to find the object in the
	 * underlying data store.
	 *
	 * @return A hashtable of all the attribute requiered for the object to be
	 *         found in the machine.
	 */
	public Hashtable makeIdAttrList()
	{
		return makeAttrList();
	}


	/**
	 * Overview: Extact the Id attributes from the attribute list. This will not
	 * talk to the machine at all. This will test for attribute names that are
	 * in the attribute list and return Objects for all the attributes that are
	 * given.
	 *
	 * @param attrList
	 *            The attribute list to find the id objects in.
	 */
	public abstract void extractFromAttrList(Hashtable attrList);


	/**
	 * This methods copies the handle information into this object. The type and
	 * group information is set.
	 *
	 * @param copy   The handle to copy the information from.
	 */
	protected void copyHandle(BaseHandle copy)
	{
		this.groupId = copy.getGroup();
		this.type = copy.getTypeAsString();
	}


	/**
	 * Returns the type with the first underscore removed.
	 *
	 * @return the type for this object.
	 */
	public String getObjectName()
	{
		String name = null;
		// Only the first underscore is removed, for example "Host_Interface" gives "HostInterface"
		// and "A_B_C" gives "AB_C".
		int i = this.type.indexOf("_");
		if ( i < 0 )
			name = this.type;
		else
		    name = this.type.substring(0, i) + this.type.substring(i + 1);
		return name;
	}


	/**
	 * Returns the base type of this object.
	 *
	 * @return the base type.
	 */
	public String getSuperType()
	{
		String name = null;
		// Everything after the first underscore, for example "Host_Interface" gives "Interface".
		// With no underscore the whole type is returned.
		int i = this.type.indexOf("_");
		if ( i < 0 )
			name = this.type;
		else
		    name = this.type.substring(i + 1);
		return name;
	}

	/**
	 * Returns the sub type of this object.
	 *
	 * @return the sub type.
	 */
	public String getSubType()
	{
		String name = null;
		int i = this.type.indexOf("_");
		if ( i < 0 )
			name = this.type;
		else
		    name = this.type.substring(0, i);
		return name;
	}

	/**
	 * Gets the type of this object.
	 *
	 * @return the type for the object.
	 */
	public ZString getType()
	{
		StringBuffer buf = new StringBuffer();
		// The attribute is named after the super type, for example "Host_Interface" gives
		// "Interface_Type".
		buf.append(this.getSuperType()).append("_Type");

		ZString typeStr = new ZString(buf.toString());
		typeStr.setCurrentValue(this.type);

		return typeStr;
	}

	/**
	 * Convenience method to get the type as a String.
	 *
	 * @return The handle type as a String (rather than encapsulated in a
	 *         ZString object).
	 */
	public String getTypeAsString() {
		return this.type;
	}

	/**
	 * Overview: Called to get the type string back, which is the object name.
	 */
	public String getTypeString()
	{

		// The result is the same as getObjectName().
		StringBuffer typeString = getTypeString(null);

		return typeString.toString();
	}


	/**
	 * Overview: Called to get the type string back, which is the object name.
	 *
	 * @param sb
	 *            The string buffer to add the type string to. Can be null to
	 *            create a new one.
	 *
	 * @return The string buffer containing the type string.
	 */
	public StringBuffer getTypeString(StringBuffer sb)
	{
		if (sb == null)
		{
			sb = new StringBuffer();
		}
		sb.append(getObjectName());

		return sb;
	}


	/**
	 * Gets group ID to show which set the object is in.
	 *
	 * @return the group of the object.
	 */
	public ZInteger getGroupId()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(this.getSuperType()).append("_Group");

		ZInteger group = new ZInteger(buf.toString());
		group.setCurrentValue(this.groupId);
		return group;
	}

	/**
	 * Convenience method to get the group ID as an int.
	 *
	 * @return the group ID as an int (rather than encapsulated in a ZInteger
	 * object).
	 */
	public int getGroup() {
		return this.groupId;
	}


	/**
	 * Sets group of the handle.
	 *
	 * @param group ID
	 */
	public void setGroupId(int group)
	{
		this.groupId = group;
	}

	public void setGroupId(String group)
	{
		// Throws NumberFormatException for text that is not an integer, and the old group is then
		// kept.
		this.groupId = Integer.parseInt(group);
	}
	/**
	 * Checks whether the handle is valid. The base implementation always
	 * returns true.
	 *
	 * @return true if the handle is valid.
	 */
	public boolean isHandleValid()
	{

		return true;
	}// eom



	/**
	 * Convenience method to get the handle ID.
	 *
	 * @return The handle ID to which this handle points.
	 */
	public abstract ZAnyType getId();

  /*
   * Returns the Id.
   *
   * @return Id
   */

  public abstract int getHandleId();

  public abstract void setHandleId(int id);


	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		// getType() is a ZString, so this uses that class's toString, not the raw type.
		buf.append(this.getType()).append("=").append(this.getHandleId());
		return buf.toString();
	}


	/**
	 * Gets the name of attribute that is the ID for APOs of this type.
	 *
	 * @return name of ID attribute for APOs of this type.
	 */
	public String getIdAttrName() {
		return new StringBuffer().append(this.getSuperType()).append("_Id").toString();
	}

	/**
	 * Gets the name of the attribute that is the group ID for APOs of this
	 * type.
	 *
	 * @return name of group ID attribute for APOs of this type.
	 */
	public String getGroupAttrName() {
		return new StringBuffer().append(this.getSuperType()).append("_Group").toString();
	}

	public boolean equals(Object otherHandle) {
		if ( otherHandle == null ) return false;
		if (!(otherHandle instanceof BaseHandle)) return false;

		BaseHandle hdl = (BaseHandle)otherHandle;

		boolean bReturnValue = true;

		// Throws NullPointerException when this handle's type is null.
		if(!type.equals(hdl.type)) {
			// Types are different
			bReturnValue = false;
		}
		else if(groupId != hdl.groupId) {
			// Different groups
			bReturnValue = false;
		}
		else {
			// Both Ids are assumed to be ZInteger; other Id types throw ClassCastException.
			// hashCode uses only type and group, so it stays consistent with this comparison.
			ZInteger id1 = (ZInteger)this.getId();
			ZInteger id2 = (ZInteger)hdl.getId();

			// Throws NullPointerException when this handle's getId() returns null.
			if( !id1.equals(id2) )
			{
				bReturnValue = false;
			}
		}
		return(bReturnValue);
	}


	public int hashCode() {
		return (type == null ? 0 : type.hashCode()) * 31 + groupId;
	}


	public abstract Object clone();


	public void finalize() throws Throwable
	{
		type = null;
	}
}
