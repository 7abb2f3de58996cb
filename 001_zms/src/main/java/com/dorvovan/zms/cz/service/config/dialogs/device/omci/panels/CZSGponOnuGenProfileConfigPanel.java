/*
 * Lays out an editing grid for the variables of a generic profile, taken from the ME profile
 * attached to it. The constructor stores the dialog and mode, then calls addAttrs itself, while
 * the framework hook addAttributes stays empty. Row 0 holds the read-only profile name. Each
 * variable then gets a label and a value field on its own row, with a password field for names
 * that start with "pwd". setSpecialAttributeValues reads the fields back in the same order and
 * hands them, with the ME profile's variable names and descriptions, to updateProfileText.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cz.framework.components.CZFWPasswordTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.dialogs.acl.CZSMCastCLModDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSGponOnuGenProfileConfigDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class CZSGponOnuGenProfileConfigPanel extends CZConfigPanel
{
   private CZFWTextField genProfileName;
   private CZSGponOnuGenProfileConfigDialog dlg;
   private static final String PANEL_NAME_KEY = "GponOnuGenProfile";
   /**
    * Compared with CZSMCastCLModDialog.MODIFY_MODIFY to decide whether profile data is loaded from
    * the selection.
    */
   private int mode;
   /**
    * Each list is index-aligned with the ME profile's variable name list: entry i describes, holds
    * the value of, or edits variable i.
    */
   private List varDisplayNameList;
   private List varValueList;
   private List textFieldList;
   
   public CZSGponOnuGenProfileConfigPanel(Map applicability,
                                          int op,
                                          CZSGponOnuGenProfileConfigDialog dlg,
                                          int mode)
   {
      super(PANEL_NAME_KEY, "properties.omci", 
            applicability, op, dlg);
      
      this.dlg = dlg;
      this.mode = mode;
      
      // A fixed size, since initializeSize returns false.
      setSize(200, 300);
      
      // Fields are built here in the constructor rather than in addAttributes.
      addAttrs();
   }
   
   protected String getPanelTitle()
   {
      return getString("GponOnuGenProfileTitle");
   }
   
   /**
    * True, so the panel is shown even though it adds no framework attributes.
    */
   public boolean displayIfNoAttributes()
   {
      return true;
   }
   
   protected boolean initializeSize()
   {
      return false;
   }
   
   public CZFWTextField getNameField()
   {
      return genProfileName;
   }
   
   protected void addAttributes()
   {
      //nothing here; the fields are laid out in addAttrs()
   }
   
   protected void addAttrs()
   {
      CSGponOnuGenProfileData data = null;

      // Only in this mode is data read, from the context's first selection.
      if (mode == CZSMCastCLModDialog.MODIFY_MODIFY)
      {
         data = (CSGponOnuGenProfileData)dlg.getContext().
      		                                         getSelection(0).getData();
      }

      GridBagLayout layout = new GridBagLayout();
      this.setLayout(layout);
      
      GridBagConstraints c = new GridBagConstraints();
      c.anchor = GridBagConstraints.WEST;
      c.fill = GridBagConstraints.BOTH;
      // Five pixels of padding on the top, left and right of every cell, none below.
      c.insets = new Insets(5, 5, 0, 5);
      
      c.gridx = 0;
      c.gridy = 0;
      
      final JLabel mcastNameLabel = 
         new JLabel(getString("GenericProfileFullName") + ":");
      this.add(mcastNameLabel, c);
      
      c.gridx = 1;
      c.gridy = 0;

      genProfileName = new CZFWTextField(15, 20);
      // Read-only: the name is shown but never collected by setSpecialAttributeValues.
      genProfileName.setReadOnly(true);
      genProfileName.setText(data.getName().getCurrentValue());
      this.add(genProfileName, c);
      
      List varNameList = data.meProfileData.getVarNameList();
      varDisplayNameList = getVariableDisplayNameList(data);
      varValueList = getVariableValueList(data);
      textFieldList = new ArrayList(varValueList.size());
      
      // Variables start at row 1 because row 0 holds the name. For example, variables "pwdAdmin"
      // and "vlan" give a password field on row 1 and a plain field on row 2.
      for (int i = 0; i < varDisplayNameList.size(); ++i)
      {
    	  c.gridx = 0;
          c.gridy = i+1;
          
          JLabel varLabel = new JLabel(varDisplayNameList.get(i) + ":");
          this.add(varLabel, c);
          
          c.gridx = 1;
          c.gridy = i+1;
          
          // The prefix test is case-sensitive, so "PwdX" gets a plain field.
          if (((String)varNameList.get(i)).startsWith("pwd"))
          {
        	  CZFWPasswordTextField valueTF = 
        		  new CZFWPasswordTextField(32, 64);
              valueTF.setText((String)varValueList.get(i));
              
              this.add(valueTF, c);
              
              // Fields are made non-editable when the operation code is 2.
              valueTF.setEditable(getOp() != 2);
              // Since i rises from 0, add(i, …) appends, keeping the field list in variable order.
              textFieldList.add(i, valueTF);
          }
          else
          {            
              CZFWTextField valueTF = new CZFWTextField(32, 64);
              // Only plain fields pass "*|" to removeFromInvalidString; password fields keep their
              // default settings.
              valueTF.removeFromInvalidString("*|");
              valueTF.setText((String)varValueList.get(i));
              
              this.add(valueTF, c);
              
              valueTF.setEditable(getOp() != 2);
              textFieldList.add(i, valueTF);
          }          
      }
   }
   
   public boolean validateAttrs()
   {
      // No checks here: this override always accepts the values.
      return true;
   }
   
   public void setSpecialAttributeValues(BaseData dataObject)
   {
      CSGponOnuGenProfileData genData = (CSGponOnuGenProfileData) dataObject;
      CSGponOnuMeProfileData meData = genData.meProfileData;
      
      // With no ME profile attached, the profile text is left unchanged.
      if (meData != null)
      {
    	  List newValueList = new ArrayList(textFieldList.size());
          
    	  for (int i = 0; i < textFieldList.size(); ++i)
    	  {
             String value = ((JTextField)textFieldList.get(i)).getText();
             
             newValueList.add(value);
    	  }
          
          // Values are passed in field order, which is the ME profile's variable name order, so
          // each value lines up with its name and description.
          genData.updateProfileText(meData.getVarNameList(), 
        		                    meData.getVarDescList(), 
        		                    newValueList);
      }
   }
   
   private List getVariableDisplayNameList(CSGponOnuGenProfileData genData)
   {
      CSGponOnuMeProfileData meData = genData.meProfileData;
      List varNameList = meData.getVarNameList();
      List varDescList = meData.getVarDescList();
      List varDisplayNameList = new ArrayList(varNameList.size());
      
	  for (int i = 0; i < varNameList.size(); ++i)
	  {
	    // Example: name "vlan" with description "uplink" gives the label "vlan (uplink)". The
	    // description list is read at the same index, so it must be at least as long as the name
	    // list.
	    varDisplayNameList.add(varNameList.get(i) + " (" + varDescList.get(i) + ")");
	  }
	  
	  return varDisplayNameList;
   }
   
   private List getVariableValueList(CSGponOnuGenProfileData genData)
   {
	  CSGponOnuMeProfileData meData = genData.meProfileData;
	  List varNameList = meData.getVarNameList();
	  List varValueList = new ArrayList(varNameList.size());
	  Iterator it = varNameList.iterator();
	  
	  while (it.hasNext())
	  {
          String varName = (String) it.next();
          // One value per variable name, in name-list order, looked up against the attached ME
          // profile.
          varValueList.add(genData.getVarValue(meData, varName));
	  }
	  
      return varValueList;
   }
}
