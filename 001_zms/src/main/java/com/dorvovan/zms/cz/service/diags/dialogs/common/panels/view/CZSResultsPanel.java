package com.dorvovan.zms.cz.service.diags.dialogs.common.panels.view;

import com.dorvovan.zms.common.types.ZDateAndTime;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyManager;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.diags.components.CZSDCardResult;

import java.util.Hashtable;
import java.util.Map;

/**
* The CZSResultsPanel class is used to provide the administrative display
* to display and process the results of a diagnostic test.
*
*
*/

public class CZSResultsPanel extends CZConfigPanel implements CZFWNotifyListener
{
    // constants
    private static final String PANEL_NAME_KEY = "Diags_Test_Results";
    private static final String RESULTS_KEY    = "Results";
    private static final String DETAILS_KEY    = "Details";
    private static final String PASS_COUNT_KEY = "Pass_Count";
    private static final String FAIL_COUNT_KEY = "Fail_Count";
    private static final String START_TIME_KEY = "Start_Time";
    private static final String END_TIME_KEY   = "End_Time";
    private static Hashtable    applicability = null;

    /**
     * Every instance built through this constructor shares one static applicability table.
     */
    public CZSResultsPanel(int op, CZFWPanelContainer container,
                           CZFWNotifyManager notifyManager,
                           CZFWNotifyManager applyButtonNotifyManager)
    {
        this(getApplicability(), op, container, notifyManager, applyButtonNotifyManager);
    }


    /**
    * Constructor.
    * @param applicability the applicability table.
    * @param op the operation mode.
    * @param container the container to which this panel belongs.
    * @param notifyManager the notify manager of the view side.
    * @param applyButtonNotifyManager the notify manager of the configuration side.
    */
    public CZSResultsPanel(Map applicability, int op, CZFWPanelContainer container,
                           CZFWNotifyManager notifyManager,
                           CZFWNotifyManager applyButtonNotifyManager)
    {
        // call parent constructor
        super(PANEL_NAME_KEY, "properties.card", applicability, op, container);

        // set this object to be a listener on both notify managers
        // so that it is notified when either side fires a notification.
        notifyManager.addNotifyListener(this);
        // Registering on the configuration side's manager means that pressing Apply also clears
        // the results before a new run.
        applyButtonNotifyManager.addNotifyListener(this);
    }

	/**
	* @return path to the resource bundle (.properties)
	*/
	protected String getResBundlePath()
	{
	    return("com.dorvovan.zms.cz.service.diags.");
	}

    /**
    * Overrides <code>CZFWBasePanel.needsPlatformFiltering()</code> to return false
    * This panel does not use platform files.
    * @return true if platform filtering is required, false otherwise.
    */
    public boolean needsPlatformFiltering()
    {
        return(false);
    }

    /**
    * Instantiates an <code>CZFWBaseAttribute</code> object for
    * each of the components that appear on the panel.
    */
    protected void addAttributes()
    {
        CZSDCardResult			resultTf = new CZSDCardResult();
    	// The trailing 2 is the operation mode passed to each attribute, and all four attributes
    	// here use the same mode.
    	CZFWEnumValueTextAttribute evta = new CZFWEnumValueTextAttribute(new ZInteger("result"), resultTf, getPanelName(), getDisplayString("Result"), 2);
    	addAttribute(evta);
        
        // This field is 20 columns wide and holds at most 64 characters.
        CZFWTextField			detailsTf = new CZFWTextField(20, 64);
        CZFWTextAttribute		ta = new CZFWTextAttribute(new ZString("details"), detailsTf, getPanelName(), getDisplayString(DETAILS_KEY), 2);
        addAttribute(ta);
        
        // The pass and fail counts each use their own field, 5 columns wide and at most 10 digits,
        // holding long values.
        CZFWLongNumericTextField	ltf = new CZFWLongNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZLong("passCount"), ltf, getPanelName(), getDisplayString(PASS_COUNT_KEY), 2);
        addAttribute(ta);
        
        ltf = new CZFWLongNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZLong("failCount"), ltf, getPanelName(), getDisplayString(FAIL_COUNT_KEY), 2);
        addAttribute(ta);
    }

    /**
    * Lazily builds the applicability table.
    * @return Applicability hashtable for Results panel.
    */
    private static Hashtable getApplicability()
    {
        // If the hashtable has not been created
        if (applicability == null)
        {
            // Create it
            applicability = new Hashtable();

            // Add applicability for Results panel to table
            applicability.put("result",      new ZInteger("result"));
            applicability.put("details",     new ZString("details"));
            applicability.put("passCount",   new ZLong("passCount"));
            applicability.put("failCount",   new ZLong("failCount"));
            // Start time and end time are applicable keys, but no attributes are added for them,
            // so they are never displayed.
            applicability.put("startTime",   new ZDateAndTime("startTime"));
            applicability.put("endTime",     new ZDateAndTime("endTime"));
        }

        // Return the table
        return (applicability);
    }

   /**
    * Implemented from the CZFWNotifyListener interface.
    * Clears the panel when a notification is received.
    * @param data Object that contains the data associated with what caused the notify.
    */
    public void notify(Object data)
    {
    	// Clear the data
    	CZFWLog.level3Trace("In CZSResultsPanel.notify() - the clear button was selected.");
    	// Every notification clears the panel whatever data it carries, whether it comes from
    	// Clear or from Apply.
    	clear();
    }
}
