/*
 * List panel that shows one row per ATM VP/VC cross-connect: name, index, low and high VPI/VCI,
 * and shelf/slot/port location plus admin status. Link ids are turned into location text through
 * an lgid map taken from the device's shelf/slot/port retriever. If that map is not yet available,
 * location cells show a placeholder. A PortReceiver registered with the retriever later installs
 * the map and rewrites those cells. dispose unregisters the receiver and drops the shared
 * references.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSATMVpVcCrossConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.CZSCrossConnListDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect.CZSVpVcCrossConnConfigDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;

import java.awt.Dimension;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumnModel;

public class CZSVpVcCrossConnListPanel extends CZListConfigPanel
{
	/**
	 * Last request type passed to dialogUpdated; it is stored before the base class handles the
	 * update.
	 */
	protected byte requestType;
	/**
	 * Maps an Integer link id to a CZSShelfSlotPortList. It stays null until the retriever
	 * supplies it, either at construction or through PortReceiver.
	 */
	protected Hashtable lgidMap;
	/**
	 * Set once the first row vector is built; PortReceiver only rewrites cells after that.
	 */
	protected boolean listReceived;

	protected int numRequests;
	protected CZSShelfSlotPortRetriever retriever;
	protected PortReceiver portReceiver;

	/**
	 * Column indexes serve both for adding columns and for positioning values in each row vector.
	 * The element order in createTableRowVector must match them.
	 */
	public static int NAMECOL = 0;
	public static int INDEXCOL = 1;
	public static int LOWVPICOL = 2;
	public static int LOWVCICOL = 3;
	public static int LOWSLOTPORTCOL = 4;
	public static int HIVPICOL = 5;
	public static int HIVCICOL = 6;
	public static int HIGHSLOTPORTCOL = 7;
	public static int ADMINSTATUSCOL = 8;

	protected static final String NAME = "Name";
	protected static final String PANEL_NAME = "VpVcCrossConnects";
	protected static final String INDEX = "Index";
	protected static final String HIGHVPI = "HighVPI";
	protected static final String HIGHVCI = "HighVCI";
	protected static final String HIGHINDEX = "HighIndex";
	protected static final String LOWVPI = "LowVPI";
	protected static final String LOWVCI = "LowVCI";
	protected static final String LOWINDEX = "LowIndex";
	protected static final String LOWSLOTPORT = "LowSlotPort";
	protected static final String HIGHSLOTPORT = "HighSlotPort";
	protected static final String UNKNOWN = "Unknown";
	protected static final String RETRIEVING_INFO = "RetrievingInfo";
	protected static final String LOLOCATIONCOLWIDTH =  "LowLocColumnWidth";
	protected static final String HILOCATIONCOLWIDTH =  "HighLocColumnWidth";
	protected static final String ADMINSTATUS = "AdminStatus";
	protected static final String LGID = "LGID";

	/**
	 * Constructor method
	 * @param op The operation command
	 * @param context The current CZFWContext object
	 * @param container The current CZFWPanelContainer
	 */
	public CZSVpVcCrossConnListPanel(int op, CZFWContext context, CZFWPanelContainer container)
	{
		super(PANEL_NAME,
			"com.dorvovan.zms.cz.service.config.",
			"properties.atmVpVcCrossConn",
			op,
			"ATMVpVcCrossConn",
			context,
			container,
			true,
			true);

		// Preferred width is the total width of all columns plus 25, so the table fits without a
		// horizontal squeeze.
		int tableWidth = table.getColumnModel().getTotalColumnWidth();
		setPreferredSize(new Dimension(tableWidth + 25, table.getPreferredSize().height));

		listReceived = false;
		initRetriever(context);

	}//end constructor

	private void initRetriever(CZFWContext context)
	{
		// When the first context object is not itself a device, the method climbs to its "Device"
		// ancestor to reach the retriever.
		CZFWBaseObject obj = context.getFirst();
                String objName = obj.getData().getHandle().getObjectName();
                if(objName.indexOf("Device") < 0)
                {
	                obj = obj.getParentInstance("Device");
                }

		CZFWBaseDevice device = (CZFWBaseDevice)obj;
		retriever = device.getShelfSlotPortRetriever();

		// Takes the retriever's map only when none is set yet, so a map already delivered through
		// PortReceiver is not overwritten.
		if(null == lgidMap)
		{
			this.lgidMap = retriever.getLgIdMap();
		}
	}

	/**
	 * Overriden method.
	 * @return String
	 */
	protected String getModelFactoryType()
	{
		return "AtmVpVcCrossConnect";
	}//end getModelFactoryType()

	/**
	 * Overriden method
	 *
	 * @param      data         An instance of BaseData
	 * @param      requestType  A byte constant for the requestType
	 */
	public  void dialogUpdated(com.dorvovan.zms.common.basics.BaseData data, byte requestType)
	{
		this.requestType = requestType;
		super.dialogUpdated(data, requestType);
	}//end method

	/**
	 * Overriden method
	 *
	 * @param      dataList  The current Vector of CSATMVpVcCrossConnData objects
	 * @return     A Vector object
	 */
	protected Vector createTableRowVector(Vector dataList)
	{
		// Builds the table rows from the server list. Items rejected by the dialog's filter panel
		// get no row, so row numbers can differ from list positions.
		Vector children = new Vector();

		listReceived = true;

		for(int i = 0; i < dataList.size(); i++)
		{
			CSATMVpVcCrossConnData data = (CSATMVpVcCrossConnData) dataList.elementAt(i);

            CZSCrossConnListDialog dlg = (CZSCrossConnListDialog) getContainer();
            if (dlg.getFilterPanel().validateAgainstFilter(data))
            {
    			Vector child = new Vector();

    			child.addElement(data.getName().getCurrentValue());
    			child.addElement(data.getIndex().getCurrentValueAsString());
    			child.addElement(data.getLowVpi().getCurrentValueAsString());
    			child.addElement(data.getLowVci().getCurrentValueAsString());

    			// Before the lgid map arrives, location columns show the "RetrievingPortInfo" text
    			// and are filled in later by PortReceiver.
    			if (this.lgidMap == null)
    			{
    				child.addElement(getString("RetrievingPortInfo"));
    			}
    			else
    			{
    				Integer lgid = (Integer) data.getLowLgid().getCurrentVal();

    				CZSShelfSlotPortList portList = (CZSShelfSlotPortList) lgidMap.get(lgid);

    				// An unknown link id falls back to its number; for example, lgid 5 missing
    				// from the map shows as "5".
    				if (null == portList)
    				{
    					child.addElement(lgid.toString());
    				}
    				else
    				{
    					child.addElement(portList.getDotDisplayString());
    				}

    			}

    			child.addElement(data.getHiVpi().getCurrentValueAsString());
    			child.addElement(data.getHiVci().getCurrentValueAsString());

    			if (this.lgidMap == null)
    			{
    				child.addElement(getString("RetrievingPortInfo"));
    			}
    			else
    			{
    				Integer lgid = (Integer) data.getHiLgid().getCurrentVal();

    				CZSShelfSlotPortList portList = (CZSShelfSlotPortList) lgidMap.get(lgid);

    				if (null == portList)
    				{
    					child.addElement(lgid.toString());
    				}
    				else
    				{
    					child.addElement(portList.getDotDisplayString());
    				}

    			}

    			child.addElement(getAdminStatusString(data.getAdminStatus().getCurrentValue()));
    			children.addElement(child);
        }
		}//end for

		return children;
	}//end createTableRowVector

	/**
	 * Overriden method
	 * @param tableColumnModel
	 */
	protected void setColumnProperties(DefaultTableColumnModel tableColumnModel)
	{
		// Only registers for the lgid map when it was not already available; dispose removes this
		// listener.
		if (null == lgidMap)
		{
			this.portReceiver = new PortReceiver();
			retriever.addNotifyListener(portReceiver);
		}
	}//end setColumnProperties

	/**
	 * Method to return string translation for admin status integer
	 * @param admin integer value
	 * @return Returns the admin status as a String object.
	 */
	protected String getAdminStatusString(int admin)
	{
		// Maps 1 to the localized "Up" and 2 to "Down"; any other value shows as its number, e.g.
		// 3 becomes "3".
		String adminStatus = "";
		if (admin == 1)
		{
			adminStatus = getString("Up");
		}
		else
		if (admin == 2)
		{
			adminStatus = getString("Down");
		}
		else
		{
			adminStatus = admin + "";
		}

		return adminStatus;
	}//end getAdminStatusString()

	/**
	 * Overriden method
	 * @param list The object passed in.
	 */
	protected void listReceived(java.util.List list)
	{
		// Column widths are reapplied after the base class loads the rows.
		super.listReceived(list);
		resizeColumns();
	}//end listReceived

	/**
	 * Overriden method
	 */
	protected void addColumnsToTable()
	{
		table.setAutoResizeMode(table.AUTO_RESIZE_ALL_COLUMNS);
		table.addColumn(getString("Name"), NAMECOL);
		table.addColumn(getString("Index"), INDEXCOL);
		table.addColumn(getString("LowVPI"), LOWVPICOL);
		table.addColumn(getString("LowVCI"), LOWVCICOL);
		table.addColumn(getString("LowSlotPort"), LOWSLOTPORTCOL);
		table.addColumn(getString("HighVPI"), HIVPICOL);
		table.addColumn(getString("HighVCI"), HIVCICOL);
		table.addColumn(getString("HighSlotPort"), HIGHSLOTPORTCOL);
		table.addColumn(getString("AdminStatus"), ADMINSTATUSCOL);
		resizeColumns();
	}//end addColumnsToTable()

	/**
	 * Overriden method
	 * @param dialogType
	 * @param context
	 * @return Return a new CZSVpVcCrossConnConfigDialog object.
	 */
	protected CZBaseConfigDialog instantiateDialog(int dialogType, CZFWContext context)
	{
		// Passes the two location strings of the selected row to the config dialog; this assumes a
		// row is selected.
		String highSlotPort = (String)table.getValueAt(table.getSelectedRow(), LOWSLOTPORTCOL);
    	String lowSlotPort = (String) table.getValueAt(table.getSelectedRow(), HIGHSLOTPORTCOL);
		return new CZSVpVcCrossConnConfigDialog(context, getContainer().getParentDialog(), dialogType, highSlotPort, lowSlotPort);
	}//end instantiateDialog

	/**
	 * Overriden method
	 * @param row The number of a row in the table
	 * @param data The CSATMVpVcCrossConnData interface
	 */
	protected void modifyRow(int row, BaseData data)
	{
		CSATMVpVcCrossConnData xconnData = (CSATMVpVcCrossConnData) data;
		// Only the name and admin status are refreshed. The VPI/VCI and location cells keep their
		// earlier values.
		setValueAt(row, NAMECOL, xconnData.getName().getCurrentValue());

		setValueAt(row, ADMINSTATUSCOL, getAdminStatusString(xconnData.getAdminStatus().getCurrentValue()));
	}//end modifyRow()

	/**
	 * Initial column sizing for table.
	 *
	 */
	protected void resizeColumns()
	{
		// The two location column widths come from the properties bundle. A missing or non-numeric
		// value makes Integer.parseInt throw NumberFormatException, and the width then falls back
		// to 75 (high) or 35 (low).
		String hiColWidth = getString(HILOCATIONCOLWIDTH);
		String loColWidth = getString(LOLOCATIONCOLWIDTH);
		int highColWidth, lowColWidth;
		//trap for Number Format Errors in Properties file
		try
		{
			highColWidth = Integer.parseInt (hiColWidth);
		}
		catch (NumberFormatException nfe)
		{
			highColWidth = 75; //default value
		}
		try
		{
			lowColWidth = Integer.parseInt (loColWidth);
		}
		catch (NumberFormatException nfe)
		{
			lowColWidth = 35; //default value
		}

		table.setAutoResizeMode(table.AUTO_RESIZE_ALL_COLUMNS);

		TableColumnModel model = table.getColumnModel();
		model.getColumn(NAMECOL).setPreferredWidth(35);
		model.getColumn(INDEXCOL).setPreferredWidth(35);
		model.getColumn(LOWVPICOL).sizeWidthToFit();
		model.getColumn(LOWVCICOL).sizeWidthToFit();
		// Both the preferred and the current width are set so the location column starts at the
		// configured size.
		model.getColumn(LOWSLOTPORTCOL).setPreferredWidth(lowColWidth);
		model.getColumn(LOWSLOTPORTCOL).setWidth(lowColWidth);
		model.getColumn(HIVPICOL).sizeWidthToFit();
		model.getColumn(HIVCICOL).sizeWidthToFit();
		model.getColumn(HIGHSLOTPORTCOL).setPreferredWidth(highColWidth);
		model.getColumn(HIGHSLOTPORTCOL).setWidth(highColWidth);
		model.getColumn(ADMINSTATUSCOL).sizeWidthToFit();
	}//end method

	/**
	 * Overriden method
	 */
	public void dispose()
	{
		// Unregistering the receiver stops the retriever from calling back into this panel after
		// it has been disposed.
		this.lgidMap = null;
		if(retriever != null && portReceiver != null)
		{
			retriever.removeNotifyListener(portReceiver);
		}
		retriever = null;
		portReceiver = null;
		super.dispose();
	}//end method

	class PortReceiver
		implements CZFWNotifyListener
	{
		public PortReceiver()
		{
		}

		/**
		 * Stores the delivered map for rows built later, and rewrites the location cells of rows
		 * already shown. A cell is rewritten only when its link id is in the map, so unmatched
		 * cells keep their placeholder.
		 */
		public void notify(Object map)
		{
			lgidMap = (Hashtable) map;

			if(listReceived)
			{
				for(int i = 0; i < table.getRowCount(); i++)
				{
					// Row data is taken from the table, so only rows that passed the filter are
					// updated.
					CSATMVpVcCrossConnData data = (CSATMVpVcCrossConnData) getRowData(i);

					Integer hiLgId = (Integer) data.getHiLgid().getCurrentVal();

					CZSShelfSlotPortList portList = (CZSShelfSlotPortList) lgidMap.get(hiLgId);

					if (portList != null)
					{
						setValueAt(i, HIGHSLOTPORTCOL, portList.getDotDisplayString());
					}

					Integer lowLgId = (Integer) data.getLowLgid().getCurrentVal();

					portList = (CZSShelfSlotPortList) lgidMap.get(lowLgId);

					if (portList != null)
					{
						setValueAt(i, LOWSLOTPORTCOL, portList.getDotDisplayString());
					}
				}//end for
			}
		}//end notify
	}//end class PortReceiver

}//end class CZSVpVcCrossConnListPanel
