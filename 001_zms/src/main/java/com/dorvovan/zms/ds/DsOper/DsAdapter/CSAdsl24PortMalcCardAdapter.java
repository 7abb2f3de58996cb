package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * Service adapter for supporting Adsl24PortMalc_Card objects in the CS.
 */
public class CSAdsl24PortMalcCardAdapter extends CSCardAdapter {

    /**
     * Create a CSAdsl24PortMalcCardAdapter.
     *
     * @throws Exception If resources cannot be acquired to instantiate the
     *                   CSAdsl24PortMalcCardAdapter service adapter object, or if the objectName
     *                   is bad.
     * @see BaseServiceAdapter
     */
    public CSAdsl24PortMalcCardAdapter() throws Exception {
        this (ZMSObjectTypes.convertTypeToName("Adsl24PortMalc_Card"));
    }

    /**
     * Create a CSAdsl24PortMalcCardAdapter.  Make
     * sure to set the objectName to be the same as used in the
     * configuration file.
     *
     * @param objectName Platform name of the object
     * @throws Exception If resources cannot be acquired to instantiate the
     *                   service adapter object, or if the objectName is bad.
     * @see BaseServiceAdapter
     */
    public CSAdsl24PortMalcCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Add instance-specific info to the data object before it is
     * prepared for insertion into the database. This card takes two slots.
     *
     * @param data BaseData object containing the entity data.
     * @param opKey Primary key assigned to the object for this operation.
     */
    protected void setDataAttrs(BaseData data, long opKey) {
        // The parent attributes are set first, then the slot count is overridden to 2, because
        // this card spans two slots.
        super.setDataAttrs(data, opKey);
        ((CSCardData)data).setSlotsRequired(2);
    }

    /**
     * Performs card specific postprocessing after the object has been
     * inserted into the database. For this adsl card, 24 ports need to be
     * auto populated, and a place holder card is inserted for the
     * second slot.
     *
     * @param conn Database connection
     * @param data CSCardData object containing the card data.
     * @param transId Current transaction's transId
     * @throws Exception
     */
    public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
        // Twenty-four ADSL physical ports are made from the default template, one per port on the
        // card.
        CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("AdslPhysicalAdapter");
        adapter.autoGenerate(conn, data, transId, "Adsl_PhysicalTemplate", "Adsl Physical Default", 24);

        // insert the second slot place holder card for the main card
        BaseAdapter baseAdapter = DSMetaOper.getAdapter("PlaceHolderCardAdapter");
        baseAdapter.autoGenerate(conn, data, transId, "PlaceHolder_CardTemplate", "Place Holder Card Default", 1);
    }

    /**
     * Performs entity specific postprocessing after a delete operation.
     * Besides the parent processing, the place holder card in the second
     * slot is removed.
     *
     * @param conn Database connection
     * @param data BaseData object containing the entity data.
     * @param transId Current transaction's transId
     * @throws Exception
     */
    protected void postDelete(Connection conn, BaseData data, long transId) throws Exception {
        // The parent delete runs first, then the place holder in the second slot is removed, so
        // the slot is not left held.
        super.postDelete(conn, data, transId);

        // We also must remove the place holder card
        CSPlaceHolderCardAdapter adapter = (CSPlaceHolderCardAdapter) DSMetaOper.getAdapter("PlaceHolderCardAdapter");
        adapter.deleteFromPrimaryCard(conn, data, transId);
    }
}
