/*
 * Tree node that builds download server data under a device node. createData casts the parent's
 * handle to DeviceHandle and creates a CpeMgrDnldServerHandle with profileIndex as its id, the
 * device's current group id and the device handle as parent. It then wraps that handle in a
 * CSCpeMgrDnldServerData with all attributes created. updateAttrs adds nothing afterwards.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.CpeMgrDnldServerHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCpeMgrDnldServerData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class CpeMgrDnldServerNode extends TreeNode {
   /**
    * Copied into the handle id when createData runs; left at 0, the handle gets id 0.
    */
   public int profileIndex = 0;

   protected CpeMgrDnldServerNode() {
      // Do Nothing
   }

   public static final String NODE_NAME = "CpeMgrDnldServerNode";

   public String getNodeName() {
      return NODE_NAME;
   }

   public void execute(NodeAction action) throws CSSException {
      action.execute(this);
   }

   public CSEntityData createData() {

      DeviceHandle devH = (DeviceHandle) parent.data.getHandle();
      CpeMgrDnldServerHandle handle = new CpeMgrDnldServerHandle();
      handle.setHandleId(profileIndex);
      handle.setGroupId(devH.getGroupId().getCurrentValue());

      handle.setParentHandle(devH);
      data = new CSCpeMgrDnldServerData(handle);
      data.createAllAttributes();
      return data;
   }

   public void updateAttrs() {
      /* No Attrs to update here */
   }
}
