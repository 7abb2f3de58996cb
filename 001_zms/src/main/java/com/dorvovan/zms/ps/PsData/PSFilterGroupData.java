package com.dorvovan.zms.ps.PsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.PSFilterGroupHandle;
import com.dorvovan.zms.common.handles.PSFilterHandle;
import com.dorvovan.zms.common.opers.CommonDSOper;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * <p><b>PSFilterGroupData</b></p>
 * <p>Description: This is the class to store data related to a filter group</p>
 */
public class PSFilterGroupData extends EntityData
{
	/**
   * <p><b>PSFilterGroupData</b></p>
   * <p>Description: Constructor </p>
   * 
   */
	public PSFilterGroupData()
	{
		super();
		super.attrList = new Hashtable(); // the base table holds the timestamp the data store sets
	}

	public PSFilterGroupData(PSFilterGroupHandle handle)
	{
		super();
		super.attrList = new Hashtable(); // the base table holds the timestamp the data store sets
		this.handle = handle;

	}

	/**
	 * <p><b>PSFilterGroupData</b></p>
   * <p>Description: Copy Constructor
   * 
	 * @param data
	 */
	public PSFilterGroupData(PSFilterGroupData data)
	{
		super(data);
		this.filterGroupName = data.getFilterGroupName();
		if (this.filterGroupName != null)
		{
			this.filterGroupName = (ZString) this.filterGroupName.clone();
		}
		// Name, stored string and filter values are cloned, so the copy shares no mutable state
		// with the source.
		this.dbString = data.getDbString();
		if (this.dbString != null)
		{
			this.dbString = (ZString) this.dbString.clone();
		}

		Hashtable ht = data.getFilterList();
		if (ht != null)
		{
			this.filterList = new Hashtable(ht.size(), 1);
			for(Enumeration e = ht.keys(); e.hasMoreElements();)
			{
				String str = (String) e.nextElement();
				this.filterList.put(str, ((PSFilterData) (ht.get(str))).clone());
			}
		}
	}
	
	public Hashtable getFilterList()
	{
		return filterList;
	}
	
	/**
	 * <p><b>extractFromFilterList</b></p>
   * <p>Description: Method to extract Filter List 
   * 
   * @param ht
	 */
	public void extractFromFilterList(Hashtable ht)
	{
		this.filterList = ht;
	}
	
	/**
	 * <p><b>makeFilterList</b></p>
   * <p>Description: Method to make Filter List
   * 
	 */
	private void makeFilterList()
	{
		String filterName = null;
		PSFilterData filterData = null;
		try
		{
			// The list is built once. Later calls keep the cached map even if dbString changes.
			if (this.filterList == null)
			{
				// Check if String data is available
				if (this.dbString != null)
				{
					this.filterList = new Hashtable();
					String filterListStr = this.dbString.getCurrentValue();
					// Filter List should be generated
					DSMetaOper dsMd = new DSMetaOper();
					Hashtable mdHT = null;
					ZString type = null;
					// Without a handle the type stays null, no filters are loaded, and the map
					// stays empty.
					if (this.handle != null) type = ((PSFilterGroupHandle) this.handle)
							.getObjectType();
					if (type != null)
					{

						StringTokenizer tokenizer = new StringTokenizer(
								filterListStr, ",");
						Debug.trace("PerformanceService", 3, new StringBuffer(
								"In PSFilterGroupData.makeFilterList(), ").append(filterListStr).toString());
						// The data-store operation must exist before getFilterData() runs;
						// otherwise it throws PS_NO_DS_REFERENCE.
						this.psToDSOper = new CommonDSOper();
						while(tokenizer.hasMoreTokens())
						{
							filterName = tokenizer.nextToken();
							try
							{
								// Now get the Filter data
								filterData = this.getFilterData(filterName,
										type.getCurrentValueAsString());
							} catch (Exception e)
							{
								Debug.katch("PerformanceService", e);
							}
							if (filterData != null)
							{
								// filter found
								Debug.trace("PerformanceService", 3, new StringBuffer(
										"In PSFilterGroupData.makeFilterList(), ").append(
										"adding filter ").append(filterName).toString());

								this.filterList.put(filterName, filterData);
								// Resetting to null stops a failed lookup for the next name from
								// re-adding this filter.
								filterData = null;
							}
						}
					} else
					{
						Debug.trace("PerformanceService", 1,
								"In PSFilterGroupData.makeAttrList(): objectType is null");
					}
				} else
				{
					this.filterList = new Hashtable();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * <p><b>getFilterData</b></p>
   * <p>Description: Method to get Filter Data
   * 
	 * @param filterName
	 * @param objType
	 * @return
	 * @throws Exception
	 */
	private PSFilterData getFilterData(String filterName, String objType)throws Exception
	{
		Hashtable ht = null;
		PSFilterData filterData = null;
		Debug.trace("PerformanceService", 3, new StringBuffer(
				"FilterName ").append(filterName).append(" objType ").append(objType).toString());
		PSFilterHandle handle = new PSFilterHandle(1, filterName,objType );
		if (this.psToDSOper != null)
		{
			// Now get data from DS
			filterData = (PSFilterData)this.psToDSOper.get(handle, "PS"); 
			
			if (filterData != null)
			{
			
				// Builds the fetched filter's attribute map now, so makeAttrListForNws() can merge
				// it later.
				ht = filterData.makeAttrList();
				return filterData;
			}
			else
			{
				Debug.trace("PerformanceService", 1, new StringBuffer(
				filterName).append(" NOT FOUND").toString());
				// Callers treat this exception as "skip this filter" rather than as a failure of
				// the whole group.
				throw new ZMSException("PS_NO_FILTER_FOUND");
			}
		}
		else
		{
			Debug.trace("PerformanceService", 1, " NO REFERENCE to DS");
			throw new ZMSException("PS_NO_DS_REFERENCE");
		}
		
	}

	public void extractFromAttrList(Hashtable ht)
	{
		this.extractFromDBAttrList(ht);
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
			ht.put("filterList", this.createDBStrFromHT());
			ht.put("instanceKey", instanceKey);
		} catch (Exception e)
		{
		  e.printStackTrace();
		}
		return ht;
	}

	// the data store reads and writes the stored form
	public Hashtable makeDataAttrList()
	{
		return makeAttrListForDs();
	}
	/**
	 * <p><b>extractFromDBAttrList</b></p>
   * <p>Description: Method to extract attribute list from database
   * 
	 * @param filterList
	 */
	public void extractFromDBAttrList(Hashtable filterList)
	{
		// filterList will contain only field "filterList" which will contain a ZString which is comma
		// separated list of filters
		this.dbString = (ZString) filterList.get("filterList");
		// Loading the stored string immediately fetches every named filter from the data store.
		// The list is only built if filterList is still null.
		this.makeFilterList();
	}
	
	/**
	 * <p><b>getFilterGroupName</b></p>
   * <p>Description: Method to get filter group name
   * 
	 * @return
	 */
	public ZString getFilterGroupName()
	{
		return this.filterGroupName;
	}

	/**
	 * <p><b>setFilterGroupName</b></p>
   * <p>Description: Method to set filter group name
   * 
	 * @param filterGroupName
	 */
	public void setFilterGroupName(ZString filterGroupName)
	{
		this.filterGroupName = filterGroupName;
	}

	/**
	 * <p><b>getDbString</b></p>
   * <p>Description: Method to get DBString
   * 
	 * @return
	 */
	public ZString getDbString()
	{
		return this.dbString;
	}

	/**
	 * <p><b>addFilterToFilterGroup</b></p>
   * <p>Description: Method to the add filter to a filter group
   *  
	 * @param filterName
	 */
	public void addFilterToFilterGroup(String filterName)
	{
		if (this.dbString == null)
		{
			this.dbString = new ZString("filterList");
		}
		StringBuffer strBuf;
		String value = this.dbString.getCurrentValue();
		if (value != null)
		{
			if (value.equals(""))
			{
				strBuf = new StringBuffer();
			} else
			{
				// append , before adding new value
				strBuf = new StringBuffer(new StringBuffer().append(
						this.dbString.getCurrentValue()).append(",").toString());
			}
		} else
		{
			strBuf = new StringBuffer();
		}
		strBuf.append(filterName);
		this.dbString.setCurrentValue(strBuf.toString());
	}

	/**
	 * <p><b>removeFilterFromFilterGroup</b></p>
   * <p>Description: Method to remove filter from filter group
   * 
	 * @param filterName
	 */
	public void removeFilterFromFilterGroup(String filterName)
	{
		if ((this.dbString != null) && (this.dbString.getCurrentValue() != null))
		{
			int i, lengthOfFilter;
			StringBuffer dbStrBuf = new StringBuffer(this.dbString
					.getCurrentValue());
			String temp = new StringBuffer().append(",").append(filterName).append(",").toString();
			lengthOfFilter = temp.length() - 1;
			i = dbStrBuf.toString().indexOf(temp);
			if (i == -1)
			{
				// It was either the first one or the last one
				temp = new StringBuffer().append(filterName).append(",").toString();
				i = dbStrBuf.toString().startsWith(temp) ? 0 : -1;
				if ((i == -1) && dbStrBuf.toString().endsWith("," + filterName))
					i = dbStrBuf.length() - lengthOfFilter;
			}
			if (i == -1)
			{
				// It was the only one
				temp = filterName;
				i = dbStrBuf.toString().equals(temp) ? 0 : -1;
				lengthOfFilter -= 1;
			}
			if (i != -1)
			{
				// found the filter
				dbStrBuf.delete(i, i+lengthOfFilter);
				this.dbString.setCurrentValue(dbStrBuf.toString());
			}
		}
	}

	private ZString createDBStrFromHT()
	{
		StringBuffer strBuf = new StringBuffer();
		ZAnyType zType = null;
		// The string is built only when dbString is null. An existing string is returned
		// unchanged, even if the map has since changed.
		if (this.dbString == null)
		{
			if (this.filterList != null)
			{
				Enumeration e = this.filterList.keys();
				while(e.hasMoreElements())
				{
					// Keys come in Hashtable order, with commas only between them. For example,
					// keys x and y give "x,y" or "y,x".
					strBuf.append((String) e.nextElement());
					if (e.hasMoreElements()) strBuf.append(",");
				}
				//make an ZString here
				this.dbString = new ZString("filterList");
				this.dbString.setCurrentValue(strBuf.toString());
			} else
			{
				this.dbString = new ZString("filterList");
			}
		}
		return this.dbString;
	}


	/**
	 * <p><b>clone</b></p>
   * <p>Description: Method to the clone the object
   * 
	 * @return
	 */
	public Object clone()
	{
		return (new PSFilterGroupData(this));
	}

	/**
	 * <p><b>makeAttrListForNws</b></p>
   * <p>Description: Method to make Attribute List for Network Service
   * 
	 * @return
	 */
	public Hashtable makeAttrListForNws()
	{
		// Merges every filter's attributes into one map. When names repeat, the filter enumerated
		// later wins.
		Hashtable ht = new Hashtable();
		
		try
		{
			// If filterList is null the exception is printed and an empty map is returned.
			Enumeration e = this.filterList.elements();
			while(e.hasMoreElements())
			{
				PSFilterData filterData = (PSFilterData)e.nextElement();
				Hashtable tempHT = filterData.makeAttrList();
				if (tempHT != null)
					{
						ht.putAll(tempHT);
					}
			}

		} catch (Exception e)
		{
		  e.printStackTrace();
		}
		return ht;
	}
	/**
	 * <p><b>finalize</b></p>
   * <p>Description: Overridden method finalize
   * 
	 * @see java.lang.Object#finalize()
	 */
	public void finalize() throws Throwable
	{
		this.filterGroupName = null;
		this.dbString = null;
		this.filterList = null;
	}

	private ZString filterGroupName;
	/**
	 * Unlike PSFilterData, dbString starts null, so makeFilterList() yields an empty map until a
	 * stored string is loaded.
	 */
	private ZString dbString = null;
	private Hashtable filterList = null;
	/**
	 * Being transient, it is not serialized; it is recreated on each makeFilterList() run.
	 */
	transient CommonDSOper psToDSOper = null;
	private ZLong instanceKey = new ZLong("instanceKey");

	static final long serialVersionUID = 5053857007513811647L;	
}
