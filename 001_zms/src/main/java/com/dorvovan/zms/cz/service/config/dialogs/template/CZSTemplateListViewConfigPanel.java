/*
 * Wizard step that lets the user pick a template of a given type. The template list arrives
 * through listReceived and is filtered against the context's first object, and validateStep
 * demands a selection. completeStep records the wizard listener and asks CZSTemplateRetriever for
 * the template's data. When TemplateDataListener is notified, the data goes to the
 * CZSTemplateListIfc and the step is reported complete. Modify and delete are refused with an
 * error for templates that disallow them, and bulk voice connection responses get admin status 1
 * before the base class sees them.
 */
package com.dorvovan.zms.cz.service.config.dialogs.template;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBulkSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplateContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.wizard.CZFWWizardPanelListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListFilter;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListIfc;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateRetriever;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSListViewConfigPanel;

import java.util.Vector;

/**
 * When user is creating an object, this panel is
 * used to pick the template. Template picker list is maintained here.
 *
 */

public class CZSTemplateListViewConfigPanel extends CZSListViewConfigPanel
{
	private CZFWWizardPanelListener wizardListener;
    private CZSTemplateListIfc templateListener;

	public CZSTemplateListViewConfigPanel(CZFWComponentContainer componentContainer,
    										String templateType, CZFWContext context,
                                            CZSTemplateListIfc templateListener)
	{
        // The list view is backed by a template container for templateType under a new CZFWRoot.
        super(componentContainer,
                new CZFWTemplateContainer(new CZFWRoot(),templateType),
                context);

        this.templateListener = templateListener;
		setPanelName(CZRResBundle.getString("properties.framework", "SelectTemplate"));
    }

    public void processServerResponse(BaseData requestData)
    {
        if(requestData instanceof CSBulkSubVoiceConnData)
        {
            CSBulkSubVoiceConnData voiceConnData = (CSBulkSubVoiceConnData)requestData;
            // The admin status is set before the base class handles the response, so the base
            // class processes the changed value.
            voiceConnData.setAdminStatus(1);
        }
        super.processServerResponse(requestData);
    }
    protected void modifyWasChosen()
    {
        // Only templates reporting isModifyApplicable may be modified. Others, such as the default
        // template named in the message, get an error and nothing changes.
        if(getSelectedObject().isModifyApplicable())
            super.modifyWasChosen();
        else
    		CZFWOptionDialog.showSimpleError(this,"Modify and delete of the default template is not allowed.");


    }
    protected void deleteWasChosen()
    {
        // Delete follows the same rule through isDeleteApplicable and shows the same message.
        if(getSelectedObject().isDeleteApplicable())
            super.deleteWasChosen();
        else
    		CZFWOptionDialog.showSimpleError(this,"Modify and delete of the default template is not allowed.");
    }
    protected void listReceived(Vector dataList)
    {
        // The filter is built from the context's first object, and the base class receives only
        // the filtered list.
        CZSTemplateListFilter filter = new CZSTemplateListFilter(getContext().getFirst());
        dataList = filter.filterTemplateList(dataList);
        super.listReceived(dataList);     
    }
    
	public void completeStep(CZFWWizardPanelListener listener)
	{
        // The retriever gets a TemplateDataListener, and the step is completed from its notify,
        // not here. wizardListener is stored before the request because dataReceived needs it.
        // Assumes a template is selected, as validateStep checks.
        CZSTemplateRetriever retriever = new CZSTemplateRetriever();
		this.wizardListener = listener;
		retriever.getDataForTemplate((CSTemplateData)getSelectedObject().getData(),
							new TemplateDataListener(),
							getComponentContainer());
	}


	public boolean validateStep()
	{
        // With no selection, the step fails and an error message is added to the list.
        boolean valid = (getSelectedObject() != null);

        if (!valid)
        {
            addErrorToList(" You must select a template.");
        }

        return valid;
	}


	protected String getButtonAlignment()
	{
		return "East";
	}

	// Sends the data to the wrappering class.
	private void dataReceived(BaseData data)
	{
        // The selected entry's toString() serves as the template name, and the template listener
        // gets the data before the wizard is told the step is done.
        templateListener.processTemplateObject(data, getSelectedObject().toString());
		wizardListener.stepCompleted(this);
	}

	/**
     * This class listens for the result of the data retrieval.
     */
	class TemplateDataListener implements CZFWNotifyListener
	{

		public void notify(Object obj)
		{
			// Whatever the retriever delivers is cast to BaseData.
			dataReceived((BaseData)obj);
		}
	}
}
