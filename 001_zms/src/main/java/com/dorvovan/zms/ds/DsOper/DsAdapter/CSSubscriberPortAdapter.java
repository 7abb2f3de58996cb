/*
 * Builds and runs SQL for four named subscriber-port queries, each picking subscriber ports by how
 * they relate to a card, a VCL, a GR303 interface group or a V52 interface group. executeQuery
 * dispatches on the filter's query name to a private builder, then passes the SQL text to the
 * inherited two-argument executeQuery. Each builder reads numeric ids from the query handle and
 * its ancestor handles and appends the filter's own conditions. It then adds region and device
 * limits and an IN subquery that narrows the ports. An unrecognised query name yields an error
 * response instead of any SQL.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.LogicalHandle;
import com.dorvovan.zms.common.messages.CommonResponse;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The SubscriberPort Adapter
 */
public class CSSubscriberPortAdapter extends CSEntityAdapter
{

    /**
     * Constructor
     */
    public CSSubscriberPortAdapter()
        throws Exception
    {
        // Converts the type "SubscriberPort" to its object name through ZMSObjectTypes and hands
        // that name to the other constructor, which passes it on to CSEntityAdapter.
        this(ZMSObjectTypes.convertTypeToName("SubscriberPort"));
    }

    /**
     * Constructor
     */
    public CSSubscriberPortAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

    /**
     * Executes the specified query
     */
    protected CommonResponse executeQuery(Connection conn,
                                          CustomQueryFilter   queryFilter,
                                          BaseHandle          queryHandle)
        throws SQLException
    {
        CommonResponse      queryResponse = null;
        String              sqlString = null;

        // Query names are matched with case-sensitive equals, so a name that differs only in case
        // falls through to the error branch; a null name would throw NullPointerException here.
        if (queryFilter.getQueryName().equals("SubscribersOnCard")) {
            sqlString = querySubscribersOnCard(queryFilter, queryHandle);
            queryResponse = executeQuery(conn, sqlString);
        }
        else if (queryFilter.getQueryName().equals("SubscribersOnVcl")) {
            sqlString = querySubscribersOnVcl(queryFilter, queryHandle);
            queryResponse = executeQuery(conn, sqlString);
        }
        else if (queryFilter.getQueryName().equals("SubscribersOnGr303Ig")) {
            sqlString = querySubscribersOnGR303Ig(queryFilter, queryHandle);
            queryResponse = executeQuery(conn, sqlString);
        }
        else if (queryFilter.getQueryName().equals("SubscribersOnV52Ig")) {
            sqlString = querySubscribersOnV52Ig(queryFilter, queryHandle);
            queryResponse = executeQuery(conn, sqlString);
        }
        else {
            // An unknown name is reported through createErrorResponse with the
            // DS_UNKNOWN_QUERY_ERROR key, so the caller gets a response object rather than an
            // exception and no SQL is run.
            ZMSException ex = new ZMSException("DS_UNKNOWN_QUERY_ERROR");
            queryResponse = createErrorResponse(ex);
        }

        return queryResponse;
    }

    /**
     * Queries and returns all subscribers on the specified card
     *
     * @param queryFilter   The query filter
     * @param queryHandle   The query object handle
     */
    private String querySubscribersOnCard(BaseFilter queryFilter,
                                          BaseHandle queryHandle)
    {
        // The handle must be an EntityHandle whose Shelf, Device and Region ancestors can be
        // reached with getHandle; any other handle type fails with ClassCastException.
        EntityHandle cardH = (EntityHandle)queryHandle;

        int cardId   = cardH.getHandleId();
        int shelfId  = cardH.getHandle("Shelf").getHandleId();
        int deviceId = cardH.getHandle("Device").getHandleId();
        int regionId = cardH.getHandle("Region").getHandleId();

        StringBuffer sqlString = new StringBuffer(100);

        sqlString.append("select ");
        appendSelectClause(sqlString, attrList);
        sqlString.append(" from ").append(viewName);
        sqlString.append(" where ");
        // The DEVICE_ID condition is appended straight after the filter's text with no connector,
        // so whatever appendWhereClauseFromFilter writes must leave the clause ready for one more
        // condition.
        appendWhereClauseFromFilter(sqlString, queryFilter);
        sqlString.append("DEVICE_ID = ").append(deviceId);
        sqlString.append(" and REGION_ID = ").append(regionId);
        // Ports are matched by line group: LG_ID must be one of the LINE_GROUP_ID values of
        // PHYSICAL rows on this card, shelf, device and region.
        sqlString.append(" and LG_ID in ");
        sqlString.append("(select LINE_GROUP_ID from PHYSICAL where ");
        sqlString.append("CARD_ID = ").append(cardId);
        sqlString.append(" and SHELF_ID = ").append(shelfId);
        sqlString.append(" and DEVICE_ID = ").append(deviceId);
        sqlString.append(" and REGION_ID = ").append(regionId);
        sqlString.append(")");

        return sqlString.toString();
    }

    /**
     * Queries and returns all subscribers on the specified VCL
     *
     * @param queryFilter   The query filter
     * @param queryHandle   The query object handle
     */
    private String querySubscribersOnVcl(BaseFilter queryFilter,
                                         BaseHandle queryHandle)
    {
        // Five slots line up with LOGICAL_ID_1 to LOGICAL_ID_5 in the subquery; slots beyond the
        // handle's level stay 0 and are compared as 0.
        int[] logicalId = {0,0,0,0,0};

        EntityHandle handle = (EntityHandle)queryHandle;
        int level = ((LogicalHandle)handle).getLevel();
        // Level is decremented before it is used as an index, so the handle's own id lands in the
        // deepest slot. Example: for level 3, logicalId[2] gets the handle's id, logicalId[1] its
        // parent's and logicalId[0] the grandparent's, giving {g,p,h,0,0}. A level above 5 would
        // throw ArrayIndexOutOfBoundsException.
        while (level-- > 0) {
            logicalId[level] = handle.getHandleId();
            handle = handle.getParentHandle();
        }
        // After the walk the code treats the handle it has reached as the device, and looks up the
        // region from it.
        int deviceId = handle.getHandleId();
        int regionId = handle.getHandle("Region").getHandleId();

        StringBuffer sqlString = new StringBuffer(100);

        sqlString.append("select ");
        appendSelectClause(sqlString, attrList);
        sqlString.append(" from ").append(viewName);
        sqlString.append(" where ");
        appendWhereClauseFromFilter(sqlString, queryFilter);
        sqlString.append("DEVICE_ID = ").append(deviceId);
        sqlString.append(" and REGION_ID = ").append(regionId);
        sqlString.append(" and SUBSCRIBER_PORT_ID in ");
        // Voice AAL2 end points are joined to ATM end points on region, device, line group, VPI
        // and VCI. A port is kept when its joined ATM end point has all five logical ids equal to
        // the VCL's path.
        sqlString.append("(select distinct A.SUBSCRIBER_PORT_ID ");
        sqlString.append("from SUB_VOICE_AAL2_END_PT A, ATM_END_POINT B where ");
        sqlString.append("A.REGION_ID = B.REGION_ID ");
        sqlString.append("and A.DEVICE_ID = B.DEVICE_ID ");
        sqlString.append("and A.LINE_GROUP_ID = B.LINE_GROUP_ID ");
        sqlString.append("and A.VPI = B.VPI ");
        sqlString.append("and A.VCI = B.VCI ");
        sqlString.append("and B.REGION_ID = ").append(regionId).append(" ");
        sqlString.append("and B.DEVICE_ID = ").append(deviceId).append(" ");
        sqlString.append("and B.LOGICAL_ID_1 = ").append(logicalId[0]).append(" ");
        sqlString.append("and B.LOGICAL_ID_2 = ").append(logicalId[1]).append(" ");
        sqlString.append("and B.LOGICAL_ID_3 = ").append(logicalId[2]).append(" ");
        sqlString.append("and B.LOGICAL_ID_4 = ").append(logicalId[3]).append(" ");
        sqlString.append("and B.LOGICAL_ID_5 = ").append(logicalId[4]);
        sqlString.append(")");

        return sqlString.toString();
    }

    /**
     * Queries and returns all subscribers on the specified GR303IG
     *
     * @param queryFilter   The query filter
     * @param queryHandle   The query object handle
     */
    private String querySubscribersOnGR303Ig(BaseFilter queryFilter,
                                             BaseHandle queryHandle)
    {
        // Only this id comes from the GR303 handle itself; the device and region are found through
        // getHandle. Their group values come from getGroupId().getCurrentValue() and are used
        // alongside the ids.
        int gr303Id = queryHandle.getHandleId();

        EntityHandle devH = ((EntityHandle)queryHandle).getHandle("Device");
        int deviceId    = devH.getHandleId();
        int deviceGroup = devH.getGroupId().getCurrentValue();

        EntityHandle regionH = devH.getHandle("Region");
        int regionId    = regionH.getHandleId();
        int regionGroup = regionH.getGroupId().getCurrentValue();

        StringBuffer sqlString = new StringBuffer(250);

        // Unlike the card and VCL queries, this reads every SUBSCRIBER_PORT column straight from
        // the table instead of attrList from viewName, and uses DISTINCT to drop duplicate rows.
        sqlString.append(" select DISTINCT SUBSCRIBER_PORT.* ");
        sqlString.append(" from SUBSCRIBER_PORT ");
        sqlString.append(" where ");
        appendWhereClauseFromFilter(sqlString, queryFilter);
        sqlString.append(" SUBSCRIBER_PORT.REGION_ID = ").append(regionId);
        sqlString.append(" and SUBSCRIBER_PORT.REGION_GROUP = ").append(regionGroup);
        sqlString.append(" and SUBSCRIBER_PORT.DEVICE_ID = ").append(deviceId);
        sqlString.append(" and SUBSCRIBER_PORT.DEVICE_GROUP = ").append(deviceGroup);
        sqlString.append(" and SUBSCRIBER_PORT.LG_ID IN ");
        sqlString.append(" ( ");
        // The subquery takes DSN_LG_ID from line-map rows that belong to this interface group,
        // matched on both name and id. Both tables are held to the same region, device and their
        // groups, and only rows with DS1_ROLE equal to 3 count.
        sqlString.append(" select DISTINCT GR303_LINE_MAP.DSN_LG_ID ");
        sqlString.append(" from GR303_LINE_MAP, GR303IG ");
        sqlString.append(" where ");
        sqlString.append(" GR303IG.GR303IG_ID = ").append(gr303Id);
        sqlString.append(" and GR303IG.REGION_ID = ").append(regionId);
        sqlString.append(" and GR303IG.REGION_GROUP = ").append(regionGroup);
        sqlString.append(" and GR303IG.DEVICE_ID = ").append(deviceId);
        sqlString.append(" and GR303IG.DEVICE_Group = ").append(deviceGroup);
        sqlString.append(" and GR303_LINE_MAP.REGION_ID = ").append(regionId);
        sqlString.append(" and GR303_LINE_MAP.REGION_GROUP = ").append(regionGroup);
        sqlString.append(" and GR303_LINE_MAP.DEVICE_ID = ").append(deviceId);
        sqlString.append(" and GR303_LINE_MAP.DEVICE_GROUP = ").append(deviceGroup);
        sqlString.append(" and GR303IG.NAME = GR303_LINE_MAP.IG_NAME ");
        sqlString.append(" and GR303IG.GR303IG_ID = GR303_LINE_MAP.GR303IG_ID ");
        sqlString.append(" and GR303_LINE_MAP.DS1_ROLE = ").append(Integer.toString(3));
        sqlString.append(" ) ");

        return sqlString.toString();
    }

    /**
     * Queries and returns all subscribers on the specified V52IG
     *
     * @param queryFilter   The query filter
     * @param queryHandle   The query object handle
     */
    private String querySubscribersOnV52Ig(BaseFilter queryFilter,
                                          BaseHandle queryHandle)
    {
        // Built in the same way as the GR303 query, using V52_IG and V52_LINK.
        int v52Id = queryHandle.getHandleId();

        EntityHandle devH = ((EntityHandle)queryHandle).getHandle("Device");
        int deviceId    = devH.getHandleId();
        int deviceGroup = devH.getGroupId().getCurrentValue();

        EntityHandle regionH = devH.getHandle("Region");
        int regionId    = regionH.getHandleId();
        int regionGroup = regionH.getGroupId().getCurrentValue();

        StringBuffer sqlString = new StringBuffer(250);

        sqlString.append(" select DISTINCT SUBSCRIBER_PORT.* ");
        sqlString.append(" from SUBSCRIBER_PORT ");
        sqlString.append(" where ");
        appendWhereClauseFromFilter(sqlString, queryFilter);
        sqlString.append(" SUBSCRIBER_PORT.REGION_ID = ").append(regionId);
        sqlString.append(" and SUBSCRIBER_PORT.REGION_GROUP = ").append(regionGroup);
        sqlString.append(" and SUBSCRIBER_PORT.DEVICE_ID = ").append(deviceId);
        sqlString.append(" and SUBSCRIBER_PORT.DEVICE_GROUP = ").append(deviceGroup);
        sqlString.append(" and SUBSCRIBER_PORT.LG_ID IN ");
        sqlString.append(" ( ");
        sqlString.append(" select DISTINCT V52_LINK.DSN_LG_ID ");
        sqlString.append(" from V52_LINK, V52_IG ");
        sqlString.append(" where ");
        sqlString.append(" V52_IG.V52_IG_ID = ").append(v52Id);
        sqlString.append(" and V52_IG.REGION_ID = ").append(regionId);
        sqlString.append(" and V52_IG.REGION_GROUP = ").append(regionGroup);
        sqlString.append(" and V52_IG.DEVICE_ID = ").append(deviceId);
        sqlString.append(" and V52_IG.DEVICE_GROUP = ").append(deviceGroup);
        sqlString.append(" and V52_LINK.REGION_ID = ").append(regionId);
        sqlString.append(" and V52_LINK.REGION_GROUP = ").append(regionGroup);
        sqlString.append(" and V52_LINK.DEVICE_ID = ").append(deviceId);
        sqlString.append(" and V52_LINK.DEVICE_GROUP = ").append(deviceGroup);
        // Besides the join on V52_IG_ID, the link table is also compared directly to the requested
        // id.
        sqlString.append(" and V52_LINK.V52_IG_ID = ").append(v52Id);
        sqlString.append(" and V52_IG.NAME = V52_LINK.IG_NAME ");
        sqlString.append(" and V52_IG.V52_IG_ID = V52_LINK.V52_IG_ID ");
        sqlString.append(" and V52_LINK.DS1_ROLE = ").append(Integer.toString(3));
        sqlString.append(" ) ");

        return sqlString.toString();
    }

}
