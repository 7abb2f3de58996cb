/*
 * Graph view for ADSL performance that supplies a single CZSADSLPerfGraphContainer, which is the
 * base graph container made taller. That container receives the view's attributes and the polling
 * interval from the dialog's config data model.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.graphs;

import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.CZSDefaultGraphView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CZSADSLGraphView extends CZSDefaultGraphView
{
    /**
     * Constructor
     */
    public CZSADSLGraphView(CZSBasePerfDialog context,
                            Vector            attributes)
    {
        super(context, attributes);
    }

    /**
     * Called to get the graph containers for this view
     * 
     * @return List
     */
    protected List getGraphContainers()
    {
        // The list holds one container. Its polling interval is read from the config data model at
        // the moment the list is built.
        List l = new ArrayList();
        
        l.add(new CZSADSLPerfGraphContainer(getAttributes(),
                                            context.getConfigDataModel().getPollingInterval()));
        
        return l;
    }
}
