package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.OltOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.OltPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSOltOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.card.CardNode;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;
import com.dorvovan.zms.css.CssTree.logical.LgNode;

/**
 * The port holds a single ATM node; IP and bridge calls are handed on to it.
 */
public class OltOnuPhyNode extends PhyNode implements AtmPhy
{
   public static final String NODE_NAME = "OltOnuPhyNode";

   // -------------------------------------
   // Data section
   // -------------------------------------

   // Node data
   public AtmNode atm = null;


   // -------------------------------------
   // Method section
   // -------------------------------------

   /**
    * Get the ATM node of this node.
    */
   public AtmNode getAtmNode()
   {
      return atm;
   }

   /**
    * Add an ATM node as the child node to this node.
    * @param atm the ATM node
    */
   public void addAtmNode(AtmNode atm)
   {
      atm.setParent(this);
      this.atm = atm;
   }

   /**
    * Add a IP node under the first ATM node instance.
    * @param ip the IP node
    */
   public void addIpNode(IpNode ip) throws CSSException
   {
      // Throws NullPointerException if no ATM node has been added yet; the same holds for
      // getIpNode and the bridge methods.
      atm.addIpNode(ip);
   }

   /**
    * Get the IpNode with certain vpi and vci.
    * @param vpi the vpi
    * @param vci the vci
    */
   public IpNode getIpNode(int vpi, int vci)
   {
      return atm.getIpNode(vpi, vci);
   }

   /**
    * Get the name of this node type.
    */
   public String getNodeName()
   {
      return NODE_NAME;
   }

   /**
    *Execute the given NodeAction, press this operator to the entire tree
    */
   public void execute(NodeAction action) throws CSSException
   {
      // This node is visited before its ATM subtree; a missing ATM node is skipped.
      action.execute(this);

      if (atm != null)
      {
         atm.execute(action);
      }
   }

   /**
    * Called when creating this object.
    */
   public CSEntityData createData()
   {
      // The parent must be an OLT physical node, since its handle is cast to OltPhysicalHandle.
      OltPhysicalHandle oltHandle = (OltPhysicalHandle)parent.data.getHandle();
      OltOnuPhysicalHandle handle = new OltOnuPhysicalHandle();

      handle.setGroupId(oltHandle.getGroupId().getCurrentValue());
      handle.setParentHandle(oltHandle);
      data = new CSOltOnuPhysicalData(handle);
      data.createAllAttributes();
      return data;
   }

   /**
    * Update the interface and line group attributes.
    */
   public void updateAttrs()
   {
      setIfAttrs();

      // The line group is looked up on the card two levels up; if no LgNode exists for lgId,
      // reading its key throws NullPointerException.
      LgNode lg = ((CardNode)parent.parent).getLgNode(lgId);
      long lgKey = lg.data.getInstanceKey().getCurrentValue();

      CSPhysicalData phy = (CSPhysicalData)data;

      phy.setIfTypePortId(port);
      phy.setLineGroupId(lgId);
      phy.setLineGroupKey(lgKey);
      // The description is shelf-slot-port, e.g. shelf 1, slot 4, port 2 gives "1-4-2".
      phy.setLpDesc(new StringBuffer().append(shelf).append("-").append(slot).append("-").append(port).toString());
   }

   public void addBridgeNode(BridgeNode bridge) throws CSSException
   {
      atm.addBridgeNode(bridge);
   }

   public BridgeNode getBridgeNode(int vpi, int vci)
   {
      return atm.getBridgeNode(vpi, vci);
   }
}
