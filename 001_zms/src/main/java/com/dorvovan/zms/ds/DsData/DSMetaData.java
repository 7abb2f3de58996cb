/*
 * Describes one attribute column: its name, value bounds and default, an attribute OID, an object
 * type, the service scope it belongs to and its access type. An instance is built empty and filled
 * field by field through the setters. The scope constants drive the three isXxxService tests, and
 * toString prints all eight fields one per line.
 */
package com.dorvovan.zms.ds.DsData;

import java.io.Serializable;

public class DSMetaData implements Serializable
{
	static final long serialVersionUID = 74186552304146186L;
		
	/**
	 * Values for serviceScope; each one is tested by exactly one of the three isXxxService
	 * methods.
	 */
	public static final short SNMPONLY = 1;
	public static final short DBONLY = 2;
	public static final short MULTISERVICE = 3;
	
	/**
	 * Values for accessType; that field is an int, so a short constant widens on assignment with
	 * no cast.
	 */
	public static final short READ_ONLY 		= 1;
	public static final short READ_WRITE 		= 2;
	public static final short READ_CREATE 		= 3;
	public static final short INIT_ONLY 		= 4;
	public static final short SYNC_ONLY 		= 5;
	public static final short NOT_ACCESSIBLE 	= 6;
	public static final short SERVER_MODIFY_ONLY= 7;
	
	private String columnName;
	private String minValue;
	private String maxValue;
	private String defaultValue;
	private String attributeOID;
	/**
	 * Zero until set; zero matches none of the scope constants, so all three isXxxService tests
	 * return false.
	 */
	private short  serviceScope;
	private String zAnyObjectType;
	/**
	 * Not checked against the access constants; any int is stored as given.
	 */
	private int    accessType;
	

	public DSMetaData()
	{
	}

	public String getColumnName()
	{
		return this.columnName;
	}

	public void setColumnName(String columnName)
	{
		this.columnName = columnName;
	}

	public String getMinValue()
	{
		return this.minValue;
	}

	public void setMinValue(String minValue)
	{
		this.minValue = minValue;
	}

	public String getMaxValue()
	{
		return this.maxValue;
	}

	public void setMaxValue(String maxValue)
	{
		this.maxValue = maxValue;
	}

	public String getDefaultValue()
	{
		return this.defaultValue;
	}

	public void setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public String getAttributeOID()
	{
		return this.attributeOID;
	}

	public void setAttributeOID(String attributeOID)
	{
		this.attributeOID = attributeOID;
	}

	public short getServiceScope()
	{
		return this.serviceScope;
	}

	public void setServiceScope(short serviceScope)
	{
		this.serviceScope = serviceScope;
	}

	public String getZAnyObjectType()
	{
		return this.zAnyObjectType;
	}

	public void setZAnyObjectType(String zAnyObjectType)
	{
		this.zAnyObjectType = zAnyObjectType;
	}

	/**
	 * Exact match only: a MULTISERVICE scope (3) makes neither this nor isDbService true, so a
	 * caller looking for every SNMP-capable column must also check isMultiService.
	 */
	public boolean isSnmpService()
	{
		boolean status = false;
		if (this.serviceScope == SNMPONLY)
		{
			status = true;
		}
		return status;
	}

	public boolean isDbService()
	{
		boolean status = false;
		if (this.serviceScope == DBONLY)
		{
			status = true;
		}
		return status;
	}

	public boolean isMultiService()
	{
		boolean status = false;
		if (this.serviceScope == MULTISERVICE)
		{
			status = true;
		}
		return status;
	}

	public int getAccessType()
	{
		return this.accessType;
	}

	public void setAccessType(int accessType)
	{
		this.accessType = accessType;
	}
	
	/**
	 * The min, max and default values come last, after accessType, and any unset String field
	 * prints as the text null.
	 */
	public String toString()
	{
		String eol = System.getProperty("line.separator");
        // Uses a bare newline if the line.separator property is absent.
        if (eol == null) 
        	eol = "\n";
        
        StringBuffer buf = new StringBuffer();
        buf.append("metadata table").append(eol);
        buf.append("  columnName: ").append(columnName).append(eol);
        buf.append("  attributeOID: ").append(attributeOID).append(eol);
        buf.append("  serviceScope: ").append(serviceScope).append(eol);
        buf.append("  zAnyObjectType: ").append(zAnyObjectType).append(eol);
        buf.append("  accessType: ").append(accessType).append(eol);
    	buf.append("  minValue: ").append(minValue).append(eol);
        buf.append("  maxValue: ").append(maxValue).append(eol);
        buf.append("  defaultValue: ").append(defaultValue).append(eol);
        return buf.toString();
	}
	
}
