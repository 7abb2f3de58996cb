/*
 * Lists the filter statements of a spec as a two-column table of statement index and name.
 * createTableRowVector builds the rows from data objects, and modifyRow refreshes a row in place.
 * Both write the index to column 0 and the name to column 1, the same order in which
 * addColumnsToTable creates the headers.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.filter.spec.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpFilterStmtData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSFilterStmtPanel extends CZListConfigPanel {

  private static final String PANEL_NAME = "FilterStatement";
  private static final String INDEX = "Index";
  private static final String NAME = "StmtName";

  public CZSFilterStmtPanel(int op, CZFWContext context, CZFWPanelContainer container) {
    super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.ipFilterSpec", op, "IpFilterStmt", context, container );
  }

  protected void modifyRow(int row, BaseData data) {
    // The cast requires the data object to be a filter statement; any other type throws
    // ClassCastException.
    CSIpFilterStmtData stmtData = (CSIpFilterStmtData) data;
    setValueAt(row, 0, stmtData.getStmtIndex().getCurrentValueAsString());
    setValueAt(row, 1, stmtData.getName().getCurrentValueAsString());
  }

  /**
   * Utility method to convert a vector of data objects to a vector of vectors of strings
   * for column display
   */
  protected Vector createTableRowVector(Vector dataList) {
    Vector children = new Vector();

    // Every element must be a statement data object, and an empty list gives an empty vector. A
    // statement with index 3 named deny yields the row ["3", "deny"].
    for (int i = 0; i < dataList.size(); i++) {
      CSIpFilterStmtData data = (CSIpFilterStmtData) dataList.elementAt(i);

      Vector child = new Vector();

      child.addElement(data.getStmtIndex().getCurrentValueAsString());
      child.addElement(data.getName().getCurrentValueAsString());

      children.addElement(child);
    }

    return children;
  }

  protected void addColumnsToTable() {
    // Header labels are looked up by key, and positions 0 and 1 must match the cell order used by
    // modifyRow and createTableRowVector.
    table.addColumn(getString(INDEX), 0);
    table.addColumn(getString(NAME), 1);
  }

  protected String getModelFactoryType() {
    return "FilterStmt";
  }

}
