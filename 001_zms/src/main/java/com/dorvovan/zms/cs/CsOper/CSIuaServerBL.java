/*
 * Validates and carries out add, modify and delete of IUA server entries under a device. Before an
 * add, addValidate checks through isServerEntryUnique that a VoIP server exists for the entry's
 * application index and that no IUA server with the same application and server index is present,
 * rolling back the transaction on any failure. Each operation then hands its handler to execute.
 * execute runs the handler against every request element within one transaction built from the
 * first element's parent device, and adds each result to the response under the element's key.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSIuaServerData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultHandler;
import com.dorvovan.zms.cs.CsProv.components.device.handler.AddIuaServerHandler;

import java.util.Iterator;

public class CSIuaServerBL extends CSBLOper
{

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dorvovan.zms.cs.CsOper.CSBLOper#addValidate()
     */
    protected void addValidate() throws ZMSException
    {
        // Only request element 0 is checked, even when the request holds several.
        CSIuaServerData data = (CSIuaServerData) request
                .getCommonRequestElement(0).getData();
        int applIndex = data.getApplIndex().getCurrentValue();
        int serverIndex = data.getServerIndex().getCurrentValue();

        // get the parent device data object
        DeviceHandle dev = (DeviceHandle) data.getEntityHandle()
                .getParentHandle();
        // The parent device is read from the data store so its children can be queried.
        CSDeviceData deviceData = (CSDeviceData) getCSEntityFromDs(dev);
        try
        {
            isServerEntryUnique(deviceData, applIndex, serverIndex);
        }
        catch (ZMSException zms)
        {
            // ZMSExceptions pass through unchanged; any other exception is wrapped with its
            // toString text as the message.
            throw zms;
        }
        catch (Exception ex)
        {
            throw new ZMSException(ex.toString());
        }
    }

    /**
     * Checks that a VoIP server exists for the application index and that
     * no IUA server entry with the same application and server index exists.
     * 
     * @param deviceData
     *            the parent device
     * @param applIndex
     *            the application index
     * @param serverIndex
     *            the server index
     * @throws Exception
     *             if a check fails; the transaction is rolled back first
     */
    protected void isServerEntryUnique(CSDeviceData deviceData, int applIndex,
            int serverIndex) throws Exception
    {

        // First check: at least one VoipServer child with this applIndex must exist; the index is
        // compared as its decimal string.
        BaseFilter filter = new BaseFilter("VoipServer");
        filter.setQueryElement("applIndex", new String(new Integer(applIndex)
                .toString()));

        CommonResponse nameResponse = listChildren(deviceData, filter);

        if (!CSBLOperUtil.isOk(nameResponse))
        {
            // A failed query rolls back the current transaction before its status is thrown.
            ds.rollbackChanges(transId);
            throw new ZMSException(nameResponse.getOverallStatus());
        }

        // No matching VoIP server gives CS_NO_REGISTRATIONSERVER_ERROR tagged with the application
        // index, again after a rollback.
        if (nameResponse.size() == 0)
        {
            OperationStatus os = new OperationStatus();
            os.setStatus(OperationStatus.FAILURE);
            os.setErrorName("CS_NO_REGISTRATIONSERVER_ERROR");
            os.addDescriptionTag(new Integer(applIndex));
            ds.rollbackChanges(transId);
            throw new ZMSException(os);

        }

        // Second check: any IuaServer already holding both indexes makes the new entry a
        // duplicate; with applIndex 1 and serverIndex 2, an existing entry 1/2 fails while 1/3
        // passes.
        BaseFilter filter1 = new BaseFilter("IuaServer");
        filter1.setQueryElement("applIndex", new String(new Integer(applIndex)
                .toString()));
        filter1.setQueryElement("serverIndex", new String(new Integer(
                serverIndex).toString()));

        CommonResponse nameResponse1 = listChildren(deviceData, filter1);

        if (!CSBLOperUtil.isOk(nameResponse1))
        {
            ds.rollbackChanges(transId);
            throw new ZMSException(nameResponse1.getOverallStatus());
        }

        // The duplicate error carries both indexes as description tags, application index first.
        if (nameResponse1.size() > 0)
        {
            OperationStatus os = new OperationStatus();
            os.setStatus(OperationStatus.FAILURE);
            os.setErrorName("CS_IUASERVERENTRY_NOT_UNIQUE_ERROR");
            os.addDescriptionTag(new Integer(applIndex));
            os.addDescriptionTag(new Integer(serverIndex));
            ds.rollbackChanges(transId);
            throw new ZMSException(os);

        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dorvovan.zms.cs.CsOper.CSBLOper#defaultDeleteOper()
     */
    protected void defaultDeleteOper() throws ZMSException
    {
        // Delete and modify use the default handler for their request type with the offline flag;
        // add uses AddIuaServerHandler.
        execute(DefaultHandler.createHandler(
                ZMSRequestTypes.DELETE, offline,
                null, null));
    }

    protected void defaultAddOper() throws ZMSException
    {
        AddIuaServerHandler hndlr = new AddIuaServerHandler();

        execute(hndlr);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dorvovan.zms.cs.CsOper.CSBLOper#defaultModifyOper()
     */
    protected void defaultModifyOper() throws ZMSException
    {
        execute(DefaultHandler.createHandler(
                ZMSRequestTypes.MODIFY, offline,
                null, null));
    }

    /**
     * Execute.
     * 
     * @param handler
     *            the handler
     * 
     * @throws ZMSException
     *             the ZMS exception
     */
    private void execute(ProvHandler handler) throws ZMSException
    {
        // key stays null until the first element is read, and otherwise names the element being
        // handled when a failure occurs.
        Integer key = null;
        // Try to get DeviceHandle from request object
        CSIuaServerData data = (CSIuaServerData) request.getCommonRequestElement(0).getData();
        // The transaction is built once, from the device of element 0, and shared by every element
        // of the request.
        DeviceHandle dev = (DeviceHandle) data.getEntityHandle().getParentHandle();
        TransactionOper transOper = new TransactionOper(offline, session,
                transId, dev);

        try
        {
            for (Iterator iter = request.getKeys(); iter.hasNext();)
            {
                key = (Integer) iter.next();
                data = (CSIuaServerData) request.getCommonRequestElement(key)
                        .getData();
                // One handler instance serves all elements, with init called again for each before
                // validate and execute. Elements handled before a failure already have their
                // response entries.
                handler.init(transOper, data);
                handler.validate();
                handler.execute();
                response.addCommonResponseElement(key, handler
                        .getResponseElement());
            }
        }
        catch (CommandException cExp)
        {
            // Command failures are rebuilt as a ZMSException using the command's own error name
            // and message; other non-ZMS exceptions get CS_OPER_ERROR.
            throw new ZMSException(expHandler(cExp, key, cExp.getErrorName(),
                    cExp.getMessage()));
        }
        catch (ZMSException zExp)
        {
            // A ZMSException is passed to expHandler with its key and then rethrown unchanged.
            expHandler(key, zExp);
            throw zExp;
        }
        catch (Exception e)
        {
            throw new ZMSException(expHandler(e, key, "CS_OPER_ERROR", e
                    .getMessage()));
        }

    }
}
