/*
 * Shows the selected entity's name as the profile name and asks for the file name to import from.
 * validateAttrs fails when the file name is empty.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

import javax.swing.border.TitledBorder;

public class CZSImportProfilePanel extends CZConfigPanel
{
   private static final String PANEL_NAME_KEY = "ImportProfile";

   public CZFWTextAttribute profileFileName;

   public CZSImportProfilePanel(Map applicability, int op, 
           CZFWPanelContainer container)
   {
      super(PANEL_NAME_KEY, "properties.omci", applicability, op, container);

      setBorder(new TitledBorder(""));
   }

   protected void addAttributes()
   {
      CZFWTextField tf = new CZFWTextField(19, 32);
      
      CZFWTextAttribute profileName = new CZFWTextAttribute( new ZString("name"),
                  tf, 
                  getPanelName(),
                  getString("ProfileName"),
                   1);
      
      // Uses the inherited context. The first selection's data must be a CSEntityData, whose
      // current name fills the profile name attribute.
      CSEntityData entityData = 
          (CSEntityData)context.getSelection(0).getData();
      
      profileName.setTypeValue(entityData.getName().getCurrentValue());

      addAttribute(profileName);

      // The file name field's second size argument comes from
      // CSGponOnuOmciProfileData.MAX_FILENAME_LENGTH rather than 32.
      tf = new CZFWTextField(19,
		               CSGponOnuOmciProfileData.MAX_FILENAME_LENGTH);
      profileFileName = new CZFWTextAttribute( new ZString("fileName"),
                  tf, 
                  getPanelName(),
                  getString("ProfileFileName"));
      addAttribute(profileFileName);

      addingComplete();
   }

    public boolean validateAttrs()
   {
	   boolean valid = super.validateAttrs();
	   // Clears the messages from super so only the empty file name message can appear, while a
	   // failure from super still keeps valid false.
	   clearErrorList();
	   	   
	   if (profileFileName.getValue().equals("")){
		   addErrorToList(getString("Profile_FileName_Cannot_Be_Empty"));
		   valid = false;
	   }
	   
	   return valid;
   }
}
