package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.MapLinkHandle;
import com.dorvovan.zms.cs.CsData.CSMapLinkData;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWDefaultLinkGDelegate;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWLinkGDelegate;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmStateData;

import ilog.cpl.IlpSystem;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleManager;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;

import java.awt.Color;

/**
 * Class representing a Map Link.
 */
public class CZFWMapLink extends CZFWInstance {
    
    /** Default constructor */
    public CZFWMapLink() {
        super();
    }
    
    /**
     * Create a map link object with the specified data and parent
     */
    public CZFWMapLink(BaseData data, CZFWBaseObject parent){
        super(data, parent);
    }
    
    
    /**
     * Overriding this method because MapLinks do not  have their
     * own Config Panel type.
     */
    public String getServiceType(){
        return "Config";
    }
    
    public String createName() {
    	CSMapLinkData data = (CSMapLinkData) getData();
    	// A null name attribute gives an empty display name instead of throwing.
    	if (data.getName() != null) {
    		return data.getName().getCurrentValue();
    	} else 
    		return "";
    }
    
    public int getId() {
        MapLinkHandle handle = (MapLinkHandle) getHandle();
        // The map link id is read from the handle, so the handle must be a MapLinkHandle.
        return handle.getMapLinkId().getCurrentValue(); 
    }
    
    protected void initGraphics() {
        // The delegate is stored in this class's own link-typed field as well as set on the base,
        // so getGDelegate returns the link delegate.
        gDelegate = new CZFWDefaultLinkGDelegate();
        setBaseGDelegate(gDelegate);
        // Call updateState to give the graphics delegate a chance to
        // set any state (for example, alarm color)
        gDelegate.updateState(this);
    }
    
    /**
     * Special variation of setGDelegate to allow MapLink objects
     * to use their specific type of gDelegate -- otherwise we encounter
     * cast exceptions.
     */
    public void setLinkGDelegate(CZFWLinkGDelegate delegate) {
        gDelegate = delegate;
        setBaseGDelegate(gDelegate);
        // Call updateState to give the graphics delegate a chance to
        // set any state (for example, alarm color)
        gDelegate.updateState(this);
    }
    
    /**
     * Delete this instance. This operation only notifies the gDelegate
     * of the deletion.
     */
    public void delete(CZFWModelChangeEvent e) {
        
        if(getGDelegate() == null){
            return;
        }
        // Only the graphics are told about the deletion; the model object itself is not changed
        // here.
        getGDelegate().notifyDeleted();
    }
    
    /**
     * This is the same delegate passed to setBaseGDelegate; it is null until initGraphics or
     * setLinkGDelegate runs.
     */
    private CZFWLinkGDelegate gDelegate;  
   
    /**
     * Application refresh on Map Links has no meaning.
     */
    public boolean isRefreshSubtreeApplicable() {
        return false;
    }
    
    /**
     * No popup menu for this.
     */
    public boolean isViewApplicable() {
        return false;
    }
    
    /**
     * Config mode is not available for Map Links.
     */
    public boolean isModifyApplicable(){
        return false;
    }
    
    /**
     * Links of link type 1 cannot be deleted.
     */
    public boolean isDeleteApplicable(){
        CSMapLinkData data = (CSMapLinkData) getData();
        // Link type 1 is protected from deletion; every other value can be deleted.
        if(data.getLinkType().getCurrentValue() == 1){
            return false;
        }
        return true;
    }
    
    /**
     * Alarm view is not available for links of link type 2.
     */
    public boolean isAlarmViewApplicable(){
        CSMapLinkData data = (CSMapLinkData) getData();
        // Link type 2 has no alarm view; every other value does.
        if(data.getLinkType().getCurrentValue() == 2){
            return false;
        }
        return true;
    }
    
    /**
     * Return a string that gets used as the suffix when creating
     * cms event names when this object gets created/deleted and will get 
     * added to th alarm tree. 
     * @return String
     */
    public String getAlarmEventString() {
        return "MapLink_AlarmEvent"; 
    }
    
    /**
     * Process double-click on this node for default mode
     */
    public void processDoubleClick() {
        
    }
    
    /**
     * Get any GDelegate associated with this instance.
     */
    public CZFWGDelegate getGDelegate() {
        return gDelegate;
    }
    
    /**
     * Colors the link by its most severe active alarm count, in this order: critical red, major
     * orange-red, minor orange, warning yellow, and green when no counts are set.
     */
    public void changeAlarmState(FSAlarmStateData state){  
        // No delegate yet means there is nothing to color, so the state is ignored.
        if(gDelegate == null){
            return;
        }
        
        IlpStyleManager sm=IlpSystem.GetDefaultContext().getStyleManager();
        IltLink tgoLink= gDelegate.getTgoLink();
        // The style is changed in place on the default context's style manager, so the new color
        // applies to the drawn link.
        IlpStyle style=sm.getStyle(tgoLink);
        if(state.getCriticalCounterAsInt() > 0) {
            style.setValue(IltObject.ForegroundColor, Color.red);
        }
        else if(state.getMajorCounterAsInt() > 0){
            style.setValue(IltObject.ForegroundColor, new Color(255, 128, 0));
        }
        else if(state.getMinorCounterAsInt() > 0){
            style.setValue(IltObject.ForegroundColor, Color.orange);
        }
        else if(state.getWarningCounterAsInt() > 0){
            style.setValue(IltObject.ForegroundColor, Color.yellow);  
        }
        else {
            style.setValue(IltObject.ForegroundColor, new Color(0, 217, 54));
        }   
    }
}
