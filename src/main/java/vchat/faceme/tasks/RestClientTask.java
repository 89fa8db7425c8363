/*
 * Configures the shared RestClientConfigurator with the context, HTTP logging off, ParamsUtils
 * encryption, the LaunchTimeKeeper block, a response interceptor, trusted hostnames and the API
 * host, then marks it ready. needWait returns true.
 */
package vchat.faceme.tasks;

import com.kevin.core.http.net.config.RestClientConfigurator;

import vchat.common.interceptor.HypechatResponseInterceptor;
import vchat.common.lanunchstarter.Task;
import vchat.common.util.ParamsUtils;
import vchat.faceme.application.LaunchTimeKeeper;

public class RestClientTask extends Task {

  String[] trustHostname = new String[]{
      "http://logserver-v3.analytics.example/report",
  };

  @Override
  public void run() {
    RestClientConfigurator configurator = RestClientConfigurator.getInstance();
    configurator.setApplicationContext(mContext);
    configurator.setHttpLog(false);
    configurator.setEncrypt(new ParamsUtils());
    configurator.setBlock(LaunchTimeKeeper.getInstance());
    configurator.addInterceptor(new HypechatResponseInterceptor());
    configurator.setTrustHostnames(trustHostname);
    // The chatapp.api.host system property overrides the API host when set; otherwise the built-in
    // default is used.
    configurator.setApiHost(System.getProperty("chatapp.api.host", "https://api.chatapp.example/"));
    // Called after every setting above has been applied.
    configurator.markConfigReady();
  }

  @Override
  public boolean needWait() {
    return true;
  }
}
