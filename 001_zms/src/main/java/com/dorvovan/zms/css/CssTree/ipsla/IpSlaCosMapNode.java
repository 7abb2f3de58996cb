/*
 * Models an IP SLA class-of-service map entry under a device node, made of an action index and a
 * DSCP index. createData builds its data from the parent's device handle and group id. updateAttrs
 * copies both strings into attributes of the same names.
 */
package com.dorvovan.zms.css.CssTree.ipsla;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaCosMapHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosMapData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class IpSlaCosMapNode extends TreeNode
{
   /**
    * Stored as a string, not an int, and passed on unchanged; null is passed through as is.
    */
   public String actionIndex;
   public String dscpIndex;

   public static final String NODE_NAME = "IpSlaCosMapNode" ;
   public String getNodeName() { return NODE_NAME; }

   public void execute(NodeAction action) throws CSSException
   {
      action.execute(this);
   }

   public final CSEntityData createData()
   {
      // parent.data must carry a DeviceHandle, or this cast throws.
      DeviceHandle dh = (DeviceHandle) parent.data.getHandle();
      IpSlaCosMapHandle sh = new IpSlaCosMapHandle();

      sh.setGroupId(dh.getGroupId().getCurrentValue());
      sh.setParentHandle(dh);

      data = new CSIpSlaCosMapData(sh);
      data.createAllAttributes();

      return data;
   }

   /**
    * Must follow createData, because data is cast to CSIpSlaCosMapData.
    */
   public final void updateAttrs()
   {
      ((CSIpSlaCosMapData) data).setAttrValue("actionIndex", actionIndex);
      ((CSIpSlaCosMapData) data).setAttrValue("dscpIndex", dscpIndex);
   }
}
