/*
 * Binds the GigaMux IMN dynamic route object to its table, view and sequence, all named
 * GIGAMUX_IMN_DYNAMIC_ROUTE, and inherits every operation from CSEntityAdapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

public class CSGigaMuxImnDynamicRouteAdapter extends CSEntityAdapter {

    public CSGigaMuxImnDynamicRouteAdapter() throws Exception {
        // The no-argument form looks up the object name for the "GigaMuxImnDynamicRoute" type.
        this(ZMSObjectTypes.convertTypeToName("GigaMuxImnDynamicRoute"));

    }

    public CSGigaMuxImnDynamicRouteAdapter(String objectName) throws Exception {
        super(objectName);

        deleteTableName = "GIGAMUX_IMN_DYNAMIC_ROUTE";
        tableName = "GIGAMUX_IMN_DYNAMIC_ROUTE";
        viewName = "GIGAMUX_IMN_DYNAMIC_ROUTE";
        sequenceName = "GIGAMUX_IMN_DYNAMIC_ROUTE_SEQ";

    }

}
