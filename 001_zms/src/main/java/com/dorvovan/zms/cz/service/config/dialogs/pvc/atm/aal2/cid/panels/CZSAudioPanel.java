/*
 * Adds one audio service combo box to the CID dialog, whose choices depend on the selected
 * object's card version and on the AAL2 endpoint data. addAttributes is left empty.
 * addAttributesAfter runs from the constructor only after pvcData is stored, so the combo box
 * receives the endpoint data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.components.CZFWAudioServiceComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

public class CZSAudioPanel extends CZConfigPanel
{

   public CZSAudioPanel(java.util.Map applicability, int op, com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer container, CSAal2VclAtmEndPointData pvcData)
   {
      super(PANEL_NAME_KEY, "properties.atmAal2Cid", applicability, op, container);
      this.pvcData = pvcData;
      // This must come after the assignment above, otherwise the combo box would be built with
      // this panel's pvcData still unset.
      addAttributesAfter();
   }

   /**
    * Add the types of objects this panel applies to.
    */
   protected void addPanelObjectTypes()
   {
      addToPanelObjectTypes("ATMCid");
   }

   /**
    * Attributes are added in addAttributesAfter() once pvcData is set.
    */
   protected void addAttributes()
   {
   }
   
   protected void addAttributesAfter()
   {
      // The container must be a CZBaseConfigDialog; the first selected object is the one whose
      // card version is read.
      CZFWBaseObject obj = ( (CZBaseConfigDialog) getContainer()).getContext()
                         .getSelection(0);
      String swRunningVersion = null;
      try
      {
         // Any exception leaves swRunningVersion null, and the combo box is then built with a null
         // version.
         swRunningVersion = CZFWVersion.getCardVersion(obj);
      }
      catch (Exception e)
      { // ignored, the version stays null
      }
      CZFWAudioServiceComboBox audioCB = new CZFWAudioServiceComboBox(swRunningVersion, pvcData);
      
      // Binds the combo box to the integer config attribute "audioService".
      CZFWComboBoxAttribute audioServiceAttribute = new com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute(
                  new ZInteger("audioService"), audioCB, getPanelName(), getDisplayString(SERVICE_KEY));

      addAttribute(audioServiceAttribute);
      // Called after the single attribute has been added.
      addingComplete();
   }

   /** Key for the panel name. */
   private final static String  PANEL_NAME_KEY = "Audio";
   private final static String  SERVICE_KEY = "Service";
   
   private CSAal2VclAtmEndPointData pvcData;
}
