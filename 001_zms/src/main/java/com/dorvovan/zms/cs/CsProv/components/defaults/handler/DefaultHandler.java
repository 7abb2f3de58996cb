package com.dorvovan.zms.cs.CsProv.components.defaults.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.AbstractHandler;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * This is the default entity handler. Suport add, delete, modify,
 * get and list Entity operations.
 */
public abstract class DefaultHandler extends AbstractHandler {

    /**
     * Exception handler.
     */
    protected ExceptionHandler expHandler;

    /**
     * Need notify control.
     */
    protected boolean shouldNotify = false;

    /**
     * Constuctor.
     */
    protected DefaultHandler() {
        shouldNotify = false;
    }

    /**
     * Constuctor.
     *
     * @param entityData Entity data.
     */
    protected DefaultHandler(CSEntityData entityData) {
        // The entity data argument is ignored here; data only takes effect through init.
        shouldNotify = false;
    }

    /**
     * Initium process.
     *
     * @param operator Transaction operator.
     * @param data     Entity data.
     * @throws com.dorvovan.zms.common.exceptions.CommandException
     */
    public void init(TransactionOper operator, CSEntityData data)
            throws CommandException {

        // Transaction operator.
        oper = operator;
        // entityData.
        curData = data;
        // Exception handler.
        expHandler = new DefaultExpHandler(oper);
        // Create entity.
        entity = new DefaultEntity(oper, curData);
    }

    /**
     * Set children data for components management.
     *
     * @param children Values.
     * @throws com.dorvovan.zms.common.exceptions.CommandException
     */
    public void setChildren(CSEntityData[] children)
            throws CommandException {
        // nothing, for non-components
    }

    /**
     * Validate operation data.
     *
     * @throws com.dorvovan.zms.cs.CsProv.exceptions.ValidationException
     */
    public void validate() throws ValidationException {
        // Nothing to do on this level
    }

    /**
     * Get value of expHandler property.
     *
     * @return Exception handler.
     */
    protected ExceptionHandler getExceptionHandler() {
        // This is null until init has run, so callers that set rollback need init called first.
        return expHandler;
    }

    /**
     * Enable notify.
     */
    public void enableNotify() {
        shouldNotify = true;
    }

    /**
     * Disable notify.
     */
    public void disableNotify() {
        shouldNotify = false;
    }

    /**
     * Create default entity handler.
     *
     * @param reqType   Operator type.
     * @param dbOnly    Is database only operation or not.
     * @param tranOper  Transaction operator.
     * @param data      Entity data.
     * @return The initialized handler, or null for an unsupported type.
     */
    public static ProvHandler createHandler(byte reqType, boolean dbOnly, TransactionOper tranOper, CSEntityData data) {

        ProvHandler handler = null;

        // Only add, modify and delete (90, 91, 92) are mapped; any other type leaves handler null.
        if (dbOnly) {
            // Database only handler
            switch (reqType) {
                case ZMSRequestTypes.ADD:
                    handler = new DsAddHandler();
                    break;
                case ZMSRequestTypes.MODIFY:
                    handler = new DsModifyHandler();
                    break;
                case ZMSRequestTypes.DELETE:
                    handler = new DsDeleteHandler();
                    break;
                default:
                    break;
            }
        } else {
            // Normal handler
            switch (reqType) {
                case ZMSRequestTypes.ADD:
                    handler = new AddHandler();
                    break;
                case ZMSRequestTypes.MODIFY:
                    handler = new ModifyHandler();
                    break;
                case ZMSRequestTypes.DELETE:
                    handler = new DeleteHandler();
                    break;
                default:
                    break;
            }
        }

        // A handler is initialised only when one was created, so callers must check for a null
        // result.
        if (handler != null) {
            handler.init(tranOper, data);
        }

        return handler;
    }
}
