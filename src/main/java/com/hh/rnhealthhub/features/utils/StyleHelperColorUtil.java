/*
 * Applies string style values to Android views, using a style map keyed by DynamicProperty names.
 * It covers colors, text size, padding, margins, RelativeLayout rules, min sizes, borders and
 * progress drawables. Size strings go through convertDimenToPixel, which reads screen metrics from
 * Resources.getSystem(), and color strings go through getValueColor or convertColor.
 * applyStyleProperty and applyLayoutProperties map a key to a DynamicProperty.NAME with
 * parsePropertyName and dispatch in a switch, so an unknown key becomes NO_VALID and changes
 * nothing. Other helpers resolve drawables by name from a Uri path and build LayoutParams to match
 * a parent class by reflection.
 */
package com.hh.rnhealthhub.features.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.dynamic.ui.engine.DynamicProperty;
import com.hh.rnhealthhub.dynamic.ui.engine.DynamicViewConstants;
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.newActivity.views.CircleImageView;
import com.hh.rnhealthhub.utils.StringUtils;

import java.lang.reflect.Constructor;
import java.util.Map;

public class StyleHelperColorUtil {

    /**
     * An empty value becomes white through getValueColor. A malformed color string throws
     * IllegalArgumentException from Color.parseColor.
     */
    public static void applyBackground(View view, String value) {
        if (view != null)
            view.setBackgroundColor(StyleHelperColorUtil.getValueColor(value));
    }

    /**
     * Replaces the background with a GradientDrawable that only sets a corner radius, given in
     * pixels. A radius of zero or below leaves the view untouched.
     */
    public static void applyBackgroundWithRadious(View view, int rediousValue) {
        if (view != null && rediousValue > 0) {

            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(rediousValue);
            view.setBackground(shape);

        }
    }

    /**
     * Only EditText gets the hint color; other views are ignored.
     */
    public static void applyHintTextColor(View view,String value) {
        if (view instanceof EditText) {
            ((EditText) view).setHintTextColor(StyleHelperColorUtil.getValueColor(value));
        }
    }


    /**
     * Both the height and width keys must be present. Each size starts from the
     * side_menu_profile_image_dimen dimension and is replaced by the converted style value when
     * that value is non-empty. A non-String value under either key throws ClassCastException.
     */
    public static void applyImageHeightWidth(Context context, CircleImageView imageView, Map<String, Object> style) {
        if (style != null) {
            if (style.containsKey(DynamicViewConstants.KEY_PROPERTY_HEIGHT) && style.containsKey(DynamicViewConstants.KEY_PROPERTY_WIDTH)) {

                String height = (String) style.get(DynamicViewConstants.KEY_PROPERTY_HEIGHT);
                String width = (String) style.get(DynamicViewConstants.KEY_PROPERTY_WIDTH);


                int imagePixelSizeHeight = (int) context.getResources().getDimension(R.dimen.side_menu_profile_image_dimen);
                int imagePixelSizeWidth = (int) context.getResources().getDimension(R.dimen.side_menu_profile_image_dimen);

                if (StringUtils.isNotEmpty(width)) {
                    imagePixelSizeWidth = (int) StyleHelperColorUtil.convertDimenToPixel(width, DynamicViewConstants.KEY_UNITE_DP);
                }
                if (StringUtils.isNotEmpty(height)) {
                    imagePixelSizeHeight = (int) StyleHelperColorUtil.convertDimenToPixel(height, DynamicViewConstants.KEY_UNITE_DP);
                }
            }
        }
    }


    /**
     * Needs both the borderWidth and borderColor keys. The color goes through Color.parseColor,
     * for example "#FF0000". The width goes through Integer.parseInt, so a value such as "1.5"
     * throws NumberFormatException.
     */
    public static void applyImageBorderStyle(CircleImageView imageView, Map<String, Object> style) {
        if (style != null) {
            if (style.containsKey("borderWidth") && style.containsKey(DynamicViewConstants.KEY_BORDER_COLOR)) {

                 String mBorderColor = (String) style.get(DynamicViewConstants.KEY_BORDER_COLOR);
                 String mBorderWidth = (String) style.get("borderWidth");

                if (StringUtils.isNotEmpty(mBorderColor)) {
                    imageView.setBorderColor(Color.parseColor(mBorderColor));
                }
                if (StringUtils.isNotEmpty(mBorderWidth)) {
                    imageView.setBorderWidth(Integer.parseInt(mBorderWidth));
                }

            }
        }

    }


    /**
     * Upper-cases and trims the key before the enum lookup, so "bgColor " matches BGCOLOR. A null
     * key, or any name without a matching constant, yields NO_VALID because the exception is
     * caught.
     */
    @NonNull
    private static DynamicProperty.NAME parsePropertyName(String key) {
        DynamicProperty.NAME name;
        try {
            name = DynamicProperty.NAME.valueOf(key.toUpperCase().trim());
        } catch (Exception e) {
            name = DynamicProperty.NAME.NO_VALID;
        }
        return name;
    }


    /**
     * The typeface comes from the FontManager singleton, looked up by the font name in value.
     * EditText extends TextView, so an EditText passes both checks and gets the same typeface set
     * twice.
     */
    public static void applyFontStyle(Context context, View view, String value) {
        if (view instanceof TextView) {
            if (value != null) {
                FontManager fontManager = FontManager.getInstance();
                Typeface typeface = fontManager.getTypeface(context, value);
                ((TextView) view).setTypeface(typeface);
            }
        }

        if (view instanceof EditText) {
            if (value != null) {
                FontManager fontManager = FontManager.getInstance();
                Typeface typeface = fontManager.getTypeface(context, value);
                ((EditText) view).setTypeface(typeface);
            }
        }

    }

    /**
     * An empty value gives white. An EditText matches both checks and receives the same color
     * twice.
     */
    public static void applyTextColor(View view, String value) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(StyleHelperColorUtil.getValueColor(value));
        }
        if (view instanceof EditText) {
            ((EditText) view).setTextColor(StyleHelperColorUtil.getValueColor(value));
        }
    }

    /**
     * The value is read as sp and converted to pixels, then set with COMPLEX_UNIT_PX so it is not
     * scaled a second time. For example, "14" at scaledDensity 2.0 gives 28 px.
     */
    public static void applyTextSize(View view, String value) {


        if (view instanceof TextView) {
            float size = StyleHelperColorUtil.convertDimenToPixel(value, "sp");
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

        if (view instanceof EditText) {
            float size = StyleHelperColorUtil.convertDimenToPixel(value, "sp");
            ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * position indexes the array in left, top, right, bottom order (0 to 3). Only that side
     * changes, and the other three keep the view's current padding. For example, "8" at density
     * 2.0 with position 0 sets the left padding to 16 px. Any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void applyPadding(View view, String value, int position) {
        if (view != null) {
            int padding = (int) StyleHelperColorUtil.convertDimenToPixel(value, "dp");

            int paddings[] = {view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
            paddings[position] = padding;

            view.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
        }

    }

    /**
     * Sets all four sides to the same dp-derived pixel value.
     */
    public static void applyPadding(View view, String value) {
        if (view != null) {
            int padding = (int) StyleHelperColorUtil.convertDimenToPixel(value, "dp");


            view.setPadding(padding, padding, padding, padding);
        }
    }


    /**
     * Changes params in place: margins need MarginLayoutParams, and alignment rules need
     * RelativeLayout.LayoutParams. Any other params type is left unchanged. An empty value returns
     * from inside the try before the view is touched. Otherwise any exception in the switch is
     * swallowed, and params is still assigned to the view afterwards.
     */
    public static void applyLayoutProperties(View view, String value, String key, ViewGroup.LayoutParams params) {
        try {
            if (StringUtils.isEmpty(value)) {
                return;
            }

            int dimenValue = 0;


            DynamicProperty.NAME propertyName = parsePropertyName(key);

            switch (propertyName) {
                // A plain margin gives the same pixel value to all four sides.
                case LAYOUT_MARGIN:
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;

                        dimenValue = (int) StyleHelperColorUtil.convertDimenToPixel(value, "dp");
                        marginParams.rightMargin = dimenValue;
                        marginParams.leftMargin = dimenValue;
                        marginParams.topMargin = dimenValue;
                        marginParams.bottomMargin = dimenValue;
                    }
                    break;
                case LAYOUT_MARGINLEFT:
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        dimenValue = (int) StyleHelperColorUtil.convertDimenToPixel(value, "dp");
                        ((ViewGroup.MarginLayoutParams) params).leftMargin = dimenValue;
                    }
                    break;
                case LAYOUT_MARGINTOP:
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        dimenValue = (int) StyleHelperColorUtil.convertDimenToPixel(value, "dp");
                        ((ViewGroup.MarginLayoutParams) params).topMargin = dimenValue;
                    }
                    break;
                case LAYOUT_MARGINRIGHT:
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        dimenValue = (int) StyleHelperColorUtil.convertDimenToPixel(value, "dp");
                        ((ViewGroup.MarginLayoutParams) params).rightMargin = dimenValue;
                    }
                    break;
                case LAYOUT_MARGINBOTTOM:
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        dimenValue = (int) StyleHelperColorUtil.convertDimenToPixel(value, "dp");
                        ((ViewGroup.MarginLayoutParams) params).bottomMargin = dimenValue;
                    }
                    break;
                // For every alignment case, the content of value is ignored; any non-empty value
                // adds the rule.
                case LAYOUT_ALIGNPARENTTOP:
                    if (params instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    }
                    break;
                case LAYOUT_ALIGNPARENTBOTTOM:
                    if (params instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                    break;
                case LAYOUT_ALIGNPARENTLEFT:
                    if (params instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    }
                    break;
                case LAYOUT_ALIGNPARENTRIGHT:
                    if (params instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    }
                    break;
                case LAYOUT_ALIGNPARENTSTART:
                    if (params instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_START);
                    }
                    break;
                case LAYOUT_ALIGNPARENTEND:
                    if (params instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_END);
                    }
                    break;
                case LAYOUT_CENTERHORIZONTAL:
                    if (params instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
                    }
                    break;
                case LAYOUT_CENTERVERTICAL:
                    if (params instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_VERTICAL);
                    }
                    break;
                case LAYOUT_CENTERINPARENT:
                    if (params instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_IN_PARENT);
                    }
                    break;

                default:
                    break;
            }

        } catch (Exception e) {
        }

        // Reassigning the params makes the view lay out again, so the in-place changes take
        // effect.
        view.setLayoutParams(params);
    }

    /**
     * The value is in dp. "-1" and "-2" pass through convertDimenToPixel as -1 and -2 instead of
     * being scaled.
     */
    public static void applyMinWidth(View view, String value) {
        if (view != null) {

            view.setMinimumWidth((int) StyleHelperColorUtil.convertDimenToPixel(value, "dp"));
        }

    }

    public static void applyMinHeight(View view, String value) {
        if (view != null) {
            view.setMinimumHeight((int) StyleHelperColorUtil.convertDimenToPixel(value, "dp"));
        }
    }

    /**
     * After upper-casing, the value must name a TextUtils.TruncateAt constant, such as "end" or
     * "marquee". Anything else throws IllegalArgumentException.
     */
    public static void applyEllipsize(View view, String value) {

        if (view instanceof TextView) {
            ((TextView) view).setEllipsize(TextUtils.TruncateAt.valueOf(value.toUpperCase().trim()));
        }
    }

    /**
     * Starts from NO_GRAVITY, and each later check may overwrite the result. So "left" and "right"
     * also centre vertically, "center" centres both ways, and any other text sets NO_GRAVITY.
     */
    public static void applyTextAlignment(View view, String value) {
        if (view instanceof TextView && StringUtils.isNotEmpty(value)) {
            int gravity = value.equalsIgnoreCase("left") ? Gravity.CENTER_VERTICAL | Gravity.LEFT : Gravity.NO_GRAVITY;
            gravity = value.equalsIgnoreCase("right") ? Gravity.CENTER_VERTICAL | Gravity.RIGHT : gravity;
            gravity = value.equalsIgnoreCase("center") ? Gravity.CENTER : gravity;
            ((TextView) view).setGravity(gravity);
        }
    }

    /**
     * The value must be a whole number; otherwise Integer.parseInt throws NumberFormatException.
     */
    public static void applyMaxLines(View view, String value) {
        if (view instanceof TextView) {
            int maxLines = Integer.parseInt(value);
            ((TextView) view).setMaxLines(maxLines);
        }
    }

    /**
     * The key is resolved before the empty check, but nothing is applied for an empty value. The
     * padding cases pass side indexes 0 to 3 in the same left, top, right, bottom order that
     * applyPadding(View, String, int) uses.
     */
    public static void applyStyleProperty(View view, String value, String key) {


        DynamicProperty.NAME propertyName = parsePropertyName(key);

        if (StringUtils.isEmpty(value)) {
            return;
        }

        switch (propertyName) {
            case BGCOLOR:
                StyleHelperColorUtil.applyBackground(view, value);
                break;
            case TEXTCOLOR:
                StyleHelperColorUtil.applyTextColor(view, value);
                break;
            case TEXTSIZE:
                StyleHelperColorUtil.applyTextSize(view, value);
                break;
            case PADDING:
                StyleHelperColorUtil.applyPadding(view, value);
                break;
            case PADDING_LEFT:
                StyleHelperColorUtil.applyPadding(view, value, 0);
                break;
            case PADDING_TOP:
                StyleHelperColorUtil.applyPadding(view, value, 1);
                break;
            case PADDING_RIGHT:
                StyleHelperColorUtil.applyPadding(view, value, 2);
                break;
            case PADDING_BOTTOM:
                StyleHelperColorUtil.applyPadding(view, value, 3);
                break;
            case MINWIDTH:
                StyleHelperColorUtil.applyMinWidth(view, value);
                break;
            case MINHEIGTH:
                StyleHelperColorUtil.applyMinHeight(view, value);
                break;
            case ELLIPSIZE:
                StyleHelperColorUtil.applyEllipsize(view, value);
                break;
            case TEXTALIGNMENT:
                StyleHelperColorUtil.applyTextAlignment(view, value);
                break;
            case MAXLINES:
                StyleHelperColorUtil.applyMaxLines(view, value);
                break;

            default:
                break;
        }

    }

    /**
     * Both the background key and trackColor must be present. Following applyProgressColor's
     * parameter order, the background value becomes the fill color and trackColor becomes the
     * track behind it.
     */
    public static void applyProgressBarStyle(ProgressBar progressBar, Map<String, Object> style) {
        if (style != null) {
            if (style.containsKey(DynamicViewConstants.KEY_PROPERTY_BACKGROUND) && style.containsKey("trackColor")) {
                progressBar.setProgressDrawable(applyProgressColor((String) style.get(DynamicViewConstants.KEY_PROPERTY_BACKGROUND), (String) style.get("trackColor")));
            }
        }
    }

    /**
     * Builds two layers: layer 0 is the solid track, and layer 1 is the tint, clipped horizontally
     * from the left. Tagging them with android.R.id.background and android.R.id.progress lets
     * ProgressBar find the layer whose level it changes, so the fill width follows the progress.
     */
    public static Drawable applyProgressColor(String tintColor, String backgroundColor) {

        Drawable backgroundDesign = new ShapeDrawable();
        ((ShapeDrawable) backgroundDesign).getPaint().setColor(Color.parseColor(backgroundColor));

        Drawable progressDesign = new ShapeDrawable();
        ((ShapeDrawable) progressDesign).getPaint().setColor(Color.parseColor(tintColor));

        Drawable clip = new ClipDrawable(progressDesign, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        Drawable[] layers = new Drawable[2];
        layers[0] = backgroundDesign;
        layers[1] = clip;


        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);


        return layerDrawable;
    }

    /**
     * Unlike the int overload, this one always replaces the background, filling it with the color.
     * The radius is parsed from rediousValue and falls back to 2 px when that is empty or not a
     * whole number.
     */
    public static void applyBackgroundWithRadious(View view, String value,String rediousValue) {

        int bgColor = StyleHelperColorUtil.getValueColor(value);
        int rediousVal = StyleHelperColorUtil.getValueInt(rediousValue, 2);



            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(rediousVal);
            shape.setColor(bgColor);
            view.setBackground(shape);

    }

    /**
     * Draws a 2 px outline in the given color, with the parsed radius (default 2), instead of
     * filling the shape.
     */
    public static void applyRoundedRadiusStroke(View view, String value,String rediousValue) {

        int bgColor = StyleHelperColorUtil.getValueColor(value);
        int rediousVal = StyleHelperColorUtil.getValueInt(rediousValue, 2);


        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(rediousVal);
        shape.setStroke(2,bgColor);
        view.setBackground(shape);

    }



    /**
     * Removes every slash from the Uri path, so "/ic_home" becomes "ic_home" and "/icons/home"
     * becomes "iconshome". It then returns the drawable id for that name. Returns -1 when the
     * context, uri or path is missing, and 0 when getIdentifier finds no drawable of that name.
     */
    public static int getImageFromLocalUri(Context context, Uri uri){

        if(context != null && uri != null){

            String imageIdentifier = uri.getPath();
            if(StringUtils.isNotEmpty(imageIdentifier)){
                imageIdentifier = imageIdentifier.replace("/","");
                if(imageIdentifier != null){
                    return getImageFromLocalResource(context,imageIdentifier);
                }
            }
        }

        return  -1;
    }

    /**
     * Uses the same path handling as getImageFromLocalUri, then shows the drawable with corners
     * rounded to round pixels.
     */
    public static void loadImageFromLocalUri(Context context, Uri uri, ImageView imageView, int round){

        if(context != null && uri != null && imageView != null){

            String imageIdentifier = uri.getPath();
            if(StringUtils.isNotEmpty(imageIdentifier)){
                imageIdentifier = imageIdentifier.replace("/","");
                if(imageIdentifier != null){
                    loadImageFromLocalResource(context,imageView,imageIdentifier,round);
                }
            }
        }
    }

    /**
     * Uses the same slash-stripping path handling, then shows the drawable without rounding.
     */
    public static void loadImageFromLocalUri(Context context, Uri uri, ImageView imageView){

        if(context != null && uri != null && imageView != null){

            String imageIdentifier = uri.getPath();
            if(StringUtils.isNotEmpty(imageIdentifier)){
                imageIdentifier = imageIdentifier.replace("/","");
                if(imageIdentifier != null){
                    loadImageFromLocalResource(context,imageView,imageIdentifier);
                }
            }
        }
    }




    // Getting Image through name instead of id
    public static void loadImageFromLocalResource(Context context, ImageView imageView, String imageName,int round) {

        // The name is passed in the fully qualified "package:drawable/name" form, so getIdentifier
        // needs no separate type or package arguments.
        int resId = context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + imageName, null, null);

        Resources res = context.getResources();
        RoundedBitmapDrawable dr =
                RoundedBitmapDrawableFactory.create(res, BitmapFactory.decodeResource(res, resId));
        // round is the corner radius, in pixels, applied to the decoded bitmap.
        dr.setCornerRadius(round);

        imageView.setImageDrawable(dr);

    }

    // Getting Image through name instead of id
    public static void loadImageFromLocalResource(Context context, ImageView imageView, String imageName) {

        // Uses the same fully qualified lookup as the rounded overload and sets the id directly,
        // without decoding a bitmap first.
        int resId = context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + imageName, null, null);

        imageView.setImageResource(resId);
    }


    /**
     * Works like loadImageFromLocalUri, except that when LocaleManager reports the locale "hi" it
     * appends "_hi" to the name. So "/banner" loads the drawable banner_hi, and every other locale
     * uses the plain name.
     */
    public static void loadLanguageImageFromLocalUri(Context context, Uri uri, ImageView imageView) {

        if(context != null && uri != null && imageView != null) {

            String imageIdentifier = uri.getPath();
            if(StringUtils.isNotEmpty(imageIdentifier)){
                imageIdentifier = imageIdentifier.replace("/","");

                if(imageIdentifier != null) {

                    String appLang = LocaleManager.getLocale(context);

                    if(StringUtils.isNotEmpty(appLang)){
                        if(appLang.equalsIgnoreCase("hi")){
                            imageIdentifier = imageIdentifier.concat("_").concat(appLang);
                        }
                    }


                    loadImageFromLocalResource(context,imageView,imageIdentifier);
                }
            }
        }
    }


    /**
     * Returns 0 when no drawable has that name in the app's own package.
     */
    public static int getImageFromLocalResource(Context context, String sImageName) {
        return context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + sImageName, null, null);
    }



    /**
     * Class.forName also initializes the class when it is found. Only ClassNotFoundException
     * produces false; other errors propagate.
     */
    public static boolean classExists(String className) {
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Walks up from the parent's class until it finds one that declares a nested LayoutParams
     * class. A LinearLayout parent gives LinearLayout.LayoutParams, and a subclass without its own
     * inherits its superclass's. The walk ends at ViewGroup at the latest. The (int, int)
     * constructor is then called with WRAP_CONTENT for both sizes.
     */
    public static ViewGroup.LayoutParams createLayoutParams(ViewGroup parent) {
        ViewGroup.LayoutParams result = null;
        if (parent != null) {
            try {
                Class valueClass = Integer.TYPE;
                Class layoutParamsClass = parent.getClass();
                while (!classExists(layoutParamsClass.getName() + "$LayoutParams")) {
                    layoutParamsClass = layoutParamsClass.getSuperclass();
                }
                Class layoutParamsTypeClass = Class.forName(layoutParamsClass.getName() + "$LayoutParams");
                Constructor layoutParamsConstructorByType = layoutParamsTypeClass.getConstructor(valueClass, valueClass);
                result = (ViewGroup.LayoutParams) layoutParamsConstructorByType.newInstance(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (Exception ex) {

                // A reflective failure, such as a LayoutParams class with no public (int, int)
                // constructor, is only printed, and result stays null.
                ex.printStackTrace();
            }
        }
        // Fall back to plain wrap_content params when no matching LayoutParams could be created
        if (result == null) {
            result = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return result;
    }

    /**
     * Both the height and width keys must be present, and the view must already have LayoutParams.
     * Values are dp strings, or "-1" and "-2", which come through unchanged as MATCH_PARENT and
     * WRAP_CONTENT.
     */
    public static void setHeightWidthFromLayoutParams(View childView, Map<String, Object> style) {
        if (style.containsKey(DynamicViewConstants.KEY_PROPERTY_HEIGHT) && style.containsKey(DynamicViewConstants.KEY_PROPERTY_WIDTH)) {
            if(childView.getLayoutParams() != null) {

                int height = (int) StyleHelperColorUtil.convertDimenToPixel((String) style.get(DynamicViewConstants.KEY_PROPERTY_HEIGHT),"dp");
                int width = (int) StyleHelperColorUtil.convertDimenToPixel((String) style.get(DynamicViewConstants.KEY_PROPERTY_WIDTH),"dp");

                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();

                layoutParams.width = width;
                layoutParams.height = height;

                childView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Values are pixels and are assigned as given. Nothing happens while the view has no
     * LayoutParams, for example before it is added to a parent.
     */
    public static void setHeightWidthFromLayoutParams(View childView, int height, int width) {

            if(childView.getLayoutParams() != null) {
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();

                layoutParams.width = width;
                layoutParams.height = height;

                childView.setLayoutParams(layoutParams);
            }

    }

    /**
     * Empty input returns the default. Unlike getValueInt, non-numeric input here throws
     * NumberFormatException.
     */
    public static float getValueFloat(String input, float defalutvalue) {
        return (StringUtils.isNotEmpty(input)) ? Float.parseFloat(input) : defalutvalue;
    }

    /**
     * Returns the default for empty input, and also for text that is not a whole number, such as
     * "12px" or "2.5", because the parse failure is caught.
     */
    public static int getValueInt(String input, int defalutvalue) {
        if(StringUtils.isNotEmpty(input))
        {
            try
            {
                defalutvalue = Integer.parseInt(input);
            }
            catch (NumberFormatException ex) { }
        }

        return defalutvalue;
    }

    /**
     * An empty input gives Color.WHITE, which is -1 as an ARGB int.
     */
    public static int getValueColor(String input) {
        // Non-empty input goes through convertColor, so both "0x" hex and Color.parseColor formats
        // are accepted.
        return (StringUtils.isNotEmpty(input))
                ? StyleHelperColorUtil.convertColor(input)
                : Color.WHITE;
    }

    /**
     * All the unit helpers here take metrics from Resources.getSystem(), not from any Context. For
     * example, at density 2.0, 48 px becomes 24 dp.
     */
    public static float pxToDp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return px / displayMetrics.density;
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static float pxToSp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return px / displayMetrics.scaledDensity;
    }

    /**
     * Converts dp to px, divides by scaledDensity and truncates to a whole number before returning
     * it as a float. For example, 10 dp at density 2.0 and scaledDensity 2.0 gives 10.
     */
    public static float dpToSp(float dp) {
        float px = dpToPx(dp);
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int)(px / displayMetrics.scaledDensity);
    }

    public static float convertDimenToPixel(String input, String unit) {

        // "-1" and "-2" are checked before the unit, so the MATCH_PARENT and WRAP_CONTENT codes
        // are never scaled. The words "match_parent" and "wrap_content" are reached only when the
        // unit is none of dp, sp, px or %. Calls that pass "dp" or "sp" must therefore use the
        // numeric codes, since Float.parseFloat throws on those words.
        if (input.equalsIgnoreCase("-1"))
        {
            return -1;
        }
        else if (input.equalsIgnoreCase("-2"))
        {
            return -2;
        }
        else if (unit.equalsIgnoreCase("dp"))
        {
            return dpToPx(Float.parseFloat(input));
        }
        else if (unit.equalsIgnoreCase("sp"))
        {
            return spToPx(Float.parseFloat(input));
        }
        else if (unit.equalsIgnoreCase("px"))
        {
            // The px unit parses with Integer.parseInt, so "12.5" throws here even though dp
            // accepts it.
            return(float)(Integer.parseInt(input));
        }
        else if (unit.equalsIgnoreCase("%"))
        {
            // Treats % as a share of the full display width and truncates the result. For example,
            // "50" on a 1080 px wide display gives 540.
            return(float)((int)((Float.parseFloat(input) /100) * deviceWidth()));
        }
        else if (input.equalsIgnoreCase("match_parent"))
        {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        else if (input.equalsIgnoreCase("wrap_content"))
        {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        else
        {
            // For an unrecognised unit, the input is read as a whole number of pixels, unscaled.
            return Integer.parseInt(input);
        }
    }

    /**
     * Returns the width in pixels of the whole display, taken from system metrics.
     */
    public static int deviceWidth()
    {
        DisplayMetrics displayMetrics;

        displayMetrics = Resources.getSystem().getDisplayMetrics();

        return displayMetrics.widthPixels;
    }



    public static int convertColor(String input)
    {
        // A "0x" prefix is read as hexadecimal ARGB: "0xFF00FF00" parses as a long and narrows to
        // the int for opaque green. Only six digits, as in "0x00FF00", leave alpha at 0, which
        // makes the color fully transparent. Other strings go to Color.parseColor, which accepts
        // forms such as "#RRGGBB", "#AARRGGBB" or "red".
        if (input.startsWith("0x"))
        {
            return (int)Long.parseLong(input.substring(2), 16);
        }
        else
        {
            return Color.parseColor(input);
        }
    }
}
