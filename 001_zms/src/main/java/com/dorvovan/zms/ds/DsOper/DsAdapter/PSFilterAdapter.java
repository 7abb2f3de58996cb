/*
 * Maps filter and filter group rows of the PS store to handles and back. These handles are keyed
 * by group, object type and a name column rather than by entity key. attrList turns attribute
 * names into column names. Both reading a row in buildHandleHierarchy and writing a WHERE clause
 * in appendWhereClauseFromHandle skip any attribute that has no column there. The handle class is
 * picked at run time from objectName, and the name fields are set only when objectName is Filter
 * or FilterGroup.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PSFilterGroupHandle;
import com.dorvovan.zms.common.handles.PSFilterHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;

import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.List;

/**
 * This class is the DSAdapter class for the
 * Filter and Filter Group entities.
 *
 */
public class PSFilterAdapter extends BaseAdapter {

    /*
     * Constructor
     */
    public PSFilterAdapter(String objectName) throws Exception    
    {
        // dataPath is assigned after super returns, so it replaces any value the base constructor
        // left.
        super(objectName, "PS");
        dataPath = "com.dorvovan.zms.ps.PsData.";
    }
  
    /**
     * Empty override, so filter handles get no key set on them. Only the data object receives the
     * key, in setDataAttrs.
     */
    protected void setHandleAttrs(BaseHandle handle, long key) {
    }

    /**
     * The row keeps the key taken for it, by which a modify finds it again.
     */
    protected void setDataAttrs(BaseData data, long key) {
        ((ZLong) data.makeDataAttrList().get("instanceKey")).setCurrentValue(key);
    }

    /**
     * Filter handles are no entity handles: their columns are the group, the object type and
     * the filter (group) name.
     */
    protected Hashtable makeHandleAttrList(BaseHandle handle) {
      // The group is stored as a string under whatever name the handle reports as its group
      // attribute. For a handle of neither filter kind, this is the only entry returned.
      Hashtable ht = new Hashtable();
      ht.put(handle.getGroupAttrName(), String.valueOf(handle.getGroup()));
      if(handle instanceof PSFilterHandle) {
        ht.put("objectType", ((PSFilterHandle)handle).getObjectTypeString());
        ht.put("Filter_Name", ((PSFilterHandle)handle).getFilterNameString());
      }
      else if(handle instanceof PSFilterGroupHandle) {
        ht.put("objectType", ((PSFilterGroupHandle)handle).getObjectTypeString());
        ht.put("FilterGroup_Name", ((PSFilterGroupHandle)handle).getFilterGroupNameString());
      }
      return ht;
    }

    /**
	 * Builds the filter or filter group handle from the current result set row.
	 */ 
    protected BaseHandle buildHandleHierarchy(ResultSet rs, List orderedAttrNames)
	  throws Exception
	{
    String attrName=null;
    String columnName =null;
    // Example: for objectName Filter the class name ends in PSFilterHandle, after the package path
    // that TypeUtils derives. newInstance needs a public no-argument constructor, and any lookup
    // or instantiation failure propagates to the caller.
    String cPath = TypeUtils.getClassPath("com.dorvovan.zms.common.handles.", objectName)
                   +"PS"+objectName+"Handle";
	  BaseHandle handle = (BaseHandle)Class.forName(cPath).newInstance();
	  // group attribute
	  attrName = handle.getGroupAttrName();
	  columnName = (String)attrList.get(attrName);
	  // A column missing from attrList leaves the handle field at its default instead of failing.
	  if(columnName!=null)
	    handle.setGroupId(rs.getInt(columnName));
	      
	  // The cast below holds because the class loaded above was built from this same objectName.
	  if(objectName.equals("Filter"))
	  {
	  PSFilterHandle filterHandle= (PSFilterHandle)handle;		  
            
	    //object type attribute
	    attrName = "objectType";
	    columnName = (String)attrList.get(attrName);
	    if(columnName!=null)
	      filterHandle.setObjectType(rs.getString(columnName));
	    
	    //filter name attribute
	    attrName = "Filter_Name";
	    columnName = (String)attrList.get(attrName);
	    if(columnName!=null)
	      filterHandle.setFilterName(rs.getString(columnName));
	    
	    handle = filterHandle;
	  }
	  else if(objectName.equals("FilterGroup"))
	  {
	 PSFilterGroupHandle filterGroupHandle = (PSFilterGroupHandle)handle;
       
        //object type attribute
	    attrName = "objectType";
        columnName = (String)attrList.get(attrName);
        if(columnName!=null)
        filterGroupHandle.setObjectType(rs.getString(columnName));
        
        //filter group name attribute
        attrName = "FilterGroup_Name";
        columnName = (String)attrList.get(attrName);
        if(columnName!=null)
        filterGroupHandle.setFilterGroupName(rs.getString(columnName));

        handle = filterGroupHandle;    
	  }
	  return handle;
	}
	
  protected void appendWhereClauseFromHandle(StringBuffer sqlString, 
                                               BaseHandle handle)
   {
        
    String attrName=null;
    String columnName =null;
    String value = null;
    // Each mapped attribute appends col='value' followed by a trailing and, so the caller must add
    // a further condition after it. Example: object type Port and name it's give
    // objectTypeColumn='Port' and nameColumn='it''s' and . The group is not appended here. A
    // handle of neither filter kind appends nothing.
    if(handle instanceof PSFilterHandle){
      
      PSFilterHandle filterHandle=(PSFilterHandle)handle;
      // object type attribute
      attrName = "objectType";
      columnName = (String)attrList.get(attrName);
      value =  filterHandle.getObjectTypeString();
      if(columnName!=null)
      sqlString.append(columnName).append("='").append(escapeQuotes(value)).append("' and ");
      
      attrName = "Filter_Name";
      columnName = (String)attrList.get(attrName);
      value =  filterHandle.getFilterNameString();
      if(columnName!=null)
      sqlString.append(columnName).append("='").append(escapeQuotes(value)).append("' and ");
      
    }
    else if(handle instanceof PSFilterGroupHandle){
        
      PSFilterGroupHandle filterGroupHandle=(PSFilterGroupHandle)handle;
      // object type attribute
      attrName = "objectType";
      columnName = (String)attrList.get(attrName);
      value =  filterGroupHandle.getObjectTypeString();
      if(columnName!=null)
      sqlString.append(columnName).append("='").append(escapeQuotes(value)).append("' and ");
        
      attrName = "FilterGroup_Name";
      columnName = (String)attrList.get(attrName);
      value =  filterGroupHandle.getFilterGroupNameString();
      if(columnName!=null)
      sqlString.append(columnName).append("='").append(escapeQuotes(value)).append("' and ");            
    }
    
    
  }	

  // doubles single quotes so the value stays inside its SQL string literal
  private static String escapeQuotes(String value)
  {
    // Example: it's becomes it''s. A null value passes through as null.
    return value == null ? null : value.replace("'", "''");
  }
}
