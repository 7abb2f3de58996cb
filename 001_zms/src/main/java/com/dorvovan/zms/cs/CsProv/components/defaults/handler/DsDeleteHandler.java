package com.dorvovan.zms.cs.CsProv.components.defaults.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSEntityData;

/**
 * This is the default entity DELETE handler for database only.
 */
public class DsDeleteHandler extends DefaultHandler {

    /**
     * Constructor.
     */
    public DsDeleteHandler() {
        super();
    }

    /**
     * Constructor with entity data.
     *
     * @param entityData Entity data.
     */
    public DsDeleteHandler(CSEntityData entityData) {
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

        // Only the database is touched; no rollback flag is set here, unlike the add and modify
        // handlers.
        curData = entity.deleteFromDB();

        if (shouldNotify) {
            oper.addNotifyEvent(curData,
                    ZMSRequestTypes.DELETE);
        }
    }
}
