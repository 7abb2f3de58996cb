/*
 * Builds V52 voice endpoint entities directly from their data and overrides basicValidate with a
 * per-element check. Validation walks the request's keys in order and requires a handle, derived
 * metadata and data attributes for each element. It records each element's outcome on the response
 * under the same key and throws on the first failure, so later elements are left unchecked.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.bl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubProvEntity;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.V52VoiceEndPt;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class is specific for V52 voice endpoint only.
 */

public class CSSubVoiceV52EndPointBL extends CSSubProvEntityBL
{
    protected SubProvEntity createProvEntity(CSEntityData data) 
                                    throws ZMSException, Exception
    {
        return new V52VoiceEndPt((CSSubVoiceV52EndPointData)data);       
    }
    
    
    /**
     * Validate each request element's attributes against the metadata
     * of its object type.
     */
    protected void basicValidate() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBLOper.basicValidate() begin");
        
        BaseData data = null;
        BaseHandle handle = null;
        Hashtable reqAttrs = null;
        Hashtable metaHash = null;
        CommonRequestElement reqElem = null;
        
        Iterator iter = request.getKeys();
        
        while (iter.hasNext())
        {
            Integer ival = (Integer)iter.next();
            reqElem = request.getCommonRequestElement(ival);
            data = reqElem.getData();
            handle = reqElem.getHandle();
            
            if (data != null)
                reqAttrs = data.makeDataAttrList();
            
            // The handle is checked before the metadata lookup because the object name, and so the
            // metadata table name, comes from the handle; the failure is stored for this key
            // before throwing.
            if (handle == null)
            {
                OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "COMMON_INVALID_HANDLE");
                response.setStatus(status, ival);
                Debug.trace("ConfigService", 1, "Invalid handle: " + handle);
                throw new ZMSException(status);
            }
            
            String objType = handle.getObjectName();
            // Metadata tables are named from the object name, e.g. an object name of SubVoiceConn
            // gives CSSubVoiceConnMD.
            String metaHashName = "CS" + objType + "MD";
            metaHash = getMetadata(metaHashName);
            
            if (reqAttrs == null || metaHash == null)
            {
                Debug.trace("ConfigService", 1, "No data or no metadata for: " + objType);
                OperationStatus status = null;
                // When both attributes and metadata are missing, CS_MISSING_ATTR wins; only the
                // missing-metadata status is tagged with the object type.
                if (reqAttrs == null)
                {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_ATTR");
                }
                else
                {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_METADATA");
                    status.addDescriptionTag(objType);
                }
                response.setStatus(status, ival);
                throw new ZMSException(status);
            }
            
            CommonResponseElement resp = CSBLOperUtil.mdValidateRange(reqElem, metaHash,
                                    session, offline, request.getReqType(), true);
            // The range-check result is stored on the response before its status is tested, so a
            // failing element's details stay on the response after the throw.
            response.addCommonResponseElement(ival, resp);
            OperationStatus status = resp.getStatus();
            if (!CSBLOperUtil.isOk(resp))
            {
                throw new ZMSException(status);
            }
        }//~while
        
        Debug.trace("ConfigService", 3, "CSBLOper.basicValidate() end: ");
    }

}
