/*
 * Singleton factory that decides when the access view applies and builds it along with its
 * actions. displays looks only at the first selected object's type, checking it against the listed
 * device families. It also requires the parent object's super type to be "Device" and the parent
 * to be common. The factory reports the access view type for any context, creates a new
 * CZMAccessView whatever type is requested, and registers an expansion action and a reposition
 * action bound to that view type.
 */
package com.dorvovan.zms.cz.map.access;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWAttachedZEdgeContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.map.view.CZMAbstractViewFactory;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.map.view.CZMViewable;
import com.dorvovan.zms.cz.map.view.action.CZMActionMgr;
import com.dorvovan.zms.cz.map.view.action.CZMExpansionAction;
import com.dorvovan.zms.cz.map.view.action.CZMRepositionObjectsAction;

public class CZMAccessViewFactory extends CZMAbstractViewFactory
{
   public static CZMAccessViewFactory instance()
   {
      return instance;
   }


   public boolean displays(CZFWContext context)
   {
      // At least one selected object is required; getSelection(0) is read with no emptiness check.
      String type = context.getSelection(0).getObjectType();
      return ((CZFWModelUtils.isMALC(type) ||
         TypeUtils.isMx1U(type) ||
         CZFWModelUtils.isZEdge(type) ||
         TypeUtils.isZRG(type) ||
         TypeUtils.isEtherXtend(type)) && context.getParentObject().
         getSuperType().equals("Device") && context.isParentCommon());
   }


   public CZMViewType getViewType(CZFWContext context)
   {
      return CZMAccessView.TYPE;
   }


   public CZMViewable createView(CZMViewType type)
   {
      return new CZMAccessView();
   }


   public void createActions(CZMActionMgr actionMgr)
   {
      // The expansion action is built from "Attached_IAD" and the attached container's name, then
      // limited to "BAN_Device" targets in the access view.
      CZMExpansionAction expAction = new CZMExpansionAction("Attached_IAD",
        CZFWAttachedZEdgeContainer.getContainerName());
        expAction.setView(CZMAccessView.TYPE);
        expAction.addTargetObjectType("BAN_Device");

      // The reposition action is bound to the access view, in line with isViewRepositionable
      // returning true.
      CZMRepositionObjectsAction roAction =
         new CZMRepositionObjectsAction();
      roAction.setView(CZMAccessView.TYPE);

      actionMgr.addAction(expAction);
      actionMgr.addAction(roAction);
   }


   public boolean isViewZoomable()
   {
      return true;
   }


   public boolean isViewRepositionable()
   {
      return true;
   }


   // PRIVATES
   // ********

   private CZMAccessViewFactory()
   {
   }


   // MEMBERS
   // *******

   private static CZMAccessViewFactory instance = new CZMAccessViewFactory();
}
