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

/**
 * The T1ATM Physical Adapter
 */
public class CST1ATMPhysicalAdapter extends CSPhysicalAdapter
{

    /**
     * Constructor
     */
    public CST1ATMPhysicalAdapter
    ()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("T1ATM_Physical"));
    }

    /**
     * Constructor
     */
    public CST1ATMPhysicalAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

    /**
     * Perform any operations needed after inserting the object
     * to the MIB database and to the DS database.
     *
     * @param conn          The database connection
     * @param data          The object data
     * @param transId       The transid
     */
    protected void postInsert(Connection conn, BaseData data, long transId)
        throws Exception
    {
        BaseAdapter adapter = DSMetaOper.getAdapter("SystemClockAdapter");
        // Each new T1ATM physical gets exactly one system clock generated under it.
        adapter.autoGenerate(conn, data, transId, "SystemClockTemplate",
                             "System Clock Default", 1);
    }


    /**
     * Perform any operations needed to the triggers before inserting
     * the object.
     *
     * @param conn          The database connection
     * @param data          The object data
     * @param transId       The transaction id
     */
    protected void preInsertTrigger(Connection conn, BaseData data, long transId)
        throws Exception
    {
        BaseAdapter adapter =  DSMetaOper.getAdapter("DS1ATMPhysicalAdapter");
        // The DS1 ATM physical row is inserted first; any status other than 1 aborts this insert
        // by throwing.
        CommonResponseElement rspElem = adapter.insert(conn, data, transId, true);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
            throw new ZMSException(rspElem.getStatus());
        }
    }

    /**
     * Perform any operations needed to the triggers before updating
     * the object.
     *
     * @param conn          The database connection
     * @param data          The object data
     * @param transId       The transaction id
     * @param overwrite     The overwrite flag
     */
    protected void preUpdateTrigger(Connection conn, BaseData data,
                                    long transId, short overwrite)
        throws Exception
    {
        BaseAdapter adapter = DSMetaOper.getAdapter("DS1ATMPhysicalAdapter");
        // The DS1 ATM physical row is updated before anything else; any status other than 1 aborts
        // the update.
        CommonResponseElement rspElem = adapter.update(conn, data, transId, overwrite, true);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
            throw new ZMSException(rspElem.getStatus());
        }

        // update system clock info
        CSPhysicalData phyData = (CSPhysicalData)data;
        ZInteger ifIndex = phyData.getIfIndex();
        // The system clock is updated only when the interface index was set and changed in this
        // update.
        if ((ifIndex != null) && ifIndex.hasChanged()) {
        	updateSystemClock(conn, ifIndex.getCurrentValue(), phyData.getInstanceKey().getCurrentValue());
        }

    }

} // End class CS T1ATM Physical Adapter
