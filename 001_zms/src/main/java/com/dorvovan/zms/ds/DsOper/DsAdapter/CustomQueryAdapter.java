package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.LogicalHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.types.ZTimeStamp;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceElcpAal2EndPtData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnSigEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoiceGatewayData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Vector;

/**
 * Extends BaseAdapter to perform the custom queries that cannot be performed using the existing adapters.
 * 
 * Custom queries available: 
 * 1)  SubscribersOnVcl - the subscribers using a given VCL.
 * 2)  VoiceGatewaysOnDevice - the voice gateways of a device.
 * 3)  VoiceConnectionsOnConnId - SubVoiceConn records joined with their endpoint tables of type aal2, 
 *     Gr303, V52, Pots, Ebs, Ds1, Isdn, Isdnsig, Elcp aal2 and Voip.
 * 
 */
public class CustomQueryAdapter extends BaseAdapter {
	
	public CustomQueryAdapter() throws Exception {
		// set the object name to be returned in a response
		objectName = "CustomQuery";
		service = "DS";
	}

	/**
	 * Create a CommonResponseElement with a ZMSException indicating that INSERT operations are not supported
	 * 
	 * @param conn - an existent Connection to the database
	 * @param data - the BaseData object holding the attributes to be inserted
	 * @param transId - the transaction ID
	 * 
	 * @return CommonResponseElement
	 */
	public CommonResponseElement insert(Connection conn, BaseData data, long transId) {
		// This adapter is read-only, so insert, update, delete and get always return an error
		// element.
		return createErrorResponseElement(new ZMSException("DS_UNSUPPORTED_DB_OPERATION_ERROR"));
	}
	
	/**
	 * Create a CommonResponseElement with a ZMSException indicating that UPDATE operations are not supported.
	 * 
	 * @param conn - an existent Connection to the database
	 * @param data - the BaseDataObject holding the current values of the object as they exist in the associated cache
	 * @param transId - the transaction ID
	 * @param overwrite - the flag indicating how the update should be managed in the case of conflicts
	 * 
	 * @return CommonResponseElement
	 */
	public CommonResponseElement update(Connection conn, BaseData data, long transId, short overwrite) {
		return createErrorResponseElement(new ZMSException("DS_UNSUPPORTED_DB_OPERATION_ERROR"));
	}

	/**
	 * Create a CommonResponseElement with a ZMSException indicating that DELETE operations are not supported.
	 * 
	 * @param conn - an existent Connection to the database
	 * @param handle - the BaseHandle containing the identity of the object to be deleted
	 * @param transId - the transaction ID
	 * 
	 * @return CommonResponseElement
	 */
	public CommonResponseElement delete(Connection conn, BaseHandle handle, long transId) {
		return createErrorResponseElement(new ZMSException("DS_UNSUPPORTED_DB_OPERATION_ERROR"));
	}

	/**
	 * Create a CommonResponseElement with a ZMSException indicating that GET operations are not supported.
	 * 
	 * @param conn - an existent Connection to the database
	 * @param filter - the BaseFilter holding the filter criteria
	 * @param queryHandle - the BaseHandle containing the identity of the parent of the object to be retrieved
	 * 
	 * @return CommonResponseElement
	 */
	public CommonResponseElement get(Connection conn, BaseFilter filter, BaseHandle queryHandle) {
		return createErrorResponseElement(new ZMSException("DS_UNSUPPORTED_DB_OPERATION_ERROR"));
	}
	
	/**
	 * Looks up the adapter for the object type of the filter and has it perform the custom query;
	 * the results are returned in a CommonResponse object.
	 * 
	 * The <I>queryMap</I> filter contains the attributes to use in building the appropriate sql statement and
	 * the <I>queryName</I> indicates which specific query from the predefined list is to be executed.
	 * 
	 * @param conn - the Connection to use to access the database
	 * @param filter - the filter which contains the filter query attributes
	 * @param queryHandle - the containment handle for the resource being queried
	 * 
	 * @return CommonResponse object containing the results of the query operation
	 */
	public CommonResponse list(Connection conn, BaseFilter filter, BaseHandle queryHandle) throws SQLException {
		// The adapter is found by name: the object type's name plus "Adapter". The filter must be
		// a CustomQueryFilter, or the cast throws.
		CustomQueryFilter qFilter = (CustomQueryFilter)filter;
		//Get object name from the object type
		String objectName = ZMSObjectTypes.convertTypeToName( qFilter.getObjectType() );
		BaseAdapter adapter = DSMetaOper.getAdapter(objectName+"Adapter");
		return adapter.executeQuery(conn, qFilter, queryHandle );
	}
	
	/**
	 * Get the count of objects returned by running a query filter.
	 * 
	 * @param conn - the Connection to use to access the database
	 * @param filter - the filter which contains the filter query attributes
	 * @param queryHandle - CM handle of the parent of the object / table containing this object 
	 * 
	 * @return count of elements returned by this query.
	 */
	public int getCount(Connection conn, BaseFilter filter, BaseHandle queryHandle) throws SQLException {
		CustomQueryFilter qFilter = (CustomQueryFilter)filter;
		//Get object name from the object type
		String objectName = ZMSObjectTypes.convertTypeToName( qFilter.getObjectType() );
		// The count is delegated in the same way as list, to the adapter named after the filter's
		// object type.
		BaseAdapter adapter = DSMetaOper.getAdapter(objectName+"Adapter");
		return adapter.executeCountQuery(conn, qFilter, queryHandle );
	}
	
	/**
	 * Invoke the method to perform the query using the appropriate SQL statement and return the results to the caller.
	 * 
	 * @param conn - the Connection to use to access the database
	 * @param filter - the filter which contains the filter query attributes
	 * @param queryHandle - the containment handle for the resource being queried
	 * 
	 * @return CommonResponse object containing the results of the query operation
	 */
	protected CommonResponse executeQuery(Connection conn, CustomQueryFilter filter, BaseHandle queryHandle) throws SQLException {
		// initialize the output variable
		CommonResponse response = null;
		// initialize the SQL string
		String sqlString = null;
		// determine which query has been requested
		if (filter.getQueryName().equals("SubscribersOnVcl")) {
			
			sqlString = querySubscribersOnVcl(filter, queryHandle);

			// execute the query and obtain the results
			response = executeQuery(conn, sqlString);
			
		}
		else if (filter.getQueryName().equals("VoiceGatewaysOnDevice")) {
			
			// get the voice gateway data
			response = executeVoiceGatewayQuery(conn, filter, queryHandle);
			
		}
		else if (filter.getQueryName().equals("VoiceConnectionsOnConnId")) {
			response = executeSubVoiceConnJoinQuery(conn,filter, queryHandle);
		}
		else {
			// since this is not a query request recognized by this adapter, an error must be returned to the requester
			ZMSException ex = new ZMSException("DS_UNKNOWN_QUERY_ERROR");
			// An unrecognised queryName returns DS_UNKNOWN_QUERY_ERROR without touching the
			// database.
			response = createErrorResponse(ex);
		}
		
		return response;
	}

    /**
     * This is a string because it is appended straight into SQL text. It is the page size used by
     * getConnNameClause.
     */
    private final String SUB_VOICE_CONNS_CNT = "30000";
    private final int SUB_VOICE_CONN_COLUMN_CNT = 22;

    /*
     *  This query does a JOIN on the sub_voice_conn table and the two endpoint tables
     *  of the requested connection type to obtain the data it needs.
     */
    private CommonResponse executeSubVoiceConnJoinQuery(Connection conn, BaseFilter filter, BaseHandle handle) throws SQLException {
    	long startTime = System.currentTimeMillis();

    	// The SQL is built before the try block, so a missing or non-numeric filter value throws
    	// out of this method instead of producing an error response.
    	String sqlString = buildSubVoiceConnCustomQuery(filter, handle);
    	
    	Statement sqlStmt = null;
        ResultSet rs = null;
        CommonResponse response = new CommonResponse();
        BaseHandle deviceHandle = handle;
        // When the query is scoped to a subscriber port, the rebuilt handles need the device as
        // their root. That device is the port's parent.
        if (handle.getTypeString().endsWith("SubscriberPort")) {
    		deviceHandle = ((EntityHandle)handle).getParentHandle();
        }

        try {
        	sqlStmt = conn.createStatement();

        	// set the fetch size
        	sqlStmt.setFetchSize(4200);

        	Debug.trace("DataService", 3, 
        			"fetch size=" + sqlStmt.getFetchSize() +
        			", Custom Query Statement:\n" + sqlString);

        	// execute the custom query
        	rs = sqlStmt.executeQuery(sqlString.toString());

        	// create a response element that will be filled with the data for each record
        	CommonResponseElement rspElem = null;
        	
        	String filterVal = (String) filter.getQueryMap().get("connectionType");
        	String connectionType = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		connectionType = filterVal.substring("\b".length());
        	}
        	// If connectionType is missing or lacks the "\b" prefix, the empty string makes
        	// Integer.valueOf throw. That exception is caught below and turned into
        	// DS_CUSTOM_QUERY_FAILED_ERROR. This value must be the same one used to build the SQL,
        	// so the switch reads the columns the query selected.
        	int connectionEnum = Integer.valueOf(connectionType);
        	
        	CSSubVoiceConnData data = null;
        	Vector childList = null;
			while (rs != null && rs.next()) {
				// The connection data and its handle are built first because every endpoint child
				// uses that handle as its parent.
				data = setupSubVoiceConnData(rs, deviceHandle);
				BaseHandle parentHandle = data.getHandle();
				
				childList = new Vector();
				switch(connectionEnum) {
				case 1:
					setupAal2ToGR303Data(rs, childList, parentHandle);
					break;
				case 2:
					setupAal2ToV52Data(rs, childList, parentHandle);
					break;
				case 3:
					setupVoipToGR303Data(rs, childList, parentHandle);
					break;
				case 4:
					setupPotsToAal2Data(rs, childList, parentHandle);
					break;
				case 5:
					setupIsdnToAal2Data(rs, childList, parentHandle);
					break;
				case 6:
					// ESA data is looked up only for POTS to GR303 (type 6), and only when esaMode
					// is exactly "\btrue". This runs one extra query per row.
					setupPotsToGR303Data(rs, childList, parentHandle);
					// look for ESA data if the esaMode filter attribute was set
	        		String esaFilterVal = (String) filter.getQueryMap().get("esaMode");
	            	String esaMode = "false";
	            	if (esaFilterVal != null && esaFilterVal.startsWith("\b")) {
						esaMode = esaFilterVal.substring("\b".length());
	            		
	                	if (Boolean.TRUE.toString().equals(esaMode)) {
	                		// deviceHandle is passed, not the original query handle.
	                		// updateWithESAData reads the device id and region from it, so it
	                		// expects a device-level handle.
	                		updateWithESAData(conn, rs, childList, deviceHandle, data);
	                	}
	            	}
					break;
				case 7:
					setupPotsToV52Data(rs, childList, parentHandle);
					break;
				case 10:
					setupVoipToV52Data(rs, childList, parentHandle);
					break;
				case 11:
					setupElcpAal2ToV52Data(rs, childList, parentHandle);
					break;
				case 12:
					setupIsdnToV52Data(rs, childList, parentHandle);
					break;
				case 13:
					setupEbsToGR303Data(rs, childList, parentHandle);
					break;
				case 14:
					setupVoipToPotsData(rs, childList, parentHandle);
					break;
				case 15:
					setupIsndnSigToVoipData(rs, childList, parentHandle);
					break;
				case 16:
					setupPotsToDs1Data(rs, childList, parentHandle);
					break;
				case 19:
					setupVoipToEbsData(rs, childList, parentHandle);
					break;
				case 20:
					setupIsdnToVoIPData(rs, childList, parentHandle);
					break;
				// An unrecognised type still returns the connection row, with an empty child list.
				default:
					Debug.trace("DataService", 3, 
							"Custom Query with unsupported type=" + connectionType);
					break;
				}

        		// create a response element for the current subscriber voice connection data
        		rspElem = new CommonResponseElement(data);
        		rspElem.setChildList(childList);
        		
        		// default the status to success (this signifies that the retrieve operation succeeded)
        		rspElem.setStatus(1);
        	
        		// add the response element to the common response
        		response.addCommonResponseElement(rspElem);
        	}
        	
        	// if no subscriber voice connection records were retrieved
        	if (response.size() == 0) {
        		// populate the common response overall status
        		OperationStatus overallStatus = response.getOverallStatus();
					
        		// set the status of the common response to indicate success but with no data
				overallStatus.setStatus(OperationStatus.SUCCESS);

				// set the error name to indicate this case
				overallStatus.setErrorName("DS_NO_DATA_AVAILABLE");
        	}
        	else {
        		// roll up the statuses of the individual elements into the overall status of the common response
        		response.rollupStatus();
        	}
        	
        }
        catch (SQLException e) {
        	ZMSException ex = new ZMSException("DS_CUSTOM_QUERY_FAILED_ERROR");
        	response = createErrorResponse(ex);
			Debug.trace("DataService", 1, 
	    				"Failed to execute SQL statement:\n" + sqlString);
			// Any partial rows already added are thrown away because the whole response is
			// replaced with an error.
			Debug.katch("DataService", e);
        }
        catch (Exception e) {
        	ZMSException ex = new ZMSException("DS_CUSTOM_QUERY_FAILED_ERROR");
        	response = createErrorResponse(ex);
        	Debug.katch("DataService", e);
        }
        finally {
      			// Close the result set before the statement. Note that close() can throw here and
      			// hide the response.
      			if (rs != null) {
      			rs.close();
      			rs = null;
        		}
        	
        		if (sqlStmt != null) {
        			sqlStmt.close();
        			sqlStmt = null;
        		}
        }

    	// Timing is logged only when DataService is at level 2 or above. At level 2 only queries
    	// slower than 100 ms are logged, and at level 3 every query is logged.
    	if (Debug.getLevel("DataService") >= 2) {
    		long endTime = System.currentTimeMillis();

    		long listTime = endTime - startTime;

    		if (listTime > 100) {
    			Debug.trace("DataService", 2, 
    					viewName + ": Custom Query time = " + listTime + " : Custom Query size = " + response.size());
    		}
    		else if (Debug.getLevel("DataService") >= 3) {
    			Debug.trace("DataService", 2, 
    					viewName + ": Custom Query time = " + listTime + " : Custom Query size = " + response.size());
    		}
    	}
        
        return response;
    }

	/**
	 * Builds the subscriber voice connection data object from the current row of the result set.
	 */
	private CSSubVoiceConnData setupSubVoiceConnData(ResultSet rs, BaseHandle deviceHandle) throws Exception {
		CSSubVoiceConnData data = null;
		SubVoiceConnHandle entityHandle = (SubVoiceConnHandle)buildSubVoiceConnHandle(rs, deviceHandle);
		data = new CSSubVoiceConnData(entityHandle);
		data.createAllAttributes();
		
		// set the values for the data object holding the attributes for this row
		int val = 0;
		ZInteger zInt = data.getId();
		val = rs.getInt("ID");
		zInt.setCurrentValue(val);
		zInt.setOldValue(val);

		zInt = data.getLgId();
		val = rs.getInt("LG_ID");
		zInt.setCurrentValue(val);
		zInt.setOldValue(val);

		zInt = data.getConnectionIndex();
		val = rs.getInt("CONN_INDEX");
		zInt.setCurrentValue(val);
		zInt.setOldValue(val);

		zInt = data.getConnectionType();
		val = rs.getInt("CONNECTION_TYPE");
		zInt.setCurrentValue(val);
		zInt.setOldValue(val);

		ZString zStr = data.getName();
		String str = rs.getString("NAME");
		zStr.setCurrentValue(str);
		zStr.setOldValue(str);

		zStr = data.getConnectionDesc();
		str = rs.getString("CONNECTION_DESC");
		zStr.setCurrentValue(str);
		zStr.setOldValue(str);

		zInt = data.getAdminStatus();
		val = rs.getInt("ADMIN_STATUS");
		zInt.setCurrentValue(val);
		zInt.setOldValue(val);

		ZBitSet zBit = data.getFeatureSetOne();
		str = rs.getString("FEATURE_SET_ONE");
		zBit.setCurrentValue(str);
		zBit.setOldValue(str);

		zInt = data.getHuntGroup();
		val = rs.getInt("HUNT_GROUP");
		zInt.setCurrentValue(val);
		zInt.setOldValue(val);

		ZTimeStamp zTime = data.getTimestamp();
		long lval = rs.getLong("TIMESTAMP");
		zTime.setCurrentValue(lval);
		zTime.setOldValue(lval);

		ZLong zLong = data.getInstanceKey();
		lval = rs.getLong("KEY");
		zLong.setCurrentValue(lval);
		zLong.setOldValue(lval);
		
		zInt = data.getEndPointOneIndex();
		val = rs.getInt("END_PT_INDEX_1");
		zInt.setCurrentValue(val);
		zInt.setOldValue(val);
		
		zInt = data.getEndPointTwoIndex();
		val = rs.getInt("END_PT_INDEX_2");
		zInt.setCurrentValue(val);
		zInt.setOldValue(val);
		
		ZBoolean zBoolean = data.getEsaMode();
		str = rs.getString("ESA_MODE");
		zBoolean.setCurrentValue(str);
		zBoolean.setOldValue(str);

		return data;
	}

	/**
	 * Adds the POTS and AAL2 end point data of the current row to the child list.
	 */
	private void setupPotsToAal2Data(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the POTS end point
		CSSubVoicePotsEndPointData ep1Data = new CSSubVoicePotsEndPointData();
		
		// set the handle id and grp
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		// Column 23 is read by position because both endpoint tables have a LINE_GROUP_ID column,
		// so a lookup by name could not tell them apart. This only works while ep1Attr for case 4
		// starts with e1.LINE_GROUP_ID and the select list keeps its layout.
		ep1Data.setLineGroupId(rs.getInt(23));
		
		childList.add(ep1Data);

		// instantiate a new data object for the AAL2 end point
		CSSubVoiceAal2EndPointData ep2Data = new CSSubVoiceAal2EndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));

		// Column 24 is e2.LINE_GROUP_ID, the first ep2Attr column for case 4, which comes right
		// after the single ep1Attr column at position 23.
		ep2Data.setLineGroupId(rs.getInt(24));
		
		ep2Data.setVPI(rs.getInt("VPI"));
		ep2Data.setVCI(rs.getInt("VCI"));
		ep2Data.setCID(rs.getInt("CID"));
		
		childList.add(ep2Data);
	}

	/**
	 * Adds the POTS and GR303 end point data of the current row to the child list.
	 */
	private void setupPotsToGR303Data(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the POTS end point
		CSSubVoicePotsEndPointData ep1Data = new CSSubVoicePotsEndPointData();
		
		// set the handle id and grp
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		// A lookup by name is unambiguous here because only e1 selects LINE_GROUP_ID in case 6.
		ep1Data.setLineGroupId(rs.getInt("LINE_GROUP_ID"));
		
		childList.add(ep1Data);

		// instantiate a new data object for the GR303 end point
		CSSubVoiceGr303EndPointData ep2Data = new CSSubVoiceGr303EndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));
		
		ep2Data.setIgName(rs.getString("IG_NAME"));
		ep2Data.setIgCrv(rs.getInt("IG_CRV"));
		
		childList.add(ep2Data);
	}


	/**
	 * Adds the EBS and GR303 end point data of the current row to the child list.
	 */
	private void setupEbsToGR303Data(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the EBS end point
		CSSubVoiceEbsEndPointData ep1Data = new CSSubVoiceEbsEndPointData();
		
		// set the handle id and grp
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		ep1Data.setLineGroupId(rs.getInt("LINE_GROUP_ID"));
		childList.add(ep1Data);

		// instantiate a new data object for the GR303 end point
		CSSubVoiceGr303EndPointData ep2Data = new CSSubVoiceGr303EndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));
		
		ep2Data.setIgName(rs.getString("IG_NAME"));
		ep2Data.setIgCrv(rs.getInt("IG_CRV"));
		
		childList.add(ep2Data);
	}
	

	/**
	 * Adds the POTS and V52 end point data of the current row to the child list.
	 */
	private void setupPotsToV52Data(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the POTS end point
		CSSubVoicePotsEndPointData ep1Data = new CSSubVoicePotsEndPointData();
		
		// set the handle id and grp
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		ep1Data.setLineGroupId(rs.getInt("LINE_GROUP_ID"));
		
		childList.add(ep1Data);

		// instantiate a new data object for the V52 end point
		CSSubVoiceV52EndPointData ep2Data = new CSSubVoiceV52EndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));
		
		ep2Data.setIgName(rs.getString("IG_NAME"));
		ep2Data.setUserPortId(rs.getInt("USER_PORT_ID"));
		ep2Data.setUserType(rs.getInt("USER_TYPE"));
		ep2Data.setIsdnChannelId(rs.getInt("ISDN_CHANNEL_ID"));
		
		childList.add(ep2Data);
	}

	/**
	 * Adds the POTS and DS1 end point data of the current row to the child list.
	 */
	private void setupPotsToDs1Data(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the POTS end point
		CSSubVoicePotsEndPointData ep1Data = new CSSubVoicePotsEndPointData();
		
		// set the handle id and grp
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		// Column 23 is e1.LINE_GROUP_ID. It is read by position because the DS1 table also selects
		// a LINE_GROUP_ID.
		ep1Data.setLineGroupId(rs.getInt(23));
		
		childList.add(ep1Data);

		// instantiate a new data object for the DS1 end point
		CSSubVoiceDsOneEndPointData ep2Data = new CSSubVoiceDsOneEndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));

		// Column 24 is e2.LINE_GROUP_ID, the first ep2Attr column for case 16.
		ep2Data.setLineGroupId(rs.getInt(24));
		
		ep2Data.setChannelId(rs.getInt("CHANNEL_ID"));
		
		childList.add(ep2Data);
	}

	/**
	 * Adds the VOIP and GR303 end point data of the current row to the child list.
	 */
	private void setupVoipToGR303Data(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the VOIP end point
		CSSubVoiceVoipEndPointData ep1Data = new CSSubVoiceVoipEndPointData();
		
		// set the handle id
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		ep1Data.setUserId(rs.getString("USER_ID"));
		ep1Data.setDirNumber(rs.getString("DIRECTORY_NUMBER"));
		ep1Data.setAuthUserId(rs.getString("AUTH_USER_ID"));
		
		childList.add(ep1Data);
		
		// instantiate a new data object for the GR303 end point
		CSSubVoiceGr303EndPointData ep2Data = new CSSubVoiceGr303EndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));
		
		ep2Data.setIgName(rs.getString("IG_NAME"));
		ep2Data.setIgCrv(rs.getInt("IG_CRV"));
		
		childList.add(ep2Data);
	}


	

	/**
	 * Adds the VOIP and V52 end point data of the current row to the child list.
	 */
	private void setupVoipToV52Data(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the VOIP end point
		CSSubVoiceVoipEndPointData ep1Data = new CSSubVoiceVoipEndPointData();
		
		// set the handle id
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		ep1Data.setUserId(rs.getString("USER_ID"));
		ep1Data.setDirNumber(rs.getString("DIRECTORY_NUMBER"));
		ep1Data.setAuthUserId(rs.getString("AUTH_USER_ID"));
		
		childList.add(ep1Data);
		
		// instantiate a new data object for the V52 end point
		CSSubVoiceV52EndPointData ep2Data = new CSSubVoiceV52EndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));
		
		ep2Data.setIgName(rs.getString("IG_NAME"));
		ep2Data.setUserPortId(rs.getInt("USER_PORT_ID"));
		ep2Data.setUserType(rs.getInt("USER_TYPE"));
		ep2Data.setIsdnChannelId(rs.getInt("ISDN_CHANNEL_ID"));
		
		childList.add(ep2Data);
	}

	
	/**
	 * Adds the VOIP and POTS end point data of the current row to the child list.
	 */
	private void setupVoipToPotsData(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the VOIP end point
		CSSubVoiceVoipEndPointData ep1Data = new CSSubVoiceVoipEndPointData();
		
		// set the handle id
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		ep1Data.setUserId(rs.getString("USER_ID"));
		ep1Data.setDirNumber(rs.getString("DIRECTORY_NUMBER"));
		ep1Data.setAuthUserId(rs.getString("AUTH_USER_ID"));
		
		childList.add(ep1Data);
		
		// instantiate a new data object for the POTS end point
		CSSubVoicePotsEndPointData ep2Data = new CSSubVoicePotsEndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));
		
		ep2Data.setLineGroupId(rs.getInt("LINE_GROUP_ID"));
		
		childList.add(ep2Data);
	}

	
	/**
	 * Adds the VOIP and EBS end point data of the current row to the child list.
	 */
	private void setupVoipToEbsData(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the VOIP end point
		CSSubVoiceVoipEndPointData ep1Data = new CSSubVoiceVoipEndPointData();
		
		// set the handle id
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		ep1Data.setUserId(rs.getString("USER_ID"));
		ep1Data.setDirNumber(rs.getString("DIRECTORY_NUMBER"));
		ep1Data.setAuthUserId(rs.getString("AUTH_USER_ID"));
		
		childList.add(ep1Data);
		
		// instantiate a new data object for the EBS end point
		CSSubVoiceEbsEndPointData ep2Data = new CSSubVoiceEbsEndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));
		
		ep2Data.setLineGroupId(rs.getInt("LINE_GROUP_ID"));
		
		childList.add(ep2Data);
	}
	
	
	
	
	/**
	 * Adds the ELCP AAL2 and V52 end point data of the current row to the child list.
	 */
	private void setupElcpAal2ToV52Data(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the ELCP AAL2 end point
		CSSubVoiceElcpAal2EndPtData ep1Data = new CSSubVoiceElcpAal2EndPtData();
		
		// set the handle id and grp
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		ep1Data.setLineGroupId(rs.getInt("LINE_GROUP_ID"));

		ep1Data.setVPI(rs.getInt("VPI"));
		ep1Data.setVCI(rs.getInt("VCI"));
		
		ep1Data.setPortId(rs.getInt("PORT_ID"));
		ep1Data.setPortType(rs.getInt("PORT_TYPE"));
		
		ep1Data.setIsdnChannelId(rs.getInt("ISDN_CHANNEL_ID"));
		
		childList.add(ep1Data);
		
		// instantiate a new data object for the V52 end point
		CSSubVoiceV52EndPointData ep2Data = new CSSubVoiceV52EndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));
		
		ep2Data.setIgName(rs.getString("IG_NAME"));
		ep2Data.setUserPortId(rs.getInt("USER_PORT_ID"));
		ep2Data.setUserType(rs.getInt("USER_TYPE"));
		// Column 32 is e2.ISDN_CHANNEL_ID, the last ep2Attr column for case 11, after the six
		// ep1Attr columns (23 to 28). It is read by position because e1 also has this column.
		ep2Data.setIsdnChannelId(rs.getInt(32));
		
		childList.add(ep2Data);
	}
	

	/**
	 * Adds the ISDN and AAL2 end point data of the current row to the child list.
	 */
	private void setupIsdnToAal2Data(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the ISDN end point
		CSSubVoiceIsdnEndPointData ep1Data = new CSSubVoiceIsdnEndPointData();
		
		// set the handle id and grp
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		// For ISDN the ep1Attr order is ISDN_TYPE, CHANNEL_ID, LINE_GROUP_ID, so e1's line group
		// is column 25 rather than 23. If ep1Attr for cases 5 or 20 is reordered, this index must
		// be changed to match.
		ep1Data.setLineGroupId(rs.getInt(25));
		
		ep1Data.setIsdnType(rs.getInt("ISDN_TYPE"));
		ep1Data.setIsdnChannelId(rs.getInt("CHANNEL_ID"));
		
		childList.add(ep1Data);
		
		// instantiate a new data object for the AAL2 end point
		CSSubVoiceAal2EndPointData ep2Data = new CSSubVoiceAal2EndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));
		
		// Column 26 is e2.LINE_GROUP_ID, the first ep2Attr column after the three ISDN ep1Attr
		// columns (23, 24, 25).
		ep2Data.setLineGroupId(rs.getInt(26));
		
		ep2Data.setVPI(rs.getInt("VPI"));
		ep2Data.setVCI(rs.getInt("VCI"));
		ep2Data.setCID(rs.getInt("CID"));

		childList.add(ep2Data);
	}
	

	/**
	 * Adds the ISDN and VOIP end point data of the current row to the child list.
	 */
	private void setupIsdnToVoIPData(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the ISDN end point
		CSSubVoiceIsdnEndPointData ep1Data = new CSSubVoiceIsdnEndPointData();
		
		// set the handle id and grp
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		ep1Data.setLineGroupId(rs.getInt(25));
		
		ep1Data.setIsdnType(rs.getInt("ISDN_TYPE"));
		ep1Data.setIsdnChannelId(rs.getInt("CHANNEL_ID"));
		
		childList.add(ep1Data);

		// instantiate a new data object for the VOIP end point
		CSSubVoiceVoipEndPointData ep2Data = new CSSubVoiceVoipEndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));
		
		ep2Data.setUserId(rs.getString("USER_ID"));
		ep2Data.setDirNumber(rs.getString("DIRECTORY_NUMBER"));
		ep2Data.setAuthUserId(rs.getString("AUTH_USER_ID"));
		
		childList.add(ep2Data);
	}
	
	
	/**
	 * Adds the ISDN and V52 end point data of the current row to the child list.
	 */
	private void setupIsdnToV52Data(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the ISDN end point
		CSSubVoiceIsdnEndPointData ep1Data = new CSSubVoiceIsdnEndPointData();
		
		// set the handle id and grp
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		ep1Data.setLineGroupId(rs.getInt("LINE_GROUP_ID"));
		
		ep1Data.setIsdnType(rs.getInt("ISDN_TYPE"));
		ep1Data.setIsdnChannelId(rs.getInt("CHANNEL_ID"));
		
		childList.add(ep1Data);

		// instantiate a new data object for the V52 end point
		CSSubVoiceV52EndPointData ep2Data = new CSSubVoiceV52EndPointData();

		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));
		
		ep2Data.setIgName(rs.getString("IG_NAME"));
		ep2Data.setUserPortId(rs.getInt("USER_PORT_ID"));
		ep2Data.setUserType(rs.getInt("USER_TYPE"));
		ep2Data.setIsdnChannelId(rs.getInt("ISDN_CHANNEL_ID"));
		
		childList.add(ep2Data);
	}

	
	/**
	 * Adds the AAL2 and V52 end point data of the current row to the child list.
	 */
	private void setupAal2ToV52Data(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the AAL2 end point
		CSSubVoiceAal2EndPointData ep1Data = new CSSubVoiceAal2EndPointData();
		
		// set the handle id and grp
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		ep1Data.setLineGroupId(rs.getInt("LINE_GROUP_ID"));
		
		ep1Data.setVPI(rs.getInt("VPI"));
		ep1Data.setVCI(rs.getInt("VCI"));
		ep1Data.setCID(rs.getInt("CID"));
		
		childList.add(ep1Data);

		// instantiate a new data object for the V52 end point
		CSSubVoiceV52EndPointData ep2Data = new CSSubVoiceV52EndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));
		
		ep2Data.setIgName(rs.getString("IG_NAME"));
		ep2Data.setUserPortId(rs.getInt("USER_PORT_ID"));
		ep2Data.setUserType(rs.getInt("USER_TYPE"));
		ep2Data.setIsdnChannelId(rs.getInt("ISDN_CHANNEL_ID"));
		
		childList.add(ep2Data);
	}
	
	/**
	 * Adds the AAL2 and GR303 end point data of the current row to the child list.
	 */
	private void setupAal2ToGR303Data(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the AAL2 end point
		CSSubVoiceAal2EndPointData ep1Data = new CSSubVoiceAal2EndPointData();
		
		// set the handle id and grp
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		ep1Data.setLineGroupId(rs.getInt("LINE_GROUP_ID"));
		
		ep1Data.setVPI(rs.getInt("VPI"));
		ep1Data.setVCI(rs.getInt("VCI"));
		ep1Data.setCID(rs.getInt("CID"));
		
		childList.add(ep1Data);

		// instantiate a new data object for the GR303 end point
		CSSubVoiceGr303EndPointData ep2Data = new CSSubVoiceGr303EndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));
		
		ep2Data.setIgName(rs.getString("IG_NAME"));
		ep2Data.setIgCrv(rs.getInt("IG_CRV"));
		
		childList.add(ep2Data);
	}
	

	/**
	 * Adds the ISDN signalling and VOIP end point data of the current row to the child list.
	 */
	private void setupIsndnSigToVoipData(ResultSet rs, Vector childList, BaseHandle parentHandle) throws Exception {
		// instantiate a new data object for the ISDN signalling end point
		CSSubVoiceIsdnSigEndPointData ep1Data = new CSSubVoiceIsdnSigEndPointData();
		
		// set the handle id and grp
		EntityHandle handle = (EntityHandle)ep1Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(1));
		handle.setGroupId(rs.getInt(2));
		
		ep1Data.setSigIndex(rs.getInt("SIG_INDEX"));
		
		childList.add(ep1Data);

		// instantiate a new data object for the VOIP end point
		CSSubVoiceVoipEndPointData ep2Data = new CSSubVoiceVoipEndPointData();
		
		// set the handle id and grp
		handle = (EntityHandle)ep2Data.getHandle();
		handle.setParentHandle((EntityHandle)parentHandle);
		handle.setHandleId(rs.getInt(3));
		handle.setGroupId(rs.getInt(4));
		
		ep2Data.setUserId(rs.getString("USER_ID"));
		ep2Data.setDirNumber(rs.getString("DIRECTORY_NUMBER"));
		ep2Data.setAuthUserId(rs.getString("AUTH_USER_ID"));
		
		childList.add(ep2Data);
	}

	/**
	 * Adds the VOIP end points whose connection leads to the current POTS end point (ESA mode) to the child list.
	 * 
	 * @param conn
	 * @param rs
	 * @param childList
	 * @param parentHandle
	 * @param data
	 */
	private void updateWithESAData(Connection conn, ResultSet rs, Vector childList, BaseHandle parentHandle, CSSubVoiceConnData data) throws SQLException {
		// the handle which contains the device and region ids
		EntityHandle handle = (EntityHandle)parentHandle;
		int deviceId = handle.getHandleId();
		// This query is built from the outer result set's current row. It must run before the
		// outer loop moves on with rs.next().
		int regionId = handle.getHandle("Region").getHandleId();
		
		// build the sql statement to query the voip end points of the matching connections
    	StringBuffer subVoiceQuery = new StringBuffer(150);
    	
    	// append the select statement
    	
    	subVoiceQuery.append("select a.END_PT_ID, a.END_PT_GROUP, a.DIRECTORY_NUMBER,");
		subVoiceQuery.append(" a.REGISTRATION_SERVER from sub_voice_voip_end_pt a,");
		// This matches connections whose second endpoint index equals this row's first endpoint
		// index, that is, the VoIP legs that point at this POTS endpoint.
		subVoiceQuery.append(" sub_voice_conn b where b.end_pt_index_2 = ");
		subVoiceQuery.append(rs.getInt("END_PT_INDEX_1"));
		subVoiceQuery.append(" and a.end_pt_index = b.end_pt_index_1");
		subVoiceQuery.append(" and a.REGION_ID = ").append(regionId);
		subVoiceQuery.append(" and a.DEVICE_ID = ").append(deviceId);
		subVoiceQuery.append(" and a.DEVICE_ID = b.DEVICE_ID");
		subVoiceQuery.append(" and a.SUBSCRIBER_PORT_ID = b.SUBSCRIBER_PORT_ID");
		subVoiceQuery.append(" and a.SUB_VOICE_CONN_ID = b.SUB_VOICE_CONN_ID");
    	
        Statement sqlStmt = null;
        ResultSet newrs = null;
		try {
			Debug.trace("DataService", 3, "Custom Query Statement:\n" + subVoiceQuery);
			sqlStmt = conn.createStatement();
	        newrs = sqlStmt.executeQuery(subVoiceQuery.toString());
	        
	        // create the voip end point objects and set up the parent handle
			while (newrs != null && newrs.next()) {
				CSSubVoiceVoipEndPointData voipData = new CSSubVoiceVoipEndPointData();
				EntityHandle voiphandle = (EntityHandle)voipData.getHandle();
				// The parent is the sub voice connection of the current row, not the query handle.
				// This keeps the added VoIP entries under this connection.
				voiphandle.setParentHandle(data.getEntityHandle());
				voiphandle.setHandleId(newrs.getInt(1));
				voiphandle.setGroupId(newrs.getInt(2));
				
				voipData.setRegistrationServer(newrs.getInt("REGISTRATION_SERVER"));
				voipData.setDirNumber(newrs.getString("DIRECTORY_NUMBER"));
				
				childList.add(voipData);
			}
		} catch (SQLException e) {
			Debug.trace("DataService", 1, 
    				"Failed to execute SQL statement:\n" + subVoiceQuery);
			Debug.katch("DataService", e);
			// A failed ESA lookup is logged only. The row keeps its POTS and GR303 children, and
			// the overall query still succeeds.
			return;
		} catch (Exception e) {
			Debug.katch("DataService", e);
			return;
		} finally {
  			if (newrs != null) {
  				newrs.close();
  				newrs = null;
    		}
    	
    		if (sqlStmt != null) {
    			sqlStmt.close();
    			sqlStmt = null;
    		}
		}
		
	}

	

	/**
	 * Builds the subscriber voice connection handle (under its subscriber port) from the current row.
	 */
	protected BaseHandle buildSubVoiceConnHandle(ResultSet rs, BaseHandle deviceHandle) throws Exception {
    	SubscriberPortHandle subPortHandle = new SubscriberPortHandle();
		SubVoiceConnHandle subVoiceConnHandle = new SubVoiceConnHandle();
		subPortHandle.setParentHandle((EntityHandle)deviceHandle);
    	subPortHandle.setHandleId(rs.getInt("SUBSCRIBER_PORT_ID"));
    	subPortHandle.setGroupId(rs.getInt("SUBSCRIBER_PORT_GROUP"));
    	subVoiceConnHandle.setParentHandle(subPortHandle);
    	subVoiceConnHandle.setHandleId(rs.getInt("SUB_VOICE_CONN_ID"));
    	subVoiceConnHandle.setGroupId(rs.getInt("SUB_VOICE_CONN_GROUP"));

    	return subVoiceConnHandle;
	}

	
    
    /*
     *  This query obtains information from both aal5proxyphysical and ip table objects to build the
     *  set of VG data objects (each VG will point to 1 ip logical and 1 aal5 proxy physical object.)
     */
    private CommonResponse executeVoiceGatewayQuery(Connection conn, BaseFilter filter, BaseHandle deviceHandle) throws SQLException {
    	
		// the handle which contains the device and region ids
		EntityHandle handle = (EntityHandle)deviceHandle;
		int deviceId = handle.getHandleId();
		int regionId = handle.getHandle("Region").getHandleId();

		// build the sql statement
    	StringBuffer sqlString = new StringBuffer(250);

    	// select the logical id, the Unnumbered IP address, the VG address, the ifIndex, the lineGroupId, the vpi and the vci
    	sqlString.append("select distinct IP.LOGICAL_ID_1, IP.DEST_ADDR, IP.ADDR, IP.IF_INDEX, IP.LINE_GROUP_ID, IP.VPI, IP.VCI ");
    	sqlString.append("from IP_LOGICAL IP, AAL5_PROXY_PHYSICAL PHY ");

    	// make the ip logical line group be the same as the aal5 physical line group
    	sqlString.append("where IP.REGION_ID = PHY.REGION_ID ");  
    	sqlString.append("and IP.DEVICE_ID = PHY.DEVICE_ID ");
    	sqlString.append("and IP.LINE_GROUP_ID = PHY.LINE_GROUP_ID ");

    	// filter to pick the main vg card
    	sqlString.append("and PHY.TYPE_STRING like '%MalcT1E1VGCard:Aal5ProxyPhysical' ");
    	// The region and device ids are ints taken from the handle, so appending them directly
    	// keeps the SQL numeric.
    	sqlString.append("and IP.REGION_ID = ").append(regionId).append(" ");
    	sqlString.append("and IP.DEVICE_ID = ").append(deviceId);
		
    	Statement sqlStmt = null;
        ResultSet rs = null;
        CommonResponse response = new CommonResponse();

        try {
        	Debug.trace("DataService", 3, "Custom Query Statement:\n" + sqlString);
        	
        	sqlStmt = conn.createStatement();

        	// execute the custom query
        	rs = sqlStmt.executeQuery(sqlString.toString());

        	// create a response element that will be filled with the data for each record
        	CommonResponseElement rspElem = null;
        	
        	// create a data object for each of the records
        	CSVoiceGatewayData vgData = null;

        	// for each ip address
        	while (rs != null && rs.next()) {

        		// create a voice gateway data object for this ip address
        		vgData = new CSVoiceGatewayData();
        		
        		// set the parent handle of the data object to be the parent (device in this case)
        		vgData.getEntityHandle().setParentHandle(handle);

	    		vgData.getHandle().setHandleId(rs.getInt(1));
	    		// The group id comes from the device handle, since the query returns only the
	    		// logical id.
	    		vgData.getHandle().setGroupId(handle.getGroup());
	    		
	    		// set the attributes
	    		vgData.setUnnumberedIp(rs.getString(2));
	    		vgData.setVGAddress(rs.getString(3));
	    		vgData.setIfIndex(rs.getInt(4));
	    		vgData.setLineGroupId(rs.getInt(5));
	    		vgData.setVpi(rs.getInt(6));
	    		vgData.setVci(rs.getInt(7));
	    		
	    		// get the slot for this vg card and update the vg data object
				updateVoiceGatewayDataWithSlotInfo(conn, deviceHandle, vgData);
				
        		// create a response element for the current voice gateway data
        		rspElem = new CommonResponseElement(vgData);
        		
        		// default the status to success (this signifies that the retrieve operation succeeded)
        		rspElem.setStatus(1);
        	
        		// add the response element to the common response
        		response.addCommonResponseElement(rspElem);
        	}

        	// if no voice gateway records were retrieved
        	if (response.size() == 0) {
        		// populate the common response overall status
        		OperationStatus overallStatus = response.getOverallStatus();
					
        		// set the status of the common response to indicate success but with no data
				overallStatus.setStatus(OperationStatus.SUCCESS);

				// set the error name to indicate this case
				overallStatus.setErrorName("DS_NO_DATA_AVAILABLE");
        	}
        	else {
        		// roll up the statuses of the individual elements into the overall status of the common response
        		response.rollupStatus();
        	}
        }
        catch (SQLException e) {
        	ZMSException ex = new ZMSException("DS_CUSTOM_QUERY_FAILED_ERROR");
        	response = createErrorResponse(ex);
			Debug.trace("DataService", 1, 
	    				"Failed to execute SQL statement:\n" + sqlString);
			Debug.katch("DataService", e);
		}
        catch (Exception e) {
        	ZMSException ex = new ZMSException("DS_CUSTOM_QUERY_FAILED_ERROR");
        	response = createErrorResponse(ex);
        	Debug.katch("DataService", e);
        }
        finally {
      			if (rs != null) {
      			rs.close();
      			rs = null;
        		}
        	
        		if (sqlStmt != null) {
        			sqlStmt.close();
        			sqlStmt = null;
        		}
        }

        return response;
    }

    /*
     *  This method retrieves a particular slot from the aal5proxyphysical table that corresponds to the ip address
     *  based on a matching line group id
     */
    private void updateVoiceGatewayDataWithSlotInfo(Connection conn, BaseHandle deviceHandle, CSVoiceGatewayData vgData) throws SQLException {
		// the handle which contains the device and region ids
		EntityHandle handle = (EntityHandle)deviceHandle;
		int deviceId = handle.getHandleId();
		int regionId = handle.getHandle("Region").getHandleId();

		// build the sql statement
    	StringBuffer sqlString = new StringBuffer(150);

    	// select the card id (the VG slot)
    	sqlString.append("select CARD_ID ");

    	sqlString.append("from AAL5_PROXY_PHYSICAL");

    	// filter on the line group id for this vg card
    	sqlString.append(" where LINE_GROUP_ID = ").append(vgData.getLineGroupId().getCurrentValue()).append(" ");
    	sqlString.append("and REGION_ID = ").append(regionId).append(" ");
    	sqlString.append("and DEVICE_ID = ").append(deviceId);

    	Statement sqlStmt = null;
        ResultSet rs = null;

        try {
        	Debug.trace("DataService", 3, "Custom Query Statement:\n" + sqlString);
        	
        	sqlStmt = conn.createStatement();

        	// execute the custom query
        	rs = sqlStmt.executeQuery(sqlString.toString());

        	// get the only record that should have been found
        	if (rs != null && rs.next()) {

        		// set the vg slot
        		vgData.setVGSlot(rs.getInt(1));
        	}
        }
        catch (SQLException e) {
			Debug.trace("DataService", 1, 
	    				"Failed to execute SQL statement:\n" + sqlString);
			Debug.katch("DataService", e);
		}
        catch (Exception e) {
        	Debug.katch("DataService", e);
        }
        finally {
      			if (rs != null) {
      			rs.close();
      			rs = null;
        		}
        	
        		if (sqlStmt != null) {
        			sqlStmt.close();
        			sqlStmt = null;
        		}
        }
    }


    private String querySubscribersOnVcl(BaseFilter filter, BaseHandle logicalHandle) {
    	
    	// create a handle to use in representing the ATM logical object
    	int[] logicalId = {0,0,0,0,0};
    	EntityHandle handle = (EntityHandle)logicalHandle;
    	
    	// set the logical handle and level
    	int level = ((LogicalHandle)handle).getLevel();

    	// walk up the tree one level at a time, collecting the logical ids, until the device is reached
    	while (level-- > 0) {
    			// The logical ids are stored from the bottom level upward. For example, at level 3
    			// the handle's id goes into slot 2, its parent's into 1, and the grandparent's
    			// into 0. Slots above the level stay 0, and the loop ends with handle at the
    			// device.
    			logicalId[level] = handle.getHandleId();
	    		handle = handle.getParentHandle();
    	}
    	
		// the handle now contains the device and region ids
		int deviceId = handle.getHandleId();
		int regionId = handle.getHandle("Region").getHandleId();

		// build the sql statement
    	StringBuffer sqlString = new StringBuffer(250);

    	// The column aliases become attribute names, because executeQuery(conn, sql) names
    	// attributes by column label.
    	sqlString.append("select distinct SUB.ID SUB_ID, SUB.NAME SUB_NAME, VCL.LOGICAL_IF_INDEX IF_INDEX, VCL.VPI VPI, VCL.VCI VCI ");

    	sqlString.append("from SUBSCRIBER_PORT SUB, SUB_VOICE_CONN VOICECONN, SUB_VOICE_AAL2_END_PT ENDPT, ATM_END_POINT VCL ");

    	// join all of the tables together
    	// join the subscriber port and sub voice conn tables
    	sqlString.append("where SUB.REGION_ID = VOICECONN.REGION_ID ");  
    	sqlString.append("and SUB.DEVICE_ID = VOICECONN.DEVICE_ID ");
    	sqlString.append("and SUB.SUBSCRIBER_PORT_ID = VOICECONN.SUBSCRIBER_PORT_ID ");  
    	
    	// join the sub voice conn and sub voice aal2 end pt tables
    	sqlString.append("and VOICECONN.REGION_ID = ENDPT.REGION_ID ");  
    	sqlString.append("and VOICECONN.DEVICE_ID = ENDPT.DEVICE_ID ");
    	sqlString.append("and VOICECONN.SUBSCRIBER_PORT_ID = ENDPT.SUBSCRIBER_PORT_ID ");  
    	sqlString.append("and VOICECONN.SUB_VOICE_CONN_ID = ENDPT.SUB_VOICE_CONN_ID ");
    	
    	// join the sub voice aal2 end pt and atm end point tables
    	sqlString.append("and ENDPT.REGION_ID = VCL.REGION_ID ");  
    	sqlString.append("and ENDPT.DEVICE_ID = VCL.DEVICE_ID ");
    	sqlString.append("and ENDPT.LINE_GROUP_ID = VCL.LINE_GROUP_ID "); 
    	sqlString.append("and ENDPT.VPI = VCL.VPI "); 
    	sqlString.append("and ENDPT.VCI = VCL.VCI ");

    	// since this is a join, each region and device needs to be qualified
    	sqlString.append("and VCL.REGION_ID = ").append(regionId).append(" ");
    	sqlString.append("and VCL.DEVICE_ID = ").append(deviceId).append(" ");
    	
    	// since this is a join, each logical component needs to be qualified
    	sqlString.append("and VCL.LOGICAL_ID_1 = ").append(logicalId[0]).append(" ");
    	sqlString.append("and VCL.LOGICAL_ID_2 = ").append(logicalId[1]).append(" ");
    	sqlString.append("and VCL.LOGICAL_ID_3 = ").append(logicalId[2]).append(" ");
    	sqlString.append("and VCL.LOGICAL_ID_4 = ").append(logicalId[3]).append(" ");
    	sqlString.append("and VCL.LOGICAL_ID_5 = ").append(logicalId[4]);

    	return sqlString.toString();
    }

    /*
     *  Doubles the single quotes of a value placed inside a quoted sql literal.
     */
    private static String escapeQuotes(String value) {
    	// Only single quotes are changed. For example, O'Neil becomes O''Neil, which keeps the
    	// value inside the quoted literal. Numeric filters are passed through Integer.valueOf
    	// instead of this method.
    	return value.replace("'", "''");
    }

    /*
     *  This method creates the sql statement to perform the query based on the filter attributes.
     *  
     *  Each endpoint attribute condition is only included if the filter contains that value.
     */
    private String buildSubVoiceConnCustomQuery(BaseFilter filter, BaseHandle handle) {

		// build the sql statement
    	// this buffer should contain the string to be executed
    	StringBuffer subVoiceQuery = new StringBuffer(200);
    	
    	// these variables will hold the deviceId and regionId to build the beginning of the search
    	int deviceId = 0;
    	int regionId = 0;
    	
    	// the subscriber port id is only used to filter by parent
    	int subPortId = -1;
    	String name = null;
    	String description = null;
    	int admin = -1;
    	String esaMode = null;
    	
		// read the connection level filter attributes
		HashMap qmap = filter.getQueryMap();
		if (qmap.containsKey("name")) {
    		// Every queryMap value is expected to begin with "\b", which is removed. Here the
    		// prefix is stripped without checking it first, so the first character is dropped
    		// whatever it is, and a value shorter than the prefix throws.
    		name = ((String) qmap.get("name")).substring("\b".length());
		}
		if (qmap.containsKey("connectionDesc")) {
			description = ((String) qmap.get("connectionDesc")).substring("\b".length());
		}
		if (qmap.containsKey("adminStatus")) {
			String statusStr = ((String) qmap.get("adminStatus")).substring("\b".length());
			admin = Integer.valueOf(statusStr);
		}
		if (qmap.containsKey("esaMode")) {
    		esaMode = ((String) qmap.get("esaMode")).substring("\b".length());
		}

		EntityHandle entityHandle = null;
		
		Debug.trace("DataService", 3, 
				"custom handle TypeString=" + handle.getTypeString());
		// Handle shapes: a SubscriberPort handle has the device as its parent and the region above
		// that. A device handle has its region reached through its parent. The ids are read at
		// these depths accordingly.
		if (handle.getTypeString().endsWith("SubscriberPort")) {
			subPortId = handle.getHandleId();
			
			entityHandle = ((EntityHandle)handle).getParentHandle();
			deviceId = entityHandle.getHandleId();
			entityHandle = entityHandle.getParentHandle();
			regionId = entityHandle.getHandle("Region").getHandleId();
		}
		else {
			deviceId = handle.getHandleId();
			entityHandle = ((EntityHandle)handle).getParentHandle();
			regionId = entityHandle.getHandle("Region").getHandleId();
		}

		Debug.trace("DataService", 3, 
				"CSSubVoiceConnAdapter queryVoiceConnectionsUsingJoin filter=" + filter);
    	
    	// determine which endpoint is to be used for the query
    	String filterVal = (String) filter.getQueryMap().get("connectionType");
    	String connectionType = "";
    	String ep1Attr = "";
    	String ep2Attr = "";
    	if (filterVal != null && filterVal.startsWith("\b")) {
    		connectionType = filterVal.substring("\b".length());
    	}

    	String endpointTable = "";
    	String userWhereClause = "";
    	String huntGroupWhereClause = getHuntgroupWhereClause(filter); 

    	// An unknown or empty connectionType throws here. An unknown numeric type leaves
    	// endpointTable empty, so the SQL fails at execution time instead.
    	int connectionEnum = Integer.valueOf(connectionType);
    	StringBuffer whereClause = new StringBuffer(100);
    	switch(connectionEnum) {
    	// Facility TDM POTS to Aal2 PVC Options
    	case 4: {
    		endpointTable = "SUB_VOICE_POTS_END_PT e1, SUB_VOICE_AAL2_END_PT e2";

    		ep1Attr = "e1.LINE_GROUP_ID";
    		
    		ep2Attr = "e2.LINE_GROUP_ID,e2.VPI,e2.VCI,e2.CID";

        	// append the pots line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("POTS_LG_ID");
        	String value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}

        	// append the aal2 line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("AAL2_LG_ID");
        	value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}

        	filterVal = (String) filter.getQueryMap().get("vpi");
        	value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".VPI = ").
        				append(Integer.valueOf(value));
        	}

        	filterVal = (String) filter.getQueryMap().get("vci");
        	value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".VCI = ").
        				append(Integer.valueOf(value));
        	}
        	
        	userWhereClause = whereClause.toString();
    		
    		break;
    	}

    	// Facility TDM Aal2 PVC to IMA GR303 Options
    	case 1: {
    		endpointTable = "SUB_VOICE_AAL2_END_PT e1, SUB_VOICE_GR303_END_PT e2";

    		ep1Attr = "e1.LINE_GROUP_ID,e1.VPI,e1.VCI,e1.CID";
    		
    		ep2Attr = "e2.IG_NAME,e2.IG_CRV"; 

        	// append the aal2 line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("lineGroupId");
        	String value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}

        	// append the aal2 vpi filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("vpi");
        	value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".VPI = ").
        				append(Integer.valueOf(value));
        	}

        	// append the aal2 vci filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("vci");
        	value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".VCI = ").
        				append(Integer.valueOf(value));
        	}

        	// append the gr303 ig name filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("igName");
        	// Unlike the numeric filters, this checks only for null, so the first character is
        	// dropped even when the "\b" prefix is absent.
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".IG_NAME = '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the gr303 ig crv filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("igCrv");
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".IG_CRV = ").
        				append(Integer.valueOf(value));
        	}
        	
        	userWhereClause = whereClause.toString();
    		
    		break;
    	}

    	// Facility TDM Aal2 PVC to IMA ELCP V5.2 Options
    	case 2: {
    		endpointTable = "SUB_VOICE_AAL2_END_PT e1, SUB_VOICE_V52_END_PT e2";

    		ep1Attr = "e1.LINE_GROUP_ID,e1.VPI,e1.VCI,e1.CID";
    		
    		ep2Attr = "e2.IG_NAME,e2.USER_PORT_ID,e2.USER_TYPE,e2.ISDN_CHANNEL_ID";

        	// append the aal2 line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("lineGroupId");
        	String value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}

        	// append the aal2 vpi filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("vpi");
        	value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".VPI = ").
        				append(Integer.valueOf(value));
        	}

        	// append the aal2 vci filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("vci");
        	value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".VCI = ").
        				append(Integer.valueOf(value));
        	}

        	// append the v52 ig name filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("igName");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".IG_NAME = '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the v52 user port id filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("userPortId");
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".USER_PORT_ID = ").
        				append(Integer.valueOf(value));
        	}
        	
        	userWhereClause = whereClause.toString();
    		
    		break;
    	}

    	// Facility TDM Pots To IMA GR303 Options
    	case 6: {
    		endpointTable = "SUB_VOICE_POTS_END_PT e1, SUB_VOICE_GR303_END_PT e2";

    		ep1Attr = "e1.LINE_GROUP_ID";
    		
    		ep2Attr = "e2.IG_NAME,e2.IG_CRV";

        	// append the pots line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("lineGroupId");
        	String value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}

        	// append the gr303 ig name filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("igName");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".IG_NAME = '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the gr303 ig crv filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("igCrv");
        	// With no prefix check, a non-numeric igCrv throws NumberFormatException while the
        	// query is being built.
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".IG_CRV = ").
        				append(Integer.valueOf(value));
        	}
        	
        	userWhereClause = whereClause.toString();
    		
    		break;
    	}

    	// Facility TDM POTS To IMA ELCP V5.2 Options
    	case 7: {
    		endpointTable = "SUB_VOICE_POTS_END_PT e1, SUB_VOICE_V52_END_PT e2";

    		ep1Attr = "e1.LINE_GROUP_ID";
    		
    		ep2Attr = "e2.IG_NAME,e2.USER_PORT_ID,e2.USER_TYPE,e2.ISDN_CHANNEL_ID";

        	// append the pots line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("lineGroupId");
        	String value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}

        	// append the v52 ig name filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("igName");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".IG_NAME = '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the v52 user port id filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("userPortId");
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".USER_PORT_ID = ").
        				append(Integer.valueOf(value));
        	}
        	
        	userWhereClause = whereClause.toString();
    		
    		break;
    	}

    	// Facility TDM Voip To IMA GR303 Options
    	case 3: {
    		endpointTable = "SUB_VOICE_VOIP_END_PT e1, SUB_VOICE_GR303_END_PT e2";

    		ep1Attr = "e1.USER_ID,e1.DIRECTORY_NUMBER, e1.AUTH_USER_ID";
    		
    		ep2Attr = "e2.IG_NAME,e2.IG_CRV";

        	// append the user id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("userId");
        	String value = "";
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		// The value is used as a LIKE pattern, so any % or _ the caller supplies works as
        		// a wildcard. Single quotes are doubled so they stay inside the literal.
        		whereClause.append(" and ").append("e1").append(".USER_ID like '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the directory number filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("directoryNumber");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".DIRECTORY_NUMBER like '").
        				append(escapeQuotes(value)).append('\'');
        	}
        	// append the gr303 ig name filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("igName");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".IG_NAME = '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the gr303 ig crv filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("igCrv");
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".IG_CRV = ").
        				append(Integer.valueOf(value));
        	}
        	
        	userWhereClause = whereClause.toString();
    		
    		break;
    	}

    	// Facility TDM ISDN To AAL2 Options
    	case 5: {
    		endpointTable = "SUB_VOICE_ISDN_END_PT e1, SUB_VOICE_AAL2_END_PT e2";

    		ep1Attr = "e1.ISDN_TYPE,e1.CHANNEL_ID,e1.LINE_GROUP_ID";

    		ep2Attr = "e2.LINE_GROUP_ID,e2.VPI,e2.VCI,e2.CID";
    		
        	// append the isdn line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("ISDN_LG_ID");
        	String value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}

        	// append the aal2 line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("AAL2_LG_ID");
        	value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}

        	// append the aal2 vpi filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("vpi");
        	value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".VPI = ").
        				append(Integer.valueOf(value));
        	}

        	// append the aal2 vci filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("vci");
        	value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".VCI = ").
        				append(Integer.valueOf(value));
        	}

        	userWhereClause = whereClause.toString();
    		
    		break;
    	}

    	// Facility TDM ISDN To VoIP Options
    	case 20: {
    		endpointTable = "SUB_VOICE_ISDN_END_PT e1, SUB_VOICE_VOIP_END_PT e2";

    		ep1Attr = "e1.ISDN_TYPE,e1.CHANNEL_ID,e1.LINE_GROUP_ID";

    		ep2Attr = "e2.USER_ID,e2.DIRECTORY_NUMBER,e2.AUTH_USER_ID";

        	// append the isdn line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("ISDN_LG_ID");
        	String value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}

        	// append the user id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("userId");
        	value = "";
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".USER_ID like '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the directory number filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("directoryNumber");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".DIRECTORY_NUMBER like '").
        				append(escapeQuotes(value)).append('\'');
        	}
        	
        	userWhereClause = whereClause.toString();
    		
    		break;
    	}

    	// Facility TDM ISDN To V52 Options
    	case 12: {
    		endpointTable = "SUB_VOICE_ISDN_END_PT e1, SUB_VOICE_V52_END_PT e2";

    		ep1Attr = "e1.ISDN_TYPE,e1.CHANNEL_ID,e1.LINE_GROUP_ID";

    		ep2Attr = "e2.IG_NAME,e2.USER_PORT_ID,e2.USER_TYPE,e2.ISDN_CHANNEL_ID";

        	// append the isdn line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("lineGroupId");
        	String value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}

        	// append the v52 ig name filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("igName");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".IG_NAME = '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the v52 user port id filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("userPortId");
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".USER_PORT_ID = ").
        				append(Integer.valueOf(value));
        	}
        	
        	userWhereClause = whereClause.toString();
    		
    		break;
    	}

    	// Facility TDM Elcp Aal2 PVC To IMA V52 Options	
    	case 11: {
    		endpointTable = "SUB_VOICE_ELCPAAL2_END_PT e1, SUB_VOICE_V52_END_PT e2";

    		ep1Attr = "e1.LINE_GROUP_ID,e1.VPI,e1.VCI,e1.PORT_ID,e1.PORT_TYPE,e1.ISDN_CHANNEL_ID";
    		
    		ep2Attr = "e2.IG_NAME,e2.USER_PORT_ID,e2.USER_TYPE,e2.ISDN_CHANNEL_ID";

        	// append the aal2 line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("lineGroupId");
        	String value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}

        	// append the aal2 vpi filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("vpi");
        	value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".VPI = ").
        				append(Integer.valueOf(value));
        	}

        	// append the aal2 vci filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("vci");
        	value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".VCI = ").
        				append(Integer.valueOf(value));
        	}

        	// append the v52 ig name filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("igName");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".IG_NAME = '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the v52 user port id filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("userPortId");
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".USER_PORT_ID = ").
        				append(Integer.valueOf(value));
        	}
        	
        	userWhereClause = whereClause.toString();
    		
    		break;
    	}

    	// Facility TDM Voip To IMA V52 Options
    	case 10: {
    		endpointTable = "SUB_VOICE_VOIP_END_PT e1, SUB_VOICE_V52_END_PT e2";

    		ep1Attr = "e1.USER_ID,e1.DIRECTORY_NUMBER,e1.AUTH_USER_ID";

    		ep2Attr = "e2.IG_NAME,e2.USER_PORT_ID,e2.USER_TYPE,e2.ISDN_CHANNEL_ID";

        	// append the user id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("userId");
        	String value = "";
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".USER_ID like '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the directory number filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("directoryNumber");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".DIRECTORY_NUMBER like '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the v52 ig name filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("igName");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".IG_NAME = '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the v52 user port id filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("userPortId");
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".USER_PORT_ID = ").
        				append(Integer.valueOf(value));
        	}
        	
        	userWhereClause = whereClause.toString();
    		
    		break;
    	}

        	
    	// Facility TDM Voip To IMA POTS Options
    	case 14: {
    		endpointTable = "SUB_VOICE_VOIP_END_PT e1, SUB_VOICE_POTS_END_PT e2";

    		ep1Attr = "e1.USER_ID,e1.DIRECTORY_NUMBER,e1.AUTH_USER_ID";

    		ep2Attr = "e2.LINE_GROUP_ID";

        	// append the user id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("userId");
        	String value = "";
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".USER_ID like '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the directory number filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("directoryNumber");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".DIRECTORY_NUMBER like '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the pots line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("lineGroupId");
        	value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}
        	
        	userWhereClause = whereClause.toString();

        	break;
    	}

    	// Facility TDM Voip To IMA EBS Options
    	case 19: {
    		endpointTable = "SUB_VOICE_VOIP_END_PT e1, SUB_VOICE_EBS_END_PT e2";

    		ep1Attr = "e1.USER_ID,e1.DIRECTORY_NUMBER,e1.AUTH_USER_ID";

    		ep2Attr = "e2.LINE_GROUP_ID";

        	// append the user id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("userId");
        	String value = "";
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".USER_ID like '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the directory number filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("directoryNumber");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".DIRECTORY_NUMBER like '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the ebs line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("lineGroupId");
        	value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}
        	
        	userWhereClause = whereClause.toString();

        	break;
    	}

    	// Facility TDM ISDN Sig To VoIP Options
    	case 15: {
    		endpointTable = "SUB_VOICE_ISDNSIG_END_PT e1, SUB_VOICE_VOIP_END_PT e2";

    		ep1Attr = "e1.SIG_INDEX";

    		ep2Attr = "e2.USER_ID,e2.DIRECTORY_NUMBER,e2.AUTH_USER_ID";

        	// append the isdn sig index attributes, if they were provided
        	String value = "";
        	filterVal = (String) filter.getQueryMap().get("sigIndex");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		// sigIndex is parsed without a prefix check, so a malformed value throws while the
        		// query is being built.
        		whereClause.append(" and ").append("e1").append(".SIG_INDEX = ").						append(Integer.valueOf(value));
        	}

        	// append the user id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("userId");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".USER_ID like '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the directory number filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("directoryNumber");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".DIRECTORY_NUMBER like '").
        				append(escapeQuotes(value)).append('\'');
        	}
        	
        	userWhereClause = whereClause.toString();

        	break;
    	}

    	// Facility TDM EBS To IMA GR303 Options
    	case 13: {
    		endpointTable = "SUB_VOICE_EBS_END_PT e1, SUB_VOICE_GR303_END_PT e2";

    		ep1Attr = "e1.LINE_GROUP_ID";

    		ep2Attr = "e2.IG_NAME,e2.IG_CRV";

        	// append the ebs line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("lineGroupId");
        	String value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}

        	// append the gr303 ig name filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("igName");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".IG_NAME = '").
        				append(escapeQuotes(value)).append('\'');
        	}

        	// append the gr303 ig crv filter attribute, if they were provided
        	filterVal = (String) filter.getQueryMap().get("igCrv");
        	if (filterVal != null) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".IG_CRV = ").
        				append(Integer.valueOf(value));
        	}

        	userWhereClause = whereClause.toString();

        	break;
    	}

    	// Facility TDM POTS To DS1 Options
    	case 16: {
    		endpointTable = "SUB_VOICE_POTS_END_PT e1, SUB_VOICE_DS1_END_PT e2";

    		ep1Attr = "e1.LINE_GROUP_ID";

    		ep2Attr = "e2.LINE_GROUP_ID,e2.CHANNEL_ID";

        	// append the pots line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("POTS_LG_ID");
        	String value = "";
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e1").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}

        	// append the ds1 line group id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("DS1_LG_ID");
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".LINE_GROUP_ID = ").
        				append(Integer.valueOf(value));
        	}

        	// append the ds1 channel id filter attributes, if they were provided
        	filterVal = (String) filter.getQueryMap().get("channelId");
        	if (filterVal != null && filterVal.startsWith("\b")) {
        		value = filterVal.substring("\b".length());
        		whereClause.append(" and ").append("e2").append(".CHANNEL_ID = ").
        				append(Integer.valueOf(value));
        	}

        	userWhereClause = whereClause.toString();

        	break;
    	}

    	// For an unlisted type, ep1Attr, ep2Attr and endpointTable stay empty, so the built SQL is
    	// malformed and the caller's catch reports DS_CUSTOM_QUERY_FAILED_ERROR.
    	default:
			Debug.trace("DataService", 3, 
				"CustomQueryAdapter.executeQuery: Unknown connection type passed");
    		break;
    	}

    	// The first four selected columns must stay in this order: e1 END_PT_ID and END_PT_GROUP,
    	// then e2 END_PT_ID and END_PT_GROUP. Every setup method reads the endpoint handles by
    	// position 1 to 4, so reordering them would silently swap the ids and groups.
    	subVoiceQuery.append("select e1.END_PT_ID,e1.END_PT_GROUP,e2.END_PT_ID,e2.END_PT_GROUP,");
    	
		// append the select statement
		subVoiceQuery.append("s.SUB_VOICE_CONN_ID,");
		subVoiceQuery.append("s.SUBSCRIBER_PORT_ID,");
		subVoiceQuery.append("s.SUB_VOICE_CONN_GROUP,");
		subVoiceQuery.append("s.SUBSCRIBER_PORT_GROUP,");
		subVoiceQuery.append("s.NAME,");
		subVoiceQuery.append("s.ID,");
		subVoiceQuery.append("s.LG_ID,");
		subVoiceQuery.append("s.CONN_INDEX,");
		subVoiceQuery.append("s.END_PT_INDEX_1,");
		subVoiceQuery.append("s.END_PT_INDEX_2,");
		subVoiceQuery.append("s.CONNECTION_TYPE,");
		subVoiceQuery.append("s.CONNECTION_DESC,");
		subVoiceQuery.append("s.ADMIN_STATUS,");
		subVoiceQuery.append("s.FEATURE_SET_ONE,");
		subVoiceQuery.append("s.HUNT_GROUP,");
		subVoiceQuery.append("s.TIMESTAMP,");
		subVoiceQuery.append("s.KEY,");
		subVoiceQuery.append("s.ESA_MODE,");

		// The ep1Attr and then ep2Attr columns follow the 19 s.* columns, so with the 4 endpoint
		// columns the first endpoint attribute lands at position 24. The setup methods that read
		// by index depend on this layout, and changing the s.* list shifts every index after it.
		subVoiceQuery.append(ep1Attr).append(",");
		
		subVoiceQuery.append(ep2Attr);
    	
		// append the subvoiceconn table to the from part of the query
		subVoiceQuery.append(" from SUB_VOICE_CONN s,");

		// append the endpoint tables
		subVoiceQuery.append(endpointTable);
		
		// append the region and device ids to the query filter
		subVoiceQuery.append(" where s.DEVICE_ID = ").append(deviceId);
		subVoiceQuery.append(" and s.REGION_ID = ").append(regionId);
		
		// append the endpoint type to the query
		subVoiceQuery.append(" and s.CONNECTION_TYPE").append(" = ").append(connectionType);

		// append the endpoint joins
		subVoiceQuery.append(" and s.REGION_ID = e1.REGION_ID");
		subVoiceQuery.append(" and s.DEVICE_ID = e1.DEVICE_ID");
		subVoiceQuery.append(" and s.SUBSCRIBER_PORT_ID = e1.SUBSCRIBER_PORT_ID");
		subVoiceQuery.append(" and s.SUB_VOICE_CONN_ID = e1.SUB_VOICE_CONN_ID");

		subVoiceQuery.append(" and s.REGION_ID = e2.REGION_ID");
		subVoiceQuery.append(" and s.DEVICE_ID = e2.DEVICE_ID");
		subVoiceQuery.append(" and s.SUBSCRIBER_PORT_ID = e2.SUBSCRIBER_PORT_ID");
		subVoiceQuery.append(" and s.SUB_VOICE_CONN_ID = e2.SUB_VOICE_CONN_ID");

    	// if the subscriber port id was included with the handle
    	if (subPortId > 0) {
			subVoiceQuery.append(" and s.SUBSCRIBER_PORT_ID")
						.append(" = ").append(subPortId);
    	} // end if

    	if (name != null) {
    		subVoiceQuery.append(" and s.NAME").append(" like '")
						.append(escapeQuotes(name)).append('\'');
    	} // end if

    	if (description != null) {
    		subVoiceQuery.append(" and s.CONNECTION_DESC").append(" like '")
						.append(escapeQuotes(description)).append('\'');
    	} // end if

    	// adminStatus values of 0 or below, and an absent value (-1), add no condition.
    	if (admin > 0) {
    		subVoiceQuery.append(" and s.ADMIN_STATUS").append(" = ")
						.append(admin);
    	} // end if

    	if (esaMode != null) {
    		subVoiceQuery.append(" and s.ESA_MODE").append(" like '")
						.append(escapeQuotes(esaMode)).append('\'');
    	} // end if

    	subVoiceQuery.append(huntGroupWhereClause);
    	subVoiceQuery.append(userWhereClause);

    	return subVoiceQuery.toString();
    }
    
    
    /**
     * A huntGroup condition is added only when the value carries the "\b" prefix. Otherwise an
     * empty string is returned and nothing is filtered.
     */
    protected String getHuntgroupWhereClause(BaseFilter filter) {
		StringBuffer whereClause = new StringBuffer(40);

    	String filterVal = (String) filter.getQueryMap().get("huntGroup");
    	String value = "";
    	if (filterVal != null && filterVal.startsWith("\b")) {
    		value = filterVal.substring("\b".length());
    		whereClause.append(" and ").append("s.HUNT_GROUP").append(" = ").
    				append(Integer.valueOf(value));
    	}
    	
    	return whereClause.toString();
    }
    

    protected String getConnNameClause(BaseFilter filter) {
		StringBuffer whereClause = new StringBuffer(80);

    	String filterVal = (String) filter.getQueryMap().get("name");
    	
    	String value = "";
    	if (filterVal != null && filterVal.startsWith("\b")) {
    		value = filterVal.substring("\b".length());
    		// rownum and "s.name > value" let the caller page by name in blocks of
    		// SUB_VOICE_CONNS_CNT (30000) rows. ORDER BY rownum keeps the rows in retrieval order
    		// and does not sort by name.
    		whereClause.append(" and ").append("s.name").append(" > '").append(escapeQuotes(value)).append("' and rownum<=").append(SUB_VOICE_CONNS_CNT).append(" ORDER BY rownum");
    	}else{
    		whereClause.append(" and rownum<=").append(SUB_VOICE_CONNS_CNT).append(" ORDER BY rownum");
    	}
    	 	
    	return whereClause.toString();
    }

	/**
	 * This method executes the given SQL statement, then takes all of the returned columns and builds
	 * data objects containing those attributes (using the column label received from the database as
	 * the attribute name).
	 * 
	 * This allows a single generic method to be used without having to know anything about
	 * column names or data types contained in the table being queried.
	 * 
	 * @param conn
	 * @param sqlString
	 * @return
	 * @throws SQLException
	 */
	protected CommonResponse executeQuery(Connection conn, String sqlString) throws SQLException {
	Debug.trace("DataService", 3, "CustomQueryAdapter.executeQuery(sqlString)");

    	long startTime = System.currentTimeMillis();

    	Statement sqlStmt = null;
        ResultSet rs = null;
        CommonResponse response = new CommonResponse();

        try {
        	Debug.trace("DataService", 3, "Custom Query Statement:\n" + sqlString);

        	sqlStmt = conn.createStatement();

        	// execute the custom query
        	rs = sqlStmt.executeQuery(sqlString);

        	// initialize the count and set up the metadata
        	int count = 0;

        	// this vector will hold the columns labels for the columns returned
        	Vector columns = new Vector();
        	
        	// create a response element that will be filled with the data for each record
        	CommonResponseElement rspElem = null;
        	
        	// for each record in the result set
        	if (rs != null && rs.next()) {

        		// get the meta data for the returned result set
        		ResultSetMetaData metaData = rs.getMetaData();
        		count = metaData.getColumnCount();
        	    
        	    // for each column discovered through the meta data
        	    for (int i = 1; i <= count; i++) {
        	    	// save the label (name) of the column
        	    	columns.add(metaData.getColumnLabel(i));
        	    }
        	    
        	    do {
	        		// create a data object for the current table object
	        		FSInfoEventData data = new FSInfoEventData();

	        		for (int i = 0; i < columns.size(); i++) {
	        	    	// Every column is read as a string, whatever its SQL type, and stored
	        	    	// under its label.
	        	    	data.setAttrValue((String)columns.get(i), rs.getString(i+1));
	        		}
	        		
                	// create a response element for the current object
	        		rspElem = new CommonResponseElement(data);
	        		
	        		// default the status to success (this signifies that the retrieve operation succeeded)
	        		rspElem.setStatus(1);
	        		
        	    	// add the data object to the response
        	    	response.addCommonResponseElement(rspElem);
        	    } while (rs.next());
        	}
        	
        	// if no data records were retrieved
        	if (response.size() == 0) {
        		// populate the common response overall status
        		OperationStatus overallStatus = response.getOverallStatus();
					
        		// set the status of the common response to indicate success but with no data
				overallStatus.setStatus(OperationStatus.SUCCESS);

				// set the error name to indicate this case
				overallStatus.setErrorName("DS_NO_DATA_AVAILABLE");
        	}
        	else {
        		// roll up the statuses of the individual elements into the overall status of the common response
        		response.rollupStatus();
        	}
        }
        catch (SQLException e) {
        	ZMSException ex = new ZMSException("DS_CUSTOM_QUERY_FAILED_ERROR");
        	response = createErrorResponse(ex);
			Debug.trace("DataService", 1, 
	    				"Failed to execute SQL statement:\n" + sqlString);
			Debug.katch("DataService", e);
        }
        catch (Exception e) {
        	ZMSException ex = new ZMSException("DS_CUSTOM_QUERY_FAILED_ERROR");
        	response = createErrorResponse(ex);
        	Debug.katch("DataService", e);
        }
        finally {
      			if (rs != null) {
      			rs.close();
      			rs = null;
        		}
        	
        		if (sqlStmt != null) {
        			sqlStmt.close();
        			sqlStmt = null;
        		}
        }

        if (Debug.getLevel("DataService") >= 2) {
    		long endTime = System.currentTimeMillis();

    		long listTime = endTime - startTime;

    		if (listTime > 100) {
    			Debug.trace("DataService", 2, 
    					viewName + ": Custom Query time = " + listTime + " : Custom Query size = " + response.size());
    		}
    		else if (Debug.getLevel("DataService") >= 3) {
    			Debug.trace("DataService", 2, 
    					viewName + ": Custom Query time = " + listTime + " : Custom Query size = " + response.size());
    		}
    	}
        
        return response;
    }

}
