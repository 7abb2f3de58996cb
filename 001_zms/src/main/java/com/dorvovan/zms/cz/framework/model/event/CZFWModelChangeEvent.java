package com.dorvovan.zms.cz.framework.model.event;

import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

import java.util.Vector;

/**
 * This class contains objects that are being added/deleted/modified within a container
 * object.
 */
public class CZFWModelChangeEvent implements CZFWDisposeIfc{
    /* Used when container needs to change its list of objects at the i/f */
    public static final int LIST_REQUEST = 0;

    /* Used when container needs to add instance at the i/f */
    public static final int DIALOG_ADD_REQUEST = 1;

    /* Used when container needs to modify instance at the i/f */
    public static final int DIALOG_MODIFY_REQUEST = 2;

    /* Used when container needs to delete instance at the i/f */
    public static final int DIALOG_DELETE_REQUEST = 3;
    
    /* Used when modelchangelistener needs to add instance to model (at tree level) not table level */
    public static final int INTERNAL_ADD_REQUEST = 4;
    
    /* Used when modelchangelistener needs to modify instance to model (at tree level) not table level */
    public static final int INTERNAL_MODIFY_REQUEST = 5;
    
    /* Used when modelchangelistener needs to delete instance to model (at tree level) not table level */
    public static final int INTERNAL_DELETE_REQUEST = 6;

    /* Used when modelchangelistener needs to set a card empty */
    public static final int SET_CARD_EMPTY = 7;
        
    /**
     * One of the request constants above, from 0 to 7; the constructors do not check the range.
     */
    private int type;
    private Vector list;
    /**
     * Stays null when the two-argument constructor is used.
     */
    private CZFWBaseObject parentApp;

    public CZFWModelChangeEvent(int type, Vector list){
        this.type = type;
        this.list = list;
    }

    /**
     * The parent is kept so listeners can tell which object the change belongs to.
     */
    public CZFWModelChangeEvent(int type, CZFWBaseObject parent, Vector list){
        this.type = type;
        this.parentApp = parent;
        this.list = list;
    }

    public Vector getList(){
        return(list);
    }

    public CZFWBaseObject getParentApp(){
        return(parentApp);
    }

    public int getType(){
        return(type);
    }

    /**
     * Clears the shared vector in place, so anyone still holding the list from getList sees it
     * empty.
     */
    public void dispose(){
        if(list != null){
            list.clear();
            list = null;
        }

        parentApp = null;
    }

}
