/*
 * Base for per-hardware LED descriptors. On construction it resolves the LED image filename and
 * builds a TGO LED type named from the subclass's type key and that filename. It then maps the
 * type to a drawer that paints the loaded image. Each subclass keeps one static instance, so its
 * type is created and mapped once per descriptor class.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWTgoImageParameters;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import ilog.tgo.model.IltImageLedDrawerFactory;
import ilog.tgo.model.IltLed;

import java.awt.Image;

public abstract class CZFWLedGDescriptor extends CZFWGDescriptor {

    public IltLed.Type getLedType() {
        return ledType;
    }

    protected String getDescKey() {
        return "graphics.descriptors.led";
    }

    protected String getRelativeDir() {
        return LED_DIR;
    }

    protected void createTgoImageParameters() {
        imageParams = new CZFWTgoImageParameters(getFilename(LED_IMAGE_KEY));
    }

    protected void createLedType() {
        ledType = new IltLed.Type(createLedTypeString());
        String imageDir = "com/dorvovan/zms/cz/resources/graphics/backgrounds/";
        Image ledImage = CZRImageLoader.getImageIcon(imageDir, imageParams.getImageFilename()).getImage();
        IltImageLedDrawerFactory factory = new IltImageLedDrawerFactory(ledImage);
        // After this mapping, each IltLed created with ledType is drawn by the image-based drawer
        // factory.
        IltLed.SetTypeMapping(ledType, factory);
    }

    /**
     * The type name is the type key, a dash, then the image filename; for example, key "BAN" gives
     * "BAN-" followed by the filename.
     */
    private String createLedTypeString() {
        StringBuffer ledTypeStr = new StringBuffer(40);
        ledTypeStr.append(getTypeKey());
        ledTypeStr.append("-");
        ledTypeStr.append(imageParams.getImageFilename());
        return ledTypeStr.toString();
    }

    public CZFWLedGDescriptor() {
        // Order matters: createLedType reads imageParams, so the image parameters must exist
        // first.
        createTgoImageParameters();
        createLedType();
    }

    private static final String LED_DIR = "led/";
    private final static String LED_IMAGE_KEY = "_LED_Image";

    private IltLed.Type            ledType;
    private CZFWTgoImageParameters imageParams;

}
