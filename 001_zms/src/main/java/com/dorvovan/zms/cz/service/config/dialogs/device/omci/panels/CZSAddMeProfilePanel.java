/*
 * Collects the name and file name for a new ME profile. validateAttrs keeps the framework's pass
 * or fail result but replaces its messages with numbered ones. It adds a message for an empty
 * name, one for an empty file name, and one for a name already present in the first column of the
 * parent manage dialog's table.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSAddMeProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSManageMeDialog;

import java.util.Map;
import java.util.Vector;

import javax.swing.border.TitledBorder;

public class CZSAddMeProfilePanel extends CZConfigPanel
{
   /**
    * One field reference reused for both text fields; after addAttributes it points at the file
    * name field.
    */
   private CZFWTextField tf;
   private static final String PANEL_NAME_KEY = "ManageMe";
   
   
   public CZFWTextAttribute meProfileFileName;
   public CZFWTextAttribute meProfileName;
   
   public CZSAddMeProfilePanel(Map applicability, int op, 
		                       CZFWPanelContainer container)
   {
      super(PANEL_NAME_KEY, "properties.omci", applicability, op, container);
       
      setBorder(new TitledBorder(""));
   }

   protected void addAttributes()
   {
      tf = new CZFWTextField(19, 32);  
      
      meProfileName = new CZFWTextAttribute( new ZString("name"),
               tf, 
               getPanelName(),
               getString("MeProfileName"));
      addAttribute(meProfileName);
      
      
      tf = new CZFWTextField(19,
    		               CSGponOnuOmciProfileData.MAX_FILENAME_LENGTH);  
      meProfileFileName = new CZFWTextAttribute( new ZString("fileName"),
              tf, 
              getPanelName(),
              getString("MeProfileFileName"));
      addAttribute(meProfileFileName);
      
      addingComplete();
   }
   
   public boolean validateAttrs()
   {
	   boolean valid = super.validateAttrs();
	   // Clears the messages from super, but a failure there still stays in valid.
	   clearErrorList();
	   // Numbers messages in the order found. For example, an empty name and an empty file name
	   // give "1. …" and "2. …".
	   int errCount = 1;
	   
	   if (meProfileName.getValue().equals("")){
		   addErrorToList(new StringBuffer().append(errCount++).append(". ").append(getString("Me_Profile_Name_Cannot_Be_Empty")).toString());
		   valid = false;
	   }
	   
	   if (meProfileFileName.getValue().equals("")){
		   addErrorToList(new StringBuffer().append(errCount++).append(". ").append(getString("ME_Profile_FileName_Cannot_Be_Empty")).toString());
		   valid = false;
	   }
	   	   
	   // The container must be a CZSAddMeProfileDialog whose parent is a CZSManageMeDialog;
	   // otherwise these casts throw ClassCastException.
	   CZSAddMeProfileDialog parentDialog = (CZSAddMeProfileDialog)getContainer();
	   CZSManageMeDialog mgDialog = (CZSManageMeDialog)parentDialog.getParent();
	   CZSManageMePanel mgPanel = (CZSManageMePanel)mgDialog.getListConfigPanel();
       
	   CZFWTable table = mgPanel.getTable();
       Vector currentMeList = table.getDataVector();
       
       // Reads the first cell of each row from the table's data vector. The break after the first
       // match adds at most one duplicate message.
       for (int i = 0; i< table.getRowCount(); i++)
       {
      	String oldMeProfileName = (String) ((Vector) currentMeList.get(i)).get(0);
      	if (meProfileName.getValue().equals(oldMeProfileName))
      	{
      		addErrorToList(new StringBuffer().append(errCount++).append(". ").append(getString("Me_Profile_Name_Cannot_Be_Duplicate")).toString());
      		valid = false;
      		break;
      	}
       }
       
	  return valid;
   }
}
