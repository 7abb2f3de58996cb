/*
 * Bundles one data store transaction, an optional SNMP device connection and a queue of change
 * events for a single provisioning operation. Callers either open a fresh transaction or join an
 * existing one by id. They then work through the shared connections and queue events with
 * addNotifyEvent. They finish with commit, rollback or closeTransaction. Commit writes the device
 * side before the data store and publishes queued events only afterwards, while rollback and
 * closeTransaction discard the queue.
 */
package com.dorvovan.zms.cs.CsProv.common;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.connections.DsConnection;
import com.dorvovan.zms.common.connections.DsConnectionImpl;
import com.dorvovan.zms.common.connections.NwsConnection;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.exceptions.RollbackFailureException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.components.device.entity.DeviceEntityCreator;
import com.dorvovan.zms.nws.commands.snmp.SnmpConnection;

import java.util.ArrayList;

/**
 * This class provides all the transaction related methods to subscriber
 * provisioning entities.
 * 
 */

public class TransactionOper {
    private SessionData session;

    private DsConnection dsConn;

    /**
     * Pending NotifyEvent entries; commit(true) publishes and then clears them, while
     * commit(false), rollback and closeTransaction discard them unpublished.
     */
    private ArrayList eventList;

    private boolean offline;

    /**
     * Stays null when no device handle is given, so every network step in commit, rollback and
     * closeTransaction is skipped for data-store-only work.
     */
    private NwsConnection nwsConn;

    //will start a data store transaction
    public TransactionOper(boolean offline, SessionData session, DeviceHandle devHandle)
        throws ZMSException {
        this.offline = offline;
        this.session = session;
        dsConn = new DsConnectionImpl();
        eventList = new ArrayList();

        // The transaction is opened before the device entity is loaded, and that load is handed
        // this object.
        beginTransaction();

        if ( devHandle != null ) {
            nwsConn = new SnmpConnection(DeviceEntityCreator.load(this, devHandle));
        }
    }

    // will use the exist data store transaction
    public TransactionOper(boolean offline, SessionData session, long transId,
        DeviceHandle devHandle) {
        this.offline = offline;
        this.session = session;
        // Joins the transaction with the given id instead of opening one; beginTransaction is not
        // called by this constructor.
        dsConn = new DsConnectionImpl(transId);
        eventList = new ArrayList();

        if ( devHandle != null ) {
            nwsConn = new SnmpConnection(DeviceEntityCreator.load(this, devHandle));
        }
    }

    public long beginTransaction() throws ZMSException {
        // A positive id means a transaction is already open; closeTransaction commits that one
        // rather than discarding it before the new one starts.
        if ( dsConn.getTransId() > 0 ) { // close any open transaction before
            // beginning a new one
            closeTransaction();
        }

        long transId = dsConn.beginTransaction();
        // A zero or negative id from the data store means the start failed.
        if ( transId <= 0 ) {
            Debug.trace("ConfigService", 1,
                "fail to start a DB connection");
            throw new ZMSException("CS_OPER_ERROR");
        }

        return transId;
    }

    // commit all the DB and network operation
    public void commit(boolean notify) {
        try {
            // Device changes are committed before the data store, and events are published only
            // after both commits return; any exception is logged and not rethrown.
            if ( nwsConn != null ) {
                nwsConn.commit();
            }
            dsConn.commit();

            if ( notify ) {
                notifyEvent();
            } else {
                eventList.clear();
            }

        } catch (Exception exp) {
            Debug.katch("ConfigService", exp);
        }
    }

    // rollback all the DB and network operation
    public void rollback(boolean undoFromDevice) throws RollbackFailureException {
        // Queued events are dropped first so changes being undone are never published.
        eventList.clear();

        if ( nwsConn != null ) {
            // With undoFromDevice false the device changes are committed and kept, and only the
            // data store is rolled back.
            if ( undoFromDevice ) {
                nwsConn.undoFromDevice();
            } else {
                nwsConn.commit();
            }
        }

        OperationStatus status = dsConn.rollback();
        if ( status.getStatus() != OperationStatus.SUCCESS ) {
        }
    }

    // close db connection
    public void closeTransaction() {
        // Each step has its own try block so a failure in one still lets the later ones run; the
        // data store is committed, not rolled back, before it is closed.
        try {
            // close the nws transaction first
            if ( nwsConn != null ) {
                nwsConn.commit();
            }
        } catch (Exception ex) {
        }
        try {
            eventList.clear();
        } catch (Exception ex) {
        }
        try {
            dsConn.commit();
        } catch (Exception ex) {
        }
        try {
            dsConn.closeTransaction();
        } catch (Exception ex) {
        }
    }

    public SessionData getSession() {
        return session;
    }

    public NwsConnection getNwsConnection() {
        return nwsConn;
    }

    public DsConnection getDBConnection() {
        return dsConn;
    }

    public boolean getOffline() {
        return offline;
    }

    public void addNotifyEvent(CSEntityData data, byte act) {
        eventList.add(new NotifyEvent(data, act));
    }

    public void notifyEvent() throws Exception {
        EventPublisher publisher = null;
        CommonResponseElement elem = null;
        String currObjName = null;
        String objName = null;

        NotifyEvent event = null;
        // Events go out in queue order, and a publisher is reused while consecutive events share
        // an object name. For example, events for A, A, B, A create three publishers: one for the
        // first two, one for B and a new one for the last A.
        for ( int i = 0; i < eventList.size(); i++ ) {
            // An exception on one event skips only that event, and the loop goes on with the next.
            try {
                event = (NotifyEvent) eventList.get(i);

                elem = new CommonResponseElement(event.data);
                objName = event.data.getObjectName();
                if ( publisher == null ) {
                    publisher = createPublish(event.data);
                    currObjName = event.data.getObjectName();
                } else if ( !objName.equals(currObjName) ) {
                    currObjName = objName;
                    publisher.close();

                    publisher = createPublish(event.data);
                }

                publisher.sendEvent(session, elem, event.actType);
            } catch (Exception exp) {
            }
        }
        eventList.clear();
        if ( publisher != null ) {
            publisher.close();
        }
    }

    private EventPublisher createPublish(CSEntityData data) throws Exception {
        EventPublisher publisher = null;

        // A null topic name for the subject yields a null publisher.
        String subject = EMStartup.csFilter.getSubject(data);
        String topicName = EMStartup.csFilter.getTopicName(subject);
        if ( topicName != null ) {
            publisher = EMStartup.csEventManager.createPublisher(topicName,
                EMStartup.csFilter);
        }

        return publisher;
    }

    /**
     * Pairs the changed entity data with its action byte until the queue is published or
     * discarded.
     */
    private static class NotifyEvent {
        CSEntityData data;

        byte actType;

        public NotifyEvent(CSEntityData data, byte actType) {
            this.data = data;
            this.actType = actType;
        }
    }
}
