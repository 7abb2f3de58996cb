/*
 * Builds requests for the DataService, sends them, and either merges the results into a caller's
 * response or returns them as data objects. sendToDS stamps every request element with the
 * requesting and requested service types, then dispatches on the request type. It merges add,
 * modify, delete and get results through processDSRsp and list results through processDSListRsp.
 * get, add and list build a single-element request themselves and throw ZMSException on a
 * non-success status. The DataService reference is obtained once per instance, in the constructor.
 */
package com.dorvovan.zms.common.opers;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.ds.DsBean.DataService;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Sends requests to the DataService and merges its responses.
 *
 */
public class CommonDSOper
{
    /**
     * A failure to obtain the DataService is logged, and dsBean stays null.
     */
    public CommonDSOper()
    {
        try {
            Debug.trace("CommonService", 2, "In CommonDSOper()");
            initDataService();
            Debug.trace("CommonService", 3, "In CommonDSOper(), created dsBean");
        } catch (Exception ex)
        {
            Debug.trace("CommonService", 1, "Unable to initialize DS in constructor CommonDSOper");
            Debug.katch("CommonService", ex);
        }
    }

    public void sendToDS(CommonRequest req, CommonResponse rsp)
      throws Exception
    {
      // By default, we are PS
      sendToDS( req, rsp, "PS", "PS" );
    }

    /**
     * The service types are stamped on every element before dispatch, because the same req object
     * is what gets sent to the DataService.
     */
    public void sendToDS(CommonRequest req, CommonResponse rsp,
        String requestingServiceType, String requestedServiceType)
      throws Exception
    {
        byte reqType = req.getReqType();
        CommonResponse        dsRsp = null;
        Integer key = null;
        CommonRequestElement  reqElem = null;

        // Set the service type of req element
        Iterator i = req.getKeys();
        while (i.hasNext()) {
            key = (Integer)i.next();
            reqElem = req.getCommonRequestElement(key);
            reqElem.setRequestingServiceType(requestingServiceType);
            reqElem.setRequestedServiceType(requestedServiceType);
        }

        switch (reqType)
        {
        case ZMSRequestTypes.ADD:
            dsRsp = (CommonResponse) dsBean.add( req );
            processDSRsp(reqType, dsRsp, rsp);
            break;
        case ZMSRequestTypes.MODIFY:
            dsRsp = (CommonResponse) dsBean.modify( req );
            processDSRsp(reqType, dsRsp, rsp);
            break;
        case ZMSRequestTypes.DELETE:
            dsRsp = (CommonResponse) dsBean.delete( req );
            processDSRsp(reqType, dsRsp, rsp);
            break;

        // The PS filter types are rewritten to plain GET and LIST on req itself, so the caller's
        // request keeps the new type afterwards. The rewritten type is also what gets passed on
        // for merging.
        case ZMSRequestTypes.PS_GET_FILTER:
            reqType = ZMSRequestTypes.GET;
            req.setReqType(reqType);
            dsRsp  = (CommonResponse) dsBean.get( req );
            processDSRsp(reqType, dsRsp, rsp);
            break;

        case ZMSRequestTypes.PS_LIST_FILTER:
            reqType = ZMSRequestTypes.LIST;
            req.setReqType(reqType);
            dsRsp = (CommonResponse) dsBean.list( req );
            processDSListRsp(reqType, dsRsp, rsp);
            break;

        // Any other request type is not sent, and rsp is left unchanged.
        default:
        break;

        }

    }

    /**
     * Builds the data class name from the handle's object name: the package path from
     * TypeUtils.getClassPath, then a service prefix, the name and "Data". For example, object name
     * Foo with service "PS" ends in PSFooData. Any service other than "PS" uses the CS package and
     * the "CS" prefix.
     */
    public BaseData get(BaseHandle handle, String service)
      throws Exception
    {
        String objName = "";
        CommonRequest request = new CommonRequest(ZMSRequestTypes.GET, true, null);
        CommonResponse response = null;
        CommonResponseElement rspElement = null;
        BaseData data  = null;
        BaseFilter filter = null;
        OperationStatus status = null;

        if (service.equals("PS") == true)
        {
            objName = new StringBuffer().append(TypeUtils.getClassPath("com.dorvovan.zms.ps.PsData.", handle.getObjectName())).append("PS").append(handle.getObjectName()).append("Data").toString();
        } else
        {
            objName = new StringBuffer().append(TypeUtils.getClassPath("com.dorvovan.zms.cs.CsData.", handle.getObjectName())).append("CS").append(handle.getObjectName()).append("Data").toString();
        }

        filter = new BaseFilter();
        filter.setType( handle.getObjectName());

        // add filter to top node
        data = (BaseData) Class.forName(objName).newInstance();
        // The class is created reflectively, so it needs a public no-argument constructor. Its
        // handle is then set, and it becomes the top node of the filter request.
        data.setHandle(handle);

        FilterRequestElement reqElem = new FilterRequestElement(data, filter);

        // Make sure to set the service type
        reqElem.setRequestingServiceType("PS");
        reqElem.setRequestedServiceType(service);
        request.addCommonRequestElement(reqElem);
        response = (CommonResponse) dsBean.get(request);
        // Only element 0 is read. If it is absent, the freshly created data object, holding just
        // the handle, is returned. A non-success element status throws ZMSException.
        rspElement = response.getCommonResponseElement(0);
        if (rspElement != null)
        {
            data = rspElement.getData();
            status = rspElement.getStatus();
            if ((status != null) && (status.getStatus() != OperationStatus.SUCCESS))
            {
                throw new ZMSException(status);
            }
        }

        return data;
    }

    /**
     * Unlike get and list, the element's requesting type here is "CS". Only the overall status is
     * checked, and a null response returns without error.
     */
    public void add(BaseData data, String service)
      throws Exception
    {
        CommonResponse        response = null;
        OperationStatus       status = null;

        CommonRequest request = new CommonRequest(ZMSRequestTypes.ADD, true, null);
        CommonRequestElement reqElem = new CommonRequestElement(data);

        // Make sure to set service type
        reqElem.setRequestingServiceType("CS");
        reqElem.setRequestedServiceType(service);
        request.addCommonRequestElement(reqElem);

        response  = (CommonResponse) dsBean.add( request );

        if (response != null)
        {
            status = response.getOverallStatus();
            if ((status != null) && (status.getStatus() != OperationStatus.SUCCESS))
            {
                throw new ZMSException(status);
            }
        }
    }

    /**
     * Wraps the single attribute and value into one-element arrays and delegates to the array
     * form.
     */
    public Vector list(BaseHandle handle, String type, String attr, String value, String service)
      throws Exception
    {
      String[] attrs = new String[1];
      attrs[0] = attr;
      String[] values = new String[1];
      values[0] = value;
      return list(handle, type, attrs, values, service);
    }

    public Vector list(BaseHandle handle, String type, String[] attrs, String[] values, String service)
      throws Exception
    {
        String objName = null;
        Vector dataList = new Vector();
        CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST, true, null);
        CommonResponse response = null;
        Iterator iter = null;
        Integer key = null;
        CommonResponseElement rspElement = null;
        BaseData data = null;
        BaseFilter filter = null;
        OperationStatus status = null;

        // Unlike get, the class name is built directly from the fixed package, so object name Foo
        // with service "PS" gives com.dorvovan.zms.ps.PsData.PSFooData.
        if (service.equals("PS") == true)
        {
            objName = new StringBuffer().append("com.dorvovan.zms.ps.PsData.").append("PS").append(handle.getObjectName()).append("Data").toString();
        } else
        {
            objName = new StringBuffer().append("com.dorvovan.zms.cs.CsData.").append("CS").append(handle.getObjectName()).append("Data").toString();
        }

        filter = new BaseFilter();
        filter.setType( type );
        // Query elements are added only when both arrays are non-null and of equal length;
        // otherwise the filter matches on type alone. For example, attrs {"name"} with values
        // {"x"} adds one query element, name=x.
        if (attrs != null && values != null && attrs.length == values.length)
        {
          for (int i = 0; i < attrs.length; i++)
          {
            filter.setQueryElement(attrs[i], values[i]);
          }
        }

        // add filter to top node
        data = (BaseData) Class.forName(objName).newInstance();
        data.setHandle(handle);

        FilterRequestElement reqElem = new FilterRequestElement(data, filter);

        // Make sure to set the service type
        reqElem.setRequestingServiceType("PS");
        reqElem.setRequestedServiceType(service);

        request.addCommonRequestElement(reqElem);
        response = (CommonResponse) dsBean.list(request);
        iter = response.getKeys();
        // The first element with a non-success status aborts the call with ZMSException, so no
        // partial list is returned.
        while (iter.hasNext())
        {
            key = (Integer) iter.next();
            rspElement = response.getCommonResponseElement(key);
            if (rspElement != null)
            {
                data = rspElement.getData();
                dataList.addElement(data);
                status = rspElement.getStatus();
                if ((status != null) && (status.getStatus() != OperationStatus.SUCCESS))
                {
                    throw new ZMSException(status);
                }
            }
        }

        return dataList;
    }

    /**
     * Merges a DataService response into the caller's response. The overall status is always
     * copied. A key missing from rsp adopts the DataService element itself. An existing element
     * whose DataService counterpart has data with a handle takes that status, its attribute values
     * and its error attributes. Other existing elements are left untouched.
     */
    private static void processDSRsp(byte psReqType, CommonResponse dsRsp, CommonResponse rsp)
    {
        Iterator e;
        BaseData data = null;
        HashMap errors = null;
        Hashtable attrList = null;
        CommonResponseElement dsRspElem = null, rspElem = null;
        Integer key = null;

        Debug.trace("CommonService", 2, "In CommonDSOper.processDSRsp()");

        // A null response on either side makes the merge a no-op.
        if ((dsRsp == null)||(rsp == null))
        {
            return;
        }

        // set the overall status
        rsp.setOverallStatus(dsRsp.getOverallStatus());

        if (dsRsp.size() == 0)
        {
            Debug.trace("CommonService", 3, "In CommonDSOper.processDSRsp(), No dsRspElements");
            return;
        }

        // process the ones within
        e = dsRsp.getKeys();

        while (e.hasNext()) {
            key = (Integer)e.next();
            dsRspElem = (CommonResponseElement) dsRsp.getResponseElement(key);
            rspElem = (CommonResponseElement) rsp.getResponseElement(key);

            if (rspElem == null)
            {
                Debug.trace("CommonService",3, "In CommonDSOper.processDSRsp(), creating new rspElem ");
                rspElem = dsRspElem;
                rsp.addResponseElement(key, rspElem);
            } else if (dsRspElem.getData() != null && dsRspElem.getData().getHandle() != null)
            {
                Debug.trace("CommonService", 3, new StringBuffer().append("In CommonDSOper.processDSRsp(), modifying existing rspElem ").append(dsRspElem.getData().getHandle().getObjectName()).append(" ").append(dsRspElem.getStatus().getErrorName()).toString());
                data = dsRspElem.getData();

                // copy to rsp
                attrList = data.makeAttrList();
                rspElem.setStatus(dsRspElem.getStatus());
                rspElem.getData().extractFromAttrList(attrList);

                errors = dsRspElem.getErrAttrList();
                Iterator ee = errors.keySet().iterator();
                String attrName = null;
                OperationStatus dsStatus = null;

                // Each failed attribute is added to the caller's element, on top of any errors it
                // already holds.
                while (ee.hasNext())
                {
                    attrName = (String) ee.next();
                    dsStatus = (OperationStatus) errors.get(attrName);
                    rspElem.addErrAttr(attrName, dsStatus);
                }
            }
        } // end for each data object
    }

    /**
     * For list results, every DataService element is placed under its key in rsp, replacing any
     * element already there, with no field-by-field merge.
     */
    private static void processDSListRsp(byte dsReqType, CommonResponse dsRsp, CommonResponse rsp)
    {
        Iterator e;
        BaseData data = null;
        HashMap errors = null;
        Hashtable attrList = null;
        CommonResponseElement dsRspElem = null, rspElem = null;
        Integer key = null;

        Debug.trace("CommonService", 2, "In CommonDSOper.processDSRsp()");

        if ((dsRsp == null)||(rsp == null))
        {
            return;
        }

        // set the overall status
        rsp.setOverallStatus(dsRsp.getOverallStatus());

        if (dsRsp.size() == 0)
        {
            Debug.trace("CommonService", 3, "In CommonDSOper.processDSRsp(), No dsRspElements");
            return;
        }

        // process the ones within
        e = dsRsp.getKeys();

        while (e.hasNext()) {
            key = (Integer)e.next();
            dsRspElem = (CommonResponseElement) dsRsp.getResponseElement(key);
            rspElem = dsRspElem;
            rsp.addResponseElement(key, rspElem);
        } // end for each data object
    }


    private void initDataService() throws Exception
    {
        // The lookup runs only while no reference is held.
        if ( dsBean == null )
        {
            dsBean  = (DataService) ZMSUtils.createEJB("DataService");
        }
    }

    private DataService dsBean = null;
}
