package com.dorvovan.zms.nws.NwsOper.NwsHandler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.nws.NwsData.NwsEntity.NWSEntity;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpDeviceRep;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Vector;

/**
 * This is the base class from which all the NWS Handlers are derived
 */

public class NWSHandler implements NWSHandlerNWAttrItf{

    /**
     * The no-argument form leaves protocol null, so the device-rep methods return null or do
     * nothing until a subclass sets it.
     */
    public NWSHandler() {Debug.trace("NetworkService",3,"NWSHandler()");}

	/**
	 * Constructor
	 * 
	 * @param target
	 */
    public NWSHandler(NWSDeviceInfo target)  {
            Debug.trace("NetworkService",3,"NWSHandler() devInfo "+target);
			// Every handler built from a device talks SNMP; sendToDevice later casts protocol to
			// NWSSnmpProtocol and relies on this.
			protocol = new NWSSnmpProtocol(target);
            }

    /**
     * Add an OID to the deviceRep hashtable.
     * @param name - The OID
     * @param value - The value to set/get.
     */
    public void addToDeviceRep(String name, String value) {
        Debug.trace("NetworkService",3,"NWSHandler.addToDeviceRep() name "+name+" value "+value);
        if(protocol != null) {
            protocol.addToDeviceRep(name, value);
			}
		}

    /**
     * Extract the information.
     * @param name
     * @return value
     */
    public String extractFromDeviceRep(String name) {
    	String value = null;
        if(protocol != null) {
            value = protocol.extractFromDeviceRep(name);
		}
		// The trace text names addToDeviceRep although this is the extract path.
		Debug.trace("NetworkService",3,"NWSHandler.addToDeviceRep() name "+name+" value "+value);
		return value;
	}

    /**
     * This method will extract the next OID, applies primarily to snmp.
     */
    public String extractNextFromDeviceRep(String name) {
        String nextName = null;
    	
    	if(protocol != null) {
			nextName = protocol.extractNextFromDeviceRep(name);
		}
		
		Debug.trace("NetworkService",3,"NWSHandler.extractNextFromDeviceRep() name "+name+" nextName "+nextName);
    	return nextName;
    }

    /**
     * This will extract the errorStatus if any from the deviceRep.
     * If there is no error status then a null value will be return otherwise
     * the errStatus will be returned
     * 
     * @param name - the OID to check.
     * @return error status or null
     */
	public String extractErrStatusFromDeviceRep(String name) {
        String value = null;
		if(protocol != null) {
			value = protocol.extractErrStatusFromDeviceRep(name);
		}
		return value;
	}

	/**
	 * A null entity is ignored rather than reported.
	 */
	public void extractFromNWSHandler(NWSEntity nObj) {
		Debug.trace("NetworkService",3,"NWSHandler.extractFromNWSHandler()");
		if(nObj != null) {
			nObj.extractFromNWSHandler(this);
		}
	}

    public void addToNWSHandler(NWSEntity nObj) {
            Debug.trace("NetworkService",3,"NWSHandler.addToNWSHandler()");
            // Entities collect in obj until the next send, which clears it.
            if(obj == null) obj = new NWSObj();
            obj.addEntity(nObj);
            }

    /**
     * Throws NWS_NO_DATA_ERROR when no entity was added since the last send.
     */
    public void sendToDevice(byte reqType) throws NWSException {
		Debug.trace("NetworkService",3,"NWSHandler.sendToDevice()");
		if(obj != null) {
			obj.addToNWSHandler(this);
			try{
                //
                // NWS_LOCK_ERROR means that the DB is locked; in that case
                // wait two seconds and try again, up to maxCounter times.
                //
                NWSSnmpDeviceRep dRep = ((NWSSnmpProtocol)protocol).getDeviceRep();
                // The oid and value vectors are captured before the first send so each retry can
                // put them back on the device rep.
                Vector oids = dRep.getOids();
                Vector values = dRep.getValues();
                int counter = 0;
                int maxCounter = 6;
                // With maxCounter 6 and a two second pause, a locked DB is tried up to 7 times
                // over about 12 seconds before the error is rethrown.
                while(true){
                    try{
                        protocol.sendToDevice(reqType);
                        break;
                    }catch(NWSException nwsExc){
                        //
                        // Only NWS_LOCK_ERROR is retried; the original
                        // oids and values are restored before each retry.
                        //
                        if ((nwsExc.getMessage().
                            	equals("NWS_LOCK_ERROR"))&& (counter < maxCounter) ) {
                            
                            counter++;
                            
                            StringBuffer msg = new StringBuffer(200);
                            msg.append(((NWSSnmpProtocol)protocol).getDeviceInfo().getAddress());
                            msg.append("'s DB is locked.  Retry number ");
                            msg.append(counter);
                            msg.append(" of ");
                            msg.append(maxCounter);
                            msg.append(" will occurr in 2 seconds.  Attributes to set :");
                            msg.append(oids);
                            
                            Debug.trace("NetworkService", 2,msg);
                            
                            // Restores the captured vectors before the next attempt.
                            dRep.setOids(oids);
                            dRep.setValues(values);
                            
                            try{
                                // An interrupted sleep is ignored and the retry goes ahead early.
                                Thread.sleep(2 * 1000);
                            }catch(Exception ex){}
                        }else{
                            throw nwsExc;
                        }
                    }
                }
            }catch(NWSException nwse) {
				throw nwse;
			}finally{
                // Runs on success and failure alike, so entities are always read back and obj is
                // reset for the next request.
                obj.extractFromNWSHandler(this);
                obj = null;
            }
        }else throw new NWSException("NWS_NO_DATA_ERROR");
		}

    public boolean isExisting(){
        // Throws NullPointerException when the handler was built without a device, since protocol
        // is then null.
        return protocol.isExisting();  
    	}

	protected NWSProtocol protocol = null;
	protected NWSObj obj = null;
	}
