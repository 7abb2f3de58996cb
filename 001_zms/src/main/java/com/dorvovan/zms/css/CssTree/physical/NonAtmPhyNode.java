/*
 * Models one non-ATM physical port in the configuration tree, and the type string given to the
 * constructor decides its behaviour. createData uses that string to build a handle and data object
 * under the parent card's handle, updateAttrs uses it to adjust attributes, and getNodeName
 * reports it. execute visits this node through the base class, then the attached profile children,
 * then the IP and bridge lists. createData must run before updateAttrs, since updateAttrs reads
 * and casts data.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.E1PhysicalHandle;
import com.dorvovan.zms.common.handles.EFMBondPhysicalHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnu1UPhysicalHandle;
import com.dorvovan.zms.common.handles.IpOnBridgeProxyPhysicalHandle;
import com.dorvovan.zms.common.handles.LinkAggPhysicalHandle;
import com.dorvovan.zms.common.handles.N2NBondPhysicalHandle;
import com.dorvovan.zms.common.handles.RS232PhysicalHandle;
import com.dorvovan.zms.common.handles.T1PhysicalHandle;
import com.dorvovan.zms.common.handles.VdslGBondPhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSEFMBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnu1UPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpOnBridgeProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSLinkAggPhysicalData;
import com.dorvovan.zms.cs.CsData.CSN2NBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRS232PhysicalData;
import com.dorvovan.zms.cs.CsData.CST1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSVdslGBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.ig.Gr303IgNode;
import com.dorvovan.zms.css.CssTree.ig.V52IgNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;
import com.dorvovan.zms.css.CssTree.profile.BondGroupAlarmConfigNode;
import com.dorvovan.zms.css.CssTree.profile.DSLAlarmProfileNode;
import com.dorvovan.zms.css.CssTree.profile.EtherOamProfileNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * VDSL / EtherNode Physical Node
*/

public class NonAtmPhyNode extends PhyNode implements IpPhy
{
   // -------------------------------------
   // Data section
   // -------------------------------------
   
   // Node data
   protected DSLAlarmProfileNode alarm; 
   /**
    * Set by addProfile(BondGroupAlarmConfigNode); a second call replaces the earlier node.
    */
   protected BondGroupAlarmConfigNode bgAlarmConfig;
   
   /**
    * Filled only through addBridgeNode or replaced by setBridgeList; getBridgeNode does not search
    * it.
    */
   protected List<BridgeNode> bridgeList = new LinkedList<BridgeNode>();// bridge nodes, some under AtmPVC
   /**
    * Filled only through addIpNode; getIpNode does not search it.
    */
   protected List<IpNode> ipList = new LinkedList<IpNode>();  // IP nodes, some under AtmPVC
   
   // object type of this xDSL physical node
   // one among DS1, Ether, RPR, N2NBond, EFMBond
   protected String objType = "Unknown";
   /**
    * When non-null, updateAttrs sets the EtherOam profile id on this node's data, and execute
    * visits it before the alarm profiles.
    */
   private EtherOamProfileNode etherOamNode = null;

   // -------------------------------------
   // Method section
   // -------------------------------------

   /**
    * Create a physical node of the given object type.
    */
   public NonAtmPhyNode(String objType)
   {
      // A string matching none of the names checked in createData leaves data null; a null string
      // makes createData and updateAttrs throw NullPointerException.
      this.objType = objType;
   }

   /**
    *Execute the given NodeAction.
    */
   public void execute(NodeAction action) throws CSSException
   {
      // Runs first so this node and the base-class children are handled before the profiles and
      // the IP and bridge lists.
      super.execute(action);
      if (etherOamNode != null)
         action.execute(etherOamNode);

      if (alarm != null)
         action.execute(alarm);
      if (bgAlarmConfig != null)
         action.execute(bgAlarmConfig);

      // Both lists are skipped when empty, so the action is never handed an empty list from here.
      if (ipList.size() > 0)
      {
         Iterator it = ipList.iterator();
         IpNode ip;

         while (it.hasNext())
         {
            ip = (IpNode)it.next();
            // Each child's lowIfIndex is overwritten with the current lgId on every execute, so a
            // changed line group id reaches the children on the next run.
            ip.lowIfIndex = lgId;
         }

         // The whole list goes to the action in one call, after every element has been stamped.
         action.execute(ipList);
      }
      
      if (bridgeList.size() > 0)
      {
         Iterator it = bridgeList.iterator();
         BridgeNode bridge;

         while (it.hasNext())
         {
            bridge = (BridgeNode)it.next();
            bridge.lowIfIndex = lgId;
         }

         action.execute(bridgeList);
      }
   }

   /**
    * this method is called by super execute method.
    */
   protected void executeAction(NodeAction action) throws CSSException
   {
      action.execute(this);
   }

   /**
    * Get the name of this node type.
    */
   public String getNodeName()
   {
      return objType;
   }

   /**
    * Add a DSL Alarm profile node as the child node to this node.
    */
   public void addProfile(DSLAlarmProfileNode node)
   {
      // Replaces any earlier alarm profile; the old node keeps its parent link.
      node.setParent(this);
      alarm = node;
   }

   /**
    * Add a bond group alarm configuration as the child node to this node.
    */
   public void addProfile(BondGroupAlarmConfigNode node)
   {
      // Replaces any earlier bond group alarm node.
      node.setParent(this);
      bgAlarmConfig = node;
   }
   
   /**
    * Add a EtherOam profile as the child nod to this node.
    */
   public void addEtherOamProfile(EtherOamProfileNode node)
   {
      node.setParent(this);
      etherOamNode = node;
      // Copies ifIndex as it is now, so a later change to this node's ifIndex reaches the profile
      // only if it is added again.
      etherOamNode.phyIfIndex = ifIndex;
   }
   
   public void addIpNode(IpNode ip) throws CSSException
   {
      ip.setParent(this);
      // No duplicate check; adding the same node twice makes execute run the action on it twice.
      ipList.add(ip);
   }

   public void addBridgeNode(BridgeNode bridge) throws CSSException
   {
      bridge.setParent(this);
      // No duplicate check, as with addIpNode.
      bridgeList.add(bridge);
   }
   
   /**
    * Get the IpNode with certain vlan and slan.
    * <p>
    * Always returns null for this node type.
    * @param vlan the vlan
    * @param slan the slan
    */
   public IpNode getIpNode(int vlan, int slan)
   {
      // vlan and slan are ignored.
      return null;
   }
   
   /**
    * Get the BridgeNode with certain vlan and slan.
    * <p>
    * Always returns null for this node type.
    * @param vlan the vlan
    * @param slan the slan
    */  
   public BridgeNode getBridgeNode(int vlan, int slan)
   {
      return null;
   }

   /**
    * Called when creating this object.
    */
   public CSEntityData createData()
   {
      // Every branch casts the parent's handle to CardHandle, copies its current group id and
      // links it as parent handle. Ether_Physical and RPR share the Ether handle and data classes.
      // Types that getObjectType can return but that are not listed here, such as Vdsl_Physical
      // (ifType 97) or GponOlt_Physical (ifType 1, ext 26), fall through to null.
      if (objType.equals("Ether_Physical") || objType.equals("RPR"))
      {
         CardHandle cardHandle = (CardHandle)parent.data.getHandle();
         EtherPhysicalHandle handle = new EtherPhysicalHandle();

         handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
         handle.setParentHandle(cardHandle);

         data = new CSEtherPhysicalData(handle);
      }
      else if (objType.equals("N2NBond_Physical"))
      {
         CardHandle cardHandle = (CardHandle)parent.data.getHandle();
         N2NBondPhysicalHandle handle = new N2NBondPhysicalHandle();

         handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
         handle.setParentHandle(cardHandle);

         data = new CSN2NBondPhysicalData(handle);
      }
      else if (objType.equals("EFMBond_Physical"))
      {
         CardHandle cardHandle = (CardHandle)parent.data.getHandle();
         EFMBondPhysicalHandle handle = new EFMBondPhysicalHandle();

         handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
         handle.setParentHandle(cardHandle);

         data = new CSEFMBondPhysicalData(handle);
      }
      else if (objType.equals("LinkAgg_Physical"))
      {
         CardHandle cardHandle = (CardHandle)parent.data.getHandle();
         LinkAggPhysicalHandle handle = new LinkAggPhysicalHandle();

         handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
         handle.setParentHandle(cardHandle);

         data = new CSLinkAggPhysicalData(handle);
      }
      else if (objType.equals("VdslGBond_Physical"))
      {
         CardHandle cardHandle = (CardHandle)parent.data.getHandle();
         VdslGBondPhysicalHandle handle = new VdslGBondPhysicalHandle();

         handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
         handle.setParentHandle(cardHandle);

         data = new CSVdslGBondPhysicalData(handle);
      }
      else if (objType.equals("IpOnBridgeProxy_Physical"))
      {
         CardHandle cardHandle = (CardHandle)parent.data.getHandle();
         IpOnBridgeProxyPhysicalHandle handle = new IpOnBridgeProxyPhysicalHandle();

         handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
         handle.setParentHandle(cardHandle);

         data = new CSIpOnBridgeProxyPhysicalData(handle);
      }
      else if (objType.equals("RS232_Physical"))
      {
         CardHandle cardHandle = (CardHandle)parent.data.getHandle();
         RS232PhysicalHandle handle = new RS232PhysicalHandle();

         handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
         handle.setParentHandle(cardHandle);

         data = new CSRS232PhysicalData(handle);
      }
      else if (objType.equals("GponOnu1U_Physical"))
      {
         CardHandle cardHandle = (CardHandle)parent.data.getHandle();
         GponOnu1UPhysicalHandle handle = new GponOnu1UPhysicalHandle();

         handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
         handle.setParentHandle(cardHandle);

         data = new CSGponOnu1UPhysicalData(handle);
      }
      else if (objType.equals("DS1_Physical"))
      {
         CardHandle cardHandle = (CardHandle)parent.data.getHandle();
         
         // A DS1 port is built as E1 or T1 according to the line type of the parent card, whose
         // data must be a CSCardData.
         if (TypeUtils.isLineTypeE1((CSCardData)parent.data)) {
            E1PhysicalHandle handle = new E1PhysicalHandle();

            handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
            handle.setParentHandle(cardHandle);

            data = new CSE1PhysicalData(handle);
         } else {
            T1PhysicalHandle handle = new T1PhysicalHandle();

            handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
            handle.setParentHandle(cardHandle);

            data = new CST1PhysicalData(handle);
         }
      }
      else
      {
         // Callers get null; updateAttrs reads data, so it must not run on such a node.
         data = null;
      }

      return data;
   }
   
   protected DeviceNode getDeviceNode()
   {
      // The grandparent must be a DeviceNode, or the cast throws ClassCastException.
      return  (DeviceNode)parent.parent;
   }
   
   /**
    * Returns 1 when some interface group of the device refers to this line group and 2 otherwise;
    * the initial -1 is always overwritten by both branches.
    */
   private int isLineUsed()
   {
      CSDS1PhysicalData phy = (CSDS1PhysicalData)data;
      DeviceNode device = getDeviceNode();
      V52IgNode ign =null;
      Gr303IgNode gr = null;
      Enumeration igs = null;
      int retValue= -1;
      // Object names containing "E1" are checked against v52Igs with getLink, all others against
      // gr303Igs with getLineMap, both with the line group id and 1. The loop stops at the first
      // group that answers non-null.
      if (phy.getObjectName().indexOf("E1")>=0)
      {
         igs = device.v52Igs.elements();
         retValue=2; //no link in this lineGroup
         while(igs.hasMoreElements()) {
            ign = (V52IgNode)igs.nextElement();
            if(ign.getLink(phy.getLineGroupId().getCurrentValue(),1)!=null)
            {
               retValue=1; //the lineGroup is used
               break;
            }
            ign = null;
         }
      }
      else
      {
         retValue=2; //no link in this lineGroup
         igs = device.gr303Igs.elements();
         while( igs.hasMoreElements()) {
            gr = (Gr303IgNode)igs.nextElement();
            if(gr.getLineMap(phy.getLineGroupId().getCurrentValue(),1)!=null)
            {
               retValue=1; //the lineGroup is used
               break;
            }
            gr = null;
         }
      }

      return retValue;
   }
   
   public void updateAttrs()
   {
      // Base attributes are set first so the type-specific values below override them.
      super.updateAttrs();

      // The value is the fixed 1; with no profile attached nothing here clears an earlier value.
      if (etherOamNode != null)
         ((CSPhysicalData)data).setEtherOamProfileId(1);
      // Only DS1 ports get the line-use flag, and data must then be a CSDS1PhysicalData.
      if (objType.equals("DS1_Physical"))
      {
         CSDS1PhysicalData ds1=(CSDS1PhysicalData)data;
         ds1.setIsLineUsed(isLineUsed());
      }
      Hashtable attrs = data.getAttrList();

      // Each bond group index is reset to "0" only when the attribute already exists in the list,
      // so no attribute is added for types without it.
      if (attrs.get("bondGroupIdx") != null)
      {
         data.setAttrValue("bondGroupIdx", "0");
      }
      if (attrs.get("bondGroupLgIdx") != null)
      {
         data.setAttrValue("bondGroupLgIdx", "0");
      }

      // in case where bridges or IPs defined on a port that is a member of
      // a bonding group and the bonding group does not exist on the unit
      if (((bridgeList.size() > 0) || (ipList.size() > 0)) &&
          objType.equals("BondedDsl_Physical"))
      {
         CSXdslPhysicalData phy = (CSXdslPhysicalData)data;
      
         phy.setReserveState(3);
      }
   }

   /**
    * Find object type from the ifType and ifTypeExt of the attribute
    * list.
    */
   public final static String getObjectType(int ifType, int ifTypeExt)
   {
      // Returns null for an unknown ifType, and for ifType 1 with an unknown ifTypeExt. For
      // example (1, 22) gives "EFMBond_Physical", (6, 99) gives "Ether_Physical" because ifTypeExt
      // is read only when ifType is 1, and (1, 99) gives null.
      String objType = null;

      switch (ifType)
      {
         case 6: objType = "Ether_Physical"; break;
         case 18: objType = "DS1_Physical"; break;
         case 33: objType = "RS232_Physical"; break;
         case 161: objType = "LinkAgg_Physical"; break;
         case 225: objType = "RPR"; break;
         case 97: objType = "Vdsl_Physical"; break;
         case 1:
            switch (ifTypeExt)
            {
               case 20: objType = "N2NBond_Physical"; break;
               case 22: objType = "EFMBond_Physical"; break;
               case 26: objType = "GponOlt_Physical"; break;
               case 25: objType = "GponOnu_Physical"; break;
               case 27: objType = "GponPort_Physical"; break;
               case 30: objType = "IpOnBridgeProxy_Physical"; break;
               case 31: objType = "VdslGBond_Physical"; break;
               default: break;
            }
            break;
         default:
            break;
      }

      return objType;
   }

   /**
    * return a string representing <code>this</code> instance.
    * <p>
    * NOTE: this method is deemed to be used by debugging purposes only!
    * @return see above
    **/
   public String toString()
   {
      StringBuffer buf = new StringBuffer(super.toString());
      
      // Drops the last character of the base text, assumed to be ']', and adds it back after the
      // type. For example "X[a=1]" becomes "X[a=1, objTyp=RPR]". An empty base string throws
      // StringIndexOutOfBoundsException.
      buf.deleteCharAt(buf.length() - 1);
      buf.append(", objTyp=").append(objType);
      buf.append(']');

      return buf.toString();
   }

	public List getBridgeList() {

		// Returns the live list, so changes made by the caller are seen by execute and
		// updateAttrs.
		return bridgeList;
	}

	public void setBridgeList(List bridgeList) {
		// Unlike addBridgeNode, this does not call setParent on the elements. execute casts each
		// element to BridgeNode and calls size() on the list, so the list must be non-null and
		// hold only BridgeNode objects.
		this.bridgeList = bridgeList;
	}
}
