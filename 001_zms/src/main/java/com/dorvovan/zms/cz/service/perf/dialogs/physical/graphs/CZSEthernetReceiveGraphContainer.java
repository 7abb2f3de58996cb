/*
 * Receive-side Ethernet graph container that limits the graph to four inbound interface counters.
 * Its header, footer and legend title are all returned as empty strings. Its data model is the
 * plain CZSPerfDataModel, built from the attribute list, that empty legend title and the polling
 * interval.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.graphs;

import com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.CZSPerfGraphContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.data.CZSPerfDataModel;

import java.util.Hashtable;
import java.util.Vector;

public class CZSEthernetReceiveGraphContainer extends CZSPerfGraphContainer
{

    public CZSEthernetReceiveGraphContainer(Vector attributes,
                                            int    interval)
    {
        super(attributes, interval);
    }

    /*
     * @see CZSPerfGraphContainer#getApplicability()
     */
    protected Hashtable getApplicability()
    {
        // Keys and values are the same counter names: inbound octets, then the high-capacity
        // unicast, broadcast and multicast packet counts.
        Hashtable ht = new Hashtable();
        
        ht.put("ifInOctets", "ifInOctets");
        ht.put("ifHCInUcastPkts", "ifHCInUcastPkts");
        ht.put("ifHCInBroadcastPkts", "ifHCInBroadcastPkts");
        ht.put("ifHCInMulticastPkts", "ifHCInMulticastPkts");
        
        return ht;
    }

    /*
     * @see CZSPerfGraphContainer#getGraphHeader()
     */
    public String getGraphHeader()
    {
    	return "";
    }

    /*
     * @see CZSPerfGraphContainer#getGraphFooter()
     */
    public String getGraphFooter()
    {
    	return "";
    }

    /*
     * @see CZSPerfGraphContainer#getLegendTitle()
     */
    protected String getLegendTitle()
    {
    	return "";
    }

    /*
     * @see CZSPerfGraphContainer#getGraphType()
     */
    public int getGraphType()
    {
        // Graph type 0, the same value the transmit container returns.
        return 0;
    }

    /*
     * @see CZSPerfGraphContainer#getDataModel()
     */
    protected CZSPerfDataModel getDataModel()
    {
        // getLegendTitle is called here, so the model receives the empty title returned above.
        return new CZSPerfDataModel(getAttrList(),
                getLegendTitle(),
                getPollingInterval());
    }
}
