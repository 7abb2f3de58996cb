/*
 * Runs the named custom queries for ATM end points that belong to another VCL, building each SQL
 * statement as a string of integer ids taken from the query handle. executeQuery picks a builder
 * by the filter's query name. The card query goes through the inherited two-argument executeQuery.
 * The far-end and near-end queries join a logical table to ATM_VC_CROSS_CONN and ATM_END_POINT,
 * and executeFarOrNearEndVclQuery collects their rows into one Hashtable wrapped in a single
 * DSData response element. Any query name other than the four handled here yields an error
 * response instead of an exception.
 */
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
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.ds.DsData.DSData;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Hashtable;

public class CSOtherVclAtmEndPointAdapter extends CSAtmEndPointAdapter
{

    public CSOtherVclAtmEndPointAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("OtherVcl_AtmEndPoint"));
    }
    
    public CSOtherVclAtmEndPointAdapter(String objectName) throws Exception
    {
        super(objectName);
    }
    
    protected CommonResponse executeQuery(Connection conn, 
                                CustomQueryFilter filter,
                                BaseHandle queryHandle) throws SQLException
    {
        CommonResponse response = null;
        String sqlString = null;
        
        // Only four query names are accepted, and the match is exact and case-sensitive; a bridge
        // near-end name, for example, falls through to the error branch.
        if (filter.getQueryName().equals("AtmOtherVclOnCard"))
        {
            sqlString = queryVclsOnCard(queryHandle, filter);
            // The card query's rows are returned through the inherited executor, not through the
            // keyed-table executor used by the three VCL queries.
            response = executeQuery(conn, sqlString);
        }
        
        else if (filter.getQueryName().equals("FarEndVclsForIP"))
        {
            // The three VCL queries cast the query handle to EntityHandle, so a handle of any
            // other class fails here with a ClassCastException.
            sqlString = queryFarEndVcls((EntityHandle)queryHandle, filter, "Ip_Logical");
            response = executeFarOrNearEndVclQuery(conn, sqlString, (EntityHandle)queryHandle);
        }

        else if (filter.getQueryName().equals("FarEndVclsForBridge"))
        {
            sqlString = queryFarEndVcls((EntityHandle)queryHandle, filter, "Bridge_Logical");
            response = executeFarOrNearEndVclQuery(conn, sqlString, (EntityHandle)queryHandle);
        }

        else if (filter.getQueryName().equals("NearEndVclsForIP"))
        {
            sqlString = queryNearEndVcls((EntityHandle)queryHandle, filter, "Ip_Logical");
            response = executeFarOrNearEndVclQuery(conn, sqlString, (EntityHandle)queryHandle);
        }
        
        else // Error - query name is not registered
        {
            // An unregistered name is reported inside the response rather than thrown, so callers
            // must inspect the response status.
            ZMSException ex = new ZMSException("DS_UNKNOWN_QUERY_ERROR");
            response = createErrorResponse(ex);
        }
        
        return response;
    }
        
    private String queryVclsOnCard(BaseHandle cardHandle, BaseFilter filter)
    {
        // The card handle must resolve its Shelf, Device and Region ancestors, because each id is
        // read directly from them.
        EntityHandle cardH = (EntityHandle)cardHandle;
        int cardId = cardH.getHandleId();
        int shelfId = cardH.getHandle("Shelf").getHandleId();
        int deviceId = cardH.getHandle("Device").getHandleId();
        int regionId = cardH.getHandle("Region").getHandleId();
        
        StringBuffer sqlString = new StringBuffer(100);
        sqlString.append("select * from ").append(viewName);
        sqlString.append(" where REGION_ID = ").append(regionId);
        sqlString.append(" and DEVICE_ID = ").append(deviceId);

        // The subquery limits rows to line groups of this card's physical rows; card 3, shelf 1,
        // device 7, region 2 gives "where REGION_ID = 2 and DEVICE_ID = 7 and LINE_GROUP_KEY in
        // (select LINE_GROUP_KEY from PHYSICAL where CARD_ID = 3 and SHELF_ID = 1 and DEVICE_ID =
        // 7 and REGION_ID = 2)".
        sqlString.append(" and LINE_GROUP_KEY in (");
        sqlString.append("select LINE_GROUP_KEY  from PHYSICAL  where ");
        sqlString.append("CARD_ID = ").append(cardId);
        sqlString.append(" and SHELF_ID = ").append(shelfId);
        sqlString.append(" and DEVICE_ID = ").append(deviceId);
        sqlString.append(" and REGION_ID = ").append(regionId);
        sqlString.append(")");

        // Append filter if it was passed in
        HashMap map = filter.getQueryMap();
        // The joining " and " is added only when the filter map has entries, so an empty filter
        // leaves the statement ending at the closing parenthesis.
        if (map.size() > 0)
        {
            sqlString.append(" and ");
            appendWhereClauseFromFilter(sqlString, filter);
        }
        return sqlString.toString();
    }
    
    private String queryFarEndVcls(EntityHandle handle, BaseFilter filter, String logicalType)
    {
        // logicalId stays 0 unless the handle is itself an IP or bridge logical, and then no
        // LOGICAL_ID_1 condition is added, so every logical row on the device matches.
        int logicalId = 0;
        if (handle.getTypeAsString().equals("Ip_Logical") || handle.getTypeAsString().equals("Bridge_Logical"))
        {
            logicalId = handle.getHandleId();
        }
        
        int deviceId = handle.getHandle("Device").getHandleId();
        int regionId = handle.getHandle("Region").getHandleId(); 

        // The table follows the logicalType argument, not the handle's type; any value other than
        // "Bridge_Logical" selects IP_LOGICAL.
        String logicalTable = "IP_LOGICAL";
        if (logicalType.equals("Bridge_Logical")) logicalTable = "BRIDGE_LOGICAL";
                
        StringBuffer sqlString = new StringBuffer(100);
        // The first column joins line group, VPI and VCI with underscores, for example 5_0_35, and
        // becomes the row's key in executeFarOrNearEndVclQuery.
        sqlString.append("select distinct A.LINE_GROUP_ID || '_' || A.VPI || '_' || A.VCI, C.* ");
        sqlString.append("from ").append(logicalTable).append(" A, ");
        sqlString.append("ATM_VC_CROSS_CONN B, ATM_END_POINT C ");
        sqlString.append("where A.REGION_ID = ").append(regionId);
        sqlString.append("  and A.DEVICE_ID = ").append(deviceId);

        if (logicalId > 0)
        {
            sqlString.append("  and A.LOGICAL_ID_1 = ").append(logicalId);
        }

        // For the far end, the logical row matches the cross-connect's low side, and C is the end
        // point on its high side.
        sqlString.append("  and A.REGION_ID = B.REGION_ID");
        sqlString.append("  and A.DEVICE_ID = B.DEVICE_ID");
        sqlString.append("  and A.LINE_GROUP_ID = B.LOW_LGID ");
        sqlString.append("  and A.VPI = B.LOW_VPI ");
        sqlString.append("  and A.VCI = B.LOW_VCI ");

        sqlString.append("  and B.REGION_ID = C.REGION_ID");
        sqlString.append("  and B.DEVICE_ID = C.DEVICE_ID");
        sqlString.append("  and B.HIGH_LGID = C.LINE_GROUP_ID");
        sqlString.append("  and B.HIGH_VPI = C.VPI ");
        sqlString.append("  and B.HIGH_VCI = C.VCI ");

        return sqlString.toString();
    }

    private String queryNearEndVcls(EntityHandle handle, BaseFilter filter, String logicalType)
    {
        int logicalId = 0;
        if (handle.getTypeAsString().equals("Ip_Logical") || handle.getTypeAsString().equals("Bridge_Logical"))
        {
            logicalId = handle.getHandleId();
        }
        
        int deviceId = handle.getHandle("Device").getHandleId();
        int regionId = handle.getHandle("Region").getHandleId(); 

        String logicalTable = "IP_LOGICAL";
        if (logicalType.equals("Bridge_Logical")) logicalTable = "BRIDGE_LOGICAL";
                
        StringBuffer sqlString = new StringBuffer(100);
        sqlString.append("select distinct A.LINE_GROUP_ID || '_' || A.VPI || '_' || A.VCI, C.* ");
        sqlString.append("from ").append(logicalTable).append(" A, ");
        sqlString.append("ATM_VC_CROSS_CONN B, ATM_END_POINT C ");
        sqlString.append("where A.REGION_ID = ").append(regionId);
        sqlString.append("  and A.DEVICE_ID = ").append(deviceId);

        if (logicalId > 0)
        {
            sqlString.append("  and A.LOGICAL_ID_1 = ").append(logicalId);
        }

        // For the near end, the sides are reversed: the logical row matches the high side, and C
        // is the end point on the low side.
        sqlString.append("  and A.REGION_ID = B.REGION_ID");
        sqlString.append("  and A.DEVICE_ID = B.DEVICE_ID");
        sqlString.append("  and A.LINE_GROUP_ID = B.HIGH_LGID ");
        sqlString.append("  and A.VPI = B.HIGH_VPI ");
        sqlString.append("  and A.VCI = B.HIGH_VCI ");

        sqlString.append("  and B.REGION_ID = C.REGION_ID");
        sqlString.append("  and B.DEVICE_ID = C.DEVICE_ID");
        sqlString.append("  and B.LOW_LGID = C.LINE_GROUP_ID");
        sqlString.append("  and B.LOW_VPI = C.VPI ");
        sqlString.append("  and B.LOW_VCI = C.VCI ");

        return sqlString.toString();
    }

    /**
     * Runs a far-end or near-end statement and returns a single element whose DSData pairs the
     * query handle with a table of end-point data keyed by the first result column.
     */
    protected CommonResponse executeFarOrNearEndVclQuery(Connection conn, 
            String sqlString, EntityHandle queryHandle) throws SQLException
    {
        Debug.trace("DataService", 3, "CSOtherVclAtmEndPointAdapter.executeFarOrNearEndVclQuery(sqlString)");
        long startTime = System.currentTimeMillis();
        Statement    sqlStmt = null;
        ResultSet   rs = null;
        CommonResponse response = new CommonResponse();
        try
        {        	
            Debug.trace("DataService", 3, "Custom Query Statement:\n" + sqlString);
            sqlStmt = conn.createStatement();
            rs = sqlStmt.executeQuery(sqlString);

            Hashtable ht = new Hashtable();

            DSData dsData = new DSData(queryHandle, ht);
            
            // Each row builds its own handle and data object, and a later row with the same key
            // replaces the earlier entry in the table.
            while (rs != null && rs.next())
            {
                // Create the object handle
                BaseHandle handle = buildHandleHierarchy(rs, null);
                
                // Get the object to be created
                BaseData data = getObjectToCreate(handle);

                // Fill in each column from the resultset.
                fillDataAttrs(data, rs);

                // Add to the list
                ht.put(rs.getString(1), data);
            }
            
            CommonResponseElement rspElem = new CommonResponseElement(dsData);
            rspElem.setStatus(1);

            // Add this element to the response, then set the summary status
            response.addCommonResponseElement(rspElem);
            // An empty table is reported as SUCCESS with DS_NO_DATA_AVAILABLE instead of the
            // rolled-up element status.
            if(response.size() == 0 || ht.size() == 0) 
            {
                OperationStatus overallStatus = response.getOverallStatus();
                overallStatus.setStatus(OperationStatus.SUCCESS);
                overallStatus.setErrorName("DS_NO_DATA_AVAILABLE");
            } else { 
                response.rollupStatus();
            }
        }
        catch (SQLException e)
        {
            // Query failures become an error response and are only logged, so this method throws
            // SQLException only when closing the result set or statement fails.
            ZMSException ex = new ZMSException("DS_CUSTOM_QUERY_FAILED_ERROR");
            response = createErrorResponse(ex);
            Debug.trace("DataService", 1, "Failed to execute SQL statement:\n" + sqlString);
            Debug.katch("DataService", e);
        }
        catch (Exception e)
        {
            ZMSException ex = new ZMSException("DS_CUSTOM_QUERY_FAILED_ERROR");
            response = createErrorResponse(ex);
            Debug.katch("DataService", e);
        }
        finally
        {
            // The result set is closed before its statement, and both closes run whether or not
            // the query succeeded.
            if (rs != null)
            {
                rs.close();
                rs = null;
            }

            if (sqlStmt != null)
            {
                sqlStmt.close();
                sqlStmt = null;
            }
        }

        // The elapsed time is logged only at DataService trace level 2 or higher, though the start
        // time is always taken.
        if (Debug.getLevel("DataService") >= 2)
        {
            long endTime = System.currentTimeMillis();
            long listTime = endTime - startTime;

            Debug.trace("DataService", 2, sqlString + 
                            "\n\tList time = " + listTime + " : list size = " + response.size());
        }
        return response;
    
    }

}
