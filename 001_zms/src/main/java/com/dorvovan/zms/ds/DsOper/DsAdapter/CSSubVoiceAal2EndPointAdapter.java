/*
 * Saves an AAL2 voice endpoint through a shared endpoint adapter. On insert, it also sets IN_USE =
 * 1 on the ATM_CID row the endpoint uses. Both triggers pass the same data object to the adapter
 * registered as "EndPointAdapter". They throw a ZMSException built from its status unless that
 * call reports SUCCESS. Only the insert path then runs updateAtmCid, on the caller's connection.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;


public class CSSubVoiceAal2EndPointAdapter extends CSEntityAdapter
{

    public CSSubVoiceAal2EndPointAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("SubVoiceAal2_EndPoint"));
    }

    public CSSubVoiceAal2EndPointAdapter(String objectName) throws Exception
    {
        super(objectName);
    }

    /**
     * Order matters: the shared endpoint insert runs first, so a failed status throws before any
     * ATM_CID row is flagged.
     */
    protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception
    {
        CommonResponseElement rspElem = null;

        BaseAdapter adapter = DSMetaOper.getAdapter("EndPointAdapter");
        rspElem = adapter.insert(conn, data, transId, true);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
            throw new ZMSException(rspElem.getStatus());

        updateAtmCid(conn, data);
    }

    /**
     * Update only delegates, passing overwrite through unchanged; it neither sets nor clears an
     * ATM_CID flag.
     */
    protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite)
            throws Exception
    {
        CommonResponseElement rspElem = null;

        BaseAdapter adapter = DSMetaOper.getAdapter("EndPointAdapter");
        rspElem = adapter.update(conn, data, transId, overwrite, true);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
            throw new ZMSException(rspElem.getStatus());
    }

    /**
     * Region is read under the Device handle, not the group handle; data of any other class fails
     * the cast.
     */
    protected void updateAtmCid(Connection conn, BaseData data) throws SQLException
    {
        CSSubVoiceAal2EndPointData eptData = (CSSubVoiceAal2EndPointData)data;
        EntityHandle handleGroup = eptData.getEntityHandle();
        EntityHandle handle = null;

        handle = handleGroup.getHandle("Device");
        int deviceId = handle.getHandleId();
        int regionId = handle.getHandle("Region").getHandleId();

        int lgId = eptData.getLineGroupId().getCurrentValue();
        int vpi = eptData.getVPI().getCurrentValue();
        int vci = eptData.getVCI().getCurrentValue();
        int cid = eptData.getCID().getCurrentValue();

        // Scalar subquery mapping the line group index to LINE_GROUP_KEY on the same device and
        // region; with no matching row the key compares to NULL and the update touches nothing.
        StringBuffer subQuery = new StringBuffer(100);
        subQuery.append("select LINE_GROUP_KEY from LINE_GROUP ");
        subQuery.append("where IF_INDEX = ").append(lgId).append(" ");
        subQuery.append("and DEVICE_ID = ").append(deviceId).append(" ");
        subQuery.append("and REGION_ID = ").append(regionId);

        StringBuffer sqlString = new StringBuffer(200);
        sqlString.append("update ATM_CID set IN_USE = 1 ");
        // Example: line group 5, device 12, region 3, VPI 0, VCI 40, CID 16 flags the row on
        // device 12 and region 3 with VCI = 40, VPI = 0, LOGICAL_INDEX = 16 and the key found for
        // IF_INDEX = 5.
        sqlString.append("where LINE_GROUP_KEY = (").append(subQuery).append(") ");
        sqlString.append("and DEVICE_ID = ").append(deviceId).append(" ");
        sqlString.append("and REGION_ID = ").append(regionId).append(" ");
        sqlString.append("and VCI = ").append(vci).append(" ");
        sqlString.append("and VPI = ").append(vpi).append(" ");
        sqlString.append("and LOGICAL_INDEX = ").append(cid);

        Debug.trace("DataService", 3, "SQL Statement:\n" + sqlString.toString());

        Statement sqlStmt = conn.createStatement();
        // The row count is ignored, so matching zero rows still lets the insert succeed.
        sqlStmt.executeUpdate(sqlString.toString());

        sqlStmt.close();
    }
}//end CSSubVoiceAal2EndPointAdapter
