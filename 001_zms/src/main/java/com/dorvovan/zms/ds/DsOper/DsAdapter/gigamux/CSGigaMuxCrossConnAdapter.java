package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * GigaMux cross connect data retriever/updater
 *
 */
public class CSGigaMuxCrossConnAdapter extends CSEntityAdapter {
	
	public CSGigaMuxCrossConnAdapter() throws Exception {
		
		this(ZMSObjectTypes.convertTypeToName("GigaMuxCrossConn"));
	}
	
	public CSGigaMuxCrossConnAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	
	/**
	 * Append the where clause using the handle. Used depending on the handle type.
	 * 
	 * @param sqlString - The sql string to append the where clause to
	 * @param handle - the handle object.
	 */
	protected void appendWhereClauseFromHandle(StringBuffer sqlString, BaseHandle handle){		
		
		// Decide which handle to use. If the handle is of type DeviceHandle
		// then its parent handle is used
		EntityHandle entityHandle = null;
		if (handle instanceof DeviceHandle){
			entityHandle = ((EntityHandle)handle).getParentHandle(); 
		}else{
			entityHandle = (EntityHandle)handle;
		}
		
		super.appendWhereClauseFromHandle(sqlString,entityHandle);
		
	}
	
	/**
	 * Append a where clause from a filter
	 * @param sqlString
	 * @param filter
	 */
	protected void appendWhereClauseFromFilter(StringBuffer sqlString, BaseFilter filter){
		String attrName = null;
		String columnName = null;
		String value = null;
		
		//get the query data
		HashMap map = filter.getQueryMap();
		
		//process the querymap
		Iterator iter = map.entrySet().iterator();
		
		//iterate each entry in the query map
		while(iter.hasNext()){
			Map.Entry entry = (Map.Entry)iter.next();
			attrName = (String)entry.getKey();
			columnName = (String)attrList.get(attrName);
			
			Object[] keySet = attrList.keySet().toArray();
			if (columnName == null){
				//we could be doing a query by type
				if (!attrName.equals("Type")){
					boolean diffCaseAttrib = false;
					for (int i = 0; i < keySet.length; i++) {
						if (attrName.equalsIgnoreCase(keySet[i].toString())) {
							diffCaseAttrib = true;
							columnName = (String)attrList.get(keySet[i].toString());
							break;
						}
					}
					if (diffCaseAttrib == false) {
						if (Debug.getLevel("DataService") >= 3){
							Debug.trace("DataService",
									3,
									new StringBuffer("Column name not found for ")
									.append(objectName).append(".").append(attrName).toString());
							}
						continue;
					}
				}
				else{
					columnName = "TYPE";
				}
			}
			value = (String)entry.getValue();
			
			//now we need to check the leading symbol to determine
			//the qualifier
			if (value.startsWith("\u0012")) {
				value = value.substring("\u0012".length(), value.length());
				value = quoteList(value, "','", "','");
				sqlString.append(columnName).append(" not in ").append("('").append(value).append("') and ");
			}
			else if (value.startsWith("\t")) {
				value = value.substring("\t".length(), value.length());
				value = quoteList(value, "','", "','");
				sqlString.append(columnName).append(" in ").append("('").append(value).append("') and ");
			}
			else if (value.startsWith("\u0010")) {
				value = value.substring("\u0010".length(), value.length());
				value = quoteLiteral(value);
				sqlString.append(columnName).append(" like ").append("'").append(value).append("' and ");
			}
			else if (value.startsWith("\u0011")) {
				value = value.substring("\u0011".length(), value.length());
				value = quoteLiteral(value);
				sqlString.append(columnName).append(" != ").append("'").append(value).append("' and ");
			}
			else if (value.startsWith("\u0013")) {
				value = value.substring("\u0013".length(), value.length());
				value = quoteList(value, "(?i)' and '", "' and '");
				sqlString.append(columnName).append(" between ").append("'").append(value).append("' and ");
			}
			else if (value.startsWith("\u0007")) {
				continue;
			}
			else if (value.startsWith("\b")) {
				value = value.substring("\b".length(), value.length());
				value = quoteLiteral(value);
				
				if (	columnName.equalsIgnoreCase("DEVICE_ID_B") ){
					sqlString.append(columnName).append(" = ").append("'").append(value).append("' or  ");
				}
				else{
					sqlString.append(columnName).append(" = ").append("'").append(value).append("' and ");
				}
			}
			else {
				value = quoteLiteral(value);
				sqlString.append(columnName).append(" = ").append("'").append(value).append("' and ");
			}
		} //end of iterating on the query map
		
	}

	/**
	 * Doubles single quotes so the value stays inside an SQL string literal.
	 */
	private static String quoteLiteral(String value) {
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Quotes each element of a value made of several SQL string literals.
	 */
	private static String quoteList(String value, String separatorRegex, String separator) {
		String[] parts = value.split(separatorRegex, -1);
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				sb.append(separator);
			}
			sb.append(quoteLiteral(parts[i]));
		}
		return sb.toString();
	}
}
