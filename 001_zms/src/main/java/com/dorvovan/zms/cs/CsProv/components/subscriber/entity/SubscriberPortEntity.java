/*
 * Wraps a subscriber port's data and builds the objects that hang below it. Voice connections are
 * read from the database as SubVoiceConn children of the port's handle, and each is wrapped in a
 * VoiceConnEntity whose parent is this port. New connection data is created under the same handle
 * and group. When online, indexes come from live sources: the next subscriber id from the NWS
 * counter and the next voice connection index from the port as read from the device. Default port
 * data comes from a template and is placed under a given device.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;

import java.util.Vector;

public class SubscriberPortEntity extends AbstractEntity {

    /** array of voice connections */
    private VoiceConnEntity[] voiceConns;
    public SubscriberPortEntity() {
    }
    public SubscriberPortEntity(TransactionOper oper, CSSubscriberPortData data) {
        super(oper, data);
    }

    public int getNextConnId() {
        Vector nwsAttrList = new Vector(2);
        nwsAttrList.add("nextVoiceConnectionIndex");
        // The index comes from the object that getFromDevice returns, not from this entity's data
        // field.
        CSSubscriberPortData pData = (CSSubscriberPortData)getFromDevice();
        return pData.getNextVoiceConnectionIndex().getCurrentValue();

    }

    public void setSubId() {
        // An offline transaction leaves the id unchanged. initNwsCmd must run before nwsCmd is
        // used.
        if (!transOper.getOffline()) {
            initNwsCmd();
            int nextSubId = nwsCmd.getCurConnection().getNextIndex("nextSubId");
            ((CSSubscriberPortData)data).setId(nextSubId);
        }
    }

    public VoiceConnEntity[] loadAllVoiceConns() {
        CSSubVoiceConnData[] vcs = getAllVoiceConns();
        // If the database returns null, the field keeps its earlier value, which stays null until
        // a load has succeeded.
        if (vcs != null) {
            voiceConns = new VoiceConnEntity[vcs.length];
            for (int i = 0; i < vcs.length; i++) {
                voiceConns[i] = new VoiceConnEntity(transOper, vcs[i]);
                voiceConns[i].setParent(this);
            }
        }

        return voiceConns;
    }

    public CSSubVoiceConnData[] getAllVoiceConns() {
        CSSubVoiceConnData[] vcs = null;

        BaseFilter filter = new BaseFilter("SubVoiceConn");
        BaseData[] vList = AbstractEntity.listFromDB(transOper, data.getEntityHandle(), filter);
        // A null list from the database gives null here, and an empty list gives an empty array.
        if (vList != null) {
            vcs = new CSSubVoiceConnData[vList.length];
            for (int i = 0; i < vList.length; i++) {
                vcs[i] = (CSSubVoiceConnData)vList[i];
            }
            return vcs;
        }

        return vcs;
    }

    protected final AbstractEntity createParent() {
        parent = new DefaultEntity(transOper, null);
        return (AbstractEntity)parent;
    }

    public CSSubVoiceConnData createVoiceConnData() {
        CSSubVoiceConnData voice = new CSSubVoiceConnData();
        // The new connection becomes a child of this port and takes the port's group. Both are set
        // before the attributes are created.
        voice.getEntityHandle().setParentHandle(data.getEntityHandle());
        voice.getEntityHandle().setGroupId(data.getEntityHandle().getGroup());
        voice.createAllAttributes();
        return voice;
    }

    public CSSubscriberPortData createDefaultData(DeviceHandle devHandle) {
        CSSubscriberPortData sub = (CSSubscriberPortData)getTemplateData(
            "SubscriberPort", "Subscriber Port Default");
        // The template data is made a child of the given device and placed in that device's group.
        sub.getEntityHandle().setParentHandle(devHandle);
        sub.getEntityHandle().setGroupId(devHandle.getGroup());
        // Replaces this entity's data, so later calls such as setSubId act on the template-based
        // port.
        this.data = sub;
        return sub;
    }

}
