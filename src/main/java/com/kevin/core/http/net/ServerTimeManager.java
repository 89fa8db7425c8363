/*
 * Keeps the gap between the device clock and the server clock in the SPUtils store named
 * server_time, and RestSyncClient refreshes it from each reply.
 */
package com.kevin.core.http.net;

import com.blankj.utilcode.util.SPUtils;

public class ServerTimeManager {
  private SPUtils spUtils;
  private static ServerTimeManager instance;

  private ServerTimeManager() {
    this.spUtils = SPUtils.getInstance("server_time");
  }

  public static ServerTimeManager getInstance() {
    if (instance == null) {
      synchronized (ServerTimeManager.class) {
        if (instance == null) {
          instance = new ServerTimeManager();
        }
      }
    }
    return instance;
  }

  /**
   * 获取服务端时间
   * @return 服务端时间戳
   */
  public long getServerTime() {
    // Example: local 10000 and server 7000 store offset 3000, so at local 12000 this returns 9000.
    // Before any update it returns local time.
    return System.currentTimeMillis() - spUtils.getLong("offset", 0);
  }

  /**
   * 更新客户端和服务端的时间差
   * @param serverTime 服务端时间戳
   */
  public void updateOffset(long serverTime) {
    long offset = System.currentTimeMillis() - serverTime;
    spUtils.put("offset", offset);
  }
}
