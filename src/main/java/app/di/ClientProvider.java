/*
 * Hands out the PaymentApi from AppProviders.provideNovelApi(); get() and createClient() both end
 * in the null check, which throws NullPointerException on a null result.
 */
package app.di;

import payments.api.PaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientProvider implements Factory<PaymentApi> {
  private static final ClientProvider INSTANCE = new ClientProvider();

  @Override
  public PaymentApi get() {
    return createClient();
  }

  public static PaymentApi createClient() {
    return provideClientInstance();
  }

  public static PaymentApi provideClientInstance() {
    return Preconditions.checkNotNull(AppProviders.provideNovelApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
