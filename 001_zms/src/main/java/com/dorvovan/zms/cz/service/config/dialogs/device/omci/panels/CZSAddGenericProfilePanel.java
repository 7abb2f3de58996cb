/*
 * Builds the form for adding a generic profile: a parent ME profile field, the generic profile
 * name, and an optional import file name that a checkbox turns on. The parent field depends on
 * what the context has selected. For an ME profile, it is a fixed text attribute that shows that
 * profile's name. Otherwise, a selector lists the device's ME profiles. validateAttrs rejects a
 * name that already appears in the first column of the owning manage dialog's table.
 * setSpecialAttributeValues writes the file name into the profile data only when the checkbox
 * holds "1". The inner listener keeps the file name field enabled only while the checkbox holds
 * "1".
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuMeProfileHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.device.CZSGponOnuMeProfileSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSAddGenericProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSManageGenericDialog;

import java.awt.GridBagConstraints;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

import javax.swing.border.TitledBorder;

public class CZSAddGenericProfilePanel extends CZConfigPanel
{
   private static final String PANEL_NAME_KEY = "AddGeneric";
   private CZFWCheckBox importCB;
   private CZFWTextAttribute profileFileName;
   
   /**
    * Stays null when the selection is not an ME profile, because the selector's attribute is added
    * instead.
    */
   public CZFWTextAttribute meProfileName;
   public CZFWTextAttribute genProfileName;
   
   public CZSAddGenericProfilePanel(Map applicability, int op, 
                                    CZFWPanelContainer container, 
                                    CZFWContext context)
   {
      super(PANEL_NAME_KEY, "properties.omci", applicability, op, container);
       // addAttributes reads this field; when it is null, only the name, checkbox and file name
       // are added.
       this.context = context;
       setBorder(new TitledBorder(""));
   }

   protected void addAttributes()
   {
      CZFWTextField tf = null;
     
      if (context != null)
      {
    	  
         // Only the first entry of the context selection decides which parent field is built.
         BaseHandle handle = context.getSelection(0).getHandle();
         
     	 if (handle instanceof GponOnuMeProfileHandle)
         {
    		 tf = new CZFWTextField(19, 32);  
    		 
    		 
    		 meProfileName = new CZFWTextAttribute( new ZString("parentMe"),
                     tf, 
                     getPanelName(),
                     getString("ParentMeProfileName"));  
    		 
    		 // The data of an ME profile selection is expected to be CSGponOnuMeProfileData; its
    		 // current name becomes the fixed parent value.
    		 CSGponOnuMeProfileData meData = (CSGponOnuMeProfileData)context.getSelection(0).getData();
    		 meProfileName.setTypeValue(meData.getName().getCurrentValue());
    		 addAttribute(meProfileName);
    		 
    		 // Disabled after being filled, so the parent shown cannot be changed on this panel.
    		 meProfileName.setEnabled(false);
         }
     	 else
     	 {
             // Any handle other than an ME profile handle is cast to DeviceHandle, and the cast
             // throws ClassCastException for other handle types.
             DeviceHandle deviceHandle = (DeviceHandle)context.getSelection(0).getHandle(); 
             CZSGponOnuMeProfileSelector meProfileSelector;
             // The selector is parented to the enclosing dialog when one exists, otherwise to the
             // enclosing frame.
             if(getContainer().getParentDialog()!=null){
  	        	meProfileSelector = new CZSGponOnuMeProfileSelector(deviceHandle,
  	                                             getContainer().getParentDialog(), 
  	                                             new ZString("parentMe"),
  	                                             getPanelName(), 
  	                                             getDisplayString("ParentMeProfileName"));
  	         }else{
  	        	meProfileSelector = new CZSGponOnuMeProfileSelector(deviceHandle,
  	                                             getContainer().getParentFrame(), 
  	                                             new ZString("parentMe"),
  	                                             getPanelName(), 
  	                                             getDisplayString("ParentMeProfileName"));
  	         }
  	         // Restrict the selector to ME profiles, sorted by name
  	         BaseFilter filter = new BaseFilter( "GponOnuMeProfile" );
  	         filter.addSortElement("name");
  	         meProfileSelector.setFilter(filter);
  	         // Only the selector's attribute goes on the panel; the selector object itself is kept
  	         // nowhere else.
  	         addAttribute(meProfileSelector.getAttribute());
 		}
     }
      
      tf = new CZFWTextField(19, 32);  
      
      genProfileName = new CZFWTextAttribute( new ZString("name"),
                                               tf, 
                                               getPanelName(),
                                               getString("GenericProfileFullName"));
      addAttribute(genProfileName);
      
      // The checkbox carries the values 1 and 2; the code treats "1" as import requested.
      importCB = new CZFWCheckBox(1, 2, getString("ImportProfileCB"), 
    		                            getString("ImportProfile"));
      // The checkbox is placed by hand at grid row 3 across two columns, not through addAttribute,
      // so it is not one of the framework attributes.
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = 3;
      gbc.gridwidth = 2;
      add(importCB, gbc);
      
      // Starts at "2", which matches the file name field being disabled below.
      importCB.setValueAsSelected(String.valueOf(2));
      importCB.addAttributeChangeListener(new ImportFileChangeListener());
      
      tf = new CZFWTextField(19, 
    		     CSGponOnuOmciProfileData.MAX_FILENAME_LENGTH);  
      
      profileFileName = new CZFWTextAttribute( new ZString("fileName"),
              tf, 
              getPanelName(),
              getString("ProfileFileName"));
      
      // Disabled to agree with the checkbox's starting value; the listener changes it later.
      profileFileName.setEnabled(false);
      addAttribute(profileFileName);
      
      // Called once, after every attribute has been added.
      addingComplete();
   }
   
   public boolean validateAttrs()
   {
      // When the framework checks fail, the duplicate-name check is skipped.
      if (!super.validateAttrs())
      {
    	  return false;
      }
     
      CZSAddGenericProfileDialog addDialog = 
    	(CZSAddGenericProfileDialog)getContainer();
      
      // The uniqueness check runs only when this dialog's parent is a CZSManageGenericDialog; any
      // other parent lets every name through.
      if (addDialog.getParent() instanceof CZSManageGenericDialog)
      {
    	  CZSManageGenericDialog manageGenDialog = 
    		  (CZSManageGenericDialog)addDialog.getParent();
    	  
    	  CZSManageGenericPanel gensPanel =
    		  (CZSManageGenericPanel)manageGenDialog.getListConfigPanel();
    	  
    	  CZFWTable gensTable = gensPanel.getTable();
    	  
    	  int rowCount = gensTable.getRowCount();
    	  String currentGenName = genProfileName.getValue();
    	  
    	  // The comparison is exact and case-sensitive. For example, with rows "genA" and "genB",
    	  // entering "genB" fails at i = 1, but "GENB" passes.
    	  for (int i = 0; i < rowCount; ++i)
    	  {
    		  String genName = (String) gensTable.getValueAt(i, 0);
    		  
    		  if (genName.equals(currentGenName))
    		  {
    			  // Clearing first leaves this duplicate message as the only error shown.
    			  clearErrorList();
    			  addErrorToList("Generic profile name must be unique but " 
    					         + genName + " has been used already.");
    			  return false;
    		  }
    	  }
      }
      
      return true;
   }
   
   public void setSpecialAttributeValues(BaseData dataObject)
   { 
       CSGponOnuOmciProfileData profileData = (CSGponOnuOmciProfileData)dataObject;
	   
       // With "1" selected, the typed file name is copied. Any other value stores "" so the data
       // carries no file name.
       if (importCB.getSelectedValue().equals(String.valueOf(1)))
       {
    	   profileData.setFileName(profileFileName.getType().getCurrentValueAsString());
       }
       else
       {
    	   profileData.setFileName("");
       }
   }
   
   private class ImportFileChangeListener implements PropertyChangeListener
   {
      /**
       * Runs on every attribute change of the checkbox and sets the field's enabled state from its
       * current value.
       */
      public void propertyChange(PropertyChangeEvent propertyChangeEvent)
      {
    	 if (importCB.getSelectedValue().equals(String.valueOf(1)))
         {
            profileFileName.setEnabled(true);
         }
         else
         {
        	 profileFileName.setEnabled(false);
         }
      }
   }
}
