/*
 * Lists a device's logical bridges in a configuration and statistics table. On devices that use
 * the newer bridge-path style, a bridge-type column comes first and every other column index
 * shifts by one. Rows are built from bridge data and kept in step as bridges are added, modified
 * and removed. filterOn narrows them by name pattern and VLAN: its first call snapshots each row's
 * data and shown cells into savedDataList and displayVector, and later calls restore from that
 * snapshot before filtering. On the older devices picked out in the constructor, each added bridge
 * also starts a far-end VCL query whose reply rewrites the row's port, VPI and VCI cells once the
 * list has arrived.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgingMgmtDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgingWizardDialog;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.perf.dialogs.bridge.CZSPerfBridgeDialog;
import com.dorvovan.zms.ds.DsData.DSData;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * Overrides the base panel's row hooks (addRow, removeRow, modifyRow) so that each table change
 * also reaches the filter snapshot and the linked bridge path panel.
 */
public class CZSVlanBridgeLogicalListPanel  extends CZListConfigStatsPanel
{

  /**
   * Sets the path panel that removeRow detaches when the bridge it shows is removed; when it is
   * null, removeRow skips that step.
   */
  public void setVlanBridgePathListPanel(CZSVlanBridgePathListPanel bridgePath)
  {
     this.bridgePath = bridgePath;
  }

  /**
   * After the base class adds the row, requests far-end VCL data for this bridge, which does
   * nothing unless needFarEndVpVcInfo is set. It then copies the last table row, taken as the new
   * one, into the filter snapshot.
   */
  protected void addRow(BaseData data)
  {
     super.addRow(data);

     CSBridgeLogicalData bridgeLogicalData = (CSBridgeLogicalData)data;

    retrieveFarEndDataMap(bridgeLogicalData.getHandle());

    addDisplayRow(data, table.getRowCount()-1);
  }

  public void removeRow(int index)
  {
     // The row's object is needed both to detach the path panel and to find the matching snapshot
     // entry in removeDisplayRow.
     CZFWBaseObject obj = getBaseObjectForRow(index);
     if (obj != null && obj.getData() != null)
     {
        // If the path panel is showing this very bridge, its bridge data is cleared.
        if (bridgePath != null &&
            obj.getData().equals(bridgePath.getBridgeLogicalData()))
          bridgePath.setBridgeLogicalData(null);
     }

     // clear out the bridge logical
     List selectedBridges = this.getSelectedRowContext().getSelections();
     // When the removed bridge is among the current selections, the path panel is also cleared and
     // refreshList is called with null.
     if (selectedBridges != null && bridgePath != null)
     {
        if (selectedBridges.contains(obj))
        {
           bridgePath.setBridgeLogicalData(null);
           bridgePath.refreshList(null);
        }
     }

    // On new-style devices column 0 holds the bridge type, so every other index moves up by one;
    // the shelf-slot-port cell, for example, is column 3 instead of 2.
    int columnRelativeIndex = 0;

    if (isNewStyleBridgeDevices) {
      columnRelativeIndex = 1;
    }

    // Key cells are read before super.removeRow because the row is gone after it. removeDisplayRow
    // uses them when the data object itself is not found in savedDataList.
    String port = (String) table.getValueAt(index, SSP_COLUMN_IDX +
                                            columnRelativeIndex);
    String vpi = (String) table.getValueAt(index, VPI_COLUMN_IDX +
                                           columnRelativeIndex);
    String vci = (String) table.getValueAt(index, VCI_COLUMN_IDX +
                                           columnRelativeIndex);
    String vlan = (String) table.getValueAt(index, VLAN_COLUMN_IDX +
                                            columnRelativeIndex);
    String stag = (String) table.getValueAt(index, STAG_COLUMN_IDX +
                                            columnRelativeIndex);

    super.removeRow(index);

    removeDisplayRow(obj, port, vpi, vci, vlan, stag);
  }

  /**
   * Rewrites the cells that come straight from the bridge data. The VPI and VCI cells are not
   * rewritten, so any far-end values placed there by showFarendDataOnRow stay as shown.
   */
  protected void modifyRow(int row, BaseData data)
  {
    CSBridgeLogicalData logicalData = (CSBridgeLogicalData) data;

    int columnRelativeIndex = 0;

    if (isNewStyleBridgeDevices) {
      setValueAt(row, BRIDGE_TYPE_IDX, getBridgeTypeString(logicalData));
      columnRelativeIndex = 1;
    }

    setValueAt(row, TAGGING_TYPE_IDX + columnRelativeIndex,
               getBridgeLogicalTaggingType(logicalData));
    setValueAt(row, NAME_COLUMN_IDX + columnRelativeIndex,
               logicalData.getName().getCurrentValueAsString());
    setValueAt(row, SSP_COLUMN_IDX +
               columnRelativeIndex, logicalData.getSSPString());
    setValueAt(row, VLAN_COLUMN_IDX +
               columnRelativeIndex, logicalData.getVlanId().getCurrentValueAsString());
    setValueAt(row, STAG_COLUMN_IDX +
               columnRelativeIndex, logicalData.getStagId().getCurrentValueAsString());

    // Only the value 1 shows as Enabled; any other value, 0 included, shows as Disabled. The
    // ingress statistics cell below follows the same rule.
    int rstpEnable = logicalData.getRstpEnable().getCurrentValue();

    if (rstpEnable == 1)
      setValueAt(row, RSTP_ENABLE_IDX + columnRelativeIndex, getString("Enabled"));
    else
      setValueAt(row, RSTP_ENABLE_IDX + columnRelativeIndex, getString("Disabled"));

    int ingressEnable = logicalData.getIngressStats().getCurrentValue();

    if (ingressEnable == 1)
      setValueAt(row, INGRESS_STATS_IDX + columnRelativeIndex, getString("Enabled"));
    else
      setValueAt(row, INGRESS_STATS_IDX + columnRelativeIndex, getString("Disabled"));

    // The whole row as now shown is copied so that modifyDisplayRow can find and replace its
    // snapshot entry.
    Vector modifiedRow = new Vector();

    int col = table.getColumnCount();

    for (int ii = 0; ii < col; ii++)
    {
      modifiedRow.addElement(table.getValueAt(row, ii));
    }

    modifyDisplayRow(data, row, modifiedRow);
  }

  /**
   * Opens the bridging wizard as the add action, parented on the container's dialog; the new
   * dialog object is not kept.
   */
  protected void addWasChosen()
  {
     new CZSVlanBridgingWizardDialog(
               this.getContext(), this.getContainer().getParentDialog(), true);
  }

  /**
   * Builds one cell vector per bridge in column order. Each vector holds ten cells: tagging, name,
   * shelf-slot-port, VPI, VCI, VLAN, STAG, RSTP, ingress stats and a trailing empty cell.
   * New-style devices get eleven, with the bridge type first.
   */
  protected Vector createTableRowVector(Vector dataList)
  {
    Vector children = new Vector();
    // Set when rows are first built; after this, a far-end reply redraws every row instead of only
    // storing its map.
    listReceived = true;
    for (int i = 0; i < dataList.size(); i++)
    {
      CSBridgeLogicalData logicalData = (CSBridgeLogicalData) dataList.elementAt(
          i);
      Vector child = new Vector();

      // add data and return item
      if (isNewStyleBridgeDevices) {
        child.addElement(getBridgeTypeString(logicalData));
      }

      child.addElement(getBridgeLogicalTaggingType(logicalData));
      child.addElement(logicalData.getName().getCurrentValueAsString());
      child.addElement(logicalData.getSSPString());
      child.addElement(logicalData.getVpi().getCurrentValueAsString());
      child.addElement(logicalData.getVci().getCurrentValueAsString());
      child.addElement(logicalData.getVlanId().getCurrentValueAsString());
      child.addElement(logicalData.getStagId().getCurrentValueAsString());

      int rstpEnable = logicalData.getRstpEnable().getCurrentValue();

      if (rstpEnable == 1)
        child.addElement(getString("Enabled"));
      else
        child.addElement(getString("Disabled"));

      int ingressEnable = logicalData.getIngressStats().getCurrentValue();

      if (ingressEnable == 1)
        child.addElement(getString("Enabled"));
      else
        child.addElement(getString("Disabled"));

      // trailing empty cell
      child.addElement("");
      children.addElement(child);
    }
    return children;
  }

  /**
   * Resolves the device from the dialog context and chooses the column layout.
   * isNewStyleBridgeDevices is set here, so any method that reads it before this call uses the
   * unshifted layout.
   */
  protected void addColumnsToTable()
  {
    CZFWBaseObject obj = ((CZSVlanBridgingMgmtDialog)this.getContainer()).getContext().getFirst();

    String objName = obj.getData().getHandle().getObjectName();
    // A context object whose handle's object name does not contain "Device" is replaced by its
    // Device instance.
    if (objName.indexOf("Device") < 0)
       obj = obj.getInstance("Device");

    device = (CZFWBaseDevice)obj;

    String swVersion = CZFWVersion.getDeviceVersion(device);
    isNewStyleBridgeDevices = TypeUtils.isNewBridgePathStyleDevice(device.getType(), swVersion);

    int columnRelativeIndex = 0;

    if (isNewStyleBridgeDevices) {
      table.addColumn(getString("BridgeType"), BRIDGE_TYPE_IDX);
      columnRelativeIndex = 1;
    }

    table.addColumn(getString("TaggingType"), TAGGING_TYPE_IDX + columnRelativeIndex);
    table.addColumn(getString("Name"), NAME_COLUMN_IDX +
                    columnRelativeIndex);
    table.addColumn(getString("Shelf-Slot-Port"), SSP_COLUMN_IDX +
                    columnRelativeIndex);
    table.addColumn(getString("VpiValue"), VPI_COLUMN_IDX +
                    columnRelativeIndex);
    table.addColumn(getString("VciValue"), VCI_COLUMN_IDX +
                    columnRelativeIndex);
    table.addColumn(getString("VlanIdValue"), VLAN_COLUMN_IDX +
                    columnRelativeIndex);
    table.addColumn(getString("SlanIdValue"), STAG_COLUMN_IDX +
                    columnRelativeIndex);
    table.addColumn(getString("RstpEnable"), RSTP_ENABLE_IDX +
                    columnRelativeIndex);
    table.addColumn(getString("IngressStats"), INGRESS_STATS_IDX +
                    columnRelativeIndex);

    // Widths are applied only after every column exists, because resizeColumns fetches columns by
    // index.
    resizeColumns();
  }

  /**
   * Returns the BridgeLogical key, the same one passed to the base constructor.
   */
  protected String getModelFactoryType()
  {
     return PANEL_NAME_KEY;
  }

  /**
   * After the base class handles the list, the columns are resized and the dialog reapplies its
   * filter, so a reloaded list is narrowed again.
   */
  protected void listReceived(List list)
  {
     super.listReceived(list);
     resizeColumns();
     ((CZSVlanBridgingMgmtDialog)this.getContainer()).applyFilter();
  }

/**
 * Becomes true in createTableRowVector and is never reset; until then updateFarendDataCols only
 * stores the map it is given.
 */
private boolean listReceived = false;

/**
 * Shows the bridge's own shelf-slot-port together with the far-end VCL's VPI and VCI in the given
 * row; the method is synchronized on this panel.
 */
public synchronized void setRemoteVpiVci(int row, CSVclAtmEndPointData vcl, CSBridgeLogicalData bridge)
{
   int columnRelativeIndex = 0;

   if (isNewStyleBridgeDevices) {
     columnRelativeIndex = 1;
   }

    table.setValueAt(bridge.getSSPString(), row,
                     SSP_COLUMN_IDX + columnRelativeIndex);
    table.setValueAt(vcl.getVpi().getCurrentValueAsString(), row,
                     VPI_COLUMN_IDX + columnRelativeIndex);
    table.setValueAt(vcl.getVci().getCurrentValueAsString(), row,
                     VCI_COLUMN_IDX + columnRelativeIndex);

    Vector rowVector = new Vector();

    int cnt = table.getColumnCount();
    for (int ii = 0; ii < cnt; ii++)
       rowVector.addElement(table.getValueAt(row, ii));
}

/**
 * Rows whose own VPI and VCI are both 0 are left untouched. Any other row is looked up in
 * farendDataMap: a hit shows far-end values, a miss writes back the bridge's own shelf-slot-port,
 * VPI and VCI.
 */
private void showFarendDataOnRow(CSBridgeLogicalData bridgeLogicalData, int rowIndex) {
  int columnRelativeIndex = 0;

  if (isNewStyleBridgeDevices) {
    columnRelativeIndex = 1;
  }

  if ( (bridgeLogicalData.getVpi().getCurrentValue() == 0) &&
      (bridgeLogicalData.getVci().getCurrentValue() == 0)) {
    return;
  }
  //get vlan id, vpi, vci
  StringBuffer key = new StringBuffer(bridgeLogicalData.getLineGroupId().
                                      getCurrentValueAsString());

  // The lookup key is line group id, VPI and VCI joined by underscores; line group 12 with VPI 0
  // and VCI 35 gives "12_0_35".
  key.append("_");
  key.append(bridgeLogicalData.getVpi().getCurrentValueAsString());
  key.append("_");
  key.append(bridgeLogicalData.getVci().getCurrentValueAsString());

  //get farend vpi, vci
  Object val = farendDataMap.get(key.toString());

  // Writing the bridge's own values here also replaces any far-end values that an earlier map had
  // placed in this row.
  if (val == null) {
    table.setValueAt(bridgeLogicalData.getSSPString(), rowIndex,
                     SSP_COLUMN_IDX + columnRelativeIndex);
    table.setValueAt(bridgeLogicalData.getVpi().getCurrentValueAsString(),
                     rowIndex, VPI_COLUMN_IDX + columnRelativeIndex);
    table.setValueAt(bridgeLogicalData.getVci().getCurrentValueAsString(),
                     rowIndex, VCI_COLUMN_IDX + columnRelativeIndex);
  }
  else
  {
    CSVclAtmEndPointData vclData = (CSVclAtmEndPointData) val;
    setRemoteVpiVci(rowIndex, vclData, bridgeLogicalData);
  }

  return;

}

  /**
   * get farend vl and path data
   */
  protected void retrieveFarEndDataMap(BaseHandle handle) {
     // The query runs only for devices that needFarEndVpVcInfo marks, which the constructor
     // decides.
     if (!needFarEndVpVcInfo)
        return;

    // Asks for the far-end VCLs of the bridge named by handle through a custom query filter; the
    // result comes back through the listener below, not from list().
    CustomQueryFilter filter = new CustomQueryFilter("OtherVcl_AtmEndPoint",
                                                 "FarEndVclsForBridge");
    CZSListDelegate remoteListDelegate = new CZSListDelegate(handle, filter);
    remoteListDelegate.setNotifyOnError(true);
    // Null or empty replies are ignored. Only the first element is read, and its attribute table
    // becomes the lookup map that showFarendDataOnRow reads.
    remoteListDelegate.addNotificationListener(new CZFWNotifyListener()
    {
      public void notify(Object obj) {
        if (obj == null) {
          return;
        }
        Vector vec = (Vector) obj;
        if (vec.size() <= 0) {
          return;
        }
        DSData dataObj = (DSData) vec.elementAt(0);
        Hashtable ht = dataObj.makeAttrList();

        if (farendDataMap != null) {
          // Each reply is merged into the existing map so that results for different bridges
          // accumulate. An empty table leaves the map as it is but still redraws the far-end
          // cells.
          if (ht.size() > 0) {
            farendDataMap.putAll(ht);
          }
          updateFarendDataCols(farendDataMap);
        }
        else {
          // The first reply's table becomes the map itself.
          updateFarendDataCols(ht);
        }
      }
    });

    remoteListDelegate.list();
  }

  /**
   * update table with farend pvc data; ignored until the list has been received
   */
  public void updateFarendDataCols(Hashtable dataMap) {
    // The map is stored even before the list has arrived, so an early reply is not lost. Once rows
    // exist, every row is redrawn from it.
    farendDataMap = dataMap;


    if (listReceived) {
      // Each row's data is cast to CSBridgeLogicalData, so every row must hold bridge data.
      for (int i = 0; i < table.getRowCount(); i++) {

        CSBridgeLogicalData logicalData = (CSBridgeLogicalData) getRowData(i);

        showFarendDataOnRow(logicalData, i);
      }
    } else {
      //ignore this call
      return;
    }
  }

  /**
   * Does nothing until filterOn has created the snapshot. It finds the first entry whose port,
   * VPI, VCI, VLAN and STAG all equal the modified row's, removes it from both vectors and appends
   * the new cells and data at the end. This keeps displayVector and savedDataList index-aligned;
   * when no entry matches, the snapshot is left unchanged.
   */
  public void modifyDisplayRow(BaseData data, int row, Vector modifiedRow)
  {
    if (displayVector != null)
    {
      int rowCnt = displayVector.size();

      int columnRelativeIndex = 0;

      if (isNewStyleBridgeDevices) {
        columnRelativeIndex = 1;
      }

      String port = (String) modifiedRow.elementAt(SSP_COLUMN_IDX +
                                              columnRelativeIndex);
      String vpi = (String) modifiedRow.elementAt(VPI_COLUMN_IDX +
                                             columnRelativeIndex);
      String vci = (String) modifiedRow.elementAt(VCI_COLUMN_IDX +
                                             columnRelativeIndex);
      String vlan = (String) modifiedRow.elementAt(VLAN_COLUMN_IDX +
                                              columnRelativeIndex);

      String stag = (String) modifiedRow.elementAt(STAG_COLUMN_IDX +
                                              columnRelativeIndex);

      for(int ii=0; ii < rowCnt; ii++)
      {
        Vector rowData = (Vector)displayVector.elementAt(ii);

        String portId = (String) rowData.elementAt(SSP_COLUMN_IDX +
                                              columnRelativeIndex);
        String vpiId = (String) rowData.elementAt(VPI_COLUMN_IDX +
                                             columnRelativeIndex);
        String vciId = (String) rowData.elementAt(VCI_COLUMN_IDX +
                                             columnRelativeIndex);
        String vlanId = (String) rowData.elementAt(VLAN_COLUMN_IDX +
                                              columnRelativeIndex);

        String stagId = (String) rowData.elementAt(STAG_COLUMN_IDX +
                                              columnRelativeIndex);

        if( portId.equals(port) && vpiId.equals(vpi) &&
            vciId.equals(vci) && vlanId.equals(vlan) &&
            stagId.equals(stag) )
        {
          displayVector.removeElementAt(ii);
          savedDataList.removeElementAt(ii);

          Vector newRow = new Vector();
          int cnt = modifiedRow.size();

          for(int jj=0; jj < cnt; jj++)
          {
            newRow.addElement(modifiedRow.elementAt(jj));
          }

          displayVector.addElement(newRow);
          savedDataList.addElement(data);
          return;
        }
      }
    }
  }

  /**
   * For savedDataList and displayVector
   */

  public void removeDisplayRow(CZFWBaseObject obj, String port, String vpi, String vci, String vlan, String stag)
  {

    // Also does nothing before the first filterOn.
    if (displayVector != null)
    {
      int row = displayVector.size();

      // The removed bridge's own entry is taken first, since its key cells may have changed.
      int dataIdx = (obj != null && obj.getData() != null) ?
                    savedDataList.indexOf(obj.getData()) : -1;
      if (dataIdx >= 0)
      {
        displayVector.removeElementAt(dataIdx);
        savedDataList.removeElementAt(dataIdx);
        return;
      }

      // Fallback when the data object is not in savedDataList: the first entry with equal key
      // cells is removed from both vectors, so if several share a key only one goes.
      int columnRelativeIndex = 0;

      if (isNewStyleBridgeDevices) {
        columnRelativeIndex = 1;
      }

      for(int ii=0; ii < row; ii++)
      {
        Vector rowData = (Vector)displayVector.elementAt(ii);

        String portId = (String) rowData.elementAt(SSP_COLUMN_IDX +
                                              columnRelativeIndex);
        String vpiId = (String) rowData.elementAt(VPI_COLUMN_IDX +
                                             columnRelativeIndex);
        String vciId = (String) rowData.elementAt(VCI_COLUMN_IDX +
                                             columnRelativeIndex);
        String vlanId = (String) rowData.elementAt(VLAN_COLUMN_IDX +
                                              columnRelativeIndex);

        String stagId = (String) rowData.elementAt(STAG_COLUMN_IDX +
                                              columnRelativeIndex);

        if( portId.equals(port) && vpiId.equals(vpi) &&
            vciId.equals(vci) && vlanId.equals(vlan) &&
            stagId.equals(stag) )
        {
          displayVector.removeElementAt(ii);
          savedDataList.removeElementAt(ii);
          return;
        }
      }
    }
  }

  /**
   * Widths come from resource strings, falling back to 200 for the port width and 20 for the VPI
   * width when the text does not parse. With those defaults, bridge type is 65, tagging 70, name
   * 115 and shelf-slot-port 80. VPI and VCI are 20, VLAN and STAG 25, and RSTP and ingress stats
   * 40.
   */
  protected void resizeColumns()
  {
  //set the width of the columns
    String portCol = getString("ShelfSlotPortColumnWidth");
    int portColWidth = 200;
    try {
      portColWidth = Integer.parseInt(portCol);
    }
    catch (NumberFormatException ex) {
    }

    String vpiCol = getString("VpiColumnWidth");
    int vpiColWidth = 20;
    try {
      vpiColWidth = Integer.parseInt(vpiCol);
    }
    catch (NumberFormatException ex) {
    }

    // With every column auto-resizing, the widths set below are starting sizes that Swing scales
    // to fit the table width.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    TableColumnModel model = table.getColumnModel();

    int columnRelativeIndex = 0;

    if (isNewStyleBridgeDevices) {
      // The bridge-type column exists only on new-style devices, so its width is set only there.
      model.getColumn(BRIDGE_TYPE_IDX).setPreferredWidth(portColWidth - 135);
      model.getColumn(BRIDGE_TYPE_IDX).setWidth(portColWidth - 135);
      columnRelativeIndex = 1;
    }

    model.getColumn(TAGGING_TYPE_IDX +
                    columnRelativeIndex).setPreferredWidth(vpiColWidth +
        50);
    model.getColumn(TAGGING_TYPE_IDX + columnRelativeIndex).setWidth(vpiColWidth + 50);

    model.getColumn(NAME_COLUMN_IDX +
                    columnRelativeIndex).setPreferredWidth(portColWidth - 85);
    model.getColumn(NAME_COLUMN_IDX + columnRelativeIndex).setWidth(portColWidth - 85);
    model.getColumn(SSP_COLUMN_IDX +
                    columnRelativeIndex).setPreferredWidth(portColWidth - 120);
    model.getColumn(SSP_COLUMN_IDX + columnRelativeIndex).setWidth(portColWidth - 120);
    model.getColumn(VPI_COLUMN_IDX +
                    columnRelativeIndex).setPreferredWidth(vpiColWidth);
    model.getColumn(VPI_COLUMN_IDX + columnRelativeIndex).setWidth(vpiColWidth);
    model.getColumn(VCI_COLUMN_IDX +
                    columnRelativeIndex).setPreferredWidth(vpiColWidth);
    model.getColumn(VCI_COLUMN_IDX + columnRelativeIndex).setWidth(vpiColWidth);
    model.getColumn(VLAN_COLUMN_IDX +
                    columnRelativeIndex).setPreferredWidth(vpiColWidth + 5);
    model.getColumn(VLAN_COLUMN_IDX + columnRelativeIndex).setWidth(vpiColWidth + 5);
    model.getColumn(STAG_COLUMN_IDX +
                    columnRelativeIndex).setPreferredWidth(vpiColWidth + 5);
    model.getColumn(STAG_COLUMN_IDX + columnRelativeIndex).setWidth(vpiColWidth + 5);
    model.getColumn(RSTP_ENABLE_IDX +
                    columnRelativeIndex).setPreferredWidth(vpiColWidth + 20);
    model.getColumn(RSTP_ENABLE_IDX + columnRelativeIndex).setWidth(vpiColWidth +
        20);
    model.getColumn(INGRESS_STATS_IDX +
                    columnRelativeIndex).setPreferredWidth(vpiColWidth + 20);
    model.getColumn(INGRESS_STATS_IDX + columnRelativeIndex).setWidth(vpiColWidth +
        20);
  }

  /**
   * Opens the bridge performance dialog for the given context and dialog type, parented on the
   * application frame.
   */
  protected CZFWBaseDialog instantiateStatsDialog(int dialogType,
       CZFWContext context)
  {
     return new CZSPerfBridgeDialog(context, CZFWParentFrame.getFrame(), dialogType);
  }

  /**
   * True until filterOn takes its snapshot.
   */
  private boolean firstFilter = true;
  /**
   * Shown cells of every unfiltered row, index-aligned with savedDataList. It is null until the
   * first filterOn, and the display-row methods do nothing while it is null.
   */
  private Vector displayVector = null;
  private Vector savedDataList = null;

  /**
   * Appends the row's current cells and data to the snapshot, so rows added after filtering
   * started survive the next filterOn. Each cell is cast to String, so it must be a String or
   * null.
   */
  public void addDisplayRow(BaseData data, int row)
  {
     if (displayVector != null)
     {
       Vector rowVector = new Vector();

       int cnt = table.getColumnCount();

       for(int ii=0; ii < cnt; ii++)
       {
          String value = (String)table.getValueAt(row, ii);

          rowVector.addElement(value);
       }
       displayVector.addElement(rowVector);
       savedDataList.addElement(data);
     }
  }

  /**
   * removes all rows the pattern is not in them
   */
  public void filterOn(String namePattern, int vlanFilter)
  {

    // On the first call, the unfiltered table becomes the snapshot: data comes from getDataList
    // and cells are copied from the table.
    if(firstFilter)
    {
      savedDataList = getDataList();

      int rows = table.getRowCount();
      displayVector = new Vector();

      for(int ii=0; ii < rows; ii++)
      {
         int nCols = table.getColumnCount();
         Vector displayRow = new Vector();

         for(int jj=0; jj < nCols; jj++)
             displayRow.addElement(table.getValueAt(ii, jj));

         displayVector.addElement(displayRow);
      }

      firstFilter = false;
    }
    else
    {
      // Later calls start from the full snapshot. The table is rebuilt with super.addRow, which
      // skips this class's far-end query and snapshot append. Each cell is then overwritten with
      // its saved value, so far-end and edited cells reappear as they were shown.
      table.removeAllRows();

      // Relies on savedDataList and displayVector having the same length and order.
      int row = savedDataList.size();

      for(int jj=0; jj < row; jj++)
        super.addRow((BaseData)savedDataList.elementAt(jj));

      for(int ii=0; ii < row; ii++)
      {
        Vector displayRow = (Vector)displayVector.elementAt(ii);

        int col = displayRow.size();

        for(int jj=0; jj < col; jj++)
          table.setValueAt(displayRow.elementAt(jj), ii, jj);
      }
    }

   int rows;
   int nCols;

   Vector tableVector = new Vector();
   Vector displayTableVector = new Vector();

   rows = table.getRowCount();
   int desiredRow = 0;

   // MODS FOR NEW STYLE FORMAT
   int columnRelativeIndex = 0;

   if (isNewStyleBridgeDevices) {
     columnRelativeIndex = 1;
   }

   for(int ii=0; ii < rows; ii++)
   {
      String name = (String)table.getValueAt(ii, NAME_COLUMN_IDX +
                                             columnRelativeIndex);

      String vlanString = (String)table.getValueAt(ii, VLAN_COLUMN_IDX +
                                                   columnRelativeIndex);

      // A VLAN cell that does not parse leaves vlan at 0, so that row passes only when vlanFilter
      // is 0. With vlanFilter 100, a row showing "100" is kept and a row showing "" is dropped.
      int vlan = 0;
      try
      {
        vlan = Integer.parseInt(vlanString);
      }
      catch( Exception e )
      {
      }

      // An empty pattern matches every name and a vlanFilter of 0 matches every VLAN; a row is
      // kept only when both tests pass.
      if ( (namePattern.equals("") || ZMSUtils.doesStringMatchPattern(name, namePattern)) &&
           (vlanFilter == 0 || vlan == vlanFilter) )
      {

        BaseData rowData = getRowData(ii);

        nCols = table.getColumnCount();
        tableVector.addElement(rowData);
        Vector displayRow = new Vector();

        for(int jj=0; jj < nCols; jj++)
            displayRow.addElement(table.getValueAt(ii, jj));

        displayTableVector.addElement(displayRow);

        desiredRow += 1;
      }
    }

    // Kept rows are rebuilt from their data, the count is reset to the number kept, and their
    // saved cells are written back as in the restore step.
    table.removeAllRows();

    int selectedCnt = tableVector.size();

    for(int jj=0; jj < selectedCnt; jj++)
       super.addRow((BaseData)tableVector.elementAt(jj));

    clearCount();
    updateCount(desiredRow);

    table.notifyTableChanged();

    int row = table.getRowCount();
    int col = table.getColumnCount();

    for(int ii=0; ii < row; ii++)
    {
      for(int jj=0; jj < col; jj++)
      {
        Vector rowVector = (Vector)displayTableVector.elementAt(ii);
        table.setValueAt(rowVector.elementAt(jj), ii, jj);
      }
    }
  }

  /**
   * Maps the bridge type code to its label. Null data, a null type, or a code other than 1, 2, 4,
   * 6, 8, 9, 10 or 11 gives an empty string.
   */
  String getBridgeTypeString(CSBridgeLogicalData blData)
  {
    if ( blData != null && blData.getBridgeType() != null )
    {
      int bridgeType = blData.getBridgeType().getCurrentValue();

      switch (bridgeType)
      {
        case 1:
          return "Uplink";

        case 2:
          return "Downlink";

        case 4:
          return "Intralink";

        case 6:
          return "TLS";

        case 8:
          return "RLink";

        case 9:
          return "PPPoA";

        case 10:
          return "Wire";

        case 11:
          return "MVR";

        default:
          return "";
      }
    }
    return "";
  }

  /**
   * Strip-insert takes precedence: 1 gives Untagged. Otherwise an S-tag strip-insert of 1 gives
   * Single, and anything else gives Double. blData must not be null.
   */
  String getBridgeLogicalTaggingType(CSBridgeLogicalData blData)
  {
    String taggingType = " ";
    int stripInsert = blData.getStripInsert().getCurrentValue();
    int stagStripInsert = blData.getStagStripInsert().getCurrentValue();

    if ( stripInsert == 1 )
    {
      taggingType = "Untagged";
    }
    else if ( stagStripInsert == 1 )
    {
        taggingType = "Single";
    }
    else
    {
        taggingType = "Double";
    }

    return taggingType;
  }

  /**
   * Returns the snapshot's data list, or null before the first filterOn.
   */
  public Vector getSavedDataList()
  {
    return savedDataList;
  }

  private CZSVlanBridgePathListPanel bridgePath;

  /**
   * Set in the constructor and set again in addColumnsToTable through the same resolution.
   */
  private CZFWBaseDevice device;

  /**
   * Accumulated far-end replies keyed by line group, VPI and VCI; null until the first reply.
   */
  private Hashtable farendDataMap;

  /**
   * Index of the bridge-type column on new-style devices; the indices below count from the tagging
   * column and are used with an offset of one when that column is present.
   */
  private static int BRIDGE_TYPE_IDX = 0;

  /**
   * Chosen in addColumnsToTable from the device type and software version; false until then.
   */
  private boolean isNewStyleBridgeDevices;

  private static int TAGGING_TYPE_IDX = 0;

  private static int NAME_COLUMN_IDX = 1;
  private static int SSP_COLUMN_IDX = 2;
  private static int VPI_COLUMN_IDX = 3;
  private static int VCI_COLUMN_IDX = 4;
  private static int VLAN_COLUMN_IDX = 5;
  private static int STAG_COLUMN_IDX = 6;
  private static int RSTP_ENABLE_IDX = 7;
  private static int INGRESS_STATS_IDX = 8;

  /**
   * True only when CZFWVersion reports a card software version below 1.13 and
   * TypeUtils.isMALCorMultiSlotsRaptor accepts the device type.
   */
  private boolean needFarEndVpVcInfo;

   private static final String PANEL_NAME_KEY = "BridgeLogical";

   /**
    * Passes the panel key, resource names and flags to the base class. It then resolves the device
    * as addColumnsToTable does and decides whether far-end queries are needed.
    */
   public CZSVlanBridgeLogicalListPanel(int op, CZFWContext context,
         CZFWPanelContainer container, CZSVlanBridgePathListPanel bridgePath)
   {
      super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.",
            "properties.bridgeLogical", op, "Bridge_Logical", context, container,
            true,
            true
           );
      this.bridgePath = bridgePath;

      CZFWBaseObject obj = getContext().getFirst();
      String objName = obj.getData().getHandle().getObjectName();
      if (objName.indexOf("Device") < 0)
         obj = obj.getInstance("Device");

      device = (CZFWBaseDevice)obj;

      String deviceType = device.getType();

      boolean ver_LT_1_13 =
          CZFWVersion.isCardSwVersion_LessThan_1_13(CZFWVersion.getDeviceVersion(device));
      needFarEndVpVcInfo = (ver_LT_1_13 && TypeUtils.isMALCorMultiSlotsRaptor(deviceType));
   }
}
