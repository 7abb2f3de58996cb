/*
 * Models an IP interface in the device configuration tree and turns its parsed string attributes
 * into CSIpLogicalData. The VPI/VCI attributes, together with the shelf/slot/port/subport
 * location, decide whether the interface is floating, on an ATM VCL, or on Ethernet. createData
 * must run before updateAttrs, which casts that data and fills in the line group key, lower
 * ifIndex and SSP. execute visits this node, then its PPP NCP child, then its video interface
 * child.
 */
package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssTree.ip.IpDhcpClientIfNode;
import com.dorvovan.zms.css.CssTree.ip.IpNetToMediaNode;
import com.dorvovan.zms.css.CssTree.ip.VideoInterfaceNode;
import com.dorvovan.zms.css.CssTree.ppp.PppNcpNode;

import java.util.Hashtable;

public final class IpNode
    extends LogicalNode
{

    // Static members
    static public final String NODE_NAME = "IpNode";

    // Attribute names
    static public final String VPI = "ipIfVpi";
    static public final String VCI = "ipIfVci";

    // Public members
    public Hashtable aliases = new Hashtable();
    public IpDhcpClientIfNode dhcpClient = null;
    public IpNetToMediaNode net = null;
    public PppNcpNode ncp = null;
    public VideoInterfaceNode videoInterface;
    /**
     * Lower-layer ifIndex used for the SSP lookup. OtherPvcNode.execute sets it from its ATM
     * parent before running the action, and updateAttrs resets it to 0 for a floating interface.
     */
    public int lowIfIndex = 0;


    public IpNode()
    {
    }


    /**
     * Method to get Vpi from attrs
     */
    public int getIpIfVpi()
        throws SyntaxException
    {
        // A missing ipIfVpi attribute yields 0. A non-numeric one, such as ipIfVpi=abc, raises a
        // SyntaxException carrying the node's location and the raw value.
        int retValue = 0;
        String zVpi = (String)attrs.get(VPI);
        try
        {
            if (zVpi != null)
                retValue = Integer.parseInt(zVpi);
        }
        catch (NumberFormatException exp)
        {
            StringBuffer stBuf = new StringBuffer();
            stBuf.append("Ip : shelf/slot/port/subport/lgId/ifIndex=");
            stBuf.append(shelf).append("/");
            stBuf.append(slot).append("/");
            stBuf.append(port).append("/");
            stBuf.append(subPort).append("/");
            stBuf.append(lgId).append("/");
            stBuf.append(ifIndex).append("\n");
            stBuf.append(VPI).append("=").append(zVpi);
            throw new SyntaxException(stBuf.toString());
        }
        return retValue;
    }


    /**
     * Method to get Vci from attrs
     */
    public int getIpIfVci()
        throws SyntaxException
    {
        int retValue = 0;
        String zVci = (String)attrs.get(VCI);
        try
        {
            if (zVci != null)
                retValue = Integer.parseInt(zVci);
        }
        catch (NumberFormatException exp)
        {
            StringBuffer stBuf = new StringBuffer();
            stBuf.append("Ip : shelf/slot/port/subport/lgId/ifIndex=");
            stBuf.append(shelf).append("/");
            stBuf.append(slot).append("/");
            stBuf.append(port).append("/");
            stBuf.append(subPort).append("/");
            stBuf.append(lgId).append("/");
            stBuf.append(ifIndex).append("\n");
            stBuf.append(VCI).append("=").append(zVci);
            throw new SyntaxException(stBuf.toString());
        }
        return retValue;
    }


    /**
     * Required method for all nodes
     */
    public String getNodeName()
    {
        return NODE_NAME;
    }


    /**
     * Required method for all nodes
     */
    public void execute(NodeAction action)
        throws CSSException
    {
        action.execute(this);
        if (ncp != null)
            ncp.execute(action);
        if (videoInterface != null)
            videoInterface.execute(action);
    }


    /**
     * Check if the IpNode is coming from ATM vcl
     */
    public boolean isOnVcl()
        throws SyntaxException
    {
        // With neither attribute present, both read as 0 and the result is false. A non-zero VPI
        // short-circuits, so VCI is then not parsed and a malformed VCI goes unreported.
        return getIpIfVpi() != 0 || getIpIfVci() != 0;
    }


    /**
     * Check if the IpNode is not on physical
     */
    public boolean isFloating()
    {
        // Example: 1/2/3/0 is not floating, while 1/2/3/-1 or 0/2/3/0 is.
        return slot <= 0 || shelf <= 0 || port <= 0 || subPort <= -1;
    }


    /**
     * Check if the IpNode is coming from Ethernet
     */
    public boolean isOnEther()
        throws SyntaxException
    {
        return !isFloating() && !isOnVcl();
    }


    public final CSEntityData createData()
    {
        EntityHandle parentHandle = parent.data.getEntityHandle();
        IpLogicalHandle handle = new IpLogicalHandle();
        handle.setGroupId(parentHandle.getGroupId().getCurrentValue());
        // If the parent's object name contains Device past its first character, the parent handle
        // is used as is; otherwise the Device handle is fetched from it.
        if (parentHandle.getObjectName().indexOf("Device") > 0)
        {
            handle.setParentHandle(parentHandle);
        }
        else
        {
            handle.setParentHandle(parentHandle.getHandle("Device"));
        }
        data = new CSIpLogicalData(handle);
        data.createAllAttributes();
        return data;
    }


    /**
     * Update node attributes and specific attributes, and extra info
     */
    public void updateAttrs()
    {
        // Requires data to already be a CSIpLogicalData, so createData must come first.
        super.updateAttrs();
        CSIpLogicalData ip = (CSIpLogicalData)data;

        // Update lineGroupKey
        long lgKey = 0;
        // A floating interface has no physical or line group below it, so the lower ifIndex, lgId
        // and key all stay 0; this makes the SSP below come out as ?.?.?.
        if (isFloating())
        {
            lowIfIndex = 0;
            lgId = 0;
            ip.setLgId(0);
        }
        else if ((ip.getVci().getCurrentValue() == 0) && (ip.getVpi().getCurrentValue() == 0)
                 || TypeUtils.isAdslFallbackPhysical((EntityHandle)parent.data.getHandle()))
        {
            // Taken when the data's VPI and VCI are both 0, or when the parent is an ADSL fallback
            // physical. Because && binds tighter than ||, the fallback check alone is enough.
            lgKey = ((CSPhysicalData)parent.data).getLineGroupKey().getCurrentValue();
        }
        else
        {
            // Otherwise the key is read from the grandparent's ATM logical data, as for an IP
            // under a PVC under an ATM node.
            lgKey = ((CSATMLogicalData)parent.parent.data).getLineGroupKey()
                    .getCurrentValue();
        }

        // Update IpAddrDynamic, DhcpServerEnable
        String ipAddrDyn = (String)attrs.get("ipaddrdynamic");
        // Both attributes are optional, but when present they must be integer strings, since a
        // NumberFormatException from parseInt is not caught here.
        String dhcpServEnable = (String)attrs.get("dhcpserverenable");
        if (ipAddrDyn != null)
            ip.setIpAddrDynamic(Integer.parseInt(ipAddrDyn));
        if (dhcpServEnable != null)
            ip.setDhcpServerEnable(Integer.parseInt(dhcpServEnable));

        ip.setLowerIfIndex(lowIfIndex);
        ip.setLineGroupKey(lgKey);
        ip.setSSP(getSSPString(lowIfIndex));
    }


    /**
     * Add sub node
     */
    public void addChild(PppNcpNode node)
    {
        // Links the child back to this node first; a second call replaces the earlier NCP child.
        node.setParent(this);
        ncp = node;
    }


    /**
     * Add sub node
     */
    public void addChild(VideoInterfaceNode node)
    {
        node.setParent(this);
        videoInterface = node;
    }
}
