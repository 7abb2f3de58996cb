/*
 * Tree node for a CPE under a physical node, whose data is a pseudo-device entity. createData
 * builds a PseudoDeviceHandle under the parent's PhysicalHandle. updateAttrs needs that data: it
 * copies the public fields into it, fills in a community string, and, for a usable IP, resolves
 * the CPE type, swaps in a CPE handle and may add a trap destination. A property setting decides
 * whether trap destinations are added.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cs.CsFactory.CSFactory;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPseudoDeviceBL;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.Hashtable;

public class CpeNode extends TreeNode {

   /**
    * Node name.
    */
   public static final String NODE_NAME = "CpeNode";

   public String getNodeName() {
      return NODE_NAME;

   }

   public void execute(NodeAction action) throws CSSException {
      action.execute(this);
   }

   public CSEntityData createData() {

      PhysicalHandle phyH = (PhysicalHandle) parent.data.getHandle();

      PseudoDeviceHandle handle = new PseudoDeviceHandle();
      handle.setParentHandle(phyH);

      // Unlike the sibling profile nodes, the group id comes from getGroup() on the physical
      // handle, not from getGroupId().getCurrentValue().
      handle.setGroupId(phyH.getGroup());
      data = new CSPseudoDeviceData(handle);
      data.createAllAttributes();
      return data;
   }

   /**
    * Zero and null mean "not given" here: a field left at its default leaves the matching data
    * attribute as createData made it, so a real value of 0 cannot be sent through these fields.
    */
   public void updateAttrs() {
      CSPseudoDeviceData pDev = (CSPseudoDeviceData) data;

      if (ipAddress != null) {
         pDev.setCpeIp(ipAddress);
      }

      if (patPort != 0) {
         pDev.setCpePatPort(patPort);
      }

      if (patPortsMapped != 0) {
         pDev.setCpePatPortsMapped(patPortsMapped);
      }

      if (patPortMappingType != 0) {
         pDev.setCpePatMappingType(patPortMappingType);
      }

      if (gponPortId != 0) {
         pDev.setCpeGponPort(gponPortId);
      }
      if (gtpIdx != 0) {
         pDev.setCpeGtp(gtpIdx);
      }

      // The config manager name is set only together with an instance id; getCfgMgrUsed yields an
      // empty string when no matching name is found.
      if (cpeMgrInstanceId != 0) {
         pDev.setCpeMgrInstanceId(cpeMgrInstanceId);
         pDev.setCpeMgrCfgMgrUsed(getCfgMgrUsed());
      }

      // Besides an empty community, one equal to the fixed string checked here is also treated as
      // undefined and replaced.
      if (pDev.getCpeComm().length() == 0
            || pDev.getCpeComm().equals("DorvovanPrivate"))
         pDev.setCpeComm(NWSUtils.getDefaultCpeCommunityString());
      // Send down the default cpe SNMP community string, if one is
      // not defined.

      if (pDev.getCpeIpAttr() != null && pDev.getCpeObjTypeAttr() != null
            && (pDev.getCpeIpAttr().hasChanged() || pDev.getTypeAsString()
                  .equals("Pseudo_Device")) && pDev.getCpeIp().length() > 0
            && !pDev.getCpeIp().equals("0.0.0.0")) {
         try {
            // determine object type
            String cpeObjType = CSPseudoDeviceBL
                  .getPseudoDeviceType(pDev);
            pDev.setCpeObjType(cpeObjType);
            // create CPE handle
            pDev.setHandle(TypeUtils.createCpeHandle(
                  (PhysicalHandle) pDev.getEntityHandle()
                        .getParentHandle(), cpeObjType, pDev.getCpeIp(), pDev
                        .getCpePatPort(), pDev.getCpeComm()));
         } catch (ZMSException ze) {
            // Failures are only traced; execution continues to the type check below with whatever
            // object type the data already holds.
            Debug.trace("ConfigSyncService", 1,
                  "Unable to determine CPE type :  " + ze.getErrorName());
         } catch (Exception e) {
            Debug.trace("ConfigSyncService", 1, e
                  + " occurred while trying to determine CPE type.");
         }

         if (!pDev.getCpeObjType().equals("Pseudo_Device")) {
            // If a new CPE has been added and we're not dealing
            // with a Pseudo device, add a trap destination for
            // the CPE
            addTrapDestination(pDev);
         }

      }
   }

   /**
    * Reads this node's cpeConfigMgrUsed attribute as a profile index, asks the enclosing device
    * node for the matching node and returns its cpeConfigMgrName. A null at any step gives an
    * empty string.
    */
   private String getCfgMgrUsed() {
      String cfgMgrProfileIndex = getAttrValue("cpeConfigMgrUsed");

      if (cfgMgrProfileIndex != null) {

         DeviceNode devNode = getDeviceNode(this);

         CpeMgrCfgMgrNode cfgMgrNode = devNode.getCpeMgrGroupNode(cfgMgrProfileIndex);

         if (cfgMgrNode != null) {
            String cfgMgrName = cfgMgrNode
                  .getAttrValue("cpeConfigMgrName");

            if (cfgMgrName != null) {
               return cfgMgrName;
            }
         }
      }
      return "";
   }

   /**
    * Does nothing once attrs exists, so the defaults never overwrite a table that is already
    * present.
    */
   public void createDefaultValueAttrList() {
      if (attrs == null) {
         attrs = new Hashtable();
         // set defaults for attributes in the profile...this is not for
         // profile attributes, but only our own
         attrs.put("cpeConfigMgrGroupMembership", "0");
         attrs.put("cpeSpecificConfigFile", "");
         attrs.put("cpeSpecificDownloadPath", "");
         attrs.put("cpeConfigMgrMemberTrapsEnabled", "2");
         attrs.put("cpeConfigMgrMemberStatus", "");
         attrs.put("cpeConfigMgrUsed", "0");
         attrs.put("reportedCpeType", "");
         attrs.put("reportedCpeSoftwareVersion", "");
         attrs.put("reportedCpeWebUIVersion", "");
         attrs.put("reportedCpeConfigFilename", "");
         attrs.put("reportedCpeSerialNumber", "");
         attrs.put("reportedCpeRegistrationID", "");
         attrs.put("reportedCpeFSAN", "");
         attrs.put("reportedCpeMacAddress", "");
      }

   }

   public String toString() {
      StringBuffer buf = new StringBuffer(64);

      buf.append("CPE - ").append(ipAddress);

      if (patPort >= 47001)
         buf.append(":").append(patPort);

      return buf.toString();
   }

   /**
    * Runs only when the property allows it. It builds fresh data through the CPE handle, gets the
    * business logic object for that data from CSFactory, and initialises its network service
    * before adding the trap destination for the given CPE data. ZMSException is traced at level 2,
    * and other exceptions propagate.
    */
   private void addTrapDestination(CSPseudoDeviceData cpe) {
      try {
         if (addCpeTrapDestinations() == true) {
            // get a handle to the CPE
            PseudoDeviceHandle cpeH = (PseudoDeviceHandle) cpe
                  .getHandle();
            // pull down the CPE's data
            CSPseudoDeviceData realCpeData = cpeH.createData();
            // get the corresponding BL to add a trap destination
            CSPseudoDeviceBL pDevBL = (CSPseudoDeviceBL) CSFactory
                  .createBL(realCpeData);
            pDevBL.initNetworkService();
            pDevBL.addTrapDestination(cpe);
         }
      } catch (ZMSException e) {
         Debug.trace("ConfigSyncService", 2, e + " occurred "
               + "while adding trap destination to "
               + cpe.getEntityHandle().getParentHandle());
      }

   }

   /**
    * True only when the CSS property addCpeTrapDestinations is "true" in any letter case; a
    * missing value, any other text or an exception during lookup gives false.
    */
   public static boolean addCpeTrapDestinations() {
      try {
         String value = ZMSProperties.getProperty("CSS",
               "addCpeTrapDestinations");
         if (value != null && value.equalsIgnoreCase("true")) {
            return true;
         }
      } catch (Exception e) {
         Debug.trace("ConfigService", 2,
               "addCpeTrapDestinations not defined in CSS.properties."
                     + "  Not adding CPE trap destinations.");
      }
      return false;
   }

   // Common Attributes
   public int cpeMgrInstanceId = 0;
   public String ipAddress = null;
   public int patPort = 0;
   public int gponPortId = 0;
   public int gtpIdx = 0;
   public int patPortsMapped = 0;
   public int patPortMappingType = 0;

}
