/*
 * Models an IP SLA static path under a device node: a routing domain index, a target IP, a
 * forwarding value and a state, all as strings. createData builds the data from the parent's
 * device handle and group id. updateAttrs copies each field into the attribute with the same name.
 */
package com.dorvovan.zms.css.CssTree.ipsla;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaStaticPathHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpSlaStaticPathData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class IpSlaStaticPathNode extends TreeNode
{
   /**
    * A string here, while IpStaticRouteNode keeps its rd index as an int; it is passed to the data
    * unchanged.
    */
   public String rdIndex;
   public String targetIP;
   public String forwarding;
   public String state;

   public static final String NODE_NAME = "IpSlaStaticPathNode" ;
   public String getNodeName() { return NODE_NAME; }

   public void execute(NodeAction action) throws CSSException
   {
      action.execute(this);
   }

   public final CSEntityData createData()
   {
      // parent.data must be set and must carry a DeviceHandle, or this line throws.
      DeviceHandle dh = (DeviceHandle) parent.data.getHandle();
      IpSlaStaticPathHandle sh = new IpSlaStaticPathHandle();

      sh.setGroupId(dh.getGroupId().getCurrentValue());
      sh.setParentHandle(dh);

      data = new CSIpSlaStaticPathData(sh);
      data.createAllAttributes();

      return data;
   }

   /**
    * Must follow createData, because data is cast to CSIpSlaStaticPathData.
    */
   public final void updateAttrs()
   {
      ((CSIpSlaStaticPathData) data).setAttrValue("rdIndex", rdIndex);
      ((CSIpSlaStaticPathData) data).setAttrValue("targetIP", targetIP);
      ((CSIpSlaStaticPathData) data).setAttrValue("forwarding", forwarding);
      ((CSIpSlaStaticPathData) data).setAttrValue("state", state);
   }
}
