/*
 * Maps the power-supply entity onto the GIGAMUX_POWER_SUPPLY table, view and key sequence, and
 * adjusts listed results. The list override runs the inherited query first. It then walks every
 * returned element and rewrites its handle, so each power supply points back to the handle used
 * for the query and carries that handle's group.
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

public class CSGigaMuxPowerSupplyAdapter extends CSEntityAdapter
{
    public CSGigaMuxPowerSupplyAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GigaMuxPowerSupply"));
    }

    public CSGigaMuxPowerSupplyAdapter(String objectName) throws Exception
    {
        super(objectName);
        deleteTableName = "GIGAMUX_POWER_SUPPLY";
        tableName = "GIGAMUX_POWER_SUPPLY";
        viewName = "GIGAMUX_POWER_SUPPLY";
        sequenceName = "GIGAMUX_POWER_SUPPLY_SEQ";
    }

    public CommonResponse list(Connection conn, BaseFilter filter, BaseHandle queryHandle) throws SQLException
    {
        CommonResponse rsp = super.list(conn, filter, queryHandle);

        Iterator iter = rsp.getKeys();
        Integer key = null;
        CommonResponseElement rspElement = null;
        while (iter.hasNext()) 
        {
            key = (Integer) iter.next();
            rspElement = (CommonResponseElement) rsp.getResponseElement(key);
            EntityHandle handle = (EntityHandle) rspElement.getData().getHandle();
            // The query handle is cast to EntityHandle, so callers must pass one; any other
            // BaseHandle subtype throws ClassCastException. An empty response skips the loop and
            // is returned unchanged.
            handle.setParentHandle((EntityHandle)queryHandle);
            handle.setGroupId(queryHandle.getGroup());
        }

        return rsp;
    }
}
