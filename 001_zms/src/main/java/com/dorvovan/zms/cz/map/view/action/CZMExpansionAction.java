/*
 * Popup action that asks the listener to expand a target object into a given container type,
 * labelled from the bundle's expand text plus a target name. Callers configure which objects
 * qualify by adding supertypes, intermediate types and types; isApplicable tests these in that
 * order and accepts on the first match.
 */
package com.dorvovan.zms.cz.map.view.action;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;

import ilog.tgo.model.IltObject;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

public class CZMExpansionAction extends CZMAction {

   public CZMExpansionAction(String containerType, String targetName) {
      super(getName(targetName));
      this.containerType = containerType;
   }

   public boolean isApplicable(IltObject object, CZMViewType viewType) {

      // Users for whom the CZUser check is true never see this action.
      if(  CZUser.instance.isNetVisionUser() ) {
         return false;
      }

      if (object == null) {
         return false;
      }
      // Unlike the add-link actions, this one is offered in every view except its assigned one.
      if (viewType == getView()) {
         return false;
      }

      CZFWBaseObject o = CZFWGDelegate.getBaseObject(object);
      // Leaf objects are rejected before any type list is consulted.
      if ((o == null) || (o.isLeaf() == true)) {
         return false;
      } else {
         // check the supertype of the object
         boolean applicable =
            getTargetObjectSupertypes().contains(o.getSuperType());
         if (!applicable) {
            // check the intermediate type of the object
            applicable =
               o.isOfIntermediateType(getTargetObjectIntermediateTypes());
         }
         if (!applicable) {
            // check the type of the object
            applicable = getTargetObjectTypes().contains(o.getType());
         }
         return applicable;
      }
   }
   
   public String getContainerType() {
      return containerType;
   }
   
   protected void handleAction(ActionEvent e) {
      getListener().objectExpanded(getTarget(), containerType);
   }

   /**
    * With bundle text E and target name Region, the label becomes "E Region".
    */
   private static String getName(String targetName) {
      return new StringBuffer().append(EXPAND).append(" ").append(targetName).
         toString();
   }

   public void addTargetObjectSupertype(String targetObjectSupertype) {
      targetObjectSupertypes.add(targetObjectSupertype);
   }

   /**
    * Returns the live list, so changes made through it affect later isApplicable checks.
    */
   public List getTargetObjectSupertypes() {
      return targetObjectSupertypes;
   }

   public void addTargetObjectIntermediateType(String targetObjIntermedType) {
      targetObjectIntermediateTypes.add(targetObjIntermedType);
   }

   public List getTargetObjectIntermediateTypes() {
      return targetObjectIntermediateTypes;
   }
   
   public void addTargetObjectType(String targetObjectType) {
      targetObjectTypes.add(targetObjectType);
   }

   public List getTargetObjectTypes() {
      return targetObjectTypes;
   }

   private static final String EXPAND =
      CZRResBundle.getString("properties.framework", "Expand");

   private String containerType;   // The container type
   /**
    * The three lists start empty with room for three entries and grow as types are added; the
    * supertype and type lists never match while empty.
    */
   private List targetObjectSupertypes = new ArrayList(3);
   private List targetObjectIntermediateTypes = new ArrayList(3);
   private List targetObjectTypes = new ArrayList(3);
}
