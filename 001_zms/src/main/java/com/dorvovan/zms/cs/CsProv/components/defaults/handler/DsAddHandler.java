package com.dorvovan.zms.cs.CsProv.components.defaults.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.cs.CsData.CSEntityData;

/**
 * This is the default entity ADD handler for database only.
 */
public class DsAddHandler extends DefaultHandler {

    /**
     * Constructor.
     */
    public DsAddHandler() {
        super();
    }

    /**
     * Constructor with entity data.
     *
     * @param entityData Entity data.
     */
    public DsAddHandler(CSEntityData entityData) {
        super(entityData);
    }

    /**
     * Execute the operation.
     *
     * @throws com.dorvovan.zms.common.exceptions.CommandException
     * @throws com.dorvovan.zms.common.exceptions.DbAccessException
     */
    public void doExecute() throws CommandException, DbAccessException {

        // Rollback is enabled before the write, so a failed addToDB or a later failure in the
        // transaction can be undone.
        getExceptionHandler().setRollback(true);

        curData = entity.addToDB();

        if (shouldNotify) {
            oper.addNotifyEvent(curData,
                    ZMSRequestTypes.ADD);
        }
    }
}
