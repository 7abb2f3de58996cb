/*
 * Tree node that builds POTS FXO config data under a POTS physical node and then writes its if
 * index into it. createData takes the parent's PotsPhysicalHandle and creates a
 * PotsFxoConfigHandle with that handle's current group id and that handle as parent. It wraps the
 * handle in a CSPotsFxoConfigData with all attributes created, which updateAttrs then fills.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.PotsFxoConfigHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPotsFxoConfigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class FxoCfgNode extends PotsProfileNode {

   /**
    * Node name.
    */
   public static final String NODE_NAME = "FxoCfgNode";

   protected FxoCfgNode() {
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
      PotsFxoConfigHandle handle = new PotsFxoConfigHandle();
      handle.setGroupId(phyHandle.getGroupId().getCurrentValue());

      handle.setParentHandle(phyHandle);
      data = new CSPotsFxoConfigData(handle);
      data.createAllAttributes();
      return data;
   }

   /**
    * The cast fails unless createData has already stored a CSPotsFxoConfigData in data.
    */
   public void updateAttrs() {
      CSPotsFxoConfigData profile = (CSPotsFxoConfigData) data;
      profile.setIfIndex(ifIndex);
   }
}
