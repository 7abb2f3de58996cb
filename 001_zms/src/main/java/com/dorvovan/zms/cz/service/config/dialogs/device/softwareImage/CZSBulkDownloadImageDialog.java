package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SoftwareDownloadHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels.CZSBulkDownloadImagePanel;
import com.dorvovan.zms.cz.service.config.utils.CZSAddDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * A dialog to download software images to many devices
 * 
 */
public class CZSBulkDownloadImageDialog extends CZSimpleConfigDialog {

	/**
	 * Constructor
	 */
	public CZSBulkDownloadImageDialog(JFrame parent) {
		super(null, parent, CZFWBaseDialog.MOD, "properties.downloadImage", PREFERENCES);
		setSize(600, 800);

		// Get all the devices from the server
		getDevices();
	}


	public BaseData createFakeData() {
		return new CSSoftwareDownloadData();
	}   

/*
 *  Override framework to relabel the apply and manage buttons
 *  and disable them until a device type is selected.
 */

	protected CZFWStandardButtonSet createModifyButtonSet()
	{
	
		CZFWStandardButtonSet buttonSet = super.createModifyButtonSet();
		// Both buttons start disabled and are enabled by DeviceTypeListener once a device type is
		// selected, because deviceTable is null until then.
		JButton btn = buttonSet.getButton("CZFWStdBtn-DlgModify");// apply
		JButton managebtn = buttonSet.getButton("CZFWStdBtn-Reset");

		if( btn != null )
		{
			btn.setText( this.getDisplayString("BtnApply"));
			btn.setEnabled( false );
		}
		if(managebtn !=null)
		{
			managebtn.setText( this.getDisplayString("BtnManage"));
			managebtn.setEnabled( false );
		}
		return buttonSet;
	}


	/**
	 * Error check the input data
	 * @return true for valid input, false for invalid input
	 */
	 
	 
	protected boolean validateAttrs( ) 
	{
		boolean valid = true;

		// Check on the selected devices
		Object[] devices = fileList.getSelectedValues();

		//
		// Check on the default attrs
		//
		if( !attrPanel.validateAttrs() ) 
		{
			valid = false;
			attrPanel.fireValidationError();
		}//end if

		// At least one device must be selected. Attribute panel errors and this one are both
		// collected before returning, so the user sees all of them together.
		if( devices.length == 0 ) 
		{
			addValidationErrorMsg( getDisplayString("ChooseDevice"));
			valid = false;
		}//end if

		return valid;
	}//end method validateAttrs


	protected CZFWBasePanel createPanel(Map attrList) 
	{
		// The product type select box
		final JPanel deviceTypePanel = new JPanel();
		deviceTypePanel.setLayout(new BoxLayout(deviceTypePanel, BoxLayout.X_AXIS));
		deviceTypePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		deviceTypeCb = new JComboBox();
		deviceTypeCb.addItem(this.getDisplayString("MALCDeviceType"));
		deviceTypeCb.addItem(this.getDisplayString("MXKDeviceType"));
		deviceTypeCb.addItem(this.getDisplayString("CpeDeviceType"));
		deviceTypeCb.addItem(this.getDisplayString("BSHPDeviceType"));
		// Add the 1U product line to the list, sub product is
		// dependent on what is returned from the getDevices() call.
		deviceTypeCb.addItem(this.getDisplayString("OneULegacyDeviceCompleteType"));
		deviceTypeCb.addItem(this.getDisplayString("OneURaptorXP150DeviceType"));
		deviceTypeCb.addItem(this.getDisplayString("OneURaptorXP170DeviceType"));
		deviceTypeCb.addItem(this.getDisplayString("OneUMalcXP150DeviceType"));
		deviceTypeCb.addItem(this.getDisplayString("Mx1UDeviceType"));
		
		// The combo box order must match the *_INDEX constants: the listener maps the selected
		// index straight to a device table, so index 2 is CPE and index 8 is Mx1U.
		deviceTypeCb.setSelectedIndex(2);
		deviceTypeCb.setAlignmentX(Component.LEFT_ALIGNMENT);
		deviceTypeCb.addItemListener(new DeviceTypeListener());
		deviceTypePanel.add(new JLabel(this.getDisplayString("SelectDeviceType")));
		deviceTypePanel.add(Box.createHorizontalStrut(4));
		deviceTypePanel.add(deviceTypeCb);
		deviceTypePanel.add(Box.createHorizontalGlue());

		// The list of selectable devices
		final JLabel label = new JLabel(this.getDisplayString("SelectDevices"));
		label.setAlignmentX(Component.LEFT_ALIGNMENT);
		JScrollPane pane = new JScrollPane();
		fileList = new JList(new DefaultListModel());
		fileList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		pane.getViewport().add(fileList);
		pane.setAlignmentX(Component.LEFT_ALIGNMENT);
		pane.setPreferredSize(new Dimension(0, 275));

		// The attributes table
		attrPanel = new CZSBulkDownloadImagePanel(attrList, 1, this);
		attrPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		attrPanel.setPreferredSize(new Dimension(0,165));
		JPanel schedulePane = getSchedulePane();
		schedulePane.setAlignmentX(Component.LEFT_ALIGNMENT);
	    schedulePane.setPreferredSize(new Dimension(0,15));

		// The overall panel
		listPanel = new CZFWBasePanel();
		listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
		listPanel.add(deviceTypePanel);
		listPanel.add(Box.createVerticalStrut(4));
		listPanel.add(label);
		listPanel.add(Box.createVerticalStrut(4));
		listPanel.add(pane);
		listPanel.add(Box.createVerticalStrut(12));
		listPanel.add(attrPanel);
		listPanel.add(Box.createVerticalStrut(4));
		listPanel.add(schedulePane);


		// We need to add the user attributes to the internal store who aren't
		// explicitly created and added or it will create them itself.
		addPanelToInternalStore(attrPanel);
		return listPanel;

	}//end method createPanel

	
	/**
	 * Creates a JPanel with the two radio button options.
	 * Depending on the option selected, the second row enables or disables.
	 **/

	public JPanel getSchedulePane()
	{ 

		//Contains the radio buttons
		JPanel retPane = new JPanel();
		retPane.setLayout(new BorderLayout());
		retPane.setBorder(new TitledBorder("")); 	             

		//Create the group of radio buttons
		Hashtable map = new Hashtable(); 
		// The keys are Integer 1 and 0, but selection and checks compare the selected value with
		// the strings "1" and "0".
		map.put(new Integer(1),"Immediate");
		map.put(new Integer(0),"Schedule:");
		rb = new CZFWRadioButtonGroup(map);

		rb.setValueAsSelected("1");
		rb.addAttributeChangeListener( new RadioButtonGroupListener() );

		//Set the border of the radio buttons
		rb.setBorder(new EmptyBorder(0, 0, 0, 0));    
             
		//Contains the time format instruction and text bar
		JPanel timePane = new JPanel();
		//Create the label   
		timePane.add(new JLabel("Time: (YYYY-MM-DD HH:MM:SS)"));
		//Define the format
		expectedFormatter = new SimpleDateFormat("yyyy'-'MM'-'dd HH:mm:ss");
		//Create the initial time value in the text field
		String currTime = expectedFormatter.format(new Date());
		//Set up the time text field      
		tf=new CZFWTextField(currTime);
		timePane.add(tf);
		tf.setColumns(15);

		//Initially disable the text bar
		tf.setEnabled(false);
		             
		//Add components to JPanel
		retPane.add(rb,BorderLayout.NORTH);
		retPane.add(timePane,BorderLayout.WEST);

		return retPane;

	}//END GETSCHEDULEPANE

	protected String getTitleString() {
		return    (CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework","Dialog_Title_Prefix"))
		+ "  " + getDisplayString(getDialogTitleKey());
	}//end method getTitleString

	protected BaseHandle createHandle() { return new SoftwareDownloadHandle(); } // end createHandle()


	public void makeGetRequest() { }

	/**
	 * Builds one download request per selected device and submits them all.
	 */
	protected void modifyWasChosen() 
	{ 
		if( validateAttrs() ) 
		{

			softwareDownloadDataList = new Vector();
			deviceDataList = new Vector();
			CSSoftwareDownloadData reqData = new CSSoftwareDownloadData();
			data = new CSSoftwareDownloadData();
			((CSSoftwareDownloadData) data).createAllAttributes();

			extractData();

			if(!((CSSoftwareDownloadData)data).getSwSecLoadServer().isValid()){
				((CSSoftwareDownloadData)data).setSwSecLoadServer("0.0.0.0");
			}
			// Bulkdownload
			Object[] devices = fileList.getSelectedValues();

			for( int i = 0; i < devices.length; i++ )
			{
				// Selected values are the "name - IP" keys built in storeDevices. A lookup only
				// succeeds while deviceTable still points at the table that filled the list.
				CSDeviceData devData = (CSDeviceData)deviceTable.get(devices[i]);
				boolean isBSHP = TypeUtils.isBSHPDevice(devData);

				DeviceHandle deviceHandle = (DeviceHandle) devData.getHandle();

				deviceDataList.add(deviceTable.get(devices[i]));

				SoftwareDownloadHandle handle = new SoftwareDownloadHandle(deviceHandle, deviceHandle.getGroup(), 0);

				// Each device gets its own clone of the shared extracted data, so setting the
				// handle and per-device fields never leaks into another request.
				reqData = (CSSoftwareDownloadData) data.clone( );

				// With Immediate selected, the current time is formatted and then parsed back.
				// This drops milliseconds, so both branches produce the same whole-second
				// precision.
				Date schTime = new Date(); //default to now
				String selSchTime = expectedFormatter.format(schTime);

				//See if Immediate or Schedule is selected from the radio buttons
				if(rb.getSelectedValue().equals(Integer.toString(0)))
				{
					selSchTime = tf.getText();
				}

				try
				{		                                        
					// Padding runs before parsing, so "2024-01-05 13" becomes "2024-01-05
					// 13:00:00" and "2024-01-05 13:30" becomes "2024-01-05 13:30:00". Any other
					// shape fails with a ParseException.
					selSchTime = padTime(selSchTime);
					schTime = expectedFormatter.parse(selSchTime);
				}
				catch (ParseException ex)
				{
					Debug.trace(
							"ConfigService", 1, "BulkDownloadImage encountered a parse error while parsing " + 
							selSchTime);
					CZFWOptionDialog.showError(this, "Unable to parse scheduled time.  Time must be in the form YYYY-MM-DD HH:MM:SS"); //TODO: need to get this from i18n
					// A parse error aborts the whole batch before any request is sent, even though
					// earlier devices were already queued in the list.
					return;
				}
		
				reqData.setSwSchTime(schTime.getTime());
				reqData.setHandle(handle);

				reqData.setSwAdmin(1);
				reqData.setSwPriLoadServer(attrPanel.priLoadServerTF.getText());
				reqData.setSwSecLoadServer(attrPanel.secLoadServerTF.getText());
				reqData.setTftpDirectory(attrPanel.tftpDirectoryTF.getText());
				reqData.setDeviceSubDirectory(attrPanel.localDirectoryTF.getText());
				reqData.setFilenameSuffix(attrPanel.fileSuffixTF.getText());
				// BSHP devices take both remote and local paths from the image combo box. All
				// other types use the two free-text path fields.
				if(isBSHP)
				{
					String bshpFileName = attrPanel.bshpImageFileComboBox.getSelectedValue();
					reqData.setSwRemoteFilePath(bshpFileName);
					reqData.setLocalFilePath(bshpFileName);
				}
				else
				{
					reqData.setSwRemoteFilePath(attrPanel.remoteFilePathTF.getText());
					reqData.setLocalFilePath(attrPanel.localFilePathTF.getText());
				}

				// The reboot value is read only when auto-flash is "1". Without flashing, reboot
				// is forced to 0, and autoReboot must hold an integer string or parseInt throws.
				if(attrPanel.autoFlash.getSelectedValue().equals(String.valueOf(1))){
					reqData.setImageFlash(true);
					reqData.setDeviceReboot(Integer.parseInt(attrPanel.autoReboot.getSelectedValue()));
				}else{
					reqData.setImageFlash(false);
					reqData.setDeviceReboot(0);
				}

				softwareDownloadDataList.add(reqData);
			}

			CZSAddDelegate delegate = new CZSAddDelegate();


			delegate.setRequestContainer( this );
			// Failures do not stop the delegate, so the remaining requests in the list are still
			// submitted.
			delegate.setExitOnFailure( false );
			delegate.addNotificationListener( 
					new CZFWNotifyListener()
					{
						public void notify( Object obj )
						{
							if( obj != null ) { 
								// A non-null result is reported as full success and null as a
								// create error. No per-device breakdown is shown.
								CZFWOptionDialog.showInfo( new JFrame(), CZSBulkDownloadImageDialog.this.getDisplayString( "allSuccessfulNotification" ) );
							} // end if
							else{
								CZFWOptionDialog.showInfo( new JFrame(), CZSBulkDownloadImageDialog.this.getDisplayString( "createErrorNotification" ) );
							}
						}
					});

			delegate.add( softwareDownloadDataList );
		}//end if valid
		else{
			popupValidationErrors();

		}//end else                                                                      

	}//end method modifyWasChosen

	private class DeviceTypeListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			// It is select
			if (e.getStateChange() == ItemEvent.SELECTED){
				JComboBox cb = (JComboBox)e.getSource();
				int deviceType = cb.getSelectedIndex();

				// Remove all of the devices in the list.
				((DefaultListModel)fileList.getModel()).removeAllElements();

				// Change the device table to point to the correct devices.
				if(deviceType == MXK_INDEX){
					deviceTable = mxkDeviceTable;
				}
				else if(deviceType == MALC_INDEX){
					deviceTable = malcDeviceTable;
				}
				else if(deviceType == ONE_U_LEGACY_INDEX){
					deviceTable = oneULegacyDeviceTable;
				}
				else if(deviceType == ONE_U_RAPTOR_XP_150_INDEX){
					deviceTable = oneURaptorXP150DeviceTable;
				}
				else if(deviceType == ONE_U_RAPTOR_XP_170_INDEX){
					deviceTable = oneURaptorXP170DeviceTable;
				}
				else if(deviceType == ONE_U_MALC_XP_150_INDEX){
					deviceTable = oneUMalcXP150DeviceTable;
				}
				else if (deviceType == CPE_INDEX){
					deviceTable = cpeDeviceTable;
				}
				else if(deviceType == BSHP_INDEX){
					deviceTable = bshpDeviceTable;
				}else if(deviceType == MX_1U_INDEX){
					deviceTable = mx1uDeviceTable;
				}

				// The array is sized from the table and filled from its keys, then sorted, so the
				// list shows devices alphabetically by "name - IP".
				String [] devList = new String[deviceTable.size()];
				Enumeration enumer = deviceTable.keys();
				int i = 0;
				while(enumer.hasMoreElements()){
					devList[i] = (String)enumer.nextElement();
					i++;
				}
				Arrays.sort(devList);
				for(int j = 0; j < devList.length; j++){
					((DefaultListModel)fileList.getModel()).addElement(devList[j]);
				}

				// Change the binary file list and disable the non relevent fields.
				String selectedDevType  = (String) cb.getSelectedItem();
				
				ResourceBundle rs = ResourceBundle.getBundle(fileName);
				
				// The display labels for 1U products are mapped to the bundle's device-type keys
				// before looking up binary file names. These literal comparisons only match when
				// the displayed strings are exactly these English values.
				if(selectedDevType.equals("1U Legacy")){
					selectedDevType = rs.getString("OneULegacyDeviceType");
				}
				else if(selectedDevType.equals("1U Raptor XP 150")){
					selectedDevType = rs.getString("RaptorXP150DeviceType");
				}
				else if(selectedDevType.equals("1U Raptor XP 170")){
					selectedDevType = rs.getString("RaptorXP170DeviceType");
				}
				else if(selectedDevType.equals("1U Malc XP 150")){
					selectedDevType = rs.getString("MalcXP150DeviceType");
				}
				else if(selectedDevType.equals("Mx1U")){
					selectedDevType = rs.getString("Mx1UDeviceType");
				}

				// BSHP images come from their own combo box, so no binary file name lookup is done
				// for that type.
				if(deviceType != BSHP_INDEX){
					attrPanel.getBinaryFileNames(selectedDevType);
				}

				attrPanel.disableNonRelevantFields(deviceType);
				// Enable the Apply and Manage buttons
				buttonPanel.getButton("CZFWStdBtn-DlgModify").setEnabled(true); //apply
				buttonPanel.getButton("CZFWStdBtn-Reset").setEnabled(true); //Manage


			} // End if state changed
		} // end itemStateChanged        
	} // END DeviceTypeListener class

	/**
	 * Listener for the schedule section of the dialog.
	 */
	private class RadioButtonGroupListener implements PropertyChangeListener{
		public void propertyChange(PropertyChangeEvent e){                    
			// Only the Schedule choice lets the time field be edited. Immediate ignores its text
			// in modifyWasChosen.
			if (rb.getSelectedValue().equals(Integer.toString(1)))
			{
				//CODE FOR IMMEDIATE
				tf.setEnabled(false);
			}//end if
			else
			{//CODE FOR SCHEDULE
				tf.setEnabled(true);
			}//end else
		}
	}//end class radioButtonGroupListener

	protected void resetWasChosen() {
		// The manage dialog receives the table currently in use, so it reflects the selected
		// device type.
		CZSManageBulkDownloadImageDialog mgmtDialog = new CZSManageBulkDownloadImageDialog(
				CZSConfigService.instance().getFrame(), (String) deviceTypeCb.getSelectedItem(),
				deviceTable);
	}

	private void getDevices() {
		CZSListDelegate delegate = new CZSListDelegate(new RootHandle(), "Device");

		delegate.setRequestContainer(this);
		delegate.setNotifyOnError(true);
		delegate.addNotificationListener(new CZFWNotifyListener() {
			public void notify(Object obj) {
				storeDevices((List) obj);
			} // end notify()
		});

		delegate.list();
	}


	/**
	 * Store all of the devices in proper device table.
	 * @param deviceList a list of all the devices in the system
	 */
	private void storeDevices(List deviceList)
	{
		for(int i = 0; i < deviceList.size(); i++)
		{
			CSDeviceData deviceData = (CSDeviceData) deviceList.get(i);

			// The key "name - IP" is the displayed text. Two devices with the same name and IP
			// collide, and the later one replaces the earlier in the table.
			String deviceName = deviceData.getName().getCurrentValue() + " - " + deviceData.getDeviceIP().getCurrentValue();
			// Checks run in order and each device lands in at most one table, so a device matching
			// several tests goes to the first match. Devices matching none are not listed.
			if(TypeUtils.isMxK(deviceData))
			{
				mxkDeviceTable.put(deviceName, deviceData);
			}
			else if(CZFWModelUtils.isTrueMALC(deviceData))
			{
				malcDeviceTable.put(deviceName, deviceData);
			}
			else if(TypeUtils.isMx1U(deviceData))
			{
				mx1uDeviceTable.put(deviceName, deviceData);
			}
			else if(TypeUtils.is1UProduct(deviceData) || TypeUtils.isSechtor(deviceData))
			{
				if(TypeUtils.isMalcRaptorXP(deviceData))
				{
					// We need to determine which subProduct the 1U is
					String devSubType = deviceData.getDeviceSubType().getCurrentValue();
					// A Raptor XP device whose subtype matches none of the three tests is stored
					// in no table.
					if(TypeUtils.isRaptorXP150A(devSubType))
					{
						oneURaptorXP150DeviceTable.put(deviceName, deviceData);
					}
					else if(TypeUtils.isRaptorXP170(devSubType))
					{
						oneURaptorXP170DeviceTable.put(deviceName, deviceData);
					}
					else if(TypeUtils.isMalcXP150A(devSubType))
					{
						oneUMalcXP150DeviceTable.put(deviceName, deviceData);
					}
				}
				else
				{
					oneULegacyDeviceTable.put(deviceName, deviceData);
				}
			}
			else if(TypeUtils.isZRG(deviceData) || TypeUtils.isZEdge(deviceData)){
				cpeDeviceTable.put(deviceName, deviceData);
			}
			else if(TypeUtils.isBSHPDevice(deviceData))
			{
				bshpDeviceTable.put(deviceName, deviceData);
			} // end if else  
		} // end for

		// set the default
		deviceTypeCb.setSelectedIndex(0);

	}//end storeDevices

	public Hashtable getBshpDeviceTable(){ return bshpDeviceTable;}

	/*
	 *  Appends "00" for missing minutes and seconds of the time string
	 */
	private String padTime(String selSchTime) {
		// indexOf returns -1 when absent. The +1 means the second search starts at 0 in that case,
		// and any result is ignored by the first check.
		int firstColon = selSchTime.indexOf(':');
		int secondColon = selSchTime.indexOf(':', firstColon + 1);

		// With no colon (or a leading one), the hour alone gets minutes and seconds, e.g.
		// "2024-01-05 09" becomes "2024-01-05 09:00:00".
		if (firstColon <= 0) {
			return selSchTime + ":00:00";
		}

		if (secondColon <= 0) {
			// A trailing colon only needs digits: "09:" becomes "09:00:00", and "09:15" becomes
			// "09:15:00".
			if (selSchTime.endsWith(":")) {
				return selSchTime + "00:00";
			}
			else {
				return selSchTime + ":00";
			}
		}

		// "09:15:" becomes "09:15:00". A complete time is returned unchanged.
		if (selSchTime.endsWith(":")) {
			return selSchTime + "00";
		}

		return selSchTime;
	}
	private Hashtable malcDeviceTable = new Hashtable();
	private Hashtable mxkDeviceTable = new Hashtable();
	private Hashtable oneULegacyDeviceTable = new Hashtable();
	private Hashtable oneURaptorXP150DeviceTable = new Hashtable();
	private Hashtable oneURaptorXP170DeviceTable = new Hashtable();
	private Hashtable oneUMalcXP150DeviceTable = new Hashtable();
	private Hashtable cpeDeviceTable = new Hashtable();
	private Hashtable bshpDeviceTable = new Hashtable();
	private Hashtable mx1uDeviceTable = new Hashtable();

	// Points to one of the device lists above
	private Hashtable deviceTable = null;

	// For the device type list
	public static final short MALC_INDEX = 0;
	public static final short MXK_INDEX = 1;
	public static final short CPE_INDEX = 2;
	public static final short BSHP_INDEX = 3;
	public static final short ONE_U_LEGACY_INDEX = 4;
	public static final short ONE_U_RAPTOR_XP_150_INDEX = 5;
	public static final short ONE_U_RAPTOR_XP_170_INDEX = 6;
	public static final short ONE_U_MALC_XP_150_INDEX = 7;
	public static final short MX_1U_INDEX = 8;

	// name of the properties bundle to get strings from
	private static String fileName = "com.dorvovan.zms.cz.service.config.properties.downloadImage";

	// Device selection list
	private JList fileList;
	private JComboBox deviceTypeCb;

	// The actual attributes
	private CZSBulkDownloadImagePanel attrPanel;

	private CZFWBasePanel listPanel;
	CZFWRadioButtonGroup rb;
	CZFWTextField tf; 

	private java.text.SimpleDateFormat expectedFormatter;

	private Vector deviceDataList;
	private Vector softwareDownloadDataList;

	/** default preferences */
	protected static final CZBaseConfigDialog.Preferences PREFERENCES =
			new CZBaseConfigDialog.Preferences( false, false, false, false, false, false );
	CZFWTextAttribute tftpDirectory;
} // end class
