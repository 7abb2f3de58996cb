package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSVdslConfigProfileData;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * CSVdslConfigProfileBL services config operations on VDSL config profiles.<br>
 * This derived class knows how to handle the peculiarities of the modify oper
 * for CSVdslConfigProfileBL.<br>
 * 
 * 
 */
public class CSVdslConfigProfileBL extends CSBLOper
{

   /**
    * Validate the add request. VDSL config profiles cannot be added, so this
    * always fails.<br>
    * 
    * @throws ZMSException
    *            always thrown, since adding is not allowed.
    */
   protected void validateAddRequest() throws ZMSException
   {
      // don't allow xDSL Config Profiles to be created.
      OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
            "CS_ADD_DISALLOWED");
      // The failure status is set on the response before throwing, so callers that read the
      // overall status see why the add was rejected.
      response.setOverallStatus(os);
      throw new ZMSException(os);
   }

   /**
    * Deleting a VDSL config profile is never allowed; this always sets a failure status on the
    * response and throws.
    */
   protected void validateDeleteRequest() throws ZMSException
   {
      OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
            "CS_DELETE_DISALLOWED");
      response.setOverallStatus(os);
      throw new ZMSException(os);
   }

   /**
    * Send the modify VDSL config profile request to the Network Service. Only
    * the changed attributes are sent, split into requests of at most
    * MAX_VAR_BINDS_TO_POLL attributes each.
    *
    * @throws ZMSException
    *           throws an exception when the modify request fails.
    */
   protected void sendToNws() throws ZMSException
   {
      Debug.trace("ConfigService",
         3, "CSVdslConfigProfileBL.sendToNws() begin");

      // obtain ip address for contacting appropriate mib
      ZIPAddress addr = getIPAddress();
      ZString pwd = getPrefCommString();
      // getIPAddress is expected to have set the overall status when it returns null, so that
      // status is what gets thrown.
      if (addr == null)
         throw new ZMSException(response.getOverallStatus());

      // create request and attach device info
      NWSDeviceInfo deviceInfo = new NWSDeviceInfo(addr, pwd, pwd);
      // One request object is reused for every batch; it is cleared after each send so elements
      // from an earlier batch are not resent.
      NWSRequest miniReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE,
            session, deviceInfo);

      CommonResponse partialNwsRsp = null;
      CommonResponse nwsRsp = null;
      Integer key = null;
      CommonRequestElement reqElement = null;
      CommonRequestElement miniReqElement;

      try
      {
         // Counts attributes in the batch being built. It is reset after every send, including
         // the leftover send below, so each request element's batches start from zero.
         int numVarBinds = 0;

         for (Iterator iter = request.getKeys(); iter.hasNext();)
         {
            key = (Integer) iter.next();
            reqElement = request.getCommonRequestElement(key);
            CSVdslConfigProfileData newVdslConfigData = (CSVdslConfigProfileData) reqElement.getData();
            Vector nwsAttrsList = newVdslConfigData.getNwsAttrList();
            Vector miniNwsAttrsList = new Vector();

            int i = 0;
            Hashtable ht = newVdslConfigData.getAttrList();
            // The clone carries the full attribute values, while its NWS attribute list is
            // narrowed to just the current batch before each send.
            CSVdslConfigProfileData miniVdslConfigData = (CSVdslConfigProfileData) newVdslConfigData.clone();

            // get DSMetaData hashed by AttrName for given data type
            Hashtable metaHash = getMetadata("CSVdslConfigProfileMD");

            for (Enumeration enumeration = ht.keys(); enumeration.hasMoreElements();)
            {
               ZAnyType zAttr = (ZAnyType) ht.get((String) enumeration.nextElement());
               if (zAttr.hasChanged())
               {
                  String attrName = zAttr.getAttrName();
                  // Only changed attributes that the network side knows about are sent; other
                  // changed attributes are ignored here.
                  if (nwsAttrsList.contains(attrName)) // VdslConfigProfile
                                       // attribute has changed,
                                       // push to network
                  {
                     DSMetaData md = (DSMetaData) metaHash.get(attrName);
                     // Attributes whose metadata access type is 3 are skipped rather than sent, so
                     // they never count toward a batch.
                     if (md.getAccessType() == DSMetaData.READ_CREATE)
                     {
                        // this is not a valid attribute for edit
                        i++;
                        continue;
                     }
                     
                     // The OID for the max power attributes depends on the device type, so it is
                     // resolved per attribute just before sending.
                     boolean isMx = TypeUtils.isNewStyleVdslDevice(getDeviceData().getTypeAsString());

                    // now update the OID to reflect the correct setting.
                     synchronized (this)
                     {
                        if (attrName.equals("vdslConfUpMaxPwr"))
                        {
                           if(isMx)
                              md.setAttributeOID("dorvovanVdslLineConfUpMaxPwr");
                           else
                              md.setAttributeOID("dorvovanVdslLineConfUpMalcMaxPwr");
                        }
                        else if (attrName.equals("vdslConfDownMaxPwr"))
                        {
                           if(isMx)
                              md.setAttributeOID("dorvovanVdslLineConfDownMaxPwr");
                           else
                              md.setAttributeOID("dorvovanVdslLineConfDownMalcMaxPwr");  
                        }
                     }
                     
                     ++numVarBinds;
                     miniNwsAttrsList.add(attrName);
                     // Once MAX_VAR_BINDS_TO_POLL attributes are collected they go out as one
                     // request; for example, 25 changed attributes with a limit of 10 go out as
                     // requests of 10, 10 and 5.
                     if (numVarBinds == MAX_VAR_BINDS_TO_POLL)
                     {
                        miniVdslConfigData.setNwsAttrList(miniNwsAttrsList);
                        miniReqElement = new CommonRequestElement(
                              miniVdslConfigData);
                        miniReq.addCommonRequestElement(key, miniReqElement);
                        partialNwsRsp = nws.sendRequest(miniReq);

                        // test the status of the response
                        OperationStatus opStat = partialNwsRsp.getOverallStatus();
                        // Any failed batch aborts the whole modify; batches already sent are not
                        // undone.
                        if (!CSBLOperUtil.isOk(opStat))
                        {
                           throw new ZMSException("CS_VDSL_CONFIG_PROFILE_MODIFY_ERROR");
                        }
                        nwsRsp = concatenateResponses(partialNwsRsp, nwsRsp);

                        numVarBinds = 0; // re-init
                        miniReq.clear();
                        miniNwsAttrsList.clear();
                     } // if MAX_VAR_BINDS
                  } // if nwsAttrsList.contains()
               }
               i++;
            } // for Enumeration

            // send any remaining updates
            if (numVarBinds > 0)
            {
               miniVdslConfigData.setNwsAttrList(miniNwsAttrsList);
               miniReqElement = new CommonRequestElement(miniVdslConfigData);
               miniReq.addCommonRequestElement(key, miniReqElement);
               partialNwsRsp = nws.sendRequest(miniReq);

               // test the status of the response
               OperationStatus opStat = partialNwsRsp.getOverallStatus();
               if (!CSBLOperUtil.isOk(opStat))
               {
                  throw new ZMSException("CS_VDSL_CONFIG_PROFILE_MODIFY_ERROR");
               }
               nwsRsp = concatenateResponses(partialNwsRsp, nwsRsp);

               numVarBinds = 0; // re-init
               miniReq.clear();
            }
         }
      } catch (Exception e)
      {
         Debug.trace("ConfigService",
               1,
               "Error while modifying VDSL Config Profile ");
         Debug.katch("ConfigService", e);
         throw new ZMSException("CS_VDSL_CONFIG_PROFILE_MODIFY_ERROR");
      }
      Debug.trace("ConfigService",
         3, "CSVdslConfigProfileBL.sendToNws() end");
   }

   /**
    * Merges one batch response into the running total. The first batch is cloned to start the
    * total; later elements are appended, and any element status other than 1 becomes the overall
    * status.
    */
   private CommonResponse concatenateResponses(CommonResponse partialNwsRsp,
         CommonResponse nwsRsp)
   {
      if (nwsRsp != null)
      {
         Integer key = null;
         for (Iterator iter = partialNwsRsp.getKeys(); iter.hasNext();)
         {
            key = (Integer) iter.next();
            CommonResponseElement rspElem = partialNwsRsp.getCommonResponseElement(key);
            if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
                  nwsRsp.setOverallStatus(rspElem.getStatus());
            nwsRsp.addCommonResponseElement(rspElem);
         }
         return nwsRsp;
      } else
      {
         nwsRsp = (CommonResponse) partialNwsRsp.clone();
         return nwsRsp;
      }
   }

   /**
    * Read once when the class loads; a missing or non-numeric property makes class initialization
    * fail.
    */
   protected static final int MAX_VAR_BINDS_TO_POLL = Integer.parseInt(ZMSProperties.getProperty(
         "NWS", "MaxVarBindsToPoll"));
}
