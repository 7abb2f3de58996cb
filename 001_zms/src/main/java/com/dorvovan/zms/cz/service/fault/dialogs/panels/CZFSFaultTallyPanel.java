/*
 * Shows a running count of faults by severity as a title label followed by six labeled counters: a
 * total and one counter each for critical, major, minor, warning and normal. The panel listens to
 * a fault model. An add event counts the fault up, a clear event counts it down, and acknowledge
 * and assign events change nothing. The model constructor seeds the counters by replaying every
 * fault the model already holds. A severity that matches none of the four named levels is counted
 * as normal.
 */
package com.dorvovan.zms.cz.service.fault.dialogs.panels;

import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.components.CZFSLabelValuePanel;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeListener;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.util.Enumeration;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class CZFSFaultTallyPanel extends JPanel implements
		CZFSFaultModelChangeListener {
	public CZFSFaultTallyPanel() {
		// The default title is looked up in the resource bundle under DEFAULT_KEY.
		this(getString(DEFAULT_KEY));
	}

	/**
	 * 
	 * @param tallyString
	 *            java.lang.String
	 */
	public CZFSFaultTallyPanel(String tallyString) {
		this(tallyString, 0, 0, 0, 0, 0);
	}

	/**
	 * 
	 * @param tallyString
	 *            java.lang.String
	 * @param faultModel
	 *            com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel
	 */
	public CZFSFaultTallyPanel(String tallyString, CZFSFaultModel faultModel) {
		this(tallyString, 0, 0, 0, 0, 0);
		// Each existing fault is fed through incrementSeverityCount, so a model holding two
		// critical faults and one warning fault gives three total increments, two critical
		// increments and one warning increment.
		Enumeration e = faultModel.getFaults();
		while (e.hasMoreElements()) {
			// The cast assumes that the model's enumeration yields only CZFSFault objects.
			CZFSFault fault = (CZFSFault) e.nextElement();
			incrementSeverityCount(fault.getSeverity());
		}
	}

	/**
	 * 
	 * @param tallyString
	 *            java.lang.String
	 * @param critical
	 *            int
	 * @param major
	 *            int
	 * @param minor
	 *            int
	 * @param warning
	 *            int
	 * @param normal
	 *            int
	 */
	public CZFSFaultTallyPanel(String tallyString, int critical, int major,
			int minor, int warning, int normal) {
		this.tallyString = tallyString;
		this.critical = critical;
		this.major = major;
		this.minor = minor;
		this.warning = warning;
		this.normal = normal;
		// init must run after tallyString is assigned, because it builds tallyLabel from that
		// field.
		init();
	}

	private void init() {
		// The layout is left-aligned, with a 5 px horizontal gap and a 1 px vertical gap.
		setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));
		totalLabel = new CZFSLabelValuePanel(getString(TOTAL_KEY), Color.white);
		criticalLabel = new CZFSLabelValuePanel(getString(CRITICAL_KEY),
				CZFSFault.CRITICAL_COLOR);
		majorLabel = new CZFSLabelValuePanel(getString(MAJOR_KEY),
				CZFSFault.MAJOR_COLOR);
		minorLabel = new CZFSLabelValuePanel(getString(MINOR_KEY),
				CZFSFault.MINOR_COLOR);
		warningLabel = new CZFSLabelValuePanel(getString(WARNING_KEY),
				CZFSFault.WARNING_COLOR);
		normalLabel = new CZFSLabelValuePanel(getString(INFORMATIONAL_KEY),
				CZFSFault.NORMAL_COLOR);
		// The six counters are grouped in their own panel so that they flow together as one block
		// after the title label.
		JPanel amountPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
		amountPanel.add(totalLabel);
		amountPanel.add(criticalLabel);
		amountPanel.add(majorLabel);
		amountPanel.add(minorLabel);
		amountPanel.add(warningLabel);
		amountPanel.add(normalLabel);
		// The title is added before the amount panel, so it sits at the left of the row.
		tallyLabel = new JLabel(tallyString);
		add(tallyLabel);
		add(amountPanel);

	}

	/**
	 * 
	 * @param key
	 *            java.lang.String
	 * @return java.lang.String
	 */
	private static String getString(String key) {
		// Keys are resolved in the tallypanel properties bundle under the fault service package
		// prefix.
		return CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.fault.",
				"properties.tallypanel", key);
	}

	/**
	 * Only the six counters are reset; the title text and tallyLabel are left as they are.
	 */
	public void reset() {
		totalLabel.reset();
		criticalLabel.reset();
		majorLabel.reset();
		minorLabel.reset();
		warningLabel.reset();
		normalLabel.reset();

	}

	/**
	 * 
	 * @param value
	 *            java.lang.String
	 */
	public void incrementSeverityCount(String value) {
		// The total is incremented for every call whatever the severity. Severity matching ignores
		// case. A null value throws NullPointerException after the total has already been
		// incremented.
		totalLabel.increment();
		if (value.equalsIgnoreCase(CZFSFault.SEVERITY_CRITICAL))
			criticalLabel.increment();
		else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_MAJOR))
			majorLabel.increment();
		else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_MINOR))
			minorLabel.increment();
		else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_WARNING))
			warningLabel.increment();
		else
			normalLabel.increment();
	}

	/**
	 * 
	 * @param value
	 *            java.lang.String
	 */
	public void decrementSeverityCount(String value) {
		// This mirrors incrementSeverityCount. A cleared fault must report the same severity it
		// had when it was added, or a different bucket is decremented.
		totalLabel.decrement();
		if (value.equalsIgnoreCase(CZFSFault.SEVERITY_CRITICAL))
			criticalLabel.decrement();
		else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_MAJOR))
			majorLabel.decrement();
		else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_MINOR))
			minorLabel.decrement();
		else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_WARNING))
			warningLabel.decrement();
		else
			normalLabel.decrement();
	}

	/**
	 * Event Handling
	 * 
	 * @param e
	 *            com.dorvovan.zms.cz.service.fault.events
	 *            .CZFSFaultModelChangeEvent
	 */
	public void faultModelClear(CZFSFaultModelChangeEvent e) {
		// Clear events are the only place where counts go down.
		decrementSeverityCount(e.getFault().getSeverity());
	}

	/**
	 * 
	 * @param e
	 *            com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent
	 */
	public void faultModelAck(CZFSFaultModelChangeEvent e) {
	}

	/**
	 * 
	 * @param e
	 *            com.dorvovan.zms.cz.service.fault.events
	 *            .CZFSFaultModelChangeEvent
	 */
	public void faultModelAssign(CZFSFaultModelChangeEvent e) {
	}

	/**
	 * 
	 * @param e
	 *            com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent
	 */
	public void faultModelAdd(CZFSFaultModelChangeEvent e) {
		// The count is updated before the beep check runs.
		incrementSeverityCount(e.getFault().getSeverity());
		// beep only for an untitled tally and when the user asked for alarm beeps
		if (tallyString.equals("") && CZUser.instance.getUserPreferences().turnOnAlarmBeep())
			Toolkit.getDefaultToolkit().beep();
	}

	/**
	 * 
	 * @param s
	 *            java.lang.String
	 */
	public void setTallyString(String s) {
		// The field and the label are kept in step, because faultModelAdd reads the field.
		tallyString = s;
		tallyLabel.setText(s);
	}

	/**
	 * 
	 * @return java.lang.String
	 */
	public String getTallyString() {
		return tallyString;
	}

	private int total = 0;
	private int critical = 0;
	private int major = 0;
	private int minor = 0;
	private int warning = 0;
	private int normal = 0;
	/**
	 * Holds the title text, which is shown in tallyLabel and also read by faultModelAdd.
	 */
	private String tallyString;
	private JLabel tallyLabel;
	/**
	 * The counter panels are created in init and are protected so that subclasses can reach them.
	 */
	protected CZFSLabelValuePanel totalLabel;
	protected CZFSLabelValuePanel criticalLabel;
	protected CZFSLabelValuePanel majorLabel;
	protected CZFSLabelValuePanel minorLabel;
	protected CZFSLabelValuePanel warningLabel;
	protected CZFSLabelValuePanel normalLabel;
	/**
	 * These are resource keys that are resolved through getString.
	 */
	private static final String DEFAULT_KEY = "DefaultLabel";
	private static final String TOTAL_KEY = "T";
	private static final String CRITICAL_KEY = "C";
	private static final String MAJOR_KEY = "M";
	private static final String MINOR_KEY = "m";
	private static final String WARNING_KEY = "W";
	private static final String INFORMATIONAL_KEY = "I";

}
