/*
 * Shows a device's CoS actions as a read-mostly table with eleven columns. Rows cannot be added or
 * deleted, only modified. createTableRowVector builds the initial rows, and modifyRow rewrites one
 * row after an edit. Both read the same eleven attribute keys in the order that addColumnsToTable
 * lays out columns 0 to 10, so the three methods must change together. modifyWasChosen first
 * rebinds each selected object to an action handle under the parent device and checks permissions.
 * It then opens a modify dialog, or falls back to a generic modify handler.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaCosActionHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosActionData;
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

import javax.swing.JTable;

/**
 * This class implements CZS IP SLA CoS Action panel/tab. 
 *
 */

public class CZSIpSlaCosActionListPanel extends CZListConfigPanel
{
	/**
	 * Removing Add and Delete leaves modify as the only edit path. The "IpSlaCosAction" type
	 * matches getModelFactoryType.
	 */
	public CZSIpSlaCosActionListPanel(int op, CZFWContext context, CZFWPanelContainer container) 
    {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.ipSla", op,
    		"IpSlaCosAction", context, container);
        removeAddButton();
        removeDeleteButton();
    }
    
    /**
     * Updates an existing row in place from the data's attribute list. If a key is missing, attr
     * is null and getCurrentValueAsString throws NullPointerException.
     */
    public void modifyRow(int row, BaseData data)
    {
        Hashtable attrList = data.makeAttrList();

        ZAnyType attr;
        attr = (ZAnyType)attrList.get("actionIndex");
        this.setValueAt(row, 0, attr.getCurrentValueAsString());

        attr = (ZAnyType)attrList.get("name");
        this.setValueAt(row, 1, attr.getCurrentValueAsString());

        attr = (ZAnyType)attrList.get("trapOnError");
        this.setValueAt(row, 2, attr.getCurrentValueAsString());

        attr = (ZAnyType)attrList.get("timeoutErrThresh");
        this.setValueAt(row, 3, attr.getCurrentValueAsString());

        attr = (ZAnyType)attrList.get("timeoutClrThresh");
        this.setValueAt(row, 4, attr.getCurrentValueAsString());
        
        attr = (ZAnyType)attrList.get("latencyErrThresh");
        this.setValueAt(row, 5, attr.getCurrentValueAsString());

        attr = (ZAnyType)attrList.get("latencyClrThresh");
        this.setValueAt(row, 6, attr.getCurrentValueAsString());
        
        attr = (ZAnyType)attrList.get("jitterErrThresh");
        this.setValueAt(row, 7, attr.getCurrentValueAsString());

        attr = (ZAnyType)attrList.get("jitterClrThresh");
        this.setValueAt(row, 8, attr.getCurrentValueAsString());

        attr = (ZAnyType)attrList.get("metrics");
        this.setValueAt(row, 9, attr.getCurrentValueAsString());
        
        attr = (ZAnyType)attrList.get("packetSize");
        this.setValueAt(row, 10, attr.getCurrentValueAsString());
    }
    
    /**
     * Builds one Vector of eleven display strings per item, in column order 0 to 10. Every element
     * must be a CSIpSlaCosActionData or the cast throws ClassCastException. An empty input list
     * yields an empty result.
     */
    protected Vector createTableRowVector(Vector dataList)
    {
        Vector objects = new Vector(dataList.size());
        for (int i=0; i<dataList.size(); i++)
        {
            CSIpSlaCosActionData exAlm = (CSIpSlaCosActionData) dataList.get(i);
            Hashtable attrList = exAlm.makeAttrList();
    
            Vector fields = new Vector();
            ZAnyType attr = (ZAnyType)attrList.get("actionIndex");
            fields.add(attr.getCurrentValueAsString());
    
            attr = (ZAnyType)attrList.get("name");
            fields.add(attr.getCurrentValueAsString());
    
            attr = (ZAnyType)attrList.get("trapOnError");
            fields.add(attr.getCurrentValueAsString());
    
            attr = (ZAnyType)attrList.get("timeoutErrThresh");
            fields.add(attr.getCurrentValueAsString());
            
            attr = (ZAnyType)attrList.get("timeoutClrThresh");
            fields.add(attr.getCurrentValueAsString());
            
            attr = (ZAnyType)attrList.get("latencyErrThresh");
            fields.add(attr.getCurrentValueAsString());
    
            attr = (ZAnyType)attrList.get("latencyClrThresh");
            fields.add(attr.getCurrentValueAsString());
            
            attr = (ZAnyType)attrList.get("jitterErrThresh");
            fields.add(attr.getCurrentValueAsString());
            
            attr = (ZAnyType)attrList.get("jitterClrThresh");
            fields.add(attr.getCurrentValueAsString());
    
            attr = (ZAnyType)attrList.get("metrics");
            fields.add(attr.getCurrentValueAsString());
            
            attr = (ZAnyType)attrList.get("packetSize");
            fields.add(attr.getCurrentValueAsString());
    
            objects.add(fields);
        }
        return objects;
    }
    /**
     * The same string the base constructor receives as the object type.
     */
    protected String getModelFactoryType()
    {
        return "IpSlaCosAction";
    }
    
    protected void addColumnsToTable()
    {
    	// With auto-resize off, the eleven columns keep their own widths instead of being squeezed
    	// to fit the viewport.
    	table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    	// Each header uses the attribute key as its bundle key. The indices 0 to 10 match the
    	// field order in createTableRowVector and modifyRow.
    	table.addColumn(getString("actionIndex"), 0);
        table.addColumn(getString("name"), 1);
        table.addColumn(getString("trapOnError"), 2);
        table.addColumn(getString("timeoutErrThresh"), 3);
        table.addColumn(getString("timeoutClrThresh"), 4);
        table.addColumn(getString("latencyErrThresh"), 5);
        table.addColumn(getString("latencyClrThresh"), 6);
        table.addColumn(getString("jitterErrThresh"), 7);
        table.addColumn(getString("jitterClrThresh"), 8);
        table.addColumn(getString("metrics"), 9);
        table.addColumn(getString("packetSize"), 10);
        // Enabled only after the columns are added. From then on, a change in the model's
        // structure makes JTable rebuild the columns from the model.
        table.setAutoCreateColumnsFromModel(true);
    }
    
    /**
     * The panel itself is handed to the fallback modify handler as the dialog object.
     */
    protected Object getDialogObject()
    {
        return this;
    }

    protected void modifyWasChosen()
    {
        // Each selected object's handle is replaced with one that pairs the parent device with the
        // object's handle id, so the edit targets that action on that device. The loop returns
        // with an info message at the first object the user cannot update or whose group id fails
        // validation. Handles rebuilt before that point stay replaced.
        CZFWContext context = getSelectedRowContext();
        
        for(int i=0; i < context.getItemCount(); i++)
        {
            CZFWBaseObject obj = context.getSelection(i);
            int actionId = obj.getHandle().getHandleId();
            
            // Requires the context's parent object to hold a DeviceHandle; any other handle type
            // makes the cast throw ClassCastException.
            IpSlaCosActionHandle actHandle= new IpSlaCosActionHandle((DeviceHandle)context.getParentObject().getData().getHandle(),actionId);
            obj.getData().setHandle(actHandle);
            
            if ((!CZUser.instance.canUpdateObject(obj.getPermissionKey())) || (!CZUser.instance.validateGroupId(obj.getGroupId())))
            {
                CZFWOptionDialog.showInfo(getContainer().getParentComponent(),
                                         CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
                                                              "properties.baseconfigdialog", 
                                                              "Modify_No_Permission"));
                return;
            }
        }
        
        int rowSel = table.getSelectedRow();

        // getSelectedRow returns -1 when no row is selected, and then nothing further happens.
        if( rowSel >= 0 )
        {
            boolean popupDlg = true;
            
            // A confirmation is asked only for a multi-item selection whose items differ in type
            // but share a super type. Answering no cancels the modify.
            if (!context.isSingleItem() && !context.containsSameType() && context.containsSameSuperType())
            {
                popupDlg = CZFWOptionDialog.showYesNo(getContainer().getParentDialog(),
                                                       CZSService.getString("com.dorvovan.zms.cz.service.config.",
                                                                            "properties.baseconfigdialog",
                                                                            "ConfirmSuperTypeBulkModify"));
            }
                                                                                            
            if (popupDlg)
            {
                // dialog type 0 is modify
                CZBaseConfigDialog dlg = instantiateDialog(0, context);

                // When instantiateDialog returns no dialog, the modify runs through
                // CZSCModifyViewActionHandler instead.
                if (dlg != null)
                {
                    // The panel registers as the update listener so the dialog can report edits
                    // back through modifyRow. Only a modal dialog is made visible here.
                    dlg.setDialogUpdateListener(this);
                    if(dlg.isModal())
                            dlg.setVisible(true);
                }
                else
                {
                    // The handler receives a new call to getSelectedRowContext rather than the
                    // context whose handles were rebuilt above.
                    CZSCModifyViewActionHandler h=new CZSCModifyViewActionHandler(getService(), getSelectedRowContext(),this, getContainer().getParentDialog(), getDialogObject());
                    
                    h.setAsModify();
                    h.run();
                }
            }
        }
    }


    /** Panel's name key */
    private static final String PANEL_NAME_KEY  = "ipSlaCosAction";
}
