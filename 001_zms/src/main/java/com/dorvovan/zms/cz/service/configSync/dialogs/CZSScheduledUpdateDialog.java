package com.dorvovan.zms.cz.service.configSync.dialogs;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ConfigSyncHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSConfigSyncData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.fault.components.CZFSMultiDeviceTreeSelectionField;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Dialog to display a list of scheduler tasks and allow configuring a
 * new task for the supported device types.
 */
public class CZSScheduledUpdateDialog
    extends CZFWSimpleDlg
    implements ActionListener, CZSServiceResponseListener {

    private CZFSMultiDeviceTreeSelectionField devSelectionField;
    protected CZFWTableDataCollector collector;
    protected DeviceSheduleDetailsFrame scheduleDetailsFrame;
    private final short UPDATE_TYPE_NONE = 0, UPDATE_TYPE_SCHEDULED = 1,
        UPDATE_TYPE_CURRENT = 2;
    CZFWRadioButtonGroup rb;
    private JComboBox schHourCb, schMinCb, schWeekCb;
    protected CZFWTable table;
    
    protected SyncTableModel syncTableModel;
    private Vector selDeviceList;
    protected Hashtable selCardList;
    private Vector syncTableData = new Vector();
    private Vector populateData = null;
    //table to keep track of shedule Data returned from the server
    private HashMap configSyncDataTable = new HashMap();
    //table of selected devices
    private HashMap deviceTable = new HashMap();
    
    private CZFWRequestManager requestManager;
    private CZFWDialogManager dialogManager;
    private final static ImageIcon selectIcon = CZRImageLoader.getImageIcon(
        "com/dorvovan/zms/cz/resources/images/", "drilled.gif");
    static Class objectClass;

    /**
     * Create a new CZSScheduledUpdateDialog dialog
     *
     * @param owner the frame that owns the dialog
     */
    public CZSScheduledUpdateDialog(javax.swing.JFrame owner) {

        // The last argument names this dialog to the framework. The third argument is false.
        super(owner, null, false, "ScheduledConfigSync");

        setTitle(getTitleString());

        setBounds(100, 150, 900, 600);

        requestManager = new CZFWRequestManager(dialogManager);

        // The dialog is shown only at the end of the constructor, after the title, bounds and
        // request manager are set.
        setVisible(true);
    }
    
    /**
     * This method is creates the top panel
     */
    protected javax.swing.JPanel createTopPanel() {

        javax.swing.JPanel mainpanel = new JPanel();  
        javax.swing.JPanel topPane = new JPanel();
        mainpanel.setLayout(new BorderLayout());
        // Create top panel
        topPane.setLayout(new BoxLayout(topPane, BoxLayout.X_AXIS));
        topPane.setBorder(BorderFactory.createTitledBorder(""));
        topPane.add(new JLabel(getString("SelectDevices")));
        topPane.add(Box.createHorizontalStrut(2));        
        //get all the devices
        devSelectionField = 
            new CZFSMultiDeviceTreeSelectionField(this, new CZFWRoot());
        topPane.add(devSelectionField);
        topPane.add(Box.createHorizontalStrut(4));
        devSelectionField.getTextField().setEditable(false);
        //Update button
        JButton updateBtn = new JButton(getString("Add"));
        updateBtn.addActionListener(new UpdateBtnHandler());
        topPane.add(updateBtn);
        topPane.add(Box.createHorizontalStrut(4));
        //Sync panel
        syncTableModel = new SyncTableModel(this);
        table = new CZFWTable(
            new Vector(), createColumnNames(), syncTableModel);
        
        mainpanel.add(topPane, BorderLayout.NORTH);
        
        return mainpanel;
    }
    
    /**
     * This method is used to create Sync Panel
     * @return JPanel
     */
    protected javax.swing.JPanel createContextPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setBorder(BorderFactory.createTitledBorder(""));
        mainPanel.setLayout(new BorderLayout());
        mainPanel.add(createCenterComponent(), BorderLayout.CENTER);
        mainPanel.add(createSchedulePane(), BorderLayout.SOUTH);
        return mainPanel;
    }

    /**
     * This method is used to create center component of Scheduled Sync Dialog
     * with TableModel and Scheduling Frame
     * @return JComponent
     */
    protected JComponent createCenterComponent() {
        // With row selection disabled, the selected branch of ColorRenderer is reached only
        // through cell or column selection.
        table.setRowSelectionAllowed(false);
        // Object.class is looked up once and cached in objectClass. JTable resolves renderers by
        // walking up from the column class, so the String cells fall back to this Object renderer.
        table.setDefaultRenderer(
            objectClass == null ? (objectClass = classForName("java.lang.Object"))
            : objectClass, new CZSScheduledUpdateDialog.ColorRenderer(this, true));
        //set the width of the columns 
        setColumns(true);
        scheduleDetailsFrame = new DeviceSheduleDetailsFrame(this);
        return new JScrollPane(table);
    }

    /**
     * This method is used to create Schedule panel for Shceduling 
     * the configSync
     * @return JPanel 
     */
    public JPanel createSchedulePane() {

        JPanel retPane = new JPanel();
        retPane.setLayout(new FlowLayout());
        retPane.setBorder(new TitledBorder(""));

        JPanel leftPane = new JPanel();
        leftPane.setLayout(new BorderLayout());

        Hashtable map = new Hashtable();
        map.put(new Integer(0), "Disable");
        map.put(new Integer(1), "Scheduled");
        map.put(new Integer(2), "Immediate");
        // Make radio buttons for time list
        rb = new CZFWRadioButtonGroup(map);
        // "Immediate" (value 2) is selected by default, which matches the time combos starting
        // disabled.
        rb.setValueAsSelected("2");
        rb.addAttributeChangeListener(new RadioButtonGroupListener());
        rb.setBorder(new EmptyBorder(0, 0, 0, 0));

        JPanel timePane = new JPanel();
        timePane.add(new JLabel("Hour:"));

        schHourCb = new JComboBox();
        // The hours run from 0 to 23, matching Calendar.HOUR_OF_DAY.
        for(int i = 0; i < 24; i++) {
            schHourCb.addItem("" + i);
        }
        timePane.add(schHourCb);
        schHourCb.setEnabled(false);

        timePane.add(new JLabel("Min:"));

        // The minutes are offered only in quarter-hour steps.
        schMinCb = new JComboBox();
        schMinCb.addItem("0");
        schMinCb.addItem("15");
        schMinCb.addItem("30");
        schMinCb.addItem("45");
        timePane.add(schMinCb);
        schMinCb.setEnabled(false);

        timePane.add(new JLabel("Day: "));

        schWeekCb = new JComboBox();
        schWeekCb.addItem("SUN");
        schWeekCb.addItem("MON");
        schWeekCb.addItem("TUE");
        schWeekCb.addItem("WED");
        schWeekCb.addItem("THU");
        schWeekCb.addItem("FRI");
        schWeekCb.addItem("SAT");
        schWeekCb.setEnabled(false);
        // Set current day by default
        Calendar cal = new GregorianCalendar();
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and the combo items run
        // SUN..SAT from index 0, so subtracting 1 preselects today. For example, a Wednesday gives
        // 4, which selects index 3, "WED".
        schWeekCb.setSelectedIndex(cal.get(Calendar.DAY_OF_WEEK) - 1);
        timePane.add(schWeekCb);

        leftPane.add(rb, BorderLayout.NORTH);
        leftPane.add(timePane, BorderLayout.WEST);

        JPanel rightPane = new JPanel();
        rightPane.setLayout(new BorderLayout());
        JButton applyBtn = new JButton(getString("BtnApply"));
        applyBtn.setActionCommand("CZFWStdBtn-Apply");
        applyBtn.addActionListener(this);
        rightPane.add(applyBtn);

        retPane.add(leftPane, 0);
        retPane.add(Box.createHorizontalStrut(450));
        retPane.add(rightPane);

        return retPane;
    }
    
    
    /**
     * build the title string and return it.
     */
    protected String getTitleString() {

        StringBuffer buf = new StringBuffer(64);
        buf.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
            "properties.framework", "Dialog_Title_Prefix"));
        buf.append(" ");
        buf.append(getString("DialogTitle"));
        return buf.toString();
    }

    /**
     * build a set of standard dialog buttons.
     */
    protected CZFWStandardButtonSet getButtonSet() {

        CZFWStandardButtonSet buttonSet = 
            new CZFWRefreshCloseButtonSet(this, getHelpID());
        return buttonSet;
    }
    
    /**
     * respond to the button events.
     */
    public void actionPerformed(ActionEvent e) {

        String str = e.getActionCommand();
        //close button
        if (str.compareTo("CZFWStdBtn-Close") == 0) {
            closeWasChosen();
        }
        else if (str.compareTo("CZFWStdBtn-Refresh") == 0) {
            refreshWasChosen();
        }
        else if(str.compareTo("CZFWStdBtn-Apply") == 0) {
            applyWasChosen();
        }
    }
    
    /**
     * inner class for Update button
     */
    class UpdateBtnHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            AddDevicePanel();
        }
    }

    /**
     * This method is used for radio button group in scheduled pane
     */
    private class RadioButtonGroupListener implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent e) {

            // The radio values are the string forms of the keys 0, 1 and 2 placed in the map, so
            // the short constants are compared as strings.
            if(rb.getSelectedValue().equals(Integer.toString(UPDATE_TYPE_CURRENT))) {
                schHourCb.setEnabled(false);
                schMinCb.setEnabled(false);
                schWeekCb.setEnabled(false);
            }
            else if(rb.getSelectedValue().equals(Integer.toString(UPDATE_TYPE_SCHEDULED))) {
                schHourCb.setEnabled(true);
                schMinCb.setEnabled(true);
                schWeekCb.setEnabled(true);
            }
            else if(rb.getSelectedValue().equals(Integer.toString(UPDATE_TYPE_NONE))) {
                schHourCb.setEnabled(false);
                schMinCb.setEnabled(false);
                schWeekCb.setEnabled(false);
            }
        }
    }
    
    /**
     * This method is used to add devices from selected devices panel to 
     * the table displayed
     */
    private void AddDevicePanel() {

        selCardList = new Hashtable();    
        selDeviceList = devSelectionField.getSelectedObjects();
        
        // A null selection shows the "SelectDevices" prompt and does not query the server.
        if(selDeviceList != null) {
        
            for(int i = 0;i < selDeviceList.size(); i++) {
                CSDeviceData deviceData = 
                    (CSDeviceData)((CZFWBaseObject)selDeviceList.elementAt(i)).getData();
                DeviceHandle devHandle = 
                    (DeviceHandle)deviceData.getHandle();
                String handleId = String.valueOf(devHandle.getHandleId());
                // Devices are keyed by handle id as a string, so adding the same device again is
                // ignored. Selections accumulate across presses of Add.
                if(deviceTable.get(handleId) == null) {
                    deviceTable.put(handleId,deviceData);
                }
               
            }
            getConfigSyncData();
        } else {
            CZFWOptionDialog.showInfo(this, getString("SelectDevices"));
        }  
    }

    /**
     * This method is used to refresh the sync panel by clearing the
     * displayed rows and getting the details of the configSync data from CS
     */
    private void refreshPanel() {
       
        // The cached rows and the displayed rows are cleared before the new request, so stale rows
        // do not stay on screen until the reply arrives.
        syncTableData.removeAllElements();
        removeAllTableRows();
        getConfigSyncData();
    }

    /**
     * This method is used to remove all the rows in the displayed tablemodel
     */
    private void removeAllTableRows() {

        // Row 0 is removed repeatedly until the model is empty, since every removal shifts the
        // remaining rows up.
        while(table.getRowCount() > 0) {
             ((DefaultTableModel)table.getModel()).removeRow(0);
        }
    }

    /**
     * This method is used to send a request to CS for configSync data
     * and the table is displayed with the selected devices.
     */
    private void getConfigSyncData() {
        CZSListDelegate delegate = 
            new CZSListDelegate(new ConfigSyncHandle(), "ConfigSync");
        delegate.setNotifyOnError(true);
        delegate.addNotificationListener(
            new CZFWNotifyListener() {
                // The received tasks must be stored before the display is rebuilt, because
                // updateDisplayTable reads configSyncDataTable to fill the schedule column.
                public void notify(Object obj) {
                    storeConfigSyncData((List)obj);
                    updateDisplayTable();
                }
            }
        );
        
        delegate.list();
    }
    
    /**
     * This method is used to store all Sched data into the hashtable 
     * configSyncDatatable.
     * @param taskList list of configSync data returned from the server
     */
    private void storeConfigSyncData(List taskList) {
        
        //reset the config sync list and the table 
        configSyncDataTable.clear();
        // Both the task map and the displayed rows are cleared before they are refilled, so each
        // server reply fully replaces the earlier state.
        table.removeAllRows();

        for(int i = 0; i < taskList.size(); i++) {
    
            CSConfigSyncData drData = (CSConfigSyncData)(taskList.get(i));
            //Get the device handle and the selected device data
            DeviceHandle devHandle = 
                (DeviceHandle)drData.getEntityHandle().getHandle("Device");
            String handleId = String.valueOf(devHandle.getHandleId());
            CSDeviceData devData = (CSDeviceData)deviceTable.get(handleId);
            // A task for a device that is not in deviceTable is only traced. updateSyncTables then
            // ignores it because devData is null.
            if(devData == null) {
                Debug.trace("ConfigService", 1,
                    "CSDeviceData received a device that was not in the deviceTable.\n"
                        + devHandle);
            }
            
            updateSyncTables(devData, drData);
            
        }
    }
    
    /**
     * This method is used to update the table data from the configSync obj
     * @param devData
     * @param drData
     */
    private void updateSyncTables (CSDeviceData devData, CSConfigSyncData drData) {
        
        if(devData == null) {
            return;
        }
        
        // Tasks for unsupported device types are not stored. Those devices therefore show an empty
        // schedule, and on Apply a new handle is built for them.
        String devType = getSupportedDeviceType(devData);
            //filter out non-supported device types for this dialog
        if(devType != null) {
            DeviceHandle devHandle = (DeviceHandle)devData.getHandle(); 
            String handleId = String.valueOf(devHandle.getHandleId());
            configSyncDataTable.put(handleId, drData);
        }
       
    }
    
    /**
     * This method is used to update the syncTableData from the 
     * selected devices
     */
    private void updateDisplayTable() {
        
        Collection devices = deviceTable.values();
        Iterator iter = devices.iterator();
        
        while(iter.hasNext()) {
            
            CSDeviceData deviceData = (CSDeviceData)iter.next();
            DeviceHandle devHandle = (DeviceHandle)deviceData.getHandle();
            String handleId = String.valueOf(devHandle.getHandleId());
            CSConfigSyncData syncData = 
                (CSConfigSyncData)configSyncDataTable.get(handleId);
            // devType is null for an unsupported device, and that null is put straight into the
            // Device Type cell.
            String devType = getSupportedDeviceType(deviceData);
            populateTableData(deviceData, syncData, devType);
        }
    }
    
    
    /**
     * This method is used to populate the Sync table data
     * @param devData
     * @param csData
     * @param devType
     */
    private void populateTableData(CSDeviceData devData, CSConfigSyncData csData, 
        String devType) {

        String time = "";
        
        populateData = new Vector();
        populateData.addElement(devData.getName().getCurrentValue());
        populateData.addElement(devData.getIpString());
        populateData.addElement(devType);

        // A device with no stored task shows an empty schedule string.
        if(csData != null) {
            time = csData.getSchTime().getCurrentValueAsString();
        }
        populateData.addElement(time);

        // Update the configsync table
        syncTableData.add(populateData);
        syncTableModel.addRow(populateData);
    }
    
    /**
     * This method is used to determine whether the device is one of the supported
     * device types for this dialog
     * @param data
     * @return the device type name, or null if the device is not supported
     */
    private String getSupportedDeviceType(CSDeviceData data) {

        String type = null;
        
        // The checks run in order and the first match wins. A true MALC is reported as "Mxk" when
        // TypeUtils.isMxK also holds, otherwise as "Malc".
        if(CZFWModelUtils.isBAN(data)) {
            type = "BAN";
        }
        else if(CZFWModelUtils.isTrueMALC(data)) {

            if(TypeUtils.isMxK(data)) {
                type = "Mxk";
            }
            else {
                type = "Malc";
            }
        }
        else if(CZFWModelUtils.isRaptor(data)) {
            type = "Raptor";
        }
        else if (TypeUtils.isZRG(data)) {
        	type = "ZRG";
        }
        else if (TypeUtils.isGigaMuxDevice(data.getHandle())) {
            type = "GigaMux";
        }
        else if (TypeUtils.isIPD4200Device(data.getHandle())) {
            type = "IPD4200";
        }
        else if (TypeUtils.isIPD8000Device(data.getHandle())) {
            type = "IPD8000";
        }
        
        return type;        
    }
    
    /**
     * This method is used to send list of configSync data objects to CS for updation
     */
    private void startSchedule() {
        
        if(validateAttrs()) {
            
            // Request type 90 is used for both "Scheduled" and "Immediate". The "Disable" branch
            // replaces it with 92.
            byte requestType = ZMSRequestTypes.ADD;
            Vector dataList = new Vector();
            
            long scheduledTime = 0;
            // Only "Scheduled" computes a real time. "Immediate" and "Disable" both send 0, and
            // "Disable" differs only in the request type.
            if(rb.getSelectedValue().equals(Integer.toString(UPDATE_TYPE_SCHEDULED))) {
                scheduledTime = 
                    convertTextToTime(
                    (String)schHourCb.getSelectedItem(),
                    (String)schMinCb.getSelectedItem(),
                    (String)schWeekCb.getSelectedItem()).getTime();
            }
            //for disable set the request type to remove from list and time to zero
            else if(rb.getSelectedValue().equals(Integer.toString(UPDATE_TYPE_NONE))) {
                requestType = ZMSRequestTypes.DELETE;
            }
            else if(rb.getSelectedValue().equals(Integer.toString(UPDATE_TYPE_CURRENT))) {
                scheduledTime = 0;
            }
            //populate the data as list of CSConfigSync objects
            Collection devices = deviceTable.values();
            CSDeviceData deviceData = null;
            CSConfigSyncData syncData = null;
            Iterator iter = devices.iterator();
            
            while(iter.hasNext()) {
                
                deviceData = (CSDeviceData)iter.next();
                DeviceHandle devHandle = (DeviceHandle)deviceData.getHandle();
                ConfigSyncHandle handle;
                String handleId = String.valueOf(devHandle.getHandleId());
                
                // A device that already has a task from the server reuses that task's handle.
                // Otherwise a new handle is built from the device handle, its group and its id.
                syncData = (CSConfigSyncData)configSyncDataTable.get(handleId);
                if(syncData == null) {
                    handle = new ConfigSyncHandle(devHandle,
                        devHandle.getGroup(),devHandle.getHandleId());
                } else {
                    handle = (ConfigSyncHandle)syncData.getHandle();
                }
                
                // A fresh object is sent for every selected device. Only the handle and the
                // schedule time are set on it, on top of the attributes created by
                // createAllAttributes.
                CSConfigSyncData drData = new CSConfigSyncData();
                drData.createAllAttributes();
                
                drData.setHandle(handle);
                drData.setSchTime(scheduledTime);
                
                dataList.addElement(drData);
            }
        
            CZSServiceRequest request = new CZSServiceRequest(dataList);
            // The response arrives through update(), which reloads the task list and rebuilds the
            // table.
            CZSConfigService.instance().makeRequest(request, this, requestType);
            requestManager.sentRequest(this);
        }
    }
    
    /**
     * This method is used to make sure that some device is selected
     * @return true if at least one device is selected
     */
    protected boolean validateAttrs() {

        boolean valid = true;
        
        if(deviceTable.size() <= 0) {
            addValidationErrorMsg(getString("ChooseDevice"));
            valid = false;
        }

        return valid;
    }
    
    /**
     * This method is used to convert from string time to Date Time Format
     * @param hour
     * @param min
     * @param schWeek
     * @return the next date matching the given hour, minute and day
     */
    protected Date convertTextToTime(String hour, String min, String schWeek) {
        //Get the time and convert to milliseconds
        Calendar scheduledTime = new GregorianCalendar();
        // Integer.parseInt throws NumberFormatException on non-numeric text. The hour and minute
        // combos only hold numeric items.
        scheduledTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
        scheduledTime.set(Calendar.MINUTE, Integer.parseInt(min));
        scheduledTime.set(Calendar.SECOND, 0);
        scheduledTime.set(Calendar.MILLISECOND, 0);
        int dayOfWeek = getDayOfWeek(schWeek);
        // An unrecognised day string leaves the date on today with the chosen hour and minute, and
        // no next-week adjustment is made, so that time may already be in the past.
        if(dayOfWeek != -1) {
            // Increment 1 day to adjust to java's calendar
            scheduledTime.set(Calendar.DAY_OF_WEEK, dayOfWeek + 1);
            // If the hour has already passed for this day in this week
            // Go to next week
            if((scheduledTime.getTime()).before(new GregorianCalendar().getTime()) ||
                (scheduledTime.getTime()).equals(new GregorianCalendar().getTime())) {
                scheduledTime.add(Calendar.DATE, 7); // Increment a week
            }
        }
        return scheduledTime.getTime();
    }

    private int getDayOfWeek(String schWeek) {

        if(schWeek.equalsIgnoreCase("SUN")) {
            return 0;
        }
        else if(schWeek.equalsIgnoreCase("MON")) {
            return 1;
        }
        else if(schWeek.equalsIgnoreCase("TUE")) {
            return 2;
        }
        else if(schWeek.equalsIgnoreCase("WED")) {
            return 3;
        }
        else if(schWeek.equalsIgnoreCase("THU")) {
            return 4;
        }
        else if(schWeek.equalsIgnoreCase("FRI")) {
            return 5;
        }
        else if(schWeek.equalsIgnoreCase("SAT")) {
            return 6;
        }
        return -1;
    }

    /**
     * This method is used to refresh the dialog when response from server 
     * is received.  
     */
    public void update(CZSServiceResponse response)  {
        refreshPanel();
    }
    
    /**
     * close the dialog
     */
    public void closeWasChosen() {
        
        dispose();
    }

    /**
     *  refresh the dialog
     */
    protected void refreshWasChosen() {
        refreshPanel();
    }
    
    protected void applyWasChosen() {
        startSchedule();
    }
    
    /**
     * Method to create the column names for the table.
     *
     * @return  Vector containing column names.
     */
    protected Vector createColumnNames() {

        Vector columnNames = new Vector();
        // Add column names in the right order
        columnNames.addElement(getString("DeviceName"));
        columnNames.addElement(getString("IPAddress"));
        columnNames.addElement(getString("DeviceType"));
        columnNames.addElement(getString("Schedule"));
        
        return columnNames;
    }

    private static String getString(String key) {

        return CZRResBundle.getString("com.dorvovan.zms.cz.service.configSync.",
            "properties.bulkUpdate",  key);
    }

    /**
     * This method is used to set column width and resets the column header.
     * 
     * @param setColumnsWidth
     *            if true, set the column widths, else don't.
     */
    protected int setColumns(boolean setColumnsWidth) {

        int total = 0, width = 0;
        // get all columns of table
        TableColumnModel columnModel = table.getColumnModel();

        //getting header name of name of each column and set the weight accrodingly
        TableColumn column = null;
        Font f = getFont();
        FontMetrics fm = getFontMetrics(f);

        for(int i = 0; i < columnModel.getColumnCount(); i++) {

            column = columnModel.getColumn(i);
            String columnName = syncTableModel.getColumnName(i);
            // The header text width is used only for a column whose name matches none of the four
            // known keys. All four known columns currently get 150.
            width = fm.stringWidth(columnName);
            if (columnName.equals(getString("DeviceName"))) {

                width = 150; // Device Name
            }
            else if (columnName.equals(getString("IPAddress"))) {

                width = 150; //IP Address
            }
            else if (columnName.equals(getString("DeviceType"))) {

                width = 150; // Device Type
            }
            else if (columnName.equals(getString("Schedule"))) {

                width = 150; // Schedule Time
            }
            if(setColumnsWidth) {
                // Each preferred width gets 5 extra pixels, so a known column is set to 155.
                column.setPreferredWidth(width + 5);
            }

            // The returned total leaves out the extra 5 pixels. For the four known columns it is 4
            // × 150 = 600.
            total += width;
        }

        return total;
    }
    
    static Class classForName(String className) {

        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            // The checked exception is turned into an Error, so callers need no try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     *Class to display the detailed shcedule information
     */
    public static class DeviceSheduleDetailsFrame extends JFrame {

        JButton closeButton = new JButton();
        GridBagLayout gridBagLayout1 = new GridBagLayout();
        private final CZSScheduledUpdateDialog dialog;

        public DeviceSheduleDetailsFrame(CZSScheduledUpdateDialog dialog) {
            super();
            this.dialog = dialog;
            try {
                // An init failure is only printed, so the frame is still constructed.
                init();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        private void init() throws Exception {
            
            closeButton.setText("Close");
            closeButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    closeButton(e);
                }
            });

            // The details frame cannot be resized.
            setResizable(false);
        }

        void closeButton(ActionEvent e) {
            dispose();
        }
    }
    
    static class SyncTableModel extends DefaultTableModel {

        private final CZSScheduledUpdateDialog dialog;

        SyncTableModel(CZSScheduledUpdateDialog dialog) {
            this.dialog = dialog;
        }

        public Class getColumnClass(int c) {

            // The column class is taken from the value in the first row. Without a value there,
            // DefaultTableModel's column class is used.
            if(getValueAt(0, c) != null)
                return getValueAt(0, c).getClass();
            else
                return super.getColumnClass(c);
        }

        public boolean isCellEditable(int row, int col) {
            // No cell is ever editable.
            return false;
        }
    }
    
    /**
     * The class which is used to render the Color and Shade of a cell depending on
     * various factors
     */
    static class ColorRenderer extends JLabel implements TableCellRenderer {

        /**
         * The Border object
         */
        Border unselectedBorder = null, selectedBorder = null;
        boolean isBordered = true;
        private final CZSScheduledUpdateDialog dialog;

        public ColorRenderer(CZSScheduledUpdateDialog dialog, boolean isBordered) {
            this.dialog = dialog;
            this.isBordered = isBordered;
            // A JLabel is not opaque by default, so without this call its background colour would
            // not be painted.
            setOpaque(true); //MUST do this for background to show up.
        }
        
        /**
         * this method is used to set the color of the Row as well depending on the
         * factors which are used
         */
        public Component getTableCellRendererComponent(
            JTable table, Object string,
            boolean isSelected, boolean hasFocus,
            int row, int column) {

            // sets a tooltip on the cell
            if(string != null && string.toString().length() > 1) {
                setToolTipText(string.toString());
            }
            else {
                setToolTipText(null);
            }

            // Every cell starts light gray with black text. A bordered cell then gets a 3-pixel
            // top and bottom matte border in its own background colour, which separates the rows.
            setBackground(Color.lightGray);
            if(string != null) {
                setText(string.toString());
            }
            else {
                setText("");
            }
            setForeground(Color.black);

            if(isBordered) {
                // Select icon
                if(isSelected && column == 0) {
                    // The select icon appears only in the first column of a selected cell, and it
                    // is cleared elsewhere because the renderer instance is reused for every cell.
                    setIcon(selectIcon);
                }
                else {
                    setIcon(null);
                }

                if(isSelected) {
                    setBackground(table.getSelectionBackground());
                    setForeground(table.getSelectionForeground());
                    selectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0,
                        table.getSelectionBackground());
                    setBorder(selectedBorder); // Border for the selected cell
                }
                else {
                    unselectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0,
                        Color.lightGray);
                    setBorder(unselectedBorder); // Border for the unselected cell
                }
            }
            return this;
        }
    }    
}
