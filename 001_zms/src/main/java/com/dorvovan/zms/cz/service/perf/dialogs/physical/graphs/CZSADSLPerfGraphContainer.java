/*
 * Graph container for ADSL that behaves as the base performance graph container but adds 215
 * pixels to the graph's preferred height while keeping its preferred width.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.graphs;

import com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.CZSPerfGraphContainer;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JComponent;

public class CZSADSLPerfGraphContainer extends CZSPerfGraphContainer
{
    /**
     * Constructor
     */
    public CZSADSLPerfGraphContainer(Vector attributes,
                                     int    interval)
    {

        // The graph field is read only after the super constructor has run, and the cast requires
        // it to be a Swing JComponent. For example, a preferred size of 400 by 300 becomes 400 by
        // 515.
        super(attributes, interval);

        ((JComponent) graph).setPreferredSize(new Dimension(((JComponent) graph).getPreferredSize().width,
                        (((JComponent) graph).getPreferredSize().height + 215)));
        
    }
}
