/*
 * Provisions end points for add and modify requests by running one provisioning handler over every
 * request element, and rejects delete. execute builds a single TransactionOper from the device of
 * element 0 and shares it with the handler for the whole batch. Each element goes through init,
 * validate and execute in that order, and the handler's response element is stored under that
 * element's key. Failures are reported through expHandler with the key of the failing element.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubProvEntity;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.AddVoiceEndPointHandler;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.ModifyVoipEndPointHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

import java.util.Iterator;

public class CSEndPointBL extends CSSubProvEntityBL {
  protected SubProvEntity createProvEntity(CSEntityData entity)
      throws ZMSException, Exception
  {
    return null;
  }

/**
 * Runs before any element is touched: lines up to the try are outside the catch blocks, so a
 * failure reading element 0's device propagates unwrapped.
 */
private void execute(ProvHandler handler) throws ZMSException {
    Integer key = null;

    CSEntityData data = (CSEntityData) request
        .getCommonRequestElement(0).getData();
    DeviceHandle dev = (DeviceHandle) data.getEntityHandle().getHandle(
        "Device");
    TransactionOper transOper = new TransactionOper(offline, session,
        transId, dev);

    try {
        Iterator iter = request.getKeys();
        while (iter.hasNext()) {
           key = (Integer) iter.next();
           data = (CSEntityData) request.getCommonRequestElement(key)
                .getData();
           // init must come first because the same handler instance is reused for every element.
           handler.init(transOper, data);
           handler.validate();
           handler.execute();
           response.addCommonResponseElement(key, handler.getResponseElement());
        }
    } catch (CommandException cExp) {
        // Keeps the command's own error name and message instead of the generic CS_OPER_ERROR used
        // below.
        throw new ZMSException(expHandler(cExp, key, cExp.getErrorName(),
                cExp.getMessage()));
    } catch (ZMSException zExp) {
        expHandler(key, zExp);
        throw zExp;
    } catch (Exception e) {
        throw new ZMSException(expHandler(e, key, "CS_OPER_ERROR", e
                .getMessage()));
    }
}

    protected void defaultDeleteOper() throws ZMSException {
	// Delete is refused for every request with this code, before any element is read.
	throw new ValidationException("CS_DELETE_DISALLOWED");
    }
    protected void defaultAddOper() throws ZMSException {
	// A fresh handler is made for each request and shared by all of its elements.
	execute(new AddVoiceEndPointHandler());
    }
    protected void defaultModifyOper() throws ZMSException {
	execute(new ModifyVoipEndPointHandler());
    }
}
