package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSVoipSystemConfigData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultHandler;

import java.util.Iterator;

/**
 *
 * Title:        CS CSVoipSystemConfig business logic source file.
 *
 * Description:  This class will handle any custom validations prior to Executor being called.
 *                Also, database error handling if required.
 */
public class CSVoipSystemConfigBL extends CSBLOper
{


  //
  // This method is used to validate the Modify Oper
  // during a config.
  protected void defaultValidateForModify() throws ZMSException
  {
  }

  //
  // This method is used to validate the Delete Oper
  // during a config.
  protected void defaultValidateForDelete() throws ZMSException
  {
    // This entity cannot be deleted, and validation rejects every delete before defaultDeleteOper
    // could run.
    throw new ZMSException("CS_DELETE_DISALLOWED");
  }

  //
  // This method is used to validate the Add Oper
  // during a config.
  protected void defaultValidateForAdd() throws ZMSException
  {
    // Add is refused here and in defaultAddOper, so only modify can reach the handlers.
    throw new ZMSException ("CS_ADD_DISALLOWED");
  }

  protected void defaultDeleteOper() throws ZMSException
  {
    execute(ZMSRequestTypes.DELETE);
  }

  protected void defaultAddOper() throws ZMSException
  {
    throw new ZMSException ("CS_ADD_DISALLOWED");
  }

  protected void defaultModifyOper() throws ZMSException
  {
    execute(ZMSRequestTypes.MODIFY);
  }

  private void execute(byte reqType) throws ZMSException
  {
    Integer key = null;
    ProvHandler handler = null;
    CSVoipSystemConfigData data = (CSVoipSystemConfigData)request.getCommonRequestElement(0).getData();
    DeviceHandle dev = (DeviceHandle)data.getEntityHandle().getParentHandle();
    // The transaction is tied to the device that owns element 0, and every element is processed
    // against it.
    TransactionOper transOper = new TransactionOper(offline, session, transId, dev);
    try
    {			
      Iterator iter = request.getKeys();
      while (iter.hasNext()) 
      {
        key = (Integer)iter.next();
        data = (CSVoipSystemConfigData)request.getCommonRequestElement(key).getData();
        // A fresh handler is created for each element, unlike CSVoipServerBL, which reuses one
        // handler for all of them.
        handler = DefaultHandler.createHandler(reqType, offline, transOper, data);
        handler.validate();
        handler.execute();
        response.addCommonResponseElement(key, handler.getResponseElement());
      }
    }
    catch (CommandException cExp)
    {
      throw new ZMSException(expHandler(cExp, key, cExp.getErrorName(), cExp.getMessage()));
    }
    catch (ZMSException zExp)
    {
      expHandler(key, zExp);
      throw zExp;
    }
    catch (Exception e)
    {
      throw new ZMSException(expHandler(e, key, "CS_OPER_ERROR", e.getMessage()));
    }
  }

}
