package splitinstall;

import android.content.Context;

import r6.f_2;

/**
 * Holds the app context and reads the package name once at construction, so later lookups do not
 * ask the context again.
 */
public final class InstallInfoProvider {
  private static final f_2 LOG = new f_2("SplitInstallInfoProvider");
  private final Context context;
  private final String packageName;

  InstallInfoProvider(Context context) {
    this.context = context;
    this.packageName = context.getPackageName();
  }
}
