package splitinstall;

import android.content.Context;

import r6.h0_2;

public final class InstallInfoProviderFactory implements h0_2 {
  private final h0_2 delegate;

  /**
   * The given provider must yield a Context, or the cast in a() throws ClassCastException.
   */
  public InstallInfoProviderFactory(h0_2 provider) {
    this.delegate = provider;
  }

  @Override
  public final Object a() {
    // Each call builds a new InstallInfoProvider; instances are not cached here.
    return new InstallInfoProvider((Context) this.delegate.a());
  }
}
