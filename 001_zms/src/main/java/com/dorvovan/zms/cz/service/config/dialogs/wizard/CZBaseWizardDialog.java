/*
 * Runs a step-by-step add dialog: panels from the panel hierarchy are walked forward and back with
 * Next and Back, passing over panels named in a skip set, until the last step, where Add
 * validates, switches to a progress panel and starts the add. In advanced mode the steps are not
 * walked, and progress text goes to a separate scrollable status dialog instead. Config
 * notifications from the registered container add numbered lines to the progress output. update()
 * receives the service response, stops the blinking title and reports success or failure. Step
 * icons sit in a static map shared by every wizard instance and keyed by panel object, and
 * dispose() removes this dialog's entries.
 */
package com.dorvovan.zms.cz.service.config.dialogs.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWBackNextButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWScrollableTextDlg;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.notification.CZFWSubscriber;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.framework.utils.CZFWStatus;
import com.dorvovan.zms.cz.framework.wizard.CZFWWizardPanelItf;
import com.dorvovan.zms.cz.framework.wizard.CZFWWizardPanelListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListIfc;
import com.dorvovan.zms.cz.service.config.components.CZFWTemplateTreeSelectionDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPanelHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSProgressPanel;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateListViewConfigPanel;
import com.dorvovan.zms.cz.service.config.notification.CZSCCommonEventHandler;
import com.dorvovan.zms.cz.service.config.notification.CZSCEventNotificationListenerIfc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.tree.TreeCellRenderer;

public abstract class CZBaseWizardDialog extends CZConfigDialog implements CZSCEventNotificationListenerIfc, 
CZFWWizardPanelListener, CZSTemplateListIfc, Runnable {

	// Hashtable used to store the panels and icons
	private static Hashtable icons = new Hashtable();

	protected static final CZBaseConfigDialog.Preferences WIZARD_PREFERENCES = new CZBaseConfigDialog.Preferences(
			false, true, false, false, false,
			false);

	/**
	 * Besides holding the blink thread, this field is the run flag: run() loops only while it
	 * refers to the running thread, so setting it to null ends the loop.
	 */
	private Thread blinker;

	private JScrollPane scrollPane;

	/**
	 * Navigation bounds: firstStepPanel and lastStepPanel move inward when end panels are skipped;
	 * currentPanel is the panel on show.
	 */
	private CZFWBasePanel firstStepPanel;
	private CZFWBasePanel currentPanel;
	private CZFWBasePanel lastStepPanel;
	/**
	 * Appended to the hierarchy after lastStepPanel, so it is reachable only through clickedAdd
	 * and never by Next.
	 */
	private CZFWBasePanel progressPanel;

	// Title label; blinks while an add is in progress.
	private JLabel dialogLabel;

	/**
	 * These three buttons are assigned only in addConfigPanel, so the navigation methods that
	 * toggle them need that method to have run first.
	 */
	private JButton next;
	private JButton back;
	private JButton addButton;

	protected JButton advancedAddButton;

	private static String finishString = CZRResBundle.getString(
			"properties.framework", "add");

	private static String progressString = CZRResBundle.getString(
			"properties.framework", "progress");

	// Dialog icons for the steps.
	private static Icon noCheck = CZRImageLoader.getImageIcon(
			"com/dorvovan/zms/cz/resources/images/", "wizardNoCheck.gif");
	private static Icon check = CZRImageLoader.getImageIcon(
			"com/dorvovan/zms/cz/resources/images/", "wizardCheck.gif");
	private static Icon recheck = CZRImageLoader.getImageIcon(
			"com/dorvovan/zms/cz/resources/images/", "wizardReCheck.gif");

	// Arrows for the top of the confirm panels.
	private static Icon backArrow = CZRImageLoader.getImageIcon(
			"com/dorvovan/zms/cz/resources/images/", "back.gif");
	private static Icon forwardArrow = CZRImageLoader.getImageIcon(
			"com/dorvovan/zms/cz/resources/images/", "forward.gif");

	/**
	 * Used as a set of panel names: keys only, every value is null. It stays null until the first
	 * successful addSkipPanel call.
	 */
	private HashMap skipPanels;

	// The font value that will be used for the dialog title.
	private static Font font = UIManager.getFont("Button.font");

	/**
	 * Written by isSuccessful from the validated response and read back through wasAddSuccessful.
	 */
	protected boolean statusOfAdd = false;

	private CZFWContainer baseContainer;
	private CZFWSubscriber containerSubscriber;

	/**
	 * Number printed before each progress line; addWasChosen resets it to 1 and only
	 * addConfigChange increments it.
	 */
	private int counter = 1;

	/**
	 * Every constructor overwrites this value before initWizard runs, so the initializer has no
	 * effect on a constructed dialog.
	 */
	protected boolean advancedMode = true;

	private JComponent wizardCenterPanel;

	protected CZFWScrollableTextDlg statusDlg;

	private CZFWTemplateTreeSelectionDialog templateTreeDialog;

	// Background color of the step tree.
	private static Color defaultColor = UIManager.getColor("Button.background");

	/**
	 * getTemplateTypeString is called here during construction, so a subclass override runs before
	 * that subclass's own field initializers and must not depend on them.
	 */
	public CZBaseWizardDialog(CZFWContext context, JFrame parent,
			String resBundleName, boolean advancedMode) {
		super(context, parent, CZFWBaseDialog.ADD, resBundleName,
				WIZARD_PREFERENCES);

		this.advancedMode = advancedMode;
		initWizard();

		// With no template type there is nothing to choose, so a fresh data object is applied at
		// once under the name "NoTemplate"; this also enables the advanced Add button.
		if (getTemplateTypeString() == null) {
			processTemplateObject(createDataObject(), "NoTemplate");
		}
	}

	public CZBaseWizardDialog(CZFWContext context, JFrame parent,
			String resBundleName) {
		this(context, parent, resBundleName, false);
	}

	public CZBaseWizardDialog(CZFWContext context, JDialog parent,
			String resBundleName) {
		this(context, parent, resBundleName, false);
	}

	public CZBaseWizardDialog(CZFWContext context, JDialog parent,
			String resBundleName, boolean advancedMode) {
		super(context, parent, CZFWBaseDialog.ADD, resBundleName,
				WIZARD_PREFERENCES);

		this.advancedMode = advancedMode;
		initWizard();

		if (getTemplateTypeString() == null) {
			processTemplateObject(createDataObject(), "NoTemplate");
		}
	}

	protected void setAdvancedMode(boolean mode) {
		advancedMode = mode;
	}

	/**
	 * Runs the superclass setup explicitly, once advancedMode has been assigned, because the
	 * overridden factory methods in this class, such as createButtonPanel and
	 * createCenterComponent, branch on that flag.
	 */
	protected void initWizard() {
		super.setupDialog();
		if (!advancedMode) {
			initPanels();
		}

		initSubscriberRegistration();

	}

	protected void postAddProcess() {
		postAddProcessPanels();
	}

	protected void setupDialog() {
		// THIS METHOD HAS INTENTIONALLY BEEN OVERRIDDEN TO PREVENT THE
		// DEFAULT SETUP IMPLEMENTATION FROM BEING CALLED PRIOR TO THE WIZARD'S
		// INITIALIZATION.

	}

	protected CZFWBaseObject getParentForConfigNotification() {
		return context.getSelection(0);
	}

	private void createAdvancedModeStatusDlg() {
		statusDlg = new CZFWScrollableTextDlg(this,
				getAdvancedModeStatusDlgTitle(), false, null, null, false);
		statusDlg.setContentPrefSize(new Dimension(475, 540));
		statusDlg.initDialog();
	}

	/**
	 * The status dialog is made up front in advanced mode. The container is created only when a
	 * progress panel is used, and it is subscribed only for a non-template add, so template or
	 * edit dialogs receive no change notifications.
	 */
	protected void initSubscriberRegistration() {
		if (advancedMode) {
			createAdvancedModeStatusDlg();
		}

		if (!hasProgressPanel()) {
			return;
		}

		baseContainer = CZFWModelUtils.createContainer
		(getParentForConfigNotification(), getModelFactoryType());

		if (baseContainer != null && !isTemplate() && isAdd()) {

			containerSubscriber = baseContainer
					.registerForConfigNotification(new CZSCCommonEventHandler(
							baseContainer, this));
		}
	}

	protected int getTreeWidth() {
		return 300;
	}

	/**
	 * On failure, a framed error block is appended to the progress output and an error notice is
	 * shown; on success, only the success notice is shown. Either way, the result is stored for
	 * wasAddSuccessful and any wait cursor on the status dialog is cleared.
	 */
	public boolean isSuccessful(CZSServiceResponse response) {
		CZFWServiceResponseValidator validator = new CZFWServiceResponseValidator();
		CZFWStatus status = validator.validate(this, response);

		if (!status.isValid()) {
			// NOT-SUCCESSFUL CASE
			updateProgressPanel("____________________________________");
			updateProgressPanel("\n"
					+ getDisplayString(getErrorDetailsKey()));
			updateProgressPanel(status.getErrorMessage());
			updateProgressPanel("____________________________________");

			CZFWOptionDialog.showInfo(this,
					getDisplayString(getCreateErrorNotificationKey()));
		} else {
			CZFWOptionDialog.showInfo(this,
					getDisplayString(getAllSuccessfulNotificationKey()));
		}

		statusOfAdd = status.isValid();

		if (advancedMode && statusDlg != null) {
			statusDlg.setWaitCursor(false);
		}

		return status.isValid();
	}

	protected String getErrorDetailsKey() {
		return "errorDetails";
	}

	protected String getAllSuccessfulNotificationKey() {
		return "allSuccessfulNotification";
	}

	protected String getCreateErrorNotificationKey() {
		return "createErrorNotification";
	}

	protected boolean wasAddSuccessful() {
		return statusOfAdd;
	}

	protected abstract String getModelFactoryType();

	/**
	 * Called with the chosen template data, or directly by the constructor when no template
	 * applies. The advanced Add button stays disabled until this has run once.
	 */
	public void processTemplateObject(BaseData data, String templateName) {
		setDataObject(data);
		updatePanels(data);

		if (advancedAddButton != null) {
			advancedAddButton.setEnabled(true);
		}
	}

	protected void setLastStepPanel(CZFWBasePanel panel) {
		this.lastStepPanel = panel;
	}

	/**
	 * Both defaults read the hierarchy as it stands. initPanels calls them before the progress
	 * panel is appended, so the last step is the last real step and not the progress panel.
	 */
	protected CZFWBasePanel getDefaultFirstStepPanel() {
		return (CZFWBasePanel) getPanelHierarchy().getPanels().get(0);
	}

	protected CZFWBasePanel getDefaultLastStepPanel() {
		return (CZFWBasePanel) getPanelHierarchy().getPanels().get(
				getPanelHierarchy().getPanels().size() - 1);
	}

	/**
	 * Elements that are not CZFWBasePanel are left alone; each base panel reports step completion
	 * and errors back to this dialog.
	 */
	public void setWizardItfOnPanels(Vector panels) {
		for (int i = 0; i < panels.size(); i++) {
			JPanel panel = (JPanel) panels.get(i);
			if (panel instanceof CZFWBasePanel) {
				CZFWBasePanel p = (CZFWBasePanel) panel;
				p.setWizardListener(this);
				p.setErrorListener(this);
			}
		}
	}

	/**
	 * Appending the progress panel after the bounds are read keeps it out of Next navigation. For
	 * example, with steps A, B and C, the list becomes A, B, C, progress, with first A and last C.
	 */
	private void initPanels() {
		if (advancedMode) {
			return;
		}

		firstStepPanel = getDefaultFirstStepPanel();
		currentPanel = firstStepPanel;
		lastStepPanel = getDefaultLastStepPanel();

		if (hasProgressPanel()) {
			progressPanel = createProgressPanel(getContext());
			progressPanel.setPanelName(progressString);
			getPanelHierarchy().addPanelUnconditionally(progressPanel);

			addPanelToCardLayout(progressPanel);
		}
	}

	/**
	 * Order matters: blinking stops and client data is cleared before the result is reported, then
	 * the request manager is told the response arrived, and only then does post-add panel
	 * processing run.
	 */
	public void update(CZSServiceResponse response) {
		blinkLabel(false);
		setClientData(null);

		isSuccessful(response);

		getRequestManager().receivedResponse(this);

		postAddProcess();
	}

	/**
	 * Thread.start throws IllegalThreadStateException if it is called twice on one thread.
	 * Stopping sets blinker to null, so the next start creates a new thread. A second start
	 * without a stop in between leaves the running thread as it is.
	 */
	protected void blinkLabel(boolean start) {
		if (start) {
			if (blinker == null) {
				blinker = new Thread(this);
				blinker.start();
			}
		} else { // Stop the blinking...
			if (blinker != null) {
				dialogLabel.setText(getTitleString());

				// We need to release the thread when it's done so
				// the 'start' will create a new thread.
				blinker = null;
			}
		}
	}

	/**
	 * Each cycle blanks the title for one second and then restores it for one second. The loop
	 * condition is checked only between cycles, so after a stop the thread finishes its current
	 * cycle and leaves the title shown.
	 */
	public void run() {
		Thread thisThread = Thread.currentThread();

		while (blinker == thisThread) {
			// Hide the title...
			dialogLabel.setText(" ");

			try {
				Thread.sleep(1000);
			} catch (java.lang.InterruptedException e) {
				System.out
						.println("Error: Sleep interrupted exception in CZFWBusyInfoDialog ");
			}

			// Show the title again...
			dialogLabel.setText(getTitleString());

			try {
				Thread.sleep(1000);
			} catch (java.lang.InterruptedException e) {
				System.out
						.println("Error: Sleep interrupted exception in CZFWBusyInfoDialog ");
			}

		}
	}

	/**
	 * Advanced mode writes to the status dialog, creating it if needed and surrounding each entry
	 * with newlines. Otherwise text goes to the progress panel, which must then be a
	 * CZSProgressPanel, because createProgressPanel overrides are cast to that type here. Without
	 * a progress panel the text is dropped.
	 */
	public void updateProgressPanel(String progress) {
		if (advancedMode) {
			if (statusDlg == null) {
				createAdvancedModeStatusDlg();
			}
			statusDlg.addText("\n");
			statusDlg.addText(progress);
			statusDlg.addText("\n");
		} else {
			if (progressPanel != null) {
				((CZSProgressPanel) progressPanel).updateProgress(progress);
			}
		}
	}

	/**
	 * Returns null both for an unknown panel name and for a panel that has no icon stored yet.
	 */
	public Icon getIconForPanel(String panelName) {
		Object obj = getPanel(panelName);
		if (obj == null) {
			return null;
		} else {
			return (Icon) icons.get(obj);
		}
	}

	/*
	 * Creates the appropriate panels for the dialog.
	 * 
	 * @param attrList a list of any attributes needed to select the appropriate
	 * panels.
	 * 
	 * @returns the hierarchy of the wizard's steps.
	 */
	protected abstract CZFWHierarchy createSteps(Map attrList);

	protected CZFWBasePanel createProgressPanel(CZFWContext context) {
		return new CZSProgressPanel(context);
	}

	protected boolean hasProgressPanel() {
		return true;
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {
		return createSteps(attrList);
	}

	/*
	 * @returns the panel that is being displayed.
	 */
	public CZFWBasePanel getCurrentPanel() {
		return currentPanel;
	}

	/**
	 * The whole dialog is validated before the current step. Only after both pass is the step
	 * completed and the view moved to the progress panel, with Add disabled so it cannot be
	 * pressed again while the add runs. Without a progress panel, the add starts while the last
	 * step stays on screen.
	 */
	protected void clickedAdd() {

		boolean valid = validateAttrs();
		if (!valid) {
			popupValidationErrors();
		} else {
			if (currentPanel.validateStep()) {
				currentPanel.completeStep(this);

				if (progressPanel != null) {
					icons.put(currentPanel, check);
					currentPanel.setVisible(false);
					currentPanel = progressPanel;
					icons.put(currentPanel, check);

					showPanel(currentPanel);

					addButton.setEnabled(false);
				}
				addWasChosen();
			} else {
				fireError();
			}
		}

	}

	/**
	 * Advanced mode has no step validation, so the attributes are checked here instead. The
	 * counter reset makes each add number its progress lines from 1.
	 */
	protected void addWasChosen() {
		if (advancedMode) {
			boolean valid = validateAttrs();
			if (!valid) {
				popupValidationErrors();
				return;
			}
		}
		counter = 1;
		blinkLabel(true);
		updateProgressPanel("\n" + getInitialProgressPanelString() + "\n");
		if (advancedMode && statusDlg != null && !statusDlg.isVisible()) {
			statusDlg.setVisible(true);
			statusDlg.setWaitCursor(true);
		}
		super.addWasChosen();
	}

	protected abstract String getInitialProgressPanelString();

	public void updateSkippedPanels() {
		// leaving this as a no-op for backward compatibility
	}

	/**
	 * Completion of the last step does nothing here, so Add, not Next, decides what follows it.
	 * Otherwise the index advances past skipped panels and stops at lastStepPanel at the latest.
	 * For example, with steps A, B, C and D where B is skipped, completing A shows C.
	 */
	public void stepCompleted(CZFWWizardPanelItf panel) {
		updateSkippedPanels();
		currentPanel.setVisible(true);
		if (panel != lastStepPanel) {
			icons.put(currentPanel, check);
			currentPanel.setVisible(false);

			int index = getPanelIndex(currentPanel.getPanelName());

			boolean skip = true;
			while (skip) {
				index++;
				currentPanel = (CZFWBasePanel) getPanelHierarchy().getPanels().get(index);
				// When there is no skip set, or the candidate is the last step, the first
				// candidate is taken.
				if (skipPanels != null && currentPanel != (lastStepPanel)) {
					// the last step panel is never skipped,
					// so the loop stops there.
					if (!skipPanels.containsKey(currentPanel.getPanelName())) {
						skip = false;
					}
				} else {
					skip = false;
				}
			}

			// If we have finally reached the last panel then show
			// the add button and enable it; disable the next button
			if (currentPanel == lastStepPanel) {
				next.setVisible(false);
				addButton.setVisible(true);
				addButton.setEnabled(true);
			}

			currentPanel.preprocessStep();
			showPanel(currentPanel);

			back.setEnabled(true);
		}
	}

	/**
	 * Any data change reprocesses every panel in the hierarchy, the progress panel included, not
	 * only the panels after the one that changed.
	 */
	public void dataHasChanged(CZFWBasePanel panel) {
		for (int i = 0; i < getPanelHierarchy().getPanels().size(); i++) {
			CZFWBasePanel p = (CZFWBasePanel) getPanelHierarchy().getPanels()
					.get(i);
			p.preprocessStep();
		}
	}

	/**
	 * From the progress panel this goes back to the nearest non-skipped step before it, normally
	 * lastStepPanel, and marks the progress icon as needing a recheck. The panel reached is also
	 * marked recheck, and the Back, Next and Add states are set from its position.
	 */
	private void stepBack() {
		currentPanel.setVisible(false);
		int current = getPanelIndex(currentPanel);

		if (currentPanel == progressPanel) {
			icons.put(currentPanel, recheck);
		}

		// Not at first panel, so go back.
		if (currentPanel != firstStepPanel) {

			boolean skip = true;
			while (skip) {
				current--;
				currentPanel = (CZFWBasePanel) getPanelHierarchy().getPanels().get(current);
				if (skipPanels != null && currentPanel != firstStepPanel) {
					// the first step panel is never skipped,
					// so the loop stops there.
					if (!skipPanels.containsKey(currentPanel.getPanelName())) {
						skip = false;
					}
				} else {
					skip = false;
				}
			}
		} else { // If we are at first panel, repaint it.
			// Already at the first step, so this reselects the same panel and redisplays it.
			currentPanel = (CZFWBasePanel) getPanelHierarchy().getPanels().get(current);
		}
		icons.put(currentPanel, recheck);

		if (currentPanel == firstStepPanel) {
			back.setEnabled(false);
		} else {
			back.setEnabled(true);
		}

		if (currentPanel == lastStepPanel) {
			addButton.setVisible(true);
			addButton.setEnabled(true);
			next.setVisible(false);
		} else {
			addButton.setVisible(false);
			next.setVisible(true);
		}

		showPanel(currentPanel);

	}

	protected void disableBackButton() {
		if (back != null) {
			back.setEnabled(false);
		}
	}

	public boolean isCurrentPanel(String panelName) {
		boolean valid = false;
		if (currentPanel != null
				&& currentPanel.getPanelName().equals(panelName)) {
			valid = true;
		}
		return valid;
	}

	/**
	 * Compares by identity and returns -1 when the panel is not in the hierarchy;
	 * getPanelIndex(String) compares by name instead.
	 */
	public int getPanelIndex(CZFWBasePanel panel) {
		for (int i = 0; i < getPanelHierarchy().getPanels().size(); i++) {
			CZFWBasePanel p = (CZFWBasePanel) getPanelHierarchy().getPanels().get(i);
			if (panel == p) {
				return i;
			}
		}
		return -1;
	}

	public int getPanelIndex(String panelName) {
		List list = getPanelHierarchy().getPanels();

		int count = list.size();
		for (int i = 0; i < count; i++) {
			JPanel panel = (JPanel) list.get(i);
			if (((CZFWBasePanel) panel).getPanelName().equals(panelName)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the first panel with a matching name, or null when none matches.
	 */
	public CZFWBasePanel getPanel(String panelName) {
		CZFWBasePanel panel = null;

		List list = getPanelHierarchy().getPanels();

		int count = list.size();
		for (int i = 0; i < count; i++) {
			CZFWBasePanel p = (CZFWBasePanel) list.get(i);
			if (p.getPanelName().equals(panelName)) {
				return p;
			}
		}

		return panel;
	}

	/**
	 * Lays out the given config panel with a button column built from the standard Back/Next set,
	 * with Help removed. Back starts disabled, both arrows show only icons, and the Apply button
	 * is hidden and relabelled as the finish action until the last step is reached.
	 */
	protected void addConfigPanel(JComponent parent, JPanel config) {
		JScrollPane scrollPane = new JScrollPane(
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		JPanel panel = new JPanel();
		scrollPane.getViewport().add(panel);

		GridBagConstraints c = new GridBagConstraints();

		c.insets = new Insets(10, 10, 10, 10);

		panel.setLayout(new GridBagLayout());
		panel.add(config, c);
		panel.setBorder(LineBorder.createGrayLineBorder());

		// The navigation buttons go next to the config panel.
		c.gridx++;

		// Create back and forward arrows next to the panel,
		// rather than have the user go to the bottom of the screen to
		// move to the next step.
		CZFWBackNextButtonSet buttonSet = new CZFWBackNextButtonSet(this);

		CZFWButtonPanel bp = new CZFWButtonPanel(buttonSet);
		bp.removeButton("CZFWStdBtn-Help");

		back = buttonSet.getButton("CZFWStdBtn-Back");
		back.setText("");
		back.setEnabled(false);
		back.setIcon(backArrow);
		back.setToolTipText(CZRResBundle.getString(
				"properties.framework", "backTooltip"));

		next = buttonSet.getButton("CZFWStdBtn-Next");
		next.setIcon(forwardArrow);
		next.setText("");
		next.setToolTipText(CZRResBundle.getString(
				"properties.framework", "nextTooltip"));

		addButton = buttonSet.getButton("CZFWStdBtn-Apply");
		addButton.setVisible(false);
		addButton.setText(finishString);

		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));

		p.add(bp);
		panel.add(p, c);

		parent.add(scrollPane);
	}

	/**
	 * Names that are null, empty, unknown or already skipped are ignored, and nothing is skipped
	 * when only one step remains. A skipped panel is shown as checked. If it was an end step, the
	 * matching bound moves inward to the nearest non-skipped panel. For example, with A, B, C and
	 * D, skipping A makes B the first step, and then skipping D makes C the last. A skipped panel
	 * that is currently on screen stays on screen.
	 */
	public void addSkipPanel(String panelName) {
		if (panelName == null || panelName.equals("")) {
			return;
		}

		if (firstStepPanel == lastStepPanel) {
			return; // In case the panel being skipped is all there is.
		}

		CZFWBasePanel panel = getPanel(panelName);

		if (null == panel) {
			return;
		}

		if (null == skipPanels) {
			skipPanels = new HashMap(3, 1.0f);
		} else if (skipPanels.containsKey(panelName)) {
			// The panel is already in the hash.
			return;
		}
		skipPanels.put(panelName, null);

		icons.put(panel, check);

		List list = getPanelHierarchy().getPanels();

		// If the added panel was the first panel.
		String firstName = firstStepPanel.getPanelName();
		if (firstName.equals(panelName)) {
			int first = getPanelIndex(firstStepPanel);

			boolean skip = true;
			while (skip) {
				first++;
				CZFWBasePanel p = (CZFWBasePanel) list.get(first);

				// The search stops at lastStepPanel whether or not it is skipped, so
				// firstStepPanel never moves past it.
				if (p == lastStepPanel) {
					// All of the panels have been skipped; even the last
					// one. Exit early.
					skip = false;
					firstStepPanel = p;
				} else if (skipPanels != null && !skipPanels.containsKey(p.getPanelName()))
				{
					skip = false;
					firstStepPanel = p;
				}
			}
		}

		// only need to sort out last panel when its not equal to the first step
		// first step would be been taken care of by above if clause
		if (firstStepPanel != lastStepPanel) {
			String lastName = lastStepPanel.getPanelName();
			if (lastName.equals(panelName)) {
				int last = getPanelIndex(lastStepPanel);

				boolean skip = true;
				while (skip) {
					last--;
					CZFWBasePanel p = (CZFWBasePanel) list.get(last);
					if (p == firstStepPanel) {
						// All of the panels have been skipped; even the first
						// one. Exit early.
						skip = false;
						lastStepPanel = p;
					} else if (skipPanels != null && !skipPanels.containsKey(p.getPanelName()))
					{
						skip = false;
						lastStepPanel = p;
					}
				}
			}
		}
	}

	/**
	 * Both bounds are recomputed from the whole list rather than moved by one. For example, with
	 * A, B, C and D where A and D are skipped, unskipping D makes the bounds B and D. The progress
	 * panel is excluded from the last-step search because it follows the real steps in the list.
	 */
	public void removeSkipPanel(String panelName) {
		if (panelName == null || panelName.equals("") //
				|| skipPanels == null || !skipPanels.containsKey(panelName)) {
			return;
		}

		skipPanels.remove(panelName);

		List list = getPanelHierarchy().getPanels();
		int count = list.size();
		// reset first panel to first among panels that are not among skip list
		for (int i = 0; i < count; i++) {
			CZFWBasePanel panel = (CZFWBasePanel) list.get(i);
			if (!skipPanels.containsKey(panel.getPanelName())) {
				firstStepPanel = panel;
				break;
			}
		}

		// reset last panel to first among panels that are not among skip list
		// starting from end of list
		for (int i = count - 1; i >= 0; i--) {
			CZFWBasePanel panel = (CZFWBasePanel) list.get(i);
			if (panel != progressPanel && !skipPanels.containsKey(panel.getPanelName())) {
				lastStepPanel = panel;
				break;
			}
		}

		// if removed panel is ahead of current panel, set it unchecked, icon.
		int rmPanelIndex = getPanelIndex(panelName);
		int currPanelIndex = getPanelIndex(currentPanel);
		if (rmPanelIndex > currPanelIndex) {
			icons.put(getPanel(panelName), noCheck);
		}
	}

	/**
	 * Returns the live map, or null if nothing has been skipped, so callers see later changes and
	 * must handle null.
	 */
	public HashMap getSkipPanelList() {
		return skipPanels;
	}

	public CZPanelHierarchy createPanelHierarchy() {
		CZPanelHierarchy panelHierarchy = super.createPanelHierarchy();
		panelHierarchy.setShowQuickConfig(false);
		return panelHierarchy;
	}

	/**
	 * Advanced mode keeps the standard buttons but holds the Add button disabled until
	 * processTemplateObject runs, and drops Reset Default. Wizard mode shows only a close set,
	 * because navigation and Add live beside the config panel.
	 */
	protected JPanel createButtonPanel() {
		if (advancedMode) {
			CZFWButtonPanel p = (CZFWButtonPanel) super.createButtonPanel();
			advancedAddButton = p.getButton("CZFWStdBtn-DlgAdd");
			advancedAddButton.setEnabled(false);
			p.removeButton("CZFWStdBtn-ResetDefault");
			return p;
		} else {
			CZFWCloseButtonSet closeSet = new CZFWCloseButtonSet(this,
					getHelpID());
			return new CZFWButtonPanel(closeSet);
		}
	}

	protected TreeCellRenderer createTreeRenderer() {
		return new CZWizardStepRenderer(this);
	}

	protected JComponent createTopPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		dialogLabel = new JLabel(getTitleString());
		dialogLabel.setFont(font);
		panel.setBorder(BorderFactory.createEmptyBorder(20, 20, 5, 20));
		panel.add(dialogLabel);

		return panel;
	}

	/**
	 * A null selection model keeps the step tree from showing user selections. The pane's height
	 * is 10 pixels per panel; for example, 6 panels give a 300 by 60 pane at the default width.
	 */
	protected void createTreePane(JComponent panel) {

		scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		panelTree = getPanelHierarchy().getTree();
		panelTree.setSelectionModel(null);
		panelTree.setBackground(defaultColor);

		scrollPane.getViewport().add(panelTree);
		scrollPane.setSize(new Dimension(getTreeWidth(),
				getNumberOfPanels() * 10));
		scrollPane.setPreferredSize(new Dimension(getTreeWidth(),
				getNumberOfPanels() * 10));

		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.weightx = 1.0d;
		c.weighty = 1.0d;

		JPanel step = new JPanel();
		step.setLayout(new GridBagLayout());

		step.add(scrollPane, c);
		step.setMaximumSize(new Dimension(getTreeWidth(), 1000));
		panel.add(step);
	}

	private void unsubscribe() {
		if (containerSubscriber != null) {
			containerSubscriber.unsubscribe();
			containerSubscriber = null;
		}
	}

	/*
	 * Handles the wizard's own buttons; everything else goes to the
	 * superclass.
	 */
	public void actionPerformed(ActionEvent e) {
		// Close unsubscribes from config notifications before cancelling, so no further change
		// events reach this dialog. Unrecognised commands fall through to the superclass.
		String str = e.getActionCommand();

		if (str.compareTo("CZFWStdBtn-Back") == 0) {
			backWasChosen();
		} else if (str.compareTo("CZFWStdBtn-Next") == 0) {
			nextWasChosen();
		} else if (str.compareTo("CZFWStdBtn-Close") == 0) {
			unsubscribe();
			cancelWasChosen();
		} else if (str.compareTo("CZFWStdBtn-Apply") == 0) {
			clickedAdd();
		} else {
			super.actionPerformed(e);
		}

	}

	public void backWasChosen() {
		stepBack();
	}

	/**
	 * The order matters: the panel reports its errors, the collected list is shown, and then both
	 * the dialog's and the panel's error state are cleared for the next attempt.
	 */
	private void fireError() {
		currentPanel.fireValidationError();
		popupValidationErrors();
		clearValidationErrorMsg();
		currentPanel.clearErrorList();
	}

	/**
	 * Moving forward is left to completeStep; this dialog is registered as each panel's wizard
	 * listener, and stepCompleted is where the view advances.
	 */
	public void nextWasChosen() {
		// Only if the validation succeeds on the current panel, do we
		// progress to the next panel.
		if (currentPanel.validateStep()) {
			currentPanel.completeStep(this);
		} else {
			fireError();
		}
	}

	/**
	 * Method to popup up an error dialog.
	 * 
	 * @param errors -
	 *            message on dialog
	 */
	public void invokeErrorDialog(String errors) {
		CZFWOptionDialog.showSimpleError(this, errors);
	}

	/**
	 * Errors are appended to the dialog's list only when both lists exist; the panel name is not
	 * used.
	 */
	public void errorNotify(Vector errorList, String panelName) {
		if (errorList != null && getErrorList() != null) {
			// Collect the panel's errors into the dialog's error list.
			getErrorList().addAll(errorList);
		}
	}

	protected JComponent createAdvancedCenterPanel() {
		return wizardCenterPanel;
	}

	/**
	 * Listeners are set on every panel in both modes, and this happens after the center component
	 * is built.
	 */
	protected JComponent createCenterComponent() {
		if (!advancedMode) {
			wizardCenterPanel = super.createCenterComponent();
		} else {
			wizardCenterPanel = createAdvancedCenterPanel();
		}

		setWizardItfOnPanels((Vector) getPanelHierarchy().getPanels());

		return wizardCenterPanel;
	}

	protected JComponent createConfigComponent() {
		treePanel = new JPanel();

		// Change the layout to a box layout
		treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.X_AXIS));
		treePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		// Create the tree pane (becomes a vertical pane)
		createTreePane(treePanel);

		// The tree's UI is refreshed under the cross-platform look and feel, and then the system
		// look and feel is installed globally, whatever was active before. Any failure is ignored
		// and the tree keeps its current UI.
		try {
			UIManager.setLookAndFeel(UIManager
					.getCrossPlatformLookAndFeelClassName());

			SwingUtilities.updateComponentTreeUI(panelTree);

			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}

		// Force the height of the rows.
		panelTree.setRowHeight(30);
		panelTree.putClientProperty("JTree.lineStyle", "Horizontal");

		return treePanel;
	}

	protected abstract String getTemplateTypeString();
	
	protected void retrieveDefaultTemplate() {
		if (templateTreeDialog != null) {
			templateTreeDialog.retrieveDefaultTemplate();
		}
	}

	protected CZFWBasePanel getAdvancedTemplatePanel() {
		return getAdvancedTemplatePanel(null);
	}

	/**
	 * The tree selection dialog is kept in a field so that retrieveDefaultTemplate and dispose can
	 * reach it. The panel is as wide as both parts plus 10 pixels, for example 200 + 80 + 10 =
	 * 290, and as tall as the selector.
	 */
	protected CZFWBasePanel getAdvancedTemplatePanel(
			CZTTreeSelectionFilter filter) {
		CZFWBasePanel templatePanel = new CZFWBasePanel();
		templateTreeDialog = new CZFWTemplateTreeSelectionDialog(this,
				getTemplateTypeString(), getContext(), this, filter);
		templatePanel.setLayout(new GridBagLayout());
		JLabel label = new JLabel(getDisplayString("SelectTemplateAttrLabel"));

		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 0, 0, 5);
		
		templatePanel.add(label, c);
		
		c.gridx++;
		
		templatePanel.add(templateTreeDialog, c);
		
		templatePanel.setPreferredSize(new Dimension(
				templateTreeDialog.getPreferredSize().width
						+ label.getPreferredSize().width + 10, templateTreeDialog.getPreferredSize().height));

		return templatePanel;
	}

	/**
	 * The panel name comes from the "SelectTemplate" display string, which is what name-based
	 * lookups such as getPanel and addSkipPanel match against.
	 */
	protected CZFWBasePanel getWizardTemplatePanel() {
		CZFWBasePanel templatePanel = new CZSTemplateListViewConfigPanel(this,
				getTemplateTypeString(), getContext(), this);

		((CZSTemplateListViewConfigPanel) templatePanel)
				.setPanelName(getDisplayString("SelectTemplate"));
		((CZSTemplateListViewConfigPanel) templatePanel)
				.setBorder(BorderFactory.createCompoundBorder(LineBorder
						.createGrayLineBorder(), BorderFactory
						.createEmptyBorder(10, 10, 10, 10)));

		return templatePanel;
	}

	protected JComponent getConfigPanelContainer() {
		return treePanel;
	}

	public Font getWizardFont() {
		return font;
	}

	public void handleEvent(CZFWInstance instance, String eventName) {
	}

	/**
	 * The counter is not advanced here, so a delete line carries the same number as the next add.
	 * For example, with the counter at 3, a delete prints "3.", then an add prints "3." and the
	 * counter becomes 4.
	 */
	public void deleteConfigChange(CZFWContainer parent, CSEntityData data) {
		if (data != null)
			updateProgressPanel(counter + ".  " + getFormattedDeleteMessage(data));

	}

	protected abstract String getFormattedDeleteMessage(CSEntityData csEntityData);

	/**
	 * Only additions advance the counter, so the numbers count added entities in this add run.
	 */
	public void addConfigChange(CZFWContainer parent, CSEntityData data) {
		if (data != null) {
			updateProgressPanel(counter + ".  " + getFormattedAddMessage(data));
			counter++;
		}
	}

	protected String getAdvancedModeStatusDlgTitle() {
		return getTitleString();
	}

	protected abstract String getFormattedAddMessage(CSEntityData csEntityData);

	// Releases panels, the blinker, the container and the dialogs before
	// disposing of the dialog itself.
	public void dispose() {
		// Without this, the static icon map would keep this dialog's panels reachable after the
		// dialog closes.
		if (getPanelHierarchy() != null) {
			List list = getPanelHierarchy().getPanels();
			for (int i = 0; i < list.size(); i++) {
				icons.remove(list.get(i));
			}
		}

		if (firstStepPanel != null) {
			firstStepPanel.dispose();
			firstStepPanel = null;
		}

		if (currentPanel != null) {
			currentPanel.dispose();
			currentPanel = null;
		}

		if (lastStepPanel != null) {
			lastStepPanel.dispose();
			lastStepPanel = null;
		}

		if (progressPanel != null) {
			progressPanel.dispose();
			progressPanel = null;
		}

		if (skipPanels != null) {
			skipPanels.clear();
			skipPanels = null;
		}

		// Clearing the field ends the blink loop after its current cycle.
		if (blinker != null) {
			synchronized (blinker) {
				blinker.notify();
			}
			blinker = null;
		}

		if (baseContainer != null) {
			baseContainer.dispose();
			baseContainer = null;
		}

		if (templateTreeDialog != null) {
			templateTreeDialog.dispose();
			templateTreeDialog = null;
		}

		if (statusDlg != null) {
			statusDlg.dispose();
			statusDlg = null;
		}

		wizardCenterPanel = null;

		unsubscribe();

		super.dispose();
	}

	protected void setRecheckOnPanel(CZFWBasePanel panel) {
		icons.put(panel, recheck);
	}

	// Clears the progress panel and shows the disabled add button.
	protected void updateProgressPanel() {
		if (progressPanel != null) {
			progressPanel.clear();
			icons.put(progressPanel, check);
			next.setVisible(false);
			addButton.setVisible(true);
			addButton.setEnabled(false);
		}
	}
}
