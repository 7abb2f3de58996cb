/*
 * A Swing panel that shows a cartographic view in its center and a zoom and status strip below it.
 * Each constructor stores the view in map before calling layoutComponent, because both the center
 * slot and the ZoomPanel read that field. ZoomPanel wires three buttons to the view's zoom calls
 * and builds a MapFeedbackListener over two read-only text fields. It registers that listener with
 * the view and then activates the view. The view reports zoom factor and latitude/longitude back
 * through the listener, which writes them into the fields.
 */
package com.dorvovan.zms.cz.map.components;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWArea;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.map.view.CZMAbstractView;
import com.dorvovan.zms.cz.map.view.CZMCartographicView;
import com.dorvovan.zms.cz.map.view.CZMViewFeedbackListener;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltPolyGroup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CZMMapComponent extends JPanel {

    public CZMMapComponent() {
        // MapView keeps a back-reference to this panel, and it must exist before layoutComponent
        // adds it and hands it to ZoomPanel.
        map = new MapView(this);
        layoutComponent();
    }

    public CZMMapComponent(CZMCartographicView mapView) {
        map = mapView;
        layoutComponent();
    }

    /**
     * Returns null when this panel wraps some other CZMCartographicView subclass, while
     * getCartoView returns the view in either case.
     */
    public MapView getMapView() {
        if (map instanceof MapView) {
            return (MapView) map;
        }
        return null;
    }

    public CZMCartographicView getCartoView() {
        return map;
    }

    private void layoutComponent() {
        setLayout(new BorderLayout());
        add(map, BorderLayout.CENTER);
        // The zoom strip gets the same view instance that fills the center, so its buttons and
        // fields act on the displayed map.
        add(createZoomPanel(), BorderLayout.SOUTH);
    }

    private JPanel createZoomPanel() {
        return new ZoomPanel(this, map);
    };

    /**
     * Shared by every MapView as the result of getType.
     */
    public static final CZMViewType TYPE = new CZMViewType("");

    /**
     * Each add, update, lookup, remove and center override only forwards to the
     * CZMCartographicView method with the same signature.
     */
    public static class MapView extends CZMCartographicView {

        public MapView(CZMMapComponent mc) {
            mapComponent = mc;
        }

        public void add(IltNetworkElement ne, CZFWLocation location) {
            super.add(ne, location);
        }

        public void add(IltPolyGroup pg, CZFWArea location) {
            super.add(pg, location);
        }

        public void update(IltNetworkElement ne, CZFWLocation location) {
            super.update(ne, location);
        }

        public void update(IltPolyGroup pg, CZFWArea location) {
            super.update(pg, location);
        }

        public CZFWLocation getLocation(IltNetworkElement ne) {
            return super.getLocation(ne);
        }

        public CZFWArea getArea(IltPolyGroup pg) {
            return super.getArea(pg);
        }

        public void remove(IltObject object) {
            super.remove(object);
        }

        public void removeAllTgoObjects() {
            super.removeAllTgoObjects();
        }

        public void centerOn(IltNetworkElement ne) {
            super.centerOn(ne);
        }

        public void centerOn(IltPolyGroup pg) {
            super.centerOn(pg);
        }

        public CZMViewType getType() {
            return TYPE;
        }

        public CZMAbstractController createController() {
            return null;
        }

        private final CZMMapComponent mapComponent;
    }

    /**
     * Non-static inner class, so it has to be created through a CZMMapComponent instance, as
     * ZoomPanel does with mapComponent.new.
     */
    private class MapFeedbackListener implements CZMViewFeedbackListener {

        public MapFeedbackListener(JTextField loc, JTextField z) {
            location = loc;
            zoom = z;
            location.setToolTipText(CZRResBundle.getString("properties.framework", //$NON-NLS-1$
                    "Location")); //$NON-NLS-1$
            zoom.setToolTipText(CZRResBundle.getString("properties.framework", //$NON-NLS-1$
                    "Zoom_Level")); //$NON-NLS-1$
        }

        /**
         * Scales the factor to a whole percent with Math.rint, which rounds halves to even. For
         * example, 1.25 gives 125, and 0.125 gives 12.5, which becomes 12; the bundle's percent
         * sign is appended after the number.
         */
        public void zoomFactorChanged(double factor) {
            zoom.setText(new StringBuffer().append((int) Math.rint(factor *
                    100)).append(PERCENT).toString());
        }

        /**
         * Writes latitude, then SLASH, then longitude; SLASH already carries a space on each side
         * of the bundle's slash sign.
         */
        public void locationChanged(String latitude, String longitude) {
            location.setText(new StringBuffer().append(latitude).append(SLASH).
                    append(longitude).toString());
        }

        /**
         * Info messages are ignored by this listener.
         */
        public void info(String message) {
        }

        /**
         * Empties both fields, so no stale zoom or location text stays visible.
         */
        public void noFeedback() {
            zoom.setText(""); //$NON-NLS-1$
            location.setText(""); //$NON-NLS-1$
        }

        /**
         * Both strings are read from the bundle once for each listener, when it is constructed.
         */
        private String PERCENT = CZRResBundle.getString("properties.framework", //$NON-NLS-1$
                "Percent_Sign"); //$NON-NLS-1$
        private String SLASH = new StringBuffer().append(" ").append(CZRResBundle.getString( //$NON-NLS-1$
                "properties.framework", //$NON-NLS-1$
                "Slash_Sign")).append(" ").toString(); //$NON-NLS-1$
        private JTextField location;
        private JTextField zoom;

    }

    /**
     * Lays its children out in a single horizontal row with BoxLayout.
     */
    static class ZoomPanel extends JPanel {
        public ZoomPanel(CZMMapComponent mapComp, final CZMCartographicView view) {
            mapComponent = mapComp;

            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
            // Adds a 10-pixel gap above the strip, separating it from the map.
            setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));

            // One shared 28x28 size is used as both preferred and maximum size for all three
            // buttons, so BoxLayout cannot stretch them.
            final Dimension zoomBtnDim = new Dimension(28, 28);

            JButton zoomInBtn = new JButton(CZRImageLoader.getImageIcon(
                    "com/dorvovan/zms/cz/resources/images/", //$NON-NLS-1$
                    "zoomin.gif")); //$NON-NLS-1$
            zoomInBtn.setToolTipText(CZRResBundle.getString("properties.framework", //$NON-NLS-1$
                    "InTooltip")); // $NON-NLS-1$
            zoomInBtn.setPreferredSize(zoomBtnDim);
            zoomInBtn.setMaximumSize(zoomBtnDim);
            zoomInBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    view.zoomIn();
                }
            });

            JButton zoomOutBtn = new JButton(CZRImageLoader.getImageIcon(
                    "com/dorvovan/zms/cz/resources/images/", //$NON-NLS-1$
                    "zoomout.gif")); //$NON-NLS-1$
            zoomOutBtn.setToolTipText(CZRResBundle.getString("properties.framework", //$NON-NLS-1$
                    "OutTooltip")); // $NON-NLS-1$
            zoomOutBtn.setPreferredSize(zoomBtnDim);
            zoomOutBtn.setMaximumSize(zoomBtnDim);
            zoomOutBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    view.zoomOut();
                }
            });

            JButton zoomRegionBtn = new JButton(CZRImageLoader.getImageIcon(
                    "com/dorvovan/zms/cz/resources/images/", //$NON-NLS-1$
                    "zoomtoregion.gif")); //$NON-NLS-1$
            zoomRegionBtn.setToolTipText(CZRResBundle.getString("properties.framework", //$NON-NLS-1$
                    "RegionTooltip")); // $NON-NLS-1$
            zoomRegionBtn.setPreferredSize(zoomBtnDim);
            zoomRegionBtn.setMaximumSize(zoomBtnDim);
            zoomRegionBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    view.zoomToRegion();
                }
            });

            // The width comes from MIN_Z_WIDTH and the height from the field's default preferred
            // height. Setting the minimum and maximum to the same size pins the field at that
            // size.
            JTextField zoom = new JTextField();
            zoom.setPreferredSize(new Dimension(MIN_Z_WIDTH,
                    zoom.getPreferredSize().height));
            zoom.setMinimumSize(zoom.getPreferredSize());
            zoom.setMaximumSize(zoom.getMinimumSize());
            zoom.setEditable(false);

            // Sized the same way as the zoom field, with MIN_LOC_WIDTH as the width.
            JTextField loc = new JTextField();
            loc.setPreferredSize(new Dimension(MIN_LOC_WIDTH,
                    loc.getPreferredSize().height));
            loc.setMinimumSize(loc.getPreferredSize());
            loc.setMaximumSize(loc.getMinimumSize());
            loc.setEditable(false);

            // When SHOW_MAP is false nothing is added and the panel stays empty. The fields and
            // listener below are still created and registered anyway.
            if (CZAAppController.SHOW_MAP) {
                add(zoomInBtn);
                add(Box.createHorizontalStrut(5));
                add(zoomOutBtn);
                add(Box.createHorizontalStrut(5));
                add(zoomRegionBtn);
                // Glue takes the leftover width, pushing the location and zoom fields to the right
                // edge.
                add(Box.createHorizontalGlue());
                add(loc);
                add(Box.createHorizontalStrut(5));
                add(zoom);
            }

            CZMViewFeedbackListener feedback = mapComponent.new MapFeedbackListener(loc,
                    zoom);
            ((CZMAbstractView) view).setFeedbackListener(feedback);

            // The view is activated as soon as the strip is built.
            view.setActive(true);
        }

        private final CZMMapComponent mapComponent;

    }

    /**
     * Widths in pixels for the location and zoom fields.
     */
    private static final int MIN_LOC_WIDTH = 162;
    private static final int MIN_Z_WIDTH = 46;

    private CZMCartographicView map;
}
