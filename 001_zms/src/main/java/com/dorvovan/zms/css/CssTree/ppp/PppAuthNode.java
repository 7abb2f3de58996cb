/*
 * Leaf tree node for a PPP authentication entry with an id and a sub-id. execute hands the node
 * itself to the action, createData builds a CSPppAuthData under the parent's device handle, and
 * updateAttrs copies authId and subId into that data, so createData must run first.
 */
package com.dorvovan.zms.css.CssTree.ppp;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PppAuthHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPppAuthData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class PppAuthNode extends TreeNode
{
  public static final String NODE_NAME = "PppAuthNode";
  public int authId = 0;
  public int subId = 0;

  protected PppAuthNode() { }

  public String getNodeName() {
    return NODE_NAME;
  }

  public void execute(NodeAction action) throws CSSException {
    action.execute(this);
  }

  public CSEntityData createData()
  {
    // Unlike the LCP and NCP nodes, this casts the parent's own handle, so that handle must itself
    // be a DeviceHandle.
    DeviceHandle devHandle = (DeviceHandle)this.parent.data.getHandle();

    PppAuthHandle handle = new PppAuthHandle();
    handle.setGroupId(devHandle.getGroupId()
      .getCurrentValue());
    handle.setParentHandle(devHandle);
    CSPppAuthData auth = new CSPppAuthData(handle);
    auth.createAllAttributes();
    this.data = auth;
    return this.data;
  }

  public void updateAttrs() {
    CSPppAuthData auth = (CSPppAuthData)this.data;
    auth.setId(this.authId);
    auth.setSubId(this.subId);
  }
}
