/*
 * Models one static route under a routing domain node; its five route fields also make up its
 * lookup key in the parent's staticRoutes table. createData builds route data from the parent's
 * routing domain data, so the parent must run createData first. updateAttrs then copies the node's
 * fields into that data.
 */
package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.handles.IpStaticRouteHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpRoutingDomainData;
import com.dorvovan.zms.cs.CsData.CSIpStaticRouteData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class IpStaticRouteNode extends TreeNode {

//  attributes
    public int index ;
    /**
     * dest, netMask and nextHop are trimmed when the key is built, but they are written to the
     * data untrimmed.
     */
    public String dest ;
    public String netMask ;
    public String nextHop ;
    public int ifNumber ;
    public int routeType ;

    public static final String NODE_NAME = "IpStaticRouteNode" ;
    public String getNodeName() { return NODE_NAME; }

    // this is the "default routing domain"
    public static final int DEFAULT_RD_INDEX = 1 ;

    protected IpStaticRouteNode() {
        // empty
    }

    public void execute(NodeAction action) throws CSSException {
        action.execute(this);
    }

    public final CSEntityData createData() {
        // parent.data must be the CSIpRoutingDomainData that IpRoutingDomainNode.createData
        // stored.
        CSIpRoutingDomainData rd = (CSIpRoutingDomainData) parent.data;

        IpRoutingDomainHandle h = (IpRoutingDomainHandle) rd.getHandle();
        IpStaticRouteHandle sh = new IpStaticRouteHandle();

        sh.setGroupId(h.getGroupId().getCurrentValue());
        sh.setParentHandle(h);

        CSIpStaticRouteData sd = new CSIpStaticRouteData(sh);
        sd.createAllAttributes();

        // Takes the rd index from the parent's data; with the parent as shown this is 1.
        sd.setRdIndex(rd.getRdIndex().getCurrentValue());

        data = sd;

        return data;
    }

    // a composite key
    public static String getHashKey(String dest, String netMask, String nextHop, int ifNumber, int routeType) {
        StringBuffer buf = new StringBuffer();
        buf.append(dest.trim()).append("-");
        buf.append(netMask.trim()).append("-");
        buf.append(nextHop.trim()).append("-");
        buf.append(ifNumber).append("_");
        buf.append(routeType);
        return buf.toString();
    }

    public void updateAttrs() {
        CSIpStaticRouteData sr = (CSIpStaticRouteData) data;
        sr.setDest(this.dest);
        // Overwrites the rd index that createData copied from the parent; index is 0 if nothing
        // set it.
        sr.setRdIndex(this.index);
        sr.setIfNumber(this.ifNumber);
        sr.setNetmask(this.netMask);
        sr.setNextHop(this.nextHop);
        sr.setRouteType(this.routeType);
    }
}
