/*
 * A mutable holder for filter and face settings: two Strings, three ints and sixteen floats, each
 * public with a plain getter and setter. A bean is made either empty and then filled field by
 * field, or in one step by the full constructor. The class itself reads, computes and validates
 * nothing, so the meaning of every value rests on the code that stores and applies it.
 */
package vchat.common.greendao.faceu;

/**
 * The user's beauty filter and face shape levels (one row, FACE_BEAN); seeded from the
 * server's media config when the user has none.
 */
public class FaceBean {

    /**
     * Public like every field, so code may read or write it directly; the getters and setters
     * below add no checks or side effects.
     */
    public String tag;

    /**
     * No range is enforced: the constructor and setters store any float, negatives and NaN
     * included, so bounds belong to the code that fills the bean.
     */
    public float mFilterLevel;

    public String filterName;

    public int resId;

    public int description;

    /**
     * Kept as a bare int; no set of allowed values is defined here, so valid values are whatever
     * the callers agree on.
     */
    public int filterType;

    public float mSkinDetect;

    public float mHeavyBlur;

    public float mBlurLevel;

    public float mColorLevel;

    public float mRedLevel;

    public float mEyeBright;

    public float mToothWhiten;

    public float mFaceShape;

    public float mFaceShapeLevel;

    public float mEyeEnlarging;

    public float mCheekThinning;

    public float mIntensityChin;

    public float mIntensityForehead;

    public float mIntensityNose;

    public float mIntensityMouth;

    /**
     * Leaves all sixteen floats and three ints at 0 and both Strings null, so a bean built this
     * way must be filled before it describes a usable setting.
     */
    public FaceBean() {
    }

    /**
     * Takes all twenty-one values in field declaration order; sixteen of them are floats, so
     * swapped arguments compile silently and land in the wrong field.
     */
    public FaceBean(String tag, float mFilterLevel, String filterName, int resId, int description, int filterType, float mSkinDetect, float mHeavyBlur, float mBlurLevel, float mColorLevel, float mRedLevel, float mEyeBright, float mToothWhiten, float mFaceShape, float mFaceShapeLevel, float mEyeEnlarging, float mCheekThinning, float mIntensityChin, float mIntensityForehead, float mIntensityNose, float mIntensityMouth) {
        this.tag = tag;
        this.mFilterLevel = mFilterLevel;
        this.filterName = filterName;
        this.resId = resId;
        this.description = description;
        this.filterType = filterType;
        this.mSkinDetect = mSkinDetect;
        this.mHeavyBlur = mHeavyBlur;
        this.mBlurLevel = mBlurLevel;
        this.mColorLevel = mColorLevel;
        this.mRedLevel = mRedLevel;
        this.mEyeBright = mEyeBright;
        this.mToothWhiten = mToothWhiten;
        this.mFaceShape = mFaceShape;
        this.mFaceShapeLevel = mFaceShapeLevel;
        this.mEyeEnlarging = mEyeEnlarging;
        this.mCheekThinning = mCheekThinning;
        this.mIntensityChin = mIntensityChin;
        this.mIntensityForehead = mIntensityForehead;
        this.mIntensityNose = mIntensityNose;
        this.mIntensityMouth = mIntensityMouth;
    }

    /**
     * Accessor names capitalise the m prefix, as in getMFilterLevel below, so code that finds
     * accessors by field name has to use that form.
     */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public float getMFilterLevel() {
        return mFilterLevel;
    }

    public void setMFilterLevel(float mFilterLevel) {
        this.mFilterLevel = mFilterLevel;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getDescription() {
        return description;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public float getMSkinDetect() {
        return mSkinDetect;
    }

    public void setMSkinDetect(float mSkinDetect) {
        this.mSkinDetect = mSkinDetect;
    }

    public float getMHeavyBlur() {
        return mHeavyBlur;
    }

    public void setMHeavyBlur(float mHeavyBlur) {
        this.mHeavyBlur = mHeavyBlur;
    }

    public float getMBlurLevel() {
        return mBlurLevel;
    }

    public void setMBlurLevel(float mBlurLevel) {
        this.mBlurLevel = mBlurLevel;
    }

    public float getMColorLevel() {
        return mColorLevel;
    }

    public void setMColorLevel(float mColorLevel) {
        this.mColorLevel = mColorLevel;
    }

    public float getMRedLevel() {
        return mRedLevel;
    }

    public void setMRedLevel(float mRedLevel) {
        this.mRedLevel = mRedLevel;
    }

    public float getMEyeBright() {
        return mEyeBright;
    }

    public void setMEyeBright(float mEyeBright) {
        this.mEyeBright = mEyeBright;
    }

    public float getMToothWhiten() {
        return mToothWhiten;
    }

    public void setMToothWhiten(float mToothWhiten) {
        this.mToothWhiten = mToothWhiten;
    }

    /**
     * mFaceShape and mFaceShapeLevel are separate fields; setting one leaves the other unchanged.
     */
    public float getMFaceShape() {
        return mFaceShape;
    }

    public void setMFaceShape(float mFaceShape) {
        this.mFaceShape = mFaceShape;
    }

    public float getMFaceShapeLevel() {
        return mFaceShapeLevel;
    }

    public void setMFaceShapeLevel(float mFaceShapeLevel) {
        this.mFaceShapeLevel = mFaceShapeLevel;
    }

    public float getMEyeEnlarging() {
        return mEyeEnlarging;
    }

    public void setMEyeEnlarging(float mEyeEnlarging) {
        this.mEyeEnlarging = mEyeEnlarging;
    }

    public float getMCheekThinning() {
        return mCheekThinning;
    }

    public void setMCheekThinning(float mCheekThinning) {
        this.mCheekThinning = mCheekThinning;
    }

    public float getMIntensityChin() {
        return mIntensityChin;
    }

    public void setMIntensityChin(float mIntensityChin) {
        this.mIntensityChin = mIntensityChin;
    }

    public float getMIntensityForehead() {
        return mIntensityForehead;
    }

    public void setMIntensityForehead(float mIntensityForehead) {
        this.mIntensityForehead = mIntensityForehead;
    }

    public float getMIntensityNose() {
        return mIntensityNose;
    }

    public void setMIntensityNose(float mIntensityNose) {
        this.mIntensityNose = mIntensityNose;
    }

    public float getMIntensityMouth() {
        return mIntensityMouth;
    }

    /**
     * Like every setter here, this only assigns the field and returns nothing, so there is no
     * change notification to hook.
     */
    public void setMIntensityMouth(float mIntensityMouth) {
        this.mIntensityMouth = mIntensityMouth;
    }
}
