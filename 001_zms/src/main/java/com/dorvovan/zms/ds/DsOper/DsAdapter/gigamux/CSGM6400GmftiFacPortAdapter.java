/*
 * Builds port records of one kind and gives each a readable name. The constructor fixes the
 * delete, table and view names from a single type name. setDataAttrs first lets the parent port
 * adapter fill the shared attributes. It then names the record from the card location, shelf id,
 * slot id and port id, joined by hyphens.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmftiCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmftiFacPortData;

public class CSGM6400GmftiFacPortAdapter extends CSGM6400PortAdapter {

    public CSGM6400GmftiFacPortAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GM6400GmftiFac_Port") );
    } // CSGM6400GmftiFacPortAdapter

    public CSGM6400GmftiFacPortAdapter( String objectName ) throws Exception {
        super( objectName );
        // All three names come from the same fixed type name, whatever objectName was passed. They
        // are set after super, so these values replace any the parent constructor set.
        deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400GmftiFac_Port");
        tableName       = ZMSObjectTypes.convertTypeToName("GM6400GmftiFac_Port");
        viewName        = ZMSObjectTypes.convertTypeToName("GM6400GmftiFac_Port");
    }

    /**
     * This method sets the appropriate attributes for this data.
     */
    protected void setDataAttrs( BaseData data, long transactionId ) {

        super.setDataAttrs( data, transactionId );

        // Any data of another class fails this cast with a ClassCastException.
        CSGM6400GmftiFacPortData fpData = (CSGM6400GmftiFacPortData)data;

        GM6400GmftiCardHandle cardHandle = (GM6400GmftiCardHandle)fpData.getEntityHandle().getHandle( "Card" );
        int cardLocation = cardHandle.getLocation();
        // The slot id below is the card handle's own id; the shelf id comes from a separate
        // "Shelf" handle on the same entity.
        int shelfId = fpData.getEntityHandle().getHandle( "Shelf" ).getHandleId( );
        int slotId = cardHandle.getHandleId( );
        int portId = fpData.getPortId().getCurrentValue();
        // Example: location 1, shelf 2, card id 5 and port 3 give the name "1-2-5-3".
        StringBuffer name = new StringBuffer();
        name.append( cardLocation ).append( "-" );
        name.append( shelfId ).append( "-" );
        name.append( slotId ).append( "-" );
        name.append( portId );
        fpData.setName( name.toString() );
    } //  setDataAttrs
} // class CSGM6400GmftiFacPortAdapter
