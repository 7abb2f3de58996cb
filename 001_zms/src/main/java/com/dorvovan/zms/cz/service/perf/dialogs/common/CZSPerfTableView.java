/*
 * Shows a perf dialog's counter attributes in a four-column table inside a scroll pane: label,
 * current value, delta and rate per second. The constructor numbers the attributes into rows and
 * builds the table. Once addNotificationListener registers the view with the dialog's notify
 * manager, each notify call passes a Hashtable of fresh values; every value whose name matches an
 * attribute updates that attribute, the view derives delta and rate, writes them into the model,
 * and then repaints. The attribute vector, the per-counter rollover memory in rxTxBytesTable and
 * the dialog context are shared by the row builder, notify and the rate helpers.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellTicksAttribute;
import com.dorvovan.zms.cz.framework.components.table.CZFWRightJustifyTableCellRenderer;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.utils.CZFWDispose;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.perf.components.table.CZSBasePerfTableModel;
import com.dorvovan.zms.cz.service.perf.utils.CZSPerfUtils;

import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableModel;

/**
 * Displays the counter attributes in a Value/Delta/Rate Panel
 */
public class CZSPerfTableView extends JScrollPane implements CZFWNotifyListener {

    /**
     * Wrap point for 32-bit octet and bit counters, 4294967295. When a counter goes down, the
     * delta is taken as MAX - old + current; for example, old 4294967000 and current 200 give 295
     * + 200 = 495.
     */
    public static final double MAX_32_BIT_VALUE =
                                                Math.pow(2, 32) - 1;

    // table stuff
    private CZFWTable table;
    /**
     * CZFWTableCellAttribute items in display order. getTableRows stamps each one with its index
     * as its row, and getAttribute searches them in this order.
     */
    private Vector attributes;
    /**
     * Row vectors built by getTableRows, each holding label, value, delta and rate in that order.
     */
    private Vector tableRows;
    /**
     * The four titles from createColumnNames, reused by updateTable when it replaces the data
     * vector.
     */
    private Vector columnNames;

    // this is to give us a handle to any data we want to get.
    private CZSBasePerfDialog context;

    /**
     * Model column indices used by notify; column 0 holds the attribute label and is never written
     * after the rows are built.
     */
    public static final int VALUE_COLUMN = 1;
    public static final int DELTA_COLUMN = 2;
    public static final int RATE_PER_SEC_COLUMN = 3;

    /**
     * Row building must come before createTable, because the table is constructed from those rows
     * and each attribute needs its row index before notify can address it. createTable tolerates a
     * null context, but notify and getRateValue dereference it without a check.
     */
    public CZSPerfTableView(CZSBasePerfDialog context, Vector attributes) {
        // scroll bars appear only when needed
        super(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
              JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        this.attributes = attributes;
        this.context = context;
        tableRows = getTableRows(attributes);
        createTable(tableRows);
    }

    /**
     * Registers this view with the dialog's notify manager; the constructor does not do this.
     */
    public void addNotificationListener() {
        context.getNotifyManager().addNotifyListener(this);
    }

    /**
     * 
     * Called by the notify manager with the latest attribute values.
     */
    public void notify(Object obj) {

        CZFWLog.level3Trace("CZSPerfTableView.notify()");

        // The argument is cast to a Hashtable whose values are ZAnyType. Keys are ignored, and
        // each value is matched to an attribute by its own attribute name.
        Hashtable attrList = (Hashtable) obj;
        CZFWTableCellAttribute tableAttr;
        ZAnyType attr = null;

        TableModel tableModel = table.getModel();

        Iterator iter = attrList.values().iterator();

        while (iter.hasNext()) {
            attr = (ZAnyType) iter.next();

            // Values whose name matches no attribute in this view are skipped.
            tableAttr = getAttribute(attr.getAttrName());

            if (tableAttr != null) {
                int row = tableAttr.getRow();
                String attrName = tableAttr.getType().getAttrName();

                // NA for lineStatus, loopbackStatus
                boolean isApplicableForDelta = true;
                // Two flags control which cells get written. A name that is not applicable for
                // both delta and rate gets "Not Applicable" in both columns. A name that is only
                // rate-exempt still gets a delta but shows "Not Applicable" for the rate. The
                // both-columns list is checked first, so a name on both lists, such as
                // ifLastChange, loses both.
                boolean isApplicableForDeltaAndRPS = true;

                if (isNotApplicableForDeltaAndRatePerSec(attrName)) {
                    isApplicableForDelta = false;
                    isApplicableForDeltaAndRPS = false;
                    tableModel.setValueAt("Not Applicable", row,
                                          CZSPerfTableView.DELTA_COLUMN);
                    tableModel.setValueAt("Not Applicable", row,
                                          CZSPerfTableView.RATE_PER_SEC_COLUMN);
                }
                else if (isNotApplicableForRatePerSec(attrName)) {
                    isApplicableForDeltaAndRPS = false;
                    tableModel.setValueAt("Not Applicable", row,
                                          CZSPerfTableView.RATE_PER_SEC_COLUMN);
                }

                String value;

                // Double-typed attributes take this branch and everything else is treated as Long,
                // so the current value must be a Double or a Long to match or the cast throws
                // ClassCastException.
                if (tableAttr instanceof CZFWDoubleTableCellAttribute) {
                    ((CZFWDoubleTableCellAttribute) tableAttr).setValue((Double) attr.getCurrentVal());

                    // On the dialog's first response the same value is also passed to
                    // initializeValues, after setValue has stored it.
                    if (context.isFirstResponse()) {
                        ((CZFWDoubleTableCellAttribute) tableAttr).initializeValues((Double) attr.getCurrentVal());
                    }
                    // From here on the string is parsed as a double, so it must be numeric text.
                    value = ((CZFWDoubleTableCellAttribute) tableAttr).getStringValue();

                    // This is for Rx (In) and Tx (Out) Bytes counter values.
                    if (attrName.equals("ifInOctets") ||
                        attrName.equals("ifOutOctets") ||
                        attrName.equals("ifInBits") ||
                        attrName.equals("ifOutBits")) {
                        // For these four counters, the last raw string is kept per name. If the
                        // new reading is smaller than the stored one, it is treated as a 32-bit
                        // wrap and replaces the attribute's own delta. The HC bit counters are not
                        // in this list, so they never get this override.
                        String oldValue = (String) rxTxBytesTable.get(attrName);
                        if (oldValue != null) {
                            double doubleOldValue = Double.parseDouble(oldValue);
                            double doubleCurrentValue =
                                                      Double.parseDouble(value);
                            if (doubleCurrentValue < doubleOldValue) { // rollover

                                // calculate the delta value manually
                                Double newDeltaValue =
                                                     new Double(
                                                                MAX_32_BIT_VALUE -
                                                                    doubleOldValue +
                                                                    doubleCurrentValue);
                                ((CZFWDoubleTableCellAttribute) tableAttr).setDeltaValue(newDeltaValue);

                            }
                        }
                        // Stored after the comparison so the next poll compares against this
                        // reading. getTableRows reads and writes the same table.
                        rxTxBytesTable.put(attrName, value);
                    }
                    // These four counters are treated as octet counts and shown multiplied by 8. A
                    // raw 1250 becomes 10000 and is shown as "10.00K".
                    boolean isBits =
                                   attrName.equals("ifInBits") ||
                                       attrName.equals("ifOutBits") ||
                                       attrName.equals("ifHCInBits") ||
                                       attrName.equals("ifHCOutBits");
                    if (isBits) {

                        double doubleValue = 0;
                        try {
                            // If parsing fails the value stays 0, so the cell shows "0".
                            doubleValue = Double.parseDouble(value);
                        }
                        catch (Exception ex) {
                            // do nothing
                        }
                        doubleValue = doubleValue * 8; // Bits for this counter
                        // is Octets*8
                        value = Double.toString(doubleValue);
                    }
                    // Scaled into K/M/G units; for example, 2500000.0 becomes "2.50M".
                    value = getValueAsDecimalInBigUnits(value);
                    tableModel.setValueAt(value, row,
                                          CZSPerfTableView.VALUE_COLUMN);

                    // Read after the possible rollover override above, so a wrapped counter shows
                    // the manually computed delta.
                    Double deltaDoubleValue =
                                            (Double) ((CZFWDoubleTableCellAttribute) tableAttr).getDeltaValue();
                    // Double.toString can give exponent form such as "1.0E7"; Double.parseDouble
                    // in the String formatter accepts it.
                    String deltaValue = Double.toString(deltaDoubleValue.doubleValue());
                    if (isBits) {

                        double doubleDeltaValue = 0;
                        try {
                            doubleDeltaValue = Double.parseDouble(deltaValue);
                        }
                        catch (Exception ex) {
                            // do nothing
                        }
                        doubleDeltaValue = doubleDeltaValue * 8; // Bits for
                                                                  // this
                                                                  // counter is
                                                                  // Octets*8
                        deltaValue = Double.toString(doubleDeltaValue);
                    }
                    deltaValue = getValueAsDecimalInBigUnits(deltaValue);
                    // The delta text is always computed, but it is written only when delta
                    // applies; otherwise the "Not Applicable" set above stays.
                    if (isApplicableForDelta) {
                        tableModel.setValueAt(deltaValue, row,
                                              CZSPerfTableView.DELTA_COLUMN);
                    }
                }
                else {
                    // Long path: the value comes from getLongValue and the delta from
                    // getDeltaValue, with no bit scaling or rollover handling.
                    tableAttr.setValue((Long) attr.getCurrentVal());

                    if (context.isFirstResponse()) {
                        tableAttr.initializeValues((Long) attr.getCurrentVal());
                    }
                    // If the text cannot be parsed as a number, the unscaled string is written
                    // instead.
                    value = tableAttr.getLongValue().toString();
                    try {
                        value = getValueAsDecimalInBigUnits(value);
                    }
                    catch (NumberFormatException ex) {
                        // keep the raw value if not a number format
                    }
                    tableModel.setValueAt(value, row,
                                          CZSPerfTableView.VALUE_COLUMN);

                    if (isApplicableForDelta) {
                        tableModel.setValueAt(getValueAsDecimalInBigUnits(tableAttr.getDeltaValue().toString()),
                                              row,
                                              CZSPerfTableView.DELTA_COLUMN);
                    }
                }

                // getRateValue divides the delta by the polling interval and returns display text.
                if (isApplicableForDeltaAndRPS) {
                    tableModel.setValueAt(getRateValue(tableAttr), row,
                                          CZSPerfTableView.RATE_PER_SEC_COLUMN);
                }
            }
        }

        // update table
        refresh();
    }

    /**
     * Replaces the attribute vector and rebuilds every row, which renumbers the attributes' rows
     * and runs the rollover check again for octet counters. It always returns true.
     */
    public boolean updateTable(Vector attributes) {

        setAttributes(attributes);
        tableRows = getTableRows(attributes);
        table.setDataVector(tableRows, columnNames);

        return true;
    }

    /**
     * Writes one formatted value into the attribute's own stored row and column rather than a
     * fixed column. value.toString() must be "0" or numeric text, otherwise Double.parseDouble
     * throws NumberFormatException. Unknown names do nothing.
     */
    public void updateAttribute(String attrName, Object value) {
        CZFWTableCellAttribute tableCellAttribute = getAttribute(attrName);
        if (tableCellAttribute != null) {
            if (tableCellAttribute instanceof CZFWDoubleTableCellAttribute) {
                table.getModel().setValueAt(
                                            getValueAsDecimalInBigUnits(value.toString()),
                                            tableCellAttribute.getRow(),
                                            tableCellAttribute.getColumn());
            }
            else {
                table.getModel().setValueAt(
                                            getValueAsDecimalInBigUnits(value.toString()),
                                            tableCellAttribute.getRow(),
                                            tableCellAttribute.getColumn());
            }
            CZFWLog.level3Trace(tableCellAttribute.getLabel() + " (" +
                                tableCellAttribute.getType().getAttrName() +
                                ") = " + value);
        }
    }

    /**
     * Fires a whole-model change event so that every row is redrawn, not only the cells set during
     * notify.
     */
    protected void refresh() {
        // update table
        table.tableChanged(new TableModelEvent(table.getModel()));
        table.repaint();
    }

    /**
     * Linear search that returns the first attribute with that name, or null. With duplicate names
     * only the first is ever updated.
     */
    protected CZFWTableCellAttribute getAttribute(String attrName) {
        CZFWTableCellAttribute attr = null;
        Iterator iter = attributes.iterator();
        while (iter.hasNext()) {
            attr = (CZFWTableCellAttribute) iter.next();
            if (attr.getType().getAttrName().equals(attrName)) {
                return attr;
            }
        }
        return null;
    }

    /**
     * Builds the column names first because both the table and later updateTable calls use them.
     * Column sorting is turned off. The label column is 220 wide, and the three numeric columns
     * are 70 wide and right-justified.
     */
    protected void createTable(Vector tableRows) {
        columnNames = createColumnNames();

        table =
                new CZFWTable(tableRows, columnNames,
                              new CZSBasePerfTableModel());

        table.enableTableColumnSorting(false);
        DefaultTableColumnModel tableColumnModel =
                                (DefaultTableColumnModel) table.getColumnModel();
        tableColumnModel.getColumn(0).setPreferredWidth(220);
        tableColumnModel.getColumn(1).setPreferredWidth(70);
        tableColumnModel.getColumn(1).setCellRenderer(new CZFWRightJustifyTableCellRenderer());
        tableColumnModel.getColumn(2).setPreferredWidth(70);
        tableColumnModel.getColumn(2).setCellRenderer(new CZFWRightJustifyTableCellRenderer());
        tableColumnModel.getColumn(3).setPreferredWidth(70);
        tableColumnModel.getColumn(3).setCellRenderer(new CZFWRightJustifyTableCellRenderer());

        // The table becomes the scroll pane's viewport view.
        getViewport().add(table);

        // the data collector lets the user dump the table data,
        // using the dialog title as the default file name.
        CZFWTableDataCollector collector =
                                         new CZFWTableDataCollector(table,
                                                                    context);

        // The data collector's default file name is the dialog title, or "stats" when there is no
        // context.
        if (context != null) {
            collector.setDefaultFileName(context.getTitle());
        }
        else {
            collector.setDefaultFileName("stats");
        }

    }

    /**
     * 
     * Resets Cumulated and Rate Values
     */
    public void reset() {
        // Clears every attribute's stored values, then rebuilds all rows so the cleared values are
        // displayed.
        Iterator iter = attributes.iterator();
        while (iter.hasNext()) {
            CZFWTableCellAttribute attr =
                                        (CZFWTableCellAttribute) iter.next();
            attr.reset();
        }
        updateTable(attributes);
    }

    /**
     * Same as reset, but passes clearValue to each attribute's resetDelta instead of doing a full
     * reset.
     */
    public void resetDelta(boolean clearValue) {
        Iterator iter = attributes.iterator();
        while (iter.hasNext()) {
            CZFWTableCellAttribute attr =
                                        (CZFWTableCellAttribute) iter.next();
            attr.resetDelta(clearValue);
        }
        updateTable(attributes);
    }

    public void setAttributes(Vector attributes) {
        this.attributes = attributes;
    }

    public Vector getAttributes() {
        return attributes;
    }

    /**
     * Releases the row, column and attribute vectors and drops the table. Afterwards the fields
     * are null, so no other method of this view may be called.
     */
    public void dispose() {
        CZFWDispose.dispose(tableRows);
        tableRows = null;
        CZFWDispose.dispose(columnNames);
        columnNames = null;
        CZFWDispose.dispose(attributes);
        attributes = null;
        if (table != null) {
            table.removeAll();
            table = null;
        }
    }

    /**
     * The order of the titles must match VALUE_COLUMN, DELTA_COLUMN and RATE_PER_SEC_COLUMN, with
     * the label title at index 0.
     */
    protected Vector createColumnNames() {
        Vector columnNames = new Vector();
        columnNames.addElement(CZSBasePerfDialog.getString("ParameterColumnTitle"));
        columnNames.addElement(CZSBasePerfDialog.getString("ValueColumnTitle"));
        columnNames.addElement(CZSBasePerfDialog.getString("RollingSumColumnTitle"));
        columnNames.addElement(CZSBasePerfDialog.getString("RateColumnTitle"));

        return columnNames;
    }

    /**
     * Numbers the rows from 0 in iteration order and stores each number on its attribute with
     * setRow, which notify and updateAttribute depend on. Each row holds label, value, delta and
     * rate.
     */
    private Vector getTableRows(Vector attributes) {
        Vector tableRows = new Vector(attributes.size());
        Vector row;

        int rowNumber = 0;

        CZFWTableCellAttribute attr;

        Iterator iter = attributes.iterator();

        while (iter.hasNext()) {
            attr = (CZFWTableCellAttribute) iter.next();
            attr.setRow(rowNumber++);

            row = new Vector();

            String value = null;

            String attrLabel = attr.getLabel();
            String attrName = attr.getType().getAttrName();

            row.addElement(attrLabel);
            boolean isBits =
                           attrName.equals("ifInBits") ||
                               attrName.equals("ifOutBits") ||
                               attrName.equals("ifHCInBits") ||
                               attrName.equals("ifHCOutBits");

            // Mirrors notify's Double path: the rollover check for the four counters and the ×8
            // scaling for bit counters.
            if (attr instanceof CZFWDoubleTableCellAttribute) {
                value =
                        ((CZFWDoubleTableCellAttribute) attr).getDoubleValue().toString();
                // This is for Rx (In) and Tx (Out) Bytes counter values.
                if (attrName.equals("ifInOctets") ||
                    attrName.equals("ifOutOctets") ||
                    attrName.equals("ifInBits") ||
                    attrName.equals("ifOutBits")) {
                    String oldValue = (String) rxTxBytesTable.get(attrName);
                    if (oldValue != null) {
                        double doubleOldValue = Double.parseDouble(oldValue);
                        double doubleCurrentValue = Double.parseDouble(value);
                        if (doubleCurrentValue < doubleOldValue) { // rollover
                            // calculate the delta value manually
                            Double newDeltaValue =
                                                 new Double(MAX_32_BIT_VALUE -
                                                                doubleOldValue +
                                                                doubleCurrentValue);
                            ((CZFWDoubleTableCellAttribute) attr).setDeltaValue(newDeltaValue);

                        }
                    }
                    rxTxBytesTable.put(attrName, value);
                }

                Double deltaDoubleValue = (Double) attr.getDeltaValue();
                if (isBits) {
                    // Bits for this counter is Octets*8
                    value =
                            Double.toString(Double.parseDouble(value) * 8);
                    deltaDoubleValue =
                                       new Double(deltaDoubleValue.doubleValue() *
                                                                                  8);
                }
                // Unlike in notify, the initial delta here is formatted with DecimalFormat("#"),
                // giving a rounded whole number without unit suffix; 1234.6 shows as "1235".
                DecimalFormat df = new DecimalFormat("#");
                row.addElement(getValueAsDecimalInBigUnits(value));
                if (isNotApplicableForDeltaAndRatePerSec(attrName)) {
                    row.addElement("Not Applicable");
                    row.addElement("Not Applicable");
                }
                else if (isNotApplicableForRatePerSec(attrName)) {
                    row.addElement(df.format(deltaDoubleValue));
                    row.addElement("Not Applicable");
                }
                else {
                    row.addElement(df.format(deltaDoubleValue));
                    row.addElement(getRateValue(attr));
                }
            }
            else {
                value = attr.getLongValue().toString();
                // Tick attributes show their raw long value without K/M/G scaling.
                if (attr instanceof CZFWTableCellTicksAttribute) {
                    row.addElement(value);
                }
                else {
                    row.addElement(getValueAsDecimalInBigUnits(value));
                }
                // The Long delta is stored in the row as a Long object, not as formatted text.
                Long deltaLongValue = (Long) attr.getDeltaValue();
                if (isNotApplicableForDeltaAndRatePerSec(attrName)) {
                    row.addElement("Not Applicable");
                    row.addElement("Not Applicable");
                }
                else if (isNotApplicableForRatePerSec(attrName)) {
                    row.addElement(deltaLongValue);
                    row.addElement("Not Applicable");
                }
                else {
                    row.addElement(deltaLongValue);
                    row.addElement(getRateValue(attr));
                }
            }

            tableRows.addElement(row);
        }

        return tableRows;
    }

    /**
     * True for names that show a delta but no rate per second, and false for null or empty names.
     * Matching is exact and case-sensitive.
     */
    public static boolean isNotApplicableForRatePerSec(String attrName) {
        if (attrName == null || attrName.length() == 0) {
            return false;
        }

        if (attrName.equals("ifLastChange") ||
            attrName.equals("cur15MinTimeElapsed") ||
            attrName.equals("cur15MinLofs") ||
            attrName.equals("cur15MinLoss") ||
            attrName.equals("cur15MinLols") ||
            attrName.equals("cur15MinES") ||
            attrName.equals("cur15MinSES") ||
            attrName.equals("cur15MinLOSW") ||
            attrName.equals("cur15MinUAS") ||
            attrName.equals("totalSES") ||
            attrName.equals("totalInits") ||
            attrName.equals("totalES") ||
            attrName.equals("totalLOSW") ||
            attrName.equals("totalUAS") ||
            attrName.equals("efmErrorMonMaxErrSec") ||
            attrName.equals("atucEss") ||
            attrName.equals("atucElapseds") ||
            attrName.equals("atucFECs") ||
            attrName.equals("atucLoss") ||
            attrName.equals("atucSESs") ||
            attrName.equals("atucUASs") ||
            attrName.equals("aturEss") ||
            attrName.equals("aturElapseds") ||
            attrName.equals("aturFECs") ||
            attrName.equals("aturLoss") ||
            attrName.equals("aturSESs") ||
            attrName.equals("aturUASs") ||
            attrName.equals("numRxActLinks") ||
            attrName.equals("numTxActLinks") ||
            attrName.equals("currUnavailSecs") ||
            attrName.equals("unavailSecs") ||
            attrName.equals("runningSecs") ||
            attrName.equals("timeElapsed") ||
            attrName.equals("statsTimeElapsed") ||
            // DSL Loop
            attrName.equals("currentESs") ||
            attrName.equals("currentSESs") ||
            attrName.equals("currentSEFSs") ||
            attrName.equals("currentUASs") ||
            attrName.equals("currentCSSs") ||
            attrName.equals("currentLESs") ||
            attrName.equals("currentBESs") ||
            attrName.equals("currentDMs") ||
            attrName.equals("intervalESs") ||
            attrName.equals("intervalSESs") ||
            attrName.equals("intervalSEFSs") ||
            attrName.equals("intervalUASs") ||
            attrName.equals("intervalCSSs") ||
            attrName.equals("intervalLESs") ||
            attrName.equals("intervalBESs") ||
            attrName.equals("intervalDMs") ||
            attrName.equals("totalESs") ||
            attrName.equals("totalSESs") ||
            attrName.equals("totalSEFSs") ||
            attrName.equals("totalUASs") ||
            attrName.equals("totalCSSs") ||
            attrName.equals("totalLESs") ||
            attrName.equals("totalBESs") ||
            attrName.equals("totalDMs") ||
            attrName.equals("totalPESs") ||
            attrName.equals("totalPSESs") ||
            attrName.equals("totalSEFSs") ||
            attrName.equals("totalCESs")) {
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * 
     * Checks to make sure if the parameter is applicable for Delta And Rate
     * Per Second calculations
     * 
     * @param attrName
     * @return true - if NA for Delta and Rate Per Sec 
     *         false - if OK to use for Delta and Rate Per Sec
     */
    public static boolean isNotApplicableForDeltaAndRatePerSec(String attrName) {
        // Checked before the rate-only list everywhere, so this list wins for names that appear on
        // both.
        if (attrName == null || attrName.length() == 0) {
            return false;
        }

        if (attrName.equals("upLineRate") ||
            attrName.equals("downLineRate") ||
            attrName.equals("ifLastChange") ||
            attrName.equals("lineStatus") ||
            attrName.equals("loopbackStatus") ||
            attrName.equals("ifAdminStatus") ||
            // Ether Stats
            attrName.equals("dorvovanEtherStatsAverageRxThroughput") ||
            attrName.equals("dorvovanEtherStatsAverageTxThroughput") ||
            attrName.equals("dorvovanEtherStatsRxBandwidthOccupancy") ||
            attrName.equals("dorvovanEtherStatsTxBandwidthOccupancy") ||
            // PerfLine
            attrName.equals("dorvovanDslPerfTimeElapsed") ||
            attrName.equals("dorvovanDslPerfLofs") ||
            attrName.equals("dorvovanDslPerfLols") ||
            attrName.equals("dorvovanDslPerfLoss") ||
            attrName.equals("dorvovanDslPerfES") ||
            attrName.equals("dorvovanDslPerfSES") ||
            attrName.equals("dorvovanDslPerfLOSWS") ||
            attrName.equals("dorvovanDslPerfUAS") ||
            attrName.equals("ifOperStatus")) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Returns "0" when no polling time has elapsed and "Not Applicable" for exempt names.
     * Otherwise the rate is the delta divided by the configured polling interval, times 8 for the
     * four bit counters. For example, a delta of 5000 with an interval of 10 gives 500, which
     * becomes 4000 for a bit counter and is shown as "4.00K".
     */
    private String getRateValue(CZFWTableCellAttribute tableAttr) {

        if (context.getElapsedPollingTime() == 0) {
            return "0";
        }

        String attrName = tableAttr.getType().getAttrName();

        if (isNotApplicableForDeltaAndRatePerSec(attrName)) {
            return "Not Applicable";
        }
        boolean isBits =
                       attrName.equals("ifInBits") ||
                           attrName.equals("ifOutBits") ||
                           attrName.equals("ifHCInBits") ||
                           attrName.equals("ifHCOutBits");
        // convert to double and then calculate the rate
        double pollInterval =
                              1.0 * context.getConfigDataModel().getPollingInterval();

        if (tableAttr instanceof CZFWDoubleTableCellAttribute) {
            try {
                double deltaValue =
                                  ((Double) tableAttr.getDeltaValue()).doubleValue();
                double rateDoubleValue = deltaValue / pollInterval;
                if (isBits) { // This is for Rx (In) and Tx (Out) Bits counter
                    // values. Bits for this counter is Octets*8
                    rateDoubleValue = rateDoubleValue * 8;
                }
                return getValueAsDecimalInBigUnits(rateDoubleValue);
            }
            catch (Exception ex) {
                // Any failure, such as a null delta or a delta that is not a Double, is returned
                // as marker text instead of a rate.
                return "Double Exception";
            }

        }
        else {
            try {
                long deltaValue =
                                ((Long) tableAttr.getDeltaValue()).longValue();
                // A zero Long delta short-circuits to "0" without using the polling interval.
                if (deltaValue == 0) {
                    return "0";
                }
                double rateDoubleValue = (double) deltaValue / pollInterval;
                return getValueAsDecimalInBigUnits(rateDoubleValue);
            }
            catch (Exception ex) {
                return "Default Exception";
            }
        }
    }

    /**
     * 
     * Formats a value with a K/M/G/... suffix for each factor of 1000.
     */
    protected String getValueAsDecimalInBigUnits(double givenValue) {

        // Zero returns "0". Positive values up to 1000 are truncated to an int, so 999.9 shows as
        // "999" and 1000 as "1000". Larger values are divided by 1000 until they are no more than
        // 1000 and get two decimals plus a suffix: 1500000 gives "1.50M", while 1000000 stops at
        // 1000 and gives "1000.00K". Negative values are formatted by magnitude with "-" in front.
        if (givenValue == 0.0) {
            return "0";
        }

        final String unitTypes[] =
                                 {"", "K", "M", "G", "T", "P", "E", "Z", "Y"};

        int units = 0;
        if (givenValue > 0) {

            if (givenValue <= 1000) {
                Double tempValue = new Double(givenValue);
                return new String("" + tempValue.intValue());
            }
            while (givenValue > 1000) {
                units++;
                givenValue /= 1000;
            }
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(givenValue) + unitTypes[units];
        }
        else {
            givenValue = -givenValue;
            return "-" + getValueAsDecimalInBigUnits(givenValue);
        }
    }

    /**
     * Only the exact text "0" short-circuits; "0.0" goes through parsing and also yields "0".
     * Non-numeric text throws NumberFormatException, which the Long path in notify catches.
     */
    protected String getValueAsDecimalInBigUnits(String givenValue) {
        if (givenValue.equals("0")) {
            return "0";
        }
        return getValueAsDecimalInBigUnits(Double.parseDouble(givenValue));
    }

    /**
     * Returns "0" when no polling time has elapsed or the delta is negative. Otherwise it divides
     * the delta by the polling interval and passes the result to
     * CZSPerfUtils.convertCellsToMegabits.
     */
    protected Object getCalculatedValue(CZFWTableCellAttribute tableAttr) {
        if (context.getElapsedPollingTime() != 0) {
            double deltaVal = 0;
            if (tableAttr instanceof CZFWDoubleTableCellAttribute) {
                deltaVal =
                        ((Double) ((CZFWDoubleTableCellAttribute) tableAttr).getDeltaValue()).doubleValue();
            }
            else {
                deltaVal = ((Long) tableAttr.getDeltaValue()).doubleValue();
            }
            if (deltaVal < 0) {
                return new String("0");
            }
            return CZSPerfUtils.convertCellsToMegabits(deltaVal /
                                                       context.getConfigDataModel().getPollingInterval());
        }
        return new String("0");
    }

    public CZFWTable getTable() {
        return table;
    }

    /**
     * Per-view map from counter name to the last raw value string, used by both notify and
     * getTableRows for rollover detection. As a field initializer it is ready before the
     * constructor's getTableRows call, and reset does not clear it.
     */
    private Hashtable rxTxBytesTable = new Hashtable();

}
