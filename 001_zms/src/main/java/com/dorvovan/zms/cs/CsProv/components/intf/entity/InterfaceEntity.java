/*
 * Base entity for device interfaces, holding CSInterfaceData. It assigns an ifIndex from the
 * device's ifIndexNext counter, pushes or pulls only the name attribute between the device and the
 * database, and asks the network connection for the ifIndex stacked above an interface. Subclasses
 * supply their line-group entity.
 */
package com.dorvovan.zms.cs.CsProv.components.intf.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.common.connections.NwsConnection;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSInterfaceData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

import java.util.Vector;

public abstract class InterfaceEntity extends AbstractEntity
{
    protected InterfaceEntity()
    {
    }

    public InterfaceEntity(TransactionOper oper, CSInterfaceData data)
    {
        super(oper, data);
    }

    /**
     * This sets the value of the ifIndex of the interface using the nwsField ifIndexNext.
     */
    public final void setIfIndex()
    {
        // If the transaction is offline, do not try to set the ifIndex
        if (!transOper.getOffline())
        {
            // Retrieve the ifIndexNext from the NwsConnection and set it as this interface's ifIndex
            initNwsCmd();
            int nextIfIndex = nwsCmd.getCurConnection().getNextIndex("ifIndexNext");
            getInterface().setIfIndex(nextIfIndex);
        }
    }

    public CSInterfaceData getInterface()
    {
        return (CSInterfaceData)data;
    }

    /**
     * Pushes only the name to the device and then saves it to the database. A device error whose
     * root cause message is NWS_NOT_WRITABLE_ERROR is logged and ignored, so the database is still
     * updated. Any other error, or an error with no root cause, is rethrown before updateToDB
     * runs.
     */
    public void updateName(String name)
    {
        try
        {
            Vector nwsAttrs = new Vector();
            nwsAttrs.add("name");
            data.setNwsAttrList(nwsAttrs);
            data.setName(name);
            setToDevice();
        }
        catch (CommandException ce)
        {
            // Reset the command type before deciding whether to ignore the error
            nwsCmd.setType(NwsCommand.ADD);
            Throwable cause = ce.getRootCause();
            if (cause == null)
            {
                throw ce;
            }
            else
            {
                String msg = cause.getMessage();
                if (msg != null && msg.equals("NWS_NOT_WRITABLE_ERROR"))
                {
                    Debug.trace("ConfigService", 1,
                            "The NWS_NOT_WRITABLE_ERROR has been ignored");
                }
                else
                    throw ce;
            }
        }

        updateToDB();
    }

    /**
     * Restricts the attribute list to name, reads it from the device, then writes it to the
     * database.
     */
    public void synchronizeName()
    {
        Vector nwsAttrs = new Vector();
        nwsAttrs.add("name");
        data.setNwsAttrList(nwsAttrs);
        getFromDevice();
        updateToDB();
    }

    public abstract LgEntity getLgEntity();
    
    public int getUpLayerIfIndex()
    {
        return transOper.getNwsConnection().getHigherIfIndex(getInterface().getIfIndex().getCurrentValue());
    }
    
    /**
     * Same lookup as getUpLayerIfIndex, but with a caller-supplied connection and ifIndex.
     */
    public static int getHigherLayerIfIndex(NwsConnection conn, int lowerLayerIfIndex)
    {
        return conn.getHigherIfIndex(lowerLayerIfIndex);
    }
}
