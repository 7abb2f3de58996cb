package com.dorvovan.zms.nws.NwsOper.NwsHandler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.nws.NwsData.NwsEntity.NWSEntity;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;

import java.util.Hashtable;

/**
 * Pool of NWSPollHandlers, one per device.
 * 
 * This is a singleton, since all this does is handle polling.
 */

public class NWSPollHandlerPool {

    /**
     * This is a method named like the class, not a constructor, so the default public constructor
     * still exists.
     */
    private void NWSPollHandlerPool(){
    }

    /**
    * Returns the singleton pool instance.
    * @return The singleton pool instance.
    */
    public static NWSPollHandlerPool PollPoolInstance() {
        return instance;
    }

    /**
     * This method will instantiate the NWSHandler for the specific device.
     * 
     * @param pollInterval
     * @param devInfo
     * @param objList
     * @param reqName
     * @param rsp
     * @throws NWSException
     */
    public void startPolling(int pollInterval,NWSDeviceInfo devInfo,
            NWSEntity[] objList, String reqName,CommonResponse rsp) throws NWSException {
        if(devInfo == null){
            Debug.trace("NetworkService",2,"NWSPollHandlerPool.startPolling() called with device = null ");
        
        }else{
            Debug.trace("NetworkService",2,"NWSPollHandlerPool.startPolling() called for "+devInfo.getAddress());
        
        }
        // Handlers are keyed by NWSDeviceInfo, so reuse depends on that class's equals and
        // hashCode.
        NWSPollHandler handler=null;
        //
        // Lets get the handler interface, so we can pass objects.
        if(pollHandlerList.containsKey(devInfo)){
            //
            // Sweet now lets add in the objects then.
            //
            handler = (NWSPollHandler)pollHandlerList.get(devInfo);
            // A stored null handler leaves the request untracked.
            if(handler != null){
                handler.startPolling(pollInterval,objList,reqName,rsp);
                reqList.put(reqName,devInfo);
            }

        }else{
            //
            // New NetworkHandler, lets put it in pool, and start the pool
            //
                handler = new NWSPollHandler(devInfo);
                // The thread is created before the first request is registered.
                new NWSPollThread(handler);
                handler.startPolling(pollInterval,objList,reqName,rsp);
                // The handler is stored only after startPolling succeeds, so a thrown exception
                // leaves the pool unchanged.
                pollHandlerList.put(devInfo,handler);
                reqList.put(reqName,devInfo);
        }
    }

    /**
     * @param reqName
     * @throws NWSException
     */
    public void stopPolling(String reqName) throws NWSException {
        NWSDeviceInfo devInfo = (NWSDeviceInfo)reqList.get(reqName);
        if(devInfo != null) {
            Debug.trace("NetworkService",2,"NWSPollHandlerPool.stopPolling() called for "+devInfo.getAddress());
        
            NWSPollHandler handler = (NWSPollHandler)pollHandlerList.get(devInfo);
            if(handler != null){    
                handler.stopPolling(reqName);
                // The device entry is removed only once its last request has stopped.
                if(handler.isFinished()){
                    pollHandlerList.remove(devInfo);
                    Debug.trace("NetworkService",2," Polling has been stopped for device "+devInfo.getAddress());
                }
            }
            // The name is dropped even when no handler was found.
            reqList.remove(reqName);
        }else{
            Debug.trace("NetworkService",2,"NWSPollHandlerPool.stopPolling() called with device = null ");
        }
    }

    private Hashtable pollHandlerList = new Hashtable();
    private Hashtable reqList = new Hashtable();    
    private static NWSPollHandlerPool instance = new NWSPollHandlerPool();
}
