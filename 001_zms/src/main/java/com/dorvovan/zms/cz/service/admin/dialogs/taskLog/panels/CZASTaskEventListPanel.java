/*
 * Shows task log events in a five-column table, with an event counter and a read-only detail area
 * below it. listReceived replaces the table rows with rows built from a vector of AuthEventInfo,
 * keeps that vector in eventList and updates the counter. When a row is selected, SelectionHandler
 * finds its event by matching the row's cell values against eventList. It then writes the labelled
 * fields into the detail area. ADD events also list all data attributes, and MODIFY events list
 * only the attributes whose values changed. The column index constants tie together the column
 * order in addColumnsToTable, createTableRowVector, resizeColumns and the cell lookups.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.taskLog.panels;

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

public class CZASTaskEventListPanel extends CZFWBaseListPanel {

	/**
	 * Column positions. Each row vector built by createTableRowVector holds its values in this
	 * same order.
	 */
	public static int TIMECOL = 0;
	public static int TASKTYPECOL = TIMECOL + 1;
	public static int TASKACTIONCOL = TIMECOL + 2;
	public static int TASKSTATUSCOL = TIMECOL + 3;
	public static int TASKDISCRCOL = TIMECOL + 4;

	protected final static String PANEL_NAME = "TaskLogViewer";
	protected final static String TIME = "Time";
	protected final static String TASKTYPE = "TaskType";
	protected final static String TASKACTION = "TaskAction";
	protected final static String TASKSTATUS = "TaskStatus";
	protected final static String TASKDISCR = "TaskDiscr";

	protected String time;
	protected String tasktype;
	protected String taskaction;
	protected String taskstatus;
	protected String taskdiscr;
	protected String dataAdded;
	protected String dataModified;
	protected String oldValue;
	protected String newValue;
	protected byte requestType;

	protected boolean listReceived;
	protected JTextArea area;

	public CZASTaskEventListPanel(
		String resourceBundlePath,
		String resourceBundleName,
		int mode,
		CZFWComponentContainer parent) {
		super(
			PANEL_NAME,
			resourceBundlePath,
			resourceBundleName,
			mode,
			parent);
		// Stays false until the first event list has been turned into rows.
		listReceived = false;
		table.getSelectionModel().addListSelectionListener(
			new SelectionHandler());
	}

	protected void layoutComponents(boolean keyAttributesReturned) {
		setLayout(new BorderLayout(4, 4));

		add(scrollPane, BorderLayout.CENTER);
		// The counter starts at "0" and listReceived sets it to the number of events.
		count = new JLabel("0");

		JPanel counterPanel = new JPanel();
		counterPanel.setLayout(new BoxLayout(counterPanel, BoxLayout.X_AXIS));
		JLabel label =
			new JLabel(new StringBuffer().append(getString("Counter")).append(":").toString());
		label.setBorder(new EmptyBorder(0, 8, 0, 0));
		counterPanel.add(label);
		counterPanel.add(Box.createHorizontalStrut(4));
		counterPanel.add(count);
		counterPanel.add(Box.createHorizontalGlue());
		
		JPanel containerPanel = new JPanel(new BorderLayout(4, 4));
        containerPanel.add(counterPanel,BorderLayout.WEST);
        
        // Filled only by SelectionHandler with the details of the selected event.
        area = new JTextArea();
		area.setEditable(false);
		JScrollPane sPane = new JScrollPane(area,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		sPane.setMinimumSize(new Dimension(400, 150));
		sPane.setPreferredSize(new Dimension(600, 150));
		containerPanel.add(sPane,BorderLayout.SOUTH);
        
        add(containerPanel,BorderLayout.SOUTH);
	}

	protected void addColumnsToTable() {

		// The column headers are the localized strings, so they have to be loaded before the
		// columns are added.
		initDisplayStrings();

		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

		table.addColumn(time, TIMECOL);
		table.addColumn(tasktype, TASKTYPECOL);
		table.addColumn(taskaction, TASKACTIONCOL);
		table.addColumn(taskstatus, TASKSTATUSCOL);
		table.addColumn(taskdiscr, TASKDISCRCOL);

		resizeColumns();
	}

	protected void initDisplayStrings() {

		time = getString(TIME);
		tasktype = getString(TASKTYPE);
		taskaction = getString(TASKACTION);
		taskstatus = getString(TASKSTATUS);
		taskdiscr = getString(TASKDISCR);

		dataAdded = getString("DataAdded");
		dataModified = getString("DataModified");
		oldValue = getString("OldValue");
		newValue = getString("NewValue");
	}

	/**
	 * Null task fields become "" so that getEventListIndex can compare cells with equals. The time
	 * value is added unchanged.
	 */
	protected Vector createTableRowVector(Vector dataList) {

		Vector children = new Vector();
		listReceived = true;
		int count = dataList.size();

		for (int i = 0; i < count; i++) {
			AuthEventInfo data = (AuthEventInfo) dataList.elementAt(i);
			Vector child = new Vector();
			child.addElement(data.getTime());
			String val = data.getTaskType();
			if ( val != null ) {
				child.addElement(val);
			} else {
				child.addElement("");
			}
			val = data.getTaskAction();
			if ( val != null ) {
				child.addElement(val);
			} else {
				child.addElement("");
			}
			val = data.getTaskStatus();
			if ( val != null ) {
				child.addElement(val);
			} else {
				child.addElement("");
			}
			val = data.getTaskDiscription();
			if ( val != null ) {
				child.addElement(val);
			} else {
				child.addElement("");
			}
			children.addElement(child);
		}
		return children;
	}

	protected void listReceived(Vector list) {
		// The vector is kept so that a selected row can be mapped back to its full AuthEventInfo,
		// including its attributes.
		eventList = list;
		listReceived = true;
		// Clearing first makes each received list replace the rows instead of adding to them.
		removeTableRows();
		Vector rows = createTableRowVector(list);
		table.addRows(rows);
		count.setText(Integer.toString(eventList.size()));
		resizeColumns();
	}

	protected void resizeColumns() {
		TableColumnModel tc = table.getColumnModel();
		// With AUTO_RESIZE_ALL_COLUMNS these widths act as proportions: 70+50+30+50+200 = 400, so
		// the description column gets about half of the table width.
		tc.getColumn(TIMECOL).setPreferredWidth(70);
		tc.getColumn(TASKTYPECOL).setPreferredWidth(50);
		tc.getColumn(TASKACTIONCOL).setPreferredWidth(30);
		tc.getColumn(TASKSTATUSCOL).setPreferredWidth(50);
		tc.getColumn(TASKDISCRCOL).setPreferredWidth(200);
	}

	public int getSelectedRow() {
		return table.getSelectedRow();
	}

	/**
	 * Drops the localized strings before the base class disposes the table.
	 */
	public void dispose() {
		time = null;
		tasktype = null;
		taskaction = null;
		taskstatus = null;
		taskdiscr = null;
		dataAdded = null;
		dataModified = null;
		oldValue = null;
		newValue = null;
		super.dispose();
	}

	///////////////////
	//   Inner class
	///////////////////
	class SelectionHandler implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {

			// Events that are still adjusting are ignored, so the details are rebuilt once for
			// each final selection.
			if (!e.getValueIsAdjusting()) {
				int rowSelected = getSelectedRow();
				int index = getEventListIndex(rowSelected, eventList);
				// getEventListIndex returns the row unchanged when it is out of range, for example
				// -1 when the selection is cleared. It returns the list size when no event
				// matches. Both cases leave the detail area untouched.
				if (index < 0 || index >= eventList.size()) {
					return;
				}

				area.setText("");

				AuthEventInfo data = (AuthEventInfo) eventList.elementAt(index);
				// appendString skips null values, so fields an event lacks are left out of the
				// details.
				appendString(time,data.getTime());
				appendString(tasktype,data.getTaskType());
				appendString(taskaction,data.getTaskAction());
				appendString(taskstatus,data.getTaskStatus());
				appendString(taskdiscr,data.getTaskDiscription());
				
				// Only ADD and MODIFY events get an attribute section. Other request types show
				// just the five task fields.
				int reqType = data.getRequestType();
				// 90: data added, 91: data modified
				if ( ZMSRequestTypes.ADD == reqType ) {
					Hashtable ht = data.getdataAttributes();
					if ( ht != null ) {
						area.append(dataAdded);
						area.append(":\n");
						// A Hashtable enumerates in no fixed order, so the attribute lines can
						// appear in any order.
						Enumeration en = ht.elements();
						while ( en.hasMoreElements() ) {
							Attribute attr = (Attribute)en.nextElement();
							appendString(attr.getName(),attr.getValue());
						}
					}
				} else if ( ZMSRequestTypes.MODIFY == reqType ) {
					Hashtable ht = data.getdataAttributes();
					if ( ht != null ) {
						area.append(dataModified);
						area.append(":\n");
						Enumeration en = ht.elements();
						while ( en.hasMoreElements() ) {
							Attribute attr = (Attribute)en.nextElement();
							String old = attr.getOldValue();
							String cur = attr.getValue();
							// Only attributes with a non-null current value that differs from the
							// old value are listed; a null old value counts as a change. Each
							// appears as name: <old label>{a}, <new label>{b}.
							if ( cur != null && !cur.equals(old) ) {
								area.append(attr.getName());
								area.append(": ");
								area.append(oldValue);area.append("{");
								area.append(attr.getOldValue());
								area.append("}, ");
								area.append(newValue);area.append("{");
								area.append(attr.getValue());
								area.append("}\n");
							}
						}
					}
				}
			}

		}
		
		/**
		 * Writes one "name: value" line, or nothing when the value is null.
		 */
		private void appendString(String name, String value) {
			if ( value !=  null ) {
				area.append(name);
				area.append(": ");
				area.append(value);
				area.append("\n");	
			}
		}

		/**
		 * Maps a table row to its event by comparing the row's five cells with each event's
		 * fields, with nulls treated as "" as in createTableRowVector. The first match wins, so
		 * identical events resolve to the earliest one. When none match, the loop ends with the
		 * list size.
		 */
		private int getEventListIndex(int rowSelected, Vector eventList) {

			int count = eventList.size();

			if (rowSelected < 0 || rowSelected >= count) {
				return rowSelected;
			}

			AuthEventInfo data;

			TableModel tableModel = table.getModel();

			String selectedTime =
				(String) tableModel.getValueAt(rowSelected, TIMECOL);

			String selectedDeviceName =
				(String) tableModel.getValueAt(rowSelected, TASKTYPECOL);

			String selectedDeviceIP =
				(String) tableModel.getValueAt(rowSelected, TASKACTIONCOL);

			String selectedDownloadStatus =
				(String) tableModel.getValueAt(rowSelected, TASKSTATUSCOL);

			String selectedPriServer =
				(String) tableModel.getValueAt(rowSelected, TASKDISCRCOL);

			int eventIndex = 0;
			for (eventIndex = 0; eventIndex < count; eventIndex++) {
				data = (AuthEventInfo) eventList.elementAt(eventIndex);
				String time = data.getTime();
				String tasktype = data.getTaskType();
				if ( tasktype == null ) tasktype = "";
				String taskaction = data.getTaskAction();
				if ( taskaction == null ) taskaction = "";
				String taskstatus = data.getTaskStatus();
				if ( taskstatus == null ) taskstatus = "";
				String taskdiscr = data.getTaskDiscription();
				if ( taskdiscr == null ) taskdiscr = "";
				if (selectedTime.equals(time)
					&& selectedDeviceName.equals(tasktype)
					&& selectedDeviceIP.equals(taskaction)
					&& selectedDownloadStatus.equals(taskstatus)
					&& selectedPriServer.equals(taskdiscr)) {
					break;
				}
			}
			return eventIndex;
		}
	}

	/**
	 * Holds the list from the last listReceived call and is null before the first one.
	 */
	protected Vector eventList = null;

}
