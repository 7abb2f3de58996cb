package com.dorvovan.zms.cs.CsOper.subscriber.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;
import com.dorvovan.zms.cs.CsOper.subscriber.action.CSSAction;
import com.dorvovan.zms.cs.CsOper.subscriber.action.CompositeDsAction;
import com.dorvovan.zms.cs.CsOper.subscriber.action.CompositeDsNwsAction;
import com.dorvovan.zms.cs.CsOper.subscriber.action.DsAction;
import com.dorvovan.zms.cs.CsOper.subscriber.action.ValidatedDsAction;
import com.dorvovan.zms.cs.CsOper.subscriber.action.ValidatedDsNwsAction;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubProvEntity;

import java.util.Iterator;

/**
 * Base for subscriber provisioning logic: each request element is wrapped in a SubProvEntity and
 * run through an Action picked by requester and offline mode.
 */
public abstract class CSSubProvEntityBL extends CSBLOper {


  /**
   * Called once per request element; an exception aborts the remaining elements.
   */
  protected abstract SubProvEntity createProvEntity(CSEntityData entity)
      throws ZMSException, Exception;


  protected void defaultValidateForAdd() throws ZMSException
  {
    basicValidate();
  }
  
  protected void defaultValidateForModify() throws ZMSException
  {
    basicValidate();
  }
 
  protected void defaultValidateForDelete() throws ZMSException {
    basicValidate();
  }


  /**
   * 90, 91 and 92 are the add, modify and delete request types; performOper and subclasses compare
   * against these same literals.
   */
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
    Action act = null;
    SubProvEntity prov = null;
    CSEntityData entity = null;
    Integer key = null;

    // A single Action is shared by every element in the request.
    act = this.createAction();

    try {
	Iterator iter = request.getKeys();
	while (iter.hasNext())
      {
        key = (Integer) iter.next();
        entity = (CSEntityData) request.getCommonRequestElement(key).
            getData();
        prov = createProvEntity(entity);
        // Any other reqType leaves entity as the input data, so that data is echoed back
        // unchanged.
        if (reqType == ZMSRequestTypes.ADD) {
          entity = prov.add(act);
        } else if (reqType == ZMSRequestTypes.DELETE) {
          entity = prov.delete(act);
        } else if (reqType == ZMSRequestTypes.MODIFY) {
          entity = prov.modify(act);
        }

        // Assumes a response element already exists for every request key.
        response.getCommonResponseElement(key).setData(entity);
      }

    }
    catch (ZMSException zmsExp) {
      expHandler(key, zmsExp);
      throw zmsExp;
    }
    catch (Exception exp) {
      // A generic exception is reported with an empty message; only ZMSException keeps its own
      // status.
      throw new ZMSException(expHandler(exp, key,
          "CS_OPER_ERROR", ""));
    }

  }

  /**
   * Returns an Action object based on the type of operation required.
   * If the request service is CSS, a CSSAction is returned, if in
   * offline mode, a ValidatedDsAction is returned, and if otherwise,
   * a ValidatedDsNwsAction is returned.
   *
   * @return An Action object.
   */
  public Action createAction() {
    Action act = null;
    if(request.getRequestingServiceType().equals("CSS")){
      act = new CSSAction(this);
    }
    else if(offline){
      act = new ValidatedDsAction(this);
    }
    else {
      act = new ValidatedDsNwsAction(this);
    }
    return act;
  }

  /**
   * Returns an CompositeAction object based on the type of operation required.
   * If the request service is CSS, a DsAction is returned, if in
   * offline mode, a CompositeDsAction is returned, and if otherwise,
   * a CompositeDsNwsAction is returned.
   *
   * @return An Action object.
   */
  public Action createCompositeAction()	{
	   Action act = null;
    	if(request.getRequestingServiceType().equals("CSS")){
      		act = new DsAction(this);
    	}
    	else if(offline){
      		act = new CompositeDsAction(this);
    	}
    	else {
      		act = new CompositeDsNwsAction(this);
    	}
		return act;
  	}

}
