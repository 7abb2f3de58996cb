/*
 * Shows one link configurator per E1 port in a two-column scroll pane and acts as their shared
 * container. It hands them the IG, the port list and the link list, and forwards request start and
 * end calls to whichever framework container it was built with. It also owns the primary and
 * secondary control channels and link id fields. Callers set the options and the listener, then
 * call createConfigurators, then set the IG and lists and call initialize, which fills each
 * configurator and pushes the resulting link map to the listener. dispose releases all of it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.components;

import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.service.config.components.ig.CZSControlChannel;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52LinkId;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.link.CZSLinkMapListener;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CZSLinksPane extends JScrollPane implements CZSLinkConfiguratorContainer
{
	public CZSLinksPane(CZFWPanelContainer panelContainer)
	{
		// Each public constructor first runs the private one, which builds the control channels,
		// then wraps its framework container so request calls reach it.
		this();
		container = new PanelContainer(panelContainer);
	}
	
	public CZSLinksPane(CZFWComponentContainer componentContainer)
	{
		this();
		container = new ComponentContainer(componentContainer);
	}
	
	public void setActionsAllowed(boolean allowActions)
	{
		this.allowActions = allowActions;
	}
	
	public boolean areActionsAllowed()
	{
		return allowActions;
	}
	
	public void initialize()
	{
		// The configurators must be filled before the link map is read from them, and both steps
		// need createConfigurators to have run.
		initLinkConfigurators();
		createLinkMap();
	}
			
	public CZSControlChannel getPrimaryControlChannel()
	{
		return primControlChan;
	}
	
	public CZSControlChannel getSecondaryControlChannel()
	{
		return secControlChan;
	}

	public CZSv52LinkId getPrimaryLinkIdAttr()
	{
		return primLinkId;
	}
	
	public CZSv52LinkId getSecondaryLinkIdAttr()
	{
		return secLinkId;
	}
	
	public int getPrimaryLinkId()
	{
		// Any parse failure, including a null, empty or non-numeric value, leaves the result at 0,
		// so "12" gives 12 and "abc" gives 0.
		int val = 0;
		
		try
		{
			val = Integer.parseInt(primLinkId.getValue());
		}
		catch(Exception e){}
		
		return val;
	}
	
	public int getSecondaryLinkId()
	{
		// Same fallback as the primary id: an unparsable value returns 0.
		int val = 0;
		
		try
		{
			val = Integer.parseInt(secLinkId.getValue());
		}
		catch(Exception e){}
		
		return val;
	}	
	
	public boolean isLinkIdModificationDisabled()
	{
		return linkIdModificationDisabled;
	}
	
	public void setLinkIdModificationDisabled(boolean disabled)
	{
		// Configurators are notified only on an actual change, so setting the current value again
		// does nothing.
		if( linkIdModificationDisabled != disabled)
		{
			linkIdModificationDisabled = disabled;
			
			for( int i = 0; i < linkConfigurators.size(); i++)
			{
				CZSLinkConfigurator lc = (CZSLinkConfigurator)linkConfigurators.get(i);
				lc.notifyLinkIdModificationStateChanged();
			}
		}
	}
	
	public String getDisplayString(String key)
	{
		//TODO: RETURN CORRECT STRING FOR GIVEN KEY		
		return "***";
	}

	public CZFWInstance getParentObject()
	{
		return parentObject;
	}

	public Component getParentComponent()
	{
		return getParentDialog();
	}

	public JDialog getParentDialog()
	{
		return getContainer().getParentDialog();
	}

	public JFrame getParentFrame()
	{
		// Assumes the parent dialog is owned by a JFrame; any other owner makes this cast throw
		// ClassCastException.
		return (JFrame)getParentDialog().getOwner();
	}

	public void sentPanelRequest()
	{
		// These three calls only forward to the wrapped container; the NoWatchCursor form uses its
		// non-blocking start.
		getContainer().startRequest();
	}

	public void sentPanelRequestNoWatchCursor()
	{
		getContainer().startRequestNoBlock();
	}

	public void receivedPanelResponse()
	{
		getContainer().endRequest();
	}
		
	public void getLinksToAdd(Collection links)
	{
		// Each configurator, in creation order, adds its contribution to the caller's collection.
		for( int i = 0; i < linkConfigurators.size(); i++)
		{
			CZSLinkConfigurator lc = (CZSLinkConfigurator)linkConfigurators.get(i);
			lc.getLinkToAdd(links);
		}
	}
	
	public void setIg(CSV52IgData ig)
	{
		this.ig = ig;
	}

	public CSV52IgData getIg()
	{
		return ig;
	}
	
	public void setE1PortList(List list)
	{
		e1PortList = list;
	}
	
	public List getE1PortList()
	{
		return e1PortList;
	}
	
	public void setLinkList(List list)
	{
		linkList = list;
	}
	
	public List getLinkList()
	{
		return linkList;
	}

	public void setViewOnly(boolean viewOnly)
	{
		this.viewOnly = viewOnly;
	}	
	
	public boolean isView()
	{
		return viewOnly;
	}

	public void setActionsDisabled(boolean disabled)
	{
		// Unlike setActionsAllowed, this acts on configurators that already exist.
		for( int i = 0; i < linkConfigurators.size(); i++)
		{
			CZSLinkConfigurator lc = (CZSLinkConfigurator)linkConfigurators.get(i);
			lc.setActionsDisabled(disabled);
		}
	}

	public void setParentObject(CZFWInstance parent)
	{
		parentObject = parent;
	}
	
	public void clearBorder()
	{
		setBorder(BorderFactory.createEmptyBorder());
	}
	
	public void setLinkMapListener(CZSLinkMapListener listener)
	{
		linkMapListener = listener;
	}
	
	public CZSLinkMapListener getLinkMapListener()
	{
		return linkMapListener;
	}
	
	public void createConfigurators(int numE1Ports)
	{
		// View-only, the link map listener and the actions-allowed flag must be set before this
		// call, because each configurator copies them when created; the list is rebuilt, so
		// earlier configurators are dropped from it.
		linkConfigurators = new ArrayList(numE1Ports);
		JPanel panel = new JPanel();
		// Integer division splits the ports: with 31 ports the first column gets indices 0 to 14
		// (ports 1 to 15) and the second gets 15 to 30 (ports 16 to 31).
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		/*Add the first column (first half of the ports)*/
		addLinkConfiguratorColumn(panel, 0, numE1Ports / 2, false);
		
		/*Add the second column (remaining ports)*/
		addLinkConfiguratorColumn(panel, numE1Ports / 2, numE1Ports, true);
		
		// Glue takes up spare width so the columns keep their own size and stay at the left.
		panel.add(Box.createHorizontalGlue());
		setViewportView(panel);
	}
	
	public void errorNotify(Vector errorList, String panelName) 
	{
	}
	
	public void popupValidationErrors() 
	{
	}
	
	public void dispose()
	{
		// Every configurator is disposed before references are dropped; the port and link lists
		// are cleared in place, which also empties them for any other holder of the same lists.
		for( int i = 0; i < linkConfigurators.size(); i++)
		{
			CZSLinkConfigurator lc = (CZSLinkConfigurator)linkConfigurators.get(i);
			lc.dispose();
		}
		linkConfigurators.clear();
		linkConfigurators = null;
		container = null;
		linkMapListener = null;
		primControlChan = null;
		secControlChan = null;
		ig = null;
		parentObject = null;
		e1PortList.clear();
		e1PortList = null;
		linkList.clear();
		linkList = null;
	}
	
	private CZSLinksPane()
	{
		// Scrollbars appear only when the content exceeds the viewport.
		super(VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_AS_NEEDED);
		createControlChannels();
	}


	private boolean viewOnly = false;
	private boolean allowActions = true;
	private boolean linkIdModificationDisabled = false;
	
	private void initLinkConfigurators()
	{
		// With more ports than configurators nothing is initialised; with fewer ports the extra
		// configurators stay uninitialised.
		if( getE1PortList().size() > linkConfigurators.size())
		{
			return;
		}
		
		for( int i = 0; i < getE1PortList().size(); i++)
		{
			CZSLinkConfigurator lc = 
				(CZSLinkConfigurator)linkConfigurators.get(i);
			lc.initialize(
				(CSE1PhysicalData)getE1PortList().get(i),
				getIg(),
				getLinkList());
		}
	}
		
	private void addLinkConfiguratorColumn(
		JPanel panel,
		int firstLinkIdx,
		int lastLinkIdx,
		boolean lastCol)
	{
		JPanel column = new JPanel();
		// The first column gets a wider right border (50) to space it from the second; the last
		// column uses 10.
		final int rb = lastCol ? 10 : 50;
		column.setLayout(new BoxLayout(column, BoxLayout.Y_AXIS));
		column.setBorder(BorderFactory.createEmptyBorder(5,5,5,rb));
		
		for(int i = firstLinkIdx; i < lastLinkIdx; i++)
		{
			// Port numbers start at 1, so index i becomes port i + 1.
			final CZSLinkConfigurator lc = new CZSLinkConfigurator((i + 1), this);
			lc.setViewOnly(isView());
			lc.setLinkMapListener(getLinkMapListener());
			// Actions are disabled at creation only when disallowed, since allowed is the default.
			if( !areActionsAllowed())
			{
				lc.setActionsDisabled();
			}
			column.add(lc);
			linkConfigurators.add(lc);
		}	
		
		column.add(Box.createVerticalGlue());		
		panel.add(column);
	}
						
	private List linkConfigurators;
	private Container container;
	private CZSLinkMapListener linkMapListener;
	private CZSControlChannel primControlChan;
	private CZSControlChannel secControlChan;
	private CZSv52LinkId primLinkId;
	private CZSv52LinkId secLinkId;
	private CSV52IgData ig;
	private CZFWInstance parentObject;
	private List e1PortList;
	private List linkList;
	
		
	
	private void createLinkMap()
	{
		// Without a listener no map is built at all.
		if(getLinkMapListener() == null)
		{
			return;
		}
		
		final CSV52LinkData[] linkMap = 
			new CSV52LinkData[linkConfigurators.size()];
		
		for(int i = 0; i < linkConfigurators.size(); i++)
		{
			final CZSLinkConfigurator lc =
				(CZSLinkConfigurator)linkConfigurators.get(i);
			// Slots are filled by port id minus one, not by list position, so port ids must run
			// from 1 to the configurator count.
			linkMap[lc.getPortId() - 1] = lc.getLink();
		}		
		getLinkMapListener().setLinkMap(linkMap);
	}
	
	/**
	 * Gives the pane one interface over the two framework container types, whose calls match but
	 * whose types differ.
	 */
	private interface Container
	{
		JDialog getParentDialog();
		void startRequest();
		void startRequestNoBlock();
		void endRequest();
	}
	
	private class PanelContainer implements Container
	{
		public PanelContainer(CZFWPanelContainer container)
		{
			this.container = container;
		}
		
		public JDialog getParentDialog()
		{
			return container.getParentDialog();
		}
		public void startRequest()
		{
			container.sentPanelRequest();
		}
		
		public void startRequestNoBlock()
		{
			container.sentPanelRequestNoWatchCursor();
		}
		
		public void endRequest()
		{
			container.receivedPanelResponse();
		}
				
		private CZFWPanelContainer container;	
	}
	
	private class ComponentContainer implements Container
	{
		public ComponentContainer(CZFWComponentContainer container)
		{
			this.container = container;
		}
		
		public JDialog getParentDialog()
		{
			return container.getParentDialog();
		}
		public void startRequest()
		{
			container.sentPanelRequest();
		}
		
		public void startRequestNoBlock()
		{
			container.sentPanelRequestNoWatchCursor();
		}
		
		public void endRequest()
		{
			container.receivedPanelResponse();
		}
		
		private CZFWComponentContainer container;	
	}	
		
	private Container getContainer()
	{
		return container;
	}

	private void createControlChannels()
	{
		primLinkId = new CZSv52LinkId();
		secLinkId = new CZSv52LinkId();
		primControlChan = new CZSV52ControlChannel();
		secControlChan = new CZSV52ControlChannel();
		
		// Each link id field listens for item changes on its own control channel.
		primControlChan.addItemListener(primLinkId);
		secControlChan.addItemListener(secLinkId);
		// Only the secondary channel runs in secondary mode, which makes CZSV52ControlChannel
		// disable it on the PRIMARY_CC_ONLY value.
		secControlChan.setSecondaryMode(true);
		
		//Give both control channels matching sizes
		primControlChan.setPreferredSize(
			secControlChan.getPreferredSize());
		// Capping each maximum at its preferred size keeps a box layout from stretching either
		// channel, and tying the secondary's minimum to the primary's keeps the two the same size.
		primControlChan.setMaximumSize(
			primControlChan.getPreferredSize());		
		secControlChan.setMinimumSize(
			primControlChan.getMinimumSize());
		secControlChan.setMaximumSize(
			secControlChan.getPreferredSize());			
	}
}
