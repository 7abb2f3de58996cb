package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.Map;
import java.util.Vector;

/**
 * Configuration panel for GigaMux objects, adding path ID and error
 * threshold validation.
 */
public abstract class CZSGigaMuxConfigPanel extends CZConfigPanel
{

	public CZSGigaMuxConfigPanel()
	{
		super();
	}

	/**
	 * Constructor to initialize CZSGigaMuxConfigPanel
	 * 
	 * @param panelNameKey
	 *            NameKey of the panel
	 * @param resBundleName
	 *            Resource bundle name
	 * @param attrsForPanelAsMap
	 *            List of Atrributes for this panel
	 * @param operation
	 *            Operation to be done (Add, Modify, Delete etc)
	 * @param panelCont
	 *            Panel container
	 * @param context
	 *            Context
	 */
	public CZSGigaMuxConfigPanel(String panelNameKey, String resBundleName, Map attrsForPanelAsMap, int operation, CZFWPanelContainer panelCont, CZFWContext context)
	{
		super(panelNameKey, resBundleName, attrsForPanelAsMap, operation, panelCont, context, true, null);
	}

	/**
	 * Extra rules run only when the default validation passes, and each one stops at the first
	 * failure with a single message.
	 */
	public boolean validateAttrs()
	{
		boolean performDefaultValidation = super.validateAttrs();
		if (performDefaultValidation)
		{
			CZFWBaseAttribute tmp = getAttribute("pathID");
			if (null != tmp)
			{
				// An empty path ID is rejected; when the pathID attribute is missing, this check
				// is skipped.
				if (tmp.getType().getCurrentValueAsString().equals(""))
				{
					Vector src = new Vector();
					src.add("Path ID cannot be empty");
					fireValidationError(src);
					return false;
				}
			}
		// Validation of link and cpe error threshold.
		// Alaram threshold value < Event threshold value.

			CZFWBaseAttribute linkErrAlarmThresholdAttr= getAttribute("linkErrAlarmThreshold");
			CZFWBaseAttribute linkErrEventThresholdAttr = getAttribute("linkErrEventThreshold");
			CZFWBaseAttribute cpeErrAlarmThresholdAttr = getAttribute("cpeErrAlarmThreshold");
			CZFWBaseAttribute cpeErrEventThresholdAttr = getAttribute("cpeErrEventThreshold");
			
			// The threshold checks run only when all four attributes exist; if any one is missing,
			// none of them is checked.
			if (null != linkErrAlarmThresholdAttr && null != linkErrEventThresholdAttr &&  
			    null != cpeErrAlarmThresholdAttr && null != cpeErrEventThresholdAttr)
			{
				// A value that is empty or not numeric is reported as a validation error.
				int linkErrAlarmThresholdAttrVal;
				int linkErrEventThresholdAttrVal;
				int cpeErrAlarmThresholdAttrVal;
				int cpeErrEventThresholdAttrVal;
				try
				{
					linkErrAlarmThresholdAttrVal = Integer.parseInt(linkErrAlarmThresholdAttr.getType().getCurrentValueAsString());
					linkErrEventThresholdAttrVal = Integer.parseInt(linkErrEventThresholdAttr.getType().getCurrentValueAsString());
					cpeErrAlarmThresholdAttrVal 	= Integer.parseInt(cpeErrAlarmThresholdAttr.getType().getCurrentValueAsString());
					cpeErrEventThresholdAttrVal 	= Integer.parseInt(cpeErrEventThresholdAttr.getType().getCurrentValueAsString()); 
				}
				catch (NumberFormatException e)
				{
					Vector src = new Vector();
					src.add("Error Threshold values must be numeric.");
					fireValidationError(src);
					return false;
				}
				
				// The thresholds must satisfy linkAlarm < linkEvent < cpeEvent and cpeAlarm <
				// cpeEvent; for example 5, 10, 20 and 15 pass, while link values of 10 and 10
				// fail.
				if( linkErrAlarmThresholdAttrVal >= linkErrEventThresholdAttrVal)
				{
					Vector src = new Vector();
					src.add("Link Alarm Error Threshold should be less than Link Event Error Threshold.");
					fireValidationError(src);
					return false;
				
				}
				else if( cpeErrAlarmThresholdAttrVal >= cpeErrEventThresholdAttrVal)
				{
					Vector src = new Vector();
					src.add("CPE Alarm Error Threshold should be less than CPE Event Error Threshold.");
					fireValidationError(src);
					return false;
				
				}				
				else if( linkErrEventThresholdAttrVal >= cpeErrEventThresholdAttrVal)
				{
					Vector src = new Vector();
					src.add("Link Event Error Threshold should be less than CPE Event Error Threshold.");
					fireValidationError(src);
					return false;
				}
			}			
				
		}
		// At this point the result is always true, because a false default result skips every
		// extra check.
		return performDefaultValidation;
	}
}
