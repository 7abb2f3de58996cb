package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;

public class CSLocationAdapter extends CSEntityAdapter {

    public CSLocationAdapter() throws Exception {
        this("Location");
    }

    public CSLocationAdapter(String objectName) throws Exception {
        super(objectName);

        deleteTableName = "LOCATION";
        tableName = "LOCATION";
        sequenceName = "LOCATION_SEQ";
    }

    /**
     * The row index becomes the handle id; for a GM6400_Device parent the name is "Bay " plus the
     * index, so row 3 gives "Bay 3", while other devices get no name here.
     */
    protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int rowIndex) {

        // Set the handle id
        data.getHandle().setHandleId(rowIndex);

        // If device is a GM6400, default to Bay.
        String deviceType = parentData.getHandle().getTypeAsString();

        if ( deviceType.equals("GM6400_Device")) {
            String locationName = new StringBuffer().append("Bay ").append(rowIndex).toString();
            data.setAttrValue("name", locationName);
        }
    }

}
