/*
 * Lists the GigaMux cross connects of the selected object in a single panel, with a filter panel
 * for circuit ID. createTemplatePanel builds the filter panel using the first selection's type and
 * fills it through initializeFilterPanel. createPanel creates the list panel and requests its list
 * right away. applyFilter merges the user's criteria into the panel's current filter and lists
 * again.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWGigaMuxCrossConnFilterPanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSGigaMuxCrossConnPanel;

import java.awt.Dimension;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CZSGigaMuxCrossConnDialog extends CZFWBaseListPanelDialog
{

    protected static final CZBaseConfigDialog.Preferences CrossConnectPrefs =
        new CZBaseConfigDialog.Preferences(false, true, true, false, true, true);

    /**
     * Null until createPanel runs, and applyFilter uses it without a null check.
     */
    private CZSGigaMuxCrossConnPanel crossconnPanel = null;
    /**
     * Set by createTemplatePanel, so getGigaMuxFilterPanel returns null before that method runs.
     */
    private CZFWGigaMuxCrossConnFilterPanel filterPanel;

    public CZSGigaMuxCrossConnDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, "properties.gigamuxCrossConn", dialogType,
            CrossConnectPrefs);
    }

    protected int getDialogHeight()
    {
        return 650;
    }


    protected CZListConfigPanel getListConfigPanel()
    {
        return null;
    }

    public CZFWGigaMuxCrossConnFilterPanel getGigaMuxFilterPanel()
    {
    	return filterPanel;
    }

    protected CZFWBasePanel createPanel(Map attrList)
    {
        crossconnPanel = new CZSGigaMuxCrossConnPanel(
                "GigamuxCrossConnects",
                getDialogType(),  getContext(), this);
        // The first list is requested before any filter is applied.
        crossconnPanel.makeListRequest();
        return crossconnPanel;
    }


    /**
     * putAll overwrites matching keys and leaves the others. For example, a user map of
     * {circuitId: "A1"} replaces only the circuitId entry already in the panel's filter.
     */
    public void applyFilter(BaseFilter userFilter)
    {
        BaseFilter updatedFilter = crossconnPanel.getFilter();
        updatedFilter.getQueryMap().putAll(userFilter.getQueryMap());
        crossconnPanel.makeListRequest(updatedFilter);
    }


    protected CZFWBaseObject getActualParent()
    {
        return getContext().getSelection(0);
    }



    /**
     * Adds a heading label, one circuit ID text field keyed as "circuitId" and the filter button.
     */
    protected void initializeFilterPanel(CZFWGigaMuxCrossConnFilterPanel panel)
    {
        CZFWAttributeLayout nlayout = new CZFWAttributeLayout(panel);

        JLabel label = new JLabel(getResourceString("Filter"));
        nlayout.addComponent(label, 10);

        CZFWTextField name = new CZFWTextField(10, 10);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("circuitId"),
            name, "", getResourceString("CircuitID"));
        nlayout.addAttribute(new CZFWLabel(getResourceString("CircuitID"), false), name, 3);
        panel.addFilterAttribute(ta);

        nlayout.addComponent(panel.getFilterButton(), 5, 1);
        // A minimum width of 0 lets the panel shrink horizontally while its height stays at 100.
        panel.setMinimumSize(new Dimension(0,100));
        panel.setPreferredSize(new Dimension(300,100));
    }

    
    protected JPanel createTemplatePanel()
    {
        String requestType = getContext().getSelection(0).getType();
        // The field is assigned before initializeFilterPanel runs, so the getter already returns
        // this panel while it is being filled.
        filterPanel = new CZFWGigaMuxCrossConnFilterPanel(requestType, this);
        initializeFilterPanel(filterPanel);
        return filterPanel;
    }
    

    protected String getTitleString()
    {
        return getResourceString("ConfigureGigamuxCrossConnects");
    }

    protected String getHelpID()
    {
        return "ConfigGigamuxCrossConn";
    }

    /**
     * Method provided simply as a means of testing graphics
     */
    public static void main(String[] args)
    {
        CZSGigaMuxCrossConnDialog dlg = new CZSGigaMuxCrossConnDialog(null, new JFrame(), CZFWBaseDialog.ADD);
    }

}
