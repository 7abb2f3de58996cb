package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.model.actions.CZFWConfigAction;
import com.dorvovan.zms.cz.framework.model.actions.CZFWDiagnosticsAction;
import com.dorvovan.zms.cz.framework.model.actions.CZFWFaultAction;
import com.dorvovan.zms.cz.framework.model.actions.CZFWPerformanceAction;
import com.dorvovan.zms.cz.framework.model.controller.CZFWBaseObjectController;
import com.dorvovan.zms.cz.framework.model.event.CZFWAddListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWDataLoadedListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWDeleteListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWHideListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWManageListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.event.CZFWModifyListener;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;
import com.dorvovan.zms.cz.framework.model.renderer.CZFWBaseObjectRenderer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDialogUpdateListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;
import com.dorvovan.zms.cz.service.config.dialogs.delete.CZDeleteDialog;
import com.dorvovan.zms.cz.service.config.menus.CZSCModifyViewActionHandler;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.fault.model.CZFSAlarm;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmStateData;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * The following interfaces implemented by this class are used to allow for a more
 * generic approach to dispatching actions (ie, configAction technically does not
 * make since when the object might be faultAction, but this implements the whole
 * space so things compile and work.
 */
public abstract class CZFWBaseObject
	implements  CZFWDataLoadedListener,
                        CZFWConfigAction,
                        CZFWFaultAction,
                        CZFWPerformanceAction,
                        CZFWDiagnosticsAction,
                        CZFWDisposeIfc {


    /**
    * String used to seperate names of objects when
    * they are shown as a fully qualified path.
    */
    private static final String DELIM = CZRResBundle.getString("properties.framework",
                                                              "Object_Path_Delimiter");

    /**
     * Data loading helper
     */
    private int numberWaitingFor = 0;

    /** Cache small icon. */
    private ImageIcon smallIcon;

    /** Cache large icon */
    private ImageIcon largeIcon;

    /**
     * Constructor that allows setting of the data and the parent.
     *
     * @param data
     * @param parent
     */
    public CZFWBaseObject(BaseData data, CZFWBaseObject parent ){
	// The parent and data are set before initIcons, so icon code can use them. initSmallIcon and
	// initLargeIcon are abstract, though, and they run from this constructor before any subclass
	// fields are initialised, so overrides must not rely on subclass state.
	this.parent = parent;
	setData(data);
	// The template type and name always start unset. getTemplateTypeString fills the type in
	// lazily.
	templateType = null;
	templateName = null;
	initIcons();
	// A child inherits its reachable, refresh and graphics state from its parent when it is
	// created. A root keeps the field defaults.
	if ( this.parent != null ) {
	    CZFWCard card =
		(CZFWCard)getParentInstance("Card");
	    // Under a card that is not GPON, reachability follows the card: the node is unreachable if
	    // the card is not running or is itself unreachable. Under a GPON card, or with no card
	    // ancestor, the parent's flag is copied as it stands.
	    if ( card != null && !TypeUtils.isGponCard(card.getType()) ) {
		setUnreachable(!card.isRunning()||
			       card.isUnreachable());
	    } else {
		setUnreachable(this.parent.isUnreachable());
	    }
	    setEnableRefresh(this.parent.isRefreshEnabled());
	    setGrahicsEnabled(this.parent.isGrahicsEnabled());
	}
    }

    /**
     * Constructor that allows setting of the data and no parent
     *
     * @param data
     */
    public CZFWBaseObject(BaseData data){
	this(data, null);
    }

    /**
     * Constructor that allows setting of the parent using the
     * parent as the data holder.
     *
     * @param parent
     */
    public CZFWBaseObject(CZFWBaseObject parent){
	// The new object shares the parent's data. getData returns the parent's reference.
	this(parent.getData(), parent);
    }

    /**
     * Constructor that allows setting of no parent or data.
     */
    public CZFWBaseObject(){
	this(null, null);
    }

    /**
     * Called when the user double clicks the object. Does nothing
     * by default.
     */
    public void processDoubleClick() {
    }

    /**
     * Returns a vector of an <code>Objects</code> siblings
     */
    public Vector getSiblings() {
        Vector children = new Vector();
        // Siblings come only from a data-model list manager's cache. Otherwise, or with no parent,
        // the result is an empty vector, never null.
        if( (listMgr instanceof CZFWListRequestDataModel) && (getParent() != null) ) {
          Vector vec = ((CZFWListRequestDataModel) listMgr).listCached(getParent());
          for( int i = 0; i < vec.size(); i++ ) {
            CZFWBaseObject obj = (CZFWBaseObject)vec.get(i);

            // This object is left out by identity, not by equals.
            if( obj != this ) {
              children.add(obj);
            }
          }
          return children;
        }
        return children;
    }

    /**
     * Init cached values for the icons
     */
    private void initIcons() {

        smallIcon = initSmallIcon();
        largeIcon = initLargeIcon();
    }

    /**
     * Provides the model a general way to expand the object when it receives
     * event, the object understands how to handle it.
     */
    public void expand() {
      if( listMgr != null ) {
        listMgr.listObject(this);
      }
    }

    /**
     * @return Which graphics object will be associated
     * with this object.
     */
    public String getGraphicsType() {
	return getSuperType();
    }

    /**
     * @return Which graphics object will be associated
     * with this object.
     */
    public String getFactoryGraphicsType() {
	return getGraphicsType();
    }

    public boolean isGraphic() {
      return getBaseGDelegate() != null;
    }

    public BaseHandle getTemplateFilterHandle() {
	return getParentHandle();
    }

    public BaseHandle getHandle() {
	if (data != null)
	    return data.getHandle();
	else
	    return null;
    }

    public void setHandle(BaseHandle newHandle) {
	if (data != null && newHandle != null)
	    data.setHandle(newHandle);
    }

    public void setData (BaseData data) {
        this.data = data;
    }

    public BaseData getData() {
        return data;
    }

    /**
     * Returns the parent of this class.
     *
     * @return CZFWBaseObject
     */
    public CZFWBaseObject getParent() {
	return parent;
    }

    public CZFWBaseObject getParentInstance(String parentSuperType) {
	if (getParent() == null) return null;

	// The search starts at the parent, not at this object. Non-instance (group) nodes are skipped
	// even when their super type matches.
	if (getParent().isInstance() && getParent().getSuperType().equals(parentSuperType)) {
	    return getParent();
	}
	return getParent().getParentInstance(parentSuperType);
    }

    public CZFWBaseObject getInstance(String superType) {
	// Unlike getParentInstance(String), this one can return this object itself.
	if (isInstance() && getSuperType().equals(superType))
	    return this;
	else if (getParent() == null)
	    return null;
	else
	    return getParent().getInstance(superType);
    }

    /**
     * Returns whether loading of the object's children has completed.
     */
    public  boolean  isFinishedLoading() {
        return isFinishedLoading;
    }

    /**
     * Sets whether the object's children are currently being loaded.
     */
    public void setIsCurrentlyLoading(boolean isCurrentlyLoading) {
        this.isCurrentlyLoading = isCurrentlyLoading;
    }

    /**
     * Sets whether loading of the object's children has completed.
     */
    public void setIsFinishedLoading(boolean isFinishedLoading) {
        this.isFinishedLoading = isFinishedLoading;
    }

    /**
     * Returns a copy of the current <code>CZFWBaseObject</code> instance.
     * @return CZFWBaseObject
     */
    public abstract CZFWBaseObject cloneObject();


    public CZFWBaseObject getParentInstance() {
        CZFWBaseObject parent = getParent();
        // This walks up until an instance is found, so at least one ancestor must be an instance.
        // A null parent on the way throws a NullPointerException.
        while (parent.isInstance() == false) {
            parent = parent.getParent();
        }

        return parent;
    }

    public CZFWBaseObject getNonInstance() {
        // Returns this object itself when it is not an instance. Otherwise the same rule applies:
        // a non-instance ancestor must exist.
        CZFWBaseObject response = this;
        while (response.isInstance()) {
            response = response.getParent();
        }
        return response;
    }
    /**
     * Sets the parent of this class.
     *
     * @param parent
     */
    public void setParent(CZFWBaseObject parent) {
        this.parent = parent;
    }

    /**
     * Returns the handle of the parent of this class.
     *
     * @return BaseHandle
     */
    public BaseHandle getParentHandle() {
      // Requires a parent. A root throws a NullPointerException here.
      return getParent().getHandle();
    }

    /**
     * Returns the group id of this class's handle.
     *
     * @return int
     */
    public int getGroupId() {
      // Requires data with a handle.
      return getHandle().getGroupId().getCurrentValue();
    }

    /**
     * Returns the id of this class.
     *
     * @return int
     */
    public int getId() {
        return 0;
    }

    public String getSubtype() {
        if (getHandle() != null) {
            return getHandle().getSubType();
        }
        return "NULL handle";
    }

    public String getObjectType() {
        if (getHandle() != null) {
            return getHandle().getType().getCurrentValue();
        }
        return "NULL Handle";
    }

    public String getType() {
        if (getHandle() != null) {
            return getHandle().getType().getCurrentValue();
        }
        return "NUll Handle";
    }

    public String getSuperType() {
        if (getHandle() != null) {
            return getHandle().getSuperType();
        }
        return "NUll Handle";
    }

    /**
     * Returns the name of this class.
     *
     * @return String
     */
    public abstract String getName();

    /**
     * Creates the name of this class.
     *
     * @return String
     */
    public abstract String createName();

    /**
     * Subclasses can override this to return the service type that they
     * contain. The service types are defined in this class.
     */
    public String getServiceType(){
	return null;
    }

    /**
     * Returns the CZSService matching the Type that if
     * EMS needs to be contacted.
     */
    public CZSService getService() {
	// Each known tag maps to the singleton of its service. DIAGS and unknown tags leave the result
	// null.
	String      srvType   = getServiceType();
	CZSService  service   = null;

	if (srvType != null) {
	    if (srvType.equals(CONFIG)) {
		service = CZSConfigService.instance();
	    }
	    if (srvType.equals(ADMIN)) {
		service = CZSAdminService.instance();
	    }
	    if (srvType.equals(FAULT)) {
		service = CZSFaultService.instance();
	    }
	    if (srvType.equals(FAULT)) {
		service = CZSFaultService.instance();
	    }
	    if (srvType.equals(PERFORMANCE)) {
		service = CZSPerfService.instance();
	    }
	}
	return service;
    }

    /**
     * Returns the heirarchical path of this class.
     *
     * @return String
     */
    public String getPath() {
	// Example: appendPath might build DELIM + "shelf" + DELIM for a leading group node. Then one
	// leading character is cut off, so the path does not start with the delimiter.
	StringBuffer path = new StringBuffer(100);
	appendPath(path);
	String p = path.toString();
	if (p.toString().startsWith(DELIM)) {
	    p = p.substring(1);
	}
	return p;
    }

    /* -----------------------------------------------------------*/

    /**
     * Attempts to give a generic determination as to whether this
     * object is a particular db instance or just a group.
     *
     * Since intermediate nodes are not groups and rather other group
     * items are -- those intermediate nodes should override this
     * for the proper response.
     */
    public boolean isInstance() {
	return true;
    }

    /**
     * The generic default return value is the object's name.  Denizens
     * of this class may override if they wish.
     */
    public String toString() {
      return getName();
    }

    public abstract String getPermissionKey();

    /**
     * Method to inform the receiver if the tree map is currently
     * loading the object's children
     */
    public boolean isCurrentlyLoading() {
        return isCurrentlyLoading;
    }

    /**
     * Determines if this object is of one of several intermediate types
     */
    public boolean isOfIntermediateType(List intermediateTypes) {
        for (int i = 0; i < intermediateTypes.size(); i++) {
            if (isOfIntermediateType((String)intermediateTypes.get(i)))
                return true;
        }
        return false;
    }

    /**
     * Determines if this object is of a specific intermediate type
     */
    public boolean isOfIntermediateType(String intermediateType) {
        // Only the part of the type before the first underscore is matched as a prefix. Example:
        // "port_eth" tests getType().startsWith("port"), and "port" with no underscore is used
        // whole.
        int i = intermediateType.indexOf('_');
        if (i < 0)
            i = intermediateType.length();
        return getType().startsWith(intermediateType.substring(0, i));
    }

    /**
     * Called when the child model has completed an event and provides an
     * opportunity for the object type to update its state. Children whose
     * types are listed for expansion in the hierarchy are expanded.
     */
    public void finishedLoading(CZFWModelChangeEvent e, CZFWListRequestMgr listMgr) {
        // first propagate the add event to anyone registered
        fireAddEvent(e);

        // numberWaitingFor counts the children whose dataLoaded calls are still pending. It is
        // reset on each load so a previous run cannot leave a stale count.
        numberWaitingFor = 0;
        Vector vec = e.getList();
        boolean mightHaveExpands = true;
        Vector expandTypes = listMgr.getHierarchy().getChildContainers(this,"expandChildren");
        if ((expandTypes == null) || (expandTypes != null) && (expandTypes.size() == 0))
            mightHaveExpands = false; // no expand for these

        if ( mightHaveExpands ) {
            for (int i = 0; i < vec.size(); i++) {
                // Every entry in the event list must be a CZFWContainer. Any other type fails the
                // cast.
                CZFWContainer obj = (CZFWContainer)vec.get(i);
                if (expandTypes != null && (expandTypes.contains((obj.getModelFactoryType())))) {
                    // The listener is registered on every matching child before any child is
                    // expanded. A child that finishes loading at once then still decrements a
                    // count that is already complete. Example: with 3 children and 2 of expand
                    // types, the count reaches 2 before either child expands.
                    obj.addDataLoadedListener(this);
                    numberWaitingFor++;
                }
            }

            // No child matched, so no dataLoaded will ever arrive, and completion is signalled
            // here directly.
            if (numberWaitingFor == 0) { // nothing to wait for
                loadingIsComplete();
                return;
            }

            vec = e.getList(); // expand the children
            for (int i = 0; i < vec.size(); i++) {
                CZFWContainer obj = (CZFWContainer)vec.get(i);
                if (expandTypes != null && expandTypes.contains((obj.getModelFactoryType()))) {
                    obj.expand();
                }
            }
        }
        else {
            loadingIsComplete();
        }
    }

    /**
     * Called when a child being waited on has finished loading. Once all
     * of them are loaded, loading of this object is complete.
     */
    public void dataLoaded(CZFWBaseObject obj){
        // Completion fires exactly once, when the count drops from 1 to 0. Further calls take the
        // count below zero and do not fire again.
        numberWaitingFor--;

        if (numberWaitingFor == 0) {
            loadingIsComplete();
        }
    }

    /**
    * Method should be overridden by inheritor of it's help topic type can be re-
    * mappped to another 'supertype'.
    */
    public String getHelpTypeString() {
        return getSuperType();
    }

    /**
     * Set up to notify interested parties that the object's children have all been
     * loaded.
     */
    private void loadingIsComplete() {
        // Done loading: both flags are set before listeners are notified, so a listener that reads
        // them sees the final state.
        setIsFinishedLoading(true);
        setIsCurrentlyLoading(false);
        fireDataLoadedEvent();
    }

    /**
     * Set up to notify interested parties that the object's children have NOT been
     * completely loaded.
     */
    public void loadingIsIncomplete() {
        setIsFinishedLoading(false);
        setIsCurrentlyLoading(false);
        fireDataLoadedEvent();
    }

    public void addDataLoadedListener(CZFWDataLoadedListener listener) {
        // After dispose the listener lists are null, and adding a listener is silently ignored.
        if (dataLoadedListeners != null)
            dataLoadedListeners.add(listener);
    }

    public void removeDataLoadedListener(CZFWDataLoadedListener listener) {
        if (dataLoadedListeners != null) {
            dataLoadedListeners.remove(listener);
        }
    }

    public void fireDataLoadedEvent() {
        int i;
        if (dataLoadedListeners == null) return;
        ArrayList temp;
        CZFWDataLoadedListener listener;

        // The listener list is copied under the lock, and listeners are called outside it. A
        // listener may then add or remove listeners during dispatch without disturbing the loop,
        // and no lock is held during the callbacks. The same pattern is used by every fire method
        // below.
        synchronized(this){
            temp = new ArrayList();
            for(int j = 0; j < dataLoadedListeners.size(); j++) {
                temp.add(dataLoadedListeners.get(j));
            }
        }
        for (i = 0; i < temp.size(); i++) {
            listener = (CZFWDataLoadedListener)temp.get(i);
            if (listener != null)
                listener.dataLoaded(this);
        }
    }

    public void addAddListener(CZFWAddListener listener) {
        if (addListeners != null)
            addListeners.add(listener);
    }

    public void addHideListener(CZFWHideListener listener) {
        if (hideListeners != null)
            hideListeners.add(listener);
    }

    public void removeAddListener(CZFWAddListener listener) {
        if (addListeners != null) {
            addListeners.remove(listener);
        }
    }

    /**
    * main add here to fully expand the object..
    */
    public void fireAddEvent(CZFWModelChangeEvent e) {
        if (addListeners == null) return;
        int i;
        ArrayList temp;
        synchronized(this){
            temp = new ArrayList();
            for(int j = 0; j < addListeners.size(); j++) {
                temp.add(addListeners.get(j));
            }
        }
        for (i = 0; i < temp.size(); i++) {
            CZFWAddListener listener = (CZFWAddListener)temp.get(i);
            if (listener != null)
                listener.add(e);
        }
    }

    public void addDeleteListener(CZFWDeleteListener listener) {
        if (deleteListeners != null)
            deleteListeners.add(listener);
    }

    public void removeDeleteListener(CZFWDeleteListener listener) {
        if (deleteListeners != null) {
            deleteListeners.remove(listener);
        }
    }

    public void fireDeleteEvent(CZFWModelChangeEvent e) {
        if (deleteListeners == null) return;
        int i;
        ArrayList temp;
        synchronized(this){
            temp = new ArrayList();
            for(int j = 0; j < deleteListeners.size(); j++) {
                temp.add(deleteListeners.get(j));
            }
        }
        for (i = 0; i < temp.size(); i++) {
            CZFWDeleteListener listener = (CZFWDeleteListener)temp.get(i);
            if (listener != null)
                listener.delete(e);
        }
    }


    public void fireHideEvent(boolean hide) {
        if (hideListeners == null) return;
        int i;
        ArrayList temp;
        synchronized(this){
            temp = new ArrayList();
            for(int j = 0; j < hideListeners.size(); j++) {
                temp.add(hideListeners.get(j));
            }
        }
        for (i = 0; i < temp.size(); i++) {
            CZFWHideListener listener = (CZFWHideListener)temp.get(i);
            if (listener != null)
                listener.hide(hide);
        }
    }

    public void addModifyListener(CZFWModifyListener listener) {
        if (modifyListeners != null)
            modifyListeners.add(listener);
    }

    public void removeModifyListener(CZFWModifyListener listener) {
        if (modifyListeners != null) {
            modifyListeners.remove(listener);
        }
    }

    public void addManageListener(CZFWManageListener listener) {
        if (manageListeners != null)
            manageListeners.add(listener);
    }

    public void removeManageListener(CZFWManageListener listener) {
        if (manageListeners != null) {
            manageListeners.remove(listener);
        }
    }

    public void removeHideListener(CZFWHideListener listener) {
        if (hideListeners != null) {
            hideListeners.remove(listener);
        }
    }

    /**
     * Flags the hidden state for this class. This state
     * is used to specifiy if this object should be hidden from
     * the main tree when the base tree is collapsed then expanded.
     *
     * @param hide
     */
    public void hide(boolean hide) {
	hidden = hide;
	fireHideEvent(hide);
    }

    /**
     * Returns if the class is hidden or not.
     * @return boolean
     */
    public boolean isHidden() {
	return hidden;
    }


    /**
     * Returns true if the object should be expanded immediately upon creation, else
     * it returns false.
     */
    public boolean autoExpandMe() {
        return false;
    }


    public void removeFromAllListeners(Object listener) {
        // Unlike the other listener methods, this one has no null guards. It must not be called
        // after dispose.
        addListeners.remove(listener);
        modifyListeners.remove(listener);
        deleteListeners.remove(listener);
        dataLoadedListeners.remove(listener);
        hideListeners.remove(listener);
        manageListeners.remove(listener);
    }


    /**
     * Removes all the listeners from this object
     */
    public void removeAllListeners() {
	CZFWDeleteListener dListener;
	CZFWAddListener aListener;
	CZFWModifyListener mListener;
	CZFWDataLoadedListener dlListener;
	CZFWHideListener hListener;
        CZFWManageListener manListener;

        // iterate from the end since removal shifts the remaining entries
        if (deleteListeners != null) {
            // Removal goes from the end so that removing entries does not shift the indexes still
            // to be visited.
            for (int i = deleteListeners.size() - 1; i >= 0; i--) {
                dListener = (CZFWDeleteListener) deleteListeners.get(i);
                if ( dListener != null)
                    removeDeleteListener(dListener);
            }
        }

        if ( addListeners != null)
            for (int i = addListeners.size() - 1; i >= 0; i--) {
                aListener = (CZFWAddListener) addListeners.get(i);
                if ( aListener != null)
                    removeAddListener(aListener);
            }

        if ( modifyListeners != null)
            for (int i = modifyListeners.size() - 1; i >= 0; i--) {
                mListener = (CZFWModifyListener) modifyListeners.get(i);
                if ( mListener != null)
                    removeModifyListener(mListener);
            }

        if ( manageListeners != null)
            for (int i = manageListeners.size() - 1; i >= 0; i--) {
                manListener = (CZFWManageListener) manageListeners.get(i);
                if ( manListener != null)
                    removeManageListener(manListener);
            }

        if ( dataLoadedListeners != null)
            for (int i = dataLoadedListeners.size() - 1; i >= 0; i--) {
                dlListener = (CZFWDataLoadedListener) dataLoadedListeners.get(i);
                if ( dlListener != null)
                    removeDataLoadedListener(dlListener);
            }

        if ( hideListeners != null)
            for (int i = hideListeners.size() - 1; i >= 0; i--) {
                hListener = (CZFWHideListener) hideListeners.get(i);
                if ( hListener != null)
                    removeHideListener(hListener);
            }
    }

    /**
    * fire modify event on this object to children
    */
    public void fireModifyEvent() {
        if (modifyListeners == null) return;
        int i;
        ArrayList temp;
        synchronized(this){
            temp = new ArrayList();
            for(int j = 0; j < modifyListeners.size(); j++) {
                temp.add(modifyListeners.get(j));
            }
        }
        for (i = 0; i < temp.size(); i++) {
            CZFWModifyListener listener = (CZFWModifyListener)temp.get(i);
            if (listener != null)
                listener.modify();
        }
    }

    /**
    * fire manage event on this object to children
    */
    public void fireManageEvent() {
        int i;
        if (manageListeners == null) return;
        ArrayList temp;
        synchronized(this){
            temp = new ArrayList();
            for(int j = 0; j < manageListeners.size(); j++) {
                temp.add(manageListeners.get(j));
            }
        }
        for (i = 0; i < temp.size(); i++) {
            CZFWManageListener listener = (CZFWManageListener)temp.get(i);
            if (listener != null)
                listener.manage(this);
        }
    }


    /**
    *  Set the listmanager class to be used to handle listrequests
    */
    public void setListRequestMgr(CZFWListRequestMgr listMgr) {
        this.listMgr = listMgr;
    }

    /**
    *  Get the listmanager class to be used to handle listrequests
    */
    public CZFWListRequestMgr getListRequestMgr() {
        return listMgr;
    }

    public BaseHandle getTemplateListHandle() {
  	return getParentHandle();
    }

    public CZFWGDelegate getBaseGDelegate() {
      return gDelegate;
    }

    public FSAlarmStateData getAlarmStateData(){
      return alarmStateData;
    }

    /**
    * Set alarm state for object
    */
    public void setAlarmStateData(FSAlarmStateData state){
      alarmStateData = state;
    }

    /**
    * Change the alarm state for object fired on the FSAlarmStateData calls accross the network
    */
    public void changeAlarmState(FSAlarmStateData state){
    	// Without a graphics delegate, all alarm calls below are no-ops, and the count getters
    	// return 0.
    	if( suppressAlarms() ) return;

	// Make sure we aren't changing the alarm state of our parents
	// (which are notified of alarm state changes with FSAlarmStateData packets)
	if( !getHandle().equals(state.getEntityHandle().getParentHandle()) ) {
	    return;
	}

	setAlarmStateData(state);

	CZFWGDelegate graphicsDelegate = getBaseGDelegate();
	// Each severity's new and acknowledged counts are overwritten with the absolute values from
	// the packet, not incremented.
	graphicsDelegate.setNewAlarmCount(CZFSAlarm.CRITICAL, state.getCriticalCounterAsInt());
	graphicsDelegate.setNewAlarmCount(CZFSAlarm.MAJOR, state.getMajorCounterAsInt());
	graphicsDelegate.setNewAlarmCount(CZFSAlarm.MINOR, state.getMinorCounterAsInt());
	graphicsDelegate.setNewAlarmCount(CZFSAlarm.WARNING, state.getWarningCounterAsInt());
	graphicsDelegate.setAckedAlarmCount(CZFSAlarm.CRITICAL, state.getAckedCriticalCounterAsInt());
	graphicsDelegate.setAckedAlarmCount(CZFSAlarm.MAJOR, state.getAckedMajorCounterAsInt());
	graphicsDelegate.setAckedAlarmCount(CZFSAlarm.MINOR, state.getAckedMinorCounterAsInt());
	graphicsDelegate.setAckedAlarmCount(CZFSAlarm.WARNING, state.getAckedWarningCounterAsInt());

	fireModifyEvent();
    }

    /**
     * Sets the new alarm count for the specified severity for the object.
     */
    public void setNewAlarmCount(CZFSAlarm alarm, int count) {
    	if( suppressAlarms() ) return;
	getBaseGDelegate().setNewAlarmCount(alarm, count);
	fireModifyEvent();
    }

    /**
     * Returns the total alarm count for this object.
     */
    public int getAlarmCount() {
    	if( suppressAlarms() ) return 0;
	return getBaseGDelegate().getAlarmCount();
    }

    /**
     * Returns the total new alarm count for this object.
     */
    public int getNewAlarmCount() {
    	if( suppressAlarms() ) return 0;
	return getBaseGDelegate().getNewAlarmCount();
    }

    /**
     * Returns the new alarm count for the specified severity for this object.
     */
    public int getNewAlarmCount(CZFSAlarm alarm) {
    	if( suppressAlarms() ) return 0;
	return getBaseGDelegate().getNewAlarmCount(alarm);
    }

    /**
     * Increments the new alarm count for the specified severity for this object.
     */
    public void addNewAlarm(CZFSAlarm alarm) {
    	if( suppressAlarms() ) return;
	getBaseGDelegate().addNewAlarm(alarm);
	fireModifyEvent();
    }

    /**
     * Sets the acked alarm count for the specified severity for the object.
     */
    public void setAckedAlarmCount(CZFSAlarm alarm, int count) {
    	if( suppressAlarms() ) return;
	getBaseGDelegate().setAckedAlarmCount(alarm, count);
	fireModifyEvent();
    }

    /**
     * Returns the total acked alarm count for this object.
     */
    public int getAckedAlarmCount() {
    	if( suppressAlarms() ) return 0;
	return getBaseGDelegate().getAckedAlarmCount();
    }

    /**
     * Returns the acked alarm count for the specified severity for this object.
     */
    public int getAckedAlarmCount(CZFSAlarm alarm) {
    	if( suppressAlarms() ) return 0;
	return getBaseGDelegate().getAckedAlarmCount(alarm);
    }

    /**
     * Increments the acked alarm count for the specified severity for this object.
     */
    public void addAckedAlarm(CZFSAlarm alarm) {
    	if( suppressAlarms() ) return;
	getBaseGDelegate().addAckedAlarm(alarm);
	fireModifyEvent();
    }

    /**
     * Acknowledge all the new alarms.
     */
    public void acknowledgeAllAlarms() {
    	if( suppressAlarms() ) return;
	getBaseGDelegate().acknowledgeAllAlarms();
	fireModifyEvent();
    }

    /**
     * Acknowledges alarms of specified severity.
     */
    public void acknowledgeAlarm(CZFSAlarm alarm) {
    	if( suppressAlarms() ) return;
	getBaseGDelegate().acknowledgeAlarm(alarm);
	fireModifyEvent();
    }

    /**
     * Clear all the acked alarms
     */
    public void clearAllAlarms() {
    	if( suppressAlarms() ) return;
	getBaseGDelegate().clearAllAlarms();
	fireModifyEvent();
    }

    /**
     * Clear alarms of specified severity.
     */
    public void clearAlarm(CZFSAlarm alarm) {
    	if( suppressAlarms() ) return;

	// An alarm that is not yet acknowledged is acknowledged before it is cleared, so it passes
	// through the acked count first.
	if (!alarm.isAcknowledged()) {
	    getBaseGDelegate().acknowledgeAlarm(alarm);
	}
	getBaseGDelegate().clearAlarm(alarm);
	fireModifyEvent();
    }

    /**
     * Returns true if this object has any alarms
     */
    public boolean hasAlarms() {
	return getAlarmCount() > 0;
    }

    /**
     * Returns true if this object has any new alarms
     */
    public boolean hasNewAlarms() {
	return getNewAlarmCount() > 0;
    }

    /**
     * Returns true if this object has any acked alarms
     */
    public boolean hasAckedAlarms() {
	return getAckedAlarmCount() > 0;
    }

    /**
     * Returns the alarm with highest severity of new or acked alarms
     */
    public CZFSAlarm getHighestAlarmSeverity() {
    	if( suppressAlarms() ) return null;
	return getBaseGDelegate().getHighestAlarmSeverity();
    }

    /**
     * Returns the newalarm with highest severity
     */
    public CZFSAlarm getHighestNewAlarmSeverity() {
    	if( suppressAlarms() ) return null;
	return getBaseGDelegate().getHighestNewAlarmSeverity();
    }

    /**
     * Returns the acked alarm with highest severity
     */
    public CZFSAlarm getHighestAckedAlarmSeverity() {
    	if( suppressAlarms() ) return null;
	return getBaseGDelegate().getHighestAckedAlarmSeverity();
    }

    /**
    *  Determine if we should supress alarm functions
    *  This method relies on the delgate existing to display
    *  any alarms. If for some reason the delegate does not exist
    *  the alarm is suppressed.
    */
    protected boolean suppressAlarms() {
        // The delegate's presence is the only switch for alarm handling on this object.
        return ( getBaseGDelegate() == null );
    }

    /**
    *  Set the graphics delegate class.
    */
    protected void setBaseGDelegate(CZFWGDelegate delegate) {
	gDelegate = delegate;
    }

    /**
    * This (second half of) the get path method is
    * provided so that it could be overridden to provide
    * a cheaper name. In some cases, the getname method provides
    * something that should not be used in a path.
    */
    protected String getNameForPath() { return getName(); }

    /**
     * Appends the name for this class to the buffer containing
     * the path of this class.
     *
     * @param path
     */
    private void appendPath(StringBuffer path) {
	// The path is built from the root down through recursion, so ancestors are appended before
	// this node.
	if (getParent() != null) {
	    getParent().appendPath(path);
	}
	// Instances contribute their name. Group nodes contribute only a delimiter, and never two in a
	// row.
	if (isInstance()) {
	    path.append(getNameForPath());
	} else if (!(new String(path)).endsWith(DELIM)) {
	    path.append(DELIM);
	}
    }

    /**
     * Renderers can lookup a default icon using the icon
     * loader if they need an icon.
     */
    public ImageIcon getSmallIcon() {
      return smallIcon;
    }

    /**
     * Renderers can lookup a default icon using the icon
     * loader if they need an icon.
     */
    public ImageIcon getLargeIcon() {
      return largeIcon;
    }

    /**
     * Returns the image object which is used for when the user
     * presses the back button.
     */
    public ImageIcon getMyDisplayIcon() {
	ImageIcon ic = null;
	if (getParent() != null)
	    ic = getParent().getLargeIcon();
	return ic;
    }

    /**
     * Derived classes should assign the appropriate icon based
     * on the current state of the object. For example, if it is
     * an alarm object, the icon should relect the critical,
     * major, minor state of the object.
     */
    protected abstract ImageIcon initSmallIcon();

    /**
     * Derived classes should assign the appropriate icon based
     * on the current state of the object. For example, if it is
     * an alarm object, the icon should relect the critical,
     * major, minor state of the object.
     */
    protected abstract ImageIcon initLargeIcon();

    /**
     * Method can determines New containers if needed
     */
    public Vector getNewContainers(CZFWModelHierarchy hier) {
        boolean OKtoHaveContainers = true;
        Vector vec = new Vector();
        CZFWModelFactory factory = hier.getModelFactory();
        String error;
        Vector types = hier.getChildContainers(this);
        if(types != null )
        for (int i=0; i < types.size(); i++) {
            // A single "noValidChildren" entry anywhere in the list suppresses every container for
            // this node.
            String containerType = (String)types.get(i);
            if (containerType.equals("noValidChildren"))
                OKtoHaveContainers = false;
        }

        if (types != null && OKtoHaveContainers) {
            for (int i=0; i < types.size(); i++) {
                String containerType = (String)types.get(i);
                if(containerType == null){
                    CZFWLog.addError("Error creating container node... null from hierarchy");
                }
                else if(containerType.equals("noValidChildren")){
                }
                // set up case for validating containers based on context
                else if(isValidContainerType(containerType)) {
                    CZFWBaseContainer container = factory.createContainer(containerType,this);
                    if (container != null){
                        vec.add(container);
                    }
                    else {
                        // A container type the factory cannot build is logged and shown to the
                        // user in an error dialog. The remaining types are still processed.
                        error = CZRResBundle.getString("properties.framework-errors", "nullContainerNode") + " - " + containerType;
                        CZFWLog.addError(error);
                        CZFWOptionDialog.showError(new JFrame(), error);
                    }
                }
            }
	}

        return vec;
    }

    /**
    * Returns true by default; subclasses may override to reject
    * container types.
    */
    protected boolean isValidContainerType(String containerType) {
        return true;
    }

    /** Get the template type that will be used by modify dialog */
    public String getTemplateTypeForModify() {
          return getTemplateTypeString();
    }

    /**
     * Template type is local to a single object It is not shared
     * for any purpose such as over multiple objects
     */
    public String getTemplateType() {
    return templateType;
    }

    public String getTemplateTypeString() {
	// Caches the result of getTemplateType in templateType. Once set, the value stays until
	// setTemplateType changes it.
	if (templateType == null)
	    templateType = getTemplateType();
	return templateType;
    }

    public void setTemplateType(String type) {
    templateType = type;
    }

    public String getTemplateName() {
    return templateName;
    }

    /**
     * Sets the template name for use with the template toString on
     * stage.
     * @param templateName the <code>String</code> name of the template
     */
    public void setTemplateName(String templateName) {
    this.templateName = templateName;
    }

    /**
     * Determine whether the alarm view is applicable.
     */
    public boolean isAlarmViewApplicable() {
        return false;
    }

    /**
     * Determine whether add is applicable
     */
    public boolean isAddApplicable() {
        return false;
    }

    /**
     * Determine whether assign is applicable
     */
    public boolean isAssignApplicable() {
        return false;
    }

    /**
     * Determine whether modify is applicable
     */
    public boolean isModifyApplicable() {
	  return false;
    }

    /**
     * Determine whether bulk modify is applicable
     */
    public boolean isBulkModifyApplicable(){
	return false;
    }

    /**
     * Determine whether same supertype bulk modify is applicable
     */
    public boolean isSameSuperTypeBulkModifyApplicable(){
	return false;
    }

    /**
     * Determine whether delete is applicable
     */
    public boolean isDeleteApplicable() {
        return false;
    }

    /**
    * Determine whether zms FullUpdate is applicable
    */
    public boolean isFullUpdateApplicable()
    {
        return false;
    }

    /**
    * Determine whether delete image applicable
    */
    public boolean isDeleteImageApplicable() {
        return false;
    }

    /**
    * Determine whether download image applicable
    */
    public boolean isDownloadImageApplicable() {
        return false;
    }

    /**
    * Determine whether default image applicable
    */
    public boolean isDefaultImageApplicable(){
    return false;
    }

    /**
    * Determine whether card reboot applicable
    */
    public boolean isCardRebootApplicable(){
        return false;
    }

    /**
    * Determine whether card reset applicable
    */
    public boolean isCardResetApplicable(){
        return false;
    }

    /**
    * Determine whether card enable applicable
    */
    public boolean isCardEnableApplicable(){
        return false;
    }

    /**
     * Determine whether reboot all cards is applicable
     */
    public boolean isRebootAllCardsApplicable(){
        return false;
    }

    /**
     * Determine whether re boot cards by card type is applicable
     */
    public boolean isRebootCardsByTypeApplicable(){
        return false;
    }

    /**
    * Determine whether view applicable
    */
    public boolean isViewApplicable() {
	return false;
    }

    /**
    * Are faults applicables for this type of object?
    */
    public boolean areFaultsApplicable() {
	return false;
    }

    /**
    * are stats appliacbles for this type of object?
    */
    public boolean areStatsApplicable() {
	return false;
    }

    /**
     * Ask object whether voice stats are applicable for this type
     *
     * @return   false by default
     */
    public boolean areVoiceStatsApplicable() {
        return false;
    }

    /**
    * are diagnostics applicable for this type of object?
    */
    public boolean areDiagsApplicable() {
	return false;
    }

    /**
     *  determine if this class can be included in the web for only filtering.
     */
    public boolean isFilterApplicable() {
        return false;
    }

    public Vector filterTemplates (Vector templateList) {
        return templateList;
    }

    /**
     * Implement this to popup the add dialog which is applicable to this
     * object.
     */
    public CZFWBaseDialog popupAddDlg(CZFWContext context) {
    	  // Building the request manager is what starts the add action. This method returns null
    	  // because the action dispatches itself.
    	  CZSCAddRequestMgr addMgr = new CZSCAddRequestMgr(context);
	  return null; // actions dispatch themselves
    }

    public CZFWBaseDialog popupAddDlg(CZFWContext context, JDialog parentDialog, CZDialogUpdateListener dialogListener) {
    	  CZSCAddRequestMgr addMgr = new CZSCAddRequestMgr(context, parentDialog, dialogListener);
	  return null; // actions dispatch themselves
    }

    /**
     * Implement this to popup the delete dialog which is applicable to this
     * object.
     */
    public void popupDeleteDlg(CZFWContext context, CZFWNotifyListener listener) {
        CZDeleteDialog dlg = new CZDeleteDialog(context.getViewport(), true, context,listener, getDeleteMessage());
        dlg.setVisible(true);
        dlg = null;
    }

    public String getDeleteMessage(){
    return deleteMessage;
    }

    public void setDeleteMessage(String deleteMessage){
    this.deleteMessage = deleteMessage;
    }

    /**
     * Implement this to popup the modify dialog which is applicable to this
     * object.
     */
    public CZFWBaseDialog popupModifyDlg(CZFWContext context) {
	  // The handler uses this object's service type. With a null service type it receives null.
	  CZSCModifyViewActionHandler h = new CZSCModifyViewActionHandler(getService(), context);
	  h.setAsModify();
	  h.run();
	  return null; // actions dispatch themselves
    }

    /**
     * Implement this to popup the view dialog which is applicable to this
     * object.
     */
    public CZFWBaseDialog popupViewDlg(CZFWContext context) {
	  CZSCModifyViewActionHandler h = new CZSCModifyViewActionHandler(getService(), context);
	  h.setAsView();
	  h.run();
	  return null; // actions dispatch themselves
    }

    /**
     * Implement this to popup the statistics dialog which is applicable to this
     * object.
     */
    public CZFWBaseDialog  popupStatisticsDlg(CZFWContext context) {
	return null;
    }

    /**
     * Implement this to popup the diagnostics dialog which is applicable to this
     * object.
     */
    public CZFWBaseDialog  popupDiagnosticsDlg(CZFWContext context) {
	return null;
    }

    /**
     *  Method to make the graphics for the object
     */
    public void graphicsInit() {
      if (isGrahicsEnabled()) {
        initGraphics();
      }
    }

    /**
     *  Make the graphics for the object
     */
    protected abstract void initGraphics();

    /**
     * Refresh this object.
     */
    public void refresh() {
      refreshSubtree();
    }

    /**
     * Refresh the subtree of this object.
     */
    public void refreshSubtree() {
      CZFWListRequestMgr     listMgr = getListRequestMgr();
      // Requires a list manager. Refreshing the subtree clears the dirty flag.
      listMgr.refreshSubtree(this);
      setDirty(false);
    }


    /**
     * Refresh this node.
     */
    public void refreshSelf() {
      CZFWListRequestMgr     listMgr = getListRequestMgr();
      listMgr.refreshSelf(this);
    }

    public void refreshSelf(boolean popupError) {
      CZFWListRequestMgr     listMgr = getListRequestMgr();
      listMgr.refreshSelf(this,popupError);
    }


  /**
   * Sends the list request.
   *
   */
  public void makeListRequest(){
    CZFWListRequestMgr     listMgr = getListRequestMgr();
    listMgr.makeListRequest(this);
  }

    /**
     * Sends the list request.
     *
     */
    public void makeListRequest(String objectType){
      CZFWListRequestMgr     listMgr = getListRequestMgr();
      listMgr.makeListRequest(this, objectType);
    }

    /**
    * Determine whether refresh applicable
    */
    public abstract boolean isRefreshSelfApplicable();

    /**
     * Many objects that are user selectable will have an ancestor
     * that is the actual node that requests subtree data.  For
     * instance, ethPort would use its ethSrv/IPServices refresh;
     * alternatively this method might be implemented to do the
     * "actual" refresh and should called by the user selected
     * context if its self is not applicable.
     * <p>Returns the node to send a listrequest for when refresh is
     * selected in this object's context.
     * @return The best node to use when refreshing the subtree.
     */
    public abstract CZFWBaseObject getNodeToRefresh();


    /**
    * Determine whether NotificationService is enabled
    */
    public abstract boolean isNotificationServiceEnabled();

    /**
    * Determine whether custom templates supported
    */
    public abstract boolean isCustomTemplateSupported();


    /**
     * Determine whether refresh subtree is applicable to this object.
     *
     * Return what appears to be common to the subclasses, who should override
     * if they specifically need to do otherwise.
     */
    public boolean isRefreshSubtreeApplicable() {
		return true;
    }

    /**
     * Return indicator for leaf-or-not.  Leafiness should be statically
     * determinable.
     */
    public boolean isLeaf() {
        return false;
    }

    public void dispose() {
      // The delegate's back-reference is cleared before the delegate itself is dropped.
      listMgr = null;
      if (gDelegate != null)
        gDelegate.setBaseObject(null);

      gDelegate = null;
      parent = null;
      setData(null);
      // removeAllListeners must run before the lists are nulled, because it skips null lists.
      // After this point, adding a listener is silently ignored.
      removeAllListeners();
      deleteListeners = null;
      addListeners = null;
      modifyListeners = null;
      dataLoadedListeners = null;
      hideListeners = null;
      renderer = null;
      manageListeners = null;

      if (controller != null) {
        controller.dispose();
        controller = null;
      }

    }


    /** Return the dirty flag, indicating whether this node's subtree is
     * "dirty", i.e., we suspect the model is out of date.
     */
    public boolean isDirty() {
      return dirty;
    }

    /** Set this obj's dirty flag.
     */
    public void setDirty(boolean dirty) {
      this.dirty = dirty;
    }

    /** Return the desired string form of the alarm state data
     *<br>The idea
     * here is to provide an application level expression of an object's alarm state,
     * not the lower-level expression used by the fs thing.
     */
    public String getAlarmEventString() {
      return null;
    }

    /** Return the alarm state data as string.
     */
    public String getAlarmStateString() {
      return null;
    }

    /**
     * Set whether refresh is enabled for the object.
     */
    public void setEnableRefresh(boolean enableRefresh) {
      isRefreshEnabled  = enableRefresh;
    }

    /**
     * Get the refresh enable state.
     */
    public boolean isRefreshEnabled() {
      return isRefreshEnabled;
    }

    /**
     * Set the unreached state
     */
    public void setUnreachable(boolean unreachable) {
      // In database-only mode both setUnreachable methods change nothing, not even the enabled
      // flag.
      if (!CZAAppController.IS_DB_ONLY) {
        isUnreachable = unreachable;
        // Enabled always tracks the opposite of unreachable when it is set here.
        setEnabled(!unreachable);
      }
    }

    /**
     * Set the unreached state and the refresh enable state
     */
    public void setUnreachable(boolean unreachable, boolean enableRefresh) {
      if (!CZAAppController.IS_DB_ONLY) {
        isUnreachable = unreachable;
        isRefreshEnabled = enableRefresh;
        setEnabled(!unreachable);
      }
    }

    /**
     * Return the descendants of this node in the hierarchy, not just the node children.
     * <p>Basically just a call to the model's thing, made available for our users.
     *
     * @return the vector of node descendants.
     */
    public Vector getDescendants() {
	Vector vec = new Vector();
      if (listMgr instanceof CZFWListRequestDataModel) {
	  vec =  ((CZFWListRequestDataModel) listMgr).getModel().getDescendants(this);
      }

      return vec;
    }

    /**
     * Delete this node's children from the model.  They should also be removed from
     * the ui hierarchy, but if not, that's not a problem as they should not be around
     * if the service has done its broadcasting per spec.
     */
    public void deleteChildren() {
      Vector vec = getChildren();
      if (vec != null) {
	  CZFWModelChangeEvent event = new CZFWModelChangeEvent
	                                  (CZFWModelChangeEvent.INTERNAL_DELETE_REQUEST, vec);
	  // The list manager must be a CZFWListRequestDataModel when it is not null, or the cast
	  // fails.
	  if (listMgr != null) {
	    ((CZFWListRequestDataModel) listMgr).updateModel(event);
	  }

	  // This call resets the (model child) loading state, since it's untrue now.
	  setIsCurrentlyLoading(false);
	  setIsFinishedLoading(false);
      }
    }


    /**
     * Return the node's children in the hierarchy
     *
     * @return the vector of node children, or null if not found.
     */
    public Vector getChildren() {
      Vector vec = new Vector();
      if (listMgr instanceof CZFWListRequestDataModel) {
	  vec =  ((CZFWListRequestDataModel) listMgr).getModel().getChildren(this);
      }

      return vec;
    }

    /**
     * Return the node's children if any of them is of the specified type
     *
     * @param type The type of children required
     * @return the vector of node children, or null if children not present.
     */
    public Vector getChildrenOfType(String type) {
      Vector vec = new Vector();
      if (listMgr instanceof CZFWListRequestDataModel) {
	  vec =  ((CZFWListRequestDataModel) listMgr).getModel().getChildren(this);
      }

	// If any child has the given type, the whole child list is returned, not just the matching
	// children.
	if (vec == null) return null;

	CZFWBaseObject child = null;
	for (int i = 0; i < vec.size(); i++) {
	    child = (CZFWBaseObject)vec.get(i);
	    if (child.getType().equals(type))
	        return vec;
	}
	return null;
    }

    /**
     * Return true if there are node children of the specified type
     *
     * @param type The type of children required
     * @return true if there are children of that type, false otherwise
     */
    public boolean hasChildrenOfType(String type) {
        Vector vec = new Vector();
      if (listMgr instanceof CZFWListRequestDataModel) {
    	  vec =  ((CZFWListRequestDataModel) listMgr).getModel().getChildren(this);
      }

	if (vec == null) return false;

	CZFWBaseObject child = null;
	for (int i = 0; i < vec.size(); i++) {
	    child = (CZFWBaseObject)vec.get(i);
	    if (child.getType().equals(type))
	        return true;
	}
	return false;
    }

    /**
     * Return the first node child of the specified type
     *
     * @param type The type desired
     * @return the first matching child, or null if not present.
     */
    public CZFWBaseObject getChildOfType(String type) {
        Vector vec = new Vector();
      if (listMgr instanceof CZFWListRequestDataModel) {
    	  vec =  ((CZFWListRequestDataModel) listMgr).getModel().getChildren(this);
      }

		if (vec == null) return null;

    	CZFWBaseObject child = null;
    	for (int i = 0; i < vec.size(); i++) {
    	    CZFWBaseObject ch = (CZFWBaseObject)vec.get(i);
    	    if (ch.getType().equals(type)) {
                    child = ch;
    	        break;
            }
    	}
    	return child;
    }
    
    /**
     * Return the first node child of the specified super type
     *
     * @param superType The super type desired
     * @return the first matching child, or null if not present.
     */
    public CZFWBaseObject getChild(String superType) {
        Vector vec = new Vector();
      if (listMgr instanceof CZFWListRequestDataModel) {
    	  vec =  ((CZFWListRequestDataModel) listMgr).getModel().getChildren(this);
      }

		if (vec == null) return null;

    	CZFWBaseObject child = null;
    	for (int i = 0; i < vec.size(); i++) {
    	    CZFWBaseObject ch = (CZFWBaseObject)vec.get(i);
    	    if (ch.getSuperType().equals(superType)) {
                    child = ch;
    	        break;
            }
    	}
    	return child;
    }

    /** Return true if the object is unreachable
     */
    public boolean isUnreachable() {
      return isUnreachable;
    }

    /**
    *  Set the objects graphics to be colored as enabled.
    */
    public void setEnabled(boolean enabled) {
      isEnabled = enabled;
    }

    /**
    *  Check if the objects graphics are enabled.
    */
    public boolean isEnabled() {
      return isEnabled;
    }

    /**
    *  Check if graphics should be shown for this object
    */
    public boolean isGrahicsEnabled() {
      return showGraphics;
    }

    /**
    * Set if the objects graphics should be enable
    */
    public void setGrahicsEnabled(boolean enabled) {
      showGraphics = enabled;
    }

    public void setController(CZFWBaseObjectController controller) {
      this.controller = controller;
    }

    public CZFWBaseObjectController getController() {
      return controller;
    }

    public void setRenderer(CZFWBaseObjectRenderer renderer) {
      this.renderer = renderer;
    }


    public CZFWBaseObjectRenderer getRenderer() {
      return renderer;
    }

    /**
    *  Should the EMS manage this object
    */
    public boolean isManaged() {
      return false;
    }

    /**
     * The BATCH/LIST requests may store composite data in this way
     * a complex object may allow for "delegation" of child objects
     * without having to create the child object (e.g., the object
     * gets recreated by the factory).
     */
    public void setCompositeData(List children) {
      compositeData = children;
    }

    public List getCompositeData() {
      return compositeData;
    }

    /**
     * registerActionToIgnoreState
     *
     * @param  actionId  Id of CZFWAction, e.g., "delete"
     */
    protected void registerActionToIgnoreState( String actionId ) {
	// Duplicate action ids are not stored, so a single unregister removes the id.
	if( !overridingActions.contains( actionId ) ) {
	    overridingActions.add( actionId );
	}
   }

    /**
     * unregisterActionToIgnoreState
     *
     * @param  actionId  the ID of the action, see RES for correct string
     */
    protected void unregisterActionToIgnoreState(String actionId) {
	if (overridingActions.contains(actionId))
	 overridingActions.remove(actionId);
    }

    /**
     * registeredToIgnoreState
     *
     * @param  actionId  the ID of the action, see RES for correct string
     * @return           true if the action is registered to ignore state, else false
     */
    public boolean registeredToIgnoreState( String actionId ) {
	boolean ignore = false;
	// A null id is treated as not registered.
	if( actionId != null &&
	    overridingActions.contains( actionId )
	    ) {
	    ignore = true;
	}
	return ignore;
    }

    /**
     * This object can implement this method, default is null
     *
     * Returns the attribute name to sort on
     * @return String
     */
    public String getSortAttr() {
        return null;
    }
    public String getChildTypeToSelect() {
        return childContainerType;
    }
    public void setChildTypeToSelect(String containerType) {
        childContainerType = containerType;
    }


    /* Service type tags.
     */
    public static final String CONFIG     = "Config";
    public static final String ADMIN      = "Admin";
    public static final String FAULT      = "Fault";
    public static final String PERFORMANCE      = "Perf";
    public static final String DIAGS      = "Diags";

    /**
     * Holds the message for deletion of object
     */
    private String deleteMessage;


    // Our delegate, for getting our icon thing and such.
    private CZFWGDelegate gDelegate;

    // This base tells the tree map to display object when it gets change event
    private boolean isFinishedLoading = false;

    // This base tells the tree map to set object to loading state when it receives
    // a model change event.
    private boolean isCurrentlyLoading = false;

    // All our listeners get bundled in here.
    private ArrayList deleteListeners = new ArrayList();
    /**
     * Listener lists start empty and become null only after dispose, which every null guard above
     * relies on.
     */
    private ArrayList modifyListeners = new ArrayList();
    private ArrayList manageListeners = new ArrayList();
    private ArrayList addListeners = new ArrayList();
    private ArrayList hideListeners = new ArrayList();
    private ArrayList dataLoadedListeners = new ArrayList();

    private BaseData  data;
    private CZFWBaseObject parent;
    private String    templateType;
    private String    templateName;

    // List manager to recreate us, perhaps.
    private CZFWListRequestMgr listMgr;

    // Recreatability state, comparable to alarm related thing.
    private boolean isUnreachable = false;
    private boolean isRefreshEnabled = true;
    private boolean isEnabled = true;

    // Our dirty-watcher
    private boolean dirty = false;

    // For hiding a node temporarily
    private boolean hidden = false;
    private boolean showGraphics = true;

    private FSAlarmStateData alarmStateData;

    /* These actions operate on the object
     * "just as though all is normal." so, despite
     * this object having permitting state attribs that may
     * otherwise wag the dog and mess up our options, we
     * permit the one action only.
     */
    private Vector overridingActions = new Vector();
    private CZFWBaseObjectController controller = null;
    private CZFWBaseObjectRenderer   renderer = null;
    private List compositeData;
    private String childContainerType = null;
}
