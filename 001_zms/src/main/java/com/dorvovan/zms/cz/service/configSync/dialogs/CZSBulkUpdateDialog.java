/*
 * Shows a dialog for choosing devices of one type and sending them a config-sync bulk update:
 * immediately, at a weekly scheduled time, or with the schedule removed. Construction starts a
 * device listing whose reply fills deviceTable and the per-type maps, then a config-sync listing
 * whose entries are placed under display keys in those maps. Choosing a type points
 * configSyncDataTable at one map and fills the list, and selecting a device shows its stored
 * schedule in the radio group and time combos. Apply builds one CSConfigSyncData per selected key
 * and sends them all in one ADD or DELETE request. Device data must be stored before config-sync
 * entries, because those are matched to devices through deviceTable.
 */
package com.dorvovan.zms.cz.service.configSync.dialogs;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ConfigSyncHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSConfigSyncData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

/***
 * This class is allowing the user to select devices from which(on other devices and also from the server database)
 * he will perform Bulk Update. He can also schedule(only for bulk update) the task to perform at specific time. 
 */
public class CZSBulkUpdateDialog extends CZSCSSBaseSimpleDialog implements ActionListener
{
    /**
     * Besides building the dialog, this starts the device listing, so the list and the type maps
     * stay empty until storeDevices receives the reply. The request manager wraps the dialog
     * manager and is told about each request sent by startUpdate.
     */
    public CZSBulkUpdateDialog(JFrame parent) 
    {
	    // Create dialog with Dialog caption only.
	    super(null,parent,CZFWBaseDialog.MOD,"properties.bulkUpdate", DEFAULT_PREFERENCES);
	    
	    setSize(450,500);
		
		dialogManager = new CZFWDialogManager(this);
		requestManager = new CZFWRequestManager(dialogManager);
		getDevices();
    }

	public BaseData createFakeData() 
	{
		return new CSConfigSyncData();
	}

	public void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand();
		
	    // compareTo returning 0 means the strings are equal. Only the Apply button carries
	    // START_UPDATE, so every other command, Close included, goes to the base class.
	    if ( command.compareTo(START_UPDATE) == 0 ) 
	    {
	        startUpdate();
	    } 
	    else 
	    {
	        super.actionPerformed(e);
	    }

	}
	
	protected Hashtable getApplicability() 
	{
		return new Hashtable();
	}	
	
	protected boolean validateAttrs()
	{
	    boolean valid = true;
	    // Gets every selected list key. An empty selection adds the ChooseDevice message and makes
	    // startUpdate send nothing.
	    Object[] devices = fileList.getSelectedValues();
	    if (devices.length==0)
	    {
	        addValidationErrorMsg(getDisplayString("ChooseDevice"));
	        valid=false;
	    }
	    return valid;
	}
	
	protected CZFWBasePanel createPanel(Map attrList)
	{
	      
	    JPanel deviceTypePanel = new JPanel();
	    deviceTypePanel.setLayout(new BoxLayout(deviceTypePanel,	BoxLayout.X_AXIS));     
	    deviceTypePanel.setAlignmentX(0.0f);
	        
	    // The order of these items must match the index constants: BAN 0, MALC 1, Raptor 2, ZRG 3,
	    // Gigamux 4, IPD4200 5, IPD8000 6, Mx1U 7. Raptor has no constant, so DeviceTypeListener
	    // reaches its map through its final else branch.
	    deviceTypeCb = new JComboBox();  
	    deviceTypeCb.addItem(getDisplayString("BANDeviceType"));
        deviceTypeCb.addItem(getDisplayString("MALCDeviceType"));
        deviceTypeCb.addItem(getDisplayString("RaptorDeviceType"));
        deviceTypeCb.addItem(getDisplayString("ZRGDeviceType"));
        deviceTypeCb.addItem(getDisplayString("Gigamux3200DeviceType"));
        deviceTypeCb.addItem(getDisplayString("IPD4200DeviceType"));
        deviceTypeCb.addItem(getDisplayString("IPD8000DeviceType"));
        deviceTypeCb.addItem(getDisplayString("Mx1UDeviceType"));  
        
	    deviceTypeCb.setAlignmentX(0.0f);
	    // The listener is attached after the items are added, so the automatic selection of the
	    // first item fires no event. Later selections rely on fileList, which is created below.
	    deviceTypeCb.addItemListener(new DeviceTypeListener());
	    
	    deviceTypePanel.add(new JLabel(getDisplayString("SelectDeviceType")));
	    deviceTypePanel.add(Box.createHorizontalStrut(4));
	    deviceTypePanel.add(deviceTypeCb);
	    deviceTypePanel.add(Box.createHorizontalGlue());
        
	    
	    JLabel label = new JLabel( getDisplayString("SelectDevices"));
	    label.setAlignmentX(LEFT_ALIGNMENT);
	    
	    JScrollPane pane = new JScrollPane();
	    // Holds the keys of the current type map as strings. Multiple selection lets one Apply act
	    // on several devices.
	    fileList = new JList(new DefaultListModel()); 
	    
	    fileList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	    fileList.addListSelectionListener(new FileListSelectionListener());
	    pane.getViewport().add(fileList);
	    pane.setAlignmentX(LEFT_ALIGNMENT);
	    pane.setPreferredSize(new Dimension(0,290));
	    
	    JPanel schedulePane = getSchedulePane();
	    schedulePane.setAlignmentX(LEFT_ALIGNMENT);
	    schedulePane.setPreferredSize(new Dimension(0,40));
	    
	    listPanel = new CZFWBasePanel();
		listPanel.setLayout(new BoxLayout(listPanel,	BoxLayout.Y_AXIS));
		listPanel.add(deviceTypePanel);
		listPanel.add(Box.createVerticalStrut(4));
		listPanel.add(label);
		listPanel.add(Box.createVerticalStrut(4));
		listPanel.add(pane);
		listPanel.add(Box.createVerticalStrut(4));
		listPanel.add(schedulePane);
		return listPanel;

	}
	
	public JPanel getSchedulePane()
	{
	    JPanel retPane = new JPanel();
	    retPane.setLayout(new BorderLayout());
	    retPane.setBorder(new TitledBorder(""));
	    
	    // The keys are the update-type constants as Integer objects. Other code compares
	    // getSelectedValue against Integer.toString of those constants, for example "1" for
	    // Scheduled.
	    Hashtable map = new Hashtable();
		map.put( new Integer(UPDATE_TYPE_NONE),"None");
		map.put( new Integer(UPDATE_TYPE_SCHEDULED),"Scheduled");
		map.put( new Integer(UPDATE_TYPE_CURRENT),"Immediate");
	    rb = new CZFWRadioButtonGroup(map);
	    // "2" is UPDATE_TYPE_CURRENT, so Immediate is selected by default. This matches the time
	    // combos being disabled below.
	    rb.setValueAsSelected(Integer.toString(2));
	    rb.addAttributeChangeListener(new RadioButtonGroupListener());
	    rb.setBorder(new EmptyBorder(0,0,0,0));
	    
	    JPanel timePane = new JPanel();
	    timePane.add(new JLabel("Hour:"));
	    schHourCb = new JComboBox();
	    for(int i=0; i<24; i++)
	    {
	        // Hours are unpadded strings "0" to "23". FileListSelectionListener builds the same
	        // unpadded form when it selects an hour.
	        schHourCb.addItem((new StringBuffer("")).append(i).toString());
	    }
	    timePane.add(schHourCb);
	    schHourCb.setEnabled(false);
	    timePane.add(new JLabel("Min:"));
	    schMinCb = new JComboBox();
	    // Only quarter hours are offered. A stored minute such as 10 matches no item, and
	    // setSelectedItem then leaves the earlier selection in place.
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
	    Calendar cal = new GregorianCalendar();
	    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one matches the
	    // SUN..SAT item order used by getDayOfWeek. For example, Tuesday is 3 and gives index 2,
	    // which is "TUE".
	    schWeekCb.setSelectedIndex(cal.get(Calendar.DAY_OF_WEEK)-1);
	    timePane.add(schWeekCb);
	    
	    retPane.add(rb,BorderLayout.NORTH);
	    retPane.add(timePane,BorderLayout.WEST);
	    return retPane;
	}
	
	protected CZFWStandardButtonSet createModifyButtonSet()
	{
	    CZFWStandardButtonSet btnSet = new CZFWStandardButtonSet(this, getHelpID());
	    
	    // The START_UPDATE command routes clicks to startUpdate through actionPerformed. It also
	    // lets DeviceTypeListener look the button up in buttonPanel.
	    btnSet.addButton(0, getDisplayString("BtnApply"),START_UPDATE);
	    btnSet.addButton(1, "CZFWStdBtn-Close");
    
	    return btnSet;
	}
	
	protected String getHelpID()
	{
	    return "BulkUpdate";
	}
	
	protected String getTitleString()
	{
	    // The title is the framework's dialog prefix, two spaces, and the localized title for this
	    // dialog's key.
	    return (new StringBuffer()).append( CZRResBundle.getString("com.dorvovan.zms.cz.resources.",  "properties.framework", "Dialog_Title_Prefix") ).append("  ").append(getDisplayString(getDialogTitleKey())).toString();    
	}
	
	protected BaseData createDataObject()
	{
	    // createHandle returns null, so this data object has no handle.
	    return new CSConfigSyncData((ConfigSyncHandle)createHandle());
	}
	
	protected BaseHandle createHandle()
	{
	    return null;
	}
	
	/****
	 * Sends a bulk update request (immediate, scheduled or unscheduling) for the selected devices.
	 */
	private void startUpdate()
	{
	    if (validateAttrs())
	    {
		    deviceDataList = new Vector();
		    // ADD covers both Scheduled and Immediate. Only None changes the request to DELETE.
		    byte requestType = ZMSRequestTypes.ADD;
		    Vector dataList = new Vector();
	        long scheduledTime = 0;
		   
	        if (rb.getSelectedValue().equals(Integer.toString(UPDATE_TYPE_SCHEDULED)))
		    {
		        // The three combos give strings such as "9", "30" and "MON", which are turned into
		        // the next matching date in milliseconds.
		        scheduledTime = convertTextToTime(
		                (String)schHourCb.getSelectedItem(),
		                (String)schMinCb.getSelectedItem(),
		                (String)schWeekCb.getSelectedItem()).getTime();
		    }
		    else if (rb.getSelectedValue().equals(Integer.toString(UPDATE_TYPE_NONE)))
		    {
		        requestType = ZMSRequestTypes.DELETE;
		    }
		    else if (rb.getSelectedValue().equals(Integer.toString(UPDATE_TYPE_CURRENT)))
		    {
		        // A time of 0 marks an immediate update. FileListSelectionListener also reads 0 as
		        // no schedule.
		        scheduledTime = 0;
		    }
		    
		    Object[] devices = fileList.getSelectedValues();		    
		    for(int i=0; i<devices.length; i++)
		    {
		        // The list value is the display key. Its value is null for devices added by
		        // storeDevices that have no config-sync entry.
		        CSConfigSyncData oldData = (CSConfigSyncData)configSyncDataTable.get(devices[i]);
		        ConfigSyncHandle handle;
		        
		        if (oldData==null)
		        {
			        // no existing entry: build the handle from the device
			        DeviceHandle devH = getDeviceHandle((String)devices[i]);
		            // With no entry the key is the plain name-and-IP text, which getDeviceHandle
		            // can match. A new handle is built from the device handle, its group and its
		            // id.
		            handle = new ConfigSyncHandle(devH,devH.getGroup(),devH.getHandleId());
		        }
		        else
		        {
		            // An existing entry keeps its own handle, so the request targets that entry.
		            handle = (ConfigSyncHandle)oldData.getHandle();
		        }
		        deviceDataList.add(devices[i]);
		        CSConfigSyncData drData = new CSConfigSyncData();
		        
		        // Each pass builds a fresh template with all attributes and clones it. The clone
		        // then carries only this device's handle and time.
		        data = new CSConfigSyncData();
		        data.createAllAttributes();
		        drData = (CSConfigSyncData)data.clone();
		        drData.setHandle(handle);
		        drData.setSchTime(scheduledTime);
		        dataList.addElement(drData);
		        
		    }
	        // One request carries the data for every selected device, and requestType decides
	        // whether they are added or deleted.
	        CZSServiceRequest request = new CZSServiceRequest(dataList);
	        CZSConfigService.instance().makeRequest(request,this,requestType);
		    requestManager.sentRequest(this);
    		// The dialog is hidden, not disposed, after the request is handed to the service and
    		// recorded by the request manager.
    		setVisible(false);
	    }
	    
	}
	
	/***
	 * Builds the next occurrence of a weekly time given as "HH:mm:ss" and a day name.
	 */
	protected Date getTimeToSch(String schTime, String schWeek)
	{
	    // Starts from the current moment, so the date fields come from today. The input must hold
	    // three colon-separated integers. Fewer tokens throw NoSuchElementException, and a
	    // non-number throws NumberFormatException.
	    Calendar scheduledTime = new GregorianCalendar();
	    StringTokenizer token = new StringTokenizer(schTime, ":");
	    
	    scheduledTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(token.nextToken()));
	    scheduledTime.set(Calendar.MINUTE, Integer.parseInt(token.nextToken()));
	    scheduledTime.set(Calendar.SECOND, Integer.parseInt(token.nextToken()));
	    
	    int dayOfWeek = getDayOfWeek(schWeek);
	    if(dayOfWeek!=-1)
	    {
	    		// Adding one converts 0..6 to Calendar.SUNDAY..SATURDAY (1..7).
	    		scheduledTime.set(Calendar.DAY_OF_WEEK,dayOfWeek+1);
		    if(scheduledTime.getTime().before(new GregorianCalendar().getTime()) ||
			    scheduledTime.getTime().equals(new GregorianCalendar().getTime()))
		    {
		        // A time that is not strictly in the future moves forward one week, so the result
		        // is always the next occurrence.
		        scheduledTime.add(Calendar.DATE,7);
		    }
	    }	    
	    return scheduledTime.getTime(); 
	}

	/***
	 * Builds the next occurrence of the given hour, minute and day name.
	 */
	protected Date convertTextToTime(String hour, String min, String schWeek)
	{
	    Calendar scheduledTime = new GregorianCalendar();	    
	    // Hour and minute must be integer strings. The minutes are taken as they are, so "45"
	    // gives minute 45.
	    scheduledTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
	    scheduledTime.set(Calendar.MINUTE, Integer.parseInt(min));
	    // Seconds are cleared, but the milliseconds of the current moment stay in the result.
	    scheduledTime.set(Calendar.SECOND, 0);
	    
	    int dayOfWeek = getDayOfWeek(schWeek);
	    // An unknown day name skips both the day change and the week roll. The result is then
	    // today at the given time, even if that time has passed.
	    if(dayOfWeek!=-1)
	    {
	    		// Setting DAY_OF_WEEK moves within the current calendar week. For example, with a
	    		// Sunday-first locale on Wednesday at 10:00, MON 9:00 resolves to this Monday,
	    		// which is past, so the next step adds 7 days. FRI 9:00 resolves to this Friday
	    		// and is kept.
	    		scheduledTime.set(Calendar.DAY_OF_WEEK,dayOfWeek+1);
		    if(scheduledTime.getTime().before(new GregorianCalendar().getTime()) ||
			    scheduledTime.getTime().equals(new GregorianCalendar().getTime()))
		    {
		        // This forward step makes the time strictly future. A time equal to now also moves
		        // one week ahead.
		        scheduledTime.add(Calendar.DATE,7);
		    }
	    }
	    return scheduledTime.getTime();   
	 }
	
	protected String formateTime(long schTime)
	{
	    // A new formatter is made on each call and uses the default time zone. For example, a time
	    // at 14:30 local becomes "14:30:00".
	    expectedFormatter = new SimpleDateFormat("HH:mm:ss");
	    return expectedFormatter.format(new Date(schTime));
	}
	
	/**
	 * Returns 0 (SUN) to 6 (SAT), or -1 for an unknown day name.
	 */
	private int getDayOfWeek(String schWeek)
	{
		if (schWeek.equalsIgnoreCase("SUN"))
		{
			return 0;
		}
		else if (schWeek.equalsIgnoreCase("MON"))
		{
			return 1;
		}
		else if (schWeek.equalsIgnoreCase("TUE"))
		{
			return 2;
		}
		else if (schWeek.equalsIgnoreCase("WED"))
		{
			return 3;
		}
		else if (schWeek.equalsIgnoreCase("THU"))
		{
			return 4;
		}
		else if (schWeek.equalsIgnoreCase("FRI"))
		{
			return 5;
		}
		else if (schWeek.equalsIgnoreCase("SAT"))
		{
			return 6;
		}
		else
		{
			return -1;
		}
	}
	
	private DeviceHandle getDeviceHandle(String nameAndIp)
	{
	    // Searches the values linearly and returns the first device whose name-and-IP text equals
	    // the given key, or null when none does.
	    Collection values = deviceTable.values();
	    Iterator it = values.iterator();
	    
	    while(it.hasNext())
	    {
	        CSDeviceData devData = (CSDeviceData)it.next();
	        if (devData.getNameAndIp().equals(nameAndIp))
	        {
	            return (DeviceHandle)devData.getHandle();
	        }
	    }
	    return null;
	}
	
	/***
	 * This methods gets all the devices form server
	 * @see #storeDevices(List)
	 */
	private void getDevices()
	{
		// Lists the "Device" children of the root handle. The result goes to the listener, which
		// hands it to storeDevices.
		CZSListDelegate delegate = new CZSListDelegate( new RootHandle(), "Device" );
		delegate.setRequestContainer( this );
		delegate.setNotifyOnError( true );
		delegate.addNotificationListener( new CZFWNotifyListener() {
			public void notify( Object result ) {
				storeDevices((List)result);
			}
		});
		delegate.list();
	}
	
	/***
	 * The methods get all the config sync entries of the devices
	 * @see #storeConfigSyncData(List)
	 */
	private void getConfigSyncData()
	{
		// Lists "ConfigSync" entries. The result is passed to storeConfigSyncData.
		CZSListDelegate delegate = new CZSListDelegate( new ConfigSyncHandle(), "ConfigSync" );
		delegate.setRequestContainer( this );
		delegate.setNotifyOnError( true );
		delegate.addNotificationListener( new CZFWNotifyListener() {
			public void notify( Object result ) {
				storeConfigSyncData((List)result);
			}
		});
		delegate.list();
	}
	
	/***
	 * This methods gets all the devices presented in DB. It makes map with all the devices.
	 * @param deviceList as List
	 */
	private void storeDevices(List deviceList)
	{
		// The map is rebuilt from scratch. Keys are handle ids as strings, so storeConfigSyncData
		// can find a device with the same String.valueOf conversion.
		deviceTable = new HashMap();
		for (int i = 0; i < deviceList.size(); i++) 
		{
		    CSDeviceData deviceData = (CSDeviceData)deviceList.get(i);
		    DeviceHandle devHandle = (DeviceHandle) deviceData.getHandle();
		    String handleId = String.valueOf(devHandle.getHandleId());
		    
		    deviceTable.put(handleId,deviceData);
		    // A null entry places each device in its type map under its plain name-and-IP key.
		    // This lets devices without a config-sync entry still be listed.
		    updateDeviceTables(deviceData,null);
		}
		// The config-sync listing starts only here, after deviceTable is filled, because each
		// entry is matched against it.
		getConfigSyncData();
	}
	
	/***
	 * This method gets all the devices presented in DB. It makes for each kind of device map with them.
	 * @param deviceList List
	 */
	private void storeConfigSyncData(List deviceList)
	{
	    for (int i = 0; i < deviceList.size(); i++) 
	    {
			CSConfigSyncData drData = (CSConfigSyncData)deviceList.get(i);
			// The entry's entity handle carries the owning device under "Device". That device's id
			// links the entry back to deviceTable.
			DeviceHandle devHandle = (DeviceHandle)drData.getEntityHandle().getHandle("Device");
		    String handleId = String.valueOf(devHandle.getHandleId());
		    CSDeviceData devData = (CSDeviceData) deviceTable.get(handleId);
		    if (devData==null)
		    {
		            // An unmatched entry is only traced, and updateDeviceTables then ignores it
		            // because devData is null.
		            Debug.trace("ConfigService",1,"CSDeviceData received a device that was not in the deviceTable.\n"+devHandle);
		    }
		    updateDeviceTables(devData,drData);
	    }
		// Selecting MALC makes the listener fill the list once both listings are stored.
		deviceTypeCb.setSelectedIndex(1);
	}
	
	/***
	 * This method gets the device Data and for each kind of device makes a separated map 
	 * @param devData CSDeviceData
	 */
	private void updateDeviceTables(CSDeviceData devData, CSConfigSyncData drData)
	{
	    // A device that is not in deviceTable changes nothing.
	    if (devData==null) return;
	    
	    // The old key is searched only in the map now shown, configSyncDataTable. The new key adds
	    // the schedule when there is one, for example "X" becomes "X : at " plus the time text.
	    // Removing the old key keeps a device from being listed twice.
	    String oldDevKey = getOldDeviceKey(devData,drData);
	    String newDevKey = getNewDeviceKey(devData,drData);
	    
	    // The first matching type test wins. A device that matches no test goes into no map and
	    // cannot be listed.
	    if(CZFWModelUtils.isBAN(devData))
	    {
	        if (!oldDevKey.equals(newDevKey))
	        {
	            banDeviceTable.remove(oldDevKey);
	        }
	        banDeviceTable.put(newDevKey,drData);
	    }
	    else if (CZFWModelUtils.isTrueMALC(devData))
	    {
	    	if (!oldDevKey.equals(newDevKey))
	        {
	    		malcDeviceTable.remove(oldDevKey);
	        }
	    	malcDeviceTable.put(newDevKey,drData);
	    }	    
	    
	    else if (CZFWModelUtils.isRaptor(devData))
	    {
	    if (!oldDevKey.equals(newDevKey))
        {
		        raptorDeviceTable.remove(oldDevKey);
        }
	    raptorDeviceTable.put(newDevKey,drData);
	    }	    
	    
		else if (TypeUtils.isZRG(devData)) 
		{	
        if (!oldDevKey.equals(newDevKey))
        {
			        zrgDeviceTable.remove(oldDevKey);
        }
			    zrgDeviceTable.put(newDevKey,drData);
		}

		else if (TypeUtils.isGigaMuxDevice(devData.getHandle())) 
		{
        if (!oldDevKey.equals(newDevKey))
        {
			gigamux3200DeviceTable.remove(oldDevKey);
        }
			gigamux3200DeviceTable.put(newDevKey,drData);
		}					

		else if (TypeUtils.isIPD4200Device(devData.getHandle())) 
		{	
        if (!oldDevKey.equals(newDevKey))
        {
			paradyneIPD4200DeviceTable.remove(oldDevKey);
        }
		paradyneIPD4200DeviceTable.put(newDevKey,drData);
		}	
		else if (TypeUtils.isIPD8000Device(devData.getHandle())) 
		{	
        if (!oldDevKey.equals(newDevKey))
        {
        	paradyneIPD8000DeviceTable.remove(oldDevKey);
        }
        paradyneIPD8000DeviceTable.put(newDevKey,drData);
		}
		
		else if (TypeUtils.isMx1U(devData.getTypeAsString())) 
		{
        if (!oldDevKey.equals(newDevKey))
        {
        	mx1uDeviceTable.remove(oldDevKey);
        }
        mx1uDeviceTable.put(newDevKey,drData);
		}		
	    int devType = deviceTypeCb.getSelectedIndex();
	    // reselect to refresh the device list
	    deviceTypeCb.setSelectedIndex(0);
	    deviceTypeCb.setSelectedIndex(devType);
	}
	
	private String getOldDeviceKey(CSDeviceData devData, CSConfigSyncData drData)
	{
	    String deviceKey = devData.getNameAndIp();
	    if (configSyncDataTable!=null)
	    {
	    	Iterator it = configSyncDataTable.keySet().iterator();
		    while(it.hasNext())
		    {
		        String nextDevKey = (String)it.next();
		        // Matching is by prefix, so a scheduled key such as "X : at ..." is found for
		        // device "X". The first match in the map's iteration order is returned.
		        if (nextDevKey.startsWith(deviceKey))
		        {
		            return nextDevKey;
		        }
		    }		    
	    }
	    return deviceKey;
	}
	
	/***
	 * Builds a device key in format nameAndIp : at scheduletime(only for bulk update) 
	 * @param devData as CSDeviceData
	 * @return String
	 */
	private String getNewDeviceKey(CSDeviceData devData, CSConfigSyncData drData)
	{
	    String deviceKey = devData.getNameAndIp();
	    // Only an entry with a schedule attribute changes the key. Devices without an entry, or
	    // without a schedule, keep the plain name-and-IP key.
	    if (drData!=null && drData.getSchTime()!=null)
	    {
	        deviceKey = deviceKey + " : at "+ drData.getSchTime().getCurrentValueAsString();
	    }
	    return deviceKey; 
	}
	
	
        /**
         * Fills the device list with the devices of the selected type.
         */
        private class DeviceTypeListener implements ItemListener 
        {
			public void itemStateChanged(ItemEvent e) 
            {
                    // ItemListener also receives DESELECTED for the previous item, so only
                    // SELECTED rebuilds the list.
                    if (e.getStateChange() == ItemEvent.SELECTED)
			    	{
			    	    JComboBox cb = (JComboBox)e.getSource();
			    	    int deviceType = cb.getSelectedIndex();
			    	    ((DefaultListModel)fileList.getModel()).removeAllElements();
					    if (deviceType == BAN_INDEX)
			    	    {
			    	        // configSyncDataTable is made to refer to the type's own map, not a
			    	        // copy. Later updates to that map therefore also change what
			    	        // getOldDeviceKey and startUpdate see.
			    	        configSyncDataTable = banDeviceTable;
			    	    }
					    else if(deviceType == MALC_INDEX)
					    {
					    	configSyncDataTable = malcDeviceTable;
					    }
					    else if(deviceType == ZRG_INDEX)
					    {
					    	configSyncDataTable = zrgDeviceTable;
					    }
					    else if(deviceType == Gigamux3200_INDEX)
					    {
					    	configSyncDataTable = gigamux3200DeviceTable;
					    }
					    else if(deviceType == PARADYNE_4200_INDEX)
					    {
					    	configSyncDataTable = paradyneIPD4200DeviceTable;
					    }
					    else if(deviceType == PARADYNE_8000_INDEX)
					    {
					    	configSyncDataTable = paradyneIPD8000DeviceTable;
					    }
					    else if(deviceType == MX1U_INDEX)
					    {
					    	configSyncDataTable = mx1uDeviceTable;
					    }					    
					    else
					    {
					    	// Index 2, Raptor, has no constant and ends up here, as does any other
					    	// index not matched above.
					    	configSyncDataTable = raptorDeviceTable;
					    }
					    
					    DefaultListModel listModel = (DefaultListModel)fileList.getModel();
					    // Keys come in HashMap iteration order, so the list is not sorted.
					    Set keys = configSyncDataTable.keySet();
				        Iterator it = keys.iterator();
				        while(it.hasNext())
				        {
				            listModel.addElement(it.next());
				        }
			    	    // The Apply button is enabled on every type change, even when the chosen
			    	    // map is empty.
			    	    buttonPanel.getButton(START_UPDATE).setEnabled(true);
					    if (configSyncDataTable.size()>0)
					    {
					        // Selecting the first device fires FileListSelectionListener, so its
					        // schedule is shown right away.
					        fileList.setSelectedIndex(0);
					    }
			    	}
            }
        }
        
        
        /****
         * Shows the schedule of the selected device.
         */
        private class FileListSelectionListener implements ListSelectionListener
        {	
			public void valueChanged(ListSelectionEvent e)
		    {
		        // Events that arrive while a selection is still being adjusted are skipped, and
		        // only the final selection is handled.
		        if (!e.getValueIsAdjusting())
		        {
		            JList devList = (JList)e.getSource();
		            // With several rows selected, this returns the first one. Only its schedule is
		            // shown.
		            String devName = (String)devList.getSelectedValue();
		            if(devName!=null)
		            {
			            CSConfigSyncData drData = (CSConfigSyncData)configSyncDataTable.get(devName);
			            // A null value means the device has no config-sync entry. A time of 0
			            // means no schedule. Both cases show None.
			            if(drData==null || drData.getSchTime().getCurrentValue()==0)
			            {
			            	//no schedule for bulk update
			            	rb.setValueAsSelected("0");
			            	Calendar cal = new GregorianCalendar();
			        	    // The combos show the epoch in the default time zone. In UTC that is
			        	    // hour 0 and minute 0 on a Thursday (DAY_OF_WEEK 5), which gives index
			        	    // 4, "THU".
			        	    cal.setTime(new Date(0));
			        	    schHourCb.setSelectedItem((new StringBuffer("")).append(cal.get(Calendar.HOUR_OF_DAY)).toString());
			        	    schMinCb.setSelectedItem((new StringBuffer("")).append(cal.get(Calendar.MINUTE)).toString());
			        	    schWeekCb.setSelectedIndex(cal.get(Calendar.DAY_OF_WEEK)-1);
			            }
			            else
			            {
			            	long scheduledTime = drData.getSchTime().getCurrentValue();
			            	Calendar cal = new GregorianCalendar();
			        	    cal.setTime(new Date(scheduledTime));
			        	    // "1" is UPDATE_TYPE_SCHEDULED. The combos are then set from the
			        	    // stored time in the local zone.
			        	    rb.setValueAsSelected("1");
			        	    schHourCb.setSelectedItem((new StringBuffer("")).append(cal.get(Calendar.HOUR_OF_DAY)).toString());
			        	    schMinCb.setSelectedItem((new StringBuffer("")).append(cal.get(Calendar.MINUTE)).toString());			        	    
			        	    schWeekCb.setSelectedIndex(cal.get(Calendar.DAY_OF_WEEK)-1);
			        	    
				        }
			        }
		        }
		        
		    }	    
        }
        
        /***
         * This class is dealing with different kinds of update(Now, Scheduled, None).
         */
        private class RadioButtonGroupListener implements PropertyChangeListener
        {
            public void propertyChange(PropertyChangeEvent e)
    		{
    		    // Only Scheduled enables the hour, minute and day combos. Immediate and None
    		    // disable them because their times are not used.
    		    if (rb.getSelectedValue().equals(Integer.toString(UPDATE_TYPE_CURRENT)))
    		    {
       			    schHourCb.setEnabled(false);
    			    schMinCb.setEnabled(false);
    			    schWeekCb.setEnabled(false);
    		    }
    		    else if (rb.getSelectedValue().equals(Integer.toString(UPDATE_TYPE_SCHEDULED)))
    		    {
			        schHourCb.setEnabled(true);
			        schMinCb.setEnabled(true);
			        schWeekCb.setEnabled(true);
    		    }
    		    else if (rb.getSelectedValue().equals(Integer.toString(UPDATE_TYPE_NONE)))
    		    {
			        schHourCb.setEnabled(false);
			        schMinCb.setEnabled(false);
			        schWeekCb.setEnabled(false);
    		    }
			}
        }

		/**
		 * Connects the Apply button to actionPerformed and to the buttonPanel lookup in
		 * DeviceTypeListener.
		 */
		private final String START_UPDATE  ="StartUpdate";
		/** Combo box of device types.    */
		private JComboBox deviceTypeCb;
		
		private JList fileList;
		/**
		 * These indexes must match the order of the device-type combo items. Raptor's index 2 has
		 * no constant.
		 */
		private final short BAN_INDEX = 0;
		private final short MALC_INDEX = 1;
		private final short ZRG_INDEX = 3;
		private final short Gigamux3200_INDEX = 4;
		private final short PARADYNE_4200_INDEX = 5;
		private final short PARADYNE_8000_INDEX = 6;
		private final short MX1U_INDEX = 7;
		/**
		 * These values are the radio map keys. They also explain the literal "0" and "1" used in
		 * FileListSelectionListener.
		 */
		private final short UPDATE_TYPE_NONE = 0;
		private final short UPDATE_TYPE_SCHEDULED = 1;
		private final short UPDATE_TYPE_CURRENT = 2;
		
		/** Root panel that wraps all components of the dialog.    */
		private CZFWBasePanel listPanel;
		
		/**
		 * The radio group chooses between None, Scheduled and Immediate. Its selected value is the
		 * text of one of the update-type constants.
		 */
		CZFWRadioButtonGroup rb;
		private JComboBox schHourCb,schMinCb,schWeekCb;
		private SimpleDateFormat expectedFormatter;
		/**
		 * Each type map links a display key, either name-and-IP or name-and-IP plus " : at " and
		 * the time, to the device's config-sync entry, or to null when it has none.
		 */
		private HashMap banDeviceTable = new HashMap();
		private HashMap malcDeviceTable = new HashMap();
		private HashMap raptorDeviceTable = new HashMap();
		private HashMap zrgDeviceTable = new HashMap();
		private HashMap gigamux3200DeviceTable = new HashMap();
		private HashMap paradyneIPD4200DeviceTable = new HashMap();
		private HashMap paradyneIPD8000DeviceTable = new HashMap();
		private HashMap mx1uDeviceTable = new HashMap();
		
		
		/**
		 * Maps handle-id strings to device data. It is null until storeDevices runs.
		 */
		private HashMap deviceTable = null;
		private Vector deviceDataList, backupConfigDataList;
		
		/**
		 * Points at the type map currently shown, or is null before the first type is selected.
		 */
		private HashMap configSyncDataTable = null;
		private CZFWContext context;
		private CZFWRequestManager requestManager;
		private CZFWDialogManager dialogManager;
}
