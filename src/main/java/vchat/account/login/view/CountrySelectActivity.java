/*
 * Lets the user choose a country from a vertical list and returns it to the caller. The list
 * starts empty and is filled asynchronously from CountryManager; a country code passed in as
 * "code" is marked as selected. Tapping a row sets RESULT_OK with the row's code, flag, name and
 * nation extras and finishes. A CloseLoginEvent posted on the event bus also closes the screen.
 */
package vchat.account.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.ui.FaceToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import vchat.account.R;
import vchat.account.R2;
import vchat.account.login.adapter.CountryAdapter;
import vchat.common.event.CloseLoginEvent;
import vchat.common.manager.CountryManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;

@Route(path = "/account/country_select")
public class CountrySelectActivity extends ForegroundActivity  {

    @BindView(R2.id.toolbar)
    FaceToolbar toolbar;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * One list instance is shared by the adapter, the async load and the click handler. It is
     * cleared and refilled in place rather than replaced, so all three keep seeing the same rows.
     */
    List<CountryManager.Country> countries = new ArrayList<>();
    CountryAdapter countryAdapter;

    private void loadCountries(){
        // fetchValueSync supplies the list and onGetValueSuccessful applies it. A null result or
        // an error keeps the current list, which at first is empty.
        RxTools2Kt.executeOnSingleThread(new IExec<List<CountryManager.Country>>() {
            @Override
            public List<CountryManager.Country> fetchValueSync() throws Exception {
                return CountryManager.Companion.getInstance().getCountries();
            }

            @Override
            public void onGetValueSuccessful(List<CountryManager.Country> value) {
                if(value != null){
                    countries.clear();
                    countries.addAll(value);
                    countryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseLoginEvent event){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_select);
        toolbar.setLeftTitle("Country");
        toolbar.leftClick(v -> finish());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        countryAdapter = new CountryAdapter(countries);
        String countryCode = getIntent().getStringExtra("code");
        // An empty or missing code leaves no row marked.
        if(!TextUtils.isEmpty(countryCode)){
            countryAdapter.setSelectedCountryCode(countryCode);
        }
        recyclerView.setAdapter(countryAdapter);
        // The load starts after countryAdapter is assigned, so the success callback has an adapter
        // to notify.
        loadCountries();
        countryAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent data = new Intent();
            // The position indexes the same countries list the adapter shows, so the extras
            // describe the tapped row.
            data.putExtra("code", countries.get(position).getCode());
            data.putExtra("flag", countries.get(position).getFlag());
            data.putExtra("name", countries.get(position).getName());
            data.putExtra("nation", countries.get(position).getNation());
            setResult(RESULT_OK, data);
            finish();
        });

        // Registration lets close receive CloseLoginEvent; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
