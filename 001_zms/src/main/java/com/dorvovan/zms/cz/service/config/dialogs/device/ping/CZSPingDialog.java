package com.dorvovan.zms.cz.service.config.dialogs.device.ping;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PingHandle;
import com.dorvovan.zms.cs.CsData.CSPingData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWPingContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.ping.panels.CZSPingPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Ping dialog for config dialogs.  This dialog will be used for 
 * configuring Pings.
 */
public class CZSPingDialog extends CZConfigDialog{
 
   public CZSPingDialog(CZFWContext context, JFrame parent, int dialogType) {
      
      super(context, parent, dialogType, "properties.ping", PING_PREFERENCES);
   
   }
   
   public CZSPingDialog(CZFWContext context, JDialog parent, int dialogType) {
      
      super(context, parent, dialogType, "properties.ping", PING_PREFERENCES);
   
   }
   
   /**
    * returns a ping data object filled with generic data.  
    * This will be good for testing a ping dialog's ping panel
    */
   public BaseData createFakeData(){
                 // The handle comes from the current selection, so this needs a selection in the
                 // context just as a real add or modify does.
                 CSPingData ping = new CSPingData((PingHandle)createHandle());
                 ping.setTargetAddress("203.0.113.4");
                 ping.setDataSize(1);
                 ping.setProbeCount(1);
                 ping.setTimeOut(3);
                 ping.setAdminStatus(1);
                 return ping;
                 
         }   
   
   /**
    * This creates the hierarchy of Panels used by the Container.
    *
    * We are currently only using 1 panel, so just use Ping panel.
    */
   protected CZFWHierarchy getHierarchy(Map attrList) {
      CZFWHierarchy hierarchy = new CZFWHierarchy();
      hierarchy.addChild(CZFWHierarchy.root, new CZSPingPanel(attrList, getDialogType(), this));
      return hierarchy;
   }
   
   protected BaseData createDataObject(){
          return new CSPingData((PingHandle)createHandle());        
   }    
    
   protected BaseHandle createHandle(){
   
	   PingHandle handle;
   	// If we are adding
	   if (getDialogType() == CZFWBaseDialog.ADD) {
   		// The handle will be taken from the currently selected CZFWBaseObject
		   CZFWPingContainer obj = (CZFWPingContainer)context.getSelection(0);
	   		int groupId = CZUser.instance.getCurrentGroup();
	   		// A new ping gets index 0 and is attached to the device that owns the selected ping
	   		// container; the group comes from the current user rather than from the device.
	   		handle = new PingHandle(groupId, 0, (DeviceHandle)obj.getParent().getHandle());
   	// Othewise we must be modifying or viewing
	   } else {
      	// The selected object must already carry a PingHandle, otherwise this cast fails.
      	handle = (PingHandle)getContext().getSelection(0).getHandle();
   	}
   	return handle;
   
   }
   
   public static void main(String[] args) {
       // Passing a null context means any code path that reads the context will fail.
       CZSPingDialog dlg = new CZSPingDialog(null, new JFrame(), CZFWBaseDialog.ADD);
   }

	/**
	 * The preferences associated with this dialog
	 */
   protected static CZBaseConfigDialog.Preferences PING_PREFERENCES =
      new CZBaseConfigDialog.Preferences(true,  // is supported
                                         true,  // use Zoom window
                                         true,  // use Preserve Context
                                         false,  // addAnother allowed
                                         true,  // invoke hierarchy later
                                         true); // read request necessary
   
   
   /**
    * This field is separate from the local variable in createHandle and is never assigned here.
    */
   private PingHandle handle;
}
