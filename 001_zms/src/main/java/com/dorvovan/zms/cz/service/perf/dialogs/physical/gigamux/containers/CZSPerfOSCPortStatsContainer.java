/*
 * Builds a checkbox tree with a single OSC node under the container root, using the gigaMux bundle
 * for its label. createOscStatsAttributes returns an empty Vector, so the OSC node gets no leaf
 * choices. Filling that Vector the way the OET containers do would add leaves under it.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

public class CZSPerfOSCPortStatsContainer extends CZSPerfPhysicalChoiceContainer
{

    public CZSPerfOSCPortStatsContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName)
    {
        super(parent,
              handle,
              resBundlePath,
              resBundleName);
    }

    /**
     * Get attribute tree hierarchy
     * 
     * @return CZFWHierarchy
     */
    protected CZFWHierarchy getHierarchy()
    {
        CZFWHierarchy h = new CZFWHierarchy();

        // Runs before getDisplayString("OSC"), so the node label is requested after the bundle
        // name is set.
        setResBundleName("properties.gigaMuxPerf");

        CZFWCheckBoxNode oscRoot = new CZFWCheckBoxNode(getDisplayString("OSC"));
        
        h.addChild(getRoot(), oscRoot);
        h.addChildren(oscRoot, createOscStatsAttributes());

        return h;
    }

    /**
     * Create OSC statistics attributes; currently none are offered.
     * 
     * @return Vector
     */
    protected Vector createOscStatsAttributes()
    {
        // A new Vector is built on each call, so addChildren receives an empty list rather than
        // null.
        return new Vector();
    }
}
