package com.dorvovan.zms.cz.service.fault.model;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.event.CZFWDeleteListener;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.components.receivers.CZFSTrapReceiver;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultChangeEvent;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultChangeListener;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeListener;
import com.dorvovan.zms.cz.service.fault.events.CZFSListFinishedEvent;
import com.dorvovan.zms.cz.service.fault.events.CZFSListFinishedListener;
import com.dorvovan.zms.cz.service.fault.notification.CZFSAlarmSubscriber;
import com.dorvovan.zms.cz.service.fault.notification.CZFSFaultModelAlarmEventChangeHandler;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The <code>CZFSFaultModel</code> stores and manages fault events. A model is created either for the global node, for a base object
 * in the tree, or for incoming traps.
 *
 */
public class CZFSFaultModel implements CZFSFaultChangeListener {

    public CZFSFaultModel() {}

    public CZFSFaultModel(String s) {


        // Only this exact string selects the global alarm model. Any other string, including an
        // empty one, builds a trap model that listens for traps instead. A null string throws
        // here.
        if (s.equals("Global_AlarmEvent")) {
            /*
             * use the all alarms string and get all alarms at the root node
             */
            handler = new CZFSFaultModelAlarmEventChangeHandler(this);

            subscriber = new CZFSAlarmSubscriber();
            subscriber.addSubscriber("AlarmEvent", handler);
            // The handler and subscriber are in place before the initial state is requested, so
            // alarms that come in while the initial list loads also reach this model.
            handler.getIntialState(s, new RootHandle());
        } else {

            trapReceiver = new CZFSTrapReceiver(this);
            /*
             * impose a limit on the number of traps we store. The default is 500, but the
             * TrapWindowSize bundle property can be edited to see more.
             *
             */
            try{
                // A missing or non-numeric TrapWindowSize value falls back to MAX_TRAPS, so a trap
                // model always gets a positive limit.
                limit = Integer.parseInt(CZFSFaultModel.getString("TrapWindowSize"));
            }catch(NumberFormatException nfe){
                /*
                 * make sure there is a limit
                 */
                limit = MAX_TRAPS;
            }
        }
    }

    public CZFSFaultModel(CZFWBaseObject baseObj) {

        this.baseObject = baseObj;

        baseObj.getAlarmEventString();

        this.getAlarms("AlarmEvent", baseObj.getHandle());
    }

    private void getAlarms(String key, BaseHandle handle) {

        handler = new CZFSFaultModelAlarmEventChangeHandler(this);

        subscriber = new CZFSAlarmSubscriber();
        // The handle must be an EntityHandle, or the cast throws ClassCastException.
        subscriber.subscribe((EntityHandle) handle, key, handler);

        handler.getIntialState(key, handle);
    }

    public void unsubscribe() {
        if (subscriber != null) {
            subscriber.unsubscribe();
        }

        if (trapReceiver != null) {
            trapReceiver.stopTraps();
        }
    }

    public void addFault(CZFSFault fault) {
        /*
         * if its a filtered alarm model, then only add objects of that type
         */
        if (!filtered ||(fault.getType().equals(baseObject.getData().getHandle().getSuperType()))) {
            // A fault whose key is already stored is ignored, so no second add event is fired for
            // it.
            if (!faults.containsKey(fault.getInstanceKey())) {
                faults.put(fault.getInstanceKey(), fault);

                fault.addFaultChangeListener(this);

                CZFSFaultModelChangeEvent event = new CZFSFaultModelChangeEvent(this, CZFSFaultModelChangeEvent.FAULT_MODEL_ADD, fault);

                fireAddFaultEvent(event);

            } else {
                System.out.println("got a duplicate key...");
            }
        }else{
            if(!filteredOutFaults.containsKey(fault.getInstanceKey())){
                filteredOutFaults.put(fault.getInstanceKey(), fault);
                // Filtered-out faults still register this model as a listener, so faultClear can
                // drop them from filteredOutFaults later.
                fault.addFaultChangeListener(this);
            }
        }
    }


    /**
     *
     * @return the name of the base object
     */
    public String getBaseObjectName(){
        if(baseObject != null){
            return baseObject.getPath();
        }else{
            // Models with no base object show the bundle's EntireNetwork string.
            return CZFSFaultModel.getString("EntireNetwork");
        }
    }

    /**
     * Gets the string out of the fault model resource bundle
     *
     * @param key - the string key name
     * @return the value of the key
     */
    private static String getString(String key) {
        String prefix = "com.dorvovan.zms.cz.service.fault.";
        String file = "properties.faultmodel";
        return CZRResBundle.getString(prefix, file, key);
    }


    public void addFaultModelChangeListener(CZFSFaultModelChangeListener listener) {
        faultModelChangeListeners.add(listener);
    }

    public void removeFaultModelChangeListener(CZFSFaultModelChangeListener listener) {
        faultModelChangeListeners.remove(listener);
    }

    public void addListFinishedListener(CZFSListFinishedListener listener) {
        listListeners.add(listener);
    }

    public void removeListFinishedListener(CZFSListFinishedListener listener) {
        listListeners.remove(listener);
    }

    public void removeAllListeners() {
        listListeners.clear();
        faultModelChangeListeners.clear();
    }


    public void fireAddFaultEvent(CZFSFaultModelChangeEvent event) {

        for (int i = 0; i < faultModelChangeListeners.size(); i++) {
            CZFSFaultModelChangeListener listener = (CZFSFaultModelChangeListener) faultModelChangeListeners.get(i);
            if (listener != null) {
                listener.faultModelAdd(event);
            }

            // A limit of -1 (the default for alarm models) turns trimming off. Only trap models
            // set a positive limit, from TrapWindowSize or MAX_TRAPS.
            if(limit > 0){
                if(faults.size() > limit){
                    /*
                     * remove the first element
                     */
                    Object key = faults.getHeadKey();

                    removeAlarm(key);
                }
            }
        }
    }

    public void fireAckFaultEvent(CZFSFaultModelChangeEvent event) {

        for (int i = 0; i < faultModelChangeListeners.size(); i++) {
            CZFSFaultModelChangeListener listener = (CZFSFaultModelChangeListener) faultModelChangeListeners.get(i);
            if (listener != null) {
                listener.faultModelAck(event);
            }
        }
    }

    public void fireListFinishedEvent(CZFSListFinishedEvent event) {

        for (int i = 0; i < listListeners.size(); i++) {
            CZFSListFinishedListener listener = (CZFSListFinishedListener) listListeners.get(i);
            if (listener != null) {
                listener.listFinished(event);
            }
        }
    }

    public void fireClearFaultEvent(CZFSFaultModelChangeEvent event) {
        for (int i = 0; i < faultModelChangeListeners.size(); i++) {
            CZFSFaultModelChangeListener listener = (CZFSFaultModelChangeListener) faultModelChangeListeners.get(i);
            if (listener != null) {
                listener.faultModelClear(event);
            }
        }
    }

    public void fireAssignFaultEvent(CZFSFaultModelChangeEvent event) {
        for (int i = 0; i < faultModelChangeListeners.size(); i++) {
            CZFSFaultModelChangeListener listener = (CZFSFaultModelChangeListener) faultModelChangeListeners.get(i);
            if (listener != null) {
                listener.faultModelAssign(event);
            }
        }
    }

    /**
     * Gets the list of faults that are currently stored in this model. This is for display purposes.
     *
     * @return an enumeration of the faults for this model
     */
    public Enumeration getFaults() {
        return faults.elements();
    }

    /**
     * Gets a fault managed by the current fault model.
     *
     * @param key - the instance key of the fault (see CZFSFault.getInstanceKey())
     * @return the fault matching the key or null if not found
     */
    public CZFSAlarm getAlarm(Object key) {

        // Faults in the main table come first. A key found in neither table returns null.
        if(faults.get(key) != null){
            return (CZFSAlarm) faults.get(key);
        }else{
            return (CZFSAlarm) filteredOutFaults.get(key);
        }

    }

    /**
     * Clears the model of all faults.
     */
    public void reset() {
        // Clears the table without firing events or detaching fault listeners. removeAll does
        // both.
        faults.clear();
    }

    /**
     * Clears the model of all faults and fires a clear event for each fault.
     */
    public void removeAll() {
        // Each removal goes through removeAlarm, so a clear event fires for every fault.
        Enumeration e = faults.keys();
        while (e.hasMoreElements()) {
            /*
             * remove the element and fire an event
             */
            Object key = e.nextElement();

            removeAlarm(key);
        }
    }

    /**
     * The fault is removed from the table before the clear event fires, so listeners that read the
     * model see it already gone. A key that is not stored is a no-op.
     */
    public void removeAlarm(Object key){
        CZFSFault fault = (CZFSFault) faults.get(key);

        if (fault != null) {
            fault.removeFaultChangeListener(this);

            CZFSFaultModelChangeEvent fmce = new CZFSFaultModelChangeEvent(this, CZFSFaultModelChangeEvent.FAULT_MODEL_CLEAR, fault);

            /*
             * Do not do null check here
             */
            faults.remove(key);
            /*
             * remove the listener
             */
            fault.removeFaultChangeListener(this);


            /*
             * fire the event afterwards
             */
            fireClearFaultEvent(fmce);
        }
    }

    /**
     * Removes the fault and fires a clear event without detaching the listener, because
     * setFiltered keeps the alarm in filteredOutFaults.
     */
    public void unloadAlarm(Object key){
        CZFSFault fault = (CZFSFault) faults.get(key);

        if(fault != null){

            CZFSFaultModelChangeEvent fmce = new CZFSFaultModelChangeEvent(this, CZFSFaultModelChangeEvent.FAULT_MODEL_CLEAR, fault);

            /*
             * Do not do null check here
             */
            faults.remove(key);

            /*
             * fire the event afterwards
             */
            fireClearFaultEvent(fmce);
        }
    }

    /**
     * Unlike addFault, this neither applies the filter nor registers this model as a listener on
     * the fault. It is used to move alarms between the two lists.
     */
    public void loadAlarm(CZFSFault fault){
        if (!faults.containsKey(fault.getInstanceKey())) {

            /*
             * add to the faults collection, but don't register as a listener
             */

            faults.put(fault.getInstanceKey(), fault);

            /*
             * now we just need the one event
             */

            CZFSFaultModelChangeEvent event = new CZFSFaultModelChangeEvent(this, CZFSFaultModelChangeEvent.FAULT_MODEL_ADD, fault);
            /*
             * fire the event
             */

            fireAddFaultEvent(event);
        }
    }

    public void faultAck(CZFSFaultChangeEvent e) {
        // Assumes the event source is a CZFSAlarm. Unlike faultClear and faultAssign, there is no
        // type check here.
        CZFSAlarm alarm = (CZFSAlarm) e.getSource();
        CZFSFaultModelChangeEvent fmce = new CZFSFaultModelChangeEvent(this, CZFSFaultModelChangeEvent.FAULT_MODEL_ACK, alarm);
        fireAckFaultEvent(fmce);
    }

    public void faultClear(CZFSFaultChangeEvent e) {
        if (e.getSource() instanceof CZFSAlarm) {
            CZFSAlarm alarm = (CZFSAlarm) e.getSource();

            CZFSFaultModelChangeEvent fmce = new CZFSFaultModelChangeEvent(this, CZFSFaultModelChangeEvent.FAULT_MODEL_CLEAR, alarm);

            // The listener is detached even when the alarm was not in the main table, so a
            // filtered-out alarm stops sending events.
            Object o = faults.remove(alarm.getInstanceKey());

            /*
             * need to remove the listener
             */
            alarm.removeFaultChangeListener(this);

            // The clear event fires only when the alarm was actually removed. A repeated clear for
            // the same alarm sends no second event.
            if (o != null) {
                /*
                 * need to check the existance of the object here otherwise we
                 * will send out multiple clears for the same item
                 */
                /*
                 * don't fire the event for each object, but just file the
                 * clear. That should trigger the superior object to
                 * recalculate its alarm severity color
                 */
                fireClearFaultEvent(fmce);
            }

            if(filtered){
                filteredOutFaults.remove(alarm.getInstanceKey());
            }
        }
    }

    public void faultAssign(CZFSFaultChangeEvent e) {
        if (e.getSource() instanceof CZFSAlarm) {
            CZFSAlarm alarm = (CZFSAlarm) e.getSource();

            CZFSFaultModelChangeEvent fmce = new CZFSFaultModelChangeEvent(this, CZFSFaultModelChangeEvent.FAULT_MODEL_ASSIGN, alarm);

            fireAssignFaultEvent(fmce);
        }
    }

    /**
     * A model with no base object, either global or for traps, counts as global.
     */
    public boolean isGlobal() {
        if (baseObject == null) {
            return true;
        }else{
            return false;
        }
    }

    public boolean isFiltered(){
        return filtered;
    }

    public void addDeleteListener(CZFWDeleteListener l){
        // Delete listeners need a base object. Global and trap models ignore the call.
        if(baseObject != null){
            baseObject.addDeleteListener(l);
        }
    }

    public void removeDeleteListener(CZFWDeleteListener l){
        if(baseObject != null){
            baseObject.removeDeleteListener(l);
        }
    }

    /**
     * sets whether this model stores only her type of object or all objects under her.
     * For example if this model is attached to a Clients folder then as alarms arrive for a client then they would be selected, but all port alarms
     * should be put in the filtered list for possible later use
     * @param filtered
     */
    public void setFiltered(boolean filtered){

        this.filtered = filtered;

        /*
         * clear the list after this so we commit to the filtered nature
         */
        if(filtered){
            Enumeration e;
            // The lock covers only fetching the enumeration, not walking it.
            synchronized(faults){
                e = faults.elements();
            }

            while(e.hasMoreElements()){
                CZFSAlarm alarm = (CZFSAlarm) e.nextElement();

                /*
                 * only the alarms that have the superType we want should be loaded the
                 * rest fail fast and shouldn't be here
                 */
                if (!alarm.getType().equals(baseObject.getData().getHandle().getSuperType())) {

                    /*
                     * the alarm type doesn't match so unload and add to the filtered list
                     */
                    unloadAlarm(alarm.getInstanceKey());

                    /*
                     * put it into the filtered out list
                     */
                    filteredOutFaults.put(alarm.getInstanceKey(), alarm);
                }
            }

        }else{
            /*
             * bring the filtered out alarms back into the model
             */
            Enumeration e;

            synchronized(faults){
                e = filteredOutFaults.elements();
            }

            while(e.hasMoreElements()){
                CZFSAlarm alarm = (CZFSAlarm) e.nextElement();

                if (!alarm.getType().equals(baseObject.getData().getHandle().getSuperType())) {

                    /*
                     * the alarm type doesn't match so load and remove from the filtered list
                     */
                    loadAlarm(alarm);
                    filteredOutFaults.remove(alarm.getInstanceKey());
                }
            }
        }
    }

    /**
     * Order matters: unsubscribing first stops new alarms, and clearing the listeners before
     * removeAll means the clear events reach no one.
     */
    public void dispose() {
        unsubscribe();
        removeAllListeners();
        removeAll();
    }

    private CZFWHashtable faults = new CZFWHashtable();

    private Hashtable filteredOutFaults = new Hashtable();

    private boolean filtered;

    private ArrayList faultModelChangeListeners = new ArrayList();
    private ArrayList listListeners = new ArrayList();

    private CZFWBaseObject baseObject;
    private CZFSAlarmSubscriber subscriber;
    private CZFSFaultModelAlarmEventChangeHandler handler;
    /**
     * The constructors and methods shown never assign this field.
     */
    private long subId;

    private CZFSTrapReceiver trapReceiver;

    /*
     * if not -1, then the size of the fault list will be no more than this number. If more than this number of items can be added then the
     * oldest item will be removed from the table.
     */
    private int limit = -1;
    /*
     * limit the number of traps to the last 500
     */
    private static final int MAX_TRAPS = 500;

}
