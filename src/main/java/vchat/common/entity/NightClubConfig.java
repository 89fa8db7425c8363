/*
 * Configuration object that Gson fills from the keys start_time, end_time, experience_duration,
 * videos, free_balance, speed_up_product_id and price_stage. Every value except videos is a long,
 * and each field has a plain getter and setter with no checks or derived values. The video list is
 * stored and returned by reference.
 */
package vchat.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NightClubConfig {

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getExperienceDuration() {
        return experienceDuration;
    }

    @SerializedName("start_time")
    long startTime;
    @SerializedName("end_time")
    long endTime;

    public ArrayList<NightClubVideo> getVideos() {
        return videos;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExperienceDuration(long experienceDuration) {
        this.experienceDuration = experienceDuration;
    }

    public void setVideos(ArrayList<NightClubVideo> videos) {
        this.videos = videos;
    }

    @SerializedName("experience_duration")
    long experienceDuration;
    /**
     * A list of NightClubVideo; the getter returns this same list object, so changes made through
     * it affect the config.
     */
    @SerializedName("videos")
    ArrayList<NightClubVideo> videos;

    @SerializedName("free_balance")
    long freeBalance;

    public long getFreeBalance() {
        return freeBalance;
    }

    public void setFreeBalance(long freeBalance) {
        this.freeBalance = freeBalance;
    }

    /**
     * The JSON key uses "speed_up" with an underscore while the field is speedupProductId; the
     * annotation keeps that mismatch working.
     */
    @SerializedName("speed_up_product_id")
    long speedupProductId;

    public long getSpeedupProductId() {
        return speedupProductId;
    }

    public void setSpeedupProductId(long speedupProductId) {
        this.speedupProductId = speedupProductId;
    }

    /**
     * A missing "price_stage" key leaves this at 0.
     */
    @SerializedName("price_stage")
    long priceStage;

    public long getPriceStage() {
        return priceStage;
    }

    public void setPriceStage(long priceStage) {
        this.priceStage = priceStage;
    }
}
