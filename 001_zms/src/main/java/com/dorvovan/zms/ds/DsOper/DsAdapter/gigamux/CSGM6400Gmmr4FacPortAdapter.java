/*
 * Builds port records of one kind and names each from its card location, shelf id, card id and a
 * port label, joined by hyphens. The constructor fixes the delete, table and view names from one
 * type name. setDataAttrs runs the parent port step first. It then turns port ids 1 to 8 into two
 * groups of four letter-and-digit labels, and writes any other id as a plain number.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmr4CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmmr4FacPortData;

public class CSGM6400Gmmr4FacPortAdapter extends CSGM6400PortAdapter {

    public CSGM6400Gmmr4FacPortAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GM6400Gmmr4Fac_Port") );
    } // CSGM6400Gmmr4FacPortAdapter

    public CSGM6400Gmmr4FacPortAdapter( String objectName ) throws Exception {
        super( objectName );
        // The same fixed type name is written to all three fields after super, so the objectName
        // passed in does not change them.
        deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmmr4Fac_Port");
        tableName       = ZMSObjectTypes.convertTypeToName("GM6400Gmmr4Fac_Port");
        viewName        = ZMSObjectTypes.convertTypeToName("GM6400Gmmr4Fac_Port");
    }

    /**
     * This method sets the appropriate attributes for this data.
     */
    protected void setDataAttrs( BaseData data, long transactionId ) {

        super.setDataAttrs( data, transactionId );

        CSGM6400Gmmr4FacPortData fpData = (CSGM6400Gmmr4FacPortData)data;

        // The casts of the data and its "Card" handle throw a ClassCastException if either is of
        // another type.
        GM6400Gmmr4CardHandle cardHandle = (GM6400Gmmr4CardHandle)fpData.getEntityHandle().getHandle( "Card" );
        int cardLocation = cardHandle.getLocation();
        int shelfId = fpData.getEntityHandle().getHandle( "Shelf" ).getHandleId( );
        int slotId = cardHandle.getHandleId( );
        int portId = fpData.getPortId().getCurrentValue();
        StringBuffer name = new StringBuffer();
        name.append( cardLocation ).append( "-" );
        name.append( shelfId ).append( "-" );
        name.append( slotId ).append( "-" );
        // Ports 1 to 4 become A1 to A4, and ports 5 to 8 become B1 to B4, with the digit being the
        // port id minus 4. Example: location 2, shelf 1, card 6 and port 6 give "2-1-6-B2".
        if( portId == 1 ) {
            name.append("A1");
        }
        else
        if( portId == 2 ) {
            name.append("A2");
        }
        else
        if( portId == 3 ) {
            name.append("A3");
        }
        else
        if( portId == 4 ) {
            name.append("A4");
        }
        else
        if( portId == 5 ) {
            name.append("B1");
        }
        else
        if( portId == 6 ) {
            name.append("B2");
        }
        else
        if( portId == 7 ) {
            name.append("B3");
        }
        else
        if( portId == 8 ) {
            name.append("B4");
        }
        else {
            // Any id outside 1 to 8, such as 9 or 0, is appended as a number, so port 9 gives
            // "2-1-6-9".
            name.append( portId );
        }
        fpData.setName( name.toString() );
    } //  setDataAttrs
} // class CSGM6400Gmmr4FacPortAdapter
