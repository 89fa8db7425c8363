/*
 * Data holder for one beauty effect entry, filled from JSON lists by BeautyEffectManager. Its type
 * picks the kind of effect (1–7 face and skin, 200–299 makeup, 300–310 filter, 400–402 color). Its
 * value holds the current level, scaled by 1/100 when applied, or a preset index for face type 3.
 */
package vchat.common.beauty;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BeautyEffect {

    /**
     * Has no initializer, so it is 0; the manager writes it as the off level for every non-face
     * effect.
     */
    public static int VALUE_NONE_BEAUTY;
    public static int VALUE_NONE_FACE = -1;

    private String name;
    private String path;
    private int    type;
    private int    value;
    private int    recValue;

    private List<BeautyEffect> sub_list;

    /**
     * Example: a value of 75 gives 0.75.
     */
    public float getBeautyValue() {
        return value / 100.0f;
    }

    public int getFaceType() {
        // Value is used as an index into sub_list when it is in range. For example, value 1 with
        // sub values [0, 3] returns 3, while -1 or an out-of-range value is returned unchanged.
        if (hasSubList() && value >= 0 && value < sub_list.size()) {
            return sub_list.get(value).value;
        } else {
            return value;
        }
    }

    public String getName() {
        return name;
    }

    public String getPath(){
        return path;
    }

    public int getRecValue() {
        return recValue;
    }

    // Color-tuning types (400-402) are shown centered around 50.
    public int getSeekBarText() {
        // Example: 70 shows as 20 and 30 shows as -20.
        return type == 400 || type == 401 || type == 402
                ? value - 50 : value;

    }
    public List<BeautyEffect> getSub_list() {
        return sub_list;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public boolean hasSubList() {
        return sub_list != null && sub_list.size() > 0;
    }

    public boolean isFilter() {
        return type >= 300 && type <= 310;
    }

    public boolean isMakeup() {
        return type >= 200 && type <= 299;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path){
        this.path = path;
    }

    public void setRecValue(int recValue) {
        this.recValue = recValue;
    }

    public void setSub_list(List<BeautyEffect> sub_list) {
        this.sub_list = sub_list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
