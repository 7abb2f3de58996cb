/*
 * Base for graphic delegates that wrap a TGO IltObject supplied by the subclass through
 * getTgoObject. The application object is stored on that TGO object as a property, so static code
 * holding only the IltObject can read it back. Alarm counts are read and changed on the TGO alarm
 * state, and every change is followed by computeGraphic so the drawing matches. Registered
 * CZFWGraphicsListeners are told of changes and deletions, and an optional CZFWStateModel is
 * updated from a base object.
 */
package com.dorvovan.zms.cz.framework.graphics.base;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.fault.model.CZFSAlarm;

import ilog.tgo.model.IltObject;

import java.util.ArrayList;
import java.util.List;

/**
 *  This provides a decoration for the TGO IltObject so that TGO models will
 *  be separated from the application GUI.
 *
 *  Provides static methods to set and get the application data object out of the TGO
 *  model.
 */
public abstract class CZFWGDelegate
{
    public abstract IltObject getTgoObject();
    
    public void setBaseObject(CZFWBaseObject baseObject)
    {
        // The value lives on the TGO object under OBJECT_PROP rather than in this delegate, so it
        // follows that object.
        setBaseObject(getTgoObject(), baseObject);
    }

    public CZFWBaseObject getBaseObject()
    {
        return(getBaseObject(getTgoObject()));
    }

    public static CZFWBaseObject getBaseObject(IltObject object)
    {
        return((CZFWBaseObject)object.getProperty(OBJECT_PROP));
    }
    
    protected static void setBaseObject(IltObject o, CZFWBaseObject baseObject)
    {
        // With no TGO object there is nowhere to store the value, so the call does nothing.
        if (o == null)
            return;
            
        o.setProperty(CZFWGDelegate.OBJECT_PROP, baseObject);
    }
    
    public void addGraphicsListener(CZFWGraphicsListener listener)
    {
        // Uses equals to skip a listener that is already registered, so each listener is notified
        // once.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }
    
    public void removeGraphicsListener(CZFWGraphicsListener listener)
    {
        listeners.remove(listener);
    }
    
    public void moveGraphicsListenersTo(CZFWGDelegate gDelegate)
    {
        // Without this guard, moving to itself would copy the list onto itself and then clear it,
        // losing every listener. addAll does not repeat the contains check, so a listener already
        // on the target appears there twice.
        if (this != gDelegate)
        {
            gDelegate.listeners.addAll(this.listeners);
            this.listeners.clear();
        }
    }
    
    protected void setStateModel(CZFWStateModel model)
    {
        this.stateModel = model;
    }
    
    protected CZFWStateModel getStateModel()
    {
        return(this.stateModel);
    }
    
    // Severity Methods
    // =========================================================================================================
    
    public void setNewAlarmCount(CZFSAlarm severity, int count)
    {
        // Each instance alarm method passes getTgoObject() to the matching static method below,
        // which does the work.
        setNewAlarmCount(getTgoObject(), severity, count);
    }
    
    public int getAlarmCount()
    {
        return(getTgoObject().getAlarmState().getAlarmCount());
    }
    
    public int getNewAlarmCount()
    {
        return(getTgoObject().getAlarmState().getNewAlarmCount());
    }

    public int getNewAlarmCount(CZFSAlarm severity)
    {
        // The severity overloads convert CZFSAlarm to the TGO severity before reading the count.
        return(getTgoObject().getAlarmState().getNewAlarmCount(severity.getTgoSeverity()));
    }
    
    public void addNewAlarm(CZFSAlarm severity)
    {
        addNewAlarm(getTgoObject(), severity);
    }

    public void setAckedAlarmCount(CZFSAlarm severity, int count)
    {
        setAckedAlarmCount(getTgoObject(), severity, count);
    }
    
    public int getAckedAlarmCount()
    {
        return(getTgoObject().getAlarmState().getAcknowledgedAlarmCount());
    }

    public int getAckedAlarmCount(CZFSAlarm severity)
    {
        return(getTgoObject().getAlarmState().getAcknowledgedAlarmCount(severity.getTgoSeverity()));
    }
    
    public void addAckedAlarm(CZFSAlarm severity)
    {
        addAckedAlarm(getTgoObject(), severity);
    }

    public void acknowledgeAllAlarms()
    {
        acknowledgeAllAlarms(getTgoObject());
    }

    public void acknowledgeAllAlarms(CZFSAlarm severity)
    {
        acknowledgeAllAlarms(getTgoObject(), severity);
    }

    public void acknowledgeAlarm(CZFSAlarm severity)
    {
        acknowledgeAlarm(getTgoObject(), severity);
    }

    public void clearAllAlarms()
    {
        clearAllAlarms(getTgoObject());
    }

    public void clearAllAlarms(CZFSAlarm severity)
    {
        clearAllAlarms(getTgoObject(), severity);
    }

    public void clearAlarm(CZFSAlarm severity)
    {
        clearAlarm(getTgoObject(), severity);
    }
    
    public CZFSAlarm getHighestAlarmSeverity()
    {
        // Returns null when there are no alarms, otherwise maps the highest TGO severity back to a
        // CZFSAlarm; the two methods below follow the same rule for new and acknowledged counts.
        if (getTgoObject().getAlarmState().getAlarmCount() == 0)
            return(null);
        else
            return(CZFSAlarm.get(getTgoObject().getAlarmState().getHighestAlarmSeverity()));
    }
    
    public CZFSAlarm getHighestNewAlarmSeverity()
    {
        if (getTgoObject().getAlarmState().getNewAlarmCount() == 0)
            return(null);
        else
            return(CZFSAlarm.get(getTgoObject().getAlarmState().getHighestNewAlarmSeverity()));
    }

    public CZFSAlarm getHighestAckedAlarmSeverity()
    {
        if (getTgoObject().getAlarmState().getAcknowledgedAlarmCount() == 0)
            return(null);
        else
            return(CZFSAlarm.get(getTgoObject().getAlarmState().getHighestAcknowledgedAlarmSeverity()));
    }
    
    
    // Static methods
    // ==========================================================================================================
    
    protected static void setNewAlarmCount(IltObject o, CZFSAlarm severity, int count)
    {
        // Each static mutator ignores a null object, changes the alarm state, then calls
        // computeGraphic so the rendered object reflects the new counts.
        if (o == null)
            return;
        
        o.getAlarmState().setNewAlarmCount(severity.getTgoSeverity(), count);
        o.computeGraphic();
    }
    
    protected static void addNewAlarm(IltObject o, CZFSAlarm severity)
    {
        if (o == null)
            return;
        
        o.getAlarmState().addNewAlarm(severity.getTgoSeverity());
        o.computeGraphic();
    }

    protected static void setAckedAlarmCount(IltObject o, CZFSAlarm severity, int count)
    {
        if (o == null)
            return;
        
        o.getAlarmState().setAcknowledgedAlarmCount(severity.getTgoSeverity(), count);
        o.computeGraphic();
    }
    
    protected static void addAckedAlarm(IltObject o, CZFSAlarm severity)
    {
        if (o == null)
            return;
        
        o.getAlarmState().addAcknowledgedAlarm(severity.getTgoSeverity());
        o.computeGraphic();
    }

    protected static void acknowledgeAllAlarms(IltObject o)
    {
        if (o == null)
            return;
        
        o.getAlarmState().acknowledgeAllAlarms();
        o.computeGraphic();
    }

    protected static void acknowledgeAllAlarms(IltObject o, CZFSAlarm severity)
    {
        if (o == null)
            return;
        
        o.getAlarmState().acknowledgeAllAlarms(severity.getTgoSeverity());
        o.computeGraphic();
    }

    protected static void acknowledgeAlarm(IltObject o, CZFSAlarm severity)
    {
        if (o == null)
            return;
        
        o.getAlarmState().acknowledgeAlarm(severity.getTgoSeverity());
        o.computeGraphic();
    }

    protected static void clearAllAlarms(IltObject o)
    {
        if (o == null)
            return;
        
        // Removes only acknowledged alarms; new alarms are left in place.
        o.getAlarmState().removeAllAcknowledgedAlarms();
        o.computeGraphic();
    }

    protected static void clearAllAlarms(IltObject o, CZFSAlarm severity)
    {
        if (o == null)
            return;
        
        o.getAlarmState().removeAllAcknowledgedAlarms(severity.getTgoSeverity());
        o.computeGraphic();
    }

    protected static void clearAlarm(IltObject o, CZFSAlarm severity)
    {
        if (o == null)
            return;
        
        // Removes one acknowledged alarm of the given severity.
        o.getAlarmState().removeAcknowledgedAlarm(severity.getTgoSeverity());
        o.computeGraphic();
    }
    
    
    /**
     * Pass along the notification
     */
    public void notifyChanged()
    {
        // Forwards to every registered listener in registration order, passing this delegate.
        fireGraphicsChanged();
    }
    
    /**
     * Pass along the notification
     */
    public void notifyDeleted()
    {
        fireGraphicsDeleted();
    }
    
    private void fireGraphicsChanged()
    {
        for (int i = 0; i < listeners.size(); i++)
            ((CZFWGraphicsListener)listeners.get(i)).graphicsChanged(this);
    }
    
    private void fireGraphicsDeleted()
    {
        for (int i = 0; i < listeners.size(); i++)
            ((CZFWGraphicsListener)listeners.get(i)).graphicsDeleted(this);
    }
    
    private List listeners = new ArrayList();
    
    public void updateState(CZFWBaseObject o)
    {
        // Updates the state model only when both the model and the object are non-null; otherwise
        // the call does nothing.
        if (getStateModel() != null)
            if (o != null)
                getStateModel().updateState(o);
    }
    
    private CZFWStateModel stateModel;
    
    /**
     * Property key under which the base object is stored on the TGO object.
     */
    private static final String OBJECT_PROP = "Object";
}
