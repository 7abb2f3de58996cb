/*
 * Collects optical port data (wavelength, Rx power, Tx state, Tx reach, serial number) for the
 * devices and regions chosen in the selection field, and shows it in a filterable, read-only
 * table. Update or Refresh calls refreshPanel, which lists cards for each selection; storeCards
 * lists ports on five card types and records each card under a device/shelf/card key; storePorts
 * sends one performance-service request per port; update then receives the responses and builds a
 * 12-column row for each through populateCardData. Rows whose device is in the selection are kept
 * in inventryTableData, and Apply and Reset rebuild the visible rows from that list. selDeviceList
 * and selCardList are filled at refresh and read when responses arrive, so they must be set before
 * any request goes out. Double-clicking a row fills a reused details frame from that row.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.inventory;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDeviceContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWGigaMuxContainer;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.fault.components.CZFSRegionMultiDeviceTreeSelectionField;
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
 * 
 * Dialog that shows the SFP inventory of the selected GigaMux regions or devices.
 * 
 */
public class CZSGigaMuxRegionSFPInventoryManagerDialog extends CZFWSimpleDlg implements ActionListener,
        CZSServiceResponseListener {

    /**
     * Declared for subclasses; nothing in this class reads or writes it.
     */
    protected CZFWTableDataCollector collector;

    /**
     * A single details frame is created with the table and reused for every double-click, so each
     * opening overwrites the fields shown before.
     */
    protected SFPInventoryDetailsFrame inventoryDetailsFrame;

    /**
     * Button labels are resolved from the inventory-manager resource bundle once, when the class
     * loads, and are not updated afterwards.
     */
    private static String APPLY = CZSGigaMuxRegionSFPInventoryManagerDialog.getString("Apply");

    private static String RESET = CZSGigaMuxRegionSFPInventoryManagerDialog.getString("Reset");

    /**
     * Source of the selection that refreshPanel reads; it is created in createTopPanel, so it is
     * null until that method has run.
     */
    private CZFSRegionMultiDeviceTreeSelectionField devSelectionField;

    private JButton applyBtn;

    private JButton resetBtn;

    private JTextField moduleNameTF;

    private JTextField serialNumTF;

    /**
     * Copy of the selection taken at the last refresh. populateCardData looks up device name and
     * IP here, so a row's device must be in this list or the row is dropped.
     */
    private Vector selDeviceList;

    protected CZFWTable table;

    protected SFPInventoryTableModel inventoryTableModel;

    /**
     * Maps "deviceId/shelfId/cardId" to the card data stored by storeCards. It is replaced with an
     * empty table on every refresh, so card states from a previous refresh are never reused.
     */
    protected Hashtable selCardList;

    /**
     * Every valid row since the last refresh, before any filtering. Apply and Reset rebuild the
     * visible table from this list rather than asking the devices again.
     */
    private Vector inventryTableData = new Vector();

    /**
     * Scratch reference to the row being built or copied. populateCardData assigns a new vector on
     * each call, so rows already stored are not changed when it is reassigned.
     */
    private Vector populateData;

    /**
     * Held only for the dialog title, which reads its first selection.
     */
    private CZFWContext context;

    /**
     * Icon the renderer draws in the first cell of the selected row.
     */
    private static final ImageIcon selectIcon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
            "drilled.gif");

    /*******************************************
     * Constructor.
     * 
     * @param context
     *            The context holding the current selection.
     * @param owner
     *            The owner frame.
     ******************************************/
    public CZSGigaMuxRegionSFPInventoryManagerDialog(CZFWContext context, JFrame owner) {
        super(owner, null, false, "SFPInventoryManager");

        this.context = context;
        // getTitleString reads context, so the field must be assigned before the title is set.
        setTitle(getTitleString());
        setBounds(100, 150, 1050, 600);
    }

    /**
     * Builds the area above the table: a row holding the selection field and an Update button,
     * with the filter panel below it.
     */
    protected JPanel createTopPanel() {

        JPanel mainpanel = new JPanel();
        JPanel topPane = new JPanel();
        JPanel filterPane = createInventoryFilterPanel();

        mainpanel.setLayout(new BorderLayout());

        topPane.setLayout(new BoxLayout(topPane, BoxLayout.X_AXIS));
        topPane.setBorder(BorderFactory.createTitledBorder(""));

        topPane.add(new JLabel(getString("SelectRegionOrDevice")));
        topPane.add(Box.createHorizontalStrut(2));

        // The selection starts from a new root object, and what the user picks here is read back
        // by refreshPanel through getSelectedObjects.
        devSelectionField = new CZFSRegionMultiDeviceTreeSelectionField(this, new CZFWRoot());
        topPane.add(devSelectionField);
        topPane.add(Box.createHorizontalStrut(4));

        // The text field is read-only, so the selection can only be changed through the field's
        // own chooser, not typed.
        devSelectionField.getTextField().setEditable(false);

        JButton updateBtn = new JButton(getString("Update"));
        // Update does the same thing as the Refresh button: it starts a full reload through
        // refreshPanel.
        updateBtn.addActionListener(new UpdateBtnHandler());

        topPane.add(updateBtn);
        topPane.add(Box.createHorizontalStrut(4));

        mainpanel.add(topPane, BorderLayout.NORTH);

        mainpanel.add(filterPane, BorderLayout.CENTER);

        return mainpanel;
    }

    /**
     * Filter inputs only: typing in them changes nothing until Apply is pressed, and Reset clears
     * them and shows every stored row again.
     */
    protected JPanel createInventoryFilterPanel() {

        // Create a data panel.
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new GridLayout(1, 1, 0, 0));
        mainPanel.setBorder(BorderFactory.createTitledBorder(getString("Filter")));

        JPanel topPanel = new JPanel(new BorderLayout());
        JLabel label;

        JPanel contentPanel = new JPanel();

        label = new JLabel(getString("ModuleName"));
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        contentPanel.add(label);

        // matchModuleName reads this field's text each time it is called, including while
        // responses are arriving, so text typed before Apply can already filter new rows.
        moduleNameTF = new JTextField();
        contentPanel.add(moduleNameTF);
        moduleNameTF.setColumns(15);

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
        applyBtn.addActionListener(new SFPApplyBtnHandler());
        applyPanel.add(applyBtn);

        resetBtn = new JButton(RESET);
        resetBtn.addActionListener(new SFPResetBtnHandler());
        applyPanel.add(resetBtn);

        topPanel.add(applyPanel, BorderLayout.EAST);

        mainPanel.add(topPanel);

        return mainPanel;
    }

    /**
     * Wraps the scrollable table in a bordered panel that fills the dialog body.
     */
    protected JPanel createContextPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setBorder(BorderFactory.createTitledBorder(""));
        mainPanel.setLayout(new BorderLayout());
        mainPanel.add(createCenterComponent(), BorderLayout.CENTER);
        return mainPanel;
    }

    protected JComponent createCenterComponent() {

        // The model must exist before the table and before setColumns, which reads column names
        // from it.
        inventoryTableModel = new SFPInventoryTableModel(this);

        table = new CZFWTable(new Vector(), createColumnNames(), inventoryTableModel);
        table.setRowSelectionAllowed(true);
        // One renderer covers all columns because it is registered for Object.class.
        table.setDefaultRenderer(Object.class, new SFPColorRenderer(this, true));
        // Sets preferred widths now that the table and model both exist; the total it returns is
        // not used here.
        setColumns(true);

        inventoryDetailsFrame = new SFPInventoryDetailsFrame(this);

        table.addMouseListener(new MouseAdapter() {

            // Only a double (or more) press opens the details; single presses just select the row.
            public void mousePressed(MouseEvent e) {
                if (e.getClickCount() >= 2) {
                    try {
                        // Reads the row vector at the selected index. With no row selected the
                        // index is -1, and the exception this raises is caught and ignored, so
                        // nothing opens.
                        inventoryDetailsFrame
                                .setInventoryDetails((Vector) table.getDataVector().elementAt(table.getSelectedRow()));
                        inventoryDetailsFrame.setVisible(true);
                        // The frame is shown first and then moved and resized, so each opening
                        // places it at the same spot and size again.
                        inventoryDetailsFrame.setBounds(300, 250, 450, 400);
                    } catch (Exception ex) {
                    }
                }
            }
        });

        return new JScrollPane(table);
    }

    /**
     * Title is the framework prefix, the dialog's own title string, then " for ", the context's
     * first selection and " Region"; for example prefix "ZMS" and a selection named "North" give
     * "ZMS <title> for North Region".
     */
    protected String getTitleString() {
        StringBuffer buf = new StringBuffer(64);

        buf.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
                "Dialog_Title_Prefix"));
        buf.append(" ");

        buf.append(getString("SFP_DialogTitle"));

        buf.append(" for ");
        buf.append(context.getSelection(0));
        buf.append(" Region");

        return buf.toString();
    }

    /**
     * The Refresh and Close buttons from this set fire the action commands that actionPerformed
     * checks for.
     */
    protected CZFWStandardButtonSet getButtonSet() {
        return new CZFWRefreshCloseButtonSet(this, getHelpID());
    }

    public void actionPerformed(ActionEvent e) {
        String str = e.getActionCommand();

        // Action commands are compared exactly; any other command is ignored.
        if (str.compareTo("CZFWStdBtn-Close") == 0) {
            closeWasChosen();
        } else if (str.compareTo("CZFWStdBtn-Refresh") == 0) {
            refreshWasChosen();
        }
    }

    /*
     * This method populates the table data . It retrieves CardData and PortData
     * for all the selected device
     */
    private void refreshPanel() {
        // The visible rows and the unfiltered list are both emptied before any new request, so the
        // table starts empty for each refresh.
        reset();
        inventryTableData.removeAllElements();
        selCardList = new Hashtable();
        // A null selection shows a prompt and lists nothing.
        selDeviceList = devSelectionField.getSelectedObjects();

        if (selDeviceList != null) {
            CZSListDelegate delegate;
            for (int i = 0; i < selDeviceList.size(); i++) {
                // Single device: GigaMux devices are asked for "GigaMuxCard" entities and all
                // others for "Card"; the listing result is passed to storeCards.
                if (selDeviceList.elementAt(i) instanceof CZFWBaseDevice) {
                    CSDeviceData deviceData = (CSDeviceData) ((CZFWBaseObject) selDeviceList.elementAt(i)).getData();
                    DeviceHandle deviceHandle = (DeviceHandle) deviceData.getHandle();

                    if (TypeUtils.isGigaMuxDevice(deviceHandle)) {
                        delegate = new CZSListDelegate(deviceHandle, "GigaMuxCard");
                    } else
                        delegate = new CZSListDelegate(deviceHandle, "Card");
                    delegate.setNotifyOnError(true);
                    delegate.addNotificationListener(new CZFWNotifyListener() {
                        public void notify(Object obj) {
                            storeCards((List) obj);
                        }
                    });
                    delegate.list();

                } else if (selDeviceList.elementAt(i) instanceof CZFWBaseDeviceContainer) {
                    // Asked once for each region in the selection. Answering no returns at once,
                    // so later selections are skipped, while listings already started for earlier
                    // ones still go on.
                    if (!CZFWOptionDialog.showYesNo(this, getString("WarningTimeTaking"), true))
                        return;
                    CSRegionData regionData = (CSRegionData) ((CZFWBaseDeviceContainer) selDeviceList.elementAt(i))
                            .getData();
                    RegionHandle regionHandle = (RegionHandle) regionData.getHandle();

                    // GigaMux regions list "GigaMuxCard" entities and other regions list "Card";
                    // both routes end in storeCards.
                    if (selDeviceList.elementAt(i) instanceof CZFWGigaMuxContainer) {
                        delegate = new CZSListDelegate(regionHandle, "GigaMuxCard");
                    } else
                        delegate = new CZSListDelegate(regionHandle, "Card");

                    delegate.setNotifyOnError(true);
                    delegate.addNotificationListener(new CZFWNotifyListener() {
                        public void notify(Object obj) {
                            storeCards((List) obj);
                        }
                    });
                    delegate.list();
                }
            }
        } else {
            CZFWOptionDialog.showInfo(this, getString("SelectRegionOrDevice"));
        }
    }

    /**
     * Only Dmm, Ocm2, Ocm4g, Osc and Ocm10gf cards lead to a port listing, each asking for its
     * matching "<type>_Port" entity; placeholder cards and any other type are skipped and never
     * enter selCardList.
     */
    private void storeCards(List cardList) {

        for (int i = 0; i < cardList.size(); i++) {
            CSCardData cardData = (CSCardData) cardList.get(i);
            CardHandle cardHandle = (CardHandle) cardData.getHandle();
            ShelfHandle shelfHandle = (ShelfHandle) cardHandle.getHandle("Shelf");
            DeviceHandle deviceHandle = (DeviceHandle) cardHandle.getHandle("Device");
            CZSListDelegate delegate;

            if (cardHandle.getTypeAsString().equals("GigaMuxPlaceHolder_Card"))
                continue;

            // Each card type gets its own port entity name; adding a card type here also needs its
            // attribute names in storePorts and populateCardData.
            if (cardHandle.getTypeAsString().equals("Dmm_Card")) {
                delegate = new CZSListDelegate(cardHandle, "Dmm_Port");
            } else if (cardHandle.getTypeAsString().equals("Ocm2_Card")) {
                delegate = new CZSListDelegate(cardHandle, "Ocm2_Port");
            } else if (cardHandle.getTypeAsString().equals("Ocm4g_Card")) {
                delegate = new CZSListDelegate(cardHandle, "Ocm4g_Port");
            } else if (cardHandle.getTypeAsString().equals("Osc_Card")) {
                delegate = new CZSListDelegate(cardHandle, "Osc_Port");
            } else if (cardHandle.getTypeAsString().equals("Ocm10gf_Card")) {
                delegate = new CZSListDelegate(cardHandle, "Ocm10gf_Port");
            } else
                continue;

            // Key is device id, shelf id and card id joined with "/"; populateCardData
            // rebuilds it from the port's card handle to find this card's provision state.
            selCardList.put((deviceHandle.getId().getCurrentValueAsString()) + "/"
                    + (shelfHandle.getId().getCurrentValueAsString()) + "/" + (cardHandle.getId().getCurrentValueAsString()),
                    cardData);

            delegate.setNotifyOnError(true);
            // Port listings come back through this listener to storePorts, one call per card
            // listed.
            delegate.addNotificationListener(new CZFWNotifyListener() {
                public void notify(Object obj) {
                    storePorts((List) obj);
                }
            });
            // The card is recorded in selCardList before its ports are listed, so its key is
            // already there when a port's response reaches populateCardData.
            delegate.list();
        }
    }

    /**
     * Builds one performance-service request for each port, asking for six attributes; each
     * attribute's key and value are the same name, which is the key populateCardData later reads
     * from the response.
     */
    private void storePorts(List portList) {
        CZSServiceRequest request = null;
        for (int i = 0; i < portList.size(); i++) {

            Vector psDataList = new Vector();
            PSData psData;
            CSPhysicalData portData = (CSPhysicalData) portList.get(i);
            PhysicalHandle portHandle = (PhysicalHandle) portData.getHandle();
            CardHandle cardHandle = (CardHandle) portHandle.getHandle("Card");

            // Ports on placeholder cards are skipped again here, so they never cause a request.
            if (cardHandle.getTypeAsString().equals("GigaMuxPlaceHolder_Card"))
                continue;

            Hashtable pollingAttrs = new Hashtable();

            // Dmm ports use "dmmPort"-prefixed attribute names and every other card type uses the
            // plain names; populateCardData makes the same choice when reading the reply.
            if (cardHandle.getTypeAsString().equals("Dmm_Card")) {
                pollingAttrs.put("dmmPortItu", new ZString("dmmPortItu"));
                pollingAttrs.put("dmmPortWavelength", new ZString("dmmPortWavelength"));
                pollingAttrs.put("dmmPortRxPower", new ZString("dmmPortRxPower"));
                pollingAttrs.put("dmmPortTxState", new ZString("dmmPortTxState"));
                pollingAttrs.put("dmmPortTxReach", new ZString("dmmPortTxReach"));
                pollingAttrs.put("dmmPortSfpSerialNumber", new ZString("dmmPortSfpSerialNumber"));
            } else {
                pollingAttrs.put("portItu", new ZString("portItu"));
                pollingAttrs.put("portWavelength", new ZString("portWavelength"));
                pollingAttrs.put("rxPower", new ZString("rxPower"));
                pollingAttrs.put("txState", new ZString("txState"));
                pollingAttrs.put("txReach", new ZString("txReach"));
                pollingAttrs.put("sfpSerialNumber", new ZString("sfpSerialNumber"));
            }
            // The request targets the port's own handle, so the response carries that handle back
            // and populateCardData can find its card, shelf and device.
            psData = new PSData((EntityHandle) portData.getHandle(), pollingAttrs);

            psDataList.add(psData);

            if (psDataList.size() > 0)
                request = new CZSServiceRequest(psDataList);

            // The list built in this iteration holds only this port's entry, so every port gets
            // its own request, each using PS_GET_OPER_INFO with this dialog as the listener that
            // receives the response.
            CZSPerfService.instance().makeRequest(request, this, ZMSRequestTypes.PS_GET_OPER_INFO);
        }
    }

    /**
     * Called for each performance response; every entry in it becomes one row through
     * populateCardData, so one response can add several rows.
     */
    public void update(CZSServiceResponse response) {
        for (int j = 0; j < response.getList().size(); j++) {

            BaseData newData = response.getData(j);
            populateCardData(newData);
        }
        // After each response the table is sorted by column 6 (port) and then by column 5 (slot),
        // both with false as the flag.
        table.sort(6, false);
        table.sort(5, false);
    }

    /**
     * Builds one 12-element row in column order: device name, IP, module (card type), module
     * state, shelf, slot, port, wavelength, Rx power, Tx status, Tx reach, serial number.
     * applyFilter reads indexes 2 and 11 of this row, and SFPInventoryDetailsFrame reads indexes
     * 0-2 and 4-11, so the order must not change. Every row whose device is in the current
     * selection goes into inventryTableData, which is the unfiltered copy. It is shown in the
     * table only if it passes both filters.
     */
    private void populateCardData(BaseData data) {

        String cardTypeStr = new String();
        String cardStateStr = new String();
        String txState = new String();
        boolean isValid = false;

        // A fresh vector for each response entry; the device name and IP are added first so their
        // positions stay 0 and 1.
        populateData = new Vector();

        PhysicalHandle portHandle = (PhysicalHandle) data.getHandle();
        CardHandle cardHandle = (CardHandle) portHandle.getHandle("Card");
        ShelfHandle shelfHandle = (ShelfHandle) cardHandle.getHandle("Shelf");
        DeviceHandle deviceHandle = (DeviceHandle) cardHandle.getHandle("Device");
        // Same key as storeCards builds: device id, shelf id and card id joined with "/",
        // e.g. "1/2/3". A port whose card was never stored yields null here,
        // and getGigaMuxCardState then returns "".
        CSCardData cardData = (CSCardData) selCardList.get((deviceHandle.getId().getCurrentValueAsString()) + "/"
                + (shelfHandle.getId().getCurrentValueAsString()) + "/" + (cardHandle.getId().getCurrentValueAsString()));

        ZAnyType shelfID = shelfHandle.getId();
        ZAnyType slotID = cardHandle.getId();
        ZAnyType portID = portHandle.getId();
        cardTypeStr = cardHandle.getType().getCurrentValueAsString();

        ZString ituNumber;
        ZString waveLength;
        ZString rxPower;
        ZString txStatus;
        ZString txReach;
        ZString serialNum;

        Hashtable ht = data.makeAttrList();

        // A null cardData (port whose card key is missing) yields "", so the row still appears,
        // with a blank module state.
        cardStateStr = getGigaMuxCardState(cardData);

        if (cardHandle.getTypeAsString().equals("Dmm_Card")) {
            ituNumber = (ZString) ht.get("dmmPortItu");
            waveLength = (ZString) ht.get("dmmPortWavelength");
            rxPower = (ZString) ht.get("dmmPortRxPower");
            txStatus = (ZString) ht.get("dmmPortTxState");
            txReach = (ZString) ht.get("dmmPortTxReach");
            serialNum = (ZString) ht.get("dmmPortSfpSerialNumber");
        } else {
            ituNumber = (ZString) ht.get("portItu");
            waveLength = (ZString) ht.get("portWavelength");
            rxPower = (ZString) ht.get("rxPower");
            txStatus = (ZString) ht.get("txState");
            txReach = (ZString) ht.get("txReach");
            serialNum = (ZString) ht.get("sfpSerialNumber");

            // The value read for portItu is replaced: a new ZString gets the number that
            // getOCM10GFItuNumber gives for the wavelength text, e.g. "1550.5" becomes "34".
            if (cardHandle.getTypeAsString().equals("Ocm10gf_Card")) {
                // For OCM10GF cards the ITU number is derived from the wavelength
                ituNumber = new ZString("portItu");
                String wave = waveLength.getCurrentValueAsString();
                ituNumber.setCurrentValue(getOCM10GFItuNumber(wave));
            }
        }
        // The wavelength cell joins ITU number and wavelength with "/"; ITU "34" and wavelength
        // "1550.5" give "34/1550.5". An empty ITU number gives "/1550.5".
        waveLength.setCurrentValue(ituNumber.getCurrentValueAsString() + "/"
                + waveLength.getCurrentValueAsString());

        // Get Device Name and IP for the selected device

        for (int i = 0; i < selDeviceList.size() && !isValid; i++) {

            // Device ids are compared ignoring case; the outer loop ends at the first match
            // because isValid becomes true, and for a region the break stops scanning its
            // children.
            if (selDeviceList.elementAt(i) instanceof CZFWBaseDevice) {
                CSDeviceData deviceData = (CSDeviceData) ((CZFWBaseObject) selDeviceList.elementAt(i)).getData();
                if (deviceHandle.getId().getCurrentValueAsString().equalsIgnoreCase(
                        (deviceData.getHandle().getId().getCurrentValueAsString()))) {
                    populateData.addElement(deviceData.getName().getCurrentValue());
                    populateData.addElement(deviceData.getIpString());
                    isValid = true;

                }
            } else if (selDeviceList.elementAt(i) instanceof CZFWBaseDeviceContainer) {
                // A region adds name and IP only if one of its direct children has the port's
                // device id.
                CZFWBaseDeviceContainer container = (CZFWBaseDeviceContainer) selDeviceList.elementAt(i);
                Vector children = container.getChildren();

                for (int j = 0; j < children.size(); j++) {
                    CSDeviceData deviceData = (CSDeviceData) ((CZFWBaseObject) children.get(j)).getData();

                    if (deviceHandle.getId().getCurrentValueAsString().equalsIgnoreCase(
                            (deviceData.getHandle().getId().getCurrentValueAsString()))) {

                        populateData.addElement(deviceData.getName().getCurrentValue());
                        populateData.addElement(deviceData.getIpString());
                        isValid = true;
                        break;
                    }
                }
            }
        }

        // Tx state "0", "1" and "2" map to the NA, On and Off resource strings; any other value,
        // or a missing attribute, leaves the cell as "".
        if (txStatus != null) {
            if (txStatus.getCurrentValueAsString().equals("0"))
                txState = CZSGigaMuxRegionSFPInventoryManagerDialog.getString("NA");
            else if (txStatus.getCurrentValueAsString().equals("1"))
                txState = CZSGigaMuxRegionSFPInventoryManagerDialog.getString("On");
            else if (txStatus.getCurrentValueAsString().equals("2"))
                txState = CZSGigaMuxRegionSFPInventoryManagerDialog.getString("Off");
        }

        // Without a device match the vector has only these ten entries and is dropped by both
        // checks below, so every stored row has twelve entries.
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

        // Stored before the filter test so that a later Reset or a changed filter can still show
        // rows hidden now.
        if (isValid)
            inventryTableData.add(populateData);

        // The filters use the text currently in the fields, not the last text applied, so rows
        // arriving after typing are filtered by the new text.
        if ((matchModuleName(cardTypeStr))
                && (matchSerialNumber(serialNum.getCurrentValue()))
                && (isValid)) {
            inventoryTableModel.addRow(populateData);
        }

    }

    /**
     * Turns the card's provision state into text. For types whose name contains "MPM" (any case),
     * 1 is Active and 2 is Standby; for other types 1 to 5 map to the five strings below. Any
     * other value or a null card gives "".
     */
    private String getGigaMuxCardState(CSCardData data) {

        String statusStr = "";

        if (data != null) {
            // Assumes the provision state value is a Short; it is unboxed to compare with the
            // plain numbers below.
            short provState = ((Short) data.getCardProvisionState().getCurrentValue()).shortValue();

            if ((data.getHandle().getTypeAsString().toUpperCase()).indexOf("MPM") > -1) {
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

    /**
     * Disposes only the dialog; the details frame is a separate frame and stays open if it is
     * showing.
     */
    public void closeWasChosen() {
        dispose();
    }

    /**
     * Refresh reloads everything from the devices, not just reapplying the filter.
     */
    protected void refreshWasChosen() {
        refreshPanel();

    }

    /**
     * Rebuilds the visible rows from the unfiltered list, keeping only rows whose module name
     * (index 2) and serial number (index 11) pass both filters; stored rows are never removed.
     */
    protected void applyFilter() {

        reset();
        for (int i = 0; i < inventryTableData.size(); i++) {
            populateData = (Vector) inventryTableData.elementAt(i);
            // Both filters must match. For example module text "ocm" keeps an "Ocm2_Card" row and
            // drops a "Dmm_Card" row.
            if ((matchModuleName((String) populateData.elementAt(2)))
                    && (matchSerialNumber((String) populateData.elementAt(11)))) {
                inventoryTableModel.addRow(populateData);
            }
        }

    }

    /**
     * Shows every stored row again and clears both filter fields, so rows arriving later are not
     * filtered either.
     */
    protected void resetFilter() {

        reset();
        for (int i = 0; i < inventryTableData.size(); i++) {
            populateData = (Vector) inventryTableData.elementAt(i);
            inventoryTableModel.addRow(populateData);
        }

        moduleNameTF.setText("");
        serialNumTF.setText("");

    }

    /**
     * Removes only the visible rows; inventryTableData is left as it is, which is what lets Apply
     * and Reset rebuild the view.
     */
    public void reset() {
        // Rows are removed from the last index down, so each removal leaves the lower indexes
        // still valid.
        for (int i = inventoryTableModel.getRowCount() - 1; i >= 0; i--) {
            inventoryTableModel.removeRow(i);
        }
    }

    /**
     * A case-insensitive substring test against the module-name field; e.g. keyword "card" matches
     * "Osc_Card". Blank or whitespace-only text matches every row.
     */
    public boolean matchModuleName(String moduleName) {

        String keyWord = moduleNameTF.getText();

        if ((keyWord == null) || (keyWord.trim().length() == 0)) {
            return true;
        }
        // The keyword is not trimmed in this test, so " ocm" needs the space to appear in the
        // name.
        if (moduleName.toUpperCase().indexOf(keyWord.toUpperCase()) >= 0) {
            return true;
        }

        return false;
    }

    /**
     * Same rule as matchModuleName, applied to the serial-number field: blank text matches all,
     * otherwise a case-insensitive substring test without trimming.
     */
    public boolean matchSerialNumber(String serialNum) {

        String keyWord = serialNumTF.getText();

        if ((keyWord == null) || (keyWord.trim().length() == 0)) {
            return true;
        }
        if (serialNum.toUpperCase().indexOf(keyWord.toUpperCase()) >= 0) {
            return true;
        }

        return false;
    }

    /**
     * Header order must match the row order built in populateCardData, because cells are placed by
     * index, not by name.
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
     * All labels in this class, the nested frame included, come from the inventory-manager bundle
     * through this lookup.
     */
    private static String getString(String key) {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.inventoryManager", key);
    }

    /**
     * Starts each column at the pixel width of its header in the dialog font, then replaces it
     * with a fixed width when the header equals one of the known labels. When setColumnsWidth is
     * true the preferred width is that value plus 5; the total returned leaves the 5 out.
     */
    protected int setColumns(boolean setColumnsWidth) {
        int total = 0;
        TableColumnModel columnModel = table.getColumnModel();
        TableColumn column = null;
        int width;
        Font f = getFont();
        FontMetrics fm = getFontMetrics(f);

        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            column = columnModel.getColumn(i);
            String columnName = inventoryTableModel.getColumnName(i);
            width = fm.stringWidth(columnName);

            // Headers are matched by their translated text, so if two labels resolve to the same
            // string the first matching branch sets the width.
            if ((columnName.equals(getString("ShelfID"))) || (columnName.equals(getString("SlotID")))
                    || (columnName.equals(getString("PortID")))) {
                width = 70;
            }

            else if (columnName.equals(getString("DeviceName")))
                width = 150;
            else if (columnName.equals(getString("IPAddress")))
                width = 150;

            else if (columnName.equals(getString("ModuleName")))
                width = 150;
            else if (columnName.equals(getString("ModuleState")))
                width = 150;

            else if ((columnName.equals(getString("Wavelength"))) || (columnName.equals(getString("RxPower")))
                    || (columnName.equals(getString("TxStatus"))) || (columnName.equals(getString("TxReach")))) {
                width = 150;
            } else if ((columnName.equals(getString("PartNumber")))
                    || (columnName.equals(getString("SerialNumber")))) {
                width = 150;
            }

            if (setColumnsWidth == true)
                column.setPreferredWidth(width + 5);
            // With twelve headers that match their labels, three get 70 and nine get 150, so the
            // total is 210 + 1350 = 1560.
            total += width;
        }
        return total;
    }

    /**
     * Turns a wavelength string into a channel number through the fixed threshold table below.
     * Text that does not parse, wavelengths below 1530, and wavelengths of 1563 or more all give
     * "".
     */
    public String getOCM10GFItuNumber(String wave) {

        // First convert string to double
        double waveLength;
        try {
            // Parse failures return "" instead of throwing, so a bad wavelength only leaves the
            // ITU part of the cell empty.
            waveLength = (new Double(wave)).doubleValue();
        } catch (NumberFormatException nfe) {
            return "";
        }

        if (waveLength < 1530)
            return "";
        // Each test is an exclusive upper bound checked in rising order, and the number falls by
        // one for each band. For example 1531.5 fails "< 1531.12" and passes "< 1531.9", giving
        // "58"; exactly 1531.12 also gives "58".
        if (waveLength < 1531.12)
            return "59";
        if (waveLength < 1531.9)
            return "58";
        if (waveLength < 1532.68)
            return "57";
        if (waveLength < 1533.46)
            return "56";
        if (waveLength < 1534.25)
            return "55";
        if (waveLength < 1535.04)
            return "54";
        if (waveLength < 1535.82)
            return "53";
        if (waveLength < 1536.61)
            return "52";
        if (waveLength < 1537.4)
            return "51";
        if (waveLength < 1538.19)
            return "50";
        if (waveLength < 1538.98)
            return "49";
        if (waveLength < 1539.77)
            return "48";
        if (waveLength < 1540.56)
            return "47";
        if (waveLength < 1541.35)
            return "46";
        if (waveLength < 1542.14)
            return "45";
        if (waveLength < 1542.94)
            return "44";
        if (waveLength < 1543.73)
            return "43";
        if (waveLength < 1544.53)
            return "42";
        if (waveLength < 1545.32)
            return "41";
        if (waveLength < 1546.12)
            return "40";
        if (waveLength < 1546.92)
            return "39";
        if (waveLength < 1547.72)
            return "38";
        if (waveLength < 1548.51)
            return "37";
        if (waveLength < 1549.32)
            return "36";
        if (waveLength < 1550.12)
            return "35";
        if (waveLength < 1550.92)
            return "34";
        if (waveLength < 1551.72)
            return "33";
        if (waveLength < 1552.52)
            return "32";
        if (waveLength < 1553.33)
            return "31";
        if (waveLength < 1554.13)
            return "30";
        if (waveLength < 1554.94)
            return "29";
        if (waveLength < 1555.75)
            return "28";
        if (waveLength < 1556.55)
            return "27";
        if (waveLength < 1557.36)
            return "26";
        if (waveLength < 1558.17)
            return "25";
        if (waveLength < 1558.98)
            return "24";
        if (waveLength < 1559.79)
            return "23";
        if (waveLength < 1560.61)
            return "22";
        if (waveLength < 1561.42)
            return "21";
        // The last band is wider than the others: everything from 1561.42 up to just below 1563
        // gives "20".
        if (waveLength < 1563)
            return "20";

        return "";
    }

    /**
     * Read-only frame showing one table row as labelled fields. The owning dialog fills it through
     * setInventoryDetails, and its Close button disposes only this frame.
     */
    public static class SFPInventoryDetailsFrame extends JFrame {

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

        /**
         * All components are created before init lays them out; an exception from init is printed
         * and the frame stays partly built.
         */
        public SFPInventoryDetailsFrame(CZSGigaMuxRegionSFPInventoryManagerDialog dialog) {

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
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Labels are in column 0 and read-only light-gray fields in column 1, one row per value
         * from 0 (device name) to 10 (serial number); the Close button sits in row 11.
         */
        private void init() throws Exception {

            deviceNameLabel.setText(CZSGigaMuxRegionSFPInventoryManagerDialog.getString("DeviceName") + " :");

            deviceIPLabel.setText(CZSGigaMuxRegionSFPInventoryManagerDialog.getString("IPAddress") + " :");
            getContentPane().setLayout(gridBagLayout1);
            moduleNameLabel.setText(CZSGigaMuxRegionSFPInventoryManagerDialog.getString("ModuleName") + " :");
            shelfIDLabel.setText(CZSGigaMuxRegionSFPInventoryManagerDialog.getString("ShelfID") + " :");
            slotIDLabel.setText(CZSGigaMuxRegionSFPInventoryManagerDialog.getString("SlotID") + " :");
            portIDLabel.setText(CZSGigaMuxRegionSFPInventoryManagerDialog.getString("PortID") + " :");
            waveLengthLabel.setText(CZSGigaMuxRegionSFPInventoryManagerDialog.getString("Wavelength") + " :");
            rxPowerLabel.setText(CZSGigaMuxRegionSFPInventoryManagerDialog.getString("RxPower") + " :");
            txStateLabel.setText(CZSGigaMuxRegionSFPInventoryManagerDialog.getString("TxStatus") + " :");
            txReachLabel.setText(CZSGigaMuxRegionSFPInventoryManagerDialog.getString("TxReach") + " :");
            serialNumberLabel.setText(CZSGigaMuxRegionSFPInventoryManagerDialog.getString("SerialNumber") + " :");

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

            closeButton.setText("Close");
            closeButton.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    SFPInventoryDetailsFrame.this.closeButton(e);
                }
            });
            setResizable(false);
            setTitle(CZSGigaMuxRegionSFPInventoryManagerDialog.getString("InventoryDetails"));
            // Layout rows follow the order of the row values, not the order of the add calls, so
            // the labels can be added in any order.
            getContentPane().add(deviceNameLabel,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(17, 24, 0, 0), 8, 7));
            getContentPane().add(deviceNameTF,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(17, 19, 0, 18), 203, 3));
            getContentPane().add(serialNumberLabel,
                    new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(0, 24, 0, 0), 2, 7));
            getContentPane().add(txReachLabel,
                    new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(0, 24, 0, 0), 12, 7));
            getContentPane().add(txStateLabel,
                    new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(0, 24, 0, 0), 12, 7));
            getContentPane().add(rxPowerLabel,
                    new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(0, 24, 0, 0), 17, 7));
            getContentPane().add(waveLengthLabel,
                    new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(0, 24, 0, 0), 18, 7));
            getContentPane().add(portIDLabel,
                    new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(0, 24, 0, 0), 46, 7));
            getContentPane().add(slotIDLabel,
                    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(0, 24, 0, 0), 46, 7));
            getContentPane().add(shelfIDLabel,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(0, 24, 0, 0), 39, 7));
            getContentPane().add(moduleNameLabel,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(0, 24, 0, 0), 5, 7));
            getContentPane().add(deviceIPLabel,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(0, 24, 0, 0), 22, 7));
            getContentPane().add(deviceIPTF,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(moduleNameTF,
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(shelfIDTF,
                    new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(slotIDTF,
                    new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(portIDTF,
                    new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(waveLengthTF,
                    new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(rxPowerTF,
                    new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(txStateTF,
                    new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(txReachTF,
                    new GridBagConstraints(1, 9, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 19, 0, 18), 203, 3));
            getContentPane().add(serialNumberTF,
                    new GridBagConstraints(1, 10, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 19, 0, 18), 203, 3));
            // The large right inset pushes the button left of the field column's right edge.
            getContentPane().add(closeButton,
                    new GridBagConstraints(1, 11, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                            new Insets(12, 16, 16, 156), 5, 0));
        }

        /**
         * Copies row values into the fields and tooltips. Index 3 (module state) is skipped, so
         * the frame shows eleven values. Each value is cast to String.
         */
        public void setInventoryDetails(Vector inventoryDetailsVec) {
            deviceNameTF.setText((String) inventoryDetailsVec.elementAt(0));
            deviceIPTF.setText((String) inventoryDetailsVec.elementAt(1));
            moduleNameTF.setText((String) inventoryDetailsVec.elementAt(2));
            shelfIDTF.setText((String) inventoryDetailsVec.elementAt(4));
            slotIDTF.setText((String) inventoryDetailsVec.elementAt(5));
            portIDTF.setText((String) inventoryDetailsVec.elementAt(6));
            waveLengthTF.setText((String) inventoryDetailsVec.elementAt(7));
            rxPowerTF.setText((String) inventoryDetailsVec.elementAt(8));
            txStateTF.setText((String) inventoryDetailsVec.elementAt(9));
            txReachTF.setText((String) inventoryDetailsVec.elementAt(10));
            serialNumberTF.setText((String) inventoryDetailsVec.elementAt(11));

            deviceNameTF.setToolTipText((String) inventoryDetailsVec.elementAt(0));
            deviceIPTF.setToolTipText((String) inventoryDetailsVec.elementAt(1));
            moduleNameTF.setToolTipText((String) inventoryDetailsVec.elementAt(2));
            shelfIDTF.setToolTipText((String) inventoryDetailsVec.elementAt(4));
            slotIDTF.setToolTipText((String) inventoryDetailsVec.elementAt(5));
            portIDTF.setToolTipText((String) inventoryDetailsVec.elementAt(6));
            waveLengthTF.setToolTipText((String) inventoryDetailsVec.elementAt(7));
            rxPowerTF.setToolTipText((String) inventoryDetailsVec.elementAt(8));
            txStateTF.setToolTipText((String) inventoryDetailsVec.elementAt(9));
            txReachTF.setToolTipText((String) inventoryDetailsVec.elementAt(10));
            serialNumberTF.setToolTipText((String) inventoryDetailsVec.elementAt(11));
        }

        void closeButton(ActionEvent e) {
            dispose();
        }

    }

    /**
     * Draws every cell as a light-gray label with black text. When bordered, the selected row gets
     * the table's selection colors and a 3-pixel top and bottom border, and only its first cell
     * gets the select icon.
     */
    static class SFPColorRenderer extends JLabel implements TableCellRenderer {

        Border unselectedBorder;

        Border selectedBorder;

        boolean isBordered;

        public SFPColorRenderer(CZSGigaMuxRegionSFPInventoryManagerDialog dialog, boolean isBordered) {
            unselectedBorder = null;
            selectedBorder = null;
            this.isBordered = true;
            this.isBordered = isBordered;
            setOpaque(true); // MUST do this for background to show up.
        }

        /**
         * One label instance renders every cell, so each call must reset tooltip, colors, icon and
         * border, or values from the last cell drawn would carry over.
         */
        public Component getTableCellRendererComponent(JTable table, Object string, boolean isSelected,
                boolean hasFocus, int row, int column) {
            // A tooltip is set only for text longer than one character; a single character or
            // empty text clears it.
            if (string.toString().length() > 1) {
                setToolTipText(string.toString());
            } else {
                setToolTipText(null);
            }

            setBackground(Color.lightGray);

            setText(string.toString());
            setForeground(Color.black);

            // With isBordered false, icon and border are never set, so whatever the label last had
            // stays in place.
            if (isBordered) {
                if (isSelected && column == 0)
                    // only show the 'select' icon in the first
                    // column of the selected row.
                    setIcon(selectIcon);
                else
                    setIcon(null);

                if (isSelected) {
                    setBackground(table.getSelectionBackground());
                    setForeground(table.getSelectionForeground());
                    // The border matches the selection background, so the selected row looks like
                    // one band with no gaps between cells.
                    selectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0, table.getSelectionBackground());
                    setBorder(selectedBorder);
                } else {
                    unselectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0, Color.lightGray);
                    setBorder(unselectedBorder);
                }
            }

            return this;
        }
    }

    /**
     * Table model whose cells can't be edited, with each column's class taken from the value in
     * its first row.
     */
    static class SFPInventoryTableModel extends DefaultTableModel {

        SFPInventoryTableModel(CZSGigaMuxRegionSFPInventoryManagerDialog dialog) {
        }

        /**
         * Column class comes from row 0's value, so the renderer and sorting see that class; a
         * null in row 0 falls back to the default class.
         */
        public Class getColumnClass(int c) {
            if (getValueAt(0, c) != null) {
                return getValueAt(0, c).getClass();
            } else
                return super.getColumnClass(c);
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }
    }

    /**
     * Listener on the Update button; it reloads the whole table through refreshPanel.
     */
    class UpdateBtnHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            refreshPanel();
        }
    }

    /**
     * Listener on the Reset button: shows every stored row again and clears both filter fields.
     */
    class SFPResetBtnHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            resetFilter();
        }
    }

    /**
     * Listener on the Apply button: rebuilds the visible rows using the current filter text.
     */
    class SFPApplyBtnHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            applyFilter();
        }
    }

    /**
     * Calls refreshPanel, the same as UpdateBtnHandler.
     */
    class SFPUpdateBtnHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            refreshPanel();
        }
    }
}
