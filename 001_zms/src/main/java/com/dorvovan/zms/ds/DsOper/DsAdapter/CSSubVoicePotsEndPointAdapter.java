/*
 * Saves a POTS voice endpoint through a shared endpoint adapter. On insert, it sets IS_USED_IN_VC
 * = 1 on the POTS_PHYSICAL rows of its line group. A non-SUCCESS status from the "EndPointAdapter"
 * call in either trigger becomes a thrown ZMSException; update performs no flagging.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;


public class CSSubVoicePotsEndPointAdapter extends CSEntityAdapter
{

    public CSSubVoicePotsEndPointAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("SubVoicePots_EndPoint"));
    }

    public CSSubVoicePotsEndPointAdapter(String objectName) throws Exception
    {
        super(objectName);
    }

    /**
     * Flagging runs only after the endpoint insert succeeds, so a failure leaves POTS_PHYSICAL
     * untouched.
     */
    protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception
    {
        CommonResponseElement rspElem = null;

        BaseAdapter adapter = DSMetaOper.getAdapter("EndPointAdapter");
        rspElem = adapter.insert(conn, data, transId, true);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
            throw new ZMSException(rspElem.getStatus());

        updatePotsPhysical(conn, data);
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
     * Reads device and region (Region under the Device handle) and the line group id; data not of
     * CSSubVoicePotsEndPointData fails the cast.
     */
    protected void updatePotsPhysical(Connection conn, BaseData data) throws SQLException
    {
        CSSubVoicePotsEndPointData eptData = (CSSubVoicePotsEndPointData)data;
        EntityHandle handleGroup = eptData.getEntityHandle();
        EntityHandle handle = null;

        handle = handleGroup.getHandle("Device");
        int deviceId = handle.getHandleId();
        int regionId = handle.getHandle("Region").getHandleId();

        int lgId = eptData.getLineGroupId().getCurrentValue();

        // Example: device 12, region 3, line group 5 flags every POTS_PHYSICAL row with DEVICE_ID
        // = 12, REGION_ID = 3 and LINE_GROUP_ID = 5.
        StringBuffer sqlString = new StringBuffer(200);
        sqlString.append("update POTS_PHYSICAL set IS_USED_IN_VC = 1 where ");
        sqlString.append("DEVICE_ID = ").append(deviceId);
        sqlString.append(" and REGION_ID = ").append(regionId);
        sqlString.append(" and LINE_GROUP_ID = ").append(lgId);

        Statement sqlStmt = conn.createStatement();
        // The updated row count is discarded, so a line group with no matching rows does not fail
        // the insert.
        sqlStmt.executeUpdate(sqlString.toString());

        sqlStmt.close();
    }
}//end CSSubVoicePotsEndPointAdapter
