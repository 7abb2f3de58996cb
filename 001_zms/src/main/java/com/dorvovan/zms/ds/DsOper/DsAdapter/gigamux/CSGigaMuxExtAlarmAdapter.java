/*
 * Maps GigaMux external alarm records to the GIGAMUX_EXTALARM table, view and sequence, and after
 * a list re-parents every returned record under the handle used for the query.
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

public class CSGigaMuxExtAlarmAdapter extends CSEntityAdapter {

    public CSGigaMuxExtAlarmAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GigaMuxExtAlarm"));
    }

    public CSGigaMuxExtAlarmAdapter(String objectName) throws Exception {
        super(objectName);
        deleteTableName = "GIGAMUX_EXTALARM";
        tableName = "GIGAMUX_EXTALARM";
        viewName = "GIGAMUX_EXTALARM";
        sequenceName = "GIGAMUX_EXTALARM_SEQ";
    }

    public CommonResponse list(Connection conn, BaseFilter filter, BaseHandle queryHandle) throws SQLException {
        // The superclass runs the query; the loop then rewrites each element's handle in place, so
        // the caller gets the same response with parent and group taken from queryHandle.
        // queryHandle must be an EntityHandle and every key an Integer, or the casts throw
        // ClassCastException. An empty response passes through unchanged.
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
