/*
 * Handles card records of one kind. Its delete, table and view names all come from one fixed type
 * name. After the parent card adapter sets the shared attributes, it marks each card as needing
 * exactly one slot.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmmd100CardData;

public class CSGM6400Gmmd100CardAdapter extends CSGM6400CardAdapter {

    public CSGM6400Gmmd100CardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GM6400Gmmd100_Card") );
    } // CSGM6400Gmmd100CardAdapter

    public CSGM6400Gmmd100CardAdapter( String objectName ) throws Exception {
        super( objectName );
        // These assignments run after super, so they replace any names the parent constructor set,
        // and they ignore objectName.
        deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmmd100_Card");
        tableName = ZMSObjectTypes.convertTypeToName("GM6400Gmmd100_Card");
        viewName = ZMSObjectTypes.convertTypeToName("GM6400Gmmd100_Card");
    }

    /**
     * This method sets the appropriate attributes for this data.
     */
    protected void setDataAttrs( BaseData data, long transactionId ) {
        super.setDataAttrs( data, transactionId );
        CSGM6400Gmmd100CardData cardData = (CSGM6400Gmmd100CardData)data;
        // Setting this after the parent step means 1 is the value left on the data. Data of
        // another class fails the cast above with a ClassCastException.
        cardData.setSlotsRequired(1);
    } //  setDataAttrs
} // class CSGM6400Gmmd100CardAdapter
