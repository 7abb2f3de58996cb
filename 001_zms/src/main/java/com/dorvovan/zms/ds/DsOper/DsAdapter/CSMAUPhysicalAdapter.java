package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSMAUPhysicalData;

public class CSMAUPhysicalAdapter extends CSEntityAdapter {

    public CSMAUPhysicalAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MAU_Physical"));
    }

    public CSMAUPhysicalAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * The new MAU hangs under the card rather than under the Ether physical. getHandle("Card")
     * must return a non-null handle, or the getGroup call throws.
     */
    protected void setAutoGenObjHandle( BaseData data, BaseData parentData ) {
        EntityHandle handle = (EntityHandle)data.getHandle();

        //parent is the Ether Physical, so get the Card Handle
        EntityHandle parentHandle = ((EntityHandle)parentData.getHandle()).getHandle( "Card" );

        handle.setParentHandle( parentHandle );
        handle.setGroupId( parentHandle.getGroup() );
    }

    /**
     * The id argument is ignored because the MAU shares its Ether physical's handle id. For
     * example, an Ether physical with handle id 3 yields a MAU with handle id 3.
     */
    protected void setAutoGenObjAttrs( BaseData data, BaseData parentData, int id ) {
        //use the id of the physical
        int physicalId = parentData.getHandle().getHandleId();
        data.getHandle().setHandleId( physicalId );

        //convert to resource specific pointers
        CSMAUPhysicalData mau = (CSMAUPhysicalData) data;
        CSEtherPhysicalData ether = (CSEtherPhysicalData) parentData;

        // Each attribute is copied only when the Ether physical has it. Otherwise the MAU's value
        // is left as it was.
        if ( ether.getIfIndex() != null ) {
            mau.setPhysicalIfIndex( ether.getIfIndex().getCurrentValue() );
        }

        if ( ether.getIfAdminStatus() != null ) {
            mau.setIfAdminStatus( ether.getIfAdminStatus().getCurrentValue() );
        }
    }

}
