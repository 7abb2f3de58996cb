package com.dorvovan.zms.ps.PsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.PSFilterHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.types.ZTypeFactory;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * <p><b>PSFilterData</b></p>
 * <p>Description: This is the class to store data related to a filter</p>
 */
public class PSFilterData extends EntityData
{
	/**
   * <p><b>PSFilterData</b></p>
   * <p>Description: Constructor </p>
   * 
	 */
	public PSFilterData()
	{
		// Leaves the handle unset, so makeAttrList() cannot read an object type and logs that it
		// is null.
		super();
		super.attrList = new Hashtable(); // the base table holds the timestamp the data store sets
	}

	public PSFilterData(PSFilterHandle handle)
	{
		super();
		super.attrList = new Hashtable(); // the base table holds the timestamp the data store sets
		// The handle supplies the object type that makeAttrList() uses to choose the metadata
		// table.
		this.handle = handle;

	}

	/**
	 *<p><b>PSFilterData</b></p>
   * <p>Description: Copy Constructor
   * 
   * @param data
	 */
	public PSFilterData(PSFilterData data)
	{
		// Name, stored string and attribute values are cloned, so editing the copy never alters
		// the source object.
		super(data);
		this.filterName = data.getFilterName();
		if (this.filterName != null)
			{
				this.filterName = (ZString)this.filterName.clone();
			}
		ZString dbstr = data.getDbString();
		if (dbstr != null)
			{
				this.dbString = (ZString)dbstr.clone();
			}
		Hashtable ht = data.getAttrTypeMap();
		if (ht != null)
			{
				// With load factor 1, a table sized to the source holds every entry without
				// rehashing.
				this.attrList = new Hashtable(ht.size(), 1);
				for(Enumeration e = ht.keys(); e.hasMoreElements();)
					{
						String str = (String)e.nextElement();
						this.attrList.put(str, ((ZAnyType)(ht.get(str))).clone());
					}
			}
	}
  
  
  /**
   * <p><b>extractFromAttrList</b></p>
   * <p>Description: Method to extract AttributeList from HashTable 
   * 
   * @param ht
   */
  public void extractFromAttrList(Hashtable ht)
  {
  	this.attrList = ht;
  }
	
  /**
   * <p><b>makeAttrList</b></p>
   * <p>Description: Method to make Attribute List
   * 
   */
	public Hashtable makeAttrList()
	{
		String attrName = null;
		ZAnyType ztype = null;
		try
		{
			// The map is built only once. Later calls return the cached map even if dbString has
			// changed since.
			if (this.attrList == null)
				{
					// Check if String data is available
					if (this.dbString != null)
						{
							// The map is assigned before parsing. If parsing fails partway, it
							// keeps the attributes already added, and later calls will not retry.
							this.attrList = new Hashtable();
							String attrListStr = this.dbString.getCurrentValue();
							// Attr List should be generated
							DSMetaOper dsMd = new DSMetaOper();
							Hashtable mdHT = null;
							ZString type = null;
							if (this.handle != null)
								{
									type = ((PSFilterHandle)this.handle).getObjectType();	
								}
							
							if (type != null)
								{
									// The metadata table name is "PS" + object type + "MD". For
									// example, type "Card" gives "PSCardMD".
									String htName = new StringBuffer()
											.append("PS").append(type. getCurrentValue()).append("MD").toString();
							    mdHT = DSMetaOper.getMetaData(htName);
							    StringTokenizer tokenizer = new StringTokenizer(
														attrListStr, ",");
											Debug.trace("PerformanceService", 3, new StringBuffer(
													"In PSFilterData.makeAttrList(), ").append(attrListStr).toString());												
											while (tokenizer.hasMoreTokens())
											{
												attrName = tokenizer.nextToken();
												try
												{
													// If the lookup fails, the failure is logged and the
													// token is skipped.
													ztype = ZTypeFactory.getZType(attrName, mdHT);
												}
												catch (Exception e)
												{
													Debug.katch("PerformanceService", e);
												}
												if (ztype != null)
												{
													// attr with value set
													Debug.trace("PerformanceService", 3,new StringBuffer(
												    "In PSFilterData.makeAttrList(), ")
												  .append(	"adding attribute ").append(attrName).toString());
													
													 this.attrList.put(attrName, ztype);
													 // Resetting to null stops a later failed lookup from
													 // adding this value again under the next name.
													 ztype = null;
												 }
												}
									
								}
							else
							{
								Debug.trace("PerformanceService", 1,
											"In PSFilterData.makeAttrList(): objectType is null");					
							}
						}
					else
						{
							// With no stored string, the map is empty but non-null, so it is not
							// built again.
							this.attrList = new Hashtable();
						}
				}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return this.attrList;
	}
	
	/**
	 * <p><b>makeAttrListForDs</b></p>
   * <p>Description: Method to make Attribute List for Data Store 
   * 
	 * @return
	 */
	public Hashtable makeAttrListForDs()
	{
		Hashtable ht = null;
		//create db hashtable
		try
		{
			ht = this.handle.makeAttrList();
			// createDBStrFromHT() appends every map key to the current dbString contents rather
			// than replacing them.
			ht.put("attrList", this.createDBStrFromHT());
			ht.put("instanceKey", instanceKey);
		} catch (Exception e)
		{
		  e.printStackTrace();
		}
		return ht;
	}
	
	// the data store reads and writes the stored form; the names join the stored string only once
	public Hashtable makeDataAttrList()
	{
		if (this.dbString.getCurrentValue() == null)
			return makeAttrListForDs();
		Hashtable ht = this.handle.makeAttrList();
		ht.put("attrList", this.dbString);
		ht.put("instanceKey", instanceKey);
		return ht;
	}
	/**
	 * <p><b>extractFromDBAttrList</b></p>
   * <p>Description: Method to extract attribute from Database
   * 
	 * @param attrList
	 */
	public void extractFromDBAttrList(Hashtable attrList)
	{
		//attrList will contain only field "attrList" which will contain a ZString which is comma separated
		//list of attributes
		this.dbString = (ZString)attrList.get("attrList");
	}
	
	/**
	 * <p><b>getFilterName</b></p>
   * <p>Description: Method to get filter name
   * 
	 * @return filter name
	 */
	public ZString getFilterName()
	{
		return this.filterName;
	}

	/**
	 * <p><b>setFilterName</b></p>
   * <p>Description: Method to set filter name
   * 
	 * @param filterName
	 */
	public void setFilterName(ZString filterName)
	{
		this.filterName = filterName;
	}

	/**
	 * <p><b>getDbString</b></p>
   * <p>Description: Method to get DBString
   * 
	 * @return dbString
	 */
	public ZString getDbString()
	{
		return this.dbString;
	}
	
	/**
	 * <p><b>getAttrTypeMap</b></p>
   * <p>Description: Method to get AttributeTypeMap
   * 
	 * @return attribute type map
	 */
	public Hashtable getAttrTypeMap()
	{
	  return this.attrList;
	}
	
	/**
	 * <p><b>addAttrToFilter</b></p>
   * <p>Description: Method to add Attribute to a filter
   * 
	 * @param attrName
	 */
	public void addAttrToFilter(String attrName)
	 {
	 	// Duplicates are not checked. Each call appends, so "a,b" plus "c" becomes "a,b,c".
	 	if (this.dbString == null)
	 		{
	 			this.dbString = new ZString("attrList");
	 		}
	 	StringBuffer strBuf;
	 	String value = this.dbString.getCurrentValue();
	 	if (value != null)
	 		{
	 			// A null or empty value starts the list without a leading comma.
	 			if (value.equals("") )
	 				{
	 					strBuf = new StringBuffer();
	 				}
	 			else
	 				{
	 					// append , before adding new value
	 					strBuf = new StringBuffer(new StringBuffer().append(this.dbString.getCurrentValue()).append(",").toString());
	 				}
	 		}
	 	else
	 		{
	 			strBuf = new StringBuffer();	
	 		}
	 	strBuf.append(attrName);
	 	this.dbString.setCurrentValue(strBuf.toString());
	 }
	/**
	 * <p><b>removeAttrFromFilter</b></p>
   * <p>Description: Method to remove attribute from a filter
   * 
	 * @param attrName
	 */
	public void removeAttrFromFilter(String attrName)
	{
		 		// Only the first match is removed. It tries ",name", then "name,", then the bare
		 		// name.
		 		if ((this.dbString != null) && (this.dbString.getCurrentValue() != null))
		 		{
		 			int i, lengthOfAttr;
		 			StringBuffer dbStrBuf = new StringBuffer(this.dbString.getCurrentValue());
		 			String temp = new StringBuffer().append(",").append(attrName).toString();
		 			lengthOfAttr = temp.length();
		 			// Example: removing "b" from "a,b,c" finds ",b" at index 1, deletes 2
		 			// characters, and leaves "a,c".
		 			i = (dbStrBuf.toString() + ",").indexOf(temp + ",");
		 			if (i == -1)
		 				{
		 					//It was the first one
		 					temp = new StringBuffer().append(attrName).append(",").toString();
		 					i = dbStrBuf.toString().startsWith(temp) ? 0 : -1;
		 				}
		 			if (i == -1)
		 				{
		 					//It was the only one
		 					temp = attrName;
		 					i = dbStrBuf.toString().equals(temp) ? 0 : -1;
		 					// The bare name has no comma, so the delete length is one less than
		 					// that of ",name".
		 					lengthOfAttr -= 1;
		 				}
		 			if (i != -1)
		 				{
		 					// found the attribute
		 					dbStrBuf.delete(i, i+lengthOfAttr);
		 					this.dbString.setCurrentValue(dbStrBuf.toString());
		 				}
		 		}	
	}
	
	/**
	 * <p><b>createDBStrFromHT</b></p>
   * <p>Description: Method to create DB String from Hash Table
   * 
	 * @return
	 */
	private ZString createDBStrFromHT()
	{
		if (this.attrList != null)
		{
			Enumeration e = this.attrList.keys();
			while(e.hasMoreElements())
				{
					this.addAttrToFilter((String)e.nextElement());
				}
		}
		return this.dbString;
	}
	/**
	 * <p><b>clone</b></p>
   * <p>Description: Overridden method clone
   * 
	 */
	public Object clone()
	{
		return (new PSFilterData(this));
	}
	
	/**
	 * <p><b>finalize</b></p>
   * <p>Description: Overridden method finalize
   * 
	 * @throws Throwable
	 */
	public void finalize() throws Throwable
	{
		this.filterName = null;
		this.dbString = null;
		this.attrList = null;
	}

	private ZString filterName;
	/**
	 * Because dbString starts non-null, makeAttrList() parses the stored string by default instead
	 * of returning an empty map.
	 */
	private ZString dbString = new ZString("attrList");
	private Hashtable attrList = null;
	private ZLong instanceKey = new ZLong("instanceKey"); 
	
	static final long  serialVersionUID = -6309961845456173598L;
}
