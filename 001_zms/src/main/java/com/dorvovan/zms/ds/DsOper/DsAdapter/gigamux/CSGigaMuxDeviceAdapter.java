/*
 * Fills in and cleans up the records that belong to a GigaMux device when the device itself is
 * inserted or deleted. After an insert it asks other adapters, looked up by name through
 * DSMetaOper, to auto-generate child records from named default templates. After a delete it runs
 * the superclass cleanup, checks the device lock and removes cross connections whose B side is
 * this device. Both hooks run on the caller's connection and transaction id.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxDeviceData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSDeviceAdapter;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class CSGigaMuxDeviceAdapter extends CSDeviceAdapter {
   
    public CSGigaMuxDeviceAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GigaMux_Device"));

    }

    public CSGigaMuxDeviceAdapter(String objectName) throws Exception {
        super(objectName);

    }

    protected void postInsert(Connection conn, BaseData data, long transId) throws Exception {

        // generate the Shelf
        BaseAdapter adapter = DSMetaOper.getAdapter("ShelfAdapter");
        // The device sub type's current value is parsed as the chassis type; a non-numeric value
        // makes parseInt throw, so the hook fails before anything is generated.
        int chassisType = Integer.parseInt(((CSGigaMuxDeviceData) data).getDeviceSubType().getCurrentValue());

        int shelfCount = 1;

        // Chassis type 2 gets two shelves from the template and every other value gets one, so a
        // sub type of "2" yields shelfCount 2 while "1" or "3" yields 1.
        if (chassisType == 2) {
            shelfCount = 2;
        }

        adapter.autoGenerate(conn, data, transId, "ShelfTemplate", "GigaMux Shelf Default", shelfCount);

        // generate the Dump Restore
        adapter = DSMetaOper.getAdapter("DumpRestoreAdapter");
        // Each remaining child is generated once, in the order dump restore, FTP software
        // download, software download; an exception from any autoGenerate call stops the later
        // ones.
        adapter.autoGenerate(conn, data, transId, "DumpRestoreTemplate", "Dump Restore Default", 1);

        // Generate GM3200SoftwareDownloadFtp
        adapter = DSMetaOper.getAdapter("GM3200SoftwareDownloadFtpAdapter");
        adapter.autoGenerate(conn, data, transId, "GM3200SoftwareDownloadTemplate",
                "GM3200 Software Download Default", 1);

        // Generate GM3200SoftwareDownload
        adapter = DSMetaOper.getAdapter("GM3200SoftwareDownloadAdapter");
        adapter.autoGenerate(conn, data, transId, "GM3200SoftwareDownloadTemplate",
                "GM3200 Software Download Default", 1);

    }

    protected void postDelete(Connection conn, BaseData data, long transId) throws Exception {
        // The superclass cleanup runs first, before the lock check and the cross-connection delete
        // below.
        super.postDelete(conn, data, transId);

        EntityHandle cardH = (EntityHandle) data.getHandle();
        Statement sqlStmt = null;
        String sqlString = null;

        try {

            checkDeviceLock(conn, data.getHandle(), transId);

            // Region and device ids come from the handle's Region and Device sub-handles and go
            // into the SQL as integers.
            int region_id = cardH.getHandle("Region").getHandleId();
            int device_id = cardH.getHandle("Device").getHandleId();

            // delete the GigaMux cross connections

            sqlString = new StringBuffer().append("delete from gigamux_cross_conn ").append("where region_id=").append(
                    region_id).append(" and device_id_b=").append(device_id).toString();

            sqlStmt = conn.createStatement();

            // Only rows where this device is the B end are removed; the returned row count is
            // logged only when logSqlStmt allows it.
            int crossConns_b = sqlStmt.executeUpdate(sqlString);

            if (logSqlStmt(92)) {
                Debug.trace("DataService", 2,
                        "Device.postDelete - Successfully deleted " + crossConns_b + " cross connections ");
            }

        } catch (SQLException e) {
            // The failing SQL text is logged before the exception is recorded and rethrown
            // unchanged to the caller.
            Debug.trace("DataService", 1,
                    "Failed to execute SQL statement:\n" + sqlString);
            Debug.katch("DataService", e);
            // Failures are logged and passed on to the caller.
            throw e;
        } catch (Exception e) {
            Debug.katch("DataService", e);
            throw e;
        } finally {
            if (sqlStmt != null) {
                // Closing in finally releases the statement on every path, including the exception
                // paths.
                sqlStmt.close();
                sqlStmt = null;
            }
        }

    }

}
