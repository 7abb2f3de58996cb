// Stand-in for the JClass Chart data sources (com.klg.jclass.chart.data), which are not served:
// only the members the client calls.
package com.klg.jclass.chart.data;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/** Data source over a table: each row is a series, each column a point (x is the column index). */
public class JCChartSwingDataSource extends BaseDataSource implements TableModelListener {
    private final TableModel model;

    public JCChartSwingDataSource(TableModel model) {
        this.model = model;
        model.addTableModelListener(this);
        load();
    }

    public void tableChanged(TableModelEvent e) {
        load();
        fireChartDataEvent(13, 0, 0);
    }

    private void load() {
        int rows = model.getRowCount(), cols = model.getColumnCount();
        yvals = new double[rows][cols];
        xvals = new double[1][cols];
        for (int c = 0; c < cols; c++) xvals[0][c] = c;
        seriesLabels = new String[rows];
        for (int r = 0; r < rows; r++) {
            seriesLabels[r] = "Series " + (r + 1);
            for (int c = 0; c < cols; c++) {
                Object v = model.getValueAt(r, c);
                yvals[r][c] = (v instanceof Number) ? ((Number) v).doubleValue() : 0;
            }
        }
    }
}
