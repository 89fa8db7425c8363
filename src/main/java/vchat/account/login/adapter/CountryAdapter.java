/*
 * Binds country rows. Each row shows the flag image, the code in parentheses and the name. A
 * selection marker is shown only for the country whose code equals the stored selected code.
 */
package vchat.account.login.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import java.util.List;

import vchat.account.R;
import vchat.common.manager.CountryManager;

public class CountryAdapter extends BaseQuickAdapter<CountryManager.Country, BaseViewHolder> {

    private String selectedCountryCode;


    public CountryAdapter(List<CountryManager.Country> data) {
        super(R.layout.layout_item_country, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryManager.Country item) {
        FaceImageView faceImageView = helper.getView(R.id.flag);
        faceImageView.setImageUrl(item.getFlagUrl());

        helper.setText(R.id.code,"("+item.getCode()+")");
        helper.setText(R.id.name,item.getName());

        // TextUtils.equals is null-safe, so with no selection set only an item whose code is also
        // null gets the marker.
        boolean isSelected = TextUtils.equals(selectedCountryCode, item.getCode());
        helper.setVisible(R.id.flag_selected,isSelected);
    }

    /**
     * Only stores the code. Rows already bound keep their old marker until the adapter binds them
     * again.
     */
    public void setSelectedCountryCode(String countryCode) {
        this.selectedCountryCode = countryCode;
    }
}
