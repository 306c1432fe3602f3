package ui.quotes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.motivation.model.Quote;

import app.quote.BaseQuoteAdapter;

/**
 * Quote list adapter that forwards click, share and favorite actions to the given listeners.
 * The fourth listener does nothing and the last flag is off.
 */
public final class QuoteListAdapter extends BaseQuoteAdapter {

    public QuoteListAdapter(
            Function1<? super Quote, kotlin.Unit> onClickListener,
            Function1<? super Quote, kotlin.Unit> onShareListener,
            Function1<? super Quote, kotlin.Unit> onFavoriteListener
    ) {
        super(
                onClickListener,
                onShareListener,
                onFavoriteListener,
                NoOpClickListener.noOp,
                false
        );
    }

    /**
     * One shared instance is enough because invoke ignores its quote and keeps no state; the
     * private constructor makes it the only one.
     */
    private static final class NoOpClickListener implements Function1<Quote, kotlin.Unit> {
        private static final NoOpClickListener noOp = new NoOpClickListener();

        private NoOpClickListener() {
        }

        @Override
        public Unit invoke(Quote it) {
            // A Kotlin function type returns Unit, so even this no-op must return Unit.INSTANCE
            // rather than null.
            return Unit.INSTANCE;
        }
    }
}
