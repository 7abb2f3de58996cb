/*
 * Handles the LinkAgg_Physical object type, with all behavior inherited unchanged from the bond
 * group physical adapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSLinkAggPhysicalAdapter extends CSBondGroupPhysicalAdapter {

    public CSLinkAggPhysicalAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("LinkAgg_Physical"));
    }

    public CSLinkAggPhysicalAdapter(String objectName) throws Exception {
        super(objectName);
    }
}
