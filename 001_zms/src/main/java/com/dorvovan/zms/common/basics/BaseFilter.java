package com.dorvovan.zms.common.basics;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

/**
 * Class: BaseFilter
 * Description:
 * <p>
 * The BaseFilter is used to filter the search for Id objects. The filter object
 * will set Attributes that will limit the amount of attribute information needed
 * as well as query the database for attribute values from them.
 * <p>
 * This class also offers a hook to validate a filter against a data object.
 * <p>
 */
public class BaseFilter implements Serializable
{

	// constants that we use to determine how many members to use for the maps
	// and vectors(lists)
	private static final int ATTR_SIZE = 50;
	private static final int MAP_SIZE = 10;

	public final static String EQUAL_OPER = "\b";
	public final static String IN_OPER = "\t";

	/**
	 * purposely set to a nonprintable character that won't happen to be in the
	 * typed text.
	 */
	public final static String DONT_USE = "\u0007";
	public final static String LIKE_OPER = "\u0010";
	public final static String NOT_EQUAL_OPER = "\u0011";
	public final static String NOT_IN_OPER = "\u0012";

	/**
	 * BETWEEN_OPER is used where both values in the range are given in the new value field;
	 */
	public final static String BETWEEN_OPER = "\u0013";

	/**
	 * Holds the type of filter that this instance represents.
	 */
	protected String type;

	/**
	 * Holds the list of attributes that will be needed from the Ids if the
	 * Setting not nulls. The Vector for the attribute list is made by the
	 * constructor.
	 */
	protected Vector attrList;

	/**
	 * Holds the list of attributes that will be used to sort the set of objects
	 * as they are returned from the database. The Vector for the sort attribute
	 * list is made by the constructor.
	 */
	protected Vector sortList;

	/**
	 * Holds the list of attributes that will be used the query of objects.
	 * Attributes will be specified using names that are in the database. The
	 * HashMap for the attribute list is made by the constructor. The HashMap
	 * contains the operator before the query value
	 */
	protected HashMap queryMap;

	/**
	 * Holds the list of attributes that will be used the query of objects.
	 * Attributes will be specified using names that are in the database. The
	 * HashMap for the attribute list is made by the constructor.
	 *
	 */
	protected HashMap origQueryMap;


	// serial version id for backward compatability
	static final long serialVersionUID = -2474936592995268862L;


	/**
	 * Constructor creating a Filter. This Id will hold the attributes needed to
	 * parse the Ids or Data by type. The user can assume that these attributes
	 * will be filtered.
	 */
	public BaseFilter()
	{

		setType("Unknown");
		attrList = new Vector(ATTR_SIZE);
		sortList = new Vector(0);
		queryMap = new HashMap(MAP_SIZE, 1);
		origQueryMap = new HashMap(MAP_SIZE, 1);

	}


	/**
	 * Constructor creating a Filter. This Id will hold the attributes needed to
	 * parse the Ids or Data by type. The user can assume that these attributes
	 * will be filtered.
	 *
	 * @param type
	 *            The type of the Id that will be filtered.
	 */
	public BaseFilter(String type)
	{
		setType(type);
		attrList = new Vector(ATTR_SIZE);
		sortList = new Vector(0);
		queryMap = new HashMap(MAP_SIZE, 1);
		origQueryMap = new HashMap(MAP_SIZE, 1);
	}// eom


	/**
	 * Constructor creating a Filter. This Id will hold the attributes needed to
	 * parse the Ids or Data by type. The user can assume that these attributes
	 * will be filtered.
	 *
	 * @param type
	 *            The type of the Id that will be filtered.
	 * @param size
	 *            Not used; the default attribute list size is applied.
	 */
	public BaseFilter(String type, int size)
	{
		setType(type);
		attrList = new Vector(ATTR_SIZE);
		sortList = new Vector(0);
		queryMap = new HashMap(MAP_SIZE, 1);
		origQueryMap = new HashMap(MAP_SIZE, 1);
	}// eom


	/**
	 * Constructor creating a Filter. This Id will hold the attributes needed to
	 * parse the Ids or Data by type. The user can assume that these attributes
	 * will be filtered.
	 *
	 * @param type
	 *            The type of the Id that will be filtered.
	 * @param aList
	 *            The size of the attribute list.
	 * @param sList
	 *            The size of the sort list.
	 * @param qMap
	 *            The size of the query map.
	 */
	public BaseFilter(String type, int aList, int sList, int qMap)
	{

		setType(type);
		attrList = new Vector(aList);
		sortList = new Vector(sList);
		queryMap = new HashMap(qMap, 1);
		origQueryMap = new HashMap(qMap, 1);
	}// eom


	/**
	 * Overview: Get the filtered Id type.
	 *
	 * @return the type of this Filter.
	 */
	public String getType()
	{

		return type;
	}


	public String getObjectType()
	{
		return getType();
	}


	/**
	 * Overview: Set the Id type to be used in the filter.
	 *
	 * @param type
	 *            The Type of Id to filter.
	 */
	public void setType(String type)
	{
		this.type = type;
	}// eom


	/**
	 * Overview: Get the list of attributes for filtering of an Id.
	 *
	 * @return a class Vector object with the attribute names.
	 */
	public Vector getAttrList()
	{

		return attrList;
	}// eom


	/**
	 * Overview: Adds an attribute to the list of possible filtered attributes
	 * for a type of object.
	 *
	 * @param attr
	 *            The name of the attribute to add to the filter list.
	 */
	public void addAttrElement(String attr)
	{
		attrList.addElement(attr);

	}// eom


	/**
	 * Overview: Get the list of attributes used for sorting.
	 *
	 * @return a class Vector object with the attribute names.
	 */
	public Vector getSortList()
	{

		return sortList;
	}// eom


	/**
	 * Overview: Adds an attribute to the list of sort attributes.
	 *
	 * @param attr
	 *            The name of the attribute to add to the sort list.
	 */
	public void addSortElement(String attr)
	{

		sortList.addElement(attr);
	}// eom


	/**
	 * Get the list of attributes for querying.
	 *
	 * @return a HashMap object with attribute names and values.
	 */
	public HashMap getQueryMap()
	{

		return queryMap;
	}


	/**
	 * Get the list of attributes for querying.
	 *
	 * @return a HashMap object with attribute names and values.
	 */
	public HashMap getOrigQueryMap()
	{

		return origQueryMap;
	}


	/**
	 * Set an Element of the Query HashHap for a String.
	 * <p>
	 * Multiple calls to setQueryElement with different values of Op will set
	 * the right values for the sql or MOS statment.
	 *
	 * @param attr
	 *            The name of the attribute to add to the query map.
	 * @param val
	 *            The value used for this query parameter.
	 * @param op
	 *            Use IN_OPER or NOT_IN_OPER if a IN ('value', 'value')
	 *            construct is required, BETWEEN_OPER for a range, otherwise
	 *            the operator is prefixed to the value.
	 */
	public void setQueryElement(String attr, String val, String op)
	{

		// For IN/NOT IN, subsequent calls append the value to the existing
		// list; the operator of later calls is not checked.

		if (op.equals(IN_OPER) || op.equals(NOT_IN_OPER))
		{

			String old_val = (String)queryMap.get(attr);
			if (old_val != null)
			{
				val = old_val + "','" + val;
				queryMap.put(attr,val );
			}
			else
				queryMap.put(attr, op + val);
		}
		else if (op.equals(BETWEEN_OPER))
		{
			String old_val = (String)queryMap.get(attr);
			if (old_val != null)
			{
				val = old_val + "' and '" +	val;
				queryMap.put(attr, val);
			}
			else
				queryMap.put(attr, op + val);
		}
		else
			queryMap.put(attr, op + val);

	}


	/**
	 * Set an Element of the Query HashHap.
	 * <p>
	 * EQUAL_OPER is used as operator
	 *
	 * @param attr
	 *            The name of the attribute to add to the query map.
	 * @param val
	 *            The value used for this query parameter.
	 */
	public void setQueryElement(String attr, String val)
	{

		queryMap.put(attr, EQUAL_OPER + val);
		origQueryMap.put(attr, val);

	}


		/**
	 * Overview: Sets an Element of the Query HashHap.
	 * EQUAL_OPER is used as a operator
	 * @param attr
	 *            The name of the attribute to add to the query map.
	 * @param val
	 *            The value used for this query parameter.
	 */
	public void setQueryElement(String attr, int val)
	{
		// turn the int into a string and put it in the map
		String strVal = Integer.toString(val);
		queryMap.put(attr, EQUAL_OPER + strVal);
		origQueryMap.put(attr, strVal);
	}


	/**
	 * Overview: Sets an Element of the Query HashHap.
	 * EQUAL_OPER is used as operator
	 * @param attr
	 *            The name of the attribute to add to the query map.
	 * @param val
	 *            The value used for this query parameter.
	 */
	public void setQueryElement(String attr, long val)
	{

		// turn the long into a string and put it in the map
		String strVal = Long.toString(val);
		queryMap.put(attr, EQUAL_OPER + strVal);
		origQueryMap.put(attr, strVal);
	}


	/**
	 * Overview: Sets an Element of the Query HashHap.
	 * EQUAL_OPER is used as operator
	 * @param attr
	 *            The name of the attribute to add to the query map.
	 * @param val
	 *            The value used for this query parameter.
	 */
	public void setQueryElement(String attr, float val)
	{

		// convert float to string and add it to the map
		String strVal = Float.toString(val);
		queryMap.put(attr, EQUAL_OPER + strVal);
		origQueryMap.put(attr, strVal);
	}


	/**
	 * Overview: Sets an Element of the Query HashHap.
	 * EQUAL_OPER is used as operator
	 * @param attr
	 *            The name of the attribute to add to the query map.
	 * @param val
	 *            The value used for this query parameter.
	 */
	public void setQueryElement(String attr, double val)
	{

		// convert double to string and add it to the map
		String strVal = Double.toString(val);
		queryMap.put(attr, EQUAL_OPER + strVal);
		origQueryMap.put(attr, strVal);
	}


	/**
	 * Overview: Converts the Filter object to a string.
	 */
	public String toString()
	{

		StringBuffer buf = new StringBuffer();
		buf.append("  Filter type: ").append(type);

		if ((attrList != null) && (attrList.size() > 0))
		{

			buf.append(", Attribute List: ").append(attrList);
		}

		if ((sortList != null) && (sortList.size() > 0))
		{

			buf.append(", Sort List: ").append(sortList);
		}

		if ((queryMap != null) && (queryMap.size() > 0))
		{

			buf.append(", Attribute query: ").append(queryMap);
		}

		return buf.toString();
	}// eom


	/**
	 * Overview: Returns true if the filter is a valid filter over the object.
	 * The base implementation accepts every object.
	 *
	 * @return true if the filter is valid over the BaseData object, false if
	 *         not.
	 */
	public boolean validate(BaseData obj)
	{

		return true;
	}// eom


	/**
	 * Clones this filter.
	 *
	 * @return cloned version of this object.
	 */
	public Object clone()
	{
		int alen = attrList.size();
		int slen = sortList.size();
		int qlen = queryMap.size();

		BaseFilter fil = new BaseFilter(
											type,
											alen,
											slen,
											qlen);

		Vector atters = fil.getAttrList();
		for (int i = 0; i < alen; i++)
		{
			atters.addElement(attrList.elementAt(i));
		}

		Vector sorts = fil.getSortList();
		for (int i = 0; i < slen; i++)
		{
			sorts.addElement(sortList.elementAt(i));
		}

		HashMap map = fil.getQueryMap();
		map.putAll(queryMap);
		fil.getOrigQueryMap().putAll(origQueryMap);
		fil.setUnique(unique);
		fil.setUniqueAttribute(uniqueAttr);

		return fil;
	}// eom


	public void finalize() throws Throwable
	{

		type = null;

		if (attrList != null)
			attrList = null;
		if (sortList != null)
			sortList = null;
		if (queryMap != null)
		{
			queryMap.clear();
			queryMap = null;
		}
		if (origQueryMap != null)
		{
			origQueryMap.clear();
			origQueryMap = null;
		}
	}// eofin

	private boolean unique = false;
	private String uniqueAttr = "";

	public boolean isUnique()
	{
		return unique;
	}
	public void setUnique(boolean u)
	{
		unique = u;
	}
	public String getUniqueAttribute()
	{
		return uniqueAttr;
	}
	public void setUniqueAttribute(String attr)
	{
		uniqueAttr = attr;
	}
}// eoc
