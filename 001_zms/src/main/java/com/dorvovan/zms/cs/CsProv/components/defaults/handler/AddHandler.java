package com.dorvovan.zms.cs.CsProv.components.defaults.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;

/**
 * This is the default entity ADD handler.
 */
public class AddHandler extends DefaultHandler {

    /**
     * Should fetch index from device.
     */
    private boolean shouldFetchIndex = false;

    /**
     * Next index oid on the device.
     */
    private String nextIndexOid = null;

    /**
     * Index name (e.g.: usvIndex)
     */
    private String indexName = null;

    /**
     * Constructor.
     */
    public AddHandler() {
        super();
    }

    /**
     * Constructor with entity data.
     *
     * @param entityData Entity data.
     */
    public AddHandler(CSEntityData entityData) {
        super(entityData);
    }

    /**
     * Set this entity's index info.
     *
     * @param trueFalse  Should fetch index from the device or not.
     * @param oid        Next index oid on the device.
     * @param idxName    Index name.
     */
    public void setFetchIndex(boolean trueFalse, String oid, String idxName) {
        shouldFetchIndex = trueFalse;

        // When fetching is off, both names are cleared so a stale oid from an earlier call is
        // never reused.
        if (shouldFetchIndex) {
            nextIndexOid = oid;
            indexName = idxName;
        } else {
            nextIndexOid = null;
            indexName = null;
        }
    }

    /**
     * Execute the operation.
     *
     * @throws com.dorvovan.zms.common.exceptions.CommandException
     * @throws com.dorvovan.zms.common.exceptions.DbAccessException
     * @throws com.dorvovan.zms.common.exceptions.NwsAccessException
     */
    public void doExecute() throws
            CommandException, DbAccessException, NwsAccessException {

        // Need rollback while exception.
        getExceptionHandler().setRollback(true);

        // The index must be filled in before addToDB so the stored row and the device entry share
        // the same index.
        if (shouldFetchIndex) {
            ((DefaultEntity) entity).setIndex(nextIndexOid, indexName);
        }

        // The database row is written before the device; rollback is already enabled so a device
        // failure can undo it.
        curData = entity.addToDB();

        entity.addToDevice();

        // The notify event carries the data returned by addToDB, and it is raised only after both
        // writes succeed.
        if (shouldNotify) {
            oper.addNotifyEvent(curData,
                    ZMSRequestTypes.ADD);
        }
    }
}
