/*
 * Carries out DsCommand by handing each call to a BaseAdapter found by object name. Calls run on
 * the JDBC connection cached under the owning DsConnection's transaction id. Writes go through
 * execute, which picks the adapter method from a request code, while reads call the adapter
 * directly. Each result comes back as a CommonResponseElement or CommonResponse whose status is
 * checked, and an unsuccessful status or a SQLException is rethrown as a CommandException.
 */
package com.dorvovan.zms.common.connections;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.ds.DsOper.ConnectionCache;
import com.dorvovan.zms.ds.DsOper.DsAdapter.AdapterCache;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CustomQueryAdapter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class DsCommandImpl implements DsCommand {

    /**
     * Passed as the last argument of adapter.update when a modify runs.
     */
    private static final short OVER_WRITE = 1;
    private static final short INSERT = 1;
    /**
     * Routes execute to adapter.insertSelf, which returns the data itself instead of a response
     * element.
     */
    private static final short INSERT_SELF = 2;
    private static final short UPDATE = 3;
    private static final short DELETE = 4;
    private static final short GET = 4;

    /**
     * The adapter name is derived from dsObjName, and a RuntimeException is thrown when
     * AdapterCache has no entry for it, so a constructed command always holds a non-null adapter.
     */
    public DsCommandImpl(String dsObjName, DsConnection dsConn) {
        adapter = (BaseAdapter) AdapterCache.get(getAdapterName(dsObjName));
        this.dsConn = dsConn;
        if (adapter == null) {
            throw new RuntimeException("Could not find adapter for: " + dsObjName);
        }
    }

    public BaseData add(BaseData data) throws CommandException {
        return execute(data, INSERT);
    }

    public BaseData modify(BaseData data) throws CommandException {
        return execute(data, UPDATE);
    }

    public BaseData delete(BaseData data) throws CommandException {
        return execute(data, DELETE);
    }

    public BaseData get(BaseHandle handle) throws CommandException {
        CommonResponseElement elem = null;
        try {
            // The filter is built from the handle's object name alone, and the single element
            // returned is status-checked before its data is handed back.
            elem = adapter.get(getJdbcConnection(), new BaseFilter(handle.getObjectName()), handle);
        } catch (SQLException sqlExp) {
            throw new CommandException("SQL exception", sqlExp);
        }
        if (!elem.getStatus().isSuccess()) {
            throw new CommandException(elem.getStatus(), elem.getData());
        }
        return elem.getData();
    }

    public BaseData[] getAll(BaseHandle handle) throws CommandException {
        CommonResponseElement elem = null;
        try {
            elem = adapter.get(getJdbcConnection(), new BaseFilter(handle.getObjectName()), handle);
        } catch (SQLException sqlExp) {
            throw new CommandException("SQL exception", sqlExp);
        }
        if (!elem.getStatus().isSuccess()) {
            throw new CommandException(elem.getStatus(), elem.getData());
        }
        // The result keeps the element's own data at index 0 followed by its children in order;
        // for example, two children give a three-entry array.
        Vector children = elem.getChildList();
        BaseData[] entities = new BaseData[children.size() + 1];
        entities[0] = elem.getData();
        for (int i = 0; i < children.size(); i++) {
            entities[i + 1] = (BaseData) children.get(i);
        }
        return entities;
    }

    public int getCount(BaseHandle handle, BaseFilter filter) throws CommandException {
        CommonResponse rsp = null;
        int retValue = 0;
        try {
            // A SQLException is not rethrown here; retValue then keeps its initial 0, which is
            // returned.
            retValue = adapter.getCount(getJdbcConnection(), filter, handle);
        } catch (SQLException sqlExp) {
            // do nothing
        }
        return retValue;
    }

    public BaseData[] list(BaseHandle handle, BaseFilter filter) throws CommandException {
        CommonResponse rsp = null;
        BaseData[] retValue = null;        
        try {
        	
            rsp = adapter.list(getJdbcConnection(), filter, handle);
        } catch (SQLException sqlExp) {
            throw new CommandException("SQL exception", sqlExp);
        }
        if (rsp.getOverallStatus().isSuccess()) {
            // When the adapter succeeds with zero elements the array is never allocated, so null
            // is returned rather than an empty array.
            if (rsp.size() > 0) {
                retValue = new BaseData[rsp.size()];
            }
            for (int i = 0; i < rsp.size(); i++) {
            
                retValue[i] = rsp.getCommonResponseElement(i).getData();
            }
            return retValue;
        } else {
            throw new CommandException(rsp.getOverallStatus(), null);
        }
    }

    public BaseData[] list(BaseHandle handle, CustomQueryFilter filter) throws CommandException {
        CommonResponse rsp = null;
        BaseData[] retValue = null;
        try {
        	// Custom queries bypass the cached adapter and use a new CustomQueryAdapter on each
        	// call, and any Exception, not just SQLException, is wrapped.
        	CustomQueryAdapter custAdapter = new CustomQueryAdapter();
            rsp = custAdapter.list(getJdbcConnection(), filter, handle);
        } catch (Exception sqlExp) {
            throw new CommandException("SQL exception", sqlExp);
        }
        if (rsp.getOverallStatus().isSuccess()) {
            if (rsp.size() > 0) {
                retValue = new BaseData[rsp.size()];
            }
            for (int i = 0; i < rsp.size(); i++) {
                retValue[i] = rsp.getCommonResponseElement(i).getData();
            }
            return retValue;
        } else {
            throw new CommandException(rsp.getOverallStatus(), null);
        }
    }
    
    public BaseData getTemplate(BaseFilter filter) throws CommandException {
        CommonResponseElement elem = null;
        try {
            // Uses the caller's filter and a null handle, unlike get, which builds its filter from
            // a handle.
            elem = adapter.get(getJdbcConnection(), filter, null);
        } catch (SQLException sqlExp) {
            throw new CommandException("SQL exception", sqlExp);
        }
        if (!elem.getStatus().isSuccess()) {
            throw new CommandException(elem.getStatus(), elem.getData());
        }
        return elem.getData();
    }

    public DsConnection getCurConnection() {
        return dsConn;
    }

    /**
     * Each call boxes the connection's current transId and looks it up in ConnectionCache, so the
     * command follows whatever transaction the DsConnection holds now rather than one captured at
     * construction.
     */
    private Connection getJdbcConnection() {
        Long id = new Long(dsConn.getTransId());
        return (Connection) ConnectionCache.get(id);
    }

    /**
     * Drops only the first underscore and appends Adapter: "Device" gives "DeviceAdapter",
     * "Ip_Addr" gives "IpAddrAdapter" and "A_B_C" gives "AB_CAdapter".
     */
    private static String getAdapterName(String objName) {
        String adapterName = null;
        int i = objName.indexOf("_");

        if (i < 0) {
            adapterName = objName + "Adapter";
        } else {
            adapterName = objName.substring(0, i) + objName.substring(i+1) + "Adapter";
        }
        return adapterName;
    }
    
    /**
     * INSERT, UPDATE and DELETE produce a response element whose status is checked after the
     * switch. INSERT_SELF sets retData directly, which skips that check.
     */
    private BaseData execute(BaseData data, short reqType) throws CommandException {
        CommonResponseElement elem = null;
        BaseData retData = null;
        
        try {
            // perform the DB operation
            switch(reqType) {
            case INSERT:
                elem = adapter.insert(getJdbcConnection(), data, dsConn.getTransId());
                break;
            case INSERT_SELF:
                retData = adapter.insertSelf(getJdbcConnection(), data, dsConn.getTransId());
                break;
            case UPDATE:
                elem = adapter.update(getJdbcConnection(), data, dsConn.getTransId(), OVER_WRITE);
                break;
            case DELETE:
                elem = adapter.delete(getJdbcConnection(), data.getHandle(), dsConn.getTransId());
                break;
            }
        } catch (ZMSException zmsExp) {
            // The ZMSException is logged and rethrown carrying its status and the data the caller
            // tried to write.
            Debug.katch("ConfigService", zmsExp);
            throw new CommandException(zmsExp.getStatus(), data);
        } catch (java.sql.SQLException sqlExp) {
            throw new CommandException("SQL exception", sqlExp);
        }
        if (retData == null) {
            if (!elem.getStatus().isSuccess()) {
                throw new CommandException(elem.getStatus(), elem.getData());
            }
            retData = elem.getData();
        }
        return retData;
    }

    /**
     * Both fields are set once in the constructor and shared by every call on this command.
     */
    private BaseAdapter adapter;
    private DsConnection dsConn;
}
