/*
 * Runs one provisioning handler over every element of a request and fills in the response. A
 * single TransactionOper is built from the request's offline flag, session, transaction id and the
 * device of element 0. Each element, in the order getKeys returns them, then goes through init,
 * validate and execute, and its response element is added under the same key. The first failure
 * stops the loop: its status is set on that key's response element and the error is rethrown.
 */
package com.dorvovan.zms.cs.CsProv.components.defaults.handler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.exceptions.ExecutionException;

import java.util.Iterator;

/**
 * An Simple Executor Implement
 */
public class DefaultExecutor {

    /**
     * Run the handler on every element of the request.
     *
     * @param transId Transaction id.
     * @param req     Request.
     * @param rsp     Response to fill.
     * @param handler Handler used for each element.
     * @throws ZMSException
     */
    public static void execute(long transId, CommonRequest req, CommonResponse rsp, ProvHandler handler) throws ZMSException {

        // Declared outside the try so the catch blocks know which element failed.
        Integer key = null;

        CSEntityData data = (CSEntityData) req.getCommonRequestElement(0).getData();

        // Only element 0's device is read, so every element in the request runs against this one
        // device and transaction.
        DeviceHandle dev = (DeviceHandle) data.getEntityHandle().getHandle("Device");

        // Operation infomation.
        TransactionOper transOper = new TransactionOper(req.getOffline(), req.getSession(), transId, dev);

        try {

            for (Iterator iter = req.getKeys(); iter.hasNext(); ) {

                key = (Integer) iter.next();

                data = (CSEntityData) req.getCommonRequestElement(key).getData();

                // The same handler instance is reused for each element; init replaces its
                // operator, data and entity, so it must run before validate and execute.
                handler.init(transOper, data);

                // validate
                handler.validate();

                // Execute
                handler.execute();

                // Response Element
                rsp.addCommonResponseElement(key, handler.getResponseElement());
            }

        } catch (ExecutionException exp) {

            // An ExecutionException keeps its own status and is rethrown unchanged, so elements
            // after this key are never processed.
            rsp.getCommonResponseElement(key).setStatus(new OperationStatus(exp));

            // resend the Exception.
            throw exp;
        } catch (Exception e) {
            Debug.katch("ConfigService", e);
            // Any other failure is logged above, then reported under the generic CS_OPER_ERROR
            // code.
            ZMSException zmsExp = new ZMSException("CS_OPER_ERROR");
            rsp.getCommonResponseElement(key).setStatus(new OperationStatus(zmsExp));
            throw zmsExp;
        }
        return;
    }
}
