package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.unassigned;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWViewButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabSingleListPanel;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.CZSSubscriberPortMgmtDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.CZSSubscriberDataConnectionsListDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSSubscriberPortCreator;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSSubscriberPortTree;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.CZSSubscriberVoiceConnectionsListDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;

/**
 * This class is used to display a table of subscriber ports for a given
 * gateway role.
 */
public class CZSUnassignedGatewayListPanel extends CZListConfigPanel {

    private static final String NAME = "Name"; // Column Names
    private static final String SHELF_SLOT_PORT = "ShelfSlotPort";
    private static final String PANEL_NAME = "subscriberPortsDescrip";

    protected Hashtable lgidMap; // Used to show phys in device structure

    private static final String LGID = "LGID"; // internal use
    private boolean listRequestMade = false;    // have we made a list request?
	private int numRequests;
    private JButton connectionsButton;
    private int role;
    private CZFWBaseDevice device; // which device
    private CZSSubscriberPortMgmtDialog dialog;
    private JFrame parentFrame;
    private CZSSubscriberPortTree selectPhysicalTree;
    private int subscriberLgId;
    protected CZSShelfSlotPortRetriever retriever;
    protected PortReceiver portReceiver;
    protected boolean containVGCard;
    protected boolean listReceived;

    /**
     * This constructor is used to created this class.
     * 
     * @param op
     *            the op type
     * @param context
     *            the context holding the selection
     * @param container
     *            the panel container
     * @param GWRole
     *            type of gateway: VOICE, DATA
     */
    public CZSUnassignedGatewayListPanel(int op, CZFWContext context,
            CZFWPanelContainer container, int GWRole) {
        super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.subscriber",
                op, "SubscriberPort", context, container, true, true);

        // The table already exists here because the superclass constructor built it. Width is
        // fixed at 800 and height follows the table's preferred height.
        setPreferredSize(new Dimension(800, table.getPreferredSize().height));

        // initButtons reads role, so role must be assigned before that call.
        role = GWRole;
        initButtons();

        // Only a subscriber port management dialog gets row update and delete callbacks. A
        // single-list tab panel supplies just a parent frame for later dialogs.
        if (container instanceof CZSSubscriberPortMgmtDialog) {
           dialog = (CZSSubscriberPortMgmtDialog) container;
        }
        else { // Handle java singlelist panels
            if (container instanceof NVFWTabSingleListPanel) {
               NVFWTabSingleListPanel panel = (NVFWTabSingleListPanel) container;
               parentFrame = panel.getParentFrame();
            }
        }
        
		listReceived = false;

		// Setup retrievers...
        initRetriever(context);
    }

    /**
     * Initialize retriever stuff.
     * 
     * @param context
     *            the context holding the selected object
     */
    private void initRetriever(CZFWContext context) {

        // Get the device handle from the context object.
        CZFWBaseObject obj = context.getFirst();
        // Any handle whose object name contains "Device" is treated as the device. Anything else
        // is walked up to its parent device.
        String objName = obj.getData().getHandle().getObjectName();
        if (objName.indexOf("Device") < 0)
            // If the object from context isn't device, get parent device.
            obj = obj.getParentInstance("Device");
        CZFWBaseDevice device = (CZFWBaseDevice) obj;

        // get retriever and setup stuff
        retriever = device.getShelfSlotPortRetriever(getContainer());

        // get map from retriever.
        if (null == lgidMap) {
            // The map is fetched only once. If the retriever returns null, setColumnProperties
            // registers a PortReceiver that fills it in later.
            lgidMap = retriever.getLgIdMap();
            if (lgidMap != null) filterLgidMap();
        }

        // The card list request is asynchronous, so containVGCard stays false until
        // vgCardsListener receives the list.
        checkVoiceGatewayCard( device );
    }

    /**
     * Creates the panel container where all data is held for this panel.
     * 
     * @param parent
     *            is the root object for this container
     * @return a reference to the newly created container
     */
    protected CZFWContainer createContainer(CZFWBaseObject parent) {
        // Also sets the device field that addWasChosen, the add helpers and popupSelectPhysical
        // use later.
        if (parent instanceof CZFWBaseDevice) {
            device = (CZFWBaseDevice) parent;
        } else {
            device = (CZFWBaseDevice) parent.getParentInstance("Device");
        }

        CZFWModelFactory factory = new CZFWModelFactory();
        CZFWContainer devCont = (CZFWContainer) factory.createContainer(
                getModelFactoryType(), device);
        return devCont;
    }

    /**
     * Returns a String reference to the object that knows how to create the
     * container for this class.
     * 
     * @return String representing the creator for the container
     */
    protected String getModelFactoryType() {
        return "SubscriberGWPorts";
    }

    /**
     * Init buttons.
     */
    private void initButtons() {

        removeViewButton();

		// Allow connections button?
        if (role != 2) {
            String connectionsLabel = "";

        	if ((role == 1) || 
				(role == 8)) {
			connectionsLabel = getString("VoiceConnectionsMenu");
        	} else if (role == 4) {
            	connectionsLabel = getString("DataConnectionsMenu");
        	} 

			if (connectionsButton != null) {
				connectionsButton.setText(connectionsLabel);
        	}
  
        } else {
            connectionsButton.setVisible(false);
        }

    }

    /**
     * Make request.
     */
    public void makeListRequest() {
        super.makeListRequest();
        listRequestMade = true;
    }

    /**
     * Method used to query the context to see if another list request for
     * subscribers has already been made.
     * 
     * @return boolean: true if list request has been previously made.
     */
    public boolean hasListRequestBeenMade() {
        return listRequestMade;
    }

    /**
     * Overriden method...sets up the filter to be used when requesting the list
     * of subscribers.
     * 
     * @return BaseFilter that represents the filter to be used with the list
     *         request.
     */
    public BaseFilter getFilter() {

        // Is this panel for CARDS?
        BaseFilter filter;
        // A card selection uses the SubscribersOnCard custom query. Any other selection lists all
        // subscriber ports.
        if (getContext().getSelection(0) instanceof CZFWCard) {
            filter = new CustomQueryFilter("SubscriberPort",
                    "SubscribersOnCard");
        } else {
            filter = new BaseFilter("SubscriberPort");
        }

        // Data and voice gateways are not filtered by device role.
        if ((role != 4) && (role != 8) ) {
            // The role is sent as its decimal text, for example role 1 becomes "1". Roles 4 and 8
            // send no deviceRole element.
            filter.setQueryElement("deviceRole", role + "");
        }

        return filter;
    }

    /**
     * Method used to enable/disable buttons for this class.
     *
     */
    protected void enableButtons() {
        super.enableButtons();

		if (connectionsButton != null) {
			// Enabled when the table has rows and at most one is selected. With rows but no
			// selection it stays enabled, and popupDialog then returns without doing anything.
			if (getNumberRows() != 0 && (getTable().getSelectedRowCount() <= 1)) {
				connectionsButton.setEnabled(true);
			} else {
				connectionsButton.setEnabled(false);
			}
		}
    }

    /**
     * Creates the Vector which represents a row in the table based on the vector
     * of model data provided.
     * 
     * @param dataList
     *            of model objects that are to be used for populating the table
     * @return Vector representing a row in the table for every object in list
     */
    protected Vector createTableRowVector(Vector dataList) {
        // to be returned.
        Vector children = new Vector();
        int counter = 0;

		// Records that list data has arrived at least once.
		listReceived = true;
        for (int i = 0; i < dataList.size(); i++) {
            // Cast to our CZS Data Object Type.
            CSSubscriberPortData data = (CSSubscriberPortData) dataList
                    .elementAt(i);

            // A row in the table.
            Vector child = new Vector();

            // Name
            child.addElement(data.getName().getCurrentValue());

            // Shelf/Slot/Port
            if ( lgidMap == null )
            	child.addElement(getString("RetrievingPortInfo"));
            else {
                // Map keys are Integer lgids. An lgid with no entry, for example one removed by
                // filterLgidMap, is shown as its raw number, so 17 displays as "17".
                Integer lgid = (Integer)data.getLgId().getCurrentVal();
                CZSShelfSlotPortList portList = (CZSShelfSlotPortList) lgidMap.get( lgid );
                if ( portList == null )
                    child.addElement( lgid.toString() );
                else
                    child.addElement(portList.getDotDisplayString());
            }

            // provider_id
            child.addElement(data.getProviderId()
                    .getCurrentValueAsString());

            // City - make sure we don't have a null for this value.
            if (data.getCity() == null)
                child.addElement(" ");
            else
                child.addElement(data.getCity().getCurrentValueAsString());

            // State
            if (data.getState() == null)
                child.addElement(" ");
            else
                child.addElement(data
                        .getState().getCurrentValueAsString());

            // Zip
            if (data.getZip() == null)
                child.addElement(" ");
            else
                child.addElement(data
                        .getZip().getCurrentValueAsString());

            // Add this data row to the whole vector
            children.addElement(child);

        }

        return children;
    }

    /**
     * Registers a receiver for the port map when it is not yet available.
     */
    protected void setColumnProperties(DefaultTableColumnModel tableColumnModel) {

        // Only when no port map was available at setup. The table then shows the
        // RetrievingPortInfo placeholder until PortReceiver fires.
        if ( null == lgidMap ) {

            // add notify listener for ports map
            portReceiver = new PortReceiver();
            retriever.addNotifyListener(portReceiver);
        }
    }

    private String getDeviceRoleString(int role) {
        String roleString = "";
        if (role == 1)
            roleString = getString("CpeGateway");
        else if (role == 4)
            roleString = getString("DataGateway");
        else if (role == 2)
            roleString = getString("DlcGateway");
        else if (role == 8)
            roleString = getString("VoiceGateway");
        else
            roleString = role + "";

        return roleString;
    }

    /**
     * Default column headers
     */
    protected void addColumnsToTable() {
        // Allow auto resizing of columns
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        table.addColumn(getString(NAME), 0);
        table.addColumn(getString(SHELF_SLOT_PORT), 1);
        table.addColumn(getString("Provider_ID"), 2);
        table.addColumn(getString("City"), 3);
        table.addColumn(getString("State"), 4);
        table.addColumn(getString("Zip_Code"), 5);

        resizeColumns();
    }

    /**
     * If we got here something was deleted!
     */
    public void notify(Object obj) {
        super.notify(obj);

        if (dialog != null)
           dialog.deleteSubscriberRow(obj, this);
    }

    /**
     * Receives the port map from the retriever and refreshes the
     * shelf/slot/port column.
     */
    class PortReceiver implements CZFWNotifyListener {

        public void notify(Object obj) {
            // The map is replaced and then filtered before rows are refreshed. Only column 1
            // (shelf/slot/port) is rewritten, and rows with no matching entry keep their current
            // text.
            lgidMap = (Hashtable) obj;
            
            filterLgidMap();
            
            for (int i = 0; i < table.getRowCount(); i++) {
                CSSubscriberPortData data = (CSSubscriberPortData) getRowData(i);

                Integer lgId   = (Integer) data.getLgId().getCurrentVal();
                CZSShelfSlotPortList portList = (CZSShelfSlotPortList) lgidMap.get( lgId );
                if ( portList != null ) {
                    setValueAt(i, 1, portList.getDotDisplayString());
                }
            }
        }
    }

    protected void filterLgidMap() {
        // Builds a new table sized to the current entry count with a load factor of 1. The
        // incoming map is never modified, only replaced.
        Hashtable tmpTable = new Hashtable(lgidMap.size(), 1);

        Enumeration e = lgidMap.elements();
        while (e.hasMoreElements()) {
            CZSShelfSlotPortList portList = (CZSShelfSlotPortList) e.nextElement();
            String handleType = portList.getType();
            String cardType = portList.getCardType();
            boolean valid = true;
            
            // Drops T1 and E1 ATM physicals that sit on 8-port IMA cards, so those ports are never
            // shown or offered for subscriber creation.
            if ((handleType.equals("T1ATM_Physical") || handleType.equals("E1ATM_Physical"))
                  && (cardType.equals("T1Ima8Port_Card") || cardType.equals("E1Ima8Port_Card"))) {
                valid = false;
            }
            if (valid) {
            	// Entries are rekeyed by their own getLgid value, not by their old key.
            	tmpTable.put(new Integer(portList.getLgid()), portList);
            }
        }
        
        lgidMap = tmpTable;
    }


	/**
	 * inject new ports and gc map...
	 */
    public void updateLgids(Hashtable map) {
		lgidMap = map;
    
        filterLgidMap();
    
        for (int i = 0; i < table.getRowCount(); i++) {
            CSSubscriberPortData data = (CSSubscriberPortData) getRowData(i);
    
            Integer lgId = (Integer) data.getLgId().getCurrentVal();
            CZSShelfSlotPortList portList = (CZSShelfSlotPortList) lgidMap
                .get(lgId);
            if (portList != null) {
                setValueAt(i, 1, portList.getDotDisplayString());
            }
		}
    }

    public int getLgIdToCreateSubscriberOn() {
        return subscriberLgId;
    }

    /**
     * Returns null when the lgid is not in the filtered map.
     */
    public String getShelfSlotPort(int lgId) {
        String ssp = null;
        CZSShelfSlotPortList portList = (CZSShelfSlotPortList) lgidMap
                .get(new Integer(lgId));
        if (portList != null) {
            ssp = portList.getDotDisplayString();
        }

        return ssp;
    }

    /**
     * Return a pair with the first object being a lgid and 2nd an s/s/p
     * string.
     * @param physCreateStr the physical type to look for
     * @return the lgid and its shelf/slot/port string
     */
    private CZFWPair getLgIdInfo(String physCreateStr) {

        // getPhysical returns 0 when no physical of that type exists, so the lookup then uses key
        // 0.
        int lgId = getPhysical(physCreateStr);

        Integer lgIdKey = new Integer(lgId);
        CZSShelfSlotPortList list = (lgidMap == null) ? null : (CZSShelfSlotPortList) lgidMap.get(lgIdKey);
        if (list == null)
            return null;
        // Create a pair
        return new CZFWPair(lgIdKey, list.getDotDisplayString());
    }

    private long getLgKey(String physCreateStr) {

        int lgId = getPhysical(physCreateStr);

        Integer lgIdKey = new Integer(lgId);
        CZSShelfSlotPortList list = (lgidMap == null) ? null : (CZSShelfSlotPortList) lgidMap.get(lgIdKey);

        return (list == null) ? 0 : list.getLgKey();
    }

    private int getPhysical(String physicalType) {
        // Hashtable enumeration order is unspecified. When several physicals share the type, which
        // lgid is returned is not fixed.
        int lgid = 0; // default when no physical matches
        
        // Iterate thru list & return the first object that matches our type.
        if (lgidMap != null) {
            Enumeration enumer = lgidMap.elements();
            boolean notFound = true;
            while (enumer.hasMoreElements() && notFound) {
                CZSShelfSlotPortList list = (CZSShelfSlotPortList) enumer
                        .nextElement();

                if (list.getType().equals(physicalType)) {
                    notFound = false;
                    lgid = list.getLgid();
                }

            }
        }

        return lgid;
    }

    // Receives the card list of the device and records whether it
    // contains a voice gateway card.
    
      private class vgCardsListener implements CZFWNotifyListener {
        public void notify(Object obj) {
            Vector list = (Vector) obj;

            // A null or empty list clears the flag. A non-empty list only ever sets it, stopping
            // at the first card whose type is 5040.
            if ( list != null && list.size() != 0 ) {
                int count = list.size();

    			for (int i=0; i<count; i++) {

                    CSCardData card = (CSCardData) list.elementAt(i);
    
                    int cardType = card.getCardDorvovanType().getCurrentValue();
                    if ( cardType == 5040 ) {
                        containVGCard = true;
                        return;
                    }
    			}
    
            } else {
                containVGCard =false;
            }

        }

    } // vgCardsListener

    protected void checkVoiceGatewayCard( CZFWBaseDevice device ) {
        
        BaseFilter filter = new BaseFilter("Card");

        CZSListDelegate delegate = new CZSListDelegate(
                device.getHandle(), filter);
        delegate.addNotificationListener(new vgCardsListener());
        // The listener is also notified when the request fails.
        delegate.setNotifyOnError(true);
        // The list request runs through the container's parent dialog, so that dialog must exist
        // when this is called.
        delegate.setRequestContainer((CZFWRequestContainer) getContainer()
                .getParentDialog());
        delegate.list();

    }

    /**
     * Device families are checked in this order, and the first match chooses the physical type. If
     * none matches, lgIdInfo stays null and lgKey stays 0 when passed to the dialog.
     */
    protected void addWasChosen() {
      CZFWPair lgIdInfo = null;
      long lgKey = 0;
      String deviceSubType = ((CSDeviceData)device.getData()).getDeviceSubType().getCurrentValue();
      //
      if (CZFWModelUtils.isSechtor(device.getHandle()) ) {
            lgIdInfo = getLgIdInfo("SonetOC3_Physical");
            lgKey = getLgKey("SonetOC3_Physical");
      } 
      else if ( CZFWModelUtils.isZEdge( device.getHandle() ) ) {
            lgIdInfo = getLgIdInfo("DSL_Physical");
            lgKey = getLgKey("DSL_Physical");
      } 
      else if (TypeUtils.isZRG3xx(deviceSubType) || TypeUtils.isZRG6xx(deviceSubType)) {
		lgIdInfo = getLgIdInfo("Adsl_Physical");
            lgKey = getLgKey("Adsl_Physical");
      }
	  else if ( TypeUtils.isZRG5xx(deviceSubType) ) {
		lgIdInfo = getLgIdInfo("Vdsl_Physical");
            lgKey = getLgKey("Vdsl_Physical");
	  }
	  else if ( TypeUtils.isZRG7xx(deviceSubType) || TypeUtils.isZRG8xx(deviceSubType) ) {
		lgIdInfo = getLgIdInfo("Onu_Physical");
            lgKey = getLgKey("Onu_Physical");
      }

      if (dialog != null) {
         dialog.setLgIdInfo(lgIdInfo);
         dialog.setLgKey(lgKey);
      }

        // BAN devices, and devices found to hold the voice gateway card, first query the voice
        // type. The add dialog then opens from BANSubscriberAddHandler.
        if ( CZFWModelUtils.isBAN( device.getHandle() ) || containVGCard  ) {
           // Query the voice type before bringing up the add dialog
           ((CZFWDevice)device).getVoiceType( new BANSubscriberAddHandler() );
        }
      else if (CZFWModelUtils.isSechtor(device.getHandle()) ||
	  			CZFWModelUtils.isMALC( device.getHandle() ) && 1 == role) {
	     if (dialog != null) {
            new CZSCAddRequestMgr(getAddContext(), dialog, null);
         }
         else {
            new CZSCAddRequestMgr(getAddContext(), parentFrame, null, null);
         }
      } 
		else {
			//
			// Regular Devices brings the PHY-select dialog up here
			//
         processAdd();
		}
    }

    protected String getDeleteMessage() {
        // Returning null means no delete confirmation message for role 2.
        if (role == 2) // Cannot delete DLC
            // devices.
            return null;

        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                "properties.subscriber", "DeleteSubscriberPort");
    }
    
    /**
     * Present a dialog of voice or data connections for the selected
     * subscriber row.
     */
    private void popupDialog() {
		// Make sure we have something selected
		if (table.getSelectedRow() < 0) {
			// Nothing to show without a selected row.
			return;
		}

        // Which dialog should we popup?
        JDialog parentDlg = getContainer().getParentDialog();

        // Roles 1 and 8 open voice connections and role 4 opens data connections. Any other role
        // opens nothing.
        if (role == 1 || role == 8) {

            // Only the dialog-owned variant is given the port map.
            if (parentDlg != null)
                new CZSSubscriberVoiceConnectionsListDialog(
                                                getSelectedRowContext(),
                                                parentDlg,
                                                lgidMap, panelOpType);
            else
                new CZSSubscriberVoiceConnectionsListDialog(
                                                getSelectedRowContext(),
                                                getContainer()
                                                        .getParentFrame(),
                                                panelOpType);

        } else if (role == 4) {

            if (parentDlg != null)
                new CZSSubscriberDataConnectionsListDialog(
                                               getSelectedRowContext(),
                                                parentDlg, panelOpType);
            else
                new CZSSubscriberDataConnectionsListDialog(
                                                getSelectedRowContext(),
                                                getContainer()
                                                        .getParentFrame(),
                                                panelOpType);

        }
        

        
    }

    /**
     * Column indices match the order in addColumnsToTable. Column 1 (shelf/slot/port) is left as
     * it is because it comes from the port map, not from subscriber data.
     */
    public void updateSubscriberRow(int row, BaseData data) {
        CSSubscriberPortData sub = (CSSubscriberPortData) data;

        // Name, 1st Column
        setValueAt(row, 0, sub.getName().getCurrentValueAsString());
        // Provider ID, 3rd Column
            setValueAt(row, 2, sub.getProviderId().getCurrentValueAsString());
        // City, 4th Column
        setValueAt(row, 3, sub.getCity() == null ? " " : sub.getCity().getCurrentValueAsString());
        // State, 5th Column
        setValueAt(row, 4, sub.getState() == null ? " " : sub.getState().getCurrentValueAsString());
        // Zip, 6th Column
        setValueAt(row, 5, sub.getZip() == null ? " " : sub.getZip().getCurrentValueAsString());
    }

    /**
     * Updates this table first, then passes the change to the owning dialog if there is one.
     */
    protected void modifyRow(int row, BaseData data) {

        updateSubscriberRow(row, data);

        if (dialog != null)
           dialog.updateSubscriberRow(data, this);

    }

    /**
     * Resize the columns
     */
    private void resizeColumns() {

        // Allow resize to be done.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        // Make sure the first table column has good size
        table.getColumnModel().getColumn(0).setPreferredWidth(35);
        table.getColumnModel().getColumn(0).setMinWidth(35);

        // Only column 1 is sized to fit. Columns 2 to 5 follow the auto-resize mode.
        for (int i = 1; i < 2; i++) {
            table.getColumnModel().getColumn(i).sizeWidthToFit();
        }
    }

    protected CZFWStandardButtonSet getButtonSet() {

        // The Connections button is created here, so connectionsButton is non-null once the button
        // set has been built.
        CZFWStandardButtonSet btnSet = super.getButtonSet();

        btnSet.addButton("", "Connections");
        connectionsButton = btnSet.getButton("Connections");
        connectionsButton.setEnabled(false);
        connectionsButton.addActionListener(new ConnectionsActionListener());

        return btnSet;
    }

    protected CZFWViewButtonSet getViewButtonSet() {

        CZFWViewButtonSet btnSet = super.getViewButtonSet();

        // Skips the add when the view set already holds a Connections button, so there is never a
        // second button or listener.
        if (btnSet.getButton("Connections") == null) {

            btnSet.addButton("", "Connections");
            connectionsButton = btnSet.getButton("Connections");
            connectionsButton.setEnabled(false);
            connectionsButton.addActionListener(new ConnectionsActionListener());

        }

        return btnSet;
    }

    /** ACTION HANDLERS */
    private class ConnectionsActionListener implements ActionListener {

        /**
         * show the connections dialog when the connections button is pressed
         */
        public void actionPerformed(ActionEvent event) {
            popupDialog();
        }

    }

//////////////////////////////ADD////////////////////////////////////////////
    private void popupSelectPhysical() {
        // The tree is created once and reused on later adds. dispose releases it.
        if (selectPhysicalTree == null) {
           if (dialog != null) {
               selectPhysicalTree = new CZSSubscriberPortTree(role,
                                                              device,
                                                              new selectPortListener(),
                                                              dialog);
           }
           else {
               selectPhysicalTree = new CZSSubscriberPortTree(role,
                                                              device,
                                                              new selectPortListener(),
                                                              getContainer().getParentFrame());
           }
        }
        selectPhysicalTree.displayTreeSelectionDialog();
    }

    private void autoCreateSubscriberPort() {

        // Sechtor devices use the first SonetOC3 physical and all other devices the first DSL
        // physical. The type is always 1, and lgid is 0 when no physical matches.
        int lgid, type;
        if (CZFWModelUtils.isSechtor(device.getHandle())) {
             lgid = getPhysical("SonetOC3_Physical");
             type = 1;
        }
        else {
            lgid = getPhysical("DSL_Physical");
            type = 1;
        }

        createSubscriberPort(lgid, type);
    }

    private void createSubscriberPort(int lgid, int type) {
		CZSSubscriberPortCreator creator = new CZSSubscriberPortCreator(
		(DeviceHandle) device.getHandle(),
			role,
		type, // type
		lgid);
        // Requests run through the panel container, returned by getRequestContainer.
        creator.setRequestContainer(getRequestContainer());
        creator.add(new subscriberPortRequestListener());
    }

    private void processAdd() {
        if (CZFWModelUtils.isSechtor(device.getHandle())
              || CZFWModelUtils.isZEdge(device.getHandle())
				|| TypeUtils.isZRG(device.getHandle())
		) {
			autoCreateSubscriberPort();
        }
        else {
           popupSelectPhysical();
        }
    }

    private CZFWRequestContainer getRequestContainer() {
        return getContainer();
    }

    /**
     * Subscriber was created.
     */
    private class subscriberPortRequestListener implements CZFWNotifyListener  {
        public void notify(Object obj) {
            if (obj instanceof Vector) {
               Vector vec = (Vector) obj;

            }
        }
    }

    private class selectPortListener implements CZFWNotifyListener {
        public void notify(Object obj) {

            CZFWBasePhysical phy = (CZFWBasePhysical) obj;
            // The physical's line group id becomes the lgid, with type 1.
            createSubscriberPort(phy.getLineGroupId(),
                                 1);
        }

    }

    /**
     * Sets the voice connection template according to the device voice type
     * and brings up the add dialog.
     */
    private class BANSubscriberAddHandler implements CZFWNotifyListener
    {
        public void notify(Object obj)
        {
            // A null voice type ends the add without opening a dialog.
            if ( obj == null )
                return;
            
            Integer deviceType = (Integer)obj;
            // The template must be set on the base container before the add request manager
            // starts.
            if ( CZFWModelUtils.DeviceVoiceType.isGr303Device( deviceType ) ) {
                getBaseContainer().setTemplateType("BulkAal2Gr303SubVoiceConnTemplate");
            } else {
                getBaseContainer().setTemplateType("BulkAllAal2V52SubVoiceConnTemplate");
            }

           if (dialog != null) {
              new CZSCAddRequestMgr(getAddContext(), dialog, null);
           }
           else {
              new CZSCAddRequestMgr(getAddContext(), parentFrame, null, null);
           }
        }
    }

    public void dispose() {
        lgidMap = null;
        device = null;
        dialog = null;
        parentFrame = null;
        if ( selectPhysicalTree != null )
            selectPhysicalTree.dispose();
        selectPhysicalTree = null;
        
        // The receiver is unregistered before the retriever reference is cleared, so later map
        // notifications do not reach a disposed panel.
        if ( retriever != null && portReceiver != null )
            retriever.removeNotifyListener( portReceiver );
        retriever = null;

        portReceiver = null;

        // Panel references are released before superclass cleanup runs.
        super.dispose();
    }
} // end class
