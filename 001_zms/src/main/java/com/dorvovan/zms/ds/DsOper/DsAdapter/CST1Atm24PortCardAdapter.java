package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * The T1ATM24Port Card Adapter
 */
public class CST1Atm24PortCardAdapter extends CSCardAdapter
{

    /**
     * Constructor
     */
    public CST1Atm24PortCardAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("T1Atm24Port_Card"));
    }

    /**
     * Constructor
     */
    public CST1Atm24PortCardAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

    /**
     * Perform any operations needed after inserting the
     * object to the MIB database and to the DS database.
     *
     * @param conn          The database connection
     * @param data          The object data
     * @param transId       The transid
     */
    public void postInsert(Connection conn, BaseData data, long transId)
        throws Exception
    {
        CSPhysicalAdapter phyAdapter = (CSPhysicalAdapter)
                                       DSMetaOper.getAdapter("T1ATMPhysicalAdapter");
        // Generates the 24 T1 ATM physical ports the card carries, each of which in turn generates
        // its own system clock.
        phyAdapter.autoGenerate(conn, data, transId, "T1ATM_PhysicalTemplate",
                                "T1 ATM Physical Default",
                                24);
    }


} // End class CS T1ATM24Port Card Adapter
