package soni.beauty.camera.sweetphoto.editor.constants;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Values shared by the adapters.
 */
public class Constants {

    /**
     * Options the image adapters load their thumbnails with.
     */
    public static DisplayImageOptions optionsadapter = DisplayImageOptions.createSimple();
}
