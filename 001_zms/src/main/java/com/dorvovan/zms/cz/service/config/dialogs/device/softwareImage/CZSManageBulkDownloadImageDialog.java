/*
 * Lets the user review and edit scheduled bulk software-image downloads for a single device type,
 * and delete them. The constructor loads the scheduled download records, keeps only those with a
 * nonzero schedule time whose device matches the chosen type, and groups them by a "time/remote
 * path" key in deviceSchDataTable. Picking a key in schList fills fileList with "name - IP"
 * strings for that group's devices and loads the first record into attrPanel. Apply copies the
 * panel values into every record of the group and sends them as a modify request. The delete
 * buttons remove either the whole group or only the selected devices. After each successful
 * request the grouping is rebuilt from a fresh list request, and the prior selection is kept.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.SoftwareDownloadHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels.CZSBulkDownloadImagePanel;
import com.dorvovan.zms.cz.service.config.utils.CZSDeleteDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CZSManageBulkDownloadImageDialog extends CZSimpleConfigDialog {
	
	/**
	 * Shows one "name - IP" string per device in the selected schedule group. Multiple selection
	 * feeds BtnDeleteDevice_actionPerformed.
	 */
	private JList fileList;
	/**
	 * Shows the grouping keys of deviceSchDataTable. It is single-selection, so selectedItem
	 * always names at most one group.
	 */
	private JList schList;
	private CZFWTextField deviceTypeTf;
	/**
	 * Holds the download settings edited by the user; setRequestDataAttrs reads its text fields
	 * and choices directly.
	 */
	protected CZSBulkDownloadImagePanel attrPanel;
	
	private JButton BtnDeleteDownload;
	private JButton BtnDeleteDevice;
	
	/**
	 * Display string of the device type picked by the caller; storeDevicesToSchedule compares it
	 * against localized type names to filter records.
	 */
	private String deviceType;
	
	/**
	 * Key of the group currently selected in schList. It is not cleared on reload, so
	 * storeDevicesToSchedule can reselect it if the key still exists.
	 */
	protected String selectedItem;
	/**
	 * Supplied by the caller and used two ways: its values are scanned by handle and region ids,
	 * and it is looked up by the exact "name - IP" strings shown in fileList. Deleting a device
	 * only works if it is keyed that way.
	 */
	protected Hashtable deviceTable = new Hashtable();
	/**
	 * Maps a "time/remote path" key to a Vector of CSSoftwareDownloadData, one per device
	 * scheduled with that time and file.
	 */
	protected Hashtable deviceSchDataTable = new Hashtable();
	private CZFWBasePanel listPanel;
   
	/**
	 * Built fresh by setRequestDataAttrs on each Apply and handed to the modify delegate.
	 */
	protected Vector softwareDownloadDataList;
	
	protected static final CZBaseConfigDialog.Preferences PREFERENCES = 
		new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);
	
	/**
	 * Relies on deviceTypeTf and attrPanel already existing when super returns, since both are
	 * used right after it. The schedule list request at the end is what fills the left list and
	 * enables the buttons.
	 */
	public CZSManageBulkDownloadImageDialog(JFrame parent, String deviceType, Hashtable deviceTable) {
		super(null, parent, CZFWBaseDialog.MOD, "properties.downloadImage", PREFERENCES);
		setSize(850, 800);
		
		this.deviceType = deviceType;
		deviceTypeTf.setText(deviceType);
		this.deviceTable = deviceTable;
		
		attrPanel.getBinaryFileNames(deviceType);
				
		getDeviceScheduleList();
	}
	
    public BaseData createFakeData() {
        return new CSSoftwareDownloadData();
    }
    
    /**
     * Apply starts disabled and is enabled only when storeDevicesToSchedule finds at least one
     * group, so modifyWasChosen normally runs with a selection present.
     */
    protected CZFWStandardButtonSet createModifyButtonSet() {     
        CZFWStandardButtonSet buttonSet = super.createModifyButtonSet();
        
        // remove reset button
        buttonSet.removeButton("CZFWStdBtn-Reset");

        JButton btn = buttonSet.getButton("CZFWStdBtn-DlgModify");     
        if (btn != null) {
        	btn.setText(getDisplayString("BtnApply"));
        	btn.setEnabled(false);
        }

        return buttonSet;
    }
    
	/**
	 * Panel validation is the only check, and its error is fired on the panel before
	 * modifyWasChosen shows the popup.
	 */
	protected boolean validateAttrs() {
		boolean valid = true;

		if (!attrPanel.validateAttrs()) {
			valid = false;
			attrPanel.fireValidationError();
		}

		return valid;
	}
	
	/**
	 * The split pane is disabled so the divider stays fixed at 250 pixels. The left side holds the
	 * schedule list and the whole-group delete button. The right side stacks the device type, the
	 * device list, the per-device delete button and the attribute panel.
	 */
	protected CZFWBasePanel createPanel(Map attrList) {
		
        listPanel = new CZFWBasePanel();
        listPanel.setLayout(new BorderLayout());

        // Create split pane
        JSplitPane splitPane = new JSplitPane();
        splitPane.setEnabled(false);
        JPanel leftPane = new JPanel();

        listPanel.add(splitPane, BorderLayout.CENTER);
               
        // populate scheduled download list panel
        JLabel jLabel1 = new JLabel(getDisplayString("ScheduledTask"));
        JScrollPane schScrollPane = new JScrollPane();
        
        BtnDeleteDownload = new JButton (getDisplayString("BtnDeleteDownload"));
        BtnDeleteDownload.setEnabled(false);
        BtnDeleteDownload.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BtnDeleteDownload_actionPerformed(e);
			}	
		});
        
        schList = new JList(new DefaultListModel());
        schList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        schList.addListSelectionListener(new SchListSelectionListener());
        
        leftPane.setLayout(new BorderLayout());
        leftPane.add(jLabel1, BorderLayout.NORTH);
        leftPane.add(schScrollPane, BorderLayout.CENTER);
        schScrollPane.getViewport().add(schList);
        leftPane.add(BtnDeleteDownload, BorderLayout.SOUTH);
                
        // populate file list with selected files panel
        JPanel rightPane = new JPanel();
        rightPane.setLayout(new BorderLayout());
        
        JPanel deviceTypePanel = new JPanel();
        deviceTypePanel.setLayout(new BoxLayout(deviceTypePanel, BoxLayout.X_AXIS));
        deviceTypePanel.setAlignmentX(0f);
        
        deviceTypeTf = new CZFWTextField();
        deviceTypeTf.setEditable(false);
		
        deviceTypePanel.add(new JLabel(getDisplayString("SelectedDeviceType")));               
        deviceTypePanel.add(Box.createHorizontalStrut(4));
        deviceTypePanel.add(deviceTypeTf);        
        deviceTypePanel.add(Box.createHorizontalGlue());
        deviceTypePanel.setPreferredSize(new Dimension(0,50));
                       
        JLabel label = new JLabel(getDisplayString("SelectedDevices"));
        label.setAlignmentX(0f);
        
        JScrollPane pane = new JScrollPane();
        fileList = new JList(new DefaultListModel());
        fileList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        pane.getViewport().add(fileList);
        pane.setAlignmentX(0f);
        pane.setPreferredSize(new Dimension(0,200));
        
        JPanel buttonPane = new JPanel();
        BtnDeleteDevice = new JButton (getDisplayString("BtnDeleteDevice"));
        BtnDeleteDevice.setEnabled(false);
        BtnDeleteDevice.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BtnDeleteDevice_actionPerformed(e);
			}	
		});
        buttonPane.add(BtnDeleteDevice);
        buttonPane.setAlignmentX(0f);
        buttonPane.setPreferredSize(new Dimension(0,35));
        
        attrPanel = getDownloadPanel(attrList);
        attrPanel.setAlignmentX(0f);
        attrPanel.setPreferredSize(new Dimension(0,250));
                    	      
        // The BoxLayout replaces the BorderLayout set earlier; the setAlignmentX(0f) calls above
        // keep every child left-aligned in it.
        rightPane.setLayout(new BoxLayout(rightPane,BoxLayout.Y_AXIS));
        rightPane.add(deviceTypePanel);
        rightPane.add(Box.createVerticalStrut(4));
        rightPane.add(label);
        rightPane.add(Box.createVerticalStrut(4));
        rightPane.add(pane);
        rightPane.add(Box.createVerticalStrut(4));
        rightPane.add(buttonPane);
        rightPane.add(Box.createVerticalStrut(12));
        rightPane.add(attrPanel);
        rightPane.add(Box.createVerticalStrut(4));
        // An empty trailing panel takes the spare vertical space below the fixed-height parts.
        rightPane.add(new JPanel());
       
		splitPane.add(leftPane, "left");
        splitPane.add(rightPane, "right");
        splitPane.setDividerLocation(250);
		        
		// Registers attrPanel with the base dialog.
		addPanelToInternalStore(attrPanel);
		
		return listPanel;
	}
		
	/**
	 * A protected hook so a subclass can supply another panel type; this dialog passes 1 and
	 * itself.
	 */
	protected CZSBulkDownloadImagePanel getDownloadPanel(Map attrList) {
		return new CZSBulkDownloadImagePanel(attrList, 1, this);
	}
	
	protected String getTitleString() {
		return new StringBuffer().append(
				CZRResBundle.getString("com.dorvovan.zms.cz.resources.", 
						"properties.framework", "Dialog_Title_Prefix")).append("  ").append(
				getDisplayString(getDialogTitleKey())).toString();
	}
	
	protected BaseHandle createHandle() {
		return new SoftwareDownloadHandle();
	}
	
	/**
	 * No get request is made here; the constructor loads data through getDeviceScheduleList.
	 */
	public void makeGetRequest() {
		// nothing
		return;
	}
	
	/**
	 * Success is judged only by whether the callback object is non-null. On success the list is
	 * reloaded so the edited values are shown again; on failure nothing is reloaded.
	 */
	protected void modifyWasChosen() {
		
		if (validateAttrs()) { 										
			setRequestDataAttrs(); 
			
			CZSModifyDelegate delegate = new CZSModifyDelegate();
			delegate.setRequestContainer(this);
			// Overwrite is set because the records already exist and are being updated in place.
			delegate.setOverwrite(true);
			delegate.addNotificationListener(
					new CZFWNotifyListener() {
						public void notify(Object obj) {
													
							if (obj!=null) {
								CZFWOptionDialog.showInfo(new JFrame(), getDisplayString("allSuccessfulModifyNotification"));	
								getDeviceScheduleList();
							}else{
								CZFWOptionDialog.showInfo(new JFrame(), getDisplayString("modifyErrorNotification"));
							}															
						}
					});
			delegate.modify(softwareDownloadDataList);
		}
		else {
			popupValidationErrors();
		}
	}
	
	/**
	 * Edits the cached records of the selected group in place rather than copies, so the values
	 * stay in deviceSchDataTable even if the request fails. Requires selectedItem to be a key of
	 * deviceSchDataTable, otherwise devices is null. Every device in the group gets the same
	 * settings.
	 */
	protected void setRequestDataAttrs() {
		
		softwareDownloadDataList = new Vector();
		CSSoftwareDownloadData reqData = new CSSoftwareDownloadData(); 
				
		Vector devices = (Vector)deviceSchDataTable.get(selectedItem);
				
		for (int i=0;i<devices.size();i++) {
				
			reqData = (CSSoftwareDownloadData)devices.elementAt(i);
			// The flag is set on each record before it is sent.
			reqData.dbOnly = true;
						
			reqData.setSwAdmin(1);
			reqData.setSwPriLoadServer(attrPanel.priLoadServerTF.getText());
			reqData.setSwSecLoadServer(attrPanel.secLoadServerTF.getText());
			reqData.setTftpDirectory(attrPanel.tftpDirectoryTF.getText());
			reqData.setSwRemoteFilePath(attrPanel.remoteFilePathTF.getText());	
			reqData.setDeviceSubDirectory(attrPanel.localDirectoryTF.getText());
			reqData.setLocalFilePath(attrPanel.localFilePathTF.getText());
			reqData.setFilenameSuffix(attrPanel.fileSuffixTF.getText());	
		
			// Auto-flash is on only when its value is exactly "1". Then the reboot choice is
			// parsed as an int, and a non-numeric value throws NumberFormatException. Otherwise
			// reboot is forced to 0.
			if (attrPanel.autoFlash.getSelectedValue().equals(String.valueOf(1))){
				reqData.setImageFlash(true);
				reqData.setDeviceReboot(Integer.parseInt(attrPanel.autoReboot.getSelectedValue()));
			} else {
				reqData.setImageFlash(false);
				reqData.setDeviceReboot(0);
			}
			softwareDownloadDataList.add(reqData);
		}
	
	}
	
	/**
	 * The request is asynchronous; storeDevicesToSchedule runs later from the notification with
	 * the returned List, which it casts without a null check.
	 */
	private void getDeviceScheduleList() {
		
		BaseFilter filter = new BaseFilter("SoftwareDownload");
		filter.setQueryElement("taskType", getTaskTypeAsString());	
		
		CZSListDelegate delegate = new CZSListDelegate(new SoftwareDownloadHandle(), filter);
		delegate.setRequestContainer(this);
		delegate.setNotifyOnError(true);
		delegate.setFilter(filter);
		delegate.addNotificationListener(new CZFWNotifyListener() {
			public void notify(Object obj) {
			
				storeDevicesToSchedule((List) obj);
			 			 
			}
		});
		
		delegate.list();
	}
	
	/**
	 * Returns "15" as the taskType query value; it is protected so a subclass can query a
	 * different task type.
	 */
	protected String getTaskTypeAsString() {
		String retVal="";
		retVal = String.valueOf(15);
		return retVal;	
	}
	
	/**
	 * Rebuilds the grouping from scratch on every load. Clearing the table first stops stale
	 * groups from a previous load surviving.
	 */
	private void storeDevicesToSchedule (List deviceScheduleList) {
		
		String schTime;
		String fileName;
		String schName;
		
		deviceSchDataTable.clear();
		
		for (int i=0; i<deviceScheduleList.size(); i++) {
						
			CSSoftwareDownloadData softwareDownloadData = (CSSoftwareDownloadData) deviceScheduleList.get(i);
			// Sets the admin attribute's old value to 0 before the record is cached, so
			// setRequestDataAttrs later sets it against a known prior value.
			softwareDownloadData.getSwAdmin().setOldValue(0);
			
			fileName = softwareDownloadData.getSwRemoteFilePath().getCurrentValue();
			schTime = parseDate (softwareDownloadData.getSwSchTime().getCurrentValueAsString());
			// The key is the formatted schedule time, a slash, then the remote file path. Devices
			// scheduled with the same time and file share one group and one list entry.
			schName = new StringBuffer().append(schTime).append("/").append(fileName).toString();
			
			BaseHandle devH = softwareDownloadData.getEntityHandle().getHandle("Device");
			String scheduledDevType = devH.getTypeAsString();
			
			// keep only scheduled tasks whose device matches the selected device type
			if (softwareDownloadData.getSwSchTime().getCurrentValue()!=0 
				&&
				((this.deviceType.equals(getDisplayString("MALCDeviceType")) && TypeUtils.isTrueMALCButNotMxK(scheduledDevType))
					||	(this.deviceType.equals(getDisplayString("MXKDeviceType")) && CZFWModelUtils.isMxK(scheduledDevType))
					||	(this.deviceType.equals(getDisplayString("OneUDeviceType")) && (TypeUtils.is1UProduct(scheduledDevType) || TypeUtils.isSechtor(scheduledDevType)))
					||	(this.deviceType.equals(getDisplayString("CpeDeviceType")) && (TypeUtils.isZRG(scheduledDevType) || TypeUtils.isZEdge(scheduledDevType)))
				  )	
				){
					storeSchData(schName, softwareDownloadData);				
			}
		}
		
		((DefaultListModel)schList.getModel()).removeAllElements();
		
		// Hashtable key order is not insertion or time order, so the list order is unspecified.
		Enumeration enumer = deviceSchDataTable.keys();
		while(enumer.hasMoreElements()) {
			((DefaultListModel)schList.getModel()).addElement(enumer.nextElement());
		}				
		
		// Keeps the previous selection when its key still exists, else selects the first entry;
		// this fires the selection listener that fills the device list and panel. The buttons are
		// enabled here and disabled when a reload comes back empty.
		if(((DefaultListModel)schList.getModel()).getSize() > 0) {
			if(selectedItem!=null && ((DefaultListModel)schList.getModel()).indexOf(selectedItem)!=-1) {
				schList.setSelectedValue(selectedItem, false);	
			} else {
				schList.setSelectedIndex(0);
			} 	
			
			buttonPanel.getButton("CZFWStdBtn-DlgModify").setEnabled(true);
			BtnDeleteDownload.setEnabled(true);
			BtnDeleteDevice.setEnabled(true);
		} else {
			buttonPanel.getButton("CZFWStdBtn-DlgModify").setEnabled(false);
			BtnDeleteDownload.setEnabled(false);
			BtnDeleteDevice.setEnabled(false);
		}
	}	
		
	/**
	 * Appends to the existing Vector for the key or starts a new one; the put in the first branch
	 * stores the same Vector again.
	 */
	private void storeSchData (String schName, CSSoftwareDownloadData softwareDownloadData) {
		
		Vector value = null;
		
		if (deviceSchDataTable.containsKey(schName)) {
				value = (Vector) deviceSchDataTable.get(schName);
				value.addElement(softwareDownloadData);
				deviceSchDataTable.put(schName, value);
		}
			
		else {
				value = new Vector();
				value.addElement(softwareDownloadData);
				deviceSchDataTable.put(schName, value);
		}
		
	}
	
	/**
	 * Scans every entry of deviceTable and returns "name - IP" for the last one whose device id
	 * and region id both match. It returns null when nothing matches, and that null is then added
	 * to fileList.
	 */
	private String getDeviceNameIP (int schDeviceID, int schRegionID) {
		
		String deviceName=null;
		Enumeration enumer = deviceTable.elements();
		while(enumer.hasMoreElements()) {
			CSDeviceData deviceData = (CSDeviceData) enumer.nextElement();			
			int deviceID = deviceData.getHandle().getHandleId();
			int regionID = ((DeviceHandle) deviceData.getHandle()).getHandle("Region").getHandleId();
			if (deviceID==schDeviceID && regionID==schRegionID) {
				deviceName = new StringBuffer().append(deviceData.getName().getCurrentValue()).append(" - ").append(deviceData.getDeviceIP().getCurrentValue()).toString();
			}
		}
		return deviceName;
	}
	
	/**
	 * Finds the record whose parent device handle has the given device and region ids. If none
	 * matches it returns the last record scanned, and null only when the Vector is empty.
	 */
	private CSSoftwareDownloadData getSoftwareDownloadData(int deviceID, int regionID, Vector selectedDownloadDataList) {
		
		CSSoftwareDownloadData softwareDownloadData=null;
					
		for (int i=0;i<selectedDownloadDataList.size();i++) {
			softwareDownloadData = (CSSoftwareDownloadData) selectedDownloadDataList.elementAt(i);

			// A record's device is the parent of its own handle; the region comes from that parent
			// device handle.
			int schDeviceID = ((EntityHandle)softwareDownloadData.getHandle()).getParentHandle().getHandleId();
			int schRegionID = ((DeviceHandle)((EntityHandle)softwareDownloadData.getHandle()).getParentHandle()).getHandle("Region").getHandleId();

			if (deviceID==schDeviceID && regionID==schRegionID) {
				return  softwareDownloadData;
			}	
		}	
		
		return softwareDownloadData;
	}

	/**
	 * Converts a time string with a trailing ":SSS" millisecond part into the same time without
	 * it, so keys show seconds only. Text that cannot be parsed with the first pattern is returned
	 * unchanged.
	 */
	private String parseDate (String text) {
		
		String result=null;

		SimpleDateFormat currFormatter=new SimpleDateFormat("yyyy'-'MM'-'dd HH:mm:ss:SSS");
		SimpleDateFormat expectedFormatter=new SimpleDateFormat("yyyy'-'MM'-'dd HH:mm:ss");
	
		try {
			Date curTime=currFormatter.parse(text); 
			result=expectedFormatter.format(curTime);
		} catch (ParseException ex) {
			result = text;
		}

		return result;

	}	

	/**
	 * Fills the device list for the chosen group. Setting the selection from
	 * storeDevicesToSchedule also lands here, which is how a reload refreshes the right side.
	 */
	private class SchListSelectionListener implements ListSelectionListener {
	    public void valueChanged(ListSelectionEvent evt) {
	        // Skips the intermediate events fired while a selection is still changing, so the list
	        // is rebuilt once.
	        if (!evt.getValueIsAdjusting()) {
	        	JList list = (JList)evt.getSource();
	        	((DefaultListModel)fileList.getModel()).removeAllElements();
	    		if (list.getSelectedValue()!=null) {
	    			selectedItem = (String)list.getSelectedValue();
	    			Vector values = (Vector) deviceSchDataTable.get(selectedItem);
	    		
	    			CSSoftwareDownloadData softwareDownloadData=null;
				
	    			// Adds one entry per record in group order, so fileList index i matches record
	    			// i of the group.
	    			for (int i=0;i<values.size();i++) {
	    				softwareDownloadData = (CSSoftwareDownloadData) values.elementAt(i);

	    				int schDeviceID = ((EntityHandle)softwareDownloadData.getHandle()).getParentHandle().getHandleId();
	    				int schRegionID = ((DeviceHandle)((EntityHandle)softwareDownloadData.getHandle()).getParentHandle()).getHandle("Region").getHandleId();
	    				((DefaultListModel)fileList.getModel()).addElement(getDeviceNameIP(schDeviceID, schRegionID));
	    				// Only the first record loads attrPanel; the panel shows that record's
	    				// settings for the whole group.
	    				if(i==0) {
	    					attrPanel.updateAttributeValues(softwareDownloadData);
	    				} 				
	    			} 
            	}
	    	}		        
	    }
	}
	
	/**
	 * Deletes every record of the selected group in one request and reloads the list on a non-null
	 * callback result. It uses selectedItem as is, without checking the current list selection.
	 */
	private void BtnDeleteDownload_actionPerformed(ActionEvent e) {
		
		Vector selectedDownloadDataList = (Vector) deviceSchDataTable.get(selectedItem);
		
		CZSDeleteDelegate delegate = new CZSDeleteDelegate();
		delegate.setRequestContainer(this);
		delegate.addNotificationListener(
				new CZFWNotifyListener() {
					public void notify(Object obj) {
												
						if (obj!=null) {
							CZFWOptionDialog.showInfo(new JFrame(), getDisplayString("allSuccessfulDeleteNotification"));
							getDeviceScheduleList();
						}else{
							CZFWOptionDialog.showInfo(new JFrame(), getDisplayString("deleteErrorNotification"));
						}														
					}
				});
		delegate.delete(selectedDownloadDataList);
	}
	
	/**
	 * Maps each selected "name - IP" string back through deviceTable to a device handle, then to
	 * that device's record in the selected group. Only those records are deleted.
	 */
	private void BtnDeleteDevice_actionPerformed(ActionEvent e) {
	
		Vector selectedDownloadDataList = (Vector) deviceSchDataTable.get(selectedItem);
		
		Object[] devices = fileList.getSelectedValues();
		Vector deleteDataList = new Vector();
		
		for (int i=0; i<devices.length; i++) {
			// A selected string missing from deviceTable makes get return null, and the cast chain
			// then throws NullPointerException.
			DeviceHandle deviceHandle = (DeviceHandle)((CSDeviceData) deviceTable.get(devices[i])).getHandle();			
			int deviceID = deviceHandle.getHandleId();
			int regionID = deviceHandle.getHandle("Region").getHandleId();
			// If the device has no record in the group, getSoftwareDownloadData returns the
			// group's last record, and that record is what gets added for deletion.
			CSSoftwareDownloadData softwareDownloadData = getSoftwareDownloadData(deviceID, regionID, selectedDownloadDataList);
			deleteDataList.add(softwareDownloadData);
		}
		
		CZSDeleteDelegate delegate = new CZSDeleteDelegate();
		delegate.setRequestContainer(this);
		delegate.addNotificationListener(
				new CZFWNotifyListener() {
					public void notify(Object obj) {
												
						if (obj!=null) {
							CZFWOptionDialog.showInfo(new JFrame(), getDisplayString("allSuccessfulDeleteNotification"));
							getDeviceScheduleList();
						}else{
							CZFWOptionDialog.showInfo(new JFrame(), getDisplayString("deleteErrorNotification"));
						}														
					}
				});
		delegate.delete(deleteDataList);
	}

}
