/*
 * Transmit-side Ethernet graph container with the header "Transmit Errors", the footer "Last
 * Update Time" and the legend title "Errors:". It covers four counters: single collision frames,
 * multiple collision frames, outbound multicast packets and internal MAC transmit errors. Unlike
 * the receive container, it builds its data through CZSPerfPercentDataModel.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.graphs;

import com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.CZSPerfGraphContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.data.CZSPerfDataModel;
import com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.data.CZSPerfPercentDataModel;

import java.util.Hashtable;
import java.util.Vector;

public class CZSEthernetTransmitGraphContainer extends CZSPerfGraphContainer
{
    /**
     * Constructor
     */
    public CZSEthernetTransmitGraphContainer(Vector attributes, int interval)
    {
        super(attributes, interval);
    }

    /**
     * Get legend title
     */
    protected String getLegendTitle()
    {
    	// getDataModel passes this value into the data model, which uses it as the legend label.
    	return "Errors:";
    }
    
    /*
     * @see CZSPerfGraphContainer#getApplicability()
     */
    protected Hashtable getApplicability()
    {
        // Uses the same self-mapping table form as the receive container, holding the four counter
        // names this graph covers.
        Hashtable ht = new Hashtable();
        
        ht.put("statsSingleCollisionFrames", "statsSingleCollisionFrames");
        ht.put("statsMultipleCollisionFrames", "statsMultipleCollisionFrames");
        ht.put("ifOutMulticastPkts", "ifOutMulticastPkts");
        ht.put("statsInternalMacTransmitErrors", "statsInternalMacTransmitErrors");
        
        return ht;
    }

    /*
     * @see CZSPerfGraphContainer#getGraphHeader()
     */
    public String getGraphHeader()
    {
    	return "Transmit Errors";
    }

    /*
     * @see CZSPerfGraphContainer#getGraphType()
     */
    public int getGraphType()
    {
        // Same graph type 0 as the receive container.
        return 0;
    }

    /*
     * @see CZSPerfGraphContainer#getGraphFooter()
     */
    public String getGraphFooter()
    {
    	return "Last Update Time";
    }

    /*
     * @see CZSPerfGraphContainer#getDataModel()
     */
    protected CZSPerfDataModel getDataModel()
    {
        // The percent model takes the same three arguments as the plain model the receive
        // container builds, so the two containers' data paths differ only in the model class.
        return new CZSPerfPercentDataModel(getAttrList(), 
                                            getLegendTitle(),
                                            getPollingInterval());
    }
}
