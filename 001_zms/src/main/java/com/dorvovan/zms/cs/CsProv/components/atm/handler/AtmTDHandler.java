package com.dorvovan.zms.cs.CsProv.components.atm.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.AbstractHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.AtmTDEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;

/**
 * This handles the high level operations on ATM Traffic descriptor.
 * 
 *
 */
public abstract class AtmTDHandler extends AbstractHandler {
    /** The exception handler for this class */
    protected DefaultExpHandler expHandler;

    /**
     * Takes oper, and data and creates the entity.
     * @param oper sets the oper
     * @param data sets the data
     * @throws CommandException 
     */
    public void init(TransactionOper oper, CSEntityData data) throws CommandException {
        // This must run before getExceptionHandler is called, since that getter does no lazy
        // creation and would return null.
        this.oper = oper;
        this.expHandler = new DefaultExpHandler(this.oper);
        this.curData = data;
        // The data must be a CSATMTrafficDescData, or the cast throws.
        entity = new AtmTDEntity(this.oper, (CSATMTrafficDescData) curData);
    }
	
	/**
	 * This hander does not handle children.
	 */
    public void setChildren(CSEntityData[] children) {}
    
    /**
     * Gets an exception handler.
     * @return expHandler
     */
    protected ExceptionHandler getExceptionHandler() {
        // Returns null if init has not run.
        return expHandler;
    }

}
