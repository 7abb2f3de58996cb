/*
 * Tree node that builds CPE manager config data under a device node. createData casts the parent's
 * handle to DeviceHandle and creates a CpeMgrCfgMgrHandle whose id is profileIndex and whose group
 * id is the device's current one. It links the new handle to the device handle and wraps it in a
 * CSCpeMgrCfgMgrData with all attributes created. updateAttrs writes nothing, so only what
 * createData sets reaches the data.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.CpeMgrCfgMgrHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCpeMgrCfgMgrData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class CpeMgrCfgMgrNode extends TreeNode {
   public int profileIndex = 0;

   protected CpeMgrCfgMgrNode() {
      // Do Nothing
   }

   public static final String NODE_NAME = "CpeMgrCfgMgrNode";

   public String getNodeName() {
      return NODE_NAME;
   }

   public void execute(NodeAction action) throws CSSException {
      action.execute(this);
   }

   public CSEntityData createData() {

      DeviceHandle devH = (DeviceHandle) parent.data.getHandle();
      CpeMgrCfgMgrHandle handle = new CpeMgrCfgMgrHandle();
      handle.setHandleId(profileIndex);
      handle.setGroupId(devH.getGroupId().getCurrentValue());

      handle.setParentHandle(devH);
      data = new CSCpeMgrCfgMgrData(handle);
      data.createAllAttributes();
      return data;
   }

   public void updateAttrs() {
      /* No Attrs to update here */
   }
}
