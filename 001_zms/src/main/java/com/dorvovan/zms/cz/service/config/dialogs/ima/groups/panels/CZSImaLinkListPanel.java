package com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.components.CZSAssignLinksViewButtonSet;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.components.CZSImaLinkSelector;
import com.dorvovan.zms.cz.service.perf.dialogs.ima.links.CZSPerfImaPhysicalLinkDialog;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;

/**
 * This adds the specific code to display the list of IMA links as a table.
 * 
 */
public class CZSImaLinkListPanel extends CZListConfigPanel
{
    private static final String PANEL_NAME = "ImaLinks";

    public CZSImaLinkListPanel(int op, CZFWContext context,
            CZFWComponentContainer container)
    {
        super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.imaLink", op, "ImaLink", context, container);
    }

    /**
     * Overridden to handle click of assign links button. Called whenever a
     * button in this component is clicked
     */
    public void actionPerformed(ActionEvent e)
    {
        JButton source = (JButton) e.getSource();
        String str = e.getActionCommand();
        // Only the assign-links command is handled here; every other button falls through to the
        // superclass.
        if (str.compareTo("CZFWStdBtn-AssignLinks") == 0) // clicked on assign links.  
        {
            assignLinksWasChosen();
        }
        else
            super.actionPerformed(e);
    }

    /**
     * Overridden to get the physical port list and then fill the port column in
     * the list of links table
     */
    protected void listReceived(List list)
    {
        super.listReceived(list);
        // The port list is fetched once, on the first list received, and reused afterwards; a port
        // added later is not picked up until the panel is recreated.
        if (portList == null)
        {
            // Ports are looked up under the enclosing card, or under the device when the selection
            // has no card parent.
            CZFWBaseObject obj = getContext().getSelection(0).getParentInstance("Card");
            if (obj == null)
            {
                obj = getContext().getSelection(0).getParentInstance("Device");
            }
            list(obj.getHandle(), "DS1_Physical", new CZFWNotifyListener()
            {
                public void notify(Object obj)
                {
                    // The port column is filled only after this second asynchronous reply arrives,
                    // so column 2 stays empty until then.
                    portList = new Vector();
                    portList.addAll((List) obj );
                    updatePortInfo();
                }
            });
        }
        else
        {
            updatePortInfo();
        }
    }

    /**
     * Overridden to request the link list after all other asynchronous
     * requests are done.
     */
    public void processingComplete()
    {
        // The link list is requested only once every other pending request has finished.
        makeListRequest();
    }

    /**
     * Called when the Assign Links button is clicked. Displays the dialog that
     * provides the list of select links.
     */
    protected void assignLinksWasChosen()
    {
        // The selector is parented to the dialog when there is one, otherwise to the frame.
        if (getContainer().getParentDialog() != null)
            new CZSImaLinkSelector(getContainer().getParentDialog(), 
                    getContainer(), getContext(), this);
        else
            new CZSImaLinkSelector(getContainer().getParentFrame(), 
                    getContainer(), getContext(), this);
    }

    /**
     * Overridden to enter the appropriate values for the table row.
     */
    protected void modifyRow(int row, BaseData data)
    {
        CSImaLinkData linkData = (CSImaLinkData) data;

        // Column 2, the port, is not set here; only updatePortInfo writes it.
        setValueAt(row, 0, linkData.getName().getCurrentValueAsString());
        setValueAt(row, 1, linkData.getIfIndex().getCurrentValueAsString());
    }

    /**
     * Overridden to create the appropriate values for the table rows.
     */
    protected Vector createTableRowVector(Vector dataList)
    {
        Vector children = new Vector();

        for (int i = 0; i < dataList.size(); ++i)
        {
            CSImaLinkData data = (CSImaLinkData) dataList.elementAt(i);
            Vector child = new Vector();

            // Each row holds just the name and ifIndex; the third column declared in
            // addColumnsToTable is filled later by updatePortInfo.
            child.addElement(data.getName().getCurrentValueAsString());
            child.addElement(data.getIfIndex().getCurrentValueAsString());
            children.addElement(child);
        }

        return children;
    }

    /**
     * Overridden to add the columns in the desired order.
     */
    protected void addColumnsToTable()
    {
        // The index passed to addColumn must match the column positions used by setValueAt: 0
        // name, 1 ifIndex, 2 port.
        table.addColumn(getString("Name"), 0);
        table.addColumn(getString("IfIndex"), 1);
        table.addColumn(getString("PortId"), 2);
    }

    /**
     * Provides the model factory type that is used to create the model objects
     * contained on this panel.
     * 
     * @return java.lang.String
     */
    protected String getModelFactoryType()
    {
        return "ImaLink";
    }

    /**
     * Creates the performance dialog for the IMA physical link.
     * 
     * @return com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog
     * @param context
     *            com.dorvovan.zms.cz.framework.context.CZFWContext
     */
    protected CZFWBaseDialog instantiateStatsDialog(int dialogType,
            CZFWContext context)
    {
        CZSPerfImaPhysicalLinkDialog dlg = new CZSPerfImaPhysicalLinkDialog(
                context, CZFWParentFrame.getFrame(), dialogType);
        return (CZFWBaseDialog) dlg;
    }

    /**
     * Overridden to get custom Button set
     */
    protected CZFWStandardButtonSet getButtonSet()
    {
        return new CZSAssignLinksViewButtonSet(this);
    }

    /**
     * Overridden to get the component container
     */
    protected CZFWComponentContainer getContainer()
    {
        return super.getContainer();
    }

    /**
     * Update the IMA group link data with the port information.
     */
    private void updatePortInfo()
    {
        CSDS1PhysicalData port = null;
        int portIfIndex = 0;
        CSImaLinkData linkData = null;
        Vector linkList = getDataList();
        String label;
        int row = 0;

        // This is a nested scan over every port and every link. A link's row index is its position
        // in the data list, so the data list and table rows must stay in the same order.
        for (int i = 0; i < portList.size(); i++)
        {
            port = (CSDS1PhysicalData) portList.get(i);
            portIfIndex = port.getIfIndex().getCurrentValue();

            for (int j = 0; j < linkList.size(); j++)
            {
                linkData = (CSImaLinkData) linkList.get(j);
                if (portIfIndex == (linkData.getIfIndex().getCurrentValue()))
                {
                    row = j;
                    // The label joins the port type's display string, the "Physical" text and the
                    // port id with a dash; for example, a port id of 3 ends the label in "-3".
                    label = (new StringBuffer())
                            .append(
                                    CZRResBundle
                                            .getString(
                                                    "properties.framework",
                                                    (port.getHandle().getType())
                                                            .getCurrentValue()))
                            .append(" ").append(getString("Physical")).append(
                                    "-").append(
                                    (port.getIfTypePortId()).getCurrentValue())
                            .toString();
                    setValueAt(row, 2, label);
                }
            }
        }
    }

    private Vector portList = null;
}
