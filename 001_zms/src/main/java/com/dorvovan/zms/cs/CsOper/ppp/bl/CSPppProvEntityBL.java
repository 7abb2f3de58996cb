/*
 * Runs PPP add, modify, delete and get requests. createAction maps the request type to a
 * PppAction, and each request element is turned into an entity, run through that action, and its
 * result stored in the response element with the same key. Subclasses supply only
 * createProvEntity. Add and delete are accepted only in cssMode, while modify runs in every mode
 * and chooses a database-only or a database-plus-device action.
 */
package com.dorvovan.zms.cs.CsOper.ppp.bl;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ppp.action.DsAddPppAction;
import com.dorvovan.zms.cs.CsOper.ppp.action.DsDeletePppAction;
import com.dorvovan.zms.cs.CsOper.ppp.action.DsGetPppAction;
import com.dorvovan.zms.cs.CsOper.ppp.action.DsModifyPppAction;
import com.dorvovan.zms.cs.CsOper.ppp.action.PppAction;
import com.dorvovan.zms.cs.CsOper.ppp.action.UpdatePppAction;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppProvEntity;

import java.util.Iterator;

public abstract class CSPppProvEntityBL extends CSBLOper{
	/**
	 * Basic validation runs for add only in cssMode and for modify always. Delete performs no
	 * validation.
	 */
	protected void defaultValidateForAdd() throws ZMSException{
		if(cssMode)
			basicValidate();
	}
	
	protected void defaultValidateForModify() throws ZMSException{
		basicValidate();
	}
	
	protected void defaultValidateForDelete() throws ZMSException{}
	
	/**
	 * Outside cssMode an add is refused with CS_OPER_ERROR before any request element is touched.
	 */
	protected void defaultAddOper() throws ZMSException{	
		if(cssMode)
			performOper(ZMSRequestTypes.ADD);
		else{
			Debug.trace("ConfigService",1, "Adding PPP is not supported in this release"); 
			throw new ZMSException("CS_OPER_ERROR");
		}		
		
	}
		
	protected void defaultDeleteOper() throws ZMSException{
		if(cssMode)
			performOper(ZMSRequestTypes.DELETE);
		else{
			Debug.trace("ConfigService",1, "Adding PPP is not supported in this release"); 
			throw new ZMSException("CS_OPER_ERROR");
		}	
	}

	protected void defaultModifyOper() throws ZMSException{
		performOper(ZMSRequestTypes.MODIFY);
	}
	
  /**
   * Elements are processed one at a time and processing stops at the first failure, so responses
   * for earlier keys are already set. The key passed to expHandler is the last one read, and it is
   * null if the failure happens before the first key is read. createAction is called outside the
   * try, so a bad request type skips expHandler.
   */
  protected void performOper(byte reqType) throws ZMSException{
	PppAction act = null;
	PppProvEntity prov = null;
	CSEntityData data = null;
	Integer key = null;

	act = createAction(reqType);
	
	try{      
		Iterator iter = request.getKeys(); 
		while ( iter.hasNext()){
			key = (Integer)iter.next();
			data = (CSEntityData)request.getCommonRequestElement(key).getData();
			prov = createProvEntity(data); 		
			data = prov.execute(act);
			(response.getCommonResponseElement(key)).setData(data);
		}      	
	}catch(ZMSException zmsExp){
		// The original ZMSException is rethrown after expHandler records it against the key.
		expHandler(key,zmsExp);
		throw zmsExp;
	}catch(Exception exp){
		throw new ZMSException(expHandler(exp, key, "CS_OPER_ERROR", ""));
	}
	
  }
  
	public PppAction createAction(byte reqType) throws ZMSException{
		PppAction act = null;
		
		switch(reqType){
			case ZMSRequestTypes.ADD:
				act = new DsAddPppAction(this);
				break;
			case ZMSRequestTypes.MODIFY:
				// In cssMode or offline mode only the database changes. Otherwise UpdatePppAction
				// also pushes the change to the device.
				if (cssMode || offline)				
					act = new DsModifyPppAction(this);
				else
					act = new UpdatePppAction(this);
				break;
			case ZMSRequestTypes.DELETE:
				act = new DsDeletePppAction(this);
				break;
			case ZMSRequestTypes.GET:
				act = new DsGetPppAction(this);
				break;
			default:
				Debug.trace("ConfigService", 1, "invalid request type");
				throw new ZMSException("CS_OPER_ERROR");	
		}
		
		return act;
	}
	
    protected void getOper() throws ZMSException{
	PppAction act = null;
	PppProvEntity prov = null;
	CSEntityData data = null;
	Integer key = null;
	CSPppProvEntityBL bl = null;	

	act = createAction(ZMSRequestTypes.GET);
	
	try{      
		Iterator iter = request.getKeys(); 
		while ( iter.hasNext()){
			key = (Integer)iter.next();
			data = (CSEntityData)request.getCommonRequestElement(key).getData();
			// Unlike performOper, the entity factory is picked per element from its data, so one
			// GET request can mix logical, LCP, NCP and auth records. The GET action stays bound
			// to this instance. Data whose business-logic class is not a CSPppProvEntityBL fails
			// this cast and is wrapped as CS_OPER_ERROR.
			bl = (CSPppProvEntityBL)CSEntityDataUtil.createBL(data);
			prov = bl.createProvEntity(data); 		
			data = prov.execute(act);
			(response.getCommonResponseElement(key)).setData(data);
		}      	
	}catch(ZMSException zmsExp){
		expHandler(key,zmsExp);
		throw zmsExp;
	}catch(Exception exp){
		throw new ZMSException(expHandler(exp, key, "CS_OPER_ERROR", ""));
	}
	
   }
	
	/**
	 * Wraps request data in the matching PPP entity, and is called once per request element.
	 */
	protected abstract PppProvEntity createProvEntity(CSEntityData data) throws ZMSException,
	Exception;
}
