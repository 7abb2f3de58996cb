/*
 * Handles VCL ATM end points. Before an insert it deletes the matching row from
 * atm_end_point_reserve. It answers one named count query and one named list query about the VCLs
 * on a card, building SQL from the card handle's ancestors. Unknown query names give -1 for counts
 * and an error response for lists.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.ds.DsData.MetaDataCache;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Hashtable;

public class CSVclAtmEndPointAdapter extends CSAtmEndPointAdapter
{

    public CSVclAtmEndPointAdapter()
        throws Exception
    {
        // The superclass is built with the name converted from "OtherVcl_AtmEndPoint", and then
        // objectName, defaultName, viewName and the metadata table are replaced. Queries therefore
        // read VCL_ATM_END_POINT and the CSVclAtmEndPointMD entry. The one-argument constructor
        // makes none of these replacements.
        this(ZMSObjectTypes.convertTypeToName("OtherVcl_AtmEndPoint"));
        objectName = ZMSObjectTypes.convertTypeToName("Vcl_AtmEndPoint");
        defaultName = "Atm Vcl";
        viewName = "VCL_ATM_END_POINT";
        mdHT = (Hashtable)MetaDataCache.get("CSVclAtmEndPointMD");
    }

    public CSVclAtmEndPointAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

    protected void preInsertTrigger(Connection conn, BaseData data, long transId)
        throws Exception
    {
        // Runs the inherited trigger before deleting the reservation. Example: vpi 0, vci 35,
        // logical id 5 and device id 12 give "delete from atm_end_point_reserve where device_id =
        // 12 and LOGICAL_ID_1 = 5 and vpi = 0 and vci = 35".
        super.preInsertTrigger(conn, data, transId);
        CSVclAtmEndPointData eptData = (CSVclAtmEndPointData)data;
        int vpi = eptData.getVpi().getCurrentValue();
        int vci = eptData.getVci().getCurrentValue();
        // The logical id comes from the end point's parent handle and the device id from that
        // parent's own parent.
        EntityHandle entityHandle = eptData.getEntityHandle().getParentHandle();
        int logicalId1 = entityHandle.getHandleId();
        entityHandle = entityHandle.getParentHandle();
        int deviceId = entityHandle.getHandleId();
        StringBuffer sqlString = new StringBuffer(100);
        sqlString.append("delete from atm_end_point_reserve where device_id = ");
        sqlString.append(deviceId).append(" and LOGICAL_ID_1 = ");
        sqlString.append(logicalId1).append(" and vpi = ").append(vpi);
        sqlString.append(" and vci = ").append(vci);
        Statement sqlStmt = conn.createStatement();
        sqlStmt.executeUpdate(sqlString.toString());
        sqlStmt.close();
    }

    protected int executeCountQuery(Connection conn, CustomQueryFilter filter, BaseHandle queryHandle)
        throws SQLException
    {
        String sqlString = null;
        int count = -1;
        // Only "CountVclsOnCard" is answered; any other name is traced at level 1 under
        // "DataService" and the count stays -1.
        if (filter.getQueryName().equals("CountVclsOnCard"))
        {
            sqlString = countVclsOnCard(queryHandle);
            count = BaseAdapter.executeCountQuery(conn, sqlString);
        } else
        {
            Debug.trace("DataService", 1, (new StringBuffer()).append("Unknown query:\n").append(filter.getQueryName()).toString());
        }
        return count;
    }

    /**
     * Counts viewName rows in the card's region and device whose LINE_GROUP_KEY is the KEY of a
     * LINE_GROUP row whose IF_INDEX equals a LINE_GROUP_ID on a PHYSICAL row of this card, shelf,
     * device and region. The card handle must reach Shelf, Device and Region through getHandle.
     */
    private String countVclsOnCard(BaseHandle cardHandle)
    {
        EntityHandle cardH = (EntityHandle)cardHandle;
        int cardId = cardH.getHandleId();
        int shelfId = cardH.getHandle("Shelf").getHandleId();
        int deviceId = cardH.getHandle("Device").getHandleId();
        int regionId = cardH.getHandle("Region").getHandleId();
        StringBuffer sqlString = new StringBuffer(100);
        sqlString.append("select count(*) from ").append(viewName);
        sqlString.append(" where REGION_ID = ").append(regionId);
        sqlString.append(" and DEVICE_ID = ").append(deviceId);
        sqlString.append(" and LINE_GROUP_KEY in (");
        sqlString.append("select A.KEY from LINE_GROUP A, PHYSICAL B ");
        sqlString.append(" where A.IF_INDEX = B.LINE_GROUP_ID and ");
        sqlString.append("B.CARD_ID = ").append(cardId);
        sqlString.append(" and B.SHELF_ID = ").append(shelfId);
        sqlString.append(" and B.DEVICE_ID = ").append(deviceId);
        sqlString.append(" and B.REGION_ID = ").append(regionId);
        sqlString.append(")");
        return sqlString.toString();
    }

    protected CommonResponse executeQuery(Connection conn, CustomQueryFilter filter, BaseHandle queryHandle)
        throws SQLException
    {
        CommonResponse response = null;
        String sqlString = null;
        // Only "AtmVclOnCard" is run; any other name returns an error response built from a
        // DS_UNKNOWN_QUERY_ERROR exception rather than throwing.
        if (filter.getQueryName().equals("AtmVclOnCard"))
        {
            sqlString = queryVclsOnCard(queryHandle, filter);
            response = executeQuery(conn, sqlString);
        } else
        {
            ZMSException ex = new ZMSException("DS_UNKNOWN_QUERY_ERROR");
            response = createErrorResponse(ex);
        }
        return response;
    }

    /**
     * Lists tableName rows, not viewName rows, whose LINE_GROUP_KEY matches
     * PHYSICAL.LINE_GROUP_KEY for this card, shelf, device and region, with no LINE_GROUP join.
     */
    private String queryVclsOnCard(BaseHandle cardHandle, BaseFilter filter)
    {
        EntityHandle cardH = (EntityHandle)cardHandle;
        int cardId = cardH.getHandleId();
        int shelfId = cardH.getHandle("Shelf").getHandleId();
        int deviceId = cardH.getHandle("Device").getHandleId();
        int regionId = cardH.getHandle("Region").getHandleId();
        StringBuffer sqlString = new StringBuffer(100);
        sqlString.append("select * from ").append(tableName);
        sqlString.append(" where REGION_ID = ").append(regionId);
        sqlString.append(" and DEVICE_ID = ").append(deviceId);
        sqlString.append(" and LINE_GROUP_KEY in (");
        sqlString.append("select LINE_GROUP_KEY  from PHYSICAL  where ");
        sqlString.append("CARD_ID = ").append(cardId);
        sqlString.append(" and SHELF_ID = ").append(shelfId);
        sqlString.append(" and DEVICE_ID = ").append(deviceId);
        sqlString.append(" and REGION_ID = ").append(regionId);
        sqlString.append(")");
        HashMap map = filter.getQueryMap();
        // Filter conditions are joined with " and " only when the query map has entries; an empty
        // map leaves the statement ending at the closing parenthesis.
        if (map.size() > 0)
        {
            sqlString.append(" and ");
            appendWhereClauseFromFilter(sqlString, filter);
        }
        return sqlString.toString();
    }
}
