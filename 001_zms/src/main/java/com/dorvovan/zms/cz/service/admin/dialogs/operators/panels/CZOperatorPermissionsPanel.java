/*
 * Builds the operator permissions section of the operator dialog as framework attributes and gives
 * them default values. addAttributes uses the current user's rights and the dialog mode (add,
 * modify or view) to decide which controls exist. It binds each control to a named integer field,
 * registers it, and then calls resetDefaults. resetDefaults therefore depends on addAttributes
 * having run: it null-checks the user-admin, OSS gateway and view-all attributes and uses the rest
 * directly.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.operators.panels;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZOperatorPermissionsPanel extends CZConfigPanel {
    
    /**
     * Name of the panel for title border. 
     * keys used to look up stuff in resource bundles
     *  
     */
    private static final String PANEL_NAME_KEY = "Permissions";
    
    // Attributes
    private CZFWCheckBoxAttribute viewAllPerm;
    private CZFWCheckBoxAttribute viewAlarm;    
    private CZFWCheckBoxAttribute userAdminPerm;
    private CZFWCheckBoxAttribute diagsPerm;
    /**
     * Radio group attributes hold the key of the selected option. For the four permission groups
     * the keys are 0 Disabled (view mode only), 1 View and 2 Configure.
     */
    private CZFWRadioButtonGroupAttribute ossGwUser;
    private CZFWRadioButtonGroupAttribute subscriberPerm;
    private CZFWRadioButtonGroupAttribute regionPerm;
    private CZFWRadioButtonGroupAttribute equipmentPerm;
    private CZFWRadioButtonGroupAttribute alarmPerm;
    private CZFWCheckBoxAttribute autoLogout;

    public CZOperatorPermissionsPanel(Map applicability, int op, CZFWPanelContainer container,  
            CZFWContext context) {
        super(PANEL_NAME_KEY, "properties.operator", applicability, op, container, context);
        
        // Create border using the title of the panel
        TitledBorder titleBorder = 
            new TitledBorder(LineBorder.createGrayLineBorder(), getString(PANEL_NAME_KEY));
        setBorder(titleBorder);
   }
   
    /**
     * Every value is set as the string form of an integer key. For example, the OSS gateway group
     * gets "2" (No), and the region, equipment, subscriber and alarm groups get "1" (View).
     */
    public void resetDefaults() {
        // userAdminPerm and viewAllPerm exist only when the permission checks in addAttributes
        // pass, so they can be null here. The attributes below are used without a check and would
        // throw a NullPointerException if this ran before addAttributes.
        if (userAdminPerm != null) {
            userAdminPerm.setTypeValue(String.valueOf(1));
        }
        if (ossGwUser != null) {
            ossGwUser.setTypeValue(String.valueOf(2));
        }
        if (viewAllPerm != null) {
            viewAllPerm.setTypeValue(String.valueOf(1));
        }
        
        viewAlarm.setTypeValue(String.valueOf(2));
        
        regionPerm.setTypeValue(String.valueOf(1));
        equipmentPerm.setTypeValue(String.valueOf(1));
        subscriberPerm.setTypeValue(String.valueOf(1));
        alarmPerm.setTypeValue(String.valueOf(1));
        diagsPerm.setTypeValue(String.valueOf(1));
        autoLogout.setTypeValue(String.valueOf(1));
    }

    protected void addAttributes()
   	{
        // This access level is passed to every attribute built below except the user-admin check
        // box, whose constructor takes none.
        int access = 3;
        CZFWCheckBox cb;

    	// Add the User Admin Perm check box for super users, or for user admins
    	// when viewing.
       	if ( CZUser.instance.isSuperUser() || 
       	(((CZFWBaseDialog)this.getContainer().getParentDialog()).isView() && 
       	 CZUser.instance.hasUserAdminPermission()) )
       	{
            // This is reached for a super user, or for a user with user-admin permission when the
            // parent dialog is in view mode; in all other cases userAdminPerm stays null.
            cb = new CZFWCheckBox(2, 1);
       		userAdminPerm = new CZFWCheckBoxAttribute (new ZInteger("UserAdminPermission"), 
       				cb, getPanelName(), getString("UserAdminPerm"));
       		addAttribute(userAdminPerm);
        }

        // Here the container itself is cast to CZFWBaseDialog, whereas the user-admin check above
        // goes through its parent dialog.
        CZFWContext context = ((CZFWBaseDialog)getContainer()).getContext();
        String viewString = null;
        // In add mode the label is always ViewAllObjects. Otherwise it is ViewAllGroups when the
        // first selected operator is a super user, and ViewAllObjects if not; the bound field name
        // stays ViewAllGroups in every case.
        if(isAdd())
        {   
                viewString = getString("ViewAllObjects");
        }
        else
        {
            ADSOperatorData op = (ADSOperatorData)context.getSelection(0).getData();
            if (op.isSuperUser())
                viewString = getString("ViewAllGroups");
            else
                viewString = getString("ViewAllObjects");
        }
        
   		// In modify and view mode this attribute is created for anyone, but in add mode only when
   		// the current user has view-all permission. When it is skipped, viewAllPerm remains null.
   		if ( (isAdd() && CZUser.instance.hasViewAllPermission()) || 
   		        isMod() || isView())
    		{
    			CZFWCheckBox viewall = new CZFWCheckBox(1, 2);
    			
    			viewAllPerm = new CZFWCheckBoxAttribute (
                    new ZInteger("ViewAllGroups"), 
                    viewall, 
                    getPanelName(), 
                    viewString, 
                    access);
    	
    			viewAllPerm.getDisplayMode().setAdd(true);
    			addAttribute(viewAllPerm);
    		}
            
        CZFWCheckBox viewAlarmCB = new CZFWCheckBox(1, 2);

        viewAlarm = new CZFWCheckBoxAttribute (
            new ZInteger("alarmPanelEnabled"), 
            viewAlarmCB, 
            getPanelName(), 
            getString("viewAlarmPanel"), 
            access);

        viewAlarm.getDisplayMode().setAdd(true);
        addAttribute(viewAlarm);
        
        // Adding OSS Gateway User radio group
        Hashtable ht = new Hashtable();
        // The OSS gateway group gets its own map, with key 1 for Yes and 2 for No; resetDefaults
        // selects 2.
        ht.put(new Integer(1), "Yes    " );
        ht.put(new Integer(2), "No    ");
        CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht);
        ossGwUser = new CZFWRadioButtonGroupAttribute(new ZInteger("OssUser"), rb, 
           getPanelName(), "OSS Gateway User", access);
        ossGwUser.getDisplayMode().setAdd(true);
        addAttribute(ossGwUser);
       	
   		//radio button group for region perms
   		ht = new Hashtable();
        // A stored 0 has a matching option only in view mode. In add and modify mode only View and
        // Configure are offered.
        if(isView()) {
            ht.put(new Integer(0), getString("Disabled"));
        }
   		ht.put(new Integer(1), getString("View"));
   		ht.put(new Integer(2), getString("Configure"));
   		rb = new CZFWRadioButtonGroup(ht);
   		regionPerm = new CZFWRadioButtonGroupAttribute (new ZInteger("RegionPermission"), rb,
   				getPanelName(), getString("RegionPerm"), access);
   		regionPerm.getDisplayMode().setAdd(true);
   		addAttribute(regionPerm);
   		
   		//radio button group for equipment perms
   		rb = new CZFWRadioButtonGroup(ht);
   		equipmentPerm = new CZFWRadioButtonGroupAttribute ( new ZInteger("EquipmentPermission"), rb,
   				getPanelName(), getString("EquipmentPerm"), access);
   		equipmentPerm.getDisplayMode().setAdd(true);
   		addAttribute(equipmentPerm);
   		
   		//radio button group for subscriber perms
   		rb = new CZFWRadioButtonGroup(ht);
   		subscriberPerm = new CZFWRadioButtonGroupAttribute ( new ZInteger("SubscriberPermission"), rb,
   				getPanelName(), getString("SubscriberPerm"), access);
   		subscriberPerm.getDisplayMode().setAdd(true);
   		addAttribute(subscriberPerm);
   		
   		//radio button group for alarm perms
   		rb = new CZFWRadioButtonGroup(ht);
   		alarmPerm = new CZFWRadioButtonGroupAttribute ( new ZInteger("AlarmPermission") , rb,
   				getPanelName(), getString("AlarmPerm"), access);
   		alarmPerm.getDisplayMode().setAdd(true);
   		addAttribute(alarmPerm);
           
   		// The Diags Perm check box
   	    cb = new CZFWCheckBox(2, 1);
   		diagsPerm = new CZFWCheckBoxAttribute (new ZInteger("DiagnosticsPermission"), cb, getPanelName(), 
        	getString("DiagPerm"), access);
   		diagsPerm.getDisplayMode().setAdd(true);
       addAttribute(diagsPerm);

       // Auto logout check box
       cb = new CZFWCheckBox(1, 2);
       autoLogout = new CZFWCheckBoxAttribute (new ZInteger("AutoLogoutEnable"), cb, 
           getPanelName(), "User Idle Session Auto Logout", access);
       autoLogout.getDisplayMode().setAdd(true);
       addAttribute(autoLogout);
       
   		// Defaults are applied last, once every attribute they set has been created.
   		resetDefaults();
   	} 
 
    /**
     * needed to fulfill contract of superclass
     */
    protected CZSService getService() { return CZSAdminService.instance(); }
    
    /**
     * used by strings.
     * needs to fulfill contract of superclass
     */
    protected String getResBundlePath()
    {
        // Prefix that getString uses for resource lookups; the other panels here return the same
        // one.
        return "com.dorvovan.zms.cz.service.admin.";
    }
}
