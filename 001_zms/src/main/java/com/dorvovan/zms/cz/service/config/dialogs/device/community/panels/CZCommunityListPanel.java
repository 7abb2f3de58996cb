/*
 * Shows a device's community names in a three-column table: name, translated access, and
 * access-list name. The constructor starts an asynchronous AccessList listing for the first
 * context selection. Its callback fills accessListHashMap, which maps index strings to list names,
 * and then rewrites column 2. createTableRowVector fills column 2 with a placeholder "0" and sets
 * the listReceived flag, and updateAccessListCol does nothing until that flag is set. addRow and
 * modifyRow resolve just their own row's cell, and an index missing from the map starts a fresh
 * lookup. Adds go through CZSCAddRequestMgr, which is given the optional notify listener.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.community.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSAccessListData;
import com.dorvovan.zms.cs.CsData.CSCommunityNameData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.device.CZSCommunityNameAccess;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;

/**
 * A repeatable list of community names, used on the device config dialog.
 * It maps community names to their access() and access_list_index() attributes.
 * Note that access, is obvious but access list index is for indirection to
 * another table.
 *
 */

public class CZCommunityListPanel extends CZListConfigPanel {

    /**
     * These are resource keys passed to getDisplayString for the panel and column titles.
     */
    private static final String PANEL_NAME_KEY = "Community_Names";
    private static final String NAME_KEY = "Name";
    private static final String ACCESS_KEY = "Access";
    private static final String ACCESS_LIST_KEY = "Access_List_Index";

    /**
     * This is null until the first access-list reply arrives. Its keys are index strings, and "0"
     * always maps to NO_CHOICE_DISPLAY.
     */
    private Hashtable accessListHashMap;
    /**
     * This may be null. It is passed on unchanged to CZSCAddRequestMgr.
     */
    private CZFWNotifyListener notifyListener;

    public CZCommunityListPanel(int op, CZFWContext context,
                                CZFWPanelContainer container) {
        this(op, context, container, null);
    }


    /**
     * Public constructor.
     * @param listener notify listener to notify on add success.
     */

    public CZCommunityListPanel(int op, CZFWContext context,
				CZFWPanelContainer container,
				CZFWNotifyListener listener) {
        super(PANEL_NAME_KEY,
              "com.dorvovan.zms.cz.service.config.",
              "properties.community", 
              op, 
              "CommunityName", 
              context, 
              container);

	this.notifyListener = listener;
        // The lookup starts during construction, so its reply may arrive before or after the
        // community rows.
        retrieveAccessList();
    }

    protected void listReceived (List list){
	super.listReceived(list);
        // If the access-list reply has not come yet, the map is still null. In that case the
        // reply's own callback fills column 2 later.
        if(accessListHashMap != null) {
            updateAccessListCol();
        }
    }

    /**
     * The new row is taken to be the table's last row. An index not yet in the map starts another
     * lookup instead of writing the cell.
     */
    protected void addRow(BaseData data) {
        super.addRow(data);
        CSCommunityNameData cn = (CSCommunityNameData)data;
        updateAccessListCol(table.getRowCount()-1, 
                            cn.getCommunityAccessListIndex().
                            getCurrentValueAsString());
    }

    /**
     * Column 1 receives the access value passed through CZSCommunityNameAccess.translate, just as
     * rows are built in createTableRowVector.
     */
    public void modifyRow(int row, BaseData data) {
        CSCommunityNameData cn = (CSCommunityNameData)data;
        setValueAt(row, 0, cn.getCommunityName().getCurrentValue());
        setValueAt(row, 1, CZSCommunityNameAccess.translate(cn.getCommunityAccess().getCurrentValue()));
        updateAccessListCol(row, 
                            cn.getCommunityAccessListIndex().
                            getCurrentValueAsString());
    }

    /**
     * Searches the data list in order for an exact name match and returns the first one found. It
     * returns null when the list or the name is null, or when nothing matches. A record whose name
     * value is null throws NullPointerException at equals.
     */
    public CSCommunityNameData getCommDataObject(String name){

	CSCommunityNameData commNameDataObj = null;
	Vector communityList = getDataList();
	if((communityList != null) && (name != null)){
	    for(int i = 0; i < communityList.size(); i++) {
		CSCommunityNameData dataObj = 
		    (CSCommunityNameData)communityList.get(i);
		String commName = dataObj.getCommunityName().getCurrentValue();
		if(commName.equals(name)){
		    commNameDataObj = dataObj;
		    break;
		}
		dataObj = null;
	    }

	}
	return commNameDataObj;

    }

    /**
     * The add manager gets a new context whose only selection is this panel's base container. If
     * the panel has no container, the parent dialog passed on is null.
     */
    protected void addWasChosen() {
        CZFWContext newCtxt = new CZFWContext();
        CZFWBaseObject obj = getBaseContainer();
        newCtxt.addSelection(obj);
        if (getContainer() == null) {
            new CZSCAddRequestMgr(newCtxt, (JDialog)null, this, notifyListener);
        }
        else {
            new CZSCAddRequestMgr(newCtxt, getContainer().getParentDialog(),
                                  this, notifyListener);
        }
    }

    /**
     * This sets listReceived even for an empty list, so later updateAccessListCol calls go ahead.
     * Column 2 starts with the placeholder "0" until the map can resolve it.
     */
    protected Vector createTableRowVector(Vector dataList) {
        Vector objects = new Vector(dataList.size());
	listReceived = true;
        for(int i=0; i<dataList.size(); i++) {
            CSCommunityNameData cn = (CSCommunityNameData)dataList.get(i);
            Vector fields = new Vector(3);
            fields.add(cn.getCommunityName().getCurrentValue());
            fields.add(CZSCommunityNameAccess.translate(cn.getCommunityAccess().getCurrentValue()));
            fields.add("0");
            objects.add(fields);
        }
        return objects;
    }

    protected String getModelFactoryType() {
        return "communityName";
    }

    protected void addColumnsToTable() {
        table.addColumn(getDisplayString(NAME_KEY), 0);
        table.addColumn(getDisplayString(ACCESS_KEY), 1);
        table.addColumn(getDisplayString(ACCESS_LIST_KEY), 2);
    }

    protected void retrieveAccessList() {
	BaseFilter filter = new BaseFilter(); 
        filter.setType("AccessList");
	CZSListDelegate remoteListDelegate = 
	    new CZSListDelegate(getContext().getSelection(0).getHandle(), 
				filter);

	remoteListDelegate.setNotifyOnError(false);
	remoteListDelegate.addNotificationListener(new CZFWNotifyListener(){
		public void notify(Object obj){
		    if (obj != null) {
			Vector vec = (Vector)obj;
			if (vec.size() < 0) {
			    return;
			}
			updateAccessListHashMap(vec);
			updateAccessListCol();
		    }
		}
	    });
	remoteListDelegate.list();	
    }

    /**
     * Creates the map on the first call and seeds "0" with the no-choice display. Later calls add
     * or overwrite entries and never remove any. For example, a reply with one list of index 5
     * named "mgmt" adds "5" → "mgmt".
     */
    public void updateAccessListHashMap(Vector vec) {
	if(accessListHashMap == null) {
	    accessListHashMap = new Hashtable();
	    accessListHashMap.put("0",
                                  CZFWBaseDataTranslator.NO_CHOICE_DISPLAY);
	}
	for(int i = 0; i < vec.size(); i++) {
	    CSAccessListData accData = (CSAccessListData) vec.elementAt(i);
	    accessListHashMap.put(accData.getAccessListIndex()
				  .getCurrentValueAsString(),
				  accData.getName().
				  getCurrentValueAsString());
	}
	
    }

    /**
     * This needs accessListHashMap to be non-null. Both of its callers, listReceived and the
     * lookup callback, only call it after the map exists.
     */
    public void updateAccessListCol() {
	if(!listReceived) {
	    return;
	}
	for(int i = 0; i < table.getRowCount(); i++) {
	    // Each row's data must be a CSCommunityNameData.
	    CSCommunityNameData data = (CSCommunityNameData)getRowData(i);
	    String idx = data.getCommunityAccessListIndex().getCurrentValueAsString();
	    // An index the reply lacks is skipped here, so a reply never starts another lookup.
	    if(accessListHashMap.containsKey(idx))
		updateAccessListCol(i, idx);
	}
    }

    /**
     * An unknown index, or a map not yet built, triggers a new server lookup instead of writing
     * the cell. The lookup's callback then refreshes the rows whose index it knows.
     */
    public void updateAccessListCol(int row, String idx) {
	if(accessListHashMap == null || !accessListHashMap.containsKey(idx)) {
	    retrieveAccessList();
	    return;
	}
	
	Object name = accessListHashMap.get(idx);
	// Column 2 is the access-list column, and it receives the looked-up name in place of the
	// index.
	table.setValueAt(name, row, 2);
    }

    /**
     * Whether the list from the server has been received.
     */
    private boolean listReceived = false;
}
