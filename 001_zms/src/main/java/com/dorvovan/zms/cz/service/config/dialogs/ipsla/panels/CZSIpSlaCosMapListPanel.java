/*
 * Lists a device's DSCP-to-CoS-action mappings in two columns: dscpIndex, and a readable label for
 * the actionIndex code. createTableRowVector and modifyRow both parse actionIndex as an integer
 * and pick one of nine fixed labels for codes 0 to 8. The add and delete buttons are removed.
 * modifyWasChosen rebinds each selected item to an IpSlaCosMapHandle and checks update permission.
 * It then opens a config dialog, or, when none is created, runs the generic modify action handler
 * with this panel as the dialog object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaCosMapHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosMapData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.menus.CZSCModifyViewActionHandler;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;
import java.util.Vector;

public class CZSIpSlaCosMapListPanel extends CZListConfigPanel
{
  private static final String PANEL_NAME_KEY = "ipSlaCosMap";

  public CZSIpSlaCosMapListPanel(int op, CZFWContext context, CZFWPanelContainer container)
  {
    super("ipSlaCosMap", "com.dorvovan.zms.cz.service.config.", "properties.ipSla", op, "IpSlaCosMap", context, container);
    removeAddButton();
    removeDeleteButton();
  }

  public void modifyRow(int row, BaseData data)
  {
    Hashtable attrList = data.makeAttrList();
    ZAnyType attr = (ZAnyType)attrList.get("dscpIndex");
    setValueAt(row, 0, attr.getCurrentValueAsString());

    attr = (ZAnyType)attrList.get("actionIndex");
    // parseInt throws a NumberFormatException if the value is not a decimal integer. A code
    // outside 0 to 8 matches no branch, so column 1 keeps its earlier value. Example: "5" becomes
    // "AF Class 4 (5)".
    int classOfService = Integer.parseInt(attr.getCurrentValueAsString());
    
    if(classOfService==0)
    {
    	setValueAt(row,1,"Unassigned (0)");
    }
    else if(classOfService==8)
    {
    	setValueAt(row,1,"Network Control (8)");
    }
    else if(classOfService==7)
    {
    	setValueAt(row,1,"Exp Fwd (7)");
    }
    else if(classOfService==6)
    {
    	setValueAt(row,1,"CoS-5 (6)");
    }
    else if(classOfService==5)
    {
      	setValueAt(row,1,"AF Class 4 (5)");
    }
    else if(classOfService==4)
    {
    	setValueAt(row,1,"AF Class 3 (4)");
   }
    else if(classOfService==3)
    {
    	setValueAt(row,1,"AF Class 2 (3)");
    }
    else if(classOfService==2)
    {
    	setValueAt(row,1,"AF Class 1 (2)");
    }
    else if(classOfService==1)
    {
    	setValueAt(row,1,"Default (1)");
    }
  }

  protected Vector createTableRowVector(Vector dataList)
  {
    Vector objects = new Vector(dataList.size());
    for(int i = 0; i < dataList.size(); i++)
    {
       CSIpSlaCosMapData exAlm = (CSIpSlaCosMapData)dataList.get(i);
       Hashtable attrList = exAlm.makeAttrList();
       Vector fields = new Vector();
       ZAnyType attr = (ZAnyType)attrList.get("dscpIndex");
       fields.add(attr.getCurrentValueAsString());
       
       attr = (ZAnyType)attrList.get("actionIndex");
       // Same mapping as modifyRow, but here a code outside 0 to 8 adds no second field. That row
       // then holds only the dscpIndex string.
       int classOfService = Integer.parseInt(attr.getCurrentValueAsString());
       
       if(classOfService==0)
       {
        	fields.add("Unassigned (0)");
       }
       else if(classOfService==8)
       {
        	fields.add("Network Control (8)");
       }
       else if(classOfService==7)
       {
        	fields.add("Exp Fwd (7)");
       }
       else if(classOfService==6)
       {
        	fields.add("CoS-5 (6)");
       }
       else if(classOfService==5)
       {
          	fields.add("AF Class 4 (5)");
       }
       else if(classOfService==4)
       {
        	fields.add("AF Class 3 (4)");
       }
       else if(classOfService==3)
       {
        	fields.add("AF Class 2 (3)");
       }
       else if(classOfService==2)
       {
        	fields.add("AF Class 1 (2)");
       }
       else if(classOfService==1)
       {
        	fields.add("Default (1)");
       }
       objects.add(fields);
    }
    return objects;
  }
  
  protected String getModelFactoryType()
  {
    return "IpSlaCosMap";
  }

  protected void addColumnsToTable()
  {
    table.addColumn(getString("dscpIndex"), 0);
    // The header for column 1 comes from the cosActionIndex key, while the data shown comes from
    // actionIndex.
    table.addColumn(getString("cosActionIndex"), 1);
  }
  
  protected Object getDialogObject()
  {
    return this;
  }
    
  /**
   * This method is fired whenever the Modify view action menu item is chosen. It instantiates
   * the appropriate dialog for the selected objects. 
   */
  protected void modifyWasChosen()
  {
    CZFWContext context=getSelectedRowContext();
	
    for (int i = 0;i < context.getItemCount();i++)
    {
	   CZFWBaseObject obj = context.getSelection(i);
	   int actionId = obj.getHandle().getHandleId();
	   // The handle is rebuilt from the parent's device handle and the item's handle id before the
	   // permission check. Items handled before a refused one therefore keep their new handles.
	   IpSlaCosMapHandle actHandle = new IpSlaCosMapHandle((DeviceHandle)context.getParentObject().getData().getHandle(), actionId);
	   obj.getData().setHandle(actHandle);
	   // Both checks must pass. The first item that fails either one shows the no-permission
	   // message and ends the whole action, so no dialog opens.
	   if ((!CZUser.instance.canUpdateObject(obj.getPermissionKey())) || (!CZUser.instance.validateGroupId(obj.getGroupId())))
	   {
	       CZFWOptionDialog.showInfo(getContainer().getParentComponent(), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "Modify_No_Permission"));
	       return;
	   }
    }
    
    int rowSel = table.getSelectedRow();
    if (rowSel >= 0) 
    { 
	   boolean popupDlg = true;
	   // The yes/no question is asked only for a multi-item selection whose items share a super
	   // type but not a type; otherwise popupDlg stays true. Despite its indentation, the next if
	   // statement does not depend on this one.
	   if (!context.isSingleItem() && !context.containsSameType() && context.containsSameSuperType())
	      popupDlg = CZFWOptionDialog.showYesNo(getContainer().getParentDialog(), CZSService.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "ConfirmSuperTypeBulkModify"));
	      if (popupDlg == true)
	      { 
	         // A null dialog sends control to the generic modify handler. A non-modal dialog gets
	         // the listener but is not made visible here.
	         CZBaseConfigDialog dlg = instantiateDialog(0, context);
		     if (dlg != null)
		     {
		        dlg.setDialogUpdateListener(this);  
		        if (dlg.isModal())
		           dlg.setVisible(true);
		     }
		     else
		     {
		        CZSCModifyViewActionHandler h = new CZSCModifyViewActionHandler(getService(), getSelectedRowContext(), this, getContainer().getParentDialog(), getDialogObject());
    		     h.setAsModify(); 
		        h.run();
		     }    	            	
	      }
    }
  }

	
	
}
