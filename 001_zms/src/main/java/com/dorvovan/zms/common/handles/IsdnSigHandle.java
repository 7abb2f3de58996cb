package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IsdnSigHandle extends EntityHandle {

    /**
     * Constructor
     */
    public IsdnSigHandle(){
        this(0, 0, null);
    }

    /**
     * Constructor
     * 
     * @param fid group id of the instance
     * @param isdnSigId id of the instance
     * @param parent the parent handle of the instance
     */
    public IsdnSigHandle(int fid, int isdnSigId, DeviceHandle parent){
        // The base constructor takes only type, group and parent; the signaling id is stored in
        // this class.
        super("IsdnSig", fid, parent);
        this.isdnSigId = isdnSigId;
    }

    /**
     * Copy constructor
     * 
     * @param srcIsdnSigHandle source ISDN signaling handle
     */
    protected IsdnSigHandle(IsdnSigHandle srcIsdnSigHandle){
        // Protected copy constructor; clone uses it and copies the signaling id after the base
        // state.
        super(srcIsdnSigHandle);
        this.isdnSigId = srcIsdnSigHandle.getHandleId();
    }

    /**
     * Append this handle's attributes to the attribute list given.
     * If attribute list is null, then create and return a new one 
     * having this handle's attributes. If attribute list is not 
     * null, append this handle's attributes to the attribute list 
     * given and return the updated attribute list.
     * 
     * @param attrList list of handle's attributes or null
     * 
     * @return  updated attribute list 
     */
    protected Hashtable appendAttrList(Hashtable attrList){
        ZString attr;
        ZInteger idAttr;

        if(attrList == null){
            attrList = new Hashtable();
        }

        attr = getType();
        attrList.put(attr.getAttrName(), attr);

        idAttr = getGroupId();
        attrList.put(idAttr.getAttrName(), idAttr);

        idAttr = getIsdnSigId();
        attrList.put(idAttr.getAttrName(), idAttr);

        return attrList;
    }

    /**
     * Extract handle's attributes 
     * 
     * @param attrList list of handle's attributes
     */
    public void extractSelfFromAttrList(Hashtable attrList){
        ZInteger intObj;

        // Keys missing from the list leave the matching field unchanged; a value of another type
        // under these keys fails the ZInteger cast.
        intObj = (ZInteger)attrList.get("IsdnSig_Group");
        if(intObj != null){
            groupId = (intObj).getCurrentValue();
        }

        intObj = (ZInteger)attrList.get("IsdnSig_Id");
        if(intObj != null){
            isdnSigId = (intObj).getCurrentValue();
        }
    }

    /**
     * Return id of ISDN signaling.
     * 
     * @return ISDN signaling id in HandleAttribute form
     */
    public ZInteger getIsdnSigId(){
        // Returns a fresh attribute carrying the current id, so callers get a snapshot, not a live
        // view.
        ZInteger isdnSigIdAttr = new ZInteger("IsdnSig_Id");

        isdnSigIdAttr.setCurrentValue(this.isdnSigId);

        return isdnSigIdAttr;
    }

    /**
     * Return id of this instance
     * 
     * @return id of this instance in HandleAttribute form
     */
    public ZAnyType getId(){
        return getIsdnSigId();
    }

    /**
     * Return id of this instance
     * 
     * @return id of this instance in Java int form
     */
    public int getHandleId(){
        return this.isdnSigId;
    }

    /**
     * Update id of this instance with a new id
     * 
     * @param isdnSigId id of this instance in Java int form
     */
    public void setHandleId(int isdnSigId){
        setIsdnSigId(isdnSigId);
    }

    /**
     * Update id of ISDN signaling entity with given id
     * 
     * @param isdnSigId id in String form
     */
    public void setIsdnSigId(String isdnSigId){
        this.isdnSigId = Integer.parseInt(isdnSigId);
    }

    /**
     * Update id of ISDN signaling entity with given id
     * 
     * @param isdnSigId id in integer form
     */
    public void setIsdnSigId(int isdnSigId){
        this.isdnSigId = isdnSigId;
    }

    /**
     * Update parent of this handle with the given parent
     * 
     * @param parent parent handle
     */
    public void setParentHandle(DeviceHandle parent){
        // Only a DeviceHandle is accepted as the parent here.
        this.parent = parent;
        return;
    }

    /**
     * Clone this object into another ISDN signaling handle
     * 
     * @return clone of this handle
     */
    public Object clone(){
        return new IsdnSigHandle(this);
    }

    // Id of this instance
    protected int isdnSigId = 0;

}
