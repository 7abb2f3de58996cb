package com.dorvovan.zms.cs.CsProv.components.defaults.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSEntityData;

/**
 * This is the default entity MODIFY handler for database only.
 */
public class DsModifyHandler extends DefaultHandler {

    /**
     * Constructor.
     */
    public DsModifyHandler() {
        super();
    }

    /**
     * Constructor with entity data.
     *
     * @param entityData Entity data.
     */
    public DsModifyHandler(CSEntityData entityData) {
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

        // Rollback is enabled so a failing update can be undone; no notify event is raised for
        // modify.
        getExceptionHandler().setRollback(true);

        curData = entity.updateToDB();
    }
}
