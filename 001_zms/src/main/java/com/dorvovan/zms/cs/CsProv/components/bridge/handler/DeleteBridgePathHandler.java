/*
 * Removes one bridge path. Path types 0, 9 and 10 are only removed from the device. Any other type
 * is removed from the device and the database, the delete is committed, and the bridge's logical
 * type is then updated from the deleted record.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

public class DeleteBridgePathHandler extends BridgePathHandler {

    public DeleteBridgePathHandler() {
    }

    public DeleteBridgePathHandler(CSEntityData data ) 
    {
            super( data );
    }

    
    public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
        // curData must already hold a CSBridgePathData, set by the constructor or init; anything
        // else throws ClassCastException.
        CSBridgePathData bpData = (CSBridgePathData)curData;
        
        // Paths of these types are removed from the device only, not from the database
        if (bpData.getPathType().getCurrentValue() == 0 || 
            bpData.getPathType().getCurrentValue() == 9 || 
            bpData.getPathType().getCurrentValue() == 10)
        {
            // When the operation is offline, paths of these types are left untouched.
            if (!oper.getOffline()){
                entity.deleteFromDevice();
            }
        }
        else
        {
            if (!oper.getOffline())
            {
                entity.deleteFromDevice();
            }
            curData = entity.deleteFromDB();
            oper.commit(true);
            
            // Uses the record returned by deleteFromDB, not the original bpData.
            updateBridgeLogicalType((CSBridgePathData)curData);
        }
    }
}
