/*
 * Stores ISDN BRI physical interfaces by layering extra steps over the generic physical adapter.
 * Before an insert or update, the same data is first written through the adapter registered as
 * IsdnPhysicalAdapter, and any non-success status aborts the operation by throwing a ZMSException.
 * After a successful insert, one alarm profile is generated from its default template, and updates
 * that carry an ifIndex also refresh the alarm profile.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSIsdnBriPhysicalAdapter extends CSPhysicalAdapter {

    public CSIsdnBriPhysicalAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("IsdnBri_Physical"));
    }

    public CSIsdnBriPhysicalAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Runs after the row is stored and asks the alarm profile adapter to auto-generate from the
     * named default template, with this interface's data as the parent.
     */
    protected void postInsert(Connection conn, BaseData data, long rollBackId) throws Exception {

        BaseAdapter adapter = DSMetaOper.getAdapter("IsdnAlarmProfileAdapter");

        adapter.autoGenerate(conn, data, rollBackId, "IsdnAlarmProfileTemplate", "Isdn Alarm Profile Default", 1);
    }


    protected void preInsertTrigger(Connection conn, BaseData data, long rollBackId) throws Exception {

        BaseAdapter adapter = DSMetaOper.getAdapter("IsdnPhysicalAdapter");

        CommonResponseElement resp = adapter.insert(conn, data, rollBackId, true);
        // A failed status is turned into an exception so the BRI-specific insert never goes ahead
        // after the shared physical record failed.
        if (resp.getStatus().getStatus() != OperationStatus.SUCCESS) {
            throw new ZMSException(resp.getStatus());
        }
    }

    protected void preUpdateTrigger(Connection conn, BaseData data, long rollBackId, short cascadeOp) throws Exception {

        BaseAdapter adapter = DSMetaOper.getAdapter("IsdnPhysicalAdapter");

        CommonResponseElement resp = adapter.update(conn, data, rollBackId, cascadeOp, true);
        if (resp.getStatus().getStatus() != OperationStatus.SUCCESS) {
            throw new ZMSException(resp.getStatus());
        }

        CSPhysicalData phyData = (CSPhysicalData)data;
        
        ZInteger ifIndex = phyData.getIfIndex();
            
        // The alarm profile is refreshed only when the update carries an ifIndex; a null value
        // skips that step.
        if (ifIndex != null) {
            updateIsdnAlarmProfile(conn, ifIndex.getCurrentValue(), phyData.getEntityHandle());
        }
    }
}
