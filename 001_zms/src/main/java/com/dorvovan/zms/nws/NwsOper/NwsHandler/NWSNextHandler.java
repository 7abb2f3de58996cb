/*
 * Walks a device with repeated get-next requests and collects one copy of the first registered
 * entity per step, until that entity reports the end of the walk. Entities must be registered
 * through addToNWSHandler before sendNextToDevice is called. Each step lets them write their
 * request into the handler, sends it, and reads the reply back into them.
 */
package com.dorvovan.zms.nws.NwsOper.NwsHandler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.nws.NwsData.NwsEntity.NWSEntity;
import com.dorvovan.zms.nws.NwsData.NwsEntity.NWSNextEntity;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;

import java.util.Vector;

/* NWSNextHandler will handle the get Next snmpProtocol
*/
public class NWSNextHandler extends NWSHandler {

    public NWSNextHandler() {Debug.trace("NetworkService",3,"NWSNextHandler()");}

    /**
	 * Constructor
	 * 
	 * @param target
	 */
    public NWSNextHandler(NWSDeviceInfo target) {
            super(target); 
            Debug.trace("NetworkService",3,"NWSNextHandler() devInfo "+target);
            }

    public Vector sendNextToDevice(byte reqType) throws NWSException {
		NWSEntity[] nObjArray;
		Vector entityVector = new Vector();
		NWSNextEntity nObj = null;
		Debug.trace("NetworkService",3,"NWSNextHandler.sendToDevice()");
		if(obj != null) {
			obj.addToNWSHandler(this);
			protocol.sendToDevice(reqType);
			nObjArray = obj.extractFromNWSHandler(this);
			if(nObjArray.length != 0){
				// A fresh copy is kept for each step because the next reply overwrites the
				// registered entity. Only the first entity in the list drives the walk.
				nObj = new NWSNextEntity((NWSNextEntity)nObjArray[0]);
				if(nObj.endOfWalk() == false){
					entityVector.addElement(nObj);
					}
				}
			if(nObj != null){
				while(nObj.endOfWalk() == false) {
					obj.addToNWSHandler(this);
					protocol.sendToDevice(reqType);
					nObjArray = obj.extractFromNWSHandler(this);
					if(nObjArray.length != 0){
						nObj = new NWSNextEntity((NWSNextEntity)nObjArray[0]);
						if(nObj.endOfWalk() == false){
							entityVector.addElement(nObj);
							}
						}
                    }
                }
            // Clearing obj drops the registered entities, so they must be added again before
            // another walk. Without them the call throws NWS_NO_DATA_ERROR instead.
            obj = null;
            return entityVector;
        } else throw new NWSException("NWS_NO_DATA_ERROR");
		}
	}
