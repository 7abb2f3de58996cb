package com.dorvovan.zms.cz.map.view;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWStateModel;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.resources.CZRResources;

import ilog.tgo.IltSystem;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltSelectionEvent;
import ilog.tgo.graphic.IltSelectionListener;
import ilog.tgo.interactor.IltSelectInteractor;
import ilog.tgo.model.IltLed;
import ilog.tgo.model.IltObject;
import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.graphic.IlvIcon;
import ilog.views.io.IlvReadFileException;
import ilog.views.swing.IlvJScrollManagerView;

import java.awt.Component;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Base for map views built on an IlvGrapher wrapped by a TGO composite grapher. The constructor
 * sets up the layers, the select interactor and the listener hooks, so subclasses only add
 * content.
 */
public abstract class CZMAbstractView extends IlvJScrollManagerView
  implements CZMViewable {

  // True until the TGO system has been initialized.
  private static boolean doInit = true;

  /**
   * Layers 0 to 4 are created in the constructor, and disableViewLayerSelection walks the same
   * range. Changing this value changes both.
   */
  private static final int NUM_LAYERS = 5;

  private IlvGrapher m_viewGrapher;
  private IltCompositeGrapher m_tgoGrapher;
  private CZMViewFeedbackListener m_feedbackListener;
  private CZMPopupMenuProvider m_popupMenuProvider;
  private List m_selectionListeners = new ArrayList();
  private List m_mouseListeners = new ArrayList();

  /**
   * Constructor.
   */
  public CZMAbstractView() {
    // Call JScrollManagerView with IlvGrapher.
    super(new IlvGrapher(), null);

    // Initialize IltSystem and the state model.
    init();

    // Get IlvGrapher manager/viewer.
    m_viewGrapher = (IlvGrapher) getView().getManager();

    // Get IltCompositeGrapher.
    m_tgoGrapher = new IltCompositeGrapher(m_viewGrapher);

    // Instantiate layers.
    for (int i = 0; i < NUM_LAYERS; i++) {
      // Layers are added before any graphics or background map are loaded, so indices below
      // NUM_LAYERS exist when setSelectable is called on them.
      m_viewGrapher.addLayer(i);
    }

    // Enable double-buffering.
    setDoubleBuffered(true);

    // Push select interactor and listen for its mouse events.
    getView().pushInteractor(new IltSelectInteractor());
    // The mouse handler attaches to the interactor pushed just above. The casts in setMoveEnabled
    // and setMultipleSelectionEnabled assume this IltSelectInteractor stays on top of the stack.
    getView().getInteractor().addMouseListener(new MouseEventHandler(this));

    // Add selection listener.
    getTgoGrapher().addSelectionListener(new SelectionHandler());

    // By default, no movement is allowed. 
    // Allow derivatives to turn this feature on.
    setMoveEnabled(false);
  }

  /*
   *  @see com.dorvovan.zms.cz.map.view.CZMViewable#getComponent()
   */
  public Component getComponent() {
    return this;
  }

  /*
   *  @see com.dorvovan.zms.cz.map.view.CZMViewable#getType()
   */
  public abstract CZMViewType getType();

  public abstract CZMAbstractController createController();

  /*
   *  @see com.dorvovan.zms.cz.map.view.CZMViewable#setActive(boolean)
   */
  public void setActive(boolean active) {
    // Do nothing, but override as needed.
  }
  
  /*
   *  @see com.dorvovan.zms.cz.map.view.CZMViewable#close()
   */
  public void close() {
    // Pop interactor.
    getView().popInteractor();
    // Remove all of the graphics from the view.
    removeAllObjects();
    // Release references.
    m_viewGrapher = null;
    // After close the graphers and listener lists are null. Any later call that reaches
    // getTgoGrapher, getViewGrapher or the listener lists throws NullPointerException, so a closed
    // view must not be reused.
    m_tgoGrapher = null;
    m_feedbackListener = null;
    m_popupMenuProvider = null;
    m_selectionListeners.clear();
    m_selectionListeners = null;
    m_mouseListeners.clear();
    m_mouseListeners = null;
  }

  public void clearAll() {
    getTgoGrapher().removeAllGraphics();
  }

  public boolean isVisible(CZFWGDelegate object) {
    // Both select and isSelected rely on this check, so objects not shown in this grapher are
    // ignored rather than passed to TGO.
    return object.getTgoObject().isVisible(getTgoGrapher());
  }

  public void select(CZFWGDelegate object, boolean select) {
    // Selecting an object that is not visible in this grapher is silently skipped.
    if (!isVisible(object)) return;
    object.getTgoObject().setSelected(getTgoGrapher(), select);
  }

  public boolean isSelected(CZFWGDelegate object) {
    // An object that is not visible reports false instead of querying its selection state.
    if (!isVisible(object)) return false;
    return object.getTgoObject().isSelected(getTgoGrapher());
  }

  public void setMultipleSelectionEnabled(boolean enabled) {
    ((IltSelectInteractor)getView().getInteractor()).setMultipleSelectionMode(enabled);
  }

  public void setMoveEnabled(boolean enabled) {
    ((IltSelectInteractor)getView().getInteractor()).setMoveAllowed(enabled);
  }

  public void addViewSelectionListener(CZMViewSelectionListener l) {
    m_selectionListeners.add(l);
  }

  public void removeViewSelectionListener(CZMViewSelectionListener l) {
    m_selectionListeners.remove(l);
  }

  public void addViewMouseListener(CZMViewMouseListener l) {
    m_mouseListeners.add(l);
  }

  public void removeViewMouseListener(CZMViewMouseListener l) {
    m_mouseListeners.remove(l);
  }

  public void addViewKeyListener(KeyListener l) {
    getView().getInteractor().addKeyListener(l);
  }

  public void removeViewKeyListener(KeyListener l) {
    getView().getInteractor().removeKeyListener(l);
  }

  public void setPopupMenuProvider(CZMPopupMenuProvider pmp) {
    m_popupMenuProvider = pmp;
  }

  public void setFeedbackListener(CZMViewFeedbackListener l) {
    m_feedbackListener = l;
  }

  public void removeFeedbackListener() {
    m_feedbackListener = null;
  }

  /**
   * Return a CZFWLocation based upon the given UI coordinates.
   * Derivatives can simply return the same coordinates sent, 
   * or return the coordinates converted into location settings.
   * @param x -- an int representing a horizontal UI coordinate.
   * @param y -- an int representing a vertical UI coordinate.
   * @return a {@link CZFWLocation}.
   */ 
  protected CZFWLocation getLocationForClick(int x, int y) {
    // The default passes the UI coordinates through unchanged. Subclasses may convert them into
    // real locations.
    return new CZFWLocation(x, y);
  }

  /**
   * Return the TGO grapher version.
   * @return -- String representation of version.
   */
  public static String getTgoVersion() {

    // Get version.
    int v = IltSystem.GetVersion();

    // Decompose version into string.
    StringBuffer vStr = new StringBuffer(20);
    vStr.append('v');
    vStr.append(v / 1000000);
    vStr.append('.');
    v %= 1000000;
    vStr.append(v / 10000);
    vStr.append('.');
    v %= 10000;
    vStr.append(v / 100);
    vStr.append('.');
    v %= 100;
    vStr.append(v);
    return vStr.toString();
  }

  protected CZMViewFeedbackListener getFeedbackListener() {
    return m_feedbackListener;
  }

  protected IlvGrapher getViewGrapher() {
    return m_viewGrapher;
  }

  protected IltCompositeGrapher getTgoGrapher() {
    return m_tgoGrapher;
  }

  /**
   * Removes all TGO graphics.
   */
  protected void removeAllObjects() {
    // Remove all TGO graphics, then delete all objects from the grapher.
    getTgoGrapher().removeAllGraphics();
    // TGO graphics are removed before the remaining grapher objects, such as background maps and
    // icons, are deleted.
    getViewGrapher().deleteAll(true);
  }

  /**
   * Hides the insertion layer.
   */
  protected void hideBackgroundLayer() {
    // Hide the insertion layer.
    getViewGrapher().setVisible(getViewGrapher().getInsertionLayer(), false, false);
  }

  /**
   * Stops selection of background features and
   * shows the insertion layer.
   */
  protected void showBackgroundLayer() {
    // Show the insertion layer.
    getViewGrapher().setSelectable(getViewGrapher().getInsertionLayer(), false);
    // The layer is made unselectable before it is shown, so background features become visible
    // without becoming clickable.
    getViewGrapher().setVisible(getViewGrapher().getInsertionLayer(), true, true);
  }

  /**
   * Retrieves the URL of a background image graphic.
   * Convenience method useful when called from derivatives.
   * @param filename -- File containing image graphic.
   * @return URL for filename.
   */
  protected URL getBackgroundImageURL(String filename) {
    return CZRResources.getURL("com/dorvovan/zms/cz/resources/graphics/backgrounds/", filename);
  }

  /**
   * Retrieves the URL of a IVL map file. 
   * Convenience method useful when called from derivatives.
   * @param filename -- File containing map.
   * @return URL for filename.
   */
  protected URL getBackgroundMapURL(String filename) {
    // The classpath "maps/" location is tried first. Only when that fails is a URL built from the
    // configured maps base directory.
    URL url = CZRResources.getURL("maps/", filename);
    if (url == null) {
      StringBuffer mapsBaseDir =
        new StringBuffer(CZRResBundle.getString("com.dorvovan.zms.", "properties.NetHorizhon", "mapsBaseDir"));
      // This ensures exactly one separator before "maps/". For example, "/data" becomes
      // "/data/maps/".
      if (!mapsBaseDir.toString().endsWith("/")) {
        mapsBaseDir.append("/");
      }
      mapsBaseDir.append("maps/");
      URL defUrl = CZRResources.getURL("maps/", "world.ivl");
      // Use the world map to obtain protocol, host and port for maps.
      if (defUrl == null) {
        // Only the protocol, host and port of the world map URL are used. If it cannot be found
        // either way, defUrl stays null and getProtocol throws NullPointerException.
        defUrl = CZRResources.getURL(mapsBaseDir.toString(), "world.ivl");
      }
      // The file name is appended after the world map lookup, so that lookup uses the bare maps
      // directory.
      mapsBaseDir.append(filename);
      try {
        url = new URL
          (defUrl.getProtocol(), defUrl.getHost(), defUrl.getPort(), mapsBaseDir.toString());
      } catch (MalformedURLException me) {
        // On failure url stays null and the caller receives null.
        CZFWLog.addException("Unable to create URL " + mapsBaseDir.toString(), me);
      }
    }
    return url;
  }

  /**
   * Adds a background map to the grapher.
   * @param imageURL -- Reference to background map image.
   */
  protected void addIvlBackgroundImage(URL imageURL) {
    // Load image in IltGrapher.
    if (CZAAppController.SHOW_MAP) {
      try {
        // A null URL reaches read and surfaces as NullPointerException. The third catch handles
        // that case.
        getViewGrapher().read(imageURL);
      } catch (IOException e) {
        CZFWLog.addException("Unable to open map URL " + imageURL, e);
      } catch (IlvReadFileException e) {
        CZFWLog.addException("Unable to read map URL " + imageURL, e);
      } catch (NullPointerException e) {
        CZFWLog.addError("Map URL is null.");
      }
    }
    // Disable view layer selectability.
    disableViewLayerSelection();
  }

  /**
   * Adds a background image to the grapher.
   * @param imageURL -- Reference to background map image.
   * @param bBox -- Rect representing location and dimensions of image.
   */
  protected void addIconicBackgroundImage(URL imageURL, IlvRect bBox) {
    // Load image and draw in IltGrapher.
    if (imageURL == null || bBox == null) {
      // A missing URL or bounding box is logged and nothing is added.
      CZFWLog.addError("Unable to create map image icon from URL " + imageURL);
      return;
    }
    getViewGrapher().addNode(new IlvIcon(imageURL, bBox), true);
  }

  private URL getBackgroundURL(String path, String filename) {
    return ClassLoader.getSystemResource(
      new StringBuffer().append(path).append(filename).toString());
  }

  /**
   * Get the TGO object at the given position.
   */
  private IltObject getObjectAt(IlvPoint point) {
    // Only a hit on a graphic belonging to a TGO composite yields an object. Plain background
    // graphics give null.
    IlvGraphic g = getViewGrapher().getObject(point, getView());
    if (g == null) {
      return null;
    }
    IltCompositeGraphic cg = (IltCompositeGraphic)
      IltcCompositeManager.GetCompositeGraphic(g);
    if (cg == null) {
      return null;
    }
    return IltObject.FromGraphic(cg);
  }

  private void disableViewLayerSelection() {
    for (int i = 0; i < NUM_LAYERS; i++) {
      getViewGrapher().setSelectable(i, false);
    }
  }

  /**
   * Initialize IltSystem and the state model once.
   * Static so that any view can call this.
   */
  public static synchronized void init() {
    // Under the class lock, IltSystem and the state model are initialized once per process,
    // however many views are built.
    if (doInit) {
      IltSystem.Init();
      CZFWStateModel.doInit();
      doInit = false;
    }
  }

  private class SelectionHandler implements IltSelectionListener {
    public void selectionEventSeriesBegin() {
    }

    public void selectionEventSeriesEnd() {
    }

    public void selectionChanged(IltSelectionEvent e) {
      // Listeners are notified in registration order, once per selection change.
      for (int i = 0; i < m_selectionListeners.size(); i++) {
        CZMViewSelectionListener l = (CZMViewSelectionListener) m_selectionListeners.get(i);
        l.selectionChanged(e.getObject(), e.isGraphicSelected());
      }
    }
  }

  /**
   * Handles mouse events on the view.
   */
  private static class MouseEventHandler extends MouseAdapter {

    /**
     * A static nested class holding an explicit view reference, because handlers read the view's
     * private fields directly.
     */
    private final CZMAbstractView view;

    private MouseEventHandler(CZMAbstractView view) {
      this.view = view;
    }

    /**
     * Invoked when a mouse button has been pressed on a component.
     */
    public void mousePressed(MouseEvent e) {
      // Presses on an LED are ignored entirely, so they neither select nor notify listeners.
      IltObject o = view.getObjectAt(new IlvPoint(e.getX(), e.getY()));
      if (o instanceof IltLed) {
        return;
      }

      // A single left click first signals that selection may have changed, then reports the click
      // position.
      if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0
        && e.getClickCount() == 1) {
        handleSingleClick();
        handleClick(e);

      } else if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0
        && e.getClickCount() == 2) {
        handleDoubleClick(e);
      }
    }

    /** 
     * Invoked when a mouse button has been released on a component.
     */
    public void mouseReleased(MouseEvent e) {
      IltObject o = view.getObjectAt(new IlvPoint(e.getX(), e.getY()));
      if (o instanceof IltLed) {
        return;
      }

      // A meta-down single click is treated as the right mouse button.
      if ((e.isMetaDown()) && (e.getClickCount() == 1)) {
        // Right-mouse click.
        handleRightClick(e);

      }
    }

    private void handleRightClick(MouseEvent e) {
      // Without a popup provider, right clicks do nothing, and selection is left untouched.
      if (view.m_popupMenuProvider == null) return;

      // Deselect all selected objects and select the appropriate 
      // object below point clicked.
      view.getViewGrapher().deSelectAll(true);
      // The object under the cursor alone becomes selected. When there is none, the popup gets
      // null.
      IltObject o = view.getObjectAt(new IlvPoint(e.getX(), e.getY()));
      if (o != null) {
        o.setSelected(view.getTgoGrapher(), true);
      }
      // Retrieve popup from view and show it.
      view.m_popupMenuProvider.getPopupMenu(o, view.getLocationForClick(e.getX(), e.getY()))
        .show(e.getComponent(), e.getX(), e.getY());
    }

    /**
     * Selection feedback. Notifies each selection listener
     * that the selection may have been updated.
     */
    private void handleSingleClick() {
      for (int i = 0; i < view.m_selectionListeners.size(); i++) {
        CZMViewSelectionListener l =
          (CZMViewSelectionListener) view.m_selectionListeners.get(i);
        l.selectionUpdated();
      }
    }

    /** 
     * Double click action handler. 
     */
    private void handleDoubleClick(MouseEvent e) {
      // This returns before the hit test when no listener would receive the expansion.
      if (view.m_selectionListeners.size() == 0) return;

      IltObject o = view.getObjectAt(new IlvPoint(e.getX(), e.getY()));
      if (o == null) return;
      for (int i = 0; i < view.m_selectionListeners.size(); i++) {
        CZMViewSelectionListener l =
          (CZMViewSelectionListener) view.m_selectionListeners.get(i);
        l.objectExpanded(o);
      }
    }

    /**
     * Component feedback. Notifies each mouse listener of a click
     * in grapher coordinates.
     */
    private void handleClick(MouseEvent e) {
      if (view.m_mouseListeners.size() == 0) return;

      IlvPoint p = new IlvPoint(e.getX(), e.getY());
      // The view transform is inverted, so listeners receive grapher coordinates that are
      // independent of zoom and scroll. The result is floored to ints.
      view.getView().getTransformer().inverse(p);

      for (int i = 0; i < view.m_mouseListeners.size(); i++) {
        CZMViewMouseListener l = (CZMViewMouseListener) view.m_mouseListeners.get(i);
        l.mouseClicked(p.xFloor(), p.yFloor(), e);
      }
    }

  }

}
