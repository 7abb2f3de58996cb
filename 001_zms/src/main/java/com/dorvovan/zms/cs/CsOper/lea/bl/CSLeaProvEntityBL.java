package com.dorvovan.zms.cs.CsOper.lea.bl;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.lea.action.CreateLeaAction;
import com.dorvovan.zms.cs.CsOper.lea.action.DsDeleteLeaAction;
import com.dorvovan.zms.cs.CsOper.lea.action.DsModifyLeaAction;
import com.dorvovan.zms.cs.CsOper.lea.action.GetLeaAction;
import com.dorvovan.zms.cs.CsOper.lea.action.LeaAction;
import com.dorvovan.zms.cs.CsOper.lea.action.UpdateLeaAction;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaProvEntity;

import java.util.Iterator;

/**
 * A <code>CSLeaProvEnityBL</code> handles all Lea entity provisioning requests.
 */
public abstract class CSLeaProvEntityBL extends CSBLOper{
	/**
	 * Lea device enitity validation of add, not required
	 * @throws ZMSException ZMS Exception
	 */
    protected void defaultValidateForAdd() throws ZMSException {
       // override in child classes if validation is required   
    }

	/**
	 * Lea device enitity validation of modify, not required
	 * @throws ZMSException ZMS Exception
	 */
    protected void defaultValidateForModify() throws ZMSException {
       // override in child classes if validation is required   
    }

	/**
	 * Lea device enitity validation of delete, not required
	 * @throws ZMSException ZMS Exception
	 */
    protected void defaultValidateForDelete() throws ZMSException {
       // override in child classes if validation is required   
    }

	/**
	 *  Add a Lea device entity into data store
	 * @throws ZMSException ZMS Exception
	 */
    protected void defaultAddOper() throws ZMSException {
    	// Request code 90 is add, 91 is modify and 92 is delete; createAction and the sendToDs
    	// calls in LeaProvEntity use the same three codes.
    	performOper(ZMSRequestTypes.ADD);
    }
    
	/**
	 *  Delete a Lea device entity from data store
	 * @throws ZMSException ZMS Exception
	 */
    protected void defaultDeleteOper() throws ZMSException {
    	performOper(ZMSRequestTypes.DELETE);
    }
    
    /**
	 *  Modify a Lea device entity in data store and/or in the physical unit
	 * @throws ZMSException ZMS Exception
	 */ 
    protected void defaultModifyOper() throws ZMSException {
    	performOper(ZMSRequestTypes.MODIFY);
    }
    
    /**
     * Runs every action for each request key in turn and stores each resulting entity under the
     * same key in the response. The first failure stops the loop, so earlier keys stay processed.
     */
    protected void performOper(byte reqType) throws ZMSException{
    	LeaAction[] act = null;
    	LeaProvEntity prov = null;
    	CSEntityData data = null;
        Integer key = null;
        
        act = createAction(reqType);
        try{           
            Iterator iter = request.getKeys(); 
            while(iter.hasNext()){		
                key = (Integer)iter.next();    
                data = (CSEntityData)request.getCommonRequestElement(key).getData(); 
                prov = createProvEntity(data);
                for (int i = 0; i < act.length; i++)
                    prov.execute(act[i]);
                response.getCommonResponseElement(key).setData(prov.data);
            }
        }catch(ZMSException zmsExp){
            // key still holds the element that failed, so the error is recorded against that
            // element before it is rethrown.
            expHandler(key, zmsExp);
            throw zmsExp;
        }catch(Exception exp){
            throw new ZMSException(expHandler(exp,key, "CS_OPER_ERROR", ""));
        }
    }
    
    /**
     * Subclasses wrap the request data in the entity type they handle.
     */
    protected abstract LeaProvEntity createProvEntity(CSEntityData entity) throws ZMSException, Exception;

    /**
     * Builds the ordered action list for one request code; any code other than 90, 91 or 92 throws
     * CS_OPER_ERROR.
     */
    public LeaAction[] createAction(byte reqType)throws ZMSException {
    	LeaAction[] act = null;

        switch(reqType){
    		case ZMSRequestTypes.MODIFY: 
    			// Online, a modify writes to the data store first and then updates the device;
    			// offline, it only writes to the data store.
    			if (!offline){
    				act = new LeaAction[2];
    				act[0] = new DsModifyLeaAction(this);
    				act[1] = new UpdateLeaAction(this);
    			}
    			else{
    				act = new LeaAction[1];
    				act[0] = new DsModifyLeaAction(this);
    			}
    			break;
    		case ZMSRequestTypes.ADD:
    			act = new LeaAction[1];
                act[0] = new CreateLeaAction(this);
    			break;
    		case ZMSRequestTypes.DELETE:
    			act = new LeaAction[1];
    			act[0] = new DsDeleteLeaAction(this);
    			break;
    		default: 
    			Debug.trace("ConfigService", 1, "invalid request type");
    			throw new ZMSException("CS_OPER_ERROR");
    	}
        return act;
    }
    
	/**
	 * Get entity from database
	 * @throws ZMSException ZMS Exception
	 */
    protected void getOper() throws ZMSException{
    	LeaAction act = null;
    	LeaProvEntity prov = null;
        CSEntityData data = null;
        Integer key = null;
        CSLeaProvEntityBL bl = null;        

        act = new GetLeaAction(this);
		try{
			Iterator iter = request.getKeys(); 
			while(iter.hasNext()){		
				key = (Integer)iter.next();
				data = (CSEntityData)request.getCommonRequestElement(key).getData(); 
				prov = createProvEntity(data);
                data = prov.execute(act);
                response.getCommonResponseElement(key).setData(data);
            }
        }catch(ZMSException zmsExp){
            expHandler(key, zmsExp);
            throw zmsExp;
        }catch(Exception exp){
            throw new ZMSException(expHandler(exp,key, "CS_OPER_ERROR", ""));
        }
    }
}
