/*
 * Builds the Swing panel where the user picks statistics in a chooser tree, a report type, a
 * polling interval and, when interval reports are supported, an interval count. On Apply it checks
 * the input, copies it into a CZSBasePerfConfigDataModel and passes the model's clone() result to
 * the listener. The constructor turns the keys of the supported-type table into boolean flags, and
 * those flags decide which combo items and fields createReportPanel builds and which branches
 * notify and valid take. A combo change goes through SelectionListener to notify, which enables or
 * disables fields and rebuilds the chooser tree for the new type. getClearDataObjects separately
 * builds clear-statistics data objects from the chooser's containers.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfBondedDsLChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfGponChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfGponOnuChoiceContainer;
import com.dorvovan.zms.cz.service.perf.utils.CZSPerfUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CZSBasePerfConfigPanel extends JPanel implements ActionListener, CZFWNotifyListener {
        /**
         * Order matters here: the flags and currentReportType must be set before createTreePanel
         * builds the chooser from that type, and the data model must exist before
         * createReportPanel seeds its fields from it.
         */
        public CZSBasePerfConfigPanel (CZFWNotifyListener listener, CZFWHashtable supportedReportTypes) {
        this.listener = listener;
        this.supportedReportTypes = supportedReportTypes;

        if (supportedReportTypes.containsKey(CZSBasePerfConstants.CURRENT_REPORT_TYPE_STR))
            supportsCurrentStats = true;
        if (supportedReportTypes.containsKey(CZSBasePerfConstants.INTERVAL_REPORT_TYPE_STR))
            supportsIntervalStats = true;
        if (supportedReportTypes.containsKey(CZSBasePerfConstants.TOTAL_REPORT_TYPE_STR))
            supportsTotalStats = true;
        if (supportedReportTypes.containsKey(CZSBasePerfConstants.PREVIOUS_REPORT_TYPE_STR))
            supportsPreviousStats = true;
        if (supportedReportTypes.containsKey(CZSBasePerfConstants.CURRENT_DAY_REPORT_TYPE_STR))
            supportsCurrentDayStats = true;
        if (supportedReportTypes.containsKey(CZSBasePerfConstants.PREVIOUS_DAY_REPORT_TYPE_STR))
            supportsPreviousDayStats = true;
        // The default is the Current entry; when Current is absent, the first value the table
        // enumerates is used, and its key becomes the model's report type. The table is expected
        // to hold at least one entry.
        CZSPerfReportType defRepType =
            (CZSPerfReportType)supportedReportTypes.get(CZSBasePerfConstants.CURRENT_REPORT_TYPE_STR);
        String keyType = CZSBasePerfConstants.DEFAULT_REPORT_TYPE;
        if (!supportsCurrentStats) {
            defRepType = (CZSPerfReportType)supportedReportTypes.elements().nextElement();
            keyType = (String)supportedReportTypes.getKey(defRepType);
        }

        // createTreePanel reads currentReportType, so this must run before the chooser is built.
        setCurrentReportType(defRepType);

        setLayout(new BorderLayout());
        setMaximumSize(new Dimension(250, 200));

        // create the data model and then the GUI
        reportDataModel = new CZSBasePerfConfigDataModel(keyType, CZSBasePerfConstants.DEFAULT_POLLING_INTERVAL,
                                                         CZSBasePerfConstants.DEFAULT_INTERVAL, null);

        add(createTreePanel(), BorderLayout.NORTH);
        // perfChooser only exists after createTreePanel, so the model's attribute list can be
        // filled no earlier than this.
        reportDataModel.setAttrList(perfChooser.getSelectedChoices());
        add(createReportPanel(), BorderLayout.CENTER);
        add(createButtonPanel(), BorderLayout.SOUTH);
    }

    /**
     * context is assigned only after the whole UI has been built. valid() reads it on Apply, so a
     * panel made with the two-argument constructor needs context set some other way before Apply
     * is pressed.
     */
    public CZSBasePerfConfigPanel(CZFWNotifyListener listener, CZFWContext context, CZFWHashtable supportedReportTypes) {
        this(listener, supportedReportTypes);
        this.context = context;
    }

    /**
     * Replaces perfChooser with a new chooser built for the current report type; the constructor
     * calls this once.
     */
    public JComponent createTreePanel() {
        perfChooser = new CZSPerfChooser(currentReportType);
        return perfChooser;
   }

    public Vector getDataObjects() {
        return perfChooser.getDataObjects();
    }

	/**
	 * Walks the chooser's containers and skips anything that is not a CZSPerfChoiceContainer. Each
	 * container gets a clearStats attribute, and each resulting attribute table becomes one data
	 * object built by that container.
	 */
	public Vector getClearDataObjects() {
		Vector dataObjects = new Vector(2);
		Enumeration e = perfChooser.getContainers().elements();
		while(e.hasMoreElements()) {
			Object container = e.nextElement();
			if(container instanceof CZSPerfChoiceContainer) {
				CZSPerfChoiceContainer choiceContainer = (CZSPerfChoiceContainer) container;
				Hashtable attrList = new Hashtable();
				// For example, a GPON container gets clearStats = 1, while a bonded DSL container
				// gets 2 and may also get the two monitor-clear attributes below.
				ZInteger clearStats = new ZInteger("clearStats");
		        if ((choiceContainer instanceof CZSPerfGponChoiceContainer)
		        || (choiceContainer instanceof CZSPerfGponOnuChoiceContainer)) {
                    clearStats.setCurrentValue(1);
		        } else {
                    clearStats.setCurrentValue(2);
		        }
				attrList.put("clearStats", clearStats);

				// error and SNR monitor statistics clear, only for the BondedDSL container
		        if (choiceContainer instanceof CZSPerfBondedDsLChoiceContainer) {

				    boolean devIsApplicable = false;
				    boolean isErrorSnrMonStatsApplicable = false;

				    // XP170, EtherXtendGSHDSL require card software version 1.16.3 or greater
			        CZFWBaseObject pobj = ((CZSPerfBondedDsLChoiceContainer)choiceContainer).parent.getContext().
		                                  getSelection(0).getParentInstance("Device");
				    // The device is the Device ancestor of the first selected object in the
				    // container parent's context; the software version also comes from that
				    // parent.
				    CSDeviceData deviceData = (CSDeviceData) pobj.getData();
		            String swVersion = ((CZSPerfBondedDsLChoiceContainer)choiceContainer).parent.getSwVersion();
				    if ((TypeUtils.isRaptorXP170(deviceData) ||
		                 TypeUtils.isEtherXtendGshdsl(deviceData.getTypeAsString())) &&
					   !CZFWVersion.isCardSwVersion_LessThan_1_16_3(swVersion)) {

		                devIsApplicable = true;

			        // MALC, MxK require card software version 1.16.2 or greater
				    } else if ((TypeUtils.isMALC(deviceData) || TypeUtils.isMxK(deviceData)) &&
				        !CZFWVersion.isCardSwVersion_LessThan_1_16_2(swVersion)) {

		                devIsApplicable = true;
				    }

				    // Only a device that passed the type and version check has its card asked
				    // whether error and SNR monitor statistics apply.
				    if (devIsApplicable) {
	                    CSCardData cardData = null;
	        	        // For a 1U product the Device ancestor itself carries the card data;
	        	        // otherwise the card data comes from the selected object's Card ancestor.
	        	        if (TypeUtils.is1UProduct(deviceData)) {
	        	            CZFW1UProduct dev = (CZFW1UProduct)choiceContainer.parent.getContext().
	        	                                               getSelection(0).getParentInstance("Device");
	        	            cardData = dev.getCardData();
	        	        } else {
	        	            CZFWBaseObject cardObj = choiceContainer.parent.getContext().
	        	                                    getSelection(0).getParentInstance("Card");
	        	            cardData = (CSCardData)cardObj.getData();
	        	        }
	                    isErrorSnrMonStatsApplicable = TypeUtils.isErrorSnrMonStatsApplicable(cardData);
				    }

			        // Both monitor counters use the value 2, the same value clearStats gets for
			        // non-GPON containers.
			        if (isErrorSnrMonStatsApplicable) {
        		        // error monitor statistics clear
		                ZInteger errMonStats = new ZInteger("errMonClearStats");
                        errMonStats.setCurrentValue(2);
		                attrList.put("errMonClearStats", errMonStats);
        		        // SNR monitor statistics clear
		                ZInteger snrMonStats = new ZInteger("snrMonClearStats");
                        snrMonStats.setCurrentValue(2);
		                attrList.put("snrMonClearStats", snrMonStats);
	                }
		        }

				if(attrList.size() > 0) {
					BaseData data = choiceContainer.createDataObject(attrList);
					dataObjects.add(data);
				}
			}
		}
		return dataObjects;
	}

    public Vector getSelectedChoices() {
        return perfChooser.getSelectedChoices();
    }

    /**
     * Seeds the fields from the model (polling 5, interval 1 by default). The interval label and
     * field are created only when interval stats are supported, which is why later uses check that
     * flag or run only when the Interval item is selected.
     */
    public JPanel createReportPanel() {
        JPanel panel = new JPanel();
        // Using the Attribute Layout Helper
        panel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
        CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);

        // Create fields
        pollingInterval =
            new CZFWNumericTextField(CZSBasePerfConstants.TEXT_FIELD_LENGTH,
            Integer.toString(reportDataModel.getPollingInterval()), 5);

        pollingInterval.setText(Integer.toString(reportDataModel.getPollingInterval()));

        pollingIntervalLabel = new JLabel(getString("PollingInterval"));
        if (supportsIntervalStats()) {
            // The "(1-96)" shown here matches the range that isIntervalValid enforces.
            intervalLabel = new JLabel(getString("Interval") + " (1-96):");
            interval = new CZFWNumericTextField(CZSBasePerfConstants.TEXT_FIELD_LENGTH,
            Integer.toString(reportDataModel.getInterval()), 2);
            interval.setText(Integer.toString(reportDataModel.getInterval()));
        }
        reportTypeLabel = new JLabel(getString("ReportType") + ":");
        reportTypesCb = new JComboBox();
        // The listener is attached before any items are added. Adding the first item to an empty
        // JComboBox selects it and fires an item event, so notify runs here. That is safe only
        // because the labels, fields and perfChooser used by notify already exist.
        reportTypesCb.addItemListener(new SelectionListener(this));
        if (supportsCurrentStats())
            reportTypesCb.addItem(CZSBasePerfConstants.CURRENT_REPORT_TYPE_STR);
        if (supportsIntervalStats())
            reportTypesCb.addItem(CZSBasePerfConstants.INTERVAL_REPORT_TYPE_STR);
        if (supportsTotalStats())
            reportTypesCb.addItem(CZSBasePerfConstants.TOTAL_REPORT_TYPE_STR);
        if (supportsPreviousStats())
            reportTypesCb.addItem(CZSBasePerfConstants.PREVIOUS_REPORT_TYPE_STR);
        if (supportsCurrentDayStats())
            reportTypesCb.addItem(CZSBasePerfConstants.CURRENT_DAY_REPORT_TYPE_STR);
        if (supportsPreviousDayStats())
            reportTypesCb.addItem(CZSBasePerfConstants.PREVIOUS_DAY_REPORT_TYPE_STR);

        // Selects the model's report type, which the constructor set to Current or to the first
        // supported key; this may fire notify again.
        reportTypesCb.setSelectedItem(reportDataModel.getReportType());
        // Add the choice of report type
        layout.addAttribute(reportTypeLabel, reportTypesCb, 0.0, 0.0, 2);
        // Add all the labels and data fields

        layout.addAttribute(pollingIntervalLabel, pollingInterval);
        // The interval row is added only when the field was created above.
        if (supportsIntervalStats())
            layout.addAttribute(intervalLabel, interval);

        return panel;
    }

    /**
     * This panel is the ActionListener for the buttons, so their clicks reach actionPerformed.
     */
    public JComponent createButtonPanel() {
        CZFWApplyButtonSet buttonSet = new CZFWApplyButtonSet(this);
        return new CZFWButtonPanel(buttonSet);
    }

    /**
     * True when any report type other than Current is supported.
     */
    private boolean reportTypeChoicesExist() {
        return supportsIntervalStats() || supportsTotalStats() || supportsPreviousStats() ||
        supportsCurrentDayStats() || supportsPreviousDayStats();
    }

    public void actionPerformed (ActionEvent e) {
    // By default, act as an apply button

        JButton source = (JButton) e.getSource();
        String actionCommand = e.getActionCommand();

        // Only the Apply command acts; any other action command is ignored.
        if (actionCommand.compareTo("CZFWStdBtn-Apply") == 0)
            applyWasChosen();
    }

    /**
     * Validation must come first, because updateDataModel parses the polling field with no
     * exception handling. The listener receives the result of clone(), not the field the panel
     * keeps editing.
     */
    protected void applyWasChosen () {
        if (!valid())
            return;
        updateDataModel();
        listener.notify(reportDataModel.clone());
    }

    /**
     * The minimum polling interval depends on the selected object. Listed card types, objects with
     * no Card parent, and MALC uplink cards need at least 1 second. All others need
     * DEFAULT_POLLING_INTERVAL, which is 5. A rejected value is reset to the model's value. A
     * non-numeric entry is rejected and reset in the same way.
     */
    protected boolean valid () {
        // check polling interval time
        int pollInterval;
        try {
            pollInterval = Integer.parseInt(pollingInterval.getText());
        } catch (NumberFormatException e) {
            CZFWOptionDialog.showError(this, CZSPerfService.getErrorString("invalidPollingInterval"));
            pollingInterval.setText(Integer.toString(reportDataModel.getPollingInterval()));
            return false;
        }
        // The limit depends on the first selected object and its Card ancestor, which may be null;
        // a null ancestor takes the 1-second rule.
        CZFWBaseObject obj = context.getSelection(0);
        String objType = obj.getType();
        CZFWBaseObject parentCard = obj.getParentInstance("Card");

        // Example: "ReachDsl_Card" with 0 is rejected and with 1 is accepted, while any card type
        // not listed, with a Card parent that is not a MALC uplink, rejects 3 and accepts 5.
        if((objType.equals("Adsl24PortMalc_Card")) ||
            (objType.equals("MALCOlt_Card")) ||
            (objType.equals("Gshdsl4Wire24Port_Card")) ||
            (objType.equals("ReachDsl_Card")) ||
            (objType.equals("DS3Unchannelized_Card")) ||
            (parentCard == null) || CZFWModelUtils.isAMalcUplinkCard(parentCard.getType())) {
            // For Malc and Malc OLT polling interval time should be >= 1sec
            if (pollInterval < 1) {
                CZFWOptionDialog.showInfo(new JFrame(), "Polling interval time should be >=1 sec");
                pollingInterval.setText(Integer.toString(reportDataModel.getPollingInterval()));
                return false;
            }
        } else {
            // For rest of the products polling interval time should be >= 5sec
            if (pollInterval < CZSBasePerfConstants.DEFAULT_POLLING_INTERVAL) {
                CZFWOptionDialog.showInfo(new JFrame(), "Polling interval time should be >=5 sec");
                pollingInterval.setText(Integer.toString(reportDataModel.getPollingInterval()));
                return false;
            }
        }

        // check the time for the report type
        String selectedType = (String)reportTypesCb.getSelectedItem();
        // Only Current and Interval get an extra check; every other report type passes once the
        // polling interval is accepted.
        if (CZSBasePerfConstants.CURRENT_REPORT_TYPE_STR.equals(selectedType)) {
            return isCurrentValid();
        } else if (CZSBasePerfConstants.INTERVAL_REPORT_TYPE_STR.equals(selectedType)) {
            return isIntervalValid();
        } else {
            return true; // if it is NOT current or interval it is valid.
        }
    }

    /**
     * Any positive number passes. A parse failure returns false without showing a dialog, unlike a
     * value of 0 or less.
     */
    protected boolean isCurrentValid () {
        boolean valid = false;
        try {
            int pollingInt = Integer.parseInt(pollingInterval.getText());
            if (pollingInt > 0) {
                valid = true;
            } else {
                CZFWOptionDialog.showError(this, CZSPerfService.getErrorString("invalidPollingInterval"));
                valid = false;
            }
        } catch (Exception e) {
            valid = false;
        }
        return valid;
    }

    /**
     * Accepts 1 to 96 inclusive, so 0 or 97 shows an error and non-numeric text returns false
     * silently. interval is non-null here because the Interval item exists only when it was
     * created.
     */
    protected boolean isIntervalValid () {
        boolean valid = false;
        try {
            int intv = Integer.parseInt(interval.getText());
            if (intv >= 1 && intv <= 96) {
                valid = true;
            } else {
                CZFWOptionDialog.showError(this, CZSPerfService.getErrorString("invalidInterval"));
                valid = false;
            }
        } catch (Exception e) {
            valid = false;
        }
        return valid;
    }

    /**
     * Copies the combo selection, the polling interval, the interval (when supported) and the
     * chooser's current selections into the shared model; it relies on valid() having accepted the
     * text.
     */
    private void updateDataModel() {
        // Get the values from the GUI and update the data model
        if (reportTypesCb != null) {
            reportDataModel.setReportType((String)reportTypesCb.getSelectedItem());
        } else {
            reportDataModel.setReportType(CZSBasePerfConstants.DEFAULT_REPORT_TYPE);
        }
        reportDataModel.setPollingInterval(Integer.parseInt(pollingInterval.getText()));
        if (supportsIntervalStats())
            reportDataModel.setInterval(Integer.parseInt(interval.getText()));

        // Get the list of currently selected attributes.
        reportDataModel.setAttrList(perfChooser.getSelectedChoices());
    }

    /**
     * Runs for every item event, deselect as well as select, so one switch usually calls this
     * twice; both calls read the combo's current selection and act on the new type.
     */
    public void notify (Object obj) {
        // Called with the ItemEvent of the report type combo box
        JComboBox cb = (JComboBox) ((ItemEvent) obj).getItemSelectable();
        String selectedItem = (String)cb.getSelectedItem();
        // The selected display string is the key into supportedReportTypes, so the current type is
        // replaced before the polling branch rebuilds the tree from it.
        setCurrentReportType((CZSPerfReportType)supportedReportTypes.get(selectedItem));
        // Polling report types re-enable the polling field and disable the interval field if it
        // exists.
        if (CZSPerfUtils.isAPollingReportType(selectedItem)) {
            if (supportsIntervalStats) {
                intervalLabel.setEnabled(false);
                interval.setEnabled(false);
            }
            pollingIntervalLabel.setEnabled(true);
            pollingInterval.setEnabled(true);
            perfChooser.updateTree(currentReportType);
        } else if (selectedItem == CZSBasePerfConstants.INTERVAL_REPORT_TYPE_STR) {
            pollingIntervalLabel.setEnabled(false);
            pollingInterval.setEnabled(false);
            intervalLabel.setEnabled(true);
            interval.setEnabled(true);
            perfChooser.updateTree((CZSPerfReportType)supportedReportTypes.
                                                       get(CZSBasePerfConstants.INTERVAL_REPORT_TYPE_STR));
        } else if (selectedItem == CZSBasePerfConstants.PREVIOUS_REPORT_TYPE_STR ||
                   selectedItem == CZSBasePerfConstants.CURRENT_DAY_REPORT_TYPE_STR ||
                   selectedItem == CZSBasePerfConstants.PREVIOUS_DAY_REPORT_TYPE_STR) {
            // These types use neither field, so both are disabled; the interval field is touched
            // only if it was created.
            pollingIntervalLabel.setEnabled(false);
            pollingInterval.setEnabled(false);
            if (supportsIntervalStats) {
                intervalLabel.setEnabled(false);
                interval.setEnabled(false);
            }
            if (selectedItem == CZSBasePerfConstants.TOTAL_REPORT_TYPE_STR) {
                perfChooser.updateTree((CZSPerfReportType)supportedReportTypes.
                                                           get(CZSBasePerfConstants.TOTAL_REPORT_TYPE_STR));
            } else if (selectedItem == CZSBasePerfConstants.PREVIOUS_REPORT_TYPE_STR) {
                perfChooser.updateTree((CZSPerfReportType)supportedReportTypes.
                                                           get(CZSBasePerfConstants.PREVIOUS_REPORT_TYPE_STR));
            } else if (selectedItem == CZSBasePerfConstants.CURRENT_DAY_REPORT_TYPE_STR) {
                perfChooser.updateTree((CZSPerfReportType)supportedReportTypes.
                                                           get(CZSBasePerfConstants.CURRENT_DAY_REPORT_TYPE_STR));
            } else if (selectedItem == CZSBasePerfConstants.PREVIOUS_DAY_REPORT_TYPE_STR) {
                perfChooser.updateTree((CZSPerfReportType)supportedReportTypes.
                                                           get(CZSBasePerfConstants.PREVIOUS_DAY_REPORT_TYPE_STR));
            }
        }
    }

    /**
     * Returns the live model, which updateDataModel changes in place on each Apply.
     */
    public CZSBasePerfConfigDataModel getReportDataModel() {
        return reportDataModel;
    }


    /**
     * Only stores the type; the chooser tree is refreshed separately through updateTree.
     */
    public void setCurrentReportType(CZSPerfReportType reportType) {
        currentReportType = reportType;
    }

    //	------------------------------------------------------------------------
    //				INSTANCE DATA MEMBER ACCESSORS
    //	------------------------------------------------------------------------
    //	========================================================================
    //	METHOD	:	supportsCurrentStats()
    //	------------------------------------------------------------------------
    //	INPUTS:		NONE
    //
    //	RETURNS:	Boolean
    //
    //	FUNCTION: 	returns an indication of whether or not an entity supports
    //				current statistics.
    //	========================================================================
    private boolean supportsCurrentStats() {
        return supportsCurrentStats;
    }


    //	========================================================================
    //	METHOD	:	private boolean supportsIntervalStats()
    //	------------------------------------------------------------------------
    //	INPUTS:		NONE
    //
    //	RETURNS:	boolean
    //
    //	FUNCTION: 	returns an indication of whether or not
    //				an entity supports interval statistics.
    //	========================================================================
    private boolean supportsIntervalStats() {
        return supportsIntervalStats;
    }


    //	========================================================================
    //	METHOD	:	supportsTotalStats()
    //	------------------------------------------------------------------------
    //	INPUTS:		NONE
    //
    //	RETURNS:	Boolean
    //
    //	FUNCTION: 	returns an indication of whether or not an entity supports
    //				total statistics.
    //	========================================================================
    private boolean supportsTotalStats() {
        return supportsTotalStats;
    }


    //	========================================================================
    //	METHOD	:	supportsPreviousStats()
    //	------------------------------------------------------------------------
    //	INPUTS:		NONE
    //
    //	RETURNS:	Boolean
    //
    //	FUNCTION: 	returns an indication of whether or not an entity supports
    //				previous statistics.
    //	========================================================================
    private boolean supportsPreviousStats ()
    {
        return supportsPreviousStats;
    }


    //	========================================================================
    //	METHOD	:	boolean supportsCurrentDayStats()
    //	------------------------------------------------------------------------
    //	INPUTS:		NONE
    //
    //	RETURNS:	Boolean
    //
    //	FUNCTION: 	returns an indication of whether or not an entity supports
    //				current day statistics.
    //	========================================================================
    private boolean supportsCurrentDayStats()
    {
        return supportsCurrentDayStats;
    }


    //	========================================================================
    //	METHOD	:	supportsPreviousDayStats()
    //	------------------------------------------------------------------------
    //	INPUTS:		NONE
    //
    //	RETURNS:	Boolean
    //
    //	FUNCTION: 	returns an indication of whether or not an entity supports
    //				previous day statistics.
    //	========================================================================
    private boolean supportsPreviousDayStats()
    {
        return supportsPreviousDayStats;
    }



    /**
     * Looks up dialog labels in the same resource bundle and prefix that CZSBasePerfConstants
     * uses.
     */
    private String getString(String key) {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.perf.", "properties.baseperfdialog", key);
    }

    private static final String POLLING_INTERVAL_KEY = "PollingInterval";
    private static final String INTERVAL_KEY = "Interval";

    private CZFWNotifyListener listener = null;
    /**
     * Shared between the GUI and Apply: fields are seeded from it, and updateDataModel writes back
     * into it.
     */
    private CZSBasePerfConfigDataModel reportDataModel;
    private CZSPerfChooser perfChooser;
    /**
     * The six support flags are set once in the constructor from the keys of supportedReportTypes
     * and are never changed afterwards.
     */
    private boolean supportsCurrentStats = false;
    private boolean supportsIntervalStats = false;
    private boolean supportsPreviousStats = false;
    private boolean supportsTotalStats = false;
    private boolean supportsCurrentDayStats = false;
    private boolean supportsPreviousDayStats = false;

    private JLabel reportTypeLabel;
    private JLabel pollingIntervalLabel;
    private JLabel intervalLabel;

    /**
     * Its items are display strings that double as keys of supportedReportTypes.
     */
    private JComboBox reportTypesCb = null;
    private CZFWNumericTextField pollingInterval = null;
    private CZFWNumericTextField interval = null;

    /**
     * Maps each report-type display string to its CZSPerfReportType; notify and the constructor
     * read it by those keys.
     */
    private CZFWHashtable supportedReportTypes;
    private CZSPerfReportType currentReportType = null;

    protected CZFWContext context;
    /**
     * Forwards every ItemEvent of the report-type combo to the panel's notify, which casts the
     * Object back to an ItemEvent.
     */
    private class SelectionListener implements ItemListener {
        public SelectionListener(CZSBasePerfConfigPanel listener) {
            this.listener = listener;
        }
        public void itemStateChanged(ItemEvent e) {
            listener.notify(e);
        }
        private CZSBasePerfConfigPanel listener;
    }
}
