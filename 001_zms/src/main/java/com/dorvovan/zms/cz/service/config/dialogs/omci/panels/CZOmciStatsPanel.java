/*
 * Shows the OMCI port statistics of one ONT in a table, one row per statistic name. initPanel
 * stores the chosen entity. getListRequestHandle builds a chain of request handles from that
 * entity's ONU handle. When the list arrives, listReceived filters the items, turns each into rows
 * with createTableRowVector, adds the rows and sorts them. Column positions are fixed by the *_IDX
 * constants, which addColumnsToTable, createTableRowVector and resizeColumns all rely on. A
 * successful service response starts a fresh list request.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciMeIdentHandle;
import com.dorvovan.zms.common.handles.omci.OmciPortStatsHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciPortStatsData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWOmciStatsContainer;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;

/**
 * Lists the OMCI port statistics of an ONT, one row per statistic.
 */
public class CZOmciStatsPanel
    extends CZListConfigStatsPanel
    implements CZSServiceResponseListener
{
  /**
   * Entity whose handle seeds the list request; set once by initPanel from either constructor, and
   * its handle must be a GponOnuPhysicalHandle.
   */
  private CSEntityData topNode;
  private static final String PANEL_NAME_KEY = "OmciStats";

  /**
   * Column positions in each row vector and in the table; each row also carries a sixth element,
   * after these five, holding the container instance for its statistics data.
   */
  private static final int ME_TYPE_IDX = 0;
  private static final int PORT_IDX = 1;
  private static final int STAT_NAME_IDX = 2;
  private static final int CURR_VALUE_IDX = 3;
  private static final int PREV_VALUE_IDX = 4;

  /**
   * Creates the panel for the first selection of the context.
   */
  public CZOmciStatsPanel(int op, CZFWContext context,
                                CZFWPanelContainer container)
  {
    super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.omci", op, "Physical",
          context, container);
    // Only the first selection is used, so selecting several entities still shows the statistics
    // of one.
    initPanel((CSEntityData) context.getSelection(0).getData());
  }

  public CZOmciStatsPanel(int op, CZFWBaseObject topNode, CZFWPanelContainer container)
  {
    super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.omci", op, "Physical",
          new CZFWContext(topNode), container);
    initPanel((CSEntityData) topNode.getData());
  }

  private void initPanel(CSEntityData topNode)
  {
    this.topNode = topNode;
    table.setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
  }

  protected BaseHandle getListRequestHandle()
  {
    // The cast throws ClassCastException if the entity's handle is not a GPON ONU physical handle.
    GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle) topNode.getHandle();
    // Builds the chain ONU, then ME identity, then port statistics, giving each child id 0, so the
    // request addresses the port statistics below this ONU.
    OmciMeIdentHandle meIdentH = new OmciMeIdentHandle(0, onuH);
    return new OmciPortStatsHandle(0, meIdentH);
  }

  public BaseFilter getFilter()
  {
    return new BaseFilter("OmciPortStats");
  }

  protected CZFWStandardButtonSet getButtonSet()
  {
    return new CZFWStandardButtonSet(this);
  }

  protected void enableButtons()
  {
  }

  /**
   * Left empty: rows are never changed in place here; a successful response rebuilds them through
   * makeListRequest and listReceived.
   */
  public void modifyRow(int row, BaseData data)
  {
  }

  /**
   * Widths follow the column order of the index constants: ME type 200, port 80, statistic name
   * 300, and 110 each for the current and previous values. Both preferred and current width are
   * set.
   */
  private void resizeColumns()
  {
    table.getColumnModel().getColumn(0).setPreferredWidth(200);
    table.getColumnModel().getColumn(0).setWidth(200);
    table.getColumnModel().getColumn(1).setPreferredWidth(80);
    table.getColumnModel().getColumn(1).setWidth(80);
    table.getColumnModel().getColumn(2).setPreferredWidth(300);
    table.getColumnModel().getColumn(2).setWidth(300);
    table.getColumnModel().getColumn(3).setPreferredWidth(110);
    table.getColumnModel().getColumn(3).setWidth(110);
    table.getColumnModel().getColumn(4).setPreferredWidth(110);
    table.getColumnModel().getColumn(4).setWidth(110);
  }

  /**
   * Turns each CSOmciPortStatsData into one row per statistic name. When the current-values map is
   * present it drives the rows and the previous value is looked up by name. Otherwise the
   * previous-values map drives them and the current value is looked up. An item with neither map
   * yields no rows. For example, an item whose current map holds a, b and c gives three rows that
   * share the same ME type and port id.
   */
  protected Vector createTableRowVector(Vector dataList)
  {
    Vector children = new Vector();
    for(int i = 0; i < dataList.size(); i++)
    {
      Vector child;
      CSOmciPortStatsData statsData = (CSOmciPortStatsData) dataList.elementAt(i);

      OmciPortStatsHandle portH = (OmciPortStatsHandle) statsData.getHandle();
      // The parent of the port statistics handle is the ME identity handle, which supplies the ME
      // type column.
      OmciMeIdentHandle meIdentH = (OmciMeIdentHandle) portH.getParentHandle();

      String meIdentName = meIdentH.getMeIdentityString();
      // The port column is the id of the statistics handle itself.
      String portId = statsData.getHandle().getId().getCurrentValueAsString();

      Map currStatsMap = statsData.getCurrentStatsMap();

      if(currStatsMap != null)
      {
        for(Iterator it = currStatsMap.entrySet().iterator(); it.hasNext(); )
        {
          Map.Entry entry = (Map.Entry) it.next();
          String statName = (String) entry.getKey();
          String currValue = (String) entry.getValue();

          // Capacity 6: the five display columns plus the container instance appended last.
          child = new Vector(6);
          child.add(ME_TYPE_IDX, meIdentName);
          child.add(PORT_IDX, portId);
          child.add(STAT_NAME_IDX, statName);
          child.add(CURR_VALUE_IDX, currValue);
          child.add(PREV_VALUE_IDX, statsData.getPrevStatValue(statName));
          // This sixth element is not shown as a column; it links the row back to its data object.
          child.add(getBaseContainer().createInstance(statsData));
          children.add(child);
        }
      }
      else if(statsData.getPrevStatsMap() != null)
      {
        // Reached only when the current map is null, so here every row takes its statistic names
        // from the previous map.
        for(Iterator it = statsData.getPrevStatsMap().entrySet().iterator(); it.hasNext(); )
        {
          Map.Entry entry = (Map.Entry) it.next();
          String   statName = (String) entry.getKey();
          String   previousValue = (String) entry.getValue();

          child = new Vector(6);
          child.add(ME_TYPE_IDX,   meIdentName);
          child.add(PORT_IDX,      portId);
          child.add(STAT_NAME_IDX, statName);
          child.add(CURR_VALUE_IDX,statsData.getCurrentStatValue(statName));
          child.add(PREV_VALUE_IDX,previousValue);
          child.add(getBaseContainer().createInstance(statsData));
          children.add(child);
        }
      }
    }
    return children;
  }

  protected String getModelFactoryType()
  {
    return "physical";
  }

  protected CZFWContainer createContainer(CZFWBaseObject parent)
  {
    return new CZFWOmciStatsContainer(parent);
  }

  protected void addColumnsToTable()
  {
    table.addColumn(getString("MeType"), ME_TYPE_IDX);
    table.addColumn(getString("PortId"), PORT_IDX);
    table.addColumn(getString("StatName"), STAT_NAME_IDX);
    table.addColumn(getString("currValue"), CURR_VALUE_IDX);
    table.addColumn(getString("prevValue"), PREV_VALUE_IDX);
    resizeColumns();
  }

  public void update(CZSServiceResponse response)
  {
    if(response.getResponse().getOverallStatus().getStatus() == OperationStatus.SUCCESS)
      makeListRequest();
    else
    {
      javax.swing.JOptionPane.showMessageDialog(this,
          "An error occurred changing admin state.\n" + response.getResponse().
          getOverallStatus(),
          "Error Dialog",
          javax.swing.JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Handles an arriving list: it clears or extends the table depending on append mode, keeps only
   * the items dataIsOkToAdd accepts, builds their rows, updates the count and re-sorts.
   */
  protected void listReceived(List list)
  {
    clearCount();

    if(!isAppending())
      removeTableRows();
    else
      getNext(list);

    Vector dataList = new Vector();
    for(int i = 0; i < list.size(); i++)
    {
      BaseData data = (BaseData) list.get(i);
      if(dataIsOkToAdd(data))
        dataList.add(data);
    }
    rows = createTableRowVector(dataList);
    // The count is taken before addRows, so it is the new rows plus those already in the table:
    // appending 10 rows to 40 gives 50. When not appending, the table was emptied first, so the
    // count is just the new rows.
    updateCount(rows.size() + table.getRowCount());
    // The message shows whenever this batch yields no rows, even while appending to rows already
    // on screen.
    if(rows.size() == 0)
    {
      javax.swing.JOptionPane.showMessageDialog(this,
          "No statistics are available for this ONT");
    }

    table.addRows(rows);
    setColumnProperties((DefaultTableColumnModel) table.getColumnModel());
    setCellRenderers((DefaultTableColumnModel) table.getColumnModel());
    if(list.size() == 0 || !isAppending())
      setStatusText("Retrieval operation completed.");

    // Widths are applied again after the rows and column properties are set.
    resizeColumns();
    // Two sorts run, port first and ME type last, so ME type decides the final order; rows keep
    // their port order within each ME type only if the table's sort leaves equal rows in place.
    table.sort(PORT_IDX,false);
    table.sort(ME_TYPE_IDX,false);
  }
}
