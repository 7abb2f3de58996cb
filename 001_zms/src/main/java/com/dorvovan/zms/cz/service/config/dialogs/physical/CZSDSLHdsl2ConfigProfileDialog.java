package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.Hdsl2ConfigProfileHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDSLPhysicalData;
import com.dorvovan.zms.cs.CsData.CSHdsl2ConfigProfileData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortHdsl2ConfigProfilePanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSDSLHdsl2ConfigProfileDialog extends CZConfigDialog {
	private List configProfileData;
	
	public CZSDSLHdsl2ConfigProfileDialog (CZFWContext context, JFrame myParent, int action)
	{
		super(context, myParent, action, "properties.hdsl2ConfigProfile");
		// Templates have no selected ports to read from, so profile data is only fetched for real
		// selections.
		if (!isTemplate())
			retrieveDslConfigProfileData();
	}

	public BaseData createFakeData() {
		return new CSHdsl2ConfigProfileData();
	}

	/**
	 * Meant to be overridden
	 * Create and return the data object associated with this dialog
	 */
	protected BaseData createDataObject()
	{
		return new CSHdsl2ConfigProfileData((Hdsl2ConfigProfileHandle)createHandle());
	}

	/**
	 * Meant to be overridden
	 * Create and return the Handle object associated with this dialog
	 */
	protected BaseHandle createHandle()
	{
		return new Hdsl2ConfigProfileHandle();
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {
		//Creates the hierarchy object which can be used by the base class to build the UI
		CZFWHierarchy h = new CZFWHierarchy();
		boolean isHdsl2ProfileApplicable = false;
		
		// Only the first selection's card decides whether the panel is shown, even when several
		// ports are selected.
		CZFWCard cardObj = (CZFWCard)context.getSelection(0).getParentInstance("Card");
        // Without a parent card the hierarchy is returned empty.
        if ( cardObj != null ) {
	        // The card's type code decides whether SHDSL config profiles apply.
	        int cardDorvovanType = ((CSCardData)cardObj.getData()).getCardDorvovanType().getCurrentValue();
	        
	    	/*
	    	 * the HDSL2 config profile panel is shown
	    	 * only if the card supports SHDSL config profiles
	    	 */
	    	if ( TypeUtils.isShdslConfigProfileApplicable(cardDorvovanType) ){
	    		isHdsl2ProfileApplicable = true;
	    	}
		}
		
    	if ( isHdsl2ProfileApplicable ){
    		h.addChild(CZFWHierarchy.root, new CZSDSLPortHdsl2ConfigProfilePanel(getDialogType(),this));
    	}

		return h;
	}
	
	/**
	 * Override to handle bulk support for templates
	 */
	protected String getTemplateType()
	{
		return "Hdsl2ConfigProfileTemplate";
	}
	
	/**
	 * Meant to be overridden. Provides a vector with data that can be obtained using the current selection
	 */
	protected Vector getDataListForBulkModify()
	{
		// Throws NullPointerException if no profile data has arrived yet, since configProfileData
		// is only set by the list notifications.
		return new Vector(configProfileData);
	}
		
	// retrieve the Hdsl2 config Profile data from the device of each selected port
	private void retrieveDslConfigProfileData(){
		// Maps each device handle to a comma-joined list of config profile names, e.g. two ports
		// with profiles p1 and p2 on one device give "p1,p2".
		Hashtable ht = new Hashtable();
		
		for ( int i = 0; i < getContext().getItemCount(); i++) {
			//retrieve the Dsl Config profile name
			CSDSLPhysicalData phydata = (CSDSLPhysicalData)getContext().getSelection(i).getData();
			// Ports are grouped by their parent device so each device gets one list request for
			// all its profiles.
			BaseHandle parent = getContext().getSelection(i).getParentInstance("Device").getHandle();
			if (ht.get(parent) == null)
				ht.put(parent, phydata.getConfigProfName().getCurrentValue());
			else{
				String value = (String)ht.get(parent);
				// Duplicate names are not removed, so the same name can appear several times in
				// the filter.
				ht.put(parent, value + "," + phydata.getConfigProfName().getCurrentValue());
			}
		}
		//now retrieve the profile data for each device
		Enumeration e = ht.keys();
		while (e.hasMoreElements()){
			BaseHandle parent = (BaseHandle)e.nextElement();
			BaseFilter filter = new BaseFilter("Hdsl2ConfigProfile");
			StringTokenizer tokens = new StringTokenizer((String)ht.get(parent), ",");
			while (tokens.hasMoreTokens())
				filter.setQueryElement("name", tokens.nextToken(), "\t");

			CZSListDelegate delegate = new CZSListDelegate(parent, filter);
			delegate.setRequestContainer(this);
            // Results from every device are merged into configProfileData; the first list received
            // becomes the stored list itself.
            delegate.addNotificationListener(new CZFWNotifyListener () {
                public void notify(Object list){
                    if (configProfileData == null)
                    	configProfileData = (List) list;
                    else
                    	configProfileData.addAll((List)list);
                }
            });
			delegate.list();
		}
		
	}
}
