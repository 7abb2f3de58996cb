package com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBondGroupPhysicalData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIfNameTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;

/**
 * The purpose of this class is to allow the user to provide the name
 * of a bond group to be added.
 * 
 */
public class CZSAddBondGroupPanel extends CZConfigPanel
{
    
    /** The text field containing the new bond group name. */
    CZFWTextField nameTf = null;
    
    /** Text attribute based on the name */
    CZFWTextAttribute nameTa = null;
    
    /** The bond group type field, not shown for link aggregation cards. */
    private CZFWComboBox groupTypeCB;
    
    /** This chcheckbox will be checekd to indicate ZMS will assign group number 
     * for new bond group
     */
    private JCheckBox zmsAssignedGroupNum = null;
    
    /** group Id field */
    private CZFWNumericTextField groupIdField = null;
    
    /** The default group id for non adsl48/72vdsl cards. */
    private static final String DEFAULT_GROUP_ID = "25";
    
    /** The default group id for adsl and vdsl cards. */
    private static final String DEFUALT_ADSL_GROUP_ID = "1";

    /** Constructor called to construct an add bond group panel */
    public CZSAddBondGroupPanel(Map attrList,
                                  CZFWPanelContainer container,
                                  CZFWContext context)
    {

        // The 1 is the op passed to the superclass.
        super("BondGroup", "properties.bondGroup", attrList, 1, 
                container, context);
    }

    /** Called by the superclass to add the components of this panel */
    protected void addAttributes()
    {
        // cardType stays empty when no card handle is found, and the TypeUtils checks below run on
        // that empty string.
        CardHandle cardH = getCardHandle();
        String cardType = "";
        if(cardH != null)
           cardType = cardH.getTypeAsString();
        
        boolean isLinkAggCard = TypeUtils.isLinkAggCard(cardType);
        boolean isAdsl48BondedCard = TypeUtils.isADSLCard(cardType);
        boolean isAdsl72BondedCard = TypeUtils.isADSL72BondedCard(cardType);
        // Both ADSL72 bonded variants are handled identically from here on.
        isAdsl72BondedCard = isAdsl72BondedCard || TypeUtils.isADSL72BBondedCard(cardType);
        boolean isT1E1BondedCard = TypeUtils.isT1E1BondedCard(cardType);
        boolean isVdslCard = TypeUtils.isMxVDSL2Card(cardType);

        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 0, 5);
        c.gridx = 0;
        c.gridy = 0;

        // For linkAgg cards display no bond group type
        // lets get the list of bond group types for non linkAgg cards.
        if (!isLinkAggCard)
        {
            HashMap groupTypeMap = new HashMap();
            
            // ADSL48, ADSL72 and VDSL cards offer only GBOND (31); T1E1 bonded cards offer only
            // N2N (20); other cards offer EFM (22) and N2N.
            if ( ( isAdsl48BondedCard || isAdsl72BondedCard || isVdslCard ) )  // only GBond for adsl and vdsl cards
            {
                groupTypeMap.put(String.valueOf(31),"GBOND");
            }
            else
            {
                if(!isT1E1BondedCard) 
                {
                    groupTypeMap.put(String.valueOf(22),
                            "EFM");
                }
                groupTypeMap.put(String.valueOf(20),
                        "N2N");   
            }

            add(new CZFWLabel(getString("BondGroupType"), false), c);
            c.gridx = 1;
            groupTypeCB = new CZFWComboBox(groupTypeMap);
            add(groupTypeCB, c);
            
            // The single GBOND choice is preselected and locked so the user cannot leave the type
            // empty.
            if(isAdsl48BondedCard || isAdsl72BondedCard || isVdslCard){
                groupTypeCB.setValueAsSelected(String.valueOf(31));  
                groupTypeCB.setReadOnly(true);
            }
            
            c.gridx = 0;
            c.gridy++;
        }

        // When the type row is skipped for link aggregation cards, the name label takes row 0.
        add(new CZFWLabel(getString("name"), false), c);
        c.gridx = 1;
        // The name field starts with a 32 character limit; the append default listener narrows it
        // to 21.
        nameTf = new CZFWIfNameTextField(10, 32);
        add(nameTf, c);

        nameTa = new CZFWTextAttribute(new ZString("name"), nameTf,
                                       getPanelName(), getString("name"));
        addToAttributeList(nameTa);

        // Add check box to this panel
        CZFWCheckBox chb = new CZFWCheckBox("true","false", getString("AppendDefault"),"NoAppendDefault");
        CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZBoolean("appendDefaultName"), chb,
                getPanelName(), "");
        
        // get the property.  If true, check the box and column size of value to 21
        String appendProp = CZRResBundle.getString("com.dorvovan.zms.",
                "properties.NetHorizhon", "Append_Default_Name");
        // A missing, empty or "###" property value is read as "false", so the append box starts
        // unchecked.
        if (appendProp == null || appendProp.equals("###") || appendProp.equals(""))
        {
            appendProp = "false";
        }

        // append is checked. Limit the column size to 21.  
        chb.setValueAsSelected(appendProp);
        // The listener trims the name and resets its length limit each time the append box
        // changes.
        chb.addAttributeChangeListener(new AppendDefaultAttrChangeListener(chb));

        // lets add the checkBox to the panel using the GridBag
        c.gridx = 1;
        c.gridy++;
        add(chb,c);

        // now add our check box attribute to the list of attributes.
        addToAttributeList(chba);
        
        // The cast assumes the parent instance is always a CZFWDevice; device is dereferenced
        // below without a null check.
        CZFWDevice device = (CZFWDevice)context.getFirst().getParentInstance("Device");
        
    	CSDeviceData deviceData = null;
        if( context.getFirst().getData() instanceof CSDeviceData )
        	deviceData = (CSDeviceData)context.getFirst().getData();
        
        // add the bond group id only for devices older than 1.16.2, for adsl and vdsl
        // bonded cards and for Raptor XP 170 devices
        if(!CZFWVersion.isCardSwVersion_LessThan_1_16_2(device.getSwRunningVersion()) && 
        		!isAdsl48BondedCard && !isAdsl72BondedCard && !isVdslCard)
        {
            	// The group id row is skipped only when the device runs 1.16.2 or later, the card
            	// is not ADSL or VDSL, and the device is not a Raptor XP 170.
            	if( (deviceData == null) || !TypeUtils.isRaptorXP170(deviceData) )	
            		return;
        }
        
        c.gridx = 0;
        c.gridy++;
        if(isAdsl72BondedCard)
        {
        	add(new CZFWLabel(getString("adsl72BondGroupId"), false), c);
        }
        else if(isAdsl48BondedCard)
        {
        	add(new CZFWLabel(getString("adsl48BondGroupId"), false), c);
        }
        else if(isVdslCard)
        {
        	add(new CZFWLabel(getString("vdsl24BondGroupId"), false), c);
        }
        else
        {
        	add(new CZFWLabel(getString("groupId"), false), c);
        }
        c.gridx = 1;
        
        // The initial "25" is replaced just below according to the card type.
        groupIdField = new CZFWNumericTextField(5, "25", 3);
        add(groupIdField, c);
        
        CZFWTextAttribute ta = new CZFWTextAttribute(
                new ZInteger("ifTypePortId"), groupIdField,
                getPanelName(), getString("groupId"));
        addToAttributeList(ta);

        groupIdField.setEnabled(true);
       
        // 1 is the default group id for adsl and vdsl cards
        if(!isAdsl48BondedCard && !isAdsl72BondedCard && !isVdslCard)
        {
        	// Non ADSL and non VDSL cards default to 25; ADSL and VDSL cards default to 1.
        	groupIdField.setText(DEFAULT_GROUP_ID);
        }
        else groupIdField.setText(DEFUALT_ADSL_GROUP_ID);
        
        c.gridx = 1;
        c.gridy++;
        // Checked by default, but the group id field stays enabled until the user toggles the box.
        zmsAssignedGroupNum = new JCheckBox(getString("zmsAssign"), true);
        zmsAssignedGroupNum.addActionListener(new zmsAssignedActionListener());
        // By operator precedence this reads (not ADSL48 and not ADSL72) or VDSL, so the box is
        // hidden only for ADSL48 and ADSL72 cards.
        if(!isAdsl48BondedCard && !isAdsl72BondedCard || isVdslCard)
        {
        	add(zmsAssignedGroupNum, c);
        }
        else
        {
        	zmsAssignedGroupNum.setVisible(false);
        }
        
    }    

    /** Set additional values for the bond group being added. */
    public void setSpecialAttributeValues(BaseData dataObject)
    {
        // New bond groups are created with admin status 1 and isActive 2.
        CSBondGroupPhysicalData bond = (CSBondGroupPhysicalData) dataObject;

        bond.setIfAdminStatus(1);
        bond.setIsActive(2);
        // A link aggregation handle gets ifType 161 with extension 0; any other bond uses ifType 1
        // with the selected group type as extension.
        if( bond.getHandle().getTypeAsString().equals("LinkAgg_Physical"))
        {    	
            bond.setIfType(161);
            bond.setIfTypeExtension(0);
        }
        else
        {
        	bond.setIfType(1);
        	bond.setIfTypeExtension(getBondGroupType());
        }      

        // when user has the check box checked and it is visible(true)
        // set the port id as new bond group id = 0 so ZMS can assign
        if((zmsAssignedGroupNum == null) || ((zmsAssignedGroupNum.isVisible()) 
                && (zmsAssignedGroupNum.isSelected())))
        {
        	bond.setIfTypePortId(0);
        }
        else
        {
        	// The group id text is parsed here, so empty or non-numeric text throws
        	// NumberFormatException.
        	bond.setIfTypePortId(Integer.parseInt(groupIdField.getText()));
        }
    }
 
    /**
     * Toggles the group id field so a manual id can be entered only when ZMS assignment is off.
     */
    private class zmsAssignedActionListener implements ActionListener
    {
    	public zmsAssignedActionListener()
    	{
    	}       
    	public void actionPerformed(ActionEvent e)
    	{
    		JCheckBox zmsAssigned = (JCheckBox) e.getSource();
    		if(zmsAssigned.isSelected())
    		{
    			groupIdField.setEnabled(false);
    		}
    		else
    		{
    			groupIdField.setEnabled(true);
    		}
    	}
    }


    /**
     * This method is overridden to add our own Panel Resource bundle
     * in addition to the ones added by the super class.
     */
    protected ArrayList getAdditionalResBundles()
    {
        ArrayList list = new ArrayList(1);
        list.add( new CZFWPair( getResBundlePath(),
                "properties.interface") );
        return list;
    }

    /**
     * This property change listener will set the column length to 21 if the check box is checked.
     * 
     *
     */
    private class AppendDefaultAttrChangeListener implements PropertyChangeListener
    {
        private CZFWCheckBox chb;

        /**
         * Constructor    
         * @param chb
         */
        public AppendDefaultAttrChangeListener(CZFWCheckBox chb)
        {
            this.chb = chb;
        }

        public void propertyChange(PropertyChangeEvent e)
        {
            if (chb.isSelected())
            {
                // Checking the box keeps only the text before the first ":" and limits it to 21
                // characters; unchecking only raises the limit back to 32.
                setColumnSize(21, true);
            }
            else
            {
                setColumnSize(32, false);
            }
        }
    };

    /**
     * Helper method.
     * @param colWidth
     * @param appendDefaultChecked
     */
    private void setColumnSize(int colWidth, boolean appendDefaultChecked)
    {
        // Errors from reading or trimming the name are logged and ignored, so the length limits
        // below are still applied.
        try
        {
            String name = nameTf.getText();
            if (name != null && appendDefaultChecked)
            {
                int separator = name.indexOf(":");
                if (separator >= 0)
                {
                    name = name.substring(0, separator);
                }

                // For example, a 25 character name is cut to its first 21 characters.
                if (name != null &&  name.length() > colWidth)                
                    nameTf.setText(name.substring(0,colWidth));
                else
                    nameTf.setText(name);                
            }
        }
        catch (Exception e)
        {
            CZFWLog.level3Trace("Text too long or too short " + getPanelName());
        }
        
        ((CZFWTextField) nameTa.getPanelComponent()).setMaxLength(colWidth);
        ((CZFWTextField) nameTa.getTableComponent()).setMaxLength(colWidth);
    }

    
    /** 
     * The purpose of this method is to obtain the card handle
     * @return
     */
    private CardHandle getCardHandle()
    {
        CardHandle cardH = null;
        // 1U products carry their card data directly; for others the card handle comes from the
        // context object's entity handle, which may give null.
        CZFWBaseObject obj = context.getFirst().getParentInstance();
        if(obj instanceof CZFW1UProduct)
        {
            cardH = (CardHandle)((CZFW1UProduct)obj).getCardData().getHandle();
        }
        else
        {     
           EntityHandle objH = (EntityHandle)context.getFirst().getHandle();
           cardH = (CardHandle)objH.getHandle("Card");
        }
        return cardH;
    }

    /**
     * Returns the type of bond group
     * 
     * @return The selected integer value for bond group type
     */
    public int getBondGroupType()
    {
        // With no type selector (link aggregation cards), 161 is returned, matching the link
        // aggregation ifType.
        if (groupTypeCB == null)
        {
            return 161;
        }
        String value = groupTypeCB.getSelectedValue();
        return Integer.parseInt(value);
    }
}
