package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.css.CssData.CSSDeviceLockData;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * A data service object that creates CSSDeviceLock data instances.
 *
 * @see CSSEntityAdapter
 */

public class CSSDeviceLockAdapter extends CSSEntityAdapter {

    public CSSDeviceLockAdapter (String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Publishes the lock's transaction id under a key for the region and device. postDelete must
     * build the same key so that it can unbind it.
     */
    protected void postInsert(Connection conn, BaseData data, long transId)
            throws Exception {

        CSSDeviceLockData lockData = (CSSDeviceLockData) data;
        DeviceHandle deviceHandle = (DeviceHandle) lockData.getEntityHandle().getHandle("Device");
        RegionHandle regionHandle = (RegionHandle) deviceHandle.getHandle("Region");

        // Bind the lock's transaction id in JNDI under a per-device key
        StringBuffer key = new StringBuffer(25);
        // The key has the form DeviceLock_<regionId>_<deviceId>. For example, region 3 and device
        // 42 give DeviceLock_3_42.
        key.append("DeviceLock_").append(regionHandle.getHandleId());
        key.append("_").append(deviceHandle.getHandleId());
        String value = lockData.getTransactionID().getCurrentValueAsString();
        ZMSUtils.jndiBind("JNDI", key.toString(), value);
    }

    protected void postDelete(Connection conn, BaseData data, long transId)
            throws Exception {

        CSSDeviceLockData lockData = (CSSDeviceLockData) data;
        DeviceHandle deviceHandle = (DeviceHandle) lockData.getEntityHandle().getHandle("Device");
        RegionHandle regionHandle = (RegionHandle) deviceHandle.getHandle("Region");

        // Unbind the value we bound in postInsert
        StringBuffer key = new StringBuffer(25);
        // This must match the key format in postDelete's counterpart, postInsert, or the binding
        // is never removed.
        key.append("DeviceLock_").append(regionHandle.getHandleId());
        key.append("_").append(deviceHandle.getHandleId());
        ZMSUtils.jndiUnbind("JNDI", key.toString());
    }

    /**
     * Sets the lock state before the lock row is written, then records this transaction in
     * TRANS_IN_PROGRESS. A state of 2 means no other transaction holds the device. A state of 1
     * means at least one other transaction does.
     */
    protected void preInsertTrigger(Connection conn, BaseData data, long transId)
            throws Exception {

        // Determine the state of the device lock by looking for other transactions
        // that are currently locking the device.
        CSSDeviceLockData lockData = (CSSDeviceLockData) data;
        EntityHandle deviceHandle = lockData.getEntityHandle().getHandle("Device");
        int deviceId = deviceHandle.getHandleId();
        int regionId = deviceHandle.getHandle("Region").getHandleId();
        long transactionId = lockData.getTransactionID().getCurrentValue();

        // look for another transaction locking the same device
        StringBuffer sqlString = new StringBuffer(100);
        sqlString.append("select count(*) from TRANS_IN_PROGRESS ");
        sqlString.append("where DEVICE_ID = ").append(deviceId).append(" ");
        sqlString.append("and REGION_ID = ").append(regionId).append(" ");
        // This transaction's own row is excluded, so a repeated insert does not count against
        // itself.
        sqlString.append("and TRANSACTION_ID != ").append( transactionId);

        // set the state of the incoming transaction
        Statement sqlStmt = conn.createStatement();
        ResultSet rs = sqlStmt.executeQuery(sqlString.toString());
        int count = 0;
        if (rs != null && rs.next()) {
            count = rs.getInt(1);
        }
        // If the result set is empty, the count stays at 0 and the state is 2.
        if (count == 0) {
            lockData.setLockState(2);
        }
        else {
            lockData.setLockState(1);
        }

        // close the result set and statement
        rs.close();
        sqlStmt.close();

        // Now place a lock on this device by inserting a row in the TRANS_IN_PROGRESS
        // table.
        sqlString = new StringBuffer(100);
        // The row is inserted only after the count query, so the query never sees this
        // transaction's own lock.
        sqlString.append("insert into TRANS_IN_PROGRESS ");
        sqlString.append("(REGION_ID, DEVICE_ID, TRANSACTION_ID) ");
        sqlString.append("values (").append(regionId).append(", ");
        sqlString.append(deviceId).append(", ").append(transactionId);
        sqlString.append(")");

        // create a statement and run the insert to lock the device
        sqlStmt = conn.createStatement();
        sqlStmt.executeUpdate(sqlString.toString());
        sqlStmt.close();
    }
}
