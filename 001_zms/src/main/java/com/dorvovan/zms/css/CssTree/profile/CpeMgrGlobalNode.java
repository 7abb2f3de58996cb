/*
 * Tree node that builds global CPE manager data under a device node. createData takes the parent's
 * DeviceHandle and creates a CpeMgrGlobalHandle with that device's current group id and the device
 * handle as parent. It wraps the handle in a CSCpeMgrGlobalData with all attributes created, and
 * updateAttrs writes nothing afterwards.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.CpeMgrGlobalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCpeMgrGlobalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class CpeMgrGlobalNode extends TreeNode {
   public int profileIndex = 0;

   protected CpeMgrGlobalNode() {
      // Do Nothing
   }

   public static final String NODE_NAME = "CpeMgrGlobalNode";

   public String getNodeName() {
      return NODE_NAME;
   }

   public void execute(NodeAction action) throws CSSException {
      action.execute(this);
   }

   public CSEntityData createData() {

      DeviceHandle devH = (DeviceHandle) parent.data.getHandle();
      CpeMgrGlobalHandle handle = new CpeMgrGlobalHandle();
      // The id is the constant 1 rather than a field value, so every node of this class builds a
      // handle with id 1.
      handle.setHandleId(1);
      handle.setGroupId(devH.getGroupId().getCurrentValue());

      handle.setParentHandle(devH);
      data = new CSCpeMgrGlobalData(handle);
      data.createAllAttributes();
      return data;
   }

   public void updateAttrs() {
      /* No Attrs to update here */
   }
}
