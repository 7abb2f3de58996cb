package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CpeMgrGlobalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.PATHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCpeMgrGlobalData;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPATData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSUnnumberedIpRefData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cs.CsFactory.CSFactory;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.CSIpLogicalBL;
import com.dorvovan.zms.cs.CsOper.CSPATBL;
import com.dorvovan.zms.css.CssTree.profile.CpeNode;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.fm.tp.TpOper.PseudoDeviceEventProcessor;
import com.dorvovan.zms.fm.tp.TpOper.TPFactory;
import com.dorvovan.zms.nws.NwsData.MibCache;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class CSPseudoDeviceBL extends CSBLOper
{
   //Add
   //----------------------------------------------------------
   /**
    * Default add operation
    * default action is to simply add entity to DS and run scripts.
    * @throws ZMSException
    */
   protected void defaultAddOper() throws ZMSException
   {
      preAddOper();
      sendToDs(ZMSRequestTypes.ADD);
   }

   /**
    * Assigns a public IP address and PAT port to CPEs added without an
    * IP address, and fills in defaults for the community string, the
    * cpeMgr trap setting and the CPE type.
    *
    * @throws ZMSException
    */
   protected void preAddOper() throws ZMSException
   {
      Iterator iter = request.getKeys();
      while (iter.hasNext())
      {
         Integer next = (Integer)iter.next();
         CommonRequestElement reqElem = request.getCommonRequestElement(next);
         CSPseudoDeviceData cpe = (CSPseudoDeviceData) reqElem.getData();
         // Only CPEs without a usable IP get the device's public IP and a new PAT port range. A
         // CPE given an explicit IP gets no cpeMgr host or pat-bind records.
         if (cpe.getCpeIp().length() == 0 ||
             cpe.getCpeIp().equals("0.0.0.0"))
         {
            // get public IP address and assign it to the CPE
            cpe.setCpeIp(getCpeMgrPublicIpAddress(cpe));
            // allocate PAT port number and set it on the request
            int patPort = configureCpeMgrConfigOnPort(cpe);
            cpe.setCpePatPort(patPort);
         }
         // Default community string if none specified
         if (cpe.getCpeCommAttr()       == null ||
             cpe.getCpeCommAttr().getCurrentValue().length() == 0)
         {
            cpe.setCpeComm(NWSUtils.getDefaultCpeCommunityString());
         }
         // A trap setting of zero or absent is treated as unset and replaced with 2. The same
         // value is restored when cpeMgr is turned off in preModifyOper.
         if (cpe.getCpeMgrTrapsEnabledAttr() == null ||
             cpe.getCpeMgrTrapsEnabledAttr().getCurrentValue() == 0)
         {
             cpe.setCpeMgrTrapsEnabled(2);
         }
         // Failing to detect the type does not fail the add. In that case the handle is left as it
         // was and only the object type falls back to the generic value.
         try
         {
            String cpeObjType = getPseudoDeviceType(cpe);
            cpe.setCpeObjType(cpeObjType);
            PhysicalHandle phyH = (PhysicalHandle) cpe.getEntityHandle().getParentHandle();
            // The handle is rebuilt under the same physical parent so that its type matches the
            // detected CPE type.
            PseudoDeviceHandle cpeH = TypeUtils.createCpeHandle(phyH, cpeObjType);
            cpe.setHandle(cpeH);
         }
         catch (ZMSException zmsE)
         {
            // Set it as a generic CPE type.  The device will still be added
            // but will not be able to use certain additional features that
            // a specialized CPE type might.
            String errMsg = "Unable to determine CPE type.  Type specified as a generic CPE.";
            Debug.trace("ConfigService", 2, errMsg + "\n" + cpe.getEntityHandle().getParentHandle());
            cpe.setCpeObjType("Pseudo_Device");
         }
      }
   }

   //Modify
   //----------------------------------------------------------
   /**
    * Perform necessary steps before modifying a CPE.
    */
   protected void preModifyOper() throws ZMSException
   {
      Iterator iter = request.getKeys();
      while (iter.hasNext())
      {
         Integer next = (Integer)iter.next();
         CommonRequestElement reqElem = request.getCommonRequestElement(next);
         CSPseudoDeviceData cpe = (CSPseudoDeviceData) reqElem.getData();
         // Turning cpeMgr on is detected as a positive group with no instance yet. The instance ID
         // is then taken from the cpeMgr host's ifIndex, so that host record must already exist
         // for this physical.
         if ( cpe.getCpeMgrGroup() > 0 &&
              cpe.getCpeMgrInstanceId() == 0)
         {
            // Turning cpeMgr on.  Retrieve the associated IP for use by cpeMgr
            CSIpLogicalData cpeMgrHost =
               getCpeMgrHostRecord((PhysicalHandle)cpe.getEntityHandle().getParentHandle());
            // getCpeMgrHostRecord returns null when no host exists.
            if (cpeMgrHost == null)
            {
               throw new ZMSException("Unable to enable cpeMgr.  No cpeMgr host record exists for " +
                  cpe.getEntityHandle().getParentHandle());
            }
            cpe.setCpeMgrInstanceId(cpeMgrHost.getIfIndex().getCurrentValue());
         }
         else if ( cpe.getCpeMgrGroup()      == 0 &&
                   cpe.getCpeMgrInstanceId() != 0 )
         {
            // Turning cpeMgr off.  Set the CPE back to its original
            // manageable state.
            cpe.setCpeMgrInstanceId(0);
            cpe.setCpeMgrTrapsEnabled(2);
            cpe.setCpeMgrCfgMgrUsed("");
            cpe.setAttrValue("cpeSpecificCfgFile", "");
            cpe.setAttrValue("cpeSpecificDnldPath", "");
            cpe.setAttrValue("cpeMgrMemberStatus", "");
            cpe.setAttrValue("modelType", "");
            cpe.setAttrValue("swVersion", "");
            cpe.setAttrValue("webUIVersion", "");
            cpe.setAttrValue("reportedCfgFile", "");
            cpe.setAttrValue("reportedCfgBasePath", "");
            cpe.setAttrValue("reportedCfgSpecificPath", "");
            cpe.setAttrValue("serialNum", "");
            cpe.setAttrValue("regId", "");
            cpe.setAttrValue("fsan", "");
            cpe.setAttrValue("macAddress", "");
         }
      }
   }

   //Implemented Addr Methods
   //----------------------------------------------------------
   private String getCpeMgrPublicIpAddress(CSPseudoDeviceData cpe) throws ZMSException
   {
      CSDeviceData devData = getDeviceData();
      return devData.getDeviceIP().getCurrentValueAsString();
   }

   //Daa-Object post-processing
   //----------------------------------------------------------
   /**
    * Initializes each newly added CPE using the data stored in the DS.
    *
    * @throws ZMSException
    */

   protected void postProcessAddOper() throws ZMSException
   {

      Iterator iter = response.getKeys();
      while (iter.hasNext())
      {
         Integer next = (Integer)iter.next();
         // Each element's data is re-read from the DS before initializing, because the response
         // data may lack values assigned on add, such as the instance key used by initializeCpe.
         CommonResponseElement reqElem = response.getCommonResponseElement(next);
         CSPseudoDeviceData cpe = (CSPseudoDeviceData) reqElem.getData();
         CSPseudoDeviceData realCpeData = (CSPseudoDeviceData) getCSEntityFromDs(cpe.getEntityHandle());
         initializeCpe(realCpeData);
      }
   }

   //NWS Operations
   //----------------------------------------------------------
   /*
    * Preprocess a delete operation prior to submitting it to the network
    * service.  Only the cpeMgr row is destroyed through the network.
    */
   protected void nwsPreprocessDeleteOper() throws ZMSException
   {
      Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessDeleteOper() begin");

      CommonRequestElement reqElem = null;
      CSPseudoDeviceData cpe = null;
      try
      {
         Iterator iter = request.getKeys();
         while (iter.hasNext())
         {
            Integer next = (Integer)iter.next();
            reqElem = request.getCommonRequestElement(next);
            cpe = (CSPseudoDeviceData) reqElem.getData();
            //If the CPE has a cpeMgr instance, destroy its row
            if(cpe.getCpeMgrInstanceId() > 0)
            {
               Hashtable mdHT = getMetaDataTable(cpe);
               DSMetaData md = (DSMetaData)mdHT.get("rowStatus");
               if (md != null)
               {
                  cpe.setRowStatus(6);
                  Vector nwsList = new Vector(1);
                  nwsList.addElement("rowStatus");
                  cpe.setNwsAttrList(nwsList);
               }
            }
            else
            {
               // There was no cpeMgr record, so do the remove through ConfigService
               cpe.setNwsAttrList( new Vector(0) );
            }
         }
      }
      catch(Exception e)
      {
         Debug.katch("ConfigService", e);
         formulateMajorError("CS_METADATA_ERROR", e.toString());
         throw new ZMSException(response.getOverallStatus());
      }
      Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessDeleteOper() end");
   }

   //Post Delete Operations
   //----------------------------------------------------------
   /*
    * Perform necessary steps after deleting a pseudo device.
    * <P>
    * Delete the pseudo device's trap destination so it doesn't
    * send traps to the NMS anymore.
    */
   protected void postProcessDeleteOper() throws ZMSException
   {
      Iterator iter = response.getKeys();
      while (iter.hasNext())
      {
         Integer next = (Integer)iter.next();
         CommonResponseElement reqElem = response.getCommonResponseElement(next);
         CSPseudoDeviceData cpe = (CSPseudoDeviceData) reqElem.getData();
         // The trap destination is removed before the PAT and host records, while the CPE data
         // still describes how to reach the device.
         deleteCpeTrapDestination(cpe);
         // Release the CPE's PAT port if it has one.
         if (cpe.getCpePatPort() >= 47001 &&
             cpe.getCpePatPort() <= 56250 &&
             !request.getRequestingServiceType().equals("CSS") )
         {
            deleteCpeMgrConfigFromPort(cpe);
         }
         // Clear out any CPE alarms.
         clearCpeAlarms(cpe);

         // The CPE details stored on the parent physical by initializeCpe are cleared so the
         // physical no longer reports a CPE.
         CSPhysicalData phy = (CSPhysicalData) getEntityFromDs(cpe.getEntityHandle().getParentHandle());
         phy.setCpeObjType("");
         phy.setCpeDescription("");
         phy.setCpeKey(0L);
         updateRelatedEntity(phy);
      }
   }

   //Modify
   //----------------------------------------------------------
   /**
    * Perform necessary steps when modifying a pseudo device
    *
    */
   protected void defaultModifyOper() throws ZMSException
   {
      // The initialize flag of the first element decides how the whole
      // request is handled.
      CSPseudoDeviceData cpe =
         (CSPseudoDeviceData) request.getCommonRequestElement(0).getData();

      if (cpe.getInitialize() != 1)
      {
         super.defaultModifyOper();
         return;
      }
      Iterator iter = request.getKeys();
      while (iter.hasNext())
      {
         Integer next = (Integer)iter.next();
         CommonRequestElement reqElem = request.getCommonRequestElement(next);
         cpe = (CSPseudoDeviceData) reqElem.getData();
         // A failure for one CPE sets a status of 2 on that response element and continues with
         // the others, instead of aborting the whole request.
         try
         {
            String cpeObjType = getPseudoDeviceType(cpe);
            cpe.setCpeObjType(cpeObjType);
            initializeCpe(cpe);
         }
         catch (ZMSException zmsE)
         {
            String errMsg = "Unable to communicate with CPE " +
               cpe.getCpeIdString() + ".";
            Debug.trace("ConfigService", 1, "Unable to communicate with CPE " +
               cpe.getCpeIdString() + ".\n" +
               cpe.getEntityHandle().getParentHandle());
            OperationStatus os =
               new OperationStatus(OperationStatus.FAILURE, errMsg);
            response.getCommonResponseElement(next).setStatus(os);
         }
      }
   }

   /**
    * Preprocess a Modify operation prior to submitting it to the network
    * service.
    */
   protected void nwsPreprocessModifyOper() throws ZMSException
   {
      try
      {
         Iterator iter = request.getKeys();
         while (iter.hasNext())
         {
            Integer next = (Integer)iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(next);
            CSPseudoDeviceData cpe = (CSPseudoDeviceData) reqElem.getData();
            Hashtable changedHT = cpe.makeModifiedAttrList();
            // rowStatus is only sent when a cpeMgr member row is added or deleted.
            changedHT.remove("rowStatus");

            // Check for the need to add an entry for the CPE in the cpeMgr MIBs.
            if (needToAddCpeMgrMemberProfile(cpe) )
            {
               // cpeMgr optimization - Need to add row into cpeMgr via ZMS.
               cpe.setRowStatus(4);
               changedHT.put("rowStatus", cpe.getRowStatus());
            }
            // Check to see if an entry for the CPE in the cpeMgr MIBs needs to
            // be deleted.
            else if (needToDeleteCpeMgrMemberProfile(cpe))
            {
               // cpeMgr optimization - Need to delete row from cpeMgr via ZMS
               cpe.setRowStatus(6);
               // On delete, all other changed attributes are dropped, so only the row destroy is
               // sent.
               changedHT = new Hashtable<Object, Object>();
               changedHT.put("rowStatus", cpe.getRowStatus());
            }
            createNwsAttrList(changedHT, cpe, true);
         }
      }
      catch (ZMSException zms)
      {
         // zmserror already set so rethrow it
         throw zms;
      }
      catch(Exception e)
      {
         Debug.katch("ConfigService", e);
         formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
         throw new ZMSException(response.getOverallStatus());
      }
   }

   /*
    * Check to see if a row needs to be created in cpeMgr for the CPE profile.
    */
   private boolean needToAddCpeMgrMemberProfile (CSPseudoDeviceData cpe)
   {
      ZInteger zCpeMgrInstanceId = cpe.getCpeMgrInstanceIdAttr();
      // cpeMgr optimization - Need to add row into cpeMgr from ZMS if
      // no row already existed and user is adding one in.
      if (zCpeMgrInstanceId != null     &&
          zCpeMgrInstanceId.getCurrentValue() > 0 &&
          zCpeMgrInstanceId.getOldValue()     == 0)
      {
         return true;
      }
      return false;
   }

   /*
    * Check to see if a row needs to be deleted in cpeMgr for the CPE profile.
    */
    private boolean needToDeleteCpeMgrMemberProfile (CSPseudoDeviceData cpe)
    {
       ZInteger zCpeMgrInstanceId = cpe.getCpeMgrInstanceIdAttr();
       // cpeMgr optimization - Need to delete row from cpeMgr from ZMS if
       // user removed it.
       if (zCpeMgrInstanceId != null     &&
           zCpeMgrInstanceId.getCurrentValue() == 0 &&
           zCpeMgrInstanceId.getOldValue()     > 0)
       {
          return true;
       }
       return false;
   }

   /**
    * Determines whether or not the system object id represents a CPE that
    * this class deals with.
    */
   public static boolean isPsuedoDevSysObjectId (String sysObjId)
   {
      if (sysObjId == null)
      {
         return false;
      }
      // This list must be kept in step with getPseudoDeviceType. The prefix matches here accept
      // more IDs than that method maps, and any unmapped one makes getPseudoDeviceType throw.
      if (sysObjId.equals(".1.3.6.1.4.1.5504.1.5.3") ||
          sysObjId.equals(".1.3.6.1.4.1.321.100.1.30") ||
          sysObjId.equals(".1.3.6.1.4.1.5504.1.2.9.1.3") ||
          sysObjId.equals(".1.3.6.1.4.1.10799.250.10") ||
          sysObjId.startsWith(".1.3.6.1.4.1.5504.1.2.8") ||
          sysObjId.startsWith(".1.3.6.1.4.1.5504.1.2.10"))
      {
         return true;
      }
      return false;
   }

   /**
    * Examines the system object ID and returns the corresponding
    * CPE type supported by ZMS.  Throws a ZMSException if the system
    * object ID does not represent a CPE that this class deals with.
    */
   public static String getPseudoDeviceType(CSPseudoDeviceData cpeData)
      throws ZMSException
   {
      // This queries the CPE over SNMP, so the CPE IP, community and SNMP port must be set before
      // calling. preAddOper fills in the IP and community before it calls this method.
      String sysObjId =
         NWSUtils.getSysObjectID( cpeData.getCpeIp(),
            cpeData.getCpeComm(),
            cpeData.getCpeSnmpPortId() );
      if (sysObjId.equals(".1.3.6.1.4.1.5504.1.5.3"))
      {
         return "SkyDorvovan_Device";
      }
      else if (sysObjId.equals(".1.3.6.1.4.1.321.100.1.30"))
      {
         return "Verso8300_Device";
      }
      else if (sysObjId.equals(".1.3.6.1.4.1.5504.1.2.9.1.3") ||
               sysObjId.equals(".1.3.6.1.4.1.10799.250.10"))
      {
         return "ActiveEzNid_Device";
      }
      else if (sysObjId.equals(".1.3.6.1.4.1.5504.1.2.8.3"))
      {
         return "EtherXtend3000_Device";
      }
      else if (sysObjId.equals(".1.3.6.1.4.1.5504.1.2.8.4"))
      {
         return "EtherXtend3100_Device";
      }
      else if (sysObjId.equals(".1.3.6.1.4.1.5504.1.2.8.5"))
      {
         return "EtherXtend3200_Device";
      }
      else if (sysObjId.equals(".1.3.6.1.4.1.5504.1.2.10.1.1"))
      {
         return "ZnidGe22xx_Device";
      }
      else if (sysObjId.equals(".1.3.6.1.4.1.5504.1.2.10.2.2"))
      {
         return "ZnidGe42xx_Device";
      }
      else if (sysObjId.equals(".1.3.6.1.4.1.5504.1.2.10.3.2"))
      {
         return "ZnidGe9xxx_Device";
      }
      else if (sysObjId.equals(".1.3.6.1.4.1.5504.1.2.10.2.1"))
      {
         return "ZnidGpon42xx_Device";
      }
      else if (sysObjId.equals(".1.3.6.1.4.1.5504.1.2.10.3.1"))
      {
         return "ZnidGpon9xxx_Device";
      }
      else if (sysObjId.equals(".1.3.6.1.4.1.5504.1.2.8.1"))
      {
         // For this sysObjectID the model is decided by card type. The card sub-type is read
         // first, and only a sub-type of 1 falls back to the card type. Both are queried on
         // indices 1, 1.
         int cardType =
            NWSUtils.getCardSubType( cpeData.getCpeIp(),
               cpeData.getCpeComm(),
               cpeData.getCpeSnmpPortId(),
               1, 1);
         if (cardType == 1) {
           cardType =
               NWSUtils.getCardType( cpeData.getCpeIp(),
                   cpeData.getCpeComm(),
                   cpeData.getCpeSnmpPortId(),
                   1, 1);
         }
         // Any card type not listed here falls through to the exception below, just like an
         // unknown sysObjectID.
         switch(cardType)
         {
            case 7101:
               return "EtherXtend3384_Device";
            case 7103:
               return "EtherXtend3344_Device";
            case 7104:
               return "EtherXtend3384_Device";
            case 7108:
               return "EtherXtend3484_Device";
            case 7109:
               return "EtherXtend3444_Device";
            case 7110:
               return "EtherXtend3484_Device";
            case 7111:
               return "EtherXtend3444_Device";
            case 7112:
               return "EtherXtend3484_Device";
         }
      }
      throw new ZMSException ("SysObjectID " + sysObjId +
         " is not a supported CPE type.");
   }

   //Methods to be implemented in sub classes
   //----------------------------------------------------------
   /**
    * Used to add a packetTemplate to the NMS to receive traps
    * from the CPE.  Must be implemented by the sub-class.
    */
   public void addTrapDestination (CSPseudoDeviceData deviceData)
      throws ZMSException
   {
      Debug.trace("ConfigService", 3, "Adding trap destination " +
        "information is not supported for " + deviceData);
   }

   /**
    * Used to delete a packetTemplate from the NMS used to receive traps
    * from the CPE whose handle is provided.
    * Must be implemented by the sub-class.
    */
   public void deleteTrapDestination (CSPseudoDeviceData deviceData)
      throws ZMSException
   {
      Debug.trace("ConfigService", 3, "Deleting trap destination " +
        "information is not supported for " + deviceData);
   }

   /**
    * Retrieve description for the CPE to be used for the NWS.
    *
    * The first level differentiator for CPEs will be sysDescr, if a value
    * exists for sysDescr.  If no value exists for sysDescr, then will fall
    * back to using the cpeId value.
    * The cpeId is stored in the CPE data as cpeIdString (i.e.,
    * cpeGponPort:cpeLocId) and as descriptionString in the CPE handle.
    *
    * If no value exists for the cpeId, then use the empty string.
    *
    */
   public String getCpeDescription (CSPseudoDeviceData pDevData)
   {
      try
      {
         // Try to get sysDescr for the CPE.
         String sysDescr = getSysDescr (pDevData);
         // sysDescr is preferred. A null value or any failure falls back to the handle's CPE ID
         // string, and then to the empty string.
         if ( sysDescr != null )
         {
            return sysDescr;
         }
      }
      catch ( Exception e )
      {
         Debug.katch("ConfigService", e);
      }

      try
      {
         PseudoDeviceHandle pDevH = (PseudoDeviceHandle) pDevData.getHandle();
         return pDevH.getCpeIdString();
      }
      catch ( Exception e )
      {
         Debug.katch("ConfigService", e);
      }
      return "";
   }

   //===========================================================
   // CpeMgr Methods
   //===========================================================
   /**
    * Configures the OLT to enable and configure cpeMgr on the specified
    * Physical object.
    * <p>
    * Finds an available PAT port range and configures a host record for
    * the local side of the PAT port range, based on the cpeMgrLocalIf IP
    * which has already been created via the setup command in the CLI.
    * Then it creates a pat-bind record for the range.
    * <p>
    * The PAT port is then returned to enable the calling method to
    * complete addressing configuration on the CPE.
    *
    * @throws ZMSException  Thrown when no ports are available to setup a PAT
    *                       port range or if an error occurs when adding or
    *                       committing a config record.
    */
   public int configureCpeMgrConfigOnPort (CSPseudoDeviceData cpe)
      throws ZMSException
   {
      CSIpLogicalData cpeMgrHost = null;

      // Validate the GPON port settings.
      validateCpeMgrParams( cpe );

      // Need to pass the physical along in order to check whether cpeMgr is
      // configured above 2.2.1.400.
      CSPhysicalData phy =
         (CSPhysicalData) getCSEntityFromDs(cpe.getEntityHandle().getHandle("Physical"));
      // Check to see setup version
      int startingPatPort = 51921;
      // The starting port depends on the setup version of the physical. Newer setups start at
      // 47001, older ones at 51921. Both fall inside the 47001 to 56250 range checked on delete.
      if ( versionGreaterThan_2_2_1_400 (phy) )
      {
         startingPatPort = 47001;
      }
      int patPort = findNextAvailablePatPortId(cpe, startingPatPort);
      // Getting back exactly the starting port is taken to mean no earlier cpeMgr configuration
      // exists. The host record is then built from the cpeMgrLocalIf interface rather than copied
      // from an existing cpeMgr host.
      if ( patPort == startingPatPort )
      {
         // No previous configuration existed so need to create everything.
         cpeMgrHost =
            configureFirstCpeMgrHost(cpe, phy, patPort);
      }
      else
      {
         // Reuse the existing cpeMgr host record as a template.
         cpeMgrHost =
            configureMostCpeMgrHost(cpe, phy, patPort);
      }
      // The host record has already been added at this point, so any failure while adding the
      // pat-bind record removes it again. This keeps the two records paired.
      try
      {
         createPatBindProfile( cpe,
            patPort,
            cpeMgrHost.getAddr().getCurrentValue() );
         return patPort;
      }
      catch (ZMSException zmsE)
      {
         // Delete host record because the pat-bind record could not be added.
         deleteIpLogical(cpeMgrHost);
         throw zmsE;
      }
      catch (Exception e)
      {
         deleteIpLogical(cpeMgrHost);
         throw new ZMSException( "Unable to add CPE using cpeMgr.  " +
            e + " occurred while trying to add pat-bind record." );
      }
   }

   private void validateCpeMgrParams( CSPseudoDeviceData cpe )
      throws ZMSException
   {
      // Check the Gpon Port ID when the physical is a GPON ONU.
      EntityHandle phyH = cpe.getEntityHandle().getHandle("Physical");
      if (phyH.getTypeAsString().equals("GponOnu_Physical"))
      {
         int onuId = phyH.getHandleId();
         // The GPON port attribute is read later by configureFirstCpeMgrHost,
         // configureMostCpeMgrHost and getLocalPatAddress without a null check. This check makes
         // sure it is present first.
         if ( cpe.getCpeGponPortAttr() == null )
         {
            throw new ZMSException("Gpon Port ID must be specified when configuring an ONT on an ONU.");
         }
         int gponPortId = cpe.getCpeGponPortAttr().getCurrentValue();
         // The last two decimal digits of the GPON port ID must equal the ONU ID. Example: port
         // 305 is valid for ONU 5 and invalid for ONU 6.
         if (gponPortId % 100 != onuId)
         {
            throw new ZMSException( gponPortId +
                                    " is not a valid Gpon Port ID for ONU " +
                                    onuId );
         }
      }
   }

   /**
    * Removes the cpeMgr host record and pat-bind record configured for
    * the CPE.
    *
    * @throws ZMSException    Thrown if an error occurs when retrieving or
    *                         deleting the records.
    */
   public void deleteCpeMgrConfigFromPort (CSPseudoDeviceData cpe)
      throws ZMSException
   {
      // Retrieve the physical.
      CSPhysicalData phy =
         (CSPhysicalData) getCSEntityFromDs(cpe.getEntityHandle().getHandle("Physical"));
      // Delete the host record.
      deleteCpeMgrHostRecord(phy);
      // Delete the pat-bind record.
      deletePatBindProfile(cpe);
   }

   //===========================================================
   // Internal Utility Methods
   //===========================================================
   private int findNextAvailablePatPortId(CSPseudoDeviceData cpe,
      int startingPatPort)
      throws ZMSException
   {
      // Send listChildren for PAT entities.
      CommonResponse patRsp = listChildren( getDeviceData(),
         new BaseFilter("PAT"));
      if (!CSBLOperUtil.isOk(patRsp))
      {
         throw new ZMSException( "Unable to retrieve current pat-bind profiles: " +
            patRsp.getOverallStatus() );
      }
      // With no PAT records at all, the starting port is free, and the caller treats that value as
      // "nothing configured yet".
      if (patRsp.size() == 0)
      {
         return startingPatPort;
      }
      // Extract data from PAT response.
      int[] usedPortIds = new int[patRsp.size()];
      // The map lets each sorted public port be traced back to its PAT record, so the number of
      // ports it covers can be read when stepping past it.
      Map usedPatBinds = new HashMap(patRsp.size(), 1.0f);
      for(int i = 0; i < usedPortIds.length; i++)
      {
         CommonResponseElement rspElem = patRsp.getCommonResponseElement(i);
         CSPATData patData = (CSPATData) rspElem.getData();
         usedPortIds[i] = patData.getPublicPort().getCurrentValue();
         usedPatBinds.put(new Integer(usedPortIds[i]), patData);
      }
      // Sort ascending in order to find next empty range.
      Arrays.sort(usedPortIds);
      // Cycle through until we find a gap with enough free ports.
      int nextAvailablePort = startingPatPort;
      // The free gap must hold this many consecutive ports. A PAT record's local port holds the
      // size of its range, as createPatBindProfile stores it, so used ranges and requested ranges
      // are measured the same way.
      int portsNeeded = cpe.getCpePatPortsMapped();
      for (int i = 0; i < usedPortIds.length; i++)
      {
         int nextUsedPort = usedPortIds[i];
         // The gap fits when it ends at or before the next used port. Example: with a start of
         // 47001, 4 ports needed, and records at 47001 (8 ports) and 47020, the first check fails
         // (47005 > 47001) and the search moves to 47009. The second check passes (47013 <=
         // 47020), so 47009 is returned.
         if ( nextAvailablePort + portsNeeded <= nextUsedPort )
         {
            // There is at least one available port so return it.
            return nextAvailablePort;
         }
         // Bump beyond this portIds portRange.  Need to look up the pat bind
         // record to find how many ports it uses.
         CSPATData nextPatData =
            (CSPATData) usedPatBinds.get(new Integer(nextUsedPort));
         int numPortsUsedByNextPatData =
            nextPatData.getLocalPort().getCurrentValue();
         // Move past the whole range of this record, not just its first port, so a new range never
         // overlaps an existing one.
         nextAvailablePort = nextUsedPort + numPortsUsedByNextPatData;
      }
      // Check against maximum valid port ID.  If all are less, can use the
      // next consecutive port.
      if ( nextAvailablePort > 56250 )
      {
         throw new ZMSException ("All available PAT portIds have been used.");
      }
      // Can use a consecutive port number.
      return nextAvailablePort;
   }

   private CSIpLogicalData configureFirstCpeMgrHost(CSPseudoDeviceData cpe,
                                                    CSPhysicalData     phy,
                                                    int                patPort)
      throws ZMSException
   {
      // Since no pat-bind records exist, then we need to create everything:
      // 1 - No IP layer reference exists.  Need to create a new one.
      // 2 - No host record exists.  Will need to create one.
      CommonResponse localIfRsp = null;
      CSIpLogicalData localIf = null;
      try
      {
         // Retrieve the localIf interface.  It was already created
         // in the setup command.
         BaseFilter filter = new BaseFilter("Ip_Logical");
         // The interface named cpeMgrLocalIf must exist on the device beforehand. The first match
         // is used.
         filter.setQueryElement("name",
            "cpeMgrLocalIf");
         localIfRsp = listChildren(getDeviceData(), filter);
      }
      catch (Exception e)
      {
         throw new ZMSException ( e + " occurred trying to find cpeMgrLocalIf interface.");
      }
      if (localIfRsp.size() == 0)
      {
         throw new ZMSException("Unable to find cpeMgrLocalIf interface.  " +
            "Must setup CpeMgr network from CLI before you can " +
            "add a CPE through ZMS.");
      }
      localIf = (CSIpLogicalData)
         localIfRsp.getCommonResponseElement(0).getData();
      // Build a new copy of the localIf data to create a host record for the CPE.
      CSIpLogicalData newHost = new CSIpLogicalData(localIf);
      // Set the new host's specific attributes and reference values.
      newHost.getHandle().setHandleId(0);
      newHost.setRdIndex(1);
      newHost.setDhcp(3);
      newHost.setAddr(localIf.getAddr().getCurrentValue());
      // The host keeps the local interface's address as its own, with a /32 mask. It points to the
      // CPE's local PAT address as its far end.
      newHost.setNetMask("255.255.255.255");
      newHost.setBcastAddr("0.0.0.0");
      newHost.setDestAddr(getLocalPatAddress(cpe, localIf.getAddr().getCurrentValue()));
      newHost.setFarEndAddr("255.0.0.0");
      newHost.setPointToPoint(1);
      newHost.setMcastEnabled(1);
      newHost.setFwdEnabled(1);
      newHost.setMcastFwdEnabled(1);
      newHost.setNatEnabled(2);
      newHost.setBcastEnabled(2);
      // ipAddrDynamic 5 is the marker that configureMostCpeMgrHost and getCpeMgrHostRecord filter
      // on to find cpeMgr host records. Changing it breaks those lookups.
      newHost.setIpAddrDynamic(5);
      newHost.setDhcpServerEnable(1);
      // The DHCP subnet is found by the default router matching the local interface address. Both
      // this lookup and the unnumbered lookup throw when nothing matches, which aborts the add
      // before any record is created.
      int subnetIndex = getDhcpSubnetIndex(localIf.getAddr().getCurrentValue());
      newHost.setSubnetGroup(subnetIndex);
      int unnumberedIndex = getUnnumberedIpIndex(localIf.getIfIndex().getCurrentValue());
      newHost.setUnnumberedIndex(unnumberedIndex);
      newHost.setPhyData(phy);
      // GPON ONUs are addressed by slot, OLT, GPON port and traffic index. Other physicals are
      // addressed by their line group.
      if (phy.getTypeAsString().equals("GponOnu_Physical"))
      {
         // Retrieve the Physical handle for the root of the ONU.
         EntityHandle onuH = phy.getEntityHandle();
         newHost.setGponSlotId(onuH.getHandle("Card").getHandleId());
         newHost.setGponOltId(onuH.getParentHandle().getHandleId());
         newHost.setGponPortId(cpe.getCpeGponPortAttr().getCurrentValue());
         newHost.setGponTrafficIdx(cpe.getCpeGtpAttr().getCurrentValue());
      }
      else
      {
         newHost.setLgId(phy.getLineGroupId().getCurrentValue());
         newHost.setLineGroupId(phy.getLineGroupId().getCurrentValue());
         newHost.setLineGroupKey(phy.getLineGroupKey().getCurrentValue());
         newHost.setLowerIfIndex(phy.getLineGroupId().getCurrentValue());
      }

      // Get VLAN and Slan ID's used for this host.
      CSCpeMgrGlobalData cpeMgrGlobal = getCpeMgrGlobalSettings();
      // When the global cpeMgr settings cannot be read (getCpeMgrGlobalSettings returns null on
      // any error), VLAN 7 and SLAN 0 are used.
      if ( cpeMgrGlobal != null )
      {
         newHost.setVlanId(cpeMgrGlobal.getLocalVlanId().getCurrentValue());
         newHost.setStagId(cpeMgrGlobal.getLocalSlanId().getCurrentValue());
      }
      else
      {
         // Default VLAN will be the 7.  SLAN defaults to 0.
         newHost.setVlanId(7);
         newHost.setStagId(0);
      }

      newHost = addIpLogical(newHost);
      return newHost;
   }

   private CSIpLogicalData configureMostCpeMgrHost(CSPseudoDeviceData cpe,
                                                   CSPhysicalData     phy,
                                                   int                patPort)
      throws ZMSException
   {
      // There will be existing values that can be re-used from the first host
      // record:
      // 1 - Don't need to re-create the IP layer interface.
      // 2 - Host IP record exists.  Can copy attributes from it to create a new
      //     one.

      CommonResponse hostRsp = null;
      try
      {
         // Retrieve the first level found host which should be the record
         // that was created through ZMS for the first cpeMgr host.
         BaseFilter filter = new BaseFilter("Ip_Logical");
         // The first host carrying the cpeMgr marker is used as a template. If none is found, or
         // the lookup fails, the full first-host setup is run instead.
         filter.setQueryElement( "ipAddrDynamic", String.valueOf(5));
         hostRsp = listChildren(getDeviceData(), filter);
         if (hostRsp.size() == 0)
         {
            Debug.trace("ConfigService", 2, "Unable to find cpeMgr host record even though there is a pat-bind record.  Will add another way.");
            return configureFirstCpeMgrHost(cpe, phy, patPort);
         }
     }
      catch (Exception e)
      {
         Debug.trace("ConfigService", 1, e + " occurred trying to find cpeMgr host record " +
            "even though there is a pat-bind record.  " +
            "Error = " + (hostRsp != null ? hostRsp.getOverallStatus() : null) );
         return configureFirstCpeMgrHost(cpe, phy, patPort);
      }

      CSIpLogicalData hostTemplate =
         (CSIpLogicalData) hostRsp.getCommonResponseElement(0).getData();
      // Build a new copy of the first host data to create a new host record
      // for the CPE.
      CSIpLogicalData newHost = new CSIpLogicalData(hostTemplate);
      // Set the new host's specific attributes and reference values.
      newHost.getHandle().setHandleId(0);
      // Identity values copied from the template are reset so the add creates a distinct record,
      // rather than reusing the template's ifIndex, key or name.
      newHost.setIfIndex(0);
      newHost.setInstanceKey(0L);
      newHost.setDestAddr(getLocalPatAddress( cpe,
         newHost.getAddr().getCurrentValue()) );
      newHost.setLogicalName("");
      newHost.setName("");

      newHost.setPhyData(phy);
      if (phy.getTypeAsString().equals("GponOnu_Physical"))
      {
         // Retrieve the Physical handle for the root of the ONU.
         EntityHandle onuH = phy.getEntityHandle();
         newHost.setGponSlotId(onuH.getHandle("Card").getHandleId());
         newHost.setGponOltId(onuH.getParentHandle().getHandleId());
         newHost.setGponPortId(cpe.getCpeGponPortAttr().getCurrentValue());
         newHost.setGponTrafficIdx(cpe.getCpeGtpAttr().getCurrentValue());
      }
      else
      {
         newHost.setLgId(phy.getLineGroupId().getCurrentValue());
         newHost.setLineGroupId(phy.getLineGroupId().getCurrentValue());
         newHost.setLineGroupKey(phy.getLineGroupKey().getCurrentValue());
         newHost.setLowerIfIndex(phy.getLineGroupId().getCurrentValue());
      }
      newHost = addIpLogical(newHost);
      return newHost;
   }

   private void createPatBindProfile(CSPseudoDeviceData cpe,
                                     int patPort,
                                     String networkAddress)
      throws ZMSException
   {
      // Setup PAT data for processing.
      DeviceHandle devH = (DeviceHandle)
         cpe.getEntityHandle().getHandle("Device");
      // Handle ID 0 makes this a new PAT record. The public address is the device's own IP, and
      // the local side is the CPE's derived PAT address.
      PATHandle patH = new PATHandle(devH, devH.getGroup(), 0);
      CSPATData pat = new CSPATData(patH);
      pat.setPublicAddr( getDeviceData().getIpString() );
      pat.setPublicPort( patPort );
      pat.setLocalAddr( getLocalPatAddress(cpe, networkAddress) );
      pat.setLocalPort( cpe.getCpePatPortsMapped() );
      pat.setPortType ( cpe.getCpePatMappingType() );
      pat.setName("PAT");
      pat.setPatBindIndex(1);
      // Submit the add through the PAT BL
      CommonRequest patReq = new CommonRequest(request);
      patReq.clear();
      patReq.addCommonRequestElement(new CommonRequestElement(pat));
      CSPATBL patBL = new CSPATBL();
      initBL(patBL);
      CommonResponse patRsp = patBL.add(patReq);
      if (!CSBLOperUtil.isOk(patRsp))
      {
         throw new ZMSException ("Unable to add cpeMgr pat-bind record." +
            "  error = " + patRsp.getOverallStatus() );
      }
   }

   private String getLocalPatAddress(CSPseudoDeviceData cpe,
      String networkAddress) throws ZMSException
   {
      StringBuffer patAddress = new StringBuffer(15);
      int thirdByte = 0;
      int fourthByte = 0;
      // Retrieve the CPE's physical.
      EntityHandle phyH =
         cpe.getEntityHandle().getHandle("Physical");
      CSPhysicalData phy = (CSPhysicalData) getEntityFromDs(phyH);
      int slot = phyH.getHandle("Card").getHandleId();
      int port = phy.getIfTypePortId().getCurrentValue();
      // The first octet is copied from the network address, and the second octet is the card slot.
      // The GPON case packs the sub-port into 12 bits: the upper part goes to the third octet, and
      // the low 4 bits, times 16 plus the port, go to the fourth. Example: a network of 10.x.x.x,
      // slot 3, sub-port 305 and port 2 give 305/16 = 19 and (305 & 0xf)*16 + 2 = 18, so the
      // result is 10.3.19.18.
      patAddress.append( networkAddress.substring(
         0, networkAddress.indexOf('.')) ).append('.').append(slot).append('.');
      if (phyH.getTypeAsString().equals("GponOnu_Physical"))
      {
         int subPort = cpe.getCpeGponPortAttr().getCurrentValue();
         // need to map full subport value to 3rd and 4th octet of public PAT
         // IP address, i.e. 255.2.subPort.cpe#
         thirdByte = subPort / 16;
         fourthByte = (subPort & 0xf) * 16 + port;
      }
      else
      {
         // need to map full port value to 3rd and 4th octet of public PAT
         // IP address, i.e. 255.2.subPort.cpe#
         thirdByte = port / 256;
         fourthByte = port % 256;
      }

      patAddress.append( thirdByte )
         .append('.').append(fourthByte);
      return patAddress.toString();
   }

   private CSIpLogicalData addIpLogical(CSIpLogicalData ip)
      throws ZMSException
   {
      // Submit the add through the Ip_Logical BL
      CommonRequest hostReq = new CommonRequest(request);
      hostReq.clear();
      hostReq.addCommonRequestElement(new CommonRequestElement(ip));
      CSIpLogicalBL hostBL = new CSIpLogicalBL();
      initBL(hostBL);
      CommonResponse rsp = hostBL.add(hostReq);
      if (!CSBLOperUtil.isOk(rsp))
      {
         throw new ZMSException ( "Unable to add IP record." +
            "  error = " + rsp.getOverallStatus() );
      }
      return (CSIpLogicalData) rsp.getCommonResponseElement(0).getData();
   }

   private void deleteIpLogical(CSIpLogicalData ip)
      throws ZMSException
   {
      // Submit the delete through the Ip_Logical BL
      CommonRequest hostReq = new CommonRequest(request);
      hostReq.clear();
      hostReq.addCommonRequestElement(new CommonRequestElement(ip));
      CSIpLogicalBL hostBL = new CSIpLogicalBL();
      initBL(hostBL);
      CommonResponse rsp = hostBL.delete(hostReq);
      if (!CSBLOperUtil.isOk(rsp))
      {
         throw new ZMSException ( "Unable to delete IP record." +
            "  error = " + rsp.getOverallStatus() );
      }
   }

   private int getDhcpSubnetIndex(String defaultRouterAddress)
      throws ZMSException
   {
      // Retrieve the cpeMgr DHCP subnet
      CommonResponse rsp = null;
      try
      {
         BaseFilter filter = new BaseFilter("DHCPSubnet");
         filter.setQueryElement("defRouter",
            defaultRouterAddress);
         rsp = listChildren(getDeviceData(), filter);
      }
      catch(ZMSException e)
      {
         throw new ZMSException ( e + " occurred while trying to retrieve cpeMgr DHCP subnet." );
      }
      if (rsp == null || rsp.size() == 0)
      {
         throw new ZMSException("No cpeMgr DHCP subnet exists.");
      }
      CSDHCPSubnetData subnet = (CSDHCPSubnetData)
         rsp.getCommonResponseElement(0).getData();
      return subnet.getSubnetGroup().getCurrentValue();
   }

   private int getUnnumberedIpIndex(int ipIfIndex)
      throws ZMSException
   {
      // Retrieve the cpeMgr unnumbered IP record
      CommonResponse rsp = null;
      try
      {
         BaseFilter filter = new BaseFilter("UnnumberedIpRef");
         filter.setQueryElement("ipIfIndex",
            String.valueOf(ipIfIndex));
         rsp = listChildren(getDeviceData(), filter);
      }
      catch(ZMSException e)
      {
         throw new ZMSException ( e + " occurred while trying to retrieve cpeMgr unnumbered IP record." );
      }
      if (rsp == null || rsp.size() == 0)
      {
         throw new ZMSException("No cpeMgr unnumbered IP record exists.");
      }
      CSUnnumberedIpRefData ref = (CSUnnumberedIpRefData)
         rsp.getCommonResponseElement(0).getData();
      return ref.getIpIndex().getCurrentValue();
   }

   private List getOnuGponPorts(GponOnuPhysicalHandle onuH)
      throws ZMSException
   {
      List gponPortList = new LinkedList();
      // Build an OLT object with the proper handle so children can be retrieved.
      CSGponOltPhysicalData olt = new CSGponOltPhysicalData();
      olt.setHandle(onuH.getParentHandle());
      BaseFilter gponFilter = new BaseFilter("GponPort_Physical");
      gponFilter.setQueryElement("onuId",
         onuH.getHandleId());
      CommonResponse rsp = listChildren(olt, gponFilter);
      Iterator iter = rsp.getKeys();
      while ( iter.hasNext() )
      {
         Integer ival = (Integer)iter.next();
         CSGponPortPhysicalData gponPort =
            (CSGponPortPhysicalData) rsp.getCommonResponseElement(ival).getData();
         gponPortList.add(gponPort);
      }
      return gponPortList;
   }

   /**
    * Deletes the host record used to configure cpeMgr on this port.
    *
    * @throws ZMSException    Thrown if an error occurs when trying to delete
    *                         the host record.
    */
   private void deleteCpeMgrHostRecord( CSPhysicalData phy )
      throws ZMSException
   {
      // For a GPON ONU this can match a host on any of its GPON ports. A null result means there
      // is nothing to delete.
      CSIpLogicalData cpeMgrHost =
         getCpeMgrHostRecord((PhysicalHandle)phy.getHandle());
      if (cpeMgrHost != null)
      {
         // The specific profile indexed by the host's ifIndex is removed from the DS first, before
         // the host that defines its index is deleted.
         CSGponOnuSpecProfileData specProfile = getCpeSpecificProfile(cpeMgrHost);
         if (specProfile != null)
         {
            sendToDs(specProfile, ZMSRequestTypes.DELETE);
         }
         deleteIpLogical(cpeMgrHost);
      }
   }

   /**
    * Retrieves the host record used to configure cpeMgr on this physical.
    *
    * For GPON ONUs, all of the GponPorts with ONU ID equal to the given
    * handle id are retrieved and used as the physicals to search on.
    * Otherwise the physical itself is retrieved from ZMS.
    * Returns null if no host record exists.
    *
    */
   private CSIpLogicalData getCpeMgrHostRecord(PhysicalHandle phyH)
      throws ZMSException
   {
      List phyList = null;
      if (phyH.getTypeAsString().equals("GponOnu_Physical"))
      {
         phyList = getOnuGponPorts((GponOnuPhysicalHandle) phyH);
      }
      else
      {
         phyList = new ArrayList(1);
         phyList.add( getEntityFromDs(phyH) );
      }

      BaseFilter cpeMgrHostFilter = new BaseFilter("Ip_Logical");
      cpeMgrHostFilter.setQueryElement("ipAddrDynamic",
         String.valueOf(5));
      // Each physical adds another lowerIfIndex value to the filter, joined by a tab, so one query
      // covers every GPON port of an ONU. Only the first matching host is returned.
      for (Iterator it=phyList.iterator(); it.hasNext();)
      {
         CSPhysicalData phy = (CSPhysicalData) it.next();
         if (isLineRedundancySupported() &&
             phy.getTypeAsString().equals("GponPort_Physical"))
         {
            // With line redundancy the GPON port's ifIndex is the lowerIfIndex.
            cpeMgrHostFilter.setQueryElement("lowerIfIndex",
               phy.getIfIndex().getCurrentValueAsString(),
               "\t");
         }
         else
         {
            cpeMgrHostFilter.setQueryElement("lowerIfIndex",
               phy.getLineGroupId().getCurrentValueAsString(),
               "\t");
         }
      }
      CommonResponse rsp = listChildren(getDeviceData(), cpeMgrHostFilter);
      if (rsp.size() > 0)
      {
         return (CSIpLogicalData) rsp.getCommonResponseElement(0).getData();
      }
      Debug.trace("ConfigService", 2, "No cpeMgr Host IP record exists for physical " + getDeviceData().getNameAndIp() + ":" + phyH);
      return null;
   }

   /**
    * Deletes the pat-bind record created for configuring cpeMgr on this port.
    *
    * @throws ZMSException    Thrown if an error occurs when trying to delete
    *                         the pat-bind record.
    */
   private void deletePatBindProfile(CSPseudoDeviceData cpe)
      throws ZMSException
   {
      CommonResponse rsp = null;
      try
      {
         BaseFilter filter = new BaseFilter("PAT");
         // The old value of the PAT port is used, so the lookup still finds the record when the
         // port attribute has been changed in this request.
         filter.setQueryElement("publicPort",
            cpe.getCpePatPortAttr().getOldValueAsString());
         rsp = listChildren(getDeviceData(), filter);
      }
      catch (ZMSException e)
      {
         throw new ZMSException ( e + " occurred while trying to retrieve pat-bind record." );
      }
      if (rsp == null || rsp.size() == 0)
      {
         Debug.trace("ConfigService", 2, "No pat-bind record exists for " + getDeviceData().getNameAndIp() + ":" + cpe.getCpePatPortAttr().getOldValueAsString());
         return;
      }
      CSPATData pat =
         (CSPATData) rsp.getCommonResponseElement(0).getData();
      // Submit the delete through the PAT BL but make sure that no device
      // requests or responses are sent.
      CommonRequest patReq = new CommonRequest(request);
      patReq.clear();
      patReq.addCommonRequestElement(new CommonRequestElement(pat));
      CSPATBL patBL = new CSPATBL();
      initBL(patBL);
      // Both the request and the BL are marked offline, so the pat-bind record is removed from ZMS
      // only, with no device traffic. Its response is not checked.
      patReq.setOffline(true);
      patBL.setOffline(true);
      patBL.delete(patReq);
   }

   /**
    * Initializes the new pseudo device in the following ways:
    * <P>
    * 1)  Store the CPE type, description and key on its Physical object
    * 2)  Setup a trapDestination for the device, if supported
    * 3)  Fetch the current alarms from the device, if supported
    * <P>
    * @throws ZMSException
    */
   private void initializeCpe(CSPseudoDeviceData cpe) throws ZMSException
   {
      // Reset the CPE description on the Physical object.
      CSPhysicalData phy = (CSPhysicalData)
         getEntityFromDs( cpe.getEntityHandle().getParentHandle() );
      // The physical stores the CPE type, ID string and key. postProcessDeleteOper clears the same
      // three fields.
      phy.setCpeObjType(     cpe.getCpeObjType()   );
      phy.setCpeDescription( cpe.getCpeIdString()  );
      phy.setCpeKey( cpe.getInstanceKey().getCurrentValue() );
      updateRelatedEntity(phy);

      // Call sub-class's addTrapDestination() to add a trap destination
      // for the CPE.
      CSPseudoDeviceBL devBL = (CSPseudoDeviceBL) CSFactory.createBL(cpe);
      devBL.init(request);
      try
      {
         if (cpe.isTrapDestManagementSupported())
         {
            // If CPE is being added from the CSS, only proceed with adding
            // a trap destination if CpeNode allows it.
            if (request.getRequestingServiceType().equals("CSS"))
            {
               // For CSS requests the network service may not be set up yet, so it is started on
               // demand, and only when CpeNode allows trap destinations.
               if( CpeNode.addCpeTrapDestinations() )
               {
                  if (devBL.getNws() == null)
                  {
                     devBL.initNetworkService();
                  }
                  devBL.addTrapDestination(cpe);
               }
            }
            else
            {
               devBL.addTrapDestination(cpe);
            }
         }
      }
      catch (Exception e)
      {
         Debug.trace("ConfigService", 1, e +
            " occurred trying to add trap destination to CPE on " +
            cpe.getEntityHandle().getParentHandle() );
      }

      // Call sub-class's fetchAlarmsFromDevice() to retrieve any current
      // alarms for the CPE.
      try
      {
         if (cpe.isAlarmSyncSupported())
         {
            PseudoDeviceEventProcessor trapHandler = (PseudoDeviceEventProcessor)
               TPFactory.getNewEventProcessor( cpe );
            trapHandler.fetchAlarmsFromDevice(cpe);
         }
      }
      catch (Exception e)
      {
         Debug.trace("ConfigService", 1, e +
            " occurred trying to poll alarms for CPE on " +
            cpe.getEntityHandle().getParentHandle() );
      }

   }

   /**
    * Deletes a trap destination for a CPE upon deleting it.
    */
   private void deleteCpeTrapDestination(CSPseudoDeviceData cpe)
   {
      if (cpe.isTrapDestManagementSupported())
      {
         try
         {
            CSPseudoDeviceBL devBL = (CSPseudoDeviceBL) CSFactory.createBL(cpe);
            devBL.init(request);
            // If CPE is being deleted from the CSS, only proceed with deleting
            // a trap destination if CpeNode allows it.
            if (request.getRequestingServiceType().equals("CSS"))
            {
               if( CpeNode.addCpeTrapDestinations() )
               {
                  if (devBL.getNws() == null)
                  {
                     devBL.initNetworkService();
                  }
                  devBL.deleteTrapDestination(cpe);
               }
            }
            else
            {
               devBL.deleteTrapDestination(cpe);
            }
         }
         catch (Exception e)
         {
            Debug.trace("ConfigService", 1, e +
               " occurred trying to delete trap destination to CPE on " +
               cpe.getEntityHandle().getParentHandle() );
         }
      }
   }

   /**
    * Alarm clearing is done on a best-effort basis after delete. Errors are traced and never
    * thrown.
    */
   private void clearCpeAlarms(CSPseudoDeviceData cpe)
   {
      try {
         PseudoDeviceEventProcessor trapHandler = (PseudoDeviceEventProcessor)
           TPFactory.getNewEventProcessor( cpe );
         trapHandler.clearAllAlarms((PseudoDeviceHandle)cpe.getHandle());
      } catch (Exception e) {
         Debug.trace("ConfigService", 1, e +
            " occurred trying to clear cpe alarms " +
            "after the CPE had been deleted.\n" +
            "cpe=" + cpe.getCpeIdString() + " on " +
            cpe.getEntityHandle().getParentHandle() );
      }
   }

   /**
    * Retrieve the specific profile whose index is the cpeMgr host's ifIndex
    * in order to delete it.  Returns null if none exists.
    */
   private CSGponOnuSpecProfileData getCpeSpecificProfile( CSIpLogicalData cpeMgrHost )
      throws ZMSException
   {
      int profileIndex = cpeMgrHost.getIfIndex().getCurrentValue();
      BaseFilter filter = new BaseFilter("GponOnuSpecProfile");
      filter.setQueryElement("GponOnuSpecProfile_Id",
         profileIndex);

      CommonResponse rsp = listChildren(getDeviceData(), filter);
      if (rsp.size() > 0)
      {
         return (CSGponOnuSpecProfileData)
            rsp.getCommonResponseElement(0).getData();
      }
      Debug.trace("ConfigService", 3, "No specific profile exists on " + getDeviceData().getNameAndIp() + " with index = " + profileIndex);
      return null;
   }

   /**
    * Any failure, including a missing global record, is reported as null. The caller then uses its
    * defaults.
    */
   private CSCpeMgrGlobalData getCpeMgrGlobalSettings()
   {
      try
      {
         // Retrieve the current cpeMgr global settings
         DeviceHandle devH = (DeviceHandle) getDeviceData().getHandle();
         CpeMgrGlobalHandle cpeMgrGlobalH =
            new CpeMgrGlobalHandle(devH, 1);
         return (CSCpeMgrGlobalData) getEntityFromDs(cpeMgrGlobalH);
      }
      catch (Exception e)
      {
         return null;
      }
   }

   /**
    * Retrieve sysDescr MIB/OID for a pseudoDevice.
    * Returns null if no value could be retrieved.
    */
   public static String getSysDescr (CSPseudoDeviceData cpe)
   {
      PseudoDeviceHandle cpeH = (PseudoDeviceHandle) cpe.getHandle();
      try
      {
         MibOperations mibOper = MibCache.getMibs();
         // Get sysDescr value,  return null if error occurs.
         String sysDescrOID =
            mibOper.getMibNode("sysDescr").getNumberedOIDString() + ".0";
         SnmpTarget snmpTarget = new SnmpTarget();
         snmpTarget.setTargetHost( cpe.getCpeIp() );
         snmpTarget.setCommunity( cpe.getCpeComm() );
         snmpTarget.setTargetPort(cpe.getCpeSnmpPortId());
         snmpTarget.addObjectID(sysDescrOID);
         SnmpVar snmpVar = snmpTarget.snmpGetVariable();
         // A null variable, an SnmpNull value and an error code all lead to null, which
         // getCpeDescription treats as "no sysDescr".
         if ( snmpVar != null &&
              !snmpVar.getTypeString().equals("SnmpNull") )
         {
            if (snmpVar.getError() != 0)
            {
               Debug.trace("ConfigSyncService",
                  2, cpeH.getCpeIdString() +
                  " - sysDescr.0= Error code (" +
                  snmpVar.getError() + ") returned.");
               return null;
            }
            String sysDescr = snmpVar.getVarObject().toString();
            Debug.trace("NetworkService", 2,
               cpeH.getCpeIdString() + " - sysDescr.0=" + sysDescr );
            return sysDescr;
         }
         Debug.trace("ConfigSyncService",
            2, cpeH.getCpeIdString() +
         " - sysDescr.0 = NULL");
      }
      catch (Exception e)
      {
         Debug.trace("ConfigSyncService",
            2, e + " occurred while retrieving sysDescr.0 on " +
            cpeH.getCpeIdString() );
      }
      return null;
   }

}
