/*
 * Saves a GR303 voice endpoint through a shared endpoint adapter. On insert, it sets IN_USE = 1 on
 * the GR303CRV row for its IG name and CRV index. Each trigger throws a ZMSException built from
 * the returned status unless the "EndPointAdapter" call reports SUCCESS; update does nothing more.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;


public class CSSubVoiceGr303EndPointAdapter extends CSEntityAdapter
{

    public CSSubVoiceGr303EndPointAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("SubVoiceGr303_EndPoint"));
    }

    public CSSubVoiceGr303EndPointAdapter(String objectName) throws Exception
    {
        super(objectName);
    }

    /**
     * The endpoint insert comes first; a failed status throws before GR303CRV is touched.
     */
    protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception
    {
        CommonResponseElement rspElem = null;

        BaseAdapter adapter = DSMetaOper.getAdapter("EndPointAdapter");
        rspElem = adapter.insert(conn, data, transId, true);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
            throw new ZMSException(rspElem.getStatus());

        updateGr303Crv(conn, data);
    }

    /**
     * Update only delegates, forwarding overwrite unchanged.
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
     * Region is read under the Device handle; the IG name is read as a string and the CRV as an
     * int. Other data classes fail the cast.
     */
    protected void updateGr303Crv(Connection conn, BaseData data) throws SQLException
    {
        CSSubVoiceGr303EndPointData eptData = (CSSubVoiceGr303EndPointData)data;
        EntityHandle handleGroup = eptData.getEntityHandle();
        EntityHandle handle = null;

        handle = handleGroup.getHandle("Device");
        int deviceId = handle.getHandleId();
        int regionId = handle.getHandle("Region").getHandleId();

        String igName = eptData.getIgName().getCurrentValue();
        int crv = eptData.getIgCrv().getCurrentValue();

        // Example: device 12, region 3, CRV 7 yields "where DEVICE_ID = 12 and REGION_ID = 3 and
        // IG_NAME = ? and CRV_INDEX = 7", with the name filled in at execute time.
        StringBuffer sqlString = new StringBuffer(200);
        sqlString.append("update GR303CRV set IN_USE = 1 where ");
        sqlString.append("DEVICE_ID = ").append(deviceId).append(" ");
        sqlString.append("and REGION_ID = ").append(regionId).append(" ");
        sqlString.append("and IG_NAME = ? ");
        sqlString.append("and CRV_INDEX = ").append(crv);

        // IG name is bound as a parameter
        PreparedStatement sqlStmt = conn.prepareStatement(sqlString.toString());
        // Index 1 is the statement's only placeholder.
        sqlStmt.setString(1, igName);
        // The row count is ignored, so an unknown IG name or CRV updates nothing and raises no
        // error.
        sqlStmt.executeUpdate();

        sqlStmt.close();
    }
}//end CSSubVoiceGr303EndPointAdapter
