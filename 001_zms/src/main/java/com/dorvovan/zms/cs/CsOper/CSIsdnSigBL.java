/*
 * Runs add, modify and delete of ISDN signaling entities through one shared execute method, each
 * time with a different ProvHandler. Add uses AddIsdnSigHandler, while modify and delete use
 * DefaultHandler. The default validation hooks are empty, so validation comes only from each
 * handler's validate step. All request elements share one TransactionOper, bound to the device of
 * element 0.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSIsdnSigData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultHandler;
import com.dorvovan.zms.cs.CsProv.components.device.handler.AddIsdnSigHandler;

import java.util.Iterator;

public class CSIsdnSigBL extends CSBLOper {

	/**
	 * Left empty, because execute calls handler.validate for each element before executing it.
	 */
	@Override
	protected void defaultValidateForModify() throws ZMSException {}
	
	@Override
	protected void defaultValidateForDelete() throws ZMSException {}
	
	@Override
	protected void defaultValidateForAdd() throws ZMSException {}

	@Override
	protected void defaultDeleteOper()
	                     throws ZMSException{
		
		execute( DefaultHandler.createHandler( ZMSRequestTypes.DELETE,
				                               offline, null, null ));

	}
	
	@Override
	protected void defaultAddOper() throws ZMSException {
		execute(new AddIsdnSigHandler());	
	}

	@Override
	protected void defaultModifyOper() throws ZMSException {		
		execute( DefaultHandler.createHandler( ZMSRequestTypes.MODIFY,
			                                   offline, null, null ));
	}
	
	private void execute( ProvHandler handler ) throws ZMSException {
		
		// Declared outside the try so the catch blocks can name the element that failed.
		Integer key  = null;
		CSIsdnSigData data = ( CSIsdnSigData ) request.getCommonRequestElement( 0 ).getData();
		// The parent of the entity handle is cast to DeviceHandle and used as the transaction's
		// device.
		DeviceHandle dev   = ( DeviceHandle ) data.getEntityHandle().getParentHandle();
		TransactionOper transOper =  new TransactionOper(offline, session, transId, dev );
				
		try{			
		   Iterator iter = request.getKeys();			
           while(iter.hasNext()){
        	   key = (Integer) iter.next();
        	   data = ( CSIsdnSigData ) 
        	          request.getCommonRequestElement( key  ).getData();
     
        	   // The same handler instance is reused for every element, so init must come first to
        	   // point it at the new data.
        	   handler.init( transOper, data );
               handler.validate();           	   
        	   handler.execute();
        	   // A response element is added only after execute succeeds. The first failure stops
        	   // the loop, and earlier elements stay executed.
        	   response.addCommonResponseElement(key,handler.getResponseElement());  
           }
		} 
		catch ( CommandException cExp ){
			// The error name and message come from the CommandException itself.
			throw new ZMSException(
				expHandler( 
					cExp, key, cExp.getErrorName(), cExp.getMessage()));
		}
		catch ( ZMSException zExp ){
			// The failure is recorded against the key, and the original exception is rethrown
			// unchanged.
			expHandler( key, zExp );			
			throw zExp;
		}
		catch ( Exception e ) {			
			// Any other exception is mapped to CS_OPER_ERROR.
			throw new ZMSException(
					expHandler( 
						e, key, "CS_OPER_ERROR", e.getMessage() ));			
		}
	}	
	
}
