package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * This class represents an adapter used to manage the interactions between the
 * CS and the DB for AdslAC5BMalc24Port_Card. The card has 24 ports.
 * Auto populate the physical object for the card.
 */

public class CSAdslAC5BMalc24PortCardAdapter extends CSCardAdapter {

    /**
     * Create a CSAdslAC5BMalc24PortCardAdapter.
     *
     * @throws Exception If resources cannot be acquired to instantiate the
     *                   CSAdslAC5BMalc24PortCardAdapter service adapter object, or if the objectName
     *                   is bad.
     * @see BaseServiceAdapter
     */
    public CSAdslAC5BMalc24PortCardAdapter() throws Exception {
        this (ZMSObjectTypes.convertTypeToName("AdslAC5BMalc24Port_Card"));
    }

    /**
     * Create a CSAdslAC5BMalc24PortCardAdapter.  Make
     * sure to set the objectName to be the same as used in the
     * configuration file.
     *
     * @param objectName Platform name of the object
     * @throws Exception If resources cannot be acquired to instantiate the
     *                   service adapter object, or if the objectName is bad.
     * @see BaseServiceAdapter
     */
    public CSAdslAC5BMalc24PortCardAdapter(String objectName)
            throws Exception {
        super(objectName);
    }

    /**
     * Performs card specific postprocessing after the object has been
     * inserted into the database. For adsl, 24 port need to be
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
           DSMetaOper.getAdapter("AdslPhysicalAdapter");
        // Twenty-four ADSL ports use the shared ADSL template but the AC5B default name, which
        // differs from the other 24 port ADSL cards.
        adapter.autoGenerate(conn, data, transId,
                "Adsl_PhysicalTemplate", "Adsl AC5B Physical Default", 24);
    }
}
