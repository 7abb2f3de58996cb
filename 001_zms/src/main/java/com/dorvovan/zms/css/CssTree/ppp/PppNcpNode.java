/*
 * Leaf tree node for a PPP NCP entry that refers to an IP interface index. It passes itself to the
 * action, builds a CSPppNcpData under the device handle in createData, and copies ipIfIndex into
 * that data in updateAttrs, which must come after createData.
 */
package com.dorvovan.zms.css.CssTree.ppp;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PppNcpHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPppNcpData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class PppNcpNode extends TreeNode
{
  public static final String NODE_NAME = "PppNcpNode";
  public int ipIfIndex = 0;

  protected PppNcpNode() {
  }

  public String getNodeName() {
    return NODE_NAME;
  }

  public void execute(NodeAction action) throws CSSException {
    action.execute(this);
  }

  public final CSEntityData createData()
  {
    // Uses the same named "Device" lookup as the LCP node, and a ClassCastException results if
    // that entry is another handle type.
    DeviceHandle devHandle = (DeviceHandle)this.parent.data.getEntityHandle().getHandle("Device");

    PppNcpHandle handle = new PppNcpHandle();
    handle.setGroupId(devHandle.getGroupId().getCurrentValue());
    handle.setParentHandle(devHandle);
    CSPppNcpData ncp = new CSPppNcpData(handle);
    ncp.createAllAttributes();
    this.data = ncp;
    return this.data;
  }

  public void updateAttrs() {
    CSPppNcpData ncp = (CSPppNcpData)this.data;
    ncp.setIpIfIndex(this.ipIfIndex);
  }
}
