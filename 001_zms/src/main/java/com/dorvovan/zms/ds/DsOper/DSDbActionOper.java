/*
 * Routes data-service requests (add, modify, delete, get, list, count, restore, backup, move and
 * their bulk forms) to per-type adapter objects over one JDBC connection held by the instance. The
 * usual order of calls is an init overload to open the connection, then one or more perform calls,
 * then commit or rollback, then cleanup to close it. Each perform call works out an object name,
 * looks up the adapter registered as that name plus "Adapter" through DSMetaOper, and passes it
 * the shared connection and, for writes, the transaction id. With no connection it returns a
 * failure status named DS_CONNECTION_NOT_AVAILABLE without touching any adapter; an exception from
 * the adapter is logged and the result stays null, or -1 for the count.
 */
package com.dorvovan.zms.ds.DsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;

import java.sql.Connection;
import java.sql.SQLException;

/*
 * This class represents the operations performed by
 *
 * the Data Service
 *
 */
public class DSDbActionOper {

    /**
     * Defaults to transaction id 0, user "User", overwrite 1 and online 1; no connection exists
     * until one of the init methods succeeds.
     */
    public DSDbActionOper(){
        transactionId = 0;
        userName = "User";
        overwrite = 1;
        online=1;
    }

    /*
     *   Constructor for DSDbActionOper, it takes parameters and assign to
     *   class attributes transactionId, userName, overwrite and online
     */
    public DSDbActionOper(long transId, String userName, short write, short on) {

        // Values are stored as given with no checks; transId becomes the id handed to every
        // adapter write made through this instance.
        transactionId = transId;
        this.userName = userName;
        overwrite = write;
        online=on;
    } // End DSDbActionOper


    /*
     *   set method transactionId value
     */
    public final void setTransactionId(long transactionId) {
        // Every later write call (insert, update, bulkUpdate, delete, bulkDelete, restore, backup,
        // move) receives this id, while get, list and getCount do not take it.
        this.transactionId = transactionId;
    }
    //End setTransactionId

    /*
     *   set method for userName value
     */
    public final void setUserName(String userName) {
        this.userName = userName;
    }
    //End setUserName

    /*
     *   set method for overwrite value
     */
    public final void setOverwrite(short overwrite) {
        // Only performModify reads this value, passing it as the last argument of the adapter's
        // update call.
        this.overwrite = overwrite;
    }
    //End setOverwrite

    /*
     *   set method for online value
     */
    public final void setOnline(short online) {
        this.online = online;
    }
    //End setOnline

    /*
     *   get method for transactionId value
     */
    public final long getTransactionId() {
        return transactionId;
    }
    //End getTransactionId

    /*
     *   get method for userName value
     */
    public final String getUserName() {
        return userName;
    }
    //End getUserName

    /*
     *   get method for overwrite value
     */
    public final short getOverwrite() {
        return overwrite;
    }

    /*
     *   get method for online value
     */
    public final short getOnline() {
        return online;
    }
    //End getOnline


    // Finds the object name of data's handle and invokes the insert
    // method of its adapter class.
    //
    public final BaseResponseElement performAdd(String serviceName, BaseData data) {
        // Stays null when the adapter call throws, so callers must allow for a null element as
        // well as a failure status.
        BaseResponseElement response = null;

        if (conn != null) {

            BaseHandle hndl = data.getHandle();
            // The name is kept in the shared objectName field and is also the lookup key; an
            // object name X selects the adapter registered as "XAdapter".
            objectName = hndl.getObjectName();
            // The level test comes first so the trace string is only built when DataService
            // tracing is at level 3 or above.
            if (Debug.getLevel("DataService") >= 3) {
                Debug.trace("DataService", 3, "objectName = " + objectName);
            }

            BaseAdapter myAdapter = DSMetaOper.getAdapter(objectName + "Adapter");

            try {
                // The insert is sent on the shared connection; committing it is left to a later
                // commit or rollback call on this instance.
                response = myAdapter.insert(conn, data, transactionId);
            } catch (Exception e) {
                Debug.katch("DataService", e);
            }

        } else {
            // A fresh CommonResponseElement carries the failure, so a missing connection is
            // reported as a status rather than as null.
            response = new CommonResponseElement();
            OperationStatus myStatus = response.getStatus();
            myStatus.setStatus(OperationStatus.FAILURE);
            myStatus.setErrorName("DS_CONNECTION_NOT_AVAILABLE");
        }

        return response;
    }

    // Finds the object name of data's handle and invokes the update
    // method of its adapter class.
    //
    public final BaseResponseElement performModify(String serviceName, BaseData data) {

        BaseResponseElement response = null;
        if (conn != null) {
            BaseHandle hndl = data.getHandle();
            objectName = hndl.getObjectName();

            if (Debug.getLevel("DataService") >= 3) {
                Debug.trace("DataService", 3, "objectName = " + objectName);
            }

            BaseAdapter myAdapter = DSMetaOper.getAdapter(objectName + "Adapter");

            try {
                // Unlike insert, update also receives the overwrite setting held by this instance.
                response = myAdapter.update(conn, data, transactionId, overwrite);
            } catch (Exception e) {
                Debug.katch("DataService", e);
            }
        } else {
            response = new CommonResponseElement();
            OperationStatus myStatus = response.getStatus();
            myStatus.setStatus(OperationStatus.FAILURE);
            myStatus.setErrorName("DS_CONNECTION_NOT_AVAILABLE");

        }

        return response;
    }

    public final BaseResponse performBulkModify(BaseRequest iceRequest) {


        // The cast and the read of element 0 happen before the connection check and outside the
        // try, so a request that is not a CommonRequest throws ClassCastException to the caller.
        CommonRequestElement commonElem = ((CommonRequest) iceRequest).getCommonRequestElement(0);
        BaseResponse response = null;
        if (conn != null) {
            BaseHandle hndl = commonElem.getHandle();

            // The adapter is chosen from the super type of the first element's handle rather than
            // its object name, so one adapter receives the whole batch.
            objectName = hndl.getSuperType();

            if (Debug.getLevel("DataService") >= 3) {
                Debug.trace("DataService", 3, "objectName = " + objectName);
            }

            BaseAdapter myAdapter = DSMetaOper.getAdapter(objectName + "Adapter");

            try {
                // The whole request goes to the adapter, which builds the per-element results
                // itself.
                response = myAdapter.bulkUpdate(conn, (CommonRequest) iceRequest, transactionId);
            } catch (Exception e) {
                Debug.katch("DataService", e);
            }

        } else {
            // Bulk calls report the missing connection through the overall status of a
            // CommonResponse instead of a single element's status.
            response = new CommonResponse();
            OperationStatus overallStatus = response.getOverallStatus();
            overallStatus.setStatus(OperationStatus.FAILURE);
            overallStatus.setErrorName("DS_CONNECTION_NOT_AVAILABLE");
        }

        return response;
    }

    // Finds the object name of the handle and invokes the delete
    // method of its adapter class.
    //
    public final BaseResponseElement performDelete(String serviceName, BaseHandle hndl) {

        BaseResponseElement response = null;
        if (conn != null) {

            // Delete works from the handle alone; no data object is needed to find the adapter.
            objectName = hndl.getObjectName();

            if (Debug.getLevel("DataService") >= 3) {
                Debug.trace("DataService", 3, "objectName = " + objectName);
            }

            BaseAdapter myAdapter = DSMetaOper.getAdapter(objectName + "Adapter");
            try {
                response = myAdapter.delete(conn, hndl, transactionId);
            } catch (Exception e) {
                Debug.katch("DataService", e);
            }

        } else {
            response = new CommonResponseElement();
            OperationStatus myStatus = response.getStatus();
            myStatus.setStatus(OperationStatus.FAILURE);
            myStatus.setErrorName("DS_CONNECTION_NOT_AVAILABLE");

        }

        return response;
    }

    public final BaseResponse performBulkDelete(BaseRequest iceRequest) {

        CommonRequestElement commonElem = ((CommonRequest) iceRequest).getCommonRequestElement(0);
        BaseResponse response = null;
        if (conn != null) {
            BaseHandle hndl = commonElem.getHandle();
            objectName = hndl.getSuperType();

            if (Debug.getLevel("DataService") >= 3) {
                Debug.trace("DataService", 3, "objectName = " + objectName);
            }

            BaseAdapter myAdapter = DSMetaOper.getAdapter(objectName + "Adapter");

            try {
                response = myAdapter.bulkDelete(conn, (CommonRequest) iceRequest, transactionId);
            } catch (Exception e) {
                Debug.katch("DataService", e);
            }

        } else {
            response = new CommonResponse();
            OperationStatus overallStatus = response.getOverallStatus();
            overallStatus.setStatus(OperationStatus.FAILURE);
            overallStatus.setErrorName("DS_CONNECTION_NOT_AVAILABLE");
        }
        return response;
    }

    public final BaseResponseElement performGet(String serviceName, BaseHandle hndl, BaseFilter filt) {

        BaseResponseElement response = null;
        // The filter is stored before the connection check, so it is kept even when the call fails
        // for lack of a connection.
        this.filter = filt;
        if (conn != null) {

            objectName = hndl.getObjectName();

            if (Debug.getLevel("DataService") >= 3) {
                Debug.trace("DataService", 3, "objectName = " + objectName);
            }

            BaseAdapter myAdapter = DSMetaOper.getAdapter(objectName + "Adapter");
            try {
                response = myAdapter.get(conn, filt, hndl);
            } catch (Exception e) {
                Debug.katch("DataService", e);
            }

        } else {
            response = new CommonResponseElement();
            OperationStatus myStatus = response.getStatus();
            myStatus.setStatus(OperationStatus.FAILURE);
            myStatus.setErrorName("DS_CONNECTION_NOT_AVAILABLE");
        }

        return response;
    }

    public final BaseResponse performList(String serviceName, BaseHandle hndl, BaseFilter filt) {

        this.filter = filt;
        BaseResponse response = null;
        if (conn != null) {

            // The handle's attribute list is built before the adapter runs, on every call that has
            // a connection.
            hndl.makeAttrList();

            // Unlike the single-object calls, the name comes from the filter's type through
            // ZMSObjectTypes, so filt must not be null here.
            objectName = ZMSObjectTypes.convertTypeToName(filter.getType());

            if (Debug.getLevel("DataService") >= 3) {
                Debug.trace("DataService", 3, "objectName = " + objectName);
            }

            BaseAdapter myAdapter = DSMetaOper.getAdapter(objectName + "Adapter");

            // When no adapter is found, only a level-1 trace is written and null is returned, not
            // a failure response.
            if (myAdapter == null) {
                Debug.trace("DataService", 1, "Unable to find adapter - " + objectName + "Adapter");
            } else {
                try {
                    response = myAdapter.list(conn, filt, hndl);
                } catch (Exception e) {
                    Debug.katch("DataService", e);
                }
            }

        } else {
            response = new CommonResponse();
            OperationStatus overallStatus = response.getOverallStatus();
            overallStatus.setStatus(OperationStatus.FAILURE);
            overallStatus.setErrorName("DS_CONNECTION_NOT_AVAILABLE");

        }

        return response;
    }

    public final int performGetCount(String serviceName, BaseHandle hndl, BaseFilter filt) {

        this.filter = filt;
        // -1 is what the caller sees both when there is no connection and when the adapter throws.
        int count = -1;
        if (conn != null) {

            objectName = ZMSObjectTypes.convertTypeToName(filter.getType());

            if (Debug.getLevel("DataService") >= 3) {
                Debug.trace("DataService", 3, "objectName = " + objectName);
            }

            BaseAdapter myAdapter = DSMetaOper.getAdapter(objectName + "Adapter");
            try {
                count = myAdapter.getCount(conn, filt, hndl);
            } catch (Exception e) {
                Debug.katch("DataService", e);
            }

        } else {
            // No status object exists for a count, so the missing connection is only traced and -1
            // is returned.
            Debug.trace("DataService", 1, "DS_CONNECTION_NOT_AVAILABLE");

        }

        return count;
    }

    public final BaseResponseElement performRestore(String serviceName, BaseData data) {

        BaseResponseElement response = null;
        if (conn != null) {

            BaseHandle hndl = data.getHandle();
            objectName = hndl.getObjectName();

            if (Debug.getLevel("DataService") >= 3) {
                Debug.trace("DataService", 3, "objectName = " + objectName);
            }

            BaseAdapter myAdapter = DSMetaOper.getAdapter(objectName + "Adapter");

            try {
                // Restore follows the same lookup as add, keyed on the data's own handle, and
                // passes the transaction id.
                response = myAdapter.restore(conn, data, transactionId);
            } catch (Exception e) {
                Debug.katch("DataService", e);
            }

        } else {
            response = new CommonResponseElement();
            OperationStatus myStatus = response.getStatus();
            myStatus.setStatus(OperationStatus.FAILURE);
            myStatus.setErrorName("DS_CONNECTION_NOT_AVAILABLE");

        }

        return response;
    }

    public final BaseResponseElement performBackup(String serviceName, BaseData data) {

        BaseResponseElement response = null;
        if (conn != null) {

            BaseHandle hndl = data.getHandle();
            objectName = hndl.getObjectName();

            if (Debug.getLevel("DataService") >= 3) {
                Debug.trace("DataService", 3, "objectName = " + objectName);
            }

            BaseAdapter myAdapter = DSMetaOper.getAdapter(objectName + "Adapter");
            try {
                // Backup uses the same handle-based lookup and passes the transaction id with the
                // data.
                response = myAdapter.backup(conn, data, transactionId);
            } catch (Exception e) {
                Debug.katch("DataService", e);
            }

        } else {
            response = new CommonResponseElement();
            OperationStatus myStatus = response.getStatus();
            myStatus.setStatus(OperationStatus.FAILURE);
            myStatus.setErrorName("DS_CONNECTION_NOT_AVAILABLE");

        }

        return response;
    }

    public final BaseResponseElement performMove(String serviceName, BaseData data, BaseData destParentData) {

        BaseResponseElement response = null;
        if (conn != null) {

            BaseHandle hndl = data.getHandle();
            objectName = hndl.getObjectName();

            if (Debug.getLevel("DataService") >= 3) {
                Debug.trace("DataService", 3, "objectName = " + objectName);
            }

            BaseAdapter myAdapter = DSMetaOper.getAdapter(objectName + "Adapter");
            try {
                // Only the moved object's type picks the adapter; the destination parent is passed
                // through unchanged.
                response = myAdapter.move(conn, data, destParentData, transactionId);
            } catch (Exception e) {
                Debug.katch("DataService", e);
            }

        } else {
            response = new CommonResponseElement();
            OperationStatus myStatus = response.getStatus();
            myStatus.setStatus(OperationStatus.FAILURE);
            myStatus.setErrorName("DS_CONNECTION_NOT_AVAILABLE");

        }

        return response;
    }

    public final boolean init() {

        boolean isInitialized = false;
        // Each init overload differs only in which DSDatabaseOper.initDbConnection variant it
        // calls; any connection already held in conn is replaced, not closed.
        conn = DSDatabaseOper.initDbConnection();

        if (conn != null) {
            isInitialized = true;
        }

        return isInitialized;
    }

    public final boolean init(long trid) {

        boolean isInitialized = false;
        // Here the connection is requested for the given transaction id, which is separate from
        // the transactionId field.
        conn = DSDatabaseOper.initDbConnection(trid);

        if (conn != null) {
            isInitialized = true;
        }

        return isInitialized;
    }

    public final boolean init(String poolName) {

        boolean isInitialized = false;
        // Here the connection is taken from the named pool.
        conn = DSDatabaseOper.initDbConnection(poolName);

        if (conn != null) {
            isInitialized = true;
        }

        return isInitialized;
    }

    public final void cleanup() {

        try {
            // The isClosed check stops a second close, but conn keeps its reference afterwards, so
            // perform calls still see a non-null connection.
            if ((conn != null) && (!conn.isClosed())) {
                conn.close();
                Debug.trace("DataService", 3, "DSDabaseOper - Close database connection");
            }
        } catch (SQLException e1) {
            // An SQLException from isClosed or close is logged twice, once as an exception and
            // once as a level-1 trace, and is then swallowed.
            Debug.katch("DataService", e1);
            Debug.trace("DataService", 1, "error closing database connection" + e1.getMessage());
        }


    }

    /**
     * commit and rollback do not check conn, so calling them before a successful init throws
     * NullPointerException. A commit SQL error is logged and rethrown as IllegalStateException;
     * rollback SQL errors are only logged.
     */
    public final void commit() {

        try {
            conn.commit();
        } catch (SQLException e1) {
            Debug.katch("DataService", e1);
            throw new IllegalStateException("commit failed", e1);
        }

    }

    public final void rollback() {

        try {
            conn.rollback();
        } catch (SQLException e1) {
            Debug.katch("DataService", e1);
        }

    }

    public void finalize() {
        // Clearing the fields only drops references; the connection is closed only through
        // cleanup.
        conn = null;
        userName = null;
        objectName = null;
        filter = null;
    }

    /**
     * The field initialisers are always overwritten by one of the two constructors.
     */
    private long transactionId = 0;
    private String userName = null;
    // overwrite value
    private short overwrite = 0;
    // online value
    private short online = 0;
    // database connection
    private Connection conn = null;
    /**
     * Holds the name resolved by the most recent perform call; concurrent calls on one instance
     * would overwrite each other's value.
     */
    private String objectName = null;
    /**
     * Set by performGet, performList and performGetCount; the list and count calls read it back to
     * find the object type.
     */
    private BaseFilter filter = null;
}
