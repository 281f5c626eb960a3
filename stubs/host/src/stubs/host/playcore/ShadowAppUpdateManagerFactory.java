/*
 * Robolectric shadow making AppUpdateManagerFactory.create return one cached FakeAppUpdateManager
 * subclass, rebuilt when the test application changes, so tests script update state first.
 */
package stubs.host.playcore;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Play store behind Play Core's in-app update check, which can't be reached here.
 * A Robolectric shadow of AppUpdateManagerFactory: instead of the manager that binds to the store
 * app it hands out Play Core's own FakeAppUpdateManager ({@link #store()}, one per application, so
 * one per test). It answers "no update" until a test's own call sets one (setUpdateAvailable, then
 * userAcceptsUpdate, downloadStarts, downloadCompletes, ...); {@link Store#setImmediateUpdateOnly}
 * offers an update that allows only the immediate flow, which the 1.9.0 fake can't express.
 */
@Implements(value = AppUpdateManagerFactory.class, isInAndroidSdk = false)
public class ShadowAppUpdateManagerFactory {
    private static Store store;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return store();
    }

    public static Store store() {
        if (store == null || store.context != RuntimeEnvironment.getApplication())
            store = new Store(RuntimeEnvironment.getApplication());
        return store;
    }

    public static final class Store extends FakeAppUpdateManager {
        private final Context context;
        private boolean immediateOnly;

        Store(Context context) {
            super(context);
            this.context = context;
        }

        public void setImmediateUpdateOnly(int availableVersionCode) {
            setUpdateAvailable(availableVersionCode);
            immediateOnly = true;
        }

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            Task<AppUpdateInfo> task = super.getAppUpdateInfo();
            AppUpdateInfo info = task.isSuccessful() ? task.getResult() : null;
            // Only an available immediate-only update is rebuilt, leaving the flexible intents
            // null.
            if (!immediateOnly || info == null || info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return task;
            PendingIntent flow = PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
            // The flows' intents: immediate, flexible, and each again allowing asset-pack deletion.
            return Tasks.a(AppUpdateInfo.a(info.packageName(), info.availableVersionCode(), info.updateAvailability(),
                    info.installStatus(), info.clientVersionStalenessDays(), info.updatePriority(), info.bytesDownloaded(),
                    info.totalBytesToDownload(), 0, 0, flow, null, flow, null));
        }
    }
}
