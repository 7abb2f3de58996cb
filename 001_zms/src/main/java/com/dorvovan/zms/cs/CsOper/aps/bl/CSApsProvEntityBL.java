/*
 * Shared business logic for APS provisioning entities. The add, delete and modify hooks inherited
 * from CSBLOper all lead into performOper with a request type. performOper picks an ApsAction for
 * that type. Then, for every key in the request, it wraps the element's data in the entity given
 * by the subclass's createProvEntity, runs the action, and stores the result in the response
 * element with the same key.
 */
package com.dorvovan.zms.cs.CsOper.aps.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.aps.action.ApsAction;
import com.dorvovan.zms.cs.CsOper.aps.action.DsAddApsAction;
import com.dorvovan.zms.cs.CsOper.aps.action.DsDeleteApsAction;
import com.dorvovan.zms.cs.CsOper.aps.action.DsModifyApsAction;
import com.dorvovan.zms.cs.CsOper.aps.action.UpdateApsAction;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsProvEntity;

import java.util.Iterator;

public abstract class CSApsProvEntityBL extends CSBLOper {
	
	protected void defaultValidateForAdd() throws ZMSException {
        // Validation for an add runs basicValidate only in css mode, while a modify always runs it
        // and a delete does nothing.
        if (cssMode) {
        	basicValidate();
        }
    }

    protected void defaultValidateForModify() throws ZMSException {
    	basicValidate();
    }

    protected void defaultValidateForDelete() throws ZMSException {

    }

    protected void defaultAddOper() throws ZMSException {
        performOper(ZMSRequestTypes.ADD);
    }

    protected void defaultDeleteOper() throws ZMSException {
        performOper(ZMSRequestTypes.DELETE);
    }

    protected void defaultModifyOper() throws ZMSException {
        performOper(ZMSRequestTypes.MODIFY);
    }
    
    protected void performOper(byte reqType) throws ZMSException {
		
		ApsAction act = null;
		ApsProvEntity prov = null;
		CSEntityData data = null;
		Integer key = null;
		// createAction is called outside the try, so an unknown request type throws before any
		// element is handled and without going through expHandler.
		act = createAction(reqType);
		
		try {
			// Keys are cast to Integer, and the response must already hold an element for every
			// request key. On failure, the key being processed goes to expHandler so that the
			// error is tied to that element, and later keys are skipped.
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {
				key = (Integer) iter.next();
				data = (CSEntityData) request.getCommonRequestElement(key).getData();
				prov = createProvEntity(data);
				data = prov.execute(act);
				response.getCommonResponseElement(key).setData(data);
			}
		} catch (ZMSException zmsExp) {
			expHandler(key, zmsExp);
			throw zmsExp;	
		} catch (Exception exp) {
			// Any failure other than ZMSException is turned into a new ZMSException built from
			// expHandler's CS_OPER_ERROR result for that key.
			throw new ZMSException(expHandler(exp, key, "CS_OPER_ERROR", ""));
		}
	}
    
    protected abstract ApsProvEntity createProvEntity(CSEntityData data)
    	throws ZMSException, Exception;
    
    public ApsAction createAction(byte reqType) throws ZMSException{
		ApsAction act = null;
		switch (reqType) {
		case ZMSRequestTypes.ADD:
			act = new DsAddApsAction(this);
			break;
		case ZMSRequestTypes.DELETE:
			act = new DsDeleteApsAction(this);
			break;
		case ZMSRequestTypes.MODIFY:
			// In css mode or offline, a modify touches only the database. Otherwise
			// UpdateApsAction also writes to the device and adjusts APS monitoring.
			if (cssMode || offline) //when css mode or offline
				act = new DsModifyApsAction(this);
			else
				act = new UpdateApsAction(this);
			break;
		default:	
			throw new ZMSException("CS_OPER_ERROR");
		}
		return act;		
	}

}
