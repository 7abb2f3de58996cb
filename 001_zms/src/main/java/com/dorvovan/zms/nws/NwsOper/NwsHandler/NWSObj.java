/*
 * Holds the entities queued on a handler and drives both halves of an exchange. addToNWSHandler
 * has each entity write its request into the handler. extractFromNWSHandler has each entity read
 * the reply back and returns them in insertion order.
 */
package com.dorvovan.zms.nws.NwsOper.NwsHandler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.nws.NwsData.NwsEntity.NWSEntity;

import java.util.Enumeration;
import java.util.Vector;

public class NWSObj {
	
	public void addEntity(NWSEntity nObj) {
		Debug.trace("NetworkService",3,"NWSObj.addEntity()");
		if(entityList != null )entityList.addElement(nObj);
        }

	public boolean addToNWSHandler(NWSHandler nHandler) {
		Debug.trace("NetworkService",3,"NWSObj.addToNWSHandler()");
		Enumeration e;
		NWSEntity nObj;
		boolean objectsAdded = false;

		if(entityList != null ){

			for(e = entityList.elements(); e.hasMoreElements() ; ) {
				nObj = (NWSEntity) e.nextElement();
				nObj.addToNWSHandler(nHandler);
				objectsAdded = true;
				}
			}
		// The result is false when the list is empty, and NWSPollHandler then skips sending a
		// poll.
		return objectsAdded;
        }

	public NWSEntity[] extractFromNWSHandler(NWSHandler nHandler) {
		Debug.trace("NetworkService",3,"NWSObj.extractFromNWSHandler()");
		Enumeration e;
		NWSEntity nObj;
		NWSEntity[] entities = null;

		if(entityList != null ){
			entities = new NWSEntity[entityList.size()];
			int i =0;
			for(e = entityList.elements(); e.hasMoreElements() ; ) {
				nObj = (NWSEntity) e.nextElement();
				nHandler.extractFromNWSHandler(nObj);
				entities[i++] = nObj;
				}
			}
		return entities;
    	}


	protected Vector entityList = new Vector();
	}
