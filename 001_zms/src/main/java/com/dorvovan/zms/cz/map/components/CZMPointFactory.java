/*
 * Eagerly built singleton that registers one image-drawn network-element type when the class
 * loads. The constructor maps that type to a drawer factory built from the point.gif image. create
 * then builds each labeled IltNetworkElement with that type and a new IltOSIObjectState.
 */
package com.dorvovan.zms.cz.map.components;

import com.dorvovan.zms.cz.resources.CZRImageLoader;

import ilog.tgo.model.IltImageNEDrawerFactory;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltOSIObjectState;

import java.awt.Image;

public class CZMPointFactory {

    public static CZMPointFactory instance() {
        return instance;
    }

    public IltNetworkElement create(String label) {
        return new IltNetworkElement(label, type, new IltOSIObjectState());
    }

    private CZMPointFactory() {
        Image pointImage = CZRImageLoader.getImageIcon(
            "com/dorvovan/zms/cz/resources/images/", FILENAME //$NON-NLS-1$
        ).getImage();

        IltNetworkElement.SetTypeMapping(
            type,
            new IltImageNEDrawerFactory(pointImage, 200, 50, 220, false)
        );
    }

    /**
     * FILENAME is a compile-time constant, so it already holds its value when this initializer
     * runs the constructor.
     */
    private static CZMPointFactory instance = new CZMPointFactory();
    private static final String FILENAME = "point.gif"; //$NON-NLS-1$
    private IltNetworkElement.Type type = new IltNetworkElement.Type(FILENAME);
}
