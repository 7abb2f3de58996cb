/*
 * Handles card records of one kind. All three of its delete, table and view names come from one
 * fixed type name. setDataAttrs fills the shared attributes through the parent card adapter, then
 * sets the slot count to one.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmrbCardData;

public class CSGM6400GmrbCardAdapter extends CSGM6400CardAdapter {

    public CSGM6400GmrbCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GM6400Gmrb_Card") );
    } // CSGM6400GmrbCardAdapter

    public CSGM6400GmrbCardAdapter( String objectName ) throws Exception {
        super( objectName );
        // Assigned after super, so these names override the parent's and ignore objectName.
        deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmrb_Card");
        tableName = ZMSObjectTypes.convertTypeToName("GM6400Gmrb_Card");
        viewName = ZMSObjectTypes.convertTypeToName("GM6400Gmrb_Card");
    }

    /** 
     * This method sets the appropriate attributes for this data.
     */
    protected void setDataAttrs( BaseData data, long transactionId ) {
        super.setDataAttrs( data, transactionId );
        CSGM6400GmrbCardData cardData = (CSGM6400GmrbCardData)data;
        // Runs after the parent call so 1 is the final slot count. A data object of another class
        // raises a ClassCastException at the cast.
        cardData.setSlotsRequired(1);
    } //  setDataAttrs 
} // class CSGM6400GmrbCardAdapter
