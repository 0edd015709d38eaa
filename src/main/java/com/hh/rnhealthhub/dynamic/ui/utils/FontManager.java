/*
 * Loads typefaces and keeps them in one static cache keyed by font name or asset path, reached
 * through a lazily created single instance. getTypeface tries the cache first, then a font file
 * under the app's font directory, then the app's assets, and finally the default medium asset.
 * init preloads the bundled asset fonts, and initFontFormDisk preloads fonts already saved to
 * disk. clear and remove drop cache entries, so the next lookup loads the font again.
 */
package com.hh.rnhealthhub.dynamic.ui.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.ModuleFontBo;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontManager {
    public static final String FONT_JIO_TYPE_BOLD = "fonts/JioType-Bold.ttf";
    public static final String FONT_JIO_TYPE_LIGHT = "fonts/JioType-Light.ttf";
    public static final String FONT_JIO_TYPE_LIGHT_ITALIC = "fonts/JioType-LightItalic.ttf";
    public static final String FONT_JIO_TYPE_MEDIUM = "fonts/JioType-Medium.ttf";
    public static final String FONT_JIO_TYPE_MEDIUM_DEFAULT_FONT = FONT_JIO_TYPE_MEDIUM;
    private static FontManager instance = null;
    /**
     * Static, so the entries are shared by every caller of the single instance.
     */
    private static Map<String, Typeface> typefaceCache = new HashMap<>();
    String[] fontPaths = new String[]{FONT_JIO_TYPE_BOLD, FONT_JIO_TYPE_LIGHT, FONT_JIO_TYPE_LIGHT_ITALIC, FONT_JIO_TYPE_MEDIUM, FONT_JIO_TYPE_MEDIUM};

    private FontManager() {

    }

    /**
     * Joins the font directory and the name; e.g. directory D and name "fonts/A-Bold.ttf" give
     * "D/fonts/A-Bold.ttf". Returns null when no file is there.
     */
    private Typeface loadFromStorage(Context context, String fontPath) {
        String filePath = Utils.getFontFilePath(context);
        String typefacePath = filePath + "/" + fontPath;
        if (FileUtils.isFileExist(typefacePath)) {
            return loadFromFile(fontPath, typefacePath);
        }
        return null;
    }

    /**
     * Typeface.createFromAsset throws a RuntimeException when the asset is missing; getTypeface
     * catches that only for the requested name.
     */
    private Typeface loadFromAssets(AssetManager assetManager, String path) {
        Typeface typeface = Typeface.createFromAsset(assetManager, path);
        if (typeface != null) {
            cacheTypeface(path, typeface);
        }
        return typeface;
    }

    /**
     * Returns a new typeface only when nothing is cached under the full path and the file exists;
     * otherwise it returns null. A loaded typeface is cached under fontName.
     */
    private Typeface loadFromFile(String fontName, String fontFullPath) {
        Typeface typeface = null;
        if (StringUtils.isNotEmpty(fontFullPath)) {
            if (typefaceCache.get(fontFullPath) == null) {
                if (FileUtils.isFileExist(fontFullPath)) {
                    File file = new File(fontFullPath);
                    Debug.print(fontName + " fontName >>>>> path :  " + fontFullPath);
                    typeface = Typeface.createFromFile(file);
                    if (typeface != null) {
                        cacheTypeface(fontName, typeface);
                    }
                }
            }

        }
        return typeface;
    }

    private void cacheTypeface(String fontName, Typeface typeface) {
        typefaceCache.put(fontName, typeface);
    }

    public static FontManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (FontManager.class) {
                if (instance == null) {
                    instance = new FontManager();
                }
            }
        }
        return instance;
    }

    public static String getLocalFontPath(String fontName, String fontWeight) {
        // e.g. name "Sans" and weight "Bold" give "fonts/Sans-Bold.ttf".
        return "fonts/" + fontName + "-" + fontWeight + ".ttf";
    }

    public void clear() {
        typefaceCache.clear();
    }

    public Typeface getTypeface(Context context, String fontName) {
        Typeface typeface = typefaceCache.get(fontName);
        if (typeface == null) {
            AssetManager assets = null;
            if (context != null) {
                assets = context.getAssets();
            }
            // Storage is tried before assets, so a saved file at the same relative path takes the
            // place of the bundled font.
            typeface = loadFromStorage(context, fontName);
            if (assets != null) {
                if (typeface == null) {
                    try {
                        typeface = loadFromAssets(assets, fontName);
                    } catch (RuntimeException e) {
                        typeface = null;
                    }
                }
                // The fallback is cached under the default path, not under the requested name, so
                // later requests for that name repeat the whole lookup.
                if (typeface == null) {
                    typeface = loadFromAssets(assets, FONT_JIO_TYPE_MEDIUM_DEFAULT_FONT);
                }
            }
        }
        return typeface;
    }

    public void init(Context context) {
        AssetManager assets = context.getApplicationContext().getAssets();
        // Each listed asset path is cached under that path; nothing catches a missing-asset
        // exception here.
        for (String fontPath : fontPaths) {
            loadFromAssets(assets, fontPath);
        }
    }

    public void initFontFormDisk(List<ModuleFontBo> moduleFontBos) {
        if (moduleFontBos != null) {
            for (ModuleFontBo moduleFontBo : moduleFontBos) {
                // Entries with an empty local path are skipped; the rest are cached under their
                // font name, which is the key getTypeface looks up.
                if (StringUtils.isNotEmpty(moduleFontBo.getFontLocalPath())) {
                    loadFromFile(moduleFontBo.getFontName(), moduleFontBo.getFontLocalPath());
                }
            }
        }
    }

    public void remove(String fontName) {
        typefaceCache.remove(fontName);
    }
}
