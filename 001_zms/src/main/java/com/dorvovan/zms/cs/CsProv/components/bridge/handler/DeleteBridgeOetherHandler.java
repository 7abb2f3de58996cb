/*
 * Deletes a bridge, removing it from the device and then from the database, with validation done
 * separately by BridgeOetherValidator. Before the bridge itself goes, a secure bridge has its
 * secure paths removed, and a bridge of type 6 may take its floating bridge path with it. The
 * record returned by the database delete becomes curData.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.bridge.entity.BridgePathEntity;
import com.dorvovan.zms.cs.CsProv.components.bridge.validator.BridgeOetherValidator;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class DeleteBridgeOetherHandler extends BridgeHandler{

    public DeleteBridgeOetherHandler (){
        
    }
    
    /**
     * Sets up the handler through init; the no-argument constructor leaves that call to the
     * caller.
     */
    public DeleteBridgeOetherHandler( TransactionOper oper, CSBridgeLogicalData data){
        init ( oper, data );
    }
    
    public final void validate() throws ValidationException {
        
        // The validator is built from the bridge entity and the inherited phy value, and it throws
        // ValidationException when the delete is not allowed.
        BridgeOetherValidator val  = new BridgeOetherValidator (getBridgeEntity (), phy);
        
        val.deleteValidate ();
    }
    
    public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
        
        CSBridgeLogicalData bridge = 
            getBridgeEntity ().getBridge ();

        
        if(bridge.isSecure()) {
            deleteSecureBridgePaths();
        }
        
        // For type 6 bridges the floating path is looked up by device handle, vlan id and stag id.
        if(bridge.getBridgeType().getCurrentValue() == 6) {
            
            CSBridgePathData floppingPathData = 
                BridgePathEntity.getFloatingBridgePath(getBridgeEntity().getTransOper(),
                    getBridgeEntity().getDevHandle(),
                    bridge.getVlanId().getCurrentValue(),
                    bridge.getStagId().getCurrentValue());
            
            // The floating path is removed only together with the last bridge on this vlan/slan
            if(floppingPathData != null && getNumBridgesWithSameVlanSlan() == 1) {
                // Path removal is delegated to DeleteBridgePathHandler, which is given this
                // handler's oper so it works against the same operation.
                DeleteBridgePathHandler bpDeleteHandler = new DeleteBridgePathHandler();
                bpDeleteHandler.init(oper, floppingPathData);
                bpDeleteHandler.doExecute();
            }
            
        }
        
        // The device is cleared first; if that call throws, the database delete below is not
        // reached.
        getBridgeEntity ().deleteFromDevice ();
        
        // curData is replaced by whatever deleteFromDB returns.
        curData = getBridgeEntity ().deleteFromDB ();
    }
}
