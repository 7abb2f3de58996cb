/*
 * Shows un-numbered point-to-point IP hosts in a table, one row per host, with columns for IP
 * address, name, shelf-slot-port, VPI, VCI, VLAN and S-tag. Each added row starts a far-end query
 * for its handle. Each query result is merged into farendDataMap, and every row is then redrawn
 * with far-end VPI/VCI where the map has an entry. A name filter keeps a snapshot of all rows: the
 * parallel vectors savedDataList and displayVector. The add, remove and modify paths keep that
 * snapshot in step, matching entries by the SSP, VPI, VCI, VLAN and S-tag cells. Before the first
 * filter the snapshot is null and those updates do nothing.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.utils.IpUtils;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSAbstractIpLogicalListPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.ds.DsData.DSData;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;

public class CZSIpNearEndHostsListPanel extends CZSAbstractIpLogicalListPanel
{

  /**
   * Column positions in the table and in every row vector; createTableRowVector and
   * addColumnsToTable must use this same order.
   */
  private static final int IP_ADDRESS_COLUMN_IDX = 0;
  private static final int NAME_COLUMN_IDX = 1;
  private static final int SSP_COLUMN_IDX = 2;
  private static final int VPI_COLUMN_IDX = 3;
  private static final int VCI_COLUMN_IDX = 4;
  private static final int VLAN_COLUMN_IDX = 5;
  private static final int SLAN_COLUMN_IDX = 6;
  /**
   * Far-end panel that may hold a link to one of this list's hosts; removeRow clears that link.
   */
  private CZSIpFarEndHostsListPanel farEnd;


  /**
   * Default constructor
   * 
   * @param op
   * @param context
   * @param container
   * @param farEnd
   */
  public CZSIpNearEndHostsListPanel(int op, CZFWContext context,
      CZFWPanelContainer container, CZSIpFarEndHostsListPanel farEnd)
  {

    super("IpNearEndHosts", op, context, container);
    this.farEnd  = farEnd;

  }


  protected void addRow(BaseData data)
  {
    // super.addRow is taken to append, so the new row is the last one: table.getRowCount() - 1.
    super.addRow(data);
    CSIpLogicalData ipLogicalData = (CSIpLogicalData) data;
    // Starts an asynchronous far-end lookup for this host; its result later rewrites the SSP, VPI
    // and VCI cells of every row.
    retrieveFarEndDataMap(ipLogicalData.getHandle());
    addDisplayRow(data, table.getRowCount() - 1);
  }


  public void removeRow(int index)
  {

    // Clears the far-end panel's link first if it points at the data being removed, so that panel
    // does not keep a deleted host.
    CZFWBaseObject obj = getBaseObjectForRow(index);
    if ((obj != null) && (obj.getData() != null)) {
      if (farEnd != null) {
        if (obj.getData().equals(farEnd.getNearEndLogicalData())) {
          farEnd.setNearEndLogicalData(null);
        }
      }
    }
    // The key cells are read before super.removeRow, because afterwards index no longer refers to
    // this row.
    String port =
        (String) table.getValueAt(index, CZSIpNearEndHostsListPanel.SSP_COLUMN_IDX);
    String vpi =
        (String) table.getValueAt(index, CZSIpNearEndHostsListPanel.VPI_COLUMN_IDX);
    String vci =
        (String) table.getValueAt(index, CZSIpNearEndHostsListPanel.VCI_COLUMN_IDX);
    String vlan =
        (String) table.getValueAt(index, CZSIpNearEndHostsListPanel.VLAN_COLUMN_IDX);
    String slan =
        (String) table.getValueAt(index, CZSIpNearEndHostsListPanel.SLAN_COLUMN_IDX);
    super.removeRow(index);
    removeDisplayRow(obj, port, vpi, vci, vlan, slan);

  }


  /**
   * modifyRow
   * 
   * @param row
   * @param data
   */
  protected void modifyRow(int row, BaseData data)
  {

    // cast the data to the specific CS data object
    CSIpLogicalData logicalData = (CSIpLogicalData) data;
    // Takes a copy before the edit because the SSP cell may change, and the saved copy must be
    // found by its old key values.
    Vector oldRow = copyTableRow(row);
    // display the data fields
    setValueAt(row, CZSIpNearEndHostsListPanel.IP_ADDRESS_COLUMN_IDX, logicalData
        .getAddr().getCurrentValueAsString());
    setValueAt(row, CZSIpNearEndHostsListPanel.NAME_COLUMN_IDX, logicalData.getName()
        .getCurrentValueAsString());
    setValueAt(row, CZSIpNearEndHostsListPanel.SSP_COLUMN_IDX, logicalData
        .getSSPString());
    // Rewrites the VPI/VCI/S-tag cells from the far-end map or the host's own values, so the new
    // copy is taken only after this call.
    showDataOnRow(logicalData, row);
    Vector modifiedRow = copyTableRow(row);
    // The saved copy is found by the row's key columns as they were before this edit.
    replaceDisplayRow(data, oldRow, modifiedRow);

  }


  public BaseFilter getFilter()
  {
    // Narrows the base filter for the server query; dataIsOkToAdd repeats the pointToPoint,
    // lowerIfIndex and addr conditions on each item on the client side.
    BaseFilter filter = super.getFilter();
    // only retrieve un-numbered hosts
    filter.setQueryElement("ipAddrDynamic", Integer
        .toString(4));
    filter.setQueryElement("pointToPoint", Integer
        .toString(1));
    filter.setQueryElement("lowerIfIndex", "0", "\u0011");
    filter.setQueryElement("addr", "0.0.0.0", "\u0011");
    return filter;
  }


  /**
   * dataIsOkToAdd - if the data is un-numbered, display in the list
   * 
   * @param data
   * @return
   */
  protected boolean dataIsOkToAdd(BaseData data)
  {
    boolean valid = false;
    CSIpLogicalData logical = (CSIpLogicalData) data;
    if (IpUtils.isUnnumbered(logical)
        && !logical.getAddr().getCurrentValueAsString().equals("0.0.0.0")
        && !logical.getLowerIfIndex().getCurrentValueAsString().equals("0")
        && (logical.getPointToPoint().getCurrentValue() == 1)) {
      valid = true;
    }
    return (valid);
  }


  protected Vector createTableRowVector(Vector dataList)
  {

    Vector children = new Vector();
    // Marks the list as loaded, so far-end results that arrive later redraw the rows instead of
    // only being stored.
    listReceived = true;
    for (int i = 0; i < dataList.size(); i++) {
      CSIpLogicalData logicalData = (CSIpLogicalData) dataList.elementAt(i);
      Vector child = new Vector();
      child.addElement(logicalData.getAddr().getCurrentValueAsString());
      child.addElement(logicalData.getName().getCurrentValueAsString());
      // The cells are added in column-index order; the last is the S-tag value, shown under the
      // StagId heading.
      child.addElement(logicalData.getSSPString());

      child.addElement(logicalData.getVpi().getCurrentValueAsString());
      child.addElement(logicalData.getVci().getCurrentValueAsString());
      child.addElement(logicalData.getVlanId().getCurrentValueAsString());
      child.addElement(logicalData.getStagId().getCurrentValueAsString());

      children.addElement(child);

    }

    return children;
  }


  protected void addColumnsToTable()
  {
    table.addColumn(getString("IpAddress"),
        CZSIpNearEndHostsListPanel.IP_ADDRESS_COLUMN_IDX);
    table.addColumn(getString("Name"), CZSIpNearEndHostsListPanel.NAME_COLUMN_IDX);
    table.addColumn(getString("Shelf-Slot-Port"),
        CZSIpNearEndHostsListPanel.SSP_COLUMN_IDX);
    table.addColumn(getString("VpiValue"), CZSIpNearEndHostsListPanel.VPI_COLUMN_IDX);
    table.addColumn(getString("VciValue"), CZSIpNearEndHostsListPanel.VCI_COLUMN_IDX);
    table
        .addColumn(getString("VlanId"), CZSIpNearEndHostsListPanel.VLAN_COLUMN_IDX);
    table
        .addColumn(getString("StagId"), CZSIpNearEndHostsListPanel.SLAN_COLUMN_IDX);
    // Widths are set here and again after each list arrives.
    resizeColumns();
  }


  protected void listReceived(List list)
  {
    super.listReceived(list);
    resizeColumns();
  }


  private void resizeColumns()
  {
    table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    // Preferred widths by column index: 90, 160, 125, 35, 35, 40 and 65. With
    // AUTO_RESIZE_ALL_COLUMNS the table stretches them in proportion to fill its width.
    table.getColumnModel().getColumn(0).setPreferredWidth(90);
    table.getColumnModel().getColumn(0).setWidth(90);
    table.getColumnModel().getColumn(1).setPreferredWidth(160);
    table.getColumnModel().getColumn(1).setWidth(160);
    table.getColumnModel().getColumn(2).setPreferredWidth(125);
    table.getColumnModel().getColumn(2).setWidth(125);
    table.getColumnModel().getColumn(3).setPreferredWidth(35);
    table.getColumnModel().getColumn(3).setWidth(35);
    table.getColumnModel().getColumn(4).setPreferredWidth(35);
    table.getColumnModel().getColumn(4).setWidth(35);
    table.getColumnModel().getColumn(5).setPreferredWidth(40);
    table.getColumnModel().getColumn(5).setWidth(40);
    table.getColumnModel().getColumn(6).setPreferredWidth(65);
    table.getColumnModel().getColumn(6).setWidth(65);
  }


  protected void addWasChosen()
  {
    // Opens the subscriber host wizard in advanced mode (third argument true), owned by the
    // container's parent dialog.
    CZSIpSubscriberHostWizardDialog dlg =
        new CZSIpSubscriberHostWizardDialog(getContext(), getContainer()
            .getParentDialog(), true);

  }


  /**
   * Writes the far-end SSP, VPI and VCI into the given row. The row vector built at the end
   * replaces the saved copy while filtering.
   */
  public synchronized void setRemoteVpiVci(int row, CSVclAtmEndPointData vcl,
      CSIpLogicalData ip)
  {

    // The row is copied before the writes, so the saved snapshot entry can still be found by the
    // old key cells.
    Vector oldRow = copyTableRow(row);
    // SSP comes from the near-end host, while VPI and VCI come from the far-end VCL record.
    table.setValueAt(ip.getSSPString(), row,
        CZSIpNearEndHostsListPanel.SSP_COLUMN_IDX);
    table.setValueAt(vcl.getVpi().getCurrentValueAsString(), row,
        CZSIpNearEndHostsListPanel.VPI_COLUMN_IDX);
    table.setValueAt(vcl.getVci().getCurrentValueAsString(), row,
        CZSIpNearEndHostsListPanel.VCI_COLUMN_IDX);
    replaceDisplayRow(ip, oldRow, copyTableRow(row));

  }


  /**
   * Replaces the saved copy whose key columns equal those of oldRow with newRow, moving it to the
   * end. Does nothing when no saved copy matches.
   */
  private void replaceDisplayRow(BaseData data, Vector oldRow, Vector newRow)
  {
    if (displayVector != null) {
      // The size is compared afterwards to learn whether a match was removed. For example, a size
      // of 3 that drops to 2 means a copy was removed, so newRow is appended and the size is back
      // to 3.
      int savedCnt = displayVector.size();
      removeDisplayRow(null,
          (String) oldRow.elementAt(CZSIpNearEndHostsListPanel.SSP_COLUMN_IDX),
          (String) oldRow.elementAt(CZSIpNearEndHostsListPanel.VPI_COLUMN_IDX),
          (String) oldRow.elementAt(CZSIpNearEndHostsListPanel.VCI_COLUMN_IDX),
          (String) oldRow.elementAt(CZSIpNearEndHostsListPanel.VLAN_COLUMN_IDX),
          (String) oldRow.elementAt(CZSIpNearEndHostsListPanel.SLAN_COLUMN_IDX));
      if (displayVector.size() < savedCnt) {
        displayVector.addElement(newRow);
        // The data is appended to savedDataList as well, so it stays index-aligned with
        // displayVector.
        savedDataList.addElement(data);
      }
    }
  }


  private Vector copyTableRow(int row)
  {
    Vector rowVector = new Vector();
    // Copies every column in table order, so the result can be indexed with the *_COLUMN_IDX
    // constants.
    int col = table.getColumnCount();
    for (int ii = 0; ii < col; ii++) {
      rowVector.addElement(table.getValueAt(row, ii));
    }
    return rowVector;
  }


  public void removeDisplayRow(CZFWBaseObject obj, String port, String vpi,
      String vci, String vlan, String slan)
  {
    if (displayVector != null) {
      int row = displayVector.size();
      // Only the first saved row whose five key cells all equal the given values is removed,
      // together with its data at the same index. Rows with the same keys after it stay.
      for (int ii = 0; ii < row; ii++) {
        Vector rowData = (Vector) displayVector.elementAt(ii);
        String portId =
            (String) rowData
                .elementAt(CZSIpNearEndHostsListPanel.SSP_COLUMN_IDX);
        String vpiId =
            (String) rowData
                .elementAt(CZSIpNearEndHostsListPanel.VPI_COLUMN_IDX);
        String vciId =
            (String) rowData
                .elementAt(CZSIpNearEndHostsListPanel.VCI_COLUMN_IDX);
        String vlanId =
            (String) rowData
                .elementAt(CZSIpNearEndHostsListPanel.VLAN_COLUMN_IDX);
        String slanId =
            (String) rowData
                .elementAt(CZSIpNearEndHostsListPanel.SLAN_COLUMN_IDX);
        if (portId.equals(port) && vpiId.equals(vpi) && vciId.equals(vci)
            && vlanId.equals(vlan) && slanId.equals(slan)) {
          displayVector.removeElementAt(ii);
          savedDataList.removeElementAt(ii);
          return;
        }
      }
    }
  }


  public void addDisplayRow(BaseData data, int row)
  {
    if (displayVector != null) {
      // Has an effect only once filtering has started; before that displayVector is null and the
      // table itself is the only copy.
      displayVector.addElement(copyTableRow(row));
      savedDataList.addElement(data);
    }
  }


  public void filterOn(String pattern)
  {
    // The first call snapshots the full table: its data list and a copy of every row's cells.
    if (firstFilter) {
      savedDataList = getDataList();
      int rows = table.getRowCount();
      displayVector = new Vector();
      for (int ii = 0; ii < rows; ii++) {
        int nCols = table.getColumnCount();
        Vector displayRow = new Vector();
        for (int jj = 0; jj < nCols; jj++) {
          displayRow.addElement(table.getValueAt(ii, jj));
        }
        displayVector.addElement(displayRow);
      }
      firstFilter = false;
    } else {
      // Later calls first rebuild the full table from the snapshot, so each pattern is applied to
      // all hosts and not only to the last filter result.
      table.removeAllRows();
      int row = savedDataList.size();
      for (int jj = 0; jj < row; jj++) {
        // super.addRow is used, not this.addRow, so no far-end query is started and the snapshot
        // is not changed while rows are rebuilt.
        super.addRow((BaseData) savedDataList.elementAt(jj));
      }
      for (int ii = 0; ii < row; ii++) {
        Vector displayRow = (Vector) displayVector.elementAt(ii);
        int col = displayRow.size();
        for (int jj = 0; jj < col; jj++) {
          // Cells are written back from the saved copies so far-end values set after the row was
          // added are kept.
          table.setValueAt(displayRow.elementAt(jj), ii, jj);
        }
      }
    }
    Vector tableVector = new Vector();
    Vector displayTableVector = new Vector();
    int rows = table.getRowCount();
    int desiredRow = 0;
    for (int ii = 0; ii < rows; ii++) {
      // Matching is done on the Name column only; an empty pattern keeps every row.
      String name = (String) table.getValueAt(ii, 1);
      if (pattern.equals("") || ZMSUtils.doesStringMatchPattern(name, pattern)) {
        BaseData rowData = getRowData(ii);
        int nCols = table.getColumnCount();
        tableVector.addElement(rowData);
        Vector displayRow = new Vector();
        for (int jj = 0; jj < nCols; jj++) {
          displayRow.addElement(table.getValueAt(ii, jj));
        }
        displayTableVector.addElement(displayRow);
        desiredRow++;
      }
    }
    table.removeAllRows();
    int selectedCnt = tableVector.size();
    for (int jj = 0; jj < selectedCnt; jj++) {
      // The matching rows are added again, and desiredRow, the number of matches, becomes the
      // displayed count.
      super.addRow((BaseData) tableVector.elementAt(jj));
    }
    clearCount();
    updateCount(desiredRow);
    table.notifyTableChanged();
    int row = table.getRowCount();
    int col = table.getColumnCount();
    for (int ii = 0; ii < row; ii++) {
      for (int jj = 0; jj < col; jj++) {
        // The cells are restored from displayTableVector, whose entries are in the same order as
        // the rows just added.
        Vector rowVector = (Vector) displayTableVector.elementAt(ii);
        table.setValueAt(rowVector.elementAt(jj), ii, jj);
      }
    }
  }


  protected void retrieveFarEndDataMap(BaseHandle handle)
  {
    // A custom query for far-end VCL end points of this host's handle; the listener is registered
    // before list() starts the request.
    CustomQueryFilter filter =
        new CustomQueryFilter("OtherVcl_AtmEndPoint", "FarEndVclsForIP");
    CZSListDelegate remoteListDelegate = new CZSListDelegate(handle, filter);
    remoteListDelegate.setNotifyOnError(true);
    remoteListDelegate.addNotificationListener(new CZFWNotifyListener() {

      public void notify(Object obj)
      {
        if (obj != null) {
          Vector vec = (Vector) obj;
          // A null or empty result changes nothing. Otherwise only the first element's attribute
          // list is used.
          if (vec.size() <= 0) {
            return;
          }

          DSData dataObj = (DSData)vec.elementAt(0);
          Hashtable ht = dataObj.makeAttrList();
          
          if (farendDataMap != null) {
            if (ht.size() > 0) {
              // New entries are merged into the existing map, so results from earlier per-row
              // queries are kept.
              farendDataMap.putAll(ht);
            }

            updateFarendDataCols(farendDataMap);

          } else {
            

            updateFarendDataCols(ht);
          }


        }
      }

    });
    remoteListDelegate.list();
  }


  public void updateFarendDataCols(Hashtable dataMap)
  {
    // Replaces the map reference. The rows are redrawn only once the list has arrived, because
    // before that the table holds no rows to update.
    farendDataMap = dataMap;
    if (listReceived) {
      for (int i = 0; i < table.getRowCount(); i++) {
        CSIpLogicalData logicalData =
            (CSIpLogicalData) getRowData(i);
        showDataOnRow(logicalData, i);
      }
    } else {
      return;
    }
  }


  protected void showDataOnRow(CSIpLogicalData ipLogicalData, int rowIndex)
  {
    // Far-end lookup key built as lgId_vpi_vci. For example, lgId 7, VPI 0 and VCI 35 give
    // "7_0_35".
    StringBuffer key =
        new StringBuffer(ipLogicalData.getLgId()
            .getCurrentValueAsString());
    key.append("_");
    key.append(ipLogicalData.getVpi().getCurrentValueAsString());
    key.append("_");
    key.append(ipLogicalData.getVci().getCurrentValueAsString());

    // With no far-end map yet, the row is treated as having no far-end entry.
    Object val = (farendDataMap == null) ? null : farendDataMap.get(key.toString());

    // No far-end entry: the host's own SSP, VPI, VCI and S-tag are shown, and the saved copy is
    // updated under its old key.
    if (val == null) {
      Vector oldRow = copyTableRow(rowIndex);
      table.setValueAt(ipLogicalData.getSSPString(), rowIndex,
          CZSIpNearEndHostsListPanel.SSP_COLUMN_IDX);
      table.setValueAt(ipLogicalData.getVpi().getCurrentValueAsString(),
          rowIndex, CZSIpNearEndHostsListPanel.VPI_COLUMN_IDX);
      table
          .setValueAt(ipLogicalData.getVci().getCurrentValueAsString(),
              rowIndex, CZSIpNearEndHostsListPanel.VCI_COLUMN_IDX);
      table.setValueAt(ipLogicalData.getStagId().getCurrentValueAsString(),
          rowIndex, CZSIpNearEndHostsListPanel.SLAN_COLUMN_IDX);
      replaceDisplayRow(ipLogicalData, oldRow, copyTableRow(rowIndex));
    } else {
      // A map value found under the key is taken to be a VCL end point record.
      CSVclAtmEndPointData vclData = (CSVclAtmEndPointData) val;
      setRemoteVpiVci(rowIndex, vclData, ipLogicalData);
    }

  }


  /**
   * Set once the first list has been turned into rows; far-end updates that arrive before then are
   * only stored.
   */
  private boolean listReceived = false;

  /**
   * Merged far-end attributes, keyed as built in showDataOnRow. It stays null until the first
   * far-end result arrives.
   */
  private Hashtable farendDataMap;
  private boolean firstFilter = true;
  /**
   * Full-table row copies, index-aligned with savedDataList; both are null until the first
   * filterOn call.
   */
  private Vector displayVector = null;
  private Vector savedDataList = null;
}
