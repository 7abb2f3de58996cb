/*
 * Handles a ULCS card whose line type drives three steps. setDataAttrs marks line types 27 and 28
 * as needing two slots. postInsert generates 24 ISDN BRI or POTS physicals, plus one place-holder
 * card for 27 and 28. postDelete removes those place holders again for 27 and 28. Repeating the
 * same line-type test in all three methods keeps the slot count, place-holder creation and
 * deletion in step.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSMalcUlcsCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMalcUlcsCardAdapter extends CSCardAdapter {

    public CSMalcUlcsCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MalcUlcs_Card"));
    }

    public CSMalcUlcsCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * The parent attributes are set first. Line types other than 27 and 28 keep whatever slots
     * required the parent assigned.
     */
    protected void setDataAttrs( BaseData data, long key ) {
        super.setDataAttrs( data, key );

        CSMalcUlcsCardData cardData = (CSMalcUlcsCardData) data;
        int lineType = cardData.getCardLineType().getCurrentValue();

        if ( lineType == 27 || lineType == 28 ) {
            cardData.setSlotsRequired( 2 );
        }
    }

    public void postInsert( Connection conn, BaseData data, long transId )
        throws Exception {

        CSMalcUlcsCardData cardData = (CSMalcUlcsCardData) data;
        // Every branch generates 24 physicals; only the adapter, template and default entry
        // change.
        int numPhysicals = 24;

        int lineType = cardData.getCardLineType().getCurrentValue();

        // Line types 25 and 26 get ISDN BRI physicals with the U interface entry.
        if ( lineType == 25 || lineType == 26 ) {
            CSPhysicalAdapter adapter =
                (CSPhysicalAdapter) DSMetaOper.getAdapter( "IsdnBriPhysicalAdapter" );

            adapter.autoGenerate( conn, data, transId,
                "IsdnBri_PhysicalTemplate", "Isdn Bri U Interface", numPhysicals );

        } else if ( lineType == 37 || lineType == 38 || lineType == 39 ) {
            // Line types 37, 38 and 39 get POTS physicals with the EBS entry.
            CSPhysicalAdapter adapter =
                (CSPhysicalAdapter) DSMetaOper.getAdapter( "PotsPhysicalAdapter" );

            adapter.autoGenerate( conn, data, transId,
                "Pots_PhysicalTemplate", "Pots Physical EBS", numPhysicals );
        } else {
            // Any other line type, including 27 and 28, gets POTS physicals with the default
            // entry.
            CSPhysicalAdapter adapter =
                (CSPhysicalAdapter) DSMetaOper.getAdapter( "PotsPhysicalAdapter" );

            adapter.autoGenerate( conn, data, transId,
                "Pots_PhysicalTemplate", "Pots Physical Default", numPhysicals );

        }

        // This test is separate from the physical choice above. A line type of 27 therefore gets
        // 24 default POTS physicals and also one place-holder card.
        if ( lineType == 27 || lineType == 28 ) {
            BaseAdapter baseAdapter = DSMetaOper.getAdapter( "PlaceHolderCardAdapter" );
            baseAdapter.autoGenerate( conn, data, transId, "PlaceHolder_CardTemplate", "Place Holder Card Default", 1 );
        }

    }

    protected void postDelete( Connection conn, BaseData data, long transId )
        throws Exception {

        super.postDelete( conn, data, transId );

        CSMalcUlcsCardData cardData = (CSMalcUlcsCardData) data;
        int lineType = cardData.getCardLineType().getCurrentValue();

        // Only line types 27 and 28 created a place holder in postInsert, so only they trigger
        // deletion here. The line type is read from the card data being deleted, so it must still
        // hold the value it had at insert.
        if ( lineType == 27 || lineType == 28 ) {
            //need to delete all of the secondary card place holders if we delete the primary
            CSPlaceHolderCardAdapter adapter =
                (CSPlaceHolderCardAdapter) DSMetaOper.getAdapter( "PlaceHolderCardAdapter" );

            adapter.deleteFromPrimaryCard( conn, data, transId );
        }
    }

}
