package com.dorvovan.zms.cz.service.perf.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DSLPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfDsLChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfDsLTotalChoiceContainer;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.event.TableModelEvent;

/**
 * This class defines the <code>CZSPerf4WireDsLDialog</code>
 * which is used to display the statistics of a DSL port.
 * 
 */
public class CZSPerf4WireDsLDialog extends CZSPerfReportsDialog {

	//	Clone of the current handle with a shifted handle Id.
	DSLPhysicalHandle peerHandle;

	/**
	 * Constructs a <code>CZSPerf4WireDsLDialog</code>
	 * that lets you poll the selected object.
	 *
	 * @param context - the <code>CZFWContext</code> containing the
	 * selected object.
	 * @param parent - the frame where this dialog will be opened.
	 * @param dialogType - the type of the dialog.
	 */
	public CZSPerf4WireDsLDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, "properties.dsLPort", dialogType);

		//  Stop notifications from reaching the table view.
		getNotifyManager().removeNotifyListener(getTableView());
	}

	public boolean supportsTotalStats() {
		return true;
	}
	
	public boolean supportsCurrentStats() {
			return true;
	}

	protected Vector getTreeContainers() {
		Vector containers = new Vector(2);
		// Each container gets its own handle from createHandle, and its port label is built from
		// that handle's id, so getAttribute can match table rows to responses.
		containers.add(new CZSPerfDsLChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName(), getPortIdName(createHandle())));
		return containers;
	}

	protected Vector getTotalTreeContainers() {
		Vector containers = new Vector(2);
		containers.add(new CZSPerfDsLTotalChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName(), getPortIdName(createHandle())));
		return containers;
	}

	public void fakeServerRequest() {
	}

	protected BaseHandle getFakeHandle() {
		System.out.println("CZSPerf4WireDsLDialog.getFakeHandle()");
		return new DSLPhysicalHandle();
	}

	protected String getTitleString() {
		String cardType = createHandle().getTypeAsString();
		return
			new StringBuffer()
			.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix"))
			.append(" ")
			.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", getDialogTypeKey()))
			.append(" ")
			.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", cardType))
			.append(" ")
			.append(getDisplayString(getDialogTitleKey()))
			.toString();
	}

	/**
	 * Returns the peer handle, creating it on first use.
	 * 
	 * @return DSLPhysicalHandle
	 */
	private DSLPhysicalHandle getPeerHandle() {
		//  Clone the current handle and modify the handle Id.
		if (peerHandle == null) {
			DSLPhysicalHandle handle = (DSLPhysicalHandle) createHandle();
			peerHandle = (DSLPhysicalHandle) handle.clone();
			// The peer is a clone of the current handle whose id is 12 higher; for example handle
			// id 5 gives a peer id of 17. It is built once and kept, so later changes to the
			// current handle do not reach it.
			peerHandle.setHandleId(handle.getHandleId() + 12);
		}
		return peerHandle;
	}

	private String getPortIdName(BaseHandle handle) {
		return new StringBuffer().append("Port ").append(handle.getHandleId()).toString();
	}

	/*******************************************************************
	 * Handles a poll response: lets the super class process it first,
	 * then updates the table from the response list.
	 *******************************************************************/
	public void onEvent(Object rsp) {
		// Perform housekeeping chores in super first.
		super.onEvent(rsp);

		// The cast assumes every event that reaches this dialog is a CommonResponse.
		processResponseList((CommonResponse) rsp);
	}

	public void processResponseList(CommonResponse response) {
		CZFWLog.level2Trace(
			new StringBuffer("CZSPerf4WireDsLDialog.processResponseList, response size = ").append(
				response.size()).toString());

		// An empty response returns without refreshing the table.
		if (response.size() > 0) {

			//  Loop through the response elements and accumulate the data.
			for (int i = 0; i < response.size(); i++) {
				processResponseElement((CommonResponseElement) response.getResponseElement(i));
			}
		} else {
			return;
		}

	}

	public void processResponseElement(CommonResponseElement responseElement) {
		// A null element is skipped, so the rest of the response is still applied.
		if (responseElement == null) {
			return;
		}
		updateTableView(responseElement.getHandle(), responseElement.getData().makeAttrList());
	}

	/**
	 * Update the table model corresponding to the handle received.
	 * @param handle
	 * @param obj - a <code>Hashtable</code> of the received attributes
	 */
	private void updateTableView(BaseHandle handle, Object obj) {

		Hashtable attrList = (Hashtable) obj;
	
		ZAnyType attr = null;
		CZFWTable table = getTableView().getTable();
		Iterator iter = attrList.values().iterator();
		
		while (iter.hasNext()) {
			attr = (ZAnyType) iter.next();
			CZFWTableCellAttribute tableAttr = getAttribute(attr.getAttrName(), handle);

			if (tableAttr != null) {
				int pollInterval = getConfigDataModel().getPollingInterval();

				if (tableAttr instanceof CZFWDoubleTableCellAttribute) {
					((CZFWDoubleTableCellAttribute)tableAttr).setValue( (Double) attr.getCurrentVal() );
					
					// The first response sets the starting values, so the delta and rate columns
					// measure from that poll.
					if (isFirstResponse()) {
						((CZFWDoubleTableCellAttribute)tableAttr).initializeValues( (Double) attr.getCurrentVal() );
					}

					//  Update the string representation of the current value.
					table.getModel().setValueAt(
						((CZFWDoubleTableCellAttribute)tableAttr).getStringValue(),
						((CZFWDoubleTableCellAttribute)tableAttr).getRow(),
						((CZFWDoubleTableCellAttribute)tableAttr).getColumn()
					);

					Double deltaValue = (Double)tableAttr.getDeltaValue();
					double deltaDoubleValue = deltaValue.doubleValue();

					//  Update the string representation of the delta value.
					String deltaStrValue = Double.toString(deltaDoubleValue);
					// Column 2 holds the delta and column 3 the rate per second, whatever column
					// the attribute itself reports for its current value.
					table.getModel().setValueAt(deltaStrValue, tableAttr.getRow(), 2);

					//  Calculate the rate per second value
					//    rate/sec=[deltaValue/PollInterval]
					String ratePerSec =
						CZFWDoubleTableCellAttribute.getStringValueOfDouble(
							new Double(deltaDoubleValue / pollInterval)
						);

					//  Update the rate value.
					table.getModel().setValueAt(ratePerSec, tableAttr.getRow(), 3);
				} else {
					// This branch is for all attributes that are not Double, and it assumes the
					// current value is a Long; any other type throws ClassCastException.
					tableAttr.setValue( (Long) attr.getCurrentVal() );
					
					if (isFirstResponse()) {
						tableAttr.initializeValues( (Long) attr.getCurrentVal() );
					}

					//  Update the current value.
					table.getModel().setValueAt(
						tableAttr.getLongValue(),
						tableAttr.getRow(),
						tableAttr.getColumn()
					);

					Long deltaValue = (Long)tableAttr.getDeltaValue();
					double deltaDoubleValue = deltaValue.doubleValue();

					//  Update the string representation of the delta value.
					String deltaStrValue = Double.toString(deltaDoubleValue);
					table.getModel().setValueAt(deltaStrValue, tableAttr.getRow(), 2);

					//  Calculate the rate per second value
					//    rate/sec=[deltaValue/PollInterval]
					String ratePerSec =
						CZFWDoubleTableCellAttribute.getStringValueOfDouble(
							new Double(deltaDoubleValue / pollInterval)
						);

					//  Update the rate value.
					table.getModel().setValueAt(ratePerSec, tableAttr.getRow(), 3);		
				}
			}
		}

		//  Inform table of changes
		table.tableChanged(new TableModelEvent(table.getModel()));
		// The table is told of changes once, after all attributes are written, not after each
		// cell.
		table.repaint();
	}

	protected CZFWTableCellAttribute getAttribute(String attrName, BaseHandle handle) {
		CZFWTableCellAttribute attr = null;

		Iterator iter = getTableView().getAttributes().iterator();
		while (iter.hasNext()) {
			attr = (CZFWTableCellAttribute) iter.next();

			if (attr.getType().getAttrName().equals(attrName)
				&& attr.getLabel().startsWith(getPortIdName(handle))) {
				return attr;
			}
		}

		return null;
	}

}
