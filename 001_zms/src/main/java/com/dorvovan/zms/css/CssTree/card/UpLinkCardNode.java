/*
 * Holds the single-instance children of an uplink card: one Ethernet, one RS232, an AAL5 proxy, a
 * DSP proxy and an IP-on-bridge proxy node. Each addPhyNode overload replaces the matching field
 * and makes this card the node's parent. The lookups match a child by port and interface type
 * codes, by ifIndex, or by logical group id. execute and checkProvisionState run on whichever
 * children are present.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.profile.BondGroupAlarmConfigRecord;
import com.dorvovan.zms.css.CssTree.physical.Aal5ProxyPhyNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DspProxyPhyNode;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.NonAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.RS232PhyNode;

/**
 * @class public abstract class UpLinkCardNode extends CardNode
 */
public abstract class UpLinkCardNode extends CardNode implements EtherCard,
    RS232Card, Aal5ProxyCard, DspProxyCard, AtmCard {

    /**
     * Each of these fields holds at most one node, and a later addPhyNode call of the same type
     * overwrites it.
     */
    protected EtherPhyNode      ether        = null;
    protected RS232PhyNode      rs232        = null;
    protected Aal5ProxyPhyNode  aal5Proxy    = null;
    protected DspProxyPhyNode   dspProxy     = null;
    protected NonAtmPhyNode     ipOnBridgeProxy     = null;

    protected UpLinkCardNode() {
        aal5Proxy = null;
        dspProxy = null;
        ipOnBridgeProxy = null;
    }

    /**
     * The logical group count is passed to CardNode, and the physical node fields start as null.
     */
    protected UpLinkCardNode(int numLGs) {
        super(numLGs);
        dspProxy = null;
        ipOnBridgeProxy = null;
    }

    public void addPhyNode(EtherPhyNode ether) {
        // set parent relationship
        ether.setParent(this);
        this.ether = ether;
    }

    /**
     * Port and ifType are ignored, because the card holds only one Ethernet node.
     */
    public EtherPhyNode getEtherPhyNode(int port, int ifType) {
        return ether;
    }

    public final void addPhyNode(RS232PhyNode rs232) {
        // set parent relationship
        rs232.setParent(this);
        this.rs232 = rs232;
    }

    public final RS232PhyNode getRS232PhyNode(int port) {
        return rs232;
    }

    public final NonAtmPhyNode getIpOnBridgePhyNode() {
        return ipOnBridgeProxy;
    }

    /**
     * Execute the operation on current node
     */
    public void execute(NodeAction action) throws CSSException {
        // The card's own action runs first. Then each child that is present runs it in a fixed
        // order: ether, rs232, aal5Proxy, dspProxy, ipOnBridgeProxy.
        super.execute(action);
        // do action on ether
        if (ether != null) {
            ether.execute(action);
        }
        // do action on rs232
        if (rs232 != null) {
            rs232.execute(action);
        }
        // do action on aal5Proxy
        if (aal5Proxy != null) {
            aal5Proxy.execute(action);
        }
        // do action on dspProxy
        if (dspProxy != null) {
            dspProxy.execute(action);
        }
        // do action on ipOnBridgeProxy
        if (ipOnBridgeProxy != null) {
            ipOnBridgeProxy.execute(action);
        }
    }

    /**
     * Return the provision state of current node
     */
    public short checkProvisionState() {
        // The result is 2 only if both the Ethernet and the RS232 nodes exist and report
        // provisioned; otherwise it is 1. The three proxy nodes never affect the result.
        short retValue = 2;

        // check card and port data
        if ((ether != null) && (rs232 != null)) {
            if (!ether.isProvisioned() || !rs232.isProvisioned()) {
                retValue = 1;
            }
        } else {
            retValue = 1;
        }
        return retValue;
    }

    public PhyNode getPhyNode(int port, int ifType) {
        // Passes ifTypeExt 0, so this form can return only rs232 (type 33) or ether (type 6) on
        // port 1. It never returns a proxy node.
        return getPhyNode(port, ifType, 0);
    }

    public PhyNode getPhyNode(int port, int ifType, int ifTypeExt) {
        PhyNode phy = null;

        // Port 1 maps ifType 33 to rs232 and 6 to ether, and maps 53 to aal5Proxy only when
        // ifTypeExt is 2.
        if (port == 1) {
            if (ifType == 33) {
                phy = rs232;
            } else if (ifType == 6) {
                phy = ether;
            } else if (ifType == 53) {
                if (ifTypeExt == 2) {
                    phy = aal5Proxy;
                } 
            }
        } 
        // Checked after the port test, so ifType 53 with ifTypeExt 30 returns ipOnBridgeProxy on
        // any port. For example, port 4 with (53, 30) gives the proxy, while port 4 with (6, 0)
        // gives null.
        if (ifType == 53) {
            // IP on bridge proxy, on any port
            if (ifTypeExt == 30) {
                phy = ipOnBridgeProxy;
            }
        }
        return phy;
    }

    public PhyNode getPhyNode(int ifIndex) {
        PhyNode phy = null;

        // Checks rs232, ether, aal5Proxy, dspProxy and ipOnBridgeProxy in that order; the first
        // node whose ifIndex matches is returned, and later ones are skipped.
        if (rs232 != null) {
            if (rs232.ifIndex == ifIndex) {
                phy = rs232;
            } 
        } 
        if (phy == null && ether != null) {
            if (ether.ifIndex == ifIndex) {
                phy = ether;
            } 
        } 
        if (phy == null && aal5Proxy != null) {
            if (aal5Proxy.ifIndex == ifIndex) {
                phy = aal5Proxy;
            } 
        } 
        if (phy == null && dspProxy != null) {
            if (dspProxy.ifIndex == ifIndex) {
                phy = dspProxy;
            } 
        } 
        if (phy == null && ipOnBridgeProxy != null) {
            if (ipOnBridgeProxy.ifIndex == ifIndex) {
                phy = ipOnBridgeProxy;
            } 
        } 
        return phy;
    }

    /**
     * Return ATM Physical based upon lgId.
     */
    public AtmPhy getAtmPhyByLgId(int lgId) {
        // The DSP proxy is checked first, so if both proxies share the lgId, the DSP proxy is
        // returned. The Ethernet and RS232 nodes are never considered.
        if (dspProxy != null && dspProxy.lgId == lgId ) {
            return dspProxy;
        } else if (aal5Proxy != null && aal5Proxy.lgId == lgId) {
            return aal5Proxy;
        }
        return null;
    }

    public Aal5ProxyPhyNode getAal5ProxyPhyNode() {
        return aal5Proxy;
    }

    /**
     * The field is assigned before setParent is called on it. The next two overloads follow the
     * same order.
     */
    public void addPhyNode(Aal5ProxyPhyNode phy) {
        aal5Proxy = phy;
        aal5Proxy.setParent(this);
    }

    public DspProxyPhyNode getDspProxyPhyNode() {
        return dspProxy;
    }

    public void addPhyNode(DspProxyPhyNode phy) {
        dspProxy = phy;
        dspProxy.setParent(this);
    }

    public void addPhyNode(NonAtmPhyNode phy) {
        ipOnBridgeProxy = phy;
        ipOnBridgeProxy.setParent(this);
    }

    public void addPhyNode(BondGroupAlarmConfigRecord record) {
        
    }
}
