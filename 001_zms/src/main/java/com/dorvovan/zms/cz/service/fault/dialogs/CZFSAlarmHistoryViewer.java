/*
 * Shows a dialog for browsing alarm log files. It asks the admin service for the list of log
 * names, which fill a combo box. On Update, Refresh, Back or Forward it sends the selected name
 * and the filter values to the fault service over an HTTP connection, then loads the returned
 * alarm records into a read-only table. Shared fields tie the pieces together: filename is set by
 * the combo and navigation handlers and read by refreshPanel, alarmTableModel feeds the table, and
 * ColorRenderer tints each row by its severity. createTopPanel must run before
 * createCenterComponent, because it creates the table and collector the latter uses.
 */
package com.dorvovan.zms.cz.service.fault.dialogs;

import com.dorvovan.zms.ads.AdsData.ADSFileListData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.export.CZFWDataCollector;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.fault.components.CZFSMultiDeviceTreeSelectionField;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmLogData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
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
 * Dialog that also receives standard button commands through actionPerformed and the admin-service
 * reply through update.
 */
public class CZFSAlarmHistoryViewer extends CZFWSimpleDlg implements ActionListener, CZSServiceResponseListener
{
	//member variables
	protected CZFWTableDataCollector collector;
	/**
	 * Built in createTopPanel over alarmTableModel; the collector wraps it for the export and
	 * print actions.
	 */
	protected CZFWTable table;
	AlarmTableModel alarmTableModel;
	/**
	 * Last Vector read from the server, whose elements are cast to FSAlarmLogData; it is replaced
	 * on each successful refresh.
	 */
	Vector alarmLogVec;
	protected JButton backBtn;
	protected JButton forwardBtn;
	/**
	 * Name of the currently selected log, set by the combo and navigation handlers; while it is
	 * null, refreshPanel sends no request.
	 */
	protected String filename = null;
	protected String urlStr = null;
	protected String allStr;
	/**
	 * Item list of the combo box; update appends log names here and then selects by index in box,
	 * so the two are expected to stay in step.
	 */
	protected Vector selectList;
	protected JComboBox box;

	// Filter fields
	private CZFSMultiDeviceTreeSelectionField devSelectionField;
	/**
	 * The filter field values are read in refreshPanel and sent, as typed, to the server with
	 * every request.
	 */
	private JTextField descTF;
	private JTextField fromTimeTF;
	private JTextField toTimeTF;
	/**
	 * All five severity boxes start selected and are sent to the server as booleans in a fixed
	 * order.
	 */
	private JCheckBox critical;
	private JCheckBox major;
	private JCheckBox minor;
	private JCheckBox warning;
	private JCheckBox info;

	/**
	 * Icon shown in the first view column of a selected row.
	 */
	private static final ImageIcon selectIcon = CZRImageLoader.getImageIcon(
		"com/dorvovan/zms/cz/resources/images/", "drilled.gif");

	// Cached class object for java.lang.Object
	static Class objectClass;

	/**
	 * Constructor.
	 */
	public CZFSAlarmHistoryViewer(JFrame owner) {
		super(owner, null, false, "AlarmHistoryViewer");
		// The title is the framework dialog prefix, a space, and this bundle's DialogTitle; the
		// bounds are fixed at 900x600 placed at (100,150).
		setTitle(getTitleString());
		setBounds(100, 150, 900, 600);
	}

	/**
	 * Override this to create the top panel.
	 * 
	 * @return the top panel
	 */
	protected JPanel createTopPanel() {
		GridBagLayout gridbag = new GridBagLayout();		
		JPanel mainpanel = new JPanel();
		JPanel topPane = new JPanel();
		JPanel filterPane = createAlarmFilterPanel();

		mainpanel.setLayout(new BorderLayout()); //absolute positioning
		topPane.setLayout(new BoxLayout(topPane, BoxLayout.X_AXIS));
		topPane.setBorder(BorderFactory.createTitledBorder(""));

		JLabel label = new JLabel(getString("SelectLog"));
		topPane.add(label);
		topPane.add(Box.createHorizontalStrut(2));
		// Starts empty and is filled only when the admin-service reply reaches update.
		selectList = new Vector();
		box = new JComboBox(selectList);
		// CBoxHandler updates filename and the Back/Forward enablement on each selection, but does
		// not fetch any data itself.
		box.addActionListener(new CBoxHandler());
		topPane.add(box);
		topPane.add(Box.createHorizontalStrut(4));
		JButton updateBtn = new JButton(getString("Update"));
		updateBtn.addActionListener(new UpdateBtnHandler());
		topPane.add(updateBtn);
		topPane.add(Box.createHorizontalStrut(4));
		
		// Create the table model
        alarmTableModel = new AlarmTableModel(this);
		// The table starts with no rows; createCenterComponent and refreshPanel both depend on it
		// existing.
		table = new CZFWTable(new Vector(), createColumnNames(), alarmTableModel);
		// refreshPanel later sets the collector's default export file name to the selected log
		// name.
		collector = new CZFWTableDataCollector(table, this);

		//Export button
		JButton exportBtn = new JButton(collector.getDataExportAction(this));
		topPane.add(exportBtn);
		topPane.add(Box.createHorizontalStrut(4));

		//Print button
		JButton printBtn = new JButton(collector.getPrintAction(this, CZFWDataCollector.PRINT));
		topPane.add(printBtn);
		topPane.add(Box.createHorizontalStrut(4));

		//Back button
		backBtn = new JButton(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
			"back.gif"));
		backBtn.addActionListener(new BackBtnHandler());
		// Both navigation buttons start disabled, and CBoxHandler enables them from the selected
		// index.
		backBtn.setEnabled(false);
		backBtn.setToolTipText(getString("Back"));
		topPane.add(backBtn);
		topPane.add(Box.createHorizontalStrut(2));

		//Forward button
		forwardBtn = new JButton(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
			"forward.gif"));
		forwardBtn.addActionListener(new ForwardBtnHandler());
		forwardBtn.setEnabled(false);
		forwardBtn.setToolTipText(getString("Forward"));
		topPane.add(forwardBtn);

        mainpanel.add(topPane, BorderLayout.NORTH);
        mainpanel.add(filterPane, BorderLayout.CENTER);

		// Requests the log list as the last construction step; the reply arrives asynchronously in
		// update.
		makeADSRequest();
		
		return mainpanel;
	}

    protected JPanel createAlarmFilterPanel() {
        JPanel mainPanel = new JPanel();        
        // Three equal rows: device and description, then the time range, then severity.
        mainPanel.setLayout(new GridLayout(3, 1, 0, 0));
        mainPanel.setBorder(BorderFactory.createTitledBorder(getString("Filter")));
        
        JPanel topPanel = new JPanel();
        JPanel contentPanel = new JPanel();
        JLabel label = new JLabel(getString("FilterDevice"));
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        contentPanel.add(label);
        devSelectionField = 
            new CZFSMultiDeviceTreeSelectionField(this, new CZFWRoot());
        contentPanel.add(devSelectionField);
        contentPanel.add(new JLabel("  "));
        label = new JLabel(getString("FilterDescription"));
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        contentPanel.add(label);
        descTF = new JTextField();
        contentPanel.add(descTF);
        descTF.setColumns(15);
        topPanel.setLayout(new BorderLayout());
        topPanel.add(contentPanel, BorderLayout.WEST);
        
        JPanel timePanel = new JPanel();
        timePanel.add(new JLabel(getString("FromTime")));
        // The time fields are not parsed or checked here; their raw text is what the server
        // receives.
        fromTimeTF = new JTextField();
        timePanel.add(fromTimeTF);
        fromTimeTF.setColumns(15);
        timePanel.add(new JLabel(getString("ToTime")));
        toTimeTF = new JTextField();
        timePanel.add(toTimeTF);
        toTimeTF.setColumns(15);        
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new BorderLayout());
        centerPanel.add(timePanel, BorderLayout.WEST);
        
        JPanel severityPanel = new JPanel();
        label = new JLabel(getString("FilterSeverity"));
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        critical = new JCheckBox(CZFSFault.SEVERITY_CRITICAL, true);
        major = new JCheckBox(CZFSFault.SEVERITY_MAJOR, true);
        minor = new JCheckBox(CZFSFault.SEVERITY_MINOR, true);
        warning = new JCheckBox(CZFSFault.SEVERITY_WARNING, true);
        info = new JCheckBox(CZFSFault.SEVERITY_NORMAL, true);
        severityPanel.add(label);
        severityPanel.add(new JLabel(" "));
        severityPanel.add(critical);
        severityPanel.add(major);
        severityPanel.add(minor);
        severityPanel.add(warning);
        severityPanel.add(info);
        JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout(new BorderLayout());        
        bottomPanel.add(severityPanel, BorderLayout.WEST);
        
        mainPanel.add(topPanel);
        mainPanel.add(centerPanel);        
        mainPanel.add(bottomPanel);
        
        return mainPanel;
    }


	/**
	 * Override this to create the context panel for this component. The context panel holds the
	 * primary content for this component, generally a table or other component.
	 * 
	 * @return the context panel
	 */
	protected JPanel createContextPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setBorder(BorderFactory.createTitledBorder(""));
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(createCenterComponent(), BorderLayout.CENTER);
		return mainPanel;
	}

	/**
	 * Override this to create the specific center component of the context panel.
	 * 
	 * @return the center component to be placed in the context panel
	 */
	protected JComponent createCenterComponent() {
		// Relies on createTopPanel having already created table.
		table.setRowSelectionAllowed(true);
		// Caches the Object class lazily and registers ColorRenderer for it; JTable looks up
		// renderers along the superclass chain, so this renderer covers any column whose class has
		// no more specific one.
		table.setDefaultRenderer(objectClass == null ? (objectClass = lookupClass("java.lang.Object")) : objectClass, new 
                                 ColorRenderer(this, true));
		// Applies the preferred widths computed from the header names.
		int totalWidth = setColumns(true);
		return new JScrollPane(table);
	}

	protected String getTitleString() {
		StringBuffer buf = new StringBuffer(64);
		buf.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
			"properties.framework", "Dialog_Title_Prefix"));
		buf.append(" ");
		buf.append(getString("DialogTitle"));
		return buf.toString();
	}

	protected CZFWStandardButtonSet getButtonSet() {
		// Uses the Refresh/Close button set with its Help button removed; the Close and Refresh
		// commands are handled in actionPerformed.
		CZFWStandardButtonSet buttonSet = new CZFWRefreshCloseButtonSet(this, getHelpID());
		buttonSet.removeButton("CZFWStdBtn-Help");
		return buttonSet;
	}

	private void createURL(String logName) {
		String serverName = CZUser.instance.getServiceLocation("FaultService");
		StringBuffer buf = new StringBuffer();
		// The URL is "http" followed by the service location with its first two characters
		// dropped, then "/AlarmLog".
		buf.append("http").append(serverName.substring(2));
		buf.append("/AlarmLog");
		urlStr = buf.toString();

	}

	private void refreshPanel() {
		try {
			// When no log is selected, nothing is fetched, but the collector's default file name
			// is still set below.
			if (filename != null) {
				createURL(filename);
				URL url = new URL(urlStr);
				URLConnection con = url.openConnection();
				con.setDoInput(true);
				// Enabling output makes the HTTP connection send the body below as a POST request.
				con.setDoOutput(true);
				DataOutputStream dos = new DataOutputStream(con.getOutputStream());
				// Body order: filename, device text, description, from time, to time (each
				// writeUTF, length-prefixed, failing with UTFDataFormatException above 65535
				// encoded bytes), then the critical, major, minor, warning and info flags; the
				// server must read them in this order.
				dos.writeUTF(filename);
				dos.flush();
				dos.writeUTF(devSelectionField.getText());
				dos.flush();
                dos.writeUTF(descTF.getText());
                dos.flush();
                dos.writeUTF(fromTimeTF.getText());
                dos.flush();
                dos.writeUTF(toTimeTF.getText());
                dos.flush();
                dos.writeBoolean(critical.isSelected());
                dos.flush();
                dos.writeBoolean(major.isSelected());
                dos.flush();
                dos.writeBoolean(minor.isSelected());
                dos.flush();
                dos.writeBoolean(warning.isSelected());
                dos.flush();
                dos.writeBoolean(info.isSelected());
                dos.flush();

				// Opening the input stream completes the exchange; the reply is a serialized
				// Vector, then a boolean, then an int, read in that order.
				ObjectInputStream ois = new ObjectInputStream(con.getInputStream());
				// Only the listed classes may be deserialized, and "!*" rejects every other class,
				// so an unexpected type makes readObject throw into the catch below.
				ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.util.Vector;java.lang.Object;com.dorvovan.zms.fm.fs.FsData.FSAlarmLogData;!*"));
				alarmLogVec = (Vector) ois.readObject();
		        // When set, the server stopped at maxAlarmLogRecords entries; the info dialog
		        // below asks the user to narrow the filters.
		        boolean retrieveFlag = ois.readBoolean();
		        int maxAlarmLogRecords = ois.readInt();
				ois.close();

				// Set the new data
				alarmTableModel.setNumRows(0);
				for (int i = 0; i < alarmLogVec.size(); i++) {
					FSAlarmLogData alarmLogObj = (FSAlarmLogData) alarmLogVec.get(i);
					// Each record's alarm data becomes one row, in the column order built by
					// createColumnNames.
					alarmTableModel.addRow(alarmLogObj.getAlarmData());
				}
				if (retrieveFlag) {
		            CZFWOptionDialog.showInfo(this, "The selected log file has more than " + maxAlarmLogRecords + " alarms, Please specify filters!");
				}

			}
			// Exports default to the log name as their file name.
			collector.setDefaultFileName(filename);
		}//try
		catch (Exception e) {
			// Any failure in the exchange is only printed to standard error; the user sees no
			// message.
			System.err.println(e.getMessage());
		}
	}

	/**
	 * This method is used to generate an ADS File request for requesting the file list from the
	 * Admin Server.
	 */
	protected void makeADSRequest() {
		// Sends a request with no payload and registers this dialog as the listener, so the file
		// list comes back through update.
		CZSServiceRequest request = new CZSServiceRequest(null, "AdminService");
		CZSAdminService.instance().makeRequest(request, this, ZMSRequestTypes.ADS_LIST_ALARM_LOGS);
	}

	/**
	 * Adds the log file names from the response to the selection list and selects the last one.
	 */
	public void update(CZSServiceResponse response) {
		BaseResponse rsp = response.getResponse();
		// Only response element 0 is examined; a missing element, data object or list leaves the
		// combo unchanged.
		BaseResponseElement elem = rsp.getResponseElement(new Integer(0));
		if (elem != null) {
			ADSFileListData data = (ADSFileListData) elem.getObject();
			if (data != null) {
				Vector list = data.getFilenameList();
				if (list != null) {
					selectList.addAll(list);
					// Selects the newest, last name. setSelectedIndex fires an action event, so
					// CBoxHandler sets filename and the buttons; for example, with 4 names, index
					// 3 enables Back and disables Forward. No data is fetched until the user
					// presses Update or Refresh.
					box.setSelectedIndex(list.size() - 1);
				}
			}
		}
	}

	//event
	public void actionPerformed(ActionEvent e) {
		JButton source = (JButton) e.getSource();
		String command = e.getActionCommand();
		// Commands are matched by exact string, and any other command is ignored.
		if (command.compareTo("CZFWStdBtn-Close") == 0) {
			closeWasChosen();
		}
		else if (command.compareTo("CZFWStdBtn-Refresh") == 0) {
			refreshWasChosen();
		}
	}

	/**
	 * callback method for close
	 */
	public void closeWasChosen() {
		dispose();
	}

	/**
	 * callback method for REFRESH
	 */

	protected void refreshWasChosen() {
		refreshPanel();
	}

	/**
	 * creating the alarm table column headers
	 */
	protected Vector createColumnNames() {
		Vector columnNames = new Vector();
		columnNames.addElement(getString("Severity"));
		columnNames.addElement(getString("Device"));
		columnNames.addElement(getString("Time"));
		columnNames.addElement(getString("Name"));
		columnNames.addElement(getString("Description"));
		columnNames.addElement(getString("Shelf"));
		columnNames.addElement(getString("Slot"));
		columnNames.addElement(getString("Port"));
		// These headers are literal rather than bundle lookups; setColumns relies on the "CPE"
		// prefix to size the last three of them.
		columnNames.addElement("SubPort");
		columnNames.addElement("CPE Id");
		columnNames.addElement("CPE Port Type");
		columnNames.addElement("CPE Port Id");
		columnNames.addElement(getString("State"));
		columnNames.addElement(getString("Operator"));
		columnNames.addElement(getString("Notes"));
		return columnNames;
	}

	/**
	 * Looks up a string in the alarm history resource bundle.
	 * 
	 * @param key the key into the resource bundle.
	 * @return The actual String to be used.
	 */
	private static String getString(String key) {
		// setColumns and the renderers find columns through this same lookup, so header matching
		// depends on the bundle returning identical strings each time.
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.",
			"properties.alarmHistory", key);
	}

	private Color getRendererColor(JTable table, int row, int column) {
		// Finds the severity column by header name in the column model, so this still works after
		// the user drags columns; getColumnIndex throws IllegalArgumentException if no column has
		// that identifier.
		String value = table.getValueAt(row, table.getColumnModel().getColumnIndex(getString("Severity"))).toString();

		// The comparison ignores case; any unrecognised severity gets the normal color.
		if (value.equalsIgnoreCase(CZFSFault.SEVERITY_CRITICAL))
			return CZFSFault.CRITICAL_COLOR;
		else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_MAJOR))
			return CZFSFault.MAJOR_COLOR;
		else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_MINOR))
			return CZFSFault.MINOR_COLOR;
		else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_WARNING))
			return CZFSFault.WARNING_COLOR;
		else
			return CZFSFault.NORMAL_COLOR;
	}

	/**
	 * Method to compute the column widths for the table.
	 * 
	 * @return the total column width of of the columns.
	 */
	protected int setColumns(boolean setColumnsWidth) {
		int total = 0;
		TableColumnModel columnModel = table.getColumnModel();
		TableColumn column = null;
		Font f = getFont();
		FontMetrics fm = getFontMetrics(f);
		// Each width starts as the pixel width of the header text and is overridden for known
		// headers.
		for (int i = 0; i < columnModel.getColumnCount(); i++) {
			column = columnModel.getColumn(i);
			String columnName = alarmTableModel.getColumnName(i);
			int width = fm.stringWidth(columnName);
			if (columnName.equals(getString("Shelf")) || columnName.equals(getString("Slot"))
				|| columnName.equals(getString("Port")) || columnName.startsWith("CPE")) {
				// For example, Shelf gets width 50, a preferred width of 55, and adds 50 to the
				// total.
				width = 50;
			}
			else if (columnName.equals(getString("Device"))) {
				// Device and Time widths are the rendered widths of fixed sample strings in the
				// dialog font, not of real data.
				width = fm.stringWidth("222.222.222.222");
			}
			else if (columnName.equals(getString("Time"))) {
				width = fm.stringWidth("0000-00-00 00:00:00");
			}
			else if (columnName.equals(getString("Description"))
				|| columnName.equals(getString("Name"))) {
				width = 200;

			}
			else if (columnName.equals(getString("State"))
				|| columnName.equals(getString("Operator"))) {
				width = fm.stringWidth("Assigned");
			}
			else if (columnName.equals(getString("Severity"))) {
				width = fm.stringWidth("Informational");
			}
			if (setColumnsWidth) {
				// The 5-pixel padding applies only to the preferred width, not to the returned
				// total.
				column.setPreferredWidth(width + 5);
			}
			total += width;
		}
		return total;
	}

	static Class lookupClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// A missing class is rethrown as an unchecked NoClassDefFoundError.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Table model for the alarm table; its cells are not editable.
	 */
	static class AlarmTableModel extends DefaultTableModel {
        private final CZFSAlarmHistoryViewer viewer;
		
		AlarmTableModel(CZFSAlarmHistoryViewer viewer) {
			super();
            this.viewer = viewer;
		}

		/**
		 * The column class comes from the row-0 value; when that is null, DefaultTableModel's
		 * default of Object is used.
		 */
		public Class getColumnClass(int c) {
			// Return the class of the first value record in column c
			if (getValueAt(0, c) != null) return getValueAt(0, c).getClass();
			return super.getColumnClass(c);
		}

		public boolean isCellEditable(int row, int col) {
			return false;
		}
	}

	/**
	 * ColorRenderer sets the background of table cells to the severity color of the row. It also
	 * displays a select icon in the first column, if the row is selected.
	 */
	static class ColorRenderer extends JLabel implements TableCellRenderer {
		/**
		 * Both borders are rebuilt on every render call from the current colors.
		 */
		Border unselectedBorder = null;
		Border selectedBorder = null;
		boolean isBordered = true;
		private final CZFSAlarmHistoryViewer viewer;
		public ColorRenderer(CZFSAlarmHistoryViewer viewer, boolean isBordered) {
			super();
            this.viewer = viewer;
			this.isBordered = isBordered;
			setOpaque(true); //MUST do this for background to show up.
		}

		public Component getTableCellRendererComponent(JTable table, Object string, boolean isSelected,
			boolean hasFocus, int row, int column) {

			String description = table.getValueAt(row, 0).toString();

			if (string == null) {
				string = "";
			}
			// The renderer is shared across cells, so the tooltip is cleared explicitly for text
			// of one character or less; otherwise the previous cell's tooltip would carry over.
			if (string.toString().length() > 1) {
				setToolTipText(string.toString());
			}
			else {
				setToolTipText(null);
			}

			// The background comes from the row's severity whatever the column is.
			Color color = viewer.getRendererColor(table, row, column);
			setBackground(color);
			setText(string.toString());

			setForeground(Color.black);
			// This is a view index, which is compared with the view column passed in.
			int sevindex = table.getColumnModel().getColumnIndex(getString("Severity"));

			if (isBordered) {
				if (isSelected && column == 0) { //selected first column cell
					setIcon(selectIcon);
				}
				else {
					setIcon(null);
				}
				if (isSelected) {
					// Selected cells take the selection colors, except the severity cell, which
					// keeps its severity color; a 3-pixel top and bottom matte border matches
					// whichever color applies.
					if (column != sevindex) {
						setBackground(table.getSelectionBackground());
						setForeground(table.getSelectionForeground());
						selectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0, table
							.getSelectionBackground());
					}
					else { // to keep the severity color
						selectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0, color);
					}

					setBorder(selectedBorder);
				}
				else {
					// Unselected cells get a border in the severity color, so the row looks like
					// one solid band.
					unselectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0, color);
					setBorder(unselectedBorder);
				}
			}
			return this;
		}
	}

	/**
	 * Inner class to handle button events.
	 */
	class ForwardBtnHandler implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			int index = box.getSelectedIndex();
			// For example, with 3 names at index 1, this moves to index 2, enables Back and
			// fetches. At the last index it only disables Forward.
			if (index < selectList.size() - 1) {
				box.setSelectedIndex(++index);
				filename = (String) box.getSelectedItem();
				backBtn.setEnabled(true);
				refreshPanel();
			}
			else {
				forwardBtn.setEnabled(false);
			}
		}
	}

	class BackBtnHandler implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			int index = box.getSelectedIndex();
			// Mirror of Forward: it steps to the previous log and fetches, and at index 0 it only
			// disables Back.
			if (index > 0) {
				box.setSelectedIndex(--index);
				filename = (String) box.getSelectedItem();
				forwardBtn.setEnabled(true);
				refreshPanel();
			}
			else {
				backBtn.setEnabled(false);
			}
		}
	}

	class UpdateBtnHandler implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			// Refetches the current log using whatever filter values are entered now.
			refreshPanel();
		}
	}

	class CBoxHandler implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			filename = (String) box.getSelectedItem();
			int index = box.getSelectedIndex();
            int max = selectList.size() - 1;
			// With 3 names (max 2): index 0 disables Back and enables Forward, index 1 enables
			// both, and index 2 enables Back and disables Forward. With a single name, Forward is
			// left as it was.
			if (0 == index) {
				backBtn.setEnabled(false);
				if (index < max) forwardBtn.setEnabled(true);
                
			}
			else if (index < max) {
				backBtn.setEnabled(true);
				forwardBtn.setEnabled(true);
			}
            else if (max == index)
            {
                backBtn.setEnabled(true);
                forwardBtn.setEnabled(false);
            }
		}
	}

}
