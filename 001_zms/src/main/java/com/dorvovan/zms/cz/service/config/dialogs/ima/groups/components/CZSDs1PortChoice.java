/*
 * Shows one DS1 ATM port as a checkbox node in the IMA link selection tree, paired with the IMA
 * link that already uses it, if there is one. Comparing the checkbox state with that link decides
 * the edit. A checked port with no link yields a new link, and an unchecked port with a link
 * yields that link for deletion. A port whose line is in use without a link here, or whose ifIndex
 * is zero, is forced disabled and labelled with the reason, so it contributes no changes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ima.groups.components;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ImaGroupHandle;
import com.dorvovan.zms.common.handles.ImaLinkHandle;
import com.dorvovan.zms.common.handles.ImaPhysicalGroupHandle;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.List;

/**
 * CZSDs1PortChoice.
 */
public class CZSDs1PortChoice extends CZFWCheckBoxNode
{
    /**
     * Constructor for the CZSDs1PortChoice: The label names the port and marks
     * it when the port is mapped to another group or has an ifIndex of zero;
     * such ports are disabled. The checkbox starts selected when the line is
     * in use.
     * 
     * @param linkData
     *            CSImaLinkData -
     * @param portData
     *            CSDS1PhysicalData -
     * @param context
     *            CZFWContext -
     */
    public CZSDs1PortChoice(CSImaLinkData linkData, CSDS1PhysicalData portData, CZFWContext context)
    {
        // The label is set afterwards with setName because createLabel reads linkData and
        // portData, and those are only assigned on the next lines.
        super("");
        this.linkData = linkData;
        this.portData = portData;
        this.context = context;
        setName(createLabel());
        // Any port whose line is in use starts checked, including one used by another group, which
        // is also disabled.
        if (portData.getIsLineUsed().getCurrentValue() == 1)
        {
            setSelected(true);
        }
        else
        {
            setSelected(false);
        }
        // This goes through the overridden setEnabled, so an unavailable port ends up disabled
        // despite the true argument.
        setEnabled(true);
    }

    /**
     * isUnavailable.
     * 
     * @return boolean
     */
    private boolean isUnavailable()
    {
        boolean ret = false;

        // A line that is in use but has no matching link in this group is labelled as mapped to
        // another group.
        if ((linkData == null) && (portData.getIsLineUsed().getCurrentValue() == 1))
        {
        	ret = true;
        }

        if (portData.getIfIndex().getCurrentValue() == 0)
        {
            ret = true;
        }

        return ret;
    }

    /**
     * setEnabled.
     * 
     * @param enabled
     *            boolean
     */
    public void setEnabled(boolean enabled)
    {
        // A request to enable is ignored while the port is unavailable. A request to disable
        // always passes through.
        super.setEnabled(isUnavailable() ? false : enabled);
    }

    /**
     * getIfIndex.
     * 
     * @return int
     */
    public int getIfIndex()
    {
        return portData.getIfIndex().getCurrentValue();
    }

    /**
     * getDeletions.
     * 
     * @param deleteList
     *            List
     */
    public void getDeletions(List deleteList)
    {
        // Only an existing link whose port was unchecked is queued for deletion. Disabled ports
        // are skipped.
        if (isEnabled() && (!isSelected()) && (linkData != null))
        {
            deleteList.add(linkData);
        }
    }

    /**
     * getAdditions.
     * 
     * @param addList
     *            List
     */
    public void getAdditions(List addList)
    {
        // createImaLink stores the new link in linkData, so a second call finds linkData set and
        // adds nothing more.
        if (isEnabled() && isSelected() && (linkData == null))
        {
            addList.add(createImaLink());
        }
    }

    /**
     * createImaLink.
     * 
     * @return CSImaLinkData
     */
    private CSImaLinkData createImaLink()
    {
        // The parent group handle is rebuilt from the group and physical ids of the first selected
        // physical group. Its parent is that group's parent handle, cast to CardHandle.
        ImaPhysicalGroupHandle pGroupHandle = (ImaPhysicalGroupHandle) context.getSelection(0)
            .getHandle();
        ImaGroupHandle parentHandle = new ImaGroupHandle(pGroupHandle.getGroupId()
            .getCurrentValue(), pGroupHandle.getPhysicalId().getCurrentValue(),
            (CardHandle) pGroupHandle.getParentHandle());
        // The link handle takes the current user's group and 0. The new data takes its ifIndex
        // from this port and a card instance key of 1.
        ImaLinkHandle newHandle = new ImaLinkHandle(CZUser.instance.getCurrentGroup(), 0,
            parentHandle);
        linkData = new CSImaLinkData();
        linkData.createAllAttributes();
        linkData.setHandle(newHandle);
        linkData.setIfIndex(getIfIndex());
        linkData.setCardInstanceKey(1L);
        return linkData;
    }

    /**
     * createLabel.
     * 
     * @return String
     */
    private String createLabel()
    {
        String id = portData.getIfTypePortId().getCurrentValueAsString();

        // For a port id of "3", the label is the resource text for the handle type, a space, the
        // PHYSICAL text, a hyphen and 3.
        String label = new StringBuffer().append(
            CZRResBundle.getString("properties.framework", portData.getHandle().getType()
                .getCurrentValue())).append(" ").append(PHYSICAL).append("-").append(id)
            .toString();
        if (isUnavailable())
        {
            // ifIndex zero is tested first, so a port that is both in use elsewhere and at ifIndex
            // zero shows the ifIndex reason.
            if (portData.getIfIndex().getCurrentValue() == 0)
            {
                label = new StringBuffer().append(label).append(":").append(IFINDEX0).toString();
            }
            else
            {
                label = new StringBuffer().append(label).append(":").append(MAPPED).toString();
            }
        }
        return label;
    }



    private static final String MAPPED = CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.imaLink", "Mapped_To_Other_Group");

    private static final String IFINDEX0 = CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.imaLink", "IfIndex_Zero");

    private static final String T1E1PHYSICAL = CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.imaLink", "T1E1Physical");

    private static final String VIEW = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
        "properties.imaLink", "View");

    private static final String PHYSICAL = CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.imaLink", "Physical");

    /**
     * Holds the existing link for this port, or null. createImaLink replaces it when a new link is
     * built.
     */
    private CSImaLinkData linkData;

    private CSDS1PhysicalData portData;

    private boolean isViewOkay = false;

    private CZFWContext context;
}
