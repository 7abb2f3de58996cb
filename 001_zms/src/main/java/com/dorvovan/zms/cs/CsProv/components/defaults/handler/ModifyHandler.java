package com.dorvovan.zms.cs.CsProv.components.defaults.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSEntityData;

/**
 * This is the default entity MODIFY handler.
 */
public class ModifyHandler extends DefaultHandler {

    /**
     * Constructor.
     */
    public ModifyHandler() {
        super();
    }

    /**
     * Constructor with entity data.
     *
     * @param entityData Entity data.
     */
    public ModifyHandler(CSEntityData entityData) {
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

        getExceptionHandler().setRollback(true);

        // The device is updated before the database, so a device failure leaves the stored row
        // unchanged.
        entity.updateToDevice();

        curData = entity.updateToDB();
    }
}
