/*
 * Business logic for ISDN BRI physicals. Add and delete requests always fail, and the failure
 * status is set on the response before the exception is thrown. Modify is checked one request
 * element at a time: a loopback change is rejected unless the admin status is 3. A sync operation
 * adds three attributes on top of the parent's list, and a line group is limited to one physical.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSIsdnBriPhysicalData;

import java.util.Iterator;
import java.util.Vector;

public class CSIsdnBriPhysicalBL extends CSPhysicalBL {

	/**
	 * There are some additional attributes which need to added ( by default ) 
	 * when operation is being synchronous.
	 */
	protected void addAttrsToSync( Vector nwsAttrList ){

		// A null list is left alone, so the parent's attributes are not added either.
		if ( nwsAttrList != null ){
			super.addAttrsToSync( nwsAttrList );
			nwsAttrList.add( "activationTimer2" );
			nwsAttrList.add( "lineLoopBack" );
			nwsAttrList.add( "lineTermClass" );
		}
	}

	protected void validateAddRequest() throws ZMSException {
		OperationStatus os =
			new OperationStatus(
				OperationStatus.FAILURE,
					 "CS_ADD_DISALLOWED");
		// The failure is stored on the response as well as thrown, so the response also carries
		// it.
		response.setOverallStatus( os );		
		throw new ZMSException( os );
	}
	
	protected void deleteValidate() throws ZMSException {
		OperationStatus os =
			new OperationStatus(
				OperationStatus.FAILURE,
					 "CS_DELETE_DISALLOWED");
		response.setOverallStatus( os );		
		throw new ZMSException( os );
	}

	protected void validateModifyRequest() throws ZMSException {
		// In cssMode all modify checks are skipped.
		if (cssMode){
			return;
		}
		Debug.trace("ConfigService", 3,
				"CSIsdnBriPhysiclBL.validateModifyRequest() begin");

		CommonRequestElement 	reqElem 	= null;
		CSIsdnBriPhysicalData 	data 		= null;
		Integer 				next 		= null;
		ZInteger              	loopBkCfg   = null;
		ZInteger             	mode       = null;
		//for all Physical get its csr modify data  
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			next = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(next);
			// A bad cast or getter failure is reported through expHandler as CS_INVALID_DATA for
			// the current key.
			try {
				data = ( CSIsdnBriPhysicalData )reqElem.getData();			
				loopBkCfg   = data.getLineLoopBack();
				mode       = data.getIfAdminStatus();
			} 
			catch (Exception exp) {
				Debug.katch("ConfigService", exp);
				OperationStatus tempOS = expHandler(exp, next,
						"CS_INVALID_DATA", "Request contains invalid CSDeviceData");
				throw new ZMSException(tempOS);
			}
			// A loopback change is only allowed while the admin status is 3
	        if( loopBkCfg != null && loopBkCfg.hasChanged() &&
	            		mode != null && !(mode.getCurrentValue() == 3) )
	        { 
	        	// If the admin status is null, the check is skipped and the change is allowed; for
	        	// example, a loopback change with status 2 is rejected. This throw does not go
	        	// through expHandler.
	        	throw new ZMSException("CS_MODIFY_LOOPBACK_DISALLOWED"); 
	        } 			
		}
		
		Debug.trace("ConfigService", 3,
			"CSIsdnBriPhysiclBL.validateModifyRequest() end");		
	}
	/**
	 * The result is 1 for every handle, whatever phyHandle is.
	 */
	protected int maxPhysicalsInLineGroup(PhysicalHandle phyHandle) {
		return 1;
	}
}
