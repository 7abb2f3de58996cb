/*
 * Builds the OCM10GF branch of a performance statistics checkbox tree. getHierarchy sets the
 * gigaMux bundle, adds an OCM10GF node under the root and attaches the vector from
 * createOcm10gfStatsAttributes as the node's children.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.containers;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

public class CZSPerfOCM10GFPortStatsContainer extends CZSPerfPhysicalChoiceContainer
{
    public CZSPerfOCM10GFPortStatsContainer(CZSBasePerfDialog parent, BaseHandle handle, 
                                            String resBundlePath, String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }

    protected CZFWHierarchy getHierarchy()
    {
        CZFWHierarchy h = new CZFWHierarchy();
        // The bundle is switched before the node label is looked up so the label resolves from it.
        setResBundleName("properties.gigaMuxPerf");
        CZFWCheckBoxNode ocm10gfRoot = new CZFWCheckBoxNode(getDisplayString("OCM10GF"));
        h.addChild(getRoot(), ocm10gfRoot);
        h.addChildren(ocm10gfRoot, createOcm10gfStatsAttributes());
        return h;
    }

    protected Vector createOcm10gfStatsAttributes()
    {
        Vector attrList = new Vector();

        BaseData portData =  parent.getContext().getSelection(0).getData();
        portData.getHandle();

        // The vector is returned with no elements for any selected port, so the OCM10GF node
        // carries no statistic choices.
        return attrList;
    }
}
