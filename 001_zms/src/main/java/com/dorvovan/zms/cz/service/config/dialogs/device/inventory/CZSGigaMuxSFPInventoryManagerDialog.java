/*
 * Shows a read-only table of the SFP modules on the ports of the one device selected in the
 * context, filled by a chain of asynchronous calls that starts from Refresh. refreshPanel lists
 * the device's cards. storeCards lists the ports of each supported card type and stores each card
 * under a composite id key. storePorts sends one operational-info request per port, with this
 * dialog as the listener. Each reply reaches update, which builds a row through populateCardData,
 * keeps every row in inventryTableData and adds to the table model only rows that pass the
 * module-name and serial-number filters; Apply and Reset rebuild the model from the stored rows,
 * and a double click opens a details frame for the selected row.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.inventory;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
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
 * The dialog itself is passed to the Refresh/Close button set and dispatches their commands in
 * actionPerformed, and it is registered with the perf service as the response listener, so every
 * reply comes back through update.
 */
public class CZSGigaMuxSFPInventoryManagerDialog extends CZFWSimpleDlg implements ActionListener, CZSServiceResponseListener {
    protected CZFWTableDataCollector collector;
    protected SFPInventoryDetailsFrame inventoryDetailsFrame;
    /**
     * Button labels are read once from the inventoryManager resource bundle when the class loads,
     * through the static getString.
     */
    private static String APPLY = getString("Apply");
    private static String RESET = getString("Reset");
    private JButton applyBtn;
    private JButton resetBtn;
    private JTextField moduleNameTF;
    private JTextField serialNumTF;
    protected CZFWTable table;
    /**
     * Holds only the rows that currently pass the filters; every row received since the last
     * refresh is kept separately in inventryTableData.
     */
    protected SFPInventoryTableModel inventoryTableModel;
    /**
     * Maps the device id, shelf id and card id strings joined end to end to the card's CSCardData,
     * for example ids 3, 1 and 12 give the key "3112"; it is replaced on each refresh and read by
     * populateCardData to fill the module state column.
     */
    protected Hashtable selCardList;
    /**
     * All rows built since the last refresh, filtered or not; applyFilter and resetFilter rebuild
     * the visible model from this list.
     */
    private Vector inventryTableData = new Vector();
    /**
     * Holds the row most recently built by populateCardData, and is reused as the loop variable by
     * applyFilter and resetFilter.
     */
    private Vector populateData;
    private CZFWContext context;
    /**
     * Loaded once for the class; the renderer shows it in the first column of a selected row.
     */
    private static final ImageIcon selectIcon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "drilled.gif");
    public CZSGigaMuxSFPInventoryManagerDialog(CZFWContext context, JFrame owner) {
        super(owner, null, false, "SFPInventoryManager");
        this.context = context;
        // Must come after the context assignment, because getTitleString reads
        // context.getSelection(0).
        setTitle(getTitleString());
        setBounds(100, 150, 1050, 600);
    }
    /**
     * Places the filter panel in the center of a BorderLayout panel so it takes all the space of
     * the top area.
     */
    protected  JPanel createTopPanel() {
        JPanel mainpanel = new JPanel();
        JPanel filterPane = createInventoryFilterPanel();
        mainpanel.setLayout(new BorderLayout());
        mainpanel.add(filterPane, BorderLayout.CENTER);
        return mainpanel;
    }
    /**
     * Builds the Module Name and Serial Number fields read by matchModuleName and
     * matchSerialNumber; their text takes effect only when Apply runs applyFilter or when
     * populateCardData tests a newly arrived row.
     */
    protected JPanel createInventoryFilterPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new GridLayout(1,1,0,0));
        mainPanel.setBorder(BorderFactory.createTitledBorder(getString("Filter")));
        JPanel topPanel = new JPanel(new BorderLayout());
        JPanel contentPanel = new JPanel();
        JLabel label = new JLabel(getString("ModuleName"));
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        contentPanel.add(label);
        moduleNameTF = new JTextField();
        contentPanel.add(moduleNameTF);
        moduleNameTF.setColumns(15);
        // A blank label used only as spacing between the two field groups.
        contentPanel.add(new JLabel("     "));
        label = new JLabel(getString("SerialNumber"));
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        contentPanel.add(label);
        serialNumTF = new JTextField();
        contentPanel.add(serialNumTF);
        serialNumTF.setColumns(15);
        topPanel.add(contentPanel, BorderLayout.WEST);
        JPanel applyPanel = new JPanel();
        applyBtn = new JButton(APPLY);
        // Apply re-filters the stored rows against the current field text without asking the
        // device again.
        applyBtn.addActionListener(new SFPApplyBtnHandler());
        applyPanel.add(applyBtn);
        resetBtn = new JButton(RESET);
        // Reset clears both fields and shows every stored row, also without a new request.
        resetBtn.addActionListener(new SFPResetBtnHandler());
        applyPanel.add(resetBtn);
        topPanel.add(applyPanel, BorderLayout.EAST);
        mainPanel.add(topPanel);
        return mainPanel;
    }
    protected JPanel createContextPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setBorder(BorderFactory.createTitledBorder(""));
        mainPanel.setLayout(new BorderLayout());
        mainPanel.add(createCenterComponent(), BorderLayout.CENTER);
        return mainPanel;
    }
    /**
     * Creates the table model before setColumns, which reads the column names from
     * inventoryTableModel, and creates the single details frame that every double click reuses.
     */
    protected JComponent createCenterComponent() {
        inventoryTableModel = new SFPInventoryTableModel(this);
        // The table starts with no rows; the column headings come from createColumnNames.
        table =  new CZFWTable(new Vector(), createColumnNames(), inventoryTableModel);
        table.setRowSelectionAllowed(true);
        // The renderer is registered for Object, whose class object is looked up once and cached
        // in objectClass; JTable uses the Object renderer for column classes with no more specific
        // renderer.
        table.setDefaultRenderer(objectClass == null
            ? (objectClass = classForName("java.lang.Object"))
            : objectClass, new SFPColorRenderer(this, true));
        // Applies the preferred widths now that the columns exist; the returned total is not
        // needed here.
        setColumns(true);
        inventoryDetailsFrame = new SFPInventoryDetailsFrame(this);

        table.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // A click count of two or more on a press opens the details for the selected row.
                if (e.getClickCount() >= 2) {
                    try {
                        // Hands over the selected row vector from the table's data; with no
                        // selection getSelectedRow is -1, elementAt throws, and the catch below
                        // leaves the frame hidden.
                        inventoryDetailsFrame.setInventoryDetails((Vector)table.getDataVector().elementAt(table.getSelectedRow()));
                        inventoryDetailsFrame.setVisible(true);
                        // Bounds are set on every opening, so the frame always appears at 300,250
                        // with a size of 450 by 400.
                        inventoryDetailsFrame.setBounds(300, 250, 450, 400);
                    }
                    catch (Exception ex) {  }
                }
            }
        }
        );
        return new JScrollPane(table);
    }
    /**
     * Joins the framework title prefix, the SFP dialog title, the word "for", the first selection
     * and the word "Device", for example "<prefix> <SFP title> for <selection> Device".
     */
    protected String getTitleString() {
        StringBuffer buf = new StringBuffer(64);
        buf.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix"));
        buf.append(" ");
        buf.append(getString("SFP_DialogTitle"));
        buf.append(" for ");
        buf.append(context.getSelection(0));
        buf.append(" Device");
        return buf.toString();
    }
    /**
     * Supplies the Refresh and Close buttons whose action commands actionPerformed compares
     * against.
     */
    protected CZFWStandardButtonSet getButtonSet() {
        return new CZFWRefreshCloseButtonSet(this, getHelpID());
    }
    /**
     * Compares the command with the exact strings of the standard Close and Refresh buttons; any
     * other command is ignored.
     */
    public void actionPerformed(ActionEvent e) {
        String str = e.getActionCommand();
        if ( str.compareTo("CZFWStdBtn-Close") == 0) {
            closeWasChosen();
        } else if ( str.compareTo("CZFWStdBtn-Refresh") == 0) {
            refreshWasChosen();
        }
    }
    /**
     * Starts a full reload: it clears the visible rows, the stored rows and the card map, then
     * asks for the cards of the selected device; the rest of the load continues in storeCards and
     * storePorts as the replies arrive.
     */
    private void refreshPanel() {
        // Clearing first means rows from an earlier refresh never mix with replies from this one.
        reset();
        inventryTableData.removeAllElements();
        selCardList = new Hashtable();
        // Only the first selection in the context is used, and it must carry CSDeviceData.
        CSDeviceData deviceData = ((CSDeviceData)context.getSelection(0).getData());
        DeviceHandle deviceHandle = (DeviceHandle)deviceData.getHandle();

        CZSListDelegate delegate = new CZSListDelegate(deviceHandle, "GigaMuxCard");
        delegate.setNotifyOnError(true);
        // The listener is called with the card list once it arrives and passes it on to
        // storeCards.
        delegate.addNotificationListener(new CZFWNotifyListener() {
            public void notify(Object obj) {
                storeCards((List)obj);
            }
        });
        delegate.list();
    }
    /**
     * For each card returned by the card listing, picks the port type that matches the card type,
     * stores the card under its composite key and starts an asynchronous port listing whose result
     * goes to storePorts.
     */
    private void storeCards(List cardList) {
        for (int i=0; i<cardList.size(); i++) {
            CSCardData cardData = (CSCardData) cardList.get(i);
            CardHandle cardHandle = (CardHandle) cardData.getHandle();
            // The shelf and device handles come from the card handle and form the first two parts
            // of the selCardList key.
            ShelfHandle shelfHandle = (ShelfHandle) cardHandle.getHandle("Shelf");
            DeviceHandle deviceHandle = (DeviceHandle) cardHandle.getHandle("Device");

            // list the ports of each supported card type; other cards are skipped
            CZSListDelegate delegate;
            // Placeholder cards and any type not in this list are skipped before their card is
            // stored, so they never produce rows.
            if(cardHandle.getTypeAsString().equals("GigaMuxPlaceHolder_Card"))
                continue;
            else if(cardHandle.getTypeAsString().equals("Dmm_Card"))
                delegate = new CZSListDelegate(cardHandle, "Dmm_Port");
            else if(cardHandle.getTypeAsString().equals("Ocm2_Card"))
                delegate = new CZSListDelegate(cardHandle, "Ocm2_Port");
            else if(cardHandle.getTypeAsString().equals("Ocm4g_Card"))
                delegate = new CZSListDelegate(cardHandle, "Ocm4g_Port");
            else if(cardHandle.getTypeAsString().equals("Osc_Card"))
                delegate = new CZSListDelegate(cardHandle, "Osc_Port");
            else if(cardHandle.getTypeAsString().equals("Ocm10gf_Card"))
                delegate = new CZSListDelegate(cardHandle, "Ocm10gf_Port");
            else
                continue;
            //Store the cardData -- use the device id + shelf id + card id as the key
            selCardList.put(deviceHandle.getId().getCurrentValueAsString()+shelfHandle.getId().getCurrentValueAsString()+cardHandle.getId().getCurrentValueAsString(), cardData);
            // The card has been stored in selCardList just above, before any port reply can need
            // it for the state column.
            delegate.setNotifyOnError(true);
            // Each port listing reports back separately, so ports of different cards can reach
            // storePorts in any order.
            delegate.addNotificationListener(new CZFWNotifyListener() {
                public void notify(Object obj) {
                    storePorts((List)obj);
                }
            });
            delegate.list();

        }
    }
    /**
     * Sends one PS_GET_OPER_INFO request per port, each holding a single PSData that names the six
     * attributes to fetch; the replies arrive later in update.
     */
    private void storePorts(List portList) {
        CZSServiceRequest request = null;
        for (int i=0; i<portList.size(); i++) {
            Vector psDataList = new Vector();
            CSPhysicalData portData = (CSPhysicalData) portList.get(i);

            PhysicalHandle portHandle = (PhysicalHandle) portData.getHandle();
            CardHandle cardHandle = (CardHandle) portHandle.getHandle("Card");

            // Ports of placeholder cards get no request, matching the skip in storeCards.
            if(cardHandle.getTypeAsString().equals("GigaMuxPlaceHolder_Card"))
                continue;
            // Each key and its ZString value carry the same attribute name; populateCardData reads
            // the reply back by these names.
            Hashtable pollingAttrs = new Hashtable();
            // Dmm cards use the same six values under names with a dmmPort prefix; every other
            // card type uses the plain names.
            if(cardHandle.getTypeAsString().equals("Dmm_Card")){
               pollingAttrs.put("dmmPortItu", new ZString("dmmPortItu"));
               pollingAttrs.put("dmmPortWavelength", new ZString("dmmPortWavelength"));
               pollingAttrs.put("dmmPortRxPower", new ZString("dmmPortRxPower"));
               pollingAttrs.put("dmmPortTxState", new ZString("dmmPortTxState"));
               pollingAttrs.put("dmmPortTxReach", new ZString("dmmPortTxReach"));
               pollingAttrs.put("dmmPortSfpSerialNumber", new ZString("dmmPortSfpSerialNumber"));
             }
            else{
               pollingAttrs.put("portItu", new ZString("portItu"));
               pollingAttrs.put("portWavelength", new ZString("portWavelength"));
               pollingAttrs.put("rxPower", new ZString("rxPower"));
               pollingAttrs.put("txState", new ZString("txState"));
               pollingAttrs.put("txReach", new ZString("txReach"));
               pollingAttrs.put("sfpSerialNumber", new ZString("sfpSerialNumber"));
            }
            PSData psData = new PSData((EntityHandle) portData.getHandle(), pollingAttrs);
            psDataList.add(psData);
            // The list holds exactly one PSData at this point, so a request is built for every
            // port that passes the check above.
            if( psDataList.size() > 0) {
                request = new CZSServiceRequest(psDataList);
            }
            // The dialog is the listener, so each reply calls update.
            CZSPerfService.instance().makeRequest(request, this, ZMSRequestTypes.PS_GET_OPER_INFO);
        }
    }
    /**
     * Turns every entry in the reply into one row through populateCardData, then sorts the table.
     */
    public void update(CZSServiceResponse response) {
        // put data in the table
        for (int j=0; j<response.getList().size(); j++) {
            BaseData newData = response.getData(j);
            populateCardData(newData);
        }
        // Sorts on column 6, Port ID, and then on column 5, Slot ID; if CZFWTable.sort keeps equal
        // rows in place, rows end up ordered by slot and by port within each slot.
        table.sort(6, false);
        table.sort(5, false);
    }
    /**
     * Builds one table row from a port's reply: it finds the port's card, shelf and device through
     * the handles, takes the six attributes by the names storePorts asked for, formats the state
     * fields, stores the row and shows it if it passes the filters.
     */
    private void populateCardData(BaseData data) {
        String cardTypeStr = new String();
        String cardStateStr = new String();
        String txState = new String();
        populateData = new Vector();
        PhysicalHandle portHandle = (PhysicalHandle) data.getHandle();
        CardHandle cardHandle = (CardHandle) portHandle.getHandle("Card");
        ShelfHandle shelfHandle = (ShelfHandle) cardHandle.getHandle("Shelf");
        DeviceHandle deviceHandle = (DeviceHandle) cardHandle.getHandle("Device");
        // Rebuilds the same key storeCards used; if no card is stored under it, cardData is null
        // and getGigaMuxCardState returns an empty state.
        CSCardData cardData = (CSCardData)selCardList.get(deviceHandle.getId().getCurrentValueAsString()+shelfHandle.getId().getCurrentValueAsString()+cardHandle.getId().getCurrentValueAsString());
        ZAnyType shelfID = shelfHandle.getId();
        ZAnyType slotID = cardHandle.getId();
        ZAnyType portID = portHandle.getId();
        cardTypeStr = cardHandle.getType().getCurrentValueAsString();
        // makeAttrList gives the reply's attributes keyed by the names requested in storePorts.
        Hashtable ht = data.makeAttrList();
        cardStateStr = getGigaMuxCardState( cardData);
        ZString ituNumber;
        ZString waveLength;
        ZString rxPower;
        ZString txReach;
        ZString txStatus;
        ZString serialNum;
        // Dmm cards answer under the dmmPort names and every other card type under the plain
        // names, the same split as in storePorts.
        if(cardHandle.getTypeAsString().equals("Dmm_Card")){
          ituNumber = (ZString)ht.get("dmmPortItu");
          waveLength = (ZString)ht.get("dmmPortWavelength");
          rxPower = (ZString)ht.get("dmmPortRxPower");
          txStatus = (ZString)ht.get("dmmPortTxState");
          txReach = (ZString)ht.get("dmmPortTxReach");
          serialNum = (ZString)ht.get("dmmPortSfpSerialNumber");
        }
        else{
          ituNumber = (ZString)ht.get("portItu");
          waveLength = (ZString)ht.get("portWavelength");
          rxPower = (ZString)ht.get("rxPower");
          txStatus = (ZString)ht.get("txState");
          txReach = (ZString)ht.get("txReach");
          serialNum = (ZString)ht.get("sfpSerialNumber");
          // For Ocm10gf cards the ITU number is derived from the wavelength instead of read from
          // the reply; a wavelength of 1549.5 is at least 1549.32 and below 1550.12, so the ITU
          // value becomes 35.
          if(cardHandle.getTypeAsString().equals("Ocm10gf_Card")){
             ituNumber = new ZString("portItu");
             String wave = waveLength.getCurrentValueAsString();
             ituNumber.setCurrentValue(getOCM10GFItuNumber(wave));
          }
        }
        // Combines both values into one column and overwrites the wavelength ZString taken from
        // the reply; ITU 35 and wavelength 1549.5 give "35/1549.5".
        waveLength.setCurrentValue(ituNumber.getCurrentValueAsString()+"/"+waveLength.getCurrentValueAsString());
        CSDeviceData deviceData = (CSDeviceData)context.getSelection(0).getData();
        // Device name and IP come from the selected device and are added only when the port's
        // device id equals the selected device's id, compared ignoring case.
        if(deviceHandle.getId().getCurrentValueAsString().equalsIgnoreCase(deviceData.getHandle().getId().getCurrentValueAsString())){
           populateData.addElement(deviceData.getName().getCurrentValue());
           populateData.addElement(deviceData.getIpString());
        }
        // Maps the TX state code: "0" to NA, "1" to On and "2" to Off; a missing attribute or any
        // other code leaves txState as the empty string.
        if(txStatus != null){
          if(txStatus.getCurrentValueAsString().equals("0"))
            txState = getString("NA");
          else if(txStatus.getCurrentValueAsString().equals("1"))
            txState = getString("On");
          else if(txStatus.getCurrentValueAsString().equals("2"))
            txState = getString("Off");
        }
        // The order of the elements must match createColumnNames, because applyFilter reads index
        // 2 and index 11 and setInventoryDetails reads the other positions by number.
        populateData.addElement(cardTypeStr);
        populateData.addElement(cardStateStr);
        populateData.addElement(shelfID.getCurrentValueAsString());
        populateData.addElement(slotID.getCurrentValueAsString());
        populateData.addElement(portID.getCurrentValueAsString());
        populateData.addElement(waveLength.getCurrentValue());
        populateData.addElement(rxPower.getCurrentValue());
        populateData.addElement(txState);
        populateData.addElement(txReach.getCurrentValue());
        populateData.addElement(serialNum.getCurrentValue());
        // Every row is stored, filtered or not, so a later Apply or Reset can bring it back.
        inventryTableData.add(populateData);
        // The filters are tested against the text in the two fields at the moment this reply
        // arrives.
        if (matchModuleName(cardTypeStr) && matchSerialNumber(serialNum.getCurrentValue()))
            inventoryTableModel.addRow(populateData);
    }
    /**
     * Turns the card's provision state number into a label; a null card or a number without a
     * label gives the empty string.
     */
    private String getGigaMuxCardState(CSCardData data) {
        String statusStr="";
        if (data != null) {
            short provState = data.getCardProvisionState().getCurrentValue();
            // Type names that contain MPM, in any case, use the two-state labels; all other cards
            // use the five labels below.
            if (data.getHandle().getTypeAsString().toUpperCase().indexOf("MPM") > -1) {
                if (provState == 1) {
                    statusStr = "Active";
                }
                else if (provState == 2) {
                    statusStr = "Standby";
                }
            }
            else {
                if (provState == 1) {
                    statusStr = "Card Present (No Profile)";
                }
                else if (provState == 2) {
                    statusStr = "Running";
                }
                else if (provState == 3) {
                    statusStr = "Profile Only";
                }
                else if (provState == 4) {
                    statusStr = "Loopback";
                }
                else if (provState == 5) {
                    statusStr = "Testing";
                }
            }
        }
        return statusStr;
    }

    /**
     * Closes the dialog through dispose.
     */
    public void closeWasChosen() {
         dispose();
    }
    /**
     * Runs the same full reload as refreshPanel.
     */
    protected void refreshWasChosen() {
        refreshPanel();
    }
    /**
     * Rebuilds the visible model from all stored rows, keeping those whose module name at index 2
     * and serial number at index 11 contain the current filter texts.
     */
    protected void applyFilter(){
        reset();
        for (int i = 0; i < inventryTableData.size(); i++) {
            // Reuses the populateData field as the loop variable.
            populateData = (Vector) inventryTableData.elementAt(i);
            if(matchModuleName( (String) populateData.elementAt(2)) && matchSerialNumber((String) populateData.elementAt(11)) )
                inventoryTableModel.addRow(populateData);
        }
    }
    /**
     * Shows every stored row and then clears both fields, so rows arriving later also pass without
     * filtering.
     */
    protected void resetFilter(){
        reset();
        for (int i = 0; i < inventryTableData.size(); i++) {
            populateData = (Vector) inventryTableData.elementAt(i);
            inventoryTableModel.addRow(populateData);
        }
        moduleNameTF.setText("");
        serialNumTF.setText("");
    }
    /**
     * Removes rows from the last index down, so each removal leaves the indices still to be
     * removed valid.
     */
    public void reset() {
        for(int i = inventoryTableModel.getRowCount()-1; i >= 0; i--)
            inventoryTableModel.removeRow(i);
    }
    /**
     * A blank or whitespace-only field matches every name; otherwise both sides are upper-cased
     * for a substring test, so "ocm" matches "OCM2".
     */
    public boolean matchModuleName(String moduleName) {
        String keyWord = moduleNameTF.getText();
        if (keyWord == null || keyWord.trim().length() == 0) return true;
        if (moduleName.toUpperCase().indexOf(keyWord.toUpperCase()) >= 0) return true;
        return false;
    }
    /**
     * Same rule as matchModuleName on the serial number field: "ab1" becomes "AB1" and matches
     * "XAB12", and an empty field matches everything.
     */
    public boolean matchSerialNumber(String serialNum) {
        String keyWord = serialNumTF.getText();
        if (keyWord == null || keyWord.trim().length() == 0) return true;
        if (serialNum.toUpperCase().indexOf(keyWord.toUpperCase()) >= 0) return true;
        return false;
    }
    /**
     * Twelve headings in row order; indices 0 to 11 are the positions used by populateCardData,
     * applyFilter, setInventoryDetails and the sort in update.
     */
    protected Vector createColumnNames() {
        Vector columnNames = new Vector();
        columnNames.addElement(getString("DeviceName"));
        columnNames.addElement(getString("IPAddress"));
        columnNames.addElement(getString("ModuleName"));
        columnNames.addElement(getString("ModuleState"));
        columnNames.addElement(getString("ShelfID"));
        columnNames.addElement(getString("SlotID"));
        columnNames.addElement(getString("PortID"));
        columnNames.addElement(getString("Wavelength"));
        columnNames.addElement(getString("RxPower"));
        columnNames.addElement(getString("TxStatus"));
        columnNames.addElement(getString("TxReach"));
        columnNames.addElement(getString("SerialNumber"));
        return columnNames;
    }
    /**
     * Looks up a key in the inventoryManager properties bundle; being static, it also serves the
     * static button labels and the static details frame.
     */
    private static String getString(String key) {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.inventoryManager", key);
    }
    /**
     * Starts each column at the pixel width of its heading in the dialog font, then sets 70 for
     * the three id columns and 150 for the other named ones; the preferred width is that value
     * plus 5, and the returned total sums the widths without the extra 5. With setColumnsWidth
     * false only the total is computed.
     */
    protected int setColumns(boolean setColumnsWidth) {
        int total = 0;
        TableColumnModel columnModel = table.getColumnModel();
        TableColumn column = null;
        Font f = getFont();
        FontMetrics fm = getFontMetrics(f);
        int width = 250;
        String columnName;
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            column = columnModel.getColumn(i);
            columnName = inventoryTableModel.getColumnName(i);
            // A heading that matches none of the names below keeps this measured width.
            width = fm.stringWidth(columnName);
            // adjust the width for each columns
            if (columnName.equals(getString("ShelfID")) || columnName.equals(getString("SlotID")) || columnName.equals(getString("PortID")))
                width = 70;
            else if (columnName.equals(getString("DeviceName")))
                width = 150;
            else if (columnName.equals(getString("IPAddress")))
                width = 150;
            else if (columnName.equals(getString("ModuleName")))
                width = 150;
            else if (columnName.equals(getString("ModuleState")))
                width = 150;
            else if ( (columnName.equals(getString("Wavelength"))) || (columnName.equals(getString("RxPower"))) ||(columnName.equals(getString("TxStatus"))) || (columnName.equals(getString("TxReach"))))
                width = 150;
            else if (columnName.equals(getString("PartNumber")) || (columnName.equals(getString("SerialNumber"))))
                width = 150;
            if (setColumnsWidth) {
                column.setPreferredWidth(width + 5);
            }
            total += width;
        }
        return total;
    }
    /**
     * Maps a wavelength string to an ITU number by checking upper bounds in ascending order; each
     * band includes its lower bound and excludes its upper one. Text that cannot be parsed, values
     * below 1530 and values of 1563 or more give an empty string; "1531.5" is not below 1531.12
     * but is below 1531.9, so it gives "58", and "1561.42" falls in the last band and gives "20".
     */
    public String getOCM10GFItuNumber(String wave){
      double waveLength;
      try{
         // new Double(String) throws NumberFormatException for text it cannot parse, and the catch
         // below turns that into an empty result.
         waveLength = new Double(wave).doubleValue();
      }
      catch(NumberFormatException nfe){
          return "";
      }
      // The numbers fall as the wavelength rises, from 59 for the lowest band down to 20 for the
      // highest.
      if(waveLength < 1530) return "";
      else if(waveLength < 1531.12) return "59";
      else if(waveLength < 1531.9) return "58";
      else if(waveLength < 1532.68) return "57";
      else if(waveLength < 1533.46) return "56";
      else if(waveLength < 1534.25) return "55";
      else if(waveLength < 1535.04) return "54";
      else if(waveLength < 1535.82) return "53";
      else if(waveLength < 1536.61) return "52";
      else if(waveLength < 1537.4) return "51";
      else if(waveLength < 1538.19) return "50";
      else if(waveLength < 1538.98) return "49";
      else if(waveLength < 1539.77) return "48";
      else if(waveLength < 1540.56) return "47";
      else if(waveLength < 1541.35) return "46";
      else if(waveLength < 1542.14) return "45";
      else if(waveLength < 1542.94) return "44";
      else if(waveLength < 1543.73) return "43";
      else if(waveLength < 1544.53) return "42";
      else if(waveLength < 1545.32) return "41";
      else if(waveLength < 1546.12) return "40";
      else if(waveLength < 1546.92) return "39";
      else if(waveLength < 1547.72) return "38";
      else if(waveLength < 1548.51) return "37";
      else if(waveLength < 1549.32) return "36";
      else if(waveLength < 1550.12) return "35";
      else if(waveLength < 1550.92) return "34";
      else if(waveLength < 1551.72) return "33";
      else if(waveLength < 1552.52) return "32";
      else if(waveLength < 1553.33) return "31";
      else if(waveLength < 1554.13) return "30";
      else if(waveLength < 1554.94) return "29";
      else if(waveLength < 1555.75) return "28";
      else if(waveLength < 1556.55) return "27";
      else if(waveLength < 1557.36) return "26";
      else if(waveLength < 1558.17) return "25";
      else if(waveLength < 1558.98) return "24";
      else if(waveLength < 1559.79) return "23";
      else if(waveLength < 1560.61) return "22";
      else if(waveLength < 1561.42) return "21";
      else if(waveLength < 1563) return "20";
      else return "";
    }
    // Frame showing the details of one inventory table row
    public static class SFPInventoryDetailsFrame extends JFrame {
        /**
         * One label and one read-only field for each table column except module state.
         */
        JLabel deviceNameLabel;
        JLabel deviceIPLabel;
        JLabel moduleNameLabel;
        JLabel shelfIDLabel;
        JLabel slotIDLabel;
        JLabel portIDLabel;
        JLabel waveLengthLabel;
        JLabel rxPowerLabel;
        JLabel txStateLabel;
        JLabel txReachLabel;
        JLabel serialNumberLabel;
        JTextField deviceNameTF;
        JTextField deviceIPTF;
        JTextField moduleNameTF;
        JTextField shelfIDTF;
        JTextField slotIDTF;
        JTextField portIDTF;
        JTextField waveLengthTF;
        JTextField rxPowerTF;
        JTextField txStateTF;
        JTextField txReachTF;
        JTextField serialNumberTF;
        JButton closeButton;
        GridBagLayout gridBagLayout1;
        private final CZSGigaMuxSFPInventoryManagerDialog dialog;
        /**
         * Creates every component before init lays them out; an exception from init is printed and
         * the frame stays as far as init got.
         */
        public SFPInventoryDetailsFrame(CZSGigaMuxSFPInventoryManagerDialog dialog) {
            this.dialog = dialog;
            deviceNameLabel = new JLabel();
            deviceIPLabel = new JLabel();
            moduleNameLabel = new JLabel();
            shelfIDLabel = new JLabel();
            slotIDLabel = new JLabel();
            portIDLabel = new JLabel();
            waveLengthLabel = new JLabel();
            rxPowerLabel = new JLabel();
            txStateLabel = new JLabel();
            txReachLabel = new JLabel();
            serialNumberLabel = new JLabel();
            deviceNameTF = new JTextField();
            deviceIPTF = new JTextField();
            moduleNameTF = new JTextField();
            shelfIDTF = new JTextField();
            slotIDTF = new JTextField();
            portIDTF = new JTextField();
            waveLengthTF = new JTextField();
            rxPowerTF = new JTextField();
            txStateTF = new JTextField();
            txReachTF = new JTextField();
            serialNumberTF = new JTextField();
            closeButton = new JButton();
            gridBagLayout1 = new GridBagLayout();
            try {
                init();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Puts labels in grid column 0 and fields in column 1, rows 0 to 10 in table-column order
         * without module state, and the Close button in row 11. Labels take the table headings
         * plus " :", and fields are non-editable with a light gray background.
         */
        private void init() throws Exception {
            deviceNameLabel.setText(new StringBuffer().append(getString("DeviceName")).append(" :").toString());
            deviceIPLabel.setText(new StringBuffer().append(getString("IPAddress")).append(" :").toString());
            getContentPane().setLayout(gridBagLayout1);
            moduleNameLabel.setText(new StringBuffer().append(getString("ModuleName")).append(" :").toString());
            shelfIDLabel.setText(new StringBuffer().append(getString("ShelfID")).append(" :").toString());
            slotIDLabel.setText(new StringBuffer().append(getString("SlotID")).append(" :").toString());
            portIDLabel.setText(new StringBuffer().append(getString("PortID")).append(" :").toString());
            waveLengthLabel.setText(new StringBuffer().append(getString("Wavelength")).append(" :").toString());
            rxPowerLabel.setText(new StringBuffer().append(getString("RxPower")).append(" :").toString());
            txStateLabel.setText(new StringBuffer().append(getString("TxStatus")).append(" :").toString());
            txReachLabel.setText(new StringBuffer().append(getString("TxReach")).append(" :").toString());
            serialNumberLabel.setText(new StringBuffer().append(getString("SerialNumber")).append(" :").toString());
            deviceNameTF.setEditable(false);
            deviceIPTF.setEditable(false);
            moduleNameTF.setEditable(false);
            shelfIDTF.setEditable(false);
            slotIDTF.setEditable(false);
            portIDTF.setEditable(false);
            waveLengthTF.setEditable(false);
            rxPowerTF.setEditable(false);
            txStateTF.setEditable(false);
            txReachTF.setEditable(false);
            serialNumberTF.setEditable(false);
            deviceNameTF.setBackground(Color.lightGray);
            deviceIPTF.setBackground(Color.lightGray);
            moduleNameTF.setBackground(Color.lightGray);
            shelfIDTF.setBackground(Color.lightGray);
            slotIDTF.setBackground(Color.lightGray);
            portIDTF.setBackground(Color.lightGray);
            waveLengthTF.setBackground(Color.lightGray);
            rxPowerTF.setBackground(Color.lightGray);
            txStateTF.setBackground(Color.lightGray);
            txReachTF.setBackground(Color.lightGray);
            serialNumberTF.setBackground(Color.lightGray);
            // The Close text is fixed here rather than read from the resource bundle.
            closeButton.setText("Close");
            closeButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    closeButton(e);
                }
            });
            // The frame is not resizable; the dialog sets its size on each opening.
            setResizable(false);
            setTitle(getString("InventoryDetails"));
            getContentPane().add(deviceNameLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 24, 0, 0), 8, 7));
            getContentPane().add(deviceNameTF,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 19, 0, 18), 203, 3));
            getContentPane().add(serialNumberLabel,  new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 2, 7));
            getContentPane().add(txReachLabel,  new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 12, 7));
            getContentPane().add(txStateLabel,  new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 12, 7));
            getContentPane().add(rxPowerLabel,  new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 17, 7));
            getContentPane().add(waveLengthLabel,  new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 18, 7));
            getContentPane().add(portIDLabel,  new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 46, 7));
            getContentPane().add(slotIDLabel,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 46, 7));
            getContentPane().add(shelfIDLabel,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 39, 7));
            getContentPane().add(moduleNameLabel,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 5, 7));
            getContentPane().add(deviceIPLabel,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 22, 7));
            getContentPane().add(deviceIPTF,  new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(moduleNameTF,  new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(shelfIDTF,  new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(slotIDTF,  new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(portIDTF,  new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(waveLengthTF,  new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(rxPowerTF,  new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(txStateTF,  new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(txReachTF,  new GridBagConstraints(1, 9, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(serialNumberTF,  new GridBagConstraints(1, 10, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(closeButton,  new GridBagConstraints(1, 11, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 16, 16, 156), 5, 0));
        }
        /**
         * Copies row positions 0, 1, 2 and 4 to 11 into the fields and into their tooltips, so a
         * value cut off by the field width can still be read in full; position 3, the module
         * state, is not shown. Each of these positions must hold a String, or the cast throws.
         */
        public void setInventoryDetails(Vector inventoryDetailsVec){
            deviceNameTF.setText((String)inventoryDetailsVec.elementAt(0));
            deviceIPTF.setText((String)inventoryDetailsVec.elementAt(1));
            moduleNameTF.setText((String)inventoryDetailsVec.elementAt(2));
            shelfIDTF.setText((String)inventoryDetailsVec.elementAt(4));
            slotIDTF.setText((String)inventoryDetailsVec.elementAt(5));
            portIDTF.setText((String)inventoryDetailsVec.elementAt(6));
            waveLengthTF.setText((String)inventoryDetailsVec.elementAt(7));
            rxPowerTF.setText((String)inventoryDetailsVec.elementAt(8));
            txStateTF.setText((String)inventoryDetailsVec.elementAt(9));
            txReachTF.setText((String)inventoryDetailsVec.elementAt(10));
            serialNumberTF.setText((String)inventoryDetailsVec.elementAt(11));
            deviceNameTF.setToolTipText((String)inventoryDetailsVec.elementAt(0));
            deviceIPTF.setToolTipText((String)inventoryDetailsVec.elementAt(1));
            moduleNameTF.setToolTipText((String)inventoryDetailsVec.elementAt(2));
            shelfIDTF.setToolTipText((String)inventoryDetailsVec.elementAt(4));
            slotIDTF.setToolTipText((String)inventoryDetailsVec.elementAt(5));
            portIDTF.setToolTipText((String)inventoryDetailsVec.elementAt(6));
            waveLengthTF.setToolTipText((String)inventoryDetailsVec.elementAt(7));
            rxPowerTF.setToolTipText((String)inventoryDetailsVec.elementAt(8));
            txStateTF.setToolTipText((String)inventoryDetailsVec.elementAt(9));
            txReachTF.setToolTipText((String)inventoryDetailsVec.elementAt(10));
            serialNumberTF.setToolTipText((String)inventoryDetailsVec.elementAt(11));
        }
        /**
         * dispose releases the frame's window resources; the dialog keeps this instance, and the
         * next double click shows it again through setVisible.
         */
        void closeButton(ActionEvent e) {
            this.dispose();
        }
    }
    /**
     * Restores all stored rows and clears the filter fields.
     */
    class SFPResetBtnHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            resetFilter();
        }
    }
    /**
     * Re-filters the stored rows with the current field text.
     */
    class SFPApplyBtnHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            applyFilter();
        }
    }
    /**
     * Runs refreshPanel, the same full reload as the Refresh button.
     */
    class SFPUpdateBtnHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            refreshPanel();
        }
    }
    // dialog inner class for Table data model
    static class SFPInventoryTableModel extends DefaultTableModel {
        private final CZSGigaMuxSFPInventoryManagerDialog dialog;
        SFPInventoryTableModel(CZSGigaMuxSFPInventoryManagerDialog dialog) {
            this.dialog = dialog;
        }
        /**
         * Reports the class of the value in row 0 so the table can pick a renderer for each
         * column; when that value is null it falls back to DefaultTableModel's default.
         */
        public Class getColumnClass(int c) {
            if (getValueAt(0, c) != null) {
                return getValueAt(0, c).getClass();
            }
            else
                return super.getColumnClass(c);
        }
        /**
         * Every cell is read-only.
         */
        public boolean isCellEditable(int row, int col) {
            return false;
        }
    }
    // dialog inner class for Table renderer
    static class SFPColorRenderer extends JLabel implements TableCellRenderer {
        /**
         * Both borders are rebuilt on every render call, so these fields only hold the last border
         * made.
         */
        Border unselectedBorder;
        Border selectedBorder;
        boolean isBordered;
        private final CZSGigaMuxSFPInventoryManagerDialog dialog;
        public SFPColorRenderer(CZSGigaMuxSFPInventoryManagerDialog dialog, boolean isBordered) {
            this.dialog = dialog;
            this.unselectedBorder = null;
            this.selectedBorder = null;
            this.isBordered = true;
            this.isBordered = isBordered;
            setOpaque(true); //MUST do this for background to show up.
        }
        /**
         * One label is reused for every cell, so each call resets the tooltip, text and colors,
         * and in bordered mode the icon and border, before returning it.
         */
        public Component getTableCellRendererComponent(
            JTable table, Object string,
            boolean isSelected, boolean hasFocus,
            int row, int column) {
            // A value of one character or none gets no tooltip; longer values show their full text
            // as the tooltip.
            if (string.toString().length() > 1)
                setToolTipText(string.toString());
            else
                setToolTipText(null);
            setBackground(Color.lightGray);
            setText(string.toString());
            setForeground(Color.black);
            // Without the border option, selected rows keep the same light gray as the others.
            if (isBordered) {
                // Only the first column of a selected row shows the icon.
                if (isSelected && column == 0) {
                    this.setIcon(selectIcon);
                }
                else
                    this.setIcon(null);
                if (isSelected) {
                    setBackground(table.getSelectionBackground());
                    setForeground(table.getSelectionForeground());
                    // Both cases use a 3-pixel top and bottom border in the row's own background
                    // color, so the padding is the same whether a row is selected or not.
                    selectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0, table.getSelectionBackground());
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
    // cached java.lang.Object class used for the default renderer
    static Class objectClass;
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError so callers need no
     * checked-exception handling; it serves the one-time lookup of java.lang.Object for the
     * default renderer.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
