/*
 * Lets the user draw a link from one device to another on the current regional map view.
 * isApplicable both filters and records the right-clicked device in firstDevice; handleAction then
 * arms the inner PointHandler, which listens for the next selection and mouse click on the view.
 * Picking a second device in the same region opens the link dialog with both devices, and the
 * handler then detaches itself and restores the cursor.
 */
package com.dorvovan.zms.cz.map.view.action;

import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.app.ControlDorvovan;
import com.dorvovan.zms.cz.app.view.CZAView;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWMapLinkContainer;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.map.control.CZMViewStack;
import com.dorvovan.zms.cz.map.regional.CZMRegionalView;
import com.dorvovan.zms.cz.map.view.CZMAbstractView;
import com.dorvovan.zms.cz.map.view.CZMViewMouseListener;
import com.dorvovan.zms.cz.map.view.CZMViewSelectionListener;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.maplink.CZSAddLinkFromDeviceDialog;

import ilog.tgo.model.IltObject;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

public class CZMAddLinkFromDeviceAction extends CZMAction {
   public CZMAddLinkFromDeviceAction() {
      super(getName());
   }
   
   public boolean isApplicable(IltObject object, CZMViewType viewType) {
      if (object == null) {
         return false;
      }
      // Only offered in the one view assigned through setView.
      if (viewType != getView()) {
         return false;
      }
      CZFWBaseObject o = CZFWGDelegate.getBaseObject(object);
      if (o != null && o.getSuperType().equals("Device")) {
         // Side effect of the check: the device is kept for the later selection handler, so the
         // first device is whichever object this was last tested against.
         firstDevice = o;
         return true;
      } else {
         return false;
      }      
   }
   
   protected void handleAction(ActionEvent e) {
      pointHandler.startAdding();
   }
 
   private static String getName() {
      return ADD_LINK;
   }
   private class PointHandler 
         implements CZMViewSelectionListener, CZMViewMouseListener  {
      public PointHandler() {
      }
      
      public void reInit() {
      }
      
      /**
       * Registering both listeners and switching to a crosshair cursor puts the view into
       * point-picking mode until stopAdding undoes all three steps.
       */
      public void startAdding() {
         getMapView().addViewSelectionListener(this);
         getMapView().addViewMouseListener(this);
         ((Component)getMapView()).setCursor(
                                Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
      }
      
      public void stopAdding() {
         ((Component) getMapView()).setCursor(Cursor.getDefaultCursor());
         getMapView().removeViewSelectionListener(this);   
         getMapView().removeViewMouseListener(this);
      }
      
      public void mouseClicked(int pixelX, int pixelY, MouseEvent event)  {
         // A left-button click leaves picking mode.
         if ((event.getModifiers() & MouseEvent.BUTTON1_MASK) != 0) {
            ((Component) getMapView()).setCursor(Cursor.getDefaultCursor());
            stopAdding();
         }
      }

      public void selectionUpdated() {
      }
      
      public void selectionChanged(IltObject object, boolean isSelected) {
         try{
            // Deselection events are ignored; only a newly selected object is handled.
            if (isSelected) {
               secondDevice = CZFWGDelegate.getBaseObject(object);
               // A non-device selection only shows a hint and keeps picking mode on, so the user
               // can try again.
               if (!secondDevice.getSuperType().equals("Device")) {
                  ((CZAAppFrame)CZSConfigService.instance().getFrame()).getStatusbar().setMessage(
                           "Please Select a Device");
                  return;
               }
               // Devices in different regions, compared by parent handle, end picking mode without
               // a dialog.
               if (!secondDevice.getParentHandle().equals(firstDevice.getParentHandle())) {
                  ((CZAAppFrame)CZSConfigService.instance().getFrame()).getStatusbar().setMessage(
                                     "Please Select Devices on the same Region");
                  stopAdding();
                  return;
               }
               if (firstDevice.equals(secondDevice)) {
                  ((CZAAppFrame)CZSConfigService.instance().getFrame()).getStatusbar().setMessage(
                     "Please Select a different Device");
               } else {
                  // Mode 1 with both devices is passed to the dialog, in contrast to mode 0 with
                  // no devices, which CZMModifyViewDescriptionAction uses for a selected link.
                  CZSAddLinkFromDeviceDialog dlg =
                  new CZSAddLinkFromDeviceDialog(
                           new CZFWContext(new CZFWMapLinkContainer(new CZFWRoot())),
                           CZSConfigService.instance().getFrame(),
                           1,
                           firstDevice,
                           secondDevice);
               
                  dlg.setVisible(true);
               }
              
               // Reached after both the same-device hint and the dialog, so either outcome leaves
               // picking mode.
               stopAdding();
            }
         } catch(Exception e) {
            
         }
      }
     
      public void objectExpanded(IltObject object) {
      }
      
      private CZFWBaseObject secondDevice;
   }
   
   /**
    * Resolves the map view anew on each call through the application's current viewport, casting
    * down to the regional view; start and stop therefore act on whichever view is current at the
    * time.
    */
   private CZMAbstractView getMapView() {
      CZAView aview = (CZAView)ControlDorvovan.getAppController().getAppFrame().
         getCurrentViewport().getViewportController().getView();
      CZMViewStack views = ((CZMViewStack)aview.getMapView());
      return ((CZMRegionalView)views.getCurrentController().getViewable());
   }
   

   /**
    * One handler per action; as an inner class it reads this action's firstDevice.
    */
   private PointHandler     pointHandler = new PointHandler();
   private static final String ADD_LINK =
      CZRResBundle.getString("properties.framework", "AddLinkTo");
   private CZFWBaseObject firstDevice;
}
