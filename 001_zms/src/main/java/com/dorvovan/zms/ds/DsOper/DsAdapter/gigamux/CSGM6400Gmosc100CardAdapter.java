/*
 * Handles card records of one kind. It fixes the delete, table and view names to one converted
 * type name. After the parent card adapter sets the shared attributes, it marks each card as
 * filling a single slot.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmosc100CardData;

public class CSGM6400Gmosc100CardAdapter extends CSGM6400CardAdapter {

    public CSGM6400Gmosc100CardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GM6400Gmosc100_Card") );
    } // CSGM6400Gmosc100CardAdapter

    public CSGM6400Gmosc100CardAdapter( String objectName ) throws Exception {
        super( objectName );
        // These run after super, so they replace any names the parent constructor set, and they do
        // not depend on objectName.
        deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmosc100_Card");
        tableName = ZMSObjectTypes.convertTypeToName("GM6400Gmosc100_Card");
        viewName = ZMSObjectTypes.convertTypeToName("GM6400Gmosc100_Card");
    }

    /** 
     * This method sets the appropriate attributes for this data.
     */
    protected void setDataAttrs( BaseData data, long transactionId ) {
        super.setDataAttrs( data, transactionId );
        CSGM6400Gmosc100CardData cardData = (CSGM6400Gmosc100CardData)data;
        // Set after the parent step so 1 is the slot count that remains. Data of another class
        // fails the cast above with a ClassCastException.
        cardData.setSlotsRequired(1);
    } //  setDataAttrs 
} // class CSGM6400Gmosc100CardAdapter
