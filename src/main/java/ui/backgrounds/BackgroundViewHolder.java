/*
 * Binds one plain background row: it loads the preview image, shows a selection badge, and drives
 * an action card and a download progress bar from the entry's locked, downloaded and
 * download-in-progress state. Because RecyclerView reuses holders, bind sets or clears each view
 * state every time and replaces the click listener so it captures the latest entry. A tap either
 * forwards the entry to onClick or starts a download through onDownloadClick.
 */
package ui.backgrounds;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavan.affirmations.R;

import app.binding.ListItemBackgroundBinding;
import app.motivation.model.DownloadItem;
import app.motivation.model.QuoteBackground;
import app.ui.extensions.ImageViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
    private final ListItemBackgroundBinding binding;
    private final Function1<QuoteBackground, Unit> onClick;
    private final Function1<QuoteBackground, Unit> onDownloadClick;

    public BackgroundViewHolder(ListItemBackgroundBinding binding, Function1<? super QuoteBackground, Unit> onClick, Function1<? super QuoteBackground, Unit> onDownloadClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onDownloadClick, "onDownloadClick");
        this.binding = binding;
        this.onClick = (Function1<QuoteBackground, Unit>) onClick;
        this.onDownloadClick = (Function1<QuoteBackground, Unit>) onDownloadClick;
    }

    private final void hideBadge() {
        // 8 and 0 are View.GONE and View.VISIBLE throughout this holder.
        this.binding.imageViewSelected.setVisibility(8);
    }

    private final void showBadge() {
        this.binding.imageViewSelected.setVisibility(0);
    }

    private final void hideDownloadButton() {
        this.binding.cardViewBackgroundAction.setVisibility(8);
    }

    private final void hideProgress() {
        this.binding.progressBarDownload.setVisibility(8);
    }

    private final void showDownloadButton() {
        this.binding.cardViewBackgroundAction.setVisibility(0);
    }

    private final void showProgress(int progress) {
        // Switches visibility only when the bar is not already visible, then always updates the
        // progress value.
        if (this.binding.progressBarDownload.getVisibility() != 0) {
            this.binding.progressBarDownload.setVisibility(0);
        }
        this.binding.progressBarDownload.setProgress(progress);
    }

    private final void showDownloadIcon() {
        this.binding.imageViewActionIcon.setImageResource(R.drawable.ic_download);
    }

    private final void showLockIcon() {
        this.binding.imageViewActionIcon.setImageResource(R.drawable.ic_lock);
    }

    private static final void bind$lambda$0(QuoteBackground model, BackgroundViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(model, "$model");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Locked entries, downloaded ones and those with a download already tracked go to onClick.
        // Only an unlocked, undownloaded entry with no download item starts a download, and its
        // action card is hidden at once rather than waiting for the next bind.
        if (model.isDownloaded() || model.getDownloadItem() != null || model.isLocked()) {
            this$0.onClick.invoke(model);
        } else {
            this$0.onDownloadClick.invoke(model);
            this$0.hideDownloadButton();
        }
    }

    public final void bind(final QuoteBackground model) {
        Intrinsics.checkNotNullParameter(model, "model");
        ListItemBackgroundBinding binding = this.binding;
        AppCompatImageView imageViewBackground = binding.imageViewBackground;
        Intrinsics.checkNotNullExpressionValue(imageViewBackground, "imageViewBackground");
        ImageViewKt.loadImage$default(imageViewBackground, model.getQuoteDrawable(), null, 2, null);
        if (model.isSelected()) {
            showBadge();
        } else {
            hideBadge();
        }
        // An unlocked, downloaded entry keeps whatever icon the reused view already had; it never
        // shows, because the action card is hidden further down.
        if (model.isLocked()) {
            showLockIcon();
        } else if (!model.isDownloaded()) {
            showDownloadIcon();
        }
        // Outcomes: a locked entry shows the card with the lock icon and no progress; an unlocked
        // entry with no download item shows the card with the download icon; a tracked download
        // shows its progress with the card hidden; a downloaded, unlocked entry hides both.
        if (!model.isDownloaded() || model.isLocked()) {
            if (model.getDownloadItem() == null || model.isLocked()) {
                showDownloadButton();
                hideProgress();
            } else {
                DownloadItem downloadItem = model.getDownloadItem();
                Intrinsics.checkNotNull(downloadItem);
                Integer status = downloadItem.getStatus();
                // a status of 8 hides both the progress and the download button
                if (status == null || status.intValue() != 8) {
                    showProgress(downloadItem.getProgress());
                    hideDownloadButton();
                } else {
                    hideDownloadButton();
                    hideProgress();
                }
            }
        } else {
            hideDownloadButton();
            hideProgress();
        }
        binding.getRoot().setOnClickListener(view -> bind$lambda$0(model, this, view));
    }
}
