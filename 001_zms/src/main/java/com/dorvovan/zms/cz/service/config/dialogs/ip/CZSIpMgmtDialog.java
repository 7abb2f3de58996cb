/*
 * Builds a tabbed IP management dialog for the selected device and keeps its shared filter panel
 * in step with the chosen tab. createPanel always adds an IP interface tab. It then uses the
 * device's software version, subtype and type to decide whether to add subscriber host, floating
 * IP, DHCP and CES host tabs. A Physical or Card selection drops floating IP and CES hosts again.
 * A tab change listener clears and hides the filter panel on every tab except the subscriber host
 * tab, which gets a name field whose value applyFilter passes to the near end host list.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseFilterPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWListPanelInteractionMgr;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSFloatingIPListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSIpDhcpContainerPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSIpInterfaceAddListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.hosts.CZSCesHostsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.hosts.CZSIpFarEndHostsListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.hosts.CZSIpNearEndHostsListPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The dialog implements ChangeListener, but its own stateChanged is empty; the tab pane is wired
 * to the inner TabChangeListener instead.
 */
public class CZSIpMgmtDialog extends CZFWBaseListPanelDialog 
	implements ChangeListener
{
	/**
	 * Holds each tab's component in the order it was added, and is rebuilt on every createPanel
	 * call; until then it is null. For subscriber hosts it holds the plain container panel, not
	 * the near or far end list.
	 */
	private Vector listPanels;
	/**
	 * Set only when the subscriber host tab is built; applyFilter relies on it, and the name
	 * filter is only shown while that tab is selected.
	 */
	CZSIpNearEndHostsListPanel nearEnd;


	private CZSIpInterfaceAddListPanel interfaceAddListPanel;

	public CZSIpMgmtDialog(CZFWContext context, JFrame parent, int dialogType)
	{
		// prefs is static, so it is already initialised when passed to the super constructor.
		super(context, parent, "properties.ipManager",
			dialogType,prefs);

		// Width is fixed at 950 and height comes from getDialogHeight, 600 here, so a subclass can
		// change only the height.
		setSize(950, getDialogHeight());
		validate();
	}
	
	public CZSIpMgmtDialog(CZFWContext context, JFrame parent)
	{
		this(context,parent,CZFWBaseDialog.MOD);
	}
	
	protected int getDialogHeight()
	{
		return 600;
	}
	
	/**
	 * Decides the tab set with boolean flags first, then builds the tabs in a fixed order: IP
	 * interface, subscriber hosts, floating IP, DHCP, CES hosts.
	 */
	protected CZFWBasePanel createPanel(Map attrList) {
		String panelName = "";
		CZFWBasePanel panel = new CZFWBasePanel(panelName);
		panel.setLayout(new BorderLayout());

		listPanels = new Vector();
		
		/*
		IpManagement tabs
		=========================
			1) IP Interface
			2) Subscriber hosts (near end and far end)
			3) Floating IP
			4) DHCP
			5) Ces Hosts 
		
		*/
		JTabbedPane tabs = new JTabbedPane();
		// The IP interface flag is never cleared, so that tab is always present; the others start
		// off and are turned on per device.
		boolean addIPInterface = true;
		boolean addFloatingIPList = false;
		boolean addDhcpContainer = false;
		boolean addSubHostPanel = false;
		boolean addCesHostPanel = false;

		// get the deviceData handle
		CSDeviceData deviceData = (CSDeviceData)
		getContext().getFirst().getInstance("Device").getData();

		CZFWBaseObject obj = getContext().getSelection(0);
		// Version is taken from the first selected object and drives every version check below.
		String version = CZFWVersion.getDeviceVersion(obj);

		/*
		 * DHCP, FloatingIP, subscriber hosts and CesHosts are only offered
		 * for versions 1.7 and later.  */

		if (CZFWVersion.isCardSwVersion_LessThan_1_7(version) == false)
		{

			String deviceSubType = deviceData.getDeviceSubType().getCurrentValue();
			String type = getContext().getFirst().getInstance("Device").getType();

			// Since && binds tighter than ||, this reads as Raptor50, or Raptor100 at version 1.9
			// or later; a Raptor100 at 1.8 falls through to the next test.
			if( TypeUtils.isRaptor50(deviceSubType) ||
					( CZFWModelUtils.isRaptor100(deviceSubType) )						// unless the version is < 1.9, since then it doesn't process floating or dhcp, 
							&& (!CZFWVersion.isCardSwVersion_LessThan_1_9(version)) )
					
			{
				addFloatingIPList=true;
				addDhcpContainer=true;
			} else if( CZFWModelUtils.isSechtor( deviceSubType ) || 
					CZFWModelUtils.isZEdge( deviceSubType ) ||
						TypeUtils.isZRG( deviceSubType ) ||
						TypeUtils.isMalcRaptorXP(type)	||
							!(CZFWModelUtils.isRaptor(type) && (!CZFWModelUtils.isIPRaptor(deviceSubType))))
			{
				// Same result as the branch above. Through its last term, any device whose type is
				// not a Raptor, or whose subtype is an IP Raptor, also gets floating IP and DHCP.
				addFloatingIPList=true;
				addDhcpContainer=true;
			}
			
			boolean validDevice = false;

			// Raptor100 again needs version 1.9 or later, so a Raptor100 at 1.8 gets no subscriber
			// host tab from this test.
			if( CZFWModelUtils.isTrueMALC( type ) ||
				CZFWModelUtils.isBAN( type ) ||
				CZFWModelUtils.isIPRaptor(deviceSubType)||
				CZFWModelUtils.isRaptor50(deviceSubType) ||
				(CZFWModelUtils.isRaptor100(deviceSubType) &&
				    !CZFWVersion.isCardSwVersion_LessThan_1_9(version)) ) {
				validDevice = true;
			}
			
			if( validDevice )
			{
				addSubHostPanel = true;
				// The CES tab is only considered for devices that already qualified for subscriber
				// hosts, and then only if a CES card is present.
				if( doesDeviceHaveCESCards() )
					addCesHostPanel=true;
			}	
			
			// if this is a single card ethernet device, we need to turn down addCesHostPanel
			// and turn on addSubHostPanel
			if( TypeUtils.isSingleCardGigeDevice(deviceSubType) ) {
				// Applied after the validDevice test, so a single card GigE device gets subscriber
				// hosts even if it failed that test, and never CES hosts.
				addSubHostPanel = true;
				addCesHostPanel=false;
			}
				
			// if this is an MxK device - MX1u - turn down the addCesHostPanel
			if( TypeUtils.isMxK(type) || TypeUtils.isMx1U(type) ) {
				// Comes last among the device rules, so it overrides earlier choices and turns
				// floating IP on even where the Raptor tests left it off.
				addFloatingIPList=true;
				addSubHostPanel=true;
				addCesHostPanel=false;
			}
		}

		// Runs whatever the version is, even below 1.7. It clears only floating IP and CES hosts,
		// so DHCP and subscriber hosts survive a Physical or Card selection.
		String superType = getContext().getFirst().getSuperType();
		if (superType.equals("Physical") || superType.equals("Card"))
		{
			addFloatingIPList = false;
			addCesHostPanel = false;
		}
		
		if (addIPInterface)
		{
			interfaceAddListPanel = new CZSIpInterfaceAddListPanel(getDialogType(),getContext(),
				this);
			tabs.addTab(getResourceString("IPInterface"),interfaceAddListPanel);
			listPanels.add(interfaceAddListPanel);
			// The IP interface list is requested as soon as the tab is built.
			interfaceAddListPanel.makeListRequest();
		}

		if (addSubHostPanel)
		{
			// The subscriber host tab is a plain JPanel, so TabChangeListener matches none of its
			// instanceof tests and reaches the else branch that adds the name filter.
			JPanel subHostPanel = new JPanel();
			tabs.addTab(getResourceString("SubscriberHost"), subHostPanel);
			listPanels.add(subHostPanel);
			subHostPanel.setBorder(new EmptyBorder(8, 8, 8, 8));
			subHostPanel.setLayout(new BoxLayout(subHostPanel, BoxLayout.X_AXIS));
			
			// The far end panel is created first because the near end constructor receives it.
			CZSIpFarEndHostsListPanel farEnd = new CZSIpFarEndHostsListPanel(dialogType,getContext(),this);

			JPanel nearEndOuter = new JPanel();
			nearEndOuter.setLayout(new BorderLayout());
			nearEndOuter.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getResourceString("NearEnd")));
			subHostPanel.add(nearEndOuter);

			nearEnd = new CZSIpNearEndHostsListPanel(dialogType,getContext(),this,farEnd);
			nearEndOuter.add(nearEnd, BorderLayout.CENTER);
			nearEnd.setBorder(new EmptyBorder(5, 5, 5, 5));
			// Only the near end issues a list request here; the far end gets none of its own and
			// is linked to the near end by CZFWListPanelInteractionMgr below.
			nearEnd.makeListRequest();

			JPanel farEndOuter = new JPanel();
			farEndOuter.setLayout(new BorderLayout());
			farEndOuter.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getResourceString("FarEnd")));
			subHostPanel.add(farEndOuter);

			farEndOuter.add(farEnd, BorderLayout.CENTER);
			farEnd.setBorder(new EmptyBorder(5, 5, 5, 5));

			// ties the near end and far end list panels together
			new CZFWListPanelInteractionMgr(nearEnd, farEnd);
		}

		if (addFloatingIPList)
		{
			CZSFloatingIPListPanel p = new CZSFloatingIPListPanel(getDialogType(),getContext(),this);
			tabs.addTab(getResourceString("FloatingIP"),p);
			listPanels.add(p);
			// Floating IP requests its list at once, while the DHCP and CES tabs below make no
			// request here.
			p.makeListRequest();
		}

		if (addDhcpContainer)
		{
			CZSIpDhcpContainerPanel dhcpPanel = new CZSIpDhcpContainerPanel(getDialogType(),getContext(),this);
			tabs.addTab(getResourceString("DHCP"),dhcpPanel);
			listPanels.add(dhcpPanel);
		}
		
		if( addCesHostPanel ) {
			CZSCesHostsPanel cesPanel = new CZSCesHostsPanel(getDialogType(),getContext(),this);
			tabs.addTab( getResourceString("CesHosts"), cesPanel );
			listPanels.add( cesPanel );
		}

		panel.add(tabs);
		// Registered after all tabs are added, so selecting the first tab during addTab does not
		// reach this listener.
		tabs.addChangeListener(new TabChangeListener());

		return panel;
	}
	class TabChangeListener implements ChangeListener
	{
		public void stateChanged(ChangeEvent e)
		{
			JTabbedPane source = (JTabbedPane)e.getSource();
			// The cast expects every tab component to be a JPanel.
			JPanel aTab = (JPanel)source.getSelectedComponent();
			if (aTab instanceof CZSIpInterfaceAddListPanel)
			{
				initializeFilterPanelForIPInterface(getFilterPanel());
			}
			else if (aTab instanceof CZSFloatingIPListPanel)
			{
				initializeFilterPanelForFloatingIP(getFilterPanel());
			}
			else if (aTab instanceof CZSIpDhcpContainerPanel)
			{
				initializeFilterPanelForDHCP(getFilterPanel());
			}
			else if (aTab instanceof CZSCesHostsPanel)
			{
				initializeFilterPanelForCesHost(getFilterPanel());
			}
			else
			{
				initializeFilterPanelForSubscriberHost(getFilterPanel());
			}

		}
	}
	/**
	 * IP interface, floating IP, DHCP and CES host tabs all empty and hide the filter panel in the
	 * same way.
	 */
	protected void initializeFilterPanelForIPInterface(CZFWBaseFilterPanel panel)
	{
		panel.removeAll();
		panel.setVisible(false);
		repaint();
	}
	protected void initializeFilterPanelForSubscriberHost(CZFWBaseFilterPanel panel)
	{
		addFilterPanel(panel);
	}
	protected void initializeFilterPanelForFloatingIP(CZFWBaseFilterPanel panel)
	{
		panel.removeAll();
		panel.setVisible(false);
		repaint();
	}
	protected void initializeFilterPanelForDHCP(CZFWBaseFilterPanel panel)
	{
		panel.removeAll();
		panel.setVisible(false);
		repaint();
	}
	protected void initializeFilterPanelForCesHost(CZFWBaseFilterPanel panel)
	{
		panel.removeAll();
		panel.setVisible(false);
		repaint();
	}
	/**
	 * Does the same clearing and hiding as the per-tab methods.
	 */
	protected void initializeFilterPanel(CZFWBaseFilterPanel panel)
	{
		panel.removeAll();
		panel.setVisible(false);
		repaint();
	}

	/**
	*
	* Add a name filter field so the user can filter the list.
	*
	*/
	protected void addFilterPanel(CZFWBaseFilterPanel panel)
	{
		// Adds a name field and the filter button to the panel without emptying it first. Leaving
		// the subscriber host tab for any other tab clears it.
		CZFWAttributeLayout nlayout = new CZFWAttributeLayout(panel);

		CZFWTextField name = new CZFWTextField(12, 32);
		// The attribute key "name" is the key applyFilter reads back from the query map.
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), name, "", getResourceString("Name"));
		nlayout.addAttribute(new CZFWLabel(getResourceString("Name"), false), name, 3);
		panel.addFilterAttribute(ta);
		nlayout.nextColumn();
		nlayout.addComponent(panel.getFilterButton(), 4, 0);

		// The small minimum and preferred sizes keep the filter row from claiming layout space.
		panel.setMinimumSize(new Dimension(10, 10));
		panel.setPreferredSize(new Dimension(10, 10));
		panel.setVisible(true);
		repaint();
	}

	/**
	 * Filters the near end subscriber hosts by name
	 *
	 * @param userFilter the filter values
	 */
	public void applyFilter(BaseFilter userFilter)
	{
		// Only the "name" entry is used; any other query entries are ignored.
		HashMap theQuery = userFilter.getQueryMap();

		// filter sub hosts
		String val = (String)theQuery.get("name");
		if (val != null) {
			// strip the leading operator character off the filter value
			nearEnd.filterOn(val.substring(1));
		} else {
			// With no name in the query, an empty string is passed to the near end list.
			nearEnd.filterOn("");
		}
	}

	/**
	 * Don't do anything, override the default behaviour.
	 *
	 * @param stateChangeEvt the state change event
	 */
	public void stateChanged(ChangeEvent stateChangeEvt)
	{
	}

	/**
	*
	* Get the listPanel for this Config Dialog
	*
	* @return null, this dialog has no list config panel
	*/
	protected CZListConfigPanel getListConfigPanel()
	{
		// A null result means this dialog supplies no list config panel.
		return null;
	}

	/**
	*
	* getActualParent - get the parent instance of the selected object
	*
	*/
	protected CZFWBaseObject getActualParent()
	{
		// Uses the parent of the first selected object, not the selection itself.
		return getContext().getSelection(0).getParentInstance();
	}

	protected String getTitleString()
	{
		return getResourceString("DialogTitle");
	}

	protected String getHelpID()
	{
		return "IpManagement";
	}

	public Vector getListPanels()
	{
		// Returns the same Vector that createPanel filled, so changes by callers show up here.
		return listPanels;
	}

	public CZSIpInterfaceAddListPanel getInterfaceAddListPanel()
	{
		return interfaceAddListPanel;
	}

	public static void main(String args[])
		{
		// Builds the dialog with a null context and a new frame and does not show it.
		new CZSIpMgmtDialog( null, new JFrame() );
	}

	/**
	 * Looks at the cached card list of the selected object's device and returns true when a card
	 * of type MalcT1E1Ces12Port_Card is found.
	 */
	protected boolean doesDeviceHaveCESCards()
	{
		// get the device of the selected object
		CZFWBaseObject device = getContext().getSelection(0).getInstance("Device");
		if( device.getChildren() == null ) {
			// The device is expanded only when it has no children yet, so getChildOfType can find
			// the card container.
			device.expand();
		}

		CZFWBaseObject cardContainer = device.getChildOfType("Card");
		if( cardContainer == null ) {
			return false;
		}

		// Uses listCached, so it reads only cards already held by the list request manager.
		Vector cards = ((CZFWListRequestDataModel)
				cardContainer.getListRequestMgr()).listCached( cardContainer );
		for( int i = 0; i < cards.size(); i++ ) {
			// only the T1/E1 CES 12 port card counts as a CES card
			if ( ((CZFWCard) cards.get(i)).getType().equals(
			   "MalcT1E1Ces12Port_Card")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Six flags passed as false, true, true, false, true, true.
	 */
	protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false, true, true, false, true, true);

}
