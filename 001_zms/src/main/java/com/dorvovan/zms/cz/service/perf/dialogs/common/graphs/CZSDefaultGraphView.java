/*
 * Supplies a single-graph view: one CZSPerfGraphContainer built from the view's attributes and the
 * dialog's configured polling interval, plus a lookup of a graph attribute by name.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common.graphs;

import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CZSDefaultGraphView extends CZSPerfGraphView
{
    public CZSDefaultGraphView(CZSBasePerfDialog context, Vector attributes)
    {
        super(context, attributes);
    }

    /**
     * Each call builds a new container, with its own chart and data model, from the current
     * attributes and polling interval.
     */
    protected List getGraphContainers()
    {
        List l = new ArrayList();
        l.add(new CZSPerfGraphContainer(getAttributes(),
        							    context.getConfigDataModel().getPollingInterval()));
        return l;
    }

    public CZSPerfGraphContainer getGraphContainer()
    {
    	return (CZSPerfGraphContainer) getGraphContainers().get(0);
    }
    
    protected String getGraphHeader()
    {
        return "Statistics Graph ";
    }
    
    /**
     * Walks the first container's cloned attributes and returns the first one whose type name
     * equals attrName. Returns null when nothing matches, which includes names the container's
     * filtering dropped.
     */
    protected CZFWTableCellAttribute getGraphAttribute(String attrName){
    	CZSPerfGraphContainer container = (CZSPerfGraphContainer)getGraphContainers().get(0);
    	CZFWTableCellAttribute attr = null;
    	for (Iterator iter = container.getAttrList().values().iterator(); iter.hasNext();) {
    		attr = (CZFWTableCellAttribute)iter.next();
    		if (attr.getType().getAttrName().equals(attrName)) {
    			return attr;
    		}
    		
    	}
    	return null;
    }

}
