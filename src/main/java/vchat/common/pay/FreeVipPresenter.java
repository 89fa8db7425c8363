package vchat.common.pay;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import vchat.common.entity.response.GetProductBean;
import vchat.common.mvp.ExecPresenter;

/**
 * Fetches the product for an A/B test id from the GetAbTest endpoint and hands it to the attached
 * view.
 */
public class FreeVipPresenter extends FreeVipContact.Presenter {

    public void loadAbTestProduct(int abTestId) {
        exec(new ExecPresenter.Exec<GetProductBean>() {

            @Override
            protected GetProductBean fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/user/userApi/GetAbTest");
                builder.addParam("ab_test_id", abTestId);
                return builder.buildSync(GetProductBean.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(GetProductBean bean) {
                // The request runs synchronously inside the Exec. The result reaches the view only
                // while mView is non-null, so a detached view simply drops it.
                if(mView != null) {
                    mView.onProductLoaded(bean.getProduct());
                }
            }
        });
    }
}
