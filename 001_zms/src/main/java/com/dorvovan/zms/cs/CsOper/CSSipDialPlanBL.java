/*
 * Validates and runs adds, modifies and deletes of dial plan entries. When versionGreaterThan_1_11
 * holds, an add or modify with a positive voip server index must match a VoipServer child of the
 * parent device. If it does not, the transaction's changes are rolled back and the request fails.
 * Deletes are not validated. Each operation runs through DefaultExecutor with a handler chosen by
 * the request type and the offline flag.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSSipDialPlanData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.AddHandler;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultExecutor;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultHandler;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DsAddHandler;

public class CSSipDialPlanBL extends CSBLOper {

  protected void defaultValidateForModify() throws ZMSException{

    // Only request element 0 is checked; any further elements in the request are not validated.
    CommonRequestElement requestElement =
               request.getCommonRequestElement(0);
    CSSipDialPlanData  data = (CSSipDialPlanData)requestElement.getData();

    // if old is less than version 1.12 then we allow this modification.
    if (versionGreaterThan_1_11(data) == false)
       return;    

    // An index of 0 or below skips the existence check, so such an entry needs no matching
    // VoipServer.
    int entryIndex = data.getVoipServerEntryIndex().getCurrentValue();

    DeviceHandle dev = (DeviceHandle) data.getEntityHandle().getParentHandle();
    // Failures of this lookup propagate as they are; only failures from the existence check are
    // wrapped below.
    CSDeviceData deviceData = (CSDeviceData) getCSEntityFromDs(dev);
    try{
       if (entryIndex > 0)
          isAnyAssociatedVoipServer(deviceData, entryIndex);
    } catch (ZMSException zms){
      throw zms;
    } catch (Exception ex){
      // Other exceptions are wrapped with their text, so that callers only ever receive a
      // ZMSException.
      throw new ZMSException(ex.toString());	  
    }

  }
  
  protected void defaultValidateForDelete()throws ZMSException{
  
  }

  protected void defaultValidateForAdd() throws ZMSException{

    CommonRequestElement requestElement =
               request.getCommonRequestElement(0);
    CSSipDialPlanData  data = (CSSipDialPlanData)requestElement.getData();

    // if old is less than version 1.12 then we allow this addition.
    if (versionGreaterThan_1_11(data) == false)
       return;    

    int entryIndex = data.getVoipServerEntryIndex().getCurrentValue();

    DeviceHandle dev = (DeviceHandle) data.getEntityHandle().getParentHandle();
    CSDeviceData deviceData = (CSDeviceData) getCSEntityFromDs(dev);

    try{
       if (entryIndex > 0)
          isAnyAssociatedVoipServer(deviceData, entryIndex);
    } catch (ZMSException zms){
      throw zms;
    } catch (Exception ex){
      throw new ZMSException(ex.toString());	  
    }
  }
  
  /**
   * Returns normally only when at least one VoipServer child has applIndex equal to entryIndex.
   * For example, entryIndex 3 queries applIndex "3"; if nothing matches, it fails with
   * CS_NO_VOIPSERVER_ERROR tagged with 3.
   */
  protected void isAnyAssociatedVoipServer
    (CSDeviceData deviceData, int entryIndex)throws Exception{
		   
    BaseFilter filter = new BaseFilter("VoipServer");
    filter.setQueryElement("applIndex",
      new String(new Integer(entryIndex).toString()));
      
    CommonResponse nameResponse =
    listChildren(deviceData, filter);
	  
    if(!CSBLOperUtil.isOk(nameResponse)) { 
      // Both failure paths roll back the transaction's pending data-service changes before
      // throwing.
      ds.rollbackChanges(transId);
      throw(new ZMSException(nameResponse.getOverallStatus()));
    }
      
    if(nameResponse.size() == 0) { 
      OperationStatus os = new OperationStatus() ;
      os.setStatus(OperationStatus.FAILURE);
      os.setErrorName("CS_NO_VOIPSERVER_ERROR");
      os.addDescriptionTag(new Integer(entryIndex));
      ds.rollbackChanges(transId);
      throw( new ZMSException(os) );
    }
     
  }

  protected void defaultDeleteOper() throws ZMSException {

     ProvHandler handler = DefaultHandler.createHandler(
                           ZMSRequestTypes.DELETE,
                           offline, null, null);

     // Delete and modify follow the same pattern: a default handler built for the request type and
     // offline flag, run by the executor.
     DefaultExecutor.execute(transId, request, response, handler);
  }

  protected void defaultAddOper() throws ZMSException {

     ProvHandler handler = null;
     if (offline) {
        // Offline adds use DsAddHandler. Online adds use an AddHandler with index fetching enabled
        // through nextSipDialPlanId and id.
        handler = new DsAddHandler();
     } else {
       handler = new AddHandler();
       boolean fetchIndex = true;
       ((AddHandler)handler).setFetchIndex(
	  fetchIndex, "nextSipDialPlanId", "id");
     }
     DefaultExecutor.execute(transId, request, response, handler);

  }

  protected void defaultModifyOper() throws ZMSException {

     ProvHandler handler = DefaultHandler.createHandler(ZMSRequestTypes.MODIFY,
                            offline, null, null);
     DefaultExecutor.execute(transId, request, response, handler);
  }


}
