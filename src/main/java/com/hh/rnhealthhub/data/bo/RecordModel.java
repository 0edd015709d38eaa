/*
 * Builds the display data for one record row from a RecordBo. processRecord sets the primary and
 * secondary labels and the time text through RecordHelper. It picks an image path and asks
 * RoomDatabaseManager for the unread and marked flags and the shared-user text. The empty-state
 * icon comes from the record's category. getRecordImagePath re-resolves the stored path against
 * RecordImagesCache each time it is read and may overwrite it. recordId and serverImageUrl are
 * filled only through their setters.
 */
package com.hh.rnhealthhub.data.bo;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.helpers.RecordHelper;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.File;

public class RecordModel implements ICommonModel {

	private int emptyIcon;

	private String recordImagePath;

	private String serverImageUrl;

	private String recordLabel;

	private boolean recordMarked;

	private String recordOwner;

	private RecordBo recordBo;

	private long recordId;

	private int recordReferenceId;

	private String recordTime;

	private boolean recordUnread;

	private String sharedUserName;

	public int getEmptyIcon() {
		return emptyIcon;
	}

	public RecordBo getRecordBo() {
		return recordBo;
	}

	public long getRecordId() {
		return recordId;
	}

	/**
	 * An "http" path is replaced by the locally cached copy when the cache returns a non-empty
	 * path. The field is overwritten, so later calls return the local path directly. For a "file"
	 * path, the server URL is substituted when no cached thumbnail file exists. That URL is null
	 * unless setServerImageUrl was called. Null paths and other schemes are returned as stored.
	 * Both checks use recordBo, so processRecord or setRecordBo must have run first.
	 */
	public String getRecordImagePath() {

		String localImagePath = "";
		if (recordImagePath != null && recordImagePath.startsWith("http")) {
			localImagePath = RecordImagesCache.getLocalRecordImageCachPath(recordImagePath, recordBo);
			if (StringUtils.isNotEmpty(localImagePath)) {
				recordImagePath = localImagePath;
			}
		} else if (recordImagePath != null && recordImagePath.startsWith("file")) {
			File recordImage = RecordImagesCache.getLocalCachedThumbnailFileIfExists(recordBo);
			if (recordImage == null || !recordImage.exists()) {
				Debug.print("returning server image url");
				recordImagePath =  getServerImageUrl();
			}
		}

		return recordImagePath;
	}

	public String getRecordLabel() {
		return recordLabel;
	}

	/**
	 * Only an empty string is replaced by "Patient", and the replacement is stored. A null owner
	 * stays null, because "".equals(null) is false.
	 */
	public String getRecordOwner() {
		if("".equals(recordOwner)){
			recordOwner = "Patient";
		}
		return recordOwner;
	}

	public int getRecordReferenceId() {
		return recordReferenceId;
	}

	public String getRecordTime() {
		return recordTime;
	}

	public String getServerImageUrl() {
		return serverImageUrl;
	}

	public String getSharedUserName() {
		return sharedUserName;
	}

	@Override
	public String getType() {
		return "RBO";
	}

	public boolean isRecordMarked() {
		return recordMarked;
	}

	public boolean isRecordUnread() {
		return recordUnread;
	}

	/**
	 * Records owned by the signed-in user go through with timeType -1 and folderId -1, which
	 * selects the plain time label. For other users' records, the model is filled only when
	 * isRecordDoesNotExists returns false. In that case timeType 3 is used with the reference id
	 * of the record's folder. Otherwise the model is left unchanged.
	 */
	public void processRecord(RecordBo recordBo) {
		if (!recordBo.ownImage()) {
			boolean recordDoesNotExists = RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).isRecordDoesNotExists(recordBo);
			if (!recordDoesNotExists) {
				processRecord(recordBo, 3,
						RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
								.getFolderForRecord(recordBo.getReferenceId()).getReferenceId());
			}
		} else {
			processRecord(recordBo, -1, -1);
		}
	}

	/**
	 * setRecordBo runs first because getRecordImagePath later reads recordBo. getReferenceId is
	 * unboxed to int, so a null reference id throws NullPointerException.
	 */
	public void processRecord(RecordBo recordBo, int timeType, int folderId) {
		setRecordBo(recordBo);
		setRecordReferenceId(recordBo.getReferenceId());
		setRecordLabel(RecordHelper.getRecordPrimaryLabel(recordBo));
		String recordTime;
		// Only time types 2, 3, 7, 8 and 9 use the folder-aware time label. Any other value, such
		// as -1, uses the single-argument form and ignores folderId.
		if (timeType == 2 || timeType == 3 ||
				timeType == 7 || timeType == 8 ||
				timeType == 9) {
			recordTime = RecordHelper.getTimeLabel(recordBo, timeType, folderId);
		} else {
			recordTime = RecordHelper.getTimeLabel(recordBo);
		}
		setRecordTime(recordTime);
		setRecordOwner(RecordHelper.getRecordSecondaryLabel(recordBo));
		String imagePath;
		// Records still awaiting upload (status 4) show their local image path. All others use the
		// decrypted thumbnail URL, which is replaced by the cached path whenever the cache returns
		// a non-empty string.
		if (recordBo.getStatusId() == RecordBo.STATUS_TO_BE_UPLOADED) {
			imagePath = recordBo.getLocalImagePath();
		} else {
			imagePath = recordBo.getThumbnailUrl();
			String cachedImagePath = RecordImagesCache.processRecordThumbnailImage(imagePath, recordBo);
			if (!StringUtils.isEmpty(cachedImagePath)) {
				imagePath = cachedImagePath;
			}
		}
		setRecordImagePath(imagePath);
		setRecordUnread(RoomDatabaseManager.getInstance().isRecordUnread(recordBo));
		setRecordMarked(RoomDatabaseManager.getInstance().isRecordMarked(recordBo));
		// getCategory indexes the enum by categoryId, so an out-of-range category id throws here.
		setEmptyIcon(recordBo.getCategory().getEmptyIcon());
		setSharedUserName(RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).getSharedUserStr(recordBo));
	}

	public void setEmptyIcon(int emptyIcon) {
		this.emptyIcon = emptyIcon;
	}

	public void setRecordBo(RecordBo recordBo) {
		this.recordBo = recordBo;
	}

	public void setRecordId(long recordId) {
		this.recordId = recordId;
	}

	public void setRecordImagePath(String recordImagePath) {
		this.recordImagePath = recordImagePath;
	}

	public void setRecordLabel(String recordLabel) {
		this.recordLabel = recordLabel;
	}

	public void setRecordMarked(boolean recordMarked) {
		this.recordMarked = recordMarked;
	}

	public void setRecordOwner(String recordOwner) {
		this.recordOwner = recordOwner;
	}

	public void setRecordReferenceId(int recordReferenceId) {
		this.recordReferenceId = recordReferenceId;
	}

	public void setRecordTime(String recordTime){
		this.recordTime = recordTime;
	}

	public void setRecordUnread(boolean recordUnread) {
		this.recordUnread = recordUnread;
	}

	public void setServerImageUrl(String serverImageUrl) {
		this.serverImageUrl = serverImageUrl;
	}

	public void setSharedUserName(String sharedUserName) {
		this.sharedUserName = sharedUserName;
	}

}
