/*
 * Ethernet graph view that shows one base performance graph container and supplies two headers.
 * The plain header is the localized Ethernet string from the ethernetPort bundle. The context
 * header joins the selected object's parent Device name and the location string CZSServiceUtils
 * builds from its physical data, separated by a comma and a space.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.graphs;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.CZSPerfGraphContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.CZSPerfGraphView;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CZSEthernetGraphView extends CZSPerfGraphView
{
    /**
     * Key looked up in the ethernetPort properties bundle to produce the graph header.
     */
    private static final String ETHERNET_KEY = "Ethernet";
    
    /**
     * Constructor
     */
    public CZSEthernetGraphView(CZSBasePerfDialog context,
                                Vector            attributes)
    {
        super(context, attributes);
    }

    /*
     * @see CZSPerfGraphView#getGraphContainers()
     */
    protected List getGraphContainers()
    {
        List l = new ArrayList();
        
        // Uses the base container class directly rather than the receive or transmit subclasses,
        // with the dialog's current polling interval.
        l.add(new CZSPerfGraphContainer(getAttributes(),
                                        context.getConfigDataModel().getPollingInterval()));
        
        return l;
    }

    /*
     * @see CZSPerfGraphView#getGraphHeader()
     */
    protected String getGraphHeader()
    {
        return CZRResBundle.getString( "com.dorvovan.zms.cz.service.perf.",
                                        "properties.ethernetPort",
                                        ETHERNET_KEY );
    }
    
    /*
     * @see CZSPerfGraphView#getContextGraphHeader()
     */
    protected String getContextGraphHeader()
    {
    	// Both lookups use selection index 0, so the device name and the physical data describe
    	// the same selected object. The data is cast to CSPhysicalData, so a selection holding
    	// another data type throws ClassCastException.
    	CZFWBaseObject deviceData = context.getContext().getSelection(0).getParentInstance("Device");
    	String deviceName = deviceData.getName();
    	CSPhysicalData phyData = (CSPhysicalData)context.getContext().getSelection(0).getData();
    	String location = CZSServiceUtils.getShelfSlotPortString(phyData);
    	// For example, a device named Core and a location string L give "Core, L".
    	return deviceName + ", " + location;
    }
}
