package com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaStaticPathHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSIpSlaStaticPathData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;
import com.dorvovan.zms.cz.service.config.menus.CZSCModifyViewActionHandler;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * The CZSIpSlaStaticPathListPanel displays raw Ip Sla Static Path information in a tabular format.
 */
public class CZSIpSlaStaticPathListPanel extends CZListConfigPanel {

	/** panel name key for panel type look up */
	private static final String PANEL_NAME_KEY = "ipSlaStaticPath";
	
	/** The max number of IP SLA supported by non ether xtend device */
	public static final int SLMS_NON_ETHER_XTEND_IPSLA_MAX_LIMIT = 32;
	
	/** The max number of IP SLA supported by ether xtend device */
	public static final int SLMS_ETHER_XTEND_IPSLA_MAX_LIMIT = 4;
	
	/**
	 * Constructor for the CZSIpSlaStaticPathListPanel.
	 * 
	 * @param op The operation
	 * @param context The context
	 * @param container The panel container
	 */
	public CZSIpSlaStaticPathListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.ipSla", op, "IpSlaStaticPath", context, container);
	}

	/** {@inheritDoc} */
	public void modifyRow(int row, BaseData data) {

		Hashtable attrList = data.makeAttrList();
		
		ZAnyType attr = (ZAnyType)attrList.get("targetIP");
    	// Column indexes 0 to 2 here must match the order used in addColumnsToTable and
    	// createTableRowVector.
    	this.setValueAt(row, 0, attr.getCurrentValueAsString()); //target ip
    	
    	attr = (ZAnyType)attrList.get("forwarding");
    	// Only the value 1 reads as enabled; any other number shows as disabled. A missing or
    	// non-numeric value makes parseInt throw, so the row is left partly updated.
    	int sourceForwarding = Integer.parseInt(attr.getCurrentValueAsString());
    	if(sourceForwarding == 1)
        	this.setValueAt(row, 1, getString("Enabled"));
    	else
        	this.setValueAt(row, 1, getString("Disabled"));
    	
    	attr = (ZAnyType)attrList.get("state");
    	int adminState = Integer.parseInt(attr.getCurrentValueAsString());
    	if(adminState == 1)
        	this.setValueAt(row, 2, getString("Enabled"));
    	else
        	this.setValueAt(row, 2, getString("Disabled"));
    }

	/** {@inheritDoc} */
	protected Vector createTableRowVector(Vector dataList) {
		
        Vector objects = new Vector(dataList.size());
        for( int i = 0; i < dataList.size(); i++ )
        {
        	// Every list element must be a CSIpSlaStaticPathData or the cast fails. An empty list
        	// gives an empty table.
        	CSIpSlaStaticPathData exAlm = (CSIpSlaStaticPathData)dataList.get(i);
            Hashtable attrList = exAlm.makeAttrList();
            Vector fields = new Vector();
            
        	ZAnyType attr = (ZAnyType)attrList.get("targetIP");
        	// Fields are added in column order (target IP, forwarding, state), so the order must
        	// match addColumnsToTable.
        	fields.add(attr.getCurrentValueAsString());
        	
        	attr = (ZAnyType)attrList.get("forwarding");
        	// As in modifyRow, 1 shows as enabled and any other value as disabled.
        	int sourceForwarding = Integer.parseInt(attr.getCurrentValueAsString());
        	if(sourceForwarding == 1)
            	fields.add(getString("Enabled"));
        	else
            	fields.add(getString("Disabled"));
        	
        	attr = (ZAnyType)attrList.get("state");
        	int adminState = Integer.parseInt(attr.getCurrentValueAsString());
        	if(adminState == 1)
        		fields.add(getString("Enabled"));
        	else
        		fields.add(getString("Disabled"));

            objects.add(fields);
        }
        return objects;		
	}

	/** {@inheritDoc} */
	protected String getModelFactoryType() {
		return "IpSlaStaticPath";
	}

	/** {@inheritDoc} */
	protected void addColumnsToTable() {
		table.addColumn(getString("targetIP"), 0);
		table.addColumn(getString("forwarding"), 1);
		table.addColumn(getString("state"), 2);
	}

	/** {@inheritDoc} */
	protected Object getDialogObject() {
		return this;
	}

	/** {@inheritDoc} */
	protected void addWasChosen() {
		new CZSCAddRequestMgr(getAddContext(), this.getContainer().getParentDialog(), this, this);
	}
	
	/** {@inheritDoc} */
	protected void modifyWasChosen() {
		
		// check the permissions of all selections
		CZFWContext context = getSelectedRowContext();
		for( int i = 0; i < context.getItemCount(); i++ ) 
		{
			CZFWBaseObject obj = context.getSelection(i);
			int actionId = obj.getHandle().getHandleId();
        	// The selection's handle is rebuilt under the parent device handle with the same id
        	// before the permission check, so the modify request targets that device.
        	IpSlaStaticPathHandle actHandle = new IpSlaStaticPathHandle((DeviceHandle)context.getParentObject().getData().getHandle(),actionId);
        	obj.getData().setHandle(actHandle);
			// One selection without update permission or a valid group stops the whole modify, and
			// nothing is sent.
			if(!CZUser.instance.canUpdateObject(obj.getPermissionKey()) || !CZUser.instance.validateGroupId(obj.getGroupId())) {
				CZFWOptionDialog.showInfo(this.getContainer().getParentComponent(), CZRResBundle.getString(
						"com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "Modify_No_Permission")); //$NON-NLS-1$
				return;
			}
		}
		
		int rowSel = table.getSelectedRow(); //got a row selected, display dialog

		if (rowSel >= 0)
		{
			// ask for confirmation before bulk modifying
			boolean popupDlg = true;
			// Confirmation is asked only for a multi-row selection whose objects share a supertype
			// but not a type. A single item or a same-type set goes ahead without asking.
			if (!context.isSingleItem())
			{
				if (!context.containsSameType()) // if the context contains the same type of object, then dont confirm
				{
					if (context.containsSameSuperType()) // create a confirmation dialog if the objects are of same supertype
					{
						popupDlg = CZFWOptionDialog.showYesNo(this.getContainer().getParentDialog(), CZSService.getString(
							"com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "ConfirmSuperTypeBulkModify")); //$NON-NLS-1$
					}
				}
			}				

			if (popupDlg)
			{
				CZBaseConfigDialog dlg = instantiateDialog(0, context);
				// With no predefined dialog, the generic modify handler runs on a fresh selection
				// context.
				if (dlg == null) // if dlg is null then no predefined dialog has been created
				{
					CZSCModifyViewActionHandler h = new CZSCModifyViewActionHandler(this.getService(), this.getSelectedRowContext(), this, this.getContainer().getParentDialog(), getDialogObject());
					h.setAsModify();
					h.run();
				} 
				else
				{
					dlg.setDialogUpdateListener(this);
					
					// Only a modal dialog is shown here.
					if (dlg.isModal())
					{
						dlg.setVisible(true);
					}
				}
			}
		}
	}
	
	/** {@inheritDoc} */
	protected void listReceived(List list) {
		super.listReceived(list);
		// Buttons are re-evaluated once the list arrives, so the add limit reflects the current
		// count.
		enableButtons();
	}	

	/**
	 * Get the maximum number of ip objects allowed
	 * 
	 * @return The maximum number of ip objects allowed
	 */
	protected int getMaxNumEntries(){
		// With no context, zero entries are allowed. Otherwise the limit is 4 for an ether xtend
		// device and 32 for any other.
		if(getContext() != null){
			DeviceHandle devHandle = (DeviceHandle)getCurrentParentHandle();
			
			// If this is an ether xtend device, then return the ether xtend max limit
			//
			if (TypeUtils.isEtherXtend(devHandle)) 
				return SLMS_ETHER_XTEND_IPSLA_MAX_LIMIT;
			else return SLMS_NON_ETHER_XTEND_IPSLA_MAX_LIMIT;
			
		}
		return 0;
	}	
}
