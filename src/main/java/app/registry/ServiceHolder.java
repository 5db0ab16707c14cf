/*
 * Offers a shared INSTANCE whose store field is set from Defaults.INSTANCE when it is constructed.
 */
package app.registry;

import services.Provider;
import services.Store;

public final class ServiceHolder implements Provider {

  public static final ServiceHolder INSTANCE = new ServiceHolder();

  public final Store store;

  public ServiceHolder() {
    this.store = Defaults.INSTANCE;
  }
}
