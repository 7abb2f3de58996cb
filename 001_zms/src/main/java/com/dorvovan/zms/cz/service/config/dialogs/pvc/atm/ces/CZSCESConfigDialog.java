package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.ces;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.CesConfigHandle;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Dialog for CES Configuration.
 */
public class CZSCESConfigDialog extends CZSimpleConfigDialog
{
	public CZSCESConfigDialog(CZFWContext context,JFrame parent,int dialogType)
	{
		// Passes dialog type 0 to the parent, not the dialogType argument.
		super(context,parent,CZFWBaseDialog.MOD, "properties.ces", DLG_PREFERENCES);

		// Starts the asynchronous CES config lookups before the dialog is shown, so replies can
		// fill it in later.
		cesConfigRetriever.getCesConfig();

		//dialog is made visible after data retriever is started
		this.setVisible(true);
	}

    /**
     * Subclass must override this method and return the dialog panel
     * that it wants to use.
     */
    protected CZFWBasePanel createPanel(Map attrList) {
      	return new CZSCESConfigPanel(attrList, this.getDialogType(),this, 0);
    }

    public BaseData createFakeData(){
        return new CSCesConfigData((CesConfigHandle)this.createHandle());
    }

    protected BaseHandle createHandle()
	{
		CesConfigHandle handle = null;
			// The new handle takes the current group, index 0, and the handle of the parent of the
			// first selection, which must be an ATM logical interface.
			handle = new CesConfigHandle(
					CZUser.instance.getCurrentGroup(),
					0,
					(ATMLogicalHandle)context.getSelection(0).getParent().getHandle());

		return handle;
	}

	/**
	 * Creates a filter to get specific instance of the CES Configruation, 
	 * and sets it for getRequest
	 */
	protected void createFilterForGetRequest() 
	{
		// Only the first selection is used, and its data must be a CSVclAtmEndPointData.
		CSVclAtmEndPointData atmEndPointData = (CSVclAtmEndPointData)context.getSelection(0).getData();
		BaseFilter filter = new BaseFilter("CesConfig");
		// these are the conditions to match in this query 
		filter.setQueryElement("vci", atmEndPointData.getVci().getCurrentValueAsString());
		filter.setQueryElement("vpi", atmEndPointData.getVpi().getCurrentValueAsString());
        filter.setQueryElement("atmIndex", atmEndPointData.getLogicalIfIndex().getCurrentValueAsString());
		
		this.setFilterForGetRequest(filter);
	}

	public void makeGetRequest() 
	{
		// we do not support this functionality
	}
	
	/**
	 * For bulk modify, override the data returned from super on a 
	 * getRequest, and return the list retrieved by the CES config retriever instead
	 * 	 
	 */
	protected java.util.Vector getDataListForBulkModify()
	{
		// Holds one entry for each reply received so far, so it can be shorter than the selection
		// while lookups are still running.
		return cesConfigRetriever.dataList;
	}
	
	/**
	 * Shows modify warnings.
	 */
	protected boolean showModifyWarnings()
	{
		return true;
	}

	/**
	 * Don't show identify name field.
	 */
	protected boolean showIdentityNameField()
	{
		return false;
	}
	
	private class CesConfigRetriever implements CZFWNotifyListener 
	{
		public Vector dataList;

		public CesConfigRetriever()
		{
			dataList = new Vector();
		}
		
		/**
		 * For each of the found atmEndPoints, get their CES config, 
		 * and display the first one, until all config is retirved
		 * 	 
		 */
		public void getCesConfig()
		{
			// One list request is sent for each selected endpoint, filtered by its VPI, VCI and
			// ATM index.
			List list = getContext().getSelections();
			Iterator iter = list.iterator();
	
			while (iter.hasNext() ) {
				CZFWBaseObject fwBaseObj = (CZFWBaseObject)iter.next();
				
				CSVclAtmEndPointData atmEndPointData = (CSVclAtmEndPointData)fwBaseObj.getData();
				ATMLogicalHandle atmLogicalHandle = (ATMLogicalHandle)fwBaseObj.getParent().getHandle();

				BaseFilter filter = new BaseFilter("CesConfig");
				// these are the conditions to match in this query 
				filter.setQueryElement("vci", atmEndPointData.getVci().getCurrentValueAsString());
				filter.setQueryElement("vpi", atmEndPointData.getVpi().getCurrentValueAsString());
		        filter.setQueryElement("atmIndex", atmEndPointData.getLogicalIfIndex().getCurrentValueAsString());

				CZSListDelegate listDelegate = new CZSListDelegate(atmLogicalHandle, "CesConfig");
		        listDelegate.setFilter(filter);
				listDelegate.setPopupErrors(true);
				// This retriever is the listener, so every request reports back through notify.
				listDelegate.addNotificationListener(this);
				listDelegate.list();
			}
		}
		
		/** 
		 * After notification from listDElegate, store the retrieved CES config in the list, and
		 * update the dialog with the first one in the list.
		 */
		public void notify(Object obj)
		{			
			// A null reply is ignored and adds nothing to the list.
			if (obj == null)
				return;
			
			Vector datas = (Vector) obj;
			// Only the first element of each reply is kept, and an empty reply throws.
			CSCesConfigData newData = (CSCesConfigData) datas.get(0);
			 
	        dataList.add(newData);
		 	
			//only update after the first data returns
			//the rest of the data will be used in bulk modify
	        if (dataList.size() == 1) {
		        // Calls the parent's setDataObject directly, skipping any override in this class.
		        CZSCESConfigDialog.super.setDataObject(newData);
		        CZSCESConfigDialog.this.updatePanels(newData);
	        }
		}
	}
	
	/**
	 * Simpler dialog preferences specific for the CES.
	 */
	protected final static CZBaseConfigDialog.Preferences DLG_PREFERENCES =
		new CZBaseConfigDialog.Preferences(true, true, false, false, false, true);

	/**
	 * Created in the instance initializer, which runs before the constructor body, so it already
	 * exists when the constructor calls getCesConfig.
	 */
	private CesConfigRetriever cesConfigRetriever;

	/**
	 * Creates the CES config retriever.
	 */
	{
	    cesConfigRetriever = new CesConfigRetriever();
	}
	
	private String getString(String key)
	{    
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",  
		                              "properties.ces",
		                              key);
	}
}
