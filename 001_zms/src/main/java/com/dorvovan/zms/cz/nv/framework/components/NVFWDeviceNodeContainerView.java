/*
 * Shows device nodes as icons in a grid inside a scrolled panel, keyed in deviceMap by the object
 * each node stands for. Every add, delete or modify updates the map, clears the panel and re-adds
 * every node in the map's enumeration order, five per row. Clicks on a node come back through the
 * NVFWMouseListenerIfc methods here: the view moves the single selection to that node and passes
 * the node's base object to the outer listener.
 */
package com.dorvovan.zms.cz.nv.framework.components;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.nv.framework.event.NVFWMouseListenerIfc;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class NVFWDeviceNodeContainerView extends JPanel implements NVFWMouseListenerIfc
{
	// NVFWMouseListenerIfc implementations
	public void singleClick( Object node )
	{
		NVFWDeviceNode deviceNode = (NVFWDeviceNode)node;
		// With no outer listener, as after the no-argument constructor, a click does nothing, not
		// even change the selection.
		if (mouseListener != null)
		{
			handleNodeSelection( deviceNode );
			mouseListener.singleClick(deviceNode.getBaseObject());
		}
	}

	public void doubleClick( Object node )
	{
		NVFWDeviceNode deviceNode = (NVFWDeviceNode)node;
		if (mouseListener != null)
		{
			handleNodeSelection( deviceNode );
			mouseListener.doubleClick(deviceNode.getBaseObject());
		}
	}

	public void rightMouseClick( Object node, MouseEvent evt )
	{
		NVFWDeviceNode deviceNode = (NVFWDeviceNode)node;
		if (mouseListener != null)
		{
			handleNodeSelection( deviceNode );
			mouseListener.rightMouseClick(deviceNode.getBaseObject(), evt);
		}
	}
	// END NVFWMouseListenerIfc

	public NVFWDeviceNodeContainerView(NVFWMouseListenerIfc mouseListener)
	{
		this.mouseListener = mouseListener;
		init();
		init();
	}

	public NVFWDeviceNodeContainerView()
	{
		this(null);
	}

	public void addNode( CZFWBaseObject obj )
	{
		// Rebuild the view by removing all the components and adding them again
		internalMapAdd( obj );
		cleanView();
		reAddComponentsOnView();
	}

	/**
	 * The map is left as it is; the rebuild only redraws the existing nodes and re-applies their
	 * managed state.
	 */
	public void modifyNode( CZFWBaseObject obj )
	{
		// Rebuild the view by removing all the components and adding them again
		cleanView();
		reAddComponentsOnView();
	}

	public void deleteNode( CZFWBaseObject obj )
	{
		internalMapDelete( obj );
		// Rebuild the view by removing all the components and adding them again
		cleanView();
		reAddComponentsOnView();
	}

	public void deleteNodeList( Vector nodeList )
	{
		// Every listed object is removed from the map before one rebuild, rather than one rebuild
		// per object.
		for (int i=0; i < nodeList.size(); i++)
		{
			internalMapDelete( (CZFWBaseObject)nodeList.get(i) );
		}
		// Rebuild the view by removing all the components and adding them again
		cleanView();
		reAddComponentsOnView();
	}

	public Vector getNodeList()
	{
		// Returns a new Vector of the map's keys, the objects passed to addNode, so changing it
		// leaves the view untouched.
		Vector nodeList = new Vector();
		// Fill up the vector with the keys.
		for (Enumeration enumer = deviceMap.keys(); enumer.hasMoreElements(); )
		{
			nodeList.add( enumer.nextElement() );
		}
		return nodeList;
	}

	/**
	 * Returning true lets Swing give this panel keyboard focus.
	 */
	public boolean isFocusTraversable()
	{
		return true;
	}
	
	public void addNodeList( Vector objList )
	{
		for (int i=0; i<objList.size(); i++)
		{
			internalMapAdd( (CZFWBaseObject)objList.get(i));
		}
		// Rebuild the view by removing all the components and adding them again
		cleanView();
		reAddComponentsOnView();
	}


	public void setManaged( CZFWBaseObject baseObj )
	{
		// baseObj is expected to be a key already in deviceMap, as are those passed to the next
		// three methods.
		NVFWDeviceNode deviceNode = (NVFWDeviceNode)deviceMap.get( baseObj );
		deviceNode.setManaged();
	}

	public void setSelected( CZFWBaseObject baseObj )
	{
		NVFWDeviceNode deviceNode = (NVFWDeviceNode)deviceMap.get( baseObj );
		handleNodeSelection( deviceNode );
	}

	public boolean isSelected( CZFWBaseObject baseObj )
	{
		NVFWDeviceNode deviceNode = (NVFWDeviceNode)deviceMap.get( baseObj );
		return deviceNode.isSelected();
	}

	public void setUnManaged( CZFWBaseObject baseObj )
	{
		NVFWDeviceNode deviceNode = (NVFWDeviceNode)deviceMap.get( baseObj );
		deviceNode.setUnManaged();
	}

	protected void addRegularComp( JComponent comp )
	{
		// The very small weights keep each cell at its node's size, so nodes stay packed at the
		// top left.
		contPanel.add(
			comp,
			new GridBagConstraints( compX, compY, 1, 1, 0.000005, 0.0000005, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 5, 5), 0, 0 ));
		setUpCoordinates();
	}

	protected void addLastComp( JComponent comp )
	{
		// Width and height 0 mean REMAINDER, so this cell ends its row, and its larger weightx
		// gives it the spare width, keeping earlier nodes left-aligned.
		contPanel.add(
			comp,
			new GridBagConstraints( compX, compY, 0, 0, 0.05555, 0.0000005, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 5, 5), 0, 0 ));
		setUpCoordinates();
	}

	protected void setUpCoordinates()
	{
		// Columns run 0 to MAX_COMP_X, so five per row: after a node at (4,0) the next goes to
		// (0,1).
		if (compX == MAX_COMP_X)
		{
			compX = 0;
			compY++;
		}
		else
		{
			compX++;
		}
		// When the row count reaches MAX_COMP_Y, the limit is raised by COMP_Y_INCR, e.g. from
		// 1000 to 2000.
		if (compY == MAX_COMP_Y)
		{
			MAX_COMP_Y = MAX_COMP_Y + COMP_Y_INCR;
		}
	}

	protected void removeComponent( JComponent comp )
	{
		contPanel.remove( comp );
		contPanel.revalidate();
		repaint();
	}

	public void paintComponent( Graphics g )
	{
		super.paintComponent( g );
	}

	public void test()
	{
		// Fills the view with sample nodes: seven are only put in deviceMap under address strings,
		// and fifty are both placed in the grid and stored.
		ImageIcon imageIcon	=		CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device32.gif");
		ImageIcon imageIcon2	=		CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "malc32.gif");
		ImageIcon zBh2FrontIcon		=		CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "zedgeBH2aFront.gif");
		ImageIcon zBh2FrontIcon2	=		CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "zedgeBH2aFront.gif");
		ImageIcon zBh2Icon	=		CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "zedgeBh2a.gif");
		ImageIcon sec100aE1Icon	=		CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "sechtor100aE1Front.gif");
		NVFWDeviceNode	clImage = new NVFWDeviceNode(imageIcon, "BAN_2002", "BAN", "172.16.28.33", this);
		deviceMap.put( "172.16.28.333", clImage );
		NVFWDeviceNode	clImage2 = new NVFWDeviceNode(imageIcon2,"MALC_2002", "MALC", "172.16.90.164", this);
		deviceMap.put( "172.16.90.164", clImage2 );
		NVFWDeviceNode	clImage3 = new NVFWDeviceNode(zBh2FrontIcon,"ZEdge_2002", "ZEdgeBH2a", "172.16.90.172", this);
		deviceMap.put( "172.16.90.172", clImage3 );
		NVFWDeviceNode	clImage4 = new NVFWDeviceNode(zBh2Icon,"ZEdge_2002", "ZEdgeBH2a", "172.16.90.173", this);
		deviceMap.put( "172.16.90.173", clImage4 );
		NVFWDeviceNode	clImage5 = new NVFWDeviceNode(zBh2FrontIcon2,"ZEdge_2002", "ZEdgeBH2a", "172.16.90.174", this);
		deviceMap.put( "172.16.90.174", clImage5 );
		NVFWDeviceNode	clImage6 = new NVFWDeviceNode(sec100aE1Icon,"Sechtor_2002", "SechtorE1", "172.16.90.175", this);
		deviceMap.put( "172.16.90.175", clImage6 );
		NVFWDeviceNode	clImage7 = new NVFWDeviceNode(sec100aE1Icon,"Sechtor_2002", "SechtorE1", "172.16.90.176", this);
		deviceMap.put( "172.16.90.176", clImage7 );

		ImageIcon alarmIcon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "newAlarmMajor.gif");
		ImageIcon imageIconX = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device32.gif");
		String ip;
		for (int i=0; i<50; i++) 
		{
			ip = "172.16.28." + i;
			clImage =	new NVFWDeviceNode(imageIconX, "BAN_2002", "BAN", ip, this);
			clImage.setAlarmIcon(alarmIcon);
			addRegularComp(clImage);
			deviceMap.put( ip, clImage );
		}

		revalidate();
	}

	protected void reAddComponentsOnView()
	{
		int numComps = deviceMap.size();
		// With more than MAX_COMP_X nodes every row is full except perhaps the last, so all nodes
		// use regular cells. With fewer, the last one closes the single row: for three nodes, i is
		// 0 and 1 for the first two and the third takes addLastComp.
		if ( numComps > MAX_COMP_X )
		{
			for (Enumeration enumer = deviceMap.keys(); enumer.hasMoreElements(); )
			{
				CZFWBaseObject baseObject = (CZFWBaseObject)enumer.nextElement();
				JComponent comp = (JComponent)deviceMap.get(baseObject);
				addRegularComp( comp );
				// The nodes are re-added from the map, so their managed flag is set again here
				// from each base object; a node is only ever set managed here, never unmanaged.
				if (baseObject.isManaged())
				{
					((NVFWDeviceNode)comp).setManaged();
				}
			}
		}
		else
		{
			int i = 0;
			for (Enumeration enumer = deviceMap.keys(); enumer.hasMoreElements(); )
			{
				CZFWBaseObject baseObject = (CZFWBaseObject)enumer.nextElement();
				JComponent comp = (JComponent)deviceMap.get(baseObject);
				if ( i < numComps - 1 )
				{
					addRegularComp( comp );
					i++;
				}
				else if ( i == numComps -1 )
				{
					addLastComp( comp );
				}
				if (baseObject.isManaged())
				{
					((NVFWDeviceNode)comp).setManaged();
				}
			}
		}
		revalidate();
		repaint();
	}

	private void init()
	{
		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
			CZFWLog.addException( "Could not initialize NVFWDeviceNodeContainerView", ex );
		}
	}

	/**
	 * Creates a new node for obj; adding an object already in the map replaces its old node.
	 */
	private void internalMapAdd( CZFWBaseObject obj )
	{
		NVFWDeviceNode deviceNode = new NVFWDeviceNode( obj, this );
		deviceMap.put( obj, deviceNode );
	}

	private void internalMapDelete( CZFWBaseObject obj )
	{
		JComponent deviceNode = (JComponent)deviceMap.get( obj );
		deviceMap.remove( obj );
	}

	private void cleanView()
	{
		// Position counters restart at (0,0) so the rebuild places nodes from the top left.
		contPanel.removeAll();
		contPanel.revalidate();
		compX = 0;
		compY = 0;
	}

	private void jbInit() throws Exception
	{
		this.setBackground(new Color(102, 142, 236));
		this.setLayout(gridBagLayout1);

		contPanel.setLayout(gridBagLayout2);
		contPanel.setBackground(new Color(102, 142, 236));
		contScrollPane.setBorder(null);
		

		// The scroll pane fills this panel with a 10-pixel margin, and contPanel becomes its
		// viewport, so long node lists scroll.
		this.add  ( contScrollPane, 	   new GridBagConstraints(0, 0, 1, 1, 0.05, 0.05
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
		contScrollPane.getViewport().add(contPanel, null);
	}

	private void handleNodeSelection( NVFWDeviceNode deviceNode )
	{
		// Only one node is shown selected: the previous one is unselected first. Clicking the same
		// node again unselects and then reselects it, so it stays selected.
		if (lastSelectedNode == null)
		{
			lastSelectedNode = deviceNode;
			deviceNode.setSelected();
		}
		else
		{
			lastSelectedNode.setUnSelected();
			lastSelectedNode = deviceNode;
			deviceNode.setSelected();
		}
	}
	/**
	 * Node last set selected; it starts null, so the first selection has nothing to unselect.
	 */
	private NVFWDeviceNode                      lastSelectedNode = null;

	private ImageIcon                        backImageIcon;
	private GridBagLayout   gridBagLayout1 	= new GridBagLayout();
	/**
	 * compX and compY give the grid cell where the next node goes.
	 */
	private int compX = 0;
	private int compY = 0;
	private int MAX_COMP_X = 4;
	private int MAX_COMP_Y = 1000;
	private int COMP_Y_INCR = 1000;
	private JScrollPane contScrollPane = new JScrollPane();
	private JPanel contPanel = new JPanel();
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	/**
	 * Maps each base object to its NVFWDeviceNode component; also the source of the order used in
	 * every rebuild.
	 */
	private CZFWHashtable deviceMap = new CZFWHashtable();
	private NVFWMouseListenerIfc mouseListener;
}
