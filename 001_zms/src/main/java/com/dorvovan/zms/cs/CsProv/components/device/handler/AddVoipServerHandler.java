/*
 * Adds a VoipServer record inside a transaction, inserting it into the database before sending it
 * to the device. Two flags shape the request. One is fixed at construction and passed to the
 * VoipServerEntity. The other can be set through setSupportsSIPTimers and decides whether SIP
 * timer attributes are stripped before the device write. Both flags must be set before init and
 * doExecute run.
 */
package com.dorvovan.zms.cs.CsProv.components.device.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.cs.CsProv.common.AbstractHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.device.entity.VoipServerEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class AddVoipServerHandler extends AbstractHandler {

    private DefaultExpHandler expHandler = null;
    /**
     * Passed unchanged to the VoipServerEntity constructor in init; false unless the one-argument
     * constructor is used.
     */
    private boolean usesEnhancedVoipServer = false;
    /**
     * Defaults to true, so SIP timer attributes are kept unless setSupportsSIPTimers(false) is
     * called before doExecute.
     */
    private boolean supportsSIPTimers = true;

    public AddVoipServerHandler(){}

    public AddVoipServerHandler(boolean usesEnhancedVoipServer){
        this.usesEnhancedVoipServer = usesEnhancedVoipServer;
    }

	public final void validate() throws ValidationException {		
	}

	
	public void setChildren(CSEntityData[] childInfo) {
	}
	
	public void setSupportsSIPTimers(boolean value) {
	    supportsSIPTimers  = value;
	}

	protected ExceptionHandler getExceptionHandler() {
		return expHandler;
	}


	public void init(TransactionOper oper, CSEntityData data)
			throws CommandException {
		this.oper = oper;
		expHandler = new DefaultExpHandler(this.oper);
		// Relies on expHandler having been assigned on the line above.
		getExceptionHandler().setRollback(true);
		curData = data;
		entity = new VoipServerEntity(this.oper, new CSVoipServerData((CSVoipServerData) curData),usesEnhancedVoipServer);
	}


	public void doExecute() throws CommandException, DbAccessException,
			NwsAccessException {
		this.curData = (CSVoipServerData) entity.addToDB();
		// The attributes are removed only after addToDB has run, so the database insert has
		// already used the full data; only the following addToDevice sees them stripped.
		if (!supportsSIPTimers)
		    ((CSVoipServerData)(entity.getData())).removeSIPTimerAttrs();
        entity.addToDevice();
	}

}
