/*
 * Deletes video cross connections along with the vcls tied to them, and asks the network element
 * for the next free cross connection index. For each request key, defaultDeleteOper runs three
 * steps in order. First it removes the cross connection from the data store and, when online, from
 * the network element. Next it resets and deletes the downstream vcl matched by the low interface,
 * vpi and vci. Last it resets the upstream vcl matched by the high values, once no other cross
 * connection refers to them. Each step commits the shared transaction.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventConstants;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSVideoCrossConnData;

import java.util.Iterator;
import java.util.Vector;

/**
 * Works through the request, response, session, ds, transId and offline state inherited from
 * CSBLOper; the helpers read and write these directly instead of passing them.
 */
public class CSVideoCrossConnBL extends CSBLOper {
   
    /*
     * @return index set
     */
    protected int setNextIndex(CSVideoCrossConnData csEntityData) throws ZMSException {
        // Stays -1 when no IP address is known; then the network element is not queried and the
        // entity's index is left unchanged.
        int index = -1;
        CSNextIndexPseudoData nextIndexData = new CSNextIndexPseudoData();
        Vector nwsAttrList = new Vector();        
        // create request to get next available index on network element
        nextIndexData.setVcCrossConnIndex(-1);
        nwsAttrList.add("vcCrossConnIndexNext");
        nextIndexData.setNwsAttrList(nwsAttrList);
        
        CommonRequestElement reqElement = new CommonRequestElement(nextIndexData);

        // get ip address for this entity
        ZIPAddress ipAddr = getIPAddress();
               
        if (ipAddr != null) {
            // create CS common request
            // put nextIndexData into element

            nextIndexData = (CSNextIndexPseudoData)getCSEntityDataFromNws(ipAddr, reqElement);
            
            // set next available index in entity data if it is returned, if it is not, fail
            if (nextIndexData != null) {
                // A reply of 5, for example, sets the entity index to 5 and returns 5; a reply of
                // 0 or below throws with the response's overall status.
                index = nextIndexData.getVcCrossConnIndex().getCurrentValue();
                if (index < 1){
                    Debug.trace("ConfigService", 1,"invalid vcCrossConnIndexNext from nws: " + index);                    
                    index = -1;     
                    throw new ZMSException(response.getOverallStatus());
                }
                else{
                    csEntityData.setIndex(index);
                }
            } 
            else {
                // A null reply is handled like an invalid index: traced, then turned into an
                // exception.
                Debug.trace("ConfigService", 1, "failure to get vcCrossConnIndexNext from nws");                
                index = -1;
                throw new ZMSException(response.getOverallStatus());
            }
        }
        return index;
    }

    /**
     * Created at the start of defaultDeleteOper on the device topic; in the shown code it sends
     * only from that method's error handling, for an element whose status is success.
     */
    protected EventPublisher xconPublisher = null;
    /**
     * Also created in defaultDeleteOper, on the logical topic; deleteDownstreamVcl sends through
     * it, so that helper depends on the publishers already existing.
     */
    protected EventPublisher vclPublisher  = null;
    
    /*
     * Video cross conn delete: 1. delete video cross conn 2. delete down
     * stream vcl 3. update upstream vcl
     */
    protected void defaultDeleteOper() throws ZMSException {
        // Declared outside the try so the catch blocks can record the failure under the key being
        // processed; it is still null if the failure comes before the first element.
        Integer key = null;
        CSVideoCrossConnData data = null;
        try {
            Iterator iter = request.getKeys();
            xconPublisher = EMStartup.csEventManager.createPublisher(EventConstants.CSNotifyTopics.DEVICE,
            		EMStartup.csFilter);
            vclPublisher  = EMStartup.csEventManager.createPublisher(EventConstants.CSNotifyTopics.LOGICAL,
            		EMStartup.csFilter);
            // The order matters: updateUpstreamVcl counts cross connections after this one is
            // deleted and committed, so a count of zero means no other cross connection still uses
            // the high side.
            while (iter.hasNext()) {
                key = (Integer)iter.next();
                data = (CSVideoCrossConnData)request.getCommonRequestElement(key).getData();       
                deleteVideoCrossConn(data,key);  
                deleteDownstreamVcl(data,key);   
                updateUpstreamVcl(data);
            }    
            xconPublisher.close();
            vclPublisher.close();
        }
        catch (ZMSException ze){
            Debug.katch("CommonService", ze);
            // An element a helper already stored for this key is kept; otherwise the exception's
            // status is recorded. If the stored element is still success, for example after the
            // cross connection delete succeeded but a vcl step failed, it is published as a device
            // event before rethrowing.
            CommonResponseElement el = response.getCommonResponseElement(key);
            if (el == null) {
                el = new CommonResponseElement(ze.getStatus(), data);
                response.addCommonResponseElement(key, el);  
            } 
            if (el.getStatus().getStatus() == OperationStatus.SUCCESS){
                xconPublisher.sendEvent(session, el, request.getReqType());
            }
            xconPublisher.close();
            vclPublisher.close();
            throw ze;
        }     
        catch (Exception e){
            Debug.katch("CommonService", e);                    
            // Any other exception becomes a generic failure with its message as detail, then
            // follows the same recording, publishing and closing rules as the branch above.
            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_UNEXPECTED_ERROR");
            os.addDetailsPlus(e.getMessage());
            CommonResponseElement el = response.getCommonResponseElement(key);
            if (el == null) {
                el = new CommonResponseElement(os, data);
                response.addCommonResponseElement(key, el);  
            } 
            if (el.getStatus().getStatus() == OperationStatus.SUCCESS){
                xconPublisher.sendEvent(session, el, request.getReqType());                
            }            
            xconPublisher.close();
            vclPublisher.close();
            throw new ZMSException(os);
        }
    }
    
    /*
     * delete video cross conn in ds and on the network element
     */
    protected void deleteVideoCrossConn(CSVideoCrossConnData data, Integer key) throws Exception{
        Debug.trace("ConfigService", 3,  "CSVideoCrossConnBL.deleteVideoCrossConn() begin");
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        
        // delete video cross conn in ds
        CommonResponseElement rspElem = sendToDs(data, ZMSRequestTypes.DELETE);
        // Stored before the check, so a failed delete is already in the response when the
        // exception reaches defaultDeleteOper.
        response.addCommonResponseElement(key, rspElem);  
        
        if (!CSBLOperUtil.isOk(rspElem)){
            os.setStatus(OperationStatus.FAILURE);
            os.setErrorName("CS_VIDEO_CC_DELETE_FAILED_ERROR");
            os.addDetailsPlus(rspElem.getStatus().getDescription());
            throw new ZMSException(os);
        }
        
        // delete video cross conn on the network element
        if (offline == false) {
            // Only rowStatus, set to 6, is listed for the network element, so the request carries
            // that single attribute; when offline, only the data store delete is committed.
            data.setRowStatus(6);
            Vector<String> nwsList = new Vector<String> (1);
            nwsList.addElement("rowStatus");
            data.setNwsAttrList(nwsList);
            sendToNws(data);                  
        }
        
        // If sendToNws throws, this commit is skipped.
        ds.commitChanges(transId);
        
        Debug.trace("ConfigService", 3,  "CSVideoCrossConnBL.deleteVideoCrossConn() end");

    }

    /*
     * reset and delete down stream vcl, and generate event
     */    
    protected void deleteDownstreamVcl(CSVideoCrossConnData data, Integer key)throws Exception{
        Debug.trace("ConfigService", 3,  "CSVideoCrossConnBL.deleteDownstreamVcl() begin");
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
                
        // find down stream vcl
        BaseFilter filter = new BaseFilter("OtherVcl_AtmEndPoint");
        
        // The downstream vcl is the endpoint under the same parent whose logical interface, vpi
        // and vci equal the cross connection's low values.
        filter.setQueryElement("logicalIfIndex", data.getLowIfIndex().getCurrentValueAsString());
        filter.setQueryElement("vpi", data.getLowVpi().getCurrentValueAsString());
        filter.setQueryElement("vci", data.getLowVci().getCurrentValueAsString());
        
        CSRootData root = new CSRootData();
        root.setHandle(data.getEntityHandle().getParentHandle());

        // This local response hides the field; list results are not added to the operation's
        // response.
        CommonResponse response = listChildren(root, filter);

        if (!CSBLOperUtil.isOk(response)){
            os.setStatus(OperationStatus.FAILURE);
            os.setErrorName("CS_LIST_ERROR");
            throw new ZMSException(os);
        }
        
        // No match is an error; with several matches only the first is used.
        if (response.size() == 0){
            os.setStatus(OperationStatus.FAILURE);
            os.setErrorName("CS_VIDEO_CC_DS_VCL_NOT_FOUND_ERROR");
            throw new ZMSException(os);
        }

        CSOtherVclAtmEndPointData vclData = (CSOtherVclAtmEndPointData)response.getCommonResponseElement(0).getData(); 
        
        // A business object made for the vcl and initialised by initBL carries out the modify and
        // delete below.
        CSBLOper blOper = CSEntityDataUtil.createBL(vclData);
        initBL(blOper);
        
        // reset cross conn id for downstream vcl
        CommonRequest modReq = request.createCopy();
        modReq.setReqType(ZMSRequestTypes.MODIFY);
        // The crossConnId is cleared to 0 by a modify before the delete is sent; each request is a
        // copy of the current one with this vcl as the added element.
        vclData.setCrossConnId(0);
        modReq.addCommonRequestElement(new CommonRequestElement(vclData));
        CommonResponse modRes = blOper.modify(modReq);
        
        if (!CSBLOperUtil.isOk(modRes)){
            os.setStatus(OperationStatus.FAILURE);
            os.setErrorName("CS_VIDEO_CC_DS_VCL_RESET_FAILED_ERROR");
            os.addDetailsPlus(modRes.getOverallStatus().getDescription());
            
            // The parent entity's name and the vcl's vpi and vci are added as description tags so
            // the error names the vcl that failed.
            CSEntityData logicalData = (CSEntityData)getEntityFromDs(vclData.getEntityHandle().getParentHandle());
            os.addDescriptionTag(logicalData.getName().getCurrentValue());
            os.addDescriptionTag(vclData.getVpi().getCurrentValueAsString());
            os.addDescriptionTag(vclData.getVci().getCurrentValueAsString());
            throw new ZMSException(os);
        }
        
        // delete down stream vcl 
        modReq = request.createCopy();                
        modReq.addCommonRequestElement(new CommonRequestElement(vclData));
        modRes = blOper.delete(modReq);
        
        if (!CSBLOperUtil.isOk(modRes)){
            os.setStatus(OperationStatus.FAILURE);
            os.setErrorName("CS_VIDEO_CC_DS_VCL_DELETE_FAILED_ERROR");
            os.addDetailsPlus(modRes.getOverallStatus().getDescription());
            
            CSEntityData logicalData = (CSEntityData)getEntityFromDs(vclData.getEntityHandle().getParentHandle());
            os.addDescriptionTag(logicalData.getName().getCurrentValue());
            os.addDescriptionTag(vclData.getVpi().getCurrentValueAsString());
            os.addDescriptionTag(vclData.getVci().getCurrentValueAsString());
            throw new ZMSException(os);
        }     
        
        // The event carries the delete response but the original request type.
        ds.commitChanges(transId);
        
        // generate event for vcl config        
        vclPublisher.sendEvent(session, modRes, request.getReqType());
        
        Debug.trace("ConfigService", 3,  "CSVideoCrossConnBL.deleteDownstreamVcl() end");

    }
        
    /*
     * reset cross conn id for up stream vcl when no other video cross conn uses it
     */    
    protected void updateUpstreamVcl(CSVideoCrossConnData data)throws Exception{
        Debug.trace("ConfigService", 3,  "CSVideoCrossConnBL.updateUpstreamVcl() begin");
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
                
        CSRootData root = new CSRootData();
        root.setHandle(data.getEntityHandle().getParentHandle());
        
        // find if there is another video cc with this HiIfIndex/HiVpi/HiVci
        BaseFilter filter = new BaseFilter("VideoCrossConn");
        filter.setQueryElement("videoCrossConnHighIfIndex", data.getHiIfIndex().getCurrentValueAsString());
        filter.setQueryElement("videoCrossConnHighVpi", data.getHiVpi().getCurrentValueAsString());
        filter.setQueryElement("videoCrossConnHighVci", data.getHiVci().getCurrentValueAsString());            

        // Only a count of exactly zero resets the upstream vcl; any other result leaves it alone.
        // With two cross connections sharing high values 3/0/100, deleting the first leaves a
        // count of 1, and deleting the second gives 0 and resets it.
        int ct = getCount(root, filter);
        
        if (ct == 0) {
            // no more cc, reset upstream vcl
            // find up stream vcl
            filter = new BaseFilter("OtherVcl_AtmEndPoint");
            filter.setQueryElement("logicalIfIndex", data.getHiIfIndex().getCurrentValueAsString());
            filter.setQueryElement("vpi", data.getHiVpi().getCurrentValueAsString());
            filter.setQueryElement("vci", data.getHiVci().getCurrentValueAsString());            
            
            CommonResponse response = listChildren(root, filter);

            if (!CSBLOperUtil.isOk(response)){
                os.setStatus(OperationStatus.FAILURE);
                os.setErrorName("CS_LIST_ERROR");
                throw new ZMSException(os);
            }
            
            // As downstream: no match is an error and only the first match is used.
            if (response.size() == 0){
                os.setStatus(OperationStatus.FAILURE);
                os.setErrorName("CS_VIDEO_CC_US_VCL_NOT_FOUND_ERROR");
                throw new ZMSException(os);
            }

            CSOtherVclAtmEndPointData vclData = (CSOtherVclAtmEndPointData)response.getCommonResponseElement(0).getData();        
            
            CSBLOper blOper = CSEntityDataUtil.createBL(vclData);
            initBL(blOper);
            
            // reset cross conn id for upstream vcl
            CommonRequest modReq = request.createCopy();
            modReq.setReqType(ZMSRequestTypes.MODIFY);
            vclData.setCrossConnId(0);
            modReq.addCommonRequestElement(new CommonRequestElement(vclData));
            CommonResponse modRes = blOper.modify(modReq);
            
            if (!CSBLOperUtil.isOk(modRes)){
                os.setStatus(OperationStatus.FAILURE);
                os.setErrorName("CS_VIDEO_CC_US_VCL_RESET_FAILED_ERROR");
                os.addDetailsPlus(modRes.getOverallStatus().getDescription());
                throw new ZMSException(os);
            }
        }                
        // Commits whether or not the upstream vcl was changed.
        ds.commitChanges(transId);
                
        Debug.trace("ConfigService", 3,  "CSVideoCrossConnBL.updateUpstreamVcl() end");

    }

}
