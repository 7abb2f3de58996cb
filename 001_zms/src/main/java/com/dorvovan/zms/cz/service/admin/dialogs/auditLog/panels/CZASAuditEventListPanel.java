/*
 * Shows audit events in a seven-column table, with a row counter and a read-only detail area below
 * it. listReceived keeps the raw AuthEventInfo vector in eventList, rebuilds the rows through
 * createTableRowVector, updates the counter and reapplies the column widths. When a selection
 * settles, SelectionHandler maps the selected row back to its event by comparing cell text, then
 * writes every non-null field into the detail area. For add (ZMSRequestTypes.ADD) and modify (91)
 * events it also writes the attribute lists. The column indices, the row builder and the
 * row-to-event lookup must stay in step, because the lookup recomputes each cell exactly as the
 * row builder did.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.auditLog.panels;

import com.dorvovan.zms.ads.AdsData.Attribute;
import com.dorvovan.zms.ads.AdsData.AuthEventInfo;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
* CZASAuditEventListPanel is the panel that shows the list of audit events.
*/
public class CZASAuditEventListPanel extends CZFWBaseListPanel
{
	/**
	 * Column positions, used both to add the columns and to read cells back from the table model
	 * in getEventListIndex; they must match the order in which createTableRowVector adds elements
	 * to each row.
	 */
	static public int TIMECOL=0;
	static public int USERCOL=1;
	static public int REQNAMECOL=2;
	static public int AUTHCOL=3;
	static public int DEVNAMECOL=4;
	static public int OBJTYPECOL=5;
	static public int MSGCOL=6;
	// panel name
	protected static final String PANEL_NAME = "AuditLogViewer";
	/**
	 * Resource keys for the seven column headings, resolved to display text in initDisplayStrings.
	 */
	protected static final String TIME = "Time";
	protected static final String USER = "User";
	protected static final String REQNAME = "RequestName";
	protected static final String AUTH = "Authorized";
	protected static final String DEVNAME = "DeviceName";
	protected static final String OBJTYPE = "ObjectType";
	protected static final String MSG = "Message";
	
	/**
	 * Localized labels filled by initDisplayStrings. The device IP, shelf, slot, port, type string
	 * and name labels, and the added/modified/old/new labels, appear only in the detail area,
	 * never as column headers.
	 */
	protected String time;
	protected String user;
	protected String reqname;
	protected String auth;
	protected String devname;
	protected String devip;
	protected String shelf;
	protected String slot;
	protected String port;
	protected String objtype;
	protected String msg;
	protected String typestr;
	protected String name;
	protected String dataAdded;
	protected String dataModified;
	protected String oldValue;
	protected String newValue;

	protected byte requestType;
	protected boolean listReceived = false;
	
	/**
	 * Detail area, cleared and refilled each time a settled selection resolves to an event.
	 */
	protected JTextArea area;
	
	/**
	* CZASAuditEventListPanel constructor for the panel
	* @param path The path to where the resource bundle is served from.
	* @param name The name of the resource bundle
	* @param dialogMode The the mode of the dialog
	*/
	public CZASAuditEventListPanel( String path, String name, 
		int dialogMode, CZFWComponentContainer container )
	{
        super( PANEL_NAME, path, name, dialogMode, container );
        // The listener is attached after super returns, so this relies on the superclass
        // constructor having already created table.
        table.getSelectionModel().addListSelectionListener(new SelectionHandler());
	}

	/**
	 * The table's scroll pane fills the centre. The south holds the counter row above a scrolling
	 * detail area with a minimum size of 400x150 and a preferred size of 600x150. The counter
	 * label starts at "0" here.
	 */
	protected void layoutComponents( boolean addCtr )
	{
        setLayout( new BorderLayout( 4, 4 ) );
		add( scrollPane, BorderLayout.CENTER );
		count = new JLabel( "0" );
		JPanel namePanel = new JPanel();
		
		namePanel.setLayout( new BoxLayout( namePanel, BoxLayout.X_AXIS ) );
		JLabel label = new JLabel( getString("Counter") + ":" );
		label.setBorder( new EmptyBorder( 0, 8, 0, 0 ) );
		namePanel.add( label );
		namePanel.add( Box.createHorizontalStrut( 4 ) );
		namePanel.add( count );
		namePanel.add( Box.createHorizontalGlue() );
		
		JPanel panel =  new JPanel( new BorderLayout( 4, 4 ) );
		panel.add( namePanel, BorderLayout.WEST );
		area = new JTextArea();
		area.setEditable( false );
		JScrollPane sPane = new JScrollPane( area,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		sPane.setMinimumSize( new Dimension( 400, 150 ) );
		sPane.setPreferredSize( new Dimension( 600, 150 ) );
		panel.add( sPane, BorderLayout.SOUTH );
		
		add( panel, BorderLayout.SOUTH );
	}
	
	/**
	* Adds the columns to the table. We assume that they have already been created.
	*/
	protected void addColumnsToTable()
	{
		// Labels must be loaded first, because each addColumn call below uses one of them as its
		// header.
		initDisplayStrings();
		// resize all columns together.
    	table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		// add 7 columns to the table.
        table.addColumn(time, TIMECOL);
        table.addColumn(user, USERCOL);
        table.addColumn(reqname, REQNAMECOL);
        table.addColumn(auth, AUTHCOL);
		table.addColumn(devname, DEVNAMECOL);
		table.addColumn(objtype, OBJTYPECOL);
		table.addColumn(msg, MSGCOL);
		// set the column widths.
		resizeColumns();
	}

	protected void initDisplayStrings()
	{		
		time = getString(TIME);
		user = getString(USER);		
		reqname = getString(REQNAME);		
		auth = getString(AUTH);		
		devname = getString(DEVNAME);		
		devip = getString("DeviceIP");		
		shelf = getString("Shelf");		
		slot = getString("Slot");		
		port = getString("Port");		
		typestr = getString("TypeStr");		
		objtype = getString(OBJTYPE);		
		msg = getString(MSG);
		name = getString("Name");
		dataAdded = getString("DataAdded");
		dataModified = getString("DataModified");
		oldValue = getString("OldValue");
		newValue = getString("NewValue");
	}
	
    /**
     * Builds one row per event, in column order. Every null string becomes "" except the time, so
     * getEventListIndex can call equals on the cells. The type string keeps only the text after
     * its last colon: "a:b:Port" gives "Port", and a string with no colon has lastIndexOf -1, so
     * substring(0) keeps it whole.
     */
    protected Vector createTableRowVector( Vector dataList )
    {
		Vector children = new Vector();
		listReceived = true;
		int count = dataList.size();
		String val;
		for( int i = 0; i < count; i++ )
		{
			AuthEventInfo data = (AuthEventInfo )dataList.elementAt( i );
			Vector child = new Vector();
			child.addElement( data.getTime() );
			val = data.getUser();
			if( val != null )
			{
				child.addElement( val );
			}
			else
				child.addElement( "" );
			val = data.getRequestTypeName();
			if( val != null )
			{
				child.addElement( val );
			}
			else
				child.addElement( "" );
			
			val = data.getAuthorizedName();
			if( val != null )
			{
				child.addElement( val );
			}
			else
				child.addElement( "" );
			
			val = data.getDeviceName();
			if( val != null )
			{
				child.addElement( val );
			}
			else
				child.addElement( "" );
				
			val = data.getTypeString();
			if( val != null )
			{
				int x = val.lastIndexOf(":");
				child.addElement( val.substring(x+1) );
			}
			else
				child.addElement( "" );
							
			val = data.getAddedMessage();
			if( val != null )
			{
				child.addElement( val );
			}
			else
				child.addElement( "" );
										
			children.addElement( child );
		}
		return children;
    }

    /**
	* Sends the data received event to the panel.
	* @param list The data received.
	*/
	protected void listReceived( Vector list )
	{
		// The raw list is kept so the selection handler can show fields that have no column. The
		// counter shows the list size, which equals the number of rows added.
		eventList =list;
		listReceived = true;
		// Old rows are removed first, so a repeated call replaces the table contents instead of
		// appending to them.
		removeTableRows();
		Vector myList = createTableRowVector( list );
		table.addRows(myList);
		count.setText( Integer.toString( eventList.size()  ) );
		resizeColumns();
	}

	/**
	* Resizes the columns to the correct size.
	*/
	protected void resizeColumns()
	{
		// With AUTO_RESIZE_ALL_COLUMNS, these preferred widths act as relative shares of the table
		// width. The last two columns are sized to fit their headers instead.
		TableColumnModel model = table.getColumnModel();
		model.getColumn(TIMECOL).setPreferredWidth(60);
		model.getColumn(USERCOL).setPreferredWidth(35);
        model.getColumn(REQNAMECOL).setPreferredWidth(60);
        model.getColumn(AUTHCOL).setPreferredWidth(40);
		model.getColumn(DEVNAMECOL).setPreferredWidth(60);
		model.getColumn(OBJTYPECOL).sizeWidthToFit();
		model.getColumn(MSGCOL).sizeWidthToFit();
	}

	/**
	* Returns the selected row of the table.
	* @return The selected row.
	*/
	public int getSelectedRow()
	{
		return( table.getSelectedRow() );
	}
	
	class SelectionHandler implements ListSelectionListener
     {
		public void valueChanged( ListSelectionEvent e )
		{
			// Intermediate events fired while the selection is still changing are ignored, so the
			// detail area is rebuilt once per settled selection.
			if (!e.getValueIsAdjusting())
			{
				int row = getSelectedRow();
				int eventListIndex = getEventListIndex(row, eventList);
				// With no selection the row is -1, which getEventListIndex returns unchanged. An
				// unmatched row yields eventList.size(). Both fail this check, and the area keeps
				// its previous text.
				if( eventListIndex >= 0 && 
					eventListIndex < eventList.size() )
				{
	                area.setText("");
					AuthEventInfo data = 
						(AuthEventInfo )eventList.elementAt(eventListIndex);
					appendString(time, data.getTime());
					appendString(user, data.getUser());
	                appendString(reqname, 
						data.getRequestTypeName());
	                appendString(auth, 
	                	data.getAuthorizedName());
					appendString(devname, data.getDeviceName());
					appendString(devip, data.getDeviceIP());
					appendString(shelf, data.getShelf());
					appendString(slot, data.getSlot());
					appendString(port, data.getPort());
					appendString(typestr, data.getTypeString());
					appendString(name, data.getName());
					appendString(msg, data.getAddedMessage());
					// This local variable shadows the requestType field.
					int requestType = data.getRequestType();
					// 90: data added event
					if( ZMSRequestTypes.ADD == requestType )
					{
						// Lists every attribute name and value under the "added" heading.
						// Hashtable enumeration gives no fixed order for the attributes.
						Hashtable dataAttributes = 
							data.getdataAttributes();
						if( dataAttributes != null )
						{
							area.append(dataAdded);
							area.append(":\n");
							Enumeration en = dataAttributes.elements();
							while( en.hasMoreElements() )
							{
								Attribute attribute = (Attribute )
									en.nextElement();
								appendString(attribute.getName(),
									attribute.getValue());
							}
						}
					}
					// 91: data modified event
					else if( 91 
						== requestType )
					{
						// Lists only attributes whose new value is non-null and differs from the
						// old one. For example, old "a" and new "b" produce a line with the
						// attribute name, the old-value label with {a}, and the new-value label
						// with {b}.
						Hashtable dataAttributes = 
							data.getdataAttributes();
						if( dataAttributes != null )
						{
							area.append(dataModified);
							area.append(":\n");
							Enumeration en = dataAttributes.elements();
							while( en.hasMoreElements() )
							{
								Attribute attribute = (Attribute )
									en.nextElement();
								String oldVal = attribute.getOldValue();
								String newVal = attribute.getValue();
								if( newVal != null && 
									! newVal.equals( oldVal ) )
								{
									area.append(attribute.getName());
									area.append(": ");
									area.append(oldValue);
									area.append("{");
									area.append(attribute.getOldValue());
									area.append("}, ");
									area.append(newValue);
									area.append("{");
									area.append(attribute.getValue());
									area.append("}\n");
								}
							}
						}
					}
				}
	        }
	    }
		/**
		 * Writes a "label: value" line only when the value is non-null, so fields an event lacks
		 * produce no line at all.
		 */
		private void appendString(String name, String value)
		{
			if( value != null )
			{
				area.append(name);
				area.append(": ");
				area.append(value);
				area.append("\n");
			}
		}
		/**
		 * Finds the event behind a table row by rebuilding each event's seven cell strings the
		 * same way createTableRowVector does and comparing all of them. The first match wins, so
		 * identical events resolve to the earliest one. An out-of-range row, such as -1, is
		 * returned unchanged.
		 */
		private int getEventListIndex( int rowSelected, Vector eventList )
		{
			int count = eventList.size();
			if( rowSelected >= 0 && rowSelected < count )
			{
		        TableModel tableModel = table.getModel();
				String selectedTime =
					(String )tableModel.getValueAt(rowSelected, TIMECOL);
				String selectedUser = 
					(String )tableModel.getValueAt(rowSelected, USERCOL);
			    String selectedRequestTypeName = 
					(String )tableModel.getValueAt(rowSelected, REQNAMECOL);
			    String selectedAuthorizedName = 
					(String )tableModel.getValueAt(rowSelected, AUTHCOL);
				String selectedDeviceName = 
					(String )tableModel.getValueAt(rowSelected, DEVNAMECOL);
				String selectedType = 
					(String )tableModel.getValueAt(rowSelected, OBJTYPECOL);
				String selectedAddedMessage = 
					(String )tableModel.getValueAt(rowSelected, MSGCOL);
				// If no event matches, the loop ends with eventIndex equal to count, and the
				// caller's bounds check rejects that value.
				int eventIndex = 0;
				for( ; eventIndex < count; eventIndex++ )
				{
					AuthEventInfo data = 
						(AuthEventInfo )eventList.elementAt(eventIndex);
					String time = data.getTime();
					String user = data.getUser();
					if( user == null )
						user = "";
					String requestTypeName = data.getRequestTypeName();
					if( requestTypeName == null )
						requestTypeName = "";
					String authorizedName = data.getAuthorizedName();
					if( authorizedName == null )
						authorizedName = "";
					String deviceName = data.getDeviceName();
					if( deviceName == null )
						deviceName = "";
					String val = data.getTypeString();
					String type;
					if( val != null )
					{
						int x = val.lastIndexOf(":");
						type = val.substring(x+1);
					}
					else
						type = "";
					String addedMessage = data.getAddedMessage();
					if( addedMessage == null )
						addedMessage = "";
					if( selectedTime.equals( time )
						&& selectedUser.equals( user )
						&& selectedRequestTypeName.equals(requestTypeName)
						&& selectedAuthorizedName.equals(authorizedName)
						&& selectedDeviceName.equals( deviceName )
						&& selectedType.equals( type )
						&& selectedAddedMessage.equals( addedMessage ) )
					{
						break;
					}
				}
				return eventIndex;
			}
			else
				return rowSelected;				
		}
	}
	
	/**
	 * Clears the labels, the detail area and the event list before the superclass disposes. The
	 * panel must not receive list or selection events afterwards, because those paths use these
	 * fields.
	 */
	public void dispose()
	{
		time = null;
		user = null;		
		reqname = null;		
		auth = null;
		devname = null;
		devip = null;
		shelf = null;
		slot = null;
		port = null;
		objtype = null;
		msg = null;
		typestr = null;
		name = null;
		area = null;
		eventList = null;
		dataAdded = null;
		dataModified = null;
		oldValue = null;
		newValue = null;
		super.dispose();
	}
	
	/**
	 * Events from the most recent listReceived call, indexed by the selection handler; null until
	 * the first list arrives.
	 */
	protected Vector eventList = null;
}
