/*
 * Action factory for the diagnostics service. It sets the resource bundle and image paths, creates
 * the diagnostics action and the Tests menu, and passes any other menu request to the base
 * factory.
 */
package com.dorvovan.zms.cz.service.diags.menus;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.diags.CZSDiagService;

import javax.swing.JMenu;

public class CZSDActionFactory extends CZFWAbstractActionFactory {
 
    public static final String DIAGS = "Diags";
    public static final String TEST_MENU = "Tests";

    public CZSDActionFactory() {
            setResBundlePath("com.dorvovan.zms.cz.service.diags.");
            setResBundle("properties.menus");
            setImagePath("com/dorvovan/zms/cz/service/diags/images/");
        }
        
    public CZFWAction getAction(String name) {
        CZFWAction action = null;

        // The label and the tooltip both use the DIAGS string; any other name returns null.
        if (name.equals(DIAGS)) {
            String actionName = getString(DIAGS);
            action = new CZDDiagAction(actionName, getImage("diags.gif"), actionName, CZSDiagService.instance());    
        }
        return action;
    }
 
    public JMenu getMenu(String name) {
        
        // A new JMenu is created on every call for the Tests name.
        if (name.equals(TEST_MENU)) {
            return new JMenu(getString(TEST_MENU));
        } else {
            return super.getMenu(name);
        }
        
     }
}
