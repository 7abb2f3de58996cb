/*
 * Creates a line-redundancy pair by modifying the secondary physical's data chosen in the panel.
 * Add and Modify follow the same path. A CZSModifyDelegate sends the data, and its listener
 * handles the outcome. When the modify returns data, a row pairing the primary physical with that
 * data is added to the list panel, and the secondary's node is refreshed in the navigation tree.
 * The dialog closes after the listener runs, whatever the result. The tree lookup differs by
 * device type. For 1U products it searches the device's GponOlt_Physical container. For other
 * devices it finds the card by handle id and searches each of that card's containers.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSAddLineRedundancyPairPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSLineRedundancyListPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSAddLineRedundancyPairDialog extends CZSimpleConfigDialog
{

    public CZSAddLineRedundancyPairDialog(CZFWContext context, JFrame parent,
        CZSLineRedundancyListPanel redListPanel)
    {
        // Opens in ADD mode, using the physical properties bundle and all-false preferences.
        super(context, parent, CZFWBaseDialog.ADD, "properties.physical",
            DIALOG_PREFERENCES);
        this.setSize(500, 200);
        // Both flags are set, so either path closes the dialog once its request completes.
        setCloseAfterAdd(true);
        setCloseAfterModify(true);
        lineRedListPanel = redListPanel;
    }

    public BaseData createFakeData()
    {
        return createDataObject();
    }

    /**
     * Keeps the panel, because modifyWasChosen reads the primary and secondary physicals from it.
     */
    protected CZFWBasePanel createPanel(Map attrList)
    {
        addLineRedPanel = new CZSAddLineRedundancyPairPanel(attrList, this, getContext());
        return addLineRedPanel;
    }

    protected String getDialogTitleKey()
    {
        return "AddLineRedDlgTitle";
    }

    /**
     * Add mode builds a CSGponOltPhysicalData, paired with the handle type below.
     */
    protected BaseData createDataObject()
    {
        return new CSGponOltPhysicalData();
    }

    protected BaseHandle createHandle()
    {
        return new GponOltPhysicalHandle();
    }

    /**
     * Uses an Add/Close button set that carries this dialog's help id.
     */
    protected CZFWStandardButtonSet createAddButtonSet()
    {
        return new CZFWAddCloseButtonSet(this, getHelpID());
    }

    /**
     * Adding and modifying are the same operation here: both send a modify for the secondary
     * physical.
     */
    protected void addWasChosen()
    {
        modifyWasChosen();
    }

    protected void modifyWasChosen()
    {
        // get the CSPhysicalData for the secondary object.
        CSPhysicalData secondaryPhy = addLineRedPanel.getSecondaryPhysical();
        // If the panel has no secondary selection, no request is sent and the dialog stays open.
        if (secondaryPhy == null)
        {
            return;
        }

        // send a modify message
        Vector dataList = new Vector(1);
        dataList.add(secondaryPhy);

        // delegate to do the modify.
        CZSModifyDelegate delegate = new CZSModifyDelegate();
        delegate.setRequestContainer(this);
        // Overwrite is on and exit-on-failure is off, so a failed modify still reaches the
        // listener below.
        delegate.setOverwrite(true);
        delegate.setExitOnFailure(false);
        delegate.addNotificationListener(new CZFWNotifyListener()
        {
            public void notify(Object obj)
            {
                // An empty result list means the modify returned nothing. No row is added and the
                // tree is not refreshed, but the dialog still closes.
                List datas = (List) obj;
                // Make sure we got a good modify before continuing
                if (datas.size() > 0)
                {
                    lineRedListPanel.addRow(addLineRedPanel.getPrimaryPhysical(),
                        (BaseData) datas.get(0));

                    // Refresh the navigation tree to make Primary/Secondary Line
                    // Redundancy show up in the navigation tree
                    updateNavTree((CSPhysicalData) datas.get(0));
                }
                // Qualified super call, so the closing runs the superclass's closeDialog for this
                // outer dialog.
                CZSAddLineRedundancyPairDialog.super.closeDialog();
            }
        });
        delegate.modify(dataList);

    }

    private void updateNavTree(CSPhysicalData secondaryPhy)
    {
        // The card's handle id is used only in the non-1U branch to pick the card.
        EntityHandle cardH = secondaryPhy.getEntityHandle().getHandle("Card");

        CZFWBaseObject device = context.getSelection(0);

        // 1U products keep their physicals directly under the device rather than under cards.
        if (TypeUtils.is1UProduct(device.getType()))
        {
            CZFWBaseContainer physicalContainer = (CZFWBaseContainer) device.getChildOfType("GponOlt_Physical");
            Vector physicals = physicalContainer.getChildren();

            if (physicals != null)
            {
                for (int j = 0; j < physicals.size(); j++)
                {
                    CZFWBaseObject phy = (CZFWBaseObject) physicals.get(j);

                    // Matches on handle equality. The first match is refreshed and the method
                    // returns.
                    if ((phy != null) &&
                        phy.getData().getHandle().equals(secondaryPhy.getHandle()))
                    {
                        phy.refresh();
                        return;
                    }
                }
            }
        }
        else
        {
            CZFWBaseObject cardContainer = device.getChildOfType("Card");
            Vector cards = cardContainer.getChildren();
            // Yields null when no card has this id, and then nothing is refreshed.
            CZFWBaseObject card = getCard(cards, cardH.getHandleId());
            if ((card != null) && (card.getChildren() != null))
            {
                Vector containers = card.getChildren();

                if (containers != null)
                {
                    for (int i = 0; i < containers.size(); i++)
                    {
                        // Walks every child container of the card, treating each one as a
                        // CZFWBaseContainer.
                        CZFWBaseContainer physicalContainer = (CZFWBaseContainer) card.getChildren()
                            .get(i);
                        Vector physicals = physicalContainer.getChildren();

                        if (physicals != null)
                        {
                            for (int j = 0; j < physicals.size(); j++)
                            {
                                CZFWBaseObject phy = (CZFWBaseObject) physicals.get(j);

                                if ((phy != null) &&
                                    phy.getData().getHandle().equals(secondaryPhy.getHandle()))
                                {
                                    phy.refresh();
                                    // This break leaves only the inner loop, so the remaining
                                    // containers are still searched.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Linear scan that skips cards with a null handle and returns the first card whose handle id
     * equals cardId, or null.
     */
    private CZFWBaseObject getCard(Vector cards, int cardId)
    {
        Iterator it = cards.iterator();
        CZFWBaseObject card = null;
        while (it.hasNext())
        {
            card = (CZFWBaseObject) it.next();
            if (card.getHandle() != null && card.getHandle().getHandleId() == cardId)
            {
                return card;
            }
        }
        return null;
    }
    
    /**
     * Forwards the panel's response to the request manager, when one exists.
     */
    public void receivedPanelResponse()
    {
        if (getRequestManager() != null)
        {
            getRequestManager().receivedResponse(this);
        }
    }

    private CZSAddLineRedundancyPairPanel addLineRedPanel;
    private CZSLineRedundancyListPanel lineRedListPanel;

    protected static final CZBaseConfigDialog.Preferences DIALOG_PREFERENCES = new CZBaseConfigDialog.Preferences(
        false, false, false,
        false,
        false, false);
}
