/*
 * Supports a profile-filling screen with a birthday picker and birthday conversions. Construction
 * starts a background load of cached province, city and region data into three parallel lists, and
 * cityDataLoaded records that the load finished. showAgePicker builds one picker on first use and
 * reuses it after that. A chosen date goes two ways: yyyy-MM-dd text into the given EditText, and
 * dd/MM/yyyy to the presenter as the "birthday" field. updateUserInfo should run before the first
 * showAgePicker, because only that first build reads the stored birthday as the initial selection.
 */
package vchat.account.login.profilefill

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.SPUtils
import com.norvarel.framework.core.utils.JSONUtils
import com.kevin.core.utils.LogUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import vchat.account.R
import vchat.account.login.contract.MyProfileContract
import vchat.account.login.editinfo.ProvinceCityModel
import vchat.account.login.editinfo.ProvinceCityModel.ProvinceModel
import vchat.account.login.editinfo.ProvinceCityModel.ProvinceModel.CityModel
import vchat.account.login.editinfo.ProvinceCityModel.ProvinceModel.CityModel.RegionModel
import vchat.account.login.utils.TimeUtil
import vchat.common.entity.response.UserInfo
import vchat.common.manager.UserManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.executeOnClassThread

class NewUserProfileHelper(private val context: Context?, private val presenter:MyProfileContract.Presenter) {
    private var timePickerView: TimePickerView? = null
    private val provinces = ArrayList<ProvinceModel>()
    private val cities = ArrayList<List<CityModel>>()
    private val regions = ArrayList<List<List<RegionModel>>>()
    /**
     * Both callbacks set this to true, so it means the load attempt ended, not that any city data
     * was found.
     */
    private var cityDataLoaded = false
    private var userInfo: UserInfo? = null

    /**
     * Loading starts as soon as the helper exists, so the lists may still be empty while the
     * screen first shows.
     */
    init {
        initCityDataAsync2()
    }

    private fun initCityDataAsync2() {
        LogUtil.debug(tag, "initCityDataAsync()")
        executeOnClassThread(object : IExec<Boolean> {
            override fun fetchValueSync(): Boolean {
                return loadCityDataSync()
            }

            override fun onGetValueSuccessful(success: Boolean) {
                LogUtil.debug(tag, "initCityDataAsync() onGetValueSuccessful() success== $success")
                cityDataLoaded = true
            }

            override fun onGetValueError(error: LocaleException) {
                cityDataLoaded = true
            }
        }, NewUserProfileHelper::class.java)
    }


    private fun loadCityDataSync(): Boolean {
        LogUtil.debug(tag, "initCityDataSync()")
        // The data comes from JSON cached in shared preferences; an empty value returns false and
        // leaves all three lists unchanged.
        val cityJson = SPUtils.getInstance().getString("KEY_CITY_INFO")
        if (TextUtils.isEmpty(cityJson)) {
            return false
        }
        val cityModel = JSONUtils.toObj(cityJson, ProvinceCityModel::class.java)
        val provinceList = cityModel?.provinceList
        LogUtil.debug(tag, "initCityDataSync() provinceList size== " + provinceList?.size)
        if (provinceList == null || provinceList.isEmpty()) {
            return false
        }
        // Every province is added before any city check, so an early false return keeps all
        // provinces while cities and regions stop at the first province that has no cities.
        provinces.addAll(provinceList)
        for (province in provinceList) {
            val cityList = province.cityList
            if (cityList == null || cityList.isEmpty()) {
                return false
            }
            val tempCities = ArrayList<CityModel>()
            // 市级联动
            val tempRegions = ArrayList<List<RegionModel>>()
            // 区级联动
            for (city in cityList) {
                tempCities.add(city)
                val regionList = city.regionList
                if (regionList == null || regionList.isEmpty()) {
                    // A city without regions gets a list holding one blank RegionModel. For
                    // example, cities with 4, 0 and 2 regions give region lists of sizes 4, 1 and
                    // 2, so every city index has at least one region entry.
                    val nullList: MutableList<RegionModel> = ArrayList()
                    nullList.add(RegionModel())
                    tempRegions.add(nullList)
                } else {
                    tempRegions.add(regionList)
                }
            }
            // cities and regions grow in step with the provinces loop, so index i in both belongs
            // to province i.
            cities.add(tempCities)
            regions.add(tempRegions)
        }
        return true
    }

    fun getTimePickerView(): TimePickerView? {
        return timePickerView
    }

    //生日选择器，生日格式：DD/MM/YYYY
    fun showAgePicker(etAge: EditText) {
        if (context == null) {
            return
        }
        // The picker is reused, so its range and initial date stay as they were at the first
        // build, even if userInfo changes later.
        if (timePickerView != null) {
            timePickerView?.show()
            return
        }
        val startDate = Calendar.getInstance()
        // 获取年份
        val currentYear = startDate[Calendar.YEAR]
        // If the current year is Y, the range runs from Y-80 to Y-18, and both ends keep today's
        // month and day.
        startDate[Calendar.YEAR] = currentYear - 80
        val endDate = Calendar.getInstance()
        endDate[Calendar.YEAR] = currentYear - 18
        // When there is no stored birthday, today is used as the parse fallback.
        val selectDate = TimeUtil.parseCalendar(userInfo?.birthday, Calendar.getInstance())
        val builder = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                if (date == null) {
                    return
                }
                // The field shows yyyy-MM-dd, while the presenter receives dd/MM/yyyy for the same
                // instant.
                etAge?.setText(formatBirthdayIso(date.time))
                val selectedTime = formatBirthdaySlash(date.time) ?: return
                presenter?.submit("birthday",selectedTime)
            }
        })
        builder.setDate(selectDate) //初始化选中时间
        builder.setRangDate(startDate, endDate)
        builder.setLayoutRes(
            R.layout.pickerview_custom_age,
            object : CustomListener {
                override fun customLayout(v: View) {
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)
                    val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
                    tvSubmit.setOnClickListener { v ->
                        timePickerView?.returnData()
                        timePickerView?.dismiss()
                    }
                    ivCancel.setOnClickListener { v -> timePickerView?.dismiss() }
                }
            })
        // Only the year, month and day wheels are shown; hours, minutes and seconds are hidden.
        builder.setType(booleanArrayOf(true, true, true, false, false, false))
        // Outside taps do not close the picker, so only the finish and cancel views close it.
        builder.setOutSideCancelable(false)
        builder.setBgColor(ContextCompat.getColor(context, R.color.color_fff5f5f5))
        timePickerView = builder.build()
        timePickerView?.show()
    }

    fun formatBirthdaySlash(date: Long): String? {
        Log.d("getBirthday()", "cxhoice date millis: $date")
        // The result is the date in the device's default time zone, in the dd/MM/yyyy form that
        // parseBirthday reads.
        return dateFormatSlash.format(date)
    }

    fun formatBirthdayIso(dateMillis:Long):String? {
        Log.d("getBirthday2()", "cxhoice date millis: $dateMillis")
        return dateFormatDash.format(dateMillis)
    }

    fun parseBirthday(data: String?): Long {
        Log.e(tag, "getDate: $data")
        if (data != null) {
            // The input must match dd/MM/yyyy; other text makes parse throw ParseException.
            val date = dateFormatDefault.parse(data)
            return date.time
        }
        // A null birthday gives the current time instead of failing.
        return System.currentTimeMillis()
    }

    /** Whole years from a dd/MM/yyyy birthday to today; -1 when there is none. */
    fun getAgeByBirthday(birthday: String?): Int {
        if (birthday.isNullOrEmpty()) return -1
        val born = TimeUtil.parseCalendar(birthday, null) ?: return -1
        val now = Calendar.getInstance()
        var age = now[Calendar.YEAR] - born[Calendar.YEAR]
        // A birthday on day 200 of the year, checked on day 150, has not arrived yet this year, so
        // one year is taken off.
        if (now[Calendar.DAY_OF_YEAR] < born[Calendar.DAY_OF_YEAR]) age--
        return age
    }

    fun updateUserInfo(userInfo:UserInfo?){
        // A null argument falls back to the user currently held by UserManager.
        this.userInfo = userInfo?:UserManager.getInstance().userInfo
        Log.e(tag, "updateUserInfo: " + this.userInfo.toString() +"  "+ userInfo.toString()+ "  "+UserManager.getInstance().userInfo )
    }

    companion object {
        private var tag = "NewUserProfileHelper"
        private val professionNames = arrayOf("教师", "护士", "警察", "工程师")
        private val dateFormatSlash = SimpleDateFormat("dd/MM/yyyy", Locale.CHINA)
        /**
         * Uses the same pattern as dateFormatSlash, so parseBirthday accepts what
         * formatBirthdaySlash produces.
         */
        private val dateFormatDefault: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.CHINA)
        private val dateFormatDash = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

        private val incomeOptions = arrayOf("3000", "5000", "8000", "10000", "15000", "20000", "30000")
        fun getTag(): String {
            return tag
        }
    }

}
