/*
 * Builds a Swing dialog that lists the cards installed in the devices the user picks, with one row
 * per card, and lets the user narrow the rows with four text filters. Pressing Update or Refresh
 * clears the table and asks a list delegate for each selected device's cards. storeCards then
 * sends one performance-service request per non-placeholder card for its inventory attributes.
 * Each response reaches update, which turns the polled values into a ten-column row. Every row is
 * cached in inventryTableData and added to the table only if it passes the filters, so Apply and
 * Reset can rebuild the visible rows from the cache without polling again.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.inventory;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.export.CZFWDataCollector;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.fault.components.CZFSMultiDeviceTreeSelectionField;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.ps.PsData.PSData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * This dialog allows users to display a list of all modules installed in <Device Selection>
 * as per selected Filter Criteria
 * It is an entry point into the Device Inventory Manager
 */
public class CZSInventoryManagerDialog extends CZFWSimpleDlg implements
	ActionListener, CZSServiceResponseListener
{					
	/**
	 * Tree-backed picker whose selected objects are the devices whose cards are listed; its text
	 * field is read-only, so selection happens only through the tree.
	 */
	private CZFSMultiDeviceTreeSelectionField devSelectionField;
	/**
	 * Built over the table in createTopPanel and supplies the export and print actions, so those
	 * buttons always act on the currently visible rows.
	 */
	protected CZFWTableDataCollector collector;
	/**
	 * Created once in createCenterComponent and reused by every double-click, which refills it
	 * with the clicked row.
	 */
	protected InventoryDetailsFrame inventoryDetailsFrame;
	
	/**
	 * Button labels are resolved once when the class loads, through the inventory resource bundle.
	 */
	private static String APPLY = getString("Apply");
	private static String RESET = getString("Reset");
	
	private JButton applyBtn;
	private JButton resetBtn;
	/**
	 * The four filter fields are read on every filter check, so their current text decides which
	 * cached rows are shown.
	 */
	private JTextField moduleNameTF;
	private JTextField swVersionTF;
	private JTextField hwVersionTF;
	private JTextField partNumTF;
	
	/**
	 * Holds the visible rows; createTopPanel creates it, and createCenterComponent configures it,
	 * so createTopPanel must run first.
	 */
	protected CZFWTable table;
    protected InventoryTableModel inventoryTableModel;
    /**
     * Snapshot of the device selection taken by the latest refresh; populateCardData searches it
     * to find each card's device name and IP.
     */
    private Vector selDeviceList;
    /**
     * Maps "deviceId/shelfId/cardId" to the card data from the latest refresh, including
     * placeholder cards that are never polled; it is replaced on each refresh.
     */
    protected Hashtable selCardList; 
    
    /**
     * Full, unfiltered cache of every row built since the last refresh, in arrival order; Apply
     * and Reset redisplay from it.
     */
    private Vector inventryTableData = new Vector();
    /**
     * Scratch reference to the row being built or copied; populateCardData assigns a new Vector
     * each time, so rows already cached are never reused.
     */
    private Vector populateData;
	
    /**
     * Icon drawn by ColorRenderer in the first column of the selected row.
     */
    private static final ImageIcon selectIcon = CZRImageLoader
    .getImageIcon("com/dorvovan/zms/cz/resources/images/", "drilled.gif");  
	
	/**
	 * Lazily cached Class for java.lang.Object, used as the key when registering the default
	 * renderer.
	 */
	static Class objectClass;
	
	/**
	 * Constructor
	 * @param parent Parent JFrame
	 */
	public CZSInventoryManagerDialog(JFrame parent)
	{					
		// Passes a null second argument, false, and the name "InventoryManager" to the framework
		// dialog; the panels are built through the create* overrides below.
		super(parent, null, false, "InventoryManager");
		
		setTitle(getTitleString());
		// Fixed position and size of 900 by 600 pixels; the table inside scrolls if the rows do
		// not fit.
		setBounds(100, 150, 900, 600);		
	}
	
	/**
	 * Builds the north area: device picker, Update, export and print buttons on one line, with the
	 * filter panel below. It also creates the table model, the table and the data collector, which
	 * the later panel builders need.
	 */
	protected JPanel createTopPanel(){
		// create a top panel
		JPanel mainpanel = new JPanel();
		JPanel topPane = new JPanel();
		JPanel filterPane = createInventoryFilterPanel();
		mainpanel.setLayout(new BorderLayout());
		topPane.setLayout(new BoxLayout(topPane, BoxLayout.X_AXIS));	
		topPane.setBorder(BorderFactory.createTitledBorder(""));		
		
		// add Device selection field 
		topPane.add(new JLabel(getString("SelectDevices")));			
		topPane.add(Box.createHorizontalStrut(2));
		devSelectionField = new CZFSMultiDeviceTreeSelectionField(this, new CZFWRoot());
		topPane.add(devSelectionField);
		topPane.add(Box.createHorizontalStrut(4));
		devSelectionField.getTextField().setEditable(false);		
		
		// add Update button
		JButton updateBtn = new JButton(getString("Update"));
		updateBtn.addActionListener(new UpdateBtnHandler());
		topPane.add(updateBtn);
		topPane.add(Box.createHorizontalStrut(4));		
		
		//create jtable here
		inventoryTableModel = new InventoryTableModel(this);
		// The table starts empty, and its headers come from createColumnNames, whose order fixes
		// the row layout used everywhere else.
		table = new CZFWTable(new Vector(), createColumnNames(), inventoryTableModel);
		
		// 	collector provides export and print functionalities
		collector = new CZFWTableDataCollector(table, this);
		
		// create the export button
		JButton exportBtn = new JButton(collector.getDataExportAction(this));
		topPane.add(exportBtn);
		topPane.add(Box.createHorizontalStrut(4));

		// create the print button
		JButton printBtn = new JButton(collector.getPrintAction(this, CZFWDataCollector.PRINT));
		topPane.add(printBtn);
		topPane.add(Box.createHorizontalStrut(4));		
		
		// add the top panel
		mainpanel.add(topPane, BorderLayout.NORTH);
		
		//create and add the inventory filter panel
		mainpanel.add(filterPane, BorderLayout.CENTER);
		
		return mainpanel;
	}
		
	/**
	 * sub routine for creating Inventory Manager Filter Panel
	 * @return JPanel
	 */	
	protected JPanel createInventoryFilterPanel(){
		JPanel mainPanel = new JPanel();
		// Two stacked rows: module name and part number on top, SW and HW version with Apply and
		// Reset below.
		mainPanel.setLayout(new GridLayout(2, 1, 0, 0));
		mainPanel.setBorder(BorderFactory.createTitledBorder(getString("Filter")));
		
		JPanel topPanel = new JPanel(new BorderLayout());		
		JPanel contentPanel = new JPanel();
		JLabel label = new JLabel( getString("ModuleName"));
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		contentPanel.add(label);
		moduleNameTF = new JTextField();		
		contentPanel.add(moduleNameTF);
		moduleNameTF.setColumns(15);			
		
		// Blank label used only as horizontal spacing between the two field pairs.
		contentPanel.add(new JLabel("     "));
		
		label = new JLabel( getString("PartNumber"));
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		contentPanel.add(label);
		partNumTF = new JTextField();
		contentPanel.add(partNumTF);
		partNumTF.setColumns(15);
		topPanel.add(contentPanel, BorderLayout.WEST);
		
		JPanel centerPanel = new JPanel(new BorderLayout());
		JPanel versionPanel = new JPanel();
		label = new JLabel(getString("SWVersion"));
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		versionPanel.add(label);
		swVersionTF = new JTextField(); 
		versionPanel.add(swVersionTF);
		swVersionTF.setColumns(15);
		
		versionPanel.add(new JLabel("     "));
		
		label = new JLabel( getString("HWVersion"));
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		versionPanel.add(label);
		hwVersionTF = new JTextField();
		versionPanel.add(hwVersionTF);
		hwVersionTF.setColumns(15);
		centerPanel.add(versionPanel, BorderLayout.WEST);
		
		JPanel applyPanel = new JPanel();		
		applyBtn = new JButton(APPLY);
		applyBtn.addActionListener(new ApplyBtnHandler());
		applyPanel.add(applyBtn);		
		resetBtn = new JButton(RESET);
		resetBtn.addActionListener(new ResetBtnHandler());
		applyPanel.add(resetBtn);
		centerPanel.add(applyPanel, BorderLayout.EAST);		
			
		mainPanel.add(topPanel);
		mainPanel.add(centerPanel);
		
		return mainPanel;
	}
	
	/**
	 * sub routine for creating the main Content panel (contains table) 
	 * @return JPanel
	 */
	protected JPanel createContextPanel() { 
		JPanel mainPanel = new JPanel();
		mainPanel.setBorder(BorderFactory.createTitledBorder(""));
		mainPanel.setLayout(new BorderLayout());	    
		mainPanel.add(createCenterComponent(), BorderLayout.CENTER);		
		return mainPanel;
	}	
	
	/**
	 * sub routine for creating the table with headers 
	 * @return JComponent
	 */
	protected JComponent createCenterComponent() {
		table.setRowSelectionAllowed(true);
		// Registers ColorRenderer for the Object class, which a JTable uses for any column whose
		// class has no more specific renderer.
		table.setDefaultRenderer(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, new ColorRenderer(this, true));
		// Applies preferred widths sized to the header names; the returned total is not needed
		// here.
		setColumns(true);	
		inventoryDetailsFrame = new InventoryDetailsFrame(this);
		
		table.addMouseListener(new MouseAdapter() {
			
			public void mousePressed(MouseEvent c)
			{
				// Reacts to double clicks, and to any later press in the same click burst, because
				// the click count keeps rising.
				if (c.getClickCount() >= 2) {
					try{											

//		fetch the selected row and show its values in the details frame
						inventoryDetailsFrame.setInventoryDetails((Vector)table.getDataVector().elementAt(table.getSelectedRow()));
						inventoryDetailsFrame.setVisible(true);
						// The frame is placed at a fixed screen position each time it is shown.
						inventoryDetailsFrame.setBounds(300,250,360,320);							
					} catch(Exception exc){
					}
				}
			}
		});
		
	 	return new JScrollPane(table);
	}
	
	// builds the dialog title from the resource bundles
	protected String getTitleString() {
		StringBuffer buf = new StringBuffer(64);
		buf.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework","Dialog_Title_Prefix"));
		buf.append(" ");
		buf.append(getString("DialogTitle"));
		return buf.toString();
	}
	
	/**
	 * Supplies Refresh and Close buttons; their action commands reach actionPerformed.
	 */
	protected CZFWStandardButtonSet getButtonSet() {
		CZFWStandardButtonSet buttonSet = new CZFWRefreshCloseButtonSet(this,
				getHelpID());
		return buttonSet;
	}
	
	/**
	 * Dispatches the standard button commands by exact string match; any other command is ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();

		if (command.compareTo("CZFWStdBtn-Close") == 0) {
			closeWasChosen();
		} else
			if (command.compareTo("CZFWStdBtn-Refresh") == 0) {
				refreshWasChosen();
			}
	}
	
	/**
	 * Starts a full reload. It empties the visible rows and the cache and starts a new card map,
	 * so responses for cards from an earlier load find no entry and are dropped. Then it lists the
	 * cards of each selected device. If nothing is selected, it only shows a hint.
	 */
	private void refreshPanel(){
		// clear the table
		reset();
		inventryTableData.removeAllElements();
		selCardList = new Hashtable();
		
		selDeviceList = devSelectionField.getSelectedObjects();
		if(selDeviceList != null){
			// loop through to get the card list
			for (int i = 0; i < selDeviceList.size(); i++) {
				CSDeviceData deviceData = (CSDeviceData) ((CZFWBaseObject) selDeviceList.elementAt(i)).getData();
				DeviceHandle deviceHandle = (DeviceHandle) deviceData.getHandle();					
				CZSListDelegate delegate;
	
				// The card class name passed to the delegate depends on the device family; a
				// device that is neither GigaMux nor GM6400 falls back to "Card".
				if (TypeUtils.isGigaMuxDevice(deviceHandle)) {
					delegate = new CZSListDelegate(deviceHandle, "GigaMuxCard");
				} else if (TypeUtils.isGM6400Device(deviceHandle)) {
					delegate = new CZSListDelegate(deviceHandle, "GM6400_Card");				
				}	else {
					delegate = new CZSListDelegate(deviceHandle, "Card");					
				}
	
				// Asks the delegate to notify on errors as well; the listener casts whatever it
				// receives to a List, so it expects a card list.
				delegate.setNotifyOnError(true);
				delegate.addNotificationListener(new CZFWNotifyListener() {
		
					public void notify(Object obj) {
						CZSInventoryManagerDialog.this.storeCards((List) obj);
					}
		
				});
				// Each device gets its own delegate and listener, so storeCards may run once per
				// device, and the rows from all devices collect in the same cache.
				delegate.list();
		  }
		}else{
		  //did not select any devices.
		  CZFWOptionDialog.showInfo(this, getString("SelectDevices"));
		}
	}	
	
	
	// Subroutine used to iterate over the list of selected cards and request their inventory attributes.
	private void storeCards(List cardList){
		CZSServiceRequest request = null;
		for (int i = 0; i < cardList.size(); i++) {
          
		  // A fresh list per card, so each request carries exactly one PSData.
		  Vector psDataList = new Vector();
		  CSCardData cardData = (CSCardData) cardList.get(i);		  
		  CardHandle cardHandle = (CardHandle) cardData.getHandle();
		  ShelfHandle shelfHandle = (ShelfHandle)cardHandle.getHandle("Shelf");
		  DeviceHandle deviceHandle = (DeviceHandle)cardHandle.getHandle("Device"); 
		  
		  // Cards are keyed by the device, shelf and card id strings joined with "/", and
		  // populateCardData looks them up with the same key.
		  selCardList.put(deviceHandle.getId().getCurrentValueAsString() + "/" + shelfHandle.getId().getCurrentValueAsString() + "/" + 
		  			cardHandle.getId().getCurrentValueAsString(), cardData);  	

		  // Placeholder cards stay in selCardList but get no poll, so they never produce a row.
		  if (cardHandle.getTypeAsString().equals("PlaceHolder_Card") || 
		  			cardHandle.getTypeAsString().equals("GigaMuxPlaceHolder_Card") || 
		  			cardHandle.getTypeAsString().equals("GM6400PlaceHolder_Card")){
		  			// do nothing
		  }else{
		  	// The attribute names polled here must match the names that populateCardData reads
		  	// back for the same device family.
		  	Hashtable pollingAttrs = new Hashtable();
	          //setup polling attributes list
	          if (TypeUtils.isGigaMuxDevice(deviceHandle)) {            	
	              pollingAttrs.put("modelType", new ZInteger("modelType"));                	//Model type which is used to get Card Product name
	              pollingAttrs.put("fwVersionID", new ZString("fwVersionID"));         		// Firmware Version
	              pollingAttrs.put("hwVersionID", new ZString("hwVersionID"));         		// Hardware Version
	              pollingAttrs.put("modelNum", new ZString("modelNum"));               		// Model Number 
	              pollingAttrs.put("serialNum", new ZString("serialNum"));				    // Serial Number
			  }else if (TypeUtils.isGM6400Device(deviceHandle)) {
	              pollingAttrs.put("swVersion", new ZString("swVersion"));                  // software version
	              pollingAttrs.put("hwVersion", new ZString("hwVersion"));                  // hardware rev.
				  pollingAttrs.put("partNum", new ZString("partNum"));                      // Module Part number
	              pollingAttrs.put("serialNum", new ZString("serialNum"));                  // serial number
	          } else {
	              pollingAttrs.put("cardType", new ZInteger("cardType"));                 	// Model type which is used to get Card Product name
				  pollingAttrs.put("cardInterfaceType", new ZInteger("cardInterfaceType"));	// Interface type
	              pollingAttrs.put("swRunningVers", new ZString("swRunningVers"));          // firmware version
	              pollingAttrs.put("mfgBootRevision", new ZString("mfgBootRevision"));          // hardware version
	              pollingAttrs.put("cardVersion", new ZString("cardVersion"));  				// Module Part number
	              pollingAttrs.put("cardSerialNumber", new ZString("cardSerialNumber"));  	// Serial Number
	              pollingAttrs.put("cardState", new ZString("cardState"));					// card state
	          }
	          
	          PSData psData = new PSData((EntityHandle) cardData.getHandle(), pollingAttrs);
	          psDataList.add(psData);
	          
	          if (psDataList.size() > 0){         	
	              request = new CZSServiceRequest(psDataList);
	          }
	          // Registers this dialog as the response listener with the PS_GET_OPER_INFO request
	          // type, so the reply is delivered to update.
	          CZSPerfService.instance().makeRequest(request, this, ZMSRequestTypes.PS_GET_OPER_INFO);	    
		 }
		}
	}

	/**
	 * This method is used to populate records from card list to 
	 * appropriate Table columns when it is invoked by CZSPerfService PSData
	 *
	 * @param response
	 */
	public void update(CZSServiceResponse response){
		BaseData newData;
		for (int j = 0; j < response.getList().size(); j++) {
			newData = response.getData(j);
        	populateCardData(newData);
      }
	  //sort the table entries by slot ID
	  table.sort(5, false);	
	  //sort the table entries by IP address
	  table.sort(1, false);  
	}
	
	/**
	 * This method is used to populate card data fetched from CZSPerfService PSData
	 * 
	 * @param data polled card data
	 */
	private void populateCardData(BaseData data){
		String cardTypeStr = new String();
		String cardStateStr = new String();
		
		populateData = new Vector();
		CardHandle cardHandle = (CardHandle) data.getHandle();
		ShelfHandle shelfHandle = (ShelfHandle)cardHandle.getHandle("Shelf");
		DeviceHandle deviceHandle = (DeviceHandle)cardHandle.getHandle("Device"); 
		// The lookup key must be built exactly as in storeCards (device + shelf + card id). If
		// cardData is null, the record belongs to an earlier Update and is skipped.
		CSCardData cardData = (CSCardData)selCardList.get(deviceHandle.getId().getCurrentValueAsString() + "/" + 
							shelfHandle.getId().getCurrentValueAsString() + "/" + cardHandle.getId().getCurrentValueAsString());
		if (cardData == null) {
			return;
		}
		
		ZAnyType shelfID = shelfHandle.getId();
		ZAnyType slotID = cardHandle.getId();
		
		ZInteger cardType;		
		ZString swVersion;
		ZString hwVersion; 
		ZString partNum;
		ZString serialNum; 
		if (TypeUtils.isGigaMuxDevice(deviceHandle)) {
			cardType = (ZInteger)data.makeAttrList().get("modelType");
			// On GigaMux, a model type of 0 falls back to the card handle's type name. Any other
			// value n is looked up as "GigaMux_n" in the framework bundle.
			if((cardType.getCurrentValue())==0){
				cardTypeStr = cardData.getHandle().getType().getCurrentValueAsString();				
			}else{			
				cardTypeStr = CZRResBundle.getString("properties.framework", "GigaMux_" + cardType.getCurrentValueAsString());
			}
			// GigaMux and GM6400 states come from the card data stored at refresh time, not from
			// the polled values.
			cardStateStr = getGigaMuxCardState(cardData);
			swVersion = (ZString) data.makeAttrList().get("fwVersionID");
			hwVersion = (ZString) data.makeAttrList().get("hwVersionID"); 
			partNum = (ZString) data.makeAttrList().get("modelNum");
			serialNum = (ZString) data.makeAttrList().get("serialNum");
		}else if(TypeUtils.isGM6400Device(deviceHandle)) {
			cardTypeStr = cardData.getHandle().getType().getCurrentValueAsString();
			cardStateStr = getGM6400CardState(cardData);			
			swVersion = (ZString) data.makeAttrList().get("swVersion");
			hwVersion = (ZString) data.makeAttrList().get("hwVersion"); 
			partNum = (ZString) data.makeAttrList().get("partNum");
			serialNum = (ZString) data.makeAttrList().get("serialNum");
		}else{
			cardType = (ZInteger) data.makeAttrList().get("cardType"); 
			ZInteger ifType = (ZInteger) data.makeAttrList().get("cardInterfaceType");
			// Card types 0 and 1 use the handle's type name. Otherwise the key is
			// "CardType_<type>/<interface>", with the card type repeated when the interface type
			// is 0. Example: type 12 with interface 0 gives "CardType_12/12", and with interface 3
			// gives "CardType_12/3".
			if (cardType.getCurrentValue()==0) {
				cardTypeStr = cardData.getHandle().getType().getCurrentValueAsString();	
			}else if(cardType.getCurrentValue()==1){
				cardTypeStr = cardData.getHandle().getType().getCurrentValueAsString();	
			}else{
				if(ifType.getCurrentValue() == 0){
					cardTypeStr = CZRResBundle.getString("properties.framework", "CardType_" + cardType.getCurrentValueAsString() + "/" + cardType.getCurrentValueAsString());
				}else{
					cardTypeStr = CZRResBundle.getString("properties.framework", "CardType_" + cardType.getCurrentValueAsString() + "/" + ifType.getCurrentValueAsString());
				}
			}
			ZAnyType cardState = (ZAnyType) data.makeAttrList().get("cardState");
			// The polled state arrives as a string holding an integer and is parsed before
			// CZFWCard.getState maps it to text; text that is not numeric throws
			// NumberFormatException.
			cardStateStr = CZFWCard.getState(Integer.valueOf(cardState.getCurrentValueAsString()));
			// Hardware-absent cards are shown with the same "Profile Only" wording the other
			// device families use.
			if (cardStateStr.equalsIgnoreCase("Hardware Not Present")){
				cardStateStr = "Profile Only";
			}
			swVersion = (ZString) data.makeAttrList().get("swRunningVers");
			hwVersion = (ZString) data.makeAttrList().get("mfgBootRevision");
			partNum = (ZString) data.makeAttrList().get("cardVersion");
			serialNum = (ZString) data.makeAttrList().get("cardSerialNumber");
		}
		
		// Adds the device name and IP only for the selected device whose id matches the card's
		// device, compared without regard to case.
		for(int i = 0; i < selDeviceList.size(); i++ ){
			CSDeviceData deviceData = (CSDeviceData) ((CZFWBaseObject) selDeviceList.elementAt(i)).getData(); 
			if(deviceHandle.getId().getCurrentValueAsString().equalsIgnoreCase(deviceData.getHandle().getId().getCurrentValueAsString())){
				populateData.addElement(deviceData.getName().getCurrentValue());
				populateData.addElement(deviceData.getIpString());
			}			 
		}
		populateData.addElement(cardTypeStr);
		populateData.addElement(cardStateStr);
		populateData.addElement(shelfID.getCurrentValueAsString());
		populateData.addElement(slotID.getCurrentValueAsString()); 
		populateData.addElement(swVersion.getCurrentValue());
		populateData.addElement(hwVersion.getCurrentValue());
		populateData.addElement(partNum.getCurrentValue());
		populateData.addElement(serialNum.getCurrentValue());

		// add entry to vector array
		inventryTableData.add(populateData);
		
		// The filters test the module name, SW version, HW version and part number columns,
		// indexes 2, 6, 7 and 8 of the row.
		if(matchModuleName(cardTypeStr) && matchSWVersion(swVersion.getCurrentValue()) &&
						matchHWVersion(hwVersion.getCurrentValue()) && matchPartNumber(partNum.getCurrentValue())) {
			inventoryTableModel.addRow(populateData);
		}
	}
		
	// subroutine to derive the state of a gigamux card in string format
	private String getGigaMuxCardState(CSCardData data){
		String statusStr = "";		
		if(data != null){
		 short provState = data.getCardProvisionState().getCurrentValue();
		 if (data.getHandle().getTypeAsString().toUpperCase().indexOf("MPM") > -1) {
			 if (provState == 1) {
				 statusStr = "Active";
			 } else if (provState == 2) {
				 statusStr = "Standby";
			 }
		 } else {
			 if (provState == 1) { 		                    
				 statusStr = "Card Present (No Profile)";
			 } else if (provState == 2) {
				 statusStr = "Running";
			 } else if (provState == 3) {
				 statusStr = "Profile Only";
			 } else if (provState == 4) { 
				 statusStr = "Loopback";
			 } else if (provState == 5) { 
				 statusStr = "Testing";
			 }
		 }
		}
		return statusStr;
	}
	
	// subroutine to derive the state of a GM6400 card in string format
	public String getGM6400CardState(CSCardData data)
	{
		String statusStr = "";		
		if(data != null){
			short provState = data.getCardProvisionState().getCurrentValue();
			String cardType = data.getHandle().getTypeAsString();
			// passive cards are always reported as running
			if(TypeUtils.isGM6400PassiveCard(cardType)) {
				return "Running (Passive)";
			}			
			// Any type name containing "GM6400Gnc_Card" counts as a GNC card.
			if(cardType.indexOf("GM6400Gnc_Card") > -1) {
				//  GNC cards are reported as active
				statusStr =  "Active";
			}
			else {
				//	derive the state from the provision state
				if (provState == 1) {
					statusStr =  "Card Present (No Profile)";
				}
				else if (provState>=2 && provState<=4) {
					statusStr = "Running";
				}
				else if (provState==5 || provState==6) {
					statusStr = "Profile Only";
				}
			}
		}
		return statusStr;
	}
	
	/**
	 * close button has been chosen - close the dialog
	 */
    public void closeWasChosen() {
    	dispose();
    }
		
	/**
	 * refresh button has been chosen - update the table
	 */
	protected void refreshWasChosen() {
		// repopulate the table
		refreshPanel();
	}
    
    /**
	 * apply button is clicked - update the table
	 */
	protected void applyFilter() {
		reset();
		for(int i = 0; i < inventryTableData.size(); i++){
			populateData = (Vector)inventryTableData.elementAt(i);
			if(matchModuleName((String)populateData.elementAt(2)) && matchSWVersion((String)populateData.elementAt(6)) &&
				matchHWVersion((String)populateData.elementAt(7)) && matchPartNumber((String)populateData.elementAt(8))){
					inventoryTableModel.addRow(populateData);
			}
		}		
	}
	
	
	/**
	 * reset button is clicked - update the table
	 */
	protected void resetFilter() {
		reset();
		for(int i = 0; i < inventryTableData.size(); i++){
			populateData = (Vector)inventryTableData.elementAt(i);
			inventoryTableModel.addRow(populateData);
		}
		// clear the filter fields
		moduleNameTF.setText("");
		swVersionTF.setText("");
		hwVersionTF.setText("");
		partNumTF.setText("");
		
	}
	
    /**
     * Removes rows from the last index down, so each removal leaves the indexes still to be
     * visited unchanged.
     */
    public void reset()
    {
        for(int i = inventoryTableModel.getRowCount() - 1; i >= 0; i--)
        {
            inventoryTableModel.removeRow(i);
        }

    }
    
     /**
	 * match the moduleName to the user defined filter field
	 * @param moduleName
	 * @return true if the filter is empty or contained in the value
	 */
    public boolean matchModuleName(String moduleName){
    	String keyWord = moduleNameTF.getText();
    	if(keyWord != null && keyWord.trim().length() != 0){
    		if (moduleName.toUpperCase().indexOf(keyWord.toUpperCase()) >=0) {
	        	return true;
			}			
    		return false;
		}
    	return true;
    }
    
	 /**
	 * match the SWVersion to the user defined filter field
	 * @param swVersion
	 * @return true if the filter is empty or contained in the value
	 */
    public boolean matchSWVersion(String swVersion){
    	String keyWord = swVersionTF.getText();
    	if(keyWord != null && keyWord.trim().length() != 0){
    		if (swVersion.toUpperCase().indexOf(keyWord.toUpperCase()) >=0) {
	        	return true;
			}			
    		return false;
		}
    	return true;
    }
    
    /**
	* match the HWVersion to the user defined filter field
	* @param hwVersion
	* @return true if the filter is empty or contained in the value
	*/
    public boolean matchHWVersion(String hwVersion){
    	String keyWord = hwVersionTF.getText();
    	if(keyWord != null && keyWord.trim().length() != 0){
    		if (hwVersion.toUpperCase().indexOf(keyWord.toUpperCase()) >=0) {
	        	return true;
			}			
    		return false;
		}
    	return true;
    }
    
    /**
	 * match the PartNumber to the user defined filter field
	 * @param partNum
	 * @return true if the filter is empty or contained in the value
	 */
    public boolean matchPartNumber(String partNum){
    	String keyWord = partNumTF.getText();
    	if(keyWord != null && keyWord.trim().length() != 0){
    		if (partNum.toUpperCase().indexOf(keyWord.toUpperCase()) >=0) {
	        	return true;
			}			
    		return false;
		}
    	return true;
    }   

	/**
	 * sub routine to create column names
	 * @return Vector
	 */
   protected Vector createColumnNames(){
		Vector columnNames = new Vector();
		columnNames.addElement(getString("DeviceName"));
		columnNames.addElement(getString("IPAddress"));
		columnNames.addElement(getString("ModuleName"));
		columnNames.addElement(getString("ModuleState"));
		columnNames.addElement(getString("ShelfID"));
		columnNames.addElement(getString("SlotID"));
		columnNames.addElement(getString("SWVersion"));
		columnNames.addElement(getString("HWVersion"));
		columnNames.addElement(getString("PartNumber"));
		columnNames.addElement(getString("SerialNumber"));
		return columnNames;
	}
   
   //Returns the resource bundle string for the given key.
   private static String getString(String key) 
   { 		
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.","properties.inventoryManager", key);		
   }
   
   //Sets the respective column widths and returns their total
   protected int setColumns(boolean setColumnsWidth) 
   { 		
		int total = 0;
		TableColumnModel colModel = table.getColumnModel(); 		
		TableColumn column = null; 		
		Font f = getFont();
		FontMetrics fm = getFontMetrics(f); 		
		for (int i = 0; i < colModel.getColumnCount(); i++) { 			
			column = colModel.getColumn(i); 			String columnName = inventoryTableModel.getColumnName(i); 			
			int width = fm.stringWidth(columnName); 			
			//Shelf ID and Slot ID columns
			if (columnName.equals(getString("ShelfID")) || columnName.equals(getString("SlotID")))
        	{
				width = 60;
			}
			//device Name Column
			else if (columnName.equals(getString("DeviceName")))
            {
				width = 150;                    
            }
			//IP address column
			else if (columnName.equals(getString("IPAddress")))
            {
				width = 150;                    
            }
			//Module Name Column
			else if (columnName.equals(getString("ModuleName")))
            {
				width = 150;                    
            }
			//Module State Column
			else if (columnName.equals(getString("ModuleState")))
            {
				width = 150;                    
            }
			//SW version column
			else if (columnName.equals(getString("SWVersion")))
            {
				width = 150;                    
            }
			//HW version column
			else if (columnName.equals(getString("HWVersion")))
            {
				width = 150;                    
            }
			//Part Number and Serial Number columns
			else if (columnName.equals(getString("PartNumber"))
					||columnName.equals(getString("SerialNumber")))
            {
				width = 150;                    
            }
			   			
			if (setColumnsWidth)
            {
				column.setPreferredWidth(width + 5);
            }	
			
			total += width;
		}		
		return total;		
   }
 
   /**
    * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError, so callers
    * need no try block.
    */
   static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
   
   	// Renders table cells; the selected row shows an icon in its first column
    static class ColorRenderer extends JLabel implements TableCellRenderer   {   	
    	
        Border unselectedBorder;
        Border selectedBorder;
        boolean isBordered;
        private final CZSInventoryManagerDialog dialog;

        public ColorRenderer(CZSInventoryManagerDialog owner, boolean bordered)   {
            dialog = owner;
            unselectedBorder = null;
            selectedBorder = null;
            isBordered = true;
            isBordered = bordered;
            setOpaque(true);
        }

        
        public Component getTableCellRendererComponent(JTable jtable, Object value, boolean isSelected, boolean hasFocus, int row, int column)   {
        	// Values longer than one character get their full text as a tooltip, which helps when
        	// a column is too narrow; shorter values clear any tooltip left from an earlier cell.
        	if(value.toString().length() > 1){
				setToolTipText(value.toString());
			}else{
				//no tooltip for values of a single character or less
				setToolTipText(null);
			}
			setBackground(Color.lightGray);
            setText(value.toString());
            setForeground(Color.black);
            // With bordering off, the cell keeps the light gray look even when selected and never
            // shows the icon.
            if (isBordered){
                if (isSelected && column == 0){
                    setIcon(CZSInventoryManagerDialog.selectIcon);
                }
                else {
                    setIcon(null);
                }
                if (isSelected){
                    setBackground(jtable.getSelectionBackground());
                    setForeground(jtable.getSelectionForeground());
                    // A 3-pixel top and bottom matte border in the cell's own background colour
                    // pads the row without a visible line.
                    selectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0, jtable.getSelectionBackground());
                    setBorder(selectedBorder);
                } 
                else {
                    unselectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0, Color.lightGray);
                    setBorder(unselectedBorder);
                }
            }
            return this;
        }
    }

  
    /**
     * Read-only model whose column class follows the first row's value, falling back to the
     * default class when that cell is null.
     */
    static class InventoryTableModel extends DefaultTableModel    {

        public Class getColumnClass(int column)   {
            if(getValueAt(0, column) != null) {
                return getValueAt(0, column).getClass();
            } else {
                return super.getColumnClass(column);
            }
        }
       
        public boolean isCellEditable(int row, int col)   {
            return false;
        }
        
        InventoryTableModel(CZSInventoryManagerDialog owner)    {
            dialog = owner;
        }
        
        private final CZSInventoryManagerDialog dialog;
    }

    class ResetBtnHandler implements ActionListener {
    	public void actionPerformed(ActionEvent actionevent)
        {     
    		resetFilter();
    	}
    }
    
    class ApplyBtnHandler implements ActionListener {
    	public void actionPerformed(ActionEvent actionevent)
        {     
    		applyFilter();
    	}
    }
    
    class UpdateBtnHandler implements ActionListener {
    	public void actionPerformed(ActionEvent actionevent)
        {     
    		refreshPanel();
    	}
    } 

    /**
	 * This is an inner class used to create a frame that displays details (Device Name, IP Addresss, Module Name, Shelf/Slot ID, 
	 * SW/HW Version, Part Number, Serial Number) of a particular module in a window (frame) when an entry of the Device Inventory Window is 
	 * double-clicked
	 */
	static public class InventoryDetailsFrame extends JFrame {

		JLabel deviceNameLabel;
		JLabel deviceIPLabel;
		JLabel moduleNameLabel;
		JLabel shelfIDLabel;
		JLabel slotIDLabel;
		JLabel swVersionLabel;
		JLabel hwVersionLabel;
		JLabel partNumberLabel;
		JLabel serialNumberLabel;
		JTextField deviceNameTF;
		JTextField deviceIPTF;
		JTextField moduleNameTF;
		JTextField shelfIDTF;
		JTextField slotIDTF;
		JTextField swVersionTF;
		JTextField hwVersionTF;
		JTextField partNumberTF;
		JTextField serialNumberTF;
		JButton closeButton;
		GridBagLayout gridBagLayout1;
		private final CZSInventoryManagerDialog dialog;

		public InventoryDetailsFrame(CZSInventoryManagerDialog owner) {
			dialog = owner;
			deviceNameLabel = new JLabel();
			deviceIPLabel = new JLabel();
			moduleNameLabel = new JLabel();
			shelfIDLabel = new JLabel();
			slotIDLabel = new JLabel();
			swVersionLabel = new JLabel();
			hwVersionLabel = new JLabel();
			partNumberLabel = new JLabel();
			serialNumberLabel = new JLabel();
			deviceNameTF = new JTextField();
			deviceIPTF = new JTextField();
			moduleNameTF = new JTextField();
			shelfIDTF = new JTextField();
			slotIDTF = new JTextField();
			swVersionTF = new JTextField();
			hwVersionTF = new JTextField();
			partNumberTF = new JTextField();
			serialNumberTF = new JTextField();
			closeButton = new JButton();
			gridBagLayout1 = new GridBagLayout();

			// Any layout error is printed, and the frame is still created, possibly only partly
			// filled.
			try {
				init();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		private void init()throws Exception {

			deviceNameLabel.setText(getString("DeviceName") + " :");										
 			deviceIPLabel.setText(getString("IPAddress") + " :");					
			this.getContentPane().setLayout(gridBagLayout1);
			moduleNameLabel.setText(getString("ModuleName") + " :");			
			shelfIDLabel.setText(getString("ShelfID") + " :");						
			slotIDLabel.setText(getString("SlotID") + " :");			
			swVersionLabel.setText(getString("SWVersion") + " :");	
			hwVersionLabel.setText(getString("HWVersion") + " :");		
			partNumberLabel.setText(getString("PartNumber") + " :");		
			serialNumberLabel.setText(getString("SerialNumber") + " :");			

			deviceNameTF.setEditable(false);
			deviceIPTF.setEditable(false);			
			moduleNameTF.setEditable(false);
			shelfIDTF.setEditable(false);
			slotIDTF.setEditable(false);			
			swVersionTF.setEditable(false);	
			hwVersionTF.setEditable(false);		
			partNumberTF.setEditable(false);		
			serialNumberTF.setEditable(false);			
			
			deviceNameTF.setBackground(java.awt.Color.lightGray);
			deviceIPTF.setBackground(java.awt.Color.lightGray);			
			moduleNameTF.setBackground(java.awt.Color.lightGray);
			shelfIDTF.setBackground(java.awt.Color.lightGray);
			slotIDTF.setBackground(java.awt.Color.lightGray);			
			swVersionTF.setBackground(java.awt.Color.lightGray);	
			hwVersionTF.setBackground(java.awt.Color.lightGray);		
			partNumberTF.setBackground(java.awt.Color.lightGray);		
			serialNumberTF.setBackground(java.awt.Color.lightGray);							

			closeButton.setText("Close");
			closeButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					closeButton(e);
				}
			});

			this.setResizable(false);
			this.setTitle(getString("InventoryDetails"));

			// Labels are added out of row order, but each GridBagConstraints fixes the grid cell,
			// so the order of add calls does not change the layout.
			this.getContentPane().add(deviceNameLabel,	
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 24, 0, 0), 8, 7));
			// Value fields take all extra horizontal space (weight 1.0) and fill horizontally,
			// with 203 pixels of internal width padding.
			this.getContentPane().add(deviceNameTF,	
				new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 19, 0, 18), 203, 3));
			this.getContentPane().add(serialNumberLabel,	
				new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 2, 7));					
			this.getContentPane().add(partNumberLabel,	
				new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 12, 7));
			this.getContentPane().add(hwVersionLabel,	
				new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 17, 7));
			this.getContentPane().add(swVersionLabel,	
				new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 18, 7));
			this.getContentPane().add(slotIDLabel,	
				new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 46, 7));				
			this.getContentPane().add(shelfIDLabel,	
				new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 39, 7));
			this.getContentPane().add(moduleNameLabel,	
				new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 5, 7));
			this.getContentPane().add(deviceIPLabel,	
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 22, 7));
			this.getContentPane().add(deviceIPTF,	
				new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
			this.getContentPane().add(moduleNameTF,	
				new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
			this.getContentPane().add(shelfIDTF,	
				new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
			this.getContentPane().add(slotIDTF,	
				new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
			this.getContentPane().add(swVersionTF,	
				new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
			this.getContentPane().add(hwVersionTF,	
				new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
			this.getContentPane().add(partNumberTF,	
				new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
			this.getContentPane().add(serialNumberTF,	
				new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
			this.getContentPane().add(closeButton,	
				new GridBagConstraints(1, 9, 1, 1, 0.0, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 16, 16, 156), 5, 0));
		}

		/**
		 * Reads indexes 0 to 2 and 4 to 9 of a row built by populateCardData; index 3, the module
		 * state, is not shown. Each value is also set as its tooltip so long text can be read.
		 */
		public void setInventoryDetails(Vector inventoryDetailsVec) {
			deviceNameTF.setText((String)inventoryDetailsVec.elementAt(0));
			deviceIPTF.setText((String)inventoryDetailsVec.elementAt(1));			
			moduleNameTF.setText((String)inventoryDetailsVec.elementAt(2));
			shelfIDTF.setText((String)inventoryDetailsVec.elementAt(4));
			slotIDTF.setText((String)inventoryDetailsVec.elementAt(5));			
			swVersionTF.setText((String)inventoryDetailsVec.elementAt(6));			
			hwVersionTF.setText((String)inventoryDetailsVec.elementAt(7));
			partNumberTF.setText((String)inventoryDetailsVec.elementAt(8));
			serialNumberTF.setText((String)inventoryDetailsVec.elementAt(9));			
					
			deviceNameTF.setToolTipText((String)inventoryDetailsVec.elementAt(0));
			deviceIPTF.setToolTipText((String)inventoryDetailsVec.elementAt(1));			
			moduleNameTF.setToolTipText((String)inventoryDetailsVec.elementAt(2));
			shelfIDTF.setToolTipText((String)inventoryDetailsVec.elementAt(4));
			slotIDTF.setToolTipText((String)inventoryDetailsVec.elementAt(5));			
			swVersionTF.setToolTipText((String)inventoryDetailsVec.elementAt(6));			
			hwVersionTF.setToolTipText((String)inventoryDetailsVec.elementAt(7));
			partNumberTF.setToolTipText((String)inventoryDetailsVec.elementAt(8));
			serialNumberTF.setToolTipText((String)inventoryDetailsVec.elementAt(9));
		}

		/**
		 * Disposes only the frame; the dialog keeps its reference and shows it again on the next
		 * double click.
		 */
		void closeButton(ActionEvent e) {
			this.dispose();
		}
	}
}
