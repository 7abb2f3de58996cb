/*
 * Builds port records of one kind and names each from its card location, shelf id, card id and a
 * port label, joined by hyphens. The constructor fixes the delete, table and view names from one
 * type name. setDataAttrs lets the parent port adapter fill shared fields first. The last part of
 * the name is a word for ports 1 and 2, and the plain number for any other port.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmr2g5CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmmr2g5FacPortData;

public class CSGM6400Gmmr2g5FacPortAdapter extends CSGM6400PortAdapter {

    public CSGM6400Gmmr2g5FacPortAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GM6400Gmmr2g5Fac_Port") );
    } // CSGM6400Gmmr2g5FacPortAdapter

    public CSGM6400Gmmr2g5FacPortAdapter( String objectName ) throws Exception {
        super( objectName );
        // The three fields are set after super from the same fixed type name, so objectName has no
        // effect on them.
        deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmmr2g5Fac_Port");
        tableName       = ZMSObjectTypes.convertTypeToName("GM6400Gmmr2g5Fac_Port");
        viewName        = ZMSObjectTypes.convertTypeToName("GM6400Gmmr2g5Fac_Port");
    }

    /**
     * This method sets the appropriate attributes for this data.
     */
    protected void setDataAttrs( BaseData data, long transactionId ) {

        super.setDataAttrs( data, transactionId );

        CSGM6400Gmmr2g5FacPortData fpData = (CSGM6400Gmmr2g5FacPortData)data;

        // Both casts throw a ClassCastException if the data or its "Card" handle is of another
        // type.
        GM6400Gmmr2g5CardHandle cardHandle = (GM6400Gmmr2g5CardHandle)fpData.getEntityHandle().getHandle( "Card" );
        int cardLocation = cardHandle.getLocation();
        int shelfId = fpData.getEntityHandle().getHandle( "Shelf" ).getHandleId( );
        int slotId = cardHandle.getHandleId( );
        int portId = fpData.getPortId().getCurrentValue();
        StringBuffer name = new StringBuffer();
        name.append( cardLocation ).append( "-" );
        name.append( shelfId ).append( "-" );
        name.append( slotId ).append( "-" );
        // Port 1 maps to "CPE", port 2 to "Line", and any other id, including 0 or negatives, is
        // appended as a number. Example: location 1, shelf 2, card 4 gives "1-2-4-CPE" for port 1,
        // "1-2-4-Line" for port 2 and "1-2-4-3" for port 3.
        if( portId == 1 ) {
            name.append("CPE");
        }
        else
        if( portId == 2 ) {
            name.append("Line");
        }
        else {
            name.append( portId );
        }

        fpData.setName( name.toString() );
    } //  setDataAttrs
} // class CSGM6400Gmmr2g5FacPortAdapter
