/*
 * Adapter for the PhysicalPortDescription type; both constructors set deleteTableName to
 * physical_port_description, so deletes use that table.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSPhysicalPortDescriptionAdapter extends CSEntityAdapter {

    public CSPhysicalPortDescriptionAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("PhysicalPortDescription"));

        deleteTableName = "physical_port_description";
    }

    public CSPhysicalPortDescriptionAdapter(String objectName)
            throws Exception {
        super(objectName);
        deleteTableName = "physical_port_description";
    }
}
