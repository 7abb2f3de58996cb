/*
 * Builds port records of one kind and gives each a name made of four numbers. The constructor
 * fixes the delete, table and view names from one type name. setDataAttrs lets the parent port
 * adapter fill the shared fields first. It then joins the card location, shelf id, card id and
 * port id with hyphens into the record's name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmd100CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmmd100FacPortData;

public class CSGM6400Gmmd100FacPortAdapter extends CSGM6400PortAdapter {

    public CSGM6400Gmmd100FacPortAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GM6400Gmmd100Fac_Port") );
    } // CSGM6400Gmmd100FacPortAdapter

    public CSGM6400Gmmd100FacPortAdapter( String objectName ) throws Exception {
        super( objectName );
        // The same fixed type name goes to all three fields after super, so the objectName
        // argument does not affect them.
        deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmmd100Fac_Port");
        tableName       = ZMSObjectTypes.convertTypeToName("GM6400Gmmd100Fac_Port");
        viewName        = ZMSObjectTypes.convertTypeToName("GM6400Gmmd100Fac_Port");
    }

    /**
     * This method sets the appropriate attributes for this data.
     */
    protected void setDataAttrs( BaseData data, long transactionId ) {

        super.setDataAttrs( data, transactionId );

        // The cast throws a ClassCastException if the data is not this port type.
        CSGM6400Gmmd100FacPortData fpData = (CSGM6400Gmmd100FacPortData)data;

        GM6400Gmmd100CardHandle cardHandle = (GM6400Gmmd100CardHandle)fpData.getEntityHandle().getHandle( "Card" );
        int cardLocation = cardHandle.getLocation();
        // The shelf comes from the entity's "Shelf" handle, while the slot is taken as the card
        // handle's own id.
        int shelfId = fpData.getEntityHandle().getHandle( "Shelf" ).getHandleId( );
        int slotId = cardHandle.getHandleId( );
        int portId = fpData.getPortId().getCurrentValue();
        // Example: location 3, shelf 1, card id 7 and port 2 produce "3-1-7-2".
        StringBuffer name = new StringBuffer();
        name.append( cardLocation ).append( "-" );
        name.append( shelfId ).append( "-" );
        name.append( slotId ).append( "-" );
        name.append( portId );
        fpData.setName( name.toString() );
    } //  setDataAttrs
} // class CSGM6400Gmmd100FacPortAdapter
