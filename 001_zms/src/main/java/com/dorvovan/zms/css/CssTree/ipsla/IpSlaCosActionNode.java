/*
 * Models an IP SLA class-of-service action under a device node. Its settings are held as strings
 * and are not parsed or checked here. createData builds the action's data from the parent's device
 * handle and group id. updateAttrs then copies each field into the data attribute with the same
 * name.
 */
package com.dorvovan.zms.css.CssTree.ipsla;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaCosActionHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosActionData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class IpSlaCosActionNode extends TreeNode
{
   /**
    * Each value is passed to setAttrValue exactly as held, including null when a field was never
    * set.
    */
   public String actionIndex;
   public String name;
   public String trapOnError;
   public String timeoutErrThresh, timeoutClrThresh;
   public String latencyErrThresh, latencyClrThresh;
   public String jitterErrThresh, jitterClrThresh;
   public String metrics;
   public String packetSize;

   public static final String NODE_NAME = "IpSlaCosActionNode" ;
   public String getNodeName() { return NODE_NAME; }

   public void execute(NodeAction action) throws CSSException
   {
      action.execute(this);
   }

   public final CSEntityData createData()
   {
      // parent.data must be set and must carry a DeviceHandle; the new handle copies its group id
      // and points to it as parent.
      DeviceHandle dh = (DeviceHandle) parent.data.getHandle();
      IpSlaCosActionHandle sh = new IpSlaCosActionHandle();

      sh.setGroupId(dh.getGroupId().getCurrentValue());
      sh.setParentHandle(dh);

      data = new CSIpSlaCosActionData(sh);
      data.createAllAttributes();

      return data;
   }

   /**
    * Must follow createData, because data is cast to CSIpSlaCosActionData; each attribute name is
    * the same as its field name.
    */
   public final void updateAttrs()
   {
      ((CSIpSlaCosActionData) data).setAttrValue("actionIndex", actionIndex);
      ((CSIpSlaCosActionData) data).setAttrValue("name", name);
      ((CSIpSlaCosActionData) data).setAttrValue("trapOnError", trapOnError);
      ((CSIpSlaCosActionData) data).setAttrValue("timeoutErrThresh", timeoutErrThresh);
      ((CSIpSlaCosActionData) data).setAttrValue("timeoutClrThresh", timeoutClrThresh);
      ((CSIpSlaCosActionData) data).setAttrValue("latencyErrThresh", latencyErrThresh);
      ((CSIpSlaCosActionData) data).setAttrValue("latencyClrThresh", latencyClrThresh);
      ((CSIpSlaCosActionData) data).setAttrValue("jitterErrThresh", jitterErrThresh);
      ((CSIpSlaCosActionData) data).setAttrValue("jitterClrThresh", jitterClrThresh);
      ((CSIpSlaCosActionData) data).setAttrValue("metrics", metrics);
      ((CSIpSlaCosActionData) data).setAttrValue("packetSize", packetSize);
   }
}
