package com.dorvovan.zms.common.connections;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.exceptions.RollbackFailureException;
import com.dorvovan.zms.cs.CsData.CSEntityData;

/**
 * Declares a network-side connection that creates NwsCommands for entity data, supplies index
 * values per device or interface, and offers commit and undoFromDevice.
 */
public interface NwsConnection {

    public void undoFromDevice() throws RollbackFailureException;
    public NwsCommand createCommand(CSEntityData data);
    public int getNextIndex(String deviceName);
    public int getHigherIfIndex(int value);
    public OperationStatus commit() ;
    public String getIpAddress() ;
}
