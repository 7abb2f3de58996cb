package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.filter.CZFWFilterDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * This class represents the filter action.
 */
public class CZRFilterAction
extends CZRBaseAction
implements CZFWNotifyListener
{

    /**
     * Constructor.
     */
    public CZRFilterAction(String label, Icon icon, String tooltip)
    {
        super(label, icon, tooltip);

        // Offered in the popup menu as well as the main menu.
        this.setIncludeInPopup(true);
        this.setActionFactoryType("Filter");
    }

    /**
     * Constructor.
     */
    public CZRFilterAction(String label)
    {
        this(label, null, null);
    }

    /**
     * Gets called when there is a filter for the current container.
     */
    public void notify(Object obj)
    {
        // Callers must pass a BaseFilter, or the cast throws ClassCastException.
        BaseFilter filter = (BaseFilter)obj;
        setContainerFilter(filter);
    }

    /**
     * Enables the action if the selected object can be filtered.
     */
    protected void validate()
    {
        // Assumes at least one selected object; a null selection would throw here.
        CZFWBaseObject obj = getContext().getSelection(0);

        if (obj.isFilterApplicable())
        {
            // The cast relies on filter-applicable objects being containers, and the container is
            // kept for handleAction.
            this.selectedContainer = (CZFWContainer)obj;
            setEnabled(true);
        }
        else
        {
            // The previous selectedContainer is kept when disabled, so a later notify still
            // targets it.
            setEnabled(false);
        }
    }

    /**
     * Shows the filter dialog for the selected container.
     */
    protected void handleAction(ActionEvent ae)
    {
        // Nothing happens until validate has stored a filterable container.
        if (selectedContainer != null)
        {
            JFrame parent = CZSConfigService.instance().getFrame();
            Vector attrs = this.selectedContainer.getFilterAttrs();

            CZFWFilterDialog dlg = new CZFWFilterDialog(
                parent, attrs, " " + this.selectedContainer.getName(), this);

            // Filter results are read only after setVisible returns, which assumes the dialog is
            // modal.
            dlg.setVisible(true);

            // The new filter is applied first, then the deselected filter is saved separately as
            // unused.
            if (dlg.getFilter() != null)
            {
                this.setContainerFilter(dlg.getFilter());
            }
            if (dlg.getDeselectedFilter() != null)
            {
                this.saveFilterState(dlg.getDeselectedFilter());
            }
        }
    }

    /**
     * Now set the filter in the container.
     */
    private void setContainerFilter(BaseFilter filter)
    {
        if(selectedContainer != null)
        {
            // Stamps the filter with the container type before it is stored.
            filter.setType(selectedContainer.getType());
            this.selectedContainer.setFilter(filter);
            // Refreshes so the container reloads its contents under the new filter.
            this.selectedContainer.refresh();
        }
    }

    /**
     * Now store the "old" filter in the container.
     */
    private void saveFilterState(BaseFilter filter)
    {
        if(selectedContainer != null)
        {
            filter.setType(selectedContainer.getType());
            this.selectedContainer.saveUnusedFilter(filter);
        }
    }

    /**
     * This is a reference to the current container.
     */
    private CZFWContainer selectedContainer;
}
