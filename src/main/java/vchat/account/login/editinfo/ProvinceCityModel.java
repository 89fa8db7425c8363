package vchat.account.login.editinfo;

import java.util.List;

/**
 * Provinces, their cities and the cities' regions, as getChinaArea answers them and
 * InitCityInfoTask keeps them under KEY_CITY_INFO.
 */
public class ProvinceCityModel {
    public List<ProvinceModel> provinceList;

    public List<ProvinceModel> getProvinceList() {
        return provinceList;
    }

    public static class ProvinceModel {
        public String name;
        public List<CityModel> cityList;

        public List<CityModel> getCityList() {
            return cityList;
        }

        public static class CityModel {
            public String name;
            public List<RegionModel> regionList;

            public List<RegionModel> getRegionList() {
                return regionList;
            }

            public static class RegionModel {
                public String name;
            }
        }
    }
}
