package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMCidHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.LogicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSLogicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.CZSSubscriberVoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSCIDSelectionField;
import com.dorvovan.zms.cz.service.config.utils.CZSDelegate;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.util.Hashtable;
import java.util.Vector;

public class CZSAal2Panel extends CZSEndpointPanel implements CZFWNotifyListener
{
   /**
    * Constructor
    */
   public CZSAal2Panel(int op, CZFWPanelContainer container, CZFWBaseDevice device)
   {
      // getApplicability() is static and runs before this constructor body, so APPLICABILITY is
      // built once and shared by all instances.
      super(op, container, PANEL_NAME_KEY, getApplicability(), "SubVoiceAal2EndPoint Def");
      // device must be set before addPanelAttributes, which passes it to the CID selection field.
      this.device = device;
      // add panel specific attributes
      addPanelAttributes();
   }

   /**
    * Sets the line group ID and the CID (taken from whichever CID
    * attribute is visible) on the given endpoint data.
    */
   public void setHiddenAttributes(BaseData data)
   {
      CSSubVoiceAal2EndPointData aal2Data = (CSSubVoiceAal2EndPointData)data;
      aal2Data.setLineGroupId(lineGroupId);
      String cidStr;
      // Exactly one of the two CID attributes is visible (see notify with a CZFWPair), and the CID
      // is read from that one.
      if (cidTreeAttr.isVisible())
      {
         cidStr = cidTreeAttr.getValue();
      }
      else
      {
         cidStr = cidTfAttr.getValue();
      }
      try
      {
         // A non-numeric or empty CID is ignored, leaving the CID on the data unchanged.
         aal2Data.setCID(Integer.parseInt(cidStr));
      }
      catch (Exception e)
      {
      }
   }

   protected int computeEndpointNumber()
   {
      // Endpoint types 1 and 2 map to endpoint number 1, types 4 and 5 to 2, and any other type to
      // 0.
      if (getEndpointType() == 1 || getEndpointType() == 2)
      {
         return 1;
      }
      else if (getEndpointType() == 5 || getEndpointType() == 4)
      {
         return 2;
      }
      
      // default value
      return 0;
   }
   
   protected String getEndpointObjectType()
   {
      return "SubVoiceAal2_EndPoint";
   }
   
   /**
    * @return null; no template is used for this panel.
    */
   protected CSTemplateData createTemplateData()
   {
      return null;
   }
   
   protected BaseData createTestData()
   {
      // just for test, give values
      CSSubVoiceAal2EndPointData d = new CSSubVoiceAal2EndPointData();
      d.setVCI(10);
      d.setVPI(11);
      d.setCID(12);
      return d;
   }

   /**
    * Validates the values in the UI.
    * @return the status as a boolean
    */
   public boolean validateAttrs()
   {
      boolean flag = super.validateAttrs();
      if (flag)
      {
         int cid = 0;
         try
         {
            // Text that does not parse leaves cid at 0, which is reported as an invalid endpoint
            // below.
            cid = Integer.parseInt(cidSelectionField.getText());
         }
         catch (NumberFormatException e)
         {
         }
         if (cid == 0)
         {
            flag = false;
            addErrorToList(getString("Invalid_AAL2_EndPt"));
         }
         // -1 means no user type has been received from a CZFWPair yet, or it was reset by a
         // Vector notification; the app ID check is skipped then.
         if (v52UserType != -1)
         {
            int appId;
            // Must match the app ID chosen for the PVC filter in notify: 13 for user types 2 and
            // 3, otherwise 10.
            if (v52UserType == 3 || v52UserType == 2)
            {
               appId = 13;
            }
            else
            {
               appId = 10;
            }
            CZFWBaseObject obj = cidSelectionField.getAal2PVC();
            if (obj != null)
            {
               CSAal2VclAtmEndPointData dataObj = (CSAal2VclAtmEndPointData)obj.getData();
               if (dataObj.getAtmVccAal2AppId().getCurrentValue() != appId)
               {
                  Vector errList = new Vector();
                  errList.add(getString(INVALIDCID_KEY));
                  errorNotify(errList, "cid");
                  flag = false;
               }
            }
         }
      }
      return flag;
   }

   /**
    * Processes the response from the server
    * to get ready for the attributes
    * to validate for the first time
    */
   public void processServerResponse(Hashtable requestData, String objType)
   {
      super.processServerResponse(requestData, objType);
      
      // Request the logical port of the line group so the CID name can be resolved
      if (getOp() == 0 || getOp() == 2)
      {
         // Only for operations 0 and 2; both the CID and the line group ID must be present before
         // the logical port is requested.
         ZInteger id = (ZInteger) requestData.get("cid");
         ZInteger lgid = (ZInteger) requestData.get("lineGroupId");
         if (lgid != null && id != null)
         {
            cidId = id.getCurrentValue();
            CZSSubscriberVoiceConfigDialog parentDlg =
               (CZSSubscriberVoiceConfigDialog)getContainer();
            // The response comes back through notify as a CSATMLogicalData, which then starts the
            // CID name lookup using cidId.
            parentDlg.requestForLogical(lgid.getCurrentValueAsString(), (DeviceHandle)device.getHandle(), this);
         }
      }
   }
   
   /**
    * Implementation of CZFWNotifyListener's notify method
    * to notify the component of data to set in the panel
    */
   public void notify(Object obj)
   {
      if (obj != null && obj instanceof CSATMLogicalData)
      {
         CSATMLogicalData data = (CSATMLogicalData) obj;
         // The retriever sends its request from its constructor, so the instance does not need to
         // be kept.
         new CIDNameRetriever(data.getHandle(), cidId + "", getContainer());
      }
      else if (obj != null && obj instanceof CSATMCidData)
      {
         CSATMCidData data = (CSATMCidData)obj;
         // voice data
         CSSubVoiceAal2EndPointData voiceData = (CSSubVoiceAal2EndPointData)getDataObject();
         
         vpiTf.setText(data.getVpi().getCurrentValueAsString());
         vciTf.setText(data.getVci().getCurrentValueAsString());
         
         // Second, get the line group id from the parent atm logical port
         if (isAdd() && (lineGroupId == 0))
         {
            LogicalHandle logicalHandle = (LogicalHandle)((ATMCidHandle)data.getHandle()).getHandle("Logical");
            CZSDelegate.get(logicalHandle, getContainer(), new GetListener());
         }   
      }
      else if (obj != null && obj instanceof CZFWPair)
      {
         CZFWPair pair = (CZFWPair) obj;
         // The pair holds the user type as an Integer in first and the channel ID as an Integer in
         // second; any other types cause a ClassCastException.
         v52UserType = ((Integer)pair.getFirst()).intValue();
         v52ChannelId = ((Integer)pair.getSecond()).intValue();
         boolean isReadOnly;           
         // create the filter of the shown cids
         String appId = null;
         // User type 3 shows the CID as a read-only text field; user types 2 and 3 filter PVCs by
         // app ID 13, all others by 10.
         if (v52UserType == 3)
         {
            appId = Integer.toString(13);
            isReadOnly = true;
         }
         else if (v52UserType == 2)
         {
            appId = Integer.toString(13);
            isReadOnly = false;
         }
         else
         {
            appId = Integer.toString(10);
            isReadOnly = false;
         }
         
         // setup attributes to show
         cidSelectionField.addAal2PvcFilter("atmVccAal2AppId", appId, v52UserType);
         cidTfAttr.setVisible(isReadOnly);
         cidTreeAttr.setVisible(!isReadOnly);
         
         // update the panel according to the read-only/modifiable status of the cid
         if ((readOnly || isReadOnly) && dChannelAal2EndPoint != null)
         {
            // notify again.
            notify(dChannelAal2EndPoint);
         }
         else
         {
            // Reset all components to their initial values (as if this is an add)
            cidTreeAttr.setTypeValue("0");
            cidTfAttr.setTypeValue("0");
            vciTf.setText("0");
            vpiTf.setText("0");
         }
      }
      else if (obj != null && obj instanceof CSSubVoiceAal2EndPointData)
      {
         // The base CID and the line group ID are captured only the first time a given object
         // arrives. Later calls with the same object reuse dIndex, so the CID keeps being derived
         // from the original value, not from the value already overwritten below.
         if (dChannelAal2EndPoint != obj)
         {
            dChannelAal2EndPoint = (CSSubVoiceAal2EndPointData)obj;
            dIndex = dChannelAal2EndPoint.getCID().getCurrentValue();
            lineGroupId = dChannelAal2EndPoint.getLineGroupId().getCurrentValue();   
         }
         
         int bIndex = 0;
         if (v52UserType != -1)
         {
            // Channel 1 gives even CIDs and other channels odd ones: dIndex 130 gives 158 + 2*3 =
            // 164 on channel 1 and 165 otherwise.
            if (v52ChannelId == 1)
               bIndex = 158 + 2*(dIndex - 127);
            else
               bIndex = 159 + 2*(dIndex - 127);
            
            dChannelAal2EndPoint.setCID(bIndex);
         }
         
         // Now process the data
         processServerResponse(dChannelAal2EndPoint);
      }
      else if (obj != null && obj instanceof Vector)
      {
         Vector channelType = (Vector)obj;
         // The vector must hold an Integer type at index 0 and an Integer ID at index 1.
         int type = ((Integer)channelType.get(0)).intValue();
         int id = ((Integer)channelType.get(1)).intValue();
         
         String appId = Integer.toString(13);
         cidSelectionField.addAal2PvcFilter("atmVccAal2AppId", appId, type, id);
         
         channelType = null;
         // Resetting to -1 turns off the user type app ID check in validateAttrs and the CID
         // remapping in notify.
         v52UserType = -1;
      }
   }
   
   
   

   
   // Helper method to create the set of attributes
   private void addPanelAttributes()
   {            
      // Create and add a text field for the Line Group ID.
      CZFWTextField tf = new CZFWNumericTextField(7, 15);
      CZFWTextAttribute ta = new CZFWTextAttribute
         (new ZInteger("lineGroupId"), tf, getPanelName(), getDisplayString(LG_ID_KEY),
            1);
      addAttribute(ta);
      
      // Create a cid tree selection field
      // The selection field is parented to the container's parent dialog.
      String lineGroupId = ((CZSSubscriberVoiceConfigDialog)getContainer()).getLineGroupId();
      // The tree field calls this panel back through notify, for example with a CZFWPair or a
      // Vector.
      cidSelectionField = new CZSCIDSelectionField(getContainer().getParentDialog(), device, lineGroupId, this);
      cidSelectionField.setRootVisible(false);
         
      cidTreeAttr =
         new CZFWTreeSelectionTextAttribute
            (new ZInteger("cid"), cidSelectionField, getPanelName(), 
                getDisplayString(CID_KEY), 4);
      addAttribute(cidTreeAttr);
      cidTreeAttr.setQuickConfig(true);
      
      // Create and add a text field for the CID.
      cidTfAttr =
         new CZFWTextAttribute
            (new ZInteger("cid"), new CZFWNumericTextField(4), getPanelName(),
               getDisplayString(CID_KEY), 1);
      // Note: this component is ADD only.
      cidTfAttr.getDisplayMode().setAdd(true);
      // Shown only when adding; in modify and view modes only the tree attribute can show the CID.
      cidTfAttr.getDisplayMode().setModify(false);
      cidTfAttr.getDisplayMode().setView(false);
      addAttribute(cidTfAttr);
      
      // Create and add a text field for the VPI.
      vpiTf = new CZFWNumericTextField(5, 5);
      ta = new CZFWTextAttribute
         (new ZInteger("vpi"), vpiTf, getPanelName(), getDisplayString(VPI_KEY),
            1);
      ta.getDisplayMode().setAdd(true);
      addAttribute(ta);
      ta.setQuickConfig(true);
      
      // Create and add a text field for the VCI.
      vciTf = new CZFWNumericTextField(5, 5);
      ta = new CZFWTextAttribute
         (new ZInteger("vci"), vciTf, getPanelName(), getDisplayString(VCI_KEY),
            1);
      ta.getDisplayMode().setAdd(true);
      addAttribute(ta);
      ta.setQuickConfig(true);
      
      // Called after the last addAttribute so that the panel sees the complete attribute set.
      addingComplete();
   }
   
   /**
    * Attributes are added in addPanelAttributes() instead.
    */
   protected void addAttributes()
   {
   }
   
   /**
    * Helper method to get the applicability panel
    * for this sub panel
    */
   private static Hashtable getApplicability()
   {
      // Built lazily on first use and shared by all instances; there is no synchronization.
      if (APPLICABILITY == null)
      {
         CSSubVoiceAal2EndPointData d = new CSSubVoiceAal2EndPointData();
         d.createAllAttributes();
         APPLICABILITY = d.makeAttrList();
      }
      return APPLICABILITY;
   }
   
   private class CIDNameRetriever implements CZSServiceResponseListener
   {
      private BaseHandle parent;
      private int cidId;
      private CZFWPanelContainer container;
      
      public CIDNameRetriever(BaseHandle parent, String cidId, CZFWPanelContainer container)
      {
         this.parent = parent;
         this.container = container;
         try 
         { 
            // A CID that does not parse ends the constructor before any request is sent, so
            // sentPanelRequest is not called for it.
            this.cidId = Integer.parseInt(cidId); 
         }
         catch (Exception e) { return; }
         
         BaseFilter filter = new BaseFilter();
         filter.setType("ATMCid");
         filter.setQueryElement("index", cidId);
         CZSListServiceRequest listRequest = new CZSListServiceRequest(parent, filter);
         // The response is delivered on the main thread, so update can change the selection field
         // directly.
         listRequest.setReturnOnMainThread(true);
         CZSListService listService = CZSListService.instance();
         listService.list(listRequest, this);
         
         // Tells the container we sent a request
         this.container.sentPanelRequest();
      }
      
      public void update(CZSServiceResponse response)
      {
         // This is counted before the success check so that a failed list still balances the
         // pending request.
         container.receivedPanelResponse();
         if (!container.isListSuccessful(response)) return;
         
         if (response.getResponse().size() == 0) 
         {
            CZFWLog.level2Trace("CZSAal2Panel:CIDNameRetreiver -  could not get CID name");
            return;
         }
         
         // The first result is used; its name replaces the numeric CID shown in the field.
         ZString name = ((CSATMCidData) response.getData(0)).getName();
         cidSelectionField.setDisplayText(name.getCurrentValueAsString());
      }
   }
   
   /**
    * Inner class that is used to get the Line Group ID of the parent
    * logical port.
    */
   private class GetListener implements CZFWNotifyListener
   {
      public void notify(Object obj)
      {
         if(obj instanceof CSLogicalData)
         {
            setData((CSLogicalData)obj);
         }
      }
      
      private void setData(BaseData data)
      {
         if(data instanceof CSLogicalData)
         {
            CSLogicalData logicalData = (CSLogicalData)data;
            lineGroupId = logicalData.getLineGroupId().getCurrentValue();
         }
      }
   }
   
   
   
   /*
    * The panel name and label keys for this panel.
    */
   private static final String PANEL_NAME_KEY = "AAL_2_Endpoint";
   private static final String LG_ID_KEY = "EndPointLgID";
   private static final String VPI_KEY = "VPI";
   private static final String VCI_KEY = "VCI";
   private static final String CID_KEY = "CID";
   private static final String INVALIDCID_KEY = "InvalidCidError";
   
   
   private static Hashtable APPLICABILITY;
   private CZFWBaseDevice device;
   private CZFWNumericTextField vpiTf, vciTf;
   private CZSCIDSelectionField cidSelectionField;
   private CZFWTextAttribute cidTfAttr;
   private CZFWTreeSelectionTextAttribute cidTreeAttr;
   private int cidId;
   
   /*
    * The line group ID for this endpoint's parent logical port.
    */
   private int lineGroupId = 0;
   private int v52UserType = -1;
   private int v52ChannelId = -1;
   
   private CSAal2VclAtmEndPointData pvcDataObj;
   private CSSubVoiceAal2EndPointData dChannelAal2EndPoint;
   int dIndex = 0;   
}
