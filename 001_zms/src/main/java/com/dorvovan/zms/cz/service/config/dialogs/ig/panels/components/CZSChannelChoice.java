/*
 * Models one channel in the IG mapping tree that can be picked for this IG, with a Gr303 line map
 * as its data whenever the channel is mapped here. It turns its selection state into line-map
 * additions, deletions and modifications. The constructor sets the label, availability and control
 * role from the line map. initialize() then registers control channels with the node container's
 * primary or secondary control-channel objects and turns on selection listening. After that, each
 * real selection change notifies listeners, adds or removes this channel in both control-channel
 * objects, and adds or removes a row keyed by "parent / name" in the channel choice panel. The
 * getDeletions/getAdditions/getModifications calls collect pending changes, and
 * updateDeleted/updateAdded/updateModified bring the choice back in line with the line maps that
 * exist afterwards.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.common.handles.Gr303LineMapHandle;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.ig.CZSControlChannelOption;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.List;
import java.util.Vector;

/**
 * Represents a channel that can be mapped to an IG.
 *
 */
public class CZSChannelChoice extends CZSBaseContainer
        implements CZSControlChannelOption
{
    /**
     * Creates an unmapped channel: with no line map and an empty IG name, the choice starts
     * available and unselected.
     */
    public CZSChannelChoice(CZSNodeContainer containingObj,
                            int id,
                            String chanName)
    {
        this(containingObj,
             id,
             null,
             "",
             chanName);
    }

    /**
     * Creates a channel already mapped to this IG; the line map makes the choice start selected
     * and sets its control role.
     */
    public CZSChannelChoice(CZSNodeContainer containingObj,
                            int id,
                            CSGr303LineMapData chosen,
                            String chanName)
    {
        this(containingObj,
             id,
             chosen,
             "",
             chanName);
    }

    /**
     * Creates a channel mapped to another IG; a non-empty ig marks the choice unavailable, so it
     * is disabled and kept unselected, and the IG indication is appended to its label.
     */
    public CZSChannelChoice(CZSNodeContainer containingObj,
                            int id,
                            String ig,
                            String chanName)
    {
        this(containingObj,
             id,
             null,
             ig,
             chanName);
    }

    /**
     * Returns the same line group id as getLgId.
     */
    public int getDsnLgId()
    {
        return lgId;
    }

    /**
     * Call once, after the choice is in the hierarchy and after setLgId, setChannelNumber and
     * setParentNodeName, because the table row key and the control-channel lookups depend on them.
     * Listening starts only here, so the selection set in the constructor notified nobody; the
     * closing addLineMapToTable puts that initial selection into the table.
     */
    public void initialize()
    {
        // Control channels are initialized within control panel objects and are
        // not selectable.  However, by initializing within this object, we don't
        // have to worry about the order in which user requested control channel
        // is found relative to channels seen by this object.
        if (isPrimaryControlChannel())
        {
            getNodeContainer().getPrimaryControlChannel().setChosen(this);
            setListeningOnSelection(true);
        }
        else if (isSecondaryControlChannel())
        {
            getNodeContainer().getSecondaryControlChannel().setChosen(this);
            setListeningOnSelection(true);
        }
        else
        {
            // Unavailable or control channels that are not primary or secondary never listen, so
            // their forced selection changes reach neither listeners nor the table.
            if (!isAlwaysDisabled())
            {
                // For non-controlling channels, just start listening.
                setListeningOnSelection(true);
            }
        }

        // According to list of line maps, insert into table if chosen.
        addLineMapToTable();
    }

    public int getId()
    {
        return id;
    }

    public String getDisplayPrefix()
    {
        return parentNodeName + " - ";
    }

    public void setChannelNumber(int chanNum)
    {
        this.chanNum = chanNum;
    }

    /**
     * The -999 sentinel means no channel number was set; the id is used instead so the lookup key
     * is never the sentinel.
     */
    public int getChannelNumber()
    {
        return chanNum == INVALID_CHAN_NUM ? getId() : chanNum;
    }

    /**
     * A zero id means no service group exists: the no-LG text is appended to the name, and the
     * choice becomes unavailable and therefore disabled.
     */
    public void setLgId(int lgId)
    {
        this.lgId = lgId;

        // A service group does not exist for the line group.
        if (lgId == 0) {
            setName(getName() + " " + NO_LG);
            setUnavailable(true);
        }
    }

    public int getLgId()
    {
        return lgId;
    }

    public int getDs1LogicalId()
    {
        return ds1LogicalId;
    }

    /**
     * The line map is the container's data; null means the channel has no line map for this IG.
     */
    public CSGr303LineMapData getLineMap()
    {
        return (CSGr303LineMapData)getData();
    }

    public void addSelectionNotifyListener(CZFWNotifyListener listener)
    {
        selectionListeners.add(listener);
    }

    public boolean isControlChannel()
    {
        return isControl;
    }

    /**
     * Role value 3 marks the primary control channel. A channel with no line map, or not flagged
     * as control, never passes this test.
     */
    public boolean isPrimaryControlChannel()
    {
        if (getLineMap() != null)
        {
            return isControlChannel() &&
                   getLineMap().getDs1Role().getCurrentValue() == 3;
        }
        return false;
    }

    /**
     * Role value 2 marks the secondary control channel; the same null and control checks as the
     * primary test apply.
     */
    public boolean isSecondaryControlChannel()
    {
        if (getLineMap() != null)
        {
            return isControlChannel() &&
                   getLineMap().getDs1Role().getCurrentValue() == 2;
        }
        return false;
    }

    public boolean isUnavailable()
    {
        return isUnavailable;
    }

    /**
     * Unavailable and control channels stay disabled whatever the caller asks;
     * setCChannelSelectable and setRole call super.setEnabled directly to get around this.
     */
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(isAlwaysDisabled() ? false : enabled);
    }

    /**
     * Control channels take the requested state as given; unavailable ones are forced to
     * unselected. The old state is read first, so selectionChanged fires only on a real change:
     * selecting an already selected channel does nothing.
     */
    public void setSelected(boolean selected)
    {
        boolean oldSetting = isSelected();

        if (isControlChannel()) {
            super.setSelected(selected);
        }
        else if (isUnavailable)
        {
            // TODO: really need a disabled state so we not only do nothing, but
            // that is known by containing nodes.
            super.setSelected(false);
        }
        else
        {
            // Propagate all selection states to children other than for
            // control channels which are based solely on user choice.
            super.setSelected(selected);
        }

        // Must be outside of child selection logic.
        if (oldSetting != isSelected())
        {
            selectionChanged();
        }
    }

    /**
     * A channel that was deselected but still holds its line map queues that line map for
     * deletion.
     */
    public void getDeletions(List deleteList)
    {
        if (isToBeDeleted())
        {
            deleteList.add(getLineMap());
        }
    }

    /**
     * A selected channel with no line map gets a fresh line map built from its current state.
     */
    public void getAdditions(List addList)
    {
        if (isToBeAdded())
        {
            addList.add(createLineMap());
        }
    }

    public void getModifications(List modifyList)
    {
        // Must update the line map with the current view (table) before checking if changed.
        updateLineMapFromTable();
        if (isToBeModified())
        {
            modifyList.add(getLineMap());
        }
    }

    /**
     * Only selected channels that already have a line map are collected; newly selected ones are
     * not included until updateAdded supplies their line map.
     */
    public void getSelected(List selectedList)
    {
        if (isSelected() && getLineMap() != null)
        {
            selectedList.add(getLineMap());
        }
    }

    /**
     * While the table is hidden, control channels are never selectable. For a selected control
     * channel, its table row is also made read-only or editable to match.
     */
    public void setCChannelSelectable(boolean selectable)
    {
        // We can't select control channels if the entire selection panel
        // is disabled.
        selectable = showLMapTable ? selectable : false;

        // Disable the control channel (u'll get no choice anyway).
        if (showLMapTable && isControl)
        {
            super.setEnabled(selectable);
        }

        isSelectable = selectable;

        if (isSelected() && isControl && showLMapTable)
        {
            getNodeContainer().getChanChoicePanel().setRowReadOnly(createTableString(),
                                                                                isSelectable);
        }
    }

    /**
     * Showing the table refreshes the label with the DS1 logical id and reapplies the role, which
     * appends the control-channel suffix to the name again.
     */
    public void showLMapTable(boolean show)
    {
        showLMapTable = show;
        if (getLineMap() != null && show)
        {
            setTreeLabel();
            setRole(getLineMap().getDs1Role().getCurrentValue());
        }
    }

    public void setParentNodeName(String slotName)
    {
        this.parentNodeName = slotName;
    }

    public String getParentNodeName()
    {
        return parentNodeName;
    }

    /**
     * After an apply, drops the line map of a deselected channel that the list still reports as
     * mapped for its line group and channel number. When control channels are selectable, a
     * control channel is also released from its control-channel object, renamed to its base label
     * and turned back into a data channel. The release must come before isControl is cleared and
     * before the line map is nulled, because the primary/secondary tests need both.
     */
    protected void updateDeleted(CZSLineMapList existing)
    {
        if (isToBeDeleted() && existing.isMapped(getLgId(), getChannelNumber()).isMapped())
        {
            if (isCChannelSelectable())
            {
                if (isPrimaryControlChannel())
                {
                    getNodeContainer().getPrimaryControlChannel().clearChosen();
                    getNodeContainer().getPrimaryControlChannel().setEnabled(true);
                    getNodeContainer().getPrimaryControlChannel().updateChannel(this, false);
                }
                else if (isSecondaryControlChannel())
                {
                    getNodeContainer().getSecondaryControlChannel().clearChosen();
                    getNodeContainer().getSecondaryControlChannel().setEnabled(true);
                    getNodeContainer().getSecondaryControlChannel().updateChannel(this, false);
                }

                setName(getLabel(name, igName) + "");
                if (isControlChannel()) {
                    isControl = false;
                }
            }
            setLineMap(null);
        }
    }

    /**
     * After an apply, takes the line map created for a newly selected channel from the list. If
     * one is found, the label and control role are refreshed from it.
     */
    protected void updateAdded(CZSLineMapList existing)
    {
        if (isToBeAdded())
        {
            setLineMap(existing.isMapped(getLgId(), getChannelNumber()).getLineMap());
            if (getLineMap() != null)
            {
                setTreeLabel();
                setRole(getLineMap().getDs1Role().getCurrentValue());
            }
        }
    }

    /**
     * Replaces the edited line map with the one now in the list, then rewrites the table row so it
     * shows the stored DS1 logical id.
     */
    protected void updateModified(CZSLineMapList existing)
    {
        if (isToBeModified())
        {
            setLineMap(existing.isMapped(getLgId(), getChannelNumber()).getLineMap());
            if (getLineMap() != null)
            {
                setTreeLabel();
                setRole(getLineMap().getDs1Role().getCurrentValue());
                updateTableFromLineMap();
            }
        }
    }

    /**
     * Builds the base label, for example name "3" with IG "A" gives "3 (" + IG text + " A)"; an
     * empty IG name adds nothing.
     */
    private static final String getLabel(String name, String igName)
    {
        return name + getIgIndication(igName);
    }

    private static final String getIgIndication(String igName)
    {
        return igName.equals("") ? "" :
                                   " (" + IG + " " + igName + ")";
    }

    /**
     * Builds a new line map under the current user group and the container's IG handle, named
     * after the container's IG, with this channel's line group, channel number and role from
     * getRole. The DS1 logical id is read from this channel's table row only when the table is
     * shown and a panel exists; otherwise it is not set here.
     */
    private CSGr303LineMapData createLineMap()
    {
        // Line map handle
        Gr303LineMapHandle lmHandle = new Gr303LineMapHandle(CZUser.instance.getCurrentGroup(),
                                                                            0,
                                                                            getNodeContainer().getIgHandle());
        CSGr303LineMapData lm = new CSGr303LineMapData(lmHandle);

        // Line map state
        lm.setName(getNodeContainer().getIgName());
        lm.setDsnLgId(getLgId());
        lm.setDs1ChannelNumber(getChannelNumber());
        lm.setDs1Role(getRole());

        // Line map DS1 logical id
        CZSChannelChoicePanel panel = getNodeContainer().getChanChoicePanel();
        if (showLMapTable && panel != null)
        {
            String mapStr = createTableString();
            lm.setDS1LogicalId(panel.getLogicalId(mapStr));
        }

        return lm;
    }

    /**
     * Every public constructor funnels here. Availability is set before selection, so an
     * unavailable choice is forced unselected, and the role comes from the line map before
     * setSelected. Listening is still off, so this selection notifies no one.
     */
    private CZSChannelChoice(CZSNodeContainer containingObj,
                                 int id,
                                 CSGr303LineMapData lineMap,
                                 String ig,
                                 String chanName)
    {
        super(containingObj, null, getLabel(chanName, ig), lineMap);

        this.id = id;
        this.igName = ig;
        this.name = chanName;

        setUnavailable(!ig.equals(""));
        if (lineMap != null)
        {
            setTreeLabel();
            setRole(lineMap.getDs1Role().getCurrentValue());
        }
        setSelected(lineMap != null);
    }

    /**
     * Reapplies the current enabled state, so setEnabled's always-disabled rule takes effect
     * straight away.
     */
    private void setUnavailable(boolean unavailable)
    {
        this.isUnavailable = unavailable;

        setEnabled(isEnabled());
    }

    /**
     * Role 1 is a data channel and changes nothing. Any other role marks the channel as control.
     * It is enabled directly when control channels are selectable and otherwise disabled through
     * setEnabled, and a suffix is appended to the name.
     */
    private void setRole(int role)
    {
        if (role == 1)
        {
            // Data channels require no role assignment.
            return;
        }

        // Control channels are derived from the role and disabled.
        this.isControl = true;

        if (isCChannelSelectable()) {
            super.setEnabled(true);
        }
        else {
            setEnabled(isEnabled());
        }

        // The suffix follows the line map's role rather than the argument; callers pass that same
        // role, so the two agree.
        String CC_ROLE = isPrimaryControlChannel() ? PRIM_CONTROL_CHANNEL :
                                                      SEC_CONTROL_CHANNEL;
        setName(getName() + " " + CC_ROLE);
    }

    private void setLineMap(CSGr303LineMapData lineMap)
    {
        setData(lineMap);
    }

    private boolean isAlwaysDisabled()
    {
        return isUnavailable() || isControlChannel();
    }

    private boolean isListeningOnSelection()
    {
        return isListeningOnSelection;
    }

    /**
     * The three pending-change tests never overlap: deselected with a line map means delete,
     * selected without one means add, and selected with a changed one means modify.
     */
    private boolean isToBeDeleted()
    {
        return (!isSelected() && getLineMap() != null);
    }

    private boolean isToBeAdded()
    {
        return (isSelected() && getLineMap() == null);
    }

    private boolean isToBeModified()
    {
        return (isSelected() &&
                 getLineMap() != null &&
                 getLineMap().hasChanged());
    }

    private void setListeningOnSelection(boolean listening)
    {
        isListeningOnSelection = listening;
    }

    /**
     * Does nothing until initialize turns listening on. isSelected is read again after the
     * listeners run, so a listener that undoes the selection, such as the line-map limit check,
     * leads into the deselect path.
     */
    private void selectionChanged()
    {
        if (!isListeningOnSelection())
        {
            return;
        }

        for (int i = 0; i < selectionListeners.size(); ++i)
        {
            ((CZFWNotifyListener)selectionListeners.get(i)).notify(this);
        }

        if (isSelected())
        {
            getNodeContainer().getPrimaryControlChannel().addChannel(this);
            getNodeContainer().getSecondaryControlChannel().addChannel(this);
            // Add a clean line map to the table.
            if (showLMapTable)
            {
                addLineMapToTable();
            }
        }
        else
        {
            // Remove the line map from the table.
            if (showLMapTable)
            {
                delLineMapFromTable();
            }
            getNodeContainer().getPrimaryControlChannel().removeChannel(this);
            getNodeContainer().getSecondaryControlChannel().removeChannel(this);
        }
    }

    /**
     * Derives the role from the control-channel objects: 3 if this channel is chosen as primary, 2
     * if secondary, otherwise 1 for data.
     */
    private int getRole()
    {
        if (getNodeContainer().getPrimaryControlChannel().isSelected(this))
        {
            return 3;
        }
        else if (getNodeContainer().getSecondaryControlChannel().isSelected(this))
        {
            return 2;
        }
        return 1;
    }

    /**
     * A selected channel gets a row showing its line map's DS1 logical id, or "0" when no line map
     * exists yet.
     */
    private void addLineMapToTable()
    {
        CSGr303LineMapData lmap = getLineMap();

        if (isSelected() && lmap != null)
        {
            // Note that the header information has only the parent node and
            // is handled by the panel.
            String mapStr = createTableString();
            String ds1LogicalId = lmap.getDS1LogicalId().getCurrentValueAsString();
            getNodeContainer().getChanChoicePanel().addRow(mapStr, ds1LogicalId);
        }
        else if (isSelected() && lmap == null)
        {
            // Note that the header information has only the parent node and
            // is handled by the panel.
            String mapStr = createTableString();
            getNodeContainer().getChanChoicePanel().addRow(mapStr, "0");
        }
    }

    /**
     * Removes this channel's row only while the channel is deselected.
     */
    private void delLineMapFromTable()
    {
        CSGr303LineMapData lmap = getLineMap();

        if (!isSelected())
        {
            String mapStr = createTableString();
            getNodeContainer().getChanChoicePanel().removeRow(mapStr);
        }
    }

    /**
     * Copies the DS1 logical id typed in the table back into the line map. A missing row or
     * non-numeric text gives 0 from getLogicalId.
     */
    private void updateLineMapFromTable()
    {
        CSGr303LineMapData lmap = getLineMap();
        if (lmap != null)
        {
            CZSChannelChoicePanel panel = getNodeContainer().getChanChoicePanel();
            if (showLMapTable && panel != null)
            {
                String mapStr = createTableString();
                lmap.setDS1LogicalId(panel.getLogicalId(mapStr));
            }
        }
    }

    /**
     * Removing the row before adding it keeps one row per key, because addRow does not check for
     * duplicates.
     */
    private void updateTableFromLineMap()
    {
        // Completely replace the row in the table.
        if (getLineMap() != null && getLineMap().getDS1LogicalId() != null)
        {
            String mapStr = createTableString();
            getNodeContainer().getChanChoicePanel().removeRow(mapStr);

            String ds1LogicalId = getLineMap().getDS1LogicalId().getCurrentValueAsString();
            getNodeContainer().getChanChoicePanel().addRow(mapStr, ds1LogicalId);
        }
    }

    /**
     * The row key, for example "S1 - DS1 2 / 5". Each channel needs its own key because the panel
     * finds rows by the first match.
     */
    private String createTableString()
    {
        return parentNodeName + " / " + name;
    }

    /**
     * The DS1 logical id goes into the label only while the table is shown.
     */
    private void setTreeLabel()
    {
        if (getLineMap() != null &&
            getLineMap().getDS1LogicalId() != null &&
            showLMapTable)
        {
            String ds1Id = getLineMap().getDS1LogicalId().getCurrentValueAsString();
            setName(getLabel(name, igName) + " - " + ds1Id);
        }
    }

    private int lgId;
    private int id;
    private String igName; // Going to get lost if we unmap this ig.
    private String name;
    private int ds1LogicalId;
    /**
     * Starts at the sentinel, so getChannelNumber falls back to the id until a number is set.
     */
    private int chanNum = INVALID_CHAN_NUM;
    private String parentNodeName = "";
    private boolean isUnavailable;
    private boolean isControl = false;
    private boolean isListeningOnSelection = false;
    /**
     * Holds CZFWNotifyListener objects, called in the order they were added.
     */
    private Vector selectionListeners = new Vector();

    private static final int INVALID_CHAN_NUM = -999;
    private static final String IG = 
	CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
		"properties.ig",
		"Mapped_To_IG");
    private static final String NO_LG = 
	CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
	
	"properties.ig",
	"No_LG_Configured");
    private static final String PRIM_CONTROL_CHANNEL = 
	CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
	                        "properties.ig",
				"Primary_Control_Channel");
    private static final String SEC_CONTROL_CHANNEL =
				CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
	                        "properties.ig",
				"Secondary_Control_Channel");
}
