/*
 * Process-wide registry mapping a name to a component entry string. The single instance is created
 * lazily through a holder class on the first getInstance call.
 */
package com.norvarel.qukan;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentManager {

  private final Map<String, ComponentEntity> components = new ConcurrentHashMap<>();

  public static ComponentManager getInstance() {
    return Inner.instance;
  }

  public void register(String name, String entry) {
    ComponentEntity entity = new ComponentEntity(entry);
    // The map is concurrent, so registration may come from any thread; registering an existing
    // name replaces its entry, and a null name throws.
    components.put(name, entity);
  }

  public static class ComponentEntity {

    public String value;

    ComponentEntity(String value) {
      this.value = value;
    }
  }

  private static class Inner {

    private static final ComponentManager instance = new ComponentManager();
  }

  private ComponentManager() {
  }
}
