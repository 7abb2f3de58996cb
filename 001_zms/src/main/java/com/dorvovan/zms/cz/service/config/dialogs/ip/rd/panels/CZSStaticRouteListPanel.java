package com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSIpStaticRouteData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWIpStaticRoute;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Lists the static routes of a device. When source routing is supported, it adds route type and
 * local interface columns, and the interface names are filled in later by an asynchronous query.
 */
public class CZSStaticRouteListPanel extends CZListConfigPanel {

    /** The key for the panel name */
    private static final String PANEL_NAME_KEY = "StaticRoute";

    /**
     * Cached result of the source routing support check for the device.
     */
    private Boolean routingSupported;

    /**
     * Creates a new instance of CZSStaticRouteListPanel
     *
     * @param int op - the operation type for the children of this object
     * @param CZFWContext context - context for this panel
     * @param container - container for this panel (dialog)
     */
    public CZSStaticRouteListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.",
              "properties.ipStaticRoute", op, "IpStaticRoute",
              context, container);

		// Remove the add button when the parent device is a Sechtor.
		CZFWBaseObject baseObj = context.getSelection(0).getParentInstance("Device");

		// The device parent may be absent, so it is checked for null before the Sechtor test.
		if (baseObj != null && CZFWModelUtils.isSechtor(baseObj.getData())) {
			removeAddButton();
		}

    } // ctor

    /**
     * Retrieves IP Logical(L3) names for display.
     */
    protected void retrieveIpLogicalMap (List dataList)
   	{
   		// An empty or null list returns before any query, so dataList.get(0) below never fails.
   		if (dataList == null || dataList.size() == 0)
   		{
   			// nothing to look up without routes
   			return;
   		}

   		// get device handle of the routes
   		CSIpStaticRouteData data = (CSIpStaticRouteData)dataList.get(0);

   		// All routes in the list are assumed to belong to the device of the first route.
   		BaseHandle devHandle = data.getEntityHandle().getHandle("Device");

   		// query ifIndex and name of the IP logical interfaces used by the routes
   		BaseFilter filter = new BaseFilter("Ip_Logical");
   		filter.addAttrElement("ifIndex");
   		filter.addAttrElement("name");

		Iterator it = dataList.iterator();
		while (it.hasNext()) {
			CSIpStaticRouteData ipsrData = (CSIpStaticRouteData)it.next();
			String ipIfNum = ipsrData.getIfNumber().getCurrentValueAsString();
			// An ifIndex of "0" is never added to the query, so such rows keep their interface
			// placeholder text.
			if ( !ipIfNum.equals("0") ) {
				// Each nonzero ifIndex is added to the query with a tab separator, so one request
				// fetches every interface the routes use.
				filter.setQueryElement("ifIndex", ipIfNum, "\t");
			}
		}

		CZSListDelegate rdl = new CZSListDelegate(devHandle, filter);
		// Errors are reported to the listener as well, so the notify method must handle a null
		// result.
		rdl.setNotifyOnError(true);
		rdl.addNotificationListener(new CZFWNotifyListener() {
			// fills the interface column with the names of the returned interfaces
			public void notify(Object obj)
			{
				if (obj != null)
				{
					Vector dataList = (Vector) obj;
					for (int i = 0; i < dataList.size(); i++)
					{
						CSIpLogicalData ipData = (CSIpLogicalData) dataList.elementAt(i);
						updateInterfaceValues(ipData);
					}
				}
			}
			
			public void updateInterfaceValues(CSIpLogicalData ipData) {
				int rowIfNum = 0;
				int ipIfNum = 0;
				CSIpStaticRouteData rowData;

				// Every row is compared with the interface, because several routes can use the
				// same ifIndex.
				for (int i=0; i<table.getRowCount(); i++) {
					rowData = (CSIpStaticRouteData)CZSStaticRouteListPanel.super.getRowData(i);
					rowIfNum = rowData.getIfNumber().getCurrentValue();
					ipIfNum = ipData.getIfIndex().getCurrentValue();

					if (rowIfNum == ipIfNum) {
						// Column 4 exists only when source routing is supported; the name gets an
						// "/ip" suffix, for example "eth1/ip".
						table.setValueAt(ipData.getName().getCurrentValue() + "/ip", i, 4);
					}
				}
			}
		});

		// The request is asynchronous, so the interface column keeps its placeholder until the
		// listener runs.
		rdl.list();
   	} // retrieveIpLogicalMap

	/**
     * Abstract method that is a callback method to allow populating
     * another table on the panel with the data of the selected entry
     * in the main data table.
     */
    protected void modifyRow(int row, BaseData data)
    {

    } // modifyRow

    /**
     * Creates a Vector of children (table rows, intended for insertion in a JTable) from the given Vector of child data objects.
     *
     * @param Vector dataList - list of CSChildData objects to translate to a Vector of Vectors.
     * @return Vector - a row of table values
     */
    protected Vector createTableRowVector(Vector dataList) {
        Vector children = new Vector();

        for (int i = 0; i < dataList.size(); i++) {
            CSIpStaticRouteData routeData = (CSIpStaticRouteData) dataList.elementAt(i);
            Vector child = new Vector();

            child.addElement(routeData.getDest().getCurrentValueAsString());
            child.addElement(routeData.getNetmask().getCurrentValueAsString());
            child.addElement(routeData.getNextHop().getCurrentValueAsString());
            
            // These two cells must match the extra columns added in addColumnsToTable, or the rows
            // and the header will not line up.
            if (isSourceRoutingSupported()) {
                int routeType = routeData.getRouteType().getCurrentValue();
                child.addElement(getRouteTypeString(routeData.getRouteType().getCurrentValue()));
                // This is only a placeholder; source routes have their interface name replaced by
                // retrieveIpLogicalMap.
                child.addElement(getInterfaceString(routeType));
            } // if

            children.addElement(child);
        }

        return children;

    } // createTableRowVector

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#dialogUpdated(com.dorvovan.zms.common.basics.BaseData, byte)
     */
    public void dialogUpdated(BaseData data, byte requestType) {
        super.dialogUpdated(data, requestType);

        if (isSourceRoutingSupported()) {
            // Get fields of returned data and find the local interface name
            // if type of route is "source".
            int rtType = ((CSIpStaticRouteData)data).getRouteType().getCurrentValue();
            // Route type 2 is a source route, the only type whose interface name is looked up.
            if (rtType == 2) {
                List dataList = new ArrayList(1);
                dataList.add(data);
                retrieveIpLogicalMap(dataList);
            }
        }
    } // dialogUpdated

    /**
     * Adds the columns to the Table in this list panel
     */
    protected void addColumnsToTable() {
        table.addColumn(getString("Dest"), 0);
        table.addColumn(getString("NetMask"), 1);
        table.addColumn(getString("NextHop"), 2);

        // Columns 3 and 4 are added only in this case, so every other use of column 4 is behind
        // the same check.
        if (isSourceRoutingSupported()) {
            table.addColumn(getString("routeType"), 3);
            table.addColumn(getString("Interface"), 4);
        } // if

    } // addColumnsToTable

    /**
     * Returns the model factory type key for this list panel
     *
     * @return String - the type key for the objects in the list of this panel
     */
    protected String getModelFactoryType() {
        return "StaticRoute";
    }

	 /**
	 * Returns a warning to show before a default route (destination 0.0.0.0)
	 * is deleted. It is called before the delete request occurs.
	 *
	 * @return Message to display before deleting anything. null no notice reqd
	 */
	/*
	 * (non-Javadoc)
	 * @see
	 * com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#getDeleteMessage()
	 */
	protected String getDeleteMessage() {
		// A result of -1 means no row is selected, so no warning is shown.
		int rowSel = table.getSelectedRow();

		if (rowSel >= 0) {
			CSIpStaticRouteData ipData =
					(CSIpStaticRouteData) getSelectedRowData();
			// Only a default route triggers the warning; any other route returns null, which means
			// no notice.
			if (ipData.getDest().getCurrentValue().equals("0.0.0.0")) {
				return getDisplayString("DeleteRouteWarning");
			}
		}
		return null;
	}

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#listReceived(java.util.List)
     */
    protected void listReceived(List list) {
        super.listReceived(list);

        // Populate the Interface(local) and Route Type fields of returned
        // data for the Static Route List Panel.
        if (isSourceRoutingSupported()) {
            // Runs after the superclass has filled the table, so the interface names are written
            // into rows that already exist.
            retrieveIpLogicalMap(list);
        }
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.context.CZFWContextRequester#modifyWasChosen()
     */
    protected void modifyWasChosen() {

        // Put the table data into the wrapper object
        if (isSourceRoutingSupported()) {
            // The interface name is read from the table, since the data object does not carry it.
            CZFWIpStaticRoute ipRoute = (CZFWIpStaticRoute)(getSelectedRowContext().getSelection(0));

            // Now set the ifName of the wrapper object from the table data
            ipRoute.setIfName((String)(table.getValueAt(table.getSelectedRow(), 4)));
        }

        // Normal functionality
        super.modifyWasChosen();

    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.context.CZFWContextRequester#viewWasChosen()
     */
    protected void viewWasChosen() {
        // Same as modifyWasChosen: the view dialog gets its interface name from column 4 of the
        // table.
        if (isSourceRoutingSupported()) {
            CZFWIpStaticRoute ipRoute = (CZFWIpStaticRoute)(getSelectedRowContext().getSelection(0));

            // Now set the ifName of the wrapper object from the table data
            ipRoute.setIfName((String)(table.getValueAt(table.getSelectedRow(), 4)));
        }

        // Normal functionality
        super.viewWasChosen();
    }

    /**
     * Determine if the device support the source routing.
     */
    private Boolean isSourceRoutingSupported() {
		// MX 1U devices always support it; otherwise a MALC with card
		// software 1.11.2.221 or later is required. The result is cached.
		if (routingSupported == null) {

			// The container is assumed to be a CZFWBaseDialog whose selection has a Device parent.
			CZFWBaseDialog dialog = (CZFWBaseDialog)getContainer();
			CZFWBaseDevice device = (CZFWBaseDevice)dialog.getContext().getSelection(0).getParentInstance("Device");
			String devType = device.getData().getTypeAsString();

			// This early return does not set the cache, so MX 1U devices repeat this check on
			// every call.
			if (TypeUtils.isMx1U(devType)) {
				return new Boolean(true);
			}

			String version;

			// The running version is fetched only if it is not known yet, before the card version
			// is read.
			if (device.getSwRunningVersion() == null) {
				device.retrieveVersion();
			}

			version = CZFWVersion.getCardVersion(device);

			if (TypeUtils.isTrueMALC(device.getHandle()) && !(CZFWVersion.isCardSwVersion_LessThan_1_11_2_221(version))) {
				routingSupported = new Boolean(true);
			} else {
				routingSupported = new Boolean(false);
			}
		}

		return routingSupported;
	}

    /**
     * Convert the route type value to a string to display in table.
     */
    private String getRouteTypeString(int routeType)
    {
        // Type 1 is a destination route and type 2 is a source route; any other value is shown as
        // invalid.
        if (routeType == 1)
        {
            return getString("destination");
        }
        else if (routeType == 2)
        {
            return getString("source");
        }

        // invalid routeType
        return getString("invalid");
    }

    /**
     * Convert the Interface value depending on the Route Type and display in table.
     */
    private String getInterfaceString(int routeType)
    {
        // Destination routes show "NA". Every other type shows "nonIP" until a name lookup
        // replaces it.
        if (routeType == 1) {
            return(getString("NA"));
        } else {
            // any other route type
            return(getString("nonIP"));
        }
    }
} // class CZSStaticRouteListPanel
