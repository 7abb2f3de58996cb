package com.dorvovan.zms.cz.service.config.workflow.resource.components;

import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowPanel;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCDeviceListener;
import com.dorvovan.zms.cz.service.config.workflow.resource.components.utilization.CZSCUtilTable;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JScrollPane;

/**
 * This class represents a panel on the workflow that lists the resource utilization of the 'targeted' device.
 */
public class CZSCUtilizationPanel extends CZSCWorkflowPanel implements CZSCDeviceListener
{
	/** <code>CZSCUtilTable</code> being controlled */
	private CZSCUtilTable utilTable;

	/**
	 * Constructor for the CZSCUtilizationPanel object
	 *
	 * @param wfContainer the workflow component container
	 */
	public CZSCUtilizationPanel(CZSCWorkflowComponentContainer wfContainer)
	{
		// The layout is built right away, so utilTable exists before any selectedDeviceChanged or
		// dispose call.
		super(wfContainer,"Resource_Utilization");
		layoutPanel();
	}

	/**
	* Initialize this component
	*/
	public void initialize()
	{
	}

	/**
	* Passes the newly selected device on to the utilization table
	*/
	public void selectedDeviceChanged(CZFWBaseDevice newDevice)
	{
		// This relies on the table set in the constructor; calling it after dispose fails because
		// utilTable is cleared to null.
		utilTable.setTargetDevice(newDevice);
	}

	/**
	 * Dispose of the resources used by this component
	 */
	public void dispose()
	{
		super.dispose();
		// Child components are removed before the table is disposed, so the table is no longer
		// shown when it releases its resources.
		removeAll();
		utilTable.dispose();
		utilTable = null;
	}

	/**
	 * Performs layout for this panel
	 */
	private void layoutPanel()
	{
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(createTable());
	}

	/**
	 * A method that handles table set up.
	 */
	private JScrollPane createTable()
	{
		utilTable = new CZSCUtilTable(getWfContainer());
		// Scrollbars appear only when the table is larger than the 400 by 120 preferred view.
		JScrollPane sp = new JScrollPane(utilTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		sp.setPreferredSize(new Dimension(400, 120));
		return sp;
	}
}
