/*
 * Builds the check-box tree of bridge statistics that a user can pick for a performance report.
 * getHierarchy hangs one statistics folder under the root, with inbound and outbound subfolders
 * filled by createInboundStatsAttributes and createOutboundStatsAttributes. When the selection's
 * parent device is an MxK and the dialog's card software is not below 2.0.120, extra receive and
 * send counters are added, plus a third folder of active multicast counters. Each leaf comes from
 * addStatAttr, which takes its label from the resource bundle and drops any attribute whose label
 * is null.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.bridge;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

/**
 * The <code>CZSPerfBridgeChoiceContainer</code> head class for bridge data
 * choices.
 * 
 */
public class CZSPerfBridgeChoiceContainer extends CZSPerfChoiceContainer
{

    /**
     * Default constructor.
     * 
     * @param parent
     *            The parent dialog
     * @param handle
     *            The EntityInstance that all attributes will retrieve values
     *            from
     */
    public CZSPerfBridgeChoiceContainer(CZSBasePerfDialog parent,
                                        BaseHandle handle,
                                        String resBundlePath,
                                        String resBundleName)
    {

        // All setup is left to the base container; the tree itself is built later by getHierarchy.
        super(parent, handle, resBundlePath, resBundleName);

    }

    /*************************************************************************
     * Create hierarchy
     *************************************************************************/

    protected CZFWHierarchy getHierarchy()
    {

        CZFWHierarchy h = new CZFWHierarchy();
        CZFWCheckBoxNode interfaceRoot;
        CZFWCheckBoxNode bridgeRoot;
        CZFWCheckBoxNode genericRoot;

        // The bundle must be set before the first getDisplayString call here and in the create
        // methods below, because every folder and leaf label is looked up in it.
        setResBundleName("properties.bridge");

        /* Statictics Folder */
        interfaceRoot = new CZFWCheckBoxNode(
                getDisplayString("BRIDGE_STATS"));
        h.addChild(getRoot(), interfaceRoot);

        /* Inbound ****************************************************************/
        bridgeRoot = new CZFWCheckBoxNode(
                getDisplayString("INBOUND_STATS"));
        // The inbound folder and the outbound folder are both children of the statistics folder,
        // so the two sit side by side in the tree.
        h.addChild(interfaceRoot, bridgeRoot);
        h.addChildren(bridgeRoot, createInboundStatsAttributes());

        /* Outbound *********************************************************************/
        genericRoot = new CZFWCheckBoxNode(
                getDisplayString("OUTBOUND_STATS"));
        h.addChild(interfaceRoot, genericRoot);
        h.addChildren(genericRoot, createOutboundStatsAttributes());
        
        // Looks up the Device ancestor of the first selected object, whose data is cast to
        // CSDeviceData for the MxK test.
        CZFWBaseObject pobj = parent.getContext().getSelection(0)
        .getParentInstance("Device");
        // Need to get the device version and based on that decide what we want to display
        CSDeviceData deviceData = (CSDeviceData)pobj.getData();
        // This test is repeated in createInboundStatsAttributes and createOutboundStatsAttributes.
        // Keep all three in step, or the multicast folder can appear without its matching inbound
        // and outbound counters.
        if(TypeUtils.isMxK(deviceData) && !CZFWVersion.isCardSwVersion_LessThan_2_0_120(parent.getSwVersion()))
        {
            /* Active Multicast Stats folder *****************************************************/
            bridgeRoot = new CZFWCheckBoxNode(
                    getDisplayString("ACTIVE_MULTICAST_STATS"));
            // bridgeRoot is reused for the new folder; the inbound folder was already added to the
            // hierarchy before this reassignment.
            h.addChild(interfaceRoot, bridgeRoot);
            h.addChildren(bridgeRoot, createActiveMulticastStatsAttributes());
        }

        return h;
    }

    /*************************************************************************
     * Create attribute choices
     *************************************************************************/

    /*************************************************************************
     * Inbound statistics attributes
     *************************************************************************/
    protected Vector createInboundStatsAttributes()
    {

        Vector attrList = new Vector();

        // The order of these calls sets the order in which the leaves appear under the folder.
        addStatAttr("bridgeStatsUcastRcvd", "IN_UCAST_PKTS", attrList);
        addStatAttr("bridgeStatsMcastRcvd", "IN_MULTICAST_PKTS",
                    attrList);
        addStatAttr("bridgeStatsBcastRcvd", "IN_BROADCAST_PKTS",
                    attrList);

        CZFWBaseObject pobj = parent.getContext().getSelection(0)
                .getParentInstance("Device");
        // Need to get the device version and based on that decide what we want to display
        CSDeviceData deviceData = (CSDeviceData)pobj.getData();
        // On an MxK with card software not below 2.0.120, six more receive counters are added
        // after the three packet counters.
        if(TypeUtils.isMxK(deviceData) && !CZFWVersion.isCardSwVersion_LessThan_2_0_120(parent.getSwVersion()))
        {
            addStatAttr("genQueryRx", "GEN_QUERY_RX",
                    attrList);
            addStatAttr("specQueryRx", "SPEC_QUERY_RX",
                    attrList);
            addStatAttr("v2ReportsRx", "V2_REPORTS_RX",
                    attrList);
            addStatAttr("leavesRx", "LEAVES_RX",
                    attrList);
            addStatAttr("unknownRx", "UNKNOWN_RX",
                    attrList);
            addStatAttr("errorRx", "ERROR_RX",
                    attrList);
        }
        // The list can be shorter than the number of calls, or even empty, when labels are missing
        // from the bundle.
        return attrList;
    }

    /*************************************************************************
     * Outbound statistics attributes
     *************************************************************************/
    protected Vector createOutboundStatsAttributes()
    {

        Vector attrList = new Vector();

        addStatAttr("bridgeStatsUcastSent", "OUT_UCAST_PKTS", attrList);
        addStatAttr("bridgeStatsMcastSent", "OUT_MULTICAST_PKTS",
                    attrList);
        addStatAttr("bridgeStatsBcastSent", "OUT_BROADCAST_PKTS",
                    attrList);
        addStatAttr("bridgeStatsErrorSent", "ERRORS", attrList);
        
        CZFWBaseObject pobj = parent.getContext().getSelection(0)
        .getParentInstance("Device");
        // Need to get the device version and based on that decide what we want to display
        CSDeviceData deviceData = (CSDeviceData)pobj.getData();
        if(TypeUtils.isMxK(deviceData) && !CZFWVersion.isCardSwVersion_LessThan_2_0_120(parent.getSwVersion()))
        {

            // Four send counters are added here, against six receive counters on the inbound side,
            // so the two lists are not symmetric.
            addStatAttr("genQueryTx", "GEN_QUERY_TX",
                    attrList);
            addStatAttr("specQueryTx", "SPEC_QUERY_TX",
                    attrList);
            addStatAttr("v2ReportsTx", "V2_REPORTS_TX",
                    attrList);
            addStatAttr("leavesTx", "LEAVES_TX",
                    attrList);
        }

        return attrList;
    }

    /**
     * There is no device check here; getHierarchy only calls this inside its MxK and version
     * branch.
     */
    protected Vector createActiveMulticastStatsAttributes()
    {
        Vector attrList = new Vector();
        
        addStatAttr("actChans", "ACT_CHANS",
                attrList);
        addStatAttr("actHosts", "ACT_HOSTS",
                attrList);
        
        return attrList;
    }
    // ///////////////////////////////////////////////////////////////////////////////////////////
    // / Utility methods for getting table choice
    // ///////////////////////////////////////////////////////////////////////////////////////////

    protected void addStatAttr(String attrName, String labelKey, Vector attrList)
    {

        // When getDisplayString returns null for the key, no choice is added. Removing a label
        // from the bundle therefore hides that statistic instead of showing it unlabelled.
        String label = getDisplayString(labelKey);
        if (label != null)
        {
            // The counter is wrapped as a ZLong table cell attribute named by attrName, and this
            // container is passed as the choice's owner.
            attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
                    attrName), label), this));
        }
    }

    /**
     * Works like addStatAttr, but wraps the attribute as a ZDouble in a double table cell
     * attribute, for statistics with fractional values.
     */
    protected void addDoubleStatAttr(String attrName, String labelKey,
                                     Vector attrList)
    {
        String label = getDisplayString(labelKey);
        if (label != null)
        {
            attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(
                    new ZDouble(attrName), label), this));
        }
    }
}
