/*
 * Supplies the PrineLixDatabase from AppProviders.provideDatabase() with no inputs; get(),
 * provideDatabase() and providePrineLixDatabase() form one chain that ends in a null check
 * throwing NullPointerException.
 */
package app.di;

import com.prinelix.novel.app.mobile.persistence.entities.PrineLixDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseProvider implements Factory<PrineLixDatabase> {
  /**
   * Whether repeated get() calls share one database depends on AppProviders, not on this factory.
   */
  private static final DatabaseProvider INSTANCE = new DatabaseProvider();

  @Override
  public PrineLixDatabase get() {
    return provideDatabase();
  }

  public static DatabaseProvider create() {
    return INSTANCE;
  }

  public static PrineLixDatabase provideDatabase() {
    return providePrineLixDatabase();
  }

  public static PrineLixDatabase providePrineLixDatabase() {
    return Preconditions.checkNotNull(AppProviders.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
