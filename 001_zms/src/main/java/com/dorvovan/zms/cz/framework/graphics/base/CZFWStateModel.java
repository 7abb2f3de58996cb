/*
 * Base for classes that keep an ILOG TGO object's state in step with a domain object, and that
 * register extra secondary states with icons. A subclass attaches its TGO object, sets an initial
 * state and applies updates in performStateUpdate, after which updateState asks the TGO object to
 * recompute its graphic. The static states and icons are created only by doInit, so doInit must
 * run before any static state, icon or redundancy-group lookup is used.
 */
package com.dorvovan.zms.cz.framework.graphics.base;

import com.dorvovan.zms.cz.framework.graphics.card.state.CZFWCardStateModel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import ilog.tgo.model.IltMisc;
import ilog.tgo.model.IltMiscDefaultMapper;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.IltState;

import javax.swing.ImageIcon;

public abstract class CZFWStateModel
{
    public abstract IltObjectState createTgoStateModel();

    public void updateState(CZFWBaseObject object)
    {
        // computeGraphic runs once, after the subclass has applied its changes.
        performStateUpdate(object);
        stateUpdateComplete();
    }

    public static IltMisc.SecState getRedundancyGroupState(int groupId)
    {
	 CZFWLog.level3Trace(Integer.toString(REDUNDANCY_STATES.length));
        // Group ids run from 1 to 10 and map to index id - 1, so group 3 gives "Redundancy Group
        // 3"; any other id gives MismatchedCard.
        if (groupId >= 1 && groupId <= REDUNDANCY_STATES.length)
        {
            return REDUNDANCY_STATES[groupId - 1];
        }
        else
        {
            return IltMisc.SecState.MismatchedCard;
        }
    }

    public static ImageIcon getRedundancyGroupIcon(int groupId)
    {
        // Same 1 to 10 range as the states; ids outside it give null instead of an icon.
        if (groupId < 1 || groupId > REDUNDANCY_ICONS.length)
        {
            return null;
        }
        else
        {
	     return REDUNDANCY_ICONS[groupId - 1];
        }
    }

    public static void doInit()
    {
        CZFWCardStateModel.doInit();
        initStateExtensions();
    }

    protected void setTgoObject(IltObject tgoObject)
    {
        this.tgoObject = tgoObject;
        // Each newly attached TGO object gets the subclass's initial state straight away.
        setInitialState();
    }

    protected IltObject getTgoObject()
    {
        return tgoObject;
    }

    protected void resetState()
    {
        // Clears the TGO object's state, then the subclass applies its initial state again.
        getTgoObject().resetState();
        setInitialState();
    }

    protected void setTgoState(IltState state)
    {
        getTgoObject().setState(state);
    }

    protected void stateUpdateComplete()
    {
        getTgoObject().computeGraphic();
    }

    protected abstract void setInitialState();
    protected abstract void performStateUpdate(CZFWBaseObject object);

    // Registers the redundancy group and role secondary states with their icons.
    private static void initStateExtensions()
    {
	 // Ten groups are created, and the icon array has the same length so both use the id - 1
	 // index.
	 REDUNDANCY_STATES = new IltMisc.SecState[10];
	 REDUNDANCY_ICONS = new ImageIcon[REDUNDANCY_STATES.length];

        for (int group = 1; group <= REDUNDANCY_STATES.length; group++)
        {
            String groupStr = group + "";
            REDUNDANCY_STATES[group - 1] = IltMisc.NewSecState("Redundancy Group " + groupStr, groupStr);
            REDUNDANCY_ICONS[group - 1] = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/graphics/states/", "redgroup" + group + ".gif");
            // Maps each group state to its icon image; the icon must load, since getImage is
            // called on it.
            IltMiscDefaultMapper.SetSecStateMapping(REDUNDANCY_STATES[group - 1], REDUNDANCY_ICONS[group - 1].getImage());
        }

	 // The four role states follow the same create, load and map steps as the groups.
	 ACTIVE  = IltMisc.NewSecState("Active", "Resource in active role");
	 ACTIVE_ICON  = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/graphics/states/", "stateActive.gif");
        IltMiscDefaultMapper.SetSecStateMapping(ACTIVE, ACTIVE_ICON.getImage());

	 STANDBY  = IltMisc.NewSecState("NHStandby", "Resource in standby role");
	 STANDBY_ICON  = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/graphics/states/", "stateStandby.gif");
        IltMiscDefaultMapper.SetSecStateMapping(STANDBY, STANDBY_ICON.getImage());

	 WORKING  = IltMisc.NewSecState("NHWorking", "Resource in working role");
	 WORKING_ICON  = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/graphics/states/", "stateWorking.gif");
        IltMiscDefaultMapper.SetSecStateMapping(WORKING, WORKING_ICON.getImage());

	 PROTECTION  = IltMisc.NewSecState("NHProtection", "Resource in protection role");
	 PROTECTION_ICON  = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/graphics/states/", "stateProtection.gif");
        IltMiscDefaultMapper.SetSecStateMapping(PROTECTION, PROTECTION_ICON.getImage());
     }

    public static ImageIcon              ACTIVE_ICON;
    public static ImageIcon              STANDBY_ICON;
    public static ImageIcon              WORKING_ICON;
    public static ImageIcon              PROTECTION_ICON;
    public static IltMisc.SecState       ACTIVE;
    public static IltMisc.SecState       STANDBY;
    public static IltMisc.SecState       WORKING;
    public static IltMisc.SecState       PROTECTION;
    public static IltMisc.SecState       TESTSTANDBY;
    private static IltMisc.SecState      REDUNDANCY_STATES[];
    private static ImageIcon             REDUNDANCY_ICONS[];
    private IltObject                    tgoObject;
}
