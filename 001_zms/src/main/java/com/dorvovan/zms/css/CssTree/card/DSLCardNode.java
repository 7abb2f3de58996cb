/*
 * Card node for a DSL line card, created with 48 xDSL ports, that resolves a physical interface
 * either to one of its ports or to the card's AAL5 proxy.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.DSLCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSDSLCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

public class DSLCardNode extends XdslCardNode
{
   public static final int MAX_PHY_PORTS = 48;
   
   public static final String NODE_NAME = "DSLCardNode";

   public DSLCardNode() {}
   
   protected DSLCardNode(int numPorts)
   {
      super(numPorts);
   }

   @Override
   public CardNode create()
   {
	   // Ignores any prototype settings; every created card has MAX_PHY_PORTS ports.
	   return new DSLCardNode(MAX_PHY_PORTS);
   }

   @Override
   public String getNodeName()
   {
      return NODE_NAME;
   }

   @Override
   public void execute(NodeAction action) throws CSSException
   {
      super.execute(action);
   }
   
   public void addPhyNode(DSLPhyNode phy)
   {
      phy.setParent(this);
      // Ports are 1-based, so port n is stored at index n-1, and a port of 0 or less throws
      // ArrayIndexOutOfBoundsException.
      xdslPhys[phy.port-1] = phy;
   }

   public DSLPhyNode getDSLPhyNode(int port)
   {
      return (DSLPhyNode)xdslPhys[(port -1)];
   }
   
   @Override
   public CSEntityData createData()
   {
     ShelfHandle shelfHandle = createShelfHandle();
     int groupId = shelfHandle.getGroupId().getCurrentValue();

     DSLCardHandle handle = new DSLCardHandle(shelfHandle, groupId, this.slot);
      
      data = new CSDSLCardData(handle);
      data.createAllAttributes();

      return data;
   }

   public PhyNode getPhyNode(int port, int ifType)
   {
      // Passes 0 as the line interface type, so this form can never return the AAL5 proxy.
      return getPhyNode(port, ifType, 0);
   }

   public PhyNode getPhyNode(int port, int ifType, int lnIfType)
   {
      PhyNode phy = null;
      // xDSL line interface types go to the port, the AAL5 proxy is matched by its extended type
      if(ifType == 168 
              || ifType == 96
              || ifType == 169)
      {
        phy = xdslPhys[(port -1)];
      }
      else if(ifType == 53 && 
              lnIfType == 2)
      {
        phy = aal5Proxy;
      }
      // Any other combination of types returns null.
      return phy;
   }
}
