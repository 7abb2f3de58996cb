/*
 * Adds to a voice subscriber list panel a second table that shows the VC selected in the main
 * table together with the VCs on its linked ISDN channels (D, B1, B2). Three hashtables hold VCs
 * under a "lineGroupId:VPI:VCI:index" key. They are kept in step as lists arrive, rows are added,
 * modified or stored, and deletions are notified. refreshAssocTable reads them whenever the main
 * table's selection changes. Modify and delete act on the main table when two or more of its rows
 * are selected, otherwise on the associated table, as view and statistics always do. Before a
 * delete, B channels whose D channel is in the same set are dropped.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cz.framework.components.table.CZFWBaseObjectTableModel;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.components.subscriber.CZFWSubVoiceAdminStatus;
import com.dorvovan.zms.cz.service.config.dialogs.delete.CZStatusDeleteDialog;
import com.dorvovan.zms.cz.service.config.menus.CZSCModifyViewActionHandler;
import com.dorvovan.zms.cz.service.perf.dialogs.voice.CZSPerfVoiceEndPointDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A voice subscriber list panel that also lists the ISDN channels associated with the selected VC.
 */
public abstract class CZSIsdnSubscriberVoiceListPanel extends CZSSubscriberVoiceListPanel {

	/**
	 * Passes all arguments to the superclass; the associated table is not built here but later in
	 * layoutComponents.
	 */
	public CZSIsdnSubscriberVoiceListPanel(int op, CZFWContext context, CZFWComponentContainer container, String panelNameKey)
	{
		super(op,context,container,panelNameKey);
	}


	/**
	 * Registers every VC of the received list in the channel hashtables before handing the list to
	 * the superclass.
	 */
	protected void listReceived(List list)
	{
		final Vector b1ChannelList = new Vector();
		CSSubVoiceConnData vcData = null;

		for(int i = 0; i< list.size(); i++)
		{
			vcData = (CSSubVoiceConnData)list.get(i);
			updateChannelHashtables(vcData,true);
		}

		super.listReceived(list);
	}

	/**
	 * Stacks the main table's scroll pane, a caption, the associated table, an optional counter
	 * and status row, and the button panel in a GridBagLayout. The associated table copies the
	 * main table's column headers, so the main table must already have its columns when this runs.
	 */
	protected void layoutComponents(boolean addCtr)
	{
		setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();

		c.gridwidth = 1;
		c.insets = new Insets(4,4,4,4);
		c.gridy = 0;
		c.gridx = 0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.CENTER;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;

		add(scrollPane, c);
		table.getSelectionModel().addListSelectionListener(new AssocVcHandler());

		assocTable = new CZFWTable();
		assocTable.setBackground(Color.lightGray);
		assocTable.setRowSelectionAllowed(true);
		// The selection mode comes from getTableSelectionMode, which returns multiple intervals
		// unless a subclass overrides it.
		assocTable.getSelectionModel().setSelectionMode (getTableSelectionMode());
		assocTable.setEditable(false);
		assocTable.setModel(new CZFWBaseObjectTableModel());
		// Selecting in the associated table refreshes the buttons and may clear the main table's
		// selection; see handleAssocTableSelection.
		assocTable.getSelectionModel().addListSelectionListener(new AssocSelectionHandler());
		addColumnsToAssocTable();

		c.gridy = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.WEST;
		add(new JLabel("List of selected VC & associated VCs,if any : "), c);

		c.insets = new Insets(0,4,4,4);
		c.anchor = GridBagConstraints.CENTER;
		c.gridy = 2;
		c.insets = new Insets(4,4,4,4);

		JScrollPane assocScrollPane = new JScrollPane(assocTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Keeps at least 90 pixels of height so the associated table cannot collapse to nothing
		// when space is tight.
		assocScrollPane.setMinimumSize(new Dimension(assocScrollPane.getPreferredSize().width, 90));
		add(assocScrollPane, c);
		c.gridheight = 1;

		c.gridy = 3;
		c.anchor = GridBagConstraints.SOUTHWEST;

		// Counter and status both start at "0" and sit side by side in row 3; the status panel
		// takes the next free column (RELATIVE).
		if(addCtr)
		{
			c.gridwidth = 2;
			count = new JLabel("0");
			JPanel namePanel = new JPanel();
			namePanel.setLayout(new BoxLayout(namePanel, BoxLayout.X_AXIS));
			JLabel label = new JLabel(new StringBuffer().append(getString("Counter")).append(":").toString());
			label.setBorder(new EmptyBorder(0,8,0,0));
			namePanel.add(label);
			namePanel.add(Box.createHorizontalStrut(4));
			namePanel.add(count);
			namePanel.add(Box.createHorizontalGlue());
			status = new JLabel("0");
			JPanel namePanel2 = new JPanel();
			namePanel2.setLayout(new BoxLayout(namePanel2, BoxLayout.X_AXIS));
			JLabel label2 = new JLabel("            Status: ");
			label2.setBorder(new EmptyBorder(0,8,0,0));
			namePanel2.add(label2);
			namePanel2.add(Box.createHorizontalStrut(4));
			namePanel2.add(status);
			namePanel2.add(Box.createHorizontalGlue());
			add(namePanel, c);
			c.gridheight = 1;
			c.gridwidth = 2;
			c.gridy = 3;
			c.gridx = GridBagConstraints.RELATIVE;
			c.anchor = GridBagConstraints.SOUTHEAST;
			add(namePanel2, c);
		}

		c.gridheight = 1;
		c.gridx = 2;
		c.gridy = 4;
		c.anchor = GridBagConstraints.SOUTHEAST;
		c.weightx = 0.0;
		c.weighty = 0.0;
		add(buttonPanel, c);

		// The data collector is attached to assocTable, not to the main table, and uses the panel
		// name as its default file name.
		CZFWTableDataCollector collector = new CZFWTableDataCollector(assocTable, (Component)getContainer());
		collector.setDefaultFileName(getPanelName());
	}

	/**
	 * Several rows may be picked. Picking two or more in the main table makes modify and delete
	 * act on it instead of on assocTable.
	 */
	protected int getTableSelectionMode()
	{
		return ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
	}

	/**
	 * Runs on every selection change of the main table and rebuilds the associated table each
	 * time.
	 */
	class AssocVcHandler implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e)
		{
			refreshAssocTable();
		}
	}
	/**
	 * Copies the header text of each main table column into assocTable at the same index, so rows
	 * from createTableRowVector fit both tables.
	 */
	private void addColumnsToAssocTable()
	{
		for (int i = 0; i < table.getColumnCount(); i++)
				assocTable.addColumn(table.getColumnModel().getColumn(i).getHeaderValue().toString(), i);
	}

	/**
	 * Add needs only an enabled panel. Modify and Delete need at least one associated row or at
	 * least two main rows. View and Statistics need exactly one associated row. With two main rows
	 * selected, refreshAssocTable leaves assocTable empty, so Modify and Delete are on while View
	 * and Statistics are off.
	 */
	protected void enableButtons()
	{
		int assocTableSelCount = assocTable.getSelectedRowCount();
		int tableSelCount = table.getSelectedRowCount();
		buttonSet.setEnabled("CZFWStdBtn-Add", isEnabled());
		buttonSet.setEnabled("CZFWStdBtn-Modify", isEnabled() && (assocTableSelCount > 0 || tableSelCount > 1));
		buttonSet.setEnabled("CZFWStdBtn-Delete", isEnabled() && (assocTableSelCount > 0 || tableSelCount > 1));
		buttonSet.setEnabled("CZFWStdBtn-View", isEnabled() && assocTableSelCount==1);
		buttonSet.setEnabled("CZFWStdBtn-Statistics", isEnabled() && assocTableSelCount==1);
	}

	protected void deleteWasChosen()
	{
		processAsynchronousDeleteRequest();
	}

	/**
	 * Deletes the selected rows of the main table when more than one is selected,
	 * otherwise the selected rows of the associated table, through a status dialog.
	 */
	protected void processAsynchronousDeleteRequest()
	{
		CZFWContext deleteContext;

		if(table.getSelectedRowCount() > 1)
		{
			deleteContext = getSelectedRowContext();
		}
		else
		{
			deleteContext = getAssocTableSelectedRowContext();
		}

		// Filtering removes a B channel only when its D channel stays in the context, so the
		// context is empty here only if nothing was selected.
		deleteContext = filterDeleteContext(deleteContext);

		if(!deleteContext.isEmpty())
		{
			CZFWComponentContainer parent = getContainer();
			// The status dialog is modal and owned by the parent dialog when there is one,
			// otherwise by the parent frame. This panel is passed in as well.
			JDialog pdlg = parent.getParentDialog();

			if(pdlg != null)
			{
				statusDeleteDlg = new CZStatusDeleteDialog(pdlg, true, deleteContext, this,getDeleteMessage());
				statusDeleteDlg.setVisible(true);
			}
			else
			{
				JFrame pframe = parent.getParentFrame();
				statusDeleteDlg = new CZStatusDeleteDialog(pframe, true, deleteContext, this,getDeleteMessage());
				statusDeleteDlg.setVisible(true);
			}
		}
	}

	/**
	 * With two or more main rows selected, the superclass handles the modify. Otherwise the
	 * associated table's selected rows are opened as a modify through CZSCModifyViewActionHandler.
	 * Nothing happens when assocTable has no selection.
	 */
	protected void modifyWasChosen()
	{
		if(table.getSelectedRowCount() > 1)
		{
				super.modifyWasChosen();
		}
		else
		{
			int rowSel = assocTable.getSelectedRow();
			if (rowSel >= 0) {
				CZSCModifyViewActionHandler h =
						new CZSCModifyViewActionHandler( getService(), getAssocTableSelectedRowContext(), this, getContainer().getParentDialog());
				h.setAsModify();
				h.run();
			}
		}
	}

 	/**
 	 * Returns null when assocTable has no selection. Otherwise it builds the endpoint statistics
 	 * dialog on the selected associated objects and passes the child list of the first one's data.
 	 */
 	protected CZFWBaseDialog instantiateStatsDialog(int dialogType, CZFWContext context)
	{
		int rowSel = assocTable.getSelectedRow();
		if (rowSel >= 0) {
			return (new CZSPerfVoiceEndPointDialog(
					getAssocTableSelectedRowContext(),
					CZFWParentFrame.getFrame(),
					CZFWBaseDialog.VIEW,
					getChildList(getAssocTableSelectedRowContext().getFirst().getData())
					));
		}
		return null;
	}

	/**
	 * Opens the selected associated rows read-only through CZSCModifyViewActionHandler. Unlike
	 * modify, it also passes getDialogObject and never falls back to the main table.
	 */
	protected void viewWasChosen()
	{
		int rowSel = assocTable.getSelectedRow();
		if (rowSel >= 0) {
			CZSCModifyViewActionHandler h =
					new CZSCModifyViewActionHandler(
							getService(), //controller
							getAssocTableSelectedRowContext(), // context
							this, //BaseContainer
							getContainer().getParentDialog(), // parent,
							getDialogObject() // data item
							);
			h.setAsView();
			h.run();
		}
	}

	/**
	 * Collects the base object of each selected associated row into a new context, in selection
	 * order. The context is empty when nothing is selected.
	 */
	protected CZFWContext getAssocTableSelectedRowContext()
	{
		CZFWContext dialogContext = new CZFWContext();
		CZFWBaseObjectTableModel model = (CZFWBaseObjectTableModel)assocTable.getModel();
		int[] selectedRows = assocTable.getSelectedRows();

		for(int i=0; i<selectedRows.length; i++)
		{
			CZFWBaseObject obj = model.getRowBaseObject(selectedRows[i]);
			dialogContext.addSelection(obj);
		}
		return dialogContext;
	}

	/**
	 * When the associated row chosen is a different VC from the main table's selected one,
	 * compared by handle id, the main selection is cleared. That fires AssocVcHandler, whose
	 * refreshAssocTable then rebuilds from the VC in assocTable's first row.
	 */
	protected void handleAssocTableSelection(ListSelectionEvent e)
	{
		if(table.getSelectedRow() > -1)
		{
			CZFWBaseObjectTableModel model = (CZFWBaseObjectTableModel)assocTable.getModel();
			CSSubVoiceConnData assocTableData = (CSSubVoiceConnData)model.getRowData(assocTable.getSelectedRow());
			CSSubVoiceConnData tableData = (CSSubVoiceConnData)getSelectedRowData();

			if(tableData == null || assocTableData == null)
				return;

			if(tableData.getHandle().getHandleId() != assocTableData.getHandle().getHandleId())
			{
				table.clearSelection();
			}
		}
	}

	class AssocSelectionHandler implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e)
		{
			// Buttons are refreshed first, because handleAssocTableSelection may return early.
			enableButtons();
			handleAssocTableSelection(e);
		}
	}
	/**
	 * Only MODIFY results are applied: the changed data replaces the matching associated row first
	 * and then the main table row. Every request type ends with a button refresh.
	 */
	public void dialogUpdated(BaseData data, byte requestType)
	{
		CZFWLog.level2Trace("CZListConfigPanel - dialogUpdated(..)");
		switch(requestType)
		{
			case ZMSRequestTypes.MODIFY:
				updateAssocTable(data);
				updateRow(getRowForData(data), data);
				break;
			default:
				break;
		}
		enableButtons();
	}

	/**
	 * The VC is registered in the channel hashtables only after the superclass has added its row.
	 */
	protected void addRow(BaseData data)
	{
		super.addRow(data);
		updateChannelHashtables((CSSubVoiceConnData)data,true);
	}

	/**
	 * Data not shown in assocTable is ignored. Otherwise the row's base object gets the new data
	 * and its visible cells are rewritten.
	 */
	protected void updateAssocTable(BaseData data)
	{
		int row = ((CZFWBaseObjectTableModel)assocTable.getModel()).getRowForData(data);
		if (row > -1)
		{
            CZFWBaseObject baseObj=((CZFWBaseObjectTableModel)assocTable.getModel()).getRowBaseObject(row);
			baseObj.setData(data);
			modifyAssocTableRow(row, data);
		}
	}

	/**
	 * Refreshes only columns 0 to 2, writing name, connection description and admin status in that
	 * order. The admin status value is turned into its display item through
	 * CZFWSubVoiceAdminStatus.
	 */
	protected void modifyAssocTableRow(int row, BaseData data)
	{
		CSSubVoiceConnData voiceData = (CSSubVoiceConnData)data;
		CZFWBaseObjectTableModel model = (CZFWBaseObjectTableModel)assocTable.getModel();

		model.setValueAt(voiceData.getName().getCurrentValue(),row,0);
		model.setValueAt(voiceData.getConnectionDesc().getCurrentValueAsString(),row,1);
		model.setValueAt(CZFWSubVoiceAdminStatus.getItems().get(voiceData.getAdminStatus().getCurrentVal()),row,2);
	}

	/**
	 * Re-registers the VC under the key built from its current endpoints before the superclass
	 * updates the row.
	 */
	protected void modifyRow(int row, BaseData data)
	{
		updateChannelHashtables((CSSubVoiceConnData)data,true);
		super.modifyRow(row,data);
	}

	/**
	 * After the superclass stores the data, the VC is registered and assocTable is rebuilt, so a
	 * newly stored partner channel shows up at once.
	 */
	protected void storeToChildList(BaseData data, List childList)
	{
		super.storeToChildList(data,childList);
		updateChannelHashtables((CSSubVoiceConnData)data,true);
		refreshAssocTable();
	}

	/**
	 * Expects obj to be a Vector of deleted CSSubVoiceConnData. After the superclass has handled
	 * it, each item's row is removed from assocTable if shown there, and its hashtable key is
	 * removed.
	 */
	public void notify(Object obj)
	{
		super.notify(obj);
		Vector deletedData = (Vector)obj;

		int row = -1;
		CZFWBaseObjectTableModel model = null;

		for(int i = 0;i< deletedData.size();i++)
		{
			CSSubVoiceConnData data = (CSSubVoiceConnData)deletedData.get(i);

			model = (CZFWBaseObjectTableModel)assocTable.getModel();
			row = model.getRowForData(data);

			if (row > -1)
				model.removeRow(row);
			updateChannelHashtables(data,false);
		}
		enableButtons();
	}

	/**
	 * Rebuilds assocTable for the VC selected in the main table or, when none is selected, for the
	 * VC in assocTable's first row. If neither exists, the table is left as is. With two or more
	 * main rows selected, it is emptied and stays empty. Otherwise the VC comes first, followed by
	 * its partners from the hashtables.
	 */
	protected void refreshAssocTable()
	{
		CSSubVoiceConnData vcData = (CSSubVoiceConnData)getSelectedRowData();

		 if(vcData == null )
		 {
			 CZFWBaseObjectTableModel model = (CZFWBaseObjectTableModel)assocTable.getModel();
			 if(assocTable.getRowCount() <= 0)
				 return;

			 vcData =(CSSubVoiceConnData)model.getRowData(0);
		 }
		 assocTable.removeAllRows();

		 if(table.getSelectedRowCount() > 1)
			 return;

		Vector v = new Vector();
		v.add(vcData);

		// The channel kind comes from the ISDN endpoint if there is one, else from the V52
		// endpoint. With neither, all three flags stay false and only the VC itself is listed.
		CSSubVoiceV52EndPointData v52EndPointData = (CSSubVoiceV52EndPointData)getEndPointData(vcData,"SubVoiceV52_EndPoint");
		CSSubVoiceAal2EndPointData aal2EndPointData = (CSSubVoiceAal2EndPointData)getEndPointData(vcData,"SubVoiceAal2_EndPoint");
		CSSubVoiceIsdnEndPointData isdnEndPointData =  (CSSubVoiceIsdnEndPointData)getEndPointData(vcData,"SubVoiceIsdn_EndPoint");

		boolean isBChannel = false,isDChannel = false, isB1 = false;

		if(isdnEndPointData != null)
		{
			isBChannel = (isdnEndPointData.getIsdnType().getCurrentValue() == 2);
			isDChannel = (isdnEndPointData.getIsdnType().getCurrentValue() == 1);
			isB1 = (isdnEndPointData.getIsdnChannelId().getCurrentValue() == 2);
		}
		else if(v52EndPointData != null)
		{
			isBChannel = (v52EndPointData.getUserType().getCurrentValue() == 3);
			isDChannel = (v52EndPointData.getUserType().getCurrentValue() == 2);
			isB1 = (v52EndPointData.getIsdnChannelId().getCurrentValue() == 1);
		}

		// A D channel finds its B1 and B2 channels under its own key. A key also needs an AAL2
		// endpoint; without one only the VC is listed.
		if(isDChannel)
		{
			if(aal2EndPointData != null)
			{
				// Group 1, VPI 0, VCI 32 and CID 53 give the key "1:0:32:53".
				// updateChannelHashtables builds the same format, so the two must change together.
				String cidIdString = new StringBuffer().append(aal2EndPointData.getLineGroupId().getCurrentValue()).append(":").append(aal2EndPointData.getVPI().getCurrentValue()).
											append(":").append(aal2EndPointData.getVCI().getCurrentValue()).append(":").append(aal2EndPointData.getCID().getCurrentValue()).toString();

				if(b1ChannelHt.get(cidIdString) != null)
					v.add(b1ChannelHt.get(cidIdString));

				if(b2ChannelHt.get(cidIdString) != null)
					v.add(b2ChannelHt.get(cidIdString));
			}
		}
		else if (isBChannel)
		{
			int diff,dChannelIndex;

			if(aal2EndPointData != null)
			{
				// B channels are keyed by the CID of their D channel
				if(isB1)
				{
					diff = 96;
					dChannelIndex = (aal2EndPointData.getCID().getCurrentValue()+diff)/2;
				}
				else
				{
					diff = 95;
					dChannelIndex = (aal2EndPointData.getCID().getCurrentValue()+diff)/2;
				}

				if(aal2EndPointData != null)
				{
					String cidIdString = new StringBuffer().append(aal2EndPointData.getLineGroupId().getCurrentValue()).append(":").append(aal2EndPointData.getVPI().getCurrentValue()).
												append(":").append(aal2EndPointData.getVCI().getCurrentValue()).append(":").append(dChannelIndex).toString();

					if (dChannelHt.get(cidIdString) != null)
						v.add(dChannelHt.get(cidIdString));

					if(isB1)
					{
						if(b2ChannelHt.get(cidIdString) != null)
							v.add(b2ChannelHt.get(cidIdString));
					}
					else
					{
						if(b1ChannelHt.get(cidIdString) != null)
							v.add(b1ChannelHt.get(cidIdString));
					}
				}
			}
		}

		// Each row is sized to one past the column count. The matching object from
		// createNewInstances is then inserted at index nCols, after the visible cells.
		Vector rows = createTableRowVector(v);
		Vector children = getBaseContainer().createNewInstances(v);
		Vector row = null;
		int nCols = table.getColumnCount();

		for (int i = 0; i<rows.size();i++)
		{
			row = (Vector)rows.elementAt(i);
			row.setSize(nCols + 1);
			row.add(nCols, children.get(i));
		}
		assocTable.addRows(rows);

		enableButtons();
		// Row 0 is always the VC itself. Selecting it runs AssocSelectionHandler again; because
		// its handle matches the main selection, the main table is left alone.
		assocTable.setRowSelectionInterval(0,0);
	 }

	/**
	 * Adds the VC (insert true) or removes it under its channel key. D channels go into dChannelHt
	 * under their own CID; B1 and B2 channels go into b1ChannelHt and b2ChannelHt under the
	 * derived D channel index. VCs that are neither, or lack an AAL2 endpoint, are skipped. A
	 * second insert under the same key replaces the earlier VC.
	 */
	protected void updateChannelHashtables(CSSubVoiceConnData vcData,boolean insert)
	{
		CSSubVoiceV52EndPointData v52EndPointData = (CSSubVoiceV52EndPointData)getEndPointData(vcData,"SubVoiceV52_EndPoint");
		CSSubVoiceAal2EndPointData aal2EndPointData = (CSSubVoiceAal2EndPointData)getEndPointData(vcData,"SubVoiceAal2_EndPoint");
		CSSubVoiceIsdnEndPointData isdnEndPointData =  (CSSubVoiceIsdnEndPointData)getEndPointData(vcData,"SubVoiceIsdn_EndPoint");

		boolean isBChannel = false,isDChannel = false, isB1 = false;

		if(isdnEndPointData != null)
		{
			isBChannel = (isdnEndPointData.getIsdnType().getCurrentValue() == 2);
			isDChannel = (isdnEndPointData.getIsdnType().getCurrentValue() == 1);
			isB1 = (isdnEndPointData.getIsdnChannelId().getCurrentValue() == 2);
		}
		else if(v52EndPointData != null)
		{
			isBChannel = (v52EndPointData.getUserType().getCurrentValue() == 3);
			isDChannel = (v52EndPointData.getUserType().getCurrentValue() == 2);
			isB1 = (v52EndPointData.getIsdnChannelId().getCurrentValue() == 1);
		}


		if(isDChannel)
		{
			if(aal2EndPointData != null)
			{
				String cidIdString = new StringBuffer().append(aal2EndPointData.getLineGroupId().getCurrentValue()).append(":").append(aal2EndPointData.getVPI().getCurrentValue()).
											append(":").append(aal2EndPointData.getVCI().getCurrentValue()).append(":").append(aal2EndPointData.getCID().getCurrentValue()).toString();

				if(insert)
					dChannelHt.put(cidIdString,vcData);
				else
					dChannelHt.remove(cidIdString);
			}
		}
		else if (isBChannel)
		{
			if(aal2EndPointData != null)
			{
				// Uses the same derivation as refreshAssocTable: B1 adds 96 and B2 adds 95 before
				// halving. A change here must be mirrored there.
				int dChannelIndex,bChannelIndex = aal2EndPointData.getCID().getCurrentValue();
				if(isB1)
				{
					dChannelIndex = (bChannelIndex+96)/2;

					String cidIdString = new StringBuffer().append(aal2EndPointData.getLineGroupId().getCurrentValue()).append(":").append(aal2EndPointData.getVPI().getCurrentValue()).
												append(":").append(aal2EndPointData.getVCI().getCurrentValue()).append(":").append(dChannelIndex).toString();

					if(insert)
						b1ChannelHt.put(cidIdString,vcData);
					else
						b1ChannelHt.remove(cidIdString);
				}
				else
				{
					dChannelIndex = (bChannelIndex+95)/2;

					String cidIdString = new StringBuffer().append(aal2EndPointData.getLineGroupId().getCurrentValue()).append(":").append(aal2EndPointData.getVPI().getCurrentValue()).
												append(":").append(aal2EndPointData.getVCI().getCurrentValue()).append(":").append(dChannelIndex).toString();

					if(insert)
						b2ChannelHt.put(cidIdString,vcData);
					else
						b2ChannelHt.remove(cidIdString);
				}
			}
		}
	}

	/**
	 * Drops B channels whose D channel is deleted in the same context.
	 */
	protected CZFWContext filterDeleteContext(CZFWContext deleteContext)
	{
		// i advances only when the item stays. After a removal the same index is read again,
		// relying on removeSelection moving later items down.
		for (int i=0; i<deleteContext.getItemCount(); ) {
			CSSubVoiceConnData vcData = (CSSubVoiceConnData)deleteContext.getSelection(i).getData();
			CSSubVoiceV52EndPointData v52EndPointData = (CSSubVoiceV52EndPointData)getEndPointData(vcData,"SubVoiceV52_EndPoint");
			CSSubVoiceIsdnEndPointData isdnEndPointData =  (CSSubVoiceIsdnEndPointData)getEndPointData(vcData,"SubVoiceIsdn_EndPoint");
			boolean isBChannel = false;
			int endPointId = 0;
			String igName = null;


			if(isdnEndPointData != null)
			{
				isBChannel = (isdnEndPointData.getIsdnType().getCurrentValue() == 2);
				endPointId = isdnEndPointData.getLineGroupId().getCurrentValue();
			}
			else if(v52EndPointData != null)
			{
				isBChannel = (v52EndPointData.getUserType().getCurrentValue() == 3);
				endPointId = v52EndPointData.getUserPortId().getCurrentValue();
				igName = v52EndPointData.getIgName().getCurrentValue();
			}

			if (isBChannel)
			{
				// The B channel is dropped when the context also holds its D channel.
				if(checkForDChannel(deleteContext,endPointId,igName))
					deleteContext.removeSelection(deleteContext.getSelection(i));
				else
					i++;
			} else
				i++;
		}
		return deleteContext;
	}

	/**
	 * Returns true as soon as the context holds a matching D channel. For ISDN that is type 1 with
	 * the same line group id; for V52 it is user type 2 with the same user port id and ig name.
	 * For example, an ISDN B channel on line group 7 is dropped when an ISDN D channel on line
	 * group 7 is being deleted with it.
	 */
	protected boolean checkForDChannel(CZFWContext context, int endPointId, String igName)
	{
		for (int i=0; i<context.getItemCount(); i++) {

		 CSSubVoiceConnData vcData = (CSSubVoiceConnData)context.getSelection(i).getData();

		 CSSubVoiceV52EndPointData v52EndPointData = (CSSubVoiceV52EndPointData)getEndPointData(vcData,"SubVoiceV52_EndPoint");
		 CSSubVoiceIsdnEndPointData isdnEndPointData =  (CSSubVoiceIsdnEndPointData)getEndPointData(vcData,"SubVoiceIsdn_EndPoint");

		 boolean isDChannel = false;
		 int dEndPointId = 0;
		 String dIgName = null;

		 if(isdnEndPointData != null)
		 {
			 if(isdnEndPointData.getIsdnType().getCurrentValue() == 1)
			 {
				 dEndPointId = isdnEndPointData.getLineGroupId().getCurrentValue();

				 if(dEndPointId == endPointId)
					 return true;
			 }
		 }
		 else
		 if(v52EndPointData != null)
		 {
			 if(v52EndPointData.getUserType().getCurrentValue() == 2)
			 {
				 dEndPointId = v52EndPointData.getUserPortId().getCurrentValue();
				 dIgName = v52EndPointData.getIgName().getCurrentValue();

				 if(dEndPointId == endPointId && dIgName.equals(igName))
					 return true;
			 }
		 }
		}
		return false;
	}

	/**
	 * Hold CSSubVoiceConnData under "lineGroupId:VPI:VCI:index" keys. They are written only by
	 * updateChannelHashtables and read by refreshAssocTable.
	 */
	private Hashtable 	b1ChannelHt = new Hashtable();
	private Hashtable 	b2ChannelHt = new Hashtable();
	private Hashtable	dChannelHt = new Hashtable();
	/**
	 * Created in layoutComponents and null until then; every method that touches it needs the
	 * layout to have run.
	 */
	CZFWTable			assocTable;
}
