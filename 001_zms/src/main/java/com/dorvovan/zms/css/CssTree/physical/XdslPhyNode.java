/*
 * Shared base for DSL physical port nodes, holding at most one ATM node and one DSL alarm profile.
 * Adding or finding IP and bridge nodes is passed straight to the ATM node, so addAtmNode must be
 * called first or these calls hit a null atm.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;
import com.dorvovan.zms.css.CssTree.profile.DSLAlarmProfileNode;

public abstract class XdslPhyNode extends PhyNode implements AtmPhy
{
   public AtmNode atm = null;
   public DSLAlarmProfileNode alarm = null;


   public void addProfile(DSLAlarmProfileNode node)
   {
      node.setParent(this);
      this.alarm = node;
   }

   public AtmNode getAtmNode()
   {
      return atm;
   }
   
   public void addAtmNode(AtmNode atm)
   {
      atm.setParent(this);
      this.atm = atm;
   }

   public void addIpNode(IpNode ip)
      throws CSSException
   {
      this.atm.addIpNode(ip);
   }

   public void addBridgeNode(BridgeNode bridge)
      throws CSSException
   {
      this.atm.addBridgeNode(bridge);
   }

   public IpNode getIpNode(int vpi, int vci)
   {
      return this.atm.getIpNode(vpi, vci);
   }

   public BridgeNode getBridgeNode(int vpi, int vci)
   {
      return this.atm.getBridgeNode(vpi, vci);
   }
   
   public void updateAttrs() {
      super.updateAttrs();
      
      // The reserve state is set only when an ATM node exists and has at least one entry in aal2s,
      // aal5s or others. Otherwise the data is left as the inherited update set it.
      if(this.atm != null && 
            (
                  this.atm.aal2s.size() > 0 
               || this.atm.aal5s.size() > 0 
               || this.atm.others.size() > 0 
            )
      ) {
         CSXdslPhysicalData phy = (CSXdslPhysicalData) data;
         phy.setReserveState(3); /*phy->atm->ipNodes->ipPhyLGs-brNodes->bridgePhyLGs*/
      }   
   }
}
