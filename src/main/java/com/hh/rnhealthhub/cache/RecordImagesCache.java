/*
 * Wraps the shared Universal Image Loader singleton for the app. It builds loader configurations
 * and per-call display options keyed by int type constants, and initialises the singleton on
 * demand once storage permissions are granted. It also maps records and pages to encrypted local
 * cache files. Most public entry points go through getImageLoader, which runs
 * initUniversalImageCache and so initialises the singleton with the default configuration if
 * nothing has yet. The activity lifecycle hooks destroy and re-create that singleton. Whichever
 * init path runs first, default or gallery, fixes the configuration until the loader is destroyed.
 */
package com.hh.rnhealthhub.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.newActivity.encryptionHandler.EncryptionAlgorithm;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.FileUtils;
import com.nostra13.universalimageloader.cache.disc.impl.ext.HHLruDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class RecordImagesCache {

	// Display option types used by getDisplayImageOption.
	public static final int DIAPLAY_OPTION_DEFAULT = 1;
	public static final int DIAPLAY_OPTION_THUMBNAIL = 2;
	public static final int DISPLAY_OPTION_ROUNDED_THOUMBNAIL = 3;
	public static final int DISPLAY_OPTION_ROUNDED_LOCAL_THOUMBNAIL = 4;
	public static final int DISPLAY_OPTION_LOCAL_PREVIEW = 5;
	public static final int DISPLAY_OPTION_NO_CACHE = 6;
	public static final int DISPLAY_OPTION_NO_DISK_CACHE = 7;

	public static final int DISPLAY_OPTION_PREVIEW = 8;
	public static final int DISPLAY_GALLERY_DIASPLY = 9;
	public static final int DISPLAY_OPTION_THUMBNAIL_WITH_ERROR = 10;

	public static final int DISPLAY_OPTION_SHUFFEL = 11;
	public static final int DISPLAY_OPTION_FILTER_LOCAL_PREVIEW = 12;
	public static final int DISPLAY_OPTION_IMAGE_OPTION= 13;
	// displayImageOptions for rounded thumbnail image.
	public static final int DISPLAY_PROFILE_OPTION_THUMBNAIL = 14;
	// displayImageOptions for rectangle image.
	public static final int DISPLAY_PROFILE_OPTION_RECT_THUMBNAIL = 15;
	/**
	 * Of these types, only DISPLAY_OPTION_ROUNDED_THOUMBNAIL, DISPLAY_PROFILE_OPTION_THUMBNAIL and
	 * this one get a built option set from the one-argument getDisplayImageOption.
	 * UniversalImageViewManager receives these same numbers as the optionType prop.
	 */
	public static final int DISPLAY_DOCUMENT_IMAGE_THUMBNAIL = 16;


	// Image loader configuration types.
	public static final int DEFAULT_IMAGE_LOADER_CONFIG_TYPE = 1;
	/**
	 * Keeps the 50 MB HHLruDiskCache of the default configuration but downloads through the
	 * library's BaseImageDownloader instead of CustomUniversalImageDownloader.
	 */
	public static final int NO_CACHE_IMAGE_LOADER_CONFIG_TYPE = 2;
	/**
	 * Uses its own plain LruDiskCache and caps decoded images at 100×100 pixels.
	 */
	public static final int GALLERY_IMAGE_LOADER_CONFIG_TYPE = 3;


	/**
	 * Placeholder drawables for the loading, empty-URI and failure states; profile options use the
	 * first and DISPLAY_DOCUMENT_IMAGE_THUMBNAIL the second. They are static and non-final, so a
	 * change affects only options built afterwards.
	 */
	static int profilePlaceholderResId = R.drawable.empty_profile;
	static int defaultLogoPlaceholderResId = R.drawable.default_logo;


	private static void releaseLoader(ImageLoader imageLoader) {
		// Every call here works on the configuration set by init, so only an initialised loader is
		// released.
		if (imageLoader != null && imageLoader.isInited()) {
			imageLoader.clearMemoryCache();			
			imageLoader.pause();
			imageLoader.stop();
			// After destroy the singleton reports not initialised, so the next getImageLoader call
			// runs init again with a fresh default configuration.
			imageLoader.destroy();
		}
	}

	/**
	 * Initialises the singleton with the default configuration only if it has none yet, so an
	 * existing gallery configuration is kept. An IOException from building the disk cache is only
	 * logged, and the loader comes back uninitialised.
	 */
	private static ImageLoader initImageLoader(Context context) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		if (imageLoader != null) {
			try {
				if (!imageLoader.isInited()) {
					ImageLoaderConfiguration config = getImageLoaderConfigrution(context, DEFAULT_IMAGE_LOADER_CONFIG_TYPE);
					imageLoader.init(config);
				}
			} catch (IOException e) {
				Debug.print("ANDROID GO Error IN initImageCache");
			}
		}
		return imageLoader;
	}


	/**
	 * Stops any pending load bound to this view, so a recycled view does not later receive an
	 * image meant for its previous URL.
	 */
	public static void cancelDisplayTask(ImageView imageView) {
		if (imageView != null) {
			ImageLoader imageLoader = getImageLoader(imageView.getContext());
			if (imageLoader != null) {
				imageLoader.cancelDisplayTask(imageView);
			}
		}
	}


	/**
	 * Empties memory first, then disk; each step goes through getImageLoader, which may initialise
	 * the loader on the way when permissions allow.
	 */
	public static void clearCache(Context context) {
		if (context != null) {
			ImageLoader imageLoader = getImageLoader(context);
			if (imageLoader != null) {
				clearImageFromMemoryCache(context);
				clearImageFromDiskCache(context);
			}
		}
	}


	public static void clearImageFromDiskCache(Context context) {
		if (context != null) {
			ImageLoader imageLoader = getImageLoader(context);
			if (imageLoader != null)
				imageLoader.clearDiskCache();
		}
	}

	/**
	 * Remove all images from memory cache.
	 */
	public static void clearImageFromMemoryCache(Context context) {
		if (context != null) {
			ImageLoader imageLoader = getImageLoader(context);
			if (imageLoader != null)
				imageLoader.clearMemoryCache();
		}
	}

	public static String copyImageFromCache(RecordBo record, File destFile) {
		return null;
	}

	public static void createImageFileInCacheDir(String imageTitle, Bitmap imageBitmap) {
		
	}

	/**
	 * Saves the page's preview, encrypted like every file under the cache directory, where
	 * getLocalCachedRecordPageFileIfExists finds it.
	 */
	public static void createPreviewInCacheFolder(Bitmap filteredImage, PageBo page) {
		FileUtils.saveBitmapToFile(filteredImage, getLocalCachedRecordPagePath(page), ImageDbEncryptionAlgo.getInstance());
	}

	/**
	 * Destroy image loaders.
	 */
	public static void destroyAll(Context context) {
		// Unlike releaseLoader, this clears the memory cache and destroys without pausing or
		// stopping running tasks first.
		Debug.print("ANDROID GO IMAGE CACHE destroyAll back press " + context.getClass().getName());
		ImageLoader imageLoader = getImageLoader(context);
		if (imageLoader != null && imageLoader.isInited()) {
			imageLoader.clearMemoryCache();
			if (imageLoader.isInited()) {
				imageLoader.destroy();
			}
		}
	}

	/**
	 * <p>
	 * Destroy image loader after clearing its memory cache and stopping its tasks.
	 * </p> 
	 * 
	 * @param imageLoader
	 *            represents {@link ImageLoader} to be destroyed.
	 */
	public static void destroyImageLoader(ImageLoader imageLoader) {
		if(imageLoader != null && imageLoader.isInited())
		{
			imageLoader.clearMemoryCache();	
			imageLoader.pause();
			imageLoader.stop();
			// releaseLoader repeats the clear, pause and stop before destroying; its isInited
			// check still passes, since nothing above has destroyed the loader.
			releaseLoader(imageLoader);
		}

	}

	/**
	 * Used to display gallery images.
	 * 
	 * @param imageUrl
	 *            represents url of the image file.
	 * @param imageView
	 *            represents view where image will be displayed.
	 * @param option
	 *            represents display option type.
	 * @param imageLoadingListener
	 *            represents default Universal ImageLoader Listener. This is to display loader progress for image and some display tasks related to {@link ImageLoadingListener}.
	 * @param imageLoadingProgressListener
	 *            represents Universal ImageLoader progress loading Listener. This is to dipslay progress related to Universal ImageLoader
	 */
	public static void displayGalleryImage(String imageUrl, ImageView imageView, int option,
			ImageLoadingListener imageLoadingListener, ImageLoadingProgressListener imageLoadingProgressListener) {
		// Unlike displayImage, this takes ImageLoader.getInstance directly and does not initialise
		// it, so getGalleryImageLoader or initGalleryAdapter must have run first. Options are
		// built even when the view is null.
		DisplayImageOptions displayImageOptions = getDisplayImageOption(option);
		if(imageView != null) {
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(imageUrl, imageView, displayImageOptions, imageLoadingListener, imageLoadingProgressListener);
		}
	}


	/**
	 * Used to display images.
	 * 
	 * @param imageUrl
	 *            represents url of the image file.
	 * @param imageView
	 *            represents view where image will be displayed.
	 */
	public static void displayImage(String imageUrl, ImageView imageView) {
		// null cannot bind to the int option parameter, so this resolves to the
		// DisplayImageOptions overload, and the loader then falls back to its configuration's
		// default options.
		displayImage(imageUrl, imageView, null, null, null);
	}

	public static void displayImage(String imageUrl, ImageView imageView, int option,
			ImageLoadingListener imageLoadingListener) {
		displayImage(imageUrl, imageView, option, imageLoadingListener, null);
	}	

	/**
	 * Used to display images.
	 * 
	 * @param imageUrl
	 *            represents url of the image file.
	 * @param imageView
	 *            represents view where image will be displayed.
	 * @param option
	 *            represents display option type.
	 * @param imageLoadingListener
	 *            represents default Universal ImageLoader Listener. This is to display loader progress for image and some display tasks related to {@link ImageLoadingListener}.
	 * @param imageLoadingProgressListener
	 *            represents Universal ImageLoader progress loading Listener. This is to dipslay progress related to Universal ImageLoader
	 */
	public static void displayImage(	String imageUrl, ImageView imageView, int option,
			ImageLoadingListener imageLoadingListener, ImageLoadingProgressListener imageLoadingProgressListener) {
		// Types that map to null leave the configuration's default options in effect for this
		// load.
		displayImage(imageUrl, imageView, getDisplayImageOption(option), imageLoadingListener, imageLoadingProgressListener);		
	}

	/**
	 * Used to display images.
	 * 
	 * @param imageUrl represents url of the image file.
	 * @param imageView represents view where image will be displayed.
	 * @param displayImageOptions represents DisplayImageOption.
	 */
	public static void displayImage(String imageUrl, ImageView imageView, DisplayImageOptions displayImageOptions) {
		displayImage(imageUrl, imageView, displayImageOptions, null, null);	
	}	

	/**
	 * Used to display images.
	 * 
	 * @param imageUrl represents url of the image file.
	 * @param imageView represents view where image will be displayed.
	 * @param displayImageOptions represents DisplayImageOption.
	 * @param imageLoadingListener represents default Universal ImageLoader Listener. This is to display loader progress for image and some display tasks related to {@link ImageLoadingListener}.
	 * @param imageLoadingProgressListener represents Universal ImageLoader progress loading Listener. This is to dipslay progress related to Universal ImageLoader
	 */
	public static void displayImage(String imageUrl, ImageView imageView, DisplayImageOptions displayImageOptions, 
			ImageLoadingListener imageLoadingListener, ImageLoadingProgressListener imageLoadingProgressListener) {
		// A null view is ignored. The view's context serves only to reach getImageLoader, which
		// switches to the application context before initialising.
		if(imageView != null){
			ImageLoader imageLoader = getImageLoader(imageView.getContext());
			// Relies on the permissions checked in initUniversalImageCache; without them the
			// loader returned here was never initialised.
			imageLoader.displayImage(imageUrl, imageView, displayImageOptions, imageLoadingListener, imageLoadingProgressListener);
		}
	}	

	public static File getCachedFile(String imageUrl) {
		return null;
	}

	/**
	 * Local copy of a record's thumbnail: the thumbnail cache folder, named by the record's
	 * reference id.
	 */
	public static String getCachedRecordThumbnailPath(RecordBo recordBo) {
		// No separator is inserted, so this names a file inside the folder only when the directory
		// path already ends with one.
		return Common.getThumbnailCacheDirectoryPath() + recordBo.getReferenceId();
	}

	/**
	 * Only DISPLAY_OPTION_ROUNDED_THOUMBNAIL, DISPLAY_PROFILE_OPTION_THUMBNAIL and
	 * DISPLAY_DOCUMENT_IMAGE_THUMBNAIL build an option set. DISPLAY_PROFILE_OPTION_RECT_THUMBNAIL
	 * (15) has no case, so it and any unknown value take the default branch. Every other listed
	 * type returns null, which the loader treats as "use the configuration's defaults".
	 */
	public static DisplayImageOptions getDisplayImageOption(int mType) {
		DisplayImageOptions.Builder builder = null;
		DisplayImageOptions displayImageOption = null;
		BitmapFactory.Options optionsForDuoligGallery = new BitmapFactory.Options();
		optionsForDuoligGallery.inSampleSize = 2;
		switch (mType) {

		case DIAPLAY_OPTION_DEFAULT:
			displayImageOption = null;
			break;

		case DISPLAY_OPTION_ROUNDED_THOUMBNAIL:{
			// imageScaleType is set twice and the builder keeps the last value, so
			// IN_SAMPLE_POWER_OF_2 applies. RGB_565 stores 2 bytes per pixel instead of
			// ARGB_8888's 4. The bitmap is cached on disk but not in memory.
			builder =  new DisplayImageOptions.Builder()
			.imageScaleType(ImageScaleType.NONE)
			.showImageForEmptyUri(profilePlaceholderResId)
			.showImageOnFail(profilePlaceholderResId)
			.showImageOnLoading(profilePlaceholderResId)	
			.resetViewBeforeLoading(false)
			.cacheInMemory(false) 
			.cacheOnDisk(true)
			.considerExifParams(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.RGB_565);
			// The loader hands this empty list to the configured downloader as the extra object of
			// each request.
			ArrayList<Object> extra = new ArrayList<>();
			builder.extraForDownloader(extra);
			displayImageOption = builder.build();
		}break;

		case DISPLAY_OPTION_ROUNDED_LOCAL_THOUMBNAIL:
			displayImageOption = null;
			break;

		case DISPLAY_GALLERY_DIASPLY:
			displayImageOption = null;
			break;

		case DISPLAY_OPTION_THUMBNAIL_WITH_ERROR:
			displayImageOption = null;
			break;

		case DISPLAY_OPTION_SHUFFEL:
			displayImageOption = null;
			break;

		case DISPLAY_OPTION_NO_CACHE:
		case DISPLAY_OPTION_PREVIEW:
		case DISPLAY_OPTION_FILTER_LOCAL_PREVIEW:
		case DISPLAY_OPTION_IMAGE_OPTION:
			displayImageOption = null;
			break;

		case DIAPLAY_OPTION_THUMBNAIL:
		case DISPLAY_OPTION_NO_DISK_CACHE:
			displayImageOption = null;
			break;

		case DISPLAY_OPTION_LOCAL_PREVIEW:
			displayImageOption = null;
			break;
		case DISPLAY_PROFILE_OPTION_THUMBNAIL:{
			// RoundedBitmapDisplayer(100) rounds corners by a fixed 100 pixels whatever the view
			// size. IN_SAMPLE_INT lets decoding downsample by any integer factor, not only powers
			// of two.
			builder =  new DisplayImageOptions.Builder()
			.imageScaleType(ImageScaleType.NONE)
			.displayer(new RoundedBitmapDisplayer(100))
			.showImageForEmptyUri(profilePlaceholderResId)
			.showImageOnFail(profilePlaceholderResId)
			.showImageOnLoading(profilePlaceholderResId)	
			.resetViewBeforeLoading(false)
			.cacheInMemory(false) 
			.cacheOnDisk(true)
			.considerExifParams(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.bitmapConfig(Bitmap.Config.RGB_565);
			ArrayList<Object> extra = new ArrayList<>();
			builder.extraForDownloader(extra);
			displayImageOption = builder.build();
		}break;	

		case DISPLAY_DOCUMENT_IMAGE_THUMBNAIL:
			// Same settings as the rounded thumbnail case, but with the default logo as
			// placeholder.
			builder =  new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.NONE)
				.showImageForEmptyUri(defaultLogoPlaceholderResId)
				.showImageOnFail(defaultLogoPlaceholderResId)
				.showImageOnLoading(defaultLogoPlaceholderResId)	
				.resetViewBeforeLoading(false)
				.cacheInMemory(false) 
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565);
			ArrayList<Object> extra = new ArrayList<>();
			builder.extraForDownloader(extra);
			displayImageOption = builder.build();
		break;	
		default:
			// Waits 10 ms before loading, shows the profile placeholder in every state and does
			// not round the image.
			displayImageOption = new DisplayImageOptions.Builder()
			.delayBeforeLoading(10)
			.showImageForEmptyUri(profilePlaceholderResId)
			.showImageOnFail(profilePlaceholderResId)
			.showImageOnLoading(profilePlaceholderResId)	
			.cacheInMemory(false) 
			.cacheOnDisk(true)
			.considerExifParams(true)
			.extraForDownloader(new ArrayList<>())
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
			break;
		}
		return displayImageOption;
	}

	/**
	 * Uses the same type numbering as the one-argument version, but the caller's radius reaches
	 * only the default branch. DISPLAY_PROFILE_OPTION_THUMBNAIL keeps the fixed 100 corner and
	 * types 1 to 5 return null. Every other value, including 6 to 16, gets the rounded default.
	 */
	public static DisplayImageOptions getDisplayImageOption(int mType, int radius) {
		DisplayImageOptions.Builder builder = null;
		DisplayImageOptions displayImageOption = null;
		BitmapFactory.Options optionsForDuoligGallery = new BitmapFactory.Options();
		optionsForDuoligGallery.inSampleSize = 2;
		
		switch (mType) {
		case DIAPLAY_OPTION_DEFAULT:
		case DIAPLAY_OPTION_THUMBNAIL:
		case DISPLAY_OPTION_ROUNDED_THOUMBNAIL:
		case DISPLAY_OPTION_ROUNDED_LOCAL_THOUMBNAIL:
		case DISPLAY_OPTION_LOCAL_PREVIEW:{
			displayImageOption = null;
			break;
		}
		case DISPLAY_PROFILE_OPTION_THUMBNAIL:{
			builder =  new DisplayImageOptions.Builder()
			.imageScaleType(ImageScaleType.NONE)
			.displayer(new RoundedBitmapDisplayer(100))
			.showImageForEmptyUri(profilePlaceholderResId)
			.showImageOnFail(profilePlaceholderResId)
			.showImageOnLoading(profilePlaceholderResId)	
			.resetViewBeforeLoading(false)
			.cacheInMemory(false) 
			.cacheOnDisk(true)
			.considerExifParams(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.bitmapConfig(Bitmap.Config.RGB_565);
			ArrayList<Object> extra = new ArrayList<>();
			builder.extraForDownloader(extra);
			displayImageOption = builder.build();
		break;												
		}			
		default:
			// Example: radius 12 gives 12-pixel rounded corners, profile placeholders and a 10 ms
			// start delay.
			displayImageOption = new DisplayImageOptions.Builder()
			.delayBeforeLoading(10)
			.displayer(new RoundedBitmapDisplayer(radius))
			.showImageForEmptyUri(profilePlaceholderResId)
			.showImageOnFail(profilePlaceholderResId)
			.showImageOnLoading(profilePlaceholderResId)	
			.cacheInMemory(false) 
			.cacheOnDisk(true)
			.considerExifParams(true)
			.extraForDownloader(new ArrayList<>())
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
			break;
		}
		return displayImageOption;
	}

	/**
	 * Builds display options for an image with rounded corners.
	 * 
	 * @param radius corner radius of the displayed image
	 * @return the display options
	 */
	public static DisplayImageOptions getDisplayOptionForRoundedImage(int radius) {
		DisplayImageOptions.Builder builder = null;
		DisplayImageOptions displayImageOption = null;
		// No placeholders are set and resetViewBeforeLoading is false, so the view keeps whatever
		// it showed until the image arrives.
		builder =  new DisplayImageOptions.Builder()
				.displayer(new RoundedBitmapDisplayer(radius))
				.imageScaleType(ImageScaleType.NONE)
				.resetViewBeforeLoading(false)
				.cacheInMemory(false) 
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565);
		ArrayList<Object> extra = new ArrayList<>();
		builder.extraForDownloader(extra);
		displayImageOption = builder.build();
		return displayImageOption;
	}

	/**
	 * Only DISPLAY_PROFILE_OPTION_RECT_THUMBNAIL yields options. Any other type, listed or not,
	 * returns null because this switch has no default branch. The placeholder name picks the
	 * drawable: "covid_banner" selects empty_state_banner, and anything else, including null,
	 * keeps empty_profile.
	 */
	public static DisplayImageOptions getDisplayRectImageOption(int mType, String placeholderImage) {
		DisplayImageOptions.Builder builder = null;
		DisplayImageOptions displayImageOption = null;
		int defaultImage = R.drawable.empty_profile;
		if (placeholderImage != null && "covid_banner".equals(placeholderImage)) {
			defaultImage= R.drawable.empty_state_banner;
		}

		switch (mType) {
			case DIAPLAY_OPTION_DEFAULT:
			case DIAPLAY_OPTION_THUMBNAIL:
			case DISPLAY_OPTION_ROUNDED_THOUMBNAIL:
			case DISPLAY_OPTION_ROUNDED_LOCAL_THOUMBNAIL:
			case DISPLAY_OPTION_LOCAL_PREVIEW:

				displayImageOption = null;
				break;

			case DISPLAY_PROFILE_OPTION_RECT_THUMBNAIL:
				builder =  new DisplayImageOptions.Builder()
					.imageScaleType(ImageScaleType.NONE)
					.showImageForEmptyUri(defaultImage)
					.showImageOnFail(defaultImage)
					.showImageOnLoading(defaultImage)
					.resetViewBeforeLoading(false)
					.cacheInMemory(false)
					.cacheOnDisk(true)
					.considerExifParams(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.bitmapConfig(Bitmap.Config.RGB_565);
				ArrayList<Object> extra = new ArrayList<>();
				builder.extraForDownloader(extra);
				displayImageOption = builder.build();
				break;
			}

		return displayImageOption;
	}



	public static File getLocalCachedPreviewFileIfExists(RecordBo recordBo){
		// Whole-record previews sit in the same preview folder as page previews, named by the
		// record's reference id alone, without the underscore and page id.
		return getFileIfExists(Common.getPreviewCacheDirectoryPath() + recordBo.getReferenceId());
	}

	public static File getLocalCachedRecordPageFileIfExists(PageBo page) {
		return getFileIfExists(getLocalCachedRecordPagePath(page));
	}

	/**
	 * Page previews sit in the preview cache folder, named "<record id>_<page reference id>".
	 */
	public static String getLocalCachedRecordPagePath(PageBo page) {
		// Example: record id 42 and page reference id 7 give "<preview dir>42_7". No separator is
		// added after the directory path.
		return Common.getPreviewCacheDirectoryPath() + page.getRecordId() + "_" + page.getReferenceId();
	}


	public static File getLocalCachedThumbnailFileIfExists(RecordBo recordBo){
		return getFileIfExists(getCachedRecordThumbnailPath(recordBo));
	}

	/**
	 * The file URI of the record's locally cached thumbnail, or "" when there is none, in which
	 * case the image stays at cacheKey, its server URL.
	 */
	public static String getLocalRecordImageCachPath(String cacheKey, RecordBo recordBo){
		File thumbnail = getLocalCachedThumbnailFileIfExists(recordBo);
		return thumbnail != null ? "file://" + thumbnail.getAbsolutePath() : "";
	}

	/**
	 * Returns null rather than a File when nothing is on disk, so callers must test for null. A
	 * directory with that name also counts as existing, and an empty file passes too.
	 */
	private static File getFileIfExists(String path) {
		File file = new File(path);
		return file.exists() ? file : null;
	}

	/**
	 * Builds the image loader configuration for the given type.
	 * Types without a dedicated configuration fall back to the default one.
	 */
	public static ImageLoaderConfiguration getImageLoaderConfigrution(Context context, int type) throws IOException {
		// All configurations built here place their disk cache files in this one app cache
		// directory.
		File cacheDir = StorageUtils.getCacheDirectory(context);
		ImageLoaderConfiguration config = null;
		DisplayMetrics mDm = context.getResources().getDisplayMetrics();
		int width = mDm.widthPixels;
		int height = mDm.heightPixels;
		// One-eighth of the maximum heap after dividing by 1024: a 268435456-byte (256 MB) heap
		// gives 262144, then 32768. The same number goes to both LruMemoryCache and
		// memoryCacheSize.
		int cacheSize =
				(int) (Runtime.getRuntime().maxMemory() / 1024L) / 8;


		// 52428800 is 50 × 1024 × 1024, a 50 MB disk cache. The gallery type gets null here
		// because it builds its own LruDiskCache below. LruDiskCache's constructor declares
		// IOException, which this method passes on.
		HHLruDiskCache hhDiskCache = type == GALLERY_IMAGE_LOADER_CONFIG_TYPE ? null
				: new HHLruDiskCache(cacheDir, new HashCodeFileNameGenerator(), 52428800L);


		ImageLoaderConfiguration.Builder builder = null;
		switch (type) {
		case NO_CACHE_IMAGE_LOADER_CONFIG_TYPE:{
			builder =  new ImageLoaderConfiguration.Builder(context)
			.memoryCacheExtraOptions(width, height)
			.diskCacheExtraOptions(width, height, null)
			.threadPoolSize(5)
			.threadPriority(Thread.MIN_PRIORITY + 3)
			.tasksProcessingOrder(QueueProcessingType.FIFO)
			.denyCacheImageMultipleSizesInMemory()
			.memoryCache(new LruMemoryCache(cacheSize))
			.memoryCacheSize(cacheSize)
			.memoryCacheSizePercentage(8)
			.diskCache(hhDiskCache) 
			.diskCacheSize(52428800)
			.diskCacheFileCount(100)
			.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
			.imageDownloader(new BaseImageDownloader(context))
			.imageDecoder(new CustomUniversalImageDecoder()) 
			.defaultDisplayImageOptions(DisplayImageOptions.createSimple());
			config = builder.build();
		}break;
		// No decoder or downloader is set here, so gallery loads use the library's own instead of
		// the custom ones.
		case GALLERY_IMAGE_LOADER_CONFIG_TYPE:{
			LruDiskCache galleryDiskCache = new LruDiskCache(cacheDir, new HashCodeFileNameGenerator(),
					52428800L);
			builder =  new ImageLoaderConfiguration.Builder(context)
			.threadPoolSize(5)
			.threadPriority(Thread.MIN_PRIORITY + 3)
			.tasksProcessingOrder(QueueProcessingType.FIFO)
			.denyCacheImageMultipleSizesInMemory()
			.diskCache(galleryDiskCache) 
			.memoryCacheExtraOptions(100, 100)
			.diskCacheExtraOptions(100, 100, null)
			.memoryCache(new LruMemoryCache(cacheSize));
			config = builder.build();}
		}

		// DEFAULT_IMAGE_LOADER_CONFIG_TYPE and any unknown type reach this point with config still
		// null.
		if(config == null)
		{
			// Thread priority MIN_PRIORITY + 3 is 4, one below NORM_PRIORITY's 5, so loading
			// threads run behind normal-priority work.
			builder =  new ImageLoaderConfiguration.Builder(context)
			.memoryCacheExtraOptions(width, height)
			.diskCacheExtraOptions(width, height, null)
			.threadPoolSize(5)
			.threadPriority(Thread.MIN_PRIORITY + 3)
			.tasksProcessingOrder(QueueProcessingType.FIFO)
			.denyCacheImageMultipleSizesInMemory()
			.memoryCache(new LruMemoryCache(cacheSize))
			.memoryCacheSize(cacheSize)
			.memoryCacheSizePercentage(8)
			.diskCache(hhDiskCache)
			.diskCacheSize(52428800)
			.diskCacheFileCount(100)
			.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
			.imageDownloader(new CustomUniversalImageDownloader(context))
			.imageDecoder(new CustomUniversalImageDecoder()) 
			.defaultDisplayImageOptions(DisplayImageOptions.createSimple());
			config = builder.build();
		}

		return config;
	}

	/**
	 * Applies the gallery configuration only if the singleton is not yet initialised. If the
	 * default configuration was set first, the gallery one is never used until the loader is
	 * destroyed.
	 */
	public static ImageLoader getGalleryImageLoader(Context context){
		ImageLoader imageLoader = ImageLoader.getInstance();
		try {
			if (!imageLoader.isInited()) {
				imageLoader.init(getImageLoaderConfigrution(context, GALLERY_IMAGE_LOADER_CONFIG_TYPE));
			}
		} catch (IOException e) {
			Debug.printException(e);
		}
		return imageLoader;
	}
	/**
	 * Always returns the singleton. It is initialised with the default configuration when
	 * permissions allow and is otherwise left as it was. context must not be null, because it is
	 * dereferenced before any check. The application context is passed on, so the configuration
	 * references the application rather than the calling activity.
	 */
	public static ImageLoader getImageLoader(Context context){
		ImageLoader imageLoader = null;
		context = context.getApplicationContext();
		imageLoader = ImageLoader.getInstance();
		initUniversalImageCache(context);
		return imageLoader;
	}



	/**
	 * Gallery counterpart of initUniversalImageCache. Both need the permissions in
	 * AppPermissionUtils.PERMISSIONS_REQUIRED and call Common.initPath before touching the loader.
	 */
	public static void initGalleryAdapter(Context context) {
		if (context != null) {
			boolean isPermissionGranted = AppPermissionUtils.hasPermission(context, AppPermissionUtils.PERMISSIONS_REQUIRED);
			if (isPermissionGranted) {
				Common.initPath(context);
				getGalleryImageLoader(context);
			}
		}
	}


	public static void initUniversalImageCache(Context context) {
		if (context != null){
			// Without these permissions nothing is initialised, and later display calls meet an
			// uninitialised loader.
			boolean isPermissionGranted = AppPermissionUtils.hasPermission(context, AppPermissionUtils.PERMISSIONS_REQUIRED);
			if (isPermissionGranted) {
				Common.initPath(context);
				initImageLoader(context);
			}
		}
	}

	/**
	 * True only for a page preview that both exists and has a non-zero length.
	 */
	public static boolean isLocalCachePageFileExist(PageBo page) {
		return isValidFile(getLocalCachedRecordPageFileIfExists(page));
	}

	/**
	 * A file that exists and is not empty (a failed save leaves an empty one).
	 */
	public static boolean isValidFile(File imageFile) {
		return imageFile != null && imageFile.isFile() && imageFile.length() > 0;
	}

	/**
	 * Loads the bitmap without binding it to a view, so the result reaches only the listener.
	 */
	public static void loadImage(Context context, String url, int recordCover, SimpleImageLoadingListener recordCoverImageLoadingListener) {
		ImageLoader imageLoader = getImageLoader(context);
		DisplayImageOptions displayImageOptions = getDisplayImageOption(recordCover);
		imageLoader.loadImage(url, displayImageOptions, recordCoverImageLoadingListener);
	}

	/**
	 * Only onCreate and the pause and resume hooks act on the loader; onStart, onStop and
	 * onDestroy just log.
	 */
	public static void onCreate(Context context){
		if (context != null) {
			Debug.print("ANDROID GO IMAGE CACHE onCreate " + context.getClass().getName());
			initUniversalImageCache(context);
		}	
	}
	public static void onDestroy(Context context){
		if (context != null) {
			Debug.print("ANDROID GO IMAGE CACHE onDestroy " + context.getClass().getName());
		}

	}

	/**
	 * Called from an activity's onPause to release the shared image loader.
	 * @param context
	 */
	public static void onPause(Context context) {
		if (context != null) {
			Debug.print("ANDROID GO IMAGE CACHE onPause " + context.getClass().getName());
			context = context.getApplicationContext();
			ImageLoader imageLoader = getImageLoader(context);
			if (imageLoader != null) {
				// releaseLoader destroys the singleton rather than only pausing it. All image
				// tasks in the app stop and the memory cache empties until onResume re-initialises
				// it.
				releaseLoader(imageLoader);
			}
		}
	}


	/**
	 * Called from an activity's onResume to resume the shared image loader.
	 * @param context
	 */
	public static void onResume(Context context) {
		if (context != null) {
			context = context.getApplicationContext();
			// getImageLoader re-initialises the loader destroyed in onPause. resume is only called
			// when it is initialised, which it is not if permissions are missing.
			ImageLoader imageLoader = getImageLoader(context);
			if (imageLoader != null) {
				if (imageLoader.isInited()) {
					imageLoader.resume();
				}
			}
		}
	}

	public static void onStart(Context context){
		if (context != null) {
			Debug.print("ANDROID GO IMAGE CACHE onStart " + context.getClass().getName());
		}
	}

	public static void onStop(Context context){
		if (context != null) {
			Debug.print("ANDROID GO IMAGE CACHE onStop " + context.getClass().getName());
		}
	}

	public static String processRecordThumbnailImage(String recordThumbnail, RecordBo recordBo) {
		// The result is the thumbnail's file URI or the empty string, never the recordThumbnail
		// URL passed in.
		return getLocalRecordImageCachPath(recordThumbnail, recordBo);
	}


	public static boolean saveBitmapToFile( Bitmap bitmap, String filename, EncryptionAlgorithm encryption) {
		return false;
	}

}
