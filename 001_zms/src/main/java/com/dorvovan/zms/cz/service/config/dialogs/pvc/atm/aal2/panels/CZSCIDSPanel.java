/*
 * Lists the ATM CIDs of an AAL2 VCL end point in a table with name, VPI, VCI and index columns,
 * and opens delete and statistics dialogs. CIDs whose SSCS type is not 3 are classified by index.
 * Indexes 0x80–0x9F pass isADChannelCID, and adding or deleting one reloads the whole list.
 * Indexes 0xA0 and above pass isABChannelCID and are kept out of deletion. Other CIDs are added,
 * changed and removed row by row.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cz.framework.components.table.CZFWBaseObjectTableModel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.delete.CZDeleteDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.aal2.cid.CZSPerfAtmAal2CidDialog;

import java.util.Vector;

public class CZSCIDSPanel extends CZListConfigStatsPanel
{
	private static final String PANEL_NAME = "ATMCid";

	private static final String LOGICALNAME = "LogicalName";

	private static final String VCINAME = "VciName";

	private static final String VPINAME = "VpiName";

	private static final String ID = "ID";

	/**
	 * Constructor
	 * 
	 * @param op
	 * @param context
	 * @param container
	 */
	public CZSCIDSPanel(int op, CZFWContext context, CZFWPanelContainer container)
	{
		super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.atmAal2VclEndPoint", op, "ATMCid", context, container);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel
	 * .notify(java.lang.Object)
	 */
	public void notify(Object obj)
	{
		// The argument must be a Vector of deleted CSATMCidData.
		Vector deletedData = (Vector) obj;

		for (int i = 0; i < deletedData.size(); i++)
		{
			CSATMCidData cidData = (CSATMCidData) deletedData.get(i);

			// At the first CID that passes isADChannelCID the whole list is re-requested. The
			// remaining entries are skipped, and so is enableButtons.
			if (isADChannelCID(cidData))
			{
				makeListRequest();
				return;
			}
			else
			{
				int row = ((CZFWBaseObjectTableModel) table.getModel()).getRowForData(cidData);
				// A CID not found in the table gives -1 and is skipped.
				if (row > -1)
				{
					removeRow(row);
				}
			}
		}
		enableButtons();
	}

	public void dialogUpdated(BaseData data, byte requestType)
	{
		switch (requestType)
		{
			case ZMSRequestTypes.ADD:
			{
				// Adding a CID that passes isADChannelCID reloads the whole list; any other add is
				// inserted as one row.
				if (isADChannelCID((CSATMCidData) data))
				{
					makeListRequest();
				}
				else
				{
					super.dialogUpdated(data, requestType);
				}
				break;
			}
			case ZMSRequestTypes.MODIFY:
			{
				super.dialogUpdated(data, requestType);
				break;
			}
			// Request types other than ADD and MODIFY are ignored here.
			default:
				break;
		}
	}

	/**
	 * Statistics are offered only when the selection's device passes isSechtor and its card
	 * software version is 1.5 or later; otherwise false.
	 */
	public boolean areStatsApplicable()
	{
		boolean areStatsAvailable = false;

		CZFWBaseObject selObj = getContext().getSelection(0);

		CZFWBaseObject boDev = selObj.getParentInstance("Device");
		selObj.getParentInstance("Card");

		if (CZFWModelUtils.isSechtor(boDev.getData()))
		{
			String version = CZFWVersion.getCardVersion(boDev);

			if (!CZFWVersion.isCardSwVersion_LessThan_1_5(version))
			{
				areStatsAvailable = true;
			}
		}
		return areStatsAvailable;
	}

	/**
	 * Column order must match createTableRowVector and addColumnsToTable: 0 name, 1 VPI, 2 VCI, 3
	 * index.
	 */
	protected void modifyRow(int row, BaseData data)
	{
		CSATMCidData cidData = (CSATMCidData) data;
		setValueAt(row, 0, cidData.getName().getCurrentValueAsString());
		setValueAt(row, 1, cidData.getVpi().getCurrentValueAsString());
		setValueAt(row, 2, cidData.getVci().getCurrentValueAsString());
		setValueAt(row, 3, cidData.getIndex().getCurrentValueAsString());
	}

	protected void enableButtons()
	{
		super.enableButtons();

		CZFWBaseObjectTableModel model = (CZFWBaseObjectTableModel) table.getModel();
		int[] selectedRows = table.getSelectedRows();

		// Delete is enabled if at least one selected row fails isABChannelCID. With nothing
		// selected, or only B-channel rows, it stays disabled. For example, selecting indexes 0xA0
		// and 0x10 enables it.
		boolean deleteEnabled = false;
		for (int i = 0; i < selectedRows.length; i++)
		{
			CZFWBaseObject obj = model.getRowBaseObject(selectedRows[i]);
			deleteEnabled = deleteEnabled || !isABChannelCID((CSATMCidData) obj.getData());
		}
		buttonSet.setEnabled("CZFWStdBtn-Delete", deleteEnabled);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel.deleteWasChosen
	 * ()
	 */
	protected void deleteWasChosen()
	{
		int rowSelected = table.getSelectedRow();
		if (rowSelected >= 0)
		{
			CZFWContext ctxt = getSelectedRowContext();

			int i = 0;
			// i is not advanced after a removal, so the same index is read again against the
			// shrunken context.
			while (i < ctxt.getItemCount())
			{
				CZFWBaseObject obj = ctxt.getSelection(i);

				if (isABChannelCID((CSATMCidData) obj.getData()))
				{
					ctxt.removeSelection(obj);
					continue;
				}
				++i;
			}

			// Only the CIDs left in the context, those that fail isABChannelCID, go to the delete
			// dialog.
			CZDeleteDialog dlg = new CZDeleteDialog(getContainer().getParentDialog(), true, ctxt, this, getDeleteMessage());
			dlg.setVisible(true);
		}
	}

	private boolean isADChannelCID(CSATMCidData cidData)
	{
		int index = cidData.getIndex().getCurrentValue();
		// For example, index 0x85 with SSCS type 1 returns true; the same index with SSCS type 3
		// returns false, and so does any index outside 0x80–0x9F.
		if ((cidData.getSscsType().getCurrentValue() != 3) && (index >= 0x80 && index <= 0x9F))
		{
			return true;
		}
		return false;
	}

	private boolean isABChannelCID(CSATMCidData cidData)
	{
		int index = cidData.getIndex().getCurrentValue();
		// The range starts at 0xA0, right after the isADChannelCID range, so a CID never passes
		// both checks.
		if ((cidData.getSscsType().getCurrentValue() != 3) && index >= 0xA0)
		{
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel#
	 * createTableRowVector(java.util.Vector)
	 */
	protected Vector createTableRowVector(Vector dataList)
	{
		// Each row vector holds name, VPI, VCI and index, in the same order as the table columns.
		Vector children = new Vector();
		for (int i = 0; i < dataList.size(); i++)
		{
			CSATMCidData data = (CSATMCidData) dataList.elementAt(i);
			Vector child = new Vector();

			child.addElement(data.getName().getCurrentValueAsString());
			child.addElement(data.getVpi().getCurrentValueAsString());
			child.addElement(data.getVci().getCurrentValueAsString());
			child.addElement(data.getIndex().getCurrentValueAsString());

			children.addElement(child);

		}
		return children;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#addColumnsToTable
	 * ()
	 */
	protected void addColumnsToTable()
	{
		table.addColumn(getString(LOGICALNAME), 0);
		table.addColumn(getString(VPINAME), 1);
		table.addColumn(getString(VCINAME), 2);
		table.addColumn(getString(ID), 3);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel
	 * .getModelFactoryType()
	 */
	protected String getModelFactoryType()
	{
		// Identifies the model type for this list as "cid".
		return "cid";
	}

	protected CZFWBaseDialog instantiateStatsDialog(int dialogType, CZFWContext context)
	{
		// The statistics dialog opens on the application's parent frame, using the given context
		// and dialog type.
		return new CZSPerfAtmAal2CidDialog(context, CZFWParentFrame.getFrame(), dialogType);
	}
}
