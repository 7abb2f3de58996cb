/*
 * Base controller that binds a map view to a model container and keeps the view, its selections
 * and its listeners in step with the shared context. update is the entry point: when the target
 * parent or container differs, it clears the view, moves listeners from the old container to the
 * new one and calls the subclass's populateView, then it always syncs selections. Model events
 * come back through inner listeners to the abstract objectsAdded, objectChanged and objectDeleted
 * hooks. Expansion waits in ExpansionListener for data to load before switching the view to a
 * child container. View clicks and incoming contexts both edit one shared selection list.
 */
package com.dorvovan.zms.cz.map.view;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGraphicsListener;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.event.CZFWAddListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWDataLoadedListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.map.control.CZMViewContainer;
import com.dorvovan.zms.cz.map.view.action.CZMActionMgr;
import com.dorvovan.zms.cz.map.view.action.CZMViewActionListener;
import com.dorvovan.zms.cz.user.CZUser;

import ilog.tgo.model.IltObject;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;

public abstract class CZMAbstractController
    implements CZMViewSelectionListener, CZMViewActionListener, CZMPopupMenuProvider {
    /**
     * Creates the three listeners once and keeps them, so each later remove passes the same
     * instance that was added. Also registers itself with the viewable for selection events and
     * popup menus.
     */
    public CZMAbstractController(CZMViewable viewable) {
        this.viewable = viewable;
        expansionListener = new ExpansionListener();
        containerContentsListener = new ContainerContentsListener();
        objectContentsListener = new ObjectContentsListener();
        viewable.addViewSelectionListener(this);
        viewable.setPopupMenuProvider(this);
    }

    /**
     * Listeners must be removed before setObjectContainer, because removal finds the old container
     * through getObjectContainer. setObjectContainer may call notifyParentObjectChanged before the
     * new container gets its listener and is populated. Selection sync below runs even when the
     * target is unchanged.
     */
    public void update(CZFWContext context) {
        if (hasViewTargetChanged(context)) {
            getViewable().clearAll();
            removeContentsListeners();
            setObjectContainer(getObjectContainer(context));
            addContainerContentsListener();
            populateView();
        }
        updateSelections(context);
    }

    public CZMViewable getViewable() {
        return viewable;
    }

    public void setViewContainer(CZMViewContainer vc) {
        viewContainer = vc;
    }

    public void setActive(boolean active) {
        if (active)
            displayCurrentViewInfo();
        getViewable().setActive(active);
    }

    /**
     * The controller is unusable after this call, because viewable and selections become null.
     */
    public void terminate() {
        viewable.close();
        viewable = null;
        selections.clear();
        selections = null;
        removeContentsListeners();
        containerContentsListener = null;
        objectContentsListener = null;
        objectContainer = null;
        viewContainer = null;
        expansionListener = null;
    }

    public void adjustLocations() {
    }

    public void addLinks() {
    }

    public void zoomIn() {
    }

    public void zoomOut() {
    }

    public void zoomRegion() {
    }

    public void zoomNormal() {
    }

    /**
     * Mirrors view selection into the selections list. Objects with no base object are ignored,
     * and an already selected object is not added twice.
     */
    public void selectionChanged(IltObject object, boolean isSelected) {
        CZFWBaseObject o = CZFWGDelegate.getBaseObject(object);
        if (o == null)
            return;
        if (isSelected) {
            if (!selections.contains(o))
                selections.add(o);
        } else {
            selections.remove(o);
        }
    }

    /**
     * Fires the current selection as a new context. When CZUser.instance.isNetVisionUser() is
     * true, it is fired with a null listener instead of the view container's context listener.
     */
    public void selectionUpdated() {
        if (!CZUser.instance.isNetVisionUser())
            getViewContainer().getContextMgr().fireContextChanged(createContext(),
                getViewContainer().getContextListener());
        else
            getViewContainer().getContextMgr().fireContextChanged(createContext(), null);
    }

    public void objectExpanded(IltObject object, String containerType) {
        expansionListener.expand(CZFWGDelegate.getBaseObject(object), containerType, false);
    }

    /**
     * Objects whose handle type is an FM-only device or "MapLink" get their double-click handling
     * instead. Other objects expand with the synchronous flag set and no container type, so
     * dataLoaded uses the stored type, which is null after any completed expansion, and the
     * hierarchy's default child type applies.
     */
    public void objectExpanded(IltObject object) {
        CZFWBaseObject baseObject = CZFWGDelegate.getBaseObject(object);
        if (TypeUtils.isFMOnlyDevice(baseObject.getData().getHandle().getTypeAsString())
            || baseObject.getData().getHandle().getTypeAsString().equals("MapLink"))
            baseObject.processDoubleClick();
        else
            expansionListener.expand(baseObject, true);
    }

    public void displayParent() {
        CZFWContext context = new CZFWContext();
        context.addSelection(getParentObject());
        getViewContainer().changeView(context);
    }

    public void processExpandOfLeaf(CZFWBaseObject leaf) {
    }

    /**
     * The right-selected context, carrying the click location, is fired before the menu is
     * fetched; actions for this view's type are then added to the shared menu.
     */
    public JPopupMenu getPopupMenu(IltObject o, CZFWLocation location) {
        getViewContainer().getContextMgr().fireContextRightSelected(createRightMouseContext(location),
            getViewContainer().getContextListener());
        JPopupMenu pm = getViewContainer().getPopupMenu();
        CZMActionMgr.instance().addActions(pm, o, getViewable().getType(), this);
        return pm;
    }

    protected CZFWContext createRightMouseContext(CZFWLocation location) {
        return createContext(location);
    }

    protected abstract void populateView();

    /**
     * Shows a message such as "Displaying subscriber regional for X", where X is the parent's
     * name. Nothing is shown when there is no parent.
     */
    protected void displayCurrentViewInfo() {
        if (getParentObject() == null)
            return;
        String info = (new StringBuffer()).append("Displaying ").append(getViewable().getType().getName()).append(" for ").append(getParentObject().getName()).toString();
        getViewContainer().getStatusBar().setMessage(info);
    }

    /**
     * Compares by identity. Parents are compared first, and containers only when containersUnique
     * is set, which is false by default. So by default, two contexts with the same parent count as
     * the same target.
     */
    protected boolean hasViewTargetChanged(CZFWContext context) {
        boolean changed = getParentObject() != getParentObject(context);
        if (!changed && areContainersUnique())
            changed = getObjectContainer() != getObjectContainer(context);
        return changed;
    }

    protected void setContainersUnique(boolean unique) {
        containersUnique = unique;
    }

    protected boolean areContainersUnique() {
        return containersUnique;
    }

    protected CZMViewContainer getViewContainer() {
        return viewContainer;
    }

    /**
     * The parent is derived from the container, so it is read before and after the assignment.
     * notifyParentObjectChanged runs only when the two differ by identity, including a change to
     * or from null.
     */
    protected void setObjectContainer(CZFWBaseObject container) {
        CZFWBaseObject oldParentObject = getParentObject();
        objectContainer = container;
        if (oldParentObject != getParentObject())
            notifyParentObjectChanged(oldParentObject, getParentObject());
    }

    protected CZFWBaseObject getObjectContainer(CZFWContext context) {
        return context.getContainer();
    }

    protected CZFWBaseObject getObjectContainer() {
        return objectContainer;
    }

    protected CZFWBaseObject getParentObject(CZFWContext context) {
        return context.getParentObject();
    }

    protected CZFWBaseObject getParentObject() {
        if (objectContainer == null)
            return null;
        else
            return objectContainer.getParent();
    }

    protected ContainerContentsListener getContainerContentsListener() {
        return containerContentsListener;
    }

    protected ObjectContentsListener getObjectContentsListener() {
        return objectContentsListener;
    }

    protected void addContainerContentsListener() {
        if (getObjectContainer() == null)
            return;
        else
            getObjectContainer().addAddListener(getContainerContentsListener());
    }

    protected void addObjectContentsListener(CZFWGDelegate gd) {
        gd.addGraphicsListener(getObjectContentsListener());
    }

    /**
     * With no container nothing is removed, object listeners included. Otherwise the container's
     * add listener goes first, then each source's graphics listener.
     */
    protected void removeContentsListeners() {
        if (getObjectContainer() == null)
            return;
        else
            removeContainerContentsListener();
        removeObjectContentsListeners();
    }

    protected void removeContainerContentsListener() {
        getObjectContainer().removeAddListener(getContainerContentsListener());
    }

    /**
     * Sources come from the subclass. Objects without a base graphics delegate are skipped, and a
     * null or empty list does nothing.
     */
    protected void removeObjectContentsListeners() {
        List sources = getObjectContentsListenerSources();
        if (sources == null || sources.isEmpty())
            return;
        for (int i = 0; i < sources.size(); i++) {
            CZFWBaseObject object = (CZFWBaseObject) sources.get(i);
            CZFWGDelegate gd = object.getBaseGDelegate();
            if (gd == null)
                continue;
            removeObjectContentsListener(gd);
        }

    }

    protected void removeObjectContentsListener(CZFWGDelegate gd) {
        gd.removeGraphicsListener(getObjectContentsListener());
    }

    protected abstract List getObjectContentsListenerSources();

    /**
     * Runs once the expanded object's data has loaded. If no matching child container exists, the
     * view stays as it is; otherwise it switches to that container and fires an expanded event
     * only for synchronous expansions.
     */
    protected void expansionComplete(CZFWBaseObject object, String containerType, boolean synchronous) {
        CZFWBaseObject container = getExpansionContainer(object, containerType);
        if (container == null)
            return;
        CZFWContext context = new CZFWContext();
        context.addSelection(container);
        getViewContainer().changeView(context);
        if (synchronous)
            getViewContainer().getContextMgr().fireContextExpanded(context, getViewContainer().getContextListener());
    }

    protected abstract void objectsAdded(List list);

    protected abstract void objectDeleted(CZFWGDelegate czfwgdelegate);

    protected abstract void objectChanged(CZFWGDelegate czfwgdelegate);

    protected void notifyParentObjectChanged(CZFWBaseObject oldParent, CZFWBaseObject newParent) {
    }

    /**
     * The controller detaches itself while it selects and deselects, so selection events raised by
     * these calls do not reach selectionChanged; it re-attaches at the end.
     */
    protected void updateSelections(CZFWContext context) {
        getViewable().removeViewSelectionListener(this);
        for (int i = 0; i < selections.size(); i++) {
            CZFWBaseObject o = (CZFWBaseObject) selections.get(i);
            if (!context.getSelections().contains(o)) {
                if (o.getBaseGDelegate() != null)
                    getViewable().select(o.getBaseGDelegate(), false);
                selections.remove(o);
                // Removing the entry shifts the rest left, so the index steps back to visit the
                // element now at i.
                i--;
            }
        }

        for (int i = 0; i < context.getSelections().size(); i++) {
            CZFWBaseObject o = context.getSelection(i);
            // Only graphic instances that are not yet selected are selected in the view; other
            // context entries are not tracked.
            if (o.isInstance() && o.isGraphic() && !selections.contains(o)) {
                getViewable().select(o.getBaseGDelegate(), true);
                selections.add(o);
            }
        }

        getViewable().addViewSelectionListener(this);
    }

    /**
     * Copies the current selections. With none, the context holds the object container itself; for
     * example, an empty list in a view of container C yields a context of just C.
     */
    private CZFWContext createContext() {
        CZFWContext context = new CZFWContext();
        for (int i = 0; i < selections.size(); i++)
            context.addSelection((CZFWBaseObject) selections.get(i));

        if (context.isEmpty())
            context.addSelection(getObjectContainer());
        return context;
    }

    private CZFWContext createContext(CZFWLocation location) {
        CZFWContext context = createContext();
        context.setPopupLocation(location);
        return context;
    }

    /**
     * A null containerType is replaced by the hierarchy's default child type for the object. The
     * first cached child container of that model factory type is returned, or null when there is
     * none.
     */
    private CZFWBaseObject getExpansionContainer(CZFWBaseObject object, String containerType) {
        if (containerType == null) {
            CZFWModelHierarchy hierarchy = object.getListRequestMgr().getHierarchy();
            containerType = hierarchy.getDefaultChildTypeToSelect(object);
        }
        List containers = CZAppDataMgr.instance.listCached(object);
        if (containers.isEmpty())
            return null;
        for (int i = 0; i < containers.size(); i++) {
            CZFWContainer c = (CZFWContainer) containers.get(i);
            if (c.isOfModelFactoryType(containerType))
                return c;
        }

        return null;
    }

    private CZMViewable viewable;
    private CZMViewContainer viewContainer;
    private ExpansionListener expansionListener;
    private ContainerContentsListener containerContentsListener;
    private ObjectContentsListener objectContentsListener;
    private CZFWBaseObject objectContainer;
    private boolean containersUnique = false;
    /**
     * Shared by selectionChanged, updateSelections and createContext; getSelections returns this
     * live list, not a copy.
     */
    private List selections = new ArrayList();

    public List getSelections() {
		return selections;
	}

	private class ContainerContentsListener
        implements CZFWAddListener {

        public void add(CZFWModelChangeEvent e) {
            objectsAdded(e.getList());
        }
    }

    private class ObjectContentsListener
        implements CZFWGraphicsListener {

        public void graphicsChanged(CZFWGDelegate gDelegate) {
            objectChanged(gDelegate);
        }

        public void graphicsDeleted(CZFWGDelegate gDelegate) {
            objectDeleted(gDelegate);
        }
    }

    /**
     * Holds the container type and synchronous flag between expand and dataLoaded, so only one
     * expansion is tracked at a time; a second expand before data loads overwrites them.
     */
    private class ExpansionListener implements CZFWDataLoadedListener {

        /**
         * Leaves go to processExpandOfLeaf, which does nothing unless a subclass overrides it. For
         * other objects the type is stored for dataLoaded.
         */
        public void expand(CZFWBaseObject object, String containerType, boolean synchronous) {
            if (object.isLeaf())
            {
                processExpandOfLeaf(object);
                return;
            } else
            {
                this.containerType = containerType;
                expand(object, synchronous);
                return;
            }
        }

        public void expand(CZFWBaseObject object, boolean synchronous) {
            if (object.isLeaf())
            {
                processExpandOfLeaf(object);
                return;
            } else
            {
                this.synchronous = synchronous;
                object.addDataLoadedListener(this);
                object.expand();
                return;
            }
        }

        /**
         * Detaches first so later loads of the object do not expand again, then clears the type so
         * the next untyped expansion uses the default.
         */
        public void dataLoaded(CZFWBaseObject object) {
            object.removeDataLoadedListener(this);
            expansionComplete(object, containerType, synchronous);
            containerType = null;
        }

        private String containerType;
        private boolean synchronous;

        private ExpansionListener() {
            containerType = null;
        }
    }

}
