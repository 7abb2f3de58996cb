package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSAtmPortMapRetriever;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * CZAal2VoiceBaseWizardDialog for common functionality for the AAL2 based voice
 * wizards
 */
public abstract class CZAal2VoiceBaseWizardDialog extends CZVoiceBaseWizardDialog {

   public CZAal2VoiceBaseWizardDialog(CZFWContext context, JDialog parent,
         CSVoiceCardMapData voiceCardMapData, boolean advancedMode) {

      super(context, parent, voiceCardMapData, advancedMode);
      // The port map request is sent at construction, so processATMPortMap overrides can run once
      // the reply arrives, after subclass fields are set.
      makeAtmPortMapRequest();

   }

   public CZAal2VoiceBaseWizardDialog(CZFWContext context, JFrame parent,
         CSVoiceCardMapData voiceCardMapData, boolean advancedMode) {
      super(context, parent, voiceCardMapData, advancedMode);
      makeAtmPortMapRequest();

   }

   /**
    * Process ATM port map data received from server.
    *
    * @param portMap CSAtmPortMapData - port map
    */
   protected void processATMPortMap(CSAtmPortMapData portMap) {

      // Stored under "AtmPortMap" for use by the dialog's other panels.
      setDataWithKey("AtmPortMap", portMap);
   }

   /**
    * Makes a request to the server for ATM port map
    */
   protected void makeAtmPortMapRequest() {

      CZSAtmPortMapRetriever mapRetriever = new CZSAtmPortMapRetriever(
            (EntityHandle) getContext().getSelection(0).getHandle(), this,
            new CZFWNotifyListener() {
               public void notify(Object obj) {

                  CSAtmPortMapData portMap = (CSAtmPortMapData) obj;

                  processATMPortMap(portMap);
               }
            });

      mapRetriever.retrieveAtmMap();
   }

   /**
    * Creates the endpoint panel of the wizard.
    */
   protected abstract CZConfigPanel createEndpointPanel();

   /**
    * Decide whether dialog should break out entries or use range increment.
    * 
    * @return boolean
    */
   protected boolean dialogSetAutoCreateMode() {
      return true;
   }

   protected void setSpecialAttributeValues(BaseData data) {

      // The superclass values are applied first; the AAL2 settings below then refine the same
      // object.
      super.setSpecialAttributeValues(data);

      CSBulkAal2SubVoiceConnData voice = (CSBulkAal2SubVoiceConnData) data;

      // if this is MALC, do not set lgid in AAL2.
      CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getInstance(
            "Device");
      // On MALC devices the line group id is left unset on the AAL2 PVC.
      if (!TypeUtils.isMALC(device.getHandle())) {
         voice.getAal2Pvc().setLineGroupId(
               voice.getSubscriberPort().getLgId().getCurrentValue());
      }

      // Auto creation is set to 1 only when the subclass allows it; otherwise the field is left as
      // it was.
      if (this.dialogSetAutoCreateMode() == true) {
         voice.setAutoCreation(1);
      }
      // Create-subscriber-port-only is always set to 2, whatever the creation mode.
      voice.setCreateSubPortOnly(2);
   }

   /**
    * Accepts only AAL2 bulk subscriber voice connection data.
    */
   protected boolean isDataValid(BaseData newData) {
      return newData instanceof CSBulkAal2SubVoiceConnData;

   }

}
