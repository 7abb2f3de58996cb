package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSImaCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * The T1Gr303Ima16Port Card Adapter
 */
public class CST1Gr303Ima16PortCardAdapter extends CST1Ima8PortCardAdapter
{

    /**
     * Constructor
     */
    public CST1Gr303Ima16PortCardAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("T1Gr303Ima16Port_Card"));
    }

    /**
     * Constructor
     */
    public CST1Gr303Ima16PortCardAdapter(String objectName)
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
        // The id runs on across every object created below, so each block starts where the last
        // ended: Ether 0, T1ATM 1 to 8, RS232 9, then the IMA groups, then T1 physicals.
        int id = 0;
        int num = 1;

        // Create the Ether Physical
        CSPhysicalAdapter phyAdapter = (CSPhysicalAdapter)
                                       DSMetaOper.getAdapter("EtherPhysicalAdapter");
        phyAdapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate",
                                "Ether Physical Default", id, num);
        id += num;

        // Create the T1ATM Physicals
        num = 8;
        phyAdapter = (CSPhysicalAdapter)
                     DSMetaOper.getAdapter("T1ATMPhysicalAdapter");
        phyAdapter.autoGenerate(conn, data, transId, "T1ATM_PhysicalTemplate",
                                "T1 ATM Physical Default", id, num);
        id += num;

        // Create the RS232 Physical
        num = 1;
        phyAdapter = (CSPhysicalAdapter)
                     DSMetaOper.getAdapter("RS232PhysicalAdapter");
        phyAdapter.autoGenerate(conn, data, transId, "RS232_PhysicalTemplate",
                                "RS232 Physical Default", id, num);
        id += num;

        // Create the IMA Groups
        num = ((CSImaCardData)data).getNumImaGroups();
        // The IMA group count comes from the card data, so the starting ID of the T1 physicals
        // depends on it.
        ImaCreator.create(conn, data, transId, id, num);
        id += num;

        // Create the T1 Physicals
        int portId = 8; // Port offset for the T1 physicals
        num = 8;
        phyAdapter = (CSPhysicalAdapter)
                     DSMetaOper.getAdapter("T1PhysicalAdapter");
        phyAdapter.autoGenerate(conn, data, transId, "T1_PhysicalTemplate",
                                "T1 Physical Default", id, num, portId);
    }

} // End class CS T1Gr303Ima16Port Card Adapter
