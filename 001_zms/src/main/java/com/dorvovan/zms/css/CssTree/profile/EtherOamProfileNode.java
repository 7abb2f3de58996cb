/*
 * Tree node that builds an Ethernet OAM profile under a physical node and ties it to that
 * physical's if index. createData creates an EtherOamProfileHandle with the fixed id 1, the
 * parent's current group id and the parent handle as parent. It wraps the handle in a
 * CSEtherOamProfileData with all attributes created. updateAttrs then copies the index from the
 * parent's data.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.EtherOamProfileHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEtherOamProfileData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class EtherOamProfileNode extends TreeNode {

   protected EtherOamProfileNode() {
      // Do Nothing
   }

   /**
    * Node name.
    */
   public static final String NODE_NAME = "EtherOamProfileNode";

   public String getNodeName() {
      return NODE_NAME;
   }

   public void execute(NodeAction action) throws CSSException {
      action.execute(this);
   }

   public CSEntityData createData() {

      PhysicalHandle phyH = (PhysicalHandle) parent.data.getHandle();
      EtherOamProfileHandle handle = new EtherOamProfileHandle();
      handle.setHandleId(1);
      handle.setGroupId(phyH.getGroupId().getCurrentValue());

      handle.setParentHandle(phyH);
      data = new CSEtherOamProfileData(handle);
      data.createAllAttributes();
      return data;
   }
   /**
    * The index is read from the parent's CSPhysicalData at call time rather than from phyIfIndex,
    * so the parent data must be that type and already hold its index.
    */
   public void updateAttrs() {
      CSPhysicalData phy = (CSPhysicalData) parent.data;
      CSEtherOamProfileData oam = (CSEtherOamProfileData) data;

      oam.setPhysicalsIfIndex(phy.getIfIndex().getCurrentValue());
   }

   // Common Attributes
   public int phyIfIndex = 0;
   public int lgId;
   public int shelf;
   public int slot;
   public int port;
   public int subPort;
}
