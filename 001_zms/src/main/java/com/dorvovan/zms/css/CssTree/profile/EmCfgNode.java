/*
 * Tree node that builds POTS E&M config data under a POTS physical node and then stamps its if
 * index into it. createData takes the parent's PotsPhysicalHandle and creates a PotsEmConfigHandle
 * with that handle's current group id and that handle as parent. It wraps the handle in a
 * CSPotsEmConfigData with all attributes created, which updateAttrs then casts and fills.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.PotsEmConfigHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPotsEmConfigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class EmCfgNode extends PotsProfileNode {

   /**
    * Node name.
    */
   public static final String NODE_NAME = "EmCfgNode";

   protected EmCfgNode() {
   }

   public String getNodeName() {
      return NODE_NAME;

   }

   public void execute(NodeAction action) throws CSSException {
      action.execute(this);

   }

   public CSEntityData createData() {
      PotsPhysicalHandle phyHandle = (PotsPhysicalHandle) parent.data
            .getHandle();
      PotsEmConfigHandle handle = new PotsEmConfigHandle();
      handle.setGroupId(phyHandle.getGroupId().getCurrentValue());

      handle.setParentHandle(phyHandle);
      data = new CSPotsEmConfigData(handle);
      data.createAllAttributes();
      return data;
   }

   /**
    * The cast fails unless createData has already stored a CSPotsEmConfigData in data.
    */
   public void updateAttrs() {
      CSPotsEmConfigData profile = (CSPotsEmConfigData) data;
      profile.setIfIndex(ifIndex);
   }
}
