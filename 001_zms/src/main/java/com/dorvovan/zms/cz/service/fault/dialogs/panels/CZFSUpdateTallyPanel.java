package com.dorvovan.zms.cz.service.fault.dialogs.panels;

import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.components.CZFSLabelValuePanel;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeListener;
import com.dorvovan.zms.cz.service.fault.model.CZFSEvent;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Provides a summary panel for easy viewing of updates done to an
 * alarm or trap list.
 * 
 */
public class CZFSUpdateTallyPanel extends JPanel	implements
																				CZFSFaultModelChangeListener
{
	/**
	 * Key for Total status panel
	 */
	private static final String TOTAL_KEY = "T";

	/**
	 * Key for Add status panel
	 */
	private static final String ADD_KEY = "add";

	/**
	 * Key for Modify status panel
	 */
	private static final String MOD_KEY = "mod";

	protected CZFSLabelValuePanel totalLabel;

	protected CZFSLabelValuePanel addLabel;

	protected CZFSLabelValuePanel modifyLabel;

	private String tallyString;

	private JLabel tallyLabel;

	/**
	 * Constructor which takes the fault model which
	 * generates the events and the tally string to be displayed.
	 * @param tallyString to be displayed representing the panel.
	 * @param faultModel the CZFSFaultModel instance.
	 */
	public CZFSUpdateTallyPanel(String tallyString, CZFSFaultModel faultModel)
	{
		// The model holds a reference to this panel from here on, so the panel stays reachable for
		// as long as the model is.
		faultModel.addFaultModelChangeListener(this);
		this.tallyString = tallyString;
		// init() reads tallyString, so the field must be assigned before it runs.
		init();
	}

	/**
	 * Create and layout the components.
	 */
	private void init()
	{
		setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));

		// Only the total panel gets an explicit colour; the add and modify panels use the default
		// of CZFSLabelValuePanel.
		totalLabel = new CZFSLabelValuePanel(getString(TOTAL_KEY), Color.white);
		addLabel = new CZFSLabelValuePanel(getString(ADD_KEY));
		modifyLabel = new CZFSLabelValuePanel(getString(MOD_KEY));

		JPanel amountPanel =
			new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
		amountPanel.add(totalLabel);
		amountPanel.add(addLabel);
		amountPanel.add(modifyLabel);

		// The caller's tallyString is shown as is, with no resource lookup, ahead of the three
		// counters.
		tallyLabel = new JLabel(tallyString);
		add(tallyLabel);
		add(amountPanel);
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeListener#faultModelClear(com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent)
	 */
	public void faultModelClear(CZFSFaultModelChangeEvent e)
	{
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeListener#faultModelAck(com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent)
	 */
	public void faultModelAck(CZFSFaultModelChangeEvent e)
	{
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeListener#faultModelAssign(com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent)
	 */
	public void faultModelAssign(CZFSFaultModelChangeEvent e)
	{
	}

	/**
	 * Adds the event's fault to the tally.
	 */
	public void faultModelAdd(CZFSFaultModelChangeEvent e)
	{
		// The cast assumes every fault delivered through this listener is a CZFSEvent; any other
		// CZFSFault subtype throws ClassCastException here.
		addEvent((CZFSEvent) e.getFault());
	}

	/**
	 * Update the tally panel.
	 * @param event event to be counted.
	 */
	private void addEvent(CZFSEvent event)
	{
		// The total is counted before the operation is checked, so it includes unknown operations
		// and can exceed add plus modify.
		totalLabel.increment();

		// The operation is matched case-insensitively against the same localized strings used as
		// the panel labels, so a change to those resource values also changes which events are
		// counted. A null operation string throws here.
		if (event.getOperationString().equalsIgnoreCase(getString(ADD_KEY)))
		{
			addLabel.increment();
		}
		else if (event.getOperationString().equalsIgnoreCase(getString(MOD_KEY)))
		{
			modifyLabel.increment();
		}
		else
		{
			// Unknown operations are logged but still counted in the total.
			CZFWLog.level1Trace("- adding unknown event oper to Update tally log.");
		}

	}

	/**
	 * Convenience method for returning a context specific string
	 * for the given key.
	 * @param key key for which to retrieve a String.
	 * @return context specific string for the given key
	 */
	private static String getString(String key)
	{
		// Every key is looked up in the properties.tallypanel bundle under the fault service path.
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.", "properties.tallypanel", key);
	}
}
