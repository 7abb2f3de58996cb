/*
 * Lets SipExpiresTimer entries be read and modified, but never added or deleted. Both the
 * validation hooks and the operation hooks for add and delete throw. Modify runs the default
 * handler, and a read returns every SipExpiresTimer child of the parent device.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultExecutor;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultHandler;

public class CSSipExpiresTimerBL extends CSBLOper {

    
    protected void defaultValidateForModify() throws ZMSException {
       
    }
    
    /**
     * Delete is rejected here and again in defaultDeleteOper, so it fails whichever of the two
     * hooks runs; add is handled the same way.
     */
    protected void defaultValidateForDelete() throws ZMSException{
        throw (new ZMSException("CS_DELETE_DISALLOWED"));
    }

    protected void defaultValidateForAdd() throws ZMSException{
        throw (new ZMSException("CS_ADD_DISALLOWED"));
    }
    
    protected void defaultDeleteOper() throws ZMSException {
        throw (new ZMSException("CS_DELETE_DISALLOWED"));
    }

    protected void defaultAddOper() throws ZMSException {
        throw (new ZMSException("CS_ADD_DISALLOWED"));

    }

    
    protected void defaultModifyOper() throws ZMSException {

        ProvHandler handler = DefaultHandler.createHandler(ZMSRequestTypes.MODIFY,
                                   offline, null, null);
        DefaultExecutor.execute(transId, request, response, handler);
    }
     protected void getOper() throws ZMSException {
      CommonRequestElement elem = request.getCommonRequestElement(0);
      // Only request element 0 is used, and its handle's parent must be a DeviceHandle or the cast
      // fails. The inherited response is replaced outright by the listing.
      DeviceHandle devHandle = (DeviceHandle)((EntityHandle)elem.getHandle()).getParentHandle();
      // list the SipExpiresTimer children of the parent device with a fresh filter
      response = listChildren(devHandle.createData(), new BaseFilter("SipExpiresTimer"));


     }
    
}
