package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.OnuPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSOnuPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;

/**
 * The port holds a single ATM node; IP and bridge calls go through it.
 */
public class OnuPhyNode extends PhyNode implements AtmPhy
{
   public static final String NODE_NAME = "OnuPhyNode";

   public AtmNode atm;

   // -------------------------------------
   // Method section
   // -------------------------------------

   /**
    * Get the name of this node type.
    */
   public String getNodeName()
   {
      return NODE_NAME;
   }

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
      // Throws NullPointerException until addAtmNode has been called; getIpNode and the bridge
      // methods share this precondition.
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
    *Execute the given NodeAction, press this operator to the entire tree
    */
   public void execute(NodeAction action) throws CSSException
   {
      // This node is visited first, then the ATM subtree if one is present.
      action.execute(this);
           
      if (atm != null)
      {
         atm.execute(action);
      }   
   }
    
   /**
    * Called when creating this object.
    */ 
   public final CSEntityData createData()
   {
      // The parent's data must be created first and hold a CardHandle, whose group id the new
      // handle takes.
      CardHandle cardHandle = (CardHandle)parent.data.getHandle();
      OnuPhysicalHandle handle = new OnuPhysicalHandle();
            
      handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
      handle.setParentHandle(cardHandle);       
      data = new CSOnuPhysicalData(handle);     
      data.createAllAttributes();
      return data;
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
