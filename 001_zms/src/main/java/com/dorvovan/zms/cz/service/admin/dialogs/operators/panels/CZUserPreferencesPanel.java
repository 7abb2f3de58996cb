/*
 * Lets the user edit the display preferences held in CZUser.instance.getUserPreferences().
 * addAttributes builds the check boxes and calls reset, which copies the stored preferences into
 * them. applyWasChosen runs the hide-groups action and writes the check box states back. Both
 * reset and applyWasChosen rely on addAttributes having created the fields, and would fail on null
 * fields before it.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.operators.panels;

import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.admin.menus.CZASHideGroupsAction;
import com.dorvovan.zms.cz.service.admin.menus.CZSAActionFactory;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JCheckBox;

public class CZUserPreferencesPanel extends CZConfigPanel {
    
    /**
     * Name of the panel for title border. 
     * keys used to look up stuff in resource bundles
     *  
     */
    private static final String PANEL_NAME_KEY = "UserPreferences";
    
    private CZASHideGroupsAction hideGroups;
    private JCheckBox myGroupOnly;
    private JCheckBox italics;
    private JCheckBox alarmBeep;
    
    public CZUserPreferencesPanel(Map applicability, 
            int op, 
            CZFWPanelContainer container) {

        super(PANEL_NAME_KEY, "properties.preferences", applicability, op, container);
        // The panel stays displayed even though its check boxes go straight into the layout rather
        // than through addAttribute.
        setDisplayIfNoAttributes(true);
    }

    public void applyWasChosen() {
        // performs actions upon clicking 'Apply' button
        hideGroups.handleAction();
        // The preference is inverted: checking the own-group-only box stores false for showing all
        // objects in all groups.
        CZUser.instance.getUserPreferences().showAllObjectsInAllGroups(!myGroupOnly.isSelected());
        CZUser.instance.getUserPreferences().italicizeNonGroupObjects(italics.isSelected());
        // The alarm beep state is written even when addAttributes has disabled that box.
        CZUser.instance.getUserPreferences().turnOnAlarmBeep(alarmBeep.isSelected());
    }
    
    public void reset() {
        myGroupOnly.setSelected(!CZUser.instance.getUserPreferences().showAllObjectsInAllGroups());
        italics.setSelected(CZUser.instance.getUserPreferences().italicizeNonGroupObjects());
        alarmBeep.setSelected(CZUser.instance.getUserPreferences().turnOnAlarmBeep());
    }
    
    public boolean validateAttrs()
    {
        // No input on this panel can fail validation.
        return true;
    }

    protected String getResBundlePath()
    {
        return "com.dorvovan.zms.cz.service.admin.";
    }

    
    protected void addAttributes() {

        CZFWAttributeLayout layout = (CZFWAttributeLayout)this.getLayout();
        
        CZSAActionFactory factory = new CZSAActionFactory();
        hideGroups = (CZASHideGroupsAction)factory.getAction("HideGroups");
        
        // The check box is built from the action, and the action is then given the check box under
        // the same key, which links the two both ways.
        myGroupOnly = new JCheckBox(hideGroups);
        hideGroups.putValue("HideGroups", myGroupOnly);
        
        italics = new JCheckBox(getString("Italicize"));
        alarmBeep = new JCheckBox(getString("AlarmBeep"));
        // The beep option can be changed only when the alarm panel is enabled for the current
        // user.
        if(!CZUser.instance.isAlarmPanelEnabled()) {
        	alarmBeep.setEnabled(false);
        }
        
        layout.addAttribute(myGroupOnly);
        layout.addAttribute(alarmBeep);
        reset();
    }
}
