/*
 * Adds, modifies and deletes groups by sending an ADSGroupData to the data service, and refuses a
 * delete unless validateDelete passes. The groupData field is shared state: it is set by a
 * constructor or setData, and it is also overwritten by each call to add, modify or delete.
 * validateDelete, hasOperators and hasDefinedObjects all read groupData's handle, so that field
 * must be set before they are called directly. Each check issues its own LIST request filtered on
 * the group number. Operator and group-name lookups use the inherited createFilterRequest, while
 * region, customer and subscriber lookups use createCSFilterRequest, which addresses the request
 * to the CS service.
 */
package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsData.ADSEntityData;
import com.dorvovan.zms.ads.AdsData.ADSGroupData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.GroupHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSRootData;

public class ADSGroupOper extends AdsOper {

    
    /**
     * Leaves groupData null; setData must be called before any validation method, or reading its
     * handle throws.
     */
    public ADSGroupOper() {}
    public ADSGroupOper(ADSGroupData groupData) {
        this.groupData = groupData;
    }
    
    
    public ADSGroupData getData() {
        return this.groupData;
    }
    public void setData(ADSGroupData data) {
        this.groupData = data;
    }

    
    public CommonResponseElement add(ADSEntityData data) {
        Debug.trace("AdminService", 2, "ADSGroupOper.add() begin");
        rspElem = new CommonResponseElement(data);
        try {
            // Storing the cast argument in groupData has a side effect: later validation calls on
            // this instance test this group.
            groupData = (ADSGroupData) data;
            CommonResponse rsp = sendToDS(groupData, ZMSRequestTypes.ADD);
            // The first response element is returned exactly as the data service produced it, with
            // no status adjustment.
            rspElem = rsp.getCommonResponseElement(new Integer(0));  
        } catch (Exception e) {
            setErrorResponse("COMMON_FAILURE", e);
        }
        Debug.trace("AdminService", 2, "ADSGroupOper.add() end"); 
        return rspElem;
    }
    
   

    
    public CommonResponseElement modify(ADSEntityData data) {
        Debug.trace("AdminService", 2, "ADSGroupOper.modify() begin");
         rspElem = new CommonResponseElement(data);
         try {
            groupData = (ADSGroupData) data;
            CommonResponse rsp = sendToDS(groupData, ZMSRequestTypes.MODIFY);
            // As in add, the data service's element is returned unchanged and groupData now holds
            // the modified group.
            rspElem = rsp.getCommonResponseElement(new Integer(0));  
         } catch (Exception e) {
             setErrorResponse("COMMON_FAILURE", e);
         }
         Debug.trace("AdminService", 2, "ADSGroupOper.modify() end");
         return rspElem;
     }

         
    public CommonResponseElement delete(ADSEntityData data) {
        // A null data throws here, before the try block, instead of producing a COMMON_FAILURE
        // element.
        Debug.trace("AdminService", 2, "ADSGroupOper.delete() begin " + data.toString());
        rspElem = new CommonResponseElement(data);

        try {
            // groupData must be assigned before validateDelete, since that method reads the field
            // instead of taking a parameter.
            groupData = (ADSGroupData) data;
            OperationStatus os = validateDelete();
            if (os.getStatus() == OperationStatus.SUCCESS) {
                CommonResponse rsp = sendToDS(groupData, ZMSRequestTypes.DELETE);
                rspElem = rsp.getCommonResponseElement(new Integer(0)); 
            } else {
                // When validation fails nothing is sent, and the element built from the argument
                // carries the validation error, such as ADS_GROUP_HAS_OPERATORS.
                rspElem.setStatus(os);
            }
        } catch (Exception e) {
            setErrorResponse("COMMON_FAILURE", e);
        }
    
        Debug.trace("AdminService", 2, "ADSGroupOper.delete() end");
        return rspElem;
    }
    
    
    /**
     * Checks whether the group may be deleted: it must not be the default
     * group and must hold no operators, regions, customers or subscribers.
     */
    public final OperationStatus validateDelete() {
        
        // Starts as success and is overwritten only by the first failing check; checks after the
        // default-group test each cost a LIST round trip, and later ones are skipped once one
        // fails.
        OperationStatus status = new OperationStatus(
                OperationStatus.SUCCESS, "COMMON_SUCCESS");
        
        // The default group is rejected without querying the data service.
        if (groupData.isDefaultGroup()) {
            status.setStatus(OperationStatus.FAILURE);
            status.setErrorName("ADS_DEFAULT_GROUP_DELETE");
        } else if (hasOperators()) {
            status.setStatus(OperationStatus.FAILURE);
            status.setErrorName("ADS_GROUP_HAS_OPERATORS");
        } else if (hasDefinedObjects("Region")) {
            status.setStatus(OperationStatus.FAILURE);
            status.setErrorName("ADS_GROUP_HAS_REGIONS");         
        } else if (hasDefinedObjects("Customer")) {
            status.setStatus(OperationStatus.FAILURE);
            status.setErrorName("ADS_GROUP_HAS_CUSTOMERS");
        } else if (hasDefinedObjects("Subscriber")) {
            status.setStatus(OperationStatus.FAILURE);
            status.setErrorName("ADS_GROUP_HAS_SUBSCRIBERS");
        }
             
        return status;
         
    }
    
    /**
     * Returns true if any operator belongs to the group or the lookup fails, otherwise false.
     */
    public final boolean hasOperators() {
        // Answers true when the query fails, so a failed lookup blocks deletion.
        boolean found = false;
        ADSGroupData opd = null;
        ADSGroupOper op = null;
        GroupHandle gh = (GroupHandle) groupData.getHandle();
        BaseFilter bf = new BaseFilter("Operator");
        // Operators are matched on their CurrentGroup value, compared with the group number
        // rendered as a string.
        bf.setQueryElement("CurrentGroup", gh.getGroupNumber().getCurrentValueAsString());
        RootHandle rh = new RootHandle(1, 1, null);        
        CSRootData rd = new CSRootData(rh);   
        CommonRequest cr = createFilterRequest(ZMSRequestTypes.LIST, rd, bf, null);
        CommonResponse rsp = this.dsRequest(cr, ZMSRequestTypes.LIST);
        
        if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
            int size = rsp.size();
            // debugLevel is inherited, and the operator count is traced only when it equals
            // exactly 3.
            if (debugLevel == 3) {
                StringBuffer buf = new StringBuffer(32);
                buf.append("ADSGroupOper.hasOperators() found ");
                buf.append(size).append(" operators in the group = ");
                buf.append(gh.getGroupNumber().getCurrentValue());
                Debug.trace("AdminService",
                    3,buf.toString());
            }
            // For example, a successful query returning two operators gives true, and one
            // returning none leaves found false.
            if (size > 0) {
                found = true;
            }
        } else {
            found = true;
        }
        
        return found;
    }
    
    
    /**
     * Returns true if there are objects of type 'object_name'
     * with the current group handle.
     * 
     * @param object_name the object type to search for
     * @return boolean found
     */
    public final boolean hasDefinedObjects(String object_name) {
        // Answers true when the query fails, and false only when nothing matches.
        boolean found = false;
        ADSGroupData opd = null;
        ADSGroupOper op = null;
        GroupHandle gh = (GroupHandle) groupData.getHandle();
        BaseFilter bf = new BaseFilter(object_name);
        
        // The query key is the object type plus "_Group"; for example, "Customer" filters on
        // "Customer_Group".
        bf.setQueryElement((object_name + "_Group"), gh.getGroupNumber().getCurrentValueAsString());
        RootHandle rh = new RootHandle(1, 1, null); 
        CSRootData rd = new CSRootData(rh);
        // Unlike hasOperators, this request goes through createCSFilterRequest, so it is tagged as
        // from ADS to CS.
        CommonRequest cr = createCSFilterRequest(ZMSRequestTypes.LIST, rd, bf, null);
        CommonResponse rsp = this.dsRequest(cr, ZMSRequestTypes.LIST);
        
        if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
            int size = rsp.size();
            if (debugLevel == 3) {
                StringBuffer buf = new StringBuffer(32);
                buf.append("ADSGroupOper.hasDefinedObjects() found ");
                buf.append(size).append(" ").append(object_name);
                buf.append(" belongs to the group = ");
                buf.append(gh.getGroupNumber().getCurrentValue());
                Debug.trace("AdminService",
                    3, buf.toString());
            }
            // Any match blocks deletion; the count itself is used only for the trace.
            if (size > 0) {
                found = true;
            }                
        } else {
            found = true;
        }
        
        return found;
        
    }
    
    /**
     * Returns null when the LIST fails or when the name matches zero groups or more than one
     * group. Only exactly one match yields data, so two groups with the same name both resolve to
     * null.
     */
    public final ADSGroupData findGroup(String name) {
        ADSGroupData gd = null;
        BaseFilter bf = new BaseFilter("Group");
        bf.setQueryElement("GroupName", name);
        RootHandle rh = new RootHandle(1, 1, null);
        CSRootData rd = new CSRootData(rh);
        CommonRequest cr = createFilterRequest(ZMSRequestTypes.LIST, rd, bf, null);
        CommonResponse rsp = this.dsRequest(cr, ZMSRequestTypes.LIST);
        if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
            int size = rsp.size();
            if (size < 1) {
                Debug.trace("AdminService", 3,
                    "ADSGroupOper.findGroup() " + name + " not found.");
            } else if (size > 1) {
                Debug.trace("AdminService", 3,
                    "ADSGroupOper.findGroup() found more than one group named" + name);
            } else {
                // Reached only when size is 1, so element 0 is the sole match.
                CommonResponseElement elem = rsp.getCommonResponseElement(new Integer(0));
                gd = (ADSGroupData) elem.getData();
            }
                                                 
        }
        return gd;
    }
    
    
      /**
       * Builds a single-element request of the given type. The element pairs the data with the
       * filter and is marked as requested by ADS of CS. The callers here pass a null session.
       */
      private static final CommonRequest createCSFilterRequest(byte type, 
                                                               BaseData data, 
                                                               BaseFilter filter, 
                                                               SessionData s) {
            FilterRequestElement reqElement = new FilterRequestElement(data, filter);
            reqElement.setRequestingServiceType( "ADS");
            reqElement.setRequestedServiceType("CS");
            CommonRequest req = new CommonRequest(type, s);
            req.addCommonRequestElement(reqElement);
            return req;
 }
    
    /**
     * Target of every validation check; it is null until a constructor argument, setData, add,
     * modify or delete sets it.
     */
    private ADSGroupData groupData = null;

}
