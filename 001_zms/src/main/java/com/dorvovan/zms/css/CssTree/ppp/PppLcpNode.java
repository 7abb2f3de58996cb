/*
 * Leaf tree node for a PPP LCP entry keyed by interface index and carrying an authentication id.
 * The node passes itself to the action. createData places a CSPppLcpData under the device handle,
 * and updateAttrs, which needs that data, writes ifIndex and authId into it.
 */
package com.dorvovan.zms.css.CssTree.ppp;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PppLcpHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPppLcpData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class PppLcpNode extends TreeNode
{
  public static final String NODE_NAME = "PppLcpNode";
  public int ifIndex;
  public int authId;

  protected PppLcpNode()
  {
  }

  public String getNodeName()
  {
    return NODE_NAME;
  }

  public void execute(NodeAction action) throws CSSException {
    action.execute(this);
  }

  public final CSEntityData createData()
  {
    // The device handle is looked up by the name "Device" in the parent's entity handle, so the
    // parent need not be the device itself.
    DeviceHandle devHandle = (DeviceHandle)this.parent.data.getEntityHandle().getHandle("Device");

    PppLcpHandle handle = new PppLcpHandle();
    handle.setGroupId(devHandle.getGroupId().getCurrentValue());
    handle.setParentHandle(devHandle);
    CSPppLcpData lcp = new CSPppLcpData(handle);
    lcp.createAllAttributes();
    this.data = lcp;
    return this.data;
  }

  public void updateAttrs()
  {
    CSPppLcpData lcp = (CSPppLcpData)this.data;
    lcp.setIfIndex(this.ifIndex);
    lcp.setAuthId(this.authId);
  }
}
