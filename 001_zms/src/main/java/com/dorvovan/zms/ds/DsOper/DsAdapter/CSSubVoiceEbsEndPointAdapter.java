/*
 * Saves an EBS voice endpoint through a shared endpoint adapter. On insert, it sets IS_USED_IN_VC
 * = 1 on the POTS_PHYSICAL rows of its line group. Each trigger throws a ZMSException built from
 * the returned status when the "EndPointAdapter" call does not report SUCCESS; update does nothing
 * else.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;


public class CSSubVoiceEbsEndPointAdapter extends CSEntityAdapter
{

    public CSSubVoiceEbsEndPointAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("SubVoiceEbs_EndPoint"));
    }

    public CSSubVoiceEbsEndPointAdapter(String objectName) throws Exception
    {
        super(objectName);
    }

    /**
     * The endpoint insert must succeed before updateEbsPhysical runs; a failed status skips the
     * flag entirely.
     */
    protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception
    {
        CommonResponseElement rspElem = null;

        BaseAdapter adapter = DSMetaOper.getAdapter("EndPointAdapter");
        rspElem = adapter.insert(conn, data, transId, true);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
            throw new ZMSException(rspElem.getStatus());

        updateEbsPhysical(conn, data);
    }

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
     * Matches by device, region and line group id only, so every POTS_PHYSICAL row in that line
     * group is flagged. A miss changes nothing, since the row count is ignored.
     */
    protected void updateEbsPhysical(Connection conn, BaseData data) throws SQLException
    {
        CSSubVoiceEbsEndPointData eptData = (CSSubVoiceEbsEndPointData)data;
        // Region comes from under the Device handle; any data class other than
        // CSSubVoiceEbsEndPointData fails the cast.
        EntityHandle handleGroup = eptData.getEntityHandle();
        EntityHandle handle = null;

        handle = handleGroup.getHandle("Device");
        int deviceId = handle.getHandleId();
        int regionId = handle.getHandle("Region").getHandleId();

        int lgId = eptData.getLineGroupId().getCurrentValue();

        StringBuffer sqlString = new StringBuffer(200);
        // Example: device 12, region 3, line group 5 gives "where DEVICE_ID = 12 and REGION_ID = 3
        // and LINE_GROUP_ID = 5".
        sqlString.append("update POTS_PHYSICAL set IS_USED_IN_VC = 1 where ");
        sqlString.append("DEVICE_ID = ").append(deviceId);
        sqlString.append(" and REGION_ID = ").append(regionId);
        sqlString.append(" and LINE_GROUP_ID = ").append(lgId);

        Statement sqlStmt = conn.createStatement();
        sqlStmt.executeUpdate(sqlString.toString());

        sqlStmt.close();
    }
}//end CSSubVoiceEbsEndPointAdapter
