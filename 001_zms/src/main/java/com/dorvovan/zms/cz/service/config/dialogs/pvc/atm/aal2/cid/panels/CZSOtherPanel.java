/*
 * Builds the CID's "other" panel on top of the shared AAL2 panel. It adds an SSCS default type
 * combo first, then the parent's attributes, and then restricts the choices using the endpoint's
 * AAL2 app id. For a non-template dialog with an app id of 255, only choice 3 is offered and
 * forced, and both the combo and the CAS control are locked. Otherwise choices 1 and 2 are
 * offered, with 1 selected. processServerResponse sets "cas" to 2 under the same app-id condition
 * when op is 1.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.service.config.components.CZFWSscsDefaultTypeRBGroup;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;

import java.util.Hashtable;

public class CZSOtherPanel
   extends com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSOtherPanel
{

   public CZSOtherPanel(java.util.Map applicability, int op, com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer container, CSAal2VclAtmEndPointData pvcData)
   {
      super(applicability, op, container);
      this.pvcData = pvcData;
      // Runs after pvcData is stored, because the choices depend on it. The empty addAttributes
      // keeps the super constructor from adding attributes earlier.
      nowAddAttributes();
   }

   /**
    * This implementation is empty so that super class will not add any
    * atributes. This class will add them later on.
    */
   protected void addAttributes()
   {
   }

   /**
    * get the types of objects this panel applies to.
    */
   protected void addPanelObjectTypes()
   {
      addToPanelObjectTypes("ATMCid");
   }

   protected void nowAddAttributes()
   {
      CZFWComboBox cb = new CZFWSscsDefaultTypeRBGroup();
      // Creates the combo attribute "sscsType", taking its access level from
      // getAttrAccess("SSCS_Default_Type").
      CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(getAttrName("SSCS_Default_Type")), cb, getPanelName(), getDisplayString("SSCS_Default_Type"), getAttrAccess("SSCS_Default_Type"));
      addAttribute(cba);
      cba.setQuickConfig(true);
      // The parent's attributes are added after the SSCS combo, and getCasRba is called only after
      // this point.
      super.addAttributes();
      if(!((CZBaseConfigDialog) this.getContainer()).isTemplate())
      {
         // A null pvcData takes the else branch, just as an app id other than 255 does.
         if(pvcData != null &&
            pvcData.getAtmVccAal2AppId().getCurrentValue() == 255)
         {
            // Leaves 3 as the only visible choice, selects it and locks it together with the CAS
            // control.
            cba.addItemToDisplay(3);
            cba.remItemFromDisplay(2);
            cba.remItemFromDisplay(1);
            cba.setTypeValue("3");
            cba.setReadOnly(true);
            getCasRba().setReadOnly(true);
         }
         else
         {
            cba.addItemToDisplay(2);
            cba.addItemToDisplay(1);
            cba.remItemFromDisplay(3);
            cba.setTypeValue("1");
            
            // When op is 2 this branch leaves the read-only state of both controls as it was.
            if (getOp() != 2)
            {
               cba.setReadOnly(false);
               getCasRba().setReadOnly(false);
            }
         }
         // This check comes after both branches, so op 0 locks both controls even after the else
         // branch unlocked them.
         if(getOp() ==  0)
         {
            cba.setReadOnly(true);
            getCasRba().setReadOnly(true);
         }
      }
      // Applied last in every case, including template dialogs, which skip the branches above.
      cba.setAccess(4);
      getCasRba().setAccess(4);
   }

   /**
    * This method must be overriden to provide mapping between each attribute
    * in the panel and their actual config object attribute names.
    */
   protected String getAttrName(String attrKey)
   {
      // For example, "Channel_Associated_Signalling" maps to "cas", the key that
      // processServerResponse reads. Unlisted keys get CLEAR_TEXT.
      if (attrKey.equals("PCME_Encoding"))
         return "pcmEncoding";
      else if (attrKey.equals("SSCS_Default_Type"))
         return "sscsType";
      else if (attrKey.equals("Fax_Demodulation_Remodulation"))
         return "faxDemoRemo";
      else if (attrKey.equals("Channel_Associated_Signalling"))
         return "cas";
      return CZFWCommonConstants.CLEAR_TEXT;
   }

   protected int getAttrAccess(String attrKey)
   {
      // Returns 4 for the SSCS, fax and CAS keys and 3 for every other key, including
      // "PCME_Encoding".
      if (attrKey.equals("SSCS_Default_Type") || attrKey.equals("Fax_Demodulation_Remodulation") ||
            attrKey.equals("Channel_Associated_Signalling"))
         return 4;
      return 3;
   }
   
   /**
    * PCM encoding is not editable for a CID.
    */
   @ Override
   protected boolean isPcmEncodingEditable()
	{
		// Returns false in every case.
		return false;
	}

	public void processServerResponse(Hashtable requestData, String objType)
	{
		// As in nowAddAttributes, a null pvcData is treated like an app id other than 255.
		if (getOp() == 1
				&& !((CZBaseConfigDialog) this.getContainer()).isTemplate()
				&& pvcData != null
				&& ((pvcData.getAtmVccAal2AppId().getCurrentValue()) == 255))
		{
			// The request must hold a ZInteger under "cas", or the cast throws ClassCastException.
			// The value is changed before super processes the request, so super sees 2.
			ZInteger index = (ZInteger) requestData.get("cas");
			index.setCurrentValue(2);
		}
		super.processServerResponse(requestData, objType);
	}
   
	/**
	 * May be null; both nowAddAttributes and processServerResponse check for that before reading
	 * the app id.
	 */
	private CSAal2VclAtmEndPointData pvcData;
}
