/*
 * Builds the settings panel for an ISDN subscriber voice endpoint. It has three inputs: a
 * line-group tree selection field, an ISDN type combo box, and a channel-id combo box offering B1
 * and B2. A type change runs propertyChange, which shows or hides the channel id. Both that method
 * and the channel-id listener send a Vector of [type, channel id] Integers to the one listener set
 * through setListener. When modifying, processServerResponse passes the loaded lineGroupId to
 * PortRetriever. PortRetriever lists Physical entities for that id under the selected device and,
 * when exactly one comes back, shows its shelf/slot/port string in the line-group field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.components.subscriber.CZSSubVoiceIsdnType;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSIsdnLgIdSelectionField;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Vector;

/**
 * CZS Isdn Endpoint Panel.
 *
 * This Panel is used to configure a Isdn subscriber voice endpoint.
 */
public class CZSIsdnPanel extends CZSEndpointPanel implements PropertyChangeListener {

   /**
    * Passed to the line-group selection field, so it must be set before addPanelAttributes runs.
    */
   private CZFWBaseDevice device;

   private static final String PANEL_NAME_KEY = "ISDN_Endpoint";
   private static final String ISDN_LGID_KEY = "ISDN_LGID";
   private static final String USER_TYPE_KEY = "ISDN_Type";

   private static final String ISDN_CHAN_ID_KEY = "ISDN_Channel_ID";

   private static final String SUB_PORT_CANNOT_BE_SET = "Sub_Port_Cant_Be_Set";
   private static final String RECEIVED_0_PHYSICALS = "Rcvd_0_Physicals";
   private static final String RECVD = "Rcvd";
   private static final String RECVD_PHYSICAL = "Rcvd_Physicals";

   private PortRetriever portRetriever;

   /**
    * Built once by getApplicability on first use and then shared by every instance of this panel.
    */
   private static Hashtable APPLICABILITY;

   private CZSIsdnLgIdSelectionField lineGroup;

   private CZFWComboBoxAttribute channelIdAttr;
   private CZFWComboBoxAttribute channelTypeAttr;

   /**
    * Receives [type, channel id] vectors. Only the first listener passed to setListener is kept.
    */
   private CZFWNotifyListener listener;


   /**
    * ctor
    *
    * @param operation (ENTITY_ADD or ENTITY_MODIFY)
    * @param container the enclosing panel container
    * @param device the CZFWBaseDevice
    */
   public CZSIsdnPanel(int operation, CZFWPanelContainer container,
                                             CZFWBaseDevice device) {
       // getApplicability is static because it runs inside the super call, before this object is
       // usable.
       super(operation, container, PANEL_NAME_KEY, getApplicability(), "SubVoiceIsdnEndPoint Def");
       this.device = device;

       // Must follow the device assignment, because the line-group field is created with device.
       addPanelAttributes();

       if (isAdd())
       {
          createCompositeObject();
       }

       // The list requests are parented on the Device handle of the first context selection.
       this.portRetriever =
          new PortRetriever(((EntityHandle) context.getSelection(0).getHandle()).getHandle("Device"));
   }


   public boolean validateAttrs()
   {
      boolean valid = super.validateAttrs();
      // Empty or non-numeric text fails to parse and leaves 0, so "abc" and "0" both give the
      // Invalid_ISDN_EndPt error.
      int isdnId = 0;

      try
      {
         isdnId = Integer.parseInt(lineGroup.getText());
      }
      catch (NumberFormatException ex)
      {
      }

      if (0 == isdnId)
      {
         valid = false;
         addErrorToList(getString("Invalid_ISDN_EndPt"));
      }

      return valid;
   }

   public void processServerResponse(Hashtable data, String objectType)
   {
      super.processServerResponse(data, objectType);
      // In add mode no line group is stored yet, so there is no port to look up.
      if (isAdd())
         return;
      ZInteger id = (ZInteger) data.get("lineGroupId");
      // If lineGroupId is missing from the response, the line-group display text stays unchanged.
      if (id != null)
         portRetriever.retrievePort(id.getCurrentValue());
   }

   public void propertyChange(PropertyChangeEvent e)
   {
      int isdnType;
      try{
        // The new value is cast to String. A non-numeric value ends the method and leaves the
        // channel id untouched.
        isdnType = Integer.parseInt((String)e.getNewValue());
      }
      catch(NumberFormatException nfe)
      {
         return;
      }

      if(channelIdAttr != null) {
         // Type 1 hides the channel id and sets its type value to "1". Every other type shows it
         // and sets "2".
         if (isdnType == 1) {
            channelIdAttr.setVisible(false);
            channelIdAttr.setTypeValue("1");
         }else{
            channelIdAttr.setVisible(true);
            channelIdAttr.setTypeValue("2");
         }

         if (listener != null) {
            // For example, type 2 with channel value "3" sends [2, 3]. A non-numeric channel value
            // throws, and the notification is skipped.
            Vector channel = new Vector<>();
            channel.add(new Integer(isdnType));
            try {
               channel.add(new Integer(channelIdAttr.getValue()));
               listener.notify(channel);
            } catch(Exception te ) {
               // if exception is thrown, ignore as this isn't fatal
            }
         }
      }

   }


   /**
    * add Listener to notify other fields/classes
    * @param listener - Listener to notify
    *
    */
   public void setListener(CZFWNotifyListener listener) {
      // A second call is ignored, even if it passes a different listener.
      if (this.listener == null) {
         this.listener = listener;

         CZFWBaseAttribute typeAttr = getAttribute("isdnType");
         CZFWBaseAttribute idAttr = getAttribute("channelId");
         // Sends the current type and channel id at once, so a newly registered listener starts in
         // step with the panel.
         if(typeAttr != null && idAttr != null) {
            try{
               Vector isdnList = new Vector<>();
               isdnList.add(new Integer(typeAttr.getValue()));
               isdnList.add(new Integer(idAttr.getValue()));
               listener.notify(isdnList);
            }catch(Exception te){
               //if exception is thrown, ignore as this isn't fatal
            }
         }
      }
   }



   /**
    * addAttributes
    * abstract method implemented
    */
   protected void addAttributes()
   {
   }


   /**
    * computeEndpointNumber
    * <PRE>Overrides: class CZSEndpointPanel</PRE>
    * <PRE>in method: protected int computeEndpointNumber()</PRE>
    * <PRE>defined in CoreDorvovan Class CZSIsdnPanel</PRE>
    */
   protected int computeEndpointNumber()
   {
      // Endpoint types 5 and 20 give endpoint number 1. Every other type gives 0.
      return ((5 == getEndpointType() ||
               20 == getEndpointType())
               ?
                   1 : 0);
   }


   /**
    * getEndpointObjectType
    * <PRE>Overrides: class CZSEndpointPanel</PRE>
    * <PRE>in method: protected String getEndpointObjectType()</PRE>
    * <PRE>defined in CoreDorvovan Class CZSIsdnPanel</PRE>
    */
   protected String getEndpointObjectType()
   {
      return "SubVoiceIsdn_EndPoint";
   }


   /**
    * createTemplateData
    * <PRE>Overrides: class CZSEndpointPanel</PRE>
    * <PRE>in method: protected CSTemplateData createTemplateData()</PRE>
    * <PRE>defined in CoreDorvovan Class CZSIsdnPanel</PRE>
    */
   protected CSTemplateData createTemplateData()
   {
      // not implemented.
      return null;
   }


   /**
    * createTestData
    * <PRE>Overrides: class CZSEndpointPanel</PRE>
    * <PRE>in method: protected BaseData createTestData()</PRE>
    * <PRE>defined in CoreDorvovan Class CZSIsdnPanel</PRE>
    */
   protected BaseData createTestData()
   {
      CSSubVoiceIsdnEndPointData d = new CSSubVoiceIsdnEndPointData();
      d.setIsdnType(2);
      // Channel id 2 is the key the channel-id combo labels B1.
      d.setIsdnChannelId(2);
      return d;
   }


   protected void addPanelAttributes()
   {
      // The field receives the parent dialog and the device, so it can open its tree selection.
      lineGroup = new CZSIsdnLgIdSelectionField(getContainer().getParentDialog(), device);

      lineGroup.setRootVisible(false);
      CZFWTreeSelectionTextAttribute tta =
         new CZFWTreeSelectionTextAttribute(new ZInteger("lineGroupId"),
                                            lineGroup, getPanelName(), getDisplayString(ISDN_LGID_KEY), 4);
      addAttribute(tta);
      tta.setQuickConfig(true);



      // Changes to this combo reach propertyChange through the listener added below.
      CZFWComboBox cb = new CZSSubVoiceIsdnType();
      channelTypeAttr =
         new CZFWComboBoxAttribute(new ZInteger("isdnType"), cb,
                                   getPanelName(), getDisplayString(USER_TYPE_KEY),
                                   4);

      addAttribute(channelTypeAttr);
      channelTypeAttr.addPropertyChangeListener(this);

      // Channel id choices: B1 and B2
      Hashtable ht = new Hashtable<>();
      // The keys 2 and 3 are the stored channel-id values. B1 and B2 are only their display
      // labels.
      ht.put(new Integer(2), getString("B1"));
      ht.put(new Integer(3), getString("B2"));

      CZFWComboBox channelIdCb = new CZFWComboBox(ht);
      channelIdAttr =
         new CZFWComboBoxAttribute(new ZInteger("channelId"), channelIdCb,
                                   getPanelName(), getString(ISDN_CHAN_ID_KEY),
                                   4);
      addAttribute(channelIdAttr);
      // Channel-id changes go to channelIdListener, which notifies only when the type is 2.
      channelIdAttr.addPropertyChangeListener(new channelIdListener());

      // Called once, after all three attributes have been added.
      addingComplete();
   }

   private void setPort(BaseData port)
   {
      // update calls this only when the list returned exactly one entity, which is cast to
      // CSPhysicalData.
      lineGroup.setDisplayText(CZSServiceUtils.getShelfSlotPortString((CSPhysicalData)port));
   }


   /**
    * Builds the attribute list from a fully populated data object on the first call and returns
    * the cached table afterwards.
    */
   private static Hashtable getApplicability()
   {
      if (null == APPLICABILITY)
      {
         CSSubVoiceIsdnEndPointData d = new CSSubVoiceIsdnEndPointData();
         d.createAllAttributes();
         APPLICABILITY = d.makeAttrList();
      }
      return APPLICABILITY;
   }


   /**
    * Looks up the physical port for a line group and reports the result asynchronously through
    * update.
    */
   private class PortRetriever implements CZSServiceResponseListener
   {
      private BaseHandle parent;
      /**
       * Kept so the error dialogs can name the line group that was queried.
       */
      private int lgId;


      public PortRetriever(BaseHandle parent)
      {
         this.parent = parent;
      }


      public void retrievePort(int lgId)
      {
         this.lgId = lgId;

         BaseFilter filter = new BaseFilter();
         filter.setType("Physical");
         // The filter asks for Physical entities whose lineGroupId equals lgId, sent as text.
         filter.setQueryElement("lineGroupId", lgId + "");

         CZSListServiceRequest listRequest =
            new CZSListServiceRequest(parent, filter);
         // Asks for the reply on the main thread, because update touches dialogs and fields.
         listRequest.setReturnOnMainThread(true);
         CZSListService.instance().list(listRequest, this);

         // Pairs with the receivedPanelResponse call at the start of update.
         getContainer().sentPanelRequest();
      }


      public void update(CZSServiceResponse response)
      {
         // Runs before the success check, so every sent request is matched even when the list
         // fails.
         getContainer().receivedPanelResponse();

         if (!getContainer().isListSuccessful(response))
            return;

         // With 0 results it shows the no-ports error. With 2 or more it shows the count error.
         // With exactly 1 it sets the port.
         if (response.getResponse().size() == 0)
            showNoPortsError();
         else if (response.getResponse().size() > 1)
            showMultiplePortsError(response.getResponse().size());
         else
            setPort(response.getData(0));
      }

      private void showNoPortsError()
      {
         // The message is the Rcvd_0_Physicals text, then lgId, then a blank line and the
         // Sub_Port_Cant_Be_Set text.
         CZFWOptionDialog.showError(getContainer().getParentComponent(),
                                  getDisplayString(RECEIVED_0_PHYSICALS) + lgId + ".\n\n" +
                                  getDisplayString(SUB_PORT_CANNOT_BE_SET));
      }


      private void showMultiplePortsError(int count)
      {
         // For 3 results the message reads Rcvd text, " 3 ", Rcvd_Physicals text and lgId,
         // followed by the cannot-be-set text.
         CZFWOptionDialog.showError(getContainer().getParentComponent(),
                                  getDisplayString(RECVD) + " " + count + " " +
                                  getDisplayString(RECVD_PHYSICAL) + lgId + ".\n\n" +
                                  getDisplayString(SUB_PORT_CANNOT_BE_SET));
      }
   }

   private class channelIdListener implements PropertyChangeListener {

      public void propertyChange(PropertyChangeEvent evt) {

         // Without a registered listener, channel changes need no handling.
         if(listener == null)
            return;

         // The type is read from the type attribute's current value, not from this event.
         String typeString = channelTypeAttr.getType().getCurrentValueAsString();

         int type;
         try {
            type = Integer.parseInt(typeString);
         }
         catch(NumberFormatException nfe)
         {
            return;
         }

         // Only type 2 sends a notification. For type 1 the channel id is hidden, and
         // propertyChange reports it instead.
         if(type == 2)
         {
            int channelId;

            try{
               channelId = Integer.parseInt((String)evt.getNewValue());
            }
            catch(NumberFormatException nfe)
            {
               return;
            }

            if(channelIdAttr != null) {

                Vector channel = new Vector<>();
                channel.add(new Integer(type));
                channel.add(new Integer(channelId));

              listener.notify(channel);
           }

         }

      }

   }

}
