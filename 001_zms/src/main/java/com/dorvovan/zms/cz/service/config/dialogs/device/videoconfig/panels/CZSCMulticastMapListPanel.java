/*
 * Shows a device's multicast maps in a six-column table: video domain, name, multicast address,
 * port, VPI and VCI. Video-domain names and port descriptions come from two lookup maps that fill
 * asynchronously, so rows are first built with placeholder text and patched in place when each map
 * arrives. setColumnProperties starts both retrievals: PortReceiver fills the static lgidMap from
 * the device's shelf/slot/port retriever, and VideoDomainListener fills videoDomainMap and
 * videoDomainList. Choosing Add lists the device's cards; CardsListener opens the add wizard only
 * if a card passes isValidCard and a video-domain list has already arrived.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.cs.CsData.CSVideoSystemConfigData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.CZSAddMulticastMapDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.CZSCMulticastMapConfigDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.Dimension;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumnModel;

public class CZSCMulticastMapListPanel extends CZListConfigPanel {
	protected static final String PANEL_NAME = "MulticastMap";
	
	/**
	 * Makes the panel 25 pixels wider than the table's total column width and keeps the height
	 * from the base layout. The retriever is bound only after the base constructor has run.
	 */
	public CZSCMulticastMapListPanel(int op, CZFWContext context, CZFWComponentContainer container) {
		super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.videoConfiguration", op, "MulticastMap",
				context, container, true, true, true);
		int tableWidth = table.getColumnModel().getTotalColumnWidth();
		setPreferredSize(new Dimension(tableWidth + 25, getPreferredSize().height));
		listReceived = false;
		initRetriever(context);
	}

	/** 
	 * Checks the card's provision and insertion state. 
	 * Any multicast map capable card is currently accepted as valid.
	 * */
	private boolean isValidCard(CSCardData card) {
		boolean valid = false;
		if (TypeUtils.isMulticastMapCapableCard(card)) {
			int inserted = card.getCardInserted().getCurrentValue();
			int prov = card.getCardProvisionState().getCurrentValue();
			card.getIsActive().getCurrentValue();
			int red = card.getIsRedundant().getCurrentValue();

			if (2 == prov) {
				// if the card is provisioned, do the following
				if (1 == inserted) {
					// inserted should set to true
					// can be redundant or active
					// both are valid
					if (1 == red) {
						// it's redundant, it's valid
						valid = true;
					} else {
						// it's active, it's valid too
						valid = true;
					}
				}
			}
			valid = true;
		}
		return valid;
	}

	/**
	 * Asks the server for the cards under the add context's first object; the answer arrives later
	 * in CardsListener, not on return.
	 */
	private void determineIfValidCards() {
		parentHandle = getAddContext().getFirst().getHandle();
		BaseFilter filter = new BaseFilter("Card");
		CZSListDelegate delegate = new CZSListDelegate(parentHandle, filter);
		delegate.addNotificationListener(new CardsListener());
		delegate.setNotifyOnError(true);
		delegate.setRequestContainer((CZFWRequestContainer) getContainer().getParentDialog());
		delegate.list();
	}

	protected CZFWStandardButtonSet getButtonSet() {
		return new CZFWAddModDeleteButtonSet(this);
	}
	
	/**
	 * Finds the owning device, either the parent itself or its nearest "Device" ancestor, and
	 * creates a MulticastMap container for it.
	 */
	protected CZFWContainer createContainer(CZFWBaseObject parent) {
		CZFWBaseDevice device = null;
		if (parent instanceof CZFWBaseDevice) {
			device = (CZFWBaseDevice) parent;
		} else {
			device = (CZFWBaseDevice) parent.getParentInstance("Device");
		}
		CZFWModelFactory factory = new CZFWModelFactory();
		return (CZFWContainer) factory.createContainer(getModelFactoryType(), device);
	}

	protected void addWasChosen() {
		determineIfValidCards();
	}

	protected String getModelFactoryType() {
		return "MulticastMap";
	}

	/**
	 * Saves the request type in the field before the base class handles the update.
	 */
	public void dialogUpdated(BaseData data, byte requestType) {
		this.requestType = requestType;
		super.dialogUpdated(data, requestType);
	}

	/**
	 * Builds one row per CSMulticastMapData, with cells in the same order as the *_COL indices (0
	 * to 5). Setting listReceived tells PortReceiver that rows now exist and can be patched.
	 */
	protected Vector createTableRowVector(Vector dataList) {
		Vector<Vector<Object>> children = new Vector<Vector<Object>>();
		this.listReceived = true;
		for (int i = 0; i < dataList.size(); i++) {
			CSMulticastMapData data = (CSMulticastMapData) dataList.elementAt(i);
			boolean valid = true;
			if (valid) {
				Vector<Object> child = new Vector<Object>();
				//Set child's video domain.
				String videoDomainName;
				// The video-domain cell shows the NotFoundFromVideoDomainMap text if there is no
				// map or the index has no entry. VideoDomainListener later overwrites this column.
				if (videoDomainMap == null) {
					videoDomainName = getString("NotFoundFromVideoDomainMap");
				}
				else
				{
					videoDomainName =(String) (videoDomainMap.get(data.getVideoDomain().getCurrentValueAsString()));
					if(videoDomainName == null)
					{
						videoDomainName = getString("NotFoundFromVideoDomainMap");
					}
				}
				child.addElement(videoDomainName);				
				
				//Set Name
				child.addElement(data.getName().getCurrentValueAsString());
				//Set multicast address				
				child.addElement(data.getMulticastAddress().getCurrentValue());
				//Set port info
				if(lgidMap == null)
				{
					//If the port information
					//hasn't returned yet, display
					//a message.
					child.addElement(getString("RetrievingPortInfo"));
				}
				else
				{
					// The port cell is keyed by the map's LGID as an Integer. For example, if the
					// map has an entry for 12, the cell reads "<port type> <shelf/slot/port>".
					// Otherwise it reads "PortTypeNotFound 12".
					Integer lgid  = ((Integer)data.getLgId().getCurrentVal());
					CZSShelfSlotPortList portList = (CZSShelfSlotPortList)lgidMap.get(lgid);
					if(null == portList )
					{
						child.addElement("PortTypeNotFound " + lgid.toString());
					}
					else
					{
						child.addElement(portList.getPortTypeString() + " " + portList.getShelfSlotPortString());
					}
				}
				//Add in vpi and vci
				child.addElement(data.getVpi().getCurrentValueAsString());
				child.addElement(data.getVci().getCurrentValueAsString());
				children.addElement(child);				
			}			
		}
		return children;
	}

	/**
	 * Columns are resized again after new rows arrive.
	 */
	protected void listReceived(List list) {
		super.listReceived(list);
		resizeColumns();
	}

	/**
	 * Columns are added in the order of the *_COL indices, so table position and model index
	 * match.
	 */
	protected void addColumnsToTable() {
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		table.addColumn(getString("videoDomain"), VIDEO_DOMAIN_COL);
		table.addColumn(getString("Name"), NAME_COL);
		table.addColumn(getString("multicastAddress"), MULTICAST_ADDRESS_COL);
		table.addColumn(getString("ifIndex"), LGID_COL);
		table.addColumn(getString("vpi"), VPI_COL);
		table.addColumn(getString("vci"), VCI_COL);
		resizeColumns();
	}

	/**
	 * Passes the current videoDomainList, which is null until VideoDomainListener has run. The
	 * dialog's owner is the parent dialog if there is one, otherwise the parent frame.
	 */
	protected CZBaseConfigDialog instantiateDialog(int dialogType, CZFWContext context) {
		CZSCMulticastMapConfigDialog dlg;
		if (getContainer().getParentDialog() != null) {
			dlg = new CZSCMulticastMapConfigDialog(context, getContainer().getParentDialog(), dialogType,videoDomainList);
		} else {
			dlg = new CZSCMulticastMapConfigDialog(context, getContainer().getParentFrame(), dialogType,videoDomainList);
		}
		return dlg;
	}

	/**
	 * Updates only the name and multicast-address cells. The domain, port, VPI and VCI cells keep
	 * their earlier values.
	 */
	protected void modifyRow(int row, BaseData data) {
		CSMulticastMapData multicastMapData = (CSMulticastMapData) data;
		setValueAt(row, NAME_COL, multicastMapData.getName().getCurrentValue());
		setValueAt(row, MULTICAST_ADDRESS_COL, multicastMapData.getMulticastAddress().getCurrentValue());
	}

	/**
	 * sizeWidthToFit sets the first four columns to their header widths. VPI and VCI are held to a
	 * fixed 45 pixels, both as maximum and preferred width.
	 */
	protected void resizeColumns() {
		String hColWidth = getString("HighColumnWidth");
		String lColWidth = getString("LowColumnWidth");
		int highColWidth = 45;
		try {
			highColWidth = Integer.parseInt(hColWidth);
		} catch (NumberFormatException exception) {
		}
		int lowColWidth = 45;
		try {
			lowColWidth = Integer.parseInt(lColWidth);
		} catch (NumberFormatException exception) {
		}
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		TableColumnModel model = table.getColumnModel();
		model.getColumn(VIDEO_DOMAIN_COL).sizeWidthToFit();
		model.getColumn(NAME_COL).sizeWidthToFit();
		model.getColumn(MULTICAST_ADDRESS_COL).sizeWidthToFit();
		model.getColumn(LGID_COL).sizeWidthToFit();
		model.getColumn(VPI_COL).setMaxWidth(45);
		model.getColumn(VPI_COL).setPreferredWidth(45);
		model.getColumn(VCI_COL).setMaxWidth(45);
		model.getColumn(VCI_COL).setPreferredWidth(45);
	}


	public String getDeletedDataMessage(CSEntityData data) {
		return getFormattedDeleteMessage(data);
	}

	/**
	 * Static, so it works on the static lgidMap and label fields without a panel instance.
	 */
	public static String getFormattedAddMessage(CSEntityData data) {
		return getFormattedMessage(data, hasBeenAdded);
	}

	public static String getFormattedDeleteMessage(CSEntityData data) {
		return getFormattedMessage(data, hasBeenDeleted);
	}
	protected boolean isBulkModifySupported() {
		return true;
	}
	/**
	 * @param data
	 *            CSEntityData
	 * @param operationString
	 *            operation
	 * @return formatted message
	 */
	public static String getFormattedMessage(CSEntityData data, String operationString) {
		// Example of the result: "MapA <hasBeenAdded>\n    <ifIndex>: <port type>
		// <shelf/slot/port>\n    <multicastAddress>: <address>\n    <vpi>: 0, <vci>: 35". If any
		// step throws, such as a cast of data that is not multicast-map data, the object name is
		// appended to whatever text was already built.
		StringBuffer buf = new StringBuffer(64);
		try {
			CSMulticastMapData mmData = (CSMulticastMapData) data;

			buf.append(mmData.getName().getCurrentValueAsString());
			buf.append (" " + operationString);

			buf.append("\n    ");
			buf.append(ifIndex).append(": ");

			Integer lgId = (Integer) (mmData.getLgId().getCurrentVal());
			if (lgidMap == null) {
				buf.append("No LGID Map");
			} else {
				CZSShelfSlotPortList portList = (CZSShelfSlotPortList) lgidMap.get(lgId);
				if (portList != null) {
					buf.append(portList.getPortTypeString()).append(" ");
					buf.append(portList.getShelfSlotPortString());
				} else if (portList == null) {
					buf.append("Not found from LGID map");
				}
			}
			buf.append("\n    ");
			buf.append(multicastAddress).append(": ");
			buf.append(mmData.getMulticastAddress().getCurrentValueAsString());
			buf.append("\n    ");
			buf.append(vpi).append(": ").append(mmData.getVpi().getCurrentValueAsString()).append(", ");
			buf.append(vci).append(": ").append(mmData.getVci().getCurrentValueAsString());
		} catch (Exception e) {
			buf.append(data.getHandle().getObjectName());
		}
		return buf.toString();
	}
	
	public void dispose()
	{
		// lgidMap is static, so clearing it here clears it for every instance.
		lgidMap = null;
		// The receiver is removed only if this panel registered one, which happens only when
		// setColumnProperties found no map.
		if((retriever != null) && (portReceiver != null))
		{
			retriever.removeNotifyListener(portReceiver);
		}
		retriever = null;
		portReceiver = null;
		
		super.dispose();
	}	
	private void initRetriever(CZFWContext context)
	{
		// An object whose handle name contains "Device" is taken as the device itself. Otherwise
		// the nearest "Device" ancestor is used, and it must be a CZFWBaseDevice.
		CZFWBaseObject obj = context.getFirst();
		String objName = obj.getData().getHandle().getObjectName();
		if(objName.indexOf("Device") < 0)
		{
			obj = obj.getParentInstance("Device");
		}
		CZFWBaseDevice device = (CZFWBaseDevice)obj;
		retriever = device.getShelfSlotPortRetriever();
		// Each panel takes the map of its own device from the retriever; while it is null,
		// setColumnProperties registers for the later notification.
		lgidMap = retriever.getLgIdMap();
	}
	// columns which can be manipulated
	public static int NAME_COL = 1, VIDEO_DOMAIN_COL = 0, MULTICAST_ADDRESS_COL = 2, LGID_COL = 3, VPI_COL = 4, VCI_COL = 5;
	protected static final transient String NAME_ATTR = "Name";
	protected static final transient String VIDEO_DOMAIN_ATTR = "videoDomain";
	protected static final transient String MULTICAST_ADDRESS_ATTR = "multicastAddress";
	protected static final transient String LGID_ATTR = "ifIndex";
	protected static final transient String VPI_ATTR = "vpi";
	protected static final transient String VCI_ATTR = "vci";
	protected static final String LOWCOLWIDTH = "LowColumnWidth";
	protected static final String HIGHCOLWIDTH = "HighColumnWidth";
	protected static final String LGID = "LGID";
	protected byte requestType;
	/**
	 * Maps an LGID Integer to a CZSShelfSlotPortList. It is null until the retriever has supplied
	 * a map.
	 */
	protected static Hashtable lgidMap = null;
	/**
	 * Becomes true on the first createTableRowVector call. PortReceiver patches rows only after
	 * that.
	 */
	protected boolean listReceived;
	protected int numRequests;
	protected CZSShelfSlotPortRetriever retriever;
	protected PortReceiver portReceiver;
	
	/**
	 * Runs on the card-list reply from determineIfValidCards. It stops at the first card that
	 * passes isValidCard.
	 */
	private class CardsListener implements CZFWNotifyListener {
		public void notify(Object obj) {
			Vector list = (Vector) obj;
			if (list == null || list.size() == 0) {
				// no items in list
				CZFWOptionDialog.showSimpleError(getContainer().getParentDialog(), getString("NoCardsForMaulticastMap"));
				return;
			}
			boolean valid = false;
			int count = list.size();
			for (int i = 0; i < count; i++) {
				CSCardData card = (CSCardData) list.elementAt(i);
				valid = isValidCard(card);
				if (valid) {
					break;
				}
			}
			if (valid) {
				// Add depends on a video-domain retrieval that has already finished. If
				// VideoDomainListener has not stored a non-empty list, an error is shown and no
				// wizard opens.
				if (videoDomainList == null || videoDomainList.size() == 0) {
					// no items in list
					CZFWOptionDialog.showSimpleError(getContainer().getParentDialog(), getString("NoVideoDomainForMulticastMap"));
					return;
				}
				// cards are ok to add and video domain list is ok, invoke wizard
				invokeWizard(videoDomainList);
			} else {
				CZFWOptionDialog.showSimpleError(getContainer().getParentDialog(), getString("NoCardsForMaulticastMap"));
				return;
			}
		}
	}
	protected Vector videoDomainList = null;
	/**
	 * Maps a video-system-config index string to its name. Entries are added, never removed, so a
	 * repeated retrieval overwrites entries with the same index.
	 */
	protected Hashtable videoDomainMap = new Hashtable();
	private BaseHandle parentHandle;
	private boolean advancedMode = true;
	/**
	 * Labels read once from the resource bundle when the class loads. getFormattedMessage uses
	 * them as field captions and operation words.
	 */
	private static String name = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.videoConfiguration", "Name");
	private static String videoDomain =CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.videoConfiguration", "videoDomain");
	private static String multicastAddress = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.videoConfiguration",
			"multicastAddress");
	private static String ifIndex = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.videoConfiguration", "ifIndex");
	private static String vpi = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.videoConfiguration", "vpi");
	private static String vci = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.videoConfiguration", "vci");
	private static String trafficDescIndex = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.videoConfiguration", 
			"trafficDescIndex");
	
	private static String toSystem = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog","ToSystem");
	private static String fromSystem = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog",
			"FromSystem");
	private static String hasBeenAdded = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog",
			"hasBeenAdded");
	private static String hasBeenDeleted = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog",
			"hasBeenDeleted");
	
	/**
	 * Lists VideoSystemConfig entries under the add context's first object. The reply is handled
	 * in VideoDomainListener.
	 */
	public void retrieveVideoDomainMap() {
		parentHandle = getAddContext().getFirst().getHandle();
		BaseFilter filter = new BaseFilter("VideoSystemConfig");
		CZSListDelegate delegate = new CZSListDelegate(parentHandle, filter);
		delegate.addNotificationListener(new VideoDomainListener());
		delegate.setNotifyOnError(true);
		delegate.setRequestContainer((CZFWRequestContainer) getContainer().getParentDialog());
		delegate.list();
	}
	
	/**
	 * Stores the reply as videoDomainList, which both the edit dialog and the wizard use. It then
	 * rewrites the video-domain cell of every existing row. An empty or null reply shows an error
	 * and leaves the map and the rows unchanged.
	 */
	private class VideoDomainListener implements CZFWNotifyListener {
		public void notify(Object obj) {
			videoDomainList = (Vector) obj;
			if (videoDomainList == null || videoDomainList.size() == 0) {
				CZFWOptionDialog.showSimpleError(getContainer().getParentDialog(), getString("NoVideoDomainForMulticastMap"));
				return;
			}

			String index;
			String name;
			for (int i = 0; i < videoDomainList.size(); i++) {
				CSVideoSystemConfigData data = (CSVideoSystemConfigData) videoDomainList.elementAt(i);
				index = data.getVideoSystemConfigIndex().getCurrentValueAsString();
				name = data.getName().getCurrentValueAsString();
				videoDomainMap.put(index, name);				
			}
			//At this point the map has been filled. Use the map to
			//set entries' 'videoDomain' columns to correct values.
			String videoDomainName;
			for(int i=0; i < table.getRowCount(); i++)
			{
				// Each row's video-domain index is looked up again in the updated map. An index
				// with no entry gets the NotFoundFromVideoDomainMap text.
				CSMulticastMapData data = (CSMulticastMapData)getRowData(i);
				String videoDomainIndex = data.getVideoDomain().getCurrentValueAsString();
				if(videoDomainList == null)
				{
					setValueAt(i, VIDEO_DOMAIN_COL, "");
				}
				else
				{
					videoDomainName =(String)(videoDomainMap.get(videoDomainIndex));
					if((videoDomainName!= null)&&(VIDEO_DOMAIN_COL < table.getColumnCount()))
					{
						setValueAt(i, VIDEO_DOMAIN_COL, videoDomainName);
					}
					else if(videoDomainName == null)
					{
						
						setValueAt(i, VIDEO_DOMAIN_COL, getString("NotFoundFromVideoDomainMap"));
					}
					
				}
				
			}
			
		}
	}
	/**
	 * The wizard's owner is the parent dialog if there is one, otherwise the config service's main
	 * frame. The advancedMode passed in is always true.
	 */
	public void invokeWizard(Vector videoDomainList) {
		if (getContainer().getParentDialog() != null) {
		    new CZSAddMulticastMapDialog(getAddContext(), getContainer().getParentDialog(), advancedMode, videoDomainList);
		} else {
		    new CZSAddMulticastMapDialog(getAddContext(), CZSConfigService.instance().getFrame(), advancedMode, videoDomainList);
		}
	}
	
	/**
	 * Called with the column model. It starts both asynchronous lookups: a PortReceiver is
	 * registered only if no LGID map exists yet, while the video-domain list is requested every
	 * time.
	 */
	protected void setColumnProperties(DefaultTableColumnModel tableColumnModel)
	{
		if(lgidMap == null)
		{
			//We need to sign up for notifications from the 
			//ShelfSlotPort Retriever
			portReceiver= new PortReceiver();
			retriever.addNotifyListener(portReceiver);		
		}
		
		//At this point, we need to retrieve list of video
		//domains.
		retrieveVideoDomainMap();
	}
	
	/**
	 * Receives the LGID map from the retriever. Rows built before the map arrived still show the
	 * RetrievingPortInfo text, and this listener replaces that text.
	 */
	class PortReceiver implements CZFWNotifyListener
	{
		public void notify(Object map)
		{
			// lgidMap is static, so this one map is shared by every panel instance; a later panel
			// replaces it with the map of its own device.
			lgidMap =(Hashtable) map;
			// If no rows have been built yet, only the map is stored, and createTableRowVector
			// uses it when the rows are built.
			if(listReceived)
			{
				//At this point the map has been filled. Use the map to
				//set entries' 'lgid' columns to correct values.
				for(int i=0; i < table.getRowCount(); i++)
				{
					CSMulticastMapData data = (CSMulticastMapData)getRowData(i);
					Integer lgid = ((Integer)data.getLgId().getCurrentVal());
					if(lgidMap == null)
					{
						setValueAt(i, LGID_COL, "");
					}
					else
					{
						// A missing LGID is shown with the NotFoundFromLGIDMap text. A found entry
						// is written only while the port column exists in the table.
						CZSShelfSlotPortList portList = (CZSShelfSlotPortList)lgidMap.get(lgid);
						if(portList == null)
						{					
							setValueAt(i, LGID_COL, getString("NotFoundFromLGIDMap"));
						}
						else if(LGID_COL < table.getColumnCount())
						{
							setValueAt(i, LGID_COL, portList.getPortTypeString() + " " + portList.getShelfSlotPortString());
						}
						
					}
				}
			}
		}
	}
}
