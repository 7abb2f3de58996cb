/*
 * Converts a backend BaseResponse into an OSSXMLResponse for composite template operations. It
 * merges per-element errors already recorded in errorResponseElements, keyed by Integer position,
 * with the elements that reached the backend. Each successful element's data is flattened into
 * name-value pairs headed by template type, id and group.
 */
package com.dorvovan.zms.ossxml.OssXMLOper.OssXMLTemplate.OssXMLTemplateBL;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.ossxml.OssXMLCommon.NameValue;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponse;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponseElement;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

public class OSSXMLCSCompTemplateBL extends OSSXMLCSBaseTemplateBL{

    public OSSXMLCSCompTemplateBL(HashMap errorAttrs, HashMap errorResponseElements) {
        super(errorAttrs, errorResponseElements);
    }

    //this function is overridden for the comp templates 
    protected OSSXMLResponse makeOSSXMLResponse(BaseResponse response) {
        // Fills one array from two sources that share a single index space: the pre-recorded error
        // elements and the backend's response elements.
        OSSXMLResponse retVal = new OSSXMLResponse();
        Iterator keys = null;
        OperationStatus overAllStatus = response.getOverallStatus();
        if (overAllStatus.getStatus() == OperationStatus.SUCCESS) {
            retVal.setOverAllStatus("Success");
        } else {
            retVal.setOverAllStatus("Failure");            
        }
        retVal.setOverAllDescription(overAllStatus.getErrorName());
        
        // Any pre-recorded element error forces the overall result to Failure with
        // COMPLETE_FAILURE, even when the backend reported success.
        if (errorResponseElements.size() > 0) {
            retVal.setOverAllStatus("Failure");
            retVal.setOverAllDescription("COMPLETE_FAILURE");
        }
        
        OSSXMLResponseElement[] rspElements = null;
        NameValue[] data = null;
        int index = 0;
        // The array is sized as the sum of both counts, so keys are expected to be positions in
        // that range. A key at or beyond the size throws ArrayIndexOutOfBoundsException, and any
        // slot that neither source fills stays null.
        rspElements = new OSSXMLResponseElement[response.size() + errorResponseElements.size()];
        Iterator iterator = errorResponseElements.keySet().iterator();
        while (iterator.hasNext()) {
            Integer key = (Integer) iterator.next();
            rspElements[key.intValue()] = (OSSXMLResponseElement) errorResponseElements.get(key);
        }

        index = 0;
        keys = response.getKeys();
        while (keys.hasNext()) {
            Integer key = (Integer) keys.next();
            index = key.intValue();
            CommonResponseElement tmpRspElement = (CommonResponseElement) response.getResponseElement(key);
            if (tmpRspElement != null) {
                rspElements[index] = new OSSXMLResponseElement();
                if (tmpRspElement.getStatus().getStatus()== OperationStatus.SUCCESS) {
                    rspElements[index].setStatus("Success");
                    rspElements[index].setDescription(tmpRspElement.getStatus().getErrorName());
                    BaseData csData = tmpRspElement.getData();
                    if (csData != null) {
                        Hashtable dataAttrList = null;
                        int attrIndex = 0;
                        Enumeration e = null;
                        BaseHandle csHandle = csData.getHandle();
                        dataAttrList = csData.makeDataAttrList();
                        // instanceKey is removed before sizing, so the array holds only the sent
                        // attributes plus three header pairs. For example, five attributes
                        // including instanceKey give 4 + 3 = 7 entries.
                        dataAttrList.remove("instanceKey");
                        data = new NameValue[3 + dataAttrList.size()];
                        data[attrIndex] = new NameValue();
                        data[attrIndex].setName("Template_Type");
                        //the T1ATM/E1ATM physical template types are reported as T1_PhysicalTemplate/E1_PhysicalTemplate
                        String templateType = (csHandle.getType().getCurrentValueAsString());
                        if ( templateType.equals("T1ATM_PhysicalTemplate")){
                                data[attrIndex++].setValue("T1_PhysicalTemplate");
                        } else
                        if ( templateType.equals("E1ATM_PhysicalTemplate")){
                                data[attrIndex++].setValue("E1_PhysicalTemplate");
                        } else {
                            data[attrIndex++].setValue(templateType);
                        }
                        data[attrIndex] = new NameValue();
                        data[attrIndex].setName("Template_Id");
                        // The literal string Null is sent when the handle has no id.
                        String itemToSend = "Null";
                        ZSimpleType csHandleId = csHandle.getId();
                        if (csHandleId != null) {
                            itemToSend = csHandleId.getCurrentValueAsString();
                        }
                        data[attrIndex++].setValue(itemToSend);
                        data[attrIndex] = new NameValue();
                        data[attrIndex].setName("Template_Group");
                        data[attrIndex++].setValue(csHandle.getGroupId().getCurrentValueAsString());

                        e = dataAttrList.keys();
                        while (e.hasMoreElements()) {
                            data[attrIndex] = new NameValue();
                            String attrName = (String) e.nextElement();
                            String attrValue = ((ZAnyType)dataAttrList.get(attrName)).getCurrentValueAsString();
                            data[attrIndex].setName(attrName);
                            data[attrIndex].setValue(attrValue);
                            attrIndex++;
                        }
                        rspElements[index].setData(data);
                    } else {
                        // A success carrying no data is reported with a single Null/Null pair, so
                        // the element always has data.
                        data = new NameValue[1];
                        data[0] = new NameValue();
                        data[0].setName("Null");
                        data[0].setValue("Null");
                        rspElements[index].setData(data);
                    }
                } else {
                    // A backend failure keeps its own error name as the description.
                    rspElements[index] = makeOSSXMLResponseElement("Failure", tmpRspElement.getStatus().getErrorName());
                 
                }
            } else {
                // A key with no response element is reported as COMPLETE_FAILURE for that
                // position.
                rspElements[index] = makeOSSXMLResponseElement("Failure", "COMPLETE_FAILURE");
            }
        }
        retVal.setResponseElement(rspElements);
        return retVal;
    }
}
