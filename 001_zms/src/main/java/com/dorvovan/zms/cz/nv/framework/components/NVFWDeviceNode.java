/*
 * A Swing panel that draws one device as an icon, with refresh and alarm badges, above three
 * stacked labels for name, IP address and type. Each constructor settles the icon first (falling
 * back to unknownDevice.gif) and then calls init, which builds the component tree in jbInit and
 * sizes the icon label. Only the base-object constructor registers as a modify listener, so on
 * each modify() the node re-renders from the object's alarms, managed, enabled and dirty state and
 * its data. Mouse events go to an optional NVFWMouseListenerIfc, while selection and managed state
 * only swap the borders and opacity of iconPanel and mainPanel.
 */
package com.dorvovan.zms.cz.nv.framework.components;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.event.CZFWModifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.nv.framework.event.NVFWMouseListenerIfc;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/** This is a JPanel which represents
 * a node. It renders the icon of the
 * node together with its name, type
 * and IP address.
 *
 * This node has a MouseListener which you
 * can specify and get cusomtized behavior
 * **/
public class NVFWDeviceNode extends JPanel implements CZFWModifyListener
{	
    /**
     * Re-renders from the stored baseObj each time the base object reports a modification to its
     * listeners.
     */
    public void modify()
	{
		handleBaseObjRendering( baseObj);	
	}
	
	/** Create a new DeviceNode for the base object;
	 *  falls back to the unknown device icon
	 *  if the object has no display icon**/
	public  NVFWDeviceNode(CZFWBaseObject baseObj, NVFWMouseListenerIfc mouseListener)
	{

		
        this.baseObj = baseObj;
        // baseObj is dereferenced here without a check, so it must not be null.
        this.imageIcon = baseObj.getMyDisplayIcon();
        if(this.imageIcon == null) {
            setUnknownIcon();
        }
		this.mouseListener = mouseListener;
		// init must run before handleBaseObjRendering: setManaged and setUnManaged use border3 and
		// border4, which are created only in jbInit.
		init();

		baseObj.addModifyListener(this);
		handleBaseObjRendering( baseObj);
	}

	/** Create a new DeviceNode
	 *  it will create an icon from the image
	 *  loader if none is given**/
	public  NVFWDeviceNode(ImageIcon imIcon)
	{
		// The icon is set before init because init reads its width and height to size the icon
		// label.
		if(imIcon != null) {
		    this.imageIcon = imIcon;
        }
		else {
		    setUnknownIcon();
        }

		init();
	}

	/** Create a new DeviceNode
	 *  it will create an icon from the image
	 *  loader if none is given**/
	public  NVFWDeviceNode(
		ImageIcon imIcon, String name, String type,
		String ipAddress)
	{
		if(imIcon != null) {
            this.imageIcon = imIcon;
        }
		else {
            setUnknownIcon();
        }
		init();
		// The setters skip null, so any null argument leaves the placeholder text from jbInit
		// ("Name", "Type", "IP Address").
		setName(name);
		setType(type);
		setIpAddress(ipAddress);
	}


	/** Create a new DeviceNode
	 *  it will create an icon from the image
	 *  loader if none is given**/
	public  NVFWDeviceNode(ImageIcon imIcon,
							 String name, String type,
							 String ipAddress, NVFWMouseListenerIfc mouseListener)
	{
		// Of the constructors taking no base object, only this one and the base-object constructor
		// set a mouse listener; nodes built otherwise ignore clicks and right presses.
		if(imIcon != null) {
            this.imageIcon = imIcon;
        }
		else {
            setUnknownIcon();
        }
		this.mouseListener = mouseListener;
		init();
		setName(name);
		setType(type);
		setIpAddress(ipAddress);
	}
		
	/** Create a new DeviceNode **/
	public NVFWDeviceNode()
	{
		setUnknownIcon();
		init();
	}

	/**
	 * Making mainPanel opaque lets its blue-grey background show inside the lowered bevel border;
	 * the unmanaged state turns it transparent again.
	 */
	public void setManaged() {
		mainPanel.setOpaque(true);
		mainPanel.setBorder(border3);
		mainPanel.repaint();
	}
	
	public void setUnManaged() {
		mainPanel.setOpaque(false);
		mainPanel.setBorder(border4);
		mainPanel.repaint();		
	}

    public CZFWBaseObject getBaseObject() {
        return baseObj;
    }

    public boolean isSelected() {
	    return selected;
    }

	//////////////////////////////////////////
	//
	//              PRIVATES
	//
	//////////////////////////////////////////

	protected boolean hasFocus = false;
	
	//////////////////////////////////////////
	//           initializations
	private void init()
	{			
		// A failure in jbInit is logged, and init still goes on to put the icon on the label.
		try {
			jbInit();
		} catch (Exception e) {
			CZFWLog.addException("Could not initialize NVFWDeviceNode",e);
		}
		
		iconImageLabel.setIcon(imageIcon); 	
		// The label's preferred size equals the icon's pixel size, so a 32x32 icon gives a 32x32
		// label.
		iconImageLabel.setPreferredSize(new Dimension(
			imageIcon.getIconWidth(), imageIcon.getIconHeight()
	   	));
	}

    public void setAlarmIcon(ImageIcon alarmIcon) {
        // Passing null removes the badge; handleBaseObjRendering does this when there are no
        // alarms.
        alarmLabel.setIcon(alarmIcon);
    }

    public void setRefreshIcon(ImageIcon refreshIcon) {
        refreshLabel.setIcon(refreshIcon);
    }
	
	public void setName(String name)
	{
		if(name != null)
		{
			nameLabel.setText(name);
		}
	}

	public void setType(String type)
	{
		if(type != null)
		{
			typeLabel.setText(type);
		}
	}

	/**
	 * Besides filling the label, the address becomes the node's tooltip; a null address keeps the
	 * previous label text and tooltip.
	 */
	public void setIpAddress(String ipAddress)
	{
		if(ipAddress != null)
		{
			ipAddLabel.setText(ipAddress);
			toolTipText = ipAddress;
			this.setToolTipText(toolTipText);
		}
	}
	
	//////////////////////////////////////////
	//
	//          jBuilder Generated
	//
	//////////////////////////////////////////
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private JPanel mainPanel = new JPanel();
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	private JPanel iconPanel = new JPanel();
	private Border mainPanelBorder;
	private HashMap panelListMap = new HashMap();
	private JPanel labelPanel = new JPanel();
	private JLabel nameLabel = new JLabel();
	private JLabel typeLabel = new JLabel();
	private JLabel ipAddLabel = new JLabel();
	private GridBagLayout gridBagLayout3 = new GridBagLayout();
	private JLabel iconImageLabel = new JLabel();
	private Border border1;
	private Image myImage;
	private ImageIcon imageIcon;
	private GridBagLayout gridBagLayout4 = new GridBagLayout();
	private String toolTipText = "";
	private NVFWMouseListenerIfc mouseListener;
	private JLabel alarmLabel = new JLabel();
	private Border border2;
    private Border border3;
    private Border border4;
	private boolean selected = false;
	private CZFWBaseObject baseObj;
	/**
	 * Loaded once for the class and shared by every node; shown as the refresh badge while the
	 * base object is dirty.
	 */
	private static ImageIcon REFRESH_ICON =
	    CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "refresh.gif");

    private JLabel refreshLabel = new JLabel();
    /**
     * The default font of a fresh JLabel, used as the base for the plain and italic label fonts in
     * handleBaseObjRendering.
     */
    private Font origFont = refreshLabel.getFont();

    private void jbInit() throws Exception
	{
		mainPanelBorder = new EtchedBorder(EtchedBorder.RAISED,
			Color.lightGray,Color.white);
		// selected icon panel border
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
		        // border2 is the unselected icon-panel border, a plain 2-pixel gap; handleBorder
		        // swaps it with border1 when the node is selected.
		        border2 = BorderFactory.createEmptyBorder(2, 2, 2, 2);
		// managed border
        border3 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, new Color(255,255,255),new Color(255,255,255),new Color(134,134,156),new Color(93,93,109)), BorderFactory.createEmptyBorder(2,2,2,2));	
        		
        // unmanaged border
        border4 = BorderFactory.createEmptyBorder(3,3,3,3);	
		this.setLayout(gridBagLayout1);

		mainPanel.setLayout(gridBagLayout2);
		// The white background stays hidden until handleBorder makes iconPanel opaque for a
		// selected node.
		iconPanel.setBackground(Color.white);
		iconPanel.setBorder(border2);
		iconPanel.setOpaque(false);
		iconPanel.setLayout(gridBagLayout3);
		labelPanel.setLayout(gridBagLayout4);
		// This colour is seen only while mainPanel is opaque, which setManaged turns on.
		mainPanel.setBackground(new Color(141, 163, 192));
		mainPanel.setBorder(border4);		
		mainPanel.setOpaque(false);
		nameLabel.setFont(new java.awt.Font("Dialog", 0, 10));
		nameLabel.setForeground(Color.white);
		nameLabel.setHorizontalAlignment(SwingConstants.CENTER);
		nameLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		nameLabel.setText("Name");
		typeLabel.setFont(new java.awt.Font("Dialog", 0, 10));
		typeLabel.setForeground(Color.white);
		typeLabel.setHorizontalAlignment(SwingConstants.CENTER);
		typeLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		typeLabel.setText("Type");
		ipAddLabel.setFont(new java.awt.Font("Dialog", 0, 10));
		ipAddLabel.setForeground(Color.white);
		ipAddLabel.setHorizontalAlignment(SwingConstants.CENTER);
		ipAddLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		ipAddLabel.setText("IP Address");
		labelPanel.setBackground(Color.pink);
		labelPanel.setOpaque(false);
		this.setOpaque(false);
		this.setToolTipText("");
		// Keeps hasFocus in step with the component's keyboard focus.
		this.addFocusListener(new java.awt.event.FocusAdapter()
		 {
			public void focusGained(FocusEvent e)
			{
				this_focusGained(e);
			}

			public void focusLost(FocusEvent e)
			{
				this_focusLost(e);
			}
		});
		// Forwards each AWT mouse event to the matching this_ method below.
		this.addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				this_mouseClicked(e);
			}

			public void mouseEntered(MouseEvent e)
			{
				this_mouseEntered(e);
			}

			public void mouseExited(MouseEvent e)
			{
				this_mouseExited(e);
			}

			public void mousePressed(MouseEvent e)
			{
				this_mousePressed(e);
			}

			public void mouseReleased(MouseEvent e)
			{
				this_mouseReleased(e);
			}
		});
		iconImageLabel.setBackground(Color.red);
		iconImageLabel.setDoubleBuffered(true);
		iconImageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		iconImageLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		iconImageLabel.setIconTextGap(0);
		alarmLabel.setBackground(Color.pink);
		alarmLabel.setMinimumSize(new Dimension(15, 15));
		alarmLabel.setPreferredSize(new Dimension(15, 15));
		alarmLabel.setToolTipText("");
		alarmLabel.setHorizontalAlignment(SwingConstants.CENTER);
		alarmLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		refreshLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		refreshLabel.setHorizontalAlignment(SwingConstants.CENTER);
		refreshLabel.setToolTipText("");
		refreshLabel.setPreferredSize(new Dimension(15, 15));
		refreshLabel.setMinimumSize(new Dimension(15, 15));
		refreshLabel.setBackground(Color.pink);

		// mainPanel fills the whole node; the ipady of 35 adds 35 pixels to its minimum height.
		this.add(mainPanel,
			new GridBagConstraints(0, 0, 1, 1, 0.9999, 0.9999
			, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 35));

		// The icon panel sits at column 1, row 1 of mainPanel, with labelPanel directly below it
		// in row 2.
		mainPanel.add(iconPanel,
			new GridBagConstraints(1, 1, 1, 1, 0.0099, 0.000005
			, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));

		// The icon takes row 2 across both columns, below the badges in row 0, with 10-pixel gaps
		// on the left, right and bottom.
		iconPanel.add(iconImageLabel,
			new GridBagConstraints(0, 2, 2, 1, 0.05, 0.05
			, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 10, 10), 0, 0));
		
		// Alarm badge at column 1 and refresh badge at column 0, both fixed at 15x15 so an empty
		// badge still keeps its space.
		iconPanel.add(alarmLabel,
			new GridBagConstraints(1, 0, 1, 1, 0.00005, 0.005
			, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		iconPanel.add(refreshLabel,
			new GridBagConstraints(0, 0, 1, 1, 0.00005, 0.0000005
			, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		mainPanel.add(labelPanel,
			new GridBagConstraints(1, 2, 2, 1, 0.00089, 0.000005
			, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 10));

		labelPanel.add(nameLabel,
			new GridBagConstraints(0, 0, 1, 1, 0.0005, 0.0000006
			, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 1, 1));

		labelPanel.add(ipAddLabel,
			new GridBagConstraints(0, 1, 1, 1, 0.0005, 0.0000006
			, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 1, 1));

		labelPanel.add(typeLabel,
			new GridBagConstraints(0, 2, 1, 1, 0.0005, 0.0000006
			, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 1, 1));
	}

	/**
	 * Reports the node as focus traversable so it can take focus through keyboard traversal as
	 * well as through requestFocus.
	 */
	public boolean isFocusTraversable()
	{
		return true;
	}

	///////////////////////////////////////////
	//              METHODS
	void this_mouseClicked(MouseEvent e)
	{
		// Focus is requested before the listener check, so a node without a listener still takes
		// focus when clicked.
		this.requestFocus();
		if (mouseListener == null)
		{
			return;
		}
		// AWT reports a double click as a click with count 1 followed by one with count 2, so the
		// listener gets singleClick and then doubleClick; counts above 2 are ignored.
		if (e.getClickCount() == 1)
		{
			mouseListener.singleClick(this);
		}
		else
		{
			if (e.getClickCount() == 2)
			{
				mouseListener.doubleClick(this);
			}
		}
	}

	void this_mouseEntered(MouseEvent e)
	{
	}

	void this_mouseExited(MouseEvent e)
	{
	}

	final void this_focusGained(FocusEvent e)
	{
		this.hasFocus = true;
	}

	final void this_focusLost(FocusEvent e)
	{
		this.hasFocus = false;
	}

	public void setSelected() {
		// Selection changes only the icon panel's border and opacity; the node does not track
		// which other nodes are selected.
		selected = true;
		handleBorder();		
		repaint();		
	}
	
	public void setUnSelected() {		
		selected = false;
		handleBorder();
		repaint();		
	}
		
	
	protected boolean mousePressed;
    void this_mousePressed(MouseEvent e)
	{
		// Marks a press on this node, so the matching release knows to request focus.
		mousePressed = true;
	    // rightMouseClick is also called on release, so a listener receives it on both the press
	    // and the release of the right button.
	    if(SwingUtilities.isRightMouseButton(e) && mouseListener != null) {
			mouseListener.rightMouseClick(this,e);
		}
	}

	void this_mouseReleased(MouseEvent e)
	{
		// Focus is requested only when the release follows a press on this node, and the flag is
		// then cleared.
		if (mousePressed) {
			mousePressed = false;
			this.requestFocus();
		}
	    if(SwingUtilities.isRightMouseButton(e) && mouseListener != null) {
			mouseListener.rightMouseClick(this,e);
		}
	}
	
    public void paint(Graphics g) {
    	super.paint(g);
    }

    /**
     * Refreshes, in order, the alarm badge, the managed border, the enabled look, the refresh
     * badge and finally the three label texts.
     */
    protected void handleBaseObjRendering(CZFWBaseObject baseObj)
	{
		
		// alarm icon shows the highest new, else the highest acked severity
		if(baseObj.hasNewAlarms()) {
	        setAlarmIcon(baseObj.getHighestNewAlarmSeverity().getNewIcon());
	    }
	    else if(baseObj.hasAckedAlarms()) {
	        setAlarmIcon(baseObj.getHighestAckedAlarmSeverity().getAckedIcon());
	    }
	    else {
	        setAlarmIcon(null);
	    }
	    
	    
		// Managed shows the opaque bevelled mainPanel; unmanaged shows a transparent panel with an
		// empty 3-pixel border.
		if(baseObj.isManaged()) {
			setManaged();
		} else {
			setUnManaged();
		}

        // Enabled nodes get plain fonts at the original size; disabled ones get grey backgrounds
        // and italic fonts one point smaller, so a 12-point font becomes 11.
        if (baseObj.isEnabled()) {
        	iconPanel.setBackground(Color.white);
        	nameLabel.setEnabled(true);
        	typeLabel.setEnabled(true);
        	ipAddLabel.setEnabled(true);
        	nameLabel.setBackground(Color.white);
        	typeLabel.setBackground(Color.white);
        	ipAddLabel.setBackground(Color.white);
        	nameLabel.setFont(new java.awt.Font(origFont.getFontName(), Font.PLAIN, origFont.getSize()));
        	typeLabel.setFont(new java.awt.Font(origFont.getFontName(), Font.PLAIN, origFont.getSize()));
        	ipAddLabel.setFont(new java.awt.Font (origFont.getFontName(), Font.PLAIN, origFont.getSize()));
        }
        else {
            iconPanel.setBackground(Color.lightGray);
	        nameLabel.setEnabled(false);
        	typeLabel.setEnabled(false);
        	ipAddLabel.setEnabled(false);        	
            nameLabel.setBackground(Color.lightGray);
        	typeLabel.setBackground(Color.lightGray);
        	ipAddLabel.setBackground(Color.lightGray);
        	nameLabel.setFont(new java.awt.Font(origFont.getFontName(), Font.ITALIC, origFont.getSize()-1));
        	typeLabel.setFont(new java.awt.Font(origFont.getFontName(), Font.ITALIC, origFont.getSize()-1));
        	ipAddLabel.setFont(new java.awt.Font(origFont.getFontName(), Font.ITALIC, origFont.getSize()-1));        	
        }
        
        // The layout is revalidated after the refresh badge is shown, so the node is laid out
        // again with the badge.
        if (baseObj.isDirty()) {
            setRefreshIcon(REFRESH_ICON);
            revalidate();
        }
        else {
            // The icon panel's background is saved before the refresh badge is cleared and set
            // back afterwards, keeping the colour chosen by the enabled branch.
            Color iconPanColor = iconPanel.getBackground();
            setRefreshIcon(null);
            iconPanel.setBackground(iconPanColor);
        }
		
		setName(baseObj.getName());
		// The base object's data must be a CSEntityData for the type and a CSDeviceData for the IP
		// address, or these casts throw ClassCastException.
		setType(convertTypeToName(((CSEntityData)(baseObj.getData())).getHandle().getType().getCurrentValueAsString()));
		setIpAddress(((CSDeviceData)(baseObj.getData())).getDeviceIP().getCurrentValueAsString());
	}
    
    private void setUnknownIcon() {
        final String UNKNOWN_IMAGE_ROOT = "com/dorvovan/zms/cz/resources/images/";
        final String UNKNOWN_IMAGE_FILE = "unknownDevice.gif";
    
        // Shared by each constructor that has no usable icon, so every node has an icon before
        // init sizes the label.
        this.imageIcon = CZRImageLoader.getImageIcon(UNKNOWN_IMAGE_ROOT, UNKNOWN_IMAGE_FILE);
    }
    
    private void handleBorder() {
		// Selected shows the etched border1 and makes the panel opaque so its background shows;
		// unselected goes back to the transparent 2-pixel border2.
		if (selected) {
			iconPanel.setBorder(border1);
			iconPanel.setOpaque(true);
		}
		else {
			iconPanel.setBorder(border2);
			iconPanel.setOpaque(false);
		}
    }

    
    // returns the part of the type before the first '_'
    public static String convertTypeToName(String zmsObjectType)
	{
		String objectName = null;
		// Everything before the first underscore is kept: "SWITCH_L2" has its underscore at index
		// 6 and gives "SWITCH". With no underscore the whole string is copied, a leading
		// underscore gives an empty string, and a null argument throws.
		int index = zmsObjectType.indexOf("_");
		if(index < 0)
		{
			objectName = new String(zmsObjectType);
		}
		else
		{
			objectName = new String(zmsObjectType.substring(0,index));
		}
		return objectName;
	}	
}
