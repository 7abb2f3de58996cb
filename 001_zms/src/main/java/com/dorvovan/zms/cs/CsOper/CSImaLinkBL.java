/*
 * Runs IMA link add, modify and delete through provisioning handlers instead of the inherited
 * default operations, whose separate validation steps are disabled. execute builds a transaction
 * for the device of the first element and picks a handler by request type. It then validates and
 * executes every element in turn, storing each response element under its request key. After adds
 * and deletes, the DS1 of each successful link is reported as a delete event followed by an add
 * event.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.ModifyHandler;
import com.dorvovan.zms.cs.CsProv.components.ima.handler.AddImaLinkHandler;
import com.dorvovan.zms.cs.CsProv.components.ima.handler.DeleteImaLinkHandler;
import com.dorvovan.zms.cs.CsProv.components.ima.handler.ImaLinkHandler;

import java.util.Iterator;
import java.util.Vector;

public class CSImaLinkBL extends CSBLOper {

  protected void defaultDeleteOper() throws ZMSException {
    execute(ZMSRequestTypes.DELETE);
  }

  protected void defaultAddOper() throws ZMSException {
    execute(ZMSRequestTypes.ADD);
  }

  protected void defaultModifyOper() throws ZMSException {
    execute(ZMSRequestTypes.MODIFY);
  }

  /**
   * Validation is left to handler.validate(), which execute calls for each element.
   */
  protected void defaultValidateForModify() throws ZMSException {
    // NOOP
  }

  protected void defaultValidateForAdd() throws ZMSException {
    // NOOP
  }

  protected void defaultValidateForDelete() throws ZMSException {
    // NOOP
  }

  private void execute(byte reqType) throws ZMSException {
    ProvHandler handler = null;
    Integer key = null;
    // Element 0 decides the device and the handler's initial data. The loop later resets the data
    // for every element, including element 0 again.
    CSImaLinkData link = (CSImaLinkData) this.request.getCommonRequestElement(0).getData();
    DeviceHandle dev = (DeviceHandle) link.getEntityHandle().getHandle("Device");
    TransactionOper transOper =
        new TransactionOper(this.offline, this.session, this.transId, dev);

    switch (reqType) {
      case ZMSRequestTypes.ADD:
        handler = new AddImaLinkHandler();
        break;
      case ZMSRequestTypes.MODIFY:
        handler = new ModifyHandler();
        break;
      case ZMSRequestTypes.DELETE:
        handler = new DeleteImaLinkHandler();
        break;
      default:
        // Any other request type is rejected before a handler is created or initialised.
        throw new ZMSException("CS_OPER_ERROR");
    }

    handler.init(transOper, link);
    try {
      Vector dsOneList = new Vector(this.request.size());

      Iterator iter = this.request.getKeys();
      // Elements run one after another, and a failure stops the loop; earlier elements have
      // already executed and are not undone here.
      while (iter.hasNext()) {
        key = (Integer) iter.next();
        link = (CSImaLinkData) this.request.getCommonRequestElement(key).getData();
        handler.setData(link);

        handler.validate();

        handler.execute();

        this.response.addCommonResponseElement(key, handler.getResponseElement());

        // Collect the link's DS1 only if add/delete succeeded
        if (handler.getResponseElement().getStatus().getStatus() == OperationStatus.SUCCESS
            && (reqType == ZMSRequestTypes.ADD || reqType == ZMSRequestTypes.DELETE)) {

          dsOneList.add(((ImaLinkHandler) handler).getImaLinkEntity().getDsOne().getData());
        }
      }

      // Announce the affected DS1s with a delete event followed by an add event
      if (reqType == ZMSRequestTypes.ADD || reqType == ZMSRequestTypes.DELETE) {
        // The same DS1 list is sent as DELETE and then as ADD, in that order. Both calls are made
        // even when the list is empty.
        CSBaseOper.notifyEventList(request.getSession(), dsOneList, ZMSRequestTypes.DELETE);
        CSBaseOper.notifyEventList(request.getSession(), dsOneList, ZMSRequestTypes.ADD);
      }
    } catch (CommandException cExp) {
      // key holds the element being processed when the failure occurred, or null if it happened
      // before the first element. CommandExceptions keep their own error name, and other non-ZMS
      // exceptions become CS_OPER_ERROR.
      throw new ZMSException(expHandler(cExp, key, cExp.getErrorName(), cExp.getMessage()));
    } catch (ZMSException zExp) {
      // A ZMSException is passed to expHandler for this key and then rethrown unchanged.
      expHandler(key, zExp);
      throw zExp;
    } catch (Exception e) {
      throw new ZMSException(expHandler(e, key, "CS_OPER_ERROR", e.getMessage()));
    }
  }
}
