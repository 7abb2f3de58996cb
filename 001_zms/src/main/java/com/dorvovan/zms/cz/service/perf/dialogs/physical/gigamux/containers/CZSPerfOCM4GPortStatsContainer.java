/*
 * Builds the OCM4G branch of a performance statistics checkbox tree, where the statistics offered
 * depend on the selected port. getHierarchy switches to the gigaMux bundle, places an OCM4G node
 * under the root and attaches the choices from createOcm4gStatsAttributes. That method takes the
 * first selected item's handle id and treats odd ids as link ports, which get five choices, and
 * even ids as CPE ports, which get eight. Each choice is owned by this container.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.containers;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

public class CZSPerfOCM4GPortStatsContainer extends CZSPerfPhysicalChoiceContainer
{
    public CZSPerfOCM4GPortStatsContainer(CZSBasePerfDialog parent, BaseHandle handle, 
                                          String resBundlePath, String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }

    protected CZFWHierarchy getHierarchy()
    {
        CZFWHierarchy h = new CZFWHierarchy();
        // The bundle name has to be set first, or the OCM4G label and the choice labels would be
        // looked up elsewhere.
        setResBundleName("properties.gigaMuxPerf");
        CZFWCheckBoxNode ocm4gRoot = new CZFWCheckBoxNode(getDisplayString("OCM4G"));
        h.addChild(getRoot(), ocm4gRoot);
        h.addChildren(ocm4gRoot, createOcm4gStatsAttributes());
        return h;
    }

    protected Vector createOcm4gStatsAttributes()
    {
        Vector attrList = new Vector();

        // The port kind comes from the context's first selection rather than from the handle
        // passed to the constructor.
        BaseData portData =  parent.getContext().getSelection(0).getData();
        BaseHandle portHandle = portData.getHandle();
        int portId = portHandle.getHandleId();

        // odd port ids are link ports, even ones are CPE ports
       boolean isLinkPort = true;

       // Worked cases: id 6 gives 0 and is CPE; id 9 gives 1 and is a link port; id 0 is CPE. A
       // negative odd id gives -1 in Java and so stays a link port.
       if (portId % 2 == 0)
           isLinkPort = false;

       
       if (isLinkPort)
       {
           // Link receive power uses the double cell attribute, as do receive errors below;
           // interval and errored-second counts use the plain cell attribute with long values.
           attrList.add(new CZSPerfChoice
                   (new CZFWDoubleTableCellAttribute(new ZDouble( "linkRxPower"),
                           getDisplayString("LinkRxPower")), this));

           attrList.add(new CZSPerfChoice
               (new CZFWTableCellAttribute( new ZLong( "numLinkRxIntervals"),
               getDisplayString("NumLinkRxIntervals")), this));

           attrList.add(new CZSPerfChoice
               (new CZFWDoubleTableCellAttribute(new ZDouble(  "linkRxErrors"),
                       getDisplayString("LinkRxErrors")), this));

           attrList.add(new CZSPerfChoice
               (new CZFWTableCellAttribute(new ZLong( "linkRxErredSeconds"),
                       getDisplayString("LinkRxErredSeconds")), this));
           

          // Transmit power is the only transmit statistic offered for a link port.
          attrList.add(new CZSPerfChoice
              (new CZFWDoubleTableCellAttribute(new ZDouble(  "linkTxPower"),
                      getDisplayString("LinkTxPower")), this));
       }
            else
        {
           //port type is CPE
           attrList.add(new CZSPerfChoice
               (new CZFWDoubleTableCellAttribute(new ZDouble(  "cpeRxPower"),
                       getDisplayString("CpeRxPower")), this));

           // A CPE port gets receive power, intervals, errors and errored seconds, then the same
           // four for transmit, with double values for power and errors and long values for the
           // counts.
           attrList.add(new CZSPerfChoice
               (new CZFWTableCellAttribute(new ZLong(  "numCpeRxIntervals"),
                       getDisplayString("NumCpeRxIntervals")), this));

           attrList.add(new CZSPerfChoice
               (new CZFWDoubleTableCellAttribute(new ZDouble( "cpeRxErrors"),
                       getDisplayString("CpeRxErrors")), this));

           attrList.add(new CZSPerfChoice
               (new CZFWTableCellAttribute(new ZLong(  "cpeRxErredSeconds"),
                       getDisplayString("CpeRxErredSeconds")), this));

           attrList.add(new CZSPerfChoice
               (new CZFWDoubleTableCellAttribute(new ZDouble(  "cpeTxPower"),
                       getDisplayString("CpeTxPower")), this));

           attrList.add(new CZSPerfChoice
               (new CZFWTableCellAttribute(new ZLong(  "numCpeTxIntervals"),
                       getDisplayString("NumCpeTxIntervals")), this));

           attrList.add(new CZSPerfChoice
               (new CZFWDoubleTableCellAttribute(new ZDouble(  "cpeTxErrors"),
                       getDisplayString("CpeTxErrors")), this));

           // Transmit errored seconds is the last of the eight CPE choices.
           attrList.add(new CZSPerfChoice
               (new CZFWTableCellAttribute(new ZLong(  "cpeTxErredSeconds"),
                       getDisplayString("CpeTxErredSeconds")), this));
       }
        // The vector holds five link-side choices for an odd id and eight CPE-side choices for an
        // even one.
        return attrList;
    }
}
