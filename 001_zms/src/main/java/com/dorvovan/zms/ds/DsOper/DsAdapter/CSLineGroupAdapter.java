/*
 * Keeps the LINE_GROUP_ID column of dependent tables in step with a line group's ifIndex. Before a
 * line group update is applied, the pre-update trigger checks whether the ifIndex really changed
 * and, if so, issues one SQL UPDATE per dependent table on the caller's connection. Each update
 * matches rows by the parent device, that device's region and the line group's instance key.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class CSLineGroupAdapter extends CSEntityAdapter {

    public CSLineGroupAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("LineGroup"));
    }

    public CSLineGroupAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
	 * When the ifIndex of the line group changes, propagate the new
	 * line group id to the dependent tables.
	 * 
	 * @param data the object to be updated
	 * @param rollBackId not used
	 * @param cascadeOp not used
	 */
    protected void preUpdateTrigger(Connection conn, BaseData data, long rollBackId, short cascadeOp) throws Exception {

        CSLineGroupData lgData = (CSLineGroupData)data;

        // When IFINDEX Changed
        ZInteger ifIndex = lgData.getIfIndex();
        // The ifIndex must be present, flagged as changed and have a nonzero old value, so a value
        // set for the first time (old value 0) causes no rewrite.
        if (ifIndex != null && ifIndex.hasChanged() && ifIndex.getOldValue() != 0) {
            // The device is the line group's parent handle, and its region id comes from the
            // Region handle reached through it; together with the instance key these select the
            // rows to rewrite.
            EntityHandle deviceHandle = lgData.getEntityHandle().getParentHandle();
            int deviceId = deviceHandle.getHandleId();
            int regionId = deviceHandle.getHandle("Region").getHandleId();
            long lgInstanceKey = lgData.getInstanceKey().getCurrentValue();

            // Every table listed here gets the same update; a table not in this list keeps its old
            // line group id.
            updateLineGroup(conn, "ATM_END_POINT", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "ATM_CID", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "ATM_LOGICAL", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "ATM_VPI", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "BRIDGE_LOGICAL", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "IP_ALIAS_ADDR", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "IP_DHCP_CLIENT_IF", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "IP_LOGICAL", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "IP_NET_TO_MEDIA", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "SUB_DATA_CONN", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "SUB_VOICE_AAL2_END_PT", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "SUB_VOICE_CONN", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "SUB_VOICE_ISDN_END_PT", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "SUB_VOICE_POTS_END_PT", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "SUBSCRIBER_PORT", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);
            updateLineGroup(conn, "AAL2_ELCP", ifIndex.getCurrentValue(), deviceId, regionId, lgInstanceKey);

        }


    }

    /**
     * Builds the UPDATE by plain concatenation, inserting the table name as given and all values
     * as numbers. For table ATM_VPI, ifIndex 5, device 7, region 2 and key 40 it yields: update
     * ATM_VPI set LINE_GROUP_ID = 5 where DEVICE_ID = 7 and REGION_ID = 2 and LINE_GROUP_KEY = 40.
     */
    protected void updateLineGroup(Connection conn, String logicalType, 
        int lineGroupId, int deviceId, int regionId, long lineGroupKey) 
        throws SQLException {

        StringBuffer sqlString = new StringBuffer(100);

        sqlString.append("update ").append(logicalType).append(" ");
        sqlString.append("set ").append("LINE_GROUP_ID = ").append(lineGroupId).append(" ");
        sqlString.append("where ").append("DEVICE_ID = ").append(deviceId).append(" ");
        sqlString.append("and ").append("REGION_ID = ").append(regionId).append(" ");
        sqlString.append("and ").append("LINE_GROUP_KEY = ").append(lineGroupKey);

        Statement sqlStmt = conn.createStatement();
        
        // The count of updated rows is ignored, so zero matching rows is not an error; an
        // SQLException passes to the caller.
        sqlStmt.executeUpdate(sqlString.toString());
        
        sqlStmt.close();

    }

}
