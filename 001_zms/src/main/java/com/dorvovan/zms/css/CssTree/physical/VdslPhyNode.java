/*
 * Represents a VDSL physical port in the configuration tree and builds its CSVdslPhysicalData
 * entity. The add methods attach IP and bridge children, a VDSL profile and an alarm threshold
 * profile, and make each of them a child of this node. createData must run before updateAttrs,
 * because updateAttrs casts that data and fills in bond group indexes found through the owning
 * device's interface stack.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.IfTranslateRecord;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.common.TreeNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;
import com.dorvovan.zms.css.CssTree.profile.VdslAlarmProfileNode;
import com.dorvovan.zms.css.CssTree.profile.VdslProfileNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VdslPhyNode extends XdslPhyNode implements IpPhy
{
   public static final String NODE_NAME = "VdslPhyNode";

   /**
    * Kept on this node itself, because these add methods override the inherited ones that pass
    * children to the ATM node.
    */
   private List ipList = new ArrayList();
   private List bridgeList = new ArrayList();

   public VdslProfileNode config = null;
   //Alarm Threshold Profile
   public VdslAlarmProfileNode coalarm = null;

   public String getNodeName()
   {
      return NODE_NAME;
   }

   public void addProfile(VdslProfileNode node)
   {
      node.setParent(this);
      this.config = node;
   }
   public void addProfile(VdslAlarmProfileNode node)
   {
      node.setParent(this);
      this.coalarm = node;
   }
   
   public void addIpNode(IpNode ip)
   {
      ip.setParent(this);
      this.ipList.add(ip);
   }

   public void addBridgeNode(BridgeNode node)
         throws CSSException
   {
      node.setParent(this);
      this.bridgeList.add(node);
   }

   /**
    * Before each child list is visited, every entry gets lowIfIndex set to this node's lgId, so
    * the children carry the port's index when the action runs. Empty lists are skipped entirely.
    */
   public void execute(NodeAction action)
         throws CSSException
   {
      super.execute(action);
      if (this.ipList.size() > 0)
      {
         Iterator it = this.ipList.iterator();
         while (it.hasNext())
         {
            IpNode ip = (IpNode) it.next();
            ip.lowIfIndex = this.lgId;
         }
         action.execute(this.ipList);
      }
      if (this.bridgeList.size() > 0)
      {
         Iterator it = this.bridgeList.iterator();
         while (it.hasNext())
         {
            BridgeNode bridge = (BridgeNode) it.next();
            bridge.lowIfIndex = this.lgId;
         }
         action.execute(this.bridgeList);
      }
      if (this.config != null)
         action.execute(this.config);

      if (this.coalarm != null)
         action.execute(this.coalarm);

   }

   public CSEntityData createData()
   {
      // Requires the parent's data to exist with a CardHandle. The new handle copies its current
      // group id.
      CardHandle cardHandle = (CardHandle) this.parent.data.getHandle();
      VdslPhysicalHandle handle = new VdslPhysicalHandle();

      handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
      handle.setParentHandle(cardHandle);

      this.data = new CSVdslPhysicalData(handle);

      this.data.createAllAttributes();

      return this.data;
   }

   public void updateAttrs()
   {   
      ((CSPhysicalData) this.data).setIfIndex(this.ifIndex);
      super.updateAttrs();
      updateBondGroupInfo();
   }

   private void updateBondGroupInfo()
   {

      long grpIdx = 0;
      long grpLgIdx = 0;

      DeviceNode dev = getDeviceNode();

      // Example: if port 1000 stacks under 2000, whose ifTypeExt is 31, and 2000 stacks under
      // 3000, the group index is 2000 and its logical index is 3000. If 2000 has another type,
      // both stay 0.
      grpIdx = getGroupIndex(dev);
      if(grpIdx != 0){
         grpLgIdx = dev.getHigherLayer(grpIdx);
         if(grpLgIdx == 0){
            Debug.trace("ConfigSyncService", 1, "Found bondGroup but no bondGroupLG for "+ this);
         }
      }

      ((BondedPhysicalData)this.data).setBondGroupIdx((int)grpIdx);
      ((BondedPhysicalData)this.data).setBondGroupLgIdx((int)grpLgIdx);
   }

   /**
    * Returns the index of the interface directly above this port only when its extended type is
    * 31. It returns 0 when there is none, when the type differs, or when the translate lookup
    * throws SyntaxException, which is traced rather than rethrown.
    */
   private long getGroupIndex(DeviceNode dev)
   {

      try
      {
         long higherIdx = dev.getHigherLayer(this.ifIndex);

         if(higherIdx == 0){ 
            Debug.trace("ConfigSyncService", 1, "Unable to find higher stack for "+ this);
            return 0;
         }
         IfTranslateRecord ifTrans = dev.getIfTranslate(higherIdx);

         if(ifTrans.getIfTypeExt() == 31){
            return higherIdx;
         }
      }
      catch (SyntaxException e)
      {
         Debug.trace("ConfigSyncService", 1, e + " occurred trying to determine if an ADSL port is in a bond group. "
               + "IfIndex = " + this.ifIndex);
      }

      return 0;
   }


   protected DeviceNode getDeviceNode()
   {

      // Walks up from the immediate parent until a DeviceNode is found, and returns null if the
      // chain ends without one.
      TreeNode parentNode = this;

      do
      {   
         parentNode = parentNode.parent;
      }while(parentNode != null && !(parentNode instanceof DeviceNode));

      return (DeviceNode)parentNode;
   }
}
