/*
 * Applies changes to an existing logical bridge. When needed, it first recomputes the bridge type
 * from the bridge's flags and the paths stored for its ifIndex. It then sends the update to the
 * device unless the transaction is offline, writes it to the database, and keeps the result as the
 * current data. Bridge path handlers set the type to 0 and run this handler to force that
 * recompute.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.handler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.ModifyHandler;

public class BridgeModifyHandler extends ModifyHandler {

    public BridgeModifyHandler() {
    }

    public BridgeModifyHandler ( CSEntityData data ) {
        super( data );
    }

    public BridgeModifyHandler ( CSEntityData data, TransactionOper oper ) {
        super( data );
        // Runs init at once, so doExecute can be called without a separate init step.
        init( oper, data );
    }

    public
    void doExecute() throws CommandException, DbAccessException,
                    NwsAccessException {
    	
        // Marks the exception handler for rollback before any device or database step runs.
        getExceptionHandler().setRollback( true );
        
        CSBridgeLogicalData bridge = (CSBridgeLogicalData)entity.getData();
        // bridge type 0 or a change of any forwarding flag means the type is recomputed
        if ( bridge.getBridgeType().getCurrentValue() == 0 ||
        		(bridge.getFwdDefault() != null && (bridge.getFwdDefault()).hasChanged()) || 
        		(bridge.getFwdUnicast() != null && bridge.getFwdUnicast().hasChanged()) ||
        		(bridge.getIsPPPoA() != null && bridge.getIsPPPoA().hasChanged()) ||
        		(bridge.getFloodUnknown() != null && bridge.getFloodUnknown().hasChanged())) {
            setBridgeType( bridge );
        }
        
        if (!oper.getOffline()) {
            entity.updateToDevice();
        }

        // The database update runs even when offline, and the returned data replaces curData.
        curData = entity.updateToDB();
    }

    private void setBridgeType(CSBridgeLogicalData bridge) {
        BaseData [] bridgePaths = getBridgePaths( bridge, oper );
        bridge.setBridgeType( CSBridgeLogicalData.getBridgeType( bridge, bridgePaths ) );
    }

    private BaseData[] getBridgePaths ( CSBridgeLogicalData bridge,TransactionOper transOper ) {
        // Paths come from the database by the bridge's ifIndex under its device handle, so the
        // recomputed type reflects the stored paths rather than device state.
        EntityHandle devH = bridge.getEntityHandle().getHandle( "Device" );
        BaseFilter filter = new BaseFilter( "BridgePath" );
        filter.setQueryElement( "bridgeIfIndex", bridge.getIfIndex().getCurrentValue() );
        return AbstractEntity.listFromDB( transOper, devH, filter );
    }

}
