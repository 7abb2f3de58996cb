package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.CZSCrossConnListDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.CZSVpCrossConnConfigDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;

import java.awt.Dimension;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumnModel;

/**
 * The list panel for VP Cross Connects.
 * 
 */
public class CZSVpCrossConnListPanel extends CZListConfigPanel
{
    /**
     * Column positions in each row vector and in the table model; createTableRowVector adds cells
     * in this order and addColumnsToTable, resizeColumns and instantiateDialog index by it, so all
     * must change together.
     */
    public static int NAMECOL = 0;
    public static int INDEXCOL = 1;
    public static int HIVPICOL = 2;
    public static int HIGHSLOTPORTCOL = 3;
    public static int LOWVPICOL = 4;
    public static int LOWSLOTPORTCOL = 5;
    public static int ADMINSTATUSCOL = 6;

    protected static final String NAME = "Name";
    protected static final String PANEL_NAME = "VpCrossConnects";
    protected static final String INDEX = "Index";
    protected static final String HIGHVPI = "HighVPI";
    protected static final String HIGHINDEX = "HighIndex";
    protected static final String LOWVPI = "LowVPI";
    protected static final String LOWINDEX = "LowIndex";
    protected static final String LOWSLOTPORT = "LowSlotPort";
    protected static final String HIGHSLOTPORT = "HighSlotPort";
    protected static final String UNKNOWN = "Unknown";
    protected static final String RETRIEVING_INFO = "RetrievingInfo";
    protected static final String LOLOCATIONCOLWIDTH = "LowLocColumnWidth";
    protected static final String HILOCATIONCOLWIDTH = "HighLocColumnWidth";
    protected static final String ADMINSTATUS = "AdminStatus";
    protected static final String LGID = "LGID";

	protected byte requestType;
	protected Hashtable lgidMap;
	protected boolean listReceived;
	protected int numRequests;
	protected CZSShelfSlotPortRetriever retriever;
	protected PortReceiver portReceiver;

	/**
	 * Constructor.
	 * 
	 * @param op int
	 * @param context CZFWContext
	 * @param container CZFWPanelContainer
	 */
	public CZSVpCrossConnListPanel(int op, CZFWContext context,
			CZFWPanelContainer container) {
		super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.",
				"properties.atmVpCrossConn", op, "AtmVpCrossConn", context,
				container, true, false);

		int tableWidth = table.getColumnModel().getTotalColumnWidth();
		setPreferredSize(new Dimension(tableWidth + 25, table
				.getPreferredSize().height));

		// Stays false until the first row build, so a port map arriving before that only gets
		// stored and PortReceiver does not touch table rows.
		listReceived = false;
		initRetriever(context);
	}

	/**
	 * Gets the shelf/slot/port retriever of the device and its lgid map.
	 */
	private void initRetriever(CZFWContext context) {
		// When the first context object is not itself a device, its parent Device instance is used
		// to get the shelf/slot/port retriever.
		CZFWBaseObject obj = context.getFirst();
		String objName = obj.getData().getHandle().getObjectName();
		if (objName.indexOf("Device") < 0) {
			obj = obj.getParentInstance("Device");
		}

		CZFWBaseDevice device = (CZFWBaseDevice)obj;
		retriever = device.getShelfSlotPortRetriever();
		// A null map means the retriever has none yet; rows then show a placeholder and
		// setColumnProperties registers a PortReceiver to fill them in later.
		if (null == lgidMap) {
			lgidMap = retriever.getLgIdMap();
		}		
	}
	
	/**
	 * @return the model factory type used in the list panel.
	 */
	protected String getModelFactoryType() {
		return "AtmVpCrossConnect";
	}

	/**
	 * Stores the request type and passes the update on to the super class.
	 * 
	 * @param data BaseData
	 * @param requestType byte
	 */
	public void dialogUpdated(BaseData data, byte requestType) {
		// Kept before calling super so the stored request type is current while the super class
		// handles the update.
		this.requestType = requestType;
		super.dialogUpdated(data, requestType);
	}

	/**
	 * Creates a vector of vectors from the data list. The list is filtered and
	 * lgids are converted to human string format (i.e. "1/2/0/0").
	 * CellRelayProxy cross connects are left out of the table and kept aside.
	 * 
	 * @return Vector
	 */
	protected Vector createTableRowVector(Vector dataList) {
		Vector children = new Vector();
		// Set before any filtering, so it is true even when the list is empty or every entry is
		// filtered out.
		listReceived = true;

		CZSCrossConnListDialog dlg =
			(CZSCrossConnListDialog)getContainer();
        for(int i = 0; i < dataList.size(); i++)
        {
            CSAtmVpCrossConnData data =
                (CSAtmVpCrossConnData)dataList.elementAt(i);

            if (dlg.getFilterPanel().validateAgainstFilter(data)) {
				Vector child = new Vector();

				child.addElement(data.getName().getCurrentValue());
				child.addElement(data.getIndex().getCurrentValueAsString());
				child.addElement(data.getHiVpi().getCurrentValueAsString());

				// Without the port map, the high and low location cells show a placeholder string
				// until PortReceiver fills them in.
				if (null == lgidMap) {
					child.addElement(getString("RetrievingPortInfo"));
				} else {
					Integer lgid = (Integer)data.getHiLgid().getCurrentVal();
					CZSShelfSlotPortList portList =
							(CZSShelfSlotPortList)lgidMap.get(lgid);
					// An lgid missing from the map is shown as the raw number.
					if (null == portList) {
						child.addElement(lgid.toString());
					} else {
						//Is it a CellRelayProxy cc?
                        if(portList.getType().equals("CellRelayProxy_Physical"))
                        {
                            //Don't show this one, add it to the local array
                            cellRelayProxyccs.addElement(data);
                            //Try the next one
                            continue;
						} else {
							child.addElement(portList.getDotDisplayString());
						}
					}
				}

				child.addElement(data.getLowVpi().getCurrentValueAsString());

				if (lgidMap == null) {
					child.addElement(getString("RetrievingPortInfo"));
				} else {
					Integer lgid = (Integer)data.getLowLgid().getCurrentVal();
					CZSShelfSlotPortList portList =
							(CZSShelfSlotPortList)lgidMap.get(lgid);
					if (null == portList) {
						child.addElement(lgid.toString());
					} else {
						//Is it a CellRelayProxy cc?
                        if(portList.getType().equals("CellRelayProxy_Physical"))
                        {
                            //Don't show this one, add it to the local array
                            cellRelayProxyccs.addElement(data);
                            //Try the next one
                            continue;
						} else {
							child.addElement(portList.getDotDisplayString());
						}
					}
				}

				child.addElement(
					getAdminStatusString(data.getAdminStatus().getCurrentValue()));

				children.addElement(child);
			}
        }
        
        //Set it in the CCs dialog
        dlg.setCellReplayProxyCCs(cellRelayProxyccs);
		
		return children;
	}

	/**
	 * Registers for the port map if it is not available yet.
	 *
	 * @param tableColumnModel DefaultTableColumnModel
	 */
	protected void setColumnProperties(DefaultTableColumnModel tableColumnModel) {
		// Registers only when the map was not ready at construction; dispose removes this
		// listener.
		if (null == lgidMap) {
			portReceiver = new PortReceiver();
			retriever.addNotifyListener(portReceiver);
		}		
	}

	/**
	 *
	 * @param admin int
	 * @return String
	 */
	protected String getAdminStatusString(int admin) {
		String adminStatus = "";

		// A value of 1 gives Up and 2 gives Down; any other value is shown as its number, e.g. 3
		// becomes "3".
		if (admin == 1) {
			adminStatus = getString("Up");
		} else if (admin == 2) {
			adminStatus = getString("Down");
		} else {
			adminStatus = admin + "";
		}

		return adminStatus;
	}

	/**
	 * Overrides the super class method to resize the columns once the
	 * data is complete.
	 */
	protected void listReceived(List list) {
		cellRelayProxyccs = new Vector();
		super.listReceived(list);
        resizeColumns();
	}

	/**
	 * Overrides the super class method to add the seven columns to the table.
	 */
	protected void addColumnsToTable() {
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

		table.addColumn(getString(NAME), NAMECOL);
		table.addColumn(getString(INDEX), INDEXCOL);
		table.addColumn(getString(HIGHVPI), HIVPICOL);
		table.addColumn(getString(HIGHSLOTPORT), HIGHSLOTPORTCOL);
		table.addColumn(getString(LOWVPI), LOWVPICOL);
		table.addColumn(getString(LOWSLOTPORT), LOWSLOTPORTCOL);
		table.addColumn(getString(ADMINSTATUS), ADMINSTATUSCOL);
	
		resizeColumns();
	}

	/**
	 * Overrides the super class method to instantiate a Vp cross connect
	 * dialog rather than the default dialog.
	 */
	protected CZBaseConfigDialog instantiateDialog(int dialogType,
	CZFWContext context) {

		// Reads the displayed location strings of the selected row, so the dialog gets whatever
		// the cells hold, whether a dotted location, a raw lgid or the placeholder.
		String highSlotPort =
			(String)table.getValueAt(table.getSelectedRow(), HIGHSLOTPORTCOL);
		String lowSlotPort =
			(String)table.getValueAt(table.getSelectedRow(), LOWSLOTPORTCOL);

		CZSVpCrossConnConfigDialog dlg =
			new CZSVpCrossConnConfigDialog(context, getContainer().getParentDialog(),
									 dialogType, highSlotPort, lowSlotPort);

		return dlg;
	}

	/**
	 * Sets the values of the the xconn entry at specified row with the values
	 * from the data iterm.
	 */
	protected void modifyRow(int row, BaseData data) {
        // Only the name and admin status cells are refreshed; VPI and location cells keep the
        // values they had.
        CSAtmVpCrossConnData xconnData = (CSAtmVpCrossConnData)data;

        setValueAt(row, NAMECOL, xconnData.getName().getCurrentValue());
        setValueAt(row, ADMINSTATUSCOL,
            getAdminStatusString(xconnData.getAdminStatus().getCurrentValue()));
	}

	/**
	 * Resizes the columns.
	 */
	protected void resizeColumns() {
		String hiColWidth = getString(HILOCATIONCOLWIDTH);
		String loColWidth = getString(LOLOCATIONCOLWIDTH);

		// Defaults apply when the resource string is not a valid integer, e.g. 75 for the high
		// location and 35 for the low location.
		int highColWidth = 75;
		try {
			highColWidth = Integer.parseInt(hiColWidth);
		} catch (NumberFormatException e) {
			//Do nothing, use default	
		}

		int lowColWidth = 35;
		try {
			lowColWidth = Integer.parseInt(loColWidth);
		} catch (NumberFormatException e) {
			//Do nothing, use default	
		}

		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		TableColumnModel model = table.getColumnModel();

		model.getColumn(NAMECOL).setPreferredWidth(35);
		model.getColumn(INDEXCOL).setPreferredWidth(35);
		model.getColumn(HIVPICOL).sizeWidthToFit();

		model.getColumn(HIGHSLOTPORTCOL).setPreferredWidth(highColWidth);
		// Both preferred and current width are set so the new width takes effect at once and not
		// only after the next layout.
		model.getColumn(HIGHSLOTPORTCOL).setWidth(highColWidth);

		model.getColumn(LOWVPICOL).sizeWidthToFit();

		model.getColumn(LOWSLOTPORTCOL).setPreferredWidth(lowColWidth);
		model.getColumn(LOWSLOTPORTCOL).setWidth(lowColWidth);

		model.getColumn(ADMINSTATUSCOL).sizeWidthToFit();
	}

	class PortReceiver implements CZFWNotifyListener {
		public void notify(Object map) {
			// The map is stored even when no list has arrived yet, so the next row build uses it
			// directly.
			lgidMap = (Hashtable) map;
			if (!listReceived) {
				return;
			}

			// Table rows are matched to row data by index, so removing a row shifts the later ones
			// down.
			for (int i = 0; i < table.getRowCount(); i++) {
				CSAtmVpCrossConnData data =
						(CSAtmVpCrossConnData)CZSVpCrossConnListPanel.super.getRowData(i);
                //Is it to high CellRelayProxy?
                Integer hiLgId = (Integer)data.getHiLgid().getCurrentVal();
				CZSShelfSlotPortList portList =
                    (CZSShelfSlotPortList)lgidMap.get(hiLgId);
				if (portList != null) {
					if (portList.getType().equals("CellRelayProxy_Physical")) {
                        // After removal i is decremented so the loop checks the row that moves
                        // into this slot.
                        removeRow(i);
                        i--;
                        cellRelayProxyccs.addElement(data);
                        //The row is gone, go on with the next one
                        continue;
					} else {
						setValueAt(i, HIGHSLOTPORTCOL,
								   portList.getDotDisplayString());
					}
				}

                //Is it to low CellRelayProxy
				Integer lowLgId = (Integer)data.getLowLgid().getCurrentVal();
				portList = (CZSShelfSlotPortList)lgidMap.get(lowLgId);
				if (portList != null) {
					if (portList.getType().equals("CellRelayProxy_Physical")) {
                        // The high end was already handled above; here a row is removed only when
                        // the low end is CellRelayProxy_Physical.
                        removeRow(i);
                        i--;
                        cellRelayProxyccs.addElement(data);
				} else {
                    setValueAt(i, LOWSLOTPORTCOL,
                               portList.getDotDisplayString());
				}
				}
			}
		}
	}
    
    /*
     * CellReplayProxy CCs
     */
    
    public Vector getCellRelayProxyCCs()
    {
        return(cellRelayProxyccs);
    }
    
    private Vector cellRelayProxyccs = new Vector();
    
    /**
     * Clean up.
     */
    public void dispose()
    {
        // Removes the listener before clearing references, so a late map notification does not
        // reach a disposed panel.
        lgidMap = null;
        if(retriever != null && portReceiver != null)
            retriever.removeNotifyListener(portReceiver);
        retriever = null;
        portReceiver = null;
        super.dispose();
    }
}
