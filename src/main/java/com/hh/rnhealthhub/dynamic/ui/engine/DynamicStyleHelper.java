package com.hh.rnhealthhub.dynamic.ui.engine;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.newActivity.views.CircleImageView;
import com.hh.rnhealthhub.utils.StringUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * DynamicStyleHelper
 * DynamicStyleHelper Responsable de obtener el valor de la propiedad, aplicarlo a la vista y otras operaciones relacionadas
 */
public class DynamicStyleHelper {

	@NonNull
	private static DynamicProperty.NAME parsePropertyName(String propertyName) {
		DynamicProperty.NAME propName;
		try {
			// Enum names are matched ignoring case and surrounding spaces, so " layout_marginLeft
			// " gives LAYOUT_MARGINLEFT. A null or unmatched name yields NO_VALID instead of
			// throwing.
			propName = DynamicProperty.NAME.valueOf(propertyName.toUpperCase().trim());
		} catch (Exception e) {
			propName = DynamicProperty.NAME.NO_VALID;
		}
		return propName;
	}

	/**
	 * Aplica background a un view for id.
	 * @param resource vista
	 * @param propValue color en formato String
	 **/
	public static void applyBackground(View resource, String propValue) {

		if (resource != null) {
			resource.setBackgroundColor(getValueColor(propValue));
		}
	}


	/**
	 * Aplica background a un view que tiene un radious.
	 * @param resource vista
	 * @param newRadious  valor que se asignara al view
	 **/
	public static void applyBackgroundWithRadious(View resource, int newRadious) {
		// A zero or negative radius leaves the current background in place. The new drawable gets
		// no color.
		if (resource != null && newRadious > 0) {
			GradientDrawable drawable = new GradientDrawable();
			drawable.setCornerRadius(newRadious);
			resource.setBackground(drawable);
		}
	}

	/**
	 * Aplica background a un view que tiene un radious y un color background.
	 * @param view vista
	 * @param backgroundColor  valor del color en formato String
	 * @param radious valor del radious en formato String
	 **/
	public static void applyBackgroundWithRadious(View view, String backgroundColor, String radious) {
		// An empty color gives white, and a missing or non-numeric radius gives 2 px.
		int valueColor = getValueColor(backgroundColor);
		int newRadious = getValueInt(radious, 2);
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(newRadious);
		drawable.setColor(valueColor);
		view.setBackground(drawable);
	}


	/**
	 * Aplica la propiedad 'ellipsize' en un view.
	 * @param resource vista
	 * @param propValue valor en formato String
	 **/
	public static void applyEllipsize(View resource, String propValue) {

		// The value must name a TextUtils.TruncateAt constant ignoring case, so "end" gives END.
		// Other values throw IllegalArgumentException.
		if (resource instanceof TextView) {
			((TextView) resource).setEllipsize(TextUtils.TruncateAt.valueOf(propValue.toUpperCase().trim()));
		}
	}

	/**
	 * Aplica fuente  a un view TextView o EditText.
	 * @param context contexto
	 * @param view vista
	 * @param fontPath la ruta a la fuente
	 **/
	public static void applyFontStyle(Context context, View view, String fontPath) {

		// A null path leaves the typeface unchanged.
		if (view instanceof TextView && fontPath != null) {

			FontManager fontM = FontManager.getInstance();
			((TextView) view).setTypeface(fontM.getTypeface(context, fontPath));
		}

		if (view instanceof EditText && fontPath != null) {

			FontManager fontM = FontManager.getInstance();
			((EditText) view).setTypeface(fontM.getTypeface(context, fontPath));
		}
	}

	/**
	 * Aplica fuente  a un view TextView.
	 * @param context contexto
	 * @param view vista
	 * @param fontName nombre de la fuente
	 * @param fontType tipo/esticlo de la fuente
	 **/
	public static void applyFontStyle(Context context, View view, String fontName, String fontType) {
		String fontPath = FontManager.getLocalFontPath(fontName, fontType);
		applyFontStyle(context, view, fontPath);
	}

	/**
	 * Aplica fuente  a un view TextView.
	 * @param context contexto
	 * @param mapFontStyle mapa de estilos tipo de letra
	 * @param view vista
	 **/
	public static void applyFontStyle(Context context, Map<String, Object> mapFontStyle, TextView view) {

		// Both keys must be present with non-empty values. A value that is not a String throws
		// ClassCastException.
		if (mapFontStyle != null && mapFontStyle.containsKey(DynamicViewConstants.KEY_FONT_NAME) && mapFontStyle.containsKey(DynamicViewConstants.KEY_FONT_TYPE)) {
			String fontName = (String) mapFontStyle.get(DynamicViewConstants.KEY_FONT_NAME);
			String fontType = (String) mapFontStyle.get(DynamicViewConstants.KEY_FONT_TYPE);
			if (StringUtils.isNotEmpty(fontName) && StringUtils.isNotEmpty(fontType)) {
				applyFontStyle(context, view, fontName, fontType);
			}
		}
	}

	/**
	 * Aplica fuente  a un view EditText.
	 * @param context contexto
	 * @param mapFontStyle mapa de estilos tipo de letra
	 * @param view vista
	 **/
	public static void applyFontStyle(Context context, Map<String, Object> mapFontStyle, EditText view) {

		if (mapFontStyle != null && mapFontStyle.containsKey(DynamicViewConstants.KEY_FONT_NAME) && mapFontStyle.containsKey(DynamicViewConstants.KEY_FONT_TYPE)) {
			String fontName = (String) mapFontStyle.get(DynamicViewConstants.KEY_FONT_NAME);
			String fontType = (String) mapFontStyle.get(DynamicViewConstants.KEY_FONT_TYPE);
			if (StringUtils.isNotEmpty(fontName) && StringUtils.isNotEmpty(fontType)) {
				applyFontStyle(context, view, fontName, fontType);
			}
		}
	}

	/**
	 * Aplica color hint  a un view EditText.
	 * @param resource vista
	 * @param propValue color en formato String
	 **/
	public static void applyHintTextColor(View resource, String propValue) {

		if (resource instanceof EditText) {
			((EditText) resource).setHintTextColor(getValueColor(propValue));
		}
	}

	/**
	 * Aplica estilos como: borderColor y borderWidth  a un view CircleImageView.
	 * @param resource vista
	 * @param mapImageBorderStyle Mapa de estilos
	 **/
	public static void applyImageBorderStyle(CircleImageView resource, Map<String, Object> mapImageBorderStyle) {

		// Both keys must be present, but each is applied only when non-empty. The width is passed
		// as a raw integer without dp conversion.
		if (mapImageBorderStyle != null && mapImageBorderStyle.containsKey("borderWidth") && mapImageBorderStyle.containsKey(DynamicViewConstants.KEY_BORDER_COLOR)) {
			String borderColor = (String) mapImageBorderStyle.get(DynamicViewConstants.KEY_BORDER_COLOR);
			if (StringUtils.isNotEmpty(borderColor)) {
				resource.setBorderColor(Color.parseColor(borderColor));
			}

			String borderWidth = (String) mapImageBorderStyle.get("borderWidth");
			if (StringUtils.isNotEmpty(borderWidth)) {
				resource.setBorderWidth(Integer.parseInt(borderWidth));
			}
		}
	}

	/**
	 * Aplica estilos como: height y width  a un view CircleImageView.
	 * @param context contexto
	 * @param resource vista
	 * @param mapImage Mapa de estilos
	 **/
	public static void applyImageHeightWidth(Context context, CircleImageView resource, Map<String, Object> mapImage) {

		// Both keys must be present. An empty value falls back to the side menu profile image
		// size, and other values are read as dp. The result replaces the view's layout params with
		// plain ViewGroup.LayoutParams.
		if (mapImage != null && mapImage.containsKey(DynamicViewConstants.KEY_PROPERTY_HEIGHT) && mapImage.containsKey(DynamicViewConstants.KEY_PROPERTY_WIDTH)) {
			String height = (String) mapImage.get(DynamicViewConstants.KEY_PROPERTY_HEIGHT);
			String width = (String) mapImage.get(DynamicViewConstants.KEY_PROPERTY_WIDTH);
			int widthDefaultValue = (int) context.getResources().getDimension(R.dimen.side_menu_profile_image_dimen);
			int heightDefaultValue = (int) context.getResources().getDimension(R.dimen.side_menu_profile_image_dimen);
			if (StringUtils.isNotEmpty(width)) {
				widthDefaultValue = (int) convertDimenToPixel(width, DynamicViewConstants.KEY_UNITE_DP);
			}
			if (StringUtils.isNotEmpty(height)) {
				heightDefaultValue = (int) convertDimenToPixel(height, DynamicViewConstants.KEY_UNITE_DP);
			}
			setHeightWidth(resource, widthDefaultValue, heightDefaultValue);
		}
	}

	/**
	 * Aplica una propiedad como margin al view.
	 * @param resource vista
	 * @param propValue valor de la propiedad en formato String
	 * @param propName nombre de la propiedad
	 * @param targetLayoutParams layout params
	 **/
	public static void applyLayoutProperties(View resource, String propValue, String propName, ViewGroup.LayoutParams targetLayoutParams) {

		DynamicProperty.NAME propertyName;
		try {
			// An empty or null value returns before setLayoutParams, leaving the view's current
			// params untouched.
			if (StringUtils.isEmpty(propValue)) return;
			// Unknown names become NO_VALID and match no case, but the params are still set on the
			// view below.
			propertyName = parsePropertyName(propName);

			switch (propertyName) {
				case LAYOUT_MARGIN:
					if (targetLayoutParams instanceof ViewGroup.MarginLayoutParams) {
						ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) targetLayoutParams;
						// Margins are always read as dp; "-1" and "-2" pass through unscaled.
						int marginInPixel = (int) convertDimenToPixel(propValue, "dp");
						marginLayoutParams.rightMargin = marginInPixel;
						marginLayoutParams.leftMargin = marginInPixel;
						marginLayoutParams.topMargin = marginInPixel;
						marginLayoutParams.bottomMargin = marginInPixel;
					}
					break;
				case LAYOUT_MARGINLEFT:
					if (targetLayoutParams instanceof ViewGroup.MarginLayoutParams) {
						ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) targetLayoutParams;
						int marginInPixel = (int) convertDimenToPixel(propValue, "dp");
						marginLayoutParams.leftMargin = marginInPixel;
					}
					break;
				case LAYOUT_MARGINTOP:
					if (targetLayoutParams instanceof ViewGroup.MarginLayoutParams) {
						ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) targetLayoutParams;
						int marginInPixel = (int) convertDimenToPixel(propValue, "dp");
						marginLayoutParams.topMargin = marginInPixel;
					}
					break;
				case LAYOUT_MARGINRIGHT:
					if (targetLayoutParams instanceof ViewGroup.MarginLayoutParams) {
						ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) targetLayoutParams;
						int marginInPixel = (int) convertDimenToPixel(propValue, "dp");
						marginLayoutParams.rightMargin = marginInPixel;
					}
					break;
				case LAYOUT_MARGINBOTTOM:
					if (targetLayoutParams instanceof ViewGroup.MarginLayoutParams) {
						ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) targetLayoutParams;
						int marginInPixel = (int) convertDimenToPixel(propValue, "dp");
						marginLayoutParams.bottomMargin = marginInPixel;
					}
					break;
				case LAYOUT_ALIGNPARENTTOP:
					if (targetLayoutParams instanceof RelativeLayout.LayoutParams) {
						RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) targetLayoutParams;
						relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					}
					break;
				case LAYOUT_ALIGNPARENTBOTTOM:
					if (targetLayoutParams instanceof RelativeLayout.LayoutParams) {
						RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) targetLayoutParams;
						relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					}
					break;
				case LAYOUT_ALIGNPARENTLEFT:
					if (targetLayoutParams instanceof RelativeLayout.LayoutParams) {
						RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) targetLayoutParams;
						relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					}
					break;
				case LAYOUT_ALIGNPARENTRIGHT:
					if (targetLayoutParams instanceof RelativeLayout.LayoutParams) {
						RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) targetLayoutParams;
						relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					}
					break;
				case LAYOUT_ALIGNPARENTSTART:
					if (targetLayoutParams instanceof RelativeLayout.LayoutParams) {
						RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) targetLayoutParams;
						relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
					}
					break;
				case LAYOUT_ALIGNPARENTEND:
					if (targetLayoutParams instanceof RelativeLayout.LayoutParams) {
						RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) targetLayoutParams;
						relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
					}
					break;
				case LAYOUT_CENTERHORIZONTAL:
					if (targetLayoutParams instanceof RelativeLayout.LayoutParams) {
						RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) targetLayoutParams;
						relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					}
					break;
				case LAYOUT_CENTERVERTICAL:
					if (targetLayoutParams instanceof RelativeLayout.LayoutParams) {
						RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) targetLayoutParams;
						relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
					}
					break;
				case LAYOUT_CENTERINPARENT:
					if (targetLayoutParams instanceof RelativeLayout.LayoutParams) {
						RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) targetLayoutParams;
						relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					}
					break;
			}
		} catch (Exception e) {
		}

		// This also runs after a swallowed exception, so the params are applied with whatever
		// changes were made before it.
		resource.setLayoutParams(targetLayoutParams);
	}

	/**
	 * Aplica una propiedad como margin al view.
	 * @param resource vista
	 * @param propValue valor de la propiedad en formato String
	 * @param propName nombre de la propiedad
	 * @param viewGroup padre
	 **/
	public static void applyLayoutProperties(View resource, String propValue, String propName, ViewGroup viewGroup) {

		ViewGroup.LayoutParams targetLayoutParams = DynamicStyleHelper.createLayoutParams(viewGroup);
		applyLayoutProperties(resource, propValue, propName, targetLayoutParams);
	}

	/**
	 * Aplica una propiedad como margin al viewGroup.
	 * @param viewGroup padre
	 * @param resource vista
	 * @param propertiesLayout propiedades
	 **/
	public static void applyLayoutProperties(View resource, Map<String, Object> propertiesLayout, ViewGroup viewGroup) {
		if (viewGroup == null) return;
		// All keys write into the same layout params, so each adds to what the earlier keys set.
		ViewGroup.LayoutParams targetLayoutParams = DynamicStyleHelper.createLayoutParams(viewGroup);
		for (String key : propertiesLayout.keySet()) {
			String propValue = (String) propertiesLayout.get(key);
			applyLayoutProperties(resource, propValue, key, targetLayoutParams);
		}
	}

	/**
	 * Aplica la propiedad 'maxLines' en un view.
	 * @param resource vista
	 * @param propValue valor en formato String
	 **/
	public static void applyMaxLines(View resource, String propValue) {

		// Non-numeric values throw NumberFormatException.
		if (resource instanceof TextView) {
			((TextView) resource).setMaxLines(Integer.parseInt(propValue));
		}
	}

	/**
	 * Aplica la propiedad 'minHeight' en un view.
	 * @param resource vista
	 * @param propValue valor en formato String
	 **/
	public static void applyMinHeight(View resource, String propValue) {

		if (resource != null) {
			int propValueInPixel = (int) convertDimenToPixel(propValue, "dp");
			resource.setMinimumHeight(propValueInPixel);
		}
	}

	/**
	 * Aplica la propiedad 'minWidth' en un view.
	 * @param resource vista
	 * @param propValue valor en formato String
	 **/
	public static void applyMinWidth(View resource, String propValue) {

		if (resource != null) {
			int propValueInPixel = (int) convertDimenToPixel(propValue, "dp");
			resource.setMinimumWidth(propValueInPixel);
		}
	}

	/**
	 * Aplica la propiedad 'padding' en un view.
	 * @param resource vista
	 * @param propValue valor en formato String
	 **/
	public static void applyPadding(View resource, String propValue) {

		if (resource != null) {
			int propValueInPixel = (int) convertDimenToPixel(propValue, "dp");
			resource.setPadding(propValueInPixel, propValueInPixel, propValueInPixel, propValueInPixel);
		}
	}

	/**
	 * Aplica la propiedad 'padding' en un view,  el valor de la dimension esta definida en la propiedad keyIndex. Indices válidos  0 = PaddingLeft, 1 = PaddingTop, 2 = PaddingRight, 3 = PaddingBottom.
	 * @param resource vista
	 * @param propValue valor en formato String
	 * @param keyIndex indices del padding
	 **/
	public static void applyPadding(View resource, String propValue, int keyIndex) {

		if (resource != null) {
			int propValueInPixel = (int) convertDimenToPixel(propValue, "dp");

			// The other three sides keep their current padding. keyIndex must be 0 to 3; any other
			// value throws ArrayIndexOutOfBoundsException.
			int[] paddings = {
					resource.getPaddingLeft(),
					resource.getPaddingTop(),
					resource.getPaddingRight(),
					resource.getPaddingBottom()
			};
			// Indices
			// 0 = PaddingLeft, 1 = PaddingTop, 2 = PaddingRight, 3 = PaddingBottom
			paddings[keyIndex] = propValueInPixel;
			resource.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
		}
	}

	/**
	 * Aplica estilos como: background y trackColor a un view ProgressBar.
	 * @param resource vista
	 * @param mapProgressBar mapa de estilos
	 **/
	public static void applyProgressBarStyle(ProgressBar resource, Map<String, Object> mapProgressBar) {

		// Both keys must be present. A null or malformed color makes Color.parseColor throw.
		if (mapProgressBar != null && mapProgressBar.containsKey(DynamicViewConstants.KEY_PROPERTY_BACKGROUND) && mapProgressBar.containsKey("trackColor")) {
			String backgroundColor = (String) mapProgressBar.get(DynamicViewConstants.KEY_PROPERTY_BACKGROUND);
			String trackColor = (String) mapProgressBar.get("trackColor");
			resource.setProgressDrawable(applyProgressColor(backgroundColor, trackColor));
		}
	}

	/**
	 * Crea el color de background y trackColor a un view ProgressBar.
	 * @param backgroundColor color background
	 * @param trackColor color del track
	 * @return retorna un drawable
	 **/
	public static Drawable applyProgressColor(String backgroundColor, String trackColor) {

		ShapeDrawable shapeBackground = new ShapeDrawable();
		// trackColor paints the unfilled track, and backgroundColor paints the filled progress.
		shapeBackground.getPaint().setColor(Color.parseColor(trackColor));

		ShapeDrawable shapeProgress = new ShapeDrawable();
		shapeProgress.getPaint().setColor(Color.parseColor(backgroundColor));

		// The progress layer is clipped horizontally from the left. ProgressBar sets its level to
		// reveal the filled part over the track.
		ClipDrawable clipDrawable = new ClipDrawable(shapeProgress, Gravity.LEFT, ClipDrawable.HORIZONTAL);

		Drawable[] layer = new Drawable[2];
		layer[0] = shapeBackground;
		layer[1] = clipDrawable;

		LayerDrawable layerDrawable = new LayerDrawable(layer);
		// These ids let ProgressBar find the track and progress layers. The track is layer 0, so
		// it draws underneath.
		layerDrawable.setId(0, android.R.id.background);
		layerDrawable.setId(1, android.R.id.progress);

		return layerDrawable;
	}

	/**
	 * Agrega un borde redondeado en un view.
	 * @param resource vista
	 * @param propValue color del borde en formato String
	 * @param radious valor del radious en formato String
	 **/
	// RoundedRadiusStroke
	public static void applyRoundedRadiusStroke(View resource, String propValue, String radious) {
		// Here propValue supplies the stroke color and radious the corner radius in px. The
		// radius falls back to 2 when missing or non-numeric. The stroke width is fixed at 2 px.
		int valueColor = getValueColor(propValue);
		int newRadious = getValueInt(radious, 2);
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(newRadious);
		drawable.setStroke(2, valueColor);
		resource.setBackground(drawable);
	}

	/**
	 * Aplica un mapa de propiedades al view.
	 * @param mapProp mapa de propiedades
	 * @param resource vista
	 **/
	public static void applyStyleProperties(View resource, Map<String, Object> mapProp) {

		for (String key : mapProp.keySet()) {

			Object propType = mapProp.get(key);
			if (propType instanceof String)
				applyStyleProperty(resource, (String) mapProp.get(key), key);
			else if (propType instanceof Map)
				applyStyleProperties(resource, (Map<String, Object>) propType);
		}
	}

	/**
	 * Aplica una propiedad al view.
	 * @param resource vista
	 * @param propValue valor de la propiedad
	 * @param propName nombre de la propiedad
	 **/
	public static void applyStyleProperty(View resource, String propValue, String propName) {

		// The name is parsed before the empty check. Names with no case below are ignored.
		DynamicProperty.NAME propertyName = parsePropertyName(propName);

		// Null or empty values leave the view unchanged.
		if (StringUtils.isEmpty(propValue)) return;

		switch (propertyName) {
			case BGCOLOR:
				applyBackground(resource, propValue);
				break;
			case TEXTCOLOR:
				applyTextColor(resource, propValue);
				break;
			case TEXTSIZE:
				applyTextSize(resource, propValue);
				break;
			case PADDING:
				applyPadding(resource, propValue);
				break;
			case PADDING_LEFT:
				applyPadding(resource, propValue, 0);
				break;
			case PADDING_TOP:
				applyPadding(resource, propValue, 1);
				break;
			case PADDING_RIGHT:
				applyPadding(resource, propValue, 2);
				break;
			case PADDING_BOTTOM:
				applyPadding(resource, propValue, 3);
				break;
			case MINWIDTH:
				applyMinWidth(resource, propValue);
				break;
			case MINHEIGTH:
				applyMinHeight(resource, propValue);
				break;
			case ELLIPSIZE:
				applyEllipsize(resource, propValue);
				break;
			case TEXTALIGNMENT:
				applyTextAlignment(resource, propValue);
				break;
			case MAXLINES:
				applyMaxLines(resource, propValue);
				break;
		}

	}

	/**
	 * Aplica estilos como: gravity a un view TextView.
	 * @param resource vista
	 * @param propValue valor propiedad gravity en formato String
	 **/
	public static void applyTextAlignment(View resource, String propValue) {

		if (resource instanceof TextView && StringUtils.isNotEmpty(propValue)) {

			// Any value other than left, right or center passes 0, which TextView turns into
			// top-start gravity.
			int gravity = Gravity.NO_GRAVITY;
			if (propValue.equalsIgnoreCase("left")) {
				gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			}
			if (propValue.equalsIgnoreCase("right")) {
				gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			}
			if (propValue.equalsIgnoreCase("center")) {
				gravity = Gravity.CENTER;
			}
			((TextView) resource).setGravity(gravity);
		}
	}

	/**
	 * Aplica textColor a un view.
	 * @param resource vista
	 * @param propValue color en formato String
	 **/
	public static void applyTextColor(View resource, String propValue) {

		if (resource instanceof TextView) {
			((TextView) resource).setTextColor(getValueColor(propValue));
		}

		if (resource instanceof EditText) {
			((EditText) resource).setTextColor(getValueColor(propValue));
		}
	}

	/**
	 * Aplica textSize a un view.
	 * @param resource vista
	 * @param propValue textSize en formato String
	 **/
	public static void applyTextSize(View resource, String propValue) {

		if (resource instanceof TextView) {
			// The size is converted to px first and then set with COMPLEX_UNIT_PX, so the sp
			// scaling is applied only once.
			float propValueInPixel = convertDimenToPixel(propValue, "sp");
			((TextView) resource).setTextSize(TypedValue.COMPLEX_UNIT_PX, propValueInPixel);
		}

		if (resource instanceof EditText) {
			float propValueInPixel = convertDimenToPixel(propValue, "sp");
			((EditText) resource).setTextSize(TypedValue.COMPLEX_UNIT_PX, propValueInPixel);
		}
	}

	/**
	 * Verifica si existe una calse con un nombre especifico.
	 * @param qualifiedName ruta completa/nombre de la clase
	 **/
	public static boolean classExists(String qualifiedName) {
		try {
			// Only ClassNotFoundException is caught. When the class is found, Class.forName also
			// initializes it.
			Class.forName(qualifiedName);
			return true;
		} catch (ClassNotFoundException cnfe) {
		}
		return false;
	}

	/**
	 * Convierte un color String value in base hexadecimal en Entero.
	 * @param colorValue color en formato String
	 **/
	public static int convertColor(String colorValue) {
		// A "0x" prefix is read as hex through Long, so eight digits with an alpha byte above 7F
		// do not overflow. "0xFF0000FF" gives 4278190335, which casts to int -16776961, opaque
		// blue. Six digits carry alpha 0, so "0x00FF00" is fully transparent green. Only lowercase
		// "0x" is recognized.
		if (colorValue.startsWith("0x")) {
			return (int) Long.parseLong(colorValue.substring(2), 16);
		}
		// Anything else goes to Color.parseColor, which throws IllegalArgumentException for
		// unknown formats. A null value throws before reaching here.
		return Color.parseColor(colorValue);
	}

	/**
	 * Convierte dp y sp valores en formato String a pixeles valor en float.
	 * @param dimenValue Valor
	 * @param unite dp o sp
	 **/
	public static float convertDimenToPixel(String dimenValue, String unite) {

		// "-1" and "-2" are returned before any unit scaling so they stay MATCH_PARENT and
		// WRAP_CONTENT. Scaled as dp at density 2.0, "-1" would become -2 and turn into
		// WRAP_CONTENT.
		if (dimenValue.equalsIgnoreCase("-1")) {
			return -1;
		}
		if (dimenValue.equalsIgnoreCase("-2")) {
			return -2;
		}

		if (unite.equalsIgnoreCase("dp"))
			return dpToPx(Float.parseFloat(dimenValue));

		if (unite.equalsIgnoreCase("sp"))
			return spToPx(Float.parseFloat(dimenValue));

		// Px values must be whole numbers; "12.5" throws NumberFormatException.
		if (unite.equalsIgnoreCase("px"))
			return Integer.parseInt(dimenValue);

		// This is a percent of the system display width, truncated. For example, "50" on a 1080 px
		// wide display gives 540.
		if (unite.equalsIgnoreCase("%"))
			return (int) (Float.parseFloat(dimenValue) / 100 * ((float) deviceWidth()));

		// The words match_parent and wrap_content are reached only when the unit is none of dp,
		// sp, px or %. With those units they go to parseFloat or parseInt and throw
		// NumberFormatException.
		if (dimenValue.equalsIgnoreCase("match_parent"))
			return ViewGroup.LayoutParams.MATCH_PARENT;
		if (dimenValue.equalsIgnoreCase("wrap_content"))
			return ViewGroup.LayoutParams.WRAP_CONTENT;

		return Integer.parseInt(dimenValue);
	}

	/**
	 * Crea un instancia de LayoutParams.
	 * @param viewGroup padre component
	 **/
	public static ViewGroup.LayoutParams createLayoutParams(ViewGroup viewGroup) {
		ViewGroup.LayoutParams targetLayoutParams = null;

		if (viewGroup != null) {
			try {
				Class<?> viewGroupClass = viewGroup.getClass();
				// This walks up the class chain until a nested LayoutParams class exists.
				// ViewGroup declares one, so any ViewGroup subclass stops at ViewGroup at the
				// latest.
				while (!classExists(viewGroupClass.getName() + "$LayoutParams")) {
					viewGroupClass = viewGroupClass.getSuperclass();
				}

				Class<?> innerClass = Class.forName(viewGroupClass.getName() + "$LayoutParams");
				// The nested class must expose a public (int, int) constructor. If it does not,
				// the exception is logged and the plain ViewGroup.LayoutParams fallback below is
				// used.
				Constructor<?> constructor = innerClass.getConstructor(int.class, int.class);
				targetLayoutParams = (ViewGroup.LayoutParams) constructor.newInstance(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// This is reached with a null viewGroup or after any reflection failure, so the method
		// never returns null.
		if (targetLayoutParams == null) {
			targetLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		return targetLayoutParams;
	}

	/**
	 * Obtener dimens ancho del dispositivo.
	 **/
	public static int deviceWidth() {
		// This is the system display width in px, independent of any window or Context.
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	/**
	 * Converti dp en  px.
	 * @param dp valor dimens en dp
	 **/
	public static float dpToPx(float dp) {
		// This uses system display metrics, not those of a Context. For example, 16 dp at density
		// 3.0 gives 48 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
	}

	/**
	 * Converti dp en  sp.
	 * @param dp valor dimens en dp
	 **/
	public static float dpToSp(float dp) {
		// The result is truncated to a whole number. At a font scale of 1.0, density and
		// scaledDensity are equal, so 10 dp gives 10.
		float pixels = dpToPx(dp);
		return (int) (pixels / Resources.getSystem().getDisplayMetrics().scaledDensity);
	}

	/**
	 * Obtener el [ID] de una imagen local.
	 * @param context contexto
	 * @param name nombre de la imagen
	 **/
	public static int getImageFromLocalResource(Context context, String name) {
		// The name is resolved as "package:drawable/name". getIdentifier returns 0 when no such
		// drawable exists.
		return context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + name, null, null);
	}

	/**
	 * Obtener el [ID] de una imagen local.
	 * @param context contexto
	 * @param uri contiene el nombre de la imagen(locator de recursos uniforme es una cadena que identifica un recurso a través de su ubicación en la red)
	 **/
	public static int getImageFromLocalUri(Context context, Uri uri) {

		// Returns -1 when context, uri or path is missing, and 0 when the name matches no
		// drawable.
		int resource = -1;
		if (context != null && uri != null) {
			String imageName = uri.getPath();
			if (StringUtils.isNotEmpty(imageName)) {
				// All slashes are removed, so "/icon" gives "icon" and "/a/b" gives "ab".
				imageName = imageName.replace("/", "");
				if (imageName != null) {
					// encontrar el identificador de la imagen
					resource = getImageFromLocalResource(context, imageName);
				}
			}
		}
		return resource;
	}

	/**
	 * Obetener el valor color.
	 * @param propValue valor en Formato String
	 **/
	public static int getValueColor(String propValue) {
		// Null or empty values give white.
		if (StringUtils.isNotEmpty(propValue))
			return convertColor(propValue);
		else
			return Color.WHITE;
	}

	/**
	 * Obetener el valor propiedad en formato float.
	 * @param value valor de la propiedad
	 * @param defaultValue valor por defecto
	 **/
	public static float getValueFloat(String value, float defaultValue) {
		// Null, empty or non-numeric values give defaultValue.
		float valueFloat = defaultValue;
		if (StringUtils.isNotEmpty(value)) {
			try {
				valueFloat = Float.parseFloat(value);
			} catch (NumberFormatException numberFormat) {
				// valor no numérico: se devuelve el valor por defecto
			}
		}
		return valueFloat;
	}

	/**
	 * Obtener el valor propiedad en formato entero.
	 * @param value valor de la propiedad
	 * @param defaultValue valor por defecto
	 **/
	public static int getValueInt(String value, int defaultValue) {
		// Null, empty or non-numeric values give defaultValue.
		int valueInt = defaultValue;
		if (StringUtils.isNotEmpty(value)) {
			try {
				valueInt = Integer.parseInt(value);
			} catch (NumberFormatException numberFormat) {
				// valor no numérico: se devuelve el valor por defecto
			}
		}
		return valueInt;
	}

	/**
	 * Carga una imagen a un imageView desde un recurso de android.
	 * @param context contexto
	 * @param imageView componente imagen
	 * @param imageName nombre de la imagen
	 **/
	public static void loadImageFromLocalResource(Context context, ImageView imageView, String imageName) {

		imageView.setImageResource(context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + imageName, null, null));
	}

	/**
	 * Carga una imagen a un imageView desde un recurso de android.
	 * @param context contexto
	 * @param imageView componente imagen
	 * @param imageName nombre de la imagen
	 * @param radius rounded Radius
	 **/
	public static void loadImageFromLocalResource(Context context, ImageView imageView, String imageName, int radius) {
		int resource = context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + imageName, null, null);

		RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(),
				BitmapFactory.decodeResource(context.getResources(), resource));
		roundedBitmapDrawable.setCornerRadius(radius);
		imageView.setImageDrawable(roundedBitmapDrawable);

	}

	/**
	 * Carga una imagen a un imageView desde un URI.
	 * @param context contexto
	 * @param uri contiene el nombre de la imagen(locator de recursos uniforme es una cadena que identifica un recurso a través de su ubicación en la red)
	 * @param imageView componente imagen
	 **/
	public static void loadImageFromLocalUri(Context context, Uri uri, ImageView imageView) {

		if (context != null && uri != null && imageView != null) {
			String imageName = uri.getPath();
			if (StringUtils.isNotEmpty(imageName)) {
				imageName = imageName.replace("/", "");
				if (imageName != null) {
					loadImageFromLocalResource(context, imageView, imageName);
				}
			}
		}
	}

	/**
	 * Carga una imagen a un imageView desde un URI.
	 * @param context contexto
	 * @param uri contiene el nombre de la imagen(locator de recursos uniforme es una cadena que identifica un recurso a través de su ubicación en la red)
	 * @param radius rounded Radius
	 * @param imageView componente imagen
	 **/
	public static void loadImageFromLocalUri(Context context, Uri uri, ImageView imageView, int radius) {

		if (context != null && uri != null && imageView != null) {
			String imageName = uri.getPath();
			if (StringUtils.isNotEmpty(imageName)) {
				imageName = imageName.replace("/", "");
				if (imageName != null) {
					loadImageFromLocalResource(context, imageView, imageName, radius);
				}
			}
		}
	}

	/**
	 * Carga una imagen local cuyo nombre es la ruta del URI; si el idioma actual es hindi, usa la variante con el sufijo del idioma.
	 * @param context contexto
	 * @param uri cadena de URI que identifica una imagen específica
	 * @param imageView componente imagen
	 **/
	public static void loadLanguageImageFromLocalUri(Context context, Uri uri, ImageView imageView) {

		if (context != null && uri != null && imageView != null) {
			String imageName = uri.getPath();
			if (StringUtils.isNotEmpty(imageName)) {
				imageName = imageName.replace("/", "");
				if (imageName != null) {
					// Obtener el idioma actual
					String language = LocaleManager.getLocale(context);
					// Para hindi se carga la imagen con el nombre terminado en _language
					if (StringUtils.isNotEmpty(language) && language.equalsIgnoreCase("hi")) {
						// Hindi uses the suffixed name, so "banner" becomes "banner_hi". Other
						// locales keep the plain name.
						imageName = imageName.concat("_").concat(language);
					}

					loadImageFromLocalResource(context, imageView, imageName);
				}
			}
		}
	}

	/**
	 * Convierte px a dp.
	 * @param px valor px
	 **/
	public static float pxToDp(int px) {
		return px / Resources.getSystem().getDisplayMetrics().density;
	}

	/**
	 * Convierte px a sp.
	 * @param px valor px
	 **/
	public static float pxToSp(int px) {
		return px / Resources.getSystem().getDisplayMetrics().scaledDensity;
	}

	/**
	 * Asigna el ancho y el alto a través de ViewGroup.LayoutParams.
	 * @param view vista
	 * @param width width
	 * @param height height
	 **/
	public static void setHeightWidth(View view, int width, int height) {
		// This replaces the params with plain ViewGroup.LayoutParams, dropping any margins or
		// rules of the parent's type. The argument order is width, then height.
		view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
	}

	/**
	 * Asigna el ancho y el alto desde LayoutParams a una vista.
	 * @param view vista
	 * @param height height
	 * @param width width
	 **/
	public static void setHeightWidthFromLayoutParams(View view, int height, int width) {
		// The argument order here is height, then width, unlike setHeightWidth. Nothing happens
		// when the view has no layout params yet. Existing params are reused, so margins and rules
		// are kept.
		if (view.getLayoutParams() != null) {
			ViewGroup.LayoutParams viewLayoutParams = view.getLayoutParams();
			viewLayoutParams.width = width;
			viewLayoutParams.height = height;
			view.setLayoutParams(viewLayoutParams);
		}
	}

	/**
	 * Asigna height y width a los parametros layout en  view. La dimension valor height y width estan en un mapa de valores.
	 * @param view vista
	 * @param mapImage mapa de parametros layout
	 **/
	public static void setHeightWidthFromLayoutParams(View view, Map<String, Object> mapImage) {

		// verificar si el mapa de css contiene una propiedda height y widht
		if (mapImage.containsKey(DynamicViewConstants.KEY_PROPERTY_HEIGHT) && mapImage.containsKey(DynamicViewConstants.KEY_PROPERTY_WIDTH)) {

			// Verifique si el LayoutParams Existe (si su NULL se produce en caso contrario al actualizar, genera un error)
			if (view.getLayoutParams() != null) {
				String height = (String) mapImage.get(DynamicViewConstants.KEY_PROPERTY_HEIGHT);
				String width = (String) mapImage.get(DynamicViewConstants.KEY_PROPERTY_WIDTH);
				// Both values are read as dp. A key present with a null value throws.
				int heightDefaultValue = (int) convertDimenToPixel(height, "dp");
				int widthDefaultValue = (int) convertDimenToPixel(width, "dp");
				ViewGroup.LayoutParams viewLayoutParams = view.getLayoutParams();
				viewLayoutParams.width = widthDefaultValue;
				viewLayoutParams.height = heightDefaultValue;
				view.setLayoutParams(viewLayoutParams);
			}
		}
	}

	/**
	 * Asigna height y width a un view.
	 * @param view vista
	 * @param width width
	 * @param height height
	 **/
	public static void setHeightWidthUsingAbsListViewLayoutParams(View view, int width, int height) {
		// This suits views placed directly in an AbsListView such as ListView or GridView.
		view.setLayoutParams(new AbsListView.LayoutParams(width, height));
	}

	/**
	 * Converti sp a px.
	 * @param sp valor en sp
	 **/
	public static float spToPx(float sp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
	}


} // end class
