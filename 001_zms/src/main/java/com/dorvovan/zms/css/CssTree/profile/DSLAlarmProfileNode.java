/*
 * Tree node that builds DSL alarm profile data under an xDSL physical node. createData casts the
 * parent's handle to XdslPhysicalHandle and creates a DslAlarmProfileHandle with that handle's
 * current group id and that handle as parent. It wraps the new handle in a CSDslAlarmProfileData
 * with all attributes created, and the inherited updateAttrs later writes the name into it.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.DslAlarmProfileHandle;
import com.dorvovan.zms.common.handles.XdslPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSDslAlarmProfileData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class DSLAlarmProfileNode extends DSLProfileNode {

   /**
    * Node name.
    */
   public static final String NODE_NAME = "DSLAlarmProfileNode";

   protected DSLAlarmProfileNode() {
   }

   public String getNodeName() {
      return NODE_NAME;

   }

   public void execute(NodeAction action) throws CSSException {
      action.execute(this);

   }

   public CSEntityData createData() {
      XdslPhysicalHandle phyHandle = (XdslPhysicalHandle) parent.data
            .getHandle();
      DslAlarmProfileHandle handle = new DslAlarmProfileHandle();
      handle.setGroupId(phyHandle.getGroupId().getCurrentValue());

      handle.setParentHandle(phyHandle);
      data = new CSDslAlarmProfileData(handle);
      data.createAllAttributes();
      return data;
   }
}
