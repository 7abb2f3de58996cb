/*
 * Saves a V52 voice endpoint through a shared endpoint adapter. On insert, it sets IN_USE = 1 on
 * the V52_USER_PORT row for its IG name and port address. Each trigger throws a ZMSException built
 * from the returned status unless the "EndPointAdapter" call reports SUCCESS. The data's user type
 * picks the USER_PORT_TYPE the row must have.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;


public class CSSubVoiceV52EndPointAdapter extends CSEntityAdapter
{

    public CSSubVoiceV52EndPointAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("SubVoiceV52_EndPoint"));
    }

    public CSSubVoiceV52EndPointAdapter(String objectName) throws Exception
    {
        super(objectName);
    }

    /**
     * The endpoint insert runs first; updateV52UserPort runs only on SUCCESS.
     */
    protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception
    {
        CommonResponseElement rspElem = null;

        BaseAdapter adapter = DSMetaOper.getAdapter("EndPointAdapter");
        rspElem = adapter.insert(conn, data, transId, true);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
            throw new ZMSException(rspElem.getStatus());

        updateV52UserPort(conn, data);
    }

    /**
     * Update only delegates, forwarding overwrite; no user port is flagged.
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
     * Region is read under the Device handle; other data classes fail the cast.
     */
    protected void updateV52UserPort(Connection conn, BaseData data) throws SQLException
    {
        CSSubVoiceV52EndPointData eptData = (CSSubVoiceV52EndPointData)data;
        EntityHandle handleGroup = eptData.getEntityHandle();
        EntityHandle handle;

        handle = handleGroup.getHandle("Device");
        int deviceId = handle.getHandleId();
        int regionId = handle.getHandle("Region").getHandleId();

        int userType = eptData.getUserType().getCurrentValue();
        String igName = eptData.getIgName().getCurrentValue();
        int userPortId = eptData.getUserPortId().getCurrentValue();

        StringBuffer sqlString = new StringBuffer(200);
        // User type 1 matches USER_PORT_TYPE = 2 and user type 2 matches USER_PORT_TYPE = 3. Any
        // other value leaves the buffer empty, and the method returns with no database call.
        // Example: type 2, address 9, device 12, region 3 flags the row with ADDRESS = 9 and
        // USER_PORT_TYPE = 3 on that device and region.
        if (userType == 1) {
            sqlString.append("update V52_USER_PORT set IN_USE = 1 where ");
            sqlString.append("DEVICE_ID = ").append(deviceId).append(" ");
            sqlString.append("and REGION_ID = ").append(regionId).append(" ");
            sqlString.append("and IG_NAME = ? ");
            sqlString.append("and ADDRESS = ").append(userPortId).append(" ");
            sqlString.append("and USER_PORT_TYPE = 2");

        } else if (userType == 2) {
            sqlString.append("update V52_USER_PORT set IN_USE = 1 where ");
            sqlString.append("DEVICE_ID = ").append(deviceId).append(" ");
            sqlString.append("and REGION_ID = ").append(regionId).append(" ");
            sqlString.append("and IG_NAME = ? ");
            sqlString.append("and ADDRESS = ").append(userPortId).append(" ");
            sqlString.append("and USER_PORT_TYPE = 3");

        }

        // IG name is bound as a parameter when a statement was built
        if (sqlString.length() == 0)
            return;
        PreparedStatement sqlStmt = conn.prepareStatement(sqlString.toString());
        // Each built statement holds exactly one placeholder, the IG name.
        sqlStmt.setString(1, igName);
        // The row count is ignored, so a port that is missing or of the other type updates nothing
        // without error.
        sqlStmt.executeUpdate();

        sqlStmt.close();
    }
}//end CSSubVoiceV52EndPointAdapter
