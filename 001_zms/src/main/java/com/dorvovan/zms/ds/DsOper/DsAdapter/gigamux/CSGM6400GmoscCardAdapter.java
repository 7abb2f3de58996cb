package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmoscCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;

import java.sql.Connection;

/**
 * Adapter for the two-slot GM6400Gmosc_Card; it creates and removes a place holder card next to
 * the primary card.
 */
public class CSGM6400GmoscCardAdapter extends CSGM6400CardAdapter {

    public CSGM6400GmoscCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GM6400Gmosc_Card") );
    } // CSGM6400GmoscCardAdapter

    public CSGM6400GmoscCardAdapter( String objectName ) throws Exception {
        super( objectName );

        // Delete, insert and read all use the same type name for this card type.
        deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmosc_Card");
        tableName = ZMSObjectTypes.convertTypeToName("GM6400Gmosc_Card");
        viewName = ZMSObjectTypes.convertTypeToName("GM6400Gmosc_Card");
    }


      /**
      * This method is to be used for post processing that must occur
      * after an insert on a data object.
      *
      * @param connect is the connection to use for postprocessing
      * @param data is the entity to do postprocessing on
      * @param transactionId is the transaction to recreate the data
      * in the database from.
      */
     public void postInsert( Connection connect,
                             BaseData data,
                             long transactionId ) throws Exception {

         // The place holder adapter is built under this card's type name rather than being looked
         // up from DSMetaOper as in postDelete.
         BaseAdapter adapter = new CSGM6400PlaceHolderCardAdapter(ZMSObjectTypes.convertTypeToName("GM6400Gmosc_Card") );
         // Creates one place holder card from the place holder template to fill the second slot
         // this card takes.
         adapter.autoGenerate( connect, data, transactionId, "GM6400PlaceHolder_CardTemplate", "GM6400 Place Holder Card",  1 );
     } // postInsert

     /**
      * This method is to be used for post processing that must occurr
      * after a delete happens on a data object. It is commonly used
      * for deleting a new groups or entities that are not in the table
      * that this data object used to delete or update the database.
      *
      * @param connect is the connection to use for postprocessing
      * @param data is the entity to do postprocessing on
      * @param transactionId is the transaction to recreate the data
      * in the database from.
      */
     protected void postDelete( Connection connect,
                                BaseData data,
                                long transactionId ) throws Exception {

         // The base delete processing runs before the place holder is removed.
         super.postDelete( connect, data, transactionId );

         CSGM6400PlaceHolderCardAdapter adapter =
             (CSGM6400PlaceHolderCardAdapter)DSMetaOper.getAdapter( "GM6400PlaceHolderCardAdapter" );

         // Removes the one place holder card that postInsert tied to this primary card.
         adapter.deleteFromPrimaryCard( connect, data, transactionId, 1 );
     } // postDelete


   /**
    * This method sets the appropriate attributes for this data.
    */
   protected void setDataAttrs( BaseData data, long transactionId ) {
       super.setDataAttrs( data, transactionId );
       CSGM6400GmoscCardData cardData = (CSGM6400GmoscCardData)data;
       // Two slots are needed, which matches the single place holder made on insert.
       cardData.setSlotsRequired(2);
   } //  setDataAttrs
}  // class CSGM6400GmoscCardAdapter
