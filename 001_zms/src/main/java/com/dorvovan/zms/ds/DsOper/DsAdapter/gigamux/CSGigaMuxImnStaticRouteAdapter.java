/*
 * Binds the GigaMux IMN static route object to its table, view and sequence, all named
 * GIGAMUX_IMN_STATIC_ROUTE, and inherits every operation from CSEntityAdapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

public class CSGigaMuxImnStaticRouteAdapter extends CSEntityAdapter {

    public CSGigaMuxImnStaticRouteAdapter() throws Exception {
        // The no-argument form looks up the object name for the "GigaMuxImnStaticRoute" type.
        this(ZMSObjectTypes.convertTypeToName("GigaMuxImnStaticRoute"));

    }

    public CSGigaMuxImnStaticRouteAdapter(String objectName) throws Exception {
        super(objectName);

        deleteTableName = "GIGAMUX_IMN_STATIC_ROUTE";
        tableName = "GIGAMUX_IMN_STATIC_ROUTE";
        viewName = "GIGAMUX_IMN_STATIC_ROUTE";
        sequenceName = "GIGAMUX_IMN_STATIC_ROUTE_SEQ";

    }

}
