package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSDeviceAdapter;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Device adapter that also removes cross connections pointing at the deleted device.
 */
public class CSGM6400DeviceAdapter extends CSDeviceAdapter 
{
    public CSGM6400DeviceAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GM6400_Device"));
     }

    public CSGM6400DeviceAdapter(String objectName) throws Exception
    {
        super(objectName);
    }    
    
    
    /** Override the method in BaseAdapter class.
     * <li>Deletes the cross connections whose b side is on this device.
     * <li>Failures are logged and rethrown.
     * 
     * @param data - BaseData just deleted.
     * @param transactionId
     * @throws Exception
     */
    protected void postDelete(Connection conn, BaseData baseData, long transationId) throws Exception
    {    
        super.postDelete(conn, baseData, transationId);
        
        EntityHandle cardH = (EntityHandle)baseData.getHandle();
        Statement sqlStmt = null;
        String sqlString = null;
        
        try {
            // A failed lock check throws into the generic catch, so it is logged, rethrown and
            // nothing is deleted.
            checkDeviceLock(conn, baseData.getHandle(), transationId);
            
            int region_id = cardH.getHandle("Region").getHandleId();
            int device_id = cardH.getHandle("Device").getHandleId();
            
            // Example: "delete from gigamux_cross_conn where region_id=1 and device_id_b=5".
            sqlString = new StringBuffer().append("delete from gigamux_cross_conn where region_id=").append(region_id)
            .append(" and device_id_b=").append(device_id).toString();
    
            sqlStmt = conn.createStatement();
            int crossConns_b = sqlStmt.executeUpdate(sqlString);
            
            
            if (logSqlStmt(92)) {
                Debug.trace("DataService", 2, new StringBuffer()
                        .append("Device.postDelete - Successfully deleted ").append(crossConns_b).append(
                                " cross connections ").toString());
            }
        } catch (SQLException e) {
            Debug.trace("DataService", 1, new StringBuffer().append(
                    "Failed to execute SQL statement:\n").append(sqlString).toString());
            Debug.katch("DataService", e);
            throw e;
        } catch (Exception e) {
            Debug.katch("DataService", e);
            throw e;
        } finally {
            if (sqlStmt != null) {
                // close() may throw SQLException, which also reaches the caller.
                sqlStmt.close();
                sqlStmt = null;
            }
        }
    }
}
