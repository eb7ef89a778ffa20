/*
 * Bundles every setting of one video synthesis job so it can travel between Android components as
 * a Parcelable: input, reverse, audio and output file paths, effect, filter, face and sticker
 * settings, size, music choice and volumes, cover choice and length. An instance is built in one
 * of three ways: the no-argument constructor followed by setters, the long positional constructor,
 * or the Parcel constructor, which rebuilds it from what writeToParcel wrote. The Parcel
 * constructor and writeToParcel must handle the same values in the same order. Apart from copying
 * values, the only link between fields is that the long constructor also copies filterId into
 * mSelfFilterId.
 */
package com.ss.android.mediaedit.live.shortvideo.model;

import FenleRen.SynthModelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class SynthModel implements Parcelable {
    public String mDir;
    public String mInputFile;
    public String mReverseFile;
    public String mInputAudioFile;
    /**
     * Stored and sent as an int, not a boolean, so any int value survives the parcel round trip
     * unchanged.
     */
    public int mIsMusic;
    public String mOutputFile;
    public int mEffect;
    /**
     * A long, so it is written with writeLong and read with readLong; an int call on either side
     * would shift every later value.
     */
    public long mEffectInput;
    public int mFilterType;
    public String mFilterPath;
    public String mFacePath;
    public int mBeautyFace;
    public String mFaceFile;
    public int mWidth;
    /**
     * Written to the parcel right after mWidth, and read back in the same slot.
     */
    public int mHeifght;
    public String mDrawPath;
    public long mActionId;
    /**
     * The explicit zero only matters after the no-argument constructor; the other two constructors
     * always overwrite it.
     */
    public int mUseFilter = 0;
    public String mStickerPath;
    public String mOveralFilterFile;
    public int mFaceProfile;
    public String mHotSoonFilterFile;
    public int mIsHotSoonFilter;

    /**
     * Reached only through getFilterId and setFilterId; the long constructor gives mSelfFilterId
     * the same starting value.
     */
    private int mFilterId = 0;
    private int mStickerId = 0;
    public int mSelfFilterId = 0;
    private String mMusicId;
    private int mMusicVolume;
    private int mVideoVolume;
    /**
     * The only boolean field, so it is the only one carried in the parcel as a single byte.
     */
    private boolean mSelectedCover;
    private int mMusicTypeUmengVal;
    private String mTitle;
    private String mAuthor;
    private String mAlbum;
    /**
     * An int flag; isChooseCover returns it as an int, not a boolean.
     */
    private int mChooseCover;
    /**
     * The last value in parcel order, so a new field belongs after it in both writeToParcel and
     * the Parcel constructor.
     */
    public int mVideoLength;

    /**
     * Leaves every String null, every number zero except the explicit initializers (also zero) and
     * mSelectedCover false, until setters fill them.
     */
    public SynthModel() {

    }

    /**
     * Android rebuilds a Parcelable through a public static field that must be named CREATOR, so
     * this name and modifier have to stay as they are.
     */
    public static final Parcelable.Creator<SynthModel> CREATOR = new SynthModelCreator();

    /**
     * A Parcel stores no field names, only values in sequence, so each read here must match the
     * write at the same position in writeToParcel. For example, if mFacePath were read before
     * mFilterPath, the two paths would come back swapped, and an extra read would move every later
     * field by one slot.
     */
    public SynthModel(Parcel parcel) {

        mDir = parcel.readString();
        mInputFile = parcel.readString();
        mReverseFile = parcel.readString();
        mInputAudioFile = parcel.readString();
        mIsMusic = parcel.readInt();
        mOutputFile = parcel.readString();
        mEffect = parcel.readInt();
        // Matches writeLong in writeToParcel; reading it as an int would misplace mFilterType and
        // everything after it.
        mEffectInput = parcel.readLong();
        mFilterType = parcel.readInt();
        mFilterPath = parcel.readString();
        mFacePath = parcel.readString();
        mBeautyFace = parcel.readInt();
        mFaceFile = parcel.readString();
        mWidth = parcel.readInt();
        mHeifght = parcel.readInt();
        mDrawPath = parcel.readString();
        mActionId = parcel.readLong();
        mUseFilter = parcel.readInt();
        mStickerPath = parcel.readString();
        mOveralFilterFile = parcel.readString();
        mFaceProfile = parcel.readInt();
        mHotSoonFilterFile = parcel.readString();
        mIsHotSoonFilter = parcel.readInt();
        // mSelfFilterId comes before mFilterId here, unlike the field declarations, because that
        // is the order in which writeToParcel writes them.
        mSelfFilterId = parcel.readInt();
        mFilterId = parcel.readInt();
        mStickerId = parcel.readInt();
        mMusicId = parcel.readString();
        mMusicVolume = parcel.readInt();
        mVideoVolume = parcel.readInt();
        // Reverses the 1 or 0 byte that writeToParcel writes; any nonzero byte reads as true.
        mSelectedCover = parcel.readByte() != 0;
        mMusicTypeUmengVal = parcel.readInt();
        mTitle = parcel.readString();
        mAuthor = parcel.readString();
        mAlbum = parcel.readString();
        mChooseCover = parcel.readInt();
        mVideoLength = parcel.readInt();
    }

    /**
     * Arguments are positional, and their order differs from the fields in places: facePath comes
     * after useFilter, and musicTypeUmengVal comes before musicVolume and videoVolume. Many
     * neighbouring parameters share a type (String, String or int, int), so swapped arguments
     * still compile and only show up as wrong values.
     */
    public SynthModel(String dir, String inputFile,String reverseFile, String inputAudioFile,
                      int isMusic, String outputFile, int mEffect,
                      long effectInput, int filterType, String filterFile,
                      int beautyFace, String beautyFaceFile, int width, int heifght, String drawPath,
                      long actionId, int useFilter, String facePath, String stickerPath,String overalFilterFile,
                      int faceProfile, String hotSoonFilterFile, int hotSoonFilter, int filterId,int stickerId,
                      String musicId, int musicTypeUmengVal, int musicVolume, int videoVolume, boolean selectedCover,
                      String title, String author, String album, int isChooseCover, int videoLength) {

        this.mDir = dir;
        this.mInputFile = inputFile;
        this.mReverseFile = reverseFile;
        this.mInputAudioFile = inputAudioFile;
        this.mIsMusic = isMusic;
        this.mOutputFile = outputFile;
        this.mEffect = mEffect;
        this.mEffectInput = effectInput;
        this.mFilterType = filterType;
        // The filterFile argument is stored as mFilterPath, and beautyFaceFile further down as
        // mFaceFile.
        this.mFilterPath = filterFile;
        this.mBeautyFace = beautyFace;
        this.mFaceFile = beautyFaceFile;
        this.mWidth = width;
        this.mHeifght = heifght;
        this.mDrawPath = drawPath;
        this.mActionId = actionId;
        this.mUseFilter = useFilter;
        // facePath and beautyFaceFile go to two separate fields: mFacePath and mFaceFile.
        this.mFacePath = facePath;
        this.mStickerPath = stickerPath;
        this.mOveralFilterFile = overalFilterFile;
        this.mFaceProfile = faceProfile;
        this.mHotSoonFilterFile = hotSoonFilterFile;
        this.mIsHotSoonFilter = hotSoonFilter;
        this.mFilterId = filterId;
        this.mStickerId = stickerId;
        this.mMusicId = musicId;
        this.mMusicTypeUmengVal = musicTypeUmengVal;
        this.mMusicVolume = musicVolume;
        this.mVideoVolume = videoVolume;
        this.mSelectedCover = selectedCover;
        this.mTitle = title;
        this.mAuthor = author;
        this.mAlbum = album;
        this.mChooseCover = isChooseCover;
        // There is no separate parameter for mSelfFilterId, so a model built this way starts with
        // mSelfFilterId equal to mFilterId, for example 7 and 7 when filterId is 7.
        this.mSelfFilterId = filterId;
        this.mVideoLength = videoLength;
    }

    public String getDir() {
        return mDir;
    }

    public void setDir(String dir) {
        this.mDir = dir;
    }

    public String getInputFile() {
        return mInputFile;
    }

    public void setInputFile(String inputFile) {
        this.mInputFile = inputFile;
    }

    public String getReverseFile() {
        return mReverseFile;
    }

    public void setReverseFile(String reverseFile) {
        this.mReverseFile = reverseFile;
    }

    public String getInputAudioFile() {
        return mInputAudioFile;
    }

    public void setInputAudioFile(String inputAudioFile) {
        this.mInputAudioFile = inputAudioFile;
    }

    public int getIsMusic() {
        return mIsMusic;
    }

    public void setIsMusic(int isMusic) {
        this.mIsMusic = isMusic;
    }

    public String getOutputFile() {
        return mOutputFile;
    }

    public void setOutputFile(String outputFile) {
        this.mOutputFile = outputFile;
    }

    public int getEffect() {
        return mEffect;
    }

    public void setEffect(int effect) {
        this.mEffect = effect;
    }

    public long getEffectInput() {
        return mEffectInput;
    }

    public void setEffectInput(long effectInput) {
        this.mEffectInput = effectInput;
    }

    public int getFilterType() {
        return mFilterType;
    }

    public void setFilterType(int filterType) {
        this.mFilterType = filterType;
    }

    public String getFilterPath() {
        return mFilterPath;
    }

    /**
     * The value is stored in mFilterPath, the same field that getFilterPath returns and the
     * constructor fills from filterFile.
     */
    public void setFilterPath(String filterFile) {
        this.mFilterPath = filterFile;
    }

    public String getFacePath() {
        return mFacePath;
    }

    public void setFacePath(String facePath) {
        this.mFacePath = facePath;
    }

    public int getBeautyFace() {
        return mBeautyFace;
    }

    public void setBeautyFace(int beautyFace) {
        this.mBeautyFace = beautyFace;
    }

    /**
     * Returns mFaceFile, which is separate from mFacePath returned by getFacePath.
     */
    public String getFaceFile() {
        return mFaceFile;
    }

    public void setFaceFile(String faceFile) {
        this.mFaceFile = faceFile;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    /**
     * Returns the height that the constructor takes as heifght and that the parcel places right
     * after the width.
     */
    public int getHeifght() {
        return mHeifght;
    }

    public void setHeifght(int heifght) {
        this.mHeifght = heifght;
    }

    public String getDrawPath() {
        return mDrawPath;
    }

    public void setDrawPath(String drawPath) {
        this.mDrawPath = drawPath;
    }

    public long getActionId() {
        return mActionId;
    }

    public void setActionId(long actionId) {
        this.mActionId = actionId;
    }

    public int getUseFilter() {
        return mUseFilter;
    }

    public void setUseFilter(int useFilter) {
        this.mUseFilter = useFilter;
    }

    public String getStickerPath() {
        return mStickerPath;
    }

    public void setStickerPath(String stickerPath) {
        this.mStickerPath = stickerPath;
    }

    public String getOveralFilterFile() {
        return mOveralFilterFile;
    }

    public void setOveralFilterFile(String overalFilterFile) {
        this.mOveralFilterFile = overalFilterFile;
    }

    public int getFaceProfile() {
        return mFaceProfile;
    }

    public void setFaceProfile(int faceProfile) {
        this.mFaceProfile = faceProfile;
    }

    public String getHotSoonFilterFile() {
        return mHotSoonFilterFile;
    }

    public void setHotSoonFilterFile(String hotSoonFilterFile) {
        this.mHotSoonFilterFile = hotSoonFilterFile;
    }

    public int getIsHotSoonFilter() {
        return mIsHotSoonFilter;
    }

    public void setIsHotSoonFilter(int isHotSoonFilter) {
        this.mIsHotSoonFilter = isHotSoonFilter;
    }

    public int getFilterId() {
        return mFilterId;
    }

    /**
     * Changes only mFilterId; mSelfFilterId keeps its earlier value unless setSelfFilterId is also
     * called, so the two can drift apart after construction.
     */
    public void setFilterId(int filterId) {
        this.mFilterId = filterId;
    }

    public int getStickerId() {
        return mStickerId;
    }

    public void setStickerId(int stickerId) {
        this.mStickerId = stickerId;
    }

    public String getMusicId() {
        return mMusicId;
    }

    public void setMusicId(String musicId) {
        this.mMusicId = musicId;
    }

    public int getMusicVolume() {
        return mMusicVolume;
    }

    public void setMusicVolume(int musicVolume) {
        this.mMusicVolume = musicVolume;
    }

    public int getVideoVolume() {
        return mVideoVolume;
    }

    public void setVideoVolume(int videoVolume) {
        this.mVideoVolume = videoVolume;
    }

    public boolean isSelectedCover() {
        return mSelectedCover;
    }

    public void setSelectedCover(boolean selectedCover) {
        this.mSelectedCover = selectedCover;
    }

    /**
     * Returns the int set by the constructor's musicTypeUmengVal argument or by the matching
     * setter.
     */
    public int getMusicTypeUmengVal() {
        return mMusicTypeUmengVal;
    }

    public void setMusicTypeUmengVal(int musicTypeUmengVal) {
        this.mMusicTypeUmengVal = musicTypeUmengVal;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String author) {
        this.mAuthor = author;
    }

    public String getAlbum() {
        return mAlbum;
    }

    public void setAlbum(String album) {
        this.mAlbum = album;
    }

    /**
     * Despite the is prefix, returns the stored int flag unchanged; callers compare it to a value
     * themselves.
     */
    public int isChooseCover() {
        return mChooseCover;
    }

    public void setChooseCover(int chooseCover) {
        this.mChooseCover = chooseCover;
    }

    /**
     * Starts equal to mFilterId only when the long constructor is used; after the no-argument
     * constructor it stays 0 until set.
     */
    public int getSelfFilterId() {
        return mSelfFilterId;
    }

    public void setSelfFilterId(int selfFilterId) {
        this.mSelfFilterId = selfFilterId;
    }
    public int getVideoLength() {
        return mVideoLength;
    }

    public void setVideoLength(int videoLength) {
        mVideoLength = videoLength;
    }

    /**
     * Lists most fields in roughly declaration order, strings in single quotes; mSelfFilterId,
     * mChooseCover and mVideoLength are not included in the text.
     */
    @Override
    public String toString() {
        return "SynthModel{" +
                "mDir='" + mDir + '\'' +
                ", mInputFile='" + mInputFile + '\'' +
                ", mReverseFile='" + mReverseFile + '\'' +
                ", mInputAudioFile='" + mInputAudioFile + '\'' +
                ", mIsMusic=" + mIsMusic +
                ", mOutputFile='" + mOutputFile + '\'' +
                ", mEffect=" + mEffect +
                ", mEffectInput=" + mEffectInput +
                ", mFilterType=" + mFilterType +
                ", mFilterPath='" + mFilterPath + '\'' +
                ", mFacePath='" + mFacePath + '\'' +
                ", mBeautyFace=" + mBeautyFace +
                ", mFaceFile='" + mFaceFile + '\'' +
                ", mWidth=" + mWidth +
                ", mHeifght=" + mHeifght +
                ", mDrawPath='" + mDrawPath + '\'' +
                ", mActionId=" + mActionId +
                ", mUseFilter=" + mUseFilter +
                ", mStickerPath='" + mStickerPath + '\'' +
                ", mOveralFilterFile='" + mOveralFilterFile + '\'' +
                ", mFaceProfile=" + mFaceProfile +
                ", mHotSoonFilterFile='" + mHotSoonFilterFile + '\'' +
                ", mIsHotSoonFilter=" + mIsHotSoonFilter +
                ", mFilterId=" + mFilterId +
                ", mStickerId=" + mStickerId +
                ", mMusicId='" + mMusicId + '\'' +
                ", mMusicVolume=" + mMusicVolume +
                ", mVideoVolume=" + mVideoVolume +
                ", mSelectedCover=" + mSelectedCover +
                ", mMusicTypeUmengVal=" + mMusicTypeUmengVal +
                ", mTitle='" + mTitle + '\'' +
                ", mAuthor='" + mAuthor + '\'' +
                ", mAlbum='" + mAlbum + '\'' +
                '}';
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors, since only strings and
     * primitives are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the order of values in the parcel that the Parcel constructor reads back. Null strings
     * are handled by Parcel's writeString and come back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mDir);
        parcel.writeString(mInputFile);
        parcel.writeString(mReverseFile);
        parcel.writeString(mInputAudioFile);
        parcel.writeInt(mIsMusic);
        parcel.writeString(mOutputFile);
        parcel.writeInt(mEffect);
        // Written as a long to match the field's type and the readLong in the Parcel constructor.
        parcel.writeLong(mEffectInput);
        parcel.writeInt(mFilterType);
        parcel.writeString(mFilterPath);
        parcel.writeString(mFacePath);
        parcel.writeInt(mBeautyFace);
        parcel.writeString(mFaceFile);
        parcel.writeInt(mWidth);
        parcel.writeInt(mHeifght);
        parcel.writeString(mDrawPath);
        parcel.writeLong(mActionId);
        parcel.writeInt(mUseFilter);
        parcel.writeString(mStickerPath);
        parcel.writeString(mOveralFilterFile);
        parcel.writeInt(mFaceProfile);
        parcel.writeString(mHotSoonFilterFile);
        parcel.writeInt(mIsHotSoonFilter);
        // Written before mFilterId, so the Parcel constructor reads mSelfFilterId first as well.
        parcel.writeInt(mSelfFilterId);
        parcel.writeInt(mFilterId);
        parcel.writeInt(mStickerId);
        parcel.writeString(mMusicId);
        parcel.writeInt(mMusicVolume);
        parcel.writeInt(mVideoVolume);
        // Parcel writes the boolean as a single byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (mSelectedCover ? 1 : 0));
        parcel.writeInt(mMusicTypeUmengVal);
        parcel.writeString(mTitle);
        parcel.writeString(mAuthor);
        parcel.writeString(mAlbum);
        parcel.writeInt(mChooseCover);
        // The final write; the Parcel constructor's last read takes this value.
        parcel.writeInt(mVideoLength);
    }
}
