package com.dorvovan.zms.css.CssTree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.T1ChannelHandle;
import com.dorvovan.zms.cs.CsData.CSIpRoutingDomainData;
import com.dorvovan.zms.cs.CsData.CST1ChannelData;
import com.dorvovan.zms.css.CssParser.ig.Gr303IgRecord;
import com.dorvovan.zms.css.CssParser.ig.Gr303LineMapRecord;
import com.dorvovan.zms.css.CssParser.ig.V52IgRecord;
import com.dorvovan.zms.css.CssParser.ip.IpDnsResolverConfigRecord;
import com.dorvovan.zms.css.CssParser.subscriber.SubDataConnRecord;
import com.dorvovan.zms.css.CssParser.subscriber.SubscriberRecord;
import com.dorvovan.zms.css.CssTree.card.RprGigECardNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNodeFactory;
import com.dorvovan.zms.css.CssTree.ig.Gr303IgNode;
import com.dorvovan.zms.css.CssTree.ig.Gr303LineMapNode;
import com.dorvovan.zms.css.CssTree.ig.IgNodeFactory;
import com.dorvovan.zms.css.CssTree.ig.V52IgNode;
import com.dorvovan.zms.css.CssTree.ip.IpDnsResolverConfigNode;
import com.dorvovan.zms.css.CssTree.ip.IpNodeFactory;
import com.dorvovan.zms.css.CssTree.ip.IpRoutingDomainNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneChanNode;
import com.dorvovan.zms.css.CssTree.physical.DspProxyPhyNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubDataConnNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubNodeFactory;
import com.dorvovan.zms.css.CssTree.subscriber.SubscriberNode;

import org.junit.Test;

/** Nodes of the device tree that the full config sync builds from the device's file. */
public class CssTreeNodesTest {

    private static final MALC23DeviceHandle MALC = new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 2);

    @Test
    public void anRprCardFindsItsDspProxyOnPort1() {
        RprGigECardNode card = new RprGigECardNode();
        DspProxyPhyNode dsp = new DspProxyPhyNode();
        card.addPhyNode(dsp);
        // the DSP proxy's if-translate entry is ifType 53 with extension 6
        assertSame(dsp, card.getPhyNode(1, 53, 6));
    }

    @Test
    public void aNewResolverConfigIsMadeUnderTheDeviceOfItsRoutingDomain() {
        IpRoutingDomainNode rd = IpNodeFactory.createDeafultRdNode();
        rd.data = new CSIpRoutingDomainData(new IpRoutingDomainHandle(1, 1, MALC));
        IpDnsResolverConfigNode cfg = IpNodeFactory.createIpRoutingNode(new IpDnsResolverConfigRecord());
        rd.addChild(cfg);
        assertSame(MALC, cfg.createData().getEntityHandle().getParentHandle());
    }

    @Test
    public void aDs3ChannelInAGr303LineMapIsUsedBesideAV52Group() throws Exception {
        DeviceNode device = DeviceNodeFactory.createDeviceNode(".1.3.6.1.4.1.5504.1.6.2");
        V52IgNode v52 = IgNodeFactory.createNode(new V52IgRecord());
        v52.setName("v5");
        device.addChild(v52);
        Gr303IgNode gr303 = IgNodeFactory.createNode(new Gr303IgRecord());
        gr303.setName("gr");
        device.addChild(gr303);
        Gr303LineMapNode line = IgNodeFactory.createNode(new Gr303LineMapRecord());
        line.setDsnLgId(300);
        line.setChannelId(5);
        gr303.addChild(line);

        RprGigECardNode card = new RprGigECardNode();
        card.setParent(device);
        DsOneChanNode ds3 = new DsOneChanNode();
        ds3.setParent(card);
        DsOneChanNode chan = new DsOneChanNode();
        chan.setParent(ds3);
        CST1ChannelData data = new CST1ChannelData(new T1ChannelHandle());
        data.createAllAttributes();
        data.setLineGroupId(300);
        data.setChannelNumber(5);
        chan.data = data;
        assertEquals(1, chan.isLineUsed());
        data.setChannelNumber(6);
        assertEquals(2, chan.isLineUsed());
    }

    @Test
    public void aSubscribersDataConnectionIsFoundByItsIfIndex() {
        SubscriberNode sub = SubNodeFactory.createSubNode(new SubscriberRecord());
        SubDataConnNode conn = SubNodeFactory.createSubNode(new SubDataConnRecord());
        conn.ifIndex = 501;
        sub.addChild(conn);
        assertSame(conn, sub.getDataConn(501));
    }
}
