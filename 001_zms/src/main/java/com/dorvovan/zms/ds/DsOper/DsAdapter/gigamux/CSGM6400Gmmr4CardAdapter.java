/*
 * Handles card records of one kind. Its delete, table and view names all come from one fixed type
 * name. After the parent card adapter has set the shared attributes, it sets the card's slot count
 * to one.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmmr4CardData;

public class CSGM6400Gmmr4CardAdapter extends CSGM6400CardAdapter {

    public CSGM6400Gmmr4CardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GM6400Gmmr4_Card") );
    } // CSGM6400Gmmr4CardAdapter

    public CSGM6400Gmmr4CardAdapter( String objectName ) throws Exception {
        super( objectName );
        // Assigned after super, these names override the parent's and ignore the objectName
        // argument.
        deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmmr4_Card");
        tableName = ZMSObjectTypes.convertTypeToName("GM6400Gmmr4_Card");
        viewName = ZMSObjectTypes.convertTypeToName("GM6400Gmmr4_Card");
    } 
    
    /** 
     * This method sets the appropriate attributes for this data.
     */
    protected void setDataAttrs( BaseData data, long transactionId ) {
        super.setDataAttrs( data, transactionId );
        CSGM6400Gmmr4CardData cardData = (CSGM6400Gmmr4CardData)data;
        // Placed after the parent call so 1 is the slot count left on the data. Data of the wrong
        // class fails the cast with a ClassCastException.
        cardData.setSlotsRequired(1);
    } //  setDataAttrs 
} // class CSGM6400Gmmr4CardAdapter
