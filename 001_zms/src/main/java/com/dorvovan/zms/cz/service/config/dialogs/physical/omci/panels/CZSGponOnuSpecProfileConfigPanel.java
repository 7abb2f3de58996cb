package com.dorvovan.zms.cz.service.config.dialogs.physical.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cz.framework.components.CZFWPasswordTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.CZSGponOnuSpecProfileConfigDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Editor panel for a specific profile: one row per ME variable, showing the generic value in the
 * label and the specific value in an editable field.
 */
public class CZSGponOnuSpecProfileConfigPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "GponOnuSpecProfile";
    private CZFWTextField specProfileName;
    private List varDisplayNameList;
    private List genVarValueList;
    private List specVarValueList;
    private List textFieldList;
    
    public CZSGponOnuSpecProfileConfigPanel(Map applicability, int op, 
            CZSGponOnuSpecProfileConfigDialog dlg, int mode)
    {
        super(PANEL_NAME_KEY, "properties.omci", applicability, op, dlg);
        
        setSize(200, 300);
        // Fields are built here in the constructor; addAttributes is left empty so the base class
        // adds nothing.
        addAttrs();
    }
    
    /**
     * Gets the title description for the attribute panel. This method must
     * be overriden to set the appropriate title.
     * 
     * @return the title for the panel
     */
    protected String getPanelTitle()
    {
        return getString("GponOnuSpecProfileTitle");
    }
    
    /**
     * Tells the container to display the panel even if there are no attributes
     * for the panel. This will ensure there aren't any problems with displaying
     * other attribute panels or dialog buttons.
     * 
     * @return true to tell the container to display the panel, false otherwise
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
        return specProfileName;
    }
    
    /**
     * Build the Panel of attributes. This method must be overridden
     * by each attribute panel. This method is called by the baseclass to
     * add all the attributes that are included in the attribute file for
     * this panel.
     *
     */
    protected void addAttributes()
    {
    }
    
    protected void addAttrs() 
    {
       // Only the first selection is edited; its data must be a CSGponOnuSpecProfileData with
       // meProfileData set, or the casts and list lookups fail.
       CSGponOnuSpecProfileData data =(CSGponOnuSpecProfileData)context.getSelection(0).getData();
       // Create a panel that uses a GridBagLayout
       GridBagLayout layout = new GridBagLayout();
       setLayout(layout);
       
       GridBagConstraints c = new GridBagConstraints ();
       c.anchor = GridBagConstraints.WEST;
       c.fill   = GridBagConstraints.BOTH;
       c.insets = new Insets(5, 5, 0, 5);
       
       c.gridx = 0;
       c.gridy = 0;
       
       JLabel mcastNameLabel = new JLabel(getString("GenericProfileFullName") + ":");
       
       add (mcastNameLabel, c);
       c.gridx = 1;
       c.gridy = 0;
       
       specProfileName = new CZFWTextField(15,20);
       specProfileName.setReadOnly(true);
       specProfileName.setText(data.getParentGeneric().getCurrentValue());
       add(specProfileName,c);
       
       // Row i pairs entry i of the name, display-name, generic and specific value lists, so all
       // four must keep the ME profile's variable order and length.
       List varNameList = data.meProfileData.getVarNameList();
       varDisplayNameList = getVariableDisplayNameList(data);
       genVarValueList = getGenVariableValueList(data);
       specVarValueList = getSpecVariableValueList(data);
       textFieldList = new ArrayList(specVarValueList.size());
       // Fields are editable for every op except 2, which shows the values read-only.
       boolean isMod = (getOp() != 2);
       String varName;
       for (int i = 0; i < varDisplayNameList.size(); i++)
       {
           c.gridx = 0;
           c.gridy = i + 1;
           
           JLabel varLabel = new JLabel(varDisplayNameList.get(i) + " {Generic:" +
               genVarValueList.get(i) + "}:");
           
           add (varLabel, c);
           
           c.gridx = 1;
           c.gridy = i + 1;
           
           varName = (String)varNameList.get(i);
           // Variables whose name starts with "pwd" get a password field, matching the masked
           // generic value built in getGenVariableValueList.
           if (varName.startsWith("pwd"))
           {
               CZFWPasswordTextField valueTF = new CZFWPasswordTextField(32, 64);
               valueTF.setText((String)specVarValueList.get(i));
               add(valueTF,c);
               valueTF.setEditable(isMod);
               // Stored by index so setSpecialAttributeValues reads values back in the same order
               // as the ME variable names.
               textFieldList.add(i, valueTF);
           }
           else
           {
               CZFWTextField valueTF = new CZFWTextField(32, 64);
               // Plain fields allow "*" and "|" to be typed.
               valueTF.removeFromInvalidString("*|");
               valueTF.setText((String)specVarValueList.get(i));
               add(valueTF,c);
               valueTF.setEditable(isMod);
               textFieldList.add(i, valueTF);
           }
       }
    }
    
    public boolean validateAttrs()
    {
        return true;
    }
    
    /**
     * Writes the edited field values back into the profile text; nothing happens when the profile
     * has no ME data.
     */
    public void setSpecialAttributeValues(BaseData dataObject)
    {
        CSGponOnuSpecProfileData specData = (CSGponOnuSpecProfileData)dataObject;
        
        CSGponOnuMeProfileData meData = specData.meProfileData;
        if (meData != null)
        {
            String value;
            List newVarValueList = new ArrayList(textFieldList.size());
            for (int i = 0; i < textFieldList.size(); i++)
            {
                JTextField textField = (JTextField)textFieldList.get(i);
                value = textField.getText();
                newVarValueList.add(value);
            }
            // The new values are matched to names and descriptions by position, so textFieldList
            // must not be reordered.
            specData.updateProfileText(meData.getVarNameList(),
                    meData.getVarDescList(), newVarValueList);
        }
    }
    
    private List getVariableDisplayNameList(CSGponOnuSpecProfileData specData)
    {
        CSGponOnuMeProfileData meData = specData.meProfileData;
        List varNameList = meData.getVarNameList();
        List varDescList = meData.getVarDescList();
        
        List varDisplayNameList = new ArrayList(varNameList.size());
        for(int i = 0; i < varNameList.size(); i++)
        {
            // Display form is "name (description)", for example "vlanId (VLAN)".
            varDisplayNameList.add(varNameList.get(i) + " (" +
                varDescList.get(i) + ")");
        }
        return varDisplayNameList;
    }
    
    private List getSpecVariableValueList(CSGponOnuSpecProfileData specData)
    {
        CSGponOnuMeProfileData meData = specData.meProfileData;
        List varNameList = meData.getVarNameList();
        List varValueList = new ArrayList(varNameList.size());
        
        Iterator it = varNameList.iterator();
        while(it.hasNext())
        {
            String varName = (String)it.next();
            // The value comes from the specific profile, looked up through the ME profile so
            // composite names resolve.
            String specValue= specData.getVarValue(meData, varName);
            
            varValueList.add(specValue);
        }
        
        return varValueList;
    }
    
    private List getGenVariableValueList(CSGponOnuSpecProfileData specData)
    {
        CSGponOnuMeProfileData meData = specData.meProfileData;
        CSGponOnuGenProfileData genData = specData.genProfileData;
        List varNameList = meData.getVarNameList();
        List varValueList = new ArrayList(varNameList.size());
        
        Iterator it = varNameList.iterator();
        while(it.hasNext())
        {
            String varName = (String)it.next();
            String genValue;
            // Password variables start with "pwd"; their generic value is masked
            if (varName.startsWith("pwd"))
            {
                genValue = "*****";
            }
            else
            {
            
                //we want just the current value, without inhertiance. The varName
                //can be a complex name. Example:virtPhyBitmap.1.0
                genValue = genData.getVarValue(varName);
                // A null or empty direct lookup falls back to the ME-profile lookup; a null result
                // there becomes "" so the label never shows "null".
                if ((genValue == null) || (genValue.length() == 0))
                {
                    //it is possible that the parameter is a BitMap
                    //named virtPhyBitmap, so look it up through the ME profile.
                    genValue = genData.getVarValue(meData, varName);
                    if (genValue == null)
                    {
                        genValue="";
                    }
                }
            }
            varValueList.add(genValue);
        }
        
        return varValueList;
    }

}
