/*
 * Configuration panel that shows four long-valued DHCP client resource attributes of the card it
 * is paired with: offerTimeout, defaultLease, minLease and avgTimeForLease. The superclass
 * receives an applicability table that is built once from a fully populated
 * CSIpDhcpClientResourceData and shared by all instances. It then asks this class for the handle,
 * the attribute list and the response listener. The handle is derived from the peer card's group
 * and card ids and cached. The inner handler validates each service response, reports success or
 * failure to the container when the container listens for notifications, and refreshes the fields
 * only on success.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.IpDhcpClientResourceHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSIpDhcpClientResourceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

public class CZSCardDhcpClientResourcePanel extends CZPeerConfigPanel
{
   /************************************************************************
    *
    * Public Methods
    *
    ************************************************************************/
   /**
    * Constructor
    */
   public CZSCardDhcpClientResourcePanel(int op, CZFWPanelContainer container)
   {
      // getApplicability() runs inside the super call, before any instance field exists, so it and
      // its cache are static; every instance of the panel receives the same table object.
      super(PANEL_NAME_KEY, "properties.dhcpClientResource",
            getApplicability(), op, container);
      // The container is kept so the response handler can reach the parent dialog and report back
      // after each response.
      this.container = container;
   }




   /************************************************************************
    *
    * Protected overriden Methods
    *
    ************************************************************************/
   /**
    * Supply method for specific handle type
    */
   protected BaseHandle createHandle()
   {
      // The handle is built on the first call only, so every later call returns the same handle
      // even if the peer handle changes afterwards.
      if (handle == null)
      {
         // Assumes the peer is a card; any other peer handle type fails here with a
         // ClassCastException.
         CardHandle cardHandle = (CardHandle) getPeerHandle();
         // The new handle is keyed by the card's current group id and card id, and it also keeps
         // the card handle itself.
         handle = new IpDhcpClientResourceHandle(
            cardHandle.getGroupId().getCurrentValue(),
            cardHandle.getCardId().getCurrentValue(), cardHandle);
      }
      return handle;
   }


   /**
    *  A basic implementation for returning data during tests for this panel.
    */
   protected BaseData createTestData()
   {
      return new CSIpDhcpClientResourceData();
   }


   /////////////////////////////////////////////////////////////////////////
   //
   // get & create the response handler
   //
   /////////////////////////////////////////////////////////////////////////
   protected CZSServiceResponseListener getObjectResponseHandler()
   {
      // Each call returns a new handler; all of them share this panel's container and methods.
      return new ObjectResponseHandler();
   }




   /////////////////////////////////////////////////////////////////////////
   //
   // No separate get request is built for this panel.
   //
   /////////////////////////////////////////////////////////////////////////
   protected CZSServiceRequestElement getServiceRequestElementForGet()
   {
      return null;
   }




   /////////////////////////////////////////////////////////////////////////
   //
   // All attribute objects must be added to the list in this method.
   // Note that the attribute object is distinct from the data object.
   // A common error is forgetting to call addingComplete() here.
   //
   /////////////////////////////////////////////////////////////////////////
   protected void addAttributes()
   {
      CZFWTextAttribute tfa;
      CZFWNumericTextField ntf;

      // Each field is bound to a ZLong attribute by name, and its label comes from the panel's
      // resource strings under the given key.
      ntf = new CZFWNumericTextField(15, 3);
      tfa = new CZFWTextAttribute(new ZLong("offerTimeout"), ntf,
         getPanelName(), getString("OfferTimeOut"));
      addAttribute(tfa);

      ntf = new CZFWNumericTextField(15, 6);
      tfa = new CZFWTextAttribute(new ZLong("defaultLease"), ntf,
         getPanelName(), getString("DefaultLease"));
      addAttribute(tfa);

      ntf = new CZFWNumericTextField(15, 6);
      tfa = new CZFWTextAttribute(new ZLong("minLease"), ntf, getPanelName(),
         getString("MinimumLease"));
      addAttribute(tfa);

      ntf = new CZFWNumericTextField(15);
      // Unlike the three fields above, this field is built with a single argument, and its
      // attribute takes an extra argument of 2.
      tfa = new CZFWTextAttribute(new ZLong("avgTimeForLease"), ntf,
         getPanelName(), getString("AvgTimeForLease"),
         2);
      addAttribute(tfa);

      // Called once, after the last addAttribute, so the attribute list is final before the panel
      // uses it.
      addingComplete();
   }




   /************************************************************************
    *
    * Private Methods
    *
    ************************************************************************/
   private static Hashtable getApplicability()
   {
      if (APPLICABILITY == null)
      {
         // All attributes are created first so that makeAttrList lists every attribute this data
         // type has.
         CSIpDhcpClientResourceData d = new CSIpDhcpClientResourceData();
         d.createAllAttributes();
         APPLICABILITY = d.makeAttrList();
      }
      return APPLICABILITY;
   }




   /////////////////////////////////////////////////////////////////////////
   //
   // updatePanelFromDataObject(..)
   //
   /////////////////////////////////////////////////////////////////////////
   protected void updatePanelFromDataObject(BaseData dataObject)
   {
      super.updatePanelFromDataObject(dataObject);
   }




   /////////////////////////////////////////////////////////////////////////
   //
   // updatePanelFromResponse(..)
   //
   /////////////////////////////////////////////////////////////////////////
   protected void updatePanelFromResponse(CZSServiceResponse response)
   {
      // The response handler calls this only after validation succeeds; it delegates unchanged to
      // the superclass.
      super.updatePanelFromResponse(response);
   }




   /************************************************************************
    *
    * Private Inner Classes
    *
    ************************************************************************/
   /////////////////////////////////////////////////////////////////////////
   //
   // Response handler
   //
   /////////////////////////////////////////////////////////////////////////
   private class ObjectResponseHandler implements CZSServiceResponseListener
   {
      //////////////////////////////////////////////////////////////////////
      // update(..)
      //////////////////////////////////////////////////////////////////////
      public void update(CZSServiceResponse response)
      {
         // A response that fails validation never reaches updatePanelFromResponse, so the fields
         // keep their previous values.
         CZFWLog.level2Trace("CZSCardDhcpClientResourcePanel.ObjectResponseHandler - update(..)");
         if (!CZFWServiceResponseValidator.isValid(
            container.getParentDialog(), response, false))
         {
            // On failure the container learns that a response arrived before it is told of the
            // failure. On success it is told first and learns of the response only after the
            // fields are refreshed.
            container.receivedPanelResponse();

            // report failure to the container
            if (container instanceof CZFWNotifyListener)
               ((CZFWNotifyListener)container).notify(new Boolean(false));
            return;
         }

         // report success to the container
         if (container instanceof CZFWNotifyListener)
            ((CZFWNotifyListener)container).notify(new Boolean(true));
         updatePanelFromResponse(response);
         container.receivedPanelResponse();
      }
   }




   /************************************************************************
    *
    * Private Instance Data
    *
    ************************************************************************/
   private BaseHandle handle;
   /**
    * The same object passed to the superclass constructor; only the response handler reads it.
    */
   private CZFWPanelContainer container;
   /**
    * A static cache shared by all instances; it stays null until the first constructor call fills
    * it.
    */
   private static Hashtable APPLICABILITY;


   /************************************************************************
    *
    * Constants
    *
    ************************************************************************/
   // Panel Name
   private static final String PANEL_NAME_KEY= "DhcpClientResource";

}
