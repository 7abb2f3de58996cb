/*
 * Models the device-wide IP SLA settings: a poll interval and an enable flag, both kept as
 * strings. createData builds the data from the parent device handle and its group id. updateAttrs
 * writes the two values into the data.
 */
package com.dorvovan.zms.css.CssTree.ipsla;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaGlobalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpSlaGlobalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class IpSlaGlobalNode extends TreeNode
{
   /**
    * Written to the attribute "globalPollInterval", not to one named after this field.
    */
   public String pollInterval;
   /**
    * Written to the attribute "globalEnable".
    */
   public String enable;

   public static final String NODE_NAME = "IpSlaGlobalNode" ;
   public String getNodeName() { return NODE_NAME; }

   public void execute(NodeAction action) throws CSSException
   {
      action.execute(this);
   }

   public final CSEntityData createData()
   {
      // parent.data must carry a DeviceHandle, or this cast throws.
      DeviceHandle dh = (DeviceHandle) parent.data.getHandle();
      IpSlaGlobalHandle sh = new IpSlaGlobalHandle();

      sh.setGroupId(dh.getGroupId().getCurrentValue());
      sh.setParentHandle(dh);

      data = new CSIpSlaGlobalData(sh);
      data.createAllAttributes();

      return data;
   }

   /**
    * Must follow createData, because data is cast to CSIpSlaGlobalData.
    */
   public final void updateAttrs()
   {
      ((CSIpSlaGlobalData) data).setAttrValue("globalPollInterval", pollInterval);
      ((CSIpSlaGlobalData) data).setAttrValue("globalEnable", enable);
   }
}
