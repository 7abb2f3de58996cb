/*
 * Handles a T1/E1 voice gateway card that requires two slots. After insert, it generates E1 or T1
 * physicals sized by the interface type, plus one place-holder card. After delete, it has the
 * place-holder adapter remove the place holders tied to this card.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1VGCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMalcT1E1VGCardAdapter extends CSCardAdapter {

    public CSMalcT1E1VGCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MalcT1E1VG_Card"));
    }

    public CSMalcT1E1VGCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * The parent attributes are set first. Slots required is then forced to 2 for every card of
     * this type, overriding whatever the parent set.
     */
    protected void setDataAttrs(BaseData data, long key) {
        super.setDataAttrs(data, key);

        ((CSCardData)data).setSlotsRequired(2);
    }

    public void postInsert( Connection conn, BaseData data, long transId )
        throws Exception {

        CSMalcT1E1VGCardData cardData = (CSMalcT1E1VGCardData)data;
        int interfaceType = cardData.getCardInterfaceType().getCurrentValue();

        // 32 is the count for any interface type not matched below.
        int numPhysicals = 32;

        // Interface types 5060, 5061 and 5062 map to 4, 8 and 16 physicals. For example, 5061
        // gives a numPhysicals of 8.
        if ( interfaceType == 5060 ) {
            numPhysicals = 4;
        } else if ( interfaceType == 5061 ) {
            numPhysicals = 8;
        } else if ( interfaceType == 5062 ) {
            numPhysicals = 16;
        }

        int lineType = cardData.getCardLineType().getCurrentValue();

        // Line type 2 selects E1. Any other value generates T1 physicals of the same count.
        if (lineType == 2) {
            CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "E1PhysicalAdapter" );
            adapter.autoGenerate( conn, data, transId, "E1_PhysicalTemplate", "E1 Physical Default", numPhysicals );
        } else {
            CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "T1PhysicalAdapter" );
            adapter.autoGenerate( conn, data, transId, "T1_PhysicalTemplate", "T1 Physical Default", numPhysicals );
        }

        // One place-holder card is generated for every card of this type, whatever its line or
        // interface type.
        BaseAdapter baseAdapter = DSMetaOper.getAdapter( "PlaceHolderCardAdapter" );
        baseAdapter.autoGenerate( conn, data, transId, "PlaceHolder_CardTemplate", "Place Holder Card Default", 1 );
    }

    /**
     * The inherited delete step runs first. The place-holder adapter then removes the place
     * holders linked to this primary card.
     */
    protected void postDelete( Connection conn, BaseData data, long transId ) throws Exception {
        super.postDelete( conn, data, transId );

        //need to delete all of the secondary card place holders if we delete the primary
        CSPlaceHolderCardAdapter adapter =
            (CSPlaceHolderCardAdapter) DSMetaOper.getAdapter( "PlaceHolderCardAdapter" );

        adapter.deleteFromPrimaryCard( conn, data, transId );
    }

}
