/*
 * Wraps one attribute's DSMetaData, together with the attribute name and an optional shared
 * Hashtable, so it can be shown and edited as a ten-column row. getColumnName and getColumn map
 * column indexes to headers and values, and setValue writes back through matching indexes. toHtml
 * and toEditableHtml walk all MAX_COLUMNS indexes to build an HTML table row. Renaming through
 * column 0 re-keys the entry in the Hashtable, so lookups by the new name find this metadata. The
 * poll value is held only in this object.
 */
package com.dorvovan.zms.test.data;

import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.Hashtable;

/**
 * Used for storing metadata information for display
 * in the TestClient
 */
public class MetaDataRow
{

	/**
	 * When true, setValue prints parse failures for columns 7 and 9.
	 */
	private static final boolean debug = false;

	/**
	 * Creates a new instance of MetaDataRow
	 */
	public MetaDataRow(String attrName, DSMetaData md, Hashtable hash)
	{
		attr = attrName;
		data = md;
		ht = hash;
	}

	public DSMetaData getMetadata()
	{
		return data;
	}

	/**
	 * Number of cells both HTML methods emit; getColumnName has headers for indexes 0 to 9.
	 */
	public static final int MAX_COLUMNS = 10;
	private static int val=0;
	/**
	 * Indexes outside 0 to 9 get the header Unknown.
	 */
	public static final String  getColumnName(int col)
	{
		String name = null;
		if (col == 0) name = "Object_Attr";
		else if (col == 1) name = "Min";
		else if (col == 2) name = "Max";
		else if (col == 3) name = "Default";
		else if (col == 4) name = "ZType";
		else if (col == 5) name = "AttributeOID";
		else if (col == 6) name = "AScope";
		else if (col == 7) name = "SScope";
		else if (col == 8) name = "Poll";
		else if (col == 9) name = "AccessType";
		else
			name = "Unknown";

		return name;
	}

	/**
	 * Columns 7 and 9 are numbers turned into text. Column 6, and any index outside 0 to 9, yields
	 * the text Unknown.
	 */
	public String getColumn(int col)
	{
		String name = null;

		if (col == 0) name = attr;
		else if (col == 1) name = data.getMinValue();
		else if (col == 2) name = data.getMaxValue();
		else if (col == 3) name = data.getDefaultValue();
		else if (col == 4) name = data.getZAnyObjectType();
		else if (col == 5) name = data.getAttributeOID();
		else if (col == 7) 
			name = new String(Short.toString(data.getServiceScope()));
		else if (col == 8) name = poll;
		else if (col == 9) 
			name = new String(Integer.toString(data.getAccessType()));
		else
			name = "Unknown";

		return name;
	}

	/**
	 * Column 0 renames the attribute, moving its Hashtable entry from the old key to the new one
	 * when a table was given. Columns 7 and 9 parse the text as a short and an int, and text that
	 * fails to parse leaves the value unchanged. Column 6 and unknown indexes change nothing.
	 */
	public void setValue(int col, String value)
	{
		if (col == 0) {
			if (ht != null) {
				ht.remove(attr);
				attr = value;
				ht.put(attr, data);
			} else 
				attr = value;
		}
		else if (col == 1) data.setMinValue(value);
		else if (col == 2) data.setMaxValue(value);
		else if (col == 3) data.setDefaultValue(value);
		else if (col == 4) data.setZAnyObjectType(value);
		else if (col == 5) data.setAttributeOID(value);
		else if (col == 7) {
			try {
				data.setServiceScope(Short.parseShort(value));
			} catch (Exception ex) { 
				if (debug) System.out.println(ex); 
			}
		} else if (col == 8) poll = value;
		else if (col == 9) { 
			try {
				data.setAccessType(Integer.parseInt(value));
			} catch (Exception ex) {
				if (debug) System.out.println(ex);
			}
		}
	}
	

	/**
	 * Returns null when no metadata was given.
	 */
	public String toString()
	{
		if (data != null) {
			return data.toString();
		}
		return null;
	}
    
	/**
	 * Builds one row with a cell per column in index order: name, min, max, default, type and OID,
	 * then the service scope, poll and access type.
	 */
	public String toHtml()
	{
		StringBuffer  buf = new StringBuffer();
		buf.append("<tr>");
		for(int i=0; i < MAX_COLUMNS; i++){
			buf.append("<td>").append(getColumn(i)).append("</td>");
		}
		buf.append("</tr>");
		return buf.toString();
	}

	/**
	 * Each cell holds a text input whose name and width depend on the column, with column 0
	 * disabled. The value is appended unquoted after "value=".
	 */
	public String toEditableHtml()
	{
		StringBuffer  buf = new StringBuffer(256);
		buf.append("<tr>");
		for(int i=0; i < MAX_COLUMNS; i++){
			buf.append("<td>");
			switch (i) {
			   case 0:
				  buf.append("<input type=text name=attr disabled");
				  break;
				case 1:
				  buf.append("<input type=text name=minvalue size=4");
				  break;
				case 2:
				  buf.append("<input type=text name=maxvalue size=12");
				  break;
				case 3:
				  buf.append("<input type=text name=defvalue size=10");
				  break;
				case 4:
				  buf.append("<input type=text name=ztype size=12");
				  break;
				case 5:
				  buf.append("<input type=text name=oid size=15");
				  break;
				case 6:
				  buf.append("<input type=text name=scope size=2");
				  break;
				case 7:
				  buf.append("<input type=text name=serscope size=2");
				  break;
				case 8:
				  buf.append("<input type=text name=poll size=2");
				  break;
				case 9:
				  buf.append("<input type=text name=access size=2");
				  break;
				default:
				  break;
			}

			// A null column value, such as a missing default, leaves the input with no value
			// attribute.
			String str = getColumn(i);
			if (str != null) 
				buf.append(" value=").append(getColumn(i)).append(">");
			else
				buf.append(">");

			buf.append("</td>");
		}
		buf.append("</tr>");
		return buf.toString();
    }


	// fields
	String attr = null;
	DSMetaData data = null;
	/**
	 * Table keyed by attribute name, possibly null; setValue re-keys it when column 0 is edited.
	 */
	Hashtable ht = null;
	/**
	 * Poll column text; starts at "2" and changes only through setValue on column 8.
	 */
	String poll = "2";
}
