/*
 * Base for a tree node that owns a run of channels and builds a CZSChannelChoice for each one. The
 * subclass supplies each channel's number, id, name and line group. createChannelChoices looks
 * each channel up in the line map list and creates a choice that is mapped to this IG, mapped to
 * another IG, or free. One shared listener counts the line maps and undoes any selection past
 * getMaxLineMaps. The container marks itself selected when at least one of its channels is mapped
 * to this IG.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Container for channel choices.
 */
public abstract class CZSChannelChoiceContainer extends CZSBaseContainer
{
    public CZSChannelChoiceContainer(CZSNodeContainer containingObj,
                                      CZFWHierarchy hierarchy,
                                      String label,
                                      BaseData object)
    {
        super(containingObj, hierarchy, label, object);
    }

    public CZSChannelChoiceContainer(CZSNodeContainer containingObj,
                                      CZFWHierarchy hierarchy,
                                      String label,
                                      BaseHandle object)
    {
        super(containingObj, hierarchy, label, object);
    }

    /**
     * Returns the container data only when it is a BaseData; otherwise returns null.
     */
    public BaseData        getDataObject() {
        Object o = getData();
        return (o instanceof BaseData)
                         ? (BaseData)o : null;
    }


    /**
     * Returns the container data only when it is a BaseHandle; otherwise returns null.
     */
    public BaseHandle        getHandleObject() {
        Object o = getData();
        return (o instanceof BaseHandle )
                 ? (BaseHandle) o : null;
    }

    public void setNumberOfChannels(int numChans)
    {
        this.numChans = numChans;
    }

    public int getNumberOfChannels()
    {
        return numChans;
    }

    public void setSlotName(String slotLabel)
    {
        this.slotLabel = slotLabel;
    }
    /**
     * Channel indices run from 1 to getNumberOfChannels inclusive. setNumberOfChannels and
     * setSlotName must be called first, because the loop bound and the row-key prefix depend on
     * them.
     */
    protected void createChannelChoices(CZSLineMapList lineMapList)
    {
        setSelected(false);
        // The counter starts at the size of the whole list passed in, so line maps already in that
        // list count toward the limit along with new selections.
        ChannelChoiceSelectionListener choiceListener =
                 new ChannelChoiceSelectionListener(lineMapList.size());
        for (int chanIdx = 1; chanIdx <= getNumberOfChannels(); ++ chanIdx)
        {
            int chanNum = getChannelNumber(chanIdx);
            int chanId = getChannelId(chanIdx);
            String name = getChannelName(chanIdx);
            int lgId = getLgId(chanIdx);

            CZSChannelChoice choice = null;
            CZSLineMapList.Mapping mapping = lineMapList.isMapped(lgId, chanNum);

            // This IG is checked before isMapped, so a channel mapped here starts selected rather
            // than being shown as taken by another IG.
            if (mapping.isMappedTo(getNodeContainer().getIgName()))
            {
                choice = new CZSChannelChoice(getNodeContainer(),
                                              chanId,
                                              mapping.getLineMap(),
                                              name);
                setSelected(true);
            }
            else if (mapping.isMapped())
            {
                choice = new CZSChannelChoice(getNodeContainer(),
                                              chanId,
                                              mapping.getIgName(),
                                              name);
            }
            else
            {
                choice = new CZSChannelChoice(getNodeContainer(),
                                              chanId,
                                              name);
            }
            choice.addSelectionNotifyListener(choiceListener);
            // The parent name is the first half of each row key; for example, slot "S1" and node
            // "DS1 2" give "S1 - DS1 2".
            String parentName = getName();
            if (!slotLabel.equals("")) {
                parentName = slotLabel + " - " + getName();
            }
            choice.setParentNodeName(parentName);
            // These values must be set before initialize, which uses them to add the table row and
            // register control channels.
            choice.setLgId(lgId);
            choice.setChannelNumber(chanNum);
            getNodeHierarchy().addChild(this, choice);
            choice.initialize();
        }
    }

    public abstract int getMaxLineMaps();
    protected abstract String getChannelName(int chanId);
    protected abstract int getChannelId(int denseIdx);
    protected abstract int getChannelNumber(int denseIdx);
    protected abstract int getLgId(int denseIdx);

    private int numChans;
    /**
     * Shared selection counter. Selecting adds one and deselecting takes one away. When a
     * selection pushes the count past getMaxLineMaps, an info dialog is shown and the choice is
     * deselected, which calls notify again and restores the count. For example, with a limit of 48
     * and a count of 48, selecting makes 49, the dialog appears, and the deselect brings it back
     * to 48.
     */
    private class ChannelChoiceSelectionListener
                          implements CZFWNotifyListener
    {
        public ChannelChoiceSelectionListener(int count)
        {
            lineMapCounter = count;
        }

        public void notify(Object obj)
        {
            CZSChannelChoice choice = (CZSChannelChoice)obj;
            if (choice.isSelected())
            {
                ++ lineMapCounter;
                if (lineMapCounter > getMaxLineMaps())
                {
                    CZFWOptionDialog.showInfo(getNodeContainer().getComponent(),
                                               CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
				   "properties.ig",
				   "Exceeded_Max_LineMaps"));
                    choice.setSelected(false);
                }
            }
            else
            {
                -- lineMapCounter;
            }
        }
        private int lineMapCounter = 0;
    };
    private String slotLabel = "";
}
