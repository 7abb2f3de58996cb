/*
 * Shows the ping list for the object first selected in the context, in a list panel dialog with a
 * fixed height of 650 and a title and help id taken from resources. The PingPrefs preferences go
 * to the base dialog at construction. createPanel builds a CZSPingListPanel and keeps it in the
 * panel field, and getActualParent returns that same first selection as the parent.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.ping;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.ping.panels.CZSPingListPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * This dialog displays the ping panel which contains the list ping panel.
 */
public class CZSPingListDialog extends CZFWBaseListPanelDialog{
    
    public CZSPingListDialog(CZFWContext context, JFrame parent, int dialogType) {
      
      // PingPrefs is static, so it is set up before this constructor runs even though it is
      // declared further down.
      super(context, parent, "properties.ping", dialogType, PingPrefs);
   
   }    
    
    protected int getDialogHeight(){
        return 650;
    }
    
    protected CZListConfigPanel getListConfigPanel(){
        return null;
    }
    
    /**
     * attrList is not used here; the panel gets the dialog type, the context and this dialog as
     * its container.
     */
    protected CZFWBasePanel createPanel(Map attrList){
        panel = new CZSPingListPanel(getDialogType(), getContext(), this);
        return panel;
    } 
    
    protected CZFWBaseObject getActualParent(){
        return getContext().getSelection(0);
    }
    
    protected String getTitleString(){
        return getResourceString("ConfigurePings");
    }  
    
    protected String getHelpID(){
    	return "ConfigPing";
    }
    
    public static void main(String[] args) {
       CZSPingListDialog dlg = new CZSPingListDialog(null, new JFrame(), CZFWBaseDialog.ADD);
   }
  
   /**
    * Unlike the preferences in CZSPingDialog, these mark the dialog as not supported and do not
    * preserve context.
    */
   protected static final CZBaseConfigDialog.Preferences PingPrefs =
      new CZBaseConfigDialog.Preferences(false,  // isSupported 
                                         true,  // use Zoom window -> Property Dialogs only 
                                         false,  // use Preserve Context
                                         false,  // addAnother allowed
                                         true,  // invoke hierarchy later
                                         true); // read request necessary
                                      
    private CZSPingListPanel panel;
    
}
