/*
 * Feeds a RecyclerView list of QuoteBackground entries, picking one of four row layouts from the
 * kind of BackgroundSource each entry carries. The layout resource id doubles as the view type:
 * getItemViewType returns it, onCreateViewHolder inflates the matching binding and builds a holder
 * wired to the right callbacks, and onBindViewHolder hands the entry to that holder's bind. The
 * three callbacks given to the constructor are kept for the adapter's lifetime and shared by every
 * holder it creates.
 */
package ui.backgrounds;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavan.affirmations.R;

import app.binding.ListItemBackgroundBinding;
import app.binding.ListItemBackgroundDefaultBinding;
import app.binding.ListItemBackgroundRandomBinding;
import app.binding.ListItemBackgroundUploadBinding;
import app.motivation.model.BackgroundSource;
import app.motivation.model.QuoteBackground;

import diff.AreNotificationsActiveFlowUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class BackgroundListAdapter extends ListAdapter<QuoteBackground, RecyclerView.ViewHolder> {
    private final Function1<QuoteBackground, Unit> onClick;
    private final Function1<QuoteBackground, Unit> onDownloadClick;
    private final Function1<QuoteBackground, Unit> onUploadClick;

    public BackgroundListAdapter(Function1<? super QuoteBackground, Unit> onUploadClick, Function1<? super QuoteBackground, Unit> onClick, Function1<? super QuoteBackground, Unit> onDownloadClick) {
        // ListAdapter diffs each submitted list using the item callback passed here; a fresh
        // AreNotificationsActiveFlowUseCase instance serves as that callback.
        super(new AreNotificationsActiveFlowUseCase());
        Intrinsics.checkNotNullParameter(onUploadClick, "onUploadClick");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onDownloadClick, "onDownloadClick");
        this.onUploadClick = (Function1<QuoteBackground, Unit>) onUploadClick;
        this.onClick = (Function1<QuoteBackground, Unit>) onClick;
        this.onDownloadClick = (Function1<QuoteBackground, Unit>) onDownloadClick;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order on the entry's source: NoBackground maps to the default layout,
        // TransparentBackground to the random layout, SolidBackground to the upload layout, and
        // any other source to the plain background layout.
        BackgroundSource quoteDrawable = getItem(position).getQuoteDrawable();
        if (quoteDrawable instanceof BackgroundSource.NoBackground) {
            return R.layout.list_item_background_default;
        }
        if (quoteDrawable instanceof BackgroundSource.TransparentBackground) {
            return R.layout.list_item_background_random;
        }
        if (quoteDrawable instanceof BackgroundSource.SolidBackground) {
            return R.layout.list_item_background_upload;
        }
        return R.layout.list_item_background;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Dispatches on the holder's concrete class rather than on the view type, so a holder of
        // any other class is left unbound.
        QuoteBackground model = getItem(position);
        if (holder instanceof UploadBackgroundViewHolder) {
            UploadBackgroundViewHolder uploadBackgroundViewHolder = (UploadBackgroundViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(model, "model");
            uploadBackgroundViewHolder.bind(model);
        } else if (holder instanceof DefaultBackgroundViewHolder) {
            DefaultBackgroundViewHolder defaultBackgroundViewHolder = (DefaultBackgroundViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(model, "model");
            defaultBackgroundViewHolder.bind(model);
        } else if (holder instanceof RandomBackgroundViewHolder) {
            RandomBackgroundViewHolder randomBackgroundViewHolder = (RandomBackgroundViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(model, "model");
            randomBackgroundViewHolder.bind(model);
        } else if (holder instanceof BackgroundViewHolder) {
            BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(model, "model");
            backgroundViewHolder.bind(model);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each branch must match a value that getItemViewType returns; an unrecognized view type
        // falls through to the plain background row.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == R.layout.list_item_background_default) {
            // Inflates with attachToParent false because RecyclerView attaches the row itself,
            // while passing parent still gives the row the right layout params.
            ListItemBackgroundDefaultBinding binding = ListItemBackgroundDefaultBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            return new DefaultBackgroundViewHolder(binding, this.onClick);
        } else if (viewType == R.layout.list_item_background_random) {
            ListItemBackgroundRandomBinding binding = ListItemBackgroundRandomBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            return new RandomBackgroundViewHolder(binding, this.onClick);
        } else if (viewType == R.layout.list_item_background_upload) {
            ListItemBackgroundUploadBinding binding = ListItemBackgroundUploadBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // Upload rows receive onUploadClick as their click handler instead of onClick.
            return new UploadBackgroundViewHolder(binding, this.onUploadClick);
        } else {
            ListItemBackgroundBinding binding = ListItemBackgroundBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // Only plain rows get two handlers, so a tap can either select the background or start
            // its download.
            return new BackgroundViewHolder(binding, this.onClick, this.onDownloadClick);
        }
    }
}
