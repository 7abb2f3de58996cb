package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * This class represents an adapter used to manage the interactions between the 
 * CS and the DB for activeEth10Card. The activeEth10Card has 10 ports;
 * auto populate the physical objects for the card.
 */

public class CSActiveEth10CardAdapter extends CSCardAdapter {

    /**
     * Create a CSActiveEth10CardAdapter. 
     * 
     * @throws Exception If resources cannot be acquired to instantiate the 
     * CSActiveEth10CardAdapter service adapter object, or if the objectName 
     * is bad. 
     */
    public CSActiveEth10CardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("ActiveEth10_Card"));
    }

    /**
     * Create a CSActiveEth10CardAdapter.  Make
     * sure to set the objectName to be the same as used in the
     * configuration file.
     *
     * @param objectName Platform name of the object
     * @throws Exception If resources cannot be acquired to instantiate the
     *                   service adapter object, or if the objectName is bad.
     * @see BaseServiceAdapter
     */
    public CSActiveEth10CardAdapter(String objectName)
            throws Exception {
        super(objectName);
    }

    /**
     * Performs Eth card specific postprocessing after the object has been
     * inserted into the database. For activeEth10Card, 10 ports need to be
     * auto populated.
     *
     * @param conn Database connection
     * @param data CSCardData object containing the card data.
     * @param transId Current transaction's transId
     * @throws Exception
     */
    public void postInsert(Connection conn, BaseData data, long transId)
            throws Exception {
        // The physical adapter is looked up by its configured name; the cast fails if that name
        // maps to another adapter type.
        CSPhysicalAdapter adapter = (CSPhysicalAdapter) 
                DSMetaOper.getAdapter("EtherPhysicalAdapter");
        // Ten ethernet physical ports are made from the named template; the count must match the
        // card's port count.
        adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate", "Ether Physical Default", 10);
    }
}
