/*
 * Builds the data object for a profile node that sits under an ADSL physical node. In createData,
 * the parent's handle is cast to AdslPhysicalHandle. A new AdslConfigProfileHandle takes that
 * handle's current group id and that handle as its parent. The new handle is wrapped in a
 * CSAdslConfigProfileData, all of its attributes are created, and the result is stored in data and
 * returned.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.AdslConfigProfileHandle;
import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSAdslConfigProfileData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class AdslProfileNode extends DSLProfileNode {

   protected AdslProfileNode() {
   }

   /**
    * Node name.
    */
   public static final String NODE_NAME = "AdslProfileNode";

   @Override
   public String getNodeName() {
      return NODE_NAME;

   }

   @Override
   public void execute(NodeAction action) throws CSSException {
      action.execute(this);

   }

   @Override
   public CSEntityData createData() {
      AdslPhysicalHandle phyHandle = (AdslPhysicalHandle) parent.data
            .getHandle();
      AdslConfigProfileHandle handle = new AdslConfigProfileHandle();
      handle.setGroupId(phyHandle.getGroupId().getCurrentValue());

      handle.setParentHandle(phyHandle);
      data = new CSAdslConfigProfileData(handle);
      data.createAllAttributes();
      return data;
   }
}
