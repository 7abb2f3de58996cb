/*
 * Maps GigaMux fan records to the GIGAMUX_FAN table, view and sequence, and makes every listed fan
 * a child of the handle that was queried.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;

public class CSGigaMuxFanAdapter extends CSEntityAdapter {

    public CSGigaMuxFanAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GigaMuxFan"));
    }

    public CSGigaMuxFanAdapter(String objectName) throws Exception {
        super(objectName);
        deleteTableName = "GIGAMUX_FAN";
        tableName = "GIGAMUX_FAN";
        viewName = "GIGAMUX_FAN";
        sequenceName = "GIGAMUX_FAN_SEQ";
    }

    public CommonResponse list(Connection conn, BaseFilter filter, BaseHandle queryHandle) throws SQLException {
        // The query itself is the superclass's; afterwards each returned element's handle gets
        // queryHandle as parent and its group id, changed in place in the same response object. A
        // queryHandle that is not an EntityHandle, or a key that is not an Integer, fails the cast
        // with ClassCastException.
        CommonResponse rsp = super.list(conn, filter, queryHandle);

        Iterator iter = rsp.getKeys();
        Integer key = null;

        CommonResponseElement rspElement = null;

        // set the parent handle of each element to the query handle
        EntityHandle handle;
        while (iter.hasNext()) {
            key = (Integer) iter.next();
            rspElement = (CommonResponseElement) rsp.getResponseElement(key);
            handle = (EntityHandle) rspElement.getData().getHandle();
            handle.setParentHandle((EntityHandle) queryHandle);
            handle.setGroupId(queryHandle.getGroup());

        }

        return rsp;
    }

}
