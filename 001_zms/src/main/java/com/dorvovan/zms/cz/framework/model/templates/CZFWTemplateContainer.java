package com.dorvovan.zms.cz.framework.model.templates;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestProcessingItf;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateRetriever;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDialogUpdateListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSTemplateHandler;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

public class CZFWTemplateContainer extends CZFWContainer
{
    ImageIcon icon;

    public CZFWTemplateContainer(CZFWBaseObject parent, String subtype, ImageIcon icon)
    {
        super(subtype, parent);
        this.icon =icon;
    }
    public CZFWTemplateContainer(CZFWBaseObject parent, String subtype)
    {     
        this(parent,subtype,null);
    }
    
    /** Create a template instance, with data, under this container.
     * @param data data of the template.
     * @return instance of template.
     */
    public CZFWBaseObject createInstance(BaseData data)
    {
        return new CZFWTemplate(data, this);
    }

    /**
     * Clones this object by creating a new instance with the same properties as the current object.
     * The returning clone must be cast to the appropriate object.
     */
    public CZFWBaseObject cloneObject()
    {
        // Only the parent, type, filter and name are copied. The icon and any pending dialog or
        // listener are not carried over, and the filter must be non-null or the clone call throws.
        CZFWTemplateContainer node = new CZFWTemplateContainer(getParent(), getSuperType());
        node.setFilter((BaseFilter)getFilter().clone());
        node.setName(getName());
        return node;
    }
    
    /**
     * Returns the permission key for utilizing with the user security.  The permission check
     * is done for every action to determine if this user can use this object.  Subclasses
     * must override this method to specify permission key name they required.
     * @return permission key name.
     */
    public String getPermissionKey()
    {
        return "Device";
    }
    
    public String getTemplateType()
    {
        // Always null here.
        return null;
    }

	/** 
	 * Retrieves the default template and opens its handler; no dialog is returned.
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#popupAddDlg(com.dorvovan.zms.cz.framework.context.CZFWContext)
	 */
	public CZFWBaseDialog popupAddDlg(CZFWContext context)
	{
		// The handler is opened later, when the retrieval reports back, so the caller always gets
		// null and must not wait for a dialog.
		retrieveDefaultTemplate(context);
		return null;
	}

	/** 
	 * Retrieves the default template and opens its handler; no dialog is returned.
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#popupAddDlg(com.dorvovan.zms.cz.framework.context.CZFWContext,
	 *		javax.swing.JDialog, com.dorvovan.zms.cz.service.config.dialogs.common.CZDialogUpdateListener)
	 */
	public CZFWBaseDialog popupAddDlg(CZFWContext context, JDialog parentDialog, 
									  CZDialogUpdateListener dialogListener)
	{
		// These are stored before the request starts because processTemplates reads them when the
		// asynchronous result arrives. A later call replaces them.
		this.parentDialog = parentDialog;
		this.dialogListener = dialogListener;
		retrieveDefaultTemplate(context);
		return null;
	}

    /**
     * Loads the large icon.
     * @return the large icon.
     */
    protected ImageIcon initLargeIcon()
    {
        return null;
    }

    /**
     * Loads the small icon.
     * @return the small icon.
     */
    protected ImageIcon initSmallIcon()
    {
        return null;
    }
    
    /**
     * Initializes graphics for this object.
     */
    protected void initGraphics()
    {
    }
    
    public ImageIcon getIcon()
    {
        return icon;
    }
    
    public String createName()
    {
        // The display name is empty here.
        return "";
    }

    /**
     * Override this method to determine if this object supports the notification service. 
     * @return if this object supports the notification service.
     */
	public boolean isNotificationServiceEnabled()
	{
		return false;
	}

	public String getSortAttr() 
	{
		// Name of the attribute the templates under this container are sorted by.
		return "templateName";
	}

	private void retrieveDefaultTemplate(CZFWContext context)
	{
		BaseFilter filter = null;
		if (getFilter() != null)
        {
            // The container's filter is cloned so that adding the category element below does not
            // change the filter this container lists with.
            filter = (BaseFilter) getFilter().clone();
        }
        else
        {
            filter = new BaseFilter(getType());
        }

		// Filter by Default Templates
		filter.setQueryElement("templateCategory", "0");
		final CZFWContext ctxt = context;
		CZSTemplateRetriever retriever = new CZSTemplateRetriever();
		retriever.getTemplates(filter, new CZFWNotifyListener() {
			public void notify(Object obj)
			{
				processTemplates((List)obj, ctxt);
			}
		}, this, null);
	}

	private void processTemplates(List list, CZFWContext context)
	{
		// An empty or failed result opens nothing. Only the first template is used when several
		// match.
		if (list == null || list.size() == 0) return;
		CSTemplateData tmplData = (CSTemplateData)list.get(0);

        // Completion needs no action, so the callback is empty.
        CZFWDialogManager dialogManager = new CZFWDialogManager(new CZFWRequestProcessingItf()
        {
            public void requestProcessingComplete()
            {
            }
        });
        CZFWRequestManager requestManager = new CZFWRequestManager(dialogManager);
		CZSTemplateHandler t = new CZSTemplateHandler(context, parentDialog, dialogListener,
										requestManager, tmplData, 
										tmplData.getTemplateName().getCurrentValue());
		t.run();

	}

	JDialog parentDialog;
	CZDialogUpdateListener dialogListener;
}
