package com.dorvovan.zms.cs.CsProv.components.defaults.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSEntityData;

/**
 * This is the default entity DELETE handler.
 */
public class DeleteHandler extends DefaultHandler {

    /**
     * Constructor.
     */
    public DeleteHandler() {
        super();
    }

    /**
     * Constructor with entity data.
     *
     * @param entityData Entity data.
     */
    public DeleteHandler(CSEntityData entityData) {
        super(entityData);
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

        boolean notify = true;

        // The device entry is removed before the database row, so a device failure leaves the
        // database untouched.
        entity.deleteFromDevice();

        curData = entity.deleteFromDB();

        if (shouldNotify) {
            oper.addNotifyEvent(curData,
                    ZMSRequestTypes.DELETE);
        }

        // This handler commits the transaction itself and always passes true, whatever
        // shouldNotify holds.
        oper.commit(notify);
    }
}
