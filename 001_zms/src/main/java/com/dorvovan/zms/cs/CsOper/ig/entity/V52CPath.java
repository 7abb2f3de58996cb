/*
 * Validates and stores CPath entities that hang under a V52 Ig. addValidate, modifyValidate and
 * deleteValidate each load the parent Ig through loadIg. Each one collects every rule violation
 * into one message, traces it and throws CS_INVALID_DATA. The static check helpers return an empty
 * string when their rule holds. addValidate also assigns the id and caches the matching channel,
 * which addToDB reuses through updatePrimaryLink when a type 4 path is stored. The Ig, its OSS
 * flag, the channel and the running path id are instance state shared by these methods.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIgData;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52CPathData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;

import java.util.Iterator;

/**
 * This class represents the concrete entity CPath.
 */
public class V52CPath extends IgProvEntity {
	
	/**
	 * Channel whose logicalChannelId matches this path; set by addValidate when exactly one match
	 * exists, and reused by updatePrimaryLink so it need not look it up again.
	 */
	private CSV52CChannelData channel = null;
	/**
	 * Highest path id seen under the current Ig, with 0 meaning not loaded yet; loadIg clears it
	 * when the Ig changes, and addValidate increments it for each path of a non-fixed type.
	 */
	private int currPathId = 0;
	
	/**
	 * Creates a CPath entity without entity data.
	 */
	public V52CPath() {
		super(null);
	}

	/**
	 * Creates a CPath entity without a parent Ig.
	 * @param entity representing a CPath
	 */
	public V52CPath(CSV52CPathData entity) {
		super(entity);
	}

	/**
	 * Creates a CPath entity under the given Ig.
	 * 
	 * @param entity representing a CPath
	 * @param ig - is the parent "Ig" entity
	 */
	public V52CPath(CSV52CPathData entity, CSV52IgData ig) { 
		super(entity, ig);
	}
	
	/**
	 * Types 3, 4 and 5 get fixed ids in addValidate, must use the Ig's primary channel, and skip
	 * the user-port check on delete.
	 */
	public static boolean isPrimaryType(int cpathType) {
		boolean retValue = 
			(cpathType == 4 ||
			 cpathType == 3 ||
			 cpathType == 5);
		return retValue;
	}
	
	/**
	 * Types 6, 7 and 8 each map to their own ISDN cpath id field in isCpathFree and are exempt
	 * from the one-per-type rule in checkTypeForAdd.
	 */
	public static boolean isIsdnType(int cpathType) {
		boolean retValue = 
		    (cpathType == 6 ||
			 cpathType == 7 ||
			 cpathType == 8);
		return retValue;
	}
	
	/**
	 * Lists the Ig's user ports that use this path; a non-empty response means the path is in use.
	 * Types 6, 7 and 8 match their ISDN cpath id field against this path's id, type 2 matches user
	 * ports of userPortType 2, and other types add no query element.
	 */
	public static CommonResponse isCpathFree(CSBLOper oper, 
			CSV52IgData ig, CSV52CPathData cpath) throws ZMSException {
		boolean retValue = false;
		BaseFilter filter = new BaseFilter("V52UserPort");
		int type = cpath.getType().getCurrentValue();
		if (type == 6) {
			filter.setQueryElement("isdnDsCPathId", 
					cpath.getId().getCurrentValueAsString());
		} else if (type == 7) {
			filter.setQueryElement("isdnFCPathId", 
					cpath.getId().getCurrentValueAsString());    			
		} else if (type == 8) {
			filter.setQueryElement("isdnPCPathId", 
					cpath.getId().getCurrentValueAsString());       			
		} else if (type == 2) {
			filter.setQueryElement("userPortType", 
					Integer.toString(2));
		}
		return oper.listChildren(ig, filter);
	}
	
	/**
	 * Lists the V52CPath children of the Ig; -1 for type or logChanId drops that criterion, so
	 * (-1, -1) returns every path under the Ig.
	 */
	public static CommonResponse isCpathExist(CSBLOper oper, CSV52IgData ig, 
			int type, int logChanId) throws ZMSException {
		BaseFilter filter = new BaseFilter("V52CPath");
		if (type > -1) {
			filter.setQueryElement("pathType", 
					Integer.toString(type));
		}
		if (logChanId > -1) {
			filter.setQueryElement("logicalChannelId", 
					Integer.toString(logChanId));
		}
		return oper.listChildren(ig, filter);		
	}
	
	/**
	 * Returns the collected error text, which is empty when the path may be added. A primary type
	 * is refused while the Ig's admin status is 1. Any non-ISDN type is refused if the Ig already
	 * has a path of that type, so a second type 2 path fails while type 6 paths pass this check.
	 */
	public static String checkTypeForAdd(CSBLOper oper, CSV52IgData ig, 
			CSV52CPathData path) throws ZMSException {
		StringBuffer stBuf = new StringBuffer(200);
		int type = path.getType().getCurrentValue();
		if (isPrimaryType(type)) {
	        if (ig.getAdminStatus().getCurrentValue() == 1) {
			    stBuf.append("the BCC/CTRL/LCTL path only can be added ");
			    stBuf.append("when igAdminStatus is OSS\n");
            }
		}			
		if(true != isIsdnType(type)){
			CommonResponse rsp = isCpathExist(oper, ig, type, -1);
			if(rsp.size() >0){
				stBuf.append("adding secondary BCC/CTRL/LCTL/PSTN is disallowed\n");
			}
		}
		return stBuf.toString();
	}
	
	/**
	 * A type 4 path on channel 7, when the Ig records 3 as its primary channel, yields the
	 * message; non-primary types always yield an empty string.
	 */
	public static String checkLogChanId(CSBLOper oper, CSV52IgData ig, 
			CSV52CPathData path) throws ZMSException {
		StringBuffer stBuf = new StringBuffer(200);
		int type = path.getType().getCurrentValue();	
		int logChanId = path.getLogicalChannelId().getCurrentValue();
		int priLogChanId = ig.getPriLogicalChanId().getCurrentValue();
		if (isPrimaryType(type)) {
			if (logChanId != priLogChanId) {
				stBuf.append("The CPath of types BCC, CTRL, and LCTL can only be assigned");
				stBuf.append(" to the primary channel");
			}
		}
		return stBuf.toString();
	}

	/**
	 * Fails unless exactly one channel under the Ig has this logicalChannelId, so zero matches and
	 * duplicate matches both give the message.
	 */
	public static String isValidLogChanId(CSBLOper oper, CSV52IgData ig, 
			CSV52CPathData path) throws ZMSException {
		StringBuffer stBuf = new StringBuffer(200);
		int	logChanId = path.getLogicalChannelId().getCurrentValue();
		if (V52CChannel.isChannelExist(oper, ig, 
				-1, logChanId, -1).size() != 1) {
			stBuf.append("CPath has a invalid logicalChannelId: " +
							  logChanId);
		}
		return stBuf.toString();		
	}
	
    /**
     * Needs ig loaded and the id already assigned, because a missing or blank name defaults to
     * CPath-<id>, such as CPath-6; a non-blank name is kept.
     */
    public void setIgName() {
	    CSV52CPathData cpath = (CSV52CPathData) this.data;
	    String igName = ig.getName().getCurrentValue();
	    cpath.setIgName(igName);
	    
	    ZString cpathName = cpath.getName();
	    if (cpathName == null ||
	    	cpathName.getCurrentValue() == null ||
	    	cpathName.getCurrentValue().trim().length() == 0) {
	    	String name = "CPath-"+cpath.getId().getCurrentValue();
	    	cpath.setName(name);
	    }
    }
    
    /**
     * Fetches the Ig only when none is cached or the handle differs, so repeated calls on one
     * object reuse it. isIgOSS means admin status 2, and currPathId is cleared so ids are
     * recounted for the new Ig.
     */
    public void loadIg(CSBLOper oper) throws ZMSException, Exception {
    	EntityHandle igHandle = data.getEntityHandle().getHandle("Ig");
        if (ig == null || !igHandle.equals(ig.getEntityHandle())) {
        	ig = (CSIgData) 
        	     oper.getCSEntityFromDs(igHandle);
        	isIgOSS = (ig.getAdminStatus().getCurrentValue() == 2);  
        	currPathId = 0;
        }	
    }
    
    /**
     * Keeps the largest id among all paths under the Ig, or 0 if there are none; for ids 1, 2 and
     * 5, currPathId becomes 5.
     */
    public void loadCurrPathId(CSBLOper oper) throws ZMSException {
    	CommonResponse dsRsp = isCpathExist(oper, (CSV52IgData)ig, -1, -1);
        CSV52CPathData path = null;
        Iterator iter = dsRsp.getKeys();
        Integer key = null;
        int maxPathId = 0, pathId = 0;
        while ( iter.hasNext() ) {
            key = (Integer) iter.next();
            path = (CSV52CPathData)
                dsRsp.getCommonResponseElement(key).getData();
            pathId = path.getId().getCurrentValue();
            if (pathId > maxPathId) {
            	maxPathId = pathId;
            }
        }  
        currPathId = maxPathId;
    }
    
    /**
     * Stores through the superclass first, so data is the stored entity before the type 4
     * follow-up runs. That follow-up updates the channel's link and moves the Ig's
     * priLogicalChanId to this path's channel. The Ig is modified only when the value differs.
     */
    public CSEntityData addToDB(CSBLOper oper) throws ZMSException, Exception {
        data = super.addToDB(oper);
    	CSV52CPathData path = (CSV52CPathData)data;
		if (path.getType().getCurrentValue() == 4) {
			// Ensures ig is set even if addValidate did not run on this object.
			loadIg(oper);
			updatePrimaryLink(oper);
			
            /*
             * After adding the primary CPath, set priLogChanId in the v52Ig.
             */
            CSV52IgData v52Ig = (CSV52IgData) ig;
            int priLogChanId = v52Ig.getPriLogicalChanId().getCurrentValue();
            int logChanId = path.getLogicalChannelId().getCurrentValue();
            if (logChanId != priLogChanId) {
                v52Ig.setPriLogicalChanId(logChanId);
    			oper.sendToDs(v52Ig, ZMSRequestTypes.MODIFY);
            }
		}
		return data;
	}
	
	public void addValidate(CSBLOper oper) throws ZMSException, Exception {
		StringBuffer stBuf = new StringBuffer(200);
		CSV52CPathData cpath = (CSV52CPathData) data;
		ZInteger type = cpath.getType();
		int currentType = type.getCurrentValue();
		
		loadIg(oper);
		// Queried only while still 0, so consecutive adds under the same Ig keep counting from the
		// cached maximum.
		if (0 == this.currPathId) {
		    loadCurrPathId(oper);
		}
		stBuf.append(checkTypeForAdd(oper, (CSV52IgData) ig, cpath));
		
		int logChanId = cpath.getLogicalChannelId().getCurrentValue();
		CommonResponse chanRsp = V52CChannel.isChannelExist(oper, (CSV52IgData) ig, 
				-1, logChanId, -1);
		// Only a single matching channel is cached, and only then is the primary-channel rule
		// checked.
		if (chanRsp.size() != 1) {
			stBuf.append("CPath has a invalid logicalChannelId: " +
							  logChanId + "\n");
		} else {
		    this.channel = (CSV52CChannelData) 
						   chanRsp.getCommonResponseElement(0).getData();
		    stBuf.append(checkLogChanId(oper, (CSV52IgData) ig, cpath));						 
		}
		
		// Ids are assigned only after every check has passed, so a rejected add does not advance
		// currPathId.
		if (stBuf.length() > 0) {
        	Debug.trace("ConfigService", 
        			    1, 
        			    stBuf.toString());
	        throw new ZMSException("CS_INVALID_DATA");				
		}
		/* assign Cpath Id according to Cpath type */
		switch (currentType) {
            case 3:
            	cpath.setId(2);
            	break;    
            case 4:
            	cpath.setId(1);
            	break;  
            case 5:
            	cpath.setId(3);
            	break;
            default:
            	cpath.setId(++currPathId);
        }	
		// The name is filled in after the id is assigned above.
		this.setIgName();
	}

	/**
	 * Deletion needs an OSS Ig; a non-primary path must also have no user port found by
	 * isCpathFree.
	 */
	public void deleteValidate(CSBLOper oper) throws ZMSException, Exception {
		StringBuffer stBuf = new StringBuffer(200);
		CSV52CPathData cpath = (CSV52CPathData) data;
    	loadIg(oper);
    	
		ZInteger type = cpath.getType();
		if (!isIgOSS) {
			stBuf.append("deleting cpath is disallowed ");
			stBuf.append("when igAdminStatus is inService");
		} else if (!isPrimaryType(type.getCurrentValue()) &&
			isCpathFree(oper, (CSV52IgData) ig, cpath).size() > 0) {
			stBuf.append("There is at lease one User Port using the CPath");					 
		}
		
		if (stBuf.length() > 0) {
        	Debug.trace("ConfigService", 
        			    1, 
        			    stBuf.toString());
	        throw new ZMSException("CS_INVALID_DATA");			
		}
	}

	/**
	 * Needs an OSS Ig and forbids any type change. Channel rules are rechecked only when
	 * logicalChannelId changed, and null fields skip their check.
	 */
	public void modifyValidate(CSBLOper oper) throws ZMSException, Exception {
		StringBuffer stBuf = new StringBuffer(200);
		CSV52CPathData cpath = (CSV52CPathData) data;
    	loadIg(oper);
		ZInteger type = cpath.getType();
		ZInteger logChanId = cpath.getLogicalChannelId();
		if (!isIgOSS) {
			stBuf.append("modify Cpath is not allowed ");
			stBuf.append("when V52Ig's adminStatus is inService\n");
		}
		if (type != null && type.hasChanged()) {
			stBuf.append("changing CPath type is disallowed.\n");
		}
		if (logChanId != null && logChanId.hasChanged()) {
			int curId = logChanId.getCurrentValue();
			if (V52CChannel.isChannelExist(oper, (CSV52IgData) ig, -1, curId, -1).size() != 1) {
			    stBuf.append("Cpath has an invalid logicalChannelId\n");
			} else {
				stBuf.append(checkLogChanId(oper, (CSV52IgData) ig, cpath));							 
			}
		}
		if (stBuf.length() > 0) {
        	Debug.trace("ConfigService", 
        			    1, 
        			    stBuf.toString());
	        throw new ZMSException("CS_INVALID_DATA");			
		}
	}
	
	/**
	 * Looks the channel up only if addValidate cached none. It then loads the link that is the
	 * channel's parent entity and saves it with ds1Role 3.
	 */
	private void updatePrimaryLink(CSBLOper oper) 
                            throws ZMSException, Exception {
		CSV52CPathData cpath = (CSV52CPathData) data;	
		if (channel == null) {
			int logChanId = cpath.getLogicalChannelId().getCurrentValue();
		    CommonResponse rsp = V52CChannel.isChannelExist(oper, (CSV52IgData) ig, -1, logChanId, 
                    1);
	        channel = (CSV52CChannelData)
                         rsp.getCommonResponseElement(0).getData();
		}
    	CSV52LinkData link = (CSV52LinkData) oper.getCSEntityFromDs(
    			                              channel.getEntityHandle().getParentHandle());
    	link.setDs1Role(3);
    	oper.sendToDs(link, ZMSRequestTypes.MODIFY); 
	}
	
	/**
	 * Hands this entity to the Action, whose overload is picked by the static type V52CPath;
	 * delete and modify below work the same way.
	 */
	public CSEntityData add(Action act) throws ZMSException, Exception {
		return act.add(this);
	}

	public CSEntityData delete(Action act) throws ZMSException, Exception {
		return act.delete(this);
	}

	public CSEntityData modify(Action act) throws ZMSException, Exception {
		return act.modify(this);
	}
}
