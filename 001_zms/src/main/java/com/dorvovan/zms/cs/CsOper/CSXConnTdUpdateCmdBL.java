package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSXConnTdUpdateCmdData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.XConnTdUpdateCmdHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ExecutionException;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Runs a cross-connect traffic descriptor update through XConnTdUpdateCmdHandler inside a
 * TransactionOper bound to the owning device.
 */
public class CSXConnTdUpdateCmdBL extends CSBLOper
{

	/**
	 * No validation here; the handler's validate() covers it inside defaultModifyOper.
	 */
	protected void defaultValidateForModify() throws ZMSException
    {
        return;
    }

	protected void defaultModifyOper() throws ZMSException
    {
		//get the CST entity
		CSXConnTdUpdateCmdData cmdData =
			(CSXConnTdUpdateCmdData)this.request.getCommonRequestElement(0).getData();

		//get the device that owns the entity
		DeviceHandle dev     = (DeviceHandle)cmdData.getEntityHandle().getParentHandle();

		//build the transaction and element.
		TransactionOper   transOper = new TransactionOper(this.offline,
														  this.session,
														  this.transId,
														  dev);

		//do the specified bl oper. invoke the cst class and build the
		//response for the user.
		XConnTdUpdateCmdHandler  handler = null;
		try
		{
			handler = new XConnTdUpdateCmdHandler();
			handler.init(transOper, cmdData);
			handler.validate();
			handler.execute();
			this.response = handler.getResponse();
        } //end try
        catch(ValidationException zExp)
        {
        	// On validation failure the existing response is kept and given an overall status
        	// before the exception is rethrown.
        	this.expHandler(new Integer(0),zExp);
        	this.response.setOverallStatus(new OperationStatus(zExp));
            throw zExp;
        }
		catch(ExecutionException xExp)
		{
			// On execution failure the handler's partial response replaces this one, so callers
			// see per-element results, and the exception is rethrown.
			this.response = handler.getResponse();
			this.response.setOverallStatus(new OperationStatus(xExp));
			throw xExp;
		}

	}
}
