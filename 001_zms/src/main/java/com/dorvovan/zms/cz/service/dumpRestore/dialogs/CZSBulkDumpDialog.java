package com.dorvovan.zms.cz.service.dumpRestore.dialogs;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.DumpRestoreHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSDumpRestoreData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;
import com.dorvovan.zms.cz.service.dumpRestore.CZSDumpRestoreService;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog for backing up several devices of one type, either immediately or by setting a daily,
 * weekly or disabled schedule. Devices are grouped into one map per type, keyed by the list text
 * shown to the user, with the existing dump/restore data (or null) as value.
 */
public class CZSBulkDumpDialog extends CZSDRBaseSimpleDialog implements ActionListener
{
	private final String START_DUMP = "StartDump";;
	private JComboBox deviceTypeCb;
    private JList fileList;
    
    /**
     * Combo box indexes for the device types. Index 2 has no constant; any index not matched here
     * falls through to the Raptor table. These values must stay in step with the order of addItem
     * calls in createPanel.
     */
    private final short BAN_INDEX = 0;
    private final short MALC_INDEX = 1;
    private final short ZRG_INDEX = 3;
    private final short Gigamux3200_INDEX = 4;
    private final short PARADYNE_4200_INDEX = 5;
    private final short PARADYNE_8000_INDEX = 6;
    private final short BSHP_INDEX = 7;
    private final short MX1U_INDEX = 8;
    
    private CZFWBasePanel listPanel;
    CZFWRadioButtonGroup rb;
    CZFWTextField schTimeTf;
    private JComboBox schWeekCb;
    private SimpleDateFormat expectedFormatter;
    
    
    // A set of hash maps for backups
	private HashMap banDeviceTable = new HashMap();
	private HashMap malcDeviceTable = new HashMap();
	private HashMap raptorDeviceTable = new HashMap();
	private HashMap zrgDeviceTable = new HashMap();
	private HashMap gigamux3200DeviceTable = new HashMap();
	private HashMap paradyneIPD4200DeviceTable = new HashMap();
	private HashMap paradyneIPD8000DeviceTable = new HashMap();
	private HashMap bshpDeviceTable = new HashMap();
	private HashMap mx1uDeviceTable = new HashMap();
    /**
     * Maps the device handle id as a string to its CSDeviceData. It is rebuilt on every device
     * list reply.
     */
    private HashMap deviceTable = null;

	// The map that corresponds to the currently selected device type
	private HashMap dumpRestoreDataTable = null;
	// Used to hold a list of devices for an immediate backup
	private Vector deviceDataList;
	// Used to hold backup configuration data after a Start Backup button
	private Vector backupConfigDataList;
    
    
    
    public CZSBulkDumpDialog(JFrame parent) 
    {
        // The dialog starts without data of its own; the device list is fetched asynchronously
        // right after construction.
        super((CZFWContext)null, parent, CZFWBaseDialog.MOD, "properties.dump",
        		CZSDRBaseSimpleDialog.DEFAULT_PREFERENCES);
		setSize(450, 500);
		
		 // Get the list of devices and put them into a table
        getDevices();
	}
    
    public BaseData createFakeData() {
        return new DumpRestoreData();
    }
	
	/**
	 * StartDump starts the dump; every other command goes to the parent.
	 */
	public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        
        if (command.compareTo(START_DUMP) == 0) {
            startDump();
        } else {
            super.actionPerformed(e);
        }
    }

	
    /**
     *  Validates whether there are any errors in user input.
     *  @return true or false.
     */
    protected boolean validateAttrs()
    {
        boolean valid = true;
        // At least one device must be selected in the list before a dump or schedule is sent.
        Object[] devices = fileList.getSelectedValues();
        if (devices.length == 0)
        {
            addValidationErrorMsg(getDisplayString("ChooseDevice"));
            valid = false;
        }
        return valid;
    }
    
    /**
     *  Create the UI.
     */
    protected CZFWBasePanel createPanel(Map attrList) {
        // Create a list of all the devices found
        JPanel deviceTypePanel = new JPanel();
        deviceTypePanel.setLayout(new BoxLayout(deviceTypePanel, BoxLayout.X_AXIS));
        deviceTypePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        deviceTypeCb = new JComboBox();
        // The order of these items fixes the indexes that DeviceTypeListener compares against the
        // *_INDEX constants.
        deviceTypeCb.addItem(getDisplayString("BANDeviceType"));
        deviceTypeCb.addItem(getDisplayString("MALCDeviceType"));
        deviceTypeCb.addItem(getDisplayString("RaptorDeviceType"));
        deviceTypeCb.addItem(getDisplayString("ZRGDeviceType"));
        deviceTypeCb.addItem(getDisplayString("Gigamux3200DeviceType"));
        deviceTypeCb.addItem(getDisplayString("IPD4200DeviceType"));
        deviceTypeCb.addItem(getDisplayString("IPD8000DeviceType"));
        deviceTypeCb.addItem(getDisplayString("BshpDeviceType"));
        deviceTypeCb.addItem(getDisplayString("Mx1UDeviceType"));
		deviceTypeCb.setAlignmentX(Component.LEFT_ALIGNMENT);
		deviceTypeCb.addItemListener(new DeviceTypeListener());
        deviceTypePanel.add(new JLabel(getDisplayString("SelectDeviceType")));
        deviceTypePanel.add(Box.createHorizontalStrut(4));
        deviceTypePanel.add(deviceTypeCb);
        deviceTypePanel.add(Box.createHorizontalGlue());
        
        JLabel label = new JLabel(getDisplayString("SelectDevices"));
        label.setAlignmentX(Component.LEFT_ALIGNMENT);
        JScrollPane pane = new JScrollPane();
        fileList = new JList(new DefaultListModel());
		fileList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		fileList.addListSelectionListener(new FileListSelectionListener());
        pane.getViewport().add(fileList);
        pane.setAlignmentX(Component.LEFT_ALIGNMENT);
        pane.setPreferredSize(new Dimension(0, 290));
        JPanel schedulePane = getSchedulePane();
        schedulePane.setAlignmentX(Component.LEFT_ALIGNMENT);
        schedulePane.setPreferredSize(new Dimension(0, 40));
        
        listPanel = new CZFWBasePanel();
        listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
        listPanel.add(deviceTypePanel);
        listPanel.add(Box.createVerticalStrut(4));
        listPanel.add(label);
        listPanel.add(Box.createVerticalStrut(4));
        listPanel.add(pane);
        listPanel.add(Box.createVerticalStrut(4));
        listPanel.add(schedulePane);
        
        return listPanel;
    }
	
	public JPanel getSchedulePane() {
		JPanel retPane = new JPanel();
		retPane.setLayout(new BorderLayout());
		retPane.setBorder(new TitledBorder(""));
		
		// Radio values are kept as strings "0" to "3": 0 Weekly, 1 Daily, 2 Immediate, 3 Disable.
		// startDump, RadioButtonGroupListener and FileListSelectionListener all compare against
		// these strings.
		Hashtable map = new Hashtable();
		map.put(new Integer(3), "Disable");
		map.put(new Integer(2), "Immediate");
		map.put(new Integer(1), "Daily");
		map.put(new Integer(0), "Weekly:");
		// Create Radio button group
		rb = new CZFWRadioButtonGroup(map);
		// Immediate is the default, which is why the time and week fields start disabled below.
		rb.setValueAsSelected("2");
		rb.addAttributeChangeListener(new RadioButtonGroupListener());
		rb.setBorder(new EmptyBorder(0, 0, 0, 0));
		
		JPanel timePane = new JPanel();
		timePane.add(new JLabel("Time: (HH:MM:SS)"));
		// The time field is prefilled with the current local time as HH:mm:ss, for example
		// 14:05:09.
		schTimeTf = new CZFWTextField(formateTime(new Date().getTime()));
		timePane.add(schTimeTf);
		schTimeTf.setColumns(8);
		schTimeTf.setEnabled(false);
		timePane.add(new JLabel("Week: "));
		schWeekCb = new JComboBox();
		// The week item indexes 0 to 6 match the values returned by getDayOfWeek, so the index can
		// be set straight from that result.
		schWeekCb.addItem("SUN");
		schWeekCb.addItem("MON");
		schWeekCb.addItem("TUE");
		schWeekCb.addItem("WED");
		schWeekCb.addItem("THU");
		schWeekCb.addItem("FRI");
		schWeekCb.addItem("SAT");
		schWeekCb.setEnabled(false);
		timePane.add(schWeekCb);
		
		retPane.add(rb, BorderLayout.NORTH);
		retPane.add(timePane, BorderLayout.WEST);
		return retPane;
	}
	
	protected CZFWStandardButtonSet createModifyButtonSet() {
        // Use the default of modify and close by getting the standard button.
        CZFWStandardButtonSet btnSet = new CZFWStandardButtonSet(this, getHelpID());
        // Modify the button set to add another button.
        btnSet.addButton(0, getDisplayString("BtnApply"), START_DUMP);
        btnSet.addButton(1, "CZFWStdBtn-Close");
        return btnSet;
    }

	/**
     *  Gets the help ID for this dialog.
     *  @return The help ID for this dialog.
     */
    protected String getHelpID()
    {
        return "DeviceBackupConfig";
    }

    /**
     *  Returns the title string for the dialog that shows.
     *  @return Title string for the dialog that shows
     */
    protected String getTitleString() {
        return CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix") + "  " + getDisplayString(getDialogTitleKey());
    }
	
	protected BaseData createDataObject(){
		return new DumpRestoreData((DumpRestoreHandle)createHandle());
	}
	
    protected BaseHandle createHandle() {
        if (context == null) {
            return null;
        }else{
            // Only the first selection of the context is used to build the handle.
            return new DumpRestoreHandle((DeviceHandle) context.getSelection(0).getHandle(), 0, 0);
        }
    }
	/**
	 * Builds the backup data for the selected devices and sends it.
	 */
	private void startDump() {
		CSDumpRestoreData drData;
		if (validateAttrs())
		{
            // Create arrays to associate a backup with its device
            backupConfigDataList = new Vector();
            deviceDataList = new Vector();
            Object[] devices = fileList.getSelectedValues();
            
            for (int i = 0; i < devices.length; i++) {
                DumpRestoreHandle handle;
                // The selected list text is the table key. It is a device name and IP address,
                // plus a schedule suffix when backup data exists.
                CSDumpRestoreData oldData = (CSDumpRestoreData) dumpRestoreDataTable.get(devices[i]);
                if (oldData == null) {
                    // No backup entry yet, so build a new handle from the device
                    DeviceHandle devH = getDeviceHandle((String) devices[i]);
                    handle = new DumpRestoreHandle(devH, devH.getGroup(), devH.getHandleId());
                } else {
                    handle = (DumpRestoreHandle) oldData.getHandle();
                }
                
        		// For Immediate, each device gets a plain DumpRestoreData that carries only the
        		// handle and file name. The device is also recorded in deviceDataList so the
        		// status dialog can pair results with devices.
        		if (rb.getSelectedValue().equals(Integer.toString(2)))
        		{
        			deviceDataList.add(devices[i]);
        			DumpRestoreData drData1 = new DumpRestoreData();
					// Each entry is cloned from a data object whose attributes were all created,
					// so every attribute exists before it is set. This assigns the inherited data
					// field as a side effect.
					data = new DumpRestoreData();
					data.createAllAttributes();
					drData1 = (DumpRestoreData) data.clone();
					drData1.setHandle(handle);
					drData1.setFilename("AUTO-CURRENT");
            		backupConfigDataList.add(drData1);
        		}
        		else
        		{
					drData = new CSDumpRestoreData();
					data = new CSDumpRestoreData();
					data.createAllAttributes();
					drData = (CSDumpRestoreData) data.clone();
					
					// Carry over the existing schedule as old values
					if(oldData != null)
					{
	    				// The previous schedule is kept as old values, so the modify request
	    				// carries both the old and the new schedule.
	    				drData.getSchWeek().setOldValue( oldData.getSchWeek().getCurrentValue());
						drData.getSchTime().setOldValue( oldData.getSchTime().getCurrentValue());
					}
	    				
            		if (rb.getSelectedValue().equals(Integer.toString(0)))
            		{
            			drData.setSchWeek((String) schWeekCb.getSelectedItem());
            			// For Weekly, the schedule time is the next occurrence of the chosen
            			// weekday and time, in epoch milliseconds.
            			drData.setSchTime(getTimeToSch(schTimeTf.getText(),(String) schWeekCb.getSelectedItem()).getTime());
            		}
            		else if (rb.getSelectedValue().equals(Integer.toString(1)))
            		{
            			// A single space as the week marks a Daily or Disabled schedule.
            			// getNewDeviceKey treats a week of length 1 or less as Daily.
            			drData.setSchWeek(" ");
            			drData.setSchTime(getTimeToSch(schTimeTf.getText(),"").getTime());
            		}
            		else // Disabled
            		{
            			drData.setSchWeek(" ");
    					// Disabled resets the time to its default. FileListSelectionListener shows
    					// a time of 0 as Disabled.
    					drData.getSchTime().setCurrentVal(drData.getSchTime().getDefaultVal());
            		}
					
					drData.setFilename("AUTO-CURRENT");
					drData.setHandle(handle);
					backupConfigDataList.add(drData);
        		}
    		}
            if (rb.getSelectedValue().equals(Integer.toString(2)))
            {
            	// Immediate backups go straight to the dump/restore service; the status dialog
            	// reports the outcome for each device. The code 20 is passed through as given.
            	CZSDumpRestoreService.instance().makeRequest(backupConfigDataList, ZMSRequestTypes.DR_DUMP, new CZSBulkDumpStatusDialog(this, deviceDataList, backupConfigDataList));
        		sentPanelRequest();
            } 
            else
            {
                // Send off the vector by creating a CZSModifyDelegate
                CZSModifyDelegate delegate = new CZSModifyDelegate();
                delegate.setRequestContainer(this);
                // Schedules are sent as a modify with overwrite turned on. On success the device
                // list is reloaded, which rebuilds the list keys with the new schedule.
                delegate.setOverwrite(true);
                delegate.addNotificationListener(new CZFWNotifyListener() {
                    public void notify(Object obj) {
                        if (obj != null) {
                            // Populate the GUI with the data we just modified
            				CZFWOptionDialog.showInfo(new JFrame(), getDisplayString("allSuccessfulModifyNotification"));
                            getDevices();
                        } else {
                        	CZFWOptionDialog.showInfo(new JFrame(), getDisplayString("modifyErrorNotification"));
                        }
                    }
                });
                delegate.modify(backupConfigDataList);
            }
    	}
    	else
    	{
    		popupValidationErrors();
    	}
	}
	
	/**
	 * Turns "HH:MM:SS" into a Date for today at that time. If schWeek names a day, the date moves
	 * to that weekday of the current week, and one week is added when the result is not in the
	 * future. A text with fewer than three colon-separated parts throws NoSuchElementException;
	 * non-numeric parts throw NumberFormatException.
	 */
	protected Date getTimeToSch(String schTime, String schWeek) {
		Calendar scheduledTime = new GregorianCalendar();
		StringTokenizer token = new StringTokenizer(schTime,":");
		scheduledTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(token.nextToken()));
		scheduledTime.set(Calendar.MINUTE, Integer.parseInt(token.nextToken()));
		scheduledTime.set(Calendar.SECOND, Integer.parseInt(token.nextToken()));
		int dayOfWeek = getDayOfWeek(schWeek);
		if (dayOfWeek != -1) {
			// getDayOfWeek is 0 based from Sunday and Calendar.SUNDAY is 1, so for example WED,
			// which is 3, gives Calendar value 4.
			scheduledTime.set(Calendar.DAY_OF_WEEK, dayOfWeek + Calendar.SUNDAY);
			if(scheduledTime.getTime().before(new GregorianCalendar().getTime()) || scheduledTime.getTime().equals(new GregorianCalendar().getTime())) {
				scheduledTime.add(Calendar.DATE, 7);
			}
		}
		return scheduledTime.getTime();
	}
	
	/**
	 * This overwrites the expectedFormatter field on every call.
	 */
	protected String formateTime(long schTime) {
		expectedFormatter = new SimpleDateFormat("HH:mm:ss");
		return expectedFormatter.format(new Date(schTime));
	}
	
	/**
	 * Maps SUN to SAT, in any letter case, to 0 to 6. Any other text, including " " and "", gives
	 * -1.
	 */
	private int getDayOfWeek(String schWeek) {
		if (schWeek.equalsIgnoreCase("SUN"))
			return 0;
		else if (schWeek.equalsIgnoreCase("MON"))
			return 1;
		else if (schWeek.equalsIgnoreCase("TUE"))
			return 2;
		else if (schWeek.equalsIgnoreCase("WED"))
			return 3;
		else if (schWeek.equalsIgnoreCase("THU"))
			return 4;
		else if (schWeek.equalsIgnoreCase("FRI"))
			return 5;
		else if (schWeek.equalsIgnoreCase("SAT"))
			return 6;
		else
			return -1;
	}
	
    /**
     *  Gets the real device handle from the device table based on the key.
     *  @param nameAndIp The key as deviceName/IP address.
     *  @return The device handle.
     */
    private DeviceHandle getDeviceHandle(String nameAndIp)
    {
        // This is a linear search by exact name and IP text, and it returns null when no device
        // matches. A list key that carries a schedule suffix never matches.
        Collection values = deviceTable.values();
        Iterator it = values.iterator();
        while (it.hasNext())
        {
            CSDeviceData devData = (CSDeviceData) it.next();
            if ( devData.getNameAndIp().equals(nameAndIp))
            {
                return (DeviceHandle) devData.getHandle();
            }
        }
        return null;
    }
    
    /**
     *  Sends the request to get a list of devices.
     */
    private void getDevices()
    {
        CZSListDelegate delegate = new CZSListDelegate(new RootHandle(), "Device");
        delegate.setRequestContainer(this);
        delegate.setNotifyOnError(true);
        delegate.addNotificationListener(new CZFWNotifyListener() {
            public void notify(Object obj) {
                storeDevices((List) obj);
            }
        });
        delegate.list();
    }
    
    /**
     *  Sends the request to get a list of dump/restore data.
     */
    private void getDumpRestoreData()
    {
        CZSListDelegate delegate = new CZSListDelegate(new DumpRestoreHandle(), "DumpRestore");
        delegate.setRequestContainer(this);
        delegate.setNotifyOnError(true);
        delegate.addNotificationListener(new CZFWNotifyListener() {
            public void notify(Object obj) {
                storeDumpRestoreData((List) obj);
            }
        });
        delegate.list();
    }
    
    /**
     *  Stores devices into the device tables.
     *  @param deviceList List of devices from the Configuration Service.
     */
    private void storeDevices(List deviceList)
    {
        // The device map is replaced as a whole, but the per-type tables are not cleared. Entries
        // from earlier loads stay unless updateDeviceTables removes them.
        deviceTable = new HashMap();
        int i;
        for (i = 0; i < deviceList.size(); i++)
        {
        	CSDeviceData deviceData = (CSDeviceData) deviceList.get(i);
			DeviceHandle devHandle = (DeviceHandle) deviceData.getHandle();
			String handleId = String.valueOf(devHandle.getHandleId());
			deviceTable.put(handleId, deviceData);

			// Add the device data to the various hash maps
			updateDeviceTables(deviceData, null);
        }
		// Backup data is requested only after the devices are stored, because storeDumpRestoreData
		// looks devices up in deviceTable.
		getDumpRestoreData();
	}
	
    /**
     *  Stores dump/restore data into the device tables.
     *  @param dumpRestoreData List of dump/restore data from the Configuration Service.
     */
    private void storeDumpRestoreData(List dumpRestoreData)
    {
    	int i;
        for (i = 0; i < dumpRestoreData.size(); i++)
        {
        	CSDumpRestoreData deviceData = (CSDumpRestoreData) dumpRestoreData.get(i);
			DeviceHandle devHandle = (DeviceHandle) deviceData.getEntityHandle().getHandle("Device");
			
			// Ask the drData if there is a corresponding device
			String handleId = String.valueOf(devHandle.getHandleId());
			CSDeviceData devData = (CSDeviceData)deviceTable.get(handleId);
			// If the device doesn't exist then ignore drData.
			if (devData == null) {
        		Debug.trace("ConfigService", 1, "storeDumpRestoreData received a device that was not in the deviceTable.\n"+devHandle);
			}

			// updateDeviceTables returns at once for a null device, so backup data for an unknown
			// device is dropped after the trace.
			updateDeviceTables(devData, deviceData);
        }
		// Reselecting the device type refills the file list from the updated tables. The first
		// load shows MALC; later reloads keep the type that is currently selected.
		int devType = (dumpRestoreDataTable == null) ? MALC_INDEX : deviceTypeCb.getSelectedIndex();
		deviceTypeCb.setSelectedIndex(-1);
		deviceTypeCb.setSelectedIndex(devType);
	}
	
	/**
	 * Updates the various device tables based on the passed parameters.
	 * @param devData - a populated CSDeviceData object
	 * @param drData - a populated CSDumpRestoreData object (may be null)
	 */
	private void updateDeviceTables(CSDeviceData devData, CSDumpRestoreData drData)
	{
		if (devData == null)
			return;
		// The old key must be found before the new one is built. Otherwise a device whose key
		// gains a schedule suffix would be listed twice, once plain and once with the schedule.
		String oldDevKey = getOldDeviceKey (devData, drData);
		String newDevKey = getNewDeviceKey (devData, drData);
        // The type checks run in order and the first match wins. A device matching none of them
        // goes into no table.
        if ( CZFWModelUtils.isBAN(devData) ) {
			if (!oldDevKey.equals(newDevKey))
				banDeviceTable.remove(oldDevKey);
        	banDeviceTable.put(newDevKey, drData);
        }
        else if (CZFWModelUtils.isTrueMALC(devData)) {
            // If TrueMALC put it in the MALC table
			if (!oldDevKey.equals(newDevKey))
				malcDeviceTable.remove(oldDevKey);
        	malcDeviceTable.put(newDevKey, drData);
        }
        else if (CZFWModelUtils.isRaptor(devData) ) {
			if (!oldDevKey.equals(newDevKey))
				raptorDeviceTable.remove(oldDevKey);
        	raptorDeviceTable.put(newDevKey, drData);
        }
        else if (TypeUtils.isZRG(devData) ) {
			if (!oldDevKey.equals(newDevKey))
				zrgDeviceTable.remove(oldDevKey);
        	zrgDeviceTable.put(newDevKey, drData);
        }
        else if (TypeUtils.isGigaMuxDevice(devData.getHandle()) ) {
			if (!oldDevKey.equals(newDevKey))
				gigamux3200DeviceTable.remove(oldDevKey);
        	gigamux3200DeviceTable.put(newDevKey, drData);
        }
        else if (TypeUtils.isIPD4200Device(devData.getHandle()) ) {
			if (!oldDevKey.equals(newDevKey))
				paradyneIPD4200DeviceTable.remove(oldDevKey);
        	paradyneIPD4200DeviceTable.put(newDevKey, drData);
        }
        else if (TypeUtils.isIPD8000Device(devData.getHandle()) ) {
			if (!oldDevKey.equals(newDevKey))
				paradyneIPD8000DeviceTable.remove(oldDevKey);
        	paradyneIPD8000DeviceTable.put(newDevKey, drData);
        }
        else if (TypeUtils.isBSHPDevice(devData) ) {
			if (!oldDevKey.equals(newDevKey))
				bshpDeviceTable.remove(oldDevKey);
        	bshpDeviceTable.put(newDevKey, drData);
        }
        else if (TypeUtils.isMx1U(devData.getTypeAsString()) ) {
			if (!oldDevKey.equals(newDevKey))
				mx1uDeviceTable.remove(oldDevKey);
        	mx1uDeviceTable.put(newDevKey, drData);
        }
		int devType = deviceTypeCb.getSelectedIndex();
		// Setting the same index again does not fire a SELECTED item event, so this call does not
		// refresh the list.
		deviceTypeCb.setSelectedIndex(devType);
	}
	
    /**
     *  Gets the file list key for drData based on deviceData.
	 *
	 *	The key is used to get the file list name for a device type table.
	 *	It is also used to get associate the drData with a device data.
	 *
	 *	If there is an entry in the dumpRestoreData table whose key starts
	 *	with the device key, that key is used instead.
     *  @param devData The device data.
     *  @param drData The dump/restore data.
     *  @return The file list key.
     */
	private String getOldDeviceKey (CSDeviceData devData, CSDumpRestoreData drData)
	{
		// The search only covers the table that is currently selected, not the table this device
		// is placed in. With no selection, the plain name and IP is returned.
		String deviceKey = devData.getNameAndIp();
		if (dumpRestoreDataTable != null) {
			Iterator it = dumpRestoreDataTable.keySet().iterator();
			String nextDevKey;
			while(it.hasNext())
			{
				nextDevKey = (String)it.next();
				// This is a prefix match: a device whose name and IP is a prefix of another
				// device's key can pick up that other device's key.
				if(nextDevKey.startsWith(deviceKey)) {
					deviceKey = nextDevKey;
					break;
				}
			}
		}
		return deviceKey;
	}
	
    /**
     *  Gets the file list key for drData based on deviceData.
	 *
	 *	The key is used to get the file list name for a device type table.
	 *	It is also used to get associate the drData with a device data.
	 *
     *  @param devData The device data.
     *  @param drData The dump/restore data.
     *  @return The file list key.
     */
	private String getNewDeviceKey (CSDeviceData devData, CSDumpRestoreData drData)
	{
		String deviceKey = devData.getNameAndIp();
		if(drData != null) {
			if(drData.getSchWeek() != null &&
				drData.getSchWeek().getCurrentValue() != null &&
				drData.getSchWeek().getCurrentValue().length() > 1) {
				deviceKey = deviceKey + " : " + drData.getSchWeek().getCurrentValue() + " at ";
			} else {
				// A missing week or a week of one character, such as " ", is shown as Daily, even
				// when the schedule is disabled.
				deviceKey = deviceKey + " : Daily at ";
			}
			if(drData.getSchTime() != null) {
				deviceKey = deviceKey + drData.getSchTime().getCurrentValueAsString();
			}
		}
		return deviceKey;
	}
	
	/************************ Listeners *********************************************/
    private class DeviceTypeListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			if(e.getStateChange() == ItemEvent.SELECTED)
			{
				// Set a new instance of the file list and update it with the
				// appropriate values for the selected device type.
				// Set the selection to index 0 of the list using the
				// ListSelectionListener FileListSelectionListener
				JComboBox cb = (JComboBox)e.getSource();
				int deviceType = cb.getSelectedIndex();
				((DefaultListModel)fileList.getModel()).removeAllElements();
			    
				if(deviceType == BAN_INDEX) {
					dumpRestoreDataTable = banDeviceTable;
				} else if(deviceType == MALC_INDEX) {
					dumpRestoreDataTable = malcDeviceTable;
				} else if(deviceType == ZRG_INDEX) {
					dumpRestoreDataTable = zrgDeviceTable;
				} else if (deviceType == Gigamux3200_INDEX) {
					dumpRestoreDataTable = gigamux3200DeviceTable;
				} else if (deviceType == PARADYNE_4200_INDEX) {
					dumpRestoreDataTable = paradyneIPD4200DeviceTable;
				} else if (deviceType == PARADYNE_8000_INDEX) {
					dumpRestoreDataTable = paradyneIPD8000DeviceTable;
				} else if (deviceType == BSHP_INDEX) {
					dumpRestoreDataTable = bshpDeviceTable;
				} else if (deviceType == MX1U_INDEX) {
					dumpRestoreDataTable = mx1uDeviceTable;
				} else {
					dumpRestoreDataTable = raptorDeviceTable;
				}
				// The keys are sorted so the list order is stable; HashMap iteration order is not.
				String devList[] = new String[dumpRestoreDataTable.size()];
				Iterator iter = dumpRestoreDataTable.keySet().iterator();
				int i = 0;
				while(iter.hasNext()) {
					devList[i]= (String)iter.next();
					i++;
				}
				Arrays.sort(devList);
				for(int j=0; j<devList.length; j++) {
					((DefaultListModel)fileList.getModel()).addElement(devList[j]);
				}
				// Apply is enabled on every type change, even when the list is empty;
				// validateAttrs then blocks the send.
				buttonPanel.getButton(START_DUMP).setEnabled(true);
				if(dumpRestoreDataTable.size() > 0) {
					// Auto-selecting the first entry triggers FileListSelectionListener, which
					// sets the radio buttons from that device's schedule.
					fileList.setSelectedIndex(0);
				}
			}
		}
	}
	
	// Enables the schedule fields that apply to the selected backup option.
	private class RadioButtonGroupListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e)
		{
			if (rb.getSelectedValue().equals(Integer.toString(2)) ||
				rb.getSelectedValue().equals(Integer.toString(3)))
			{
				schTimeTf.setEnabled(false);
				schWeekCb.setEnabled(false);
			} 
			else if (rb.getSelectedValue().equals(Integer.toString(1)))
			{
				schTimeTf.setEnabled(true);
				schWeekCb.setEnabled(false);
			} 
			else // Weekly
			{
				schTimeTf.setEnabled(true);
				schWeekCb.setEnabled(true);
			}
		}
	}
	
	// The schedule field is updated only when the file list value changes.
	private class FileListSelectionListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			// This skips intermediate events while the user is still dragging a selection.
			if (!e.getValueIsAdjusting()) {
				JList fileList = (JList) e.getSource();
				// Only the first selected entry drives the schedule fields, even with several
				// selected.
				String fileName = (String) fileList.getSelectedValue();
				if(fileName != null) {
					CSDumpRestoreData drData = (CSDumpRestoreData)dumpRestoreDataTable.get(fileName);
					// A device without backup data is shown as Disabled with the current time.
					if(drData == null) {
						rb.setValueAsSelected("3");
						schTimeTf.setText(formateTime(new Date().getTime()));
					} else if(drData.getSchTime().getCurrentValue() != 0 && (getDayOfWeek(drData.getSchWeek().getCurrentValueAsString()) != -1)) {
						rb.setValueAsSelected("0");
						schTimeTf.setText(formateTime(drData.getSchTime().getCurrentValue()));
						schWeekCb.setSelectedIndex(getDayOfWeek(drData.getSchWeek().getCurrentValueAsString()));
					} else if(drData.getSchTime().getCurrentValue() != 0 && getDayOfWeek(drData.getSchWeek().getCurrentValueAsString()) == -1) {
						rb.setValueAsSelected("1");
						schTimeTf.setText(formateTime(drData.getSchTime().getCurrentValue()));
					} else if(drData.getSchTime().getCurrentValue() == 0) {
						rb.setValueAsSelected("3");
						schTimeTf.setText(formateTime(new Date().getTime()));
					} else {
						rb.setValueAsSelected("2");
						schTimeTf.setText(formateTime(new Date().getTime()));
					}
				}
			}
		}
	}
	
}
