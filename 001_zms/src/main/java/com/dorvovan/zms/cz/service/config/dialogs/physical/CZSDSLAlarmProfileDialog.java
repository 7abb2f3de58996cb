package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DslAlarmProfileHandle;
import com.dorvovan.zms.cs.CsData.CSDslAlarmProfileData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortConfigAlarmProfilePanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSDSLAlarmProfileDialog extends CZConfigDialog {
	private List alarmProfileData;
	
	public CZSDSLAlarmProfileDialog (CZFWContext context, JFrame myParent, int action)
	{
		super(context, myParent, action, "properties.dslAlarmProfile");
		// Templates have no selected ports to read from, so profile data is only fetched for real
		// selections.
		if (!isTemplate())
			retrieveDslAlarmProfileData();
	}

	public BaseData createFakeData() {
		return new CSDslAlarmProfileData();
	}

	/**
	 * Meant to be overridden
	 * Create and return the data object associated with this dialog
	 */
	protected BaseData createDataObject()
	{
		return new CSDslAlarmProfileData((DslAlarmProfileHandle)createHandle());
	}

	/**
	 * Meant to be overridden
	 * Create and return the Handle object associated with this dialog
	 */
	protected BaseHandle createHandle()
	{
		return new DslAlarmProfileHandle();
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {
		//Creates the hierarchy object which can be used by the base class to build the UI
		CZFWHierarchy h = new CZFWHierarchy();
		h.addChild(CZFWHierarchy.root, new CZSDSLPortConfigAlarmProfilePanel(getDialogType(),this));
		return h;
	}
	
	/**
	 * Override to handle bulk support for templates
	 */
	protected String getTemplateType()
	{
		return "DslAlarmProfileTemplate";
	}
	
	/**
	 * Meant to be overridden. Provides a vector with data that can be obtained using the current selection
	 */
	protected Vector getDataListForBulkModify()
	{
		// Throws NullPointerException if no profile data has arrived yet, since alarmProfileData
		// is only set by the list notifications.
		return new Vector(alarmProfileData);
	}
		
	public static void main(String args[]) {
		new CZSDSLAlarmProfileDialog(null, new JFrame(), 0);
	}
	
	// retrieve the Dsl alarm Profile data from the device of each selected port
	private void retrieveDslAlarmProfileData(){
		// Maps each device handle to a comma-joined list of alarm profile names, e.g. ports using
		// profiles a and b on one device give "a,b".
		Hashtable ht = new Hashtable();
		
		for ( int i = 0; i < getContext().getItemCount(); i++) {
			//retrieve the alarm profile name
			CSXdslPhysicalData phydata = (CSXdslPhysicalData)getContext().getSelection(i).getData();
			// Ports are grouped by their parent device so that one list request goes to each
			// device.
			BaseHandle parent = getContext().getSelection(i).getParentInstance("Device").getHandle();
			if (ht.get(parent) == null)
				ht.put(parent, phydata.getAlarmProfName().getCurrentValue());
			else{
				String value = (String)ht.get(parent);
				// Repeated names are kept; two ports sharing profile a give "a,a".
				ht.put(parent, value + "," + phydata.getAlarmProfName().getCurrentValue());
			}
		}
		//now retrieve the alarm profile data for each device
		Enumeration e = ht.keys();
		while (e.hasMoreElements()){
			BaseHandle parent = (BaseHandle)e.nextElement();
			BaseFilter filter = new BaseFilter("DslAlarmProfile");
			StringTokenizer tokens = new StringTokenizer((String)ht.get(parent), ",");
			while (tokens.hasMoreTokens())
				filter.setQueryElement("name", tokens.nextToken(), "\t");
			CZSListDelegate delegate = new CZSListDelegate(parent, filter);
			delegate.setRequestContainer(this);
            // Results from each device are appended into one list; the first result list itself
            // becomes alarmProfileData.
            delegate.addNotificationListener(new CZFWNotifyListener () {
                public void notify(Object list){
                    if (alarmProfileData == null)
                    	alarmProfileData = (List) list;
                    else
                    	alarmProfileData.addAll((List)list);
                }
            });
			delegate.list();
		}
		
	}
}
