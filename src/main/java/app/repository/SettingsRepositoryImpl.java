/*
 * Builds the fixed, ordered list of entries for the settings screen, taking labels from string
 * resources and the state of the single toggle from SettingsStore.
 */
package app.repository;

import app.data.api.SettingsStore;
import app.core.contracts.ResourceProvider;
import app.settings.MoreContentItem;
import app.settings.SettingsItem;
import app.settings.SettingsSpacer;
import app.settings.SettingsToggleableItem;
import app.settings.TextOption;
import com.norsavan.affirmations.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.internal.obf.n_2;
import domain.repository.ExtensionRepository;
import kotlin.coroutines.Continuation;

/**
 * The [SettingsRepositoryImpl] class builds the list of items shown on the settings screen.
 */
public final class SettingsRepositoryImpl implements ExtensionRepository {

    /**
     * appConfigDataSource is read only for the toggle's state; resourceDataSource supplies every
     * label.
     */
    private final SettingsStore appConfigDataSource;
    private final ResourceProvider resourceDataSource;

    public SettingsRepositoryImpl(
            final SettingsStore appConfigDataSource,
            final ResourceProvider resourceDataSource) {
        this.appConfigDataSource = appConfigDataSource;
        this.resourceDataSource = resourceDataSource;
    }

    @Override
    public Object getMoreContentItems(
            final Continuation<? super Result<? extends List<? extends MoreContentItem>>> $completion) {
        // Insertion order is display order: a settings header, five navigation rows, the
        // swipe-dialog toggle and the screen-mode row, then a quotes header, three rows and a
        // trailing spacer.
        final List<MoreContentItem> itemsList = new ArrayList<>();

        // Settings section
        itemsList.add(new TextOption(resourceDataSource.getString(R.string.settings)));
        // Each SettingsItem pairs an icon drawable, a resolved label and the id of the navigation
        // destination it opens.
        itemsList.add(new SettingsItem(R.drawable.ic_category_more,
                resourceDataSource.getString(R.string.category), R.id.nav_categories));
        itemsList.add(new SettingsItem(R.drawable.ic_notification,
                resourceDataSource.getString(R.string.notifications), R.id.remindersFragment));
        itemsList.add(new SettingsItem(R.drawable.ic_widgets,
                resourceDataSource.getString(R.string.widgets), R.id.widgetSettingsFragment));
        itemsList.add(new SettingsItem(R.drawable.ic_backgrounds,
                resourceDataSource.getString(R.string.backgrounds), R.id.backgroundsFragment));
        itemsList.add(new SettingsItem(R.drawable.ic_manage_subscription,
                resourceDataSource.getString(R.string.manage_subscription), R.id.subscriptionFragment));
        // Unlike the other rows, this one has no destination. Its checked state is read from
        // isEnabled() each time the list is built.
        itemsList.add(new SettingsToggleableItem(R.drawable.ic_swipe_dialog,
                resourceDataSource.getString(R.string.show_dialog_swipes),
                appConfigDataSource.isEnabled()));
        itemsList.add(new SettingsItem(R.drawable.ic_screen_mode,
                resourceDataSource.getString(R.string.screen_mode), R.id.screenModeFragment));

        // Quotes section
        itemsList.add(new TextOption(resourceDataSource.getString(R.string.quotes)));
        itemsList.add(new SettingsItem(R.drawable.ic_favourite,
                resourceDataSource.getString(R.string.favourites), R.id.nav_favorites));
        itemsList.add(new SettingsItem(R.drawable.ic_history,
                resourceDataSource.getString(R.string.history), R.id.historyFragment));
        itemsList.add(new SettingsItem(R.drawable.ic_your_quotes,
                resourceDataSource.getString(R.string.your_quotes), R.id.yourQuotesFragment));

        // Empty space
        itemsList.add(SettingsSpacer.INSTANCE);
        // A new list is built on every call, so the labels and the toggle state reflect the stored
        // values at the time of that call.
        return ResultBoxes.boxed(itemsList);
    }
}
