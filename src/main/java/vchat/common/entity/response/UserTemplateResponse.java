/*
 * Gson template of the choices offered when editing the extended profile; UserInfo carries it as
 * userTemplate. Height and weight come as numeric ranges with a default. Education, salary and
 * marital status come as option lists with an int default, and the rest as plain string arrays.
 */
package vchat.common.entity.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class UserTemplateResponse {

    /**
     * 身高对象
     */
    @SerializedName(value = "height")
    public RangeTemplateBean heightTemplate;

    /**
     * 体重对象
     */
    @SerializedName(value = "weight")
    public RangeTemplateBean weightTemplate;

    /**
     * 身材描述
     */
    @SerializedName(value = "figure")
    public String[] figure;

    /**
     * 学历模板
     */
    @SerializedName(value = "education")
    public DescribeTemplateBean education;

    /**
     * 收入模板
     */
    @SerializedName(value = "salary")
    public DescribeTemplateBean salary;

    /**
     * 婚姻状况
     */
    @SerializedName(value = "marital_status")
    public DescribeTemplateBean maritalStatus;

    /**
     * 自我标签
     */
    @SerializedName(value = "label")
    public String[] selfLabel;

    /**
     * 择偶类型
     */
    @SerializedName(value = "mating_type")
    public String[] matingType;

    /**
     * 职业模板
     */
    @SerializedName(value = "profession")
    public String[] profession;

    /**
     * Numeric bounds for height or weight, with the value to preselect; fields absent from the
     * JSON stay 0.
     */
    public static class RangeTemplateBean {
        @SerializedName(value = "min_value")
        public int minValue;

        @SerializedName(value = "max_value")
        public int maxValue;

        @SerializedName(value = "default_value")
        public int defaultValue;
    }

    /**
     * Option list plus an int default_value, as sent by the server.
     */
    public static class DescribeTemplateBean {
        @SerializedName(value = "describe")
        public String[] describe;

        @SerializedName(value = "default_value")
        public int defaultValue;
    }

}
