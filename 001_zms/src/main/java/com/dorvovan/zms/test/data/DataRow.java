package com.dorvovan.zms.test.data;

/**
 * One row of the data table in the TestClient: an attribute name and its value as a string.
 */
public class DataRow
{
	public DataRow(String attrName, String attrValue)
	{
		name = attrName;
		value = attrValue;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String attrValue)
	{
		value = attrValue;
	}

	// fields
	String name = null;
	String value = null;
}
