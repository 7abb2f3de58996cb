/*
 * Shows the alarms of a fault model in a table and lets the user narrow them with a filter panel
 * of device, description, time range and severity controls. Model events arrive through the
 * faultModel callbacks: adds pass the same five match tests as applyFilter while a filter is
 * applied, acknowledges and assigns rewrite cells through updateRow, and clears remove rows. The
 * nested AlarmFilterPanel builds the controls but stores them in fields of the outer panel, and
 * the apply, reset, save and template-load paths all read them there. Filters can be saved as
 * named templates through FilterTemplateNameDialog and loaded back through processTemplateObject,
 * which fills the controls and applies them.
 */
package com.dorvovan.zms.cz.service.fault.dialogs.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.AlarmFilterHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.cs.CsData.CSAlarmFilterData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.components.CZFWMultiNodeTreeSelectionField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListIfc;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListMgr;
import com.dorvovan.zms.cz.service.config.utils.CZSAddDelegate;
import com.dorvovan.zms.cz.service.fault.components.CZFSBaseActionBag;
import com.dorvovan.zms.cz.service.fault.components.CZFSMultiDeviceTreeSelectionField;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent;
import com.dorvovan.zms.cz.service.fault.model.CZFSAlarm;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

public class CZFSAlarmDisplayPanel extends CZFSFaultDisplayPanel implements CZSTemplateListIfc {
    private static String APPLY = getString("Apply");

    private static String RESET = getString("Reset");

    /**
     * Created by AlarmFilterPanel, not here; matchDevice treats a null or clear field as matching
     * every device.
     */
    private CZFSMultiDeviceTreeSelectionField devSelectionField;

    private JTextField descTF = new JTextField();

    /**
     * AlarmFilterPanel replaces this with a CZFWTextField, so the JTextField created here is not
     * the one shown; it shows the name of the template last loaded or saved.
     */
    JTextField filterNameTf = new JTextField();

    protected JButton filterBtn = new JButton("...");

    private JTextField fromTimeTF = new JTextField();

    private JTextField toTimeTF = new JTextField();

    private JButton saveBtn = new JButton(getString("SaveFilter"));

    private JButton applyBtn = new JButton(APPLY);

    private JButton resetBtn = new JButton(RESET);

    /**
     * The five severity boxes are created checked by AlarmFilterPanel; resetFilter checks them all
     * again, and a saved template stores each as 1 when checked and 2 when not.
     */
    private JCheckBox critical;

    private JCheckBox major;

    private JCheckBox minor;

    private JCheckBox warning;

    private JCheckBox info;

    /**
     * Built on the first save and reused afterwards, so its name field keeps the last text typed.
     */
    private FilterTemplateNameDialog filterTemplateNameDialog = null;

    /**
     * True between applyFilter and resetFilter; while true, faultModelAdd adds only alarms that
     * pass every filter test.
     */
    private boolean filterApplied = false;

    public CZFSAlarmDisplayPanel(Component owner, String windowTitle, CZFSFaultModel faultModel,
            CZFSBaseActionBag actionBag) {
        this(owner, windowTitle, faultModel, false, actionBag);
    }

    /**
     * Non-primary panels run the drill-in action on double-click and get the standard popup
     * layout, while primary panels get the modify popup instead.
     */
    public CZFSAlarmDisplayPanel(Component owner, String windowTitle,
            CZFSFaultModel faultModel, boolean primary, CZFSBaseActionBag actionBag) {
        super(owner, windowTitle, faultModel, primary, actionBag);
        table.setRowSelectionAllowed(true);

        constructPopup();

        if (!primary) {
            table.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    // getClickCount() is 2 on the second press of a double click, and higher on
                    // later presses of a triple click, so those fire too.
                    if (e.getClickCount() >= 2) {
                        try {
                            CZFSAlarmDisplayPanel.this.actionBag.drillIn();
                        } catch (Exception ex) {
                        }
                    }
                }
            });
        }

        // Built last; its constructor creates the device field, severity boxes and button
        // listeners that every filter method reads, so those methods need this step to have run.
        filterPanel = new AlarmFilterPanel(this, mOwner);

    }

    @Override
    protected void constructPopup() {
        super.constructPopup();
        if (primary) {
            actionBag.formatModifyPopup(popup);
        } else {
            actionBag.formatPopupMenuLayout(popup);
        }
    }

    // -------------------------------------------
    // assignment of columns
    // -------------------------------------------
    @Override
    protected Vector createColumnNames() {
        // The order fixes the column indexes that updateRow writes to: Severity 0, Device 1, Time
        // 2, Description 3, Assigned 4, Notes 5, State 6, Secondary 7.
        Vector columnNames = new Vector();
        columnNames.addElement(getString("Severity"));
        columnNames.addElement(getString("Device"));
        columnNames.addElement(getString("Time"));
        columnNames.addElement(getString("Description"));
        columnNames.addElement(getString("Assigned"));
        columnNames.addElement(getString("Notes"));
        columnNames.addElement(getString("State"));

        columnNames.addElement(getString("Secondary"));

        return columnNames;
    }

    /**
     * Static so the static APPLY and RESET initializers can call it; the table and filter panel
     * labels are all looked up under the alarmreceiptdialog properties.
     */
    private static String getString(String key) {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.",
                "properties.alarmreceiptdialog", key);
    }

    @Override
    public void faultModelAdd(CZFSFaultModelChangeEvent e) {
        CZFSAlarm alarm = (CZFSAlarm) e.getFault();
        // Without a filter every new alarm gets a row; otherwise it must pass the same five tests,
        // in the same order, as applyFilter, which stop at the first one that fails.
        if (!filterApplied) {
            addRow(alarm);
        } else {
            if (((AlarmFilterPanel) filterPanel).matchSeverity(alarm.getSeverity())
                    && ((AlarmFilterPanel) filterPanel).matchDescription(
                            alarm.getDescription())
                    && ((AlarmFilterPanel) filterPanel).matchDevice(alarm.getDevice())
                    && ((AlarmFilterPanel) filterPanel).matchFromTime(
                            alarm.getTimeStamp())
                    && ((AlarmFilterPanel) filterPanel).matchToTime(
                            alarm.getTimeStamp())) {
                addRow(alarm);
            }
        }
    }

    @Override
    public void faultModelAck(CZFSFaultModelChangeEvent e) {
        repaint();
        CZFSAlarm alarm = (CZFSAlarm) e.getFault();
        // Passes 3 so that updateRow skips the Assigned column and changes only State and Notes.
        updateRow(alarm, 3);

        // Run after the row changes so the enabled actions follow the acknowledged state.
        actionBag.validateActions();
    }

    @Override
    public void faultModelClear(CZFSFaultModelChangeEvent e) {
        CZFSAlarm alarm = (CZFSAlarm) e.getFault();
        // The row goes first, then the actions are re-evaluated against the table without it.
        removeRow(alarm);
        actionBag.validateActions();
    }

    @Override
    public void faultModelAssign(CZFSFaultModelChangeEvent e) {
        repaint();
        CZFSAlarm alarm = (CZFSAlarm) e.getFault();
        // Passing 2 makes updateRow also rewrite the Assigned column from the alarm's assign-to
        // value.
        updateRow(alarm, 2);
    }

    /**
     * Lays out three stacked rows: device selector with the template name and picker button, then
     * description with from and to times, then severity boxes with Save, Apply and Reset. It keeps
     * no filter state of its own; each match method reads the controls held by the outer panel.
     */
    static class AlarmFilterPanel extends JPanel implements ActionListener {
        private final CZFSAlarmDisplayPanel panel;

        public AlarmFilterPanel(final CZFSAlarmDisplayPanel panel, Component owner) {
            this.panel = panel;

            setLayout(new GridLayout(3, 1, 0, 0));
            setBorder(BorderFactory.createTitledBorder(getString("Filter")));

            JPanel applyPanel = new JPanel();

            JPanel contentPanel;

            contentPanel = new JPanel();
            JLabel label = new JLabel(getString("FilterDevice"));

            label.setHorizontalAlignment(JLabel.RIGHT);
            contentPanel.add(label);

            // The cast needs owner to be a JFrame; any other Component throws ClassCastException
            // here.
            panel.devSelectionField = new CZFSMultiDeviceTreeSelectionField((JFrame) owner,
                    new CZFWRoot());
            contentPanel.add(panel.devSelectionField);

            JPanel filterPanel = new JPanel();
            filterPanel.setLayout(new FlowLayout());
            panel.filterNameTf = new CZFWTextField();
            panel.filterNameTf.setMinimumSize(
                    new Dimension(panel.filterNameTf.getPreferredSize()));
            // This panel listens to all four buttons, and actionPerformed tells them apart by
            // comparing the event source with each.
            panel.filterBtn.addActionListener(this);
            panel.filterBtn.setPreferredSize(new Dimension(32, 20));
            JLabel nameLabel = new JLabel(getString("FilterName"));
            filterPanel.add(nameLabel);
            filterPanel.add(panel.filterNameTf);
            filterPanel.add(panel.filterBtn);
            // Not editable, so the name changes only when a template is loaded or saved.
            panel.filterNameTf.setEditable(false);
            panel.filterNameTf.setColumns(15);

            JPanel topPanel = new JPanel(new BorderLayout());
            topPanel.add(contentPanel, BorderLayout.WEST);
            topPanel.add(filterPanel, BorderLayout.EAST);

            JPanel timePanel = new JPanel();
            label = new JLabel(getString("FilterDescription"));
            label.setHorizontalAlignment(JLabel.RIGHT);
            timePanel.add(label);
            timePanel.add(panel.descTF);
            panel.descTF.setColumns(15);
            timePanel.add(new JLabel(getString("FromTime")));

            timePanel.add(panel.fromTimeTF);
            panel.fromTimeTF.setColumns(15);

            timePanel.add(new JLabel(getString("ToTime")));

            timePanel.add(panel.toTimeTF);
            panel.toTimeTF.setColumns(15);

            JPanel centerPanel = new JPanel(new BorderLayout());
            centerPanel.add(timePanel, BorderLayout.WEST);

            JPanel severityPanel = new JPanel();

            label = new JLabel(getString("FilterSeverity"));

            label.setHorizontalAlignment(JLabel.RIGHT);

            panel.critical = new JCheckBox(CZFSFault.SEVERITY_CRITICAL, true);
            panel.major = new JCheckBox(CZFSFault.SEVERITY_MAJOR, true);
            panel.minor = new JCheckBox(CZFSFault.SEVERITY_MINOR, true);
            panel.warning = new JCheckBox(CZFSFault.SEVERITY_WARNING, true);
            panel.info = new JCheckBox(CZFSFault.SEVERITY_NORMAL, true);

            severityPanel.add(label);
            severityPanel.add(new JLabel(" "));
            severityPanel.add(panel.critical);
            severityPanel.add(panel.major);
            severityPanel.add(panel.minor);
            severityPanel.add(panel.warning);
            severityPanel.add(panel.info);

            JPanel bottomPanel = new JPanel(new BorderLayout());

            panel.saveBtn.addActionListener(this);
            applyPanel.add(panel.saveBtn);

            panel.applyBtn.addActionListener(this);
            applyPanel.add(panel.applyBtn);

            panel.resetBtn.addActionListener(this);
            applyPanel.add(panel.resetBtn);

            bottomPanel.add(severityPanel, BorderLayout.WEST);
            bottomPanel.add(applyPanel, BorderLayout.EAST);

            add(topPanel);
            add(centerPanel);
            add(bottomPanel);
            setPreferredSize(new Dimension(700, 130));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // This listener is registered only on the four filter buttons above, and each source
            // maps to one outer-panel action.
            JButton source = (JButton) e.getSource();

            if (source == panel.applyBtn) {
                panel.applyFilter();
            } else if (source == panel.resetBtn) {
                panel.resetFilter();
            } else if (source == panel.filterBtn) {
                panel.getFilter();
            } else if (source == panel.saveBtn) {
                panel.saveFilter();
            }

        }

        /**
         * A null or clear selection matches every device. Otherwise the field text is split on
         * CZFWMultiNodeTreeSelectionField.DELIM and the device must equal one token exactly, case
         * included; device sw2 matches a selection of sw1 and sw2 but not one of SW2.
         */
        public boolean matchDevice(String device) {
            if ((panel.devSelectionField == null)
                    || panel.devSelectionField.isClear()) {
                return true;
            }

            StringTokenizer st = new StringTokenizer(
                    panel.devSelectionField.getText(),
                    CZFWMultiNodeTreeSelectionField.DELIM);

            while (st.hasMoreTokens()) {
                String dev = st.nextToken();

                if (device.equals(dev)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Case-insensitive substring test, and an empty or all-space keyword matches everything.
         * The keyword itself is not trimmed for the search, so " down" matches "Link down" but not
         * "Down".
         */
        public boolean matchDescription(String desc) {
            String keyWord = panel.descTF.getText();
            if ((keyWord != null) && (keyWord.trim().length() != 0)) {

                if (desc.toUpperCase().indexOf(keyWord.toUpperCase()) >= 0) {
                    return true;
                }

            } else {
                return true;
            }
            return false;
        }

        /**
         * Inclusive lower bound by String.compareTo, character by character, so the entered text
         * must be written like the alarm timestamps for the order to follow time; blank means no
         * bound.
         */
        public boolean matchFromTime(String time) {
            String fromTime = panel.fromTimeTF.getText();
            if ((fromTime != null) && (fromTime.trim().length() != 0)) {

                if (time.compareTo(fromTime) >= 0) {
                    return true;
                }

            } else {
                return true;
            }
            return false;
        }

        /**
         * Inclusive upper bound with the same string ordering as matchFromTime; a timestamp equal
         * to the bound passes.
         */
        public boolean matchToTime(String time) {
            String toTime = panel.toTimeTF.getText();
            if ((toTime != null) && (toTime.trim().length() != 0)) {

                if (time.compareTo(toTime) <= 0) {
                    return true;
                }

            } else {
                return true;
            }
            return false;
        }

        /**
         * Each of the five severity constants is compared ignoring case and passes only if its box
         * is checked; a severity that equals none of them is rejected even with every box checked.
         */
        public boolean matchSeverity(String severity) {
            if (severity.equalsIgnoreCase(CZFSFault.SEVERITY_CRITICAL)
                    && panel.critical.isSelected()) {
                return true;
            } else if (severity.equalsIgnoreCase(CZFSFault.SEVERITY_WARNING)
                    && panel.warning.isSelected()) {
                return true;
            } else if (severity.equalsIgnoreCase(CZFSFault.SEVERITY_MAJOR)
                    && panel.major.isSelected()) {
                return true;
            } else if (severity.equalsIgnoreCase(CZFSFault.SEVERITY_MINOR)
                    && panel.minor.isSelected()) {
                return true;
            } else if (severity.equalsIgnoreCase(CZFSFault.SEVERITY_NORMAL)
                    && panel.info.isSelected()) {
                return true;
            }

            return false;
        }

    }

    @Override
    public void showFilter(boolean show) {
        // Nothing to show or hide until the constructor has built filterPanel.
        if (filterPanel == null) {
            return;
        }

        if (show) {
            add(filterPanel, BorderLayout.NORTH);
        } else {
            // Hiding clears the filter first, so the table returns to every alarm and the controls
            // to their defaults while the panel is out of view.
            resetFilter();
            remove(filterPanel);
        }

        revalidate();
    }

    // --------------------------------------------
    // filter part
    // --------------------------------------------
    protected void applyFilter() {
        // Set before the rebuild so that faultModelAdd applies the same tests to alarms arriving
        // afterwards.
        filterApplied = true;
        reset();
        CZFSAlarm fault;
        // Rows are rebuilt from every fault the model holds, not from the current table, so a
        // looser filter brings back rows an earlier one left out.
        Enumeration e = faultModel.getFaults();
        while (e.hasMoreElements()) {
            fault = (CZFSAlarm) e.nextElement();
            if (((AlarmFilterPanel) filterPanel).matchSeverity(fault.getSeverity())
                    && ((AlarmFilterPanel) filterPanel).matchDescription(
                            fault.getDescription())
                    && ((AlarmFilterPanel) filterPanel).matchDevice(fault.getDevice())
                    && ((AlarmFilterPanel) filterPanel).matchFromTime(
                            fault.getTimeStamp())
                    && ((AlarmFilterPanel) filterPanel).matchToTime(
                            fault.getTimeStamp())) {
                addRow(fault);
            }
        }
    }

    protected void resetFilter() {
        // Cleared first so alarms added afterwards by faultModelAdd skip the match tests.
        filterApplied = false;
        reset();
        CZFSFault fault;
        Enumeration e = faultModel.getFaults();
        while (e.hasMoreElements()) {
            fault = (CZFSFault) e.nextElement();
            addRow(fault);
        }

        // The controls are reset after the rows are re-added; the order has no effect because this
        // path runs no match test.
        devSelectionField.setText("");
        descTF.setText("");
        fromTimeTF.setText("");
        toTimeTF.setText("");
        critical.setSelected(true);
        major.setSelected(true);
        minor.setSelected(true);
        warning.setSelected(true);
        info.setSelected(true);
    }

    protected void getFilter() {
        // Opens the template list for the AlarmFilterTemplate type, passing this panel as the
        // CZSTemplateListIfc whose processTemplateObject loads a chosen template.
        new CZSTemplateListMgr(new JFrame(), null, "AlarmFilterTemplate", this);
    }

    protected void saveFilter() {
        // Created lazily on the first save and kept for later saves.
        if (filterTemplateNameDialog == null) {
            filterTemplateNameDialog = new FilterTemplateNameDialog(this);
        }
        filterTemplateNameDialog.setVisible(true);
        filterTemplateNameDialog.setBounds(300, 250, 300, 100);
    }

    // CZSTemplateListIfc interface implementation
    @Override
    public void processTemplateObject(BaseData data, String templateName) {
        // Expects a CSTemplateData wrapping a CSAlarmFilterData, as okButton saves; any other type
        // fails on the cast.
        CSAlarmFilterData requestData = (CSAlarmFilterData) (
                (CSTemplateData) data).getEntityData();
        filterNameTf.setText(templateName);
        devSelectionField.setText(requestData.getDeviceNames().getCurrentValueAsString());
        descTF.setText(requestData.getDescription().getCurrentValueAsString());
        fromTimeTF.setText(requestData.getFromTime().getCurrentValueAsString());
        toTimeTF.setText(requestData.getToTime().getCurrentValueAsString());
        // Each severity box is checked only when its stored value is 1; okButton writes 2 for
        // unchecked, and any value other than 1 also leaves the box unchecked.
        if (requestData.getCritical().getCurrentValue() == 1) {
            critical.setSelected(true);
        } else {
            critical.setSelected(false);
        }
        if (requestData.getMajor().getCurrentValue() == 1) {
            major.setSelected(true);
        } else {
            major.setSelected(false);
        }
        if (requestData.getMinor().getCurrentValue() == 1) {
            minor.setSelected(true);
        } else {
            minor.setSelected(false);
        }
        if (requestData.getWarning().getCurrentValue() == 1) {
            warning.setSelected(true);
        } else {
            warning.setSelected(false);
        }
        if (requestData.getNormal().getCurrentValue() == 1) {
            info.setSelected(true);
        } else {
            info.setSelected(false);
        }
        // Applying at once makes the loaded template take effect without pressing Apply.
        applyFilter();
    }

    /**
     * Asks for a template name and saves the outer panel's current filter controls under it.
     */
    public static class FilterTemplateNameDialog extends JDialog {
        JLabel templateNameLabel;

        JTextField templateNameTF;

        JButton okButton, cancelButton;

        final CZFSAlarmDisplayPanel panel;

        public FilterTemplateNameDialog(final CZFSAlarmDisplayPanel panel) {
            this.panel = panel;
            // Initialize GUI Components

            templateNameLabel = new JLabel();
            templateNameTF = new JTextField();
            okButton = new JButton();
            cancelButton = new JButton();

            setTitle("Alarm Filter:");
            templateNameLabel.setText("Filter Name");

            cancelButton.setText("Cancel");

            okButton.setText("OK");

            templateNameTF.setColumns(15);

            // Adding GUI components to Dialog Panel
            JPanel templateNamePane = new JPanel();
            templateNamePane.setLayout(new FlowLayout());
            templateNamePane.add(templateNameLabel);
            templateNamePane.add(templateNameTF);

            JPanel buttonPane = new JPanel();
            buttonPane.add(okButton);
            buttonPane.add(cancelButton);

            getContentPane().add(templateNamePane, BorderLayout.NORTH);
            getContentPane().add(buttonPane, BorderLayout.SOUTH);

            // Adding ActionPerformed to Buttons.
            okButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    okButton();
                }
            });

            cancelButton.setText("Cancel");
            cancelButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    cancelButton();
                }
            });

        }

        void cancelButton() {
            dispose();
        }

        /**
         * Copies what the controls hold now, which may differ from the filter last applied. Each
         * severity is stored as 1 when checked and 2 when not, the encoding processTemplateObject
         * reads back.
         */
        void okButton() {
            TemplateHandle templateHandle = new TemplateHandle("AlarmFilterTemplate",
                    0,
                    0);

            CSTemplateData templateData = new CSTemplateData();
            templateData.createAllAttributes();
            templateData.setHandle(templateHandle);
            CSAlarmFilterData alarmFilterData = new CSAlarmFilterData(
                    new AlarmFilterHandle());
            alarmFilterData.createAllAttributes();

            if (templateData != null) {
                templateData.setTemplateCategory(2);
            }
            // assign tab values into Alarm Filter Object
            alarmFilterData.setDeviceNames(panel.devSelectionField.getText());

            alarmFilterData.setDescription(panel.descTF.getText());
            alarmFilterData.setFromTime(panel.fromTimeTF.getText());
            alarmFilterData.setToTime(panel.toTimeTF.getText());
            if (panel.critical.isSelected()) {
                alarmFilterData.setCritical(1);
            } else {
                alarmFilterData.setCritical(2);
            }
            if (panel.major.isSelected()) {
                alarmFilterData.setMajor(1);
            } else {
                alarmFilterData.setMajor(2);
            }
            if (panel.minor.isSelected()) {
                alarmFilterData.setMinor(1);
            } else {
                alarmFilterData.setMinor(2);
            }
            if (panel.warning.isSelected()) {
                alarmFilterData.setWarning(1);
            } else {
                alarmFilterData.setWarning(2);
            }
            if (panel.info.isSelected()) {
                alarmFilterData.setNormal(1);
            } else {
                alarmFilterData.setNormal(2);
            }

            // now setting the alarm filter object to templateData object
            templateData.setEntityData(alarmFilterData);
            templateData.setTemplateName(templateNameTF.getText());
            templateData.setDescription("Default Template");

            CZSAddDelegate delegate = new CZSAddDelegate();
            delegate.setExitOnFailure(false);
            // Closing the dialog and showing the saved name are done in this listener rather than
            // after add(), so they happen only when CZSAddDelegate notifies.
            delegate.addNotificationListener(new CZFWNotifyListener() {
                @Override
                public void notify(Object obj) {
                    cancelButton();
                    panel.filterNameTf.setText(templateNameTF.getText());
                }
            });

            delegate.add(templateData);

        }// okButton()
    }

    /**
     *
     * Updates data received via HandleChange Event ex. Acknowledge of Alarm
     *
     */
    public void updateRow(CZFSAlarm rowData, int alarmState) {
        // Nothing to update until the table and its model exist.
        if ((table == null) || (table.getModel() == null)) {
            return;
        }

        FSAlarmEventData data = rowData.getData();

        String alarmStateString = data.getAlarmStateAsString();

        // Update row in fault model
        rowData.setState(alarmStateString);

        // Get the row that holds this alarm, whichever rows are selected; a filtered view may not
        // show it
        int row = trapTableModel.getFaultRow(rowData);
        if (row < 0) {
            return;
        }

        TableModel tableModel = table.getModel();
        // Table Columns = Severity,Device,Time,Description,Assigned,Notes,
        // state
        tableModel.setValueAt(alarmStateString, row, 6);

        // The Notes column holds Y or N according to whether the event data has notes.
        if (data.hasNotes()) {
            tableModel.setValueAt("Y", row, 5);
        } else {
            tableModel.setValueAt("N", row, 5);
        }

        // Only assign events pass 2, so an acknowledge leaves the Assigned column untouched.
        if (alarmState == 2) {
            tableModel.setValueAt(data.getAssignToAsString(), row, 4);
        }
    }

}
